package org.solvofen.rowmate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The application. It owns the ViewModelStore that ViewModelUtil scopes the RowerViewModel to, so
 * the activity, every fragment and OverlayService share one instance for the app's lifetime.
 */
public class RowMateApp extends Application implements ViewModelStoreOwner {
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }
}
