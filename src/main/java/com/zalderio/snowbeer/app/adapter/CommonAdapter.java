/*
 * BaseQuickAdapter calls convert once for each bound row, and this adapter forwards the holder and
 * item to the callback given at construction, so callers can bind rows without subclassing.
 */
package com.zalderio.snowbeer.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One-layout list adapter whose rows are filled by the given callback.
 */
public class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final OnItemConvertable<T> mConvertable;

    public CommonAdapter(int layoutResId, OnItemConvertable<T> convertable) {
        super(layoutResId);
        mConvertable = convertable;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // With a null callback, rows stay as inflated from layoutResId.
        if (mConvertable != null) {
            mConvertable.convert(helper, item);
        }
    }

    public interface OnItemConvertable<T> {
        void convert(BaseViewHolder helper, T item);
    }
}
