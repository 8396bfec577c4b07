/*
 * Shows one promoter record of a visit: the promoter's name, a set of rating rows chosen by
 * terminal configuration, a remark and photos. onViewCreated sets the title and calls initDate,
 * which reads the terminal and promoter from the host activity's intent bundle and looks up the
 * person. Only after that does it call initView to build the rows, because initView reads all
 * three objects. Which rating rows appear depends on the show/hidden configuration queried for the
 * terminal, not on the promoter data.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.britevel.cre.frame.utils.Maps;

import java.util.Map;

public class HistoryNewThisProductFragment extends BaseConfigFragment<VisitItemModel> {

    private AddPhotoViewHolder addPhotoViewHolder;
    public static final String KEY_TERMINAL = "KEY_TERMINAL";
    public static final String KEY_PROMOTOR = "KEY_PROMOTOR";
    private TerminalEntity mTerminalEntity;
    private ThisPromotorEntity mThisPromotorEntity;
    private PersonsEntity mPersonsEntity;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_this_product_sales_promoter);
        initDate();
        initView();
    }

    /**
     * Terminal and promoter come from the Bundle stored under KEY_PARAM in the activity intent; a
     * missing parcelable is replaced by an empty entity, so later getters return blank values.
     */
    private void initDate() {
        Bundle bundle = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
        if (bundle != null) {
            mTerminalEntity = bundle.getParcelable(KEY_TERMINAL);
            mThisPromotorEntity = bundle.getParcelable(KEY_PROMOTOR);

            if (mThisPromotorEntity == null) {
                mThisPromotorEntity = new ThisPromotorEntity();
            }
            if (mTerminalEntity == null) {
                mTerminalEntity = new TerminalEntity();
            }
        }


        // The person record is found by the promoter's getZzbpcxy value; when none matches, an
        // empty PersonsEntity leaves the name row blank.
        mPersonsEntity = PersonsEntityHelper.getInstance().queryOfProductid(mThisPromotorEntity.getZzbpcxy());

        if (mPersonsEntity == null) {
            mPersonsEntity = new PersonsEntity();
        }
    }

    private void initView() {
        TextViewHolder.createView(mLinearLayout, R.string.text_sales_promoter, mPersonsEntity.getNameorg1());

        // Loads the config rows for the screen code ZTAB0001BE and this terminal; when the query
        // returns null, only the name row and the photo view are built.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                .querySalesTerminalConfig("ZTAB0001BE", mTerminalEntity);

        if (mShowHiddenEntities != null) {
            // Keys the config by field name so each row below needs a single lookup; duplicate
            // fields collapse to one entry, which has no effect because only containsKey is used.
            Map<String, VisitShowHiddenEntity> hiddenMap = Maps.newHashMap();
            for (VisitShowHiddenEntity hiddenEntity : mShowHiddenEntities) {
                hiddenMap.put(hiddenEntity.getField(), hiddenEntity);
            }
            //是否在岗
            if (hiddenMap.containsKey("ZZCXYZG")) {
                // Each radio row takes a label, the two choice texts and the stored promoter value
                // for that field.
                RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_whether_or_not_duty,
                        R.string.text_yes, R.string.text_no, mThisPromotorEntity.getZzcxyzg());
            }
            //外观
            if (hiddenMap.containsKey("ZZCXYYB")) {
                RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_appearance, R.string.text_good, R.string.text_not_well, mThisPromotorEntity.getZzcxyyb());
            }
            //终端评价
            if (hiddenMap.containsKey("ZZCXYPJ")) {
                RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_terminal_evaluate, R.string.text_good, R.string.text_not_well, mThisPromotorEntity.getZzcxypj());
            }
            //销售信息获取及时程
            if (hiddenMap.containsKey("ZZCXYHQ")) {
                RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_sales_information_gain, R.string.text_timely, R.string.text_not_timely, mThisPromotorEntity.getZzcxyhq());
            }
            //异常信息反馈
            if (hiddenMap.containsKey("ZZCXYFK")) {
                RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_exceptions_information_feedback, R.string.text_timely, R.string.text_not_timely, mThisPromotorEntity.getZzcxyfk());
            }
            //鲜明执行
            if (hiddenMap.containsKey("ZZCXYZX")) {
                RgViewHolder.createView(mLinearLayout, R.string.text_vivid_execution, R.string.text_good, R.string.text_not_well, mThisPromotorEntity.getZzcxyzx());
            }
            //备注
            if (hiddenMap.containsKey("ZZCXYBZ")) {
                VerticalViewHolder.createView(mLinearLayout, R.string.IntoStoreFragment_tv_remark, mThisPromotorEntity.getZzcxybz(), false);
            }
        }
        // The photo view is added whatever the configuration, filled from the promoter's stored
        // photo data through getPhoto.
        addPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getActivity(), mLinearLayout, false, getPhoto(mThisPromotorEntity.getPhoto()),4);
    }
}
