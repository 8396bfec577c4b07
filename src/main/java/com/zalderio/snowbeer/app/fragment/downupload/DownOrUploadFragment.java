/*
 * Hosts a three-tab screen that swaps a download page, a data-upload page and a picture-upload
 * page into one frame. onCreateView binds the views. onViewCreated then builds tabs from a string
 * array, creates each child fragment once, shows the download page first and routes tab selections
 * through FragmentManagerHelper. It also starts UploadService, and its submit hook hands
 * OfflineUtils.reInsertData to RxUtil.
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseToolbarFragment;
import com.zalderio.snowbeer.app.utils.FragmentManagerHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;
import java.util.List;

/**
 * Describe: 下载上传Fragment
 */
public class DownOrUploadFragment extends BaseToolbarFragment {
    @BindView(R.id.tab)
    protected TabLayout mTabLayout;
    /**
     * Frame with id fl_wap; FragmentManagerHelper is built with this same id and places the child
     * fragments into it.
     */
    @BindView(R.id.fl_wap)
    protected FrameLayout mViewPager;

    protected List<String>  mTitles;
    protected List<Fragment> mFragments;

    private FragmentManagerHelper fragmentManagerHelper;
    private DownLoadFragment downLoadFragment;      //下载页面
    private UpLoadDataFragment upLoadDataFragment;       //上传数据页面
    private UploadPictureFragment uploadPictureFragment; //上传照片页面


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_down_upload, container, false);
        // Binding must happen here, before onViewCreated touches mTabLayout; the binder is kept in
        // the base class's mUnbinder field.
        mUnbinder = ButterKnife.bind(this, view);
        mTitles = Lists.newArrayList();
        mFragments = Lists.newArrayList();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The toolbar title is set only when this page becomes visible to the user.
        if (isVisibleToUser) {
            //设置主标题
            setTitle(R.string.action_down_and_up);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarNavigationIconHidden();

        // The titles come from R.array.array_download_upload, and their order must match the
        // position checks in onTabSelected: 0 is download, 1 is data upload, 2 is picture upload.
        mTabLayout.setTabIndicatorFullWidth(false);
        //获取标题
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_download_upload));
        //设置FragmentManagerHelper
        fragmentManagerHelper = new FragmentManagerHelper(getChildFragmentManager(), R.id.fl_wap);
        //创建标题
        for (String title : mTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        //添加Fragment
        downLoadFragment = new DownLoadFragment();
        // The three children are built once, and the same instances are passed to swithFragment on
        // every tab switch.
        upLoadDataFragment = UpLoadDataFragment.newInstance();
        uploadPictureFragment = UploadPictureFragment.newInstance();
        //默认首页设置
        fragmentManagerHelper.swithFragment(downLoadFragment);

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions outside 0 to 2 match no branch, so the current child stays in place.
                if (tab.getPosition() == 0) {
                    fragmentManagerHelper.swithFragment(downLoadFragment);
                } else if (tab.getPosition() == 1) {
                    fragmentManagerHelper.swithFragment(upLoadDataFragment);
                } else if (tab.getPosition() == 2) {
                    fragmentManagerHelper.swithFragment(uploadPictureFragment);
                }
            }

            // Unselect and reselect need no action, because switching is driven only by
            // onTabSelected.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Any exception thrown while starting UploadService is caught, so the tab setup above is
        // not undone.
        try {
            getContext().startService(new Intent(getActivity(), UploadService.class));
        } catch (Exception e) {

        }
    }

    @Override
    protected void submit() {
        // Overrides the base class's submit hook: OfflineUtils.reInsertData runs inside an
        // Observable given to RxUtil.newThreadSubscribe, and the empty string emitted afterwards
        // only signals that it finished.
        RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {
            OfflineUtils.reInsertData();
            emitter.onNext("");
        }));
    }
}
