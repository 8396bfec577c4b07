/*
 * Shows one energize application work order: its head fields, an inspection section and the list
 * of circulation steps, all read from a Parcelable bean in the fragment arguments. The integer
 * under "SORT_POTION" (form_in), together with the head's status codes, decides which action
 * buttons tv1 and tv2 offer. Some buttons open EnergizeApplyFragment or
 * PerformEvaluationChangeFragment to edit the order. Others send a single ItInputBean to service
 * "IF8242" through mModel. A successful call posts an ENERGIZEADDPRODUCT_REFRESH event on
 * EventBus. mModel is built in onAttach, the views are bound in onCreateView, and initView fills
 * them from onViewCreated, so it runs after both.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.utils.EnergizeTypeUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkOrderInformationFragment extends BaseFragment {
    /**
     * Read from "KEY_INFO" in onViewCreated; when it is null, initView leaves every view in its
     * layout state.
     */
    EnergizeApplySubmitBean energizeApplySubmitBean;
    /**
     * Read from "KEY_TERMINAL" only when form_in is 0 or 1, and otherwise left null. It is passed
     * on to the edit screens and used for the last-visit lookup.
     */
    TerminalEntity mTerminalEntity;
    @BindView(R.id.tv_energize_num)
    TextView tv_energize_num;
    @BindView(R.id.examine_type)
    TextView examine_type;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.ll_jc)
    LinearLayout ll_jc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_jiancha)
    TextView tv_jiancha;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_jc_man)
    LinearLayout ll_jc_man;
    @BindView(R.id.ll_zxpg)
    LinearLayout ll_zxpg;
    View view;
    /**
     * Mode read from "SORT_POTION", defaulting to 0. In initView, 0 and 1 allow editing, 1 also
     * allows the evaluation change, 2 is approval and 4 is execution.
     */
    int form_in = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mModel is created here so that it exists before initView runs and before any button
        // handler sends a request.
        mModel = new BaseModel(context);
    }

    /**
     * The bundle is expected to hold "KEY_INFO", "SORT_POTION" and, for modes 0 and 1,
     * "KEY_TERMINAL".
     */
    public static WorkOrderInformationFragment newInstance(Bundle bundle) {
        WorkOrderInformationFragment fragment = new WorkOrderInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.work_order_information, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() returns null for a fragment created without a bundle, so this fragment
        // must be built through newInstance or some other call to setArguments.
        energizeApplySubmitBean = getArguments().getParcelable("KEY_INFO");
        form_in = getArguments().getInt("SORT_POTION", 0);
        // In modes 0 and 1 a missing terminal returns before initView, so nothing is filled in.
        // Other modes never read the terminal.
        if (form_in == 1 || form_in == 0) {
            mTerminalEntity = getArguments().getParcelable("KEY_TERMINAL");
            if (mTerminalEntity == null)
                return;
        }
        initView();
    }

    /**
     * Fills the head fields and the inspection section from es_head and picks the button mode. It
     * then appends one inflated row per circulation entry to ll_view. Each call adds rows again,
     * so it must run only once per view.
     */
    private void initView() {
        if (energizeApplySubmitBean != null) {
            if (energizeApplySubmitBean.getEs_head() != null) {
                final EnergizeApplySubmitBean.EsHeadBean es_head = energizeApplySubmitBean.getEs_head();
                tv_energize_num.setText(es_head.getZfnid());
                EnergizeTypeUtils.setExamineType(examine_type, getBaseActivity(), es_head.getZstatus(), 0);
                tv_submit_time.setText(es_head.getAppdate() + " " + es_head.getApptime());
                tv_man.setText(es_head.getApplicant_t());

                // Mode 1 with status "02" shows the action bar, and tv1 opens
                // PerformEvaluationChangeFragment with the same terminal, mode and bean.
                if (form_in == 1 && TextUtils.equals(es_head.getZstatus(), "02")) {
                    ll_zxpg.setVisibility(View.VISIBLE);
                    tv1.setOnClickListener(v -> {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).putExtra("SORT_POTION", form_in).putExtra("KEY_INFO", energizeApplySubmitBean)
                                .startParentActivity(getBaseActivity(), PerformEvaluationChangeFragment.class);

                    });
                }
                if (form_in == 1 || form_in == 0) {
                    // Status "06" in mode 0 or 1 relabels tv1 and reopens EnergizeApplyFragment so
                    // the application can be edited and resubmitted.
                    if (TextUtils.equals(es_head.getZstatus(), "06")) {
                        ll_zxpg.setVisibility(View.VISIBLE);
                        tv1.setText("修改赋能申请");
                        tv1.setOnClickListener(v -> {
                            int type = 0;
                            // Maps Zzfntype to the "type" extra: "01" gives 0, "02" gives 1 and
                            // "03" gives 2. Any other code keeps the default 0, so for example
                            // "05" opens the editor as type 0.
                            switch (es_head.getZzfntype()) {
                                case "01":
                                    type = 0;
                                    break;
                                case "02":
                                    type = 1;
                                    break;
                                case "03":
                                    type = 2;
                                    break;
                            }

                            // Only mode 0 checks for cached last-visit data for the terminal's
                            // partner and asks mModel to load it when none is found. Navigation
                            // below goes ahead without using the result.
                            if (form_in == 0) {
                                DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                                if (dataBean == null) {
                                    mModel.getBaseLastVisitData(mTerminalEntity.getPartner());
                                }
                            }
                            IntentBuilder.Builder().putExtra("type", type).putExtra("KEY_TERMINAL", mTerminalEntity).putExtra("SORT_POTION", form_in).putExtra("KEY_INFO", energizeApplySubmitBean)
                                    .startParentActivity(getBaseActivity(), EnergizeApplyFragment.class);
                        });
                    }
                }

                // Approval mode depends on procstate "Z1", not on zstatus. tv1 rejects through
                // returnSp, and tv2 approves after a confirm dialog.
                if (form_in == 2 && TextUtils.equals(es_head.getProcstate(), "Z1")) {
                    ll_zxpg.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("驳回申请");
                    tv2.setText("通过审批");
                    tv1.setOnClickListener(v -> {
                        returnSp(es_head);
                    });
                    tv2.setOnClickListener(v -> {
                        DialogUtils.showVisitDialog(getBaseActivity(), "通过此申请", "通过后将投入费用\n确认通过此赋能申请？", getString(R.string.text_cancel), getString(R.string.dialog_tv_submit), confirmView -> {
                            // The request is a one-element list sent as table "it_input". It
                            // carries the order id, action "02", the current step from the head
                            // and the signed-in user from Global.
                            List<EnergizeApplySubmitBean.ItInputBean> lists = new ArrayList<>();
                            EnergizeApplySubmitBean.ItInputBean itInputBean = new EnergizeApplySubmitBean.ItInputBean();
                            itInputBean.setZfnid(es_head.getZfnid());
                            itInputBean.setZaction("02");
                            itInputBean.setZcurrent(es_head.getZcurrent());
                            itInputBean.setZuser(Global.getAppuser());
                            lists.add(itInputBean);
                            mModel.broadServiceHandlerPage(lists, "it_input", "IF8242", false,
                                    0, getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                        @Override
                                        public void onSuccess(Response<ResponseJson<Object>> response) {
                                            super.onSuccess(response);
                                            // Errcode 1101 shows the server message, and CODE_OK
                                            // broadcasts a refresh. Any other code gets no
                                            // handling here beyond JsonCallback's own onSuccess.
                                            if (response.body().errcode == 1101) {
                                                SnowToast.showError(response.body().msg);
                                            } else if (response.body().errcode == ResponseJson.CODE_OK) {
                                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH));
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                        }
                                    });
                        });
                    });
                }

                // Execution mode requires form_in 4 and status "03". tv1 records a non-execution
                // with a reason through returnZxEnergize, and tv2 confirms execution.
                if (form_in == 4 && TextUtils.equals(es_head.getZstatus(), "03")) {
                    ll_zxpg.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("未执行赋能");
                    tv2.setText("执行赋能");
                    tv1.setOnClickListener(v -> {
                        returnZxEnergize(es_head);
                    });
                    tv2.setOnClickListener(v -> {
                        DialogUtils.showVisitDialog(getBaseActivity(), "执行赋能", "是否确认执行此赋能？", getString(R.string.text_cancel), getString(R.string.dialog_tv_submit), confirmView -> {
                            List<EnergizeApplySubmitBean.ItInputBean> lists = new ArrayList<>();
                            EnergizeApplySubmitBean.ItInputBean itInputBean = new EnergizeApplySubmitBean.ItInputBean();
                            itInputBean.setZfnid(es_head.getZfnid());
                            // This uses the same action "06" as returnZxEnergize, and this request
                            // carries no note, while that one does.
                            itInputBean.setZaction("06");
                            itInputBean.setZcurrent(es_head.getZcurrent());
                            itInputBean.setZuser(Global.getAppuser());
                            lists.add(itInputBean);
                            mModel.broadServiceHandlerPage(lists, "it_input", "IF8242", false,
                                    0, getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                        @Override
                                        public void onSuccess(Response<ResponseJson<Object>> response) {
                                            super.onSuccess(response);
                                            if (response.body().errcode == 1101) {
                                                SnowToast.showError(response.body().msg);
                                            } else if (response.body().errcode == ResponseJson.CODE_OK) {
                                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH));
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                        }
                                    });
                        });
                    });
                }

                // Statuses "03", "04" and "05" show the inspection block. An empty checkperson
                // shows only the tv_jiancha placeholder and hides the checker details.
                if (TextUtils.equals(es_head.getZstatus(), "03") || TextUtils.equals(es_head.getZstatus(), "04") || TextUtils.equals(es_head.getZstatus(), "05")) {
                    ll_jc.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(es_head.getCheckperson())) {
                        tv_jiancha.setVisibility(View.VISIBLE);
                        ll_jc_man.setVisibility(View.GONE);
                    } else {
                        tv_jiancha.setVisibility(View.GONE);
                        ll_jc_man.setVisibility(View.VISIBLE);
                        tv_name.setText("检查人:" + es_head.getCheckperson() + "(" + es_head.getPosition() + ")");
                        // Only "04" and "05" set a result label, so status "03" with a checker
                        // keeps the layout's text in tv_type.
                        switch (es_head.getZstatus()) {
                            case "04":
                                tv_type.setText("已执行");
                                break;
                            case "05":
                                tv_type.setText("未执行");
                                break;
                        }
                        tv_remark.setText("备注:" + es_head.getBack_note());
                        tv_time.setText(es_head.getCheckdate() + " " + es_head.getChecktime());
                    }
                }
            }
            // The loop reads index size-1-i, so the list is shown in reverse. With three entries
            // the rows are added as items 2, 1, 0, and the last entry appears at the top.
            if (Lists.isNotEmpty(energizeApplySubmitBean.getEt_circulation())) {
                List<EnergizeApplySubmitBean.EtCirculationBean> et_circulation = energizeApplySubmitBean.getEt_circulation();
                for (int i = 0; i < et_circulation.size(); i++) {
                    EnergizeApplySubmitBean.EtCirculationBean etCirculationBean = et_circulation.get(et_circulation.size() - 1 - i);
                    // The row is inflated with a null parent, so the root's layout_ attributes are
                    // dropped and ll_view applies its default params. The local names here shadow
                    // the bound fields of the same names, so only the row's own views change.
                    View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.work_order_information_item, null);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_type = view.findViewById(R.id.tv_type);
                    View v_height = view.findViewById(R.id.v_height);
                    View v_height2 = view.findViewById(R.id.v_height2);
                    TextView tv_remark = view.findViewById(R.id.tv_remark);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    tv_name.setText(etCirculationBean.getZposition() + "(" + etCirculationBean.getZname() + ")");
                    tv_type.setText(etCirculationBean.getZaction());

                    // The remark and the v_height2 spacer appear only when a note exists;
                    // otherwise the row keeps its layout defaults.
                    if (!TextUtils.isEmpty(etCirculationBean.getZnote())) {
                        tv_remark.setText("备注：" + etCirculationBean.getZnote());
                        v_height2.setVisibility(View.VISIBLE);
                    }
                    // "0000-00-00" marks a step with no update yet, and its time text stays empty.
                    if (!TextUtils.equals(etCirculationBean.getZupdate(), "0000-00-00")) {
                        tv_time.setText(etCirculationBean.getZupdate() + " " + etCirculationBean.getZupdtim());
                    }

                    ll_view.addView(view);
                }
            }
        }
    }

    /**
     * Holds the most recent input dialog from returnZxEnergize or returnSp, and each call replaces
     * it.
     */
    private DialogPlus mInputDialog;

    /**
     * Asks for the reason the energize was not executed and sends action "06" with that reason as
     * the note. Empty input shows a toast and keeps the dialog open. After any successful response
     * the dialog is dismissed, whatever the errcode.
     */
    public void returnZxEnergize(EnergizeApplySubmitBean.EsHeadBean es_head) {

        mInputDialog = DialogUtils.showInputDialog2(getContext(), "未执行原因", getString(R.string.text_please_input_energize), new DialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showShort(R.string.text_please_input_energize, false);
                            return;
                        }

                        List<EnergizeApplySubmitBean.ItInputBean> lists = new ArrayList<>();
                        EnergizeApplySubmitBean.ItInputBean itInputBean = new EnergizeApplySubmitBean.ItInputBean();
                        itInputBean.setZfnid(es_head.getZfnid());
                        itInputBean.setZaction("06");
                        itInputBean.setZnote(result);
                        itInputBean.setZcurrent(es_head.getZcurrent());
                        itInputBean.setZuser(Global.getAppuser());
                        lists.add(itInputBean);
                        mModel.broadServiceHandlerPage(lists, "it_input", "IF8242", false,
                                0, getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                    @Override
                                    public void onSuccess(Response<ResponseJson<Object>> response) {
                                        super.onSuccess(response);
                                        if (response.body().errcode == 1101) {
                                            SnowToast.showError(response.body().msg);
                                        } else if (response.body().errcode == ResponseJson.CODE_OK) {
                                            SnowToast.showSuccess("成功");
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
                },
                dialog -> {

                }
        );

        mInputDialog.show();

    }

    /**
     * Asks for a rejection reason and sends action "03" with that reason as the note. Empty input
     * keeps the dialog open with a toast, and after any successful response the dialog is
     * dismissed.
     */
    public void returnSp(EnergizeApplySubmitBean.EsHeadBean es_head) {

        mInputDialog = DialogUtils.showInputDialog2(getContext(), "驳回申请", getString(R.string.text_please_input_return), new DialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showShort(R.string.text_please_input_return, false);
                            return;
                        }

                        List<EnergizeApplySubmitBean.ItInputBean> lists = new ArrayList<>();
                        EnergizeApplySubmitBean.ItInputBean itInputBean = new EnergizeApplySubmitBean.ItInputBean();
                        itInputBean.setZfnid(es_head.getZfnid());
                        itInputBean.setZaction("03");
                        itInputBean.setZnote(result);
                        itInputBean.setZcurrent(es_head.getZcurrent());
                        itInputBean.setZuser(Global.getAppuser());
                        lists.add(itInputBean);

                        mModel.broadServiceHandlerPage(lists, "it_input", "IF8242", false,
                                0, getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                    @Override
                                    public void onSuccess(Response<ResponseJson<Object>> response) {
                                        super.onSuccess(response);
                                        if (response.body().errcode == 1101) {
                                            SnowToast.showError(response.body().msg);
                                        } else if (response.body().errcode == ResponseJson.CODE_OK) {
                                            SnowToast.showSuccess("成功");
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
                },
                dialog -> {

                }
        );

        mInputDialog.show();

    }

    /**
     * ButterKnife sets this as tv1's listener during bind. A View holds a single OnClickListener,
     * so every mode in which initView gives tv1 its own listener replaces this one. Only in the
     * other cases does tv1 open PerformEvaluationSubmitFragment.
     */
    @OnClick(R.id.tv1)
    public void OnClick(View view) {

        if (view.getId() == R.id.tv1) {
            startActivity(PerformEvaluationSubmitFragment.class);
        }

    }
}
