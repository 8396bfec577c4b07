/*
 * Shows a one-month calendar grid in which each day of the current month carries a retail purchase
 * count, and tapping such a day rebuilds a block of product entry rows beneath it. onViewCreated
 * first calls initView, which appends a header, the seven-column calendar RecyclerView and an
 * empty product container to the base class's mLinearLayout in that order. It then calls initData,
 * which fills the adapter with the grid cells and sets the header text. initData uses mAdapter and
 * mTvTime, so it must run after initView. Cells with key 0 pad the grid from the previous and next
 * months, and cells with key 1 are the current month's days.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.bean.ItemBean;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述：零售，日零售购
 */
public class HistoryDayRetailPurchasesFragment extends BaseConfigFragment {

    private RecyclerView mRecyclerView;
    private CommonAdapter<ItemBean> mAdapter;
    private TextView mTvTime;
    private LinearLayout mLayoutProducts;
    public static HistoryDayRetailPurchasesFragment newInstance() {
        return new HistoryDayRetailPurchasesFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        addHeaderView();
        initCalendarView();
        addProductView();
    }
    private void addProductView() {
        mLayoutProducts = new LinearLayout(getContext());
        mLayoutProducts.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout.addView(mLayoutProducts, params);
    }
    /**
     * Holders for the product rows currently shown, one product holder and one photo holder per
     * row in the same order; both lists are emptied and refilled whenever a current-month day is
     * tapped.
     */
    private List<ProductItemViewHolder> mProductItemHolders = Lists.newArrayList();
    private List<AddPhotoViewHolder> mPhotoHolders = Lists.newArrayList();
    /**
     * Inflates one product row, wraps it in a ProductItemViewHolder and a photo picker, and
     * appends it to mLayoutProducts; the photo holder's index is mPhotoHolders.size() taken before
     * the add, so rows are numbered 0, 1 and so on in the order they are added.
     */
    private void addProductItem() {
        LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.item_products, null);

        mProductItemHolders.add(new ProductItemViewHolder(linearLayout));
        //默认增加4张
        mPhotoHolders.add(AddPhotoViewHolder.createPhotoView(getBaseActivity(), linearLayout, false,
                null, 4, mPhotoHolders.size(), listPicturesEntity -> {}));

        mLayoutProducts.addView(linearLayout);
    }

    private void initCalendarView() {
        //初始化日期
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                        .size(1).color(Color.LTGRAY).showLastDivider().build());
        // Seven columns make each grid row one week, so 35 cells give five rows and 42 give six.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new CommonAdapter<ItemBean>(R.layout.item_calendar, (holder, entity) -> {
            // Padding cells from the neighbouring months show only their day number, in grey.
            if (entity.getKey() == 0) {
                holder.setText(R.id.tv_date, ""+entity.getValue());
                holder.setTextColor(R.id.tv_date, getResources().getColor(R.color.color_999999));
            } else {
                //设置日期
                holder.setText(R.id.tv_date, ""+entity.getValue());

                //设置零售购物数量，默认20
                holder.setText(R.id.tv_num, "20");
                // Tapping a day discards the product rows and holders from any earlier tap before
                // adding fresh ones, so after each tap the block holds just the two rows added
                // below.
                holder.itemView.setOnClickListener(v -> {
                    //添加添加商品列表
                    mLayoutProducts.removeAllViews();
                    mProductItemHolders.clear();
                    mPhotoHolders.clear();
                    //添加两个item
                    addProductItem();
                    addProductItem();
                });

            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {

        });
        mRecyclerView.setAdapter(mAdapter);
        mLinearLayout.addView(mRecyclerView);
    }

    private void addHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.item_calender_header, null);
        mTvTime = headerView.findViewById(R.id.text1);
        mLinearLayout.addView(headerView);
    }

    private void initData() {
        //内容数据
        List<ItemBean> itemBeans = Lists.newArrayList();

        // 1日是周几
        int firstDayOfWeek = CRETimeUtils.getFirstDayOfWeek();
        int lastDays = CRETimeUtils.getLastMonthDays();

        //上月的日期（以灰色字体显示上月的日期，不可点击）
        if (firstDayOfWeek > 1) {
            // Adds firstDayOfWeek - 1 leading cells that count up to the previous month's last
            // day; e.g. firstDayOfWeek 3 and lastDays 30 give i = 2, 1 and cells 29, 30, so the
            // 1st falls in the third column, while a value of 1 adds none.
            for (int i = firstDayOfWeek - 1; i > 0; i--) {
                itemBeans.add(new ItemBean(0, "" + (lastDays-i+1)));
            }
        }
        //这个月日期
        int days = CRETimeUtils.getCurrentMonthLastDay();
        for (int j = 1; j <= days; j++) {
            itemBeans.add(new ItemBean( 1, "" + j));
        }
        //总共7*5
        int i = 35;
        // Six rows are needed only when leading cells plus month days exceed 35: firstDayOfWeek 6
        // with 31 days gives 5 + 31 = 36, and firstDayOfWeek 7 with 30 days gives 6 + 30 = 36,
        // while 7 with 29 days gives 35 and stays at five rows.
        if (firstDayOfWeek ==6 && days == 31  || (firstDayOfWeek == 7 && days >= 30)) {
            i = 42;
        }
        //下月的日期（以灰色字体显示下月的日期，不可点击）
        int nextDay = 1;
        // Fills the remaining cells up to i with next-month days numbered from 1; e.g. 2 leading
        // and 30 month cells leave 3 cells, numbered 1 to 3.
        for (int j = itemBeans.size(); j < i ; j++) {
            itemBeans.add(new ItemBean( 0,"" + nextDay++));
        }
        mAdapter.addData(itemBeans);

        // Formats the current time with no offset, so the header shows this year and month.
        mTvTime.setText(TimeUtils.getStringByNow(0,
                new SimpleDateFormat("yyyy年M月"), 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    class ProductItemViewHolder {
        View itemView;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView text6;
        TextView text7;
        TextView text8;

        EditText edit1;
        EditText edit2;
        EditText edit3;
        EditText edit4;
        EditText edit5;
        EditText edit6;
        EditText edit7;
        EditText edit8;
        /**
         * Looks up eight label and eight input views in the inflated row; the inputs are made
         * non-focusable, so they cannot take keyboard focus.
         */
        public ProductItemViewHolder(View view) {
            itemView = view;
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            text4 = itemView.findViewById(R.id.text4);
            text5 = itemView.findViewById(R.id.text5);
            text6 = itemView.findViewById(R.id.text6);
            text7 = itemView.findViewById(R.id.text7);
            text8 = itemView.findViewById(R.id.text8);

            edit1 = itemView.findViewById(R.id.edit1);
            edit1.setFocusable(false);
            edit2 = itemView.findViewById(R.id.edit2);
            edit2.setFocusable(false);
            edit3 = itemView.findViewById(R.id.edit3);
            edit3.setFocusable(false);
            edit4 = itemView.findViewById(R.id.edit4);
            edit4.setFocusable(false);
            edit5 = itemView.findViewById(R.id.edit5);
            edit5.setFocusable(false);
            edit6 = itemView.findViewById(R.id.edit6);
            edit6.setFocusable(false);
            edit7 = itemView.findViewById(R.id.edit7);
            edit7.setFocusable(false);
            edit8 = itemView.findViewById(R.id.edit8);
            edit8.setFocusable(false);
        }
    }
}
