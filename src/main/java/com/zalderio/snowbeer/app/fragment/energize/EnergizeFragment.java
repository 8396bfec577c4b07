/*
 * Shows a paged, filterable list of energize applications whose title, request parameters, row
 * layout and row actions depend on the integer source read from the SORT_POTION intent extra. The
 * header filters (type index sortType, state index sortState or spState, and search text) are
 * turned into request codes by initData. Every reload path sets pageNo to 1 before calling
 * initData, and load-more increments pageNo before calling it. Page one replaces the adapter's
 * rows and later pages append to them, while a page-one counter drops responses that predate the
 * latest reload. Row buttons submit "not executed" actions or fetch data for feedback, and a
 * successful "not executed" submission posts ENERGIZEADDPRODUCT_REFRESH, which onMessageEvent
 * turns into a page-one reload.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeListBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.EnergizeTypeUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses the inherited mModel, mAdapter, mRecyclerView and mSwipeRefreshLayout; mModel is created in
 * onAttach, which runs before onViewCreated sends the first request.
 */
public class EnergizeFragment extends BaseRefreshListFragment {

    /**
     * Header widgets, all bound in addHeadView, so they are null until initView has added the
     * header.
     */
    EditText editText;
    AppCompatImageView imageView;
    ImageView imvDelete;
    TextView tv_all_type;
    TextView tv_all_state;
    LinearLayout ll_all_type;
    LinearLayout ll_all_state;

    /**
     * Last list response parsed by initData; the state popup reads its es_head counts and falls
     * back to plain labels while this is null or has no head.
     */
    EnergizeListBean energizeListBean;
    /**
     * Trimmed search text, sent under both tmname and zzdmc; an empty string is sent as is.
     */
    String search = "";
    private CompletedVisitEntity mCompletedVisitEntity;

