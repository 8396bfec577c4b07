/*
 * Shows a read-only detail screen for a terminal application record that arrives in the host
 * activity's intent. onViewCreated picks up the record, or an empty one if none was sent, sets the
 * title and then calls initView. initView adds rows one after another into mLinearLayout, passing
 * false so each row cannot be edited, and fills each row from the record's getters. Stored codes
 * become display text through lookups: BaseDataBeanHelper lists for the spinners,
 * TerminalTypeHelper for the type names and DistributorsHelper for the dealer names. Only the
 * header phone row reacts to a tap, and it dials the number once call permission is granted.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;

/**
 * 终端详情
 */

public class HistoryTerminalDetailFragment extends BaseConfigFragment {

    /**
     * Record whose fields fill every row; it is set once in onViewCreated and only read after
     * that.
     */
    private TerminalApplyEntity entity;
    private InputViewHolder mTerminalNumHolder;
    private InputViewHolder mTerminalNameHolder;
    private InputViewHolder mDetailedAddressHolder;
    private SpinnerViewHolder mBussinessLineHolder;
    private InputViewHolder mTypeHolder;
    private InputViewHolder mHeaderHolder;
    private InputViewHolder mHeaderPhoneHolder;
    private InputViewHolder mSinglePointStock;
    private InputViewHolder mBusinessArea;
    private InputViewHolder mVisitFrequencyHolder;
    private SpinnerViewHolder mCoopHolder;//合作状况:
    private SpinnerViewHolder mGeogHolder;//地理归属:
    private SpinnerViewHolder mBagqHolder;//展示方式:
    private SpinnerViewHolder mVividHolder;//展示方式:
    private SpinnerViewHolder mSalesPromotionHolder;//展示方式:
    private VerticalViewHolder mOtherHolder;//展示方式:

    private VerticalViewHolder mMarketHolder;//备注:
    private AddPhotoViewHolder mAddPhotoViewHolder;
    private InputViewHolder mCooperativeIntentionHolder;
    private TwoButtonViewHolder mBtnHolder;

    private InputViewHolder mDealerOneHolder;
    private InputViewHolder mDealerTwoHolder;
    private InputViewHolder mDealerThreeHolder;
    private InputViewHolder mDoBusinessPhoneHolder;
    private InputViewHolder mBusinessStartYearHolder;
    private InputViewHolder mMaxInventoryHolder;
    private InputViewHolder mXYDViewHolder;
    private InputViewHolder ContactPersonHolder;
    private InputViewHolder ContactNumberHolder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The record comes from the activity's intent under "KEY_PARAM". An empty entity stands in
        // when the extra is missing, so the getters in initView have an object to call.
        entity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if(entity == null){
            entity = new TerminalApplyEntity();
        }

        setTitle(R.string.TerminalChangeRequestFragment_t_terminal_detail);

