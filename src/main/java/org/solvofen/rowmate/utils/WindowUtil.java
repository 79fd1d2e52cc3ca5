package org.solvofen.rowmate.utils;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowUtil {
    /**
     * MainActivity leaves the bottom system-bar inset to its navigation bar. A screen that hides
     * that bar calls this on its root, which then pads its own bottom by the inset.
     */
    public static void fixSystemBars(View view) {
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom + systemBars.bottom);
            return insets;
        });
    }
}
