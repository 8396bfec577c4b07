/*
 * Shows one terminal's promoter check: the terminal passed in the intent heads the list, a first
 * footer lists the terminal's own promoters with an evaluate or edit button, and a second footer
 * lists competing promoters by brand and head count. Saved data from the terminal's
 * completed-visit record seeds both lists. Results from the editor screens come back through
 * ThisPromotorEvent or onActivityResult and are merged at the remembered positions PositionOne and
 * PositionTwo. Submitting posts a SubmitAndFeedbackEvent that this class answers with one event
 * per table; once both tables are collected it finishes, stores them in the visit record, or, when
 * opened from home, builds an upload request and hands it to OfflineHelper.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.entity.SalesPromoterChoicEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.SubmitAndFeedbackEvent;
import com.zalderio.snowbeer.app.event.ThisPromotorEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.jsonutil.PromoterManageJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromoterFragmentNew extends BaseListFragment {

    /**
     * Counts the table payloads collected by the submit handler; the decision to close, save or
     * upload waits until it reaches two, one for ZTAB0001BE and one for ZTAB0001BS.
     */
    int mInt = 0;

    private TerminalEntity entity;
    private TextView tvNumOne, tvNumTwo;
    private RecyclerView recyclerViewOne, recyclerViewTwo;
    private BaseQuickAdapter adapterOne, adapterTwo;
    private TextView tvAdd;
    private List<TerminalEntity> entities = Lists.newArrayList();
    /**
     * Maps each listed promoter's partner id to whether thisPromotorEntities already holds an
     * evaluation for it; true switches the row to edit mode and enables long-press delete.
     */
    Map<String, Boolean> flagMapOne = Maps.newHashMap();

    /**
     * Promoters belonging to the terminal, replaced by the database query in footerOne and also
     * read by footerTwo to seed competing entries.
     */
    List<PersonsEntity> productAll = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_promoter_detils);
        // The submit item gets id 0, and findItem(0) below must use the same id to find it.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        // The terminal must be read before initView, because footerOne uses it to query saved data
        // and promoters.
        entity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        // Collects the serialized tables, keyed by table name, as they arrive in the submit
        // handler.
        data = new HashMap<String, String>();

        initView();
        initData();

        mIsFromHome = getActivity().getIntent().getBooleanExtra("KEY_FROM_HOME", false);
        // Only the home entry path prepares the offline directory; submitData, which stores photos
        // and the offline request, also runs only on that path.
        if (mIsFromHome) {
            createOfflineDatadir("促销员提交");
        }
    }
    private boolean mIsFromHome;


    private void initData() {
        // The list holds a single row, the terminal itself; the promoter sections are footers
        // under it.
        entities.add(entity);
        mAdapter.setNewData(entities);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.promoter_item, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
            helper.setText(R.id.tv_plan_adress, item.getStrsuppl1());

            String type = item.getZzstoretype1();
            String sale = item.getZzfld00005v();

            // Empty or null codes become an empty string because a switch on a null String throws;
            // codes not listed set no icon.
            if (TextUtils.isEmpty(type)) {
                type = "";
            }

            switch (type) {
                case "ZSNM01":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                    break;
            }

            // Same null guard for the sales-type code; each listed code sets a label and a
            // matching background, while others leave the label untouched.
            if (TextUtils.isEmpty(sale)) {
                sale = "";
            }
            switch (sale) {
                case "01":
                    helper.setText(R.id.tv_type_choose, "专销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type_choose, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type_choose, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type_choose, "空白");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type_choose, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                    break;
            }

            // The plan section of the shared item layout is hidden on this screen.
            LinearLayout ll_plan = helper.getView(R.id.ll_plan);
            ll_plan.setVisibility(View.GONE);

            helper.setVisible(R.id.iv_right, true);
        });
        mRecyclerView.setAdapter(mAdapter);
        // Building the footers here also runs their database loads, so this call order is what the
        // seeding check in footerTwo depends on.
        mAdapter.addFooterView(footerOne());
        mAdapter.addFooterView(footerTwo());

        // Tapping the terminal row opens its detail screen in display mode for the same terminal.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TimeUtil.isFastClick()) {
                TerminalEntity entity = (TerminalEntity) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_DISPLAY");
                bundle.putParcelable("KEY_TERMINAL", entity);
                startActivity(AllTerminalTypeNewFragment.class, bundle);
            }
        });

    }

    /**
     * Index in thisPromotorEntities where the next returned evaluation goes; a value equal to the
     * list size means append, a smaller value means replace.
     */
    private int PositionOne;
    private View footerOne() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.promoter_footer_one, null);
        tvNumOne = view.findViewById(R.id.tv_num);
        recyclerViewOne = view.findViewById(R.id.recycle_view);
        recyclerViewOne.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapterOne = new CommonAdapter<PersonsEntity>(R.layout.promoter_one_item, (helper, item) -> {
            helper.setText(R.id.tv, item.getNameorg1());


            // The unboxing needs a flag entry for every shown partner, which the loading code at
            // the end of this method adds for each promoter.
            if (flagMapOne.get(item.getPartner())) {
                helper.setText(R.id.tv_go_here, "修改评价");
                helper.setBackgroundRes(R.id.tv_go_here, R.drawable.home_header_new_roundbg2);
                helper.setTextColor(R.id.tv_go_here, ContextCompat.getColor(getContext(), R.color.c_2986E6));
            } else {
                helper.setText(R.id.tv_go_here, "去评价");
                helper.setBackgroundRes(R.id.tv_go_here, R.drawable.plan_start_visit_bg);
                helper.setTextColor(R.id.tv_go_here, ContextCompat.getColor(getContext(), R.color.white));
            }
        });

        // Long-press acts only on evaluated promoters. After confirmation it removes the first
        // evaluation whose zzbpcxy matches the partner, clears the flag and rebinds the promoter
        // list so the row shows the evaluate state again. Returning true consumes the long press.
        adapterOne.setOnItemLongClickListener((adapter, view1, position) -> {
            PersonsEntity persons = (PersonsEntity) adapter.getItem(position);
            if (!flagMapOne.get(persons.getPartner())) return true;
            DialogPlus dialog = DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                @Override
                public void onSubmit(DialogPlus dialog, String result) {
                    for (int i = 0; i < thisPromotorEntities.size(); i++) {
                        if (thisPromotorEntities.get(i).getZzbpcxy().equals(persons.getPartner())) {
                            thisPromotorEntities.remove(i);
                            flagMapOne.put(persons.getPartner(), false);
                            adapter.setNewData(productAll);
                            dialog.dismiss();
                            break;
                        }
                    }
                }
            });
            dialog.show();

            return true;
        });

        recyclerViewOne.setAdapter(adapterOne);
        // This first add binds the initial, still empty productAll; the list loaded below replaces
        // it through setNewData.
        adapterOne.addData(productAll);
        // An evaluated promoter reopens its existing evaluation, with PositionOne set to its index
        // so the returned result replaces it. Otherwise a new entry linking terminal and promoter
        // is sent, with PositionOne equal to the list size so the result is appended. Example:
        // with three evaluations, editing the second sets PositionOne to 1, and a new one sets it
        // to 3.
        adapterOne.setOnItemClickListener((adapter, view1, position) -> {
            PersonsEntity persons = (PersonsEntity) adapter.getItem(position);
            if (flagMapOne.get(persons.getPartner())) {
                for (int i = 0; i < thisPromotorEntities.size(); i++) {
                    if (thisPromotorEntities.get(i).getZzbpcxy().equals(persons.getPartner())) {
                        PositionOne = i;
                        IntentBuilder.Builder()
                                .putExtra("KEY_PARAM1", entity)
                                .putExtra("KEY_PARAM", thisPromotorEntities.get(i))
                                .putExtra("KEY_FROM_HOME", true)
                                .startParentActivity(getActivity(),NewThisPromoterFragmentNew.class);
                        return;
                    }
                }
            }
            ThisPromotorEntity thisPromotorEntity = new ThisPromotorEntity();
            thisPromotorEntity.setZzzdbh2(entity.getPartner());
            thisPromotorEntity.setZzbpcxy(persons.getPartner());
            PositionOne = thisPromotorEntities.size();

            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", entity)
                    .putExtra("KEY_PARAM", thisPromotorEntity)
                    .putExtra("KEY_FROM_HOME", true)
                    .startParentActivity(getActivity(),NewThisPromoterFragmentNew.class);
        });

        // Saved promoter data lives in the terminal's completed-visit record as a JSON map from
        // table name to JSON list; ZTAB0001BE is parsed straight into the evaluations.
        if (entity != null) {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            CompletedVisitEntity entitys = helper.queryVisit(entity.getPartner());
            if (entitys != null && !StringUtils.isEmpty(entitys.getPromoterManage())) {
                Map<String, String> map = GsonUtil.fromJson(entitys.getPromoterManage(), new TypeToken<Map<String, String>>() {
                }.getType());
                String mapString = map.get("ZTAB0001BE");
                thisPromotorEntities = GsonUtil.fromJson(mapString, new TypeToken<List<ThisPromotorEntity>>() {
                }.getType());
                // ZTAB0001BS holds the saved competing-promoter entries, written by the visit's
                // promoter page with the brand in zzjpcxyls and the count in zzjpcxyrs.
                String competingString = map.get("ZTAB0001BS");
                if (!StringUtils.isEmpty(competingString)) {
                    List<ThisPromotorEntity> savedCompeting = GsonUtil.fromJson(competingString, new TypeToken<List<ThisPromotorEntity>>() {
                    }.getType());
                    if (savedCompeting != null) {
                        for (ThisPromotorEntity saved : savedCompeting) {
                            // Each saved row is copied field by field into a competing entry,
                            // moving brand and count into the zzcxyls and zzcxyrs fields the
                            // second list displays.
                            CompetingPromotorEntity competing = new CompetingPromotorEntity();
                            competing.setZzcxyls(saved.getZzjpcxyls());
                            competing.setZzcxyrs(saved.getZzjpcxyrs());
                            competing.setZzsfzx(saved.getZzsfzx());
                            competing.setZzzdbh(saved.getZzzdbh2());
                            competingPromotorEntities.add(competing);
                        }
                    }
                }
            }

            productAll = PersonsEntityHelper.getInstance().queryByPartner(entity.getPartner());
            // Every promoter gets a flag, false by default and true only when some evaluation's
            // zzbpcxy equals its partner id. Example: promoters A, B and C with a saved evaluation
            // for B give A false, B true and C false. With no saved evaluations the list is first
            // reset to a new empty one.
            if (Lists.isEmpty(thisPromotorEntities)) {
                thisPromotorEntities = Lists.newArrayList();
                for (int i = 0; i < productAll.size(); i++) {
                    flagMapOne.put(productAll.get(i).getPartner(), false);
                }
            } else {
                for (int i = 0; i < productAll.size(); i++) {
                    flagMapOne.put(productAll.get(i).getPartner(), false);
                    for (ThisPromotorEntity thisPromotorEntity : thisPromotorEntities) {
                        if (thisPromotorEntity.getZzbpcxy().equals(productAll.get(i).getPartner())) {
                            flagMapOne.put(productAll.get(i).getPartner(), true);
                        }
                    }
                }
            }

            adapterOne.setNewData(productAll);
        }
        return view;
    }

    /**
     * Merges an evaluation sent back from the editor using PositionOne: append when it is at or
     * past the end, otherwise overwrite that slot; either way the promoter is flagged and the rows
     * rebind.
     */
    @Subscribe
    public void onMessageEvent(ThisPromotorEvent event) {
        if (event == null) {
            return;
        }
        ThisPromotorEntity thisPromotorEntity = event.mThisPromotorEntity;
        if (thisPromotorEntity != null) {
            if (PositionOne >= thisPromotorEntities.size()) {
                flagMapOne.put(thisPromotorEntity.getZzbpcxy(), true);
                thisPromotorEntities.add(thisPromotorEntity);
            } else {
                flagMapOne.put(thisPromotorEntity.getZzbpcxy(), true);
                thisPromotorEntities.set(PositionOne, thisPromotorEntity);
            }

        }

        adapterOne.notifyDataSetChanged();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 16 carries an evaluation and is merged the same way as ThisPromotorEvent.
        if (resultCode == 16) {
            if (data != null) {
                ThisPromotorEntity thisPromotorEntity = data.getParcelableExtra("response_key");
                if (thisPromotorEntity != null) {
                    if (PositionOne >= thisPromotorEntities.size()) {
                        flagMapOne.put(thisPromotorEntity.getZzbpcxy(), true);
                        thisPromotorEntities.add(thisPromotorEntity);
                    } else {
                        flagMapOne.put(thisPromotorEntity.getZzbpcxy(), true);
                        thisPromotorEntities.set(PositionOne, thisPromotorEntity);
                    }
                }
                adapterOne.notifyDataSetChanged();
            }
        }

        // Result code 17 carries a competing entry; a KEY_RESULT of 0 replaces the entry at
        // PositionTwo, and any other value, including the default -1 when the extra is absent,
        // appends it.
        if (resultCode == 17) {
            if (data != null) {
                CompetingPromotorEntity competingPromotorEntity = data.getParcelableExtra("response_key");
                int position = data.getIntExtra("KEY_RESULT", -1);
                if (position == 0) {
                    competingPromotorEntities.set(PositionTwo, competingPromotorEntity);
                } else {
                    competingPromotorEntities.add(competingPromotorEntity);
                }
                adapterTwo.setNewData(competingPromotorEntities);
            }
        }

    }

    /**
     * Index of the competing row last tapped, used when the edited entry comes back with
     * KEY_RESULT 0.
     */
    private int PositionTwo;

    private View footerTwo() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.promoter_footer_two, null);
        tvNumTwo = view.findViewById(R.id.tv_num);
        tvAdd = view.findViewById(R.id.tv_add);
        recyclerViewTwo = view.findViewById(R.id.recycle_view);
        // The add action passes the current competing list and the terminal to the selection
        // screen, started for a result that onActivityResult handles.
        tvAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("KEY_PARAM", competingPromotorEntities);
            bundle.putParcelable("KEY_PARAM1", entity);
            startActivityForResult(SelectCompetingProductFragment.class, bundle);
        });

        recyclerViewTwo.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapterTwo = new CommonAdapter<CompetingPromotorEntity>(R.layout.promoter_two_item, (helper, item) -> {
            // The brand description comes from base data of type ZPBRAND1. When no match is found,
            // the subjection text is cleared.
            if(BaseDataBeanHelper.getInstance().query("ZPBRAND1",item.getZzcxyls())!=null){
                helper.setText(R.id.tv_subjection,BaseDataBeanHelper.getInstance().query("ZPBRAND1",item.getZzcxyls()).getDescription());
            }else{
                helper.setText(R.id.tv_subjection, "");
            }
            helper.setText(R.id.tv_num, item.getZzcxyrs() + "人");
        });
        recyclerViewTwo.setAdapter(adapterTwo);

        // Tapping a row stores its index in PositionTwo before opening that entry in the edit
        // screen.
        adapterTwo.setOnItemClickListener((adapter, view1, position) -> {
            PositionTwo = position;
            startActivityForResult(NewCompetingProductFragment.class, competingPromotorEntities.get(position));
        });

        // Without saved competing entries, the list starts from the first promoter's Et_cmo_pro
        // list only. This relies on footerOne having loaded productAll and saved data first.
        if (Lists.isEmpty(competingPromotorEntities) && Lists.isNotEmpty(productAll) && Lists.isNotEmpty(productAll.get(0).getEt_cmo_pro())) {
            competingPromotorEntities.addAll(productAll.get(0).getEt_cmo_pro());
        }
        if (Lists.isNotEmpty(competingPromotorEntities)) {
            adapterTwo.setNewData(competingPromotorEntities);
        }

        return view;
    }

    /**
     * Evaluations of the terminal's own promoters; PositionOne indexes into this list, so its
     * order matters.
     */
    List<ThisPromotorEntity> thisPromotorEntities = new ArrayList<>();
    /**
     * Declared as ArrayList because Bundle.putParcelableArrayList requires one.
     */
    private ArrayList<CompetingPromotorEntity> competingPromotorEntities = new ArrayList<>();


    @Override
    protected void submit() {
        // Starts the two-step submit: the yes flag makes onMessageEvent post one no-flag event per
        // table.
        EventBus.getDefault().post(new SubmitAndFeedbackEvent(getString(R.string.text_obli_flag_yes), "", ""));
    }

    HashMap<String, String> data;

    /**
     * Handles both phases of submit. A yes event posts two no events, one carrying ZTAB0001BE
     * serialized from the evaluations and one carrying ZTAB0001BS from the competing list. Each no
     * event stores its JSON in data and increments mInt; once mInt reaches 2, both tables are
     * present and exactly one outcome runs.
     */
    @Subscribe
    public void onMessageEvent(SubmitAndFeedbackEvent event) {
        if (event == null) {
            return;
        }

        if (getString(R.string.text_obli_flag_no).equals(event.isSubmit)) {
            mInt = mInt + 1;
            data.put(event.name, event.gson);

            if (mInt >= 2) {
                // When both tables serialize to an empty JSON array nothing was entered, so the
                // screen closes without saving or uploading.
                if ("[]".equals(data.get("ZTAB0001BE")) && "[]".equals(data.get("ZTAB0001BS"))) {
                    finish();
                    return;
                }

                // 从首页进入时直接提交，不写入拜访记录
                if (mIsFromHome) {
                    submitData();
                    return;
                }

                // Otherwise the tables are written back into the completed-visit record, the same
                // place footerOne reads them from, so reopening the screen restores them.
                CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity entitys = helper.queryVisit(entity.getPartner());
                entitys.setPromoterManage(
                        PromoterManageJsonHelper.getString(data));
                helper.update(entitys);
                SnowToast.showSuccess(R.string.save_success);
                finish();
            }
        }

        // Both yes checks match the same event, so the ZTAB0001BE event is posted before the
        // ZTAB0001BS one.
        if (getString(R.string.text_obli_flag_yes).equals(event.isSubmit)) {
            EventBus.getDefault().post(new SubmitAndFeedbackEvent(getString(R.string.text_obli_flag_no), "ZTAB0001BE", PromoterManageJsonHelper.getThisPromotorString(thisPromotorEntities)));

        }

        if (getString(R.string.text_obli_flag_yes).equals(event.isSubmit)) {
            EventBus.getDefault().post(new SubmitAndFeedbackEvent(getString(R.string.text_obli_flag_no), "ZTAB0001BS", PromoterManageJsonHelper.getCompetingPromotorString(competingPromotorEntities)));

        }

    }

    /**
     * Builds the upload from the table JSON in data rather than from the in-memory lists. First,
     * each evaluation's photos are registered as images of type Z0010 for this terminal and then
     * saved.
     */
    protected void submitData() {
        if (Lists.isNotEmpty(thisPromotorEntities)) {
            for (ThisPromotorEntity thisPromotorEntity : thisPromotorEntities) {
                List<PhotoUploadEntity> photoEntities = thisPromotorEntity.getPhoto();
                String imageType = "Z0010";
                if (Lists.isNotEmpty(photoEntities)) {
                    for (int i = 0; i < photoEntities.size(); i++) {
                        PhotoUploadEntity photoUploadEntity = photoEntities.get(i);
                        addImageEntity("促销员提交", photoUploadEntity.getPhotoId(), entity.getPartner(), imageType, photoUploadEntity.getPhoto(), entity.getNameorg1());
                    }
                }
                ImageEntityHelper.getInstance().save(mImageEntities);
            }
        }
        // The parsed tables are wrapped, together with the app user, into a CRM request that names
        // salesPromoterService.uploadPromoterCheck.
        SalesPromoterChoicEntity salesPromoterChoicEntity = new SalesPromoterChoicEntity();
        SalesPromoterChoicEntity.PromoterCheck promoterCheck = new SalesPromoterChoicEntity.PromoterCheck();
        List<ThisPromotorEntity> thiss = GsonUtil.fromJson(data.get("ZTAB0001BE"), new TypeToken<List<ThisPromotorEntity>>() {
        }.getType());
        promoterCheck.setTy_ztab0001be_input(thiss);
        List<CompetingPromotorEntity> competings = GsonUtil.fromJson(data.get("ZTAB0001BS"), new TypeToken<List<CompetingPromotorEntity>>() {
        }.getType());
        promoterCheck.setTy_ztab0001bs_input(competings);
        salesPromoterChoicEntity.setAppuser(Global.getAppuser());
        salesPromoterChoicEntity.setPromoter_check(promoterCheck);

        String param = new CRMRequestHttpData()
                .setPara(new ResponseJson<SalesPromoterChoicEntity>()
                        .setData(salesPromoterChoicEntity))
                .setData("salesPromoterService.uploadPromoterCheck")
                .toJson();

        // The request is handed to OfflineHelper as an entity described by the terminal name and
        // tagged with interface IF0008. A refresh event is then posted and the screen closes.
        OfflineEntity offlineEntity = new OfflineEntity("促销员提交");
        offlineEntity.setType("促销员提交");
        offlineEntity.setDescribe(entity.getNameorg1());
        offlineEntity.setParam(param);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("IF0008");
        OfflineHelper.getInstance().save(getActivity(), offlineEntity);
        SnowToast.showSuccess(R.string.uploaded_successfully);
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_REFRESH));
        finish();
    }

}
