/*
 * A callback pair for a DialogPlus dialog: submit with text content, and cancel.
 */
package com.britevel.cre.frame.weight.dialog.dialog.listener;

import com.orhanobut.dialogplus.DialogPlus;

public interface DialogListener {
	void onSubmit(DialogPlus dialog, String content);
	void onCancel(DialogPlus dialog);
}
