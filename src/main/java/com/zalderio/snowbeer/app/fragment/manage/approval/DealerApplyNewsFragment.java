/*
 * Shows one dealer new-add application, its approval log and buttons to act on it. initdata reads
 * the dealer entity and the mode from the hosting activity's intent. initView depends on those
 * values: it fills the header, chooses which buttons show for the mode, attaches the log adapter
 * and requests the log, and the reply fills the list and the remark. A button click goes through
 * onViewClicked, sometimes after a confirm dialog, to submit, which copies region and type fields
 * inside the entity, sends it with a mode code and, on success, posts an ApprovalEvent and closes
 * the screen. Three SimpleEvent types also close it.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.helper.EmployeeHelper;
import com.zalderio.snowbeer.app.entity.ApplyLogEnty;
import com.zalderio.snowbeer.app.entity.EmployeeEntity;
import com.zalderio.snowbeer.app.entity.ProvinceCityAreaEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.ApprovalEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ApplyLogModel;
import com.zalderio.snowbeer.app.model.DealerModel;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.StringUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerApplyNewsFragment extends BaseFragment {

    @BindView(R.id.a_appnews_imvHead)
    CircleImageView aAppnewsImvHead;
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

    /**
     * Adapter for the log list, created in initView and refilled when the log request returns.
     */
    BaseQuickAdapter mAdapter;
    @BindView(R.id.f_applynews_tvInvalid)
    TextView fApplynewsTvInvalid;
    @BindView(R.id.f_applynews_tvReapply)
    TextView fApplynewsTvReapply;
    @BindView(R.id.f_applynews_layoutBootom)
    LinearLayout fApplynewsLayoutBootom;
    @BindView(R.id.f_applynews_tvReturn)
    TextView fApplynewsTvReturn;

    /**
     * Mode from the intent: TYPE_APPLY hides the action bar and TYPE_APPROVAL shows it, and
     * onViewClicked branches on the same value; any other value leaves the layout's default
     * visibility.
     */
    private String mType = "";
    private String mTypeDetail = "";
    private String mItemType = "";
    ApplyLogModel mApplyLogModel;


    /**
     * Count of log entries from the last non-empty reply.
     */
    int sizePosition;
    /**
     * Application being viewed; it is read from the intent, changed in place by submit, then sent
     * and also carried in the posted event.
     */
    private DealerAndSupplierEntity mEntity;
    private String mCoopState;
    private String mTerminalArea;
    private String mTerminalLine = "";
    private LevelLinkage levelLinkage;
    DealerModel mModel;
    Unbinder unbinder;

    /**
     * The arguments bundle stays empty because the data is read from the activity's intent, not
     * from the fragment arguments.
     */
    public static DealerApplyNewsFragment newInstance() {
        Bundle bundle = new Bundle();
        DealerApplyNewsFragment fragment = new DealerApplyNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, so it exists before any click can reach submit.
        mModel = new DealerModel(getBaseActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_applynews_layout, container, false);
        // Unbinder kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initdata must run first, because initView reads the mEntity and mType it sets.
        initdata();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    private void initdata() {
        mApplyLogModel = new ApplyLogModel(getBaseActivity());
        // KEY_PARAM must hold a Bundle that carries KEY_INFO, TYPE and TYPE_DETAIL.
        Intent intent = getBaseActivity().getIntent();
        Parcelable parcelable = intent.getParcelableExtra("KEY_PARAM");
        Bundle bundle = (Bundle) parcelable;
        mEntity = bundle.getParcelable("KEY_INFO");
        // Without an entity, mType and mTypeDetail keep their empty defaults.
        if (mEntity == null) return;
        mType = bundle.getString("TYPE");
        mTypeDetail = bundle.getString("TYPE_DETAIL");


    }

    private void initView() {
        String state = mEntity.getZappstatus();
        // The supplier application id is the key for the log request at the end of this method.
        String refob = mEntity.getZsupappid();
        // In approval mode the middle button gets new text and the return button is shown; in
        // apply mode the whole bottom bar is hidden.
        if (TextUtils.equals(mType, "TYPE_APPLY")) {
            fApplynewsLayoutBootom.setVisibility(View.GONE);
        } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            fApplynewsLayoutBootom.setVisibility(View.VISIBLE);
            fApplynewsTvReapply.setText("\u901a\u8fc7");
            fApplynewsTvReturn.setVisibility(View.VISIBLE);
        }

        // Status codes: 20 pending, 40 approved, 30 rejected, 50 voided
        if (TextUtils.equals(state, "20")) {
            // Each of the four known states gets its own label and colour, and an unknown or null
            // state leaves the view as inflated.
            aAppnewsTvState.setText("\u5f85\u5ba1\u6279");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
        } else if (TextUtils.equals(state, "40")) {
            aAppnewsTvState.setText("\u5df2\u901a\u8fc7");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.c_2FAD5F));
        } else if (TextUtils.equals(state, "30")) {
            aAppnewsTvState.setText("\u5df2\u9a73\u56de");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
        } else if (TextUtils.equals(state, "50")) {
            aAppnewsTvState.setText("\u5df2\u4f5c\u5e9f");
            aAppnewsTvState.setTextColor(getResources().getColor(R.color.color_989898));
        }

        // The type label is a constant here, and the approve dialog repeats it as its second line.
        aAppnewsTvType.setText("\u7ecf\u9500\u5546-\u65b0\u589e");
        // The creator is looked up among locally stored employees, with an empty string passed
        // when the creator is empty. A match supplies photo, name and position; otherwise the name
        // and role come from the entity's own fields.
        EmployeeEntity entity = EmployeeHelper.getInstance().getEmployeeFromBy(!TextUtils.isEmpty(mEntity.getCreatedby()) ? mEntity.getCreatedby() : "");
        if (entity != null) {
            GlideUtils.displayPhoto(getContext(), entity.getUser_head(), aAppnewsImvHead);
            aAppnewsTvName.setText(entity.getEmployee_name());
            aAppnewsvJobTitle.setText(entity.getPosition_desc());

        } else {
            aAppnewsTvName.setText(mEntity.getZzperson());
            aAppnewsvJobTitle.setText(mEntity.getRltyp());
        }

        // Creation date shown as yyyy-MM-dd.
        aAppnewsTvTime.setText("" + StringUtils.getTime(mEntity.getCrdat(), "yyyy-MM-dd"));
        // Remark from the entity with a placeholder when empty; a non-empty log reply overwrites
        // it later.
        aAppnewsTvRemark.setText(!TextUtils.isEmpty(mEntity.getZzremark()) ? mEntity.getZzremark() : "\u65e0");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<ApplyLogEnty>(
                R.layout.item_applynew_log_layout,
                (BaseViewHolder helper, ApplyLogEnty item) -> {

                    ImageView tvPoint = helper.getView(R.id.item_applynew_log_tvCricle);
                    TextView tvName = helper.getView(R.id.item_applynew_log_tvName);
                    TextView tvDes = helper.getView(R.id.item_applynew_log_tvDes);
                    TextView tvTime = helper.getView(R.id.item_applynew_log_tvTime);
                    helper.getView(R.id.layoutDes);
                    ExpandableTextView tvRemark = helper.getView(R.id.item_applynew_log_tvRemark);

                    // Row 0 gets its own dot drawable so the top of the timeline differs from the
                    // rows below.
                    if (helper.getAdapterPosition() == 0) {
                        tvPoint.setImageResource(R.drawable.shape_point_circle);
                    } else {
                        tvPoint.setImageResource(R.drawable.shape_point_circle_d);
                    }
                    String time = "";
                    // The time is parsed only when the trimmed string is non-empty, read as
                    // yyyy-MM-dd HH:mm:ss and reformatted by TimeUtil; otherwise the row shows no
                    // time.
                    if (!TextUtils.isEmpty(item.getApptm()) && !TextUtils.isEmpty(item.getApptm().trim())) {
                        time = TimeUtil.getTime(CRETimeUtils.stringToLong(item.getApptm().trim(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    tvName.setText(item.getSname());
                    String status = item.getNew_status();
                    String stringDes = "";
                    // Uses the same status codes as the header; an unlisted status leaves the
                    // description blank.
                    if (TextUtils.equals(status, "30")) {
                        stringDes = "\u9a73\u56de\u4e86\u7533\u8bf7";
                    } else if (TextUtils.equals(status, "20")) {
                        stringDes = "\u63d0\u4ea4\u4e86\u7533\u8bf7";
                    } else if (TextUtils.equals(status, "40")) {
                        stringDes = "\u901a\u8fc7\u4e86\u7533\u8bf7";
                    } else if (TextUtils.equals(status, "50")) {
                        stringDes = "\u4f5c\u5e9f\u4e86\u7533\u8bf7";
                    }
                    tvDes.setText(stringDes);
                    tvTime.setText(time);

                    // Both branches set visibility because a recycled holder keeps the previous
                    // row's state, so a row without a note would otherwise show an old one.
                    if (!TextUtils.isEmpty(item.getSnote())) {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("\u5907\u6ce8\uff1a" + item.getSnote());
                    } else {
                        tvRemark.setVisibility(View.GONE);
                    }

                }));

        // Asynchronous request; the callback runs later and updates the views, the adapter and the
        // list field.
        mApplyLogModel.getApplyLogList(refob, new JsonCallback<ResponseJson<List<ApplyLogEnty>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ApplyLogEnty>>> response) {
                LogUtils.e("ApplyLogEnty", "======242===");
                // A null or unsuccessful response leaves the list, the timeline section and the
                // remark untouched.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                List<ApplyLogEnty> list = response.body().data;
                DealerApplyNewsFragment.this.list = list;
                // Only a non-empty log reveals the timeline section; an empty or null list keeps
                // it as the layout set it.
                if (list != null && list.size() > 0) {
                    DealerApplyNewsFragment.this.sizePosition = list.size();
                    aAppnewsLayoutJd.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(list);
                    // Prefer the submission entry for the remark, otherwise the last one
                    ApplyLogEnty log = null;
                    // Example: statuses [40, 20, 30] pick index 1, the first 20; statuses [30, 40]
                    // contain no 20, so the fallback takes the last entry, 40. The chosen entry's
                    // note then replaces the header remark.
                    for (int i=0;i<list.size();i++){
                        if (TextUtils.equals("20",list.get(i).getNew_status())){
                            log = list.get(i);
                            break;
                        }
                    }
                    if (log==null) {
                        log = list.get(list.size() - 1);
                    }
                    log.getNew_status();
                    log.getBuart();
                    aAppnewsTvRemark.setText(!TextUtils.isEmpty(log.getSnote()) ? log.getSnote() : "\u65e0");
                }
            }
        });

    }


    /**
     * Last log list received; each successful reply replaces it with the new list, or with null.
     */
    List<ApplyLogEnty> list = new ArrayList<>();

    /**
     * type is the mode code sent with the entity: the approve dialog passes 0, the void button in
     * approval mode passes 2 and the return button passes 4.
     */
    protected void submit(String type) {

        ProvinceCityAreaEntity provinceCityAreaEntity = new ProvinceCityAreaEntity();
        // Each region number prefers the underscore getter and uses the other spelling only when
        // the first is null; an empty string is kept as it is.
        provinceCityAreaEntity.zcity_num = mEntity.getZcity_num() == null ?
                mEntity.getZcitynum() : mEntity.getZcity_num();
        provinceCityAreaEntity.zcounty_num = mEntity.getZcounty_num() == null ?
                mEntity.getZcountynum() : mEntity.getZcounty_num();
        provinceCityAreaEntity.zprovince_num = mEntity.getZprovince_num() == null ?
                mEntity.getZprovincenum() : mEntity.getZprovince_num();
        mEntity.setEt_supplier(provinceCityAreaEntity);
        // The remaining setters copy values from the unseparated getters into their
        // underscore-named counterparts before sending, and record the current app user and the
        // mode.
        mEntity.setAppuser(Global.getAppuser());
        mEntity.setStr_suppl1(mEntity.getStrsuppl1());
        mEntity.setZzclient_type(mEntity.getZzclienttype());
        mEntity.setZzqudao_type(mEntity.getZzqudaotype());
        mEntity.setMode(type);
        mModel.submitDealerApproval(mEntity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // On a null or unsuccessful response, no event is posted and the screen stays
                // open.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                // Posted before finish, with the changed entity, so other screens can react to the
                // result.
                EventBus.getDefault().post(new ApprovalEvent("TYPE_DEALER_APPROVAL", mEntity));
                SnowToast.showShort(R.string.text_submit_success, true);
                finish();


            }
        });
    }


    @OnClick({R.id.f_applynews_tvInvalid, R.id.f_applynews_tvReturn, R.id.f_applynews_tvReapply})
    public void onViewClicked(View view) {
        // Each action depends on mType, and a click in a mode with no matching branch does
        // nothing.
        switch (view.getId()) {

            case R.id.f_applynews_tvInvalid:

                if (TextUtils.equals(mType, "TYPE_APPLY")) {
                    // In apply mode this only shows a confirm dialog, whose positive action sets
                    // mItemType to TYPE_TO_VOID without calling submit.
                    DialogUtils.showVisitDialog(getBaseActivity(), "\u786e\u5b9a\u5c06\u6b64\u7533\u8bf7\u4f5c\u5e9f\u5417\uff1f\uff1f", "\u4f5c\u5e9f\u540e\u4e0d\u80fd\u7f16\u8f91\u6b64\u7533\u8bf7\uff0c\u5e76\u4e14\u4f1a\u5b9a\u671f\u6e05\u9664", "\u53d6\u6d88", "\u4f5c\u5e9f", v -> mItemType = "TYPE_TO_VOID");
                } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
                    submit("2");
                }
                break;
            case R.id.f_applynews_tvReapply:
                if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
                    // Approval goes through a confirm dialog that shows the type label, and only
                    // its positive button submits mode 0.
                    DialogUtils.showVisitDialog(getBaseActivity(), "\u901a\u8fc7\u6b64\u7533\u8bf7", "\u786e\u8ba4\u901a\u8fc7\u6b64\u7533\u8bf7\u5417\uff1f\n" + aAppnewsTvType.getText().toString(), "\u53d6\u6d88", "\u901a\u8fc7", v -> submit("0"));
                }
                break;

            case R.id.f_applynews_tvReturn:
                // Return submits mode 4 at once, with no mType check and no confirmation.
                submit("4");
                break;
        }
    }

    /**
     * Any of the three success event types closes the screen; other types and a null event are
     * ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {

        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TERMINAL_APPROVAL_SUCCESS) {
                finish();
            } else if (event.type == SimpleEventType.ON_TYPE_REPLAY_NEWS_APPLY_SUCCESS) {
                finish();
            } else if (event.type == SimpleEventType.ON_TYPE_REPLAY_CLOSE_APPLY_SUCCESS) {
                finish();
            }
        }

    }


}
