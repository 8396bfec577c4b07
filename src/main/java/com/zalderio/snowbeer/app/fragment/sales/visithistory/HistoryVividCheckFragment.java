/*
 * Lists the brands found in one visit's vivid check records. The visit's HistoryVisitEntity and
 * terminal arrive in the fragment arguments. For the today type, initData reads the records from
 * the completed visit matching the visit's end-time milliseconds. For any other type it reads them
 * from the stored visit data. It then groups them by brand into vividCheckBrands. initView must
 * run after initData, because the adapter receives vividCheckBrands once at creation. Tapping a
 * brand opens HistoryVividCheckTypeFragment with that brand's records.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HistoryVividCheckFragment extends BaseListFragment {

    private TerminalEntity mTerminalEntity;
    /**
     * Filled once by initData. The adapter shows it, and the click handler indexes it by position.
     */
    private ArrayList<VividCheckBrandEntity> vividCheckBrands = Lists.newArrayList();
    private BaseQuickAdapter adapter;
    private HistoryVisitEntity mHistoryVisitEntity;

    public static HistoryVividCheckFragment newInstance(Bundle args) {
        HistoryVividCheckFragment fragment = new HistoryVividCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        // These keys match the ones HistoryVividManageFragment puts in the bundle.
        mHistoryVisitEntity = getArguments().getParcelable("response_key");
        mTerminalEntity = getArguments().getParcelable("response_key1");
        // Without a terminal no brands are built, so the list stays empty.
        if (mTerminalEntity == null) {
            return;
        }
        List<VividCheckEntity> vividCheckEntities = Lists.newArrayList();
        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            // Two-day and last visits read the DataBean stored for this partner and history type.
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());
            if (dataBean != null) {
                vividCheckEntities = dataBean.getVividcheck();
            }
        } else {
            // Today's visits are found by partner plus the end-time milliseconds that
            // HistoryVisitListFragment stored in timeMillions.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(),
                    mHistoryVisitEntity.getTimeMillions());
            // The completed visit holds its vivid records as a JSON array string, parsed here into
            // a list.
            vividCheckEntities = GsonUtil.fromJson(completedVisitEntity.getVividManage(), new TypeToken<List<VividCheckEntity>>() {
            }.getType());
        }
        Map<String, String> map = Maps.newHashMap();
        if (Lists.isNotEmpty(vividCheckEntities)) {
            for (VividCheckEntity entity : vividCheckEntities) { //归集数据品牌
                // Maps each brand id to its description. A repeated id keeps the description from
                // the last record. For example, records with brand ids A, A and B give two keys, A
                // and B.
                map.put(entity.getZzsdhpp(), entity.getZzsdhppms());
            }
            if (map.keySet().isEmpty()) return;
            // Brand rows follow the HashMap's key order, not the order of the records.
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                VividCheckBrandEntity vividCheckBrandEntity = new VividCheckBrandEntity();
                String key = iterator.next();
                vividCheckBrandEntity.setBrandId(key);
                vividCheckBrandEntity.setBrandName(map.get(key));
                vividCheckBrandEntity.setType(Lists.newArrayList());
                // Collects every record with this brand id. In the A, A, B example, brand A gets
                // two records and brand B gets one.
                for (VividCheckEntity entity : vividCheckEntities) {
                    if (key.equals(entity.getZzsdhpp())) {  //归集品牌对应的类型名字
                        vividCheckBrandEntity.getType().add(entity);
                    }
                }
                vividCheckBrands.add(vividCheckBrandEntity);
            }
        }
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Each row shows the brand name. The rl view is visible only when the brand has records.
        adapter = new CommonAdapter<VividCheckBrandEntity>(R.layout.item_one_line_arrow, (helper, item) -> {
            helper.setText(R.id.tv, item.getBrandName());
            if (Lists.isNotEmpty(item.getType())) {
                helper.setVisible(R.id.rl, true);
            } else {
                helper.setVisible(R.id.rl, false);
            }

        });
        adapter.addData(vividCheckBrands);
        addDefaultItemDecoration();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The clicked position indexes vividCheckBrands, the same list given to the adapter.
            bundle.putParcelable("KEY_PARAM", vividCheckBrands.get(position));
            bundle.putParcelable("KEY_PARAM1", mTerminalEntity);
            // HistoryVividCheckTypeFragment reads this bundle from the intent's "KEY_PARAM" bundle
            // extra, so the keys here must match its reads.
            startActivity(HistoryVividCheckTypeFragment.class, bundle);
        });
    }




}
