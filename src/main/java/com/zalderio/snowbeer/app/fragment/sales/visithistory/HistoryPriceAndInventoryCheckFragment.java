/*
 * Shows the price and inventory check of a historical visit as two tabs, one for price execution
 * and one for stock. onViewCreated reads the visit and terminal from the activity intent. initdata
 * then loads the price list and the FPPKC record. initView passes both, with the terminal, to the
 * two child fragments in one shared Bundle. When the terminal is missing, both steps are skipped
 * and no tabs are set up.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryPriceAndInventoryCheckFragment extends BaseTabFragment {

    private TerminalEntity mTerminalEntity;
    private HistoryVisitEntity mHistoryVisitEntity;
    private ArrayList<PriceExecEntity>  mPriceExecEntities = Lists.newArrayList();
    FppkcEntity mFppkcEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.PriceAndInventoryCheckFragment_t);

        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        if (mTerminalEntity == null) {
            return;
        }
        initdata();
        initView();
    }

    private void initView() {
        // Tab titles come from a string array and are paired by position with the two fragments
        // added below.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_price_and_inventory_check));
        mFragments = Lists.newArrayList();

        // Both tabs receive this same Bundle: the terminal under response_key, the price list
        // under response_key1 and the FPPKC record under response_key2.
        Bundle initData = new Bundle();

        initData.putParcelable("response_key", mTerminalEntity);
        initData.putParcelableArrayList("response_key1", mPriceExecEntities);
        initData.putParcelable("response_key2", mFppkcEntity);
        mFragments.add(HistoryPriceExecFragment.newInstance(initData));
        mFragments.add(HistoryStockFragment.newInstance(initData));

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);

    }


    /**
     * Past visits take the price list and the first FPPKC entry from the downloaded DataBean;
     * today's visits parse both from JSON strings of the completed visit, each only when its
     * string is present.
     */
    private void initdata() {

        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            DataBean downloadOne = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());
            if (downloadOne != null) {
                mPriceExecEntities = (ArrayList<PriceExecEntity>) downloadOne.getPriceExec();
                List<FppkcEntity> fppkc = downloadOne.getFPPKC();
                if (Lists.isNotEmpty(fppkc)) {
                    mFppkcEntity = fppkc.get(0);
                }
            }
        } else {
            CompletedVisitEntity visitHistory =
                    CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());

            String priceExecEntities = visitHistory.getPriceAndInventoryCheck();
            if (priceExecEntities != null) {
                Type type = new TypeToken<List<PriceExecEntity>>() {
                }.getType();
                mPriceExecEntities = (ArrayList<PriceExecEntity>) GsonUtil.fromJson(priceExecEntities, type);
            }
            if (!TextUtils.isEmpty(visitHistory.getFppkc())) {
                mFppkcEntity = GsonUtil.fromJson(visitHistory.getFppkc(), FppkcEntity.class);
            }
        }

        // An empty or null price list is replaced by a new list, so the Bundle always carries a
        // list, while mFppkcEntity may still be null.
        if (Lists.isEmpty(mPriceExecEntities)) {
            mPriceExecEntities = Lists.newArrayList();
        }
    }
}
