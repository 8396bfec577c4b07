/*
 * Lets the user check one brand's display types for a terminal. Each list row is a
 * VividCheckEntity from the brand passed in the launching intent, with a three-way score, a count,
 * a remark and, outside history mode, a row of photos. Score, count and remark edits go straight
 * into the entities through radio and text listeners. Photos live in mAddPhotoViewHolders, kept at
 * the same index as brand.getType(), and reach the entities only on submit. A header row opens a
 * type picker, and a result with code 16 appends new entities; camera results go to the photo
 * holder of the last tapped row. Submit checks the configured required fields and returns the
 * whole brand with result code 17.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.Arrays;
import java.util.List;

/**
 * Uses mToolbar and mRecyclerView from the base list fragment, which must exist by onViewCreated;
 * this class only binds rows, handles returned results and validates on submit.
 */
public class VividCheckTypeFragment extends BaseListFragment {

    /**
     * Holds one photo holder per row in normal mode, at the same index as brand.getType(). Holders
     * are created when a row is first bound, and delete removes from both lists together so later
     * indexes stay aligned.
     */
    List<AddPhotoViewHolderNew> mAddPhotoViewHolders = Lists.newArrayList();
    BaseQuickAdapter adapter;
    /**
     * The brand's getType() list is both the adapter's data and the object sent back on submit, so
     * every edit changes it in place.
     */
    VividCheckBrandEntity brand;
    //拜访查询历史纪录
    private boolean isLastVisit = false;
    /**
     * Past visit data, read only in history mode; changeColor compares rows against its ztab0001dc
     * records.
     */
    VisitLookBean visitLookBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Position of the row whose photo view was last tapped, taken from that view's R.id.del tag;
     * onActivityResult sends camera results to the holder at this index.
     */
    private int index;
    private TerminalEntity mTerminalEntity;
    /**
     * Parallel lists loaded from string arrays: entry i of mListScore is the label and entry i of
     * mListScoreId is the code stored for the i-th radio button.
     */
    List<String> mListScore;
    List<String> mListScoreId;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VividCheckTypeFragment_title_new);
        startLocation();
        // initData must run before initView, since the adapter, the header and row binding all
        // read brand and mTerminalEntity.
        initData();
        initView();
    }

    private void initData() {
        // Without the KEY_PARAM bundle the method returns early, and no brand, terminal, history
        // or score data is loaded.
        Bundle bundle = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
        if (bundle == null) {
            return;
        }
        brand = bundle.getParcelable("KEY_PARAM");
        mTerminalEntity = bundle.getParcelable("KEY_PARAM1");

        //拜访查询历史纪录
        isLastVisit = bundle.getBoolean("TERMINAL_SUPERVISION_LASTVISIT", false);
        // History data is read only when the flag is set; otherwise visitLookBean stays null and
        // the isLastVisit checks skip it.
        if (isLastVisit) {
            visitLookBean = (VisitLookBean) bundle.getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = bundle.getParcelable("VISIT_LOOK_DATA_ENTITY");
        }

        mListScore = Arrays.asList(getResources().getStringArray(R.array.array_score));
        mListScoreId = Arrays.asList(getResources().getStringArray(R.array.array_score_id));
        // Field configuration for the ZTAB0001DC table and this terminal; submit queries the same
        // configuration again to read the required flags.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                .querySalesTerminalConfig("ZTAB0001DC", mTerminalEntity);
    }

    private void initView() {
        // The confirm action, item id 0, runs submit and consumes the click.
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.text_confirm)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        adapter = new CommonAdapter<VividCheckEntity>(R.layout.item_check_type_new, (helper, item) -> {
            // Row holders are not recycled, so each row's photo view, listeners and watchers stay
            // tied to it.
            helper.setIsRecyclable(false);
            // Row title is the detail text of the display type matched by type id and the
            // terminal's store type, or blank when that text is empty. With no match it falls back
            // to the entity's zzsdhpfdesc.
            DisplayTypesEntity typesEntity = DisplayTypesHelper.getInstance().queryOfId(item.getZzsdhrx(), mTerminalEntity.getZzstoretype1());
            if (typesEntity != null) {
                helper.setText(R.id.tv_serial_num, TextUtils.isEmpty(typesEntity.getZdetaildes()) ? "" : typesEntity.getZdetaildes());
            } else {
                helper.setText(R.id.tv_serial_num, item.getZzsdhpfdesc());
            }
            // Initial radio state comes from the stored score code: "10" checks rb1, "20" checks
            // rb2 and "30" checks rb3, and the checked one is highlighted. Any other code leaves
            // the group as inflated. These checks run before the listener below is attached, so on
            // a fresh row they do not write back into the entity.
            if (TextUtils.equals(item.getZzsdhpf(), "10")) {
                String choose = getString(R.string.text_excellent);
                helper.setChecked(R.id.rb1, true);
                helper.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                helper.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                helper.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
            } else if (TextUtils.equals(item.getZzsdhpf(), "20")) {
                String choose = getString(R.string.text_standard);
                helper.setChecked(R.id.rb2, true);
                helper.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                helper.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
                helper.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
            } else if (TextUtils.equals(item.getZzsdhpf(), "30")) {
                String choose = getString(R.string.text_unstandard);
                helper.setChecked(R.id.rb3, true);
                helper.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                helper.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                helper.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
            }
            final EditText editText = helper.getView(R.id.et_num);
            editText.setText(item.getZzsdhtj());
            // The stored count is loaded before this bind's watcher is attached at the end of
            // binding, so loading it does not pass through that watcher.
            EdInputemoji.setInputDecimal(editText);
            RadioGroup rg = helper.getView(R.id.rg);
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Maps the checked button to an index into the score lists: rb1 gives 0, rb2
                    // gives 1 and rb3 gives 2, and an unknown id keeps 0. For example, checking
                    // rb2 stores mListScore.get(1) as the description and mListScoreId.get(1) as
                    // the code.
                    int choose_num = 0;
                    switch (checkedId) {
                        case R.id.rb1:
                            choose_num = 0;
                            helper.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                            helper.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                            helper.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
                            break;
                        case R.id.rb2:
                            choose_num = 1;
                            helper.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                            helper.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
                            helper.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
                            break;
                        case R.id.rb3:
                            choose_num = 2;
                            helper.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                            helper.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                            helper.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
                            break;
                        default:
                            break;
                    }
                    item.setZzsdhpfdesc(mListScore.get(choose_num));
                    item.setZzsdhpf(mListScoreId.get(choose_num));
                }
            });

            if (isLastVisit) {
                // A header view sits at adapter position 0, so the first data row is at position 1
                // and maps to index 0 of brand.getType(). The index is captured at bind time and
                // used later by the delete handler.
                int position = helper.getPosition() - 1;
                AppCompatImageView del = helper.getView(R.id.del);
                del.setOnClickListener(v -> {
                    // In history mode a delete only removes the entity, since no photo holders are
                    // created there.
                    final DialogPlus dialog1 = DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                        @Override
                        public void onSubmit(DialogPlus dialog, String result) {
                            brand.getType().remove(position);
                            adapter.setNewData(brand.getType());
                            dialog.dismiss();
                        }
                    });
                    dialog1.show();
                });
            } else {
                LinearLayout linearLayout = helper.getView(R.id.ll_check_type);
                int position = helper.getPosition() - 1;
                // On a row's first bind its photo holder is built from the entity's saved photos.
                // A rebind rebuilds it in the new layout from the old holder's current photos, so
                // photos taken but not yet submitted survive. The tap callback records which row
                // will receive the camera result.
                if (mAddPhotoViewHolders.size() <= position) {
                    mAddPhotoViewHolders.add(
                            AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), linearLayout, true, item.getPhoto(),
                                    18, position, v -> index = (int) v.getTag(R.id.del))
                    );
                } else {
                    mAddPhotoViewHolders.set(position,
                            AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), linearLayout, true, mAddPhotoViewHolders.get(position).getDatas(),
                                    18, position, v -> index = (int) v.getTag(R.id.del)));
                }
                AppCompatImageView del = helper.getView(R.id.del);
                del.setOnClickListener(v -> {
                    final DialogPlus dialog1 = DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                        @Override
                        public void onSubmit(DialogPlus dialog, String result) {
                            // Holder and entity are removed at the same index so the two lists
                            // stay aligned; if no holder exists for that index, nothing is
                            // deleted.
                            if (mAddPhotoViewHolders.size() > position) {
                                mAddPhotoViewHolders.remove(position);
                                brand.getType().remove(position);
                                adapter.setNewData(brand.getType());
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog1.show();
                });
            }

            addTextWatcher(editText, item);
            // Each configured field toggles its block. The score, count and photo blocks use
            // INVISIBLE and keep their space, while the remark block uses GONE and collapses.
            if (checkNeedShow("ZZSDHPF")) {
                helper.getView(R.id.ll_pf).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_pf).setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSDHTJ")) {
                helper.getView(R.id.ll_sl).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_sl).setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSDHPIC")) {
                helper.getView(R.id.ll_pz).setVisibility(View.VISIBLE);

            } else {
                helper.getView(R.id.ll_pz).setVisibility(View.INVISIBLE);
            }
            final EditText et_remark = helper.getView(R.id.et_remark);
            helper.getView(R.id.ll_bz);
            if (checkNeedShow("ZZREMARKJC")) {
                helper.getView(R.id.ll_bz).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_bz).setVisibility(View.GONE);
            }

            et_remark.setText(TextUtils.isEmpty(item.getZzremarkjc()) ? "" : item.getZzremarkjc());
            // Puts the cursor at the end of the loaded remark, or at 0 when the remark is empty.
            et_remark.setSelection(!TextUtils.isEmpty(item.getZzremarkjc()) ? item.getZzremarkjc().length() : 0);
            addTextWatcher(et_remark, item);

            et_remark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The remark field claims the touch so it can scroll its own text inside the
                    // RecyclerView. The end of the gesture hands control back to the parent.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction() & MotionEvent.ACTION_MASK;
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // Returning false on every event leaves the touch to the EditText itself,
                        // so focus, cursor placement and typing still work.
                        return false;
                    }
                    return false;
                }
            });
            EdInputemoji.setInput(et_remark);
            // Colours are set once here at bind and again from the watchers after each edit.
            changeColor(editText, item);
            changeColor(et_remark, item);
        });
        mRecyclerView.setAdapter(adapter);
        // Data rows are added before the header, but BaseQuickAdapter keeps the header at position
        // 0 either way, which the position - 1 mapping in binding relies on.
        adapter.addData(brand.getType());
        adapter.addHeaderView(getHeadView(brand, mTerminalEntity));
    }

    /**
     * In history mode with past records, text starts in colour c_ED5A4A. It turns to color_333333
     * only when a record with the same zzsdhrx and zzsdhpp holds an equal value for this field.
     * For example, a count of "5" against a record count of "5" shows in color_333333, and editing
     * it to "6" returns it to c_ED5A4A on the next afterTextChanged. Outside history mode the
     * colour is left as it is.
     */
    private void changeColor(EditText editText, VividCheckEntity item) {
        //拜访查询历史纪录
        if (isLastVisit && Lists.isNotEmpty(visitLookBean.getEt_ztab0001dc())) {
            int colorId = R.color.c_ED5A4A;
            int color333 = R.color.color_333333;
            editText.setTextColor(ContextCompat.getColor(getContext(), colorId));
            for (VisitLookBean.EtZtab0001dcBean etZtab0001dcBean : visitLookBean.getEt_ztab0001dc()) {
                if (TextUtils.equals(etZtab0001dcBean.getZzsdhrx(),
                        item.getZzsdhrx())
                        && TextUtils.equals(etZtab0001dcBean.getZzsdhpp(),
                        item.getZzsdhpp())) {
                    // The view id picks which value is compared, so one method serves both the
                    // count field and the remark field.
                    if (editText.getId() == R.id.et_num) {
                        if (TextUtils.equals(etZtab0001dcBean.getZzsdhtj(),
                                item.getZzsdhtj())) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), color333));
                        }
                    } else if (editText.getId() == R.id.et_remark) {
                        if (TextUtils.equals(etZtab0001dcBean.getZzremarkjc(), item.getZzremarkjc())) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), color333));
                        }
                    }
                }
            }
        }
    }

    private View getHeadView(VividCheckBrandEntity brand, TerminalEntity mTerminalEntity) {
        // Inflated without a parent because the adapter attaches it as a header.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.vivid_check_type_title, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        tvName.setText(brand.getBrandName());
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the type picker for this brand and terminal and waits for a result.
                startActivityForResult(VividTypeFragment.class, brand, mTerminalEntity);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image-dispose flag is cleared on every returned result, before either branch runs.
        ImageDisposeUtil.needDispose = false;
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // index must point at an existing holder; a camera result for a row without one is
            // dropped.
            if (mAddPhotoViewHolders.size() > index) {
                String vividType = "";
                // The type description, brand name and a fixed data-type label are added to the
                // returned intent. The intent is then passed to that row's holder together with
                // the terminal, the Z0006 code and the user's current address.
                DisplayTypesEntity displayTypesEntity = DisplayTypesHelper.getInstance().queryOfId(brand.getType().get(index).getZzsdhrx(), mTerminalEntity.getZzstoretype1());
                if (displayTypesEntity != null) {
                    vividType = TextUtils.isEmpty(displayTypesEntity.getZdetaildes()) ? "" : displayTypesEntity.getZdetaildes();
                }
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
                if (brand != null) {
                    data.putExtra("KEY_BRAND_TYPE_NAME", brand.getBrandName());
                }
                data.putExtra("KEY_VIVID_CHECK_TYPE_DESC", vividType);
                mAddPhotoViewHolders.get(index).onActivityResult(requestCode, resultCode, data,
                        mTerminalEntity, "Z0006", UserModel.getInstance().getNowAddress());
            }
        } else if (resultCode == 16 && data != null) {
            List<DisplayTypesEntity> productEntities = data.getParcelableArrayListExtra("response_key");
            if (Lists.isEmpty(productEntities)) return;
            for (DisplayTypesEntity baseDataContentEntity : productEntities) {
                VividCheckEntity vividCheckEntity = new VividCheckEntity();
                vividCheckEntity.setZzsdhpp(brand.getBrandId());
                vividCheckEntity.setZzsdhppms(brand.getBrandName());
                vividCheckEntity.setZzsdhrx(baseDataContentEntity.getZzdetail());
                vividCheckEntity.setZid(baseDataContentEntity.getZid());
                brand.getType().add(vividCheckEntity);
            }
            // setNewData rebinds all rows, and rows beyond the current holder count get new photo
            // holders when they are bound.
            adapter.setNewData(brand.getType());
        }
    }

    @Override
    protected void submit() {
        // Submitting with no type rows fails with a toast, and nothing is returned.
        if (Lists.isEmpty(brand.getType())) {
            SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.text_not_write)
                    + getString(R.string.text_type), false);
            return;
        }

        //判断是否必输
        String pf = "";//评分
        String tj = "";//数量
        String pz = "";//拍照
        String bz = "";//备注
        List<VisitShowHiddenEntity> showHiddenEntities = VisitShowHiddenHelper.getInstance()
                .querySalesTerminalConfig("ZTAB0001DC", mTerminalEntity);
        // Reads each field's obligation flag from the configuration. If a field appears more than
        // once the last entry wins, and an absent field stays "" and so is never required.
        if (Lists.isNotEmpty(showHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : showHiddenEntities) {
                switch (visitShowHiddenEntity.getField()) {
                    case "ZZSDHPF":
                        pf = visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZSDHTJ":
                        tj = visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZSDHPIC":
                        pz = visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZREMARKJC":
                        bz = visitShowHiddenEntity.getObliFlag();
                        break;
                    default:
                        break;
                }
            }
        }

        List<VividCheckEntity> vividCheckEntities = brand.getType();
        if (Lists.isNotEmpty(vividCheckEntities)) {
            // Rows are checked in order, and the first missing required score, count or remark
            // stops submission with a toast. The screen stays open, and photos already copied into
            // earlier rows stay in their entities.
            for (int i = 0; i < vividCheckEntities.size(); i++) {
                VividCheckEntity entity = vividCheckEntities.get(i);
                if (getString(R.string.text_obli_flag_yes).equals(pf)) {
                    if (TextUtils.isEmpty(entity.getZzsdhpf())) {
                        SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.text_score)
                                + getString(R.string.text_not_write), false);
                        return;
                    }
                }
                if (getString(R.string.text_obli_flag_yes).equals(tj)) {
                    if (TextUtils.isEmpty(entity.getZzsdhtj())) {
                        SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.text_statistic)
                                + getString(R.string.text_not_write), false);
                        return;
                    }
                }
                if (getString(R.string.text_obli_flag_yes).equals(bz)) {
                    if (TextUtils.isEmpty(entity.getZzremarkjc())) {
                        SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.zzremarkst)
                                + getString(R.string.text_not_write), false);
                        return;
                    }
                }

                //拜访查询历史纪录
                if (!isLastVisit && mAddPhotoViewHolders.size() > i) {
                    // Outside history mode each row's holder photos are copied into its entity
                    // here, the only place they reach the brand. An empty photo list blocks submit
                    // only when the photo flag is "1".
                    List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolders.get(i).getDatas();
                    if (Lists.isEmpty(photoEntities)) {
                        if ("1".equals(pz)) {
                            SnowToast.showShort(getString(R.string.please_take_photo), false);
                            return;
                        }
                    } else {
                        brand.getType().get(i).setPhoto(photoEntities);
                    }
                }
            }
        }

        // The whole brand, with its edited type list, goes back under response_key with result
        // code 17, and then the screen closes.
        Intent intent = new Intent();
        intent.putExtra("response_key", brand);
        getActivity().setResult(17, intent);
        SnowToast.showShort(getString(R.string.text_submit_success), true);
        finish();
    }

    /**
     * Ties an edit field to an entity: count edits set zzsdhtj and remark edits set zzremarkjc.
     * Both are trimmed, and empty text is stored as "". For example, typing " 12 " stores "12".
     * Each change also reruns changeColor.
     */
    private void addTextWatcher(EditText edit, VividCheckEntity entity) {
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit.getId() == R.id.et_num) {
                    if (TextUtils.isEmpty(s.toString())) {
                        entity.setZzsdhtj("");
                    } else {
                        entity.setZzsdhtj(s.toString().trim());
                    }
                } else if (edit.getId() == R.id.et_remark) {
                    if (TextUtils.isEmpty(s.toString())) {
                        entity.setZzremarkjc("");
                    } else {
                        entity.setZzremarkjc(s.toString().trim());
                    }
                }
                changeColor(edit, entity);
            }
        };
        // The watcher is kept in the view's tag so a rebind removes the previous one first.
        // Without this, an edit would fire every earlier watcher and could write into an entity
        // the row no longer shows.
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
    }
}
