/*
 * Shows a swipeable, zoomable gallery of image URLs or paths passed in the activity intent under
 * "KEY_LIST", opening at the page given by "index", with a page counter and a toolbar save item.
 * onViewCreated reads the extras, installs the adapter, and keeps the counter in step through a
 * page listener. submit makes sure storage write permission is granted, then downloadPhoto uses
 * Glide to fetch the image on the current page and copies it to shared storage.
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.utils.FileUtil;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.photoview.HackyViewPager;
import com.zalderio.snowbeer.app.widget.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoFragmentNew extends BaseFragment {
    @BindView(R.id.view_pager)
    protected HackyViewPager mHackyViewPager;
    @BindView(R.id.tv_num)
    protected TextView tv_num;
    /**
     * The pager, the counter and the save action all index into this list, so a missing "KEY_LIST"
     * extra leaves it null and the adapter fails on getCount.
     */
    protected ArrayList<String> uriList;
    private int selectedPosition;
    /**
     * Read from the "KEY_SAVE_DEL" extra, and true when that extra is absent.
     */
    boolean booleanSave;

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
        booleanSave = getActivity().getIntent().getBooleanExtra("KEY_SAVE_DEL", true);
        uriList = getActivity().getIntent().getStringArrayListExtra("KEY_LIST");
        // The start page defaults to 0; an index of 1 with four photos gives the counter "2/4".
        selectedPosition = getBaseActivity().getIntent().getIntExtra("index", 0);

        setTitle(R.string.text_look_picture);

        // Adds a save item with id 0 that is always shown, then looks it up by that id to register
        // its click handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mHackyViewPager.setAdapter(new SamplePagerAdapter(uriList));
        // The listener is added only after the page is set, so the counter for the first page is
        // written directly below instead of through onPageSelected.
        mHackyViewPager.setCurrentItem(selectedPosition);
        tv_num.setText(selectedPosition+1+"/"+uriList.size());
        mHackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_num.setText(position+1+"/"+uriList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void submit() {
        // If permission is already held the save starts at once; otherwise the runtime request
        // decides, and a denial shows a toast and saves nothing.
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

    private void downloadPhoto() {
        // downloadOnly fetches the current page's original file into Glide's cache and hands it
        // over as a File, without decoding it into a bitmap.
        Glide.with(this).load(uriList.get(mHackyViewPager.getCurrentItem())).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                try {
                    boolean result;
                    // The name is the current time in milliseconds plus ".jpeg", so saves made in
                    // different milliseconds do not overwrite each other.
                    String name = OfflineTimeUtils.getInstance().getNowMillis() + ".jpeg";
                    String desFilePath = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//这里使用ANDROID Q 的新方法保存
                        result = FileUtil.saveImageWithAndroidQ(getContext(), resource);
                    } else {
                        desFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + name;
                        result = FileUtils.copyFile(resource, new File(desFilePath));
                    }
                    // The success toast fills the save_path string with desFilePath.
                    if (result) SnowToast.showShort(getString(R.string.save_path, desFilePath), true);
                } catch (Exception e) {
                    SnowToast.showShort(R.string.save_fail, false);
                }
            }
        });
    }

    /**
     * Static because it needs nothing from the fragment; each page loads its image through Glide
     * using the container's context.
     */
    public static class SamplePagerAdapter extends PagerAdapter {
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
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setImageResource(R.mipmap.common_img_default);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            String url = urls.get(position);
            // centerInside scales an image down to fit inside the view, keeping its aspect ratio,
            // and never scales it up.
            Glide.with(container.getContext())
                    .load(url)
                    .apply(RequestOptions.centerInsideTransform())
                    .into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for a page the pager no longer keeps.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, so identity comparison is enough to match a key to
            // its view.
            return view == object;
        }
    }
}
