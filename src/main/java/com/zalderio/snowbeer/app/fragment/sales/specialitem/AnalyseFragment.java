/*
 * Fetches statistics from the IF8227 service once the view is created and, on success, inflates a
 * card of counts and ring progress values into the ll_fenxi container. Separately, a sticky
 * SPECIALLTEM_PLAN event swaps between that container and a BridgeWebView. Switching to the web
 * view loads the page and registers the webSend bridge handler. The page talks back through that
 * handler with typed messages. These messages return user data, open native screens, post a logout
 * event or set the isBack flag. onBackPressed reads isBack, and onDestroy releases the web view.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalderio.snowbeer.app.entity.bean.TerminalHighPlanEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.report.ManagePlanListFragment;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.AddVisitPlanFragment2;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanDetailsFragment2;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.RingProgressView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a native statistics panel filled from the IF8227 service, or a bridged web page in its
 * place, chosen by the sticky event of type SPECIALLTEM_PLAN. While the page is shown, the page itself
 * controls what the back key does, through the isBack flag.
 */
public class AnalyseFragment extends BaseFragment implements FragmentBackHelper {


    @BindView(R.id.ll_fenxi)
    LinearLayout ll_fenxi;

    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * Last intEvent received with type SPECIALLTEM_PLAN. 0 shows the native panel and 1 shows the web view;
     * any other value leaves both views as they were.
     */
    int btnZxjh=0;
    /**
     * Set only by the page's isBack message. It is true by default, so until the page says
     * otherwise the back key closes the screen instead of moving back through the web history.
     */
    private boolean isBack=true;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mModel is created here, at attach time, so it exists before onViewCreated issues the
        // request in initData.
        mModel = new BaseModel(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.analyse_fenxi, container, false);
        // Binding fills ll_fenxi and webView from this view; both the event handler and initData
        // rely on these fields being set.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request starts on every view creation, so recreating the view fetches again.
        initData();
    }

    private void initData() {

        // Both org filters are sent as empty strings.
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("org_type", "");
        mHashMap.put("org_code", "");
        // The callback runs after the response arrives. An error shows a toast, while a body that
        // is not ok or has no statistics is ignored and nothing is shown.
        mModel.broadServiceHandler(mHashMap, "IF8227", getBaseActivity(), new JsonCallback<ResponseJson<Object>>() {
            @Override
            public void onError(Response<ResponseJson<Object>> response) {
                super.onError(response);
                SnowToast.showError(getString(R.string.message_error));
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                if (response != null && response.body() != null && response.body().isOk()) {
                    // data is converted with toString() and parsed again, so it must render as
                    // JSON that matches TerminalHighPlanEntity.
                    TerminalHighPlanEntity mTerminalPlanEntity = GsonUtil.fromJson(response.body().data.toString(), TerminalHighPlanEntity.class);
                    if (null != mTerminalPlanEntity && mTerminalPlanEntity.getEs_statistics() != null) {
                        initView(mTerminalPlanEntity.getEs_statistics());
                    }

                }
            }
        });
    }


    /**
     * As a sticky subscriber, this method also receives the last posted event when it registers,
     * not just later ones. MAIN delivery lets it touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SimpleEvent event) {


        // Other event types are ignored.
        if (event != null && event.type == SimpleEventType.SPECIALLTEM_PLAN) {
            btnZxjh=event.intEvent;
            if (btnZxjh==0){
                ll_fenxi.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }else if (btnZxjh==1){
                ll_fenxi.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // The page is loaded and the handler registered each time value 1 arrives, not
                // only the first time.
                initWebView();
            }
        }
    }

    private void initWebView() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        //设置js可以直接打开窗口，如window.open()，默认为false
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");

        // The v parameter is the current time as HH:mm, so the URL changes from one minute to the
        // next, e.g. 09:05 then 09:06.
        webView.loadUrl("https://portal.example/dadian/?v=" + TimeUtil.format(System.currentTimeMillis(), "HH:mm"));

        // The user object is read once here and gets the imei from shared preferences written onto
        // it; getUserInfo replies with this object as JSON.
        AppUsersEntity usersEntity = Global.getUser();
        usersEntity.setImei(SPUtils.getInstance().getString("imei"));

        // Every message from the page comes through webSend as JSON of
        // ReportEntity<MessageReqEntity>, where type chooses the action and data carries its
        // arguments. Empty messages are ignored. Any exception while parsing or acting shows a
        // generic error toast.
        webView.registerHandler("webSend", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("TAG",data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        ReportEntity<MessageReqEntity> mReportEntity = GsonUtil.fromJson(data, new TypeToken<ReportEntity<MessageReqEntity>>() {
                        }.getType());
                        if (mReportEntity != null) {
                            MessageReqEntity mMessageReqEntity = mReportEntity.getData();
                            // getUserInfo is the only branch that answers the page through the
                            // callback.
                            if (TextUtils.equals(mReportEntity.getType(), "getUserInfo")) {
                                //前端请求当前用户相关信息
                                function.onCallBack(GsonUtil.toJson(usersEntity));

                            } else if (TextUtils.equals(mReportEntity.getType(), "closeWebView")) {
                                //关闭当前webView
                                finish();

                            } else if (TextUtils.equals(mReportEntity.getType(), "navToAppPath")) {
                                //webView跳转指定页面

                                if (mMessageReqEntity != null) {
                                    // Each pair of detail types maps to one description; any other
                                    // detail type keeps whatever description the page sent.
                                    if (TextUtils.equals(mMessageReqEntity.getDetail_type(), "JXS_BF") || TextUtils.equals(mMessageReqEntity.getDetail_type(), "ZD_BF")) {//经销商&终端拜访
                                        mMessageReqEntity.setDetailTypeDesc("查看拜访消息");
                                    } else if (TextUtils.equals(mMessageReqEntity.getDetail_type(), "JXS_ZF") || TextUtils.equals(mMessageReqEntity.getDetail_type(), "ZD_ZF")) {//经销商&终端走访
                                        mMessageReqEntity.setDetailTypeDesc("查看走访消息");
                                    } else if (TextUtils.equals(mMessageReqEntity.getDetail_type(), "JXS_DC") || TextUtils.equals(mMessageReqEntity.getDetail_type(), "ZD_DC")) {//经销商&终端督查
                                        mMessageReqEntity.setDetailTypeDesc("查看督查消息");
                                    }
                                    // The three sales fields are cleared to empty strings before
                                    // the request is handed to MessageActivity under KEY_INFO.
                                    mMessageReqEntity.setSales_group("");
                                    mMessageReqEntity.setSales_office("");
                                    mMessageReqEntity.setSales_station("");
                                    IntentBuilder.Builder(getActivity(), MessageActivity.class)
                                            .putExtra("KEY_INFO", mMessageReqEntity)
                                            .startActivity();
                                }

                            } else if (TextUtils.equals(mReportEntity.getType(), "isBack")) {
                                if (mMessageReqEntity != null) {
                                    // Only the exact strings true and false change the flag. Any
                                    // other value, or a null data part, leaves it unchanged.
                                    if (TextUtils.equals(mMessageReqEntity.getIsBack(), "true")) {
                                        isBack=true;
                                    }else if (TextUtils.equals(mMessageReqEntity.getIsBack(), "false")) {
                                        isBack=false;
                                    }

                                }
                            }else if (TextUtils.equals(mReportEntity.getType(), "personPlanList")) {
                                if (mMessageReqEntity != null) {
                                    // personPlanList, personPlanDetail and addPlan each open a
                                    // fragment through startParentActivity, passing the page's
                                    // appuser as KEY_USERBP. The detail case also passes objectid
                                    // as KEY_PLAN_ID, and addPlan marks a plan creation.
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_USERBP",mMessageReqEntity.getAppuser())
                                            .startParentActivity(getActivity(),ManagePlanListFragment.class);
                                }
                            }else if (TextUtils.equals(mReportEntity.getType(), "personPlanDetail")) {
                                if (mMessageReqEntity != null) {
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_USERBP",mMessageReqEntity.getAppuser())
                                            .putExtra("KEY_PLAN_ID",mMessageReqEntity.getObjectid())
                                            .startParentActivity(getActivity(), PlanDetailsFragment2.class);
                                }
                            }else if (TextUtils.equals(mReportEntity.getType(), "addPlan")) {
                                if (mMessageReqEntity != null) {
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_PLAN_CREATE_CHANGE_TYPE","PLAN_CREATE")
                                            .putExtra("KEY_IS_TA_VISIT_PLAN",true)
                                            .putExtra("KEY_USERBP",mMessageReqEntity.getAppuser())
                                            .startParentActivity(getActivity(), AddVisitPlanFragment2.class);
                                }
                            }else   if (TextUtils.equals(mReportEntity.getType(), "loginOut")) {
                                //event 退出登录
                                EventBus.getDefault().post(new LoginOutEvent());

                            }
                        }
                    } catch (Exception e) {
                        SnowToast.showError("数据异常");
                    }
                }
            }
        });

    }

    private void initView(TerminalHighPlanEntity.EsStatisticsBean es_statistics) {

        // The item is inflated with no parent, so its root layout attributes are not applied and
        // addView gives it default LinearLayout parameters. Each successful request appends
        // another item, and nothing removes earlier ones.
        View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.fenxi_item, null);

        TextView tv_jh_num = inflate.findViewById(R.id.tv_jh_num);
        // Counts become strings by concatenation with an empty string.
        tv_jh_num.setText(es_statistics.getCount01()+"");

        TextView tv_sj_num = inflate.findViewById(R.id.tv_sj_num);
        tv_sj_num.setText(es_statistics.getCount02()+"");

        RingProgressView ringProgress_01 = inflate.findViewById(R.id.ringProgress_01);
        // Percent values go straight to the rings with no scaling here.
        ringProgress_01.setCurrentProgress(es_statistics.getPercent1());

        TextView tv_wq_num = inflate.findViewById(R.id.tv_wq_num);
        TextView tv_wq_num2 = inflate.findViewById(R.id.tv_wq_num2);
        // In each paired row, the first view shows the even-numbered count and the second shows
        // the odd count before it, after a slash. For example, count04 = 3 and count03 = 10 show 3
        // and "  /  10".
        tv_wq_num.setText(es_statistics.getCount04()+"");
        tv_wq_num2.setText("  /  " +  es_statistics.getCount03());


        TextView tv_xdqs_num = inflate.findViewById(R.id.tv_xdqs_num);
        TextView tv_xdqs_num2 = inflate.findViewById(R.id.tv_xdqs_num2);
        tv_xdqs_num.setText(es_statistics.getCount06()+"");
        tv_xdqs_num2.setText("  /  "  +  es_statistics.getCount05());


        TextView tv_qshx_num = inflate.findViewById(R.id.tv_qshx_num);
        TextView tv_qshx_num2 = inflate.findViewById(R.id.tv_qshx_num2);
        tv_qshx_num.setText(es_statistics.getCount08()+"");
        tv_qshx_num2.setText("  /  " +   es_statistics.getCount07());


        TextView tv_rshx_num = inflate.findViewById(R.id.tv_rshx_num);
        TextView tv_rshx_num2 = inflate.findViewById(R.id.tv_rshx_num2);
        tv_rshx_num.setText(es_statistics.getCount10()+"");
        tv_rshx_num2.setText("  /  " + es_statistics.getCount09());


        RingProgressView ringProgress_02 = inflate.findViewById(R.id.ringProgress_02);
        ringProgress_02.setCurrentProgress(es_statistics.getPercent2());

        TextView tv_cpfgdc_num = inflate.findViewById(R.id.tv_cpfgdc_num);
        TextView tv_cpfgdc_num2 = inflate.findViewById(R.id.tv_cpfgdc_num2);
        tv_cpfgdc_num.setText(es_statistics.getCount12()+"");
        // This row and the qjwd row append 家 to the total.
        tv_cpfgdc_num2.setText("  /  " + es_statistics.getCount11()+"家");

        RingProgressView ringProgress_03 = inflate.findViewById(R.id.ringProgress_03);
        ringProgress_03.setCurrentProgress( es_statistics.getPercent3());


        TextView tv_qjwd_num = inflate.findViewById(R.id.tv_qjwd_num);
        TextView tv_qjwd_num2 = inflate.findViewById(R.id.tv_qjwd_num2);
        tv_qjwd_num.setText(es_statistics.getCount14()+"");
        tv_qjwd_num2.setText("  /  " + es_statistics.getCount13()+"家");


        RingProgressView ringProgress_04 = inflate.findViewById(R.id.ringProgress_04);
        ringProgress_04.setCurrentProgress(es_statistics.getPercent4());


        ll_fenxi.addView(inflate);

    }

    @Override
    public boolean onBackPressed() {
        // With isBack true, the screen is closed and false is returned. Otherwise the web view
        // steps back one page and true is returned.
        if (isBack){
            finish();
            return  false;
        }else {
            webView.goBack();
            return  true;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets this run when the view was never bound or has already been cleared.
        // clearCache(true) also removes disk cache files before the view is destroyed and the
        // field is dropped.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }
}
