/*
 * Builds an empty agreement form in the inherited mLinearLayout once the view exists. initView
 * appends four input rows, an actual-cooperation-mode spinner that is then disabled, a take-photo
 * label and a photo row, all created with empty values. The rows appear in the order they are
 * created.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;

/**
 * 严格管控基本信息fragment
 */

public class HistoryBasicInformationFragment extends BaseConfigFragment {

    private InputViewHolder mAgreementNum; //协议号：
    private InputViewHolder mAgreementStartTime;//开始时间
    private InputViewHolder mAgreementEndTime;//结束时间
    private InputViewHolder mCooperationMode;// 合作方式
    private InputViewHolder mInputMode; //投入方式
    private InputViewHolder mPayCondition; //付款条件
    private SpinnerViewHolder mActualCooperationMode;//实际合作方式


    private TextViewHolder takePhoto;


    private AddPhotoViewHolder mAddPhotoViewHolder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        // Every input row starts with an empty value; nothing here fills them from stored data.
        mAgreementNum = InputViewHolder.createView(mLinearLayout, R.string.protocol_num, "", false);
        mAgreementStartTime = InputViewHolder.createView(mLinearLayout, R.string.start_time, "", false);
        mAgreementEndTime = InputViewHolder.createView(mLinearLayout, R.string.end_time, "", false);
        mCooperationMode = InputViewHolder.createView(mLinearLayout, R.string.text_cooperation_mode, "", false);
        // Created with no option list and then disabled, so the spinner only shows its label.
        mActualCooperationMode = SpinnerViewHolder.createView(mLinearLayout, R.string.actual_cooperation_mode, "", null);
        mActualCooperationMode.setEnable(false);

        // This label sits directly above the photo row that is created next.
        takePhoto = TextViewHolder.createView(mLinearLayout, R.string.text_take_picture, "");
        //点击添加照片
        mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), mLinearLayout, false, null, 4);

    }

    /**
     * Results are only passed to the superclass; this class does nothing further with them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
