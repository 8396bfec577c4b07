/*
 * Shows one big-store application taken from the fragment arguments and lets the user pass or void
 * it. newInstance packs the bean and an is_apply flag into the arguments. onAttach creates the
 * model, and onCreateView binds the views and calls initView. initView fills the header, colours
 * the status, builds the approval-log list and wires the two action buttons. Both actions send
 * request IF8272 through the model with the same application number and differ only in mode and
 * the void remark. A successful response shows a toast and posts BIG_STORE_APPLY_FINISH on
 * EventBus; onDestroyView releases the view bindings.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.content.Context;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.bean.BigStoreApplyBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Detail page for one big-store application: header, status, approval log, and the pass/void
 * actions that post event BIG_STORE_APPLY_FINISH on success.
 */
public class ApplyBigStoreFragment extends BaseFragment<BaseModel> {
    /**
     * Void action: it opens an input dialog, and the text typed there is sent as the remark.
     */
    @BindView(R.id.f_applynews_tvInvalid)
    TextView  fApplynewsTvInvalid;
    /**
     * Relabelled in initView and used as the pass action, which asks for confirmation before
     * sending anything.
     */
    @BindView(R.id.f_applynews_tvReapply)
    TextView  fApplynewsTvReapply;
    /**
     * Hidden by initView when isApply is true.
     */
    @BindView(R.id.f_applynews_layoutBootom)
    LinearLayout fApplynewsLayoutBootom;
    @BindView(R.id.f_applynews_tvReturn)
    TextView  fApplynewsTvReturn;

    @BindView(R.id.a_appnews_imvHead)
    CircleImageView  aAppnewsImvHead;
    @BindView(R.id.a_appnews_tvName)
    TextView aAppnewsTvName;
    @BindView(R.id.a_appnews_tvJobTitle)
    TextView aAppnewsvJobTitle;
    @BindView(R.id.a_appnews_tvType)
    TextView aAppnewsTvType;
    @BindView(R.id.a_appnews_tvTime)
    TextView aAppnewsTvTime;
    @BindView(R.id.a_appnews_tvState)
    TextView aAppnewsTvState;
    @BindView(R.id.a_appnews_tvRemark)
    ExpandableTextView aAppnewsTvRemark;
    @BindView(R.id.a_appnews_layoutJd)
    LinearLayout aAppnewsLayoutJd;
    @BindView(R.id.a_appnews_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;


    /**
     * Set in onCreateView and released in onDestroyView; it stays null if the view was never
     * created.
     */
    Unbinder        unbinder;
    /**
     * Created only when the application has log entries; otherwise it stays null.
     */
    BaseQuickAdapter mAdapter;
    /**
     * Read from the arguments in initView; both click handlers use es_head taken from it, so they
     * rely on initView having got that far.
     */
    private BigStoreApplyBean bigStoreApplyBean;
    /**
     * Source of the application number zappid that both actions send.
     */
    BigStoreApplyBean.EsHeadBean es_head;
    /**
     * Defaults to true both here and when the argument is missing, and true hides the bottom bar.
     */
    boolean isApply = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built here, before onCreateView, so it already exists when any click
        // handler sends a request.
        mModel = new BaseModel(getBaseActivity());
    }


    /**
     * Stores the bean as a Parcelable under KEY_TERMINAL and the flag under is_apply; initView
     * reads them back with the same keys, so renaming a key on one side breaks the lookup.
     */
    public static ApplyBigStoreFragment newInstance(BigStoreApplyBean bigStoreApplyBean, boolean isApply) {
        Bundle bundle = new Bundle();
        ApplyBigStoreFragment fragment = new ApplyBigStoreFragment();
        bundle.putParcelable("KEY_TERMINAL", bigStoreApplyBean);
        bundle.putBoolean("is_apply", isApply);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_applynews_layout, container, false);
        // Binding must come before initView, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, so no view may be touched after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }



