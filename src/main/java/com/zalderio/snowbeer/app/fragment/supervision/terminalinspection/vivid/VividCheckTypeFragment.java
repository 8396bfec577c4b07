/*
 * onViewCreated reads the terminal and the brand from the activity intent and lists the brand's
 * types, one row per VividCheckEntity, under a header with the brand name and an add button. Row
 * edits go straight into the entities: the radio buttons set the score id and text, and the
 * watchers set the count and remark. Photos live in mAddPhotoViewHolders, one holder per row
 * index, which must stay aligned with brand.getType(). submit checks required photos, copies each
 * holder's photos into its entity and returns the brand.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * Edits the vivid-check types of one brand during a terminal supervision: rating, count, remark
 * and photos per type, fields as the supervision config (ZTAB0001FE) shows them. The edited brand
 * goes back to the caller with result code 17.
 */
public class VividCheckTypeFragment extends BaseListFragment {

    /**
     * Index i holds the photo holder of row i. Binding reuses its photos so a rebuilt row keeps
     * what was taken, and submit reads them back by the same index.
     */
    private final List<AddPhotoViewHolderNew> mAddPhotoViewHolders = Lists.newArrayList();
    private CommonAdapter<VividCheckEntity> adapter;
    private VividCheckBrandEntity brand;
    private SupervisionTerminalEntity mTerminalEntity;
    private List<String> mListScore;
    private List<String> mListScoreId;
    /**
     * Row index of the photo holder that started the camera, taken from the clicked view's
     * R.id.del tag. onActivityResult routes the picture to this holder.
     */
    private int index;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VividCheckTypeFragment_title_new);
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        brand = getBaseActivity().getIntent().getParcelableExtra("KEY_BRAND");
        // The two arrays are parallel: mListScore[i] is the display text for score id
        // mListScoreId[i]. The radio buttons use their first three entries.
        mListScore = Arrays.asList(getResources().getStringArray(R.array.array_score));
        mListScoreId = Arrays.asList(getResources().getStringArray(R.array.array_score_id));
        mShowHiddenEntities = queryConfig();
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.text_confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        adapter = new CommonAdapter<>(R.layout.item_check_type_new, (helper, item) -> {
            helper.setIsRecyclable(false);
            // The header added below takes adapter position 0, so the first type row has position
            // 1 and index 0 in brand.getType() and in mAddPhotoViewHolders.
            int position = helper.getPosition() - 1;
            DisplayTypesEntity typesEntity = DisplayTypesHelper.getInstance().queryOfId(item.getZzsdhrx(), mTerminalEntity.getYwx());
            // The display-type description from the local table is preferred. When no type matches
            // the row's sdhrx and the terminal's ywx, the row's own sdhpfdesc is shown.
            helper.setText(R.id.tv_serial_num, typesEntity != null ? typesEntity.getZdetaildes() : item.getZzsdhpfdesc());
            int checked = mListScoreId.indexOf(item.getZzsdhpf());
            if (checked >= 0) {
                // A score id at index 0 checks rb1, at index 1 rb2, and at any higher index rb3.
                // An id not in the list leaves all buttons unchecked.
                helper.setChecked(checked == 0 ? R.id.rb1 : checked == 1 ? R.id.rb2 : R.id.rb3, true);
            }
            RadioGroup rg = helper.getView(R.id.rg);
            rg.setOnCheckedChangeListener((group, checkedId) -> {
                // Reverse mapping: rb3 gives 2, rb2 gives 1 and any other id gives 0. Both the
                // score text and the score id are stored on the row.
                int choose = checkedId == R.id.rb3 ? 2 : checkedId == R.id.rb2 ? 1 : 0;
                item.setZzsdhpfdesc(mListScore.get(choose));
                item.setZzsdhpf(mListScoreId.get(choose));
            });
            EditText etNum = helper.getView(R.id.et_num);
            etNum.setText(item.getZzsdhtj());
            etNum.addTextChangedListener(new TypeWatcher(item, true));
            EditText etRemark = helper.getView(R.id.et_remark);
            etRemark.setText(TextUtils.isEmpty(item.getZzremarkjc1()) ? "" : item.getZzremarkjc1());
            etRemark.addTextChangedListener(new TypeWatcher(item, false));
            LinearLayout llCheckType = helper.getView(R.id.ll_check_type);
            // If a holder already exists for this index, its current photos are used instead of
            // the entity's saved list, so photos taken but not yet submitted survive a rebind.
            List<PhotoUploadEntity> photos = mAddPhotoViewHolders.size() > position ? mAddPhotoViewHolders.get(position).getDatas() : item.getPhoto();
            AddPhotoViewHolderNew holder = AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), llCheckType, true, photos,
                    18, position, v -> index = (int) v.getTag(R.id.del));
            // An existing holder is replaced on rebind and a new one is appended on first bind,
            // keeping one holder per index. Example: binding index 2 with three holders replaces
            // holders[2]; with two holders it becomes the third.
            if (mAddPhotoViewHolders.size() > position) {
                mAddPhotoViewHolders.set(position, holder);
            } else {
                mAddPhotoViewHolders.add(holder);
            }
            helper.getView(R.id.del).setOnClickListener(v -> DialogUtils.showDialog(getContext(), getString(R.string.Dialog_delete_confirm), (dialog, which) -> {
                // Removing the holder and the entity at the same index keeps the two lists aligned
                // for later binds and for submit.
                if (mAddPhotoViewHolders.size() > position) {
                    mAddPhotoViewHolders.remove(position);
                }
                brand.getType().remove(position);
                adapter.setNewData(brand.getType());
            }).show());
            helper.getView(R.id.ll_pf).setVisibility(checkNeedShow("ZZDDPF") ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.ll_sl).setVisibility(checkNeedShow("ZZDDTJ") ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.ll_pz).setVisibility(checkNeedShow("ZZDDSDHPZ") ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.ll_bz).setVisibility(checkNeedShow("ZZREMARKJC1") ? View.VISIBLE : View.GONE);
        });
        mRecyclerView.setAdapter(adapter);
        adapter.addData(brand.getType());
        View head = LayoutInflater.from(getBaseActivity()).inflate(R.layout.vivid_check_type_title, null);
        ((TextView) head.findViewById(R.id.tv_name)).setText(brand.getBrandName());
        // Opens VividTypeFragment for a result with the brand and the terminal. The code-16 branch
        // of onActivityResult turns the returned types into rows.
        head.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_PARAM", brand);
            bundle.putParcelable("KEY_PARAM2", mTerminalEntity);
            startActivityForResult(VividTypeFragment.class, bundle);
        });
        adapter.addHeaderView(head);
    }

    /**
     * Supervision and nearby-supervision terminals with an activity id use the supervision config
     * for ZTAB0001FE. Every other terminal, including one of those types without an activity id,
     * falls back to the visit config.
     */
    private List<VisitShowHiddenEntity> queryConfig() {
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            return VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FE", mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            return VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001FE", mTerminalEntity.getZzact_id(), "nearterminal");
        }
        return VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001FE", mTerminalEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result goes to the holder at index, and only if that holder still exists. The
        // image type is Z0036 for management terminals and Z0019 otherwise, and the brand name is
        // added to the intent before it is handed on.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mAddPhotoViewHolders.size() > index) {
                String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? "Z0036" : "Z0019";
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访");
                data.putExtra("KEY_BRAND_TYPE_NAME", brand.getBrandName());
                mAddPhotoViewHolders.get(index).onActivityResult(requestCode, resultCode, data,
                        mTerminalEntity, imageType, UserModel.getInstance().getNowAddress());
            }
        } else if (resultCode == 16 && data != null) {
            List<DisplayTypesEntity> types = data.getParcelableArrayListExtra("response_key");
            if (Lists.isEmpty(types)) return;
            for (DisplayTypesEntity type : types) {
                VividCheckEntity vividCheckEntity = new VividCheckEntity();
                vividCheckEntity.setZzsdhpp(brand.getBrandId());
                vividCheckEntity.setZzsdhppms(brand.getBrandName());
                vividCheckEntity.setZzsdhrx(type.getZzdetail());
                vividCheckEntity.setZid(type.getZid());
                brand.getType().add(vividCheckEntity);
            }
            adapter.setNewData(brand.getType());
        }
    }

    @Override
    protected void submit() {
        if (Lists.isEmpty(brand.getType())) {
            SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.text_not_write) + getString(R.string.text_type), false);
            return;
        }
        String pz = "";
        // Reads the config again rather than using mShowHiddenEntities. If ZZDDSDHPZ appears more
        // than once, the last entry's flag wins, and a flag of "1" makes photos mandatory.
        for (VisitShowHiddenEntity entity : queryConfig()) {
            if (TextUtils.equals(entity.getField(), "ZZDDSDHPZ")) {
                pz = entity.getObliFlag();
            }
        }
        for (int i = 0; i < brand.getType().size(); i++) {
            // A row with no holder, for example one that never bound, gets null photos, which
            // fails the check when photos are mandatory.
            List<PhotoUploadEntity> photos = mAddPhotoViewHolders.size() > i ? mAddPhotoViewHolders.get(i).getDatas() : null;
            if (Lists.isEmpty(photos) && "1".equals(pz)) {
                SnowToast.showShort(getString(R.string.please_take_photo), false);
                return;
            }
            brand.getType().get(i).setPhoto(photos);
        }
        Intent intent = new Intent();
        intent.putExtra("response_key", brand);
        // Result code 17 carries the edited brand under response_key.
        getActivity().setResult(17, intent);
        finish();
    }

    class TypeWatcher implements TextWatcher {
        private final VividCheckEntity entity;
        private final boolean isNum;

        TypeWatcher(VividCheckEntity entity, boolean isNum) {
            this.entity = entity;
            this.isNum = isNum;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isNum) {
                entity.setZzsdhtj(s.toString().trim());
            } else {
                entity.setZzremarkjc1(s.toString().trim());
            }
        }
    }
}
