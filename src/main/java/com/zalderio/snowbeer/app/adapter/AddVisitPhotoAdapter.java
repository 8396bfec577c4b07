/*
 * Shows the photos waiting to be uploaded, each with its image and a visible delete button. Delete
 * taps go to the adapter's child-click listener. A tap on an image opens a full-screen viewer over
 * every photo in the list, starting at the tapped one.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentNew;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class AddVisitPhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {



    public AddVisitPhotoAdapter(int layoutResId, @Nullable List<PhotoUploadEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {
        ImageView iim=helper.getView(R.id.icon);
        ImageView del=helper.getView(R.id.del);
        GlideUtils.display(iim.getContext(),item.getPhoto(),iim);
        del.setVisibility(View.VISIBLE);
        // Only registers the delete tap. Removing the item is up to whoever sets the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.del);
        iim.setOnClickListener(v -> {
            // The viewer's list is rebuilt from mData on each tap, so it reflects the current
            // items rather than those present when the row was bound.
            ArrayList<String> list = Lists.newArrayList();
            for (PhotoUploadEntity entity : mData) {
                list.add(entity.getPhoto());

            }
            // index is the row's layout position at tap time, so the viewer opens on the tapped
            // photo. The cast requires the adapter's context to be an Activity.
            IntentBuilder.Builder()
                    .putExtra("index", helper.getLayoutPosition())
                    .putExtra("KEY_LIST", list)
                    .startParentActivity((Activity) mContext, ShowPhotoFragmentNew.class);
        });
    }
}
