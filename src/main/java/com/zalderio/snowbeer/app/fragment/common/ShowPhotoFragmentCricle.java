/*
 * Shows a swipeable, zoomable gallery of the photo entities passed in the activity intent under
 * "KEY_LIST", starting at the page given by "index", with a page counter, a per-photo label and a
 * toolbar save item. onViewCreated builds three lists that must stay index-aligned: newList of
 * photo paths, pageInfo of entities, and photo_info_thum of thumbnail names. The adapter reads
 * newList and photo_info_thum by position, and the page listener reads pageInfo. submit checks or
 * requests storage write permission before downloadPhoto saves the image on the current page.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.CrmSaveImageEntity;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.utils.FileUtil;
import com.zalderio.snowbeer.app.utils.MessageUtils;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.photoview.HackyViewPager;
import com.zalderio.snowbeer.app.widget.photoview.PhotoView;
import com.britevel.cre.frame.utils.Lists;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoFragmentCricle extends BaseFragment {
    @BindView(R.id.view_pager)
    HackyViewPager mHackyViewPager;
    @BindView(R.id.tv_num)
    TextView       tv_num;
    @BindView(R.id.tv_label)
    TextView       tv_label;

    /**
     * Thumbnail file names, one per pager position, read by the adapter beside the matching
     * newList path.
     */
    List<String> photo_info_thum = Lists.newArrayList();
    private List<String> uriList = Lists.newArrayList();
    private List<String> newList = Lists.newArrayList();
    /**
     * Entities in pager order; pageInfo.get(position) must match newList.get(position).
     */
    private List<CrmSaveImageEntity> pageInfo = Lists.newArrayList();
    ArrayList<CrmSaveImageEntity> photo_info;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.text_look_picture);

        // This local list shadows the photo_info field, and the page listener below reads
        // pageInfo. If the extra is missing, the value is null and the loop throws.
        ArrayList<CrmSaveImageEntity> photo_info = getActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        // The start page defaults to 0 when the extra is missing; the counter shows it one-based,
        // so index 2 of five photos reads "3/5".
        int selectedPosition = getBaseActivity().getIntent().getIntExtra("index", 0);

        // The pager, the counter and the save action all use this normal-type, de-duplicated list.
        List<String> paths = MessageUtils.getPhoto(photo_info, "IMAGE_TYPE_NORMAL");
        newList = VisitPresenter.removeDupliById(paths);

        // getPhoto gives one path per entity with a photoid, in order. Each page takes the entity
        // of the first path equal to its own, and its thumbnail name, the last path segment of
        // photoid ("a/b/c.jpg" gives "c.jpg").
        int k = 0;
        for (CrmSaveImageEntity entity : photo_info) {
            // Entities without a photoid are skipped before k advances, which keeps k on the path
            // that getPhoto produced for the same entity.
            if (TextUtils.isEmpty(entity.photoid)) continue;
            // A path's first index in newList equals pageInfo.size() only on its first occurrence;
            // for paths [a, b, a, c] and newList [a, b, c], a (0 == 0), b (1 == 1) and c (2 == 2)
            // are added, and the second a (0 != 2) is skipped.
            if (newList.indexOf(paths.get(k++)) == pageInfo.size()) {
                pageInfo.add(entity);
                String[] name = entity.photoid.split("/");
                photo_info_thum.add(name[name.length - 1]);
            }
        }

        // Adds a save item with id 0, always shown in the toolbar; findItem(0) looks it up by that
        // same id so setMenuItemClick can register it.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mHackyViewPager.setAdapter(new SamplePagerAdapter(newList));

        tv_num.setText(selectedPosition + 1 + "/" + newList.size());
        // Keeps up to three pages on each side of the current one attached, so nearby photos are
        // not rebuilt and reloaded on every swipe.
        mHackyViewPager.setOffscreenPageLimit(3);
        mHackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // pageInfo holds the entity of the photo shown at each pager position.
                CrmSaveImageEntity crmSaveImageEntity = pageInfo.get(position);
                tv_label.setVisibility(View.VISIBLE);
                // A label is shown only for zphclass "Z011" combined with one of four ptype codes;
                // every other entity hides the label.
                if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass)&&TextUtils.equals("Z0062", crmSaveImageEntity.ptype)) {
                    tv_label.setText("上班时间");
                } else if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass)&&TextUtils.equals("Z0063", crmSaveImageEntity.ptype)) {
                    tv_label.setText("下班时间");
                } else if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass)&&TextUtils.equals("Z0071", crmSaveImageEntity.ptype)) {
                    tv_label.setText("生动化检查");
                } else if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass)&&TextUtils.equals("Z0072", crmSaveImageEntity.ptype)) {
                    tv_label.setText("其他");
                } else {
                    tv_label.setVisibility(View.GONE);
                }
                tv_num.setText(position + 1 + "/" + newList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached first, so moving to a non-zero start page fires onPageSelected
        // and updates the label and counter for that page.
        mHackyViewPager.setCurrentItem(selectedPosition);
    }

    @Override
    protected void submit() {
        // With permission already granted the save runs at once; otherwise the runtime request
        // decides, and a denial only shows a toast.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadPhoto();
        } else {
            getBaseActivity().getRxPermission().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    downloadPhoto();
                } else {
                    SnowToast.showShort(R.string.open_write_read_sdcard_permission, false);
                }
            });
        }
    }

    /**
     * Glide's downloadOnly fetches the source file of the current page into its cache and passes
     * it to onResourceReady as a File, which is then saved to shared storage.
     */
    private void downloadPhoto() {
        Glide.with(this).load(newList.get(mHackyViewPager.getCurrentItem())).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                try {
                    boolean result;
                    // Android Q and later save through FileUtil; older versions copy the file
                    // straight into the public DCIM folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//这里使用ANDROID Q 的新方法保存
                        result = FileUtil.saveImageWithAndroidQ(getContext(), resource);
                    } else {
                        // The file name is the current time in milliseconds plus ".jpeg", so saves
                        // made in different milliseconds get different names.
                        String name = OfflineTimeUtils.getInstance().getNowMillis() + ".jpeg";
                        String desFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + name;
                        result = FileUtils.copyFile(resource, new File(desFilePath));
                    }
                    // A false result or a thrown exception shows the failure toast.
                    if (result) SnowToast.showShort("保存成功", true);
                    else SnowToast.showShort(R.string.save_fail, false);
                } catch (Exception e) {
                    SnowToast.showShort(R.string.save_fail, false);
                }
            }
        });
    }

    /**
     * An inner class rather than a static one, because each page also reads the fragment's
     * photo_info_thum list and getActivity().
     */
    public class SamplePagerAdapter extends PagerAdapter {
        private List<String> urls;

        public SamplePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView showing the default image until the real photo is set
            // on it.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setImageResource(R.mipmap.common_img_default);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            String url = urls.get(position);
            // The thumbnail name is that of the photo at the same pager position.
            GlideUtils.displayOrSave(getActivity(), url, photoView, photo_info_thum.get(position), "IMAGE_TYPE_NORMAL");
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view that instantiateItem returned, so pages the pager has dropped
            // stop being children of the container.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so a page matches only when
            // the view and the key are the same object.
            return view == object;
        }
    }
}
