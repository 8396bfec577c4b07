/*
 * Wraps every subclass screen in a shared title-bar layout: onCreate installs the base layout
 * first, and the overridden setContentView methods then insert the subclass layout into its root
 * container instead of replacing the whole window. The back area calls btnBackClick, which
 * finishes the activity unless a subclass overrides it.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class BaseTitleActivity extends BaseActivity {

    private TextView mTvTitle;
    private LinearLayout mLlback;
    protected LinearLayout mLlRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any subclass setContentView call; otherwise the root lookup below finds
        // nothing and the subclass content is dropped.
        super.setContentView(R.layout.common_activity_base_title);
        initTitle();
    }

    private void initTitle() {
        mTvTitle = (TextView) findViewById(R.id.tv_group_title);
        mLlback = (LinearLayout) findViewById(R.id.ll_titile_back);
        mLlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnBackClick();
            }
        });
    }

    /**
     * 返回上级Activity
     */
    protected void btnBackClick() {
        finish();
    }

    public void setTitle(String text){
        // Does nothing if called before the title view has been looked up.
        if(mTvTitle != null){
            mTvTitle.setText(text);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        mLlRoot = (LinearLayout) findViewById(R.id.ll_common_root);
        if(mLlRoot == null)return;
        mLlRoot.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initTitle();
    }
}
