/*
 * Shows a three-column grid of report entries and opens the matching screen when one is tapped.
 * initView builds one ItemBean per title in a string array, pairing it with a drawable id as key
 * and the title as value. A CommonAdapter binds each bean to a card. The click listener decides
 * what to open by comparing the tapped item's title with string resources. Three of those entries
 * open the same FormActivity with that title passed along as its type.
 */
package com.zalderio.snowbeer.app.fragment.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.FormActivity;
import com.zalderio.snowbeer.app.activity.manage.ManageInportExportActivity;
import com.zalderio.snowbeer.app.activity.manage.ManageVisitFormActivity;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.bean.ItemBean;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.fragment.sales.reportform.VisitTrackReportFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;
import java.util.List;

public class ManageFormItemFragment extends BaseListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_report_form);
        initView();
    }

    private void initView() {
        // Three columns, so the entries wrap into rows of three.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.array_manage_report_form));
        // Six icons, with the first two repeated at the end; icons is indexed by the title's
        // position, so the title array must not hold more than six entries or the loop below
        // throws ArrayIndexOutOfBoundsException.
        int[] icons = new int[]{R.drawable.vector_report_form1, R.drawable.vector_report_form2,
                R.drawable.vector_report_form3, R.drawable.vector_report_form4,
                R.drawable.vector_report_form1, R.drawable.vector_report_form2
        };
        List<ItemBean> list = Lists.newArrayList();
        for (int i = 0; i < strings.size(); i++) {
            list.add(new ItemBean(icons[i], strings.get(i)));
        }

        // Each ItemBean stores the drawable resource id as its key and the title as its value, so
        // binding reads the text from getValue and resolves the image from getKey.
        mAdapter = new CommonAdapter<ItemBean>(R.layout.item_report_form,
                (BaseViewHolder helper, ItemBean item) -> {
                    helper.setText(R.id.tv_group_title, item.getValue());
                    helper.setImageDrawable(R.id.icon, getResources().getDrawable(item.getKey()));

                });
        mRecyclerView.setAdapter(mAdapter);
        // Data is added only after the adapter is attached to the RecyclerView, so the grid fills
        // as soon as the list arrives.
        mAdapter.addData(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The tapped item's title is the only value the dispatch below uses; positions and
            // icons play no part in choosing the screen.
            String itemTitle = ((ItemBean) adapter.getData().get(position)).getValue();

            // Titles are matched against localized string resources, so each array entry must
            // equal one of these strings exactly to do anything; an entry that matches none of
            // them is silently ignored. The three check-table branches all start FormActivity and
            // pass the matched title itself under "KEY_TYPE". The track branch opens
            // VisitTrackReportFragment through a parent activity instead of its own activity.
            if (TextUtils.equals(itemTitle, getString(R.string.visit_report_form))) {
                // 拜访报表
                IntentBuilder.Builder().setClass(getContext(), ManageVisitFormActivity.class).startActivity();
            } else if (TextUtils.equals(itemTitle, getString(R.string.visit_import_export))) {
                // 导入导出配置
                IntentBuilder.Builder()
                        .setClass(getContext(), ManageInportExportActivity.class)
                        .startActivity();
            } else if (TextUtils.equals(itemTitle, getString(R.string.sales_effective_visit_check))) {
                // 有效拜访检查表
                IntentBuilder.Builder()
                        .setClass(getContext(), FormActivity.class)
                        .putExtra("KEY_TYPE", getString(R.string.sales_effective_visit_check))
                        .startActivity();
            } else if (TextUtils.equals(itemTitle, getString(R.string.sales_visit_check))) {
                // 拜访检查表
                IntentBuilder.Builder()
                        .setClass(getContext(), FormActivity.class)
                        .putExtra("KEY_TYPE", getString(R.string.sales_visit_check))
                        .startActivity();
            } else if (TextUtils.equals(itemTitle, getString(R.string.sales_ywy_visit_check))) {
                // 业务员拜访检查表
                IntentBuilder.Builder()
                        .setClass(getContext(), FormActivity.class)
                        .putExtra("KEY_TYPE", getString(R.string.sales_ywy_visit_check))
                        .startActivity();
            } else if (TextUtils.equals(itemTitle, getString(R.string.text_visit_today_report))) {
                // 当日轨迹
                IntentBuilder.Builder().startParentActivity(getActivity(), VisitTrackReportFragment.class);
            }
        });
    }


}
