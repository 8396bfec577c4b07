/*
 * Provides an abstract base for the app's fragments that ties each one to its host BaseActivity,
 * the toolbar and EventBus over the fragment lifecycle. onAttach and onDetach register and remove
 * fragments that implement FragmentBackHelper with the host. onCreate and onDestroy register and
 * unregister with EventBus, and onDestroyView cancels pending network requests and the model.
 * onViewCreated finds the toolbar in the fragment's own view or else in the activity, wires back
 * navigation, and works with setUserVisibleHint so that loadDatabyLazy runs once both the view
 * exists and the page is visible. mShowHiddenEntities holds the per-field show, required and cache
 * rules that checkNeedInput applies to mHolderMap, and addImageEntity queues photos into
 * mImageEntities and mPhotoUploadEntities.
 */
package com.zalderio.snowbeer.app.common.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewIntoHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.entity.UniqueKeyEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalOrgEntityHelper;
import com.zalderio.snowbeer.app.db.helper.UniqueKeyHelper;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.WorkTaskMarkVoEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.PermissionUtils;
import com.zalderio.snowbeer.app.utils.offline.UniqueKeyUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.jakewharton.rxbinding2.view.RxMenuItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * T is the model type held in mModel. onDestroyView cancels that model and clears it, so a
 * subclass must create a new one whenever its view is built again.
 */
public abstract class BaseFragment<T extends BaseModel> extends Fragment {
    /**
     * Field rules looked up by field name in checkNeedShow, checkNeedInput and checkNeedSave. Each
     * method compares one flag with "1", and when this list is empty all three return false.
     */
    protected List<VisitShowHiddenEntity> mShowHiddenEntities = Lists.newArrayList();
    protected Unbinder mUnbinder;
    /**
     * Title view found next to the toolbar. When it is null, setTitle falls back to the activity
     * title.
     */
    protected TextView mTitleTV;
    /**
     * Stays null when neither the fragment's view nor the activity contains R.id.toolbar. Every
     * toolbar helper below then does nothing.
     */
    @Nullable
    protected Toolbar mToolbar;
    /**
     * Looked up the same way as the toolbar: first in the fragment's view, then in the activity.
     */
    @Nullable
    protected AppBarLayout mAppBarLayout;
    /**
     * Cache filled by getBaseActivity and cleared in onDetach, so the next lookup after
     * reattaching reads the new host.
     */
    protected BaseActivity baseActivity;
    /**
     * Cancelled and set to null in onDestroyView.
     */
    public T mModel;
    /**
     * Set by startLocation and stopped in onDestroy.
     */
    protected LocationHelper mLocationHelper;
    protected boolean isFirstLocation = true;

    /**
     * Set and cleared by setUserVisibleHint. lazyLoad clears it again after loading.
     */
    private boolean isUIVisible;//UI是否可见
    /**
     * Set in onViewCreated and cleared by lazyLoad after loading. Together with isUIVisible it
     * decides when loadDatabyLazy runs.
     */
    private boolean isViewCreated;//view是否构建
    /**
     * Created on first use by getRxPermission and reused after that.
     */
    protected RxPermissions mRxPermissions;
    protected RecyclerView.RecycledViewPool mPool;
    /**
     * Filled by addViewHolder, which skips null holders.
     */
    protected List<BaseHolder> mHolders = Lists.newArrayList();

    /**
     * Keyed by field name. checkNeedInput() walks this map and uses each key to look up the
     * field's required flag.
     */
    protected Map<String, BaseHolder> mHolderMap = Maps.newHashMap();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment that handles back presses itself is registered with the host here, and
        // onDetach removes it again.
        if (this instanceof FragmentBackHelper) {
            getBaseActivity().setFragmentBackHelper((FragmentBackHelper) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. The fragment therefore receives events from
        // creation until destruction, even while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus接收数据的时候必须带有 onEvent注解，否则报错
     *
     * @param obj
     */
    @Subscribe
    public void onEvent(byte obj) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this instanceof FragmentBackHelper) {
            getBaseActivity().removeFragmentBackHelper((FragmentBackHelper) this);
        }
        // Clearing the cache means a later getBaseActivity looks up the current host again instead
        // of returning the old activity.
        baseActivity = null;
    }

    /**
     * Replaces whatever is in the toolbar's right-hand container with this one view and makes the
     * container visible. The toolbar layout must contain MenuRight, and the call does nothing when
     * no toolbar was found.
     */
    public void addCustomMenu(View menuView) {
        if (mToolbar != null) {
            LinearLayout menuLayout = (LinearLayout) mToolbar.findViewById(R.id.MenuRight);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.removeAllViews();
            menuLayout.addView(menuView);
        }

    }

    /**
     * Unlike addCustomMenu, this appends without clearing. Repeated calls stack views side by
     * side, each one wrap-content wide and as tall as the container.
     */
    public void addLeftMenu(View menuView) {
        if (mToolbar != null) {
            LinearLayout menuLayout = (LinearLayout) mToolbar.findViewById(R.id.menuView_left);
            menuLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            menuLayout.addView(menuView, layoutParams);
        }

    }

    /**
     * Replaces the centre container's content but leaves its visibility as the layout defines it.
     */
    public void addCenterMenu(View menuView) {
        if (mToolbar != null) {
            LinearLayout menuLayout = (LinearLayout) mToolbar.findViewById(R.id.menuView_Center);
            menuLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            menuLayout.addView(menuView, layoutParams);
        }

    }

