/*
 * Captures a handwritten signature in landscape and hands the saved image to the rest of the app
 * through an event. onViewCreated reads the sign type, image type and data type from the host
 * activity's intent. On confirm, a pad with a signature is saved to a path built from the image
 * type, current user and data type, then a SignEvent carrying the sign type, path and photo id is
 * posted and the screen closes. Rewrite clears the pad, and confirming an empty pad only shows a
 * prompt and keeps the screen open.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.event.SignEvent;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.sign.HandWriteView;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SignFragment extends BaseFragment {

  @BindView(R.id.view)
  HandWriteView handWriteView;

  private String mSignType;
  private String mImageType;
  private String mDataType;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The map SDK is initialised with the application context before the layout is inflated.
    SDKInitializer.initialize(getContext().getApplicationContext());
    View view = inflater.inflate(R.layout.fragment_sign, container, false);
    // The host activity is switched to landscape before the views are bound.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    mUnbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle(getString(R.string.sign));
    // All three extras may be null if the launching intent lacks them; they are used only when
    // confirm is tapped.
    mSignType = getActivity().getIntent().getStringExtra("KEY_SIGN_TYPE");
    mImageType = getActivity().getIntent().getStringExtra("KEY_IMAGE_TYPE");
    mDataType = getActivity().getIntent().getStringExtra("KEY_OFFLINE_DATA_TYPE");
  }

  @OnClick({R.id.bt_rewrite, R.id.bt_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_rewrite:
        handWriteView.clear();
        break;
      case R.id.bt_confirm:
        // The pad is saved and the event posted only when isSign returns true; otherwise a toast
        // appears and the screen stays open for more input.
        if (handWriteView.isSign()){
          try {
            // The photo id is built from the image type, the current user and the literal "0", and
            // the save path is built from that id and the data type; the event carries this same
            // id together with the path.
            String photoId = QingYunUtils.createQingYunPath(mImageType, Global.getAppuser(), "0");
            String savePath = OfflineFileUtis.getImagePath(photoId, mDataType);
            handWriteView.save(savePath, false, 10, false);
            // The event is posted only after save has returned without throwing, so receivers get
            // the path that was just saved to.
            EventBus.getDefault().post(new SignEvent(mSignType, savePath, photoId));
          }catch (IOException e){
            e.printStackTrace();
            SnowToast.showShort(R.string.save_fail, false);
          }
          // The screen closes even if saving threw, in which case no event was sent and a failure
          // toast shows.
          finish();
        }else {
          SnowToast.showShort(R.string.not_write, false);
        }
        break;
    }
  }
}
