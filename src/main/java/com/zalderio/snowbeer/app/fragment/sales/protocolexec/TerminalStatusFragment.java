/*
 * Captures a terminal's actual cooperation mode, deduction amount, deduction reason and up to 4
 * photos for protocol execution. A sticky ProtocolContentEvent stores the shared
 * ProtocolUploadEntity. A ProtocolSubmitEvent then writes the form values and photos into that
 * entity and saves the image records. The content event has to arrive before submission, since the
 * submit handler writes into the stored entity without a null check.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewNewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.entity.ProtocolUploadEntity;
import com.zalderio.snowbeer.app.event.ProtocolContentEvent;
import com.zalderio.snowbeer.app.event.ProtocolSubmitEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 终端状态
 */
public class TerminalStatusFragment extends BaseConfigFragment {
    private AddPhotoViewHolder mAddPhotoViewHolder;
    private DropdownViewHolder mSjhzfsHolder;
    private InputViewNewHolder mKjjeHolder;
    private VerticalViewHolder mKjyyHolder;
    private ProtocolUploadEntity mProtocolUploadEntity;
    private TerminalEntity mTerminalEntity;
    /**
     * Read from the KEY_HISTORY argument; nothing in the shown code reads it afterwards.
     */
    private boolean mIsHistory;

    public static TerminalStatusFragment newInstance(Bundle bundle) {
        TerminalStatusFragment fragment = new TerminalStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLocation();
        mTerminalEntity = getArguments().getParcelable("KEY_TERMINAL");
        mIsHistory = getArguments().getBoolean("KEY_HISTORY");
        // With no terminal the form is not built, and the submit handler returns early.
        if (mTerminalEntity == null) return;

        initView();
    }

    private void initView() {
        // 实际合作方式
        mSjhzfsHolder = DropdownViewHolder.createViewByList(mLinearLayout,
                R.string.actual_cooperation_mode,
                mTerminalEntity.getZzfld00005v(), getDropDownList("ZZFLD00005V"), true);
        // 扣减费用
        mKjjeHolder = InputViewNewHolder.createView(mLinearLayout, R.string.deduct_amount, R.string.yuan);
        mKjjeHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 扣减原因
        mKjyyHolder = VerticalViewHolder.createView(mLinearLayout, R.string.deduct_reason);

        // 照片添加
        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getActivity(), mLinearLayout, true, null, 4);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive only once the photo view exists and an intent came back; they are tagged
        // as protocol-execution data and filed with type Z0005.
        if (mAddPhotoViewHolder != null && data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "协议执行");
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z0005",
                    UserModel.getInstance().getNowAddress());
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(ProtocolContentEvent event) {
        if (event != null) {
            mProtocolUploadEntity = event.mProtocolUploadEntity;
        }
    }

    @Subscribe
    public void onMessageEvent(ProtocolSubmitEvent event) {
        // A null holder means initView never ran, so the upload entity is left untouched.
        if (mSjhzfsHolder == null) return;
        // Stores the selected option's id, not its label.
        mProtocolUploadEntity.actualcooperation = mSjhzfsHolder.getSelectId();
        mProtocolUploadEntity.deductioncost = mKjjeHolder.getInputText();
        mProtocolUploadEntity.deductionreason = mKjyyHolder.getInputText();

        List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolder.getDatas();
        String photoType = "Z0005";
        // Each photo is passed to the inherited addImageEntity under this terminal's partner id
        // and name.
        if (Lists.isNotEmpty(photoEntities)) {
            for (int i = 0; i < photoEntities.size(); i++) {
                PhotoUploadEntity entity = photoEntities.get(i);
                addImageEntity("协议执行", entity.getPhotoId(), mTerminalEntity.getPartner(), photoType, entity.getPhoto(), mTerminalEntity.getNameorg1());
            }
        }
        // Appended only after every photo has been passed on; the image records are saved
        // afterwards.
        mProtocolUploadEntity.images.addAll(mPhotoUploadEntities);

        ImageEntityHelper.getInstance().save(mImageEntities);
    }
}
