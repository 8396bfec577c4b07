/*
 * Holds the input dialog's edit text, views, dialog and confirm callback, fixed at construction.
 * On a click it forwards all of them, together with the clicked view, to
 * DialogUtils.onInputConfirm, which does the actual work.
 */
package com.zalderio.snowbeer.app.widget.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Click listener of the input dialog's confirm button; hands the click to DialogUtils.
 */

public final class InputDialogClickListener implements View.OnClickListener {

    private final EditText text;
    private final DialogUtils.ConfirmClickListener listener;
    private final AlertDialog dialog;
    private final TextView firstView;
    private final TextView secondView;

    public InputDialogClickListener(EditText text, DialogUtils.ConfirmClickListener listener, AlertDialog dialog, TextView firstView, TextView secondView) {
        this.text = text;
        this.listener = listener;
        this.dialog = dialog;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View it) {
        DialogUtils.onInputConfirm(text, listener, dialog, firstView, secondView, it);
    }
}
