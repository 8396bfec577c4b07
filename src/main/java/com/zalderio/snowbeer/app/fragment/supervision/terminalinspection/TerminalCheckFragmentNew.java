/*
 * Shows the inspection-visit hub for one terminal as a three-column grid of visit items, with a
 * header naming the terminal and a footer for the dealer signature. onAttach creates the model,
 * and onViewCreated reads the terminal from the host activity's intent and loads the current check
 * record. It then sets up the toolbar, views and click routing, and fetches the sales office if it
 * is missing. onStart rebuilds the grid from the locally stored visit configuration and the
 * record's filled fields. Departure goes through checkVisit, which compares obligatory items
 * against the record. Cancelling or pressing back goes through
 * checkExistWithoutTerminalCheckCompleted, which can delete the record and its offline files. A
 * signature returned with request code 1 is shown in the footer and written into the record.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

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
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.TerminalCheckEvent;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeFragment;
import com.zalderio.snowbeer.app.fragment.manage.terminalcheck.TerminalSignFragment;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.InspectionDepartureFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.InspectionIntoStoreFragmentNew;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalFileManagementFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalPriceExecutionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.VividCheckFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.ProtocolStoreCheckConstant;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc:终端走访
 */
public class TerminalCheckFragmentNew extends BaseListFragment<VisitItemModel> implements  FragmentBackHelper{

    /**
     * Holds the missing-items dialog while it is open; checkVisit only opens a new one when this
     * is null, and the dialog's button listener resets it, so repeated departure taps do not stack
     * dialogs.
     */
    private ViewGroup mDialog;
    /**
     * Footer image of the saved signature; it and tvSign are switched so that only one of them is
     * visible.
     */
    private ImageView ivDealerSign;

    /**
     * Check record returned by the no-argument queryCheck() in onViewCreated; initData reads its
     * fields for the completion ticks, and its terminalNo is compared with BaseConfig.tmp to tell
     * the temporary-terminal cases apart.
     */
    private CompletedTerminalCheckEntity mCheckEntity;

