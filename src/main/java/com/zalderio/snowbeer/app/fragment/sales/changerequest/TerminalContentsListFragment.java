/*
 * Lists pending terminal, supplier and dealer requests in one of several modes, chosen by matching
 * the "KEY_PARAM" intent extra against string resources. initData fills the offline lists or
 * starts the dealer request. initView then builds a row adapter that fits the mode and wires item
 * clicks to the detail screens. The terminal approval modes fill the adapter only through a server
 * search started by fuzzyQuery or by an ApprovalEvent. Each server callback replaces the adapter
 * data and rewrites the title with the row count.
 */
package com.zalderio.snowbeer.app.fragment.sales.changerequest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.DealerAndSupplierHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalApplyHelper;
import com.zalderio.snowbeer.app.entity.ApprovalEnty;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.CsZsntm0091Entity;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.TerminalApprovalEntity;
import com.zalderio.snowbeer.app.event.ApprovalEvent;
import com.zalderio.snowbeer.app.fragment.manage.approval.DealerApprovalFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryAddSupplierFragment;
import com.zalderio.snowbeer.app.model.DealerModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

public class TerminalContentsListFragment extends BaseSearchListFragment {

    /**
     * Values of ApprovalEvent.approvalType that onMessageEvent turns into a reload of the dealer
     * or the terminal approval list.
     */
    public static final String TYPE_DEALER_APPROVAL = "TYPE_DEALER_APPROVAL";
    public static final String TYPE_TERMINAL_APPROVAL = "TYPE_TERMINAL_APPROVAL";

    /**
     * These hold the same values as the submode codes that getTerminalApproval passes to the
     * server as literals.
     */
    public static final String TYPE_ADD_APPROVAL = "0";
    public static final String TYPE_CHANGE_APPROVAL = "1";
    public static final String TYPE_CLOSE_APPROVAL = "2";

    /**
     * These codes select offline rows in TerminalApplyHelper.queryOfType and match the zaptype
     * filter in getTerminalApproval: "10" new, "20" change, "30" close.
     */
    public static final String TYPE_TERMINAL_NEW = "10";
    public static final String TYPE_TERMINAL_CHANGE = "20";
    public static final String TYPE_TERMINAL_CLOSE = "30";


    private TerminalModel mTerminalModel;

    /**
     * The mode label. Every branch compares it with a string resource, so a null or unknown label
     * matches none of them and gets the three-line adapter with an empty list.
     */
    private String content;

    /**
     * Offline terminal applications, filled once by initData. The adapter receives these same
     * entries, and the click handler indexes this list by adapter position.
     */
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    private DealerModel mDealerModel;

