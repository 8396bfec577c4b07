/*
 * Shows one row per entry of the protocol upload's sdh list, where the user types a count, cost or
 * remark depending on the row's type, marks the row complete or not, and attaches up to 4 photos.
 * A sticky ProtocolContentEvent stores the shared ProtocolUploadEntity and fills the adapter. A
 * ProtocolSubmitEvent then runs submit, which turns every row's photos into image records, saves
 * them and appends the upload photos to that entity. Photo picker results come back through
 * onActivityResult and go to the row whose index was last stored in mItemIndex. The content event
 * must arrive before any submit, because submit dereferences the stored entity.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.entity.ProtocolUploadEntity;
import com.zalderio.snowbeer.app.entity.ProtocolVividEntity;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.event.ProtocolContentEvent;
import com.zalderio.snowbeer.app.event.ProtocolSubmitEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 鲜活度
 */
public class ProtocolVividFragment extends BaseListFragment {
    /**
     * Holds one photo holder per adapter position, so index i always belongs to row i; submit and
     * onActivityResult both rely on this pairing.
     */
    private List<AddPhotoViewHolder> mAddPhotoViewHolders = Lists.newArrayList();
    private List<VividnessEntity> mVividnessEntities = Lists.newArrayList();
    private ProtocolUploadEntity mProtocolUploadEntity;
    private TerminalEntity mTerminalEntity;
    /**
     * Row index read from the R.id.del tag of the last clicked photo view; it routes the next
     * activity result to that row's holder.
     */
    private int mItemIndex;

    public static ProtocolVividFragment newInstance(Bundle bundle) {
        ProtocolVividFragment fragment = new ProtocolVividFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location is started before the argument check, so it runs even when no terminal was
        // passed.
        startLocation();

        mTerminalEntity = getArguments().getParcelable("KEY_TERMINAL");
        // Without a terminal argument the list is never set up, and a later submit would fail on
        // the null terminal.
        if (mTerminalEntity == null) return;

        initView();
    }

    @Subscribe
    public void onMessageEvent(ProtocolSubmitEvent event) {
        submit();
    }

    private void initView() {
        mAdapter = new CommonAdapter<>(R.layout.item_protocol_exec_vivid_new, (BaseViewHolder helper, ProtocolVividEntity item) -> {
            // A non-recyclable holder keeps each row's EditText, together with the watchers added
            // below, tied to its own item rather than handed to another row.
            helper.setIsRecyclable(false);
            EditText editText = helper.getView(R.id.et_deduct_remark);
            // Rows with an empty type get no title and no watcher, so typed text is never stored
            // for them.
            if (!TextUtils.isEmpty(item.type)) {
                // A type containing the give_wine text gets numeric input, and so does one
                // containing give_money; every other type is shown as a free-text requirement.
                if (item.type.contains(getString(R.string.give_wine))) {
                    helper.setText(R.id.tv_title, "投入方式-" + item.type);
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (item.type.contains(getString(R.string.give_money))) {
                    helper.setText(R.id.tv_title, "投入方式-" + item.type);
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    helper.setText(R.id.tv_title, "附属信息-" + item.type + "要求");
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                editText.addTextChangedListener(new BaseTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        // Checks run in the same order as above, so a type matching both strings
                        // writes to kjcount. A non-money type without the vivid text has its input
                        // dropped.
                        if (item.type.contains(getString(R.string.give_wine))) {
                            item.kjcount = s.toString();
                        } else if (item.type.contains(getString(R.string.give_money))) {
                            item.kjcost = s.toString();
                        } else if (item.type.contains(getString(R.string.vivid))) {
                            item.kjremark = s.toString();
                        }
                    }
                });
            }
            helper.setText(R.id.tv_require, item.require);
            RadioGroup radioGroup = helper.getView(R.id.rg);
            // rb1 stores "1" and rb2 stores "0"; any other checked id leaves iscomplete unchanged.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb1:
                        item.iscomplete = "1";
                        break;
                    case R.id.rb2:
                        item.iscomplete = "0";
                        break;
                }
            });

            LinearLayout llContent = helper.getView(R.id.ll_photo);
            // 照片添加
            int position = helper.getAdapterPosition();
            // On the first bind of a position the list grows by one. On a rebind the holder is
            // rebuilt from the previous holder's photos instead of item.photos, so photos picked
            // earlier survive the rebind.
            if (mAddPhotoViewHolders.size() <= position) {
                mAddPhotoViewHolders.add(AddPhotoViewHolder.createPhotoView(getActivity(),
                        llContent,
                        true,
                        item.photos,
                        4,
                        position, v -> {
                            // The photo view's tag carries its row position, recorded here so
                            // onActivityResult knows which row started the picker.
                            mItemIndex = (Integer) v.getTag(R.id.del);
                        }));
            } else {
                mAddPhotoViewHolders.set(position,
                        AddPhotoViewHolder.createPhotoView(getActivity(),
                                llContent,
                                true,
                                mAddPhotoViewHolders.get(position).getDatas(),
                                4,
                                position, v -> {
                                    mItemIndex = (Integer) v.getTag(R.id.del);
                                }));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void submit() {
        // All photos are filed under this terminal's partner id and name, with photo type Z0005.
        String terminalId = mTerminalEntity.getPartner();
        String terminalName = mTerminalEntity.getNameorg1();
        String photoType = "Z0005";

        // Walks the holders in row order and passes each photo to the inherited addImageEntity
        // under the category "协议执行".
        if (Lists.isNotEmpty(mAddPhotoViewHolders)) {
            for (int j = 0, size = mAddPhotoViewHolders.size(); j < size; j++) {
                List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolders.get(j).getDatas();
                if (Lists.isNotEmpty(photoEntities)) {
                    for (int i = 0; i < photoEntities.size(); i++) {
                        PhotoUploadEntity entity = photoEntities.get(i);
                        addImageEntity("协议执行", entity.getPhotoId(),
                                terminalId, photoType, entity.getPhoto(), terminalName);
                    }
                }
            }
        }

        // Saving happens once, after all rows are collected; the upload photos are then appended
        // to the shared entity's images.
        ImageEntityHelper.getInstance().save(mImageEntities);
        mProtocolUploadEntity.images.addAll(mPhotoUploadEntities);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no intent, or with an index beyond the holders, are ignored.
        if (data != null && mAddPhotoViewHolders.size() > mItemIndex) {
            // Marks the result as protocol-execution data before the holder handles it.
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "协议执行");
            mAddPhotoViewHolders.get(mItemIndex)
                    .onActivityResult(requestCode, resultCode, data,
                            mTerminalEntity, "Z0005", UserModel.getInstance().getNowAddress());

            // The photos are copied back only when mVividnessEntities has an entry at that index.
            if (Lists.isNotEmpty(mVividnessEntities) && mVividnessEntities.size() > mItemIndex) {
                mVividnessEntities.get(mItemIndex).photos = mAddPhotoViewHolders.get(mItemIndex).getDatas();
            }
        }
    }

    /**
     * Being sticky, this also receives a content event posted before the fragment registered, and
     * it replaces the adapter's rows with sdh.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(ProtocolContentEvent event) {
        if (event != null) {
            mProtocolUploadEntity = event.mProtocolUploadEntity;
            mAdapter.setNewData(mProtocolUploadEntity.sdh);
        }
    }
}
