/*
 * A list screen for viewing or creating a terminal development plan. It has a header with terminal
 * info, completion date and target cooperation, one row per talk entry with its follow-up
 * measures, and footers with the remark history and an editable remark. When "KEY_TERMINAL" is in
 * the intent, a plan is being started for that terminal, with the date and cooperation fields
 * editable and the header filled from the local terminal record. Otherwise those fields are
 * disabled and filled from the server detail. A non-empty "KEY_ID" triggers a fetch whose reply is
 * stored and fed back through initData. submit copies the rows and remark into the plan detail and
 * sends it.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.MeasureEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TalkShopDetailsEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevDetailEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * @desc 终端发展详情
 */
public class TerminalDevDetailFragment extends BaseListFragment<VisitItemModel> {

    /**
     * Header views, created in addHeaderView and filled by initData.
     */
    private TextView mTerminalName, mTerminalAddr, mNowStyle, mTargetStyle, mFinishTime;
    /**
     * Editable remark footer, read by submit.
     */
    private VerticalViewHolder mRemarkHolder;
    /**
     * Read-only footer listing earlier remarks.
     */
    private TextViewHolder mRemarkHistoryHolder;

    /**
     * An empty plan id means no plan exists yet: no fetch is made, the protocol button is hidden,
     * and ending negotiation only confirms leaving. mCoopCode holds the code picked for target
     * cooperation.
     */
    private String mDevPlanId, mCoopCode;
    /**
     * Completion date picked by the user, as yyyy-MM-dd; null until picked.
     */
    private String mCompleteDate;
    /**
     * A non-null terminal selects the new-plan mode in initData and submit.
     */
    private TerminalEntity mTerminalEntity;
    /**
     * Null until a fetch succeeds or submit creates one.
     */
    private TerminalDevDetailEntity mDevDetailEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.terminal_dev_detail);
        mDevPlanId = getActivity().getIntent().getStringExtra("KEY_ID");
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");

        // initView must run first because initData writes into header and footer views that
        // initView creates. On this first call the detail is still null, so in plan mode initData
        // only disables the two fields.
        initView();
        initData();
        if (!TextUtils.isEmpty(mDevPlanId)) {
            getTerminalDevDetails();
        }
    }

    private void initView() {
        mToolbar.getMenu()
                .add(Menu.NONE, 0, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        initTwoButtonView();
        addDefaultItemDecoration();
        // Row binding: each talk entry shows its date and summary, then either its measures or a
        // clickable title for adding one.
        mAdapter = new CommonAdapter<TalkShopDetailsEntity>(R.layout.item_terminal_dev_detail, (helper, item) -> {
            helper.setText(R.id.tv_date, item.createtime);
            helper.setText(R.id.tv_talk_detail, item.summary);

            List<MeasureEntity> measureEntities = item.measures;
            if (Lists.isNotEmpty(measureEntities)) {
                helper.setVisible(R.id.tv_group_title, false);
                helper.setVisible(R.id.cl_measure, true);
                // Measures are numbered from 1; for example, contents "a" and "b" give "1.a; 2.b;
                // ", and the title shows the createtime of the last measure.
                StringBuilder mesasureDesc = new StringBuilder();
                String date = "";
                int index = 0;
                for (MeasureEntity entity : measureEntities) {
                    index++;
                    mesasureDesc.append(index + "." + entity.content + "; ");
                    date = entity.createtime;
                }
                helper.setText(R.id.tv_replay_title, "跟进措施(" + date + "):");
                helper.setText(R.id.tv_measure, mesasureDesc.toString());
            } else {
                helper.setVisible(R.id.cl_measure, false);
                helper.setVisible(R.id.tv_group_title, true);
            }
            // The listener is set on every bind, so it always acts on the item currently bound to
            // this row.
            helper.getView(R.id.tv_group_title).setOnClickListener((v) -> {
                DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.add_new_replay), "请输入跟进措施", (dialogFragment, result) -> {

                    // An empty reply shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.mark_cannot_null, false);
                        return;
                    }
                    dialogFragment.dismiss();
                    MeasureEntity measureEntity = new MeasureEntity();
                    measureEntity.createtime = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd");
                    measureEntity.content = result;
                    // The measure is added to the row's own entity, which stays in the adapter
                    // data that submit sends. The rebind then hides the add title because the list
                    // is no longer empty.
                    item.measures.add(measureEntity);
                    mAdapter.notifyDataSetChanged();
                });
            });
        });
        // The adapter is set before addHeaderView because the headers and footers are added to it.
        mRecyclerView.setAdapter(mAdapter);
        addHeaderView();
        mRemarkHistoryHolder = TextViewHolder.createView(getBaseActivity(), R.string.text_remarks_history, "");
        mRemarkHolder = VerticalViewHolder.createView(getBaseActivity(), getString(R.string.text_remarks), "", true);
        // Footer order: remark history at index 0, editable remark at index 1.
        mAdapter.setFooterView(mRemarkHistoryHolder.getItemView(), 0);
        mAdapter.setFooterView(mRemarkHolder.getItemView(), 1);
    }

    private void initTwoButtonView() {
        // First button ends negotiation; second lists the plan's protocols.
        TwoButtonViewHolder twoButtonViewHolder = TwoButtonViewHolder.createView(mLinearLayout,
                R.string.end_negotiation,
                R.string.view_terminal_protlcol,
                (View v) -> {
                    // Without a plan id there is nothing to end on the server, so confirming only
                    // closes the screen and cancelling does nothing.
                    if (TextUtils.isEmpty(mDevPlanId)) {
                        DialogUtils.showConfirmDialog(getBaseActivity(), R.string.whether_not_end_negotiation,
                                R.string.text_cancel,
                                R.string.text_confirm,
                                (v1) -> {
                                },
                                (v1) -> {
                                    finish();
                                });
                    } else {
                        // With a plan id, a non-empty note is required; an empty one keeps the
                        // dialog open.
                        DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.end_negotiation), "请输入终止备注", (dialogFragment, result) -> {
                            if (TextUtils.isEmpty(result)) {
                                SnowToast.showShort(R.string.mark_cannot_null, false);
                                return;
                            }
                            dialogFragment.dismiss();
                            mModel.submitEndNegotiations(mDevPlanId, result);
                        });
                    }
                },
                (v) -> {
                    // The list is rebuilt on each tap; it stays empty when there is no detail or
                    // it has no protocols.
                    List<String> list = Lists.newArrayList();
                    if (mDevDetailEntity != null && Lists.isNotEmpty(mDevDetailEntity.protocols)) {

                        for (TerminalDevDetailEntity.ProtocolEntity entity : mDevDetailEntity.protocols) {
                            // Each line joins the protocol code, creation time and description
                            // with line breaks.
                            list.add("立项编码:" + entity.protocolcd + "\n创建时间" + entity.createtime + "\n描述" + entity.description);
                        }
                    }
                    BottomSheetDialogHolder.createDialog(getContext(), list, (adapter, view, position) -> {
                        // The position indexes protocols directly, because the list was built from
                        // protocols in the same order.
                        TerminalDevDetailEntity.ProtocolEntity entity = mDevDetailEntity.protocols.get(position);
                        IntentBuilder.Builder()
                                .putExtra("KEY_URL", entity.protocoldetailurl)
                                .startParentActivity(getActivity(), ProtocolDraftDetailsFragment.class);
                    });
                });

        // The protocol button is hidden when there is no plan id.
        if (TextUtils.isEmpty(mDevPlanId)) {
            twoButtonViewHolder.setBtn2Gone();
        }
    }

    private void addHeaderView() {
        // Inflated against the RecyclerView without attaching it, so layout params come from the
        // list while the adapter owns placement.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_terminal_dev_detail_header, mRecyclerView, false);
        mTerminalName = view.findViewById(R.id.tv_terminal_name);
        mFinishTime = view.findViewById(R.id.tv_complete_date);
        mFinishTime.setOnClickListener((v) -> {
            DatePickerUtils.createDatePicker(getActivity(), R.string.complete_time, 18, (date) -> {
                // The picked date is stored for submit and shown in the same format.
                mCompleteDate = TimeUtil.format(date, "yyyy-MM-dd");
                mFinishTime.setText(mCompleteDate);
            });
        });
        mTerminalAddr = view.findViewById(R.id.tv_terminal_address);
        mNowStyle = view.findViewById(R.id.tv_now_coop);
        mTargetStyle = view.findViewById(R.id.tv_target_coop);
        mTargetStyle.setOnClickListener((v) -> {

            List<BaseDataEntity.BaseDataContentEntity> list = getCoopFyList();
            BottomDropDownDialogHolder.createDialog(getActivity(),
                    list,
                    (adapter, view1, position, id) -> {
                        // The chosen option's code goes to mCoopCode for submit, and its
                        // description is shown.
                        BaseDataEntity.BaseDataContentEntity entity = list.get(position);
                        mCoopCode = entity.getI_if();
                        mTargetStyle.setText(entity.getDescription());
                    }, 17);
        });
        // Header order: terminal info at index 0, add-talk button at index 1.
        mAdapter.addHeaderView(view, 0);
        mAdapter.addHeaderView(
                IconButtonViewHolder.getView(mRecyclerView,
                        R.string.add_new_talk,
                        (v) -> {
                            DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.add_new_talk), "请输入谈店详情备注", (dialogFragment, result) -> {
                                if (TextUtils.isEmpty(result)) {
                                    SnowToast.showShort(R.string.mark_cannot_null, false);
                                    return;
                                }
                                dialogFragment.dismiss();
                                // A new entry has no measures, so its row shows the add-reply
                                // title.
                                TalkShopDetailsEntity entity = new TalkShopDetailsEntity();
                                entity.createtime = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd");
                                entity.summary = result;
                                // Appended to the adapter data, which submit sends as details.
                                mAdapter.addData(entity);
                            });
                        }),
                1);
    }

    private void initData() {
        // Terminal mode fills the header from the local record; plan mode disables the pickers and
        // uses the fetched detail.
        if (mTerminalEntity == null) {
            mFinishTime.setEnabled(false);
            mTargetStyle.setEnabled(false);
            // Skipped on the first call; runs once getTerminalDevDetails calls initData again with
            // the reply.
            if (mDevDetailEntity != null) {
                mTerminalName.setText(mDevDetailEntity.tmnnm);
                mTerminalAddr.setText(mDevDetailEntity.tpaddress);
                mNowStyle.setText(mDevDetailEntity.curcoopration);
                mFinishTime.setText(mDevDetailEntity.completedate);
                mTargetStyle.setText(mDevDetailEntity.targetcoopration);
                StringBuilder builder = new StringBuilder();
                // Each remark becomes one "createtime: remark" line; no remarks leaves the history
                // blank.
                if (Lists.isNotEmpty(mDevDetailEntity.remarks)) {
                    for (TerminalDevDetailEntity.Remark remark : mDevDetailEntity.remarks) {
                        builder.append(remark.createtime + ": " + remark.remark);
                        builder.append("\n");
                    }
                }
                mRemarkHistoryHolder.setText2(builder.toString());
                mRemarkHolder.setInputText(mDevDetailEntity.remark);
                // The plan's details become the rows shown.
                mAdapter.setNewData(mDevDetailEntity.details);
            }

        } else {
            mTerminalName.setText(mTerminalEntity.getNameorg1());
            mTerminalAddr.setText(mTerminalEntity.getZzadddetail());
            // Looks up the terminal's current cooperation code in the local base data under the
            // "ZZFLD00005V" group; if no entry is found, the field keeps its previous text.
            BaseDataEntity.BaseDataContentEntity entity = BaseDataBeanHelper.getInstance().query("ZZFLD00005V", mTerminalEntity.getZzfld00005v());
            if (entity != null) {
                mNowStyle.setText(entity.getDescription());
            }
        }
    }

    @Override
    protected void submit() {
        // Creates a fresh detail when none was fetched, which is the case when starting a plan for
        // a terminal.
        if (mDevDetailEntity == null) {
            mDevDetailEntity = new TerminalDevDetailEntity();
        }
        mDevDetailEntity.appuser = Global.getAppuser();
        mDevDetailEntity.regioncd = Global.getArea();
        // In terminal mode the plan id is "0" and the terminal code, picked date and cooperation
        // code are set here; in plan mode those come from the fetched detail.
        if (mTerminalEntity != null) {
            mDevDetailEntity.planid = "0";
            mDevDetailEntity.tmncd = mTerminalEntity.getPartner();
            mDevDetailEntity.completedate = mCompleteDate;
            mDevDetailEntity.targetcoopration = mCoopCode;
        }
        mDevDetailEntity.remark = mRemarkHolder.getInputText();
        // Replaces details with the adapter data, so added talk entries and measures are included.
        mDevDetailEntity.details = mAdapter.getData();
        mModel.submitTerminalDevDetails(mDevDetailEntity);
    }

    private void getTerminalDevDetails() {
        mModel.getTerminalDevDetails(mDevPlanId, new JsonCallback<ResponseJson<TerminalDevDetailEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TerminalDevDetailEntity>> response) {
                // A failed or empty reply leaves the detail and views unchanged.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mDevDetailEntity = response.body().data;
                    initData();
                }
            }
        });
    }
}
