/*
 * Builds and immediately shows AlertDialogs from a caller's context: a message with one OK button,
 * a two-button choice that runs optional callbacks, and a message whose text can be copied to the
 * clipboard. Each call configures a fresh builder, and no state is kept between calls.
 */
package org.solvofen.rowmate.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import org.solvofen.rowmate.R;

/**
 * <p>Reusable dialog builder for common confirmation dialogs.</p>
 * <p>
 * Uses {@link ClipboardManager} for text copying in the copyable dialog.
 * </p>
 */
public class DialogUtil {
    /**
     * The "OK" label here is a fixed literal, while showCopyableDialog takes its labels from
     * string resources.
     */
    public static void showOkDialog(Context ctx, String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", (dialog, id) -> dialog.dismiss());

        builder.show();
    }

    /**
     * Either action may be null, and that button then only closes the dialog. When an action is
     * given, it runs before the dismiss call.
     */
    public static void showTwoOptDialog(Context ctx, String title, String message,
                                        String positiveLabel, Runnable positiveAction,
                                        String negativeLabel, Runnable negativeAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveLabel, (dialog, id) -> {
            if (positiveAction != null) positiveAction.run();
            dialog.dismiss();
        });
        builder.setNegativeButton(negativeLabel, (dialog, id) -> {
            if (negativeAction != null) negativeAction.run();
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Takes a View rather than a Context because the Snackbar that confirms the copy must be
     * anchored to a view. The dialog's context also comes from that view.
     */
    public static void showCopyableDialog(View v, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        // Copies the whole message as plain text under the clip label "dialog_text", then confirms
        // the copy with a short Snackbar on the given view.
        builder.setNeutralButton(R.string.copy, (dialog, which) -> {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dialog_text", message);
            clipboard.setPrimaryClip(clip);
            Snackbar.make(v, R.string.text_copied_to_clipboard, Snackbar.LENGTH_SHORT).show();
        });
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
