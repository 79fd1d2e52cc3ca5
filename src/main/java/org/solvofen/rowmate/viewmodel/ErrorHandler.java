/*
 * Holds an error message and turns it into a long Snackbar on request. SIMPLE handlers show only
 * the text. ACTION handlers add a button that runs the given listener or, when none was given,
 * opens a dialog showing the message.
 */
package org.solvofen.rowmate.viewmodel;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import org.solvofen.rowmate.utils.DialogUtil;

public class ErrorHandler {
    public enum SnackbarType {ACTION, SIMPLE}
    private final SnackbarType snkType;
    /**
     * This default label applies only when the constructor does not supply one.
     */
    private String actionBtnTxt = "Details";
    private View.OnClickListener action;
    private final String mainMsg;
    public ErrorHandler(String mainMsg){
        this.mainMsg = mainMsg;
        this.snkType = SnackbarType.SIMPLE;
    }
    /**
     * A null action still yields an ACTION handler, and getSnackbar then supplies the
     * details-dialog listener.
     */
    public ErrorHandler(String mainMsg, View.OnClickListener action){
        this.mainMsg = mainMsg;
        this.snkType = SnackbarType.ACTION;
        this.action = action;
    }
    public ErrorHandler(String mainMsg, String actionBtnTxt, View.OnClickListener action){
        this.mainMsg = mainMsg;
        this.snkType = SnackbarType.ACTION;
        this.actionBtnTxt = actionBtnTxt;
        this.action = action;
    }

    public Snackbar getSnackbar(View v){
        Snackbar sbr;
        if (snkType == SnackbarType.ACTION){
            // The default listener is stored in the field, so it is created once and reused on
            // later calls.
            if (this.action == null)
                this.action = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.showOkDialog(view.getContext(), "Error details", mainMsg);
                    }
                };
            sbr = Snackbar.make(v, mainMsg, Snackbar.LENGTH_LONG).setAction(actionBtnTxt, this.action);
        } else
            sbr = Snackbar.make(v, mainMsg, Snackbar.LENGTH_LONG);
        return sbr;
    }
}
