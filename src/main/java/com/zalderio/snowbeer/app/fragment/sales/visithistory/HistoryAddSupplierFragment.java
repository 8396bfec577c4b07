/*
 * Shows one supplier record as a column of label and value rows. onCreateView inflates a bare
 * vertical container and binds linearLayout to it. onViewCreated sets the title and reads the
 * record from the host activity's intent; initView runs only when that record is present. initView
 * appends input rows, two disabled spinners and an administrative-region row, filling each from
 * the record. Spinner options come from base-data categories through getDropDownList.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;

import java.util.List;

public class HistoryAddSupplierFragment extends BaseFragment {

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    /**
     * Supplied through the activity intent extra "KEY_PARAM"; when that extra is absent, this
     * stays null and no rows are built.
     */
    private DealerAndSupplierEntity mEntity;
    private InputViewHolder mNameHolder;//渠道名称
    private InputViewHolder mDetailsAddressHolder;//详细地址
    private InputViewHolder mContactsHolder;//联系人
    private InputViewHolder mContactPhoneHolder;//联系人电话
    private InputViewHolder mOfficePhoneHolder;//办公电话
    private InputViewHolder mCarNumber1Holder;//车牌号1
    private InputViewHolder mCarNumber2Holder;//车牌号2
    private SpinnerViewHolder mChannalLevelHolder;//渠道级别
    private SpinnerViewHolder mCustomerTypeHolder;//客户类型
    private InputViewHolder mRemarkHolder;//备注


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linear_layout, container, false);

        // The binding is kept in the inherited mUnbinder field so it can be released later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.ChangeRequestFragment_add_supplier);
        //获取传过来的实体
        mEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // The title is already set at this point, so a missing record leaves a titled but empty
        // screen.
        if (mEntity == null) {
            return;
        }
        initView();

    }

    private void initView() {

        // SpanUtils styles the most recently appended text, so only the asterisk gets the red
        // colour and the label keeps the default.
        SpannableStringBuilder builder = new SpanUtils()
                .append(getString(R.string.text_the_name)).append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // Each createView call appends to linearLayout, so the order of these calls is the
        // on-screen order of the rows.
        mNameHolder = InputViewHolder.createView(linearLayout, builder, mEntity.getName(), false);

        mDetailsAddressHolder = InputViewHolder.createView(linearLayout, R.string.text_detail_address, mEntity.getStrsuppl1(), false);
        mContactsHolder = InputViewHolder.createView(linearLayout, R.string.text_contacts, mEntity.getZzperson(), false);//联系人
        mContactPhoneHolder = InputViewHolder.createView(linearLayout, R.string.text_contact_phone, mEntity.getZztelphone(), false);
        // Both phone rows switch to a phone keypad after they are created.
        mContactPhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        mOfficePhoneHolder = InputViewHolder.createView(linearLayout, R.string.text_office_phone, mEntity.getTelephonetel(), false);
        mOfficePhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        mCarNumber1Holder = InputViewHolder.createView(linearLayout, R.string.text_car_number1, mEntity.getZzbackground(), false);
        mCarNumber2Holder = InputViewHolder.createView(linearLayout, R.string.text_car_number2, mEntity.getZzreputation(), false);

         // The same builder variable is reused for each starred label; every create() returns a
         // new spannable.
         builder = new SpanUtils()
                .append(getString(R.string.text_channel_level)).append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // The spinner shows the record's code against the options of category ZZQUDAO_TYPE, and
        // setEnable(false) then blocks changing it.
        mChannalLevelHolder = SpinnerViewHolder.createViewByList(linearLayout, builder, mEntity.getZzqudaotype(), getDropDownList("ZZQUDAO_TYPE"));
        mChannalLevelHolder.setEnable(false);

        builder = new SpanUtils()
                .append(getString(R.string.text_customer_type)).append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // Same pattern with category ZZCLIENT_TYPE for the customer type.
        mCustomerTypeHolder = SpinnerViewHolder.createViewByList(linearLayout, builder, mEntity.getZzclienttype(), getDropDownList("ZZCLIENT_TYPE"));
        mCustomerTypeHolder.setEnable(false);


        mRemarkHolder = InputViewHolder.createView(linearLayout, R.string.text_remarks
                , mEntity.getZzremark(), false);

        // Each part of the region is looked up separately by its code in its own helper.
        String provinceName = ProvinceCityHelper.getInstance().getProvincename(mEntity.getZprovincenum());
        String cityName = CityHelper.getInstance().getCityname(mEntity.getZcitynum());
        String countyName = CityCountyHelper.getInstance().getCountyname(mEntity.getZcountynum());

        // The value stays "" only when all three names are empty.
        String value = "";
        if (!TextUtils.isEmpty(provinceName)
                || !TextUtils.isEmpty(cityName)
                || !TextUtils.isEmpty(countyName)) {

            // Empty parts are not skipped: a province "P" with an empty city and county gives
            // "P--".
            value = provinceName + "-" + cityName + "-" + countyName;


        }
        // The returned holder is not kept, so this row is display only and is never read back.
        InputViewHolder.createView(linearLayout, R.string.administration, value, false);
    }


    /**
     * 外部键
     *
     * @return baseData
     */
    @Override
    public List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String category) {

        // Returns the base-data entries stored under the given category, for example
        // "ZZQUDAO_TYPE" for the channel level spinner.
        return BaseDataBeanHelper.getInstance().query(category);
    }

}
