/*
 * Runs the execution screen for one protocol taken from the activity intent. The screen has a
 * header, four child tabs and a submit action in the toolbar. After setup it requests the protocol
 * content. On success it keeps the returned upload entity, fills the header and posts the entity
 * as a sticky ProtocolContentEvent, so the child tabs edit that very object. submit() then writes
 * identifiers onto the object and hands it to the model for upload, which only works once the
 * content has arrived; activity results go to the first or second child depending on the selected
 * tab.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.ProtocolUploadEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.ProtocolContentEvent;
import com.zalderio.snowbeer.app.event.ProtocolSubmitEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ProtocolExecTabFragment extends BaseTabFragment<VisitItemModel> {

    private TextView mTvName, mTvDealer, mTvTerminalNum, mTvLastCheckTime, mTvProtocolNum, mTvCoop, mTvTime;
    private ImageView mTvTerminalType;
    private TerminalStatusFragment mStatusFragment;
    private ProtocolVividFragment mVividFragment;
    private ProductInfoFragment mProductInfoFragment;
    private CheckSummaryFragment mSummaryFragment;
    private ProtocolEntity mProtocolEntity;
    private Fragment mCurrentFragment;
    private boolean mIsHistory;
    /**
     * Set only by a successful content response. Until then it is null, and submit() shows an
     * error instead of uploading.
     */
    ProtocolUploadEntity mProtocolUploadEntity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.protocol_exec);

        createOfflineDatadir("协议执行");

        View head = LayoutInflater.from(getContext()).inflate(R.layout.item_protocol_exec_header_layout,mLLContent,false);
        mLLContent.addView(head,0);
        mTvName = head.findViewById(R.id.tv_name);
        mTvTerminalType = head.findViewById(R.id.tv_terminal_type);
        mTvTerminalNum = head.findViewById(R.id.tv_terminal_number);
        mTvLastCheckTime = head.findViewById(R.id.tv_accept_time);
        mTvProtocolNum = head.findViewById(R.id.tv_protocol_num);
        mTvDealer = head.findViewById(R.id.tv_dealer);
        mTvTime = head.findViewById(R.id.tv_start_end_time);
        mTvCoop = head.findViewById(R.id.tv_coop);
        mProtocolEntity = getActivity().getIntent().getParcelableExtra("KEY_PROTOCOL");
        mIsHistory = getActivity().getIntent().getBooleanExtra("KEY_HISTORY", false);
        // Without a protocol, the menu, the tabs and the content request are all skipped, and the
        // header views stay empty.
        if (mProtocolEntity == null) {
            return;
        }
        // Group 0, id 0, order 0. The click listener ignores which item was tapped and always
        // calls submit().
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener((item) -> {
            submit();
            return true;
        });
        initView();
        getProtocolContent();
    }

    @Override
    protected void submit() {
        if (mProtocolUploadEntity == null) {
            SnowToast.showError(getString(R.string.protocol_msg_error));
            return;
        }
        // Identity fields are written into the shared entity just before upload, overwriting
        // whatever the content response held.
        mProtocolUploadEntity.appuser = Global.getAppuser();
        mProtocolUploadEntity.regioncd = Global.getArea();
        mProtocolUploadEntity.tmncd = mProtocolEntity.getTerminalId();
        mProtocolUploadEntity.protocolid = mProtocolEntity.protocolid;
        // Formatted as a four-digit year followed by a two-digit month, six digits in all.
        mProtocolUploadEntity.month = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyyMM");
        // Posted before the upload call, so subscribers using EventBus's default posting thread
        // mode run before the model starts submitting.
        EventBus.getDefault().post(new ProtocolSubmitEvent());
        mModel.submitProtocolDetails(mProtocolEntity.getTerminalId(), mProtocolUploadEntity);
    }

    private void initView() {
        // Looked up by terminal id. The same Bundle goes to three children, so a null result
        // reaches each of them as a null KEY_TERMINAL.
        TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(mProtocolEntity.getTerminalId());
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_protocol_exec));
        mFragments = Lists.newArrayList();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
        bundle.putBoolean("KEY_HISTORY", mIsHistory);
        mStatusFragment = TerminalStatusFragment.newInstance(bundle);
        mVividFragment = ProtocolVividFragment.newInstance(bundle);
        mProductInfoFragment = ProductInfoFragment.newInstance(bundle);
        mSummaryFragment = CheckSummaryFragment.newInstance();
        // The order must match the titles in R.array.array_protocol_exec and the indexes 0 and 1
        // used in onActivityResult.
        mFragments.add(mStatusFragment);
        mFragments.add(mVividFragment);
        mFragments.add(mProductInfoFragment);
        mFragments.add(mSummaryFragment);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 3 keeps every page alive once it is created, so each child
        // keeps its views and edits while other tabs are shown.
        mViewPager.setOffscreenPageLimit(3);
        // The tab listener updates this only when the selection changes and does not fire for the
        // tab already selected at setup, so the first page is assigned here by hand.
        mCurrentFragment = mFragments.get(0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentFragment = mFragments.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getProtocolContent() {
        // Even with zero, Observable.delay moves the emission onto RxJava's computation scheduler.
        // The request is therefore started asynchronously, not inside onViewCreated.
        Observable.just("").delay(0, TimeUnit.MILLISECONDS).subscribe(s ->
                mModel.getProtocolContent(mProtocolEntity.protocolid, mProtocolEntity.getTerminalId(), new JsonCallback<ResponseJson<ProtocolUploadEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<ProtocolUploadEntity>> response) {
                        // A failed or empty response returns silently and leaves
                        // mProtocolUploadEntity null.
                        if (response == null || response.body() == null || !response.isSuccessful() || response.body().data == null) {
                            return;
                        }
                        ProtocolContentEvent event = new ProtocolContentEvent();
                        event.mProtocolUploadEntity = response.body().data;
                        // The field and the event share one object: child tabs write into it and
                        // submit() uploads it.
                        mProtocolUploadEntity = event.mProtocolUploadEntity;
                        initHeaderView();
                        // Sticky, so a subscriber that registers after this post still receives
                        // the event. The header was already filled from the same entity.
                        EventBus.getDefault().postSticky(event);
                    }
                })
        );
    }

    @SuppressLint("StringFormatInvalid")
    final void initHeaderView() {
        mTvLastCheckTime.setText(mProtocolUploadEntity.lastvisittime);
        mTvProtocolNum.setText(mProtocolUploadEntity.protocolcd);
        String format = getResources().getString(R.string.start_end_time);
        mTvTime.setText(String.format(format, mProtocolUploadEntity.protocolbegindate, mProtocolUploadEntity.protocolenddate));
        mTvCoop.setText(mProtocolUploadEntity.cooperation);

        mTvName.setText(mProtocolEntity.getTerminalName());
        mTvDealer.setText(mProtocolEntity.dtnm);
        mTvTerminalNum.setText(mProtocolEntity.getTerminalId());
        String checkTime = getString(R.string.last_check_time_, mProtocolUploadEntity.lastvisittime);
        mTvLastCheckTime.setText(checkTime);

        String type = mProtocolEntity.getZzstoretype1();
        // An empty type leaves the icon as the layout provides it. Otherwise
        // getTerminalTypeDrawable turns the code into a drawable resource id.
        if (!TextUtils.isEmpty(type)) {
            mTvTerminalType.setImageDrawable(getResources().getDrawable(getTerminalTypeDrawable(type)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mCurrentFragment follows the selected tab, so a result reaches the first or second child
        // only while that tab is showing. On the other two tabs, results go no further.
        if (mCurrentFragment instanceof TerminalStatusFragment) {
            mFragments.get(0).onActivityResult(requestCode, resultCode, data);
        } else if (mCurrentFragment instanceof ProtocolVividFragment) {
            mFragments.get(1).onActivityResult(requestCode, resultCode, data);
        }

    }
}
