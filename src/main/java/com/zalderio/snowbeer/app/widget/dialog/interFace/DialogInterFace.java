package com.zalderio.snowbeer.app.widget.dialog.interFace;

/**
 * @Description: dialog回调
 */
public interface DialogInterFace {
    /**
     * 点击确定or取消
     */
    void OnSure(boolean isCancel);
}
