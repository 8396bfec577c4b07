/*
 * Shows a grid of photos. An ADD entry draws a placeholder button, and every other entry loads its
 * image through GlideUtils. When deletion is enabled, each photo gets a delete icon that removes
 * it from the list. Tapping a photo opens ShowPhotoFragment with the photo values of all non-ADD
 * entries and that row's position.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {
    Activity mActivity;
    /**
     * Defaults to false, so the three-argument constructor never shows delete icons.
     */
    boolean isDel = false;

    public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data, Activity activity, boolean isDel) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.isDel = isDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {
        if (item.getItemType() == PhotoUploadEntity.ADD) {
            ImageView imageView = helper.getView(R.id.icon);
            ImageView del = helper.getView(R.id.del);
            // ADD rows never show the delete icon. The empty click listener replaces any listener
            // the reused view kept, so a tap does nothing here.
            del.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.btn_photo);
            imageView.setOnClickListener(v -> {
            });

        } else {

            ImageView imageView = helper.getView(R.id.icon);
            ImageView del = helper.getView(R.id.del);
            del.setImageResource(R.mipmap.ico_deletphoto);

            GlideUtils.display(imageView.getContext(), item.getPhoto(), imageView);

            // INVISIBLE rather than GONE keeps the icon's space, so the layout is the same whether
            // deletion is on or off.
            del.setVisibility(isDel ? View.VISIBLE : View.INVISIBLE);
            del.setOnClickListener(v -> {
                // Removes the row at its position at click time; the full refresh that follows
                // rebinds every row, so each tag below is reset to its new position.
                remove(helper.getLayoutPosition());
                notifyDataSetChanged();
            });
            // Stores the bind-time position, which the photo click passes on as the viewer's start
            // index.
            del.setTag(helper.getAdapterPosition());

            imageView.setOnClickListener(v -> {
                // Built at click time from the current data, skipping ADD rows, so it holds
                // only photo values.
                ArrayList<String> photoList = Lists.newArrayList();
                for (PhotoUploadEntity entity : mData
                        ) {
                    if (entity.getItemType() != PhotoUploadEntity.ADD) {
                        photoList.add(entity.getPhoto());
                    }
                }
                IntentBuilder.Builder().putExtra("index", (Integer) del.getTag())
                        .putExtra("KEY_LIST", photoList).startParentActivity(mActivity, ShowPhotoFragment.class);
            });
        }


    }


}
