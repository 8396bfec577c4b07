/*
 * Shows one terminal application's details and approval log, and lets the applicant void or
 * resubmit it, or the approver approve, reject or void it. initdata reads the mode, detail type
 * and terminal from the host activity's KEY_PARAM bundle, with the fragment arguments as a
 * fallback for the terminal. initView then fills the header from the terminal's status and type
 * codes, resolves the creator, and loads the log list into a RecyclerView asynchronously. Button
 * clicks either open follow-up screens or call submit, which converts the terminal into a
 * NewTerminalEntity, checks box counts and sends it through TerminalModel with a mode code.
 * Approval or resubmission success events on the event bus close the screen.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.EmployeeHelper;
import com.zalderio.snowbeer.app.entity.ApplyLogEnty;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.EmployeeEntity;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.CloseTerminalFragment;
import com.zalderio.snowbeer.app.model.ApplyLogModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The same screen serves two modes, chosen by mType: the applicant's "TYPE_APPLY" view and the
 * approver's "TYPE_APPROVAL" view.
 */
public class ApplyNewsFragment extends BaseFragment {
    /**
     * Stores the view-only flag in the fragment arguments under "key_is_only_view_approval"; no
     * terminal is attached, so initdata must find one in the activity's KEY_PARAM bundle or fall
     * back to an empty TerminalEntity.
     */
    public static ApplyNewsFragment newInstance(boolean isOnlyView) {

        Bundle args = new Bundle();
        args.putBoolean("key_is_only_view_approval", isOnlyView);
        ApplyNewsFragment fragment = new ApplyNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the terminal in the fragment arguments under KEY_TERMINAL; initdata reads it only when
     * the activity's KEY_PARAM bundle carries no terminal.
     */
    public static ApplyNewsFragment newInstance(TerminalEntity terminalEntity) {

        Bundle args = new Bundle();
        ApplyNewsFragment fragment = new ApplyNewsFragment();
        args.putParcelable("KEY_TERMINAL", terminalEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Compared only against "TYPE_APPLY" and "TYPE_APPROVAL"; any other value leaves the bottom
     * buttons as inflated and makes the void and approve buttons do nothing.
     */
    private String mType = "";
    /**
     * Read in initdata alongside mType from the same KEY_PARAM bundle.
     */
    private String mTypeDetail = "";
    @BindView(R.id.a_appnews_imvHead)
    CircleImageView aAppnewsImvHead;
    @BindView(R.id.a_appnews_tvName)
    TextView aAppnewsTvName;
    @BindView(R.id.a_appnews_tvJobTitle)
    TextView aAppnewsvJobTitle;
    @BindView(R.id.a_appnews_tvTime)
    TextView aAppnewsTvTime;
    @BindView(R.id.a_appnews_tvType)
    TextView aAppnewsTvType;
    @BindView(R.id.a_appnews_tvState)
    TextView aAppnewsTvState;
    @BindView(R.id.a_appnews_layoutJd)
    LinearLayout aAppnewsLayoutJd;
    @BindView(R.id.a_appnews_tvRemark)
    ExpandableTextView aAppnewsTvRemark;
    @BindView(R.id.a_appnews_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_applynews_tvInvalid)
    TextView fApplynewsTvInvalid;
    @BindView(R.id.f_applynews_tvReapply)
    TextView fApplynewsTvReapply;
    @BindView(R.id.f_applynews_tvReturn)
    TextView fApplynewsTvReturn;
    @BindView(R.id.f_applynews_layoutBootom)
    LinearLayout fApplynewsLayoutBootom;
    Unbinder unbinder;
    private TerminalEntity mTerminalEntity;
    BaseQuickAdapter mAdapter;
    ApplyLogModel mApplyLogModel;
    /**
     * 区域
     */
    private String mTerminalArea;
    private String mCoopState;
    /**
     * Action type passed to terminaltoNewTerminal inside submit; the click handlers set it right
     * before calling submit, so it must be assigned first or the conversion sees the previous
     * action.
     */
    private String mItemType = "";
    /**
     * 终端类型
     */
    private String mTerminalLine = "";
    private LevelLinkage levelLinkage;
    int sizePosition;
    List<ApplyLogEnty> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.f_applynews_layout, container, false);
        // The returned Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be touched until onCreateView binds a
        // new view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initdata must run first because initView reads mType and mTerminalEntity, which it
        // fills.
        initdata();
        initView();
        createOfflineDatadir("终端操作");
    }


    private void initdata() {
        mApplyLogModel = new ApplyLogModel(getBaseActivity());

        // The host activity's intent must carry a KEY_PARAM bundle; without it the following
        // getString calls fail on a null bundle.
        Bundle param = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        this.mType = param.getString("TYPE");
        this.mTypeDetail = param.getString("TYPE_DETAIL");
        // The terminal from KEY_PARAM wins; the fragment argument set by
        // newInstance(TerminalEntity) is only a fallback.
        this.mTerminalEntity = param.getParcelable("KEY_TERMINAL");
        if (this.mTerminalEntity == null) {
            this.mTerminalEntity = getArguments().getParcelable("KEY_TERMINAL");
        }

        this.mCoopState = param.getString("KEY_COOP_STATE");
        // Substituting an empty entity lets initView call getters without null checks; all its
        // fields then read as unset.
        this.mTerminalEntity = this.mTerminalEntity == null ? new TerminalEntity() : this.mTerminalEntity;
        this.mTerminalLine = param.getString("KEY_TERMINAL_TYPE");
        // An empty or missing KEY_TERMINAL_TYPE falls back to the entity's own store type.
        if (TextUtils.isEmpty(mTerminalLine)) {
            this.mTerminalLine = this.mTerminalEntity.getZzstoretype1();
        }
        this.mTerminalArea = this.getSalesOffice(this.mTerminalEntity.getPartnerguid());
        if (!TextUtils.equals(mType, "TYPE_APPLY")) {
            if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
                if (TextUtils.equals(mTypeDetail, "TYPE_TERMINAL_APPROVAL")) {
                    if (!TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                        this.mTerminalArea = this.mTerminalEntity.getSales_office();
                    }

                }
            }
        }
        this.mTerminalArea = Global.getUser().getSales_office();
    }

