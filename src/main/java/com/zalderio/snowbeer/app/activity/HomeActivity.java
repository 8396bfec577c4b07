/*
 * Runs the main tabbed screen: a bottom navigation bar is bound to a non-swipeable ViewPager of
 * fragments, and the download tab's icon, title and text colour show the state of the last data
 * download. On create it builds the tabs: two for area-position users, four otherwise. It then
 * decides from stored preferences whether a download already happened today and restores the saved
 * per-item status. When not offline, it also binds the push alias, sets the crash-report user,
 * checks for a newer app version and prunes old offline data. EventBus handlers write the shared
 * colorStatus field and redraw the download item through setDownLoadItemType.
 */
package com.zalderio.snowbeer.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.update.UpdateUtils;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DownLoadEvent;
import com.zalderio.snowbeer.app.event.ExitAppEvent;
import com.zalderio.snowbeer.app.event.HomeVisitItemRefreshEvent;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.event.MenuItemEvent;
import com.zalderio.snowbeer.app.event.RequestPermission;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.SingleDownloadAllSuccessEvent;
import com.zalderio.snowbeer.app.fragment.HomeFragment;
import com.zalderio.snowbeer.app.fragment.MessageFragment;
import com.zalderio.snowbeer.app.fragment.PersonalFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownOrUploadFragment;
import com.zalderio.snowbeer.app.model.UpdataAppModel;
import com.zalderio.snowbeer.app.utils.ActivityStackManager;
import com.zalderio.snowbeer.app.utils.FileUtil;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.PermissionUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyUtils;
import com.zalderio.snowbeer.app.widget.BottomNavigationViewEx;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ReponseUpDateBean;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.design_navigation_view)
    BottomNavigationViewEx designNavigationView;
    @BindView(R.id.viewpager)
    NoSwipeViewPager viewpager;
    private long touchTime = 0L;
    private MenuItem downLoadItem;

    //0全部成功  1全部失败  2有失败的item 3正在下载
    private int colorStatus = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        context.startActivity(starter);
    }

    /**
     * 最后下载的时间是今天的吗     通过保存的时间判断
     */
    private boolean todayIsDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initView();
        // The push, crash-report, update and cleanup steps run only in online mode; the view is
        // built in both modes.
        if (!OfflneUseUtils.getOffline()) {
            initPushAlias();
            BuglyUtils.setUserId(Global.getAppuser());
            updateVersion();
            PermissionUtils.requestPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE",
                    R.string.please_open_write_sdcard_permission, s -> {
                // This cleanup runs inside the callback given to the storage-permission request,
                // not directly in onCreate.
                OfflineHelper.getInstance().delete(30);
                OfflineDataHelper.getInstance().delete(30);
                FileUtil.removeFileByTime("");
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the flag that the LoginOutEvent handler checks, so one logout can run again
        // after the screen returns to the foreground.
        LoginOutEvent.isLogin = true;
    }

    private void initPushAlias() {
        PushManager.getInstance().bindAlias(this, Global.getAppuser());
    }

    private void initView() {
        // A null tint list makes the items show their drawables in their own colours, which the
        // coloured status icons rely on.
        designNavigationView.setItemIconTintList(null);
        // The reference is taken before any item is removed and is later restyled in place by
        // setDownLoadItemType.
        downLoadItem = designNavigationView.getMenu().findItem(R.id.action_download);
        designNavigationView.enableAnimation(false);
        designNavigationView.enableItemShiftingMode(false);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments;
        fragments = new ArrayList<>();
        // Titles, fragments and menu items must stay in the same order, because the menu position
        // is used as the page index.
        if (Global.isOnlyAreaPosition()) {
            titles.add(getString(R.string.action_home));
            titles.add(getString(R.string.action_personal));
            fragments.add(new HomeFragment());
            //地区经理暂时只显示主页和个人中心
            fragments.add(new PersonalFragment());
            designNavigationView.getMenu().removeItem(R.id.action_download);
            designNavigationView.getMenu().removeItem(R.id.action_message);
        } else {
            titles.add(getString(R.string.action_home));
            titles.add(getString(R.string.action_down_and_up));
            titles.add(getString(R.string.action_message));
            titles.add(getString(R.string.action_personal));
            fragments.add(new HomeFragment());
            fragments.add(new DownOrUploadFragment());
            fragments.add(new MessageFragment());
            fragments.add(new PersonalFragment());
        }
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        viewpager.setPagingEnabled(false);
        viewpager.addOnPageChangeListener(this);
        designNavigationView.setupWithViewPager(viewpager);
        designNavigationView.setOnNavigationItemSelectedListener(
                new MyOnNavigationItemSelectedListener(viewpager, designNavigationView, false));
        // A limit equal to the page count keeps every fragment alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(fragments.size());

        //只有当前账号有下载记录时才判断今天是否已下载
        if (TextUtils.equals(Global.getAppuser(), SPUtils.getInstance().getString("APP_USER"))) {
            if (SPUtils.getInstance().getLong("LAST_DOWNLOAD_TIME") > 0) {
                // d1 is today at 05:30:00 and d3 is today at 00:00:00. Milliseconds are not
                // cleared, so they carry over from the current time.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 5);
                c.set(Calendar.MINUTE, 30);
                c.set(Calendar.SECOND, 0);
                Date d1 = c.getTime();
                Calendar c3 = Calendar.getInstance();
                c3.set(Calendar.HOUR_OF_DAY, 0);
                c3.set(Calendar.MINUTE, 0);
                c3.set(Calendar.SECOND, 0);
                Date d3 = c3.getTime();
                // 如果还没有到当天的5点30分 那么0点 - 5点30分 之间按最后下载当天判断
                if (OfflineTimeUtils.getInstance().getNowMillis() > d1.getTime()) {
                    if (d1.getTime() < SPUtils.getInstance().getLong("LAST_DOWNLOAD_TIME")) {// five 小于 最后一次下载 的代表今天已经下载过
                        todayIsDownload = true;
                    } else {
                        todayIsDownload = false;
                    }
                }
                else if (OfflineTimeUtils.getInstance().getNowMillis() < d1.getTime()) {
                    // Between midnight and 05:30, the stored time is cut to midnight of its own
                    // day and compared with itself. A download at 22:10 yesterday gives 00:00 <
                    // 22:10, so it counts as today.
                    if (OfflineTimeUtils.getInstance().getNowMillis() > d3.getTime()) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(SPUtils.getInstance().getLong("LAST_DOWNLOAD_TIME")));
                        calendar.set(Calendar.HOUR_OF_DAY, 00);
                        calendar.set(Calendar.MINUTE, 00);
                        calendar.set(Calendar.SECOND, 00);
                        if (calendar.getTime().getTime() < SPUtils.getInstance().getLong("LAST_DOWNLOAD_TIME")) {
                            todayIsDownload = true;
                        }
                    }
                }
            }
        }


        //如果今天还没有下载过，显示失败状态

        if (!todayIsDownload) {
            downLoadItem.setIcon(R.drawable.ic_download_error_selector);
            colorStatus = 1;
        } else { //如果今天下载过获取下载的状态
            try {
                //从 SPUtils 获取数据
                String data = SPUtils.getInstance().getString("APP_DOWNLOAD_STUTUS");
                HashMap<String, Boolean> status = Maps.newHashMap();
                status = GsonUtil.fromJson(data, new TypeToken<HashMap<String, Boolean>>() {
                }.getType());
                // 设置下载按钮状态
                if (status != null) {
                    if (status.isEmpty()) {
                        colorStatus = 1;
                        return;
                    }
                    for (Map.Entry<String, Boolean> entry : status.entrySet()) {
                        if (entry != null && entry.getKey() != null) {
                            if (!entry.getValue()) {
                                colorStatus = 2;
                            }
                        }
                    }
                } else if (status == null) {
                    colorStatus = 1;
                }
                // action_home is passed as the selected id, so states 0 and 3 get their unselected
                // (grey) styling at startup.
                setDownLoadItemType(R.id.action_home, colorStatus);
            } catch (Exception e) {
            }
        }
    }

    public void updateVersion() {
        UpdataAppModel mModel = new UpdataAppModel(this);
        mModel.updateVersion(new JsonCallback<ArrayList<ReponseUpDateBean>>(this, false) {
            @Override
            public void onSuccess(Response<ArrayList<ReponseUpDateBean>> response) {
                // Only the first entry of a non-empty response is used.
                if (response.body() == null || response.body().size() <= 0) {
                    return;
                }
                ReponseUpDateBean updateBean = response.body().get(0);
                // Versions are compared by removing the dots and parsing the rest as int. For
                // example, "1.2.10" gives 1210 and "1.3.0" gives 130, so 130 > 1210 is false and
                // no dialog appears. A non-numeric part makes parseInt throw.
                String oldVersion = AppUtils.getAppVersionName().replace(".", "");
                String newVersion = updateBean.getAppVersion().replace(".", "");
                int oldVersionNum = Integer.parseInt(oldVersion);     //将字符串变成int型
                int newVersionNum = Integer.parseInt(newVersion);
                if (newVersionNum > oldVersionNum) {
                    UpdateUtils.showDownLoadDialog2(HomeActivity.this.getActivity(), updateBean);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // touchTime starts at 0, so the first back press always shows the toast. A second
            // press within 1500 ms of the clock used here exits.
            if (OfflineTimeUtils.getInstance().getNowMillis() - touchTime > 1500) {  // 两次点击间隔超过1.5秒
                SnowToast.showShort(UIUtils.getString(R.string.common_t_app_exist), false);
                touchTime = OfflineTimeUtils.getInstance().getNowMillis();            // 记录第一次点击事件
            } else {
                // ExitAppEvent is posted before the activity stack is finished, so subscribers
                // hear of the exit first.
                EventBus.getDefault().post(new ExitAppEvent());
                ActivityStackManager.finish();
                ActivityStackManager.appExit(); //退出App
            }
            // Returning true keeps the default back handling from finishing only this activity.
            return true;// 消费返回键事件
        }
        return super.onKeyDown(keyCode, event);
    }

    //设置fragment切换事件
    private static class MyOnNavigationItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {

        /**
         * A weak reference stops this static listener from keeping the pager alive after the
         * activity is gone.
         */
        private final WeakReference<ViewPager> viewPagerRef;
        private boolean smoothScroll;
        /**
         * Starts at -1 so the first selection always reaches the pager.
         */
        private int previousPosition = -1;
        private SparseIntArray items;

        /**
         * Builds an id-to-index table from the menu as it is at construction. Because initView has
         * already removed items for area-position users, index 1 is then the personal tab.
         */
        MyOnNavigationItemSelectedListener(ViewPager viewPager, BottomNavigationViewEx bottomNav, boolean smoothScroll) {
            viewPagerRef = new WeakReference<>(viewPager);
            this.smoothScroll = smoothScroll;
            final Menu menu = bottomNav.getMenu();
            int size = menu.size();
            items = new SparseIntArray(size);
            for (int i = 0; i < size; i++) {
                int itemId = menu.getItem(i).getItemId();
                items.put(itemId, i);
            }
        }

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Posted even when the same tab is reselected. The activity uses it to restyle the
            // download item relative to the new selection.
            EventBus.getDefault().post(new MenuItemEvent(item));
            // For an id missing from the table, SparseIntArray returns 0, which selects the first
            // page.
            int position = items.get(item.getItemId());
            if (previousPosition == position) {
                return true;
            }
            ViewPager viewPager = viewPagerRef.get();
            if (viewPager == null) {
                // Returning false tells BottomNavigationView not to show the item as selected.
                return false;
            }
            viewPager.setCurrentItem(items.get(item.getItemId()), smoothScroll);
            previousPosition = position;
            return true;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page 1 is the download page in the four-tab layout. Checking the item at menu position 1
        // keeps the bar in step when the page is changed in code, as the DownLoadEvent handler
        // does.
        if (i == 1) {
            downLoadItem = designNavigationView.getMenu().getItem(i);
            downLoadItem.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Subscribe
    public void onMessageEvent(HomeVisitItemRefreshEvent event) {
        // Only failures change the state here (to 2); success events are ignored by this handler.
        if (event != null && !event.isSuccess) {
            colorStatus = 2;
            setDownLoadItemType(designNavigationView.getSelectedItemId(), colorStatus);
        }
    }

    @Subscribe
    public void onMessageEvent(SingleDownloadAllSuccessEvent event) {
        //下载成功事件
        colorStatus = 0;

        setDownLoadItemType(designNavigationView.getSelectedItemId(), colorStatus);
    }

    @Subscribe
    public void onMessageEvent(LoginOutEvent event) {
        // isLogin makes the logout run once, since it is cleared here and set again only in
        // onResume.
        if (event != null && getActivity() != null && LoginOutEvent.isLogin) {
            LoginOutEvent.isLogin = false;
            ActivityStackManager.loginOut(this);
        }
    }

    @Subscribe
    public void onEvent(MenuItemEvent item) {
        // The icon for 0 and 3 depends on whether the tab just chosen is the download tab, so each
        // selection redraws it with the current status.
        setDownLoadItemType(item.getMenuItem().getItemId(), colorStatus);
    }


    /**
     * Uses the main thread because it changes the pager. Subscribers without a threadMode run on
     * the posting thread by default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownLoadEvent event) {
        //前往下载界面
        viewpager.setCurrentItem(1);
        //直接显示为正在下载
        colorStatus = 3;

        setDownLoadItemType(designNavigationView.getSelectedItemId(), colorStatus);
    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Of the simple events, only ON_DOWN_LOAD_START is handled; it shows the downloading
        // state.
        if (event != null && event.type == SimpleEventType.ON_DOWN_LOAD_START) {
            colorStatus = 3;

            setDownLoadItemType(designNavigationView.getSelectedItemId(), colorStatus);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestPermission event) {
        if (event != null && !TextUtils.isEmpty(event.permission)) {
            // Requests a runtime permission named by the event and shows its tip only when the
            // user denies it.
            getRxPermission().request(event.permission)
                    .subscribe(grant -> {
                        if (!grant) {
                            SnowToast.showShort(event.tip, false);
                        }
                    });
        }
    }
    /**
     * 设置下载图标的状态
     * type 0：全部成功   1：全部失败   2：有失败的   3：正在下载
     */
    @SuppressLint("RestrictedApi")
    private void setDownLoadItemType(int selectItemId, int type) {
        //地区经理暂时不支持下载记录
        if (Global.isOnlyAreaPosition()) {
            // Area-position users have no download tab, so nothing is styled for them.
            return;
        }
        // States 0 and 3 use a blue or grey label depending on whether the download tab is
        // selected. States 1 (red) and 2 (orange) look the same either way. Any other value gets
        // the unselected downloading look. Item view 1 is always the one recoloured.
        if (type == 0) {
            downLoadItem.setTitle(getString(R.string.action_down_and_up));
            if (selectItemId == R.id.action_download) {
                downLoadItem.setIcon(R.mipmap.ic_nav_download_s);
                designNavigationView.getBottomNavigationItemView(1).setTextColor(ColorStateList.valueOf(UIUtils.getColor(R.color.c_2986E6)));
            } else {
                downLoadItem.setIcon(R.mipmap.ic_nav_download_n);
                designNavigationView.getBottomNavigationItemView(1).setTextColor(ColorStateList.valueOf(UIUtils.getColor(R.color.color_989898)));
            }
        } else if (type == 3) {
            downLoadItem.setTitle(getString(R.string.action_down_and_start));
            if (selectItemId == R.id.action_download) {
                downLoadItem.setIcon(R.mipmap.ic_nav_download_start);
                designNavigationView.getBottomNavigationItemView(1).setTextColor(ColorStateList.valueOf(UIUtils.getColor(R.color.c_2986E6)));
            } else {
                downLoadItem.setIcon(R.mipmap.ic_nav_download_start2);
                designNavigationView.getBottomNavigationItemView(1).setTextColor(ColorStateList.valueOf(UIUtils.getColor(R.color.color_989898)));
            }
        } else if (type == 1) {
            downLoadItem.setIcon(R.mipmap.ic_nav_download_wrong);
            downLoadItem.setTitle(getString(R.string.action_down_fail));
            designNavigationView.getBottomNavigationItemView(1).setTextColor(ColorStateList.valueOf(UIUtils.getColor(R.color.color_DB2B2B)));
        } else if (type == 2) {
            downLoadItem.setTitle(getString(R.string.action_down_error));
            downLoadItem.setIcon(R.mipmap.ic_nav_download_failed);
            designNavigationView.getBottomNavigationItemView(1).setTextColor(ColorStateList.valueOf(UIUtils.getColor(R.color.c_F99C34)));
        } else {
            downLoadItem.setIcon(R.mipmap.ic_nav_download_start2);
            downLoadItem.setTitle(getString(R.string.action_down_and_start));
            designNavigationView.getBottomNavigationItemView(1).setTextColor(ColorStateList.valueOf(UIUtils.getColor(R.color.color_989898)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 opens the APK file at APK_PATH whatever the result code.
        if (requestCode == 3) {
            com.zalderio.snowbeer.app.utils.AppUtils.openAPKFile(getActivity(),
                    com.zalderio.snowbeer.app.utils.AppUtils.APK_PATH);
        }
    }
}
