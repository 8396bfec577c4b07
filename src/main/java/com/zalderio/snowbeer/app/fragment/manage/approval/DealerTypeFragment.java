/*
 * Shows a two-tab detail screen for a dealer application. It takes the dealer entity from the
 * hosting activity's intent, then puts a fixed title and the dealer's name into a custom toolbar
 * header. It binds an apply-info tab and a dealer-info tab to the pager. Data must be loaded
 * before the view is built, because the header reads the entity.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.britevel.cre.frame.utils.Lists;

public class DealerTypeFragment extends BaseTabFragment {

    private DealerAndSupplierEntity  entity;
    private String mTypeDetail = "";

    public static DealerTypeFragment newInstance() {
        Bundle args = new Bundle();
        DealerTypeFragment fragment = new DealerTypeFragment();
        fragment.setArguments(args);

        return fragment;
    }




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitle("详情");
        // Must run before initView, which dereferences entity; the intent has to carry a KEY_PARAM
        // bundle holding KEY_INFO, or the later calls fail with a NullPointerException.
        initdata();
        initView();
    }


    private void initdata(){
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTypeDetail = bundle.getString("TYPE_DETAIL");
        entity = bundle.getParcelable("KEY_INFO");
    }

    private void initView() {
        mFragments = Lists.newArrayList();
        String typeDes = "经销商"+"-新增申请";
        // The inflated two-line header replaces the plain centre title; the upper line gets the
        // fixed type text and the lower line gets the bracketed dealer name.
        LinearLayout layoutTile = (LinearLayout) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_title_layout, null);
        TextView tvTitle = (TextView) layoutTile.findViewById(R.id.tvTitle);
        TextView tvSubTitle = (TextView) layoutTile.findViewById(R.id.tvSubTitle);
        addCenterMenu(layoutTile);
        tvTitle.setText(typeDes);

        String nameorg1 = entity.getName();
        // Names longer than 20 characters are cut, so a 25-character name shows its first 20
        // characters followed by "..."; empty names pass through unchanged.
        if(!TextUtils.isEmpty(nameorg1) && nameorg1.length() > 20){
            nameorg1 = nameorg1.substring(0, 20) + "...";
        }
        tvSubTitle.setText("【" + nameorg1 + "】");

        // Titles and fragments are added in matching order, so index 0 pairs with the apply-info
        // tab and index 1 with the dealer-info tab.
        mTitles.add("申请信息");
        mTitles.add("经销商信息");


        mFragments.add(DealerApplyNewsFragment.newInstance());
        mFragments.add(DealerDetailFragment.newInstance());


        mViewPager.setPagingEnabled(true);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // The offscreen limit equals the tab count, so both child pages stay alive while the user
        // swipes between them.
        mViewPager.setOffscreenPageLimit(mTitles.size());
    }
}