    private void initView() {
        String state = mTerminalEntity.getZappstatus();
        // The application id keys the log request further down.
        String refob = mTerminalEntity.getZappid();
        // The applicant gets the void/resubmit bar only when the application was rejected (status
        // 30), so it can be withdrawn or edited and sent again.
        if (TextUtils.equals(mType, "TYPE_APPLY")) {
            //终端申请
            if (TextUtils.equals(state, "30")) {
                fApplynewsLayoutBootom.setVisibility(View.VISIBLE);
            } else {
                fApplynewsLayoutBootom.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            //终端审批
            if (TextUtils.equals(state, "20")) {
                fApplynewsLayoutBootom.setVisibility(View.VISIBLE);
                fApplynewsTvReturn.setVisibility(View.VISIBLE);
                fApplynewsTvReapply.setText("通过");
            } else {
                fApplynewsLayoutBootom.setVisibility(View.GONE);
            }
        }
        // Maps the status code to a label and colour; any code other than 20, 30, 40 or 50 leaves
        // the inflated text unchanged.
        if (TextUtils.equals(state, "20")) {
            aAppnewsTvState.setText("待审批");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
        } else if (TextUtils.equals(state, "40")) {
            aAppnewsTvState.setText("已通过");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.c_2FAD5F));
        } else if (TextUtils.equals(state, "30")) {
            aAppnewsTvState.setText("已驳回");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
        } else if (TextUtils.equals(state, "50")) {
            aAppnewsTvState.setText("已作废");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.color_989898));
        }
        // The same zaptype code also decides, in onViewClicked, which screen a resubmit opens and
        // which submit type an approval uses.
        String type = mTerminalEntity.getZaptype();

        if (TextUtils.equals(type, "10")) {
            aAppnewsTvType.setText("终端-新增");
        } else if (TextUtils.equals(type, "20")) {
            aAppnewsTvType.setText("终端-变更");
        } else if (TextUtils.equals(type, "30")) {
            aAppnewsTvType.setText("终端-关闭");
        } else if (TextUtils.equals(type, "40")) {
            aAppnewsTvType.setText("经销商-新增");
        }


        // Looks up the creator locally, passing "" when createdby is empty; if no employee is
        // found, the name and position stored on the terminal are shown instead.
        EmployeeEntity employeeEntity = EmployeeHelper.getInstance().getEmployeeFromBy(!TextUtils.isEmpty(mTerminalEntity.getCreatedby()) ? mTerminalEntity.getCreatedby() : "");
        if (employeeEntity != null) {
            GlideUtils.displayPhoto(getContext(), employeeEntity.getUser_head(), aAppnewsImvHead);
            aAppnewsTvName.setText(employeeEntity.getEmployee_name());
            aAppnewsvJobTitle.setText(employeeEntity.getPosition_desc());
        } else {
            aAppnewsTvName.setText(mTerminalEntity.getZzper1name());
            aAppnewsvJobTitle.setText(mTerminalEntity.getZzper1po());
        }
        aAppnewsTvTime.setText(StringUtils.getTime_(mTerminalEntity.getCrdat(), "yyyy-MM-dd HH:mm") + "");
        // "无" (none) is shown for an empty remark; a successful log load may replace this with a
        // log entry's note.
        aAppnewsTvRemark.setText(!TextUtils.isEmpty(mTerminalEntity.getRemark())
                ? mTerminalEntity.getRemark() : "无");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each log row shows who acted, a verb derived from the entry's new status, the time and
        // an optional note.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<ApplyLogEnty>(R.layout.item_applynew_log_layout, (helper, item) -> {
            ImageView tvCircle = helper.getView(R.id.item_applynew_log_tvCricle);
            TextView tvName = helper.getView(R.id.item_applynew_log_tvName);
            TextView tvDes = helper.getView(R.id.item_applynew_log_tvDes);
            TextView tvTime = helper.getView(R.id.item_applynew_log_tvTime);
            helper.getView(R.id.layoutDes);
            ExpandableTextView tvRemark = helper.getView(R.id.item_applynew_log_tvRemark);
            // Only the row at adapter position 0 gets the highlighted dot, which marks the first
            // entry returned by the server.
            if (helper.getAdapterPosition() == 0) {
                tvCircle.setImageResource(R.drawable.shape_point_circle);
            } else {
                tvCircle.setImageResource(R.drawable.shape_point_circle_d);
            }

            String dates = "";
            // A null, empty or whitespace-only time leaves the row's time blank; otherwise the
            // trimmed value must match "yyyy-MM-dd HH:mm:ss" before TimeUtil formats it.
            if (!TextUtils.isEmpty(item.getApptm()) && !TextUtils.isEmpty(item.getApptm().trim())) {
                dates = TimeUtil.getTime(CRETimeUtils.stringToLong(item.getApptm().trim(), "yyyy-MM-dd HH:mm:ss"));

            }
            tvName.setText(item.getSname());
            String new_status = item.getNew_status();
            String stringDes = "";

            // Uses the same status codes as the header: 20 submitted, 30 rejected, 40 approved, 50
            // voided; any other code shows an empty verb.
            if (TextUtils.equals(new_status, "30")) {
                stringDes = "驳回了申请";
            } else if (TextUtils.equals(new_status, "20")) {
                stringDes = "提交了申请";
            } else if (TextUtils.equals(new_status, "40")) {
                stringDes = "通过了申请";
            } else if (TextUtils.equals(new_status, "50")) {
                stringDes = "作废了申请";
            }


            tvDes.setText(stringDes);
            tvTime.setText(dates);
            // The note row collapses entirely when there is no note, so rows without one take up
            // no space.
            if (!TextUtils.isEmpty(item.getSnote())) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText("备注：" + item.getSnote());
            } else {
                tvRemark.setVisibility(View.GONE);
            }

        }));
        mApplyLogModel.getApplyLogList(refob, new JsonCallback<ResponseJson<List<ApplyLogEnty>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ApplyLogEnty>>> response) {
                // A null response, a missing body or an unsuccessful response returns silently,
                // leaving the log section and the header remark as they were.
                if (response == null) return;
                if (response.body() == null) return;
                if (!response.isSuccessful()) return;
                List<ApplyLogEnty> logEnties = response.body().data;
                list = logEnties;
                // Only a non-empty list reveals the progress section and replaces the adapter
                // data; an empty or null list changes nothing on screen.
                if (logEnties != null && logEnties.size() > 0) {
                    sizePosition = logEnties.size();
                    aAppnewsLayoutJd.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(logEnties);
                    ApplyLogEnty logEnty = null;
                    // Takes the first entry whose new status is 20 (a submission), so the header
                    // remark shows the note given when the application was submitted.
                    for (int i = 0; i < logEnties.size(); i++) {
                        if (TextUtils.equals("20", logEnties.get(i).getNew_status())) {
                            logEnty = logEnties.get(i);
                            break;
                        }
                    }
                    // If no submission entry exists, the last entry in the list is used. For
                    // example, statuses [30, 40] have no 20, so the entry with status 40 supplies
                    // the note.
                    if (logEnty == null) {
                        logEnty = logEnties.get(logEnties.size() - 1);
                    }

                    logEnty.getNew_status();
                    logEnty.getBuart();

                    aAppnewsTvRemark.setText(!TextUtils.isEmpty(logEnty.getSnote())
                            ? logEnty.getSnote() : "无");
                }
            }
        });

        // Runs right after the request is started and before its callback, so a view-only flag
        // hides the bottom bar regardless of the status checks above.
        Bundle param = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        boolean isOnlyViewDetail = param.getBoolean("key_is_only_view_approval");
        if (isOnlyViewDetail)
            fApplynewsLayoutBootom.setVisibility(View.GONE);

    }

    public void submit(String submitType) {
        // mItemType must already hold the action type here, because the conversion receives it.
        NewTerminalEntity cs = TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, mItemType);
        CsTerapplicationEntity csTerapplicationEntity = cs.getCs_terapplication();
        // 防错机制
        try {
            // Empty counts are treated as 0. For example, box 10 with big 4, mid 4 and small 3
            // gives 11 > 10, so a toast is shown and nothing is sent; box 12 would pass.
            long box = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzbox()) ? "0" : csTerapplicationEntity.getZzbox());
            long zzbigbox_num = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzbigbox_num()) ? "0" : csTerapplicationEntity.getZzbigbox_num());
            long zzmidbox_num = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzmidbox_num()) ? "0" : csTerapplicationEntity.getZzmidbox_num());
            long zzsmallbox_num = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzsmallbox_num()) ? "0" : csTerapplicationEntity.getZzsmallbox_num());
            if (box < zzbigbox_num + zzmidbox_num + zzsmallbox_num) {
                SnowToast.showShort(R.string.box_sum_tip, false);
                return;
            }
        } catch (NumberFormatException e) {
            System.out.println("异常：" + "\"" + csTerapplicationEntity.getZzbox() + "\"" + "不是数字/整数...");
        }

        cs.setCs_terapplication(csTerapplicationEntity);
        cs.setIt_route(mTerminalEntity.getIt_route());
        cs.setAppuser(Global.getAppuser());
        // Replaces the inherited mModel with a fresh TerminalModel, which is why each call below
        // casts it.
        mModel = new TerminalModel(getBaseActivity());
        // The submit type selects the mode code sent with the request: add 0, change 1, close 2,
        // resubmit 4, void 5. Any other string, such as the empty type from approving a type-40
        // application, sends nothing.
        switch (submitType) {
            case "TYPE_ADD_APPLY"://终端新增申请
                cs.setMode("0");
                ((TerminalModel) mModel).terminalApproval(cs);
                break;
            case "TYPE_TO_RELAY"://回复
                cs.setMode("4");
                ((TerminalModel) mModel).terminalApproval(cs);
                break;
            case "TYPE_TO_VOID"://作废
                cs.setMode("5");
                ((TerminalModel) mModel).terminalApproval(cs);
                break;
            case "TYPE_CHANGE_APPROVAL"://终端变更
                cs.setMode("1");
                ((TerminalModel) mModel).terminalApproval(cs);
                break;
            case "TYPE_CLOSE_APPROVAL"://终端关闭
                cs.setMode("2");
                ((TerminalModel) mModel).terminalApproval(cs);
                break;
        }

    }

    /**
     * The handler behaves differently for the same buttons depending on mType.
     */
    @OnClick({R.id.f_applynews_tvInvalid, R.id.f_applynews_tvReapply, R.id.f_applynews_tvReturn})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.f_applynews_tvInvalid:
                // The applicant voids after confirming; the void runs only when
                // TimeUtil.isFastClick() returns true.
                if (TextUtils.equals(mType, "TYPE_APPLY")) {
                    DialogUtils.showVisitDialog(getBaseActivity(), "确定将此申请作废吗？", "作废后不能编辑此申请，并且会定期清除", "取消",
                            "作废", v -> {
                                if (TimeUtil.isFastClick()) {
                                    mItemType = "TYPE_TO_VOID";
                                    submit("TYPE_TO_VOID");
                                }
                            });
                } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
                    // The approver's void opens RejectOrInvalidApplyFragment with TYPE_POSITION 1;
                    // the return button below opens it with 0.
                    bundle = new Bundle();
                    bundle.putInt("TYPE_POSITION", 1);
                    bundle.putString("TYPE", mType);
                    bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                    startActivity(RejectOrInvalidApplyFragment.class, bundle);
                }

                break;
            case R.id.f_applynews_tvReapply:
                if (TextUtils.equals(mType, "TYPE_APPLY")) {
                    String state = mTerminalEntity.getZaptype();

                    // Types 10 and 20 reopen the add/change editor in resubmit mode, type 30 opens
                    // the close screen with a converted terminal, and type 40 does nothing.
                    if (TextUtils.equals(state, "10") || TextUtils.equals(state, "20")) {
                        //回复新增或变更申请
                        bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_REPLAY_CHANGE_APPLY");
                        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                        startActivity(AllTerminalTypeNewFragment.class, bundle);
                    } else if (TextUtils.equals(state, "30")) {
                        //回复关闭申请
                        startActivity(CloseTerminalFragment.class, TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, "TYPE_CHANGE_CLOSE_APPLY"));
                    } else if (TextUtils.equals(state, "40")) {
                        //回复经销商
                    }
                } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
                    // The confirmation text appends the type label shown in the header, so the
                    // approver sees which kind of application is being approved.
                    DialogUtils.showVisitDialog(getBaseActivity(), "通过此申请", "确认通过此申请吗？\n" + aAppnewsTvType.getText().toString(), "取消",
                            "通过", v -> {
                                if (TimeUtil.isFastClick()) {
                                    String itemType = "";
                                    String state = mTerminalEntity.getZaptype();

                                    // Maps the application type to the submit type; type 40 or
                                    // unknown types leave it empty, which submit ignores.
                                    if (TextUtils.equals(state, "10")) {
                                        itemType = "TYPE_ADD_APPLY";
                                    } else if (TextUtils.equals(state, "20")) {
                                        itemType = "TYPE_CHANGE_APPROVAL";
                                    } else if (TextUtils.equals(state, "30")) {
                                        itemType = "TYPE_CLOSE_APPROVAL";
                                    }
                                    mItemType = itemType;
                                    // Add and change approvals first run loadRepeatTerminal and
                                    // submit only from its callback; close approvals submit
                                    // immediately.
                                    if (TextUtils.equals(state, "10") || TextUtils.equals(state, "20")) {
                                        String finalItemType = itemType;
                                        mApplyLogModel.loadRepeatTerminal(mTerminalEntity, () -> {
                                            submit(finalItemType);
                                        });
                                    } else {
                                        submit(itemType);
                                    }
                                }
                            });
                }

                break;
            case R.id.f_applynews_tvReturn:
                // The reject (return) path hands the current mode and terminal to
                // RejectOrInvalidApplyFragment with TYPE_POSITION 0.
                bundle = new Bundle();
                bundle.putInt("TYPE_POSITION", 0);
                bundle.putString("TYPE", mType);
                bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                startActivity(RejectOrInvalidApplyFragment.class, bundle);
                break;
        }
    }

    /**
     * Null events are ignored; any of the three approval or resubmission success events calls
     * finish(), so the screen closes after the action completes elsewhere.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_TYPE_TERMINAL_APPROVAL_SUCCESS) {
            finish();
        } else if (event.type == SimpleEventType.ON_TYPE_REPLAY_NEWS_APPLY_SUCCESS) {
            finish();
        } else if (event.type == SimpleEventType.ON_TYPE_REPLAY_CLOSE_APPLY_SUCCESS) {
            finish();
        }
    }
}
