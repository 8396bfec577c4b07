/*
 * Fills the tab pager inherited from BaseTabFragment with two child pages, one for uploading data
 * and one for uploading pictures, titled from a string array resource.
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

/**
 * Des: 上传页面（上传数据和图片）
 */
public class UploadStatusFragment extends BaseTabFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView(){
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_upload_status));
        mFragments = Lists.newArrayList();
        mFragments.add(UpLoadDataFragment.newInstance());
        mFragments.add(UploadPictureFragment.newInstance());
        // The pages are nested inside this fragment, so the adapter is built on the child fragment
        // manager rather than the activity's.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        // Must run after setAdapter, because setupWithViewPager builds the tabs from the adapter
        // the pager already holds.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