        // This call must come after entity is assigned, because every row reads its value from it.
        initView();

    }

    /**
     * Each createView call gets mLinearLayout as its container. The order of the calls below is
     * therefore the order in which the rows are created.
     */
    private void initView() {

        mTerminalNumHolder = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_terminal_num, entity.getBupartner(),false);
        // SpanUtils applies a style to the text appended just before it. The red color therefore
        // lands on the asterisk only, which marks the field as required, while the label stays in
        // its normal color.
        SpannableStringBuilder tv_terminal_name = new SpanUtils()
                .append(getString(R.string.TerminalChangeRequestFragment_tv_terminal_name))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        mTerminalNameHolder = InputViewHolder.createView(mLinearLayout, tv_terminal_name, entity.getZappname(),false);
        SpannableStringBuilder tv_details_address = new SpanUtils()
                .append(getString(R.string.TerminalChangeRequestFragment_tv_details_address))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        mDetailedAddressHolder = InputViewHolder.createView(mLinearLayout,tv_details_address , entity.getZappddress() ,false);
        // The spinner gets the stored code together with the "ZZSTORE_TYPE1" base data list it is
        // matched against. setEnable(false) keeps it for display only.
        mBussinessLineHolder = SpinnerViewHolder.createViewByList(mLinearLayout,R.string.business_line, entity.getZzstoretype1(),BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1"));
        mBussinessLineHolder.setEnable(false);
        // The three type rows read the type names through different getters: the level-1 name from
        // zzstoretype2, the level-2 name from zzstoretype3 and the level-3 name from zzstoretype4.
        mTypeHolder = InputViewHolder.createView(mLinearLayout, R.string.fragment_new_create_terminal_1_level_type, TerminalTypeHelper.getInstance().gettype1name(entity.getZzstoretype2()),false);
        mTypeHolder = InputViewHolder.createView(mLinearLayout, R.string.fragment_new_create_terminal_2_level_type, TerminalTypeHelper.getInstance().gettype2name(entity.getZzstoretype3()),false);
        mTypeHolder = InputViewHolder.createView(mLinearLayout, R.string.fragment_new_create_terminal_3_level_type, TerminalTypeHelper.getInstance().gettype3name(entity.getZzstoretype4()),false);
        mHeaderHolder = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_header, entity.getZzperson(),false);
        mSinglePointStock = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_single_point_stock, entity.getZzddcl(),false);
        // A tap asks for CALL_PHONE through the activity's RxPermission. The number is dialled
        // from the row's current text only when permission is granted; a denial does nothing.
        mHeaderPhoneHolder = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_header_phone, entity.getZztelphone(),false,v -> {
            this.getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted)
                            PhoneUtils.call(mHeaderPhoneHolder.getInputText());
                    });
        });
        // A call icon is placed on the left, the main color is applied to the text2 view, and an
        // 8dp bottom margin is converted to pixels.
        mHeaderPhoneHolder.setCompoundDrawables(getResources().getDrawable(R.drawable.vector_call),null,null,null);
        mHeaderPhoneHolder.setBackgroundColor(R.color.main_color,R.id.text2);
        mHeaderPhoneHolder.setMaragins(0,0,0, ConvertUtils.dp2px(8));

        // Up to three distributor IDs are looked up, and any that are not found are skipped. Every
        // name after the first is appended with a leading "\n". For example, if only distributor2
        // ("B") and distributor3 ("C") are found, the text is "\nB\nC".
        StringBuffer stringBuffer = new StringBuffer();

        DistributorsEntity dis_1 = DistributorsHelper.getInstance().queryById(entity.getDistributor1());
        if (dis_1 != null) {
            stringBuffer.append(dis_1.getNameorg1());
        }


        DistributorsEntity dis_2 = DistributorsHelper.getInstance().queryById(entity.getDistributor2());
        if (dis_2 != null) {
            stringBuffer.append("\n"+dis_2.getNameorg1());
        }


        DistributorsEntity dis_3 = DistributorsHelper.getInstance().queryById(entity.getDistributor3());
        if (dis_3 != null) {
            stringBuffer.append("\n"+dis_3.getNameorg1());
        }

        // One row shows all the dealer names found. It is empty when no distributor is found.
        mDealerOneHolder = InputViewHolder.createView(mLinearLayout, R.string.text_dealer ,stringBuffer.toString(), false);
        mCooperativeIntentionHolder = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_cooperative_intention, entity.getZzworkwilling(),false);
        mDoBusinessPhoneHolder = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_do_business_phone, entity.getZtelephonetel(), false);
        mBusinessStartYearHolder = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_business_start_year, entity.getZzage(),false);
        // The area row and the visit frequency row also take a unit string resource (m2 and per
        // week) shown beside the value.
        mBusinessArea = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_business_area, entity.getZzinnerarea(), R.string.TerminalChangeRequestFragment_tv_m2,false);
        mVisitFrequencyHolder = InputViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_visiting_frequency, entity.getZzvisit(), R.string.TerminalChangeRequestFragment_tv_week,false);

        // Each of these spinners gets the entity's code and the base data list queried under a key
        // such as "ZZFLD00005V". The title width is set to 150 and the spinner is disabled, so it
        // only shows the matched entry.
        mCoopHolder = SpinnerViewHolder.createViewByList(mLinearLayout, R.string.cooperation_situation,entity.getZzfld00005v(),BaseDataBeanHelper.getInstance().query("ZZFLD00005V"));
        mCoopHolder.setTitleViewWidth(150);
        mCoopHolder.setEnable(false);
        mGeogHolder = SpinnerViewHolder.createViewByList(mLinearLayout,R.string.TerminalChangeRequestFragment_tv_geographical_attribution,entity.getZzgeo(),BaseDataBeanHelper.getInstance().query("ZZGEO"));
        mGeogHolder.setTitleViewWidth(150);
        mGeogHolder.setMaragins(0,0,0, ConvertUtils.dp2px(8));
        mGeogHolder.setEnable(false);
        mBagqHolder = SpinnerViewHolder.createViewByList(mLinearLayout,R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_bagq,entity.getZzdisplayway1(),BaseDataBeanHelper.getInstance().query("ZZDISPLAY_WAY1"));
        mBagqHolder.setTitleViewWidth(150);
        mBagqHolder.setEnable(false);
        mVividHolder = SpinnerViewHolder.createViewByList(mLinearLayout,R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_vivid,entity.getZzdisplayway2(),BaseDataBeanHelper.getInstance().query("ZZDISPLAY_WAY2"));
        mVividHolder.setTitleViewWidth(150);
        mVividHolder.setEnable(false);
        mSalesPromotionHolder = SpinnerViewHolder.createViewByList(mLinearLayout,R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_Sales_promotion,entity.getZzdisplayway3(),BaseDataBeanHelper.getInstance().query("ZZDISPLAY_WAY3"));
        mSalesPromotionHolder.setTitleViewWidth(150);
        mSalesPromotionHolder.setEnable(false);

        // The free-text display-mode row is vertical and given two edit lines.
        mOtherHolder = VerticalViewHolder.createView(mLinearLayout,R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_other, entity.getZzdisplayway4(), false);
        mOtherHolder.setEditLines(2);

        // The remarks label is built like the other required labels, with only the asterisk in
        // red.
        SpannableStringBuilder tv_remarks = new SpanUtils()
                .append(getString(R.string.text_remarks))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        mMarketHolder = VerticalViewHolder.createView(mLinearLayout, tv_remarks, entity.getZremark(),false);

        // The photo row is built from the host activity and closes the list with the same 8dp
        // bottom margin used for the phone and geography rows.
        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getBaseActivity(), mLinearLayout, false, null, 4);
        mAddPhotoViewHolder.setMaragins(0,0,0, ConvertUtils.dp2px(8));

    }

}