    protected void startLocation() {
        // Runs only while the fragment is attached, because the helper is built from the host
        // activity. onDestroy stops whichever helper was created last.
        if (isAdded()) {
            mLocationHelper = new LocationHelper(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 rebuilds the location helper. Every other result is left to
        // subclasses that override this method.
        if (requestCode == 2) {
            startLocation();

        }
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The fragment's own layout is searched first, so a fragment with its own toolbar takes
        // precedence over the activity's toolbar.
        mToolbar = view.findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mTitleTV = view.findViewById(R.id.toolbarTitleTV);
            // Back navigation hides the soft keyboard first. A FragmentBackHelper fragment then
            // goes through the host's onBackPressed, while any other fragment closes the whole
            // host activity through finish().
            mToolbar.setNavigationOnClickListener(v -> {
                if (getBaseActivity() != null) {
                    KeyboardUtils.hideSoftInput(getBaseActivity());
                    if (this instanceof FragmentBackHelper) {
                        getBaseActivity().onBackPressed();
                    } else {
                        finish();
                    }
                }

            });
        } else {
            // Fallback for fragments without their own toolbar. Both the toolbar and the title
            // view come from the activity, and the same navigation handling is attached.
            mToolbar = getActivity().findViewById(R.id.toolbar);
            mTitleTV = getActivity().findViewById(R.id.toolbarTitleTV);
            if (mToolbar != null) {
                mToolbar.setNavigationOnClickListener(v -> {
                    if (getBaseActivity() != null) {
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                        if (this instanceof FragmentBackHelper) {
                            getBaseActivity().onBackPressed();
                        } else {
                            finish();
                        }
                    }

                });
            }
        }
        // The app bar is resolved with the same fragment-first, then-activity order.
        mAppBarLayout = view.findViewById(R.id.appbar);
        if (mAppBarLayout == null) {
            mAppBarLayout = getActivity().findViewById(R.id.appbar);
        }

        // A title passed in the launching intent's EXTRA_TITLE is applied automatically. This only
        // has an effect when a toolbar was found, because setTitle requires one.
        if (getActivity().getIntent().hasExtra(Intent.EXTRA_TITLE)) {
            setTitle(getActivity().getIntent().getStringExtra(Intent.EXTRA_TITLE));
        }

        // The flag must be set before lazyLoad runs. If the visibility hint already arrived before
        // the view existed, the data loads right here.
        isViewCreated = true;
        lazyLoad();
        // The superclass call comes after the toolbar setup and the lazy load.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Loads only when both flags are true. If the hint is set to true before the view exists, the
     * load happens in onViewCreated; if it comes afterwards, it happens in setUserVisibleHint.
     * Both flags are then cleared, so a later visible hint alone does not load again until a new
     * view is created. A fragment whose hint is never set to true never reaches loadDatabyLazy.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadDatabyLazy();
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * Empty hook for subclasses. It is called from lazyLoad at most once per created view.
     */
    public void loadDatabyLazy() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            // Hiding the page clears the flag, so a view created while hidden waits for the next
            // visible hint before loading.
            isUIVisible = false;
        }
        if ((isVisibleToUser || !isResumed()) && isVisibleToUser) {
            isResumed();
        }
    }

    /**
     * Sets the title only when a toolbar exists. It prefers the toolbar's own title view and
     * otherwise uses the host activity's title.
     */
    public void setTitle(@StringRes int resId) {
        if (mToolbar != null) {
            if (mTitleTV != null) {
                mTitleTV.setText(resId);
            } else {
                getBaseActivity().setTitle(resId);
            }

        }
    }

    /**
     * String form of setTitle, following the same toolbar and title-view rules.
     */
    public void setTitle(String resId) {
        if (mToolbar != null) {
            if (mTitleTV != null) {
                mTitleTV.setText(resId);
            } else {
                getBaseActivity().setTitle(resId);
            }

        }
    }

    protected View addemptyView(@DrawableRes int resid, @StringRes int stringid) {
        // Inflated with the application context and no parent, so layout attributes on the
        // layout's root are not applied at this point. The drawable is set as the image's
        // background, not as its source.
        View view = LayoutInflater.from(AppApplication.mContext).inflate(R.layout.empty_view_layout, null);
        view.findViewById(R.id.ll_empty);
        ImageView iv_nomsg = (ImageView) view.findViewById(R.id.iv_no_msg);
        TextView tv_error = (TextView) view.findViewById(R.id.tv_error);
        iv_nomsg.setBackgroundResource(resid);
        tv_error.setText(stringid);
        return view;
    }

