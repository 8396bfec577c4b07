/*
 * Builds a form for requesting that a terminal be closed. The terminal comes from the "KEY_PARAM"
 * intent extra, and its number and name are shown at the top. Below them are a required remarks
 * box and a photo section. Submit rejects an empty remark, copies the remark onto the terminal,
 * turns each photo into an image record of type "Z0044" and saves those records. It then attaches
 * the photo uploads and sends the terminal through TerminalModel.closeTerminal. Photo results come
 * back through onActivityResult and are tagged with the same type, so both paths must use the same
 * code.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class CloseTerminalFragment extends BaseConfigFragment {
    private TextView mTvTerminalName, mTvTerminalNum;
    private AddPhotoViewHolder mAddPhotoViewHolder;
    private String mName;
    /**
     * Read from the intent before initView runs; initView and submit dereference it without a null
     * check.
     */
    private NewTerminalEntity newTerminalEntity;
    private VerticalViewHolder verticalViewHolder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_close_terminal_sq);
        // This must come before initView, which reads the terminal number and name from this
        // entity.
        newTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        initView();
        startLocation();
    }


    private void initView() {
        // Menu item id 0 is the submit button; setMenuItemClick is given that same item.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        //添加显示
        View view = View.inflate(getContext(), R.layout.item_two_line_text, null);
        mTvTerminalName = view.findViewById(R.id.text1);
        // With SpanUtils, setForegroundColor styles the most recently appended segment. Only the
        // partner number is coloured, not the label before it.
        SpannableStringBuilder terminalNum = new SpanUtils()
                .append(getString(R.string.text_terminal_num))
                .append(newTerminalEntity.getCs_terapplication().getBu_partner())
                .setForegroundColor(getResources().getColor(R.color.color_191919))
                .create();
        mTvTerminalNum = view.findViewById(R.id.text2);
        mTvTerminalNum.setText(terminalNum);
        BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", newTerminalEntity.getCs_terapplication().getZzstore_type1());
        // The name carries its own full-width colon. The number is appended right after its label
        // with no separator added here.
        String name = "：" + newTerminalEntity.getCs_terapplication().getZappname();
        SpannableStringBuilder terminalName = new SpanUtils()
                .append(getString(R.string.text_terminal_name))
                .append(name)
                .setForegroundColor(getResources().getColor(R.color.color_191919))
                .create();
        mTvTerminalName.setText(terminalName);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 8dp to pixels for the gap below the header; on a 3x density screen this gives
        // 24px.
        layoutParams.bottomMargin = ConvertUtils.dp2px(8);
        mLinearLayout.addView(view, layoutParams);

        // Holds the remarks input; submit reads it twice, once to check it is not empty and once
        // to copy it onto the entity.
        verticalViewHolder = VerticalViewHolder.createView(mLinearLayout, R.string.text_clos_remarks, "", true, 200);

        //添加拍照
        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getBaseActivity(), mLinearLayout, true, null, 4);

    }

    @Override
    protected void submit() {
        // Blank remarks stop the submit before any photo records are built or anything is sent.
        if (TextUtils.isEmpty(verticalViewHolder.getInputText())) {
            SnowToast.showShort(R.string.text_check_content, false);
            return;
        }

        TerminalModel terminalModel = new TerminalModel(getBaseActivity());
        newTerminalEntity.setRemark(verticalViewHolder.getInputText());
        if (mAddPhotoViewHolder != null) {
            // The same attachment type is passed in onActivityResult, so photos and their saved
            // records share one code.
            String imageType = "Z0044";//自定义附件类型
            List<PhotoUploadEntity> list = mAddPhotoViewHolder.getDatas();
            List<ImageEntity> imageEntities = Lists.newArrayList();

            if (Lists.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    PhotoUploadEntity entity = list.get(i);
                    // Each photo is recorded with the "终端操作" category, the terminal's partner
                    // number and the app name; the record itself is built by the inherited
                    // addImageEntity.
                    addImageEntity("终端操作", entity.getPhotoId(), newTerminalEntity.getCs_terapplication().getBu_partner(), imageType, entity.getPhoto(), newTerminalEntity.getCs_terapplication().getZappname());
                }

            }

            if (imageEntities != null) {
                // Saves the inherited mImageEntities list that addImageEntity fills.
                ImageEntityHelper.getInstance().save(mImageEntities);
            }
        }


        // The inherited upload list is attached as PHOTOS just before the close request is sent.
        newTerminalEntity.setPHOTOS(mPhotoUploadEntities);
        terminalModel.closeTerminal(newTerminalEntity);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as a cancelled camera or picker, is ignored. Otherwise it is tagged
        // with the same "终端操作" category used in submit.
        if (data != null) {
            //添加图片
            if (mAddPhotoViewHolder != null) {
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端操作");
                mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, "Z0044");
            }
        }
    }
}
