/*
 * Shows a two-page tab screen for carrying out a cost protocol at a terminal: a web view page and
 * a deduction page. On view creation it reads the protocol and terminal from the host activity's
 * intent. If the protocol is not yet submitted, it makes sure a deduction history record exists
 * for that terminal and protocol pair before building the tabs. Activity results are passed on to
 * the deduction page.
 */
package com.zalderio.snowbeer.app.fragment.sales.costprotocolexec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.DeductionHistoryEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DeductionHistoryHelper;
import com.zalderio.snowbeer.app.db.helper.UniqueKeyHelper;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;
import com.zalderio.snowbeer.app.model.sales.CostProtocolExecModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

/**
 * 费用协议执行
 */

public class CostProtocolExecTabFragment extends BaseTabFragment {

    private ProtocolEntity mProtocolEntity;
    private TerminalEntity mTerminalEntity;

    private CommonWebViewFragment mWebViewFragment;
    private DeductionTabFragment mDeductionTabFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach, so it already exists when the view callbacks run.
        mModel = new CostProtocolExecModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.cost_protocol_exec);

        // Both extras must be present. If either is missing, initView never runs, the pager gets
        // no adapter and mDeductionTabFragment stays null.
        mProtocolEntity = getActivity().getIntent().getParcelableExtra("KEY_PROTOCOL");
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if (mProtocolEntity != null && mTerminalEntity != null) {

            //设置执行月份
            if (!mProtocolEntity.isprotocolsubmitted) {
                // The lookup uses the terminal partner plus the protocol code. An existing record
                // is left untouched, so its month is set only when the record is first created.
                DeductionHistoryEntity entity = DeductionHistoryHelper.getInstance().query(mTerminalEntity.getPartner(), mProtocolEntity.protocolcd);
                if (entity == null) {
                    entity = new DeductionHistoryEntity();
                    String dtsourcecd = "协议执行";
                    // The offline data directory is prepared under the same source label that is
                    // used for the unique key query next.
                    createOfflineDatadir(dtsourcecd);
                    String uniqueKey = UniqueKeyHelper.getInstance().queryUniqueKey(dtsourcecd);
                    entity.setUniqueKey(uniqueKey);
                    entity.setAppuser(Global.getAppuser());
                    entity.setIsSubmit(false);
                    entity.setProtocolNo(mProtocolEntity.protocolcd);
                    entity.setTerminalNo(mTerminalEntity.getPartner());
                    // The "yyyyMM" pattern gives six digits: the four-digit year followed by the
                    // two-digit month, with no day.
                    entity.setDate(TimeUtil.format(System.currentTimeMillis(), "yyyyMM"));
                    DeductionHistoryHelper.getInstance().save(entity);
                }
            }

            initView();
        }
    }


    private void initView() {
        // The adapter pairs these titles by index with the two pages added below: the web view
        // first, then deductions.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_cost_protocol_exec));
        mFragments = Lists.newArrayList();

        mWebViewFragment = new CommonWebViewFragment();
        mFragments.add(mWebViewFragment);

        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        bundle.putParcelable("KEY_PROTOCOL", mProtocolEntity);
        // The deduction page gets the same terminal and protocol under the same keys the activity
        // intent used.
        mDeductionTabFragment = DeductionTabFragment.newInstance(bundle);
        mFragments.add(mDeductionTabFragment);

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the offscreen limit to the page count keeps both pages alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        // Swipe paging is turned off on the pager.
        mViewPager.setPagingEnabled(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this null check, a result arriving after missing extras would fail, because the
        // deduction page was never created.
        if (mDeductionTabFragment != null) {
            mDeductionTabFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
