/*
 * Inflates a banner layout into a parent, then sets the banner to load each image by file name
 * from the app's banner asset folder and to auto-rotate with no indicator.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.img.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class BannerViewHolder extends BaseHolder {

    private Banner mBanner;

    public BannerViewHolder(View view, List<String> images){
        super(view);
        mBanner = (Banner) view.findViewById(R.id.banner);
        mBanner.setImageLoader(new ImageLoader(){
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if(path instanceof String)
                GlideUtils.displayFitXy(context, "file:///android_asset/banner/" + (String) path, imageView);

            }
        });
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // Each image stays for 6000 ms before the banner advances.
        mBanner.setDelayTime(6000);
        //设置图片集合
        mBanner.setImages(images);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    public static BannerViewHolder createBannerViewHolder(ViewGroup itemView, List<String> images){
        View view = View.inflate(itemView.getContext(), R.layout.item_banner_view_layout, null);
        itemView.addView(view);
        return new BannerViewHolder(view, images);
    }


}