    /**
     * Offline supplier rows. In supplier mode the click handler indexes this list by position, and
     * the dealer approval callback leaves it untouched.
     */
    private List<DealerAndSupplierEntity> dealerAndSuppliers = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initData must run before initView, because initView picks the adapter by content and
        // seeds it from the lists that initData fills.
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }


    @Override
    protected void fuzzyQuery(String query) {
        // Only the terminal approval modes search on the server. The result arrives later through
        // mAdapter.setNewData.
        if(TextUtils.equals(content, getString(R.string.close_terminal_approval))
                || TextUtils.equals(content, getString(R.string.change_terminal_approval))
                || TextUtils.equals(content, getString(R.string.new_terminal_approval))){
            getTerminalApproval(query);
        }
    }

    //追加数据
    private void addTerminal(List<TerminalApplyEntity> list) {
        // Each application is converted to a TerminalEntity and appended, so repeated calls build
        // one list in call order; a null or empty list adds nothing.
        if (Lists.isNotEmpty(list)) {
            for (TerminalApplyEntity terminalApplyEntity : list) {
                TerminalEntity terminalEntity = TerminalTypeConversionUtils.terminalApplyEntitytoTerminalentity(terminalApplyEntity);
                mTerminalEntities.add(terminalEntity);
            }
        }
    }


    private void initData() {
        mTerminalModel = new TerminalModel(getBaseActivity());
        mDealerModel = new DealerModel(getBaseActivity());
        // A missing extra leaves content null and falls through every branch below.
        content = getActivity().getIntent().getStringExtra("KEY_PARAM");

        //离线终端新增申请 && 终端变更申请 && 终端关闭申请列表

        if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_terminal_new))) {

            mEtSearch.setVisibility(View.GONE);

            // Rows from the model come first, then rows from the local helper with the matching
            // type code. The title count covers both.
            addTerminal(mTerminalModel.getTerminalApplyEntity("终端新增"));
            addTerminal(TerminalApplyHelper.getInstance().queryOfType(TYPE_TERMINAL_NEW));
            // Offline terminal titles join the label and count with a different separator than the
            // other modes use.
            setTitle(content + "一" + mTerminalEntities.size());

        } else if (TextUtils.equals(content, getString(R.string.terminal_change_request))) {

            mEtSearch.setVisibility(View.GONE);


            addTerminal(mTerminalModel.getTerminalApplyEntity("终端变更"));
            addTerminal(TerminalApplyHelper.getInstance().queryOfType(TYPE_TERMINAL_CHANGE));
            setTitle(content + "一" + mTerminalEntities.size());
            mEtSearch.setVisibility(View.GONE);

        } else if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_terminal_off))) {

            mEtSearch.setVisibility(View.GONE);


            addTerminal(mTerminalModel.getTerminalApplyEntity("终端关闭"));
            addTerminal(TerminalApplyHelper.getInstance().queryOfType(TYPE_TERMINAL_CLOSE));
            setTitle(content + "一" + mTerminalEntities.size());

        }  else if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_add_supplier))) {

            mEtSearch.setVisibility(View.GONE);

            dealerAndSuppliers.addAll(mDealerModel.getOfflineOfNewDealerEntity("供货商新增"));

            // Model rows and helper rows are concatenated without removing duplicates.
            dealerAndSuppliers.addAll(DealerAndSupplierHelper.getInstance().loadAllNoteByOrder());

            setTitle(content + " — " + dealerAndSuppliers.size());

        } else if (TextUtils.equals(content, getString(R.string.new_dealer_approval))) {

            mEtSearch.setVisibility(View.GONE);

            setTitle(content);

            // Dealer approval is loaded from the server. The list shows empty until onSuccess
            // replaces the adapter data.
            getDealerApproval();

        } else if (TextUtils.equals(content, getString(R.string.new_terminal_approval))) {
            // The three terminal approval modes keep the search field visible and load nothing
            // here; rows appear after a search or an ApprovalEvent.
            setTitle(content);

        } else if (TextUtils.equals(content, getString(R.string.close_terminal_approval))) {
            setTitle(content);

        } else if (TextUtils.equals(content, getString(R.string.change_terminal_approval))) {
            setTitle(content);

        }
    }

    /**
     * onStart shows the loading dialog before the request goes out.
     */
    private void getDealerApproval(){
        mDealerModel.getDealerApproval(new JsonCallback<ResponseJson<List<DealerAndSupplierEntity>>>(getBaseActivity()) {

            @Override
            public void onStart(Request<ResponseJson<List<DealerAndSupplierEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<DealerAndSupplierEntity>>> response) {
                // A failed or empty response leaves the current rows and title as they are.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    // This local list shadows the field, so the field stays unchanged and the
                    // click handler reads dealer rows from the adapter instead.
                    List<DealerAndSupplierEntity> dealerAndSuppliers = response.body().data;

                    mAdapter.setNewData(dealerAndSuppliers);
                    // A null data list shows as a count of 0 instead of throwing.
                    setTitle(content + " — " + (dealerAndSuppliers == null ? 0 : dealerAndSuppliers.size()));

                }
            }

        });
    }

    /**
     * 终端审批 查询条件
     * 终端(新增) (开户)
     * 终端(变更)
     * 终端(关闭)
     */
    private void getTerminalApproval(String query) {

        // The type stays "" if content matches no terminal approval mode.
        String type = "";
        if (TextUtils.equals(content, getString(R.string.new_terminal_approval))) {
            type = "0";

        } else if (TextUtils.equals(content, getString(R.string.close_terminal_approval))) {
            type = "2";

        } else if (TextUtils.equals(content, getString(R.string.change_terminal_approval))) {
            type = "1";

        }

        // All states ("3") of this submode, searched by the text.
        mTerminalModel.getApprovalList("1", 20, type, "3", "", query, new JsonCallback<ResponseJson<ApprovalEnty>>(getBaseActivity()) {

            @Override
            public void onStart(Request<ResponseJson<ApprovalEnty>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<ApprovalEnty>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    // Each approval row carries its application, dynamic data and photos.
                    TerminalApprovalEntity terminalApprovalEntity = new TerminalApprovalEntity();
                    ApprovalEnty approvals = response.body().data;
                    // A response with null data iterates the cont of a fresh ApprovalEnty rather
                    // than dereferencing null. Every row's application, dynamic data and photos
                    // are pooled into one entity before matching.
                    for (ApprovalBean approval : approvals == null ? new ApprovalEnty().getCont() : approvals.getCont()) {
                        if (approval.getCs_terapplication() != null) terminalApprovalEntity.cs_terapplication.add(approval.getCs_terapplication());
                        if (approval.getCs_zsntm0091() != null) terminalApprovalEntity.cs_zsntm0091.add(approval.getCs_zsntm0091());
                        terminalApprovalEntity.PHOTOS.addAll(approval.getPhotos());
                    }

                    // Each application becomes one NewTerminalEntity. Its dynamic record and
                    // photos are joined to it by zappid.
                    List<NewTerminalEntity>  mNewTerminalEntities = Lists.newArrayList();

                    if (terminalApprovalEntity != null) {

                        List<CsTerapplicationEntity> csTerapplicationEntities =  terminalApprovalEntity.cs_terapplication;

                        List<CsZsntm0091Entity> cs_zsntm0091Entities =  terminalApprovalEntity.cs_zsntm0091;

                        List<PhotoUploadEntity> mPhotoUploadEntities =  terminalApprovalEntity.PHOTOS;

                        if(Lists.isNotEmpty(csTerapplicationEntities)){

                            for(CsTerapplicationEntity csTerapplicationEntity : csTerapplicationEntities){
                                //获取申请人
                                NewTerminalEntity mNewTerminalEntity = new NewTerminalEntity();

                                mNewTerminalEntity.setAppuser(csTerapplicationEntity.getAppuser());

                                //终端数据
                                mNewTerminalEntity.setCs_terapplication(csTerapplicationEntity);

                                //循环判断终端动态数据
                                if(Lists.isNotEmpty(cs_zsntm0091Entities)){

                                    for(CsZsntm0091Entity csZsntm0091Entity : cs_zsntm0091Entities){

                                        // If several dynamic records share a zappid, the last one
                                        // in the list wins.
                                        if(TextUtils.equals(csTerapplicationEntity.getZappid(), csZsntm0091Entity.getZappid())){

                                            mNewTerminalEntity.setCs_zsntm0091(csZsntm0091Entity);
                                        }
                                    }
                                }

                                //图片数据
                                if(Lists.isNotEmpty(mPhotoUploadEntities)){

                                    // A new list is built for each application. When no photos
                                    // came back at all, setPHOTOS is not called.
                                    List<PhotoUploadEntity> list = Lists.newArrayList();

                                    for(PhotoUploadEntity photoUploadEntity : mPhotoUploadEntities) {

                                        if (TextUtils.equals(csTerapplicationEntity.getZappid(), photoUploadEntity.bussid)) {

                                        list.add(photoUploadEntity);

                                        }

                                    }

                                    // Photos whose bussid matches no application's zappid are
                                    // dropped.
                                    mNewTerminalEntity.setPHOTOS(list);


                                }

                                //添加终端审批数据
                                mNewTerminalEntities.add(mNewTerminalEntity);
                            }

                        }
                    }


                    // This local list shadows the field. The approval click branches therefore
                    // read rows from mAdapter.getData(), not from the field.
                    List<TerminalEntity> mTerminalEntities = Lists.newArrayList();

                    if(Lists.isNotEmpty(mNewTerminalEntities)){

                        for(NewTerminalEntity mNewTerminalEntity : mNewTerminalEntities) {

                            // The server returns every request kind, so the zaptype of the
                            // converted entity decides which rows this mode shows.
                            TerminalEntity terminalEntity = TerminalTypeConversionUtils.newTerminalApplyToTerminal(mNewTerminalEntity);

                            String zaptype = terminalEntity.getZaptype();

                            // getString needs the fragment to be attached. A callback that arrives
                            // after the fragment is detached keeps no rows.
                            if(isAdded()){

                                // Example: in new terminal mode, three applications with zaptypes
                                // "10", "20" and "10" keep two rows, and the title reads the
                                // label, " — " and 2.
                                if (TextUtils.equals(content, getString(R.string.new_terminal_approval)) && TextUtils.equals(zaptype, "10")) {

                                    mTerminalEntities.add(terminalEntity);



                                } else if (TextUtils.equals(content, getString(R.string.close_terminal_approval)) && TextUtils.equals(zaptype, "30")) {

                                    mTerminalEntities.add(terminalEntity);



                                } else if (TextUtils.equals(content, getString(R.string.change_terminal_approval)) && TextUtils.equals(zaptype, "20")) {

                                    mTerminalEntities.add(terminalEntity);


                                }

                            }


                        }
                    }

                    // The count comes from the filtered list, not from the number of rows the
                    // server returned.
                    setTitle(content + " — " + mTerminalEntities.size());

                    // This replaces all rows, so a new search overwrites the previous result
                    // instead of appending to it.
                    mAdapter.setNewData(mTerminalEntities);

                }
            }
        });
    }

    /**
     * The adapter built here stays in place for the fragment's life. Later loads only swap its
     * data.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        // Supplier and dealer approval rows are DealerAndSupplierEntity items with a name and the
        // creation date.
        if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_add_supplier))
                ||TextUtils.equals(content, getString(R.string.new_dealer_approval))) {


            mAdapter = new CommonAdapter<DealerAndSupplierEntity>(R.layout.item_two_line_arrow, (holder, item) -> {

                // The status button text comes from the "ZAPPSTATUS_TERMINAL_APPLY" base data. If
                // no entry matches zappstatus, the button text is not set.
                BaseDataEntity.BaseDataContentEntity baseDataContentEntity =
                        BaseDataBeanHelper.getInstance().query("ZAPPSTATUS_TERMINAL_APPLY", item.getZappstatus());

                holder.setText(R.id.text1, getString(R.string.text_name) + item.getName());
                holder.setText(R.id.text2, getString(R.string.text_time) + StringUtils.getTime(item.getCrdat(), "yyyy-MM-dd"));

                if (baseDataContentEntity != null) {
                    holder.setText(R.id.btn, baseDataContentEntity.getDescription());
                }
            });

            // In dealer approval mode this list is still empty at this point, and the server
            // result replaces it later.
            mAdapter.addData(dealerAndSuppliers);

        } else if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_terminal_new))
                ||TextUtils.equals(content, getString(R.string.terminal_change_request))
                ||TextUtils.equals(content, getString(R.string.ChangeRequestFragment_terminal_off))
                ) {

            mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_two_line_arrow, (holder, item) -> {

                BaseDataEntity.BaseDataContentEntity baseDataContentEntity =
                        BaseDataBeanHelper.getInstance().query("ZAPPSTATUS_TERMINAL_APPLY", item.getZappstatus());

                holder.setText(R.id.text1, getString(R.string.text_name) + "：" + item.getNameorg1());
                holder.setText(R.id.text2, getString(R.string.text_time) + StringUtils.getTime(item.getCrdat(), "yyyy-MM-dd"));

                if (baseDataContentEntity != null) {
                    holder.setText(R.id.btn, baseDataContentEntity.getDescription());
                }
            });

            // The adapter is seeded from the field, which keeps adapter positions aligned with
            // mTerminalEntities for the click handler.
            mAdapter.addData(mTerminalEntities);

        } else {

            // The terminal approval modes, and any unmatched label, use a three-line row that adds
            // the creator's name.
            mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_three_line_arrow, (holder, item) -> {

                BaseDataEntity.BaseDataContentEntity baseDataContentEntity =
                        BaseDataBeanHelper.getInstance().query("ZAPPSTATUS_TERMINAL_APPLY", item.getZappstatus());

                holder.setText(R.id.text1, getString(R.string.terminal_approval_person) + "：" + item.getCreatename());
                holder.setText(R.id.text2, getString(R.string.text_name) + "：" + item.getNameorg1());
                holder.setText(R.id.text3, getString(R.string.text_time) + StringUtils.getTime(item.getCrdat(), "yyyy-MM-dd"));

                if (baseDataContentEntity != null) {
                    holder.setText(R.id.btn, baseDataContentEntity.getDescription());
                }
            });

            // For the approval modes this list is empty, and rows come only from setNewData in
            // getTerminalApproval.
            mAdapter.addData(mTerminalEntities);

        }

        mRecyclerView.setAdapter(mAdapter);
        addDefaultItemDecoration();

        // Each mode opens its own screen. New offline terminals open as "TYPE_ADD", and changed or
        // closed ones open read-only as "TYPE_DISPLAY".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            //终端详情
            if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_terminal_new))
                    || TextUtils.equals(content, getString(R.string.terminal_change_request))
                    || TextUtils.equals(content, getString(R.string.ChangeRequestFragment_terminal_off))
                    ) {

                //终端申请详情
                Bundle bundle = new Bundle();

                if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_terminal_new))) {
                    bundle.putString("TYPE", "TYPE_ADD");

                } else {
                    bundle.putString("TYPE", "TYPE_DISPLAY");

                }
                // Indexes the field rather than the adapter. This works because the adapter was
                // seeded from it and is never replaced in these modes.
                bundle.putParcelable("KEY_TERMINAL", mTerminalEntities.get(position));


                startActivity(AllTerminalTypeFragment.class, bundle);

            } else if (TextUtils.equals(content, getString(R.string.ChangeRequestFragment_add_supplier))) {

                // Supplier rows are passed on directly as the start argument, not in a Bundle.
                startActivity(HistoryAddSupplierFragment.class, dealerAndSuppliers.get(position));

            } else if (TextUtils.equals(content, getString(R.string.new_terminal_approval))) {

                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_ADD_APPROVAL");
                // The cast holds because the three-line adapter carries only TerminalEntity rows.
                bundle.putParcelable("KEY_TERMINAL", (TerminalEntity) mAdapter.getData().get(position));

                startActivity(AllTerminalTypeFragment.class, bundle);

            } else if (TextUtils.equals(content, getString(R.string.close_terminal_approval))) {

                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_CLOSE_APPROVAL");
                bundle.putParcelable("KEY_TERMINAL", (TerminalEntity) mAdapter.getData().get(position));

                startActivity(AllTerminalTypeFragment.class, bundle);



            } else if (TextUtils.equals(content, getString(R.string.change_terminal_approval))) {

                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_CHANGE_APPROVAL");
                bundle.putParcelable("KEY_TERMINAL", (TerminalEntity) mAdapter.getData().get(position));

                startActivity(AllTerminalTypeFragment.class, bundle);


            } else if (TextUtils.equals(content, getString(R.string.new_dealer_approval))) {

                // Reads from the adapter because getDealerApproval never fills the
                // dealerAndSuppliers field.
                DealerAndSupplierEntity dealerAndSupplierEntity = (DealerAndSupplierEntity) mAdapter.getData().get(position);

                IntentBuilder.Builder()
                        .putExtra("KEY_INFO", dealerAndSupplierEntity)
                        .startParentActivity(getBaseActivity(), DealerApprovalFragment.class);

            }

        });

    }

    /**
     * An EventBus subscriber that reloads a list after an approval elsewhere, so the statuses
     * shown stay current.
     */
    @Subscribe
    public void onMessageEvent(ApprovalEvent event) {

        if (event != null) {

            // Any approvalType other than the two constants is ignored.
            switch (event.approvalType) {

                case TYPE_DEALER_APPROVAL:
                    getDealerApproval();
                    break;
                case TYPE_TERMINAL_APPROVAL:
                    // The search runs again with the current search text, so the refreshed list
                    // keeps the same filter. The empty-string concatenation turns the Editable
                    // into a String.
                    getTerminalApproval(""+mEtSearch.getText());
                    break;
            }
        }
    }

}
