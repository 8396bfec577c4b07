/*
 * Shows a terminal's display checks grouped by brand and, in editing mode, lets the user add
 * brands, edit each brand's check types, delete brands and save. onViewCreated reads a boolean
 * intent extra to choose a source: initData rebuilds the groups from the stored check record or
 * the last visit's data, while initLookData builds them from a supplied visit detail bean; both
 * fill vividCheckBrands before initView binds it to the list. Results from the brand picker and
 * the check-type screen return through onActivityResult and change the same shared list. submit
 * validates every check against the field configuration, then rewrites the image records and the
 * stored photo and check JSON for the terminal.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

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
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.BrandInformationFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.VividCheckJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one list of brand groups, vividCheckBrands, which every load, edit, delete and save path
 * reads or replaces in place, so the adapter and the submitted data always come from the same
 * list.
 */
public class VividCheckFragment extends BaseListFragment implements FragmentBackHelper {

    /**
     * 按品牌分组的检查数据
     */
    ArrayList<VividCheckBrandEntity> vividCheckBrands = Lists.newArrayList();
    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Adapter position of the brand whose check types are being edited; set on a tv_type click and
     * read when the edited brand comes back with result code 17.
     */
    private int positions;
    /**
     * True, which is also the default when the VISIT_LOOK extra is absent, selects editing mode:
     * data from initData, a save menu item, click handlers and the brand header. False selects the
     * read-only path fed by initLookData.
     */
    private boolean isLookVisit = true;
    /**
     * Read only from the intent in read-only mode; nothing else here uses it.
     */
    SaleMessageVisitEntity saleMessageVisitEntity;
    SupervisionTerminalDetailBean supervisionTerminalDetailBean;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the loaders and initView, because both branch on this flag; in read-only
        // mode mTerminalEntity stays null.
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        if (isLookVisit) {
            initData();
        } else {
            supervisionTerminalDetailBean = (SupervisionTerminalDetailBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            initLookData();
        }
        // Runs after either loader so the adapter is given an already filled vividCheckBrands
        // list.
        initView();
    }

    //查看拜访单
    private void initLookData() {
        // Each row of the detail bean becomes its own brand group holding exactly one check, so
        // the same brand code appearing twice yields two separate groups here, unlike initData,
        // which merges by brand.
        List<SupervisionTerminalDetailBean.EtZtab0001feBean> et_ztab0001fe = supervisionTerminalDetailBean.getEt_ztab0001fe();
        List<DisplayTypesEntity> displayTypesEntities = DisplayTypesHelper.getInstance().loadAll();
        for (SupervisionTerminalDetailBean.EtZtab0001feBean etZtab0001feBean : et_ztab0001fe) {
            VividCheckBrandEntity entity = new VividCheckBrandEntity();
            List<VividCheckEntity> list = new ArrayList<>();
            VividCheckEntity vividCheckEntity = new VividCheckEntity();
            vividCheckEntity.setZzsdhpp(etZtab0001feBean.getZzddpp());
            vividCheckEntity.setZzsdhrx(etZtab0001feBean.getZzddrx());
            vividCheckEntity.setZzsdhtj(etZtab0001feBean.getZzddtj());
            vividCheckEntity.setZzsdhpf(etZtab0001feBean.getZzddpf());
            vividCheckEntity.setZzremarkjc1(etZtab0001feBean.getZzremarkjc1());
            // Matches the display type by comparing the row's zzddrx with each type's zzdetail; if
            // several types match, the last one in loadAll order supplies the description shown
            // later in read-only rows.
            for (DisplayTypesEntity displayTypesEntity : displayTypesEntities) {
                if (TextUtils.equals(displayTypesEntity.getZzdetail(),etZtab0001feBean.getZzddrx())){
                    vividCheckEntity.setZzsdhpfdesc(displayTypesEntity.getZdetaildes());
                }
            }
            list.add(vividCheckEntity);
            entity.setBrandId(etZtab0001feBean.getObject_id());
            // Brand name lookup falls back in three steps: the ZPBRAND base data, then ZPBRAND1,
            // then the raw brand code itself, so the name is never left unset.
            BaseDataEntity.BaseDataContentEntity dataContentEntity = BaseDataBeanHelper.getInstance().query("ZPBRAND", etZtab0001feBean.getZzddpp());
            if (dataContentEntity != null) {
                entity.setBrandName(dataContentEntity.description);
            } else {
                BaseDataEntity.BaseDataContentEntity dataContentEntity2 = BaseDataBeanHelper.getInstance().query("ZPBRAND1", etZtab0001feBean.getZzddpp());
                if (dataContentEntity2 != null) {
                    entity.setBrandName(dataContentEntity2.description);
                } else {
                    entity.setBrandName(etZtab0001feBean.getZzddpp());
                }
            }
            entity.setType(list);
            // Marked as checked so the adapter shows the check list area for every loaded group.
            entity.setCheck(true);
            vividCheckBrands.add(entity);
        }
    }

