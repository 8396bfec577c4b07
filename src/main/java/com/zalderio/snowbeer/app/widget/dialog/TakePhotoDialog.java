/*
 * Title-less dialog offering to take a photo. Cancel only dismisses it. The take-photo option
 * dismisses first and then calls the listener's goTakePhoto(), so the callback runs with the
 * dialog already closed.
 */
package com.zalderio.snowbeer.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.zalderio.snowbeer.app.R;

public class TakePhotoDialog extends Dialog {

    private OnClickListener onClickListener;

    public TakePhotoDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void goTakePhoto();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.take_photo_dialog);


        findViewById(R.id.tv_cancle).setOnClickListener((view)->{
            dismiss();
        });

        findViewById(R.id.tv_take_photo).setOnClickListener((view)-> {
            dismiss();
            onClickListener.goTakePhoto();
        });
    }
}
