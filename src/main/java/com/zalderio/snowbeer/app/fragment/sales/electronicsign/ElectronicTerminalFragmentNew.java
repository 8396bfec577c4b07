/*
 * Builds a two-tab pager for electronic signing. It reads every terminal from the local database,
 * collects their partner codes, and hands the same argument bundle to both tab fragments. Tab
 * titles come from a string array resource and are matched to the fragments by order.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 电子签章终端分页
 */
public class ElectronicTerminalFragmentNew extends BaseTabFragment {


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_electronic_signature2);
        initView();
    }

    private void initView() {
        // Titles are paired with mFragments by index, so the array's order must match Tab1 then
        // Tab2.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_electronic));
        mFragments = Lists.newArrayList();
        List<String> terminalCodes = new ArrayList<>();
        List<TerminalEntity> lists = TerminalHelper.getInstance().loadAll();
        for (TerminalEntity entity : lists) {
            terminalCodes.add(entity.getPartner());
        }
        ElectronicTerminalTab1 electronicTerminalTab1 = new ElectronicTerminalTab1();
        ElectronicTerminalTab2 electronicTerminalTab2 = new ElectronicTerminalTab2();
        Bundle bundle = new Bundle();
        // One Bundle instance is set on both tabs, so each receives the same terminalCodes list;
        // the raw cast holds because terminalCodes is created as an ArrayList.
        bundle.putStringArrayList("terminalCodes",(ArrayList)terminalCodes);
        electronicTerminalTab1.setArguments(bundle);
        electronicTerminalTab2.setArguments(bundle);
        mFragments.add(electronicTerminalTab1);
        mFragments.add(electronicTerminalTab2);

        // Child fragment manager is used because the tabs are nested inside this fragment.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
