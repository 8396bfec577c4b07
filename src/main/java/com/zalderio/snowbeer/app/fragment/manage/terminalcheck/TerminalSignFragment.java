/*
 * Shows the dealer signature for one supervised terminal check and stores it in that check's saved
 * record. The terminal comes from the host activity's intent, and a signature already saved in the
 * matching completed check is loaded first. Tapping the image opens SignFragment, and its result
 * replaces the shown path. On submit the signature is added as an image entity, the record's old
 * upload entries of the same image type are dropped and the current ones appended, and the record
 * is updated before the screen closes.
 */
package com.zalderio.snowbeer.app.fragment.manage.terminalcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 终端走访 签名
 */

public class TerminalSignFragment extends BaseFragment implements FragmentBackHelper {
    @BindView(R.id.iv_dealer_sign)
    ImageView mIvDealerSign;

    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Photo id of a signature taken on this screen; it stays null while the shown signature is the
     * one loaded from the saved check.
     */
    private String mDealerSignPhotoId;
    /**
     * Path or URL of the signature on display, taken from the saved check or the latest signing;
     * null means there is nothing to submit yet.
     */
    private String mDealerSignUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terminal_sign, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.confirm_sign);

        // Every later query and the submit step read from this terminal, so the activity must be
        // started with it under this key.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");

        // Adds the submit action as menu item id 0, then looks it up by that same id to attach the
        // click handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        // The completed check is found by the terminal's getZzddzdbh value and its type; submit
        // repeats the same lookup.
        CompletedTerminalCheckEntity checkEntity = helper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        //获取已保存的经销商签名
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.sign)) {
            // Keeping the saved path here lets submit go through without signing again.
            mDealerSignUrl = checkEntity.sign;
            GlideUtils.display(getContext(), checkEntity.sign, mIvDealerSign);
        }
        // Request code 1 here must match the check in onActivityResult, or the new signature is
        // never picked up.
        mIvDealerSign.setOnClickListener(v -> IntentBuilder.Builder()
                .putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访")
                .putExtra("KEY_IMAGE_TYPE", "Z0049")
                .startParentActivity(getActivity(), SignFragment.class, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // This removes the file of a signature taken in this screen before taking the new path.
            // The file loaded from the saved check record has no photo id and is kept.
            if (mDealerSignPhotoId != null) {
                FileUtils.deleteFile(mDealerSignUrl);
            }
            // The new path and photo id arrive as extras of the signing result.
            mDealerSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
            mDealerSignPhotoId = data.getStringExtra("KEY_PHOTO_ID");
            GlideUtils.display(getContext(), mDealerSignUrl, mIvDealerSign);
        }
    }

    @Override
    protected void submit() {
        // Only a null path blocks submit, so a signature loaded from the saved check is enough.
        if (mDealerSignUrl == null) {
            SnowToast.showShort(R.string.text_please_sign, false);
            return;
        }

        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = helper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());

        String imageType = "Z0049";
        // Falls back to getZzddzdmc when the partner name is empty.
        String terminalName = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        //添加SignEntity
        addImageEntity("终端走访", mDealerSignPhotoId, mTerminalEntity.getZzddzdbh(), imageType, mDealerSignUrl, terminalName);
        ImageEntityHelper.getInstance().save(mImageEntities);

        //去除当前的
        List<PhotoUploadEntity> allPhotoUploadEntities;
        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
        // Keeps each saved upload entry whose ptype differs from this signature's type, so a
        // resubmit replaces the old signature entry instead of adding a second one. For example,
        // stored types A, Z0049, B leave A and B, and the current entries are appended after them.
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.photo)) {
            allPhotoUploadEntities = GsonUtil.fromJson(checkEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(allPhotoUploadEntities)) {
                for (PhotoUploadEntity entity : allPhotoUploadEntities) {
                    if (!TextUtils.equals(entity.ptype, imageType)) {
                        newPhotoUploadEntities.add(entity);
                    }
                }
            }
        }
        //添加当前的PhotoUploadEntity
        newPhotoUploadEntities.addAll(mPhotoUploadEntities);

        // Without a saved check nothing is written back, but the screen still closes.
        if (checkEntity != null) {
            checkEntity.sign = mDealerSignUrl;
            checkEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
            helper.update(checkEntity);
        }

        finish();
    }

    @Override
    public boolean onBackPressed() {
        // Shows the visit dialog rather than leaving directly, and returns true to mark the back
        // press as handled.
        createDialogVisit();
        return true;
    }
}
