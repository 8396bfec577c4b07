/*
 * Shows the detail page of one terminal development plan: the plan summary from the launching
 * intent's "KEY_PARAM" extra, the negotiation protocols a user can pick and submit, and a list of
 * follow-up records. onViewCreated reads the plan and calls initData, which fetches details
 * through the VisitItemModel created in onAttach, merges remarks into the records and then calls
 * initView to build the list and its header. The protocol rows and the submit button share the
 * selection map, the isChooseOnclick and isUseOnclick flags and protocolId; chooseItem keeps at
 * most one protocol selected, and a submit sends the chosen protocolId. Events reload the data or
 * close the page.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevDetailEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TalkShopDetailsEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevListEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class TerminalDevDetailFragmentNew extends BaseListFragment<VisitItemModel> {

    /**
     * Plan summary taken from the intent; its planid keys every request and screen launch, and its
     * terminal code and cooperation fields fill the header.
     */
    TerminalDevListEntity terminalDevListEntity;
    /**
     * Latest detail response, replaced on each successful load and read by initView and
     * AddHeadView.
     */
    TerminalDevDetailEntity mDevDetailEntity;

    TextView tvName, tvTypeChoose, tvTargetStyle, tvFinishTime, tvCreateTime, tvTerminalName, tvAdress, tvFinishType, tvUseSyfa;
    ImageView imvType;
    LinearLayout llTpfa, llAdd;
    TextView tvHistory;
    RecyclerView recycleView;
    View view;
    /**
     * Selection state of the protocol rows, keyed by region code joined with protocol id.
     * chooseItem keeps at most one entry true, and the row binder unboxes these values, so every
     * shown protocol needs a key, which AddHeadView adds.
     */
    Map<String, Boolean> map = new HashMap<>();
    BaseQuickAdapter adapter;
    /**
     * Gates the submit button: becomes true only when chooseItem finds a selected protocol, and is
     * cleared at load and after a successful submit.
     */
    boolean isUseOnclick = false;
    /**
     * Whether protocol rows accept taps; false when the loaded plan is already confirmed or after
     * a successful submit.
     */
    boolean isChooseOnclick = true;
    /**
     * Protocol id sent on submit; chooseItem sets it to the tapped row while some row is selected,
     * and deselecting does not clear it.
     */
    String protocolId;

    List<TerminalDevDetailEntity.ProtocolEntity> protocols = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it already exists when onViewCreated starts the first
        // request.
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("终端开发计划详情");
        terminalDevListEntity = (TerminalDevListEntity) getBaseActivity().getIntent().getSerializableExtra("KEY_PARAM");
        // Without the plan there is no planid to query, so the page stays empty.
        if (terminalDevListEntity == null) {
            return;
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Views are built only inside this callback, because initView and AddHeadView read
        // mDevDetailEntity and protocols.
        mModel.getTerminalDevDetails(terminalDevListEntity.getPlanid(), new JsonCallback<ResponseJson<TerminalDevDetailEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TerminalDevDetailEntity>> response) {
                // A failed or empty response leaves the previous data and views as they are.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                mDevDetailEntity = response.body().data;
                protocols = mDevDetailEntity.protocols;
                // A plan whose negotiation is already confirmed (1) is read-only: no choosing and
                // no submitting. Any other value restores the field defaults, where choosing is on
                // and submitting waits for a selection.
                if (mDevDetailEntity.isconfirmnegotiate == 1) {
                    isUseOnclick = false;
                    isChooseOnclick = false;
                } else {
                    isUseOnclick = false;
                    isChooseOnclick = true;
                }
                // Remarks are merged only when both lists have the same length. Each detail takes
                // the remark of the first entry with the same creation time, comparing the detail
                // time after "/" is turned into "-", so a slash-written detail time matches a
                // dash-written remark time; unmatched details keep their own remark.
                if (mDevDetailEntity.details.size() == mDevDetailEntity.remarks.size()) {
                    for (int i = 0; i < mDevDetailEntity.details.size(); i++) {
                        for (int j = 0; j < mDevDetailEntity.remarks.size(); j++) {
                            if (TextUtils.equals(mDevDetailEntity.remarks.get(j).createtime, mDevDetailEntity.details.get(i).createtime.replace("/", "-"))) {
                                mDevDetailEntity.details.get(i).remark = mDevDetailEntity.remarks.get(j).remark;
                                break;
                            }
                        }
                    }
                }
                // Runs after every successful load, including event-driven reloads, so the adapter
                // and header are rebuilt from the new data.
                initView();
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initView() {
        TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tvNameR.setText("终止谈判");
        // Toolbar action that opens the end-negotiation screen for this plan.
        addCustomMenu(tvNameR);
        tvNameR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", terminalDevListEntity.planid)
                        .startParentActivity(getActivity(), EndTerminalDevDetailFragment.class);
            }
        });

        // Binding reads the first entry of measures, so each detail is expected to carry at least
        // one measure; tapping a row opens the record screen with that detail.
        mAdapter = new CommonAdapter<TalkShopDetailsEntity>(R.layout.item_terminal_dev_detail_new, (helper, item) -> {
            helper.setText(R.id.tv_time, item.createtime);
            helper.setText(R.id.tv_detail, item.summary);
            helper.setText(R.id.tv_genjin, item.measures.get(0).content);
            helper.setText(R.id.tv_remark, item.remark);
            helper.itemView.setOnClickListener(v -> startActivity(AddArriveDetail.class, item));
        });
        // The header reads the protocols and the server's selected protocol id, so it can only be
        // built once the detail has arrived.
        mAdapter.setHeaderView(AddHeadView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mDevDetailEntity.details);

    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            // A record was added, so the plan is fetched again; the end event instead closes the
            // page.
            if (event.type == SimpleEventType.ON_ADD_ARRIVE_DETAIL) {
                initData();
            } else if (event.type == SimpleEventType.ON_ADD_ARRIVE_DETAIL_END) {
                finish();
            }
        }
    }

    /**
     * 添加HeadView
     */
    private View AddHeadView() {

        // The header views are kept in fields so chooseItem and the submit callback can restyle
        // tvUseSyfa later.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.terminal_dev_detail_head, null);
        tvTerminalName = view.findViewById(R.id.tv_terminal_name);
        tvFinishType = view.findViewById(R.id.tv_finish_type);
        tvAdress = view.findViewById(R.id.tv_adress);
        tvName = view.findViewById(R.id.tv_name);
        tvCreateTime = view.findViewById(R.id.tv_create_time);
        imvType = view.findViewById(R.id.imvType);
        llTpfa = view.findViewById(R.id.ll_tpfa);
        tvUseSyfa = view.findViewById(R.id.tv_use_syfa);
        recycleView = view.findViewById(R.id.recycle_view);
        // Preselects the protocol the server reports as chosen: its key maps to true and every
        // other key to false. This alone does not enable submitting, since isUseOnclick stays
        // false until a row is tapped.
        for (TerminalDevDetailEntity.ProtocolEntity protocol : protocols) {
            if (TextUtils.equals(mDevDetailEntity.protocolid, protocol.protocolid)) {
                map.put(protocol.regioncd + protocol.protocolid, true);
            } else {
                map.put(protocol.regioncd + protocol.protocolid, false);
            }
        }
        // The protocol section is hidden when the plan has no protocols.
        if (Lists.isNotEmpty(protocols)) {
            llTpfa.setVisibility(View.VISIBLE);
        } else {
            llTpfa.setVisibility(View.GONE);
        }
        tvUseSyfa.setOnClickListener(v -> {
            // Without a selection the tap does nothing; with one, the confirm dialog must be
            // accepted before the request is sent.
            if (isUseOnclick) {
                DialogUtils.showConfirmDialog(getBaseActivity(),
                        R.string.text_confirm_fangan1,
                        getString(R.string.text_confirm_fangan1),
                        R.string.text_cancel,
                        R.string.text_confirm,
                        UIUtils.getColor(R.color.color_DB2B2B),
                        cancelView -> {
                        },
                        confirmView -> {
                            // Submits this plan with the protocolId last set by chooseItem.
                            mModel.confirmNegotiatePlan(terminalDevListEntity.getPlanid(), protocolId, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                                        @Override
                                        public void onSuccess(Response<ResponseJson<Object>> response) {
                                            if (response == null || response.body() == null || !response.isSuccessful()) {
                                                return;
                                            }
                                            // A successful submit locks the page like a confirmed
                                            // plan; notifyDataSetChanged rebinds the rows so their
                                            // choose views are disabled.
                                            isUseOnclick = false;
                                            isChooseOnclick = false;
                                            adapter.notifyDataSetChanged();
                                            SnowToast.showSuccess("该方案已提交");
                                            // isUseOnclick was cleared just above, so this applies
                                            // the grey inactive style.
                                            if (isUseOnclick) {
                                                tvUseSyfa.setBackgroundResource(R.drawable.bg_round_4695e5);
                                                tvUseSyfa.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                                            } else {
                                                tvUseSyfa.setBackgroundResource(R.drawable.bg_round_d9d9d9);
                                                tvUseSyfa.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_999999));
                                            }
                                        }
                                    }
                            );

                        });
            }
        });


        recycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new CommonAdapter<TerminalDevDetailEntity.ProtocolEntity>(R.layout.terminal_dev_detail_head_item, (helper, item) -> {
            helper.setText(R.id.tv_content, item.description);
            //单击选择
            if (isChooseOnclick) {
                // The row and its checkbox both route to chooseItem with the same key, so either
                // one toggles the same selection.
                helper.getView(R.id.rl_choose).setOnClickListener((View v) -> chooseItem(map, adapter, item.regioncd + item.protocolid,item));
                helper.getView(R.id.cb_choose).setOnClickListener((View v) -> chooseItem(map, adapter, item.regioncd + item.protocolid,item));
            } else {
                helper.getView(R.id.rl_choose).setEnabled(false);
                helper.getView(R.id.cb_choose).setEnabled(false);
            }

            // The checkbox is always drawn from map, so after chooseItem calls
            // notifyDataSetChanged every row shows the current selection.
            helper.setChecked(R.id.cb_choose, map.get(item.regioncd + item.protocolid));
            helper.getView(R.id.tv_look).setOnClickListener(v -> {
                // Opens the protocol's detail page with its URL.
                startActivity(TerminalDevDetailFragmentWeb.class, item.protocoldetailurl);
            });

        });

        recycleView.setAdapter(adapter);
        adapter.setNewData(protocols);


        tvTypeChoose = view.findViewById(R.id.tv_type_choose);
        tvTargetStyle = view.findViewById(R.id.tv_target_style);
        tvFinishTime = view.findViewById(R.id.tv_finish_time);
        llAdd = view.findViewById(R.id.ll_add);
        tvHistory = view.findViewById(R.id.tv_history);

        //添加信息列表item项
        llAdd.setOnClickListener(v -> {
            // Opens the add-record screen for this plan.
            IntentBuilder.Builder()
                    .putExtra("KEY_ID", terminalDevListEntity.planid)
                    .startParentActivity(getActivity(), AddArriveDetail.class);
        });

        //头部顶部赋值
        if (!TextUtils.isEmpty(terminalDevListEntity.getTmncd())) {
            // The terminal is looked up in the local database by code; when it is absent, address
            // and type icon keep their layout defaults.
            TerminalEntity mTerminal = TerminalHelper.getInstance().queryById(terminalDevListEntity.getTmncd());
            if (mTerminal != null) {
                tvAdress.setText(mTerminal.getZzadddetail());
                String zzstoretype1 = mTerminal.getZzstoretype1();
                // A null store type is mapped to "" so the string switch does not throw; codes
                // other than the four listed leave the icon unchanged.
                switch (zzstoretype1 == null ? "" : zzstoretype1) {
                    case "ZSNM01":
                        imvType.setImageResource(R.mipmap.ic_ka);
                        break;
                    case "ZSNM02":
                        imvType.setImageResource(R.mipmap.ic_tshop);
                        break;
                    case "ZSNM03":
                        imvType.setImageResource(R.mipmap.ic_ktv);
                        break;
                    case "ZSNM04":
                        imvType.setImageResource(R.mipmap.ic_restrant);
                        break;
                }
            }
        }
        tvTerminalName.setText(terminalDevListEntity.getTmnnm());
        tvName.setText("");
        tvCreateTime.setVisibility(View.GONE);

        //中部信息赋值
        tvTypeChoose.setText(terminalDevListEntity.getCurcoopration());
        // The current cooperation text is set here and set again by the switch below, which also
        // picks a background per label; unknown labels keep the layout background.
        tvTargetStyle.setText(terminalDevListEntity.getTargetcoopration());
        tvFinishTime.setText(terminalDevListEntity.getCompletedate());


        //底部赋值
        if (!TextUtils.isEmpty(terminalDevListEntity.getCurcoopration())) {
            switch (terminalDevListEntity.getCurcoopration()) {
                case "专销":
                    tvTypeChoose.setText(terminalDevListEntity.getCurcoopration());
                    tvTypeChoose.setBackgroundResource(R.drawable.state_type2_bg);
                    break;
                case "绝对强势":
                    tvTypeChoose.setText(terminalDevListEntity.getCurcoopration());
                    tvTypeChoose.setBackgroundResource(R.drawable.state_type1_bg);
                    break;
                //强势混销
                case "强势混销":
                    tvTypeChoose.setText(terminalDevListEntity.getCurcoopration());
                    tvTypeChoose.setBackgroundResource(R.drawable.state_type3_bg);
                    break;
                //弱势混销
                case "弱势混销":
                    tvTypeChoose.setText(terminalDevListEntity.getCurcoopration());
                    tvTypeChoose.setBackgroundResource(R.drawable.state_type4_bg);
                    break;
                //空白
                case "空白":
                    tvTypeChoose.setText(terminalDevListEntity.getCurcoopration());
                    tvTypeChoose.setBackgroundResource(R.drawable.state_type5_bg);
                    break;
                default:
                    break;
            }
        }


        return view;
    }

    /**
     * Toggles the tapped key and clears every other key, so at most one protocol is selected.
     * Example with keys A and B, A selected: tapping B makes B true and A false, isUseOnclick true
     * and protocolId B's id; tapping B again leaves all false, isUseOnclick false, and protocolId
     * still B's id. The button style then follows isUseOnclick.
     */
    private void chooseItem(Map<String, Boolean> map, BaseQuickAdapter adapter, String item, TerminalDevDetailEntity.ProtocolEntity entity) {
        // map.get is unboxed, so the key must exist; it does for every protocol row built in
        // AddHeadView.
        map.put(item, !map.get(item));
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (!TextUtils.equals(entry.getKey(), item)) {
                map.put(entry.getKey(), false);
            }
        }
        adapter.notifyDataSetChanged();

        isUseOnclick = false;
        // Any true entry enables submitting; protocolId comes from the tapped entity, which is the
        // only one that can still be true here.
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (map.get(entry.getKey())) {
                isUseOnclick = true;
                protocolId = entity.protocolid;
            }
        }
        if (isUseOnclick) {
            tvUseSyfa.setBackgroundResource(R.drawable.bg_round_4695e5);
            tvUseSyfa.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
        } else {
            tvUseSyfa.setBackgroundResource(R.drawable.bg_round_d9d9d9);
            tvUseSyfa.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_999999));

        }
    }

}
