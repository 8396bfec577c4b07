/*
 * Runs the in-store supervision screen for one terminal. It shows a three-column grid of
 * inspection items taken from the local visit-index configuration, a header naming the terminal,
 * and a footer for the dealer signature. The terminal comes from the activity intent under
 * KEY_TERMINAL, and the check record in progress comes from CompletedTerminalCheckHelper; every
 * handler shares mTerminalEntity and mCheckEntity. onViewCreated builds the views once, onStart
 * rebuilds the grid so completion ticks follow the stored record, and each grid tap opens the
 * matching sub-screen. Departure goes through checkVisit, which lists required items still empty
 * in the record, while cancelling deletes the record and returns to SupervisionIntoStoreFragment.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileManagementEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.TerminalCheckEvent;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeFragment;
import com.zalderio.snowbeer.app.fragment.manage.terminalcheck.TerminalSignFragment;
import com.zalderio.snowbeer.app.fragment.message.details.SalesMessageDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.DeliveryNoteCheckFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.FleeingGoodsFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalProductProtectFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.UnregisterTerminalFileManageFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalFileManagementFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalPriceExecutionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.VividCheckFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.ProtocolStoreCheckConstant;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * mRecyclerView, mAdapter, mModel, mToolbar and mLinearLayout are not declared here and are used
 * as members of BaseListFragment. FragmentBackHelper lets onBackPressed swallow the back key.
 */
public class TerminalSupervisionFragment extends BaseListFragment<VisitItemModel> implements FragmentBackHelper {

    /**
     * Photo id that SignFragment returns with the signature image; it is set only in
     * onActivityResult and copied into the check record by submitSign.
     */
    private String mDealerSignPhotoId;
    /**
     * Path of the signature currently shown: first the sign stored in the check record, then each
     * new capture, with the previous file passed to FileUtils.deleteFile before it is replaced.
     */
    private String mDealerSignUrl;
    /**
     * ivDealerSign and tvSign are shown one at a time: the image once a signature exists,
     * otherwise the text prompt. Both open SignFragment with request code 1.
     */
    private ImageView ivDealerSign;
    private TextView tvSign;
    /**
     * Terminal from the intent, changed in place by getSalesOffice and onResume so that screens
     * opened later with KEY_TERMINAL receive the filled sales office and partner name.
     */
    private SupervisionTerminalEntity mTerminalEntity;

    /**
     * Check record loaded in onViewCreated with the argument-less queryCheck, and reloaded in
     * onResume only when the terminal number equals BaseConfig.tmp. initData reads it for
     * completion ticks and the item click handler reads it to lock items.
     */
    private CompletedTerminalCheckEntity mCheckEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Created in onAttach, before any view exists, so the model is ready when onViewCreated
        // calls getSalesOffice.
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a terminal the method returns before the toolbar, grid or footer is set up.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if (mTerminalEntity == null) return;

        // A null record means no check is in progress, so the screen starts
        // SupervisionIntoStoreFragment with the terminal and finishes.
        mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
        if (mCheckEntity == null) {
            startActivityForResult(SupervisionIntoStoreFragment.class, mTerminalEntity);
            finish();
        }


