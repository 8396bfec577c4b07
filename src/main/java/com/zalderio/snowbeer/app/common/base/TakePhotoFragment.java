/*
 * Lets the user set shared image options before taking photos through the inherited camera dialog.
 * Two checkboxes set ImageDisposeUtil.needSy and needDispose, and buttons set its quality and
 * target size. These are static fields, so the next initCamera and any later image processing read
 * them directly. Results, both real activity results and photos pushed by the base class, go to an
 * AddPhotoViewHolder together with a fixed TerminalEntity.
 */
package com.zalderio.snowbeer.app.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;

public class TakePhotoFragment extends BaseTakePhotoFragment {

    @BindView(R.id.cb_sy)
    CheckBox mCbSy;
    @BindView(R.id.cb_bitmap_dispose)
    CheckBox mCbBitmapDispose;
    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;

    private AddPhotoViewHolder addPhotoViewHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map SDK is initialized with the application context before the layout is inflated.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_take_photo, container, false);
        // The unbinder is kept in the inherited field so the bindings can be released later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base call first sets needDispose to true and mSize from the shared size; the
        // listeners below change the flags only when a box is toggled.
        super.onViewCreated(view, savedInstanceState);
        createOfflineDatadir("终端拜访");
        addPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(), mLlPhoto, true, null, 10);
        mCbSy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ImageDisposeUtil.needSy = isChecked;
        });
        mCbBitmapDispose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ImageDisposeUtil.needDispose = isChecked;
        });
    }

    /**
     * Quality buttons set a value from 70 to 100. Size buttons update both mSize and the shared
     * size. All three sizes are 16:9, so initCamera's target ratio stays the same and only the
     * upper bound on picture size changes.
     */
    @OnClick({R.id.btn_100, R.id.btn_90, R.id.btn_80, R.id.btn_70,R.id.btn_3840,R.id.btn_1920, R.id.btn_1280})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_100:
                ImageDisposeUtil.quality = 100;
                break;
            case R.id.btn_90:
                ImageDisposeUtil.quality = 90;
                break;
            case R.id.btn_80:
                ImageDisposeUtil.quality = 80;
                break;
            case R.id.btn_70:
                ImageDisposeUtil.quality = 70;
                break;
            case R.id.btn_1280:
                mSize = new Size(1280, 720);
                ImageDisposeUtil.size = mSize;
                break;
            case R.id.btn_1920:
                mSize = new Size(1920, 1080);
                ImageDisposeUtil.size = mSize;
                break;
            case R.id.btn_3840:
                mSize = new Size(3840, 2160);
                ImageDisposeUtil.size = mSize;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This receives both real activity results and the direct call from pushPhoto with code
        // REQUEST_CAMERA.
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored until the photo holder exists and when no intent is returned.
        if (addPhotoViewHolder != null) {
            if (data != null) {
                // Tags the result so the holder files it under this visit type.
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
                //这里模拟离线数据库数据
                TerminalEntity mTerminalEntity = new TerminalEntity();
                mTerminalEntity.setNameorg1("火盆烧烧");
                mTerminalEntity.setZzadddetail("火车兰州约法三章棒棒要");
                mTerminalEntity.setZzstoretype1("ZSNM01");
                addPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z0002", "火车兰州约法三章棒棒要");
            }
        }
    }
}
