/*
 * Lists the sales organizations handed over by a sticky OrgEvent. Tapping one posts a sticky
 * ReportEvent for that organization and opens VisitReportAnalysisFragment. The event's userType
 * picks the organization level: 2 uses the zorg3 fields, 1 uses zorg2 and 0 uses zorg1. If no
 * OrgEvent has arrived by the time the view is created, initView returns before setting any
 * adapter.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.event.ReportEvent;
import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统计分析 组织列表（统计主页）
 */

public class OrgListFragment extends BaseListFragment {

    /**
     * Holds the last non-null OrgEvent received; initView reads it once.
     */
    OrgEvent mOrgEvent;

    /**
     * Because it is sticky, an OrgEvent posted before this fragment registers is still delivered
     * when it registers. Null events are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrgEvent event) {
        if (null != event) {
            mOrgEvent = event;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("统计主页列表");

        // The title is set even when no event is present.
        if (mOrgEvent == null) {
            return;
        }
        int userType = mOrgEvent.getUserType();

        // The row text comes from the level's name field; if userType is not 0, 1 or 2, the row
        // text is not set.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<SalesOffice>(R.layout.item_usersubordinate_list, (helper, item) -> {
            if (userType == 2) {
                helper.setText(R.id.tv_store_name, item.getZorg3_txt());
            } else if (userType == 1) {
                helper.setText(R.id.tv_store_name, item.getZorg2_txt());
            } else if (userType == 0) {
                helper.setText(R.id.tv_store_name, item.getZorg1_txt());
            }
        }));


        OrgListFragment fragment = this;
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SalesOffice item = (SalesOffice) adapter.getData().get(position);
            // These empty defaults stay if userType is not 0, 1 or 2.
            String orgCode = "";
            String Names = "";
            if (userType == 2) {
                Names = item.getZorg3_txt();
                orgCode = item.getZorg3();
            } else if (userType == 1) {
                Names = item.getZorg2_txt();
                orgCode = item.getZorg2();
            } else if (userType == 0) {
                Names = item.getZorg1_txt();
                orgCode = item.getZorg1();
            }

            // Carries the chosen code and name, the level, ifMine set to true and the logged-in
            // user's key from Global.
            ReportEvent event = new ReportEvent();
            event.setOrgCode(orgCode);
            event.setIfMine(true);
            event.setUserType(userType);
            event.setUser_nick(Names);
            event.setUserBp(Global.getUserBp());
            // It is posted sticky before the next screen starts, so that screen can still receive
            // it after it subscribes.
            EventBus.getDefault().postSticky(event);

            fragment.startActivity(VisitReportAnalysisFragment.class);
        });

        mAdapter.setNewData(mOrgEvent.getSalesOffices());
    }

    /**
     * Carrier for the organization list and the level it belongs to.
     */
    public static class OrgEvent {
        List<SalesOffice> salesOffices;
        int userType;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public List<SalesOffice> getSalesOffices() {
            return salesOffices;
        }

        public void setSalesOffices(List<SalesOffice> salesOffices) {
            this.salesOffices = salesOffices;
        }
    }
}
