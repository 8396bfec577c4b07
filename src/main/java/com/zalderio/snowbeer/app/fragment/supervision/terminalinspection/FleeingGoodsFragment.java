/*
 * Builds a per-terminal product check form. Each product row holds a two-option choice, batch,
 * quantity, origin, a remark and photos. The VISIT_LOOK intent flag makes the rows either editable
 * or read-only. In edit mode, rows are restored from JSON stored on the terminal's completed-check
 * record, and a field show/required configuration is loaded. New rows are appended by
 * onMessageEvent, and the Save menu runs submit(), which validates each row, replaces this check
 * type's images and writes photos and rows back to the record. In read-only mode, rows are built
 * from the detail bean passed in the intent and every field is shown with inputs disabled. In edit
 * mode, four parallel lists (entities, row holders, remark holders, photo holders) are kept
 * aligned by index in addItem and its delete action, and submit and the camera result depend on
 * that alignment.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.FleeingGoodsEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.FleeingGoodsJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FragmentBackHelper so back presses reach onBackPressed, which always reports the
 * press as handled.
 */
public class FleeingGoodsFragment extends BaseConfigFragment implements FragmentBackHelper {

    /**
     * Read from the KEY_TERMINAL extra in edit mode; submit, the picker launches and the camera
     * result all dereference it, so setup stops when it is missing.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Completed-check record loaded in initData to restore rows; submit queries the record again
     * into a local variable instead of using this field.
     */
    CompletedTerminalCheckEntity checkEntity;
    /**
     * Photo holder per row, filled only in edit mode; position i belongs to the entity at position
     * i of mFleeingGoodsEntities.
     */
    List<AddPhotoViewHolder> mAddPhotoViewHolders = Lists.newArrayList();
    /**
     * Remark holder per row, filled only in edit mode; submit reads the remark text from here, not
     * from the entity.
     */
    List<VerticalViewHolder> mVerticalViewHolders = Lists.newArrayList();
    /**
     * One entry per displayed row in both modes; submit iterates over this list's size when
     * validating.
     */
    List<ViewHolderNew> mViewHolders = Lists.newArrayList();
    /**
     * Position in mAddPhotoViewHolders of the photo block last clicked; set by the click callback
     * in addItem and read by onActivityResult.
     */
    private int index;
    /**
     * Rows in display order; this list is what submit serialises into the record's fleeing-goods
     * JSON.
     */
    List<FleeingGoodsEntity> mFleeingGoodsEntities = Lists.newArrayList();
    /**
     * Defaults to true, so a missing VISIT_LOOK extra opens the editable form.
     */
    private boolean isLookVisit = true;
    /**
     * Read-only mode input: its row list is copied into entities by initLookData.
     */
    SupervisionTerminalDetailBean supervisionTerminalDetailBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Filled with the yes/no labels in initData.
     */
    List<String> strings;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_falsifying_checks);
        startLocation();
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK",true);
        if(isLookVisit){
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            if (mTerminalEntity == null) {
                // Returning here also skips the row loop, but the entity list is still empty at
                // this point.
                return;
            }
            // The Save action exists only in edit mode, so submit cannot be reached from the
            // read-only form.
            mToolbar.getMenu().add(0,0,0,R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
            initData();
            initView();
        }else {
            supervisionTerminalDetailBean = (SupervisionTerminalDetailBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity= getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            initLookData();
        }

        if (Lists.isNotEmpty(mFleeingGoodsEntities)) {
            for (FleeingGoodsEntity fleeingGoodsEntity : mFleeingGoodsEntities) {
                addItem(fleeingGoodsEntity);
            }
        }
    }

    /**
     * Copies name, choice, batch, quantity, origin and remark from each detail row; product code
     * and photos are not copied.
     */
    private void initLookData() {
        List<SupervisionTerminalDetailBean.EtZtab0001fsBean> et_ztab0001fs = supervisionTerminalDetailBean.getEt_ztab0001fs();
        for (SupervisionTerminalDetailBean.EtZtab0001fsBean etZtab0001fsBean:et_ztab0001fs){
            FleeingGoodsEntity fleeingGoodsEntity = new FleeingGoodsEntity();
            fleeingGoodsEntity.zzddchmc = etZtab0001fsBean.getZzddchmc();
            fleeingGoodsEntity.zzddgmcp = etZtab0001fsBean.getZzddgmcp();
            fleeingGoodsEntity.zzddpc3 = etZtab0001fsBean.getZzddpc3();
            fleeingGoodsEntity.zzsl = etZtab0001fsBean.getZzsl();
            fleeingGoodsEntity.zzddcd = etZtab0001fsBean.getZzddcd();
            fleeingGoodsEntity.zzddchbz = etZtab0001fsBean.getZzddchbz();
            mFleeingGoodsEntities.add(fleeingGoodsEntity);
        }
    }

    /**
     * Inflates one row, binds its remark, photo and field holders, appends it to mLinearLayout,
     * and in edit mode registers it in the parallel lists.
     */
    private void addItem(FleeingGoodsEntity fleeingGoodsEntity) {
        // Guard for edit mode, where ViewHolderNew and the visibility checks read
        // mShowHiddenEntities.
        if (isLookVisit&&mShowHiddenEntities == null) {
            return;
        }
        LinearLayout view = (LinearLayout) View.inflate(getContext(), R.layout.item_assessquota_new, null);
        VerticalViewHolder verticalViewHolder =
                VerticalViewHolder.createViewFleeing(view, R.string.IntoStoreFragment_tv_remark,
                        fleeingGoodsEntity.zzddchbz, isLookVisit, isLookVisit);
        // One-element array lets the click lambda reach the holder that is only returned by the
        // call receiving that lambda.
        AddPhotoViewHolder[] photoHolder = new AddPhotoViewHolder[1];
        AddPhotoViewHolder addPhotoViewHolder =
                AddPhotoViewHolder.createTitlePhotoViewFleeing(getBaseActivity(), view, this.isLookVisit, fleeingGoodsEntity.photos,
                        4, mAddPhotoViewHolders.size(), v -> index = mAddPhotoViewHolders.indexOf(photoHolder[0]));
        photoHolder[0] = addPhotoViewHolder;
        if(isLookVisit){
            mVerticalViewHolders.add(verticalViewHolder);
            mAddPhotoViewHolders.add(addPhotoViewHolder);
        }
        ViewHolderNew viewHolder = new ViewHolderNew(view, fleeingGoodsEntity);
        mViewHolders.add(viewHolder);
        mLinearLayout.addView(view);
        if(isLookVisit){
            // Confirmed deletion removes the row from all four lists and the layout together, so
            // index i keeps matching one row across them.
            view.setOnLongClickListener((View v) -> {
                DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm),
                        new DefaultDialogListener() {
                            @Override
                            public void onSubmit(DialogPlus dialog, String result) {
                                dialog.dismiss();
                                mVerticalViewHolders.remove(verticalViewHolder);
                                mAddPhotoViewHolders.remove(addPhotoViewHolder);
                                mViewHolders.remove(viewHolder);
                                mFleeingGoodsEntities.remove(fleeingGoodsEntity);
                                mLinearLayout.removeView(view);
                            }
                        }).show();
                return true;
            });
        }
    }

    /**
     * The record is keyed by terminal number and type; a null record or an empty or null parse
     * leaves the entity list empty.
     */
    private void initData() {
        strings = Lists.newArrayList(getString(R.string.text_yes), getString(R.string.text_no));
        checkEntity = CompletedTerminalCheckHelper.getInstance()
                .queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (checkEntity != null) {
            String s = checkEntity.getFleeingGoods();
            List<FleeingGoodsEntity> fleeingGoods = GsonUtil.fromJson(s,
                    new TypeToken<List<FleeingGoodsEntity>>() {
                    }.getType());
            if (Lists.isNotEmpty(fleeingGoods)) {
                mFleeingGoodsEntities.addAll(fleeingGoods);
            }
        }
    }

    /**
     * Picks the field configuration by the first matching case: the temporary terminal number
     * BaseConfig.tmp, supervision with an activity id ("terminal"), nearby supervision with an
     * activity id ("nearterminal"), or management; otherwise mShowHiddenEntities keeps its
     * previous value before going through fleeingGoodCheck.
     */
    private void initView() {
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .queryUnRegistoryTerminalConfig("ZTAB0001FS",
                            mTerminalEntity.getZzact_id());
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .querySupervisionTerminalConfig("ZTAB0001FS",
                            mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .querySupervisionTerminalConfig("ZTAB0001FS",
                            mTerminalEntity.getZzact_id(), "nearterminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .queryTerminalVisitConfig("ZTAB0001FS",
                            mTerminalEntity);
        }
        mShowHiddenEntities = ListCustomSortUtils.fleeingGoodCheck(mShowHiddenEntities);
        View view_title = LayoutInflater.from(getContext()).inflate(R.layout.fleeing_goods_title, null);
        TextView tvTitle = view_title.findViewById(R.id.tv_title);
        // Opens the product picker in multiple-selection mode with the codes already listed in
        // KEY_SKU; onMessageEvent appends rows for products carried by an AddProductEvent.
        tvTitle.setOnClickListener(v -> {
            ArrayList<String> strings = Lists.newArrayList();
            for (FleeingGoodsEntity fleeingGoodsEntity : mFleeingGoodsEntities) {
                strings.add(fleeingGoodsEntity.zzcpxxdm);
            }
            // Prefer the terminal's sales office, fall back to the user's
            String terminalArea = Global.getUser().getSales_office();
            if (mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                terminalArea = mTerminalEntity.getSales_office();
            }
            // Unlike KEY_TERMINAL_AREA, KEY_SELECT_REGION passes the terminal's sales office
            // without the user fallback.
            IntentBuilder.Builder().putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getYwx())
                    .putExtra("KEY_TERMINAL_AREA", terminalArea)
                    .putExtra("KEY_SELECT_REGION", mTerminalEntity.getSales_office())
                    .putExtra("KEY_SKU", strings)
                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
        });

        // Same picker launch as the title click, attached to a button in mLlContent.
        IconButtonViewHolder.getView(mLlContent, R.string.text_add_product, v -> {
            ArrayList<String> strings = Lists.newArrayList();
            for (FleeingGoodsEntity fleeingGoodsEntity : mFleeingGoodsEntities) {
                strings.add(fleeingGoodsEntity.zzcpxxdm);
            }
            String terminalArea = Global.getUser().getSales_office();
            if (mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                terminalArea = mTerminalEntity.getSales_office();
            }
            IntentBuilder.Builder().putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getYwx())
                    .putExtra("KEY_TERMINAL_AREA", terminalArea)
                    .putExtra("KEY_SELECT_REGION", mTerminalEntity.getSales_office())
                    .putExtra("KEY_SKU", strings)
                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
        });
        // Index 0 keeps the title above every row, including rows appended later.
        mLinearLayout.addView(view_title,0);


    }

    /**
     * Each row hosts a one-column RecyclerView whose adapter holds exactly one entity, the one
     * passed to the constructor, and whose title shows the product name.
     */
    class ViewHolderNew{
        public RecyclerView rv;
        public CommonAdapter adapter;
        public TextView title;

        public ViewHolderNew(View view, FleeingGoodsEntity fleeingGoodsEntity) {
            rv =  view.findViewById(R.id.rv_item);
            rv.setLayoutManager(new GridLayoutManager(view.getContext(), 1));
            if(isLookVisit){
                for (int i = 0; i < mShowHiddenEntities.size(); i++) {
                    VisitShowHiddenEntity showHiddenEntity = (VisitShowHiddenEntity) mShowHiddenEntities.get(i);
                    if (!showHiddenEntity.getDispFlag().equals("1")) {

                    }
                }
            }
            adapter = new CommonAdapter<FleeingGoodsEntity>(R.layout.fleeing_goods_itme,
                    (helper, item) -> {
                        // Turning off recycling keeps this single item's views and their watchers
                        // bound to the same entity.
                        helper.setIsRecyclable(false);
                        TextView rb1 = helper.getView(R.id.rb1);
                        TextView rb2 = helper.getView(R.id.rb2);
                        EditText et_pc = helper.getView(R.id.et_pc);
                        EditText et_num = helper.getView(R.id.et_num);
                        EditText et_adress = helper.getView(R.id.et_adress);
                        // In edit mode the two tabs write "1" or "2" into zzddgmcp; read-only mode
                        // adds no tab listeners and disables the three inputs.
                        if(isLookVisit){
                            rb1.setOnClickListener(v -> {
                                item.zzddgmcp = "1";
                                selectLeftTab(rb1, rb2);
                            });
                            rb2.setOnClickListener(v -> {
                                item.zzddgmcp = "2";
                                selectRightTab(rb1, rb2);
                            });
                        }else {
                            et_pc.setEnabled(false);
                            et_num.setEnabled(false);
                            et_adress.setEnabled(false);

                        }

                        // Restores the tab from the stored value; null or any other value leaves
                        // both tabs in their layout style.
                        if (TextUtils.equals(item.zzddgmcp, "1")) {
                            selectLeftTab(rb1, rb2);
                        } else if (TextUtils.equals(item.zzddgmcp, "2")) {
                            selectRightTab(rb1, rb2);
                        }
                        // Null or empty values show as "" with the cursor at 0; otherwise the
                        // cursor goes to the end, for example after 3 characters for "A12".
                        et_pc.setText(
                                TextUtils.isEmpty(item.zzddpc3) ? "" : item.zzddpc3);
                        et_pc.setSelection(
                                TextUtils.isEmpty(item.zzddpc3) ? 0 : item.zzddpc3.length());
                        et_num.setText(
                                TextUtils.isEmpty(item.zzsl) ? "" : item.zzsl);
                        et_num.setSelection(
                                TextUtils.isEmpty(item.zzsl) ? 0 : item.zzsl.length());
                        et_adress.setText(
                                TextUtils.isEmpty(item.zzddcd) ? "" : item.zzddcd);
                        et_adress.setSelection(
                                TextUtils.isEmpty(item.zzddcd) ? 0 : item.zzddcd.length());
                        // Watchers are attached after the texts are set, and each call replaces
                        // the watcher left on that EditText by an earlier bind.
                        addTextWatcherNew(et_pc, item);
                        addTextWatcherNew(et_num, item);
                        addTextWatcherNew(et_adress, item);


                        // Hidden fields use INVISIBLE rather than GONE, so they keep their space
                        // and every row keeps the same layout; checkNeedShow is keyed by field
                        // code.
                        if(isLookVisit){
                            if (checkNeedShow("ZZDDGMCP")) {
                                helper.getView(R.id.ll_gm).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.ll_gm).setVisibility(View.INVISIBLE);
                            }

                            if (checkNeedShow("ZZDDPC3")) {
                                helper.getView(R.id.ll_pc).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.ll_pc).setVisibility(View.INVISIBLE);
                            }

                            if (checkNeedShow("ZZSL")) {
                                helper.getView(R.id.tv_sl).setVisibility(View.VISIBLE);
                                helper.getView(R.id.rl_input).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.tv_sl).setVisibility(View.INVISIBLE);
                                helper.getView(R.id.rl_input).setVisibility(View.INVISIBLE);
                            }

                            if (checkNeedShow("ZZDDCD")) {
                                helper.getView(R.id.tv_cd).setVisibility(View.VISIBLE);
                                helper.getView(R.id.rl_adress).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.tv_cd).setVisibility(View.INVISIBLE);
                                helper.getView(R.id.rl_adress).setVisibility(View.INVISIBLE);
                            }
                        }else {
                            helper.getView(R.id.ll_gm).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_pc).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_sl).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl_input).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_cd).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl_adress).setVisibility(View.VISIBLE);
                        }



                    });
            rv.setAdapter(adapter);
            // Element 0 of the adapter data is this entity; submit reads it back through
            // getData().get(0).
            adapter.addData(fleeingGoodsEntity);
            title = view.findViewById(R.id.title);
            title.setText(fleeingGoodsEntity.zzddchmc);
        }
    }


    /**
     * Writes edits back into the row's entity, choosing the field by the EditText id; cleared text
     * is stored as "" rather than null.
     */
    private void addTextWatcherNew(EditText edit, FleeingGoodsEntity item) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit.getId() == R.id.et_pc) {
                    if (TextUtils.isEmpty(s.toString())) {
                        item.zzddpc3 = "";
                    } else {
                        item.zzddpc3 = s.toString();
                    }
                } else if (edit.getId() == R.id.et_num) {
                    if (TextUtils.isEmpty(s.toString())) {
                        item.zzsl = "";
                    } else {
                        item.zzsl = s.toString();
                    }
                } else if (edit.getId() == R.id.et_adress) {
                    if (TextUtils.isEmpty(s.toString())) {
                        item.zzddcd = "";
                    } else {
                        item.zzddcd = s.toString();
                    }
                }
            }
        };
        // The tag holds the current watcher so it can be removed before a new one is added;
        // without this, each rebind would stack another watcher writing into the item.
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        edit.addTextChangedListener(textWatcher);
        edit.setTag(textWatcher);
    }

    @Override
    protected void submit() {
        // The image type code is "Z0037" for management terminals and "Z0020" for any other type;
        // onActivityResult uses the same rule.
        String type;
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            type = "Z0037";
        } else {
            type = "Z0020";
        }
        String terminalId = mTerminalEntity.getZzddzdbh();
        // Uses the partner name when present, otherwise zzddzdmc.
        String terminalName = TextUtils.isEmpty(mTerminalEntity.getPartner_name())
                ? mTerminalEntity.getZzddzdmc() :
                mTerminalEntity.getPartner_name();
        mTerminalEntity.getZzdddz();
        // Copies each photo holder's photos onto the entity at the same index, with a size guard
        // for more holders than entities, and passes each photo to addImageEntity under the fixed
        // visit label.
        if (Lists.isNotEmpty(mAddPhotoViewHolders)) {
            int size = mAddPhotoViewHolders.size();
            for (int i = 0; i < size; i++) {
                List<PhotoUploadEntity> datas = mAddPhotoViewHolders.get(i).getDatas();
                if(mFleeingGoodsEntities.size()>i){
                    mFleeingGoodsEntities.get(i).photos = datas;
                }

                if (Lists.isNotEmpty(datas)) {
                    mPhotoUploadEntities.clear();
                    for (int j = 0; j < datas.size(); j++) {
                        PhotoUploadEntity PhotoUploadEntity = datas.get(j);
                        addImageEntity("终端走访", PhotoUploadEntity.getPhotoId(),
                                terminalId, type, PhotoUploadEntity.getPhoto(), terminalName);
                    }
                }
            }
        }

        // Existing image records of this type for the terminal are deleted before saving, so a new
        // save replaces them rather than adding to them.
        ImageEntityHelper.getInstance().delete(type, terminalId);
        ImageEntityHelper.getInstance().save(mImageEntities);
        // 更新CompletedTerminalCheckEntity
        CompletedTerminalCheckHelper checkHelper =
                CompletedTerminalCheckHelper.getInstance();

        CompletedTerminalCheckEntity checkEntity = checkHelper.queryCheck(terminalId,
                mTerminalEntity.getType());
        // Keeps stored photos of other types and appends this save's photos; stored Z0020 and
        // Z0037 photos plus two new ones under type Z0020 give the Z0037 photo and the two new
        // ones.
        List<PhotoUploadEntity> tmp = Lists.newArrayList();
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.photo)) {
            List<PhotoUploadEntity> photoUploadEntities = GsonUtil.fromJson(checkEntity.photo,
                    new TypeToken<List<PhotoUploadEntity>>() {}.getType());
            for (PhotoUploadEntity photoUploadEntity : photoUploadEntities) {
                if (!TextUtils.equals(photoUploadEntity.ptype, type)) {
                    tmp.add(photoUploadEntity);
                }
            }
        }
        tmp.addAll(mPhotoUploadEntities);
        // Checks rows in order; the first required field that is empty shows a toast and returns,
        // leaving the record untouched and the screen open. checkNeedInput decides which field
        // codes are required.
        if (Lists.isNotEmpty(mViewHolders)) {
            int count = mViewHolders.size();
            for (int i = 0; i < count; i++) {
                ViewHolderNew viewHolder = mViewHolders.get(i);
                FleeingGoodsEntity fleeingGoodsEntity = mFleeingGoodsEntities.get(i);
                FleeingGoodsEntity fleeingGoodsEntityTmp = (FleeingGoodsEntity) viewHolder.adapter.getData().get(0);
                if (checkNeedInput("ZZDDGMCP") && TextUtils.isEmpty(
                        fleeingGoodsEntityTmp.zzddgmcp)) {
                    SnowToast.showError(
                            getString(R.string.text_please_select) + getString(R.string.text_is_gua_ma_product));
                    return;
                }

                if (checkNeedInput("ZZDDPC3") && TextUtils.isEmpty(
                        fleeingGoodsEntityTmp.zzddpc3)) {
                    SnowToast.showError(getString(R.string.text_please_input) + "批次");
                    return;
                }

                if (checkNeedInput("ZZSL") && TextUtils.isEmpty(
                        fleeingGoodsEntityTmp.zzsl)) {
                    SnowToast.showError(getString(R.string.text_please_input) + "数量");
                    return;
                }

                if (checkNeedInput("ZZDDCD") && TextUtils.isEmpty(
                        fleeingGoodsEntityTmp.zzddcd)) {
                    SnowToast.showError(getString(R.string.text_please_input) + "产地");
                    return;
                }

                // The remark is validated and saved from the row's remark holder, because no
                // watcher writes it into the entity.
                if (checkNeedInput("ZZDDCHBZ") && TextUtils.isEmpty(
                        mVerticalViewHolders.get(i).getInputText())) {
                    SnowToast.showError(getString(R.string.text_please_input) + "备注");
                    return;
                }
                // Checks the photos placed on the entity by the photo loop above.
                if (checkNeedInput("ZZDDCHPZ") && Lists.isEmpty(
                        fleeingGoodsEntityTmp.photos)) {
                    SnowToast.showError("请拍照");
                    return;
                }

                // Values are copied into the list entity only after the row passes every check.
                fleeingGoodsEntity.zzddgmcp = fleeingGoodsEntityTmp.zzddgmcp;
                fleeingGoodsEntity.zzddpc3 = fleeingGoodsEntityTmp.zzddpc3;
                fleeingGoodsEntity.zzsl = fleeingGoodsEntityTmp.zzsl;
                fleeingGoodsEntity.zzddcd = fleeingGoodsEntityTmp.zzddcd;
                fleeingGoodsEntity.zzddchbz = mVerticalViewHolders.get(i)
                        .getInputText();

            }
        }

        // Without an existing record nothing is written here, yet the success toast and finish
        // still follow.
        if (checkEntity != null) {
            checkEntity.photo =
                    PhotoUploadJsonHelper.getPhotoUploadJson(tmp);
            checkEntity.setFleeingGoods(FleeingGoodsJsonHelper.getString(mFleeingGoodsEntities));
            CompletedTerminalCheckHelper.getInstance().update(checkEntity);
        }

        SnowToast.showSuccess(R.string.save_success);
        finish();
    }


    /**
     * Turns each selected product into a row with its name and product code, adding it to the list
     * before addItem so list order matches row order; a null event or empty product list changes
     * nothing.
     */
    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        if (event == null)
            return;
        List<ProductEntity> productEntities = event.mProductEntities;
        if (Lists.isNotEmpty(productEntities)) {
            for (ProductEntity productEntity : productEntities) {
                FleeingGoodsEntity fleeingGoodsEntity = new FleeingGoodsEntity();
                fleeingGoodsEntity.zzddchmc = productEntity.getPrdesc();
                fleeingGoodsEntity.zzcpxxdm = productEntity.getProductid();
                mFleeingGoodsEntities.add(fleeingGoodsEntity);
                addItem(fleeingGoodsEntity);
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // index is the current position of the photo block that started the capture.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK
                && mAddPhotoViewHolders.size() > index) {
            AddPhotoViewHolder viewHolder = mAddPhotoViewHolders.get(index);
            String type;
            if (TextUtils.equals(mTerminalEntity.getType(),
                    CompletedTerminalCheckEntity.MANAGEMENT)) {
                type = "Z0037";
            } else {
                type = "Z0020";
            }
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访");
            viewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, type,
                    UserModel.getInstance().getNowAddress());
            return;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isLookVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }

    /**
     * Marks the right tab as chosen with c_2986E6 text and switches the left tab to black text
     * with its no-right-edge background; selectLeftTab mirrors this.
     */
    private void selectRightTab(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        rb2.setBackgroundResource(R.drawable.choose_right_bg);
        rb2.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
    }

    private void selectLeftTab(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg);
        rb1.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        rb2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

}
