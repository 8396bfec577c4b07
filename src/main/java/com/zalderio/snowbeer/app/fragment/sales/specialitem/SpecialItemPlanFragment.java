/*
 * Sets up a screen with a transparent status bar and two child fragments that share one container,
 * shown one at a time. The tv_fx and tv_zd tabs swap the underline drawables and switch the shown
 * child. tv_zgd opens a drop-down list whose chosen position becomes sortType and is posted again
 * as a sticky event. The first post happens in initView before any child exists, so
 * AnalyseFragment can read the position when it registers. mFragment tracks the child currently
 * shown, and switchFragment depends on it.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts two tabs, AnalyseFragment at index 0 and TerminalFragment at index 1. It also hosts a
 * picker whose chosen position is posted as the sticky SPECIALLTEM_PLAN event.
 */
public class SpecialItemPlanFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zd)
    TextView tv_zd;
    @BindView(R.id.tv_fx)
    TextView tv_fx;
    @BindView(R.id.tv_zgd)
    TextView tv_zgd;
    @BindView(R.id.main_fragment)
    FrameLayout main_fragment;

    private Fragment mFragment;
    List<Fragment> mFragments;
    /**
     * Index into mFragments of the child added first. It is never changed here, so the first child
     * shown is always AnalyseFragment.
     */
    private int mSelectPage = 0;
    /**
     * Position last chosen in the tv_zgd list, or 0 before any choice.
     */
    private int sortType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.special_item_plan_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // The layout extends under the status bar, which is then made transparent. This changes
        // the host activity's window, not just this fragment.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        initView();

    }

    private void initView() {
        // Posting the sticky event with sortType 0 before the children are created lets
        // AnalyseFragment receive it on registration and show its native panel.
        EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.SPECIALLTEM_PLAN, sortType));

        mFragments = Lists.newArrayList();
        AnalyseFragment fragment1 = new AnalyseFragment();
        TerminalFragment fragment2 = new TerminalFragment();

        mFragments.add(fragment1);
        mFragments.add(fragment2);

        FragmentManager mFragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Children that the fragment manager restored into main_fragment are removed first, so a
        // recreated screen does not show a restored copy under the new one.
        for (Fragment restored : mFragmentManager.getFragments()) {
            if (restored != null && restored.getId() == R.id.main_fragment) {
                transaction.remove(restored);
            }
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the risk of losing it if that state is restored.
        transaction.add(R.id.main_fragment, mFragments.get(mSelectPage)).commitAllowingStateLoss();
        mFragment = mFragments.get(mSelectPage);
        mFragment.setUserVisibleHint(true);
    }


    @OnClick({R.id.iv_back, R.id.tv_zgd, R.id.tv_fx, R.id.tv_zd})
    public void OnClick(View v) {
        ArrayList<String> listType = new ArrayList<>();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zgd:
                listType.add(getString(R.string.zgd));
                // The second entry exists only when isShowBigStore is true, so position 1 can only
                // be picked then.
                if (Global.isShowBigStore()) {
                    listType.add(getString(R.string.big_store_management));
                }
                dialogChooseRight(tv_zgd, listType);
                break;
            case R.id.tv_fx:
                tv_fx.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getBaseActivity().getDrawable(R.drawable.bottom_white_line5));
                tv_zd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getBaseActivity().getDrawable(R.drawable.bottom_white_line6));
                switchFragment(mFragments.get(0));
                break;
            case R.id.tv_zd:
                tv_fx.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getBaseActivity().getDrawable(R.drawable.bottom_white_line6));
                tv_zd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getBaseActivity().getDrawable(R.drawable.bottom_white_line5));
                switchFragment(mFragments.get(1));
                break;
        }
    }

    private void dialogChooseRight(TextView tv_zgd, ArrayList<String> listType) {
        WindowManager wm = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        PopwindowHolder mPopwindowHolder = new PopwindowHolder(getActivity(), sortType, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tv_zgd.setText("" + listType.get(position));
                // The position, not the text, is posted. Picking the second entry gives sortType
                // 1, which AnalyseFragment treats as a switch to its web view.
                sortType = position;
                EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.SPECIALLTEM_PLAN, sortType));
            }
        });
        mPopwindowHolder.showAsDropDown(tv_zgd);
    }

    /**
     * fragment切换
     *
     * @param fragment
     */
    private void switchFragment(Fragment fragment) {

        // Tapping the tab that is already shown does nothing.
        if (mFragment != fragment) {
            // The first switch to a child adds it. Later switches only hide and show, and leave
            // the visibility hints as they were.
            if (!fragment.isAdded()) { // 先判断是否被add过
                getChildFragmentManager().beginTransaction().hide(mFragment).add(R.id.main_fragment, fragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
                fragment.setUserVisibleHint(true);
                mFragment.setUserVisibleHint(false);
            } else {
                getChildFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
            }
            mFragment = fragment;
        }
    }
}
