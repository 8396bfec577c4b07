/*
 * Shows a grid of photos, given as URI strings, inside a parent layout and hands them back as
 * paths or photo entities. createPhotoView inflates the item layout, builds the holder and
 * attaches it; the constructor wires a grid-managed RecyclerView to the inner PhotoAdapter and
 * fills it from the strings, and setList later replaces that same adapter's data. Tapping a cell
 * opens a photo viewer built from the separate photoIds list, not from the displayed URIs, with
 * the tapped cell's position as the starting index.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.net.Uri;
import android.os.Parcel;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class AddCompressPhotoViewHolder extends BaseHolder {
    private Activity activity;
    private View mItemView;
    private RecyclerView recyclerView;
    private Uri mUri;
    private PhotoAdapter adapter;
    private List<String> photoIds;

    /**
     * Private so instances come only from createPhotoView, which also attaches the view to its
     * parent.
     */
    private AddCompressPhotoViewHolder(Activity activity, View view, int columes, List<String> strings
            , List<String> photoIds) {
        super(view);
        this.mItemView = view;
        this.activity = activity;
        this.photoIds = photoIds;

        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());

        // The grid has columes columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), columes));
        recyclerView.setAdapter(adapter);

        List<PhotoEntity> entityList = Lists.newArrayList();
        // A null or empty list leaves the grid empty rather than failing.
        if (Lists.isNotEmpty(strings)) {
            for (String s : strings) {
                entityList.add(new PhotoEntity(Uri.parse(s)));
            }
        }
        adapter.setNewData(entityList);
    }

    public static AddCompressPhotoViewHolder createPhotoView(Activity activity, ViewGroup itemView, List<String> strings
            , int columes, List<String> photoIds) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_layout, itemView, false);
        AddCompressPhotoViewHolder holder = new AddCompressPhotoViewHolder(activity, view, columes, strings
                , photoIds);
        itemView.addView(view);
        return holder;
    }


    /**
     * Re-submits the adapter's own current list through setNewData, so the grid is rebound without
     * changing which photos it holds.
     */
    public void setData() {
        List<PhotoEntity> list = adapter.getData();
        adapter.setNewData(list);
    }

    /**
     * Keeps the full URI string for each entry with a non-null URI and wraps it in an offline
     * PhotoEntity; with no such entries it returns an empty list, unlike getDataOfPhoto, which
     * returns null.
     */
    public List<com.zalderio.snowbeer.app.offline.PhotoEntity> getDatas() {
        List<String> data = Lists.newArrayList();
        List<com.zalderio.snowbeer.app.offline.PhotoEntity> photoEntityList = Lists.newArrayList();
        for (PhotoEntity entity : adapter.getData()) {
            if (entity.uri != null) {
                data.add(entity.uri.toString());
                com.zalderio.snowbeer.app.offline.PhotoEntity photoEntity = new com.zalderio.snowbeer.app.offline.PhotoEntity();
                photoEntity.setPhoto(entity.uri.toString());
                photoEntityList.add(photoEntity);
            }
        }
        return photoEntityList;
    }


    public List<String> getData() {
        List<String> list = Lists.newArrayList();
        for (PhotoEntity entity : adapter.getData()) {
            if (entity.uri != null) {
                list.add(entity.uri.getPath());
            }
        }

        return list;
    }

    public List<com.zalderio.snowbeer.app.offline.PhotoEntity> getDataOfPhoto(){
        List<String> data = getData();
        // Callers must handle null here: an empty grid gives null, not an empty list.
        if (Lists.isEmpty(data)) return null;
        List<com.zalderio.snowbeer.app.offline.PhotoEntity> photoEntityList = Lists.newArrayList();
        for (String s : data) {
            com.zalderio.snowbeer.app.offline.PhotoEntity photoEntity = new com.zalderio.snowbeer.app.offline.PhotoEntity();
            photoEntity.setPhoto(s);
            photoEntityList.add(photoEntity);
        }
        return photoEntityList;
    }


    @Override
    public void setMaragins(int left, int top, int right, int bottom) {
        // The cast requires the parent passed to createPhotoView to be a LinearLayout, because
        // inflating against that parent gives the view layout params of the parent's type.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        mItemView.setLayoutParams(layoutParams);
    }

    @Override
    public View getItemView() {
        return mItemView;
    }

    public void setList(List<String> strings) {
        List<PhotoEntity> entityList = Lists.newArrayList();
        if (Lists.isNotEmpty(strings)) {
            for (String s : strings) {
                entityList.add(new PhotoEntity(Uri.parse(s)));
            }
        }
        adapter.setNewData(entityList);
    }

    class PhotoAdapter extends BaseQuickAdapter<PhotoEntity, BaseViewHolder> {
        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoEntity item) {
            ImageView imageView = helper.getView(R.id.icon);
            GlideUtils.displayFitXy(imageView.getContext(), item.uri.toString(), imageView);
            // Stores the position at bind time so the click handler can read it back as the
            // viewer's start index.
            imageView.setTag(helper.getAdapterPosition());
            imageView.setOnClickListener(v -> {
                ArrayList<String> list = Lists.newArrayList();
                // With no photo ids the tap does nothing; each id is turned into a URL using the
                // current user's storage settings.
                if (Lists.isNotEmpty(photoIds)) {
                    for (String photoId : photoIds) {
                        list.add(QingYunUtils.getObjectUrl(UserModel.getInstance().getQingYunEntity(), photoId));
                    }

                    IntentBuilder.Builder()
                            .putExtra("index", (Integer) v.getTag())
                            .putExtra("KEY_LIST", list)
                            .startParentActivity(activity, ShowPhotoFragment.class);
                }
            });
        }


    }

    /**
     * Grid entry holding one URI; the one-argument constructor leaves type at 0, so only entries
     * built with ADD report type 1 from getItemType.
     */
    class PhotoEntity implements MultiItemEntity {
        public static final int ADD = 1;
        public Uri uri;
        public int type;

        public PhotoEntity(Uri uri, int type) {
            this.uri = uri;
            this.type = type;
        }

        public PhotoEntity(Uri uri) {
            this.uri = uri;
        }

        @Override
        public int getItemType() {
            return type;
        }

        /**
         * Reads the fields in the order uri then type, so anything writing this parcel must use
         * the same order.
         */
        protected PhotoEntity(Parcel in) {
            uri = in.readParcelable(Uri.class.getClassLoader());
            type = in.readInt();
        }


    }
}
