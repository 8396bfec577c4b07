/*
 * Holds the texts and colors for a centered dialog. The caller gives only the content text; the
 * cancel and submit labels and all colors start from app resources, and any of them can be
 * overwritten through the public fields.
 */
package com.zalderio.snowbeer.app.widget.dialog.bean;

import android.support.annotation.ColorInt;

import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.utils.UIUtils;

/**
 * 居中dialog实体
 */
public class DialogCenterBean {

    /**
     * Field initializers run before this body, so the cancel and submit defaults are already set
     * here; only the content color needs a fixed default.
     */
    public DialogCenterBean(String tvDialogContent) {
        this.tvDialogContent = tvDialogContent;
        this.tvDialogContentColor = UIUtils.getColor(R.color.color_191919);
    }

    public String tvDialogCancel = UIUtils.getString(R.string.text_cancel);
    @ColorInt
    public int tvDialogCancelColor = UIUtils.getColor(R.color.color_fd635d);

    public String tvDialogSubmit = UIUtils.getString(R.string.dialog_tv_submit);
    @ColorInt
    public int tvDialogSubmitColor = UIUtils.getColor(R.color.main_color);

    public String tvDialogContent;
    @ColorInt
    public int tvDialogContentColor;

}
