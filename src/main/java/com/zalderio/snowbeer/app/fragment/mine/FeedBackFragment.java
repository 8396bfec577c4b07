/*
 * Collects feedback text and up to four optional photos and submits them through the model.
 * Tapping commit checks the text, then either submits at once when no photos are picked or uploads
 * each picked file to object storage through QingYunUtils. Each upload callback counts
 * pendingUploads down and collects the stored path in photoList. The last callback submits the
 * text plus the joined paths once every upload has succeeded. Pressing back with text entered asks
 * for confirmation before leaving.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.ImageItem;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.AddPhotoAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.model.FeedBackModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.ShowAllGridView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackFragment extends BaseFragment<FeedBackModel> implements FragmentBackHelper, AddPhotoAdapter.OnClickAddListener {

    @BindView(R.id.et_feed_content)
    TextView etFeedContent;
    @BindView(R.id.gv_feedback_phone)
    ShowAllGridView gvFeedbackPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;

    /**
     * Maximum photo count handed to the adapter; the picker's limit(1, 4) uses the same upper
     * bound.
     */
    private int MAX_SIZE = 4;
    /**
     * Local paths of the picked images, replaced wholesale on each pick.
     */
    private List<String> list = new ArrayList<>();

    private AddPhotoAdapter addPhotoAdapter;
    private AddPhotoViewHolder mAddPhotoViewHolder;

    /**
     * Feedback type from the host intent's KEY_PARAM extra, passed unchanged to every feedBack
     * call.
     */
    String type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new FeedBackModel(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("填写意见反馈");

        type = getActivity().getIntent().getStringExtra("KEY_PARAM");

        addPhotoAdapter = new AddPhotoAdapter(getBaseActivity(), MAX_SIZE, this);
        gvFeedbackPhone.setAdapter(addPhotoAdapter);

        btnCommit.setOnClickListener(v -> {

            String info = etFeedContent.getText().toString();
            // Length counts chars, so a nine-character message is rejected and a ten-character one
            // is accepted.
            if (TextUtils.isEmpty(info) || info.length() < 10) {
                SnowToast.showShort("反馈内容少于10个字", false);
                return;
            }

            if (list == null || list.size() == 0) {
                // With no photos, the feedback goes out immediately with an empty photo string.
                mModel.feedBack(type, info, "");
                return;
            }

            // Taps while uploads are in flight are ignored, so a round cannot be started twice.
            if (pendingUploads > 0) return;
            if (!UserModel.getInstance().isQingYunAvailable()) {
                SnowToast.showShort("图片上传暂不可用", false);
                return;
            }
            // 重新提交时只统计本次上传的图片
            photoList.clear();
            // The counter is set to the full count before any upload starts, so callbacks count
            // down from, say, 3 to 0.
            pendingUploads = list.size();
            for (String path : list) {
                qyunUpload(path);
            }

        });
    }

    /**
     * Storage paths of successful uploads in the order their callbacks run; joined with
     * Lists.list2String for the request.
     */
    List<String> photoList = new ArrayList<>();
    private int pendingUploads = 0;

    private void qyunUpload(String filePath) {

        if (!UserModel.getInstance().isQingYunAvailable()) return;

        //拼接上传路径
        String imgPath = QingYunUtils.createQingYunPath("Z1002", "0", "0");
        showLoadingDialog();
        QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(), filePath, imgPath, result -> {
            dismissLoadingDialog();
            photoList.add(imgPath);
            pendingUploads--;
            // Submits only when the final callback arrives and no upload failed. With 3 photos and
            // one error, the counter still reaches 0 but photoList holds 2, so nothing is sent
            // until commit is tapped again, which clears photoList and re-uploads all 3.
            if (pendingUploads == 0 && photoList.size() == list.size()) {
                mModel.feedBack(type, etFeedContent.getText().toString(), Lists.list2String(photoList));
            }
        }, error -> {
            dismissLoadingDialog();
            // A failure still counts down, so the round can finish and a new commit is accepted.
            pendingUploads--;
            SnowToast.showShort("上传错误", false);
        });
    }


    @Override
    public boolean onBackPressed() {
        // Empty text returns false so the default back handling runs; otherwise the confirm
        // dialog's exit button finishes the screen and returning true consumes the press.
        if (TextUtils.isEmpty(etFeedContent.getText().toString())) {
            return false;
        }
        DialogUtils.showConfirmDialog(getBaseActivity(), R.string.feedback_alert_title, getString(R.string.feedback_alert_content), R.string.text_cancel, R.string.text_exit, UIUtils.getColor(R.color.color_DB2B2B), null, v -> finish());

        return true;
    }

    @Override
    public void onClickAdd(int position) {

        // The picker allows the camera and multi-select of 1 to 4 images; the result replaces the
        // previous selection rather than adding to it.
        RxPicker.of().camera(true).single(false).limit(1, 4).start(getBaseActivity()).subscribe(imageItems -> {
            list.clear();
            for (ImageItem info : imageItems) {
                list.add(info.getPath());
            }
            addPhotoAdapter.addAllData(list);
        });
    }
}
