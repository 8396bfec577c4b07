/*
 * Base list fragment built on BaseTakePhotoFragment. onCreateView inflates fragment_list, binds
 * its views with ButterKnife and keeps the unbinder in mUnbinder. onViewCreated gives the list a
 * wrap-content linear layout manager built on the host activity. Besides the list, it binds a
 * second recycler view, a selection footer and product-row views for subclasses. The divider
 * helpers mirror BaseListActivity's but take their context from getContext().
 */
package com.zalderio.snowbeer.app.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * fragment_list
 * 基于BaseFragment和RecyclerView
 */
public class BaseListFragment<T extends BaseModel> extends BaseTakePhotoFragment<T> {

    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    //租赁
    @BindView(R.id.recyclerView)
    protected RecyclerView getmRecyclerView;

    //提交
    @BindView(R.id.cb_choose)
    protected CheckBox cbChooseBase;
    @BindView(R.id.tv_choose)
    protected TextView tvChooseBase;
    @BindView(R.id.tv_choose_num1)
    protected TextView tvChooseNum1Base;
    @BindView(R.id.tv_choose_num2)
    protected TextView tvChooseNum2Base;
    @BindView(R.id.ll_base_bottom)
    protected LinearLayout llBaseBottom;
    //添加产品
    @BindView(R.id.tv_name)
    protected TextView productName;
    @BindView(R.id.iv_up)
    protected ImageView productUp;
    @BindView(R.id.iv_down)
    protected ImageView productDown;
    @BindView(R.id.ll_addproduct)
    protected LinearLayout llAddproduct;

    //适配器
    public BaseQuickAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binds against the inflated view, since a fragment has no content view of its own to bind
        // to.
        mUnbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list gets its layout manager after super.onViewCreated, with getBaseActivity() as
        // its context.
        if(mRecyclerView!=null) {
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        }
    }

    protected void addDefaultItemDecoration(){
        // These helpers need the fragment attached, since getContext() supplies the divider
        // builder's context.
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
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
    protected void addDefaultItemDecoration(int size){
        // size is in raw pixels; the NotShowLastDivider helpers convert dp instead.
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(size)
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());
    }

    protected void addDefaultItemDecoration(int size,int color){
        // color is a resource id resolved through getResources(), which also needs the fragment
        // attached.
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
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
    protected void addItemDecorationNotShowLastDivider(int itemSizr){
        // The dp size is converted with the device density: 8 dp at density 2 gives 16 px, and the
        // last row gets no divider.
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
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
    protected void addItemDecorationNotShowLastDivider(int itemSizr, int itemColor){
        // itemColor is a colour value used as is, not a resource id.
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(ConvertUtils.dp2px(itemSizr))
                    .color(itemColor)
                    .build());
    }

    protected void setMargins(int left, int top, int right, int bottom) {
        // Margins are in dp and written into the existing layout params; the cast needs a
        // LinearLayout parent, and mRecyclerView must be bound.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(ConvertUtils.dp2px(left), ConvertUtils.dp2px(top),ConvertUtils.dp2px(right), ConvertUtils.dp2px(bottom));
    }

    /**
     * 增加间距
     *
     * @param marginLeft 最左边的间距
     * @param marginRight 最右边的间距
     */
    protected void addDefaultItemDecorationMargin(int marginLeft,int marginRight){
        // One-pixel divider with dp insets at both ends, drawn after the last row too.
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .margin(ConvertUtils.dp2px(marginLeft),ConvertUtils.dp2px(marginRight))
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());
    }
}