    /**
     * Local path of the current signature image; it is replaced on each new signature after the
     * previous file is deleted.
     */
    private String mDealerSignUrl;
    /**
     * Photo id returned by the signature screen, stored in the record together with the path in
     * submitSign.
     */
    private String mDealerSignPhotoId;
    private TextView tvSign;
    /**
     * Terminal passed in under "KEY_TERMINAL"; its sales office may be filled in later by
     * getSalesOffice.
     */
    private SupervisionTerminalEntity mTerminalEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so that mModel exists before onViewCreated and onStart use it.
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The terminal comes from the host activity's intent, not from fragment arguments; without
        // it the method returns early and the toolbar, grid and listeners are never set up.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if(mTerminalEntity==null){
            return;
        }
        // When no current check record exists, the into-store screen is launched with this
        // terminal and this fragment is finished, sending the visit back to that step.
        mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
        if (mCheckEntity == null) {
            startActivityForResult(InspectionIntoStoreFragmentNew.class, mTerminalEntity);
            finish();
        }

        setTitle(R.string.MyTerminalFragment_btn_go_visit2);

        // Adds a departure action with id 0 that is always shown; the listener returns true for
        // every item, so each menu click is consumed here.
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.common_t_departure)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            // checkVisit runs only when TimeUtil.isFastClick() returns true, the same gate used by
            // the grid item clicks.
            if (TimeUtil.isFastClick()) {
                checkVisit();
            }
            return true;
        });

        initView();
        // The sales office is only requested when it is empty; the answer is written into
        // mTerminalEntity in place rather than shown.
        if(mTerminalEntity!=null&&TextUtils.isEmpty(mTerminalEntity.getSales_office())){
            getSalesOffice();
        }
    }

    /**
     * 获取销售办事处
     * */
    private void getSalesOffice() {
        // Requests the terminal list by terminal number and copies the sales office of the first
        // entry into mTerminalEntity. A null body or an empty list leaves the field unchanged, and
        // no error handler is overridden here.
        mModel.getIF8171LstNew(mTerminalEntity.getZzddzdbh(),new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if(response!= null&&response.body()!=null){
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                    if(supervisionTerminalEntities != null && supervisionTerminalEntities.size()>0){
                        SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                        mTerminalEntity.setSales_office(supervisionTerminalEntity.getSales_office());
                    }
                }

            }
        });
    }

    /**
     * Builds the toolbar cancel action, the grid, the header and the signature footer. It restores
     * a saved signature and routes item clicks. The adapter gets its rows only later, from
     * initData in onStart.
     */
    private void initView() {
        // With the navigation icon hidden, the text "取消走访" is the toolbar's way out, and it leads
        // to the same confirmation as the back key in onBackPressed.
        setToolbarNavigationIconHidden();
        TextView tv_name_l = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tv_name_l.setText("取消走访");
        addLeftMenu(tv_name_l);
        tv_name_l.setOnClickListener(v -> {
            checkExistWithoutTerminalCheckCompleted();
        });

        // Three cells per row; for example, seven items fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(para);
        mRecyclerView.setPadding(0,0,0, DensityUtil.dip2px(getContext(),10));
        mRecyclerView.setBackgroundColor((ContextCompat.getColor(getContext(),R.color.white)));

        // Each cell shows the item's name, the drawable resource id assigned in initData, and a
        // tick icon that is visible only when the item is complete.
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getName())
                    .setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()))
                    .setVisible(R.id.iv_icon, item.isComplete());
        });
        View view_head = LayoutInflater.from(getContext()).inflate(R.layout.visit_header, mLinearLayout, false);
        view_head.findViewById(R.id.ll_visit_header_2).setOnClickListener(v -> {
            if (TimeUtil.isFastClick()) {
                checkVisit();
            }
        });
        View view_head_new = LayoutInflater.from(getContext()).inflate(R.layout.visit_header_new, mLinearLayout, false);
        TextView tv_name = (TextView) view_head_new.findViewById(R.id.tv_name);
        TextView tv_num = (TextView) view_head_new.findViewById(R.id.tv_num);
        // The header is only added when a terminal is present; its title is the ZZSTORE_TYPE1
        // description looked up by getYwx(), a dash, then the terminal name, so a missing
        // description gives a title starting with "-".
        if (mTerminalEntity != null) {
            String typy1 = "";
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", mTerminalEntity.getYwx());
            if (baseDataContentEntity != null)
                typy1 = baseDataContentEntity.getDescription();
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(mTerminalEntity.getZzddzdbh() + "");
            tv_name.setText(typy1 + "-" + mTerminalEntity.getZzddzdmc());
            mAdapter.addHeaderView(view_head_new);
        }

        View view_bottom = LayoutInflater.from(getContext()).inflate(R.layout.terminal_check_sign_bottom, mLinearLayout, false);
        ivDealerSign = (ImageView) view_bottom.findViewById(R.id.iv_dealer_sign);
         tvSign = (TextView) view_bottom.findViewById(R.id.tv_sign);
        // Both the prompt text and the image open SignFragment with request code 1, offline data
        // type "终端走访" and image type "Z0049"; the result arrives in onActivityResult.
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
        mAdapter.addFooterView(view_bottom);

        mRecyclerView.setAdapter(mAdapter);

        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        // The saved signature is looked up by terminal number and type; when the record has a sign
        // path, the image replaces the prompt text and is loaded with Glide, otherwise the footer
        // keeps its layout defaults.
        CompletedTerminalCheckEntity checkEntity = helper.queryCheck(mTerminalEntity.getZzddzdbh(),mTerminalEntity.getType());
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

        // Routes a tapped cell by its struName. Most branches pass mTerminalEntity under
        // "KEY_TERMINAL", while the energize and protocol-store branches pass other extras. Names
        // with no branch, such as "ZTAB0001KK", do nothing when tapped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TimeUtil.isFastClick()) {
                String name = ((VisitItemBean) adapter.getItem(position)).getStruName();
                if (TextUtils.equals(name, "ZTAB0001E7")) {//临时终端与普通终端的档案管理不同
                    // Which file-management screen opens depends on whether the record's
                    // terminalNo equals BaseConfig.tmp, not on any field of mTerminalEntity.
                    if (TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), UnregisterTerminalFileManageFragment.class);
                    } else {
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), TerminalFileManagementFragment.class);
                    }
                } else if (TextUtils.equals(name, "ZTAB0001E3")) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), TerminalPriceExecutionFragment.class);
                } else if (TextUtils.equals(name, "ZTAB0001EZ")) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), DeliveryNoteCheckFragment.class);
                } else if (TextUtils.equals(name, "ZTAB0001FE")) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), VividCheckFragment.class);
                } else if (TextUtils.equals(name, "ZTAB0001FS")) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), FleeingGoodsFragment.class);
                } else if (TextUtils.equals(name, "ZTAB0001FH")) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), TerminalProductProtectFragment.class);
                } else if (TextUtils.equals(name, "ZTAB0001I6")) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), TerminalSignFragment.class);
                }else if (TextUtils.equals(name, "ZSNTFNJC")) {
                    // The energize screen receives sort position 4 and the terminal number under
                    // "zzddzdbh" instead of the terminal object.
                    IntentBuilder.Builder()
                            .putExtra("SORT_POTION", 4)
                            .putExtra("zzddzdbh", mTerminalEntity.getZzddzdbh())
                            .startParentActivity(getBaseActivity(), EnergizeFragment.class);
                }else if (TextUtils.equals(name, "PROTOCOL_STORE_CHECK")) {
                    // Opens a web view whose URL ProtocolStoreCheckConstant builds from the
                    // terminal number and the value 2.
                    IntentBuilder.Builder()
                            .putExtra("KEY_TITLE", getString(R.string.protocol_store_check))
                            .putExtra("KEY_URL", ProtocolStoreCheckConstant.getProtocolStoreCheckUrl(mTerminalEntity.getZzddzdbh(), 2))
                            .startParentActivity(getBaseActivity(), CommonWebViewFragment.class);
                }else if (TextUtils.equals(name, "ZTABZGDJC")) {//高点检查
                    // Loads the full terminal by number and opens the high-point screen with the
                    // first result, passing "VISIT" and "KEY_KEY" as false. A null page shows a
                    // date error toast. A non-ok response, an empty list or a null first entry
                    // opens nothing.
                    GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                    getTerminalModel.getTerminal(mTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>() {
                        @Override
                        public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                            super.onSuccess(response);
                            if (response != null && response.body() != null && response.body().isOk()) {
                                PageEntity<TerminalEntity> pageEntity = response.body().data;
                                if (pageEntity == null) {
                                    SnowToast.showError(getString(R.string.date_error));
                                    return;
                                }
                                List<TerminalEntity> entities = pageEntity.getCont();
                                if (Lists.isNotEmpty(entities)) {
                                    TerminalEntity entity = entities.get(0);
                                    if (entity != null) {
                                        Bundle highPointBundle = new Bundle();
                                        highPointBundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                                        highPointBundle.putBoolean("VISIT", false);
                                        highPointBundle.putBoolean("KEY_KEY", false);
                                        highPointBundle.putParcelable("KEY_TERMINAL", entity);
                                        startActivity(TerminalHighAllFragment.class, highPointBundle);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the grid rows. It takes the configured items from getVisitSHowHidden, appends the
     * high-point item and, for users whose getZfn() is "X", the energize item. Each row is then
     * rebuilt with its icon and completion flag. Because it runs from onStart, the list is rebuilt
     * each time the fragment starts, using mCheckEntity as loaded in onViewCreated.
     */
    private void initData(){
        List<VisitItemBean> list = getVisitSHowHidden();

        //非临时终端显示高点检查
        VisitItemBean visitItemBean = new VisitItemBean();
        // The high-point item is added when there is no record or when the record's terminalNo
        // differs from BaseConfig.tmp; a record whose terminalNo equals BaseConfig.tmp gets no
        // high-point cell.
        if(mCheckEntity!=null){
            if(!TextUtils.equals(mCheckEntity.terminalNo,BaseConfig.tmp)){
                visitItemBean =new VisitItemBean();
                visitItemBean.setDrawable(R.mipmap.ic_mine_zxjc);
                visitItemBean.setStruName("ZTABZGDJC");
                visitItemBean.setName(getString(R.string.txt_high_point_check_menu));
                visitItemBean.setComplete(false);
                list.add(visitItemBean);
            }
        }else{
            visitItemBean =new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_mine_zxjc);
            visitItemBean.setStruName("ZTABZGDJC");
            visitItemBean.setName(getString(R.string.txt_high_point_check_menu));
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }

        if(TextUtils.equals(Global.getUser().getZfn(),"X")){
            visitItemBean =new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_energize_jc);
            visitItemBean.setStruName("ZSNTFNJC");
            visitItemBean.setName("赋能检查");
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }
        List<VisitItemBean> beanList= Lists.newArrayList();
        // Every item starts with the ic_visit_basicdata icon and as incomplete, and an item is
        // ticked when its matching record field is non-empty. For example, "ZTAB0001E3" with a
        // non-empty getThisProduct() gets the price icon and a tick. Names without a branch, such
        // as "ZTAB0001I6", keep the default icon and stay unticked.
        if(Lists.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {

                String struName = list.get(i).getStruName();
                int img = R.mipmap.ic_visit_basicdata;
                boolean isComplete = false;

                // The "ZTAB0001EZ" delivery-note item is dropped when there is no terminal.
                if (mTerminalEntity == null&&TextUtils.equals(struName,"ZTAB0001EZ")) {
                    continue;
                }
                if (TextUtils.equals(struName, "ZTAB0001E7")) {
                    if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getArchivesManagementc())) {
                        isComplete = true;
                    }
                    img = R.mipmap.ic_interview_file;
                } else if (TextUtils.equals(struName, "ZTAB0001E3")) {
                    if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getThisProduct())) {
                        isComplete = true;
                    }
                    img = R.mipmap.ic_visit_price_num;
                } else if (TextUtils.equals(struName, "ZTAB0001EZ")) {
                    if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getEDeliveryNote())) {
                        isComplete = true;
                    }
                    img = R.mipmap.ic_interview_delivery;
                } else if (TextUtils.equals(struName, "ZTAB0001FE")) {
                    if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getVivid())) {
                        isComplete = true;
                    }
                    img = R.mipmap.ic_visit_lively;
                } else if (TextUtils.equals(struName, "ZTAB0001FS")) {
                    if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getFleeingGoods())) {
                        isComplete = true;
                    }
                    img = R.mipmap.ic_interview_sbaa;
                } else if (TextUtils.equals(struName, "ZTAB0001KK")) {
                    img = R.drawable.vector_terminal_protocol_exec;
                } else if (TextUtils.equals(struName, "ZTAB0001FH")) {
                    if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getProductProtect())) {
                        isComplete = true;
                    }
                    img = R.mipmap.ic_interview_defend;
                }else if (TextUtils.equals(struName, "ZSNTFNJC")) {
                    img = R.mipmap.ic_energize_jc;
                }else if (TextUtils.equals(struName, "PROTOCOL_STORE_CHECK")) {
                    isComplete = false;
                    img = R.drawable.ic_protocol_store;
                }else if (TextUtils.equals(struName, "ZTABZGDJC")) {//高点检查
                    img = R.mipmap.ic_mine_zxjc;
                }
                beanList.add(new VisitItemBean(struName, list.get(i).getName(), img, isComplete));
            }

            // New data is only set when the source list is non-empty; an empty list leaves
            // whatever the adapter already shows.
            mAdapter.setNewData(beanList);
        }




    }

    /**
     * Picks the configuration source from the terminal type: the supervision config with
     * "terminal" or "nearterminal" when the type matches and an act id is present, otherwise the
     * general terminal visit config. The config is sorted with ListCustomSortUtils, and five
     * struNames are skipped after sorting. The protocol-store item is appended last when
     * Global.isShanghaiOrg() or Global.isJiangsuOrg() is true.
     */
    private List<VisitItemBean> getVisitSHowHidden() {
        List<VisitIndexListEntity> indexListEntities;
        List<VisitItemBean> visitItemBeans = Lists.newArrayList();
        if(mTerminalEntity!=null&&TextUtils.equals(mTerminalEntity.getType(),CompletedTerminalCheckEntity.SUPERVISION)
        &&!TextUtils.isEmpty(mTerminalEntity.getZzact_id())){
            indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(),"terminal");
        }else if(mTerminalEntity!=null&&TextUtils.equals(mTerminalEntity.getType(),CompletedTerminalCheckEntity.SUPERVISIONNEAR)
                &&!TextUtils.isEmpty(mTerminalEntity.getZzact_id())){
            indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(),"nearterminal");
        }else
            indexListEntities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(mTerminalEntity);

        VisitItemBean visitItemBean;
        if(Lists.isNotEmpty(indexListEntities)) {
            ListCustomSortUtils.sort(indexListEntities);
            for (VisitIndexListEntity visitIndexListEntity : indexListEntities) {
                if(TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001DT")
                || TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001H0")
                        || TextUtils.equals(visitIndexListEntity.getStruName(), "ZCXYDDXDZP")
                        || TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB00028R")
                        || TextUtils.equals(visitIndexListEntity.getStruName(), "ZSALESVOLUMES"))//销量
                    continue;
                visitItemBean = new VisitItemBean();
                visitItemBean.setName(visitIndexListEntity.getDescr());
                visitItemBean.setStruName(visitIndexListEntity.getStruName());
                visitItemBeans.add(visitItemBean);
            }
        }
        if(Global.isShanghaiOrg() || Global.isJiangsuOrg()){
            visitItemBean = new VisitItemBean();
            visitItemBean.setName(getString(R.string.protocol_store_check));
            visitItemBean.setStruName("PROTOCOL_STORE_CHECK");
            visitItemBeans.add(visitItemBean);
        }
        return visitItemBeans;
    }

    @Subscribe
    public void onMessageEvent(TerminalCheckEvent event) {
        // Any non-null TerminalCheckEvent closes this screen; the event's content is not read.
        if (event == null) {
            return;
        }

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a request code other than 1, any result other than RESULT_OK closes this screen; a
        // cancelled signature, which uses code 1, leaves it open.
        if (resultCode != Activity.RESULT_OK && requestCode != 1) {
            finish();
        }
        //经销商
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The previous signature file is deleted before the new path is taken, so only the
            // newest signature image is kept on disk.
            FileUtils.deleteFile(mDealerSignUrl);

            // The signature screen returns the image path under "KEY_IMAGE_PATH" and the photo id
            // under "KEY_PHOTO_ID".
            mDealerSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
            mDealerSignPhotoId = data.getStringExtra("KEY_PHOTO_ID");

            // An empty path brings back the prompt text; a non-empty path is displayed and then
            // saved through submitSign.
            if (TextUtils.isEmpty(mDealerSignUrl)) {
                ivDealerSign.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
            } else {
                ivDealerSign.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
                GlideUtils.display(getContext(), mDealerSignUrl, ivDealerSign);
                //保存经销商签名
                submitSign();
            }
        }
    }

    /**
     * Stores the signature path and photo id in the record for this terminal number and type. If
     * no such record exists, nothing is saved and the signature is only displayed. A null path
     * shows a toast asking for a signature.
     */
    protected void submitSign() {
        if (mDealerSignUrl == null) {
            SnowToast.showShort(R.string.text_please_sign, false);
            return;
        }
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = helper.queryCheck(mTerminalEntity.getZzddzdbh(),mTerminalEntity.getType());
        if (checkEntity != null) {
            checkEntity.sign = mDealerSignUrl;
            checkEntity.signPhotoId = mDealerSignPhotoId;
            helper.update(checkEntity);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the grid each time the fragment starts and hides the soft keyboard for the host
        // activity.
        initData();
        KeyboardUtils.hideSoftInput(getBaseActivity());
    }


    /**
     * Maps each configured struName to whether it is obligatory; getVisitSHowHiddenStruNames
     * replaces it with a new map on every call, and checkVisit reads it immediately afterwards.
     */
    private Map<String, Boolean> mIsNeedMap;

    /**
     * 查询走访项配置，并记录各项是否必填
     *
     * @return 走访项名称列表
     */
    private List<String> getVisitSHowHiddenStruNames() {
        // Uses the same source selection as getVisitSHowHidden, but it neither sorts nor skips
        // names and adds no protocol-store item. A struName counts as obligatory only when
        // getObligatory() is exactly "1". A duplicate struName keeps the flag of its last entry.
        List<VisitIndexListEntity> indexListEntities;
        List<String> struNames = Lists.newArrayList();
        if(TextUtils.equals(mTerminalEntity.getType(),CompletedTerminalCheckEntity.SUPERVISION) && mTerminalEntity!=null&&!TextUtils.isEmpty(mTerminalEntity.getZzact_id())){
            indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(),"terminal");
        } else  if(TextUtils.equals(mTerminalEntity.getType(),CompletedTerminalCheckEntity.SUPERVISIONNEAR)){
            if(mTerminalEntity!=null&&!TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
                indexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(), "nearterminal");
            }else{
                indexListEntities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(mTerminalEntity);
            }
        } else
            indexListEntities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(mTerminalEntity);
        mIsNeedMap = Maps.newHashMap();
        if (Lists.isNotEmpty(indexListEntities)) {
            for (VisitIndexListEntity visitIndexListEntity : indexListEntities) {
                struNames.add(visitIndexListEntity.getStruName());
                mIsNeedMap.put(visitIndexListEntity.getStruName(), TextUtils.equals("1", visitIndexListEntity.getObligatory())?true:false);
            }
        }
        return struNames;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true means the back key never closes the screen directly; the same cancel
        // confirmation as the toolbar text decides.
        checkExistWithoutTerminalCheckCompleted();
        return true;
    }

    /**
     * 检查不完整走访项目
     *
     * @return
     */
    private int checkVisit() {
        // Checks six items, each missing when it is obligatory in mIsNeedMap and its record field
        // is null. Any missing items are listed in a dialog. Otherwise the departure screen opens.
        // count starts at 1 and numbers the lines, so it returns the number missing plus one. For
        // example, missing "ZTAB0001E7" and "ZTAB0001FE" gives lines "1,…" and "2,…" and returns
        // 3. With no stored record, a new empty entity is used, so every obligatory item among the
        // six counts as missing.
        getVisitSHowHiddenStruNames();
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        int count = 1;
        CompletedTerminalCheckEntity entity = helper.queryCheck(mTerminalEntity.getZzddzdbh(),mTerminalEntity.getType());
        if (entity == null) {
            entity = new CompletedTerminalCheckEntity();
        }

        StringBuilder withoutVisitItems = new StringBuilder();
        withoutVisitItems.append(getString(R.string.text_without_visit_item) + "\n");
        // Unboxing get() is only reached after containsKey succeeds, and the map only holds values
        // set from a boolean expression. Fields are tested for null here, while initData marks
        // items complete on non-empty values.
        if (mIsNeedMap.containsKey("ZTAB0001E7") && mIsNeedMap.get("ZTAB0001E7") && entity.archivesManagementc == null) {
            withoutVisitItems.append(count + "," + getString(R.string.common_t_terminal_file_management) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001E3") && mIsNeedMap.get("ZTAB0001E3") && entity.thisProduct == null) {
            withoutVisitItems.append(count + "," + getString(R.string.PriceAndInventoryCheckFragment_t) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001FE") && mIsNeedMap.get("ZTAB0001FE") && entity.vivid == null) {
            withoutVisitItems.append(count + "," + getString(R.string.VividCheckFragment_title) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001FS") && mIsNeedMap.get("ZTAB0001FS") && entity.fleeingGoods == null) {
            withoutVisitItems.append(count + "," + getString(R.string.common_t_falsifying_checks) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001FH") && mIsNeedMap.get("ZTAB0001FH") && entity.productProtect == null) {
            withoutVisitItems.append(count + "," + getString(R.string.text_distributor_steering_tv_product_protection) + "\n");
            count++;
        }
        if (mIsNeedMap.containsKey("ZTAB0001I6") && mIsNeedMap.get("ZTAB0001I6") && entity.sign == null) {
            withoutVisitItems.append(count + "," + getString(R.string.text_distributor_steering_tv_sign) + "\n");
            count++;
        }

        if (count > 1) {
            //未走访项目提醒弹窗
            if (mDialog == null) {
                // The dialog is opened with style 3 and the assembled text; mDialog is cleared
                // when its button is pressed.
                mDialog = DialogUtils.showConfirmDialog(getBaseActivity(), 3, withoutVisitItems.toString(), v -> {
                    mDialog = null;
                });
            }
        } else {
            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", mTerminalEntity)
                    .startParentActivity(getBaseActivity(), InspectionDepartureFragment.class);
        }
        return count;
    }

    /**
     * Does nothing when there is no current record, so back presses are then consumed without
     * effect. Otherwise it asks for confirmation. Continuing does nothing. Ending deletes the
     * "终端走访" offline folder and the record, reopens the into-store screen and finishes this one.
     */
    private void checkExistWithoutTerminalCheckCompleted() {
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity entity = helper.queryCheck();
        if (entity != null) {
            //未完成走访拦截弹窗
            DialogUtils.showConfirmDialog(getBaseActivity(), R.string.text_confirm_end_visit2, getString(R.string.text_exist_without_visit_content2), R.string.text_continue_visit2, R.string.text_end_visit2,
                    UIUtils.getColor(R.color.color_DB2B2B), v1 -> {

                    }, v2 -> {
                        OfflineFileUtis.deleteDir("终端走访");
                        helper.delete(entity);
                        startActivityForResult(InspectionIntoStoreFragmentNew.class, mTerminalEntity);
                        finish();
                    });
        }
    }
}
