/*
 * Runs the data-download screen. It lists each offline request name from OfflineInterface, lets
 * the user start a full download through BaseDataModel or retry a single request, and shows each
 * row's success, failure reason and an overall count. Results arrive as HomeVisitItemRefreshEvent
 * posts. These update the position-keyed isSuccessMap and failReasonMap through refreshItem, track
 * failed names in failMap and store status, user and time in SPUtils. On creation, onViewCreated
 * first decides from the saved user and LAST_DOWNLOAD_TIME whether today's data is current;
 * initData then restores cached row states only in that case, and initView binds the adapter to
 * those maps. A full download shows a blocking progress dialog, while a single retry uses a
 * separate loading dialog flagged by isSingle.
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.event.ClearDbEvent;
import com.zalderio.snowbeer.app.event.DownLoadEvent;
import com.zalderio.snowbeer.app.event.ExitAppEvent;
import com.zalderio.snowbeer.app.event.HomeVisitItemRefreshEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.SingleDownloadAllSuccessEvent;
import com.zalderio.snowbeer.app.model.BaseDataModel;
import com.zalderio.snowbeer.app.offline.OfflineInterface;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.jsonutil.DownMapJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.DownLoadingDialog;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.dialogplus.DialogPlus;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 数据下载
 */

public class DownLoadFragment extends BaseFragment {

    /**
     * Progress dialog for a full download; showProgressDialog creates it, and setGone and
     * onDestroy dismiss it and set it to null.
     */
    private Dialog dialog;
    /**
     * Button that starts a full download; it is hidden while llDown shows progress.
     */
    @BindView(R.id.btn_download_upload_date_download)
    LinearLayout download;

    /**
     * Shows the time of the last download, formatted by TimeUtil.
     */
    @BindView(R.id.tv_download_upload_end_synchronization_time)
    TextView mTime;

    /**
     * Overall count text, written only through setDownCount.
     */
    @BindView(R.id.tv_download_count)
    TextView tvDownCount;

    @BindView(R.id.iv_download_status)
    ImageView ivDownStatus;

    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Row renderer; each row reads its state from isSuccessMap and failReasonMap by layout
     * position.
     */
    private CommonAdapter<String> mAdapter;


    /**
     * Row names from OfflineInterface.getRequestName(); a retry sends a request only when the name
     * matches a case in requestByOne.
     */
    private List<String> interfaceName;//接口名字


    /**
     * Maps each request name to its row position, built in initData; refreshItem and onSaveStatus
     * use it to move between name-keyed events or storage and the position-keyed maps.
     */
    private Map<String, Integer> index;

    @BindView(R.id.ll_down)
    LinearLayout llDown;
    /**
     * Decided in onViewCreated before initData runs; when false, cached row states are ignored and
     * the download prompt is shown.
     */
    private boolean todayIsDownload;//今天是否下载过

    /**
     * Set by the first back press on the progress dialog and cleared 2000 ms later; a second press
     * inside that window aborts the download.
     */
    private boolean isFirstClick = false;

    /**
     * Row position to result: true means succeeded, false means failed, null means not yet
     * downloaded in the current cycle.
     */
    private Map<Integer, Boolean> isSuccessMap = new HashMap<>();
    /**
     * Row position to failure text; an empty string hides the reason view.
     */
    private Map<Integer, String> failReasonMap = new HashMap<>();
    /**
     * Only the keys matter here; an empty map means no request has failed since the last reset.
     */
    private HashMap<String, Boolean> failMap=new HashMap<>();  //下载失败的接口名字
    /**
     * Name-keyed copies that onSaveStatus fills and serializes; they are never cleared, so each
     * name keeps its last saved value.
     */
    private HashMap<String, Boolean> saveStatusMap=new HashMap<>(); //保存的数据下载状态
    private HashMap<String,String> saveFailMap=new HashMap<>(); //保存的数据下载失败原因
    /**
     * Created in onCreateView; its SUCCESS_REQUEST_COUNT is reset before each download or retry.
     */
    private BaseDataModel baseDataModel;

    /**
     * True while a single retry's loading dialog is open; the result handler then closes that
     * dialog instead of updating the overall count.
     */
    private boolean isSingle = false; // 单条下载
    /**
     * True during a full download; while it is set, row retry buttons do nothing.
     */
    private boolean isAll = false; // 点击下载全部按钮下载

