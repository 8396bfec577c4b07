/*
 * A hook that receives a DialogPlus dialog and its inflated content view so the caller can wire up
 * controls.
 */
package com.britevel.cre.frame.weight.dialog.dialog.listener;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public interface DialogViewListener {
	void onView(DialogPlus dialog, View inflatedView);
}