        setTitle(R.string.navigation_supervision);
        // Adds one always-visible text action. It is the only item this class adds to the menu,
        // and the listener below treats any menu click as a departure request.
        mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.common_t_departure).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // checkVisit runs only when TimeUtil.isFastClick() returns true; the click is reported as
        // handled either way.
        mToolbar.setOnMenuItemClickListener(item -> {
            //点击间隔控制
            if (!TimeUtil.isFastClick()) {
                return true;
            }
            checkVisit();
            return true;
        });

        initView();

        // The sales office is fetched only when the intent left it empty.
        if (mTerminalEntity != null && TextUtils.isEmpty(mTerminalEntity.getSales_office())){
            getSalesOffice();
        }

    }


    /**
     * Looks up the terminal by zzddzdbh through getIF8171LstNew and copies sales_office from the
     * first returned entry into mTerminalEntity. Only onSuccess is handled: a null body or an
     * empty list leaves the field empty. Because the call is asynchronous, screens opened before
     * it returns get the terminal without the value.
     */
    private void getSalesOffice(){
        mModel.getIF8171LstNew(mTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> supervisionTerminalEntityList = response.body().data;
                    if (supervisionTerminalEntityList != null && supervisionTerminalEntityList.size() >0){
                        SupervisionTerminalEntity entity = supervisionTerminalEntityList.get(0);
                        mTerminalEntity.setSales_office(entity.getSales_office());
                    }
                }
            }
        });
    }


    /**
     * Builds the fixed parts of the screen: the left toolbar text, the grid, the terminal header,
     * the signature footer and the item click routing. It is called once from onViewCreated; the
     * grid data is filled later by initData from onStart.
     */
    private void initView() {
        setToolbarNavigationIconHidden();
        // The left text asks for confirmation through checkExistWithoutTerminalCheckCompleted, the
        // same path the back key takes.
        TextView tvNameL = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tvNameL.setText("取消督查");
        addLeftMenu(tvNameL);
        tvNameL.setOnClickListener(v -> {
            checkExistWithoutTerminalCheckCompleted();
        });

        // Three items per row, with 10dp of bottom padding converted to pixels by DensityUtil.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(params);
        mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 10));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // Each cell shows a name and an icon; the iv_icon mark is visible only when
        // item.isComplete(), which initData derives from the check record.
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getName());
            helper.setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()));
            helper.setVisible(R.id.iv_icon, item.isComplete());
        });
        // ll_visit_header_2 starts the same departure check as the toolbar action, behind the same
        // fast-click guard.
        View viewHead = LayoutInflater.from(getContext()).inflate(R.layout.visit_header, mLinearLayout, false);
        View visitDetailsTV = viewHead.findViewById(R.id.ll_visit_header_2);
        visitDetailsTV.setOnClickListener(v -> {
            if (TimeUtil.isFastClick()) {
                checkVisit();
            }
        });

        View view_head_new = LayoutInflater.from(getContext()).inflate(R.layout.visit_header_new, mLinearLayout, false);
        TextView tv_name = view_head_new.findViewById(R.id.tv_name);
        TextView tv_num = view_head_new.findViewById(R.id.tv_num);
        // The header reads '<ZZSTORE_TYPE1 description>-<name>', where the name is zzddzdmc or,
        // when that is empty, partner_name. For description 'A' with an empty zzddzdmc and partner
        // name 'B' it reads 'A-B'; with no base-data match it reads '-B'.
        if (mTerminalEntity != null){
            String typy1 = "";
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1",mTerminalEntity.getYwx());
            if (baseDataContentEntity != null){
                typy1 = baseDataContentEntity.getDescription();
            }
            tv_num.setVisibility(View.VISIBLE);
            // A terminal whose number equals BaseConfig.tmp shows a blank number instead of that
            // value.
            if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)){
                tv_num.setText("");
            }else {
                tv_num.setText(""+mTerminalEntity.getZzddzdbh());
            }
            tv_name.setText(typy1+ "-" + (TextUtils.isEmpty(mTerminalEntity.getZzddzdmc()) ? mTerminalEntity.getPartner_name() :mTerminalEntity.getZzddzdmc())+ "");
           mAdapter.addHeaderView(view_head_new);
        }

        View view_bottom = LayoutInflater.from(getContext()).inflate(R.layout.terminal_check_sign_bottom, mLinearLayout, false);

        ivDealerSign = (ImageView) view_bottom.findViewById(R.id.iv_dealer_sign);
        tvSign = (TextView) view_bottom.findViewById(R.id.tv_sign);
        // Both the prompt and the image start SignFragment with request code 1 and image type
        // Z0049; the captured path comes back through onActivityResult.
        tvSign.setOnClickListener(v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访")
                    .putExtra("KEY_IMAGE_TYPE", "Z0049")
                    .startParentActivity(getActivity(), SignFragment.class, 1);
        });
        ivDealerSign.setOnClickListener(v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访")
                    .putExtra("KEY_IMAGE_TYPE", "Z0049")
                    .startParentActivity(getActivity(), SignFragment.class, 1);
        });
        // The signature block is a footer, so it always sits after the last grid item.
        mAdapter.addFooterView(view_bottom);

        mRecyclerView.setAdapter(mAdapter);
        // Restores a signature already captured for this terminal number and type, so reopening
        // the screen shows the image instead of the prompt. With no stored sign, both views keep
        // their layout defaults.
        CompletedTerminalCheckHelper mVisitHelper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = mVisitHelper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.sign)) {
            mDealerSignUrl = checkEntity.sign;
            if (TextUtils.isEmpty(mDealerSignUrl)) {
                ivDealerSign.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
            } else {
                ivDealerSign.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
                GlideUtils.display(getContext(), checkEntity.sign, ivDealerSign);
            }
        }

        // Routes a grid tap by the item's struName, throttled by TimeUtil.isFastClick. Besides the
        // inspection sub-screens, PROTOCOL_STORE_CHECK opens CommonWebViewFragment with a URL
        // built by ProtocolStoreCheckConstant from the terminal number and 3.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TimeUtil.isFastClick()) {

                VisitItemBean item = (VisitItemBean) adapter.getItem(position);
                String struName = item.getStruName();

                // File management opens the unregistered-terminal variant when the record's
                // terminalNo equals BaseConfig.tmp, and the regular fragment otherwise.
                if (TextUtils.equals(struName, "ZTAB0001E7")) {
                    if (TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), UnregisterTerminalFileManageFragment.class);
                    } else {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), TerminalFileManagementFragment.class);
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001E3")) {
                    // When the record's terminalNo equals BaseConfig.tmp, this item and each one
                    // below with the same test stays locked behind the toastfinish message until
                    // archivesManagementc is saved, so file management must be done first.
                    if(mCheckEntity != null && mCheckEntity.archivesManagementc == null && TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        SnowToast.showError(getString(R.string.toastfinish));
                    }else {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), TerminalPriceExecutionFragment.class);
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001EZ")) {
                    if(mCheckEntity != null && mCheckEntity.archivesManagementc == null && TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        SnowToast.showError(getString(R.string.toastfinish));
                    }else {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), DeliveryNoteCheckFragment.class);
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001FE")) {
                    // "生动化管理"
                    if(mCheckEntity != null && mCheckEntity.archivesManagementc == null && TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        SnowToast.showError(getString(R.string.toastfinish));
                    }else {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), VividCheckFragment.class);
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001FS")) {
                    if(mCheckEntity != null && mCheckEntity.archivesManagementc == null && TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        SnowToast.showError(getString(R.string.toastfinish));
                    }else {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), FleeingGoodsFragment.class);
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001FH")) {
                    // "产品保护执行"
                    if(mCheckEntity != null && mCheckEntity.archivesManagementc == null && TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        SnowToast.showError(getString(R.string.toastfinish));
                    }else {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), TerminalProductProtectFragment.class);
                    }
                } else if (TextUtils.equals(struName, "ZTAB0001I6")) {
                    if(mCheckEntity != null && mCheckEntity.archivesManagementc == null && TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        SnowToast.showError(getString(R.string.toastfinish));
                    }else {
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), TerminalSignFragment.class);
                    }
                } else if (TextUtils.equals(struName, "ZSNTFNJC")) {
                    // Energize check opens EnergizeFragment with SORT_POTION 4 and the terminal
                    // number.
                    IntentBuilder.Builder()
                            .putExtra("SORT_POTION", 4)
                            .putExtra("zzddzdbh", mTerminalEntity.getZzddzdbh())
                            .startParentActivity(getBaseActivity(), EnergizeFragment.class);
                } else if (TextUtils.equals(struName, "PROTOCOL_STORE_CHECK")) {
                    //协议店检查
                    IntentBuilder.Builder()
                            .putExtra("KEY_TITLE", getString(R.string.protocol_store_check))
                            .putExtra("KEY_URL", ProtocolStoreCheckConstant.getProtocolStoreCheckUrl(mTerminalEntity.getZzddzdbh(), 3))
                            .startParentActivity(getBaseActivity(), CommonWebViewFragment.class);
                } else if(TextUtils.equals(struName, "ZTABZGDJC")){
                    //终端信息
                    GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                    // Fetches the full terminal record by number. A successful response with a
                    // non-empty page opens TerminalHighAllFragment with its first entry, a null
                    // page shows date_error, and an empty list does nothing.
                    getTerminalModel.getTerminal(
                            mTerminalEntity.getZzddzdbh(),
                            new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>() {
                                @Override
                                public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                                    super.onSuccess(response);
                                    if (response != null && response.body() != null && response.body().isOk()) {

                                        PageEntity<TerminalEntity> terminalDetailsEntityResponseJson = response.body().data;

                                        if (null == terminalDetailsEntityResponseJson) {
                                            SnowToast.showError(getString(R.string.date_error));
                                        } else {
                                         List<TerminalEntity> terminalDetailsEntityList = terminalDetailsEntityResponseJson.getCont();

                                         if (Lists.isNotEmpty(terminalDetailsEntityList)){
                                           TerminalEntity terminalDetailsEntity = terminalDetailsEntityList.get(0);
                                           if (terminalDetailsEntity != null){
                                               // Passes the fetched TerminalEntity rather than
                                               // mTerminalEntity, with VISIT and KEY_KEY set to
                                               // false and TYPE set to VISITITEM_TERMINALENTITY.
                                               Bundle mBundle = new Bundle();
                                               mBundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                                               mBundle.putBoolean("VISIT", false);
                                               mBundle.putBoolean("KEY_KEY", false);
                                               mBundle.putParcelable("KEY_TERMINAL", terminalDetailsEntity);
                                               startActivity(TerminalHighAllFragment.class, mBundle);
                                           }
                                         }
                                        }


                                    }
                                }
                            });
                } else if (TextUtils.equals(struName, "LASTVISIT")){
                    // Last-visit details need the record's im_guid; when it is empty, the
                    // terminal_supervision_lastvisit_90 toast is shown instead.
                    if(TextUtils.isEmpty(mCheckEntity.getIm_guid())){
                        SnowToast.showError(getString(R.string.terminal_supervision_lastvisit_90));
                    }else {
                        // The guid becomes the parent id of a new SaleMessageVisitEntity, which
                        // SalesMessageDetailsFragment receives as KEY_TYPE together with
                        // MessageModel.VISIT and the TERMINAL_SUPERVISION_LASTVISIT flag.
                        SaleMessageVisitEntity item1 = new SaleMessageVisitEntity();
                        item1.setParent_id(mCheckEntity.getIm_guid());

                        IntentBuilder.Builder()
                                .putExtra("KEY_TYPE", item1)
                                .putExtra("TYPE", MessageModel.VISIT)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", true)
                                .startParentActivity(getBaseActivity(), SalesMessageDetailsFragment.class);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the grid items from configuration and the current mCheckEntity. It runs from
     * onStart, so returning from a sub-screen refreshes the ticks. Extra items are appended after
     * the configured ones in a fixed order: terminal check, energize check, last visit.
     */
    private void initData() {
        List<VisitItemBean> list = getVisitSHowHidden();
        if (mCheckEntity != null) {

            // The terminal check item is left out only when a record exists and its terminalNo
            // equals BaseConfig.tmp; with no record it is added.
            if (!TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                VisitItemBean zgdjc = new VisitItemBean();
                zgdjc.setDrawable(R.mipmap.ic_mine_zxjc);
                zgdjc.setStruName("ZTABZGDJC");
                zgdjc.setName(getString(R.string.txt_high_point_check_menu));
                zgdjc.setComplete(false);
                list.add(zgdjc);
            }

        } else {
            VisitItemBean zgdjc = new VisitItemBean();
            zgdjc.setDrawable(R.mipmap.ic_mine_zxjc);
            zgdjc.setStruName("ZTABZGDJC");
            zgdjc.setName(getString(R.string.txt_high_point_check_menu));
            zgdjc.setComplete(false);
            list.add(zgdjc);
        }
        //终端检查项后面添加赋能检查
        if (TextUtils.equals(Global.getUser().getZfn(), "X")) {
            // The energize check appears only for users whose getZfn() equals "X".
            VisitItemBean fnjc = new VisitItemBean();
            fnjc.setDrawable(R.mipmap.ic_energize_jc);
            fnjc.setStruName("ZSNTFNJC");
            fnjc.setName("赋能检查");
            fnjc.setComplete(false);
            list.add(fnjc);
        }

        //上次拜访信息
        if(Global.isShowLastVisit()){
            VisitItemBean theLastVisit = new VisitItemBean();
            theLastVisit.setDrawable(R.drawable.vector_last_visit_detils);
            theLastVisit.setStruName("LASTVISIT");
            theLastVisit.setName(getString(R.string.text_last_visit_detils));
            theLastVisit.setComplete(false);
            list.add(theLastVisit);
        }


        // The sp_org preference is rewritten on every initData call: true when the terminal number
        // equals BaseConfig.tmp, false otherwise.
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)){
            SPUtils.getInstance().put("sp_org",true);
        }else {
            SPUtils.getInstance().put("sp_org",false);
        }

        // In the second pass each item is copied into a new VisitItemBean with an icon and a
        // completion flag. An item is complete when its matching field in mCheckEntity is
        // non-empty; for example, ZTAB0001FE is ticked once getVivid() holds text. An item with no
        // matching branch keeps ic_visit_basicdata and stays unticked.
        List<VisitItemBean> beanList = Lists.newArrayList();
        if (Lists.isNotEmpty(list)) {
            VisitItemBean bean;
            for (int i = 0; i < list.size(); i++) {
                boolean isCompleted = false;
                String struName = list.get(i).getStruName();
                int imgRes = R.mipmap.ic_visit_basicdata;

                if (mTerminalEntity != null || !TextUtils.equals(struName, "ZTAB0001EZ")) {
                    if (TextUtils.equals(struName, "ZTAB0001E7")) {
                        isCompleted = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getArchivesManagementc());
                        imgRes = R.mipmap.ic_interview_file;
                    } else if (TextUtils.equals(struName, "ZTAB0001E3")) {
                        isCompleted = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getThisProduct());
                        imgRes = R.mipmap.ic_visit_price_num;
                    } else if (TextUtils.equals(struName, "ZTAB0001EZ")) {
                        isCompleted = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getEDeliveryNote());
                        imgRes = R.mipmap.ic_interview_delivery;
                    } else if (TextUtils.equals(struName, "ZTAB0001FE")) {
                        isCompleted = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getVivid());
                        imgRes = R.mipmap.ic_visit_lively;
                    } else if (TextUtils.equals(struName, "ZTAB0001FS")) {
                        isCompleted = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getFleeingGoods());
                        imgRes = R.mipmap.ic_interview_sbaa;
                    } else if (TextUtils.equals(struName, "ZTAB0001KK")) {
                        imgRes = R.drawable.vector_terminal_protocol_exec;
                    } else if (TextUtils.equals(struName, "ZTAB0001FH")) {
                        isCompleted = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getProductProtect());
                        imgRes = R.mipmap.ic_interview_defend;
                    } else if (TextUtils.equals(struName, "ZSNTFNJC")) {
                        imgRes = R.mipmap.ic_energize_jc;
                    } else if (TextUtils.equals(struName, "PROTOCOL_STORE_CHECK")) {
                        isCompleted = false;
                        imgRes = R.drawable.ic_protocol_store;
                    } else if (TextUtils.equals(struName, "ZTABZGDJC")) {
                        imgRes = R.mipmap.ic_mine_zxjc;
                    } else if (TextUtils.equals(struName, "LASTVISIT")){
                        isCompleted = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getLastVisit());
                        imgRes = R.drawable.vector_last_visit_detils;
                    }

                    bean = new VisitItemBean(struName, list.get(i).getName(), imgRes, isCompleted);

                    beanList.add(bean);
                }

            }


            // When the list is empty, setNewData is skipped and the adapter keeps whatever it last
            // showed.
            mAdapter.setNewData(beanList);
        }
    }

    /**
     * Reads the configured visit items for the terminal. A number equal to BaseConfig.tmp selects
     * the unregistered-terminal config by zzact_id. Otherwise the type selects supervision
     * ('terminal'), near-terminal supervision ('nearterminal') or management config. Any other
     * type yields an empty list.
     */
    private List<VisitItemBean> getVisitSHowHidden() {
        List<VisitItemBean> visitItemBeans = Lists.newArrayList();
        List<VisitIndexListEntity> indexListEntities = Lists.newArrayList();
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            indexListEntities = VisitIndexListHelper.getInstance().queryUnRegistoryTerminalConfig(mTerminalEntity.getZzact_id());
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)) {
            indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR)) {
            indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(), "nearterminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            indexListEntities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(mTerminalEntity);
        }


        if (Lists.isNotEmpty(indexListEntities)) {
            // Sorting happens before filtering, so the grid follows the ListCustomSortUtils order.
            // The five struNames tested below are never shown.
            ListCustomSortUtils.sort(indexListEntities);
            for (VisitIndexListEntity entity : indexListEntities) {
                if (!TextUtils.equals(entity.getStruName(), "ZTAB0001DT") &&
                        !TextUtils.equals(entity.getStruName(), "ZTAB0001H0") &&
                        !TextUtils.equals(entity.getStruName(), "ZCXYDDXDZP") &&
                        !TextUtils.equals(entity.getStruName(), "ZTAB00028R") &&
                        !TextUtils.equals(entity.getStruName(), "ZSALESVOLUMES")) {
                    VisitItemBean bean = new VisitItemBean();
                    bean.setName(entity.getDescr());
                    bean.setStruName(entity.getStruName());
                    visitItemBeans.add(bean);
                }
            }
        }

        // 上海、江苏组织加上协议店检查
        if (Global.isShanghaiOrg() || Global.isJiangsuOrg()) {
            // Shanghai and Jiangsu organisations get the protocol store check appended after the
            // configured items.
            VisitItemBean bean = new VisitItemBean();
            bean.setName(getString(R.string.protocol_store_check));
            bean.setStruName("PROTOCOL_STORE_CHECK");
            visitItemBeans.add(bean);

            }

        return visitItemBeans;
    }

    /**
     * Any non-null TerminalCheckEvent closes this screen.
     */
    @Subscribe
    public void onMessageEvent(TerminalCheckEvent event) {
        if (event == null) {
            return;
        }
        finish();
    }

    /**
     * Handles the signature result from SignFragment (request code 1). For any other request code,
     * a result other than RESULT_OK finishes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK && requestCode != 1) {
            finish();
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The previous signature file is passed to FileUtils.deleteFile before the new path
            // replaces it.
            FileUtils.deleteFile(mDealerSignUrl);
            mDealerSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
            mDealerSignPhotoId = data.getStringExtra("KEY_PHOTO_ID");
            // An empty path brings back the prompt. A non-empty path is displayed and immediately
            // saved to the record via submitSign.
            if (TextUtils.isEmpty(mDealerSignUrl)) {
                ivDealerSign.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
            } else {
                ivDealerSign.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
                GlideUtils.display(getContext(), mDealerSignUrl, ivDealerSign);
                submitSign();
            }
        }
    }

    /**
     * For a terminal whose number equals BaseConfig.tmp, reloads the record. If its
     * archivesManagementc JSON holds a zzzdmc1 containing the wzczd string, that name becomes the
     * partner name. A null parse result falls back to an empty TerminalFileManagementEntity, which
     * leaves the name untouched.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
            if (mCheckEntity != null) {
                TerminalFileManagementEntity terminalFileManagementEntity = GsonUtil.fromJson(mCheckEntity.getArchivesManagementc(), new TypeToken<TerminalFileManagementEntity>() {
                }.getType());
                terminalFileManagementEntity = terminalFileManagementEntity != null ?
                        terminalFileManagementEntity :
                        new TerminalFileManagementEntity();
                if (!TextUtils.isEmpty(terminalFileManagementEntity.zzzdmc1) &&
                        terminalFileManagementEntity.zzzdmc1.contains(getString(R.string.wzczd))) {
                    mTerminalEntity.setPartner_name(terminalFileManagementEntity.zzzdmc1);
                }
            }
        }
    }


    /**
     * Writes the current signature path and photo id into the stored record for this terminal
     * number and type. Nothing is saved when no record exists, and a null path only shows the
     * please-sign toast.
     */
    protected void submitSign() {
        if (mDealerSignUrl == null) {
            SnowToast.showShort(R.string.text_please_sign, false);
            return;
        }
        CompletedTerminalCheckHelper mVisitHelper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = mVisitHelper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (checkEntity != null) {
            checkEntity.sign = mDealerSignUrl;
            checkEntity.signPhotoId = mDealerSignPhotoId;
            mVisitHelper.update(checkEntity);
        }

    }

    /**
     * Calls initData on every start, not once, so ticks follow changes saved on sub-screens; it
     * also hides the soft keyboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        initData();
        KeyboardUtils.hideSoftInput(getBaseActivity());
    }


    /**
     * Returns true so the host does not act on the back key; the screen then leaves only through
     * the confirm dialog in checkExistWithoutTerminalCheckCompleted.
     */
    @Override
    public boolean onBackPressed() {
        checkExistWithoutTerminalCheckCompleted();
        return true;
    }

    /**
     * Loads the same configuration as getVisitSHowHidden, without sorting or filtering, and fills
     * mIsNeedMap with whether each struName is required. Unlike getVisitSHowHidden, any type that
     * is not a supervision type falls back to the management config. checkVisit reads only the
     * map.
     */
    private List<String> getVisitSHowHiddenStruNames() {
        List<String> struNames = Lists.newArrayList();
        List<VisitIndexListEntity> indexListEntities;
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            indexListEntities = VisitIndexListHelper.getInstance().queryUnRegistoryTerminalConfig(mTerminalEntity.getZzact_id());
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && mTerminalEntity != null) {
            indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && mTerminalEntity != null) {
            indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(), "nearterminal");
        } else {
            indexListEntities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(mTerminalEntity);
        }
        // The map is recreated on each call, so the required flags follow the configuration as it
        // is now.
        mIsNeedMap = Maps.newHashMap();
        if (Lists.isNotEmpty(indexListEntities)) {
            for (VisitIndexListEntity entity : indexListEntities) {
                struNames.add(entity.getStruName());
                // File management is forced to required when the record's terminalNo equals
                // BaseConfig.tmp; every other item is required only when getObligatory() equals
                // "1".
                if (TextUtils.equals(entity.getStruName(), "ZTAB0001E7")
                        && TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                    mIsNeedMap.put(entity.getStruName(), true);
                } else {
                    mIsNeedMap.put(entity.getStruName(), TextUtils.equals("1", entity.getObligatory()));
                }

            }
        }
        return struNames;
    }

    /**
     * Maps each struName to whether it is required. getVisitSHowHiddenStruNames fills it and
     * checkVisit reads it; it is null until the first departure check.
     */
    private Map<String, Boolean> mIsNeedMap;

    /**
     * The missing-items dialog currently open, or null. The check in checkVisit keeps repeated
     * taps from stacking dialogs, and the dialog's button callback sets it back to null.
     */
    private ViewGroup mDialog;

    /**
     * 离店前检查
     */

    private int checkVisit() {

        // Builds the missing-items message from the record for this terminal number and type,
        // using an empty entity when none exists so that every required item counts as missing.
        // Six items are checked in a fixed order: file management, price, vivid, fleeing goods,
        // product protection and signature. Other configured items never block departure.
        getVisitSHowHiddenStruNames();
        CompletedTerminalCheckEntity entity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (entity == null) {
            entity = new CompletedTerminalCheckEntity();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.text_without_visit_item) + "\n");
        // count starts at 1 and numbers each line. With price and vivid both required and empty,
        // the text gets '1,<price>' and '2,<vivid>' and count ends at 3, so the returned value is
        // one more than the number of missing items.
        int count = 1;
        if (mIsNeedMap.containsKey("ZTAB0001E7")
                && mIsNeedMap.get("ZTAB0001E7") && entity.archivesManagementc == null) {
            builder.append(count + "," + getString(R.string.common_t_terminal_file_management) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001E3")
                && mIsNeedMap.get("ZTAB0001E3") && entity.thisProduct == null) {
            builder.append(count + "," + getString(R.string.PriceAndInventoryCheckFragment_t) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001FE")
                && mIsNeedMap.get("ZTAB0001FE") && entity.vivid == null) {
            builder.append(count + "," + getString(R.string.VividCheckFragment_title) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001FS")
                && mIsNeedMap.get("ZTAB0001FS") && entity.fleeingGoods == null) {
            builder.append(count + "," + getString(R.string.common_t_falsifying_checks) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001FH") &&
                mIsNeedMap.get("ZTAB0001FH") && entity.productProtect == null) {
            builder.append(count + "," + getString(R.string.text_distributor_steering_tv_product_protection) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001I6")
                && mIsNeedMap.get("ZTAB0001I6") && TextUtils.isEmpty(entity.sign)) {
            builder.append(count + "," + getString(R.string.text_distributor_steering_tv_sign) + "\n");
            count++;
        }

        // Any missing item shows the dialog; SupervisionInspectionDepartureFragment opens only
        // when nothing is missing.
        if (count > 1) {
            if (mDialog == null) {
                // Dialog style 3 with the built list; the button callback clears mDialog so a
                // later check can show a new dialog.
                mDialog = DialogUtils.showConfirmDialog(getBaseActivity(), 3, builder.toString(), v -> mDialog = null);
            }
        } else {
            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", mTerminalEntity)
                    .startParentActivity(getBaseActivity(), SupervisionInspectionDepartureFragment.class);
        }
        return count;
    }


    /**
     * 取消督查确认
     */
    private void checkExistWithoutTerminalCheckCompleted() {
        // Asks before cancelling the check in progress. With no stored record nothing happens, so
        // a back press is absorbed with no effect.
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity entity = helper.queryCheck();
        if (entity != null) {
            DialogUtils.showConfirmDialog(getBaseActivity(), R.string.text_confirm_end_visit3, getString(R.string.text_exist_without_visit_content3),
                    R.string.text_continue_visit3, R.string.text_end_visit3,
                    UIUtils.getColor(R.color.color_DB2B2B), v -> {
                    },
                    v -> {
                        // Confirming deletes the record, starts SupervisionIntoStoreFragment with
                        // the same terminal and closes this screen; the continue button does
                        // nothing.
                        helper.delete(entity);
                        startActivityForResult(SupervisionIntoStoreFragment.class, mTerminalEntity);
                        finish();

                    });
        }
    }


}
