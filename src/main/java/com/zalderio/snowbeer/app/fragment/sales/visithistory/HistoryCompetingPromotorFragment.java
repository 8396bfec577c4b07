/*
 * Lists the competitor promoters recorded for one terminal visit. newInstance stores the caller's
 * bundle as arguments. onViewCreated runs initData first, then attaches an adapter that shows each
 * entry's brand description and head count. initData reads the visit and terminal from the
 * arguments. For a visit whose type is not HistoryType.today, it takes the entries from the stored
 * data bean. For today's visit, it parses them from the completed visit's promoter JSON. It then
 * keeps only entries whose getZzbpcxy is empty.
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
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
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

/**
 * 竞品促销员
 */

public class HistoryCompetingPromotorFragment extends BaseListFragment {

    private TerminalEntity mTerminalEntity;
    /**
     * Stays null when the terminal argument is missing, because initData returns before the
     * filtering step; otherwise it is never null after initData.
     */
    private List<ThisPromotorEntity> mThisPromotorEntities;
    private HistoryVisitEntity mHistoryVisitEntity;

    /**
     * The bundle must carry "response_key" and "response_key1", because initData reads them
     * without checking for null arguments.
     */
    public static HistoryCompetingPromotorFragment newInstance(Bundle arg) {
        HistoryCompetingPromotorFragment fragment = new HistoryCompetingPromotorFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before addData below, which takes the list this call prepares.
        initData();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        mAdapter = new CommonAdapter<ThisPromotorEntity>(R.layout.item_competing_product_layout, (helper, entity) -> {
            // The brand text is the description of the code in base data category ZPBRAND1. If no
            // entry is found, tv_subjection is cleared.
            if (BaseDataBeanHelper.getInstance().query("ZPBRAND1", entity.getZzjpcxyls()) != null) {
                helper.setText(R.id.tv_subjection, BaseDataBeanHelper.getInstance().query("ZPBRAND1", entity.getZzjpcxyls()).getDescription());//所属品牌
            } else {
                helper.setText(R.id.tv_subjection, "");
            }
            helper.setText(R.id.tv_num, entity.getZzjpcxyrs());//人数
        });
        mRecyclerView.setAdapter(mAdapter);

        // Receives the already filtered list, so the adapter never sees entries whose getZzbpcxy
        // is not empty.
        mAdapter.addData(mThisPromotorEntities);
        addDefaultItemDecoration();
    }

    private void initData() {
        // Only the terminal is checked for null below; the visit entity is used without a check,
        // so it must be present whenever the terminal is.
        mHistoryVisitEntity = (HistoryVisitEntity) getArguments().get("response_key");
        mTerminalEntity = (TerminalEntity) getArguments().get("response_key1");

        if (mTerminalEntity == null) {
            return;
        }

        //初始化数据
        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            // Stored visit data is looked up by the terminal's partner and the visit type; a
            // missing bean leaves the list unset, and the filtering step then turns it into an
            // empty list.
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());

            if (dataBean != null) {
                mThisPromotorEntities = dataBean.getCompetinsPromotor();
            }
        } else {

            // Today's visit is matched by partner and the visit's timestamp instead of by type.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());

            if (completedVisitEntity != null) {
                if (completedVisitEntity.getPromoterManage() != null) {
                    // Parsing happens in two steps: the promoter JSON is a map of strings, and its
                    // "ZTAB0001BS" value is itself a JSON array of entries, parsed just below.
                    HashMap<String, String> map = GsonUtil.fromJson(completedVisitEntity.getPromoterManage(), new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (map != null) {
                        if (map.containsKey("ZTAB0001BS")) {
                            mThisPromotorEntities = GsonUtil.fromJson(map.get("ZTAB0001BS"),
                                    new TypeToken<List<ThisPromotorEntity>>() {
                                    }.getType());
                        }
                    }
                }
            }
        }

        //只保留竞品促销员
        if (!Lists.isEmpty(mThisPromotorEntities)) {

            // Given entries with getZzbpcxy values "X" and "", only the second is kept.
            ArrayList<ThisPromotorEntity> arrayList = Lists.newArrayList();

            for (ThisPromotorEntity thisPromotorEntity : mThisPromotorEntities) {

                if (TextUtils.isEmpty(thisPromotorEntity.getZzbpcxy())) {
                    arrayList.add(thisPromotorEntity);
                }
            }

            mThisPromotorEntities = arrayList;
        } else {
            // A null or empty source becomes an empty list, so addData in onViewCreated gets a
            // non-null list on this path.
            mThisPromotorEntities = Lists.newArrayList();
        }


    }
}