    /**
     * SPUtils keys for the name-keyed status and failure-reason JSON, written by onSaveStatus and
     * read by initData.
     */
    public static final String DOWNLOAD_STUTUS = "APP_DOWNLOAD_STUTUS";//数据下载状态
    public static final String DOWNLOAD_FAIL_REASON = "APP_FAIL_REASON";//数据下载失败的原因


    /**
     * The saved user and time let onViewCreated treat today's data as current only for the same
     * user.
     */
    public static final String APP_USER = "APP_USER";//下载数据的用户
    public static final String LAST_DOWNLOAD_TIME = "LAST_DOWNLOAD_TIME";//下载数据的时间
    public static final int DATA_SYNC_TIME_HOURS = 5;//数据下载规定的时间早上5点30  单位小时


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //先设置接口数量  软件下载时候  提示用户
        OfflineInterface.initTotalRequestCount();

        // Only when the saved user equals the current one and a download time exists; otherwise
        // todayIsDownload stays false and the prompt appears.
        if (TextUtils.equals(Global.getAppuser(), SPUtils.getInstance().getString(APP_USER)) && SPUtils.getInstance().getLong(LAST_DOWNLOAD_TIME) > 0) {
            // Today's cutoff at 05:30:00; data downloaded before the latest cutoff counts as
            // stale.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, DATA_SYNC_TIME_HOURS);
            cal.set(Calendar.MINUTE, 30);
            cal.set(Calendar.SECOND, 0);
            final Date today5_30am = cal.getTime();

            Calendar cal2 = Calendar.getInstance();  //0点
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 0);
            cal2.set(Calendar.SECOND, 0);
            final Date today0am = cal2.getTime();
            // Example: at 09:00, a last download at 06:10 today gives true, while one at 04:00
            // today gives false because it precedes the 05:30 cutoff.
            if (OfflineTimeUtils.getInstance().getNowMillis() > today5_30am.getTime()) {  //大于5点30分 下载时间是否小于当天5点30
                todayIsDownload = today5_30am.getTime() >= SPUtils.getInstance().getLong(LAST_DOWNLOAD_TIME) ? false : true;
            }else if (OfflineTimeUtils.getInstance().getNowMillis() < today5_30am.getTime() && OfflineTimeUtils.getInstance().getNowMillis() > today0am.getTime()){
                // Between 00:00 and 05:30, data counts as today's only if the last download was
                // later than today 00:00.
                todayIsDownload = today0am.getTime() >= SPUtils.getInstance().getLong(LAST_DOWNLOAD_TIME) ? false : true;
            }
            // Shown whenever a saved time exists, even when that time is stale.
            mTime.setText(TimeUtil.getTime(SPUtils.getInstance().getLong(LAST_DOWNLOAD_TIME)));
        }


        // throttleFirst ignores further taps for 3 seconds after one is accepted, so a double tap
        // starts only one full download.
        RxView.clicks(download).
                throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> {

                    // Without a connection only a toast is shown and no state changes.
                    if (NetworkUtils.isConnected()) {

                        showProgressDialog();
                        isAll = true;
                        // Counters in BaseDataModel are reset before requestStep so that progress
                        // and terminal paging start from the beginning.
                        baseDataModel.SUCCESS_REQUEST_COUNT = 0;
                        baseDataModel.terminalPageNum = 1;
                        failMap.clear();

                        // requestStep starts the requests; row states are then reset by
                        // clearStatus, stored completed visits are deleted, and ON_DOWN_LOAD_START
                        // tells other subscribers that a download began.
                        baseDataModel.requestStep();
                        clearStatus();
                        CompletedVisitHelper.getInstance().deleteAll();

                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_DOWN_LOAD_START));

                    } else {
                        SnowToast.showShort(R.string.text_please_open_net,false);
                    }
                });


        // initData must run before initView, since the adapter is given interfaceName and reads
        // the maps that initData fills; both depend on todayIsDownload set above.
        initData();
        initView();


    }

    private void initView() {
        list.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));


        // Each bind looks up state by getLayoutPosition, so the map keys must equal row positions.
        list.setAdapter(mAdapter = new CommonAdapter<String>(R.layout.item_download_layout, (helper, item) -> {

            helper.setText(R.id.tv_name, item);
            helper.setVisible(R.id.tv_fail_reason, !TextUtils.isEmpty(failReasonMap.get(helper.getLayoutPosition())));
            helper.setText(R.id.tv_fail_reason, failReasonMap.get(helper.getLayoutPosition()));
            TextView downloadTv = helper.getView(R.id.tv_download);
            AppCompatImageView statusIv = helper.getView(R.id.iv_status);


            // Three states: true shows the finish icon and hides retry, false shows the fail icon
            // with retry, and null shows no icon with retry.
            if (isSuccessMap.get(helper.getLayoutPosition()) != null) {
                if (isSuccessMap.get(helper.getLayoutPosition())) {
                    statusIv.setImageResource(R.mipmap.ic_nav_finish_s);
                    downloadTv.setVisibility(View.GONE);
                } else {
                    statusIv.setImageResource(R.mipmap.ic_download_fail);
                    downloadTv.setVisibility(View.VISIBLE);
                    // A retry is ignored without a connection or while a full download runs.
                    downloadTv.setOnClickListener(v -> {
                        if (!NetworkUtils.isConnected()) {
                            return;
                        }

                        // 点击下载全部按钮下载时  单条不可下载
                        if (!isAll) {
                            // showLoading sets isSingle before the request so that the resulting
                            // event closes the loading dialog.
                            showLoading();
                            requestByOne(item);
                        }

                    });
                }
            } else {
                statusIv.setImageDrawable(null);
                downloadTv.setVisibility(View.VISIBLE);
                downloadTv.setOnClickListener(v -> {
                    if (!NetworkUtils.isConnected()) {
                        return;
                    }

                    // 点击下载全部按钮下载时  单条不可下载
                    if (!isAll) {
                        showLoading();
                        requestByOne(item);
                    }
                });
            }

        }));
        // Adds 1 px light gray dividers, including one after the last row.
        addDefaultItemDecoration();
        mAdapter.setNewData(interfaceName);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_download_layout, viewGroup, false);
        mUnbinder = ButterKnife.bind(this, v);

        // Created here, before onViewCreated wires the click handlers that use it.
        baseDataModel = new BaseDataModel(getBaseActivity());
        return v;
    }

    public void showProgressDialog() {

        // Swaps the download button for the progress row and resets the shown count to 0 of the
        // total.
        download.setVisibility(View.GONE);
        llDown.setVisibility(View.VISIBLE);
        setDownCount("0/" + OfflineInterface.TOTAL_REQUEST_COUNT);

        View view = View.inflate(getBaseActivity(), R.layout.loading_down_dialog, null);
        // An empty click listener makes the dialog content consume taps.
        view.setOnClickListener(v -> {
        });


        dialog = DialogUtils.createDialog(getBaseActivity(), view, R.style.down_loading_dialog);

        numText = view.findViewById(R.id.num);
        numText.setVisibility(View.VISIBLE);
        tvDownLoadStatus = view.findViewById(R.id.frame_loading_message);
        tvSucessCount = view.findViewById(R.id.tv_sucess_count);
        tvSucessCount.setVisibility(View.VISIBLE);
        numText.setVisibility(View.GONE);
        mProgressBar = view.findViewById(R.id.frame_loading_progressbar);
        // Back needs two presses within 2 seconds: the first shows a toast, and the second clears
        // row states, cancels BaseDataModel's requests, closes the dialog and finishes the
        // activity.
        dialog.setOnKeyListener((dial, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (isFirstClick) {

                    clearStatus();

                    if (baseDataModel != null) {
                        baseDataModel.cancelRequest();
                    }


                    if (dialog != null) {
                        dialog.dismiss();

                    }
                    if (getBaseActivity() != null) {
                        getBaseActivity().finish();
                    }

                } else {
                    SnowToast.showShort(R.string.common_t_app_exist,false);
                    isFirstClick = true;
                    download.postDelayed(() -> isFirstClick = false, 2000);
                }
            }
            // Returning false lets default handling continue, but setCancelable(false) below keeps
            // back from closing the dialog.
            return false;
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private TextView numText; //总进度（数量）
    private TextView tvDownLoadStatus; //下载状态
    private TextView tvSucessCount; //下载成功数量/总数量
    private ProgressBar mProgressBar; //进度条

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Row states are stored whenever the system saves instance state, so a recreated screen
        // can restore them the same day through initData.
        onSaveStatus();
    }

    @Override
    public void onDestroy() {
        // 关闭下载进度弹框
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();

        // Status is saved after the dialog closes, since onSaveStatus needs only the maps and not
        // the views.
        onSaveStatus();

    }


    /**
     * Records one request's result at its row, refreshes that row, then checks that positions 0 to
     * size-1 are all true; only then is SingleDownloadAllSuccessEvent posted and the progress UI
     * hidden 1 second later. The name must be a key of index.
     */
    private void refreshItem(String interfaceName, boolean isSuccess,String failReason) {
        if (index != null) {
            final int i = index.get(interfaceName);
            isSuccessMap.put(i, isSuccess);
            failReasonMap.put(i,failReason);
            mAdapter.notifyItemChanged(i);


            boolean isAllSuccess = true;

            for (int j = 0; j < isSuccessMap.size(); j++) {
                if (isSuccessMap.get(j) == null || !isSuccessMap.get(j)) {
                    isAllSuccess = false;
                    break;
                }
            }

            if (isAllSuccess) {
                EventBus.getDefault().post(new SingleDownloadAllSuccessEvent());
                llDown.postDelayed(() -> {
                    isAll = false;
                    setGone();
                }, 1000);

            }

            // Saved on every result so that the latest per-name state survives the screen going
            // away.
            onSaveStatus();

        }


    }

    protected void addDefaultItemDecoration() {

        if (list != null) {
            list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());
        }
    }

    @Subscribe
    public void onMessageEvent(HomeVisitItemRefreshEvent event) {
        // Handles each request result posted as a HomeVisitItemRefreshEvent, including the ones
        // that requestByOne posts itself.
        refreshItem(event.interfaceName, event.isSuccess,event.failReason);
        // failMap holds names that failed and have not since succeeded; a successful retry removes
        // the name.
        if (event.isSuccess) {
            if (failMap.containsKey(event.interfaceName)) {
                failMap.remove(event.interfaceName);
            }
        } else {
            failMap.put(event.interfaceName, event.isSuccess);
        }
        // The time is refreshed after each result only while nothing has failed, but on completion
        // it is written regardless.
        if (failMap.isEmpty()) {
            SPUtils.getInstance().put(LAST_DOWNLOAD_TIME, new Date().getTime());
        }

        // isComplete marks the end of a run; the user and time are then stored even if some
        // requests failed.
        if (event.isComplete) {     // 请求全部完成后，

            // Posted when failMap is empty but some row is still null or false.
            if (failMap.isEmpty() && (isSuccessMap.containsValue(null) || isSuccessMap.containsValue(false))) {
                EventBus.getDefault().post(new SingleDownloadAllSuccessEvent());
            }
            SPUtils.getInstance().put(APP_USER, Global.getAppuser());
            SPUtils.getInstance().put(LAST_DOWNLOAD_TIME, new Date().getTime());

            //单条下载
            if (!isAll && event.interfaceName.equals("经销商库存")) {
                // A result for this name outside a full download counts as a single retry,
                // including one that requestByOne posted directly.
                isSingle = true;
            }

            // A single retry only closes its loading dialog; otherwise the overall count is
            // updated.
            if (isSingle) {
                isSingle = false;
                dismissLoading();
            } else {
                isAll = true;
                // The shown count is successCount minus failures, clamped at zero: successCount 20
                // with 2 failures shows 18, and successCount 1 with 3 failures shows 0.
                if (event.successCount >= failMap.size()) {
                    setDownCount(event.successCount - failMap.size() + "/" + OfflineInterface.TOTAL_REQUEST_COUNT);
                } else {
                    setDownCount("0/" + OfflineInterface.TOTAL_REQUEST_COUNT);
                }
                mTime.setText(TimeUtil.getTime(new Date().getTime()));
                // The progress UI hides 1 second after completion, which also clears isAll.
                llDown.postDelayed(() -> {
                    isAll = false;
                    setGone();
                }, 1000);
            }

        } else {  //下载没有完成

            //单条下载
            if (!isAll && event.interfaceName.equals("经销商库存")) {
                isSingle = true;
            }
            if (isSingle) {
                isSingle = false;
                dismissLoading();
            } else {
                isAll = true;
                // The count is updated only while tvDownCount is bound.
                if (tvDownCount != null) {
                    if (event.successCount >= failMap.size()) {
                        setDownCount(event.successCount - failMap.size() + "/" + OfflineInterface.TOTAL_REQUEST_COUNT);
                    } else {
                        setDownCount("0/" + OfflineInterface.TOTAL_REQUEST_COUNT);
                    }
                }

                // Before completion, the progress UI closes early only when every request has
                // failed.
                if (failMap.size() == OfflineInterface.TOTAL_REQUEST_COUNT) {
                    isAll = false;
                    llDown.postDelayed(() ->
                            setGone(), 1000);
                }
            }


        }


    }

    /**
     * Restores the idle layout and closes the progress dialog; the null checks allow calls after
     * the views are released.
     */
    private void setGone() {
        if (llDown != null) {
            llDown.setVisibility(View.GONE);
        }
        if (download != null) {
            download.setVisibility(View.VISIBLE);
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 把全部成功的排在后面，失败的排在前面
     */
    private void sortDown() {
        // Rewrites interfaceName in place with failed names first and succeeded names after, and
        // rebuilds isSuccessMap so positions match the new order; for example, states true, false,
        // true become false, true, true. Each position must hold a non-null state, because
        // isSuccessMap.get(i) is unboxed.
        List<String> listFaile = new ArrayList<>();
        List<String> listSuccess = new ArrayList<>();
        Map<Integer, Boolean> faileMap = new HashMap<>();
        Map<Integer, Boolean> successMap = new HashMap<>();

        for (int i = 0; i < interfaceName.size(); i++) {
            if (isSuccessMap.get(i)) {
                listSuccess.add(interfaceName.get(i));
            } else {
                listFaile.add(interfaceName.get(i));
            }
        }


        if (interfaceName != null) {
            interfaceName.clear();
        }

        interfaceName.addAll(listFaile);
        interfaceName.addAll(listSuccess);

        //全部失败置为false
        for (int i = 0; i < listFaile.size(); i++) {
            faileMap.put(i, false);
        }

        for (int j = 0; j < listSuccess.size(); j++) {
            successMap.put(listFaile.size() + j, true);
        }

        if (isSuccessMap != null) {
            isSuccessMap.clear();
        }

        isSuccessMap.putAll(faileMap);
        isSuccessMap.putAll(successMap);

        mAdapter.notifyDataSetChanged();
    }

    private void onSaveStatus() {

        // Copies each position's state into the name-keyed maps, then serializes both to SPUtils;
        // keying by name is what initData reads back.
        if (index != null) {
            Iterator iter = index.entrySet().iterator();
            while (iter.hasNext()) {

                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();

                saveStatusMap.put(key, isSuccessMap.get((int) entry.getValue()));
                saveFailMap.put(key,failReasonMap.get((int) entry.getValue()));
            }
        }

        SPUtils.getInstance().put(DOWNLOAD_STUTUS, DownMapJsonHelper.getContent_(saveStatusMap));
        SPUtils.getInstance().put(DOWNLOAD_FAIL_REASON,DownMapJsonHelper.getContent(saveFailMap));
    }

    private void clearStatus() {
        // Resets positions 0 to size-1 to a null state and empty reason, so each row shows its
        // retry button with no icon.
        for (int i = 0; i < isSuccessMap.size(); i++) {
            isSuccessMap.put(i, null);
            failReasonMap.put(i,"");
        }
        mAdapter.notifyDataSetChanged();
    }



    private void requestByOne(String item) {
        // Resets the success counter, then routes a row name to its BaseDataModel request; a name
        // with no matching case sends nothing.
        baseDataModel.SUCCESS_REQUEST_COUNT = 0;
        switch (item) {
            case "配置数据":
                baseDataModel.getVisitConfig();
                break;
            case "基础下拉数据":
                baseDataModel.getBaseData();
                break;
            case "本品数据":
                baseDataModel.getThisProduct();
                break;
            case "终端分类与区域对照":
                baseDataModel.getTerminalTypesQuery();
                break;
            case "渠道商数据":
                baseDataModel.getDistributors();
                break;
            case "促销员数据":
                baseDataModel.getPersons();
                break;
            case "拜访计划":
                baseDataModel.getVisitPlan();
                break;
            case "终端门店数据":
                baseDataModel.getTerminalDate();
                break;
            case "竞品数据":
                baseDataModel.competingGoodsQuery();
                break;
            case "上次终端拜访数据":
                baseDataModel.getBaseLastVisitData();
                break;
            case "拜访路线":
                baseDataModel.getVisitRoutes();
                break;
            case "工作小结":
                baseDataModel.getSummarys();
                break;
            case "经销商申请":
                baseDataModel.getDealerAndSupplier();
                break;
            case "渠道商所属业务部":
                baseDataModel.getDistareas();
                break;
            case "营销中心可配置项":
                baseDataModel.getBrandHsIs();
                break;
            case "营销中心分类":
                baseDataModel.downCateInfoCmbc();
                break;
            case "终端生动化配置":
                baseDataModel.getDisplaytypes();
                break;
            case "省市区数据":
                baseDataModel.getLocation();
                break;
            case "终端变更":
                baseDataModel.getTerminalApply();
                break;
            case "产品显示顺序":
                baseDataModel.getProductGuid();
                break;
            case "获取督导终端":
                baseDataModel.getSupervisionTerminal();
                break;
            case "经销商库存":
                // When the real-time stock flag is set, no request is made and the loading dialog
                // closes at once.
                boolean isRealTimeStock = SPUtils.getInstance().getBoolean("martetOrgRealTimestock",false);
                if (!isRealTimeStock) {
                    // Partners of locally stored distributors form a comma list with a trailing
                    // comma, so partners A and B give "A,B,"; with none stored, the request goes
                    // out with an empty string.
                    List<DistributorsEntity> distributorsEntities = DistributorsHelper.getInstance().loadAll();
                    if (Lists.isEmpty(distributorsEntities)) {
                        baseDataModel.getDealerStock("","TYPE_SALE_MANAGE");
                    } else {
                        String helpers_ = "";
                        if (Lists.isNotEmpty(distributorsEntities)) {
                            for (DistributorsEntity dealerAndSupplierEntity : distributorsEntities) {
                                helpers_ += dealerAndSupplierEntity.getPartner() + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(helpers_)){
                            baseDataModel.getDealerStock(helpers_,"TYPE_SALE_MANAGE");
                        } else {
                            // Posts a success result directly, so the row is marked done without a
                            // request.
                            HomeVisitItemRefreshEvent event = new HomeVisitItemRefreshEvent();
                            event.isSuccess = true;
                            event.interfaceName = "经销商库存";
                            EventBus.getDefault().post(event);
                        }
                    }
                } else {
                    isSingle = false;
                    dismissLoading();
                }
                break;
            case "大宗促销品":
                baseDataModel.getLargeArchivalList();
                break;
            case "派工促销员":
                baseDataModel.getFyPromotor();
                break;
            case "二批商数据":
                baseDataModel.getTwoBatchDealer();
                break;
            case "获取灯箱店招":
                // With no stored terminals, light boxes are marked successful without a request.
                if (Lists.isEmpty(TerminalHelper.getInstance().loadAll())) {
                    HomeVisitItemRefreshEvent event = new HomeVisitItemRefreshEvent();
                    event.isSuccess = true;
                    event.interfaceName = "获取灯箱店招";
                    EventBus.getDefault().post(event);
                } else {
                    baseDataModel.getLightBoxes();
                }
                break;
            case "终端组织":
                baseDataModel.getTerminalOrg();
                break;
            case "重点产品系列":
                baseDataModel.loadProductSeriesNoProdDate();
                break;
            case "最小区域":
                baseDataModel.getMiniArea();
                break;
            case "督查经销商列表":
                baseDataModel.getCheckDealerList();
                break;
            case "促销助手-促销员":
                baseDataModel.getCxyPersonList();
                break;
            case "促销助手-促销员终端":
                baseDataModel.getCxyTerminalList();
                break;
        }
    }


    private void initData() {
        // index and isSuccessMap are built from the same ordering, so their positions agree.
        interfaceName = OfflineInterface.getRequestName();
        index = new HashMap<>();
        // Cached states are name-keyed JSON; a null or empty result leaves every row at null.
        String data = SPUtils.getInstance().getString(DownLoadFragment.DOWNLOAD_STUTUS);
        Map<String, Boolean> status =new HashMap<>();
        status =  GsonUtil.fromJson(data, new TypeToken<HashMap<String, Boolean>>() {
        }.getType());
        for (int i = 0; i < interfaceName.size(); i++) {
           index.put(interfaceName.get(i), i);
            //当天下载过才显示
            if (todayIsDownload) {

                //缓存为null或者为空时 全部重新下载  缓存里面没有部分重新下载
                if (status != null && !status.isEmpty()) {
                    if (status.containsKey(interfaceName.get(i))) {
                        isSuccessMap.put(i, status.get(interfaceName.get(i)));
                    } else {
                        isSuccessMap.put(i, null);
                    }
                } else {
                    isSuccessMap.put(i, null);
                }
            } else {
                isSuccessMap.put(i, null);
            }
        }

        // Failure reasons are restored the same way, defaulting to empty text.
        String fail = SPUtils.getInstance().getString(DownLoadFragment.DOWNLOAD_FAIL_REASON);
        Map<String, String> failsMap =new HashMap<>();
        failsMap =  GsonUtil.fromJson(fail, new TypeToken<HashMap<String, String>>() {
        }.getType());
        for (int i = 0; i< interfaceName.size(); i++) {
            if (todayIsDownload) {
                if (failsMap != null && !failsMap.isEmpty()) {
                    if (failsMap.containsKey(interfaceName.get(i))){
                        failReasonMap.put(i,failsMap.get(interfaceName.get(i)));
                    } else {
                        failReasonMap.put(i,"");
                    }
                }else {
                    failReasonMap.put(i,"");
                }
            } else {
                failReasonMap.put(i,"");
            }
        }
        //弹框
        if (!todayIsDownload) {
            // Stale data prompts a download; confirming starts requests like the download button,
            // but without setting isAll, clearing rows or failMap, or deleting completed visits.
            DialogUtils.showDialog(getBaseActivity(), "今日数据未更新", "是否马上下载今日数据？\n未下载数据将影响APP正常使用", "下载", new DialogListener() {
                @Override
                public void onSubmit(DialogPlus dialog, String result) {

                    if (NetworkUtils.isConnected()) {
                        // DownLoadEvent is posted here in place of the button's ON_DOWN_LOAD_START
                        // event.
                        EventBus.getDefault().post(new DownLoadEvent());

                        baseDataModel.SUCCESS_REQUEST_COUNT = 0;
                        baseDataModel.requestStep();
                        showProgressDialog();
                        dialog.dismiss();
                    } else {
                        SnowToast.showShort(R.string.text_please_open_net,false);
                    }
                }

                @Override
                public void onCancel(DialogPlus dialog) {
                    dialog.dismiss();
                }
            });
        }


    }


    private DownLoadingDialog downLoadingDialog;

    /**
     * Marks a single retry and replaces any earlier loading dialog with a new non-cancelable one;
     * nothing is shown if the activity is finishing.
     */
    private void showLoading() {
        isSingle = true;
        if (!getBaseActivity().isFinishing()) {
            dismissLoading();
            downLoadingDialog = null;
            downLoadingDialog = DownLoadingDialog.with(getBaseActivity());
            downLoadingDialog.setCanceled(false).show();
        }
    }

    private void dismissLoading() {
        // Dismisses only a dialog that is showing, so it may be called when none is open.
        if (downLoadingDialog != null && downLoadingDialog.isShowing()) {
            downLoadingDialog.dismiss();
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            switch (event.type) {
                case SimpleEventType.ON_TERMINAL_ADD_CHANGE_DOWN:
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(ClearDbEvent clearDbEvent) {
        // A database clear resets every row to not downloaded.
        clearStatus();
    }

    @Subscribe
    public void onEvent(ExitAppEvent exitAppEvent) {
        // Saves row states before the app exits.
        onSaveStatus();
    }

    private void setDownCount(String count) {
        // The text after the first colon of the formatted string is colored; without a colon,
        // indexOf gives -1, the span starts at 0 and the whole text is colored.
        String str = String.format(UIUtils.getString(R.string.DownLoadFragment_tv_data_download), count);

        SpannableString msp = new SpannableString(str);
        msp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.c_2986E6)),
                str.indexOf(":") + 1,
                str.length(),
                0);

        tvDownCount.setText(msp);
    }

}
