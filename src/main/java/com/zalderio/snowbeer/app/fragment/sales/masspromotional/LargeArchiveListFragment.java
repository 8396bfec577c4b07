/*
 * Shows the large promotional items recorded for one terminal and submits them. The user sets each
 * item's use state, remark and photos. onViewCreated reads the archive row and the terminal from
 * the host activity's intent, then builds the header and a list from the rows stored locally under
 * the terminal code. Each bound row owns an AddPhotoViewHolder at the same index in
 * mAddPhotoViewHolders, and onActivityResult hands photo results to the holder picked by index.
 * submit turns the rows and their photos into one upload, and on success the server's reply
 * replaces the terminal's local rows.
 */
package com.zalderio.snowbeer.app.fragment.sales.masspromotional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.LargeArchiveHelper;
import com.zalderio.snowbeer.app.entity.fy.LargeArchiveContentEntity;
import com.zalderio.snowbeer.app.entity.fy.LargeArchiveDataEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.LargeArchivalModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 大宗促销品列表
 */
public class LargeArchiveListFragment extends BaseListFragment<LargeArchivalModel> implements FragmentBackHelper {
    /**
     * Archive row passed in under KEY_LARGE_ARCHIVE. Its tmncd selects the local rows, and its
     * name and address label the photos added on submit.
     */
    private LargeArchivalEntity mLargeArchivalEntity;
    /**
     * Terminal passed in under KEY_TERMINAL. It fills the header and is handed to the photo
     * holders with each activity result.
     */
    private TerminalEntity mTerminalEntity;

