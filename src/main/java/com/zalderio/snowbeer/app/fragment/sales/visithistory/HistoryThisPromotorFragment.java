/*
 * Lists the promoters recorded for one visit and opens a promoter's detail when its row is tapped.
 * newInstance stores the caller's bundle as the fragment's arguments. onViewCreated sets the title
 * and runs initData before initView, because initView hands the list built by initData to the
 * adapter. initData takes the promoters either from the stored DataBean of a past visit or from
 * the JSON of today's completed-visit record, then keeps only entries whose zzbpcxy is not empty.
 * initView shows each entry as the name of the matching person.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitDataEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryThisPromotorFragment extends BaseListFragment {

    private HistoryVisitEntity mHistoryVisitEntity;
    private TerminalEntity mTerminalEntity;
    private VisitDataEntity mVisitDataEntity;
    private List<ThisPromotorEntity> mThisPromotorEntities;

    /**
     * The bundle is expected to hold the visit under "response_key" and the terminal under
     * "response_key1", which initData reads.
     */
    public static HistoryThisPromotorFragment newInstance(Bundle bundle){

        HistoryThisPromotorFragment fragment = new HistoryThisPromotorFragment();
        fragment.setArguments(bundle);

        return  fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_this_product_sales_promoter);
        initData();
        initView();
    }

    private void initData() {
        mHistoryVisitEntity = (HistoryVisitEntity) getArguments().get("response_key");
        mTerminalEntity = (TerminalEntity) getArguments().get("response_key1");

        // Without a terminal there is no partner to query, so the method returns before any lookup
        // and mThisPromotorEntities stays unassigned.
        if (mTerminalEntity == null){
            return;
        }

        //初始化数据
        if (mHistoryVisitEntity.getType() != HistoryType.today){
            // For a past visit, the list comes straight from the DataBean stored for this partner
            // and history type.
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());
            if (dataBean != null) {
                mThisPromotorEntities = dataBean.getThisPromotor();
            }
        } else {

            //离线数据中有 就取离线数据
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());

            // promoterManage is a JSON object whose values are strings. The "ZTAB0001BE" value is
            // itself a JSON array string, so it is parsed a second time into ThisPromotorEntity
            // objects.
            if (completedVisitEntity != null) {
                if (completedVisitEntity.getPromoterManage() != null) {
                    HashMap<String, String> thisChatMap = GsonUtil.fromJson(completedVisitEntity.getPromoterManage(), new TypeToken<HashMap<String, String>>() {
                    }.getType());

                    if (thisChatMap != null && thisChatMap.containsKey("ZTAB0001BE")) {
                        mThisPromotorEntities = GsonUtil.fromJson(thisChatMap.get("ZTAB0001BE"), new TypeToken<List<ThisPromotorEntity>>() {
                        }.getType());
                    }

                }

            }
        }

        // Entries with an empty or null zzbpcxy are dropped. For example, three entries where one
        // has "" leave two. A null or empty list becomes a new empty list.
        if (!Lists.isEmpty(mThisPromotorEntities)){
            ArrayList<ThisPromotorEntity> promotorEntities = Lists.newArrayList();
            //去除空字符串的
            for (ThisPromotorEntity promotorEntity : mThisPromotorEntities) {
                if (!TextUtils.isEmpty(promotorEntity.getZzbpcxy())) {
                    promotorEntities.add(promotorEntity);
                }
            }
            mThisPromotorEntities = promotorEntities;
        } else {
            mThisPromotorEntities = Lists.newArrayList();
        }

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Each row looks up a person by the entry's zzbpcxy. It shows that person's nameorg1, or
        // an empty string if none is found, and forces the rl view to be visible.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<ThisPromotorEntity>(R.layout.item_one_line_arrow, (holder, item) -> {

            PersonsEntity persionsEntity = PersonsEntityHelper.getInstance().queryOfProductid(item.getZzbpcxy());

            holder.setText(R.id.tv, persionsEntity != null ? persionsEntity.getNameorg1() : "");

            View ll = holder.getView(R.id.rl);
            ll.setVisibility(View.VISIBLE);

        }));
        // The adapter receives the list built in initData.
        mAdapter.addData(mThisPromotorEntities);
        addDefaultItemDecoration();
        // The tapped entry is taken from the adapter's data at the clicked position and passed as
        // "KEY_PROMOTOR", together with the terminal as "KEY_TERMINAL", to
        // HistoryNewThisProductFragment.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            Bundle bundle = new Bundle();

            bundle.putParcelable("KEY_PROMOTOR", ((ThisPromotorEntity)adapter.getData().get(position)));
            bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
            startActivity(HistoryNewThisProductFragment.class, bundle);

        });
    }
}
