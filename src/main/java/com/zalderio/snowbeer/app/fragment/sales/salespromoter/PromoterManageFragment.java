/*
 * Hosts two tabs, one for this product's sales promoters and one for competing promoters, and
 * saves both tabs' data together into a stored visit record. A save posts a PromoterSubmitEvent,
 * and each PromoterEvent that arrives is counted and its list collected. Once two replies have
 * arrived, the photos for this product's promoters are written as image records. The photo list
 * and the promoter JSON are then merged into either the last-visit record or the current visit
 * record, and the screen closes. The reply counter, the two promoter lists and the terminal are
 * shared between the submit path and the event handler.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.event.PromoterEvent;
import com.zalderio.snowbeer.app.event.PromoterSubmitEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.PromoterManageJsonHelper;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromoterManageFragment extends BaseTabFragment<VisitItemModel> implements FragmentBackHelper {
    public static final String KEY_TERMINAL = "KEY_TERMINAL";

    /**
     * Counts PromoterEvent replies since the last submit; the save below runs only once it reaches
     * 2.
     */
    private int mInt = 0;
    private List<ThisPromotorEntity> mThisPromotorEntities = Lists.newArrayList();
    private List<ThisPromotorEntity> mCompetingPromotorEntities = Lists.newArrayList();

    /**
     * These defaults apply only until onViewCreated reads the "VISIT_LOOK" and
     * "TERMINAL_SUPERVISION_LASTVISIT" extras.
     */
    private boolean isLookVisit = true, isLastVisit = false;

    private TerminalEntity mTerminalEntity;

    @Override
    protected void submit() {
        // The counter is reset before posting, so that only replies to this submit count toward
        // the two needed by onMessageEvent.
        mInt = 0;
        EventBus.getDefault().post(new PromoterSubmitEvent());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_sales_promoter);
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        // The save menu item (id 0) is added only when either flag is true, so in the other case a
        // save can only be started by other code.
        if(isLookVisit || isLastVisit) {
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }

        Bundle bundle = new Bundle();
        // The terminal comes from the "KEY_PARAM" extra and reaches both tabs under KEY_TERMINAL.
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        bundle.putParcelable(KEY_TERMINAL, mTerminalEntity);

        // The look data extras are forwarded only in this case, and the same Bundle instance is
        // given to both tabs.
        if (!isLookVisit) {//代表第二次进来
            bundle.putSerializable("VISIT_LOOK_DATA", (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA"));
            bundle.putParcelable("VISIT_LOOK_DATA_ENTITY", (SaleMessageVisitEntity) getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY"));
            bundle.putBoolean("VISIT_LOOK", isLookVisit);
            if (isLastVisit) {
                bundle.putBoolean("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit);
            }
        }

        // Titles and fragments are added in the same order, so index 0 is this product and index 1
        // is competing; onActivityResult relies on that order.
        mTitles.add(getString(R.string.text_this_product_sales_promoter2));
        mTitles.add(getString(R.string.text_competing_product_sales_promoter));

        mFragments.add(ThisPromoterFragment.newInstance(bundle));
        mFragments.add(CompetingPromoterFragment.newInstance(bundle));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Subscribe
    public void onMessageEvent(PromoterEvent event) {
        // A null event is ignored and does not count as a reply.
        if (event == null) return;
        // Each event is counted even when its list is empty, so one empty tab and one tab with
        // three promoters still reach the count of 2.
        mInt++;
        if (Lists.isNotEmpty(event.getThisPromotorEntities())) {
            // THIS is this product and COMPETING is competing. Any other value still counts toward
            // the two replies, but its list is discarded.
            if (event.promoter == PromoterEvent.THIS) {//本品
                mThisPromotorEntities.addAll(event.getThisPromotorEntities());
            } else if (event.promoter == PromoterEvent.COMPETING) {//竞品
                mCompetingPromotorEntities.addAll(event.getThisPromotorEntities());
            }
        }

        // The check is >=, so any reply after the second reruns the whole save.
        if (mInt >= 2) {//两个子页面都已回传，一次保存所有的数据
            HashMap<String, String> stringHashMap = new HashMap<>();

            //本品促销员
            stringHashMap.put("ZTAB0001BE", PromoterManageJsonHelper.getThisPromotorString(mThisPromotorEntities));//promoter=1

            // This image type tags the new image records and also decides which stored photos (by
            // ptype) are replaced.
            String imageType = "Z0010";
            String terminalId = mTerminalEntity!=null?mTerminalEntity.getPartner():"";
            String terminalName = mTerminalEntity!=null?mTerminalEntity.getNameorg1():"";
            String terminalAddress = mTerminalEntity!=null?mTerminalEntity.getZzadddetail():"";
            // One ImageDataEntity is built per photo per promoter, with the promoter's getZzbpcxy
            // value as Bussid; two promoters with three photos and one photo give four entities.
            for (ThisPromotorEntity promotorEntity : mThisPromotorEntities) {
                if (Lists.isNotEmpty(promotorEntity.getPhoto())) {
                    List<PhotoUploadEntity> entities = promotorEntity.getPhoto();

                    for (int i = 0; i < entities.size(); i++) {
                        PhotoUploadEntity photoUploadEntity = entities.get(i);
                        ImageDataEntity entity = new ImageDataEntity();
                        entity.setDataType("终端拜访");
                        entity.setPhotoId(photoUploadEntity.photoid);
                        entity.setTerminalId(terminalId);
                        entity.setImageType(imageType);
                        entity.setUrl(photoUploadEntity.getPhoto());
                        entity.setDesc(terminalName);
                        entity.setAddress(terminalAddress);
                        entity.setBussid(promotorEntity.getZzbpcxy());
                        addImageEntity(entity);
                    }
                }
            }
            // Stored images of this type for the terminal are deleted before the save, so that
            // repeated saves do not leave old copies.
            ImageEntityHelper.getInstance().delete(imageType, terminalId);
            ImageEntityHelper.getInstance().save(mImageEntities);

            List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
            // In the last-visit case the record comes from CompletedTerminalCheckHelper; otherwise
            // it comes from CompletedVisitHelper.
            if (isLastVisit) {
                CompletedVisitEntity lastVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
                if (lastVisitEntity != null && !TextUtils.isEmpty(lastVisitEntity.getPhotos())) {
                    List<PhotoUploadEntity> listEntity = GsonUtil.fromJson(lastVisitEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
                    }.getType());
                    if(Lists.isNotEmpty(listEntity)) {
                        for (PhotoUploadEntity uploadEntity : listEntity) {
                            // Photos of any other type are kept, and those of this type are
                            // dropped in favour of mPhotoUploadEntities; stored types [Z0010, X,
                            // Z0010] keep only X.
                            if (!TextUtils.equals(uploadEntity.ptype, imageType)) {
                                photoUploadEntities.add(uploadEntity);
                            }
                        }
                    }
                }
                // With no stored last visit the screen closes without writing promoter data,
                // although the image records above are already saved.
                if (lastVisitEntity == null) {
                    finish();
                    return;
                }
                photoUploadEntities.addAll(mPhotoUploadEntities);
                lastVisitEntity.setPhotos(PhotoUploadJsonHelper.getPhotoUploadJson(photoUploadEntities));

                //竞品促销员
                stringHashMap.put("ZTAB0001BS", PromoterManageJsonHelper.getThisPromotorString(mCompetingPromotorEntities));//promoter=2
                // The map now holds both keys and is serialized into the record's promoter field.
                lastVisitEntity.setPromoterManage(PromoterManageJsonHelper.getString(stringHashMap));
                LastVisitFlagEntity lastVisitFlag = lastVisitEntity.getLastVisitFlag();
                // Flags 18 and 6 are set to "0" on the flag object, which is then serialized back
                // into the record before the whole record is saved as JSON under the terminal's
                // partner.
                lastVisitFlag.setFlag18("0");
                lastVisitFlag.setFlag6("0");
                lastVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(lastVisitEntity), mTerminalEntity.getPartner());
            } else {
                CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity entity = helper.queryVisit(mTerminalEntity.getPartner());
                // The photo merge here matches the last-visit branch: stored photos of other types
                // are kept first, then the new ones are appended.
                if (entity != null && !TextUtils.isEmpty(entity.getPhotos())) {
                    List<PhotoUploadEntity> listEntity = GsonUtil.fromJson(entity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
                    }.getType());
                    if(Lists.isNotEmpty(listEntity)) {
                        for (PhotoUploadEntity uploadEntity : listEntity) {
                            if (!TextUtils.equals(uploadEntity.ptype, imageType)) {
                                photoUploadEntities.add(uploadEntity);
                            }
                        }
                    }
                }
                // With no current visit record the screen closes without writing promoter data.
                if (entity == null) {
                    finish();
                    return;
                }
                photoUploadEntities.addAll(mPhotoUploadEntities);
                entity.setPhotos(PhotoUploadJsonHelper.getPhotoUploadJson(photoUploadEntities));

                //竞品促销员
                stringHashMap.put("ZTAB0001BS", PromoterManageJsonHelper.getThisPromotorString(mCompetingPromotorEntities));//promoter=2
                entity.setPromoterManage(PromoterManageJsonHelper.getString(stringHashMap));

                // The updated visit record, holding both the photos and the promoter JSON, is
                // persisted here.
                helper.update(entity);
            }

            // The screen closes only after the chosen record has been written.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to both tabs, in the same order they were added.
        if (Lists.listSize(mFragments) > 1) {//防止报空
            mFragments.get(0).onActivityResult(requestCode, resultCode, data);
            mFragments.get(1).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // When neither flag is set the screen closes at once; otherwise createDialogVisit is
        // shown. The method returns true in both cases.
        if (!isLookVisit && !isLastVisit) {
            finish();
        } else {
            createDialogVisit();
        }
        return true;
    }
}