    /**
     * One photo holder per list row, indexed by adapter position, so that submit can pair data row
     * i with holder i.
     */
    private List<AddPhotoViewHolder> mAddPhotoViewHolders = Lists.newArrayList();
    /**
     * Row whose holder receives the next onActivityResult. It is set when a photo view in that row
     * is clicked and is 0 until then.
     */
    private int index;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, before any view exists, so list setup and submit can use it.
        mModel = new LargeArchivalModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_mass_promotional_items);
        startLocation();
        mLargeArchivalEntity = getActivity().getIntent().getParcelableExtra("KEY_LARGE_ARCHIVE");
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        // If either extra is missing, only the title and location start are done: no header, list,
        // submit action or offline folder is set up. For example, the terminal list sends a null
        // KEY_TERMINAL when the terminal is not in the local table.
        if (mLargeArchivalEntity == null || mTerminalEntity == null) return;
        addHeaderView();
        initView();
        createOfflineDatadir("大宗促销品");
    }

    /**
     * 添加HeaderView
     */
    private void addHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View headerView =
            inflater.inflate(R.layout.item_protocol_history_header_layout, mLinearLayout, false);
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        ImageView ivType = headerView.findViewById(R.id.iv_type);
        TextView tvName = headerView.findViewById(R.id.tv_name);
        headerView.findViewById(R.id.tv_tip).setVisibility(View.GONE);
        // Inserted at position 0 so it comes before the views already in mLinearLayout.
        mLinearLayout.addView(headerView, 0);
        tvTitle.setText(mTerminalEntity.getNameorg1());
        tvName.setText( mTerminalEntity.getPartner() +" "+mTerminalEntity.getZzadddetail());
        String type=mTerminalEntity.getZzstoretype1();
        // A null type is turned into "" so the switch does not throw, and unknown codes leave the
        // icon unchanged.
        switch (TextUtils.isEmpty(type)?"":type){
            case "ZSNM01":
                ivType.setImageResource(R.mipmap.ic_ka);
                break;
            case "ZSNM04":
                ivType.setImageResource(R.mipmap.ic_restrant);
                break;
            case "ZSNM03":
                ivType.setImageResource(R.mipmap.ic_ktv);
                break;
            case "ZSNM02":
                ivType.setImageResource(R.mipmap.ic_tshop);
                break;
        }
    }

    private void initView() {
        // Adds a single Submit action that is always shown, and any menu item click calls submit.
        mToolbar.getMenu()
            .add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.text_submit)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();

        mAdapter =
            new CommonAdapter<LargeArchivalEntity>(R.layout.item_lv_mass_promotional_layout_new,
            (helper, item) -> {
                // Non-recyclable rows keep each view bound to one item, so the listeners added
                // below stay with that item instead of piling up on a reused view.
                helper.setIsRecyclable(false);
                LinearLayout linearLayout = helper.getView(R.id.ll_photo);
                int pos = helper.getAdapterPosition();
                // The first bind of a position appends a fresh holder. Later binds rebuild it on
                // the new layout but pass in the earlier holder's photos, so photos already taken
                // survive rebinding.
                if (mAddPhotoViewHolders.size() <= pos) {
                    AddPhotoViewHolder addPhotoViewHolder = AddPhotoViewHolder.createPhotoView(
                        getActivity(), linearLayout, true, null,
                        4, pos,
                        view -> {
                            // The clicked view's R.id.del tag gives the row, and it is remembered
                            // so the coming result is routed to that row's holder.
                            index = (int) view.getTag(R.id.del);
                        });
                    mAddPhotoViewHolders.add(addPhotoViewHolder);
                } else {
                    mAddPhotoViewHolders.set(pos, AddPhotoViewHolder.createPhotoView(getBaseActivity(),
                        linearLayout,
                        true, mAddPhotoViewHolders.get(pos).getDatas(), 4, pos, view -> {
                            index = (int) view.getTag(R.id.del);
                        }));
                }

                // For example, a null name with code "A1" gives "/A1".
                String name = (TextUtils.isEmpty(item.getLargeppnm()) ? "" : item.getLargeppnm())+"/"+item.getLargeppcd();
                helper.setText(R.id.tv_title, name);
                helper.setText(R.id.tv_zcbm, item.getAssetcd());
                helper.setText(R.id.tv_brand, item.getBrand());
                helper.setText(R.id.tv_xh, item.getModel());
                helper.setText(R.id.tv_tfrq, item.getDistributedate());
                helper.setText(R.id.tv_cjr, item.getCreatednm());
                RadioGroup radioGroup = helper.getView(R.id.rg);
                // Set before the check below, so checking the stored state only writes the same
                // value back, while a user tap updates the item directly.
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId){
                        case R.id.rb1:
                            item.setUsestate("1");
                            break;
                        case R.id.rb2:
                            item.setUsestate("2");
                            break;
                        case R.id.rb3:
                            item.setUsestate("3");
                            break;
                        case R.id.rb4:
                            item.setUsestate("4");
                            break;
                    }
                });
                // States other than "1" to "4" leave no button checked.
                switch (item.getUsestate()) {
                    case "1":
                        radioGroup.check(R.id.rb1);
                        break;
                    case "2":
                        radioGroup.check(R.id.rb2);
                        break;
                    case "3":
                        radioGroup.check(R.id.rb3);
                        break;
                    case "4":
                        radioGroup.check(R.id.rb4);
                        break;
                }
                EditText editText = helper.getView(R.id.et_remark);
                // As with the radio listener, this is added before setText, so restoring the
                // remark only writes it back. Typing keeps the item's remark current for submit.
                editText.addTextChangedListener(new BaseTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        item.setRemark(s.toString());
                    }
                });
                editText.setText(item.getRemark());
            });
        mRecyclerView.setAdapter(mAdapter);

        // Rows stored locally for this terminal code. When the query returns nothing, setNewData
        // is not called.
        List<LargeArchivalEntity> list =
            LargeArchiveHelper.getInstance().query(mLargeArchivalEntity.getTmncd());
        if (Lists.isNotEmpty(list)) mAdapter.setNewData(list);
    }

    @Override
    protected void submit() {
        super.submit();
        // Terminal id, name and address come from the archive row and label every photo added
        // below.
        final String terminalId = mLargeArchivalEntity.getTmncd();
        final String terminalName = mLargeArchivalEntity.getTmnnm();
        final String terminalAddr = mLargeArchivalEntity.getTpaddr();
        final String photoType="Z0011";
        List<LargeArchivalEntity> list = mAdapter.getData();
        // 上传数据实体
        LargeArchiveDataEntity dataEntity = new LargeArchiveDataEntity();
        dataEntity.appuser = Global.getAppuser();
        // Cleared first so each submit collects only this pass's photos, and the per-row slices
        // below depend on it starting empty.
        mPhotoUploadEntities.clear();
        if (Lists.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                LargeArchivalEntity entity = list.get(i);
                LargeArchiveContentEntity contentEntity=new LargeArchiveContentEntity();
                contentEntity.setAssetcd(entity.getAssetcd());
                contentEntity.setRegioncd(entity.getRegioncd());
                contentEntity.setId(entity.getId());
                contentEntity.setRemark(entity.getRemark());
                contentEntity.setUsestate(entity.getUsestate());
                // Size before this row's photos, so the subList below holds exactly the entries
                // added during this row. For example, 3 entries from earlier rows plus 2 here give
                // subList(3, 5).
                int start = mPhotoUploadEntities.size();
                // Uses the holder at the same index as the data row. Holders are created only when
                // a row is first bound, so a row without one has no photos.
                List<PhotoUploadEntity> photos = i < mAddPhotoViewHolders.size()
                    ? mAddPhotoViewHolders.get(i).getDatas() : null;
                if (Lists.isNotEmpty(photos)) {
                    for (int i1 = 0; i1 < photos.size(); i1++) {
                        PhotoUploadEntity photoUploadEntity = photos.get(i1);
                        addImageEntity("大宗促销品", photoUploadEntity.getPhotoId(),
                            terminalId,
                            photoType, photoUploadEntity.getPhoto(), terminalName, terminalAddr);
                    }
                }
                // Copied into a new list because subList is a view of the shared list, which the
                // next submit clears.
                contentEntity.setImages(new ArrayList<>(
                    mPhotoUploadEntities.subList(start, mPhotoUploadEntities.size())));
                dataEntity.data.add(contentEntity);
            }
        }
        // 缓存图片数据
        ImageEntityHelper.getInstance().save(mImageEntities);
        // The request goes out only after the image records are saved locally, so those records
        // remain if it fails.
        mModel.submitLargeArchive(dataEntity,
            new JsonCallback<ResponseJson<List<LargeArchivalEntity>>>(getBaseActivity()) {
                @Override
                public void onSuccess(
                    com.lzy.okgo.model.Response<ResponseJson<List<LargeArchivalEntity>>> response) {
                    // A null or unsuccessful response keeps the local rows and leaves the screen
                    // open.
                    if (response == null || response.body() == null || !response.isSuccessful()) return;
                    final LargeArchiveHelper helper = LargeArchiveHelper.getInstance();
                    // Replaces the terminal's local rows with the returned list instead of merging
                    // them.
                    helper.delete(terminalId);
                    helper.save(response.body().data);
                    // Skipped when the fragment is no longer attached to an activity.
                    if (LargeArchiveListFragment.this.getActivity() != null) OfflineHelper.getInstance().save(LargeArchiveListFragment.this.getActivity());
                    finish();
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the returned intent with this screen's offline data type before handing it on, and
        // a null intent is passed on unchanged.
        if(data!=null){
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "大宗促销品");
        }
        // Goes to the holder of the last clicked row, and index stays 0 until a photo view is
        // clicked.
        mAddPhotoViewHolders.get(index).onActivityResult(requestCode, resultCode, data,
            mTerminalEntity, "Z0011",UserModel.getInstance().getNowAddress());
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press is consumed here and exit() handles leaving.
        exit();
        return true;
    }
}
