/*
 * Hosts a terminal's peak screens, either as three swipeable tabs (reached, plan, property) or as
 * a single reached-only child, chosen by a flag in the launching intent's "KEY_PARAM" bundle. The
 * terminal entity and edit flag come from that bundle and are passed to each child through one
 * shared bundle. SimpleEvents received through EventBus toggle ViewPager paging, the toolbar
 * submit item and cross-tab view states. Tab touch listeners stop tab switching while a child
 * reports editing. The submit item routes to whichever child is editing, checking property first,
 * then reached, then plan.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;

import org.greenrobot.eventbus.Subscribe;

/**
 * 终端高峰：已达数量、高峰计划、新特渠 三个tab
 */
public class TerminalHighAllFragment extends BaseTabFragment {

    private TerminalHighPointReachedFragment tabHighPointReachedFragment;
    private TerminalHighPointPlanFragment tabHighPointPlanFragment;
    private TerminalHighPointPropertyFragment tabHighPointPropertyFragment;

    private TerminalModel mModel;
    private TerminalEntity mTerminalEntity;

    /**
     * Overwritten from "KEY_KEY" in the intent bundle, which also defaults to true when absent.
     * Only the three-tab path forwards it to the children.
     */
    boolean isEdit = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TerminalModel(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // With no parcel under "KEY_PARAM", or with no terminal inside it, setup stops: no title
        // is set and no child fragments are created.
        if (bundle == null) {
            return;
        }
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        boolean VISIT = bundle.getBoolean("VISIT", false);
        isEdit = bundle.getBoolean("KEY_KEY", true);
        if (mTerminalEntity == null) {
            return ;
        }
        if (VISIT) {
            // When opened from a visit, the parceled terminal is replaced by the stored record
            // looked up by its partner id.
            mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
        }
        setTitle(mTerminalEntity.getNameorg1());
        // getBoolean defaults to false, so the three-tab layout is the default.
        if(bundle.getBoolean("key_is_only_view_high_point_reached")){//true:只显示高峰落地fragment
            initHighPointReachedView();//已达数量和高峰设置界面
        } else {
            initView();//已达数量和高峰设置界面
        }
    }

