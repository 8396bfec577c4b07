/*
 * Base activity that routes back presses through registered fragment handlers. After each
 * setContentView it wires the toolbar title, the navigation icon and the back button. It shows one
 * loading HUD at a time and tracks connectivity through a broadcast receiver. onCreate registers
 * with EventBus, the activity stack and the connectivity receiver. onDestroy undoes each of these,
 * cancels the model and tagged OkGo requests, dismisses the HUD and releases the ButterKnife
 * binder a subclass stored. Toolbar helpers such as setTitle and addCenterMenu do nothing until
 * setContentView has found a toolbar.
 */
package com.zalderio.snowbeer.app.common.base;

import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.ActivityStackManager;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.StatusBarUtil;
import com.zalderio.snowbeer.app.utils.network.CheckNetworkStatusChangeListener;
import com.zalderio.snowbeer.app.utils.network.CheckNetworkStatusChangeReceiver;
import com.zalderio.snowbeer.app.utils.network.NetWorkChangeReceiver;
import com.zalderio.snowbeer.app.utils.network.SimpleHandler;
import com.britevel.cre.frame.utils.Lists;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity<T extends BaseModel> extends AppCompatActivity implements CheckNetworkStatusChangeListener,NetWorkChangeReceiver.NetChangeLister {

    @Nullable
    protected TextView mTitleTV;
    @Nullable
    protected Toolbar mToolbar;

    /**
     * Back handlers in registration order; onBackPressed walks it from the end, so the most
     * recently registered handler is asked first.
     */
    protected List<FragmentBackHelper> fragmentBackHelperList;



    /**
     * Null handlers are ignored and the same handler may be added more than once; the list is
     * created here if it is still null.
     */
    public void setFragmentBackHelper(FragmentBackHelper iFragmentBack) {
        if (iFragmentBack != null) {
            if (fragmentBackHelperList == null) fragmentBackHelperList = Lists.newArrayList();
                fragmentBackHelperList.add(iFragmentBack);

        }
    }

    public void removeFragmentBackHelper(FragmentBackHelper iFragmentBack) {

        // Removes only the first occurrence of a handler added twice; the list is dereferenced
        // directly, so this needs onCreate to have run.
        if (iFragmentBack != null && fragmentBackHelperList.contains(iFragmentBack))
            fragmentBackHelperList.remove(iFragmentBack);
    }

    @Override
    public void onBackPressed() {
        // Example: with handlers A then B registered, B is asked first, and if it returns true, A
        // and the default back handling are skipped; with an empty list the default handling runs.
        for (int i = fragmentBackHelperList.size()-1; i >-1; i--) {
            if (fragmentBackHelperList.get(i).onBackPressed()) return;
        }
        super.onBackPressed();
    }


    //请求动态权限
    protected String[] PERMISSIONS = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber with no @Subscribe method; the @Subscribe onEvent(byte)
        // below gives every subclass at least one.
        EventBus.getDefault().register(this);
        ActivityStackManager.add(this);

        // Recreated on every onCreate, replacing any list setFragmentBackHelper built earlier, so
        // handlers added before this point are dropped.
        fragmentBackHelperList=Lists.newArrayList();


        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity broadcasts reach change(Status) through this receiver; onDestroy
        // unregisters it.
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        netWorkChangeReceiver.setLister(this);
        registerReceiver(netWorkChangeReceiver, mIntentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }




    NetWorkChangeReceiver netWorkChangeReceiver;
    SimpleHandler<BaseActivity> simpleHandler;


    boolean oldInternet = OfflneUseUtils.getOffline();
    /**
     * Written only by change(), so it stays false until the first connectivity callback arrives.
     */
    boolean isInternet = false;

    private CheckNetworkStatusChangeReceiver mCheckNetworkStatusChangeReceiver;

    @Override
    public void change(Status b) {
        String name = b.name();

        // Only the TYPE_WIFI and TYPE_MOBILE statuses count as online; any other status name sets
        // the flag to false.
        if(TextUtils.equals("TYPE_WIFI",name)||TextUtils.equals("TYPE_MOBILE",name)){
            isInternet = true;
        } else {
            isInternet = false;
        }

    }

    @Override
    public void onEvent(CheckNetworkStatusChangeListener.Status status) {

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Views are looked up after super inflates the layout; this overload leaves mTitleTV unset
        // for setTitle to fetch from the toolbar later, and only this overload sets the status bar
        // colour.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        ibtBack = (ImageButton) findViewById(R.id.ibtBack);
        setToolbarBackDrawable(mToolbar);
        StatusBarUtil.setWindowStatusBarColor(this,R.color.color_034193);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Unlike the layout-id overload, this one also looks up the title view but leaves the
        // status bar colour unchanged.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTV = (TextView) findViewById(R.id.toolbarTitleTV);
        ibtBack = (ImageButton) findViewById(R.id.ibtBack);
        setToolbarBackDrawable(mToolbar);
    }


    ImageButton ibtBack;
    protected AppBarLayout mAppBarLayout;

    public void setToolbarBackDrawable(Toolbar mToolbar) {
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        if (null != mToolbar) {
            // Re-applies the current title through the platform setTitle, so onTitleChanged copies
            // it into the title view when one was found.
            setTitle(getTitle());
            final BaseActivity activity = this;
            // The navigation icon and ibtBack both hide the soft keyboard and then go through
            // onBackPressed, so registered fragment handlers still get the press.
            mToolbar.setNavigationOnClickListener(e->{
                if(activity.getActivity()!=null) {
                    KeyboardUtils.hideSoftInput(activity.getActivity());
                }
                activity.onBackPressed();
            });
            // ibtBack is used without a null check, so a layout with a toolbar must also contain
            // the ibtBack view.
            ibtBack.setOnClickListener(v->{
                if(activity.getActivity()!=null) {
                    KeyboardUtils.hideSoftInput(activity.getActivity());
                }
                activity.onBackPressed();
            });
        }
        // Below API 21 the line_dark layout is inflated into the app bar as an extra child.
        if (null != mAppBarLayout && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View.inflate(getActivity(), R.layout.line_dark, mAppBarLayout);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title,color);
        if(null != mTitleTV){
            // A colour of 0 keeps the title view's current text colour.
            if (color != 0) mTitleTV.setTextColor(color);
            mTitleTV.setText(title);
        }
    }

    public void showLoadingDialog(BaseActivity context, boolean isCancel) {
        // Skips the HUD while the activity is finishing; a HUD still showing is dismissed first so
        // mLoadingDialog tracks the latest one.
        if (!context.isFinishing()) {

            dismissLoadingDialog();
            mLoadingDialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(isCancel)
                    .setSize(72, 72)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show();
        }
    }

    public void showLoadingDialog() {

        // getActivity() returns this, so the null check always passes; this overload makes the HUD
        // cancellable.
        BaseActivity activity = (BaseActivity) getActivity();
        if(activity!=null) {
            showLoadingDialog(activity, true);
        }
    }

    public void showLoadingDialog(boolean isCancel) {

        BaseActivity activity = (BaseActivity) getActivity();
        if(activity!=null) {
            showLoadingDialog(activity, isCancel);
        }

    }

    public void showLoadingDialog(BaseActivity context) {
        if(context!=null) {
            showLoadingDialog(context, true);
        }
    }

    public void dismissLoadingDialog(){
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // EventBus, the model's pending work, OkGo requests tagged with this activity and the HUD
        // are released before super.onDestroy(); the binder, receiver and stack entry after it.
        EventBus.getDefault().unregister(this);
        if(this.mModel!=null){
            mModel.cancel();
            this.mModel=null;
        }
        OkGo.getInstance().cancelTag(this);
        dismissLoadingDialog();
        super.onDestroy();
        if(mUnbinder!=null)
            mUnbinder.unbind();

        if(netWorkChangeReceiver!=null){
            unregisterReceiver(netWorkChangeReceiver);
        }

        ActivityStackManager.remove(this);
    }

    /**
     * Returns this activity itself, never null.
     */
    public Activity getActivity() {
        return this;
    }




    /**
     * Assigned by subclasses; onDestroy calls cancel() on it and clears the reference.
     */
    protected T mModel;
    /**
     * Assigned by subclasses when they bind views; unbound in onDestroy.
     */
    protected Unbinder mUnbinder;




    private RxPermissions mRxPermission;

    /**
     * 动态权限
     * @return
     */
    public RxPermissions getRxPermission() {
        // Created on first use and reused for later permission requests from this activity.
        if (mRxPermission == null) {
            mRxPermission = new RxPermissions(getActivity());
        }
        return this.mRxPermission;
    }

    /**
     * Latest HUD from showLoadingDialog; the reference is kept after dismissal.
     */
    public KProgressHUD mLoadingDialog;

    /**
     * Goes through super, so getTitle() holds it and onTitleChanged copies it into the title view,
     * which must exist inside the toolbar.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        if (mToolbar == null)
            return;
        mTitleTV = (TextView) mToolbar.findViewById(R.id.toolbarTitleTV);
        super.setTitle(titleId);
    }

    public void setTitle(String title) {
        // Unlike setTitle(int), this writes straight into the title view, so getTitle() keeps its
        // old value; setText has no null check, so the toolbar must contain toolbarTitleTV.
        if (mToolbar == null)
            return;
        mTitleTV = (TextView) mToolbar.findViewById(R.id.toolbarTitleTV);
        mTitleTV.setText(title);

    }

    @Subscribe
    public void onEvent(byte b) {

    }

    public void addCenterMenu(View menuView){
        if (mToolbar == null)
            return;
        LinearLayout menuLayout = (LinearLayout) mToolbar.findViewById(R.id.menuView_Center);
        // Clears earlier children so the toolbar centre holds only the latest view, sized to its
        // content width and the full toolbar height; the toolbar must contain menuView_Center.
        menuLayout.removeAllViews();
        LinearLayout.LayoutParams paramParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        menuLayout.addView(menuView, paramParent);
    }

    /**
     * True once mobile data use has reached 2 GB; callers then skip their download.
     */
    public boolean flowReach2G() {
        return com.zalderio.snowbeer.app.utils.TrafficStatisticsUtils.getInstance().flowReach2G();
    }

    /**
     * Without a stored access token the session is over: the login-out event returns to login.
     */
    public void checkTokenExpired() {
        if (android.text.TextUtils.isEmpty(com.zalderio.snowbeer.app.model.UserModel.getInstance().getAccessToken())) {
            EventBus.getDefault().post(new com.zalderio.snowbeer.app.event.LoginOutEvent());
        }
    }
}
