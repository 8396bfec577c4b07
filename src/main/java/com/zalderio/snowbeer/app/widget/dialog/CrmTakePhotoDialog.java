package com.zalderio.snowbeer.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Full-screen dialog without title that holds the camera preview of the take-photo screen.
 */
public class CrmTakePhotoDialog extends Dialog {

    public CrmTakePhotoDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
