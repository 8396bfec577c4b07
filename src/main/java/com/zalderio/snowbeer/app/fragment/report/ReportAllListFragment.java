/*
 * Builds the analysis-report menu: the intent's KEY_PARAM sets how many report groups appear, and
 * initView joins the entries from add1, add2 and add3 in that order and binds them to the base
 * list's RecyclerView. Each row holds its own nested RecyclerView of text items, and tapping one
 * opens VisitReportAnalysisFragmentNew. mModel is created on attach, before the view is set up.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.ReportAllListEntity;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析报表
 */
public class ReportAllListFragment extends BaseListFragment<MessageModel> {

    /**
     * Level read from the intent in onViewCreated; 0, also the default when the extra is absent,
     * means initView never runs.
     */
    int typeReport = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onViewCreated, so the model exists before any view setup uses the
        // fragment.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("分析报表");
        typeReport = getBaseActivity().getIntent().getIntExtra("KEY_PARAM", 0);
        // Returning here skips initView, so this class assigns no layout manager, adapter or data.
        if (typeReport == 0) return;
        initView();
    }

    private void initView() {
        List<ReportAllListEntity> mListEntity = new ArrayList<>();
        // Levels add up: 1 gives 2 rows, 2 gives 4 and 3 gives 6, always in add1, add2, add3
        // order; any other nonzero value leaves the list empty, and that empty list is still bound
        // below.
        if (typeReport == 1) {
            mListEntity.addAll(add1());
        } else if (typeReport == 2) {
            mListEntity.addAll(add1());
            mListEntity.addAll(add2());
        } else if (typeReport == 3) {
            mListEntity.addAll(add1());
            mListEntity.addAll(add2());
            mListEntity.addAll(add3());
        }

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        // The binder runs for each row as it is bound and builds a new layout manager and adapter
        // for that row's nested RecyclerView every time.
        mAdapter = new CommonAdapter<ReportAllListEntity>(R.layout.report_all_list_item, (helper, item) -> {
            helper.setBackgroundRes(R.id.iv_image, item.getImage());
            helper.setText(R.id.tv_title, item.getTitle());
            RecyclerView mRecycle_view = (RecyclerView) helper.getView(R.id.recycle_view);
            // The nested list gets the same three strings on every bind, and each string fills
            // both the head and the content text.
            List<String> mClass = new ArrayList<>();
            mClass.add("aaa");
            mClass.add("aaa");
            mClass.add("aaa");
            mRecycle_view.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
            BaseQuickAdapter adapter = new CommonAdapter<String>(R.layout.report_all_list_item2, (helper1, item1) -> {
                helper1.setText(R.id.tv_title_head, item1);
                helper1.setText(R.id.tv_content, item1);
                // Every inner row starts the same screen, whichever outer report or inner item was
                // tapped.
                helper1.itemView.setOnClickListener(v -> {
                    startActivity(VisitReportAnalysisFragmentNew.class);
                });
            });
            mRecycle_view.setAdapter(adapter);
            adapter.setNewData(mClass);
        });

        mRecyclerView.setAdapter(mAdapter);
        // The data is set after the adapter is attached, so the rows are bound from this list.
        mAdapter.setNewData(mListEntity);
    }

    /**
     * Each addN returns a new two-item list, terminal first and dealer second, each with a title
     * and a mipmap icon; the binder applies the icon as the row image's background.
     */
    private List<ReportAllListEntity> add1() {
        List<ReportAllListEntity> mListEntity = new ArrayList<>();
        ReportAllListEntity mEntity1 = new ReportAllListEntity();
        mEntity1.setTitle("终端-拜访");
        mEntity1.setImage(R.mipmap.ic_sale_terminal);
        mListEntity.add(mEntity1);
        ReportAllListEntity Entity2 = new ReportAllListEntity();
        Entity2.setTitle("经销商-拜访");
        Entity2.setImage(R.mipmap.ic_sale_dealer);
        mListEntity.add(Entity2);
        return mListEntity;
    }

    private List<ReportAllListEntity> add2() {
        List<ReportAllListEntity> mListEntity = new ArrayList<>();
        ReportAllListEntity mEntity1 = new ReportAllListEntity();
        mEntity1.setTitle("终端-走访");
        mEntity1.setImage(R.mipmap.ic_management_terminal);
        mListEntity.add(mEntity1);
        ReportAllListEntity mEntity2 = new ReportAllListEntity();
        mEntity2.setTitle("经销商-走访");
        mEntity2.setImage(R.mipmap.ic_management_dealer);
        mListEntity.add(mEntity2);
        return mListEntity;
    }

    private List<ReportAllListEntity> add3() {
        List<ReportAllListEntity> mListEntity = new ArrayList<>();
        ReportAllListEntity mEntity1 = new ReportAllListEntity();
        mEntity1.setTitle("终端-督查");
        mEntity1.setImage(R.mipmap.ic_supervision_terminal);
        mListEntity.add(mEntity1);
        ReportAllListEntity mEntity2 = new ReportAllListEntity();
        mEntity2.setTitle("经销商-督查");
        mEntity2.setImage(R.mipmap.ic_supervision_dealer);
        mListEntity.add(mEntity2);
        return mListEntity;
    }

}
