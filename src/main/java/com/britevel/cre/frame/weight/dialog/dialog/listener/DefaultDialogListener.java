/*
 * An abstract DialogListener whose cancel only dismisses the dialog, so subclasses implement just
 * submit.
 */
package com.britevel.cre.frame.weight.dialog.dialog.listener;

import com.orhanobut.dialogplus.DialogPlus;

public abstract class DefaultDialogListener implements DialogListener {

    @Override
    public abstract void onSubmit(DialogPlus dialog, String content);

    @Override
    public void onCancel(DialogPlus dialog) {
        dialog.dismiss();
    }
}