    /**
     * Empty view with the blank picture and the no-message text. The sibling methods differ only
     * in picture and text (network picture with no_intent, message picture with
     * no_msg_notification) and in how headers and footers are shown. A null adapter is ignored.
     */
    protected void setEmptyNomsg(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_blank, R.string.no_msg));

        }
    }

    protected void setEmptyNoIntent(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_net, R.string.no_intent));

        }
    }

    protected void setEmptyNoNotification(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_message, R.string.no_msg_notification));

        }
    }

    /**
     * The Head variants call setHeaderAndEmpty(true) so that the adapter's header view stays shown
     * together with the empty view.
     */
    protected void setEmptyNomsgHead(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderAndEmpty(true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_blank, R.string.no_msg));

        }
    }

    protected void setEmptyNoIntentHead(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderAndEmpty(true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_net, R.string.no_intent));

        }
    }

    protected void setEmptyNoNotificationHead(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderAndEmpty(true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_message, R.string.no_msg_notification));

        }
    }

    /**
     * The Footer variants pass false for the header and true for the footer to
     * setHeaderFooterEmpty, so only the footer stays shown together with the empty view.
     */
    protected void setEmptyNomsgFooter(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderFooterEmpty(false, true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_blank, R.string.no_msg));

        }
    }

    protected void setEmptyNoIntentFooter(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {

            mAdapter.setHeaderFooterEmpty(false, true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_net, R.string.no_intent));

        }
    }

    protected void setEmptyNoNotificationFooter(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderFooterEmpty(false, true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_message, R.string.no_msg_notification));

        }
    }

    /**
     * The HeadFooter variants pass true for both, keeping the header and the footer around the
     * empty view.
     */
    protected void setEmptyNomsgHeadFooter(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderFooterEmpty(true, true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_blank, R.string.no_msg));

        }
    }

    protected void setEmptyNoIntentHeadFooter(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderFooterEmpty(true, true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_net, R.string.no_intent));

        }
    }

    protected void setEmptyNoNotificationHeadFooter(BaseQuickAdapter mAdapter) {
        if (mAdapter != null) {
            mAdapter.setHeaderFooterEmpty(true, true);
            mAdapter.setEmptyView(addemptyView(R.mipmap.pic_message, R.string.no_msg_notification));

        }
    }

    /**
     * 宿主为BaseActivity时返回baseActivity, 否则返回null
     *
     * @return
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            // The first call that finds a BaseActivity host stores it in baseActivity. Later calls
            // return the stored instance until onDetach clears it.
            return baseActivity == null ? baseActivity = (BaseActivity) getActivity() : baseActivity;
        }
        return null;
    }

    /**
     * Closes the whole host activity, not just this fragment. It does nothing when the fragment is
     * not attached.
     */
    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Each startActivity overload passes the host BaseActivity and its extras unchanged to the
     * matching FragmentParentActivity.startActivity overload. clz is the class to open there.
     */
    public void startActivity(Class clz) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz);
    }

    public void startActivity(Class clz, int value) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, value);
    }

    public void startActivity(Class clz, String value) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, value);
    }

    public void startActivity(Class clz, String value, Parcelable parcelable) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, value, parcelable);
    }

    public void startActivity(Class clz, Parcelable parcelable) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, parcelable);
    }

    public void startActivity(Class clz, Serializable serializable) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, serializable);
    }

    public void startActivity(Class clz, Parcelable parcelable, Parcelable parcelable1) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, parcelable, parcelable1);
    }

    public void startActivity(Class clz, Parcelable parcelable, String title) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, parcelable, title);
    }

    public void startActivity(Class clz, Parcelable parcelable, boolean isback) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, parcelable, isback);
    }

    public void startActivity(Class clz, Parcelable parcelable, ArrayList<? extends Parcelable> parcelables) {
        FragmentParentActivity.startActivity(getBaseActivity(), clz, parcelable, parcelables);
    }

    /**
     * The startActivityForResult overloads delegate the same way, to
     * FragmentParentActivity.startActivityForResult, with the host as the first argument.
     */
    public void startActivityForResult(Class clz) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz);
    }

    public void startActivityForResult(Class clz, boolean only) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, only);
    }

    public void startActivityForResult(Class clz, Parcelable parcelable) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, parcelable);
    }

    public void startActivityForResult(Class clz, Parcelable parcelable, Parcelable parcelable1) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, parcelable, parcelable1);
    }

    public void startActivityForResult(Class clz, Parcelable parcelable, ArrayList arrayList) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, parcelable, arrayList);
    }

    public void startActivityForResult(Class clz, int value) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, value);
    }

    public void startActivityForResult(Class clz, String value) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, value);
    }

    public void startActivityForResult(Class clz, String appuser, String type) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, appuser, type);
    }

    public void startActivityForResult(Class clz, ArrayList value) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, value);
    }

    public void startActivityForResult(Class clz, String visitid, ArrayList data) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, data);
    }

    /**
     * These two long overloads forward their arguments in order. The second one adds finshsale
     * between needUnVisited and parcelable.
     */
    public void startActivityForResult(Class clz, int type, ArrayList<String> poslist, String terminalid, boolean needUnVisited, Parcelable parcelable) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, type, poslist, terminalid, needUnVisited, parcelable);
    }
    public void startActivityForResult(Class clz, int type, ArrayList<String> poslist, String terminalid, boolean needUnVisited,boolean finshsale, Parcelable parcelable) {
        FragmentParentActivity.startActivityForResult(getBaseActivity(), clz, type, poslist, terminalid, needUnVisited,finshsale, parcelable);
    }


    /**
     * Sets the alpha of the whole host window, from 0 (transparent) to 1 (opaque). The value stays
     * in effect until this method is called again, for example with 1f. The host must be a
     * BaseActivity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    protected void setToolbarNavigationIconHidden() {
        if (mToolbar != null) {
            // Removing the listener as well as the icon stops the back handling wired in
            // onViewCreated from firing.
            mToolbar.setNavigationIcon(null);
            mToolbar.setNavigationOnClickListener(null);
        }

    }

    protected <T extends View> T getView(View view, @IdRes int resId) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller. A missing id throws with the id in hex; for example, 2131230900 is
        // reported as "view 0x7f0800b4 doesn't exist".
        T t = (T) view.findViewById(resId);
        if (t == null) {
            throw new IllegalArgumentException("view 0x"
                    + Integer.toHexString(resId) + " doesn't exist");
        }
        return t;
    }

    protected <T extends View> T findViewById(@NonNull View view, @IdRes int resId) {
        T t = null;
        // A null view gives the same IllegalArgumentException as a missing id, instead of a
        // NullPointerException.
        if (view != null) {
            t = (T) view.findViewById(resId);
        }
        if (t == null) {
            throw new IllegalArgumentException("view 0x"
                    + Integer.toHexString(resId) + " doesn't exist");
        }
        return t;
    }

    protected <T extends View> T findViewById(@IdRes int resId) {
        T t = null;
        // Searches the fragment's root view. Before onCreateView has returned, or after the view
        // is destroyed, getView() is null and this method throws.
        if (getView() != null) {
            t = (T) getView().findViewById(resId);
        }
        if (t == null) {
            throw new IllegalArgumentException("view 0x"
                    + Integer.toHexString(resId) + " doesn't exist");
        }
        return t;
    }

    protected <T extends View> T getView(@NonNull Activity view, @IdRes int resId) {
        // The only lookup here that returns null for a missing id instead of throwing. It searches
        // the activity's whole window.
        T t = (T) view.findViewById(resId);
        if (t == null) return null;
        return t;
    }

    public void setPool(RecyclerView.RecycledViewPool pool) {
        mPool = pool;
    }

    //下拉选择数据

    protected List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String table) {
        // Returns a new list that keeps only the rows of the given table with a non-empty I_if
        // value. The list is empty when the query yields no rows.
        List<BaseDataEntity.BaseDataContentEntity> coopList = BaseDataBeanHelper.getInstance().query(table);
        List<BaseDataEntity.BaseDataContentEntity> coopListNew = Lists.newArrayList();
        if (Lists.isNotEmpty(coopList)) {
            for (BaseDataEntity.BaseDataContentEntity contentEntity : coopList) {
                if (!TextUtils.isEmpty(contentEntity.getI_if())) {
                    coopListNew.add(contentEntity);
                }
            }
        }
        return coopListNew;
    }

    /**
     * 检查是否该填数据
     * @return true 数据未填写
     */
    protected boolean checkNeedInput() {
        // Only fields whose rule marks them as required (obliFlag "1") are checked. The first
        // failing holder shows a toast and stops the loop. HashMap order is not the order of
        // insertion, so which missing field is reported first is not fixed. Holder types other
        // than the five below pass unchecked.
        boolean isNeedInput = false;
        for (Map.Entry<String, BaseHolder> entry : mHolderMap.entrySet()) {
            if (checkNeedInput(entry.getKey())) {
                //这里需要填写
                BaseHolder baseHolder = entry.getValue();
                if (baseHolder instanceof RgViewHolder) {
                    // A selected index of -1 is treated as "nothing chosen".
                    if (((RgViewHolder) baseHolder).getSelectedIndex() == -1) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) baseHolder).getTitle()), false);
                        isNeedInput = true;
                        break;
                    }
                }
                if (baseHolder instanceof InputViewHolder) {
                    if (TextUtils.isEmpty(((InputViewHolder) baseHolder).getInputText())) {
                        SnowToast.showShort(getString(R.string.text_please_input_, ((InputViewHolder) baseHolder).getTitle()), false);
                        isNeedInput = true;
                        break;
                    }
                }
                if (baseHolder instanceof VerticalViewHolder) {
                    if (TextUtils.isEmpty(((VerticalViewHolder) baseHolder).getInputText())) {
                        SnowToast.showShort(getString(R.string.text_please_input_, ((VerticalViewHolder) baseHolder).getTitle()), false);
                        isNeedInput = true;
                        break;
                    }
                }
                // Photo holders pass only when they hold at least one photo.
                if (baseHolder instanceof AddPhotoViewHolder) {
                    if (Lists.isEmpty(((AddPhotoViewHolder) baseHolder).getDatas())) {
                        SnowToast.showShort(getString(R.string.please_take_photo), false);
                        isNeedInput = true;
                        break;
                    }
                }
                if (baseHolder instanceof AddPhotoViewIntoHolder) {
                    if (Lists.isEmpty(((AddPhotoViewIntoHolder) baseHolder).getDatas())) {
                        SnowToast.showShort(getString(R.string.please_take_photo), false);
                        isNeedInput = true;
                        break;
                    }
                }
            }
        }
        return isNeedInput;
    }

    /**
     * 动态添加holder
     */
    public void addViewHolder(BaseHolder holder) {
        if (holder != null) {
            mHolders.add(holder);
        }
    }

    public void createDialogSaveMsg() {
        // Only the exit action is given a callback here, and it closes the host activity through
        // finish(). The two button labels are cancel and exit.
        DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.save_title), getString(R.string.save_context), getString(R.string.text_cancel), getString(R.string.text_exit), v -> {
            this.finish();
        });
    }

    /**
     * Same dialog as above, but the caller supplies the title and the message text.
     */
    public void createDialogSaveMsg(String title,String context) {
        DialogUtils.showVisitDialog(getBaseActivity(), title, context, getString(R.string.text_cancel), getString(R.string.text_exit), v -> {
            this.finish();
        });
    }

    public void createDialogVisit() {
        // Same dialog with a fixed title and the "data not committed" message.
        DialogUtils.showVisitDialog(getBaseActivity(), "温馨提示", getString(R.string.text_data_not_commit_sure), getString(R.string.text_cancel), getString(R.string.text_exit), v -> {
            this.finish();
        });
    }

    public void exit() {
        // Builds a plain dialog from getContext(). Cancel only dismisses it, and confirm finishes
        // the activity.
        DialogUtils.createDialogView(getContext(), getString(R.string.text_data_not_commit_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                R.string.text_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                },
                R.string.text_confirm);
    }

    public void onExit() {
        // The first click listener is empty and the second calls finish(), so only that button
        // closes the host.
        DialogUtils.showConfirmExitBackDialog(getBaseActivity(), R.string.text_confirm_null, getString(R.string.text_data_not_commit_sure), R.string
                        .text_cancel,
                R.string.text_confirm, UIUtils.getColor(R.color.c_2986E6 ), new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    /**
     * 设置输入过滤
     *
     * @param editText
     * @param type     过滤类型
     */

    protected void setInputType(EditText editText, int type) {

        // Each call adds another watcher, so calling this twice on the same field filters every
        // change twice. setText inside onTextChanged triggers the watcher again. The loop ends
        // once the filter returns its input unchanged, because equal text is not set again.
        editText.addTextChangedListener(new TextWatcher() {

            // Holds the most recent filtered text. It lives as long as this watcher.
            String str;

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole current text rather than only the changed range, so the filter
                // always sees the complete field.
                String strs = editText.getText().toString();

                // Only types 1 to 3 filter anything. Any other type keeps the text as typed.
                switch (type) {

                    case 1:

                        str = InputFilterUtils.stringFilter(strs.toString());

                        break;

                    case 2:

                        str = InputFilterUtils.stringFilter1(strs.toString());

                        break;

                    case 3:

                        str = InputFilterUtils.stringFilter2(strs.toString());

                        break;

                    default:

                        str = strs;

                        break;

                }

                if (!strs.equals(str)) {

                    // Moving the cursor to the end keeps it valid after characters were removed.
                    // For example, if filtering turns a 3-character text into 2 characters, the
                    // text is replaced and the cursor is set to 2.
                    editText.setText(str);

                    //设置新的光标所在位置

                    editText.setSelection(str.length());

                }

            }

            @Override

            public void afterTextChanged(Editable editable) {

            }

        });
    }

    /**
     * 设置输入过滤及最大长度
     *
     * @param editText
     * @param type     过滤类型
     */

    public static void setInputType(EditText editText, int type, int maxLength) {
        // setFilters replaces every input filter already on the field with this length filter,
        // which cuts off input beyond maxLength.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        editText.setFilters(filters);
        // Apart from the length limit and the toast below, this watcher behaves the same as the
        // one in the instance setInputType. Being static, it can be used without a fragment.
        editText.addTextChangedListener(new TextWatcher() {

            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String strs = editText.getText().toString();

                switch (type) {

                    case 1:

                        str = InputFilterUtils.stringFilter(strs.toString());

                        break;

                    case 2:

                        str = InputFilterUtils.stringFilter1(strs.toString());

                        break;

                    case 3:

                        str = InputFilterUtils.stringFilter2(strs.toString());

                        break;

                    default:

                        str = strs;

                        break;

                }

                if (!strs.equals(str)) {

                    editText.setText(str);

                    //设置新的光标所在位置

                    editText.setSelection(str.length());

                }

            }

            @Override

            public void afterTextChanged(Editable editable) {
                // The toast appears on every change while the length is at or above the limit. For
                // example, with maxLength 11, typing the 11th character shows it, and so does any
                // later change that leaves 11 characters.
                if (editText.length() >= maxLength) {
                    String limit = String.format(
                            editText.getResources().getString(R.string.input_length_limit), "" + maxLength);
                    SnowToast.showShort(limit, false);
                }
            }

        });
    }

    //下拉选择数据

    protected List<BaseDataEntity.BaseDataContentEntity> getCoopFyList() {
        // Reads the fixed table ZZFLD00005V, keeps rows with a non-empty I_if, and drops rows
        // whose I_if is "04" or "05".
        List<BaseDataEntity.BaseDataContentEntity> coopList = BaseDataBeanHelper.getInstance().query("ZZFLD00005V");
        List<BaseDataEntity.BaseDataContentEntity> coopListNew = Lists.newArrayList();
        if (Lists.isNotEmpty(coopList)) {
            for (BaseDataEntity.BaseDataContentEntity contentEntity : coopList) {
                if (!TextUtils.isEmpty(contentEntity.getI_if())) {
                    if (!TextUtils.equals(contentEntity.getI_if(), "04") && !TextUtils.equals(contentEntity.getI_if(), "05")) {
                        coopListNew.add(contentEntity);
                    }
                }
            }
        }
        return coopListNew;
    }
    //下拉选择数据

    protected List<BaseDataEntity.BaseDataContentEntity> getCoopList(String terminalLine) {
        // Reads the same fixed table and keeps every row that has a non-empty I_if.
        List<BaseDataEntity.BaseDataContentEntity> coopList = BaseDataBeanHelper.getInstance().query("ZZFLD00005V");
        List<BaseDataEntity.BaseDataContentEntity> coopListNew = Lists.newArrayList();
        if (Lists.isNotEmpty(coopList)) {
            for (BaseDataEntity.BaseDataContentEntity contentEntity : coopList) {
                if (!TextUtils.isEmpty(contentEntity.getI_if())) {
                        coopListNew.add(contentEntity);
                }
            }
        }
        return coopListNew;
    }

    /**
     * The loading-dialog helpers do nothing when the host is not a BaseActivity.
     */
    public void dismissLoadingDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissLoadingDialog();
        }
    }

    protected void showLoadingDialog() {
        if (getBaseActivity() != null) {
            // The no-argument form always shows a cancelable dialog.
            getBaseActivity().showLoadingDialog(getBaseActivity(), true);
        }

    }

    protected void showLoadingDialog(boolean cancelable) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoadingDialog(getBaseActivity(), cancelable);
        }

    }

    /**
     * 检查是否该显示
     *
     * @param field
     * @return
     */
    protected boolean checkNeedShow(String field) {
        // Returns true as soon as any entry with a matching field has display flag "1". A matching
        // entry with another flag does not stop the search, so among duplicate entries one "1" is
        // enough. TextUtils.equals treats two nulls as equal, so a null field matches entries
        // whose field is null.
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
                if (TextUtils.equals(field, visitShowHiddenEntity.getField())) {
                    if (visitShowHiddenEntity.getDispFlag().equals("1")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查是否该填数据
     *
     * @param field
     * @return
     */
    protected boolean checkNeedInput(String field) {
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
                if (TextUtils.equals(field, visitShowHiddenEntity.getField())) {
                    // Comparing with TextUtils.equals makes a null required flag count as "not
                    // required".
                    if (TextUtils.equals("1", visitShowHiddenEntity.getObliFlag())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 检查是否该缓存
     *
     * @param field
     * @return
     */
    protected boolean checkNeedSave(String field) {
        // Matches the field the same way as checkNeedShow, but reads the cache flag.
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
                if (TextUtils.equals(field, visitShowHiddenEntity.getField())) {
                    if (visitShowHiddenEntity.getBuffFlag().equals("1")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected String getEtmark(List<WorkTaskMarkVoEntity> workTaskMarkVoEntityList) {
        StringBuilder etmark = new StringBuilder();
        if (Lists.isNotEmpty(workTaskMarkVoEntityList)) {
            // Sorts the caller's list in place using the entities' natural order, then joins their
            // texts with no separator. For example, texts "A" and "B" give "AB", and an empty list
            // gives "".
            Collections.sort(workTaskMarkVoEntityList);
            for (WorkTaskMarkVoEntity workTaskMarkVoEntity : workTaskMarkVoEntityList) {
                etmark.append(workTaskMarkVoEntity.getText());
            }
        }
        return etmark.toString();
    }

    /**
     * 创建照片信息
     *
     * @param imageDataEntity
     */
    protected void addImageEntity(ImageDataEntity imageDataEntity) {
        // A null entity is ignored. Otherwise one local image record and one upload record are
        // appended for the same photo. The unique key comes from the entity's data type, and
        // isCompleted starts at 0.
        if (imageDataEntity == null) {
            return;
        }
        ImageEntity imageEntity = new ImageEntity();
        imageEntity.setUniqueKey(UniqueKeyHelper.getInstance().queryUniqueKey(imageDataEntity.getDataType()));
        imageEntity.setIsCompleted(0);
        imageEntity.setPartner(Global.getAppuser());
        imageEntity.setTerminalId(imageDataEntity.getTerminalId());
        imageEntity.setLocalUrl(imageDataEntity.getUrl());
        imageEntity.setType(imageDataEntity.getImageType());
        imageEntity.setPhotoId(imageDataEntity.getPhotoId());
        imageEntity.setDesc(imageDataEntity.getDesc());
        imageEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        mImageEntities.add(imageEntity);

        PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
        photoUploadEntity.appuser = Global.getAppuser();
        photoUploadEntity.ptype = imageDataEntity.getImageType();
        photoUploadEntity.photoid = imageDataEntity.getPhotoId();
        photoUploadEntity.custid = imageDataEntity.getTerminalId();
        photoUploadEntity.detail = imageDataEntity.getAddress();
        photoUploadEntity.name_org1 = imageDataEntity.getDesc();
        photoUploadEntity.bussid = imageDataEntity.getBussid();
        photoUploadEntity.zdisptype = imageDataEntity.getZdisptype();
        // Each addImageEntity call appends exactly one entry to each list, so the two lists stay
        // the same length as long as only these methods add to them.
        mPhotoUploadEntities.add(photoUploadEntity);
    }

    /**
     * 创建照片信息
     *
     * @param photoUniqueKey 照片关联的数据类型
     * @param photoId        拍照photoid
     * @param terminalId     门店id
     * @param imageType      图片类型
     * @param fileAddress    本地照片地址
     */
    protected void addImageEntity(String photoUniqueKey, String photoId, String terminalId, String imageType,
                                  String fileAddress, String imgDesc) {
        // Delegates with an empty address, which ends up in the upload record's detail field.
        addImageEntity(photoUniqueKey, photoId, terminalId, imageType, fileAddress, imgDesc, "");
    }

    /**
     * 创建照片信息
     *
     * @param photoUniqueKey 照片关联的数据类型
     * @param photoId        拍照photoid
     * @param terminalId     门店id
     * @param imageType      图片类型
     * @param fileAddress    本地照片地址
     */
    protected void addImageEntity(String photoUniqueKey, String photoId, String terminalId, String imageType,
                                  String fileAddress, String imgDesc, String address) {

        // Same records as the entity-based form, except that bussid and zdisptype are left unset
        // on the upload record.
        ImageEntity imageEntity = new ImageEntity();
        imageEntity.setUniqueKey(UniqueKeyHelper.getInstance().queryUniqueKey(photoUniqueKey));
        imageEntity.setIsCompleted(0);
        imageEntity.setPartner(Global.getAppuser());
        imageEntity.setTerminalId(terminalId);
        imageEntity.setLocalUrl(fileAddress);
        imageEntity.setType(imageType);
        imageEntity.setPhotoId(photoId);
        imageEntity.setDesc(imgDesc);
        imageEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        mImageEntities.add(imageEntity);

        PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
        photoUploadEntity.appuser = Global.getAppuser();
        photoUploadEntity.ptype = imageType;
        photoUploadEntity.photoid = photoId;
        photoUploadEntity.custid = terminalId;
        photoUploadEntity.detail = address;
        photoUploadEntity.name_org1 = imgDesc;
        mPhotoUploadEntities.add(photoUploadEntity);

    }

    /**
     * Declared below the methods, but still initialised when the fragment is constructed, before
     * any method can use it.
     */
    protected List<ImageEntity> mImageEntities = Lists.newArrayList();//需要发送的照片集合
    protected List<PhotoUploadEntity> mPhotoUploadEntities = Lists.newArrayList();//需要发送的照片集合

    @Override
    public void onDestroyView() {
        // OkGo cancels every pending request whose tag is the host activity, not only requests
        // started by this fragment.
        OkGo.getInstance().cancelTag(getBaseActivity());
        if (mModel != null) {
            mModel.cancel();
            // Clearing the reference after cancelling means a model used by a later view must be
            // created again.
            mModel = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mLocationHelper != null) {
            // Only the last helper created by startLocation is stopped here.
            mLocationHelper.stop();
        }
        // Unregistering here matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // mUnbinder is set by subclasses that bind views. Unbinding happens after the superclass
        // has finished onDestroy.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected void submit() {

    }

    protected void setMenuItemClick(MenuItem menuItem) {
        RxMenuItem.clicks(menuItem)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (getBaseActivity() != null) {
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                    }
                    PermissionUtils.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string
                                    .please_open_write_sdcard_permission,
                            o1 -> submit());
                });

    }


    protected void setViewClick(View view) {
        // Uses the same 500 ms first-click throttle and then calls the onViewClick hook with the
        // clicked view.
        RxView.clicks(view)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onViewClick(view));
    }

    /**
     * Empty hook for subclasses, reached only through setViewClick.
     */
    protected void onViewClick(View view) {

    }

    /**
     * 获得图片链接
     *
     * @return
     */
    protected String getOriginPhotoUrl(String photoid) {
        // Builds the URL from the current user's QingYunEntity and the given photo id using
        // QingYunUtils.getObjectUrl.
        QingYunEntity mQingYunEntity = UserModel.getInstance().getQingYunEntity();
        return QingYunUtils.getObjectUrl(mQingYunEntity, photoid);
    }

    /**
     * Photos that came from the server: marked as submitted, with their url filled from the id.
     */
    protected List<PhotoUploadEntity> getPhoto(List<PhotoUploadEntity> photos) {
        // The entries are changed in place and the same objects are returned, so the caller's list
        // also sees the changes. Null entries are dropped, a non-empty photo value is kept, and a
        // null input list gives an empty list.
        List<PhotoUploadEntity> list = Lists.newArrayList();
        if (photos == null) {
            return list;
        }
        for (PhotoUploadEntity entity : photos) {
            if (entity == null) {
                continue;
            }
            entity.isSubmit = true;
            if (TextUtils.isEmpty(entity.photo) && !TextUtils.isEmpty(entity.photoid)) {
                entity.photo = getOriginPhotoUrl(entity.photoid);
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * 获得该创建填写的办事处
     */
    protected String getSalesOffice(String terminalId) {

        // Starts from the logged-in user's sales office. When a terminal id is given and an org
        // record exists for it, that record's office id is used instead. An empty id, or an id
        // with no record, keeps the user's office.
        String terminalArea = Global.getUser().getSales_office();
        if (!TextUtils.isEmpty(terminalId)) {
            TerminalOrgEntity terminalOrgEntity = TerminalOrgEntityHelper.getInstance().query(terminalId);
            if (terminalOrgEntity != null) {
                terminalArea = terminalOrgEntity.getZzoffice_id();
            }

        }

        return terminalArea;
    }

    public void isChange(BaseHolder holder, String last, String now) {
        if (holder == null) {
            return;
        }
        // The label and content views are chosen by holder type. TextViewNewHolder is tested
        // separately, after the else-if chain. For RgViewHolder, the label view is used for both.
        TextView labelView = null;
        TextView contentView = null;
        if (holder instanceof InputEditViewHolder) {
            labelView = ((InputEditViewHolder) holder).getLabelView();
            contentView = ((InputEditViewHolder) holder).getmEdit();
        } else if (holder instanceof DropdownViewHolder) {
            labelView = ((DropdownViewHolder) holder).getTvLabel();
            contentView = ((DropdownViewHolder) holder).getTvContent();
        } else if (holder instanceof RgViewHolder) {
            labelView = ((RgViewHolder) holder).getLabel();
            contentView = ((RgViewHolder) holder).getLabel();
        } else if (holder instanceof VerticalViewHolder) {
            labelView = ((VerticalViewHolder) holder).getLabel();
            contentView = ((VerticalViewHolder) holder).getmEdit();
        } //只读展示type
        if (holder instanceof TextViewNewHolder) {
            labelView = ((TextViewNewHolder) holder).getTvLabel();
            contentView = ((TextViewNewHolder) holder).getTvContent();
        }
        // TextUtils.equals counts null and "" as different, so going from null to "" marks a
        // change. Equal values leave the colours as they are; nothing is reset. Holder types with
        // no views found return without colouring.
        if (!TextUtils.equals(last, now)) {
            if (labelView == null || contentView == null) {
                return;
            }
            labelView.setTextColor(ContextCompat.getColor(LibApplication.mContext, R.color.c_2986E6));
            contentView.setTextColor(ContextCompat.getColor(LibApplication.mContext, R.color.c_2986E6));
            contentView.setHintTextColor(ContextCompat.getColor(LibApplication.mContext, R.color.c_2986E6));
        }

    }


    protected int getTerminalTypeDrawable(String type) {
        int drawble = R.mipmap.ic_ka;
        // type must not be null, because a switch on a null String throws NullPointerException.
        // Codes ZSNM01 to ZSNM04 select an icon, and any other code keeps ic_ka.
        switch (type) {
            case "ZSNM01":
                drawble = R.mipmap.ic_ka;
                break;
            case "ZSNM02":
                drawble = R.mipmap.ic_tshop;
                break;
            case "ZSNM03":
                drawble = R.mipmap.ic_ktv;
                break;
            case "ZSNM04":
                drawble = R.mipmap.ic_restrant;
                break;
        }
        return drawble;
    }

    protected int getCoopTypeDrawable(String coopType) {


        // Code "05" maps to state_type1_bg and "01" to "04" map to type2 to type5. Null or unknown
        // codes get the same drawable as "04".
        if (TextUtils.equals(coopType, "01")) {
            return R.drawable.state_type2_bg;
        } else if (TextUtils.equals(coopType, "02")) {
            return R.drawable.state_type3_bg;
        } else if (TextUtils.equals(coopType, "03")) {
            return R.drawable.state_type4_bg;
        } else if (TextUtils.equals(coopType, "04")) {
            return R.drawable.state_type5_bg;
        } else if (TextUtils.equals(coopType, "05")) {
            return R.drawable.state_type1_bg;
        }
        return R.drawable.state_type5_bg;
    }


    protected String getCoopTypeDesc(String coopType) {
        // Null or unknown codes get the same label as "04".
        if (TextUtils.equals(coopType, "01")) {
            return "专销";
        } else if (TextUtils.equals(coopType, "02")) {
            return "强势混销";
        } else if (TextUtils.equals(coopType, "03")) {
            return "弱势混销";
        } else if (TextUtils.equals(coopType, "04")) {
            return "空白";
        } else if (TextUtils.equals(coopType, "05")) {
            return "绝对强势";
        }
        return "空白";
    }

    public RxPermissions getRxPermission() {
        if (mRxPermissions == null) {
            // Created from the host activity, so the first call must happen while the fragment is
            // attached.
            mRxPermissions = new RxPermissions(getActivity());
        }
        return mRxPermissions;
    }

    protected void allTypeDef(TextView tv, boolean isShow) {
        Drawable drawable_s;
        // Puts the arrow on the right of the text: up when isShow is true, down otherwise. Any
        // other compound drawables on the text view are cleared.
        if (isShow) {
            drawable_s = getResources().getDrawable(R.mipmap.ic_import_up);  //获取资源图片
        } else {
            drawable_s = getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g);  //获取资源图片
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
    }


    /**
     * 创建离线数据文件夹
     *
     * @param ruleid
     */
    protected void createOfflineDatadir(String ruleid) {
        try {
            // Each call creates a record with a new unique key for the rule id. A failure is
            // reported and written to the offline log but not rethrown, so the caller continues as
            // if the call had succeeded.
            UniqueKeyEntity uniqueKeyEntity = new UniqueKeyEntity();
            uniqueKeyEntity.setType(ruleid);
            uniqueKeyEntity.setUniqueKey(UniqueKeyUtils.getUniqueKey());
            UniqueKeyHelper.getInstance().saveAndCreateDir(uniqueKeyEntity);
        } catch (Exception e) {
            BuglyExceptionManager.offlineDataSave("离线数据库异常:" + e.getMessage(), ruleid, "");
            OfflineFileUtis.writeLog("用户=" + Global.getAppuser() + ",对象名称=,异常描述=" + e.getMessage() + "\n" + "");
        }
    }

    //调用相机
    public void takePhoto() {

    }


    protected float getZoom(Double distance) {
        // distance must not be null, because unboxing a null Double throws. The bounds are
        // exclusive, so exactly 20, 100, 500, 2000, 10000 or 100000 falls through to 17. For
        // example, 19 gives 20, 150 gives 17, and 3000 gives 12.
        if (distance < 20) {
            return 20;
        } else if (distance > 20 && distance < 100) {
            return 18;
        } else if (distance > 100 && distance < 500) {
            return 17;
        } else if (distance > 500 && distance < 2000) {
            return 15;

        } else if (distance > 2000 && distance < 10000) {
            return 12;
        } else if (distance > 10000 && distance < 100000) {
            return 8;
        } else if (distance > 100000) {
            return 5;
        }

        return 17;
    }


    protected String getDistance(double distance) {
        // Values above 1000 are shown in km, rounded half up to 2 decimals; for example, 1234.5
        // gives "1.23km". Exactly 1000 stays in metres as "1000m", and 999.6 also prints "1000m"
        // because %.0f rounds.
        if (distance > 1000) {
            BigDecimal bd1 = new BigDecimal(distance);
            BigDecimal bd2 = new BigDecimal(1000);
            BigDecimal b3 = bd1.divide(bd2, 2, BigDecimal.ROUND_HALF_UP);
            return b3 + "km";
        } else {
            return String.format("%.0f", distance) + "m";
        }
    }

    protected OverlayOptions createOptions(@DrawableRes int id, int bgId, LatLng latLng) {
        // A null position returns null, so callers must check the result before adding it to the
        // map.
        if (latLng == null) {
            return null;
        }
        LinearLayout ll = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        ImageView iv = ll.findViewById(R.id.iv);
        iv.setImageResource(id);
        iv.setBackgroundResource(bgId);
        // The inflated view with the image and background is drawn into the marker icon through
        // BitmapDescriptorFactory.fromView.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(ll);
        OverlayOptions options = new MarkerOptions()
                .position(latLng)
                .icon(descriptor);
        return options;
    }

    /**
     * Same marker as above, with no background behind the image.
     */
    protected OverlayOptions createOptions(@DrawableRes int id,LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        LinearLayout ll = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        ImageView iv = ll.findViewById(R.id.iv);
        iv.setImageResource(id);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(ll);
        OverlayOptions options = new MarkerOptions()
                .position(latLng)
                .icon(descriptor);
        return options;
    }

    protected int getCoopBgDrawable(String sale07) {
        int color = R.mipmap.pic_yellow;
        // sale07 must not be null, because a switch on a null String throws. Both "02" and "03"
        // map to blue, and unknown codes keep the yellow default.
        switch (sale07) {
            case "01":
                color = R.mipmap.pic_yellow;
                break;
            case "02":
                color = R.mipmap.pic_blue;
                break;
            case "03":
                color = R.mipmap.pic_blue;
                break;
            case "04":
                color = R.mipmap.pic_black;
                break;
            case "05":
                color = R.mipmap.pic_red;
                break;
        }
        return color;
    }

    protected boolean flowReach2G() {
        // Delegates to TrafficStatisticsUtils, which keeps the traffic totals.
        return com.zalderio.snowbeer.app.utils.TrafficStatisticsUtils.getInstance().flowReach2G();
    }

    protected void checkTokenExpired() {
        // Does nothing when the host is not a BaseActivity; otherwise the host performs the check.
        if (getBaseActivity() != null) {
            getBaseActivity().checkTokenExpired();
        }
    }
}
