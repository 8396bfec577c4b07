/*
 * Shows visit report analysis for the user or organisation described by a sticky ReportEvent,
 * using tabbed sub-fragments and a two-entry time switch. onViewCreated prebuilds two pager
 * setups: three titles and fragments for time type 20, and a single page (menu 1) for any other
 * type. initView installs one of these setups. When the event arrives, user type 3 triggers the
 * employee statistic request and any other user type the organisation request. A successful
 * response fills the header, writes the nick and department back onto the event, and re-posts
 * everything as a sticky ReportAnalysisEvent for the sub-fragments. Picking an entry in the popup
 * sets the time type, rebuilds the pager and reloads.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.event.ReportAnalysisEvent;
import com.zalderio.snowbeer.app.event.ReportEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitReportAnalysisFragment extends BaseFragment {

    @BindView(R.id.tab)
    protected TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    protected NoSwipeViewPager mViewPager;
    /**
     * The pager's current fragments and titles, replaced by initView with one of the prebuilt
     * lists.
     */
    List<Fragment> mFragments;
    List<String> mTitles;
    /**
     * Source tab titles; spitArray copies a prefix of this array.
     */
    @BindArray(R.array.array_report_mune1)
    String[] menu_type_arrayL;
    @BindView(R.id.tv_user_nick)
    public TextView mTvUserNick;
    @BindView(R.id.tv_user_position)
    public TextView mTvUserPosition;
    @BindView(R.id.tv_user_department)
    public TextView mUserDepartment;
    @BindView(R.id.tv_timeType)
    public TextView mTvTime;
    /**
     * 20 for the first popup entry and 40 for the second; it is sent to the requests as a string
     * and passed to each sub-fragment it creates.
     */
    private int mTimeType = 20;//时间类型
    /**
     * Index 0 holds the setup for time type 20 and index 1 the setup for all other types; both are
     * built once in onViewCreated.
     */
    private List<List<String>> mMTitleList;
    private List<List<Fragment>> mFragmentList;
    private MessageModel mModel;
    /**
     * Last delivered event; it is null until one arrives, and the request and refresh methods
     * dereference it.
     */
    ReportEvent mReportEvent;
    ReportAnalysisEntity reportAnalysisEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach, so it exists before any event or popup callback can use
        // it.
        mModel = new MessageModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_report_analysis_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTitles = Lists.newArrayList();
        mFragments = Lists.newArrayList();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMTitleList = new ArrayList<>();
        // Index 0 gets three titles and index 1 one title, matching the fragment lists: menu types
        // 0, 1 and 2 for index 0, and menu type 1 alone for index 1.
        mMTitleList.add(getArrayList(spitArray(3)));
        mMTitleList.add(getArrayList(spitArray(1)));
        mFragmentList = new ArrayList<>();
        mFragmentList.add(getArrayList(new Fragment[]{getSubFragment(0),
                getSubFragment(1),
                getSubFragment(2)}));
        mFragmentList.add(getArrayList(new Fragment[]{getSubFragment(1)}));
        initView(20);
        mTvTime.setOnClickListener(v -> {
            showMenu();

        });

    }

    private void initView(int timeType) {
        // Any type other than 20 selects the single-page setup, for example 40.
        mFragments = mFragmentList.get(timeType == 20 ? 0 : 1);
        mTitles = mMTitleList.get(timeType == 20 ? 0 : 1);
        // The offscreen limit equals the tab count, so every page stays alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        if (timeType == 20) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            // The tab strip is hidden when only one page is shown.
            mTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky delivery means an event posted before this fragment subscribed still arrives, on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReportEvent event) {
        if (event != null) {
            mReportEvent = event;
            if (event.getUserType() == 3) {//业务代表
                getNetData1();
            } else {
                getNetData2();
            }
        }
    }

    private void initHeadView(String nick, String postion, String saleDepart) {
        if (isAdded()) {
            // setTitle runs only while attached, because getResources needs a host.
            setTitle(nick + getResources().getString(R.string.VisitReportAnalysisFragment_title_visit_reportAnalysis));
        }
        // A null or empty nick shows as an empty string.
        mTvUserNick.setText(TextUtils.isEmpty(nick) ? "" : "" + nick);
        mTvUserPosition.setText("" + postion);
        mUserDepartment.setText("" + saleDepart);
    }


    private Fragment getSubFragment(int menuType) {
        // A new ReportMainFragment is created on each call, with user type 0 when no event has
        // arrived yet, the current time type and the given menu type.
        return ReportMainFragment.newInstance(mReportEvent == null ? 0 : mReportEvent.getUserType(), mTimeType, menuType);
    }

    private List<String> getArrayList(String[] strings) {
        List<String> array = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            array.add(strings[i]);

        }
        if (mReportEvent != null) {
            // The extra plan tab is appended only when an event exists, is not the user's own, and
            // has user type 3.
            if (!mReportEvent.ifMine && mReportEvent.getUserType() == 3) {//如果是他人看业务代表
                array.add(getResources().getString(R.string.text_report_visit_detail_plan));
            }
        }
        return array;
    }

    private List<Fragment> getArrayList(Fragment[] strings) {
        // growable copy, since a plan tab may be appended below
        List<Fragment> array = new ArrayList<>(Arrays.asList(strings));
        if (mReportEvent != null) {
            if (!mReportEvent.ifMine && mReportEvent.getUserType() == 3) {//如果是他人看业务代表

                // The plan tab receives the event's user type, the current time type, the BP and
                // the nick.
                array.add(ManagePlanTabFragment.newInstance(mReportEvent.userType, mTimeType, mReportEvent.getUserBp(), mReportEvent.user_nick));
            }
        }
        return array;
    }

    private String[] spitArray(int length) {
        // Copies the first length titles; a length larger than the menu array throws
        // ArrayIndexOutOfBoundsException.
        String[] array = new String[length];
        for (int i = 0; i < length; i++) {
            array[i] = menu_type_arrayL[i];

        }
        return array;
    }


    private void showMenu() {
        List<String> list = Arrays.asList(new String[]{"      当月      ", "      当日      "});
        PopwindowHolder mSelectRemindTypePopwindowHolder = new PopwindowHolder(getBaseActivity()
                , -1, list, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // trim strips the padding spaces so the label shows only the text.
                mTvTime.setText(list.get(position).trim());
                mTimeType = position == 0 ? 20 : 40;
                // With no event yet, only the label and time type change; the pager is not rebuilt
                // and nothing is requested.
                if (mReportEvent != null) {
                    initView(mTimeType);
                    if (mReportEvent.getUserType() == 3) {//业务代表
                        getNetData1();
                    } else {
                        getNetData2();
                    }

                }
            }
        });
        mSelectRemindTypePopwindowHolder.showAsDropDown(mTvTime, 0, 0, 5);

    }

    /**
     * Synchronized on the fragment. The method toasts and returns early when there is no network
     * or when the BP or org code is empty; only a response whose body reports ok is used.
     */
    private synchronized void getNetData1() {
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            SnowToast.showShort(getResources().getString(R.string.no_intent), false);
            return;
        }
        if (TextUtils.isEmpty(mReportEvent.getUserBp()) || TextUtils.isEmpty(mReportEvent.getOrgCode())) {
            SnowToast.showShort(getResources().getString(R.string.no_param), false);
            return;
        }
        mModel.getVisitSaleEmployeeStatistic("" + mTimeType, mReportEvent.getUserBp(), mReportEvent.getOrgCode(), new JsonCallback<ResponseJson<ReportAnalysisEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReportAnalysisEntity>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {

                    reportAnalysisEntity = response.body().data;
                    if (isAdded()) {
                        // The header is refreshed before the event is posted, so subscribers see
                        // the nick and department that refreshOrgDesc writes onto mReportEvent.
                        refreshOrgDesc(3);//业务代表
                        refreshData();
                    }
                }
            }
        });
    }

    private synchronized void getNetData2() {

        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            SnowToast.showShort(getResources().getString(R.string.no_intent), false);
            return;
        }
        // The organisation request needs only the org code.
        String i_sales_org = mReportEvent.getOrgCode();
        if (TextUtils.isEmpty(i_sales_org)) {
            SnowToast.showShort(getResources().getString(R.string.no_param), false);
            return;
        }
        // The level sent is userType + 1, so user type 1 is sent as "2".
        mModel.getVisitManageOrgStatistic("" + mTimeType, "" + (mReportEvent.userType + 1), i_sales_org, new JsonCallback<ResponseJson<ReportAnalysisEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReportAnalysisEntity>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {

                    reportAnalysisEntity = response.body().data;
                    // The view is also required here because initHeadView writes to bound
                    // TextViews.
                    if (isAdded() && getView() != null) {
                        refreshOrgDesc(2);
                        refreshData();
                    }
                }
            }
        });
    }

    private void refreshData() {
        ReportAnalysisEvent event = new ReportAnalysisEvent();
        event.setWorkState(mReportEvent.getOrgCode());
        event.setUserbp(mReportEvent.getUserBp());
        event.setReportAnalysisEntity(reportAnalysisEntity);
        event.setEvent(mReportEvent);
        event.setTimeType(mTimeType);
        // Posted sticky so sub-fragments created later, such as after a time switch rebuilds the
        // pager, still receive the latest data.
        EventBus.getDefault().postSticky(event);

    }

    private void refreshOrgDesc(int user_type) {
        String userNick;
        String orgDesc;
        // For user type 3 the header shows the employee's name, position and organisation, and the
        // position is stored on the event.
        if (user_type == 3) {
            userNick = reportAnalysisEntity.getEs_visit_summary().getUsertxt();
            String postion = reportAnalysisEntity.getEs_visit_summary().getPosition_desc();
            orgDesc = reportAnalysisEntity.getEs_visit_summary().getOrg_desc();
            mReportEvent.setUser_position(postion);
            initHeadView(userNick, postion, orgDesc);

        } else {
            userNick = reportAnalysisEntity.getEs_visit_summary().getOrg_desc();
            orgDesc = reportAnalysisEntity.getEs_visit_summary().getOrg_desc_sup();

            // For organisations the header shows the org as the nick, an empty position, and the
            // department as parent and org joined by a dash, for example "North-Area 5".
            initHeadView(reportAnalysisEntity.getEs_visit_summary().getOrg_desc(), "",
                    reportAnalysisEntity.getEs_visit_summary().getOrg_desc_sup() + "-" + reportAnalysisEntity.getEs_visit_summary().getOrg_desc());
        }
        // Both branches write the nick and department back onto the shared event that refreshData
        // re-posts.
        mReportEvent.setUser_nick(userNick);
        mReportEvent.setUser_department(orgDesc);
    }
}
