/*
 * Builds a read-only four-column photo grid and adds it to a given parent view. The factory first
 * replaces each entity's photo field with a URL built from its photo id and the current user's
 * QingYun entity, then inflates the grid. The adapter hides each item's delete icon and loads the
 * image through GlideUtils. Tapping an image opens ShowPhotoFragment with every photo URL and the
 * tapped position.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class ShowPhotoViewHolder extends BaseHolder {
    private RecyclerView recyclerView;
    private PhotoAdapter adapter;

    /**
     * Private, so holders are built only through createPhotoView, which fills in the URLs first.
     */
    private ShowPhotoViewHolder(View view, List<PhotoUploadEntity> photoUploadEntities) {
        super(view);
        recyclerView = view.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.<PhotoUploadEntity>newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(photoUploadEntities);
    }

    public static ShowPhotoViewHolder createPhotoView(Activity context, ViewGroup parent, List<PhotoUploadEntity> urls) {
        // A null or empty list skips URL filling. Otherwise the caller's entities are changed in
        // place, and any earlier photo value is overwritten.
        if (Lists.isNotEmpty(urls)){
            for (PhotoUploadEntity entity: urls){
                String url = QingYunUtils.getObjectUrl(UserModel.getInstance().getQingYunEntity(), entity.getPhotoId());
                entity.photo = url;
            }
        }
        // The view is inflated without attaching so it gets the parent's layout params, then added
        // by hand on the next lines.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_layout, parent, false);
        ShowPhotoViewHolder holder = new ShowPhotoViewHolder(view, urls);
        parent.addView(view);
        return holder;
    }

    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder>{
        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {
            ImageView imageView = helper.getView(R.id.icon);
            helper.setVisible(R.id.del, false);
            GlideUtils.displayOrSave(imageView.getContext(), item.getPhoto(), imageView, item.getPhotoId(), "IMAGE_TYPE_NORMAL");
            // The hidden delete view carries the bound position as its tag, and the click handler
            // below reads it back as the preview index.
            helper.getView(R.id.del).setTag(helper.getAdapterPosition());
            imageView.setOnClickListener(v -> {

                // The URL list is built from the adapter's data when the image is tapped, so its
                // order matches the index. Example: with three photos, tapping the second sends
                // index 1 with [u0, u1, u2].
                ArrayList<String> list = Lists.newArrayList();
                for (PhotoUploadEntity data: mData){
                    list.add(data.getPhoto());
                }
                IntentBuilder.Builder().
                        putExtra("index", (Integer) helper.getView(R.id.del).getTag())
                        .putExtra("KEY_LIST", list)
                        .startParentActivity(((Activity) v.getContext()), ShowPhotoFragment.class);
            });
        }
    }
}