    private void initData() {
        // Without a terminal extra the list stays empty, and initView then shows only the header
        // and an empty list.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if (mTerminalEntity == null) {
            return;
        }
        List<VividCheckEntity> vividChecks = Lists.newArrayList();
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        // A saved check record with non-empty vivid JSON takes priority; otherwise the terminal's
        // last visit data is the source, and if that is also missing vividChecks stays an empty
        // list.
        CompletedTerminalCheckEntity checkEntity = helper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        boolean isLastVisitData = false;
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.vivid)) {
            DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getZzddzdbh());
            if (dataBean != null) {
                vividChecks = dataBean.getVividcheck();
            }
        } else {
            vividChecks = GsonUtil.fromJson(checkEntity.vivid, new TypeToken<List<VividCheckEntity>>() {
            }.getType());
        }


        // Maps brand code to brand description; a repeated code keeps the description of its last
        // occurrence.
        Map<String, String> brand = new HashMap<>();

        if (Lists.isNotEmpty(vividChecks)) {
            for (VividCheckEntity vividCheck : vividChecks) {
                brand.put(vividCheck.getZzsdhpp(), vividCheck.getZzsdhppms());
                // Photos are dropped only when the checks came from the last visit, so an earlier
                // visit's photos are not carried into this one; checks restored from the saved
                // record keep theirs.
                if (checkEntity == null || StringUtils.isEmpty(checkEntity.vivid)) {
                    vividCheck.setPhoto(null);
                }
            }


            if (brand.keySet().isEmpty()) return;

            // Groups checks by brand code. For example, checks A, B, A produce two groups, A with
            // two checks and B with one. Group order follows HashMap iteration, not the order of
            // the input checks.
            for (String s : brand.keySet()) {
                VividCheckBrandEntity vividCheckBrand = new VividCheckBrandEntity();
                vividCheckBrand.setBrandId(s);
                vividCheckBrand.setBrandName(brand.get(s));
                vividCheckBrand.setType(Lists.newArrayList());
                for (VividCheckEntity vividCheck : vividChecks) {
                    if (s.equals(vividCheck.getZzsdhpp())) {
                        vividCheckBrand.getType().add(vividCheck);
                    }
                }
                if (Lists.isNotEmpty(vividCheckBrand.getType())) {
                    // isLastVisitData is set only at its declaration, so every group that has
                    // checks is marked checked here.
                    if (!isLastVisitData) {
                        vividCheckBrand.setCheck(true);
                    }
                }
                this.vividCheckBrands.add(vividCheckBrand);
            }
        }
    }

    private void initView() {
        setTitle(R.string.VividCheckFragment_title);

        if (isLookVisit) {
            // The save menu and every click listener below exist only in editing mode; in
            // read-only mode the list is display-only.
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<VividCheckBrandEntity>(R.layout.item_one_line_arrow_new, (helper, item) -> {
            helper.setText(R.id.tv, item.getBrandName());
            LinearLayout ll_add = helper.getView(R.id.ll_add);
            RecyclerView recycle_view = helper.getView(R.id.recycle_view);
            // Checked groups show the nested check list and the edit label; unchecked groups, such
            // as brands just added from the picker, hide the nested list and show the add label.
            if (item.isCheck()){
                ll_add.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type,"修改检查类型");
                helper.setBackgroundRes(R.id.tv_type,R.drawable.vivid_check_item_nochoose);
                helper.setTextColor(R.id.tv_type,ContextCompat.getColor(getContext(),R.color.c_2986E6));
            }else {
                helper.setText(R.id.tv_type,"添加检查类型");
                helper.setBackgroundRes(R.id.tv_type,R.drawable.vivid_check_item_choose);
                helper.setTextColor(R.id.tv_type,ContextCompat.getColor(getContext(),R.color.white));
                ll_add.setVisibility(View.GONE);
            }

            if (!isLookVisit) {
                helper.setVisible(R.id.tv_type, false);
            } else {
                helper.addOnClickListener(R.id.tv_type);
            }

            // The nested adapter is built on each bind of a brand row, and only when the brand has
            // at least one check.
            if(item.getType().size()>0){
                recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
                CommonAdapter<VividCheckEntity> adapter = new CommonAdapter<>(R.layout.vivi_check_item_item, (helper1, item1) -> {

                    // In editing mode the type name is looked up by the check's zzsdhrx and the
                    // terminal's ywx, and the row keeps its previous text when no type is found.
                    // In read-only mode the description stored by initLookData is used, with a
                    // fixed placeholder when it is empty.
                    if (isLookVisit) {
                        DisplayTypesEntity typesEntity = DisplayTypesHelper.getInstance().queryOfId(item1.getZzsdhrx(), mTerminalEntity.getYwx());
                        if (typesEntity != null) {
                            helper1.setText(R.id.tv_name, typesEntity.getZdetaildes());
                        }
                    } else {
                        helper1.setText(R.id.tv_name, TextUtils.isEmpty(item1.getZzsdhpfdesc()) ? "暂无数据" : item1.getZzsdhpfdesc());
                    }
                    // Maps score codes to labels: "10" excellent, "20" standard, "30" not
                    // standard; any other value, including empty, shows a blank score.
                    String pfDesc = "";
                    if (TextUtils.equals(item1.getZzsdhpf(),"10")){
                        pfDesc = getString(R.string.text_excellent);
                    }else if (TextUtils.equals(item1.getZzsdhpf(),"20")){
                        pfDesc = getString(R.string.text_standard);
                    }else if (TextUtils.equals(item1.getZzsdhpf(),"30")){
                        pfDesc = getString(R.string.text_unstandard);
                    }
                    helper1.setText(R.id.tv_remark, "备注:" + (TextUtils.isEmpty(item1.getZzremarkjc1()) ? "" : item1.getZzremarkjc1()));
                    helper1.setText(R.id.tv_type, pfDesc);
                    helper1.setText(R.id.tv_num, item1.getZzsdhtj());
                });
                recycle_view.setAdapter(adapter);
                adapter.setNewData(item.getType());
            }

            // Counts photos across all checks of the brand, skipping null photo lists; for
            // example, checks with 3 and 1 photos show 4, and a total of 0 hides the counter.
            int photos = 0;
            List<VividCheckEntity> vividCheckEntities = item.getType();
            for (VividCheckEntity entity : vividCheckEntities) {
                List<PhotoUploadEntity> photo = entity.getPhoto();
                if (photo != null) {
                    photos = photos + photo.size();
                }
            }
            if (photos <= 0) {
                helper.setVisible(R.id.ll_num, false);
            } else {
                helper.setVisible(R.id.ll_num, true);
                helper.setText(R.id.tv_num, photos + "");
            }
        });

        mAdapter.setNewData(vividCheckBrands);
        mRecyclerView.setAdapter(mAdapter);

        if (isLookVisit) {
            // A long press asks for confirmation, then removes the brand at the pressed position
            // from the shared list and rebinds the adapter.
            mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                DialogPlus dialog = DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        vividCheckBrands.remove(position);

                        adapter.setNewData(vividCheckBrands);

                        dialog.dismiss();
                    }

                });
                dialog.show();
                return true;
            });

            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Clicks are handled only when isFastClick returns true, which filters rapid
                // repeat taps.
                if (TimeUtil.isFastClick()) {
                    if (view.getId() == R.id.tv_type) {
                        // Stored before opening the check-type screen so that a result with code
                        // 17 replaces this same brand.
                        positions = position;
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .putExtra("KEY_BRAND", vividCheckBrands.get(position))
                                .startParentActivity(getActivity(), VividCheckTypeFragment.class, 1);
                    }
                }
            });
            View view_title = LayoutInflater.from(getContext()).inflate(R.layout.fleeing_goods_title, null);
            TextView tvTitle = (TextView) view_title.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.VividCheckFragment_btn_brand_add2));
            // The header opens the brand picker with the current brand list and the terminal's
            // ywx; the chosen brands come back with result code 16.
            tvTitle.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("KEY_PARAM", vividCheckBrands);
                bundle.putString("KEY_PARAM1", mTerminalEntity.getYwx());
                startActivityForResult(BrandInformationFragment.class, bundle);
            });
            mAdapter.addHeaderView(view_title);
        }
    }

    @Override
    protected void submit() {


        // An empty brand list blocks saving with a prompt; nothing is written.
        if (Lists.isEmpty(vividCheckBrands)) {
            SnowToast.showShort(R.string.text_please_over_message, false);
            return;
        }

        String pf = "";
        String tj = "";
        String pz = "";
        String bz = "";

        // The field configuration is chosen by terminal type: supervision and near-supervision
        // terminals with an activity id use the supervision config for "terminal" or
        // "nearterminal", and all others use the visit config for the terminal.
        List<VisitShowHiddenEntity> showHiddenEntities;
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FE", mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FE", mTerminalEntity.getZzact_id(), "nearterminal");
        } else {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001FE", mTerminalEntity);
        }

        // Collects the required flag for the score, statistic, photo and remark fields; fields
        // missing from the configuration keep an empty flag and are treated as not required.
        if (Lists.isNotEmpty(showHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : showHiddenEntities) {
                switch (visitShowHiddenEntity.getField()) {
                    case "ZZDDPF":              // 评分
                        pf = visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZDDTJ":              // 统计
                        tj = visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZDDSDHPZ":            // 拍照
                        pz = visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZREMARKJC1":          // 备注
                        bz = visitShowHiddenEntity.getObliFlag();
                        break;
                }
            }

        }


        // The same configuration is also stored in mShowHiddenEntities here, before the validation
        // loop calls checkNeedShow.
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FE", mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FE", mTerminalEntity.getZzact_id(), "nearterminal");
        } else {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001FE", mTerminalEntity);
        }



        // Validation stops at the first failing check with a toast and returns before any image or
        // record is written; brands with no checks are skipped here and rejected by the next loop.
        for (VividCheckBrandEntity checkBrandEntity : vividCheckBrands) {
            List<VividCheckEntity> vividCheckEntities = checkBrandEntity.getType();
            if (Lists.isNotEmpty(vividCheckEntities)) {
                for (int i = 0; i < vividCheckEntities.size(); i++) {
                    VividCheckEntity entity = vividCheckEntities.get(i);

                    // Score and statistic values are blanked on the entity itself when
                    // checkNeedShow returns false, so the blanked value is what the required
                    // checks below test and what is later saved.
                    if (!checkNeedShow("ZZDDPF"))
                        entity.setZzsdhpf("");
                    if (!checkNeedShow("ZZDDTJ"))
                        entity.setZzsdhtj("");




                    // Score, statistic and remark are compared with the text_obli_flag_yes string
                    // resource, while the photo flag further down is compared with the literal
                    // "1".
                    if (getString(R.string.text_obli_flag_yes).equals(pf) && TextUtils.isEmpty(entity.getZzsdhpf())) {
                        SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.text_score) + getString(R.string.text_not_write), false);
                        return;
                    }

                    if (getString(R.string.text_obli_flag_yes).equals(tj) && TextUtils.isEmpty(entity.getZzsdhtj())) {
                        SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.text_statistic) + getString(R.string.text_not_write), false);
                        return;
                    }

                    if (getString(R.string.text_obli_flag_yes).equals(bz) && TextUtils.isEmpty(entity.getZzremarkjc1())) {
                        SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.zzremarkpr) + getString(R.string.text_not_write), false);
                        return;
                    }

                    // 拜访是否需要拍照
                    if ("1".equals(pz) && Lists.isEmpty(entity.getPhoto())) {
                        SnowToast.showShort(getString(R.string.please_take_photo), false);
                        return;
                    }
                }
            }
        }
        // 保存照片id
        String imageType;
        // Photos of MANAGEMENT terminals are stored under image type Z0036 and all other terminals
        // under Z0019; the same type is used below to replace old images and old photo entries.
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            imageType = "Z0036";
        } else {
            imageType = "Z0019";
        }

        String terminalId = mTerminalEntity.getZzddzdbh();
        String terminalName;
        // The partner name is preferred, and the terminal name is used when the partner name is
        // empty.
        if (TextUtils.isEmpty(mTerminalEntity.getPartner_name())) {
            terminalName = mTerminalEntity.getZzddzdmc();                   // 终端名称
        } else {
            terminalName = mTerminalEntity.getPartner_name();                   // 终端名称
        }
        String terminalAddress = mTerminalEntity.getZzdddz();            // 终端地址

        List<VividCheckEntity> vividChecks = Lists.newArrayList();
        List<PhotoUploadEntity> allUploadEntities = Lists.newArrayList();
        List<ImageEntity> allImageEntities = Lists.newArrayList();
        // A brand without any check aborts the save with its name in the message, even after
        // validation has passed.
        for (VividCheckBrandEntity vividCheckEntity : vividCheckBrands) {
            if (Lists.isEmpty(vividCheckEntity.getType())) {
                SnowToast.showShort(getString(R.string.text_submit_fail) + vividCheckEntity.getBrandName() + getString(R.string.text_not_write), false);
                return;
            }
            vividChecks.addAll(vividCheckEntity.getType());

            List<VividCheckEntity> checkEntities = vividCheckEntity.getType();
            if (Lists.isNotEmpty(checkEntities)) {
                for (VividCheckEntity checkEntity : checkEntities) {
                    List<PhotoUploadEntity> photoEntities = checkEntity.getPhoto();
                    // The per-check image and upload lists are cleared before each check's photos
                    // are passed to addImageEntity, then appended to the totals, so each check's
                    // results are counted once in the totals.
                    mImageEntities.clear();
                    mPhotoUploadEntities.clear();
                    if (Lists.isNotEmpty(photoEntities)) {
                        for (int i = 0; i < photoEntities.size(); i++) {
                            PhotoUploadEntity photoUploadEntity = photoEntities.get(i);
                            // Photos without a photoid are left out of the image records.
                            if (!TextUtils.isEmpty(photoUploadEntity.photoid)) {
                                ImageDataEntity entity = new ImageDataEntity();
                                entity.setDataType("终端走访");
                                entity.setPhotoId(photoUploadEntity.photoid);
                                entity.setTerminalId(terminalId);
                                entity.setImageType(imageType);
                                entity.setUrl(photoUploadEntity.getPhoto());
                                entity.setDesc(terminalName);
                                entity.setAddress(terminalAddress);
                                entity.setBussid(checkEntity.getZzsdhpp());
                                entity.setZdisptype(checkEntity.getZzsdhrx());
                                addImageEntity(entity);
                            }
                        }
                    }

                    allUploadEntities.addAll(mPhotoUploadEntities);
                    allImageEntities.addAll(mImageEntities);
                }
            }
        }

        // Deletes all stored images of this image type for the terminal before saving the new set,
        // so photos removed during editing do not remain.
        ImageEntityHelper.getInstance().delete(imageType, terminalId);
        ImageEntityHelper.getInstance().save(allImageEntities);

        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = helper.queryCheck(terminalId, mTerminalEntity.getType());
        List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
        // The photo and check JSON are written only when a check record already exists for the
        // terminal and type; otherwise only the image records change, yet the success toast still
        // appears.
        if (null != checkEntity) {
            if (!TextUtils.isEmpty(checkEntity.photo)) {
                photoUploadEntities = GsonUtil.fromJson(checkEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
                }.getType());
            }

            // Keeps stored photos of other image types and replaces those of the current type. For
            // example, stored [Z0019 p1, Z0020 p2] with new [Z0019 p3] becomes [Z0020 p2, Z0019
            // p3].
            List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
            for (PhotoUploadEntity entity : photoUploadEntities) {
                if (!TextUtils.equals(entity.ptype, imageType)) {
                    newPhotoUploadEntities.add(entity);
                }
            }
            newPhotoUploadEntities.addAll(allUploadEntities);
            checkEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
            // The check JSON is rebuilt from all brands' checks, replacing the previous value
            // rather than merging with it.
            checkEntity.vivid = VividCheckJsonHelper.getVividCheckJson(vividChecks);

            helper.update(checkEntity);
        }

        SnowToast.showSuccess(R.string.text_submit_success);

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 16 carries the brands chosen in the picker; each is appended as an unchecked
        // brand with an empty check list, which submit rejects until checks are added.
        if (resultCode == 16 && data != null) {
            // 多选品牌
            List<BaseDataEntity.BaseDataContentEntity> productEntities = data.getParcelableArrayListExtra("response_key");
            if (Lists.isEmpty(productEntities)) return;
            for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : productEntities) {
                VividCheckBrandEntity vividCheckBrand = new VividCheckBrandEntity();
                vividCheckBrand.setBrandId(baseDataContentEntity.getI_if());
                vividCheckBrand.setBrandName(baseDataContentEntity.getDescription());
                vividCheckBrand.setType(Lists.newArrayList());
                vividCheckBrands.add(vividCheckBrand);
            }
            mAdapter.setNewData(vividCheckBrands);
        }else if (resultCode == 17 && data != null){
            // Result code 17 carries one edited brand, which replaces the entry at positions and
            // is marked checked so its check list is shown.
            VividCheckBrandEntity vividCheckEntity = data.getParcelableExtra("response_key");
            vividCheckEntity.setCheck(true);
            vividCheckBrands.set(positions,vividCheckEntity);
            mAdapter.setNewData(vividCheckBrands);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In editing mode leaving goes through createDialogVisit instead of closing directly;
        // returning true tells the caller the back press was handled here.
        if (isLookVisit)
            createDialogVisit();
        else
            finish();
        return true;
    }
}
