/*
 * Base list activity: onCreate inflates activity_list, binds its views with ButterKnife and gives
 * the list a wrap-content linear layout manager. It then calls initView and initData, which
 * subclasses override. The decoration helpers add horizontal dividers between rows. Each call adds
 * another decoration, so calling one twice stacks dividers.
 */
package com.zalderio.snowbeer.app.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * activity_list
 * 基于BaseActivity和RecyclerView
 */
public class BaseListActivity<T extends BaseModel> extends BaseActivity<T> {

    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the list and container views exist;
        // BaseActivity.onDestroy releases the unbinder.
        setContentView(R.layout.activity_list);
        mUnbinder = ButterKnife.bind(this);
        if(mRecyclerView!=null)
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        // initView runs before initData, both after the list has its layout manager.
        initView();
        initData();
    }

    protected void initView() {

    }

    protected void initData() {

    }

    protected void addDefaultItemDecoration() {
        if (mRecyclerView != null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .size(1)
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());
    }

    /**
     * 可设置中间隔开
     *
     * @param size 尺寸
     */
    protected void addDefaultItemDecoration(int size) {
        // size is in pixels here, unlike the dp values of the NotShowLastDivider helpers.
        if (mRecyclerView != null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .size(size)
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());
    }

    /**
     * color is a colour resource id resolved through resources; the two-int NotShowLastDivider
     * overload takes a colour value instead.
     */
    protected void addDefaultItemDecoration(int size, int color) {
        if (mRecyclerView != null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .size(size)
                    .color(getResources().getColor(color))
                    .showLastDivider()
                    .build());
    }

    /**
     * 设置间隔，不显示最后一条分割线
     *
     * @param itemSizr
     */
    protected void addItemDecorationNotShowLastDivider(int itemSizr) {
        // The size is in dp: at density 3, itemSizr 10 gives a 30 px divider; no divider follows
        // the last row.
        if (mRecyclerView != null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .size(ConvertUtils.dp2px(itemSizr))
                    .color(Color.LTGRAY)
                    .build());
    }

    /**
     * 设置间隔，不显示最后一条分割线
     *
     * @param itemSizr
     * @param itemColor
     */
    protected void addItemDecorationNotShowLastDivider(int itemSizr, int itemColor) {
        if (mRecyclerView != null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .size(ConvertUtils.dp2px(itemSizr))
                    .color(itemColor)
                    .build());
    }

    protected void setMargins(int left, int top, int right, int bottom) {
        // Values are in dp; the cast needs the list's parent to be a LinearLayout, and
        // mRecyclerView is used without a null check.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(ConvertUtils.dp2px(left), ConvertUtils.dp2px(top),ConvertUtils.dp2px(right), ConvertUtils.dp2px(bottom));
    }

    /**
     * 增加间距
     *
     * @param marginLeft  最左边的间距
     * @param marginRight 最右边的间距
     */
    protected void addDefaultItemDecorationMargin(int marginLeft, int marginRight) {
        // A 1 px divider inset by the given dp at each end; at density 2, margins (16, 16) become
        // 32 px insets.
        if (mRecyclerView != null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .size(1)
                    .margin(ConvertUtils.dp2px(marginLeft),
                            ConvertUtils.dp2px(marginRight))
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());
    }
}
