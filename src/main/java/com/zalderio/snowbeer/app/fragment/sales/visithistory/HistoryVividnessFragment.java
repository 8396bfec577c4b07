/*
 * Shows a read-only list of vividness (display) items recorded for one terminal's past visit.
 * onViewCreated reads the visit and the terminal from the host activity's intent, then calls
 * initView and initData in that order; initView must come first because initData writes into the
 * mAdapter it creates. Data comes from one of two sources. For history types other than today it
 * comes from a stored DataBean. For today it comes from the vividness JSON saved with the
 * completed-visit record.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HistoryVividnessFragment extends BaseListFragment {

    private HistoryVisitEntity mHistoryVisitEntity;

    private TerminalEntity mTerminalEntity;

    /**
     * Starts as an empty list, so the emptiness check in initData still works when neither source
     * assigns it.
     */
    private List<VividnessEntity> mVividnessEntities = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.vividness);
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // The terminal's partner key is used by both data lookups, so without a terminal the list
        // is never built or filled.
        if (mTerminalEntity == null) return;
        initView();
        initData();
    }

    private void initData() {
        // Non-today types read the cached DataBean for this partner and type; today's visit is
        // looked up by partner and the visit's time in milliseconds.
        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());
            if (dataBean != null) {
                mVividnessEntities = dataBean.getSDHDB();
            }
        } else {
            // The vividness field holds a JSON array of VividnessEntity; a null or empty string
            // leaves the list unchanged.
            String vividness = CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions()).getVividness();
            if (!TextUtils.isEmpty(vividness)) {
                mVividnessEntities = GsonUtil.fromJson(vividness, new TypeToken<List<VividnessEntity>>() {
                }.getType());
            }
        }
        // When the list is empty, setNewData is skipped and the adapter keeps its initial data.
        if (Lists.isNotEmpty(mVividnessEntities)) {
            mAdapter.setNewData(mVividnessEntities);
        }
    }

    private void initView() {
        // The adapter lambda uses this reference to call getString on the fragment for each row.
        final HistoryVividnessFragment fragment = this;
        mAdapter = new CommonAdapter<>(R.layout.item_vividness_list, (BaseViewHolder holder, VividnessEntity entity) -> {
            // The row title is the display_need string, a hyphen, zzsdhlx, then a full-width
            // colon, for example "<display_need>-A：" when zzsdhlx is "A".
            holder.setText(R.id.title, fragment.getString(R.string.display_need) + "-" + entity.zzsdhlx + "：");
            holder.setText(R.id.tv_type, entity.zzsdhms);
            RadioGroup view = holder.getView(R.id.rg);
            // zzsfdb chooses the checked radio button: "1", "2" and "3" map to rb1, rb2 and rb3.
            // An empty value or any other value calls no check on the group.
            if (!TextUtils.isEmpty(entity.zzsfdb)) {
                switch (entity.zzsfdb) {
                    case "1":
                        view.check(R.id.rb1);
                        break;

                    case "2":
                        view.check(R.id.rb2);
                        break;

                    case "3":
                        view.check(R.id.rb3);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        mRecyclerView.setAdapter(mAdapter);
    }
}
