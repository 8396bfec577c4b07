/*
 * Lets a promoter photograph a terminal in five fixed sections, each row with its own photo grid,
 * and stores the result in the completed terminal check record. onViewCreated reads the terminal
 * and schedule from the activity intent and loads that record. initView builds the section list
 * either fresh or from the record's saved JSON, and binds one AddPhotoViewHolderNew per row.
 * Tapping a photo slot stores its row in index, so onActivityResult can pass the camera result to
 * that row's holder with the matching image type. savePhoto runs on save or on a screen-off event;
 * it replaces each section's stored images and rewrites the record's photo JSON and section JSON.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.ScreenOffWithBackgroundEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PromoterTakePhotoFragment extends BaseListFragment {

    /**
     * Terminal passed in under "KEY_TERMINAL". Its number, name and address are copied onto every
     * saved image, and setup runs only when it is present.
     */
    SupervisionTerminalEntity mTerminalEntity;
    /**
     * Section rows shown by the adapter. Position j pairs with mAddPhotoViewHolders entry j, and
     * each bean keeps the photo list it last saved.
     */
    List<PromoterTakePhotoBean> lists = new ArrayList<>();
    /**
     * Row position of the photo view last tapped, read from its R.id.del tag. It starts at 0, so a
     * camera result before any tap goes to the first row.
     */
    private int index;
    /**
     * One photo holder per adapter position, filled as rows are bound. savePhoto and
     * onActivityResult both index it by the same row number.
     */
    private List<AddPhotoViewHolderNew> mAddPhotoViewHolders = Lists.newArrayList();
    /**
     * Read only to check that it is present; setup stops when it is missing.
     */
    private PromoterWorkListBean.EtScheduleBean etScheduleBean;

    // 终端盘点
    CompletedTerminalCheckEntity checkEntity;



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTerminalEntity = getActivity().getIntent().getParcelableExtra(
                "KEY_TERMINAL");
        etScheduleBean = getActivity().getIntent().getParcelableExtra(
                "KEY_TERMINAL_PROMOTER");
        // Without both extras the fragment skips the title, the record lookup and initView.
        // checkEntity then stays null, which onMessageEvent checks before saving.
        if (mTerminalEntity == null || etScheduleBean == null) return;
        setTitle(R.string.promoter_xdphoto);
        //终端盘点
        checkEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
        initView();
    }


    private void initView() {
        TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tvNameR.setText("保存");
        addCustomMenu(tvNameR);
        // The save action runs submit, which saves and closes the screen.
        tvNameR.setOnClickListener(v -> submit());

        //门头           0
        //在场促销员     1
        //陈列           2
        //竞品           3
        //其他           4

        String promotertakephoto = checkEntity.getPromotertakephoto();
        // With no saved section JSON yet, the five default sections are built. count is the photo
        // limit passed to each row's holder: 1, 1, 2, 2 and 4.
        if (TextUtils.isEmpty(promotertakephoto)) {

            for (int i = 0; i < 5; i++) {
                PromoterTakePhotoBean bean = new PromoterTakePhotoBean();
                if (i == 0) {
                    bean.setCount(1);
                    bean.setNum_title("1张");
                    bean.setTitle("门头");

                } else if (i == 1) {
                    bean.setCount(1);
                    bean.setNum_title("1张");
                    bean.setTitle("在场促销员");

                } else if (i == 2) {
                    bean.setCount(2);
                    bean.setNum_title("2张");
                    bean.setTitle("陈列");

                } else if (i == 3) {
                    bean.setCount(2);
                    bean.setNum_title("2张");
                    bean.setTitle("竞品");

                } else if (i == 4) {
                    bean.setCount(4);
                    bean.setNum_title("最多4张");
                    bean.setTitle("其他");

                }

                lists.add(bean);
            }
        } else {
            // Restores the sections written by an earlier savePhoto, including each section's
            // photo list, so a reopened screen shows the earlier shots.
            lists = GsonUtil.fromJson(promotertakephoto, new TypeToken<List<PromoterTakePhotoBean>>() {
            }.getType());
        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<PromoterTakePhotoBean>(R.layout.promoter_take_photo_item, (helper, item) -> {
            // Rows are kept out of recycling so each row keeps the photo views its holder placed
            // in ll_photo.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_num, item.getNum_title());
            LinearLayout linearLayout = helper.getView(R.id.ll_photo);
            int position = helper.getAdapterPosition();

            // The first bind of a position appends a holder seeded from the bean's saved photos.
            // This assumes positions are first bound in order from 0, so the new holder lands at
            // index position.
            if (mAddPhotoViewHolders.size() <= position) {
                mAddPhotoViewHolders.add(AddPhotoViewHolderNew.createPhotoView(getBaseActivity(),
                        linearLayout,
                        true,
                        item.getPhoto(),
                        item.getCount(),
                        position, v -> index = (Integer) v.getTag(R.id.del)));
            } else {
                // A rebind rebuilds the holder from the old holder's current data rather than from
                // the bean, so photos taken since the last save are kept.
                mAddPhotoViewHolders.set(position, AddPhotoViewHolderNew.createPhotoView(getBaseActivity(),
                        linearLayout,
                        true,
                        mAddPhotoViewHolders.get(position).getDatas(),
                        item.getCount(),
                        position, v -> index = (Integer) v.getTag(R.id.del)));
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(lists);
    }


    @Override
    protected void submit() {
        super.submit();

        savePhoto();

        SnowToast.showSuccess("保存成功");
        finish();

    }

    private void savePhoto() {
        // 保存拍照数据
        List<PhotoUploadEntity> allPhotoUploadEntities = Lists.newArrayList();
        List<ImageEntity> allImageEntities = Lists.newArrayList();

        String terminalId = mTerminalEntity.getZzddzdbh();
        String terminalName = mTerminalEntity.getZzddzdmc();
        String terminalAddress = mTerminalEntity.getZzdddz();

        if (Lists.isNotEmpty(mAddPhotoViewHolders)) {
            int size = mAddPhotoViewHolders.size();

            // Holder j is paired with lists.get(j). Sections with no photos also replace their
            // stored images and their earlier photo list in lists.
            for (int j = 0; j < size; j++) {
                List<PhotoUploadEntity> list = mAddPhotoViewHolders.get(j).getDatas();
                if (list != null) {
                    // Cleared for each section so nothing from the previous section is carried
                    // into the collection below.
                    mImageEntities.clear();
                    mPhotoUploadEntities.clear();
                    //门头           0
                    //在场促销员     1
                    //陈列           2
                    //竞品           3
                    //其他           4
                    String imageType = "";
                    // Maps the section title to its image type in the same order that
                    // onActivityResult maps the row index. Any title other than the first four
                    // gets the last type.
                    if (TextUtils.equals(lists.get(j).getTitle(), "门头")) {
                        imageType = "Z0064";

                    } else if (TextUtils.equals(lists.get(j).getTitle(), "在场促销员")) {
                        imageType = "Z0065";

                    } else if (TextUtils.equals(lists.get(j).getTitle(), "陈列")) {
                        imageType = "Z0066";

                    } else if (TextUtils.equals(lists.get(j).getTitle(), "竞品")) {
                        imageType = "Z0067";

                    } else {
                        imageType = "Z0068";

                    }
                    for (int i = 0; i < list.size(); i++) {
                        PhotoUploadEntity photoUploadEntity = list.get(i);
                        ImageDataEntity entity = new ImageDataEntity();
                        entity.setDataType("促销员督查");
                        entity.setPhotoId(photoUploadEntity.photoid);
                        entity.setTerminalId(terminalId);
                        entity.setImageType(imageType);
                        entity.setUrl(photoUploadEntity.getPhoto());
                        entity.setDesc(terminalName);
                        entity.setAddress(terminalAddress);
                        entity.setBussid(lists.get(j).getTitle());
                        // Each photo becomes an ImageDataEntity tagged with the terminal, with the
                        // section title as bussid.
                        addImageEntity(entity);
                    }


                    // 收集
                    allPhotoUploadEntities.addAll(mPhotoUploadEntities);
                    allImageEntities.addAll(mImageEntities);

                    // Stores the holder's list in the bean so the section JSON written below
                    // carries it. The delete that follows clears this type's stored images for the
                    // terminal before the single save after the loop writes the new ones.
                    lists.get(j).setPhoto(list);
                    // 删除数据
                    ImageEntityHelper.getInstance().delete(imageType, terminalId);
                }
            }
        }

        // 保存
        ImageEntityHelper.getInstance().save(allImageEntities);

        //终端盘点
        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
        // Keeps stored check photos whose ptype is not one of the five section types and drops the
        // rest, because this screen's photos replace them. For example, stored types A, Z0066 and
        // B leave A and B, and the current section photos are appended after them.
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.getPhoto())) {
            List<PhotoUploadEntity> uploadEntities = GsonUtil.fromJson(checkEntity.getPhoto(), new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            for (PhotoUploadEntity uploadEntity : uploadEntities) {
                if (TextUtils.equals(uploadEntity.ptype, "Z0064")) //"门头" 0064
                {
                } else if (TextUtils.equals(uploadEntity.ptype, "Z0065")) // "在场促销员" 0065
                {
                } else if (TextUtils.equals(uploadEntity.ptype, "Z0066")) // "陈列" 0066
                {
                } else if (TextUtils.equals(uploadEntity.ptype, "Z0067")) // "竞品" 0067
                {
                } else if (TextUtils.equals(uploadEntity.ptype, "Z0068")) //"其他" 0068
                {
                } else {
                    newPhotoUploadEntities.add(uploadEntity);
                }
            }
        }
        newPhotoUploadEntities.addAll(allPhotoUploadEntities);

        checkEntity.setPromotertakephoto(GsonUtil.toJson(lists));
        checkEntity.setPhoto(PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities));
        CompletedTerminalCheckHelper.getInstance().save(checkEntity);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera return is handled. The size check skips a result for a row
        // whose holder has not been bound yet.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mAddPhotoViewHolders.size() > index) {
                String imageType = "";
                if (index == 0) {
                    imageType = "Z0064";
                } else if (index == 1) {
                    imageType = "Z0065";
                } else if (index == 2) {
                    imageType = "Z0066";
                } else if (index == 3) {
                    imageType = "Z0067";
                } else {
                    imageType = "Z0068";
                }
                // Adds to the intent the same data type string that savePhoto puts on each
                // ImageDataEntity, before the row holder handles the result.
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "促销员督查");
                mAddPhotoViewHolders.get(index).onActivityResult(requestCode, resultCode, data,
                        mTerminalEntity,
                        imageType,
                        UserModel.getInstance().getNowAddress());
            }
        }
    }

    @Subscribe
    public void onMessageEvent(ScreenOffWithBackgroundEvent event) {
        // Saves on screen-off so the current photos persist. The guard skips saving when setup did
        // not complete.
        if (mTerminalEntity == null || checkEntity == null) return;
        savePhoto();
    }
}