    /**
     * 已达数量和高峰设置界面
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1());
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        bundle.putBoolean("KEY_KEY", isEdit);
        // All three children are built from the same bundle instance.
        tabHighPointReachedFragment = TerminalHighPointReachedFragment.newInstance(bundle);
        tabHighPointPlanFragment = TerminalHighPointPlanFragment.newInstance(bundle);
        tabHighPointPropertyFragment = TerminalHighPointPropertyFragment.newInstance(bundle);

        mFragments.add(tabHighPointReachedFragment);
        mFragments.add(tabHighPointPlanFragment);
        mFragments.add(tabHighPointPropertyFragment);

        mTitles.add(getString(R.string.txt_tab_high_point_reached));
        mTitles.add(getString(R.string.txt_tab_high_point_plan));
        mTitles.add(getString(R.string.txt_tab_high_point_property));

        mViewPager.setPagingEnabled(true);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // An offscreen limit equal to the tab count (3) keeps every child alive, so the editing
        // checks and event calls below can reach off-screen tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        //tab触摸滑动事件
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        for (int j = 0; j < tabStrip.getChildCount(); j++) {
            // The tag stores the tab index. Index 1 is the plan tab, matching the order in which
            // the tabs were added above.
            tabStrip.getChildAt(j).setTag(j);
            tabStrip.getChildAt(j).setOnTouchListener((v, event) -> {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Returning true consumes ACTION_DOWN, so the tab never gets the touch and the
                    // selection stays put. For example, touching tab 1 while property editing
                    // shows a toast and returns true. All other actions return false and pass
                    // through.
                    return isHighInEdit(((int) v.getTag() == 1));
                } else {
                    return false;
                }
            });
        }
    }

    /**
     * 高峰落地
     */
    private void initHighPointReachedView() {
        // Replaces the tab content with a plain frame so the single child shows without tabs. This
        // bundle carries no "KEY_KEY".
        mLLContent.removeAllViews();
        mLLContent.addView(View.inflate(getContext(), R.layout.fragment_frame_layout, null));
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1());
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        bundle.putBoolean("key_is_only_view_high_point_reached", true);
        //已达数量和高峰设置界面
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, TerminalHighPointReachedFragment.newInstance(bundle)).commit();
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent e) {
        if (e != null) {
            if (e.type == SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS) {
                // After a property change application succeeds, property editing is switched off
                // and reached items are hidden. The return skips the paging logic below.
                tabHighPointPropertyFragment.disableEdit();
                tabHighPointReachedFragment.showReachedItemViewByProperty(false);

                return;
            }

            if (e.type == SimpleEventType.HIGH_PLAN_EDIT_MODEL ||
            e.type == SimpleEventType.HIGH_REACHED_EDIT_MODEL ||
                    e.type == SimpleEventType.HIGH_PROPERTY_EDIT_MODEL_ING) {
                // For these three types, objectEvent must hold a Boolean. True means the sender
                // allows swiping.
                boolean isEnableSlide = (boolean) e.objectEvent;
                mViewPager.setPagingEnabled(isEnableSlide);
                //菜单项 显示控制：当前页面 不能左右滑动时，显示提交按钮，反之，不显示
                showTitleSubmitView(!isEnableSlide);
                //若存在 可编辑的新特渠，强制不能左右滑动、强制显示提交按钮
                if (tabHighPointPropertyFragment.isPropertyEditing()) {
                    mViewPager.setPagingEnabled(false);
                    showTitleSubmitView(true);
                }
            }

            // HIGH_PROPERTY_EDIT_MODEL_ING also passes through the paging block above before reaching this branch.
            if (e.type == SimpleEventType.HIGH_REACHED_EDIT_MODEL_EXIT && tabHighPointPropertyFragment.isPropertyEditing()) {
                // Leaving reached edit mode while property editing is active also switches
                // property editing off.
                tabHighPointPropertyFragment.disableEdit();
            } else if (e.type == SimpleEventType.HIGH_PROPERTY_EDIT_MODEL_ING && tabHighPointPropertyFragment.isPropertyEditing()) {
                tabHighPointReachedFragment.showReachedItemViewByProperty(true);
            } else if (e.type == SimpleEventType.HIGH_PROPERTY_EDIT_MODEL_EXIT) {
                tabHighPointReachedFragment.showReachedItemViewByProperty(false);
            }
        }
    }

    // 高峰落地可编辑、高峰计划可编辑 时，禁止点击 其他tab
    private boolean isHighInEdit(boolean isPlanTab) {
        /**
         * 此处应根据是否编辑 新特渠状态进行判断
         * 若新特渠处于可编辑状态：
         * 点击 高峰计划页，则提示并拦截
         * 点击其它页，不提示
         */
        if (tabHighPointPropertyFragment.isPropertyEditing()) {
            // Property editing is checked first. While it is on, only the plan tab is blocked, and
            // the other tabs stay reachable with no toast.
            if (isPlanTab) {
                SnowToast.showError(getString(R.string.txt_high_plan_editing_tips));
                return true;
            } else {
                return false;
            }
        }
        // Otherwise, while reached or plan editing is active, any touched tab is blocked,
        // including the one already shown.
        if (tabHighPointReachedFragment.isReachedEditing() || tabHighPointPlanFragment.isPlanEditing()) {
            SnowToast.showError(getString(R.string.txt_high_plan_editing_tips));
            return true;
        }
        return false;
    }

    private void showTitleSubmitView(boolean isShow) {
        if (mToolbar != null) {
            // The submit item uses id 0 and is added only once. Later calls just toggle its
            // visibility and reinstall the click listener.
            if (mToolbar.getMenu().findItem(0) == null) {
                mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            mToolbar.getMenu().findItem(0).setVisible(isShow);
            mToolbar.setOnMenuItemClickListener(item -> {
                //执行 新特渠 提交
                if (tabHighPointPropertyFragment.isPropertyEditing()) {
                    // The property submit also takes the current value from the reached tab.
                    tabHighPointPropertyFragment.submitToServer(tabHighPointReachedFragment.getReachedValue());
                    return true;
                }
                //执行 已达数量 提交
                if (tabHighPointReachedFragment.isReachedEditing()) {
                    tabHighPointReachedFragment.submitToServer();
                    return true;
                }
                //执行 高峰计划 提交
                if (tabHighPointPlanFragment.isPlanEditing()) {
                    tabHighPointPlanFragment.submitToServer();
                    return true;
                }

                // When no child is editing, the click is still consumed and nothing is submitted.
                return true;
            });
        }
    }
}
