/*
 * Fills the inherited mLinearLayout with three identical assessment blocks. Each block is inflated
 * from item_assessquota and gets a photo row and a two-column grid. The grid's cells come from the
 * string array array_assessquota, and a ViewHolder for each block is kept in mViewHolders in
 * creation order. Every cell shows its title as the label. When the title equals one of six
 * resource strings, the same text is also written into the cell's edit view. No edit view can take
 * focus.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * 评估动销指标fragment
 */

public class HistoryAssessmentQuotaFragment extends BaseConfigFragment {



    private int index;
    /**
     * Holds one entry per block, in the same order as the blocks appear in mLinearLayout.
     */
    private List<ViewHolder> mViewHolders = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        // Three calls give three blocks; the block count depends only on these calls.
        addItem();
        addItem();
        addItem();


    }

    private void addItem() {
        // Inflated with no parent, so the block gets its layout parameters when it is added to
        // mLinearLayout below.
        LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.item_assessquota,null);
        //添加照片
        AddPhotoViewHolder.createPhotoView(getBaseActivity(), linearLayout, false, null, 4, 0, view1 -> {

        });
        // The photo row is added before the holder wraps the block; the holder is given a null
        // object.
        mViewHolders.add(new ViewHolder(linearLayout,null));

        // The block becomes visible only here, after its photo row and grid are set up.
        mLinearLayout.addView(linearLayout);
    }

    /**
     * Not static, so the adapter's bind lambda can call the fragment's getString.
     */
    class ViewHolder {
        CommonAdapter adapter;
        List<String> titles;
        RecyclerView rv;
        TextView title;
        Object mObject;

        public ViewHolder(View rootView, Object object) {
            mObject = object;
            //初始化RecyclerView
            rv = rootView.findViewById(R.id.rv_item);
            // Two columns, so the titles are laid out in pairs, row by row.
            rv.setLayoutManager(new GridLayoutManager(rootView.getContext(), 2));
            //获取item
            titles = Arrays.asList(rootView.getContext().getResources().getStringArray(R.array.array_assessquota));
            adapter = new CommonAdapter(R.layout.item_grid, (helper, item) -> {
                helper.setText(R.id.text1, (String) item);

                // The titles are compared with the localized strings at bind time; a title that
                // matches none of the six leaves the edit view untouched.
                if (TextUtils.equals((String) item, getString(R.string.request))) {
                    helper.setText(R.id.edit, (String) item);
                } else if (TextUtils.equals((String) item, getString(R.string.reach_situation))) {
                    helper.setText(R.id.edit, (String) item);
                } else if (TextUtils.equals((String) item, getString(R.string.reach))) {
                    helper.setText(R.id.edit, (String) item);
                } else if (TextUtils.equals((String) item, getString(R.string.charge_amount))) {
                    helper.setText(R.id.edit, (String) item);
                } else if (TextUtils.equals((String) item, getString(R.string.deduction_rate))) {
                    helper.setText(R.id.edit, (String) item);
                } else if (TextUtils.equals((String) item, getString(R.string.charge_account))) {
                    helper.setText(R.id.edit, (String) item);
                }
                // Runs for every cell, so no edit view in the grid takes focus.
                helper.getView(R.id.edit).setFocusable(false);
            });
            rv.setAdapter(adapter);
            // The titles are added after the adapter is attached, which lets the grid bind them
            // right away.
            adapter.addData(titles);
            // The title view is looked up here but not given any text.
            title = rootView.findViewById(R.id.title);
        }
    }
}
