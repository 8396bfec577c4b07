/*
 * Captures a handwritten signature in landscape, saves it as an image in the offline store and
 * returns its path and photo id to the calling activity. The image type and offline data type come
 * from the launching intent in onViewCreated and are used only when confirm is pressed. Confirm
 * saves only when something has been written; rewrite clears the pad.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.SDKInitializer;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.sign.HandWriteView;

import java.io.IOException;

public class SignFragment extends BaseFragment {
    @BindView(R.id.view)
    HandWriteView handWriteView;
    Unbinder unbinder;

    private String mImageType;
    private String mOfflineDataType;

    public SignFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Baidu map SDK is initialised with the application context before the layout is
        // inflated.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_sign, container, false);
        // Forces landscape on the host activity so the pad has a wide writing area.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The binder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.sign));
        // Both extras may be absent; they are passed through unchanged to build the id and the
        // path.
        mImageType = getActivity().getIntent().getStringExtra("KEY_IMAGE_TYPE");
        mOfflineDataType = getActivity().getIntent().getStringExtra("KEY_OFFLINE_DATA_TYPE");
    }

    @OnClick({R.id.bt_confirm, R.id.bt_rewrite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Without any strokes, nothing is saved and a "not written" toast shows.
                if (handWriteView.isSign()) {
                    try {
                        // The photo id combines the image type, the current app user and "0", and
                        // the file path is derived from that id.
                        String photoId = QingYunUtils.createQingYunPath(mImageType, Global.getAppuser(), "0");
                        String savePath = OfflineFileUtis.getImagePath(photoId, mOfflineDataType);
                        // If saving throws IOException, no result is set, a failure toast shows
                        // and the screen stays open.
                        handWriteView.save(savePath, false, 10, false);
                        Intent intent = new Intent();
                        intent.putExtra("KEY_IMAGE_PATH", savePath);
                        intent.putExtra("KEY_PHOTO_ID", photoId);
                        // The caller gets RESULT_OK with both the saved path and the id, then this
                        // screen closes.
                        getBaseActivity().setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        SnowToast.showShort(R.string.save_fail, false);
                    }
                } else {
                    SnowToast.showShort(R.string.not_write, false);
                }
                break;
            case R.id.bt_rewrite:
                handWriteView.clear();
                break;
        }
    }
}