    /**
     * Index 0..3 from the type popup; initData maps 1, 2 and 3 to "01", "02" and "03", and 0 to an
     * empty string.
     */
    int sortType = 0;      //赋能类型
    /**
     * Index 0..7 picked in the state popup by sources other than 2, 4 and 7; initData maps n to
     * "0n" and 0 to an empty string, so the popup's label order must match these codes.
     */
    int sortState = 0;      //赋能状态
    /**
     * Value 0..8 from the SORT_POTION extra; it picks the title, request parameters, row layout
     * and which state index the popup writes.
     */
    int form_in = 0;         //来源
    /**
     * State index used instead of sortState by sources 2, 4 and 7. Sources 2 and 7 read their
     * start value from the spState extra and send it as the integer approval_status, while source
     * 4 maps 1, 2 and 3 to "03", "04" and "05".
     */
    int spState = 0;         //审批状态
    /**
     * Page sent by the next initData call; page-one reloads reset it and load-more increments it
     * before calling.
     */
    int pageNo = 1;
    /**
     * Increases with every page-one request, so that a response to a request sent before the
     * latest reload can be recognised and ignored.
     */
    private int requestSeq = 0;
    //如果是从商户详情过来的，会有一个终端号
    TerminalEntity mTerminalEntity;
    /**
     * Terminal number from the zzddzdbh extra, read only for source 4 and sent as zzdbh.
     */
    String zzddzdbh;
    /**
     * Holds the most recent reason dialog; each call to returnZxEnergize replaces it.
     */
    private DialogPlus mInputDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the model here so it already exists when onViewCreated calls initData.
        this.mModel = new BaseModel(context);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        form_in = getActivity().getIntent().getIntExtra("SORT_POTION", 0);
        switch (form_in) {
            case 0:
                setTitle(R.string.funeng_look);
                break;
            case 1:
                setTitle(getString(R.string.man_energize));
                mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
                if (mTerminalEntity == null) return;
                break;
            case 2:
                setTitle(R.string.funeng_sp);
                spState = getBaseActivity().getIntent().getIntExtra("spState", 0);
                break;
            case 3:
                setTitle(R.string.funeng_jc);
                break;
            case 4:
                setTitle(R.string.funeng_jc);
                zzddzdbh = getBaseActivity().getIntent().getStringExtra("zzddzdbh");
                break;
            case 5:
                setTitle(R.string.funeng_look);
                break;
            case 6:
                setTitle(R.string.funeng_look);
                break;
            case 7:
                setTitle(R.string.funeng_jc);
                spState = getBaseActivity().getIntent().getIntExtra("spState", 0);
                break;
            case 8:
                setTitle(R.string.funeng_look);
                break;
        }
        // initView runs first because it creates mAdapter, which the callback in initData fills.
        initView();
        initData();
    }


    /**
     * Builds the filter map for the current source and sends one request for pageNo. Example:
     * source 0 with sortType 2, sortState 3 and search "abc" sends applicant, zstatus "03",
     * zzfntype "02", and "abc" as tmname and zzdmc, using the default string pair.
     */
    private void initData() {
        HashMap data = new HashMap();
        String wsType = "";

        // An index outside 0..3 leaves wsType empty, the same as "all".
        switch (sortType) {     //赋能类型
            case 0:
                wsType = "";
                break;
            case 1:
                wsType = "01";
                break;
            case 2:
                wsType = "02";
                break;
            case 3:
                wsType = "03";
                break;
        }

        String wstate = "";
        // Default pair of string arguments for the list request; sources 2 and 7 replace both of
        // them.
        String tjjg = "IF8245";
        String is = "ls_search";
        // Source 4 takes its state from spState and has only three non-empty codes, matching the
        // three states its popup offers after "all".
        if (form_in == 4) {
            switch (spState) {
                case 0:
                    wstate = "";
                    break;
                case 1:
                    wstate = "03";
                    break;
                case 2:
                    wstate = "04";
                    break;
                case 3:
                    wstate = "05";
                    break;
            }
        } else {
            switch (sortState) {
                case 0:
                    wstate = "";
                    break;
                case 1:
                    wstate = "01";
                    break;
                case 2:
                    wstate = "02";
                    break;
                case 3:
                    wstate = "03";
                    break;
                case 4:
                    wstate = "04";
                    break;
                case 5:
                    wstate = "05";
                    break;
                case 6:
                    wstate = "06";
                    break;
                case 7:
                    wstate = "07";
                    break;
            }
        }
        // Each source adds its own scope: the current user for 0, the terminal's partner number
        // for 1, the approval index for 2 and 7, and sales org, office, group and station for 3,
        // 4, 5, 6 and 8. Sources 2 and 7 send no zstatus, so wstate goes unused for them.
        switch (form_in) {
            case 0:
                data.put("applicant", Global.getAppuser());  //申请人
                data.put("zstatus", wstate);                 //赋能状态
                break;
            case 1:
                // mTerminalEntity is non-null here, because onViewCreated returns before initData
                // when source 1 has no terminal.
                data.put("zzdbh", mTerminalEntity.getPartner());     //商户号
                data.put("zstatus", wstate);                 //赋能状态
                break;
            case 2:
                is = "is_filter";
                tjjg = "IF8250";
                data.put("approval_status", spState);   //审批状态
                break;
            case 3:
            case 5:
            case 6:
            case 8:
                data.put("sales_org", Global.getOrg());
                data.put("sales_office", Global.getOffice());
                data.put("sales_group", Global.getSalesGroup());
                data.put("sales_station", Global.getSalesStation());
                data.put("zstatus", wstate);                 //赋能状态
                break;
            case 4:
                data.put("zzdbh", zzddzdbh);     //商户号
                data.put("sales_org", Global.getOrg());
                data.put("sales_office", Global.getOffice());
                data.put("sales_group", Global.getSalesGroup());
                data.put("sales_station", Global.getSalesStation());
                data.put("zstatus", wstate);                 //赋能状态
                data.put("zzflag", "2");
                break;
            case 7:
                is = "is_filter";
                tjjg = "IF8251";
                data.put("approval_status", spState);   //审批状态
                break;


        }
        // These three keys are added for every source after the switch, so each request carries
        // the type code and the search text.
        data.put("zzfntype", wsType);               //赋能类型
        data.put("tmname", search);               //搜索
        data.put("zzdmc", search);               //商户
        // The callback uses the page captured when the request was sent and ignores a response
        // to a request sent before a newer page-one reload. Every caller must set pageNo before calling initData.
        final int requestPage = pageNo;
        // Example: a reload makes requestSeq 3 and a load-more for page 2 is sent with id 3; if
        // the user refreshes before it returns, requestSeq becomes 4 and the page-2 response is
        // ignored.
        final int requestId = requestPage == 1 ? ++requestSeq : requestSeq;
        mModel.broadServiceHandlerPage(data, is, tjjg, true, requestPage, getBaseActivity(),
                new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        super.onSuccess(response);
                        // Checked before anything else, so a stale response neither replaces nor
                        // appends rows.
                        if (requestId != requestSeq) return;
                        if (!response.isSuccessful()) return;
                        ResponseJson<Object> body = response.body();
                        if (body.data != null) {
                            // Round-trips the untyped data through JSON to bind it to
                            // EnergizeListBean; the result is also kept in the field for the state
                            // popup's counts.
                            energizeListBean = GsonUtil.fromJson(GsonUtil.toJson(body.data), EnergizeListBean.class);
                            if (energizeListBean == null) return;
                            List<EnergizeListBean.EtListBean> et_list = energizeListBean.getEt_list();
                            // Page one replaces every row, so an empty first page shows the empty
                            // header and ends loading; an empty later page only ends loading and
                            // keeps the rows already shown.
                            if (requestPage == 1) {
                                mAdapter.setNewData(et_list);
                                if (Lists.isEmpty(et_list)) {
                                    setEmptyNomsgHead(mAdapter);
                                    mAdapter.loadMoreEnd();
                                    return;
                                }
                            } else {
                                mAdapter.addData(et_list);
                                if (Lists.isEmpty(et_list)) {
                                    mAdapter.loadMoreEnd();
                                    return;
                                }
                            }
                            // Reached only with a non-empty page, and it lets the adapter ask for
                            // the next page.
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs once the request completes, so the refresh indicator set
                        // by the filter popups is cleared here.
                        super.onFinish();
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);

                    }
                });
    }


    /**
     * Sets up the source-1 add button, the adapter with its row binding and row actions, the
     * search header, pull-to-refresh and load-more. It reads form_in and mTerminalEntity, so it
     * must run after onViewCreated has set them.
     */
    private void initView() {
        if (form_in == 1) {
            final TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
            tvNameR.setText(getString(R.string.add_energize));
            addCustomMenu(tvNameR);      //添加右边自定义按钮
            // The completed visit for this terminal is queried once, here; the click handler uses
            // this snapshot and does not query it again on later clicks.
            CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
            final CompletedVisitEntity completedVisitEntity = completedVisitHelper.queryVisit(mTerminalEntity.getPartner());
            tvNameR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A completed visit that already carries energize data blocks adding another
                    // application.
                    if(completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getEnergize())) {
                        SnowToast.showError(getString(R.string.no_add_energize));
                        return;
                    }

                    final HashMap data = new HashMap<>();
                    data.put("sales_org", Global.getOrg());
                    // zzddzdbh is read only for source 4, so on this source-1 path the terminal's
                    // partner number is sent.
                    data.put("zzdbh", TextUtils.isEmpty(zzddzdbh) ? mTerminalEntity.getPartner() : zzddzdbh);     //商户号
                    // Asks the server whether active energize is allowed before the choice popup
                    // is shown; the popup appears only when the response has data.
                    mModel.broadServiceHandlerPage(data, "ls_search", "IF8256", false, 0, getBaseActivity(),
                            new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                @Override
                                public void onSuccess(Response<ResponseJson<Object>> response) {
                                    super.onSuccess(response);
                                    if (!response.isSuccessful()) return;
                                    final ResponseJson<Object> body = response.body();
                                    if (body.data != null) {
                                        final EnergizeListBean energizeListBean = GsonUtil.fromJson(GsonUtil.toJson(body.data), EnergizeListBean.class);
                                        WindowManager wm1 = getBaseActivity().getWindowManager();
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        wm1.getDefaultDisplay().getMetrics(displayMetrics);
                                        int width = displayMetrics.widthPixels;
                                        // Labels follow the type order, and position n opens the
                                        // apply screen with type n.
                                        final ArrayList<String> listMaterial = new ArrayList<>();
                                        listMaterial.add(getString(R.string.terminal_energize));
                                        listMaterial.add(getString(R.string.policy_energize));
                                        listMaterial.add(getString(R.string.channel_marketing));
                                        PopwindowHolder popwindowMaterial = new PopwindowHolder(getBaseActivity(), listMaterial, width, new PopwindowHolder.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                switch (position) {
                                                    case 0:
                                                        // Only terminal energize checks lv_flag: "X" blocks
                                                        // it and shows the server's message, or an empty
                                                        // text when none is given.
                                                        if (TextUtils.equals(energizeListBean.getLv_flag(), "X")) {
                                                            SnowToast.showError(TextUtils.isEmpty(energizeListBean.getMesaage_desc()) ? "" : energizeListBean.getMesaage_desc());
                                                        } else {        //可主动赋能
                                                            IntentBuilder
                                                                    .Builder()
                                                                    .putExtra("type", 0)
                                                                    .putExtra("KEY_TERMINAL", mTerminalEntity)
                                                                    .putExtra("SORT_POTION", form_in)
                                                                    .startParentActivity(getBaseActivity(), EnergizeApplyFragment.class);
                                                        }
                                                        break;
                                                    // Policy and channel marketing applications open
                                                    // without checking lv_flag.
                                                    case 1:
                                                        IntentBuilder
                                                                .Builder()
                                                                .putExtra("type", 1)
                                                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                                                .putExtra("SORT_POTION", form_in)
                                                                .startParentActivity(getBaseActivity(), EnergizeApplyFragment.class);
                                                        break;
                                                    case 2:
                                                        IntentBuilder
                                                                .Builder()
                                                                .putExtra("type", 2)
                                                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                                                .putExtra("SORT_POTION", form_in)
                                                                .startParentActivity(getBaseActivity(), EnergizeApplyFragment.class);
                                                        break;
                                                }
                                            }
                                        });
                                        // Restores full background alpha on dismiss, pairing with
                                        // the 0.5 set right after the popup is shown.
                                        popwindowMaterial.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                setBackgroundAlpha(1f);
                                            }
                                        });
                                        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the
                                        // popup sizes to its content.
                                        popwindowMaterial.setWidth(-2);
                                        // Anchored to the window's top-right corner, offset by 30
                                        // and 280 pixels.
                                        popwindowMaterial.showAtLocation(tvNameR, Gravity.RIGHT | Gravity.TOP, 30, 280);
                                        setBackgroundAlpha(0.5f);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();

                                }
                            });
                }
            });

        }

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        // Binds one row: the first switch shows parts that depend on the source, and the second
        // maps the type code to its label.
        mAdapter = new CommonAdapter<EnergizeListBean.EtListBean>(R.layout.energize_list_item, (helper, item) -> {
                // Source 3 falls to default and hides the terminal block, while sources 1 and 4
                // leave its visibility untouched.
                switch (form_in) {
                    case 0:
                    case 2:
                    case 5:
                    case 6:
                    case 8:
                        helper.setVisible(R.id.ll_zdmc, true);
                        helper.setText(R.id.tv_title, item.getZzdmc());
                        helper.setText(R.id.tv_adress, item.getZzadddetail());
                        break;
                    case 1:
                        // Only source 1 toggles the feedback button, showing it for status "02".
                        if (TextUtils.equals(item.getZstatus(), "02")) {
                            helper.setVisible(R.id.ll_btn, true);
                        } else {
                            helper.setVisible(R.id.ll_btn, false);
                        }
                        break;
                    case 4:
                        helper.setVisible(R.id.tv_desc, true);
                        helper.setText(R.id.tv_desc, item.getZactdesc());
                        // Source 4 shows the ll_btn2 group only for status "03".
                        if (TextUtils.equals(item.getZstatus(), "03")) {      //可检查
                            helper.setVisible(R.id.ll_btn2, true);
                        } else {
                            helper.setVisible(R.id.ll_btn2, false);
                        }
                        break;
                    case 7:
                        helper.setVisible(R.id.ll_zdmc, true);
                        helper.setText(R.id.tv_title, item.getZzdmc());
                        helper.setText(R.id.tv_adress, item.getZzadddetail());
                        break;
                    default:
                        helper.setVisible(R.id.ll_zdmc, false);
                        break;
                }

                // Codes other than "01", "02" and "03" set no type text here.
                switch (item.getZzfntype()) {
                    case "01":
                        helper.setText(R.id.tv_energize_type, getString(R.string.terminal_energize));
                        break;
                    case "02":
                        helper.setText(R.id.tv_energize_type, getString(R.string.policy_energize));
                        break;
                    case "03":
                        helper.setText(R.id.tv_energize_type, getString(R.string.channel_marketing));
                        break;
                }
                helper.setText(R.id.tv_activity_type, item.getZztypetext());
                helper.setText(R.id.tv_start_time, item.getZactstr());
                helper.setText(R.id.tv_end_time, item.getZactend());
                helper.setText(R.id.tv_fy_all, "¥" + item.getZtotalin());
                // tv_desc text is set for every source, though only source 4 makes it visible
                // here.
                helper.setText(R.id.tv_desc, item.getZactdesc());
                helper.setText(R.id.tv_apply_time, String.format(UIUtils.getString(R.string.apply_time), item.getAppdate() + " " + item.getApptime()));

                // The status label depends on both the item's status and the source;
                // EnergizeTypeUtils decides how it is shown.
                EnergizeTypeUtils.setExamineType((TextView) helper.getView(R.id.examine_type), getBaseActivity(), item.getZstatus(), form_in);

                // Opens the detail tabs for this item. Sources 0 and 1 also pass a terminal:
                // source 1 uses the one from the intent, while source 0 has none and looks it up
                // by the item's zzdbh, showing a toast instead when TerminalHelper finds none.
                helper.itemView.setOnClickListener(view -> {
                    if (form_in == 1 || form_in == 0) {
                        // Look up the item's own terminal when none was passed in, without caching it for other items
                        TerminalEntity terminalEntity = mTerminalEntity;
                        if (terminalEntity == null) {
                            terminalEntity = TerminalHelper.getInstance().queryById(item.getZzdbh());
                            if (terminalEntity == null) {
                                SnowToast.showError(getString(R.string.terminal_no_eisixt));
                            } else {
                                IntentBuilder.Builder().putExtra("KEY_PARAM", item).putExtra("KEY_TERMINAL", terminalEntity).putExtra("SORT_POTION", form_in)
                                        .startParentActivity(getBaseActivity(), EnergizeTabFragment.class);
                            }
                        } else {
                            IntentBuilder.Builder().putExtra("KEY_PARAM", item).putExtra("KEY_TERMINAL", terminalEntity).putExtra("SORT_POTION", form_in)
                                    .startParentActivity(getBaseActivity(), EnergizeTabFragment.class);
                        }
                    } else {
                        IntentBuilder.Builder().putExtra("KEY_PARAM", item).putExtra("SORT_POTION", form_in)
                                .startParentActivity(getBaseActivity(), EnergizeTabFragment.class);
                    }

                });

                //可以反馈（提报）
                helper.getView(R.id.ll_btn).setOnClickListener(v ->
                        mModel.broadServiceHandlerPage(item.getGuid(), "im_guid", "IF8243", false, 0, getBaseActivity(),
                                new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                    // Fetches this item's submitted data by guid and, when it
                                    // parses, opens the feedback screen with it.
                                    @Override
                                    public void onSuccess(Response<ResponseJson<Object>> response) {
                                        super.onSuccess(response);
                                        if (!response.isSuccessful()) return;
                                        ResponseJson<Object> body = response.body();
                                        if (body.data != null) {
                                            EnergizeApplySubmitBean energizeApplySubmitBean = GsonUtil.fromJson(GsonUtil.toJson(body.data), EnergizeApplySubmitBean.class);
                                            if (energizeApplySubmitBean == null) return;
                                            // The terminal passed here is the source-1 terminal;
                                            // this button is made visible only for source 1.
                                            IntentBuilder.Builder()
                                                    .putExtra("KEY_TERMINAL", mTerminalEntity).putExtra("SORT_POTION", form_in)
                                                    .putExtra("KEY_INFO", energizeApplySubmitBean)
                                                    .startParentActivity(getBaseActivity(), PerformEvaluationChangeFragment.class);
                                        }
                                    }
                                }));

                //未执行（填写原因）
                helper.getView(R.id.tv1).setOnClickListener(v -> returnZxEnergize(item));
                //未执行（确认）
                helper.getView(R.id.tv2).setOnClickListener(v -> {
                    // Confirm dialog; on submit it sends a single action "06" for this item's
                    // zfnid with no note, while returnZxEnergize requires a reason.
                    DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.zx_energize), getString(R.string.ture_zx_energize), getString(R.string.text_cancel), getString(R.string.dialog_tv_submit),
                            v1 -> {
                                List<EnergizeApplySubmitBean.ItInputBean> lists = new ArrayList<>();
                                EnergizeApplySubmitBean.ItInputBean itInputBean = new EnergizeApplySubmitBean.ItInputBean();
                                itInputBean.setZfnid(item.getZfnid());
                                itInputBean.setZaction("06");
                                itInputBean.setZuser(Global.getAppuser());
                                lists.add(itInputBean);
                                mModel.broadServiceHandlerPage(lists, "it_input", "IF8242", false, 0, getBaseActivity(),
                                        new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                            @Override
                                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                                super.onSuccess(response);
                                                // Code 1101 shows the server message and any other
                                                // code except CODE_OK does nothing; on success the
                                                // posted event is handled by onMessageEvent, which
                                                // reloads page one.
                                                if (response.body().errcode == 1101) { //错误
                                                    SnowToast.showError(response.body().msg);
                                                } else if (response.body().errcode == ResponseJson.CODE_OK) {  //成功
                                                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH));
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                                super.onFinish();

                                            }
                                        });
                            }
                    );
                });
        });
        // The header with search and filters is added once the adapter is attached, and the empty
        // header is set before any data arrives.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(addHeadView());
        setEmptyNomsgHead(mAdapter);
        // Marks load-more as ended, with true hiding its footer, before reloading page one; a
        // non-empty first page later calls loadMoreComplete, which lets load-more fire again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.loadMoreEnd(true);
            pageNo = 1;
            initData();
            if (mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(false);
        });

        // Load-more stops the pull indicator and advances pageNo before the call, because initData
        // reads it.
        mAdapter.setOnLoadMoreListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            pageNo++;
            initData();
        }, mRecyclerView);
    }

    /**
     * Shows an input dialog for the reason an item was not executed and submits it as action "06"
     * with the reason as znote. An empty reason shows a hint toast and leaves the dialog open.
     */
    private void returnZxEnergize(EnergizeListBean.EtListBean item) {
        mInputDialog = DialogUtils.showInputDialog2(getContext(), "未执行原因", getString(R.string.text_please_input_zx), new DialogListener() {
            @Override
            public void onSubmit(DialogPlus dialog, String result) {
                if (TextUtils.isEmpty(result)){
                    SnowToast.showShort(R.string.text_please_input_zx,false);
                    return;
                }

                List<EnergizeApplySubmitBean.ItInputBean> lists = new ArrayList<>();
                EnergizeApplySubmitBean.ItInputBean itInputBean = new EnergizeApplySubmitBean.ItInputBean();
                itInputBean.setZfnid(item.getZfnid());
                itInputBean.setZaction("06");
                itInputBean.setZnote(result);
                itInputBean.setZuser(Global.getAppuser());
                lists.add(itInputBean);
                mModel.broadServiceHandlerPage(lists, "it_input", "IF8242", false, 0, getBaseActivity(),
                        new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                            @Override
                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                super.onSuccess(response);
                                // Code 1101 shows the server message; CODE_OK confirms and posts
                                // the refresh event. The dialog is dismissed after either branch,
                                // and after any other code too.
                                if (response.body().errcode == 1101) { //错误
                                    SnowToast.showError(response.body().msg);
                                } else if (response.body().errcode == ResponseJson.CODE_OK) {  //成功
                                    SnowToast.showSuccess(R.string.text_success);
                                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH));
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();

                            }
                        });
            }

            @Override
            public void onCancel(DialogPlus dialog) {
                dialog.dismiss();
            }
        }, dialog -> {
        });
        mInputDialog.show();
    }

    //头部搜索布局
    private View addHeadView() {

        // Inflates the header and binds its widgets to the fields, which the listeners and the
        // initial state label below rely on.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.energize_head, null);
        FrameLayout fl = (FrameLayout) view.findViewById(R.id.fl);
        ll_all_type = (LinearLayout) view.findViewById(R.id.ll_all_type);
        ll_all_state = (LinearLayout) view.findViewById(R.id.ll_all_state);
        tv_all_type = (TextView) view.findViewById(R.id.tv_all_type);
        tv_all_state = (TextView) view.findViewById(R.id.tv_all_state);
        editText = (EditText) view.findViewById(R.id.edit_search);
        imvDelete = (ImageView) view.findViewById(R.id.imvDelete);
        imageView = (AppCompatImageView) view.findViewById(R.id.btn_search);
        // Source 1 hides the header's fl container.
        if (form_in == 1) {
            fl.setVisibility(View.GONE);
        }
        // Type labels are in sortType order: position 0 means all, and 1 to 3 become "01" to "03"
        // in initData.
        ll_all_type.setOnClickListener(v -> {
            ArrayList<String> lists = new ArrayList<>();
            lists.add(getString(R.string.all_type));
            lists.add(getString(R.string.terminal_energize));
            lists.add(getString(R.string.policy_energize));
            lists.add(getString(R.string.channel_marketing));
            dialogChooseLeft(tv_all_type, lists);
        });
        ll_all_state.setOnClickListener(v -> {
            ArrayList<String> lists = new ArrayList<>();
            // Before the first response, or when it lacks es_head, fixed labels are used. The
            // chosen position becomes spState or sortState, so each list's order must match the
            // index mapping in initData.
            if (energizeListBean == null || energizeListBean.getEs_head() == null) {   //兼容接口出错，没有含数
                // Source 2 offers four choices, sent as approval_status 0 to 3.
                if (form_in == 2) {
                    lists.add(getString(R.string.text_all_state));
                    lists.add(getString(R.string.energize_dsp2));
                    lists.add(getString(R.string.energize_zapproved2));
                    lists.add(getString(R.string.energize_bbh));
                    dialogChooseRight(tv_all_state, lists, spState);
                } else if (form_in == 7 || form_in == 4) {
                    lists.add(getString(R.string.text_all_state));
                    lists.add(getString(R.string.energize_kjc));
                    lists.add(getString(R.string.energize_yzx));
                    lists.add(getString(R.string.energize_wzx));
                    dialogChooseRight(tv_all_state, lists, spState);
                } else {
                    lists.add(getString(R.string.text_all_state));
                    lists.add(getString(R.string.energize_dsp2));
                    lists.add(getString(R.string.energize_dpg));
                    lists.add(getString(R.string.energize_kjc));
                    lists.add(getString(R.string.energize_yzx));
                    lists.add(getString(R.string.energize_wzx));
                    lists.add(getString(R.string.energize_bbh));
                    lists.add(getString(R.string.energize_yzf));
                    dialogChooseRight(tv_all_state, lists, sortState);
                }
            } else {
                EnergizeListBean.EsHeadBean es_head = energizeListBean.getEs_head();
                if (form_in == 2) {
                    lists.add(getString(R.string.text_all_state));
                    lists.add(String.format(UIUtils.getString(R.string.energize_dsp, es_head.getZpending())));
                    lists.add(String.format(UIUtils.getString(R.string.energize_zapproved, es_head.getZapproved())));
                    lists.add(String.format(UIUtils.getString(R.string.energize_zreject), es_head.getZreject()));
                    dialogChooseRight(tv_all_state, lists, spState);
                } else if (form_in == 7 || form_in == 4) {
                    lists.add(getString(R.string.text_all_state));
                    lists.add(getString(R.string.energize_kjc));
                    lists.add(getString(R.string.energize_yzx));
                    lists.add(getString(R.string.energize_wzx));
                    dialogChooseRight(tv_all_state, lists, spState);
                } else {
                    // Positions 1 to 7 use the es_head fields z01 to z07, matching the codes "01"
                    // to "07" that initData sends for sortState.
                    lists.add(getString(R.string.text_all_state));
                    lists.add(String.format(UIUtils.getString(R.string.energize_dsp, es_head.getZ01())));
                    lists.add("待评估(" + es_head.getZ02() + ")");
                    lists.add("可检查(" + es_head.getZ03() + ")");
                    lists.add("已执行(" + es_head.getZ04() + ")");
                    lists.add("未执行(" + es_head.getZ05() + ")");
                    lists.add("被驳回(" + es_head.getZ06() + ")");
                    lists.add("已作废(" + es_head.getZ07() + ")");
                    dialogChooseRight(tv_all_state, lists, sortState);
                }
            }
        });

        // Sets the starting state label for sources that use spState. Source 4 never reads spState
        // from the intent, so it starts at "all", and the other sources keep the layout's label.
        if (form_in == 2) {
            switch (spState) {
                case 0:
                    tv_all_state.setText(getString(R.string.text_all_state));
                    break;
                case 1:
                    tv_all_state.setText(getString(R.string.energize_dsp2));
                    break;
                case 2:
                    tv_all_state.setText(getString(R.string.energize_zapproved2));
                    break;
                case 3:
                    tv_all_state.setText(getString(R.string.energize_bbh));
                    break;
            }
        } else if (form_in == 7 || form_in == 4) {
            switch (spState) {
                case 0:
                    tv_all_state.setText(getString(R.string.text_all_state));
                    break;
                case 1:
                    tv_all_state.setText(getString(R.string.energize_kjc));
                    break;
                case 2:
                    tv_all_state.setText(getString(R.string.energize_yzx));
                    break;
                case 3:
                    tv_all_state.setText(getString(R.string.energize_wzx));
                    break;
            }
        }

        // Single-line text input whose enter key becomes a search action, handled by the listener
        // below.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);  //修改回车键功能
        //设置搜索监听
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, but true is returned for every action, so all of
                // them count as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    pageNo = 1;
                    initData();
                }
                return true;
            }
        });
        // Does the same as the keyboard search: the current text becomes the filter, the clear
        // icon shows only when text is left, and page one is reloaded.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                pageNo = 1;
                initData();
            }
        });
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing reloads the list from the first page without the search text.
                search = "";
                imvDelete.setVisibility(View.GONE);
                editText.setText("");
                pageNo = 1;
                initData();
            }
        });

        return view;
    }

    /**
     * Handles two event types: ENERGIZEADDPRODUCT_REFRESH reloads page one, and
     * ENERGIZEADDPRODUCT_REFRESH2 is passed on as ENERGIZEADDPRODUCT_REFRESH3 before this screen
     * closes. Any other type is ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ENERGIZEADDPRODUCT_REFRESH) {
            pageNo = 1;
            initData();
        } else if (event.type == SimpleEventType.ENERGIZEADDPRODUCT_REFRESH2) {
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH3));
            finish();
        }
    }


    /**
     * Shows the state popup under ll_all_state. A pick updates the label, stores the position in
     * spState for sources 2, 4 and 7 or in sortState otherwise, clears the rows and reloads page
     * one. Example: source 0 picking position 3 sets sortState 3, which is sent as zstatus "03".
     */
    private void dialogChooseRight(TextView tvAllState, ArrayList<String> listType, int type) {
        WindowManager wm1 = getBaseActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(displayMetrics);
        PopwindowHolder popwindowMaterial = new PopwindowHolder(getActivity(), type, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The indicator turned on here is turned off by the onFinish callback in initData.
                mSwipeRefreshLayout.setRefreshing(true);
                tvAllState.setText("" + listType.get(position));
                if (form_in == 2 || form_in == 4 || form_in == 7) {
                    spState = position;
                } else {
                    sortState = position;
                }
                // Rows are cleared at once, so the old results are gone while the filtered page
                // loads.
                mAdapter.setNewData(new ArrayList<EnergizeListBean.EtListBean>());
                pageNo = 1;
                initData();
            }
        });
        popwindowMaterial.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popwindowMaterial.showAsDropDown(ll_all_state);
    }

    /**
     * Same flow for the type popup under ll_all_type, storing the position in sortType for every
     * source; picking position 1 sends zzfntype "01".
     */
    private void dialogChooseLeft(TextView tvAllType, ArrayList<String> listType) {
        WindowManager wm1 = getBaseActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(displayMetrics);
        PopwindowHolder popwindowMaterial = new PopwindowHolder(getActivity(), sortType, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSwipeRefreshLayout.setRefreshing(true);
                tvAllType.setText("" + listType.get(position));
                sortType = position;
                mAdapter.setNewData(new ArrayList<EnergizeListBean.EtListBean>());
                pageNo = 1;
                initData();
            }
        });
        popwindowMaterial.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popwindowMaterial.showAsDropDown(ll_all_type);
    }
}
