/*
 * Returns the RowerViewModel scoped to the application object, so callers passing the same
 * application share one instance. The cast throws unless the application is a RowMateApp.
 */
package org.solvofen.rowmate.utils;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import org.solvofen.rowmate.RowMateApp;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class ViewModelUtil {
    public static RowerViewModel getViewModel(Application application) {
        return new ViewModelProvider(
                (RowMateApp) application,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(RowerViewModel.class);
    }
}
