/*
 * Shows a swipeable set of image URLs in the big-image dialog and lets the caller swap that set
 * while the view is alive. It starts with an empty uriList and binds a pager adapter over that
 * same list. notifyImages refills the list in place and refreshes the pager, so the adapter and
 * the fragment share one list.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentNew;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class GoodsManageSkuViewImageFragment extends ShowPhotoFragmentNew {

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
     * so replaced URLs show at once instead of old pages.
     */
    static class ImagePagerAdapter extends  SamplePagerAdapter {

        public ImagePagerAdapter(List<String> list) {
            super(list);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh empty list is set before the parent builds its views, so each new view starts
        // with no images.
        uriList = Lists.newArrayList();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes the item with id 0 only when its title is the save string.
        if (mToolbar != null) {
            MenuItem item = mToolbar.getMenu().findItem(0);
            if (getString(R.string.save).equals(item.getTitle().toString())) {
                mToolbar.getMenu().removeItem(0);
            }
        }

        mHackyViewPager.setAdapter(new ImagePagerAdapter(uriList));
        // The counter is hidden while the list is empty.
        tv_num.setVisibility(uriList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Replaces the shown images and jumps to position; a null list leaves everything as it was.
     * For three URLs and position 0 the counter is formatted with 1 and 3.
     */
    public void notifyImages(List<String> strUris, int position){


        if (strUris == null) {
            return;
        }

        // Clearing and refilling keeps the same list object the adapter holds, so no new adapter
        // is needed.
        uriList.clear();
        uriList.addAll(strUris);
        tv_num.setVisibility(uriList.size() == 0 ? View.INVISIBLE : View.VISIBLE);

        final PagerAdapter adapter = mHackyViewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mHackyViewPager.setCurrentItem(position);
        tv_num.setText(getString(R.string.txt_count_of_total, position + 1, uriList.size()));
    }

}
