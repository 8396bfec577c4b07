/*
 * Hosts an H5 business dashboard in a BridgeWebView and answers its JavaScript messages.
 * onViewCreated makes the window draw under a transparent status bar, loads the page and registers
 * one "webSend" handler. Each message is parsed into ReportEntity and dispatched by its type:
 * reply with user info, close, open native message or plan screens, change back-key handling, or
 * post a logout event. The isBack flag set by the page decides in onBackPressed whether Back
 * closes the screen or navigates back inside the web view.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.sales.MessageActivity;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.bean.ReportEntity;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.AddVisitPlanFragment2;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanDetailsFragment2;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe webView商业看板
 */

public class BusnessKanbanFragment extends BaseFragment implements FragmentBackHelper {
    @BindView(R.id.webView)
    BridgeWebView webView;

    /**
     * Starts true, so Back closes the screen until the page sends an isBack message with "false".
     */
    private boolean isBack = true;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_web, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // Layout-fullscreen with layout-stable plus a transparent status bar lets the web content
        // draw under the status bar.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        initView();
        setData();
    }

    private void setData() {
    }

    private void initView() {
        //启用支持javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置默认的编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        // The query parameter is the current time as HH:mm, so the requested URL changes every
        // minute, e.g. v=14:05 at 14:05.
        webView.loadUrl("https://crm.example/h5/?v=" + TimeUtil.format(System.currentTimeMillis(), "HH:mm"));

        // The user entity is fetched once and has the saved IMEI attached before the handler
        // captures it for later getUserInfo replies.
        AppUsersEntity appUsersEntity = Global.getUser();
        appUsersEntity.setImei(SPUtils.getInstance().getString("imei"));
        // Only messages sent to "webSend" are handled here; every failure inside, whether bad JSON
        // or an error from a branch, is caught and shown as a data error toast.
        webView.registerHandler("webSend", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Log.e("TAG", data);
                try {
                    // Empty payloads are ignored without a reply, as are types that match no
                    // branch below.
                    if (!TextUtils.isEmpty(data)) {
                        ReportEntity<MessageReqEntity> entity = GsonUtil.fromJson(data, new TypeToken<ReportEntity<MessageReqEntity>>() {
                        }.getType());
                        if (entity != null) {
                            MessageReqEntity messageReqEntity = entity.getData();
                            // Only this branch calls function.onCallBack; every other type gives
                            // the page no reply.
                            if (TextUtils.equals(entity.getType(), "getUserInfo")) {
                                function.onCallBack(GsonUtil.toJson(appUsersEntity));
                            } else if (TextUtils.equals(entity.getType(), "closeWebView")) {
                                finish();
                            } else if (TextUtils.equals(entity.getType(), "navToAppPath")) {
                                // A navToAppPath message without data is ignored.
                                if (messageReqEntity != null) {
                                    //跳转到消息详情
                                    if (TextUtils.equals(messageReqEntity.getDetail_type(), "JXS_BF") || TextUtils.equals(messageReqEntity.getDetail_type(), "ZD_BF")) {
                                        // Each pair of detail types, distributor or terminal, maps
                                        // to one description; any other detail type keeps its
                                        // existing description.
                                        messageReqEntity.setDetailTypeDesc("查看拜访消息");
                                    } else if (TextUtils.equals(messageReqEntity.getDetail_type(), "JXS_ZF") || TextUtils.equals(messageReqEntity.getDetail_type(), "ZD_ZF")) {
                                        messageReqEntity.setDetailTypeDesc("查看走访消息");
                                    } else if (TextUtils.equals(messageReqEntity.getDetail_type(), "JXS_DC") || TextUtils.equals(messageReqEntity.getDetail_type(), "ZD_DC")) {
                                        messageReqEntity.setDetailTypeDesc("查看督查消息");
                                    }

                                    //重置状态
                                    messageReqEntity.setSales_group("");
                                    // The sales group, office and station are cleared before the
                                    // entity is passed to MessageActivity under KEY_INFO.
                                    messageReqEntity.setSales_office("");
                                    messageReqEntity.setSales_station("");
                                    IntentBuilder.Builder(getActivity(), MessageActivity.class).putExtra("KEY_INFO", messageReqEntity).startActivity();
                                }
                            } else if (TextUtils.equals(entity.getType(), "isBack")) {
                                if (messageReqEntity != null) {
                                    // Only the exact strings "true" and "false" change the flag;
                                    // any other value leaves the current back behaviour unchanged.
                                    if (TextUtils.equals(messageReqEntity.getIsBack(), "true")) {
                                        isBack = true;
                                    } else if (TextUtils.equals(messageReqEntity.getIsBack(), "false")) {
                                        isBack = false;
                                    }
                                }
                            } else if (TextUtils.equals(entity.getType(), "personPlanList")) {
                                //人员计划列表
                                if (messageReqEntity != null) {
                                    // Passes the page's appuser as KEY_USERBP so the plan list
                                    // opens for that person.
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_USERBP", messageReqEntity.getAppuser())
                                            .startParentActivity(getActivity(), ManagePlanListFragment.class);
                                }
                            }
                            else if (TextUtils.equals(entity.getType(), "personPlanDetail")) {
                                //查看详情
                                if (messageReqEntity != null) {
                                    // The plan detail screen gets both the person (KEY_USERBP) and
                                    // the plan's objectid (KEY_PLAN_ID).
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_USERBP", messageReqEntity.getAppuser())
                                            .putExtra("KEY_PLAN_ID", messageReqEntity.getObjectid())
                                            .startParentActivity(getActivity(), PlanDetailsFragment2.class);
                                }
                            }
                            else if (TextUtils.equals(entity.getType(), "addPlan")) {
                                //新增计划
                                if (messageReqEntity != null) {
                                    // Opens the add-plan screen in create mode with the visit-plan
                                    // flag set to true, for the person named in appuser.
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_PLAN_CREATE_CHANGE_TYPE", "PLAN_CREATE")
                                            .putExtra("KEY_IS_TA_VISIT_PLAN", true)
                                            .putExtra("KEY_USERBP", messageReqEntity.getAppuser())
                                            .startParentActivity(getActivity(), AddVisitPlanFragment2.class);
                                }
                            } else if (TextUtils.equals(entity.getType(), "loginOut")) {
                                //退出登录
                                EventBus.getDefault().post(new LoginOutEvent());
                            }

                        }
                    }
                } catch (Exception e) {
                    // Covers parse failures and errors from any branch above, so a bad message
                    // never reaches the bridge uncaught.
                    SnowToast.showError("数据异常");
                }

            }
        });
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start shows the loading dialog and the matching onPageFinished hides
                // it, so the dialog covers each page load.
                showLoadingDialog();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();

            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // While isBack is true the screen is finished and false is returned, so the event is not
        // marked as handled.
        if (isBack) {
            finish();
            return false;
        } else {
            // Otherwise Back steps through the web view's history and true marks the event as
            // handled.
            webView.goBack();
            return true;
        }

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // The null check and reset make a second call skip this step; clearCache(true) also
        // removes the disk cache before the view is destroyed.
        if (null != webView) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

}