    /**
     * Returns early, with no text set and no listeners attached, if the arguments, the bean or its
     * es_head is null; every later step assumes es_head is non-null.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        bigStoreApplyBean = bundle.getParcelable("KEY_TERMINAL");
        if (null == bigStoreApplyBean) {
            return;
        }
        es_head = bigStoreApplyBean.getEs_head();
        if (null == es_head) {
            return;
        }

        isApply =bundle.getBoolean("is_apply",true);
        if (isApply) {
            fApplynewsLayoutBootom.setVisibility(View.GONE);
        }

        fApplynewsTvReapply.setText("通过");

        aAppnewsTvName.setText(es_head.getCreatename());
        aAppnewsvJobTitle.setText(es_head.getPosition());
        aAppnewsTvType.setText(getString(R.string.big_store_approval));
        // Joins the date field and the time field with a single space; a null part appears as the
        // text null, because Java string concatenation renders null that way.
        aAppnewsTvTime.setText(es_head.getCrdat()+" "+es_head.getCrtim());

        //申请单状态
        //20待审批 30已驳回 40已通过 50已作废
        String state = es_head.getZappstatus();

        // A status other than the four listed codes leaves the state text and colour as the layout
        // defines them.
        if (TextUtils.equals(state, "20")) {
            aAppnewsTvState.setText("待审批");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
        } else if (TextUtils.equals(state, "40")) {
            aAppnewsTvState.setText("已通过");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.c_2FAD5F));
        } else if (TextUtils.equals(state, "30")) {
            aAppnewsTvState.setText("已驳回");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
        } else if(TextUtils.equals(state, "50")){
            aAppnewsTvState.setText("已作废");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.color_989898));
        }

        // The header remark row is always hidden, and aAppnewsTvRemark is never filled.
        ll_remark.setVisibility(View.GONE);

        // With no logs the whole log section is skipped: the log area keeps its layout visibility
        // and mAdapter stays null.
        if (Lists.isNotEmpty(bigStoreApplyBean.getEt_logs())) {
            aAppnewsLayoutJd.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
            // The binder runs for each row and fetches its views every time, so each branch below
            // must set its view, or a recycled row shows stale content.
            mAdapter = new CommonAdapter<BigStoreApplyBean.EtLogsBean>(R.layout.item_applynew_log_layout, (helper, item) -> {
                ImageView tvPoint = (ImageView) helper.getView(R.id.item_applynew_log_tvCricle);
                TextView tvName = (TextView) helper.getView(R.id.item_applynew_log_tvName);
                TextView tvDes = (TextView) helper.getView(R.id.item_applynew_log_tvDes);
                TextView tvTime = (TextView) helper.getView(R.id.item_applynew_log_tvTime);
                helper.getView(R.id.layoutDes);
                ExpandableTextView tvRemark = (ExpandableTextView) helper.getView(R.id.item_applynew_log_tvRemark);

                // Only the first row, position 0, gets the plain point drawable; every other row
                // gets the _d variant.
                if (helper.getAdapterPosition() == 0) {
                    tvPoint.setImageResource(R.drawable.shape_point_circle);
                } else {
                    tvPoint.setImageResource(R.drawable.shape_point_circle_d);
                }

                String time = "";
                // A blank or whitespace-only time shows nothing. Otherwise the trimmed string is
                // parsed with pattern yyyy-MM-dd HH:mm:ss into a long and reformatted by
                // TimeUtil.getTime.
                if (!TextUtils.isEmpty(item.getApptm()) && !TextUtils.isEmpty(item.getApptm().trim())) {
                    time = TimeUtil.getTime(CRETimeUtils.stringToLong(item.getApptm().trim(), "yyyy-MM-dd HH:mm:ss"));
                }
                tvName.setText(item.getSname());
                String status = item.getNew_status();
                String stringDes = "";
                // Log codes use the same 20/30/40/50 scheme as the header status; an unknown code
                // leaves the description empty.
                if (TextUtils.equals(status, "30")) {
                    stringDes = "驳回了申请";
                } else if (TextUtils.equals(status, "20")) {
                    stringDes = "提交了申请";
                } else if (TextUtils.equals(status, "40")) {
                    stringDes = "通过了申请";
                } else if (TextUtils.equals(status, "50")) {
                    stringDes = "作废了申请";
                }
                tvDes.setText(stringDes);
                tvTime.setText(time);

                // Shows the note after a remark label when it is non-empty and hides the view
                // otherwise, so a recycled row does not keep an old note.
                if (!TextUtils.isEmpty(item.getSnote()) ) {
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText("备注：" + item.getSnote());
                } else {
                    tvRemark.setVisibility(View.GONE);
                }

            });
            mRecyclerView.setAdapter(mAdapter);
            // The log list is handed over only after the adapter is attached to the RecyclerView.
            mAdapter.setNewData(bigStoreApplyBean.getEt_logs());
        }

        // The confirmation message appends the type text from the header, so the dialog repeats
        // whatever aAppnewsTvType displays.
        fApplynewsTvReapply.setOnClickListener(__ -> {
            DialogUtils.showVisitDialog(getBaseActivity(), "通过此申请"
                    ,"确认通过此申请吗？\n"  + aAppnewsTvType.getText().toString(),"取消","通过", v->{
                        // The request is sent only when TimeUtil.isFastClick returns true.
                        if (TimeUtil.isFastClick()) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("zappid", es_head.getZappid()); //申请单号
                            // Mode 1 is the pass request; the void handler sends mode 2 plus a
                            // remark to the same interface, IF8272.
                            params.put("mode", "1");
                            mModel.broadServiceHandlerPage(params, "is_head", "IF8272", false, 0,  getBaseActivity(),new JsonCallback<ResponseJson<Object>>() {
                                @Override
                                public void onSuccess(Response<ResponseJson<Object>> response) {
                                    super.onSuccess(response);
                                    // When the response is unsuccessful, this handler shows no
                                    // toast and posts no event.
                                    if (response.isSuccessful()) {
                                        SnowToast.showSuccess(getString(R.string.text_submit_success));
                                        // Event BIG_STORE_APPLY_FINISH makes BigStoreApprovalFragment finish. It
                                        // is posted only when the response is successful.
                                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.BIG_STORE_APPLY_FINISH));
                                    }
                                }
                            });
                        }
                    });
        });

        fApplynewsTvInvalid.setOnClickListener(__ -> {
            // The cancel callback dismisses the dialog; the last lambda passed here is empty.
            DialogPlus mInputDialog = DialogUtils.showInputDialog2(getContext(), getString(R.string.text_invit), getString(R.string.text_please_input_invit), new DialogListener() {
                @Override
                public void onSubmit(DialogPlus dialog, String itemName) {
                    // An empty remark shows an error and returns before any request is built.
                    if (TextUtils.isEmpty(itemName)) {
                        SnowToast.showError(getString(R.string.text_please_input_invit));
                        return;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("zappid", es_head.getZappid()); //申请单号
                    params.put("mode", "2");
                    // The typed text is sent as remark, a field the pass request does not include.
                    params.put("remark", itemName);
                    mModel.broadServiceHandlerPage(params, "is_head", "IF8272", false, 0,  getBaseActivity(),new JsonCallback<ResponseJson<Object>>() {
                        @Override
                        public void onSuccess(Response<ResponseJson<Object>> response) {
                            super.onSuccess(response);
                            if (response.isSuccessful()) {
                                SnowToast.showSuccess(getString(R.string.text_submit_success));
                                // This is the same finish event as the pass action, and it is
                                // posted only on a successful response.
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.BIG_STORE_APPLY_FINISH));
                            }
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
        });
    }


}
