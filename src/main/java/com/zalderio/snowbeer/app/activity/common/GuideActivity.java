/*
 * Shows a full-screen pager of three guide images with a row of dots and a focus dot that slides
 * with the swipe. onCreate reads which screen opened it. initView wires the views and measures dot
 * spacing once they are laid out, and initData builds one ImageView and one dot per image.
 * onPageScrolled moves the focus dot and onPageSelected shows the start button only on the last
 * page. Tapping the button records that the guide was seen, opens login when launched from splash,
 * and closes the guide.
 */
package com.zalderio.snowbeer.app.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.GuideAdapter;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.manager.SPManager;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 引导页<br>
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Values for the FROM extra: a splash launch leads to login after the guide, while an about
     * launch just closes it.
     */
    public static final int FROM_SPLASH = 0;
    public static final int FROM_ABOUT = 1;
    /**
     * Intent extra key; onCreate treats a missing value as FROM_SPLASH.
     */
    public static final String FROM = "form";

    private ViewPager mPager;
    private Button mBtnStart;
    private LinearLayout mContainerPoint;
    private View mFocusPoint;
    private List<ImageView> mPageDatas;

    /**
     * One pager page and one indicator dot are created per entry, so the dot count always matches
     * the page count.
     */
    private int[] imgRes = new int[]{R.mipmap.guide_img1,R.mipmap.guide_img2,R.mipmap.guide_img3};
    /**
     * Pixel distance between the left edges of two neighbouring dots; it stays 0 until the first
     * layout pass measures it.
     */
    private int mPointSpace;
    private int mFrom;

    public static void start(Context c, int from) {
        Intent i = new Intent(c, GuideActivity.class);
        i.putExtra(FROM, from);
        c.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_common_guide);

        mFrom = getIntent().getIntExtra(FROM, FROM_SPLASH);

        initView();
        initData();
    }

    private void initView() {
        mPager = (ViewPager) findViewById(R.id.guide_pager);
        mBtnStart = (Button) findViewById(R.id.guide_btn_start);
        mContainerPoint = (LinearLayout) findViewById(R.id.guide_container_point);
        mFocusPoint = findViewById(R.id.guide_focus_point);

        // The button label depends on the launch source, which onCreate reads before calling
        // initView.
        mBtnStart.setText(mFrom == FROM_SPLASH ? UIUtils.getString(R.string.GuideActivity_btn_go) : UIUtils.getString(R.string.GuideActivity_btn_over));
        mContainerPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the spacing is measured once
                // rather than on every layout.
                mContainerPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // This needs at least two dots. With initData's 10dp dots and 10dp left margin,
                // the distance is 20dp in pixels. It runs at layout time, after onCreate has added
                // the dots.
                mPointSpace = mContainerPoint.getChildAt(1).getLeft() - mContainerPoint.getChildAt(0).getLeft();
            }
        });

        mBtnStart.setOnClickListener(this);
    }

    private void initData() {
        mPageDatas = new ArrayList<>();

        for (int i = 0; i < imgRes.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(imgRes[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mPageDatas.add(imageView);
            View vPoint = new View(this);
            vPoint.setBackgroundResource(R.mipmap.guide_point_default_color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
            // Only dots after the first get a left gap, so the first sits flush left and the
            // spacing stays even.
            if (i != 0) {
                params.leftMargin = ConvertUtils.dp2px(10);
            }
            mContainerPoint.addView(vPoint, params);
        }

        mPager.setAdapter(new GuideAdapter(mPageDatas));
        mPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the focus dot by whole steps plus the swipe fraction, rounding by adding 0.5. With
        // mPointSpace 40, position 1 and offset 0.5 give 40*0.5 + 1*40 + 0.5 = 60.5, cast to 60.
        int left = (int) (mPointSpace * positionOffset + position * mPointSpace + 0.5f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFocusPoint.getLayoutParams();
        params.leftMargin = left;
        mFocusPoint.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three pages only position 2 shows the button; every other position hides it with
        // GONE.
        mBtnStart.setVisibility(position == mPageDatas.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnStart) {
            clickStart();
        }
    }

    private void clickStart() {
        // 标记已经显示过引导页
        SPManager.saveGuideMarker();
        // From the about screen the guide only closes, returning to the previous screen.
        if (mFrom == FROM_SPLASH) {
            LoginActivity.start(GuideActivity.this);
        }
        finish();
    }

}
