/*
 * Shows a set of tappable entries, each a TextView or MyItemTextView bound from the
 * fragment_feedback_type layout, and turns a tap into a feedback screen launch. ButterKnife binds
 * the views in onCreateView, and the Unbinder releases them in onDestroyView, so the fields are
 * usable only between those two calls. onViewClicked maps the clicked id to that entry's visible
 * label. It then hands the label, together with FeedBackFragment.class, to the base class's
 * startActivity, so the type sent is whatever text the layout currently shows.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.widget.MyItemTextView;

public class FeedBackTypeFragment extends BaseFragment {


    /**
     * Plain TextView entries. Their label is read with getText through the local null-safe
     * getString helper.
     */
    @BindView(R.id.tv_feed_ddzssy)
    TextView tvFeedDdzssy;
    @BindView(R.id.tv_feed_xszssy)
    TextView tvFeedXszssy;
    @BindView(R.id.tv_feed_glzssy)
    TextView tvFeedGlzssy;
    @BindView(R.id.tv_feed_dczsqt)
    TextView tvFeedDczsqt;
    @BindView(R.id.tv_feed_xszsqt)
    TextView tvFeedXszsqt;
    @BindView(R.id.tv_feed_glzsqt)
    TextView tvFeedGlzsqt;
    @BindView(R.id.tv_feed_gzxj)
    TextView tvFeedGzxj;
    @BindView(R.id.tv_feed_jxsdc)
    TextView tvFeedJxsdc;
    @BindView(R.id.tv_feed_dcgz)
    TextView tvFeedDcgz;
    @BindView(R.id.tv_feed_rwgl)
    TextView tvFeedRwgl;
    @BindView(R.id.tv_feed_jhlx)
    TextView tvFeedJhlx;
    @BindView(R.id.tv_feed_zddc)
    TextView tvFeedZddc;
    @BindView(R.id.tv_feed_ydsp)
    TextView tvFeedYdsp;
    @BindView(R.id.tv_feed_sqjl)
    TextView tvFeedSqjl;
    @BindView(R.id.tv_feed_wdzd)
    TextView tvFeedWdzd;
    @BindView(R.id.tv_feed_dcbb)
    TextView tvFeedDcbb;
    @BindView(R.id.tv_feed_zdzf)
    TextView tvFeedZdzf;
    @BindView(R.id.tv_feed_fjzd)
    TextView tvFeedFjzd;
    /**
     * Returned by ButterKnife.bind in onCreateView and used without a null check in onDestroyView.
     * It relies on onCreateView having run first.
     */
    Unbinder unbinder;
    /**
     * MyItemTextView entries. The click handler reads their label with getTitle instead of
     * getText.
     */
    @BindView(R.id.tv_feed_bfjxs)
    MyItemTextView tvFeedBfjxs;
    @BindView(R.id.tv_feed_bfrygl)
    MyItemTextView tvFeedBfrygl;
    @BindView(R.id.tv_feed_gzrw)
    MyItemTextView tvFeedGzrw;
    @BindView(R.id.tv_feed_jxsbf)
    MyItemTextView tvFeedJxsbf;
    @BindView(R.id.tv_feed_bbfx)
    MyItemTextView tvFeedBbfx;
    @BindView(R.id.tv_feed_glbb)
    MyItemTextView tvFeedGlbb;
    @BindView(R.id.tv_feed_cxy)
    MyItemTextView tvFeedCxy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_feedback_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, after the base class has finished its own
        // teardown.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.SettingActivity_feed_back);
    }

    /**
     * This id list must stay in step with the switch below. An id listed here but missing from the
     * switch launches with an empty type. An id handled in the switch but not listed here never
     * fires at all.
     */
    @OnClick({R.id.tv_feed_ddzssy, R.id.tv_feed_xszssy, R.id.tv_feed_glzssy, R.id.tv_feed_dczsqt, R.id.tv_feed_xszsqt, R.id.tv_feed_glzsqt, R.id.tv_feed_gzxj, R.id.tv_feed_jxsdc, R.id.tv_feed_dcgz, R.id.tv_feed_rwgl, R.id.tv_feed_jhlx, R.id.tv_feed_zddc, R.id.tv_feed_ydsp, R.id.tv_feed_sqjl, R.id.tv_feed_wdzd, R.id.tv_feed_dcbb, R.id.tv_feed_zdzf, R.id.tv_feed_fjzd, R.id.tv_feed_bfjxs, R.id.tv_feed_bfrygl, R.id.tv_feed_gzrw, R.id.tv_feed_jxsbf, R.id.tv_feed_bbfx, R.id.tv_feed_glbb, R.id.tv_feed_cxy})
    public void onViewClicked(View view) {
        // If the clicked id matches no case, type stays the empty string, and the launch on the
        // last line still happens.
        String type = "";
        switch (view.getId()) {
            case R.id.tv_feed_ddzssy:
                // For example, tapping the entry bound to tvFeedDdzssy sends that view's current
                // text. Editing the label in the layout therefore changes the type the feedback
                // screen receives.
                type = getString(tvFeedDdzssy);
                break;
            case R.id.tv_feed_xszssy:
                type = getString(tvFeedXszssy);
                break;
            case R.id.tv_feed_glzssy:
                type = getString(tvFeedGlzssy);
                break;
            case R.id.tv_feed_dczsqt:
                type = getString(tvFeedDczsqt);
                break;
            case R.id.tv_feed_xszsqt:
                type = getString(tvFeedXszsqt);
                break;
            case R.id.tv_feed_glzsqt:
                type = getString(tvFeedGlzsqt);
                break;
            case R.id.tv_feed_gzxj:
                type = getString(tvFeedGzxj);
                break;
            case R.id.tv_feed_jxsdc:
                type = getString(tvFeedJxsdc);
                break;
            case R.id.tv_feed_dcgz:
                type = getString(tvFeedDcgz);
                break;
            case R.id.tv_feed_rwgl:
                type = getString(tvFeedRwgl);
                break;
            case R.id.tv_feed_jhlx:
                type = getString(tvFeedJhlx);
                break;
            case R.id.tv_feed_zddc:
                type = getString(tvFeedZddc);
                break;
            case R.id.tv_feed_ydsp:
                type = getString(tvFeedYdsp);
                break;
            case R.id.tv_feed_sqjl:
                type = getString(tvFeedSqjl);
                break;
            case R.id.tv_feed_wdzd:
                type = getString(tvFeedWdzd);
                break;
            case R.id.tv_feed_dcbb:
                type = getString(tvFeedDcbb);
                break;
            case R.id.tv_feed_zdzf:
                type = getString(tvFeedZdzf);
                break;
            case R.id.tv_feed_fjzd:
                type = getString(tvFeedFjzd);
                break;
            case R.id.tv_feed_bfjxs:
                // These fields are dereferenced directly, without the null guard that getString
                // gives the TextView entries.
                type = tvFeedBfjxs.getTitle();
                break;
            case R.id.tv_feed_bfrygl:
                type = tvFeedBfrygl.getTitle();
                break;
            case R.id.tv_feed_gzrw:
                type = tvFeedGzrw.getTitle();
                break;
            case R.id.tv_feed_jxsbf:
                type = tvFeedJxsbf.getTitle();
                break;
            case R.id.tv_feed_bbfx:
                type = tvFeedBbfx.getTitle();
                break;
            case R.id.tv_feed_glbb:
                type = tvFeedGlbb.getTitle();
                break;
            case R.id.tv_feed_cxy:
                type = tvFeedCxy.getTitle();
                break;
        }
        // Runs for every click, whether or not a label was found.
        startActivity(FeedBackFragment.class,type);
    }

    /**
     * A null view yields an empty string instead of a NullPointerException. Otherwise the text is
     * converted with toString, so styled text loses its spans.
     */
    private String getString(TextView tv){
        if(tv != null){
            return tv.getText().toString();
        }
        return "";
    }

}
