/*
 * Shows an approval form for a dealer record taken from the activity intent under "KEY_INFO", with
 * each field filled in from that record, and lets the user void it or pass it. onAttach creates
 * the DealerModel, and onViewCreated builds the holders only when the record is present. Either
 * bottom button calls submit with its mode. submit copies the region codes from LevelLinkage and
 * every field back into the same record, stamps the app user and sends the record through the
 * model. On a successful response it posts an ApprovalEvent, shows a toast and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.entity.ProvinceCityAreaEntity;
import com.zalderio.snowbeer.app.event.ApprovalEvent;
import com.zalderio.snowbeer.app.model.DealerModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 新建经销商审批
 */
public class DealerApprovalFragment extends BaseConfigFragment<DealerModel> {
    private SpinnerViewHolder mChannalLevelHolder;
    private SpinnerViewHolder mCustomerTypeHolder;

    /**
     * The record read from the intent is edited in place and submitted as is. When the extra is
     * missing it stays null and no form or buttons are built.
     */
    private DealerAndSupplierEntity mEntity;

    //region Holder
    private InputViewHolder mNameHolder;

    private InputViewHolder mProvinceHolder;
    /**
     * Created in initView right after mProvinceHolder, because it is bound to that holder's edit
     * text.
     */
    private LevelLinkage levelLinkage;

    private InputViewHolder mDetailsAddressHolder;
    private InputViewHolder mContactsHolder;
    private InputViewHolder mContactPhoneHolder;
    private InputViewHolder mOfficePhoneHolder;
    private InputViewHolder mCarNumber1Holder;
    private InputViewHolder mCarNumber2Holder;

    private InputViewHolder mRemarkHolder;
    //endregion

    public static final String TYPE_PASS = "0";         // 审核通过
    /**
     * Passed to setMode in submit: the void button sends TYPE_TO_VOID and the pass button sends
     * TYPE_PASS.
     */
    public static final String TYPE_TO_VOID = "2";      // 作废

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, so the model already exists before any button can call submit.
        mModel = new DealerModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.ChangeRequestFragment_add_supplier);

        mEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_INFO");
        if (mEntity == null) {
            // Returning before initView means the buttons are never created, so submit cannot run
            // against a null record.
            return;
        }
        initView();
    }

    protected void submit(String type) {
        // The region text is the only field checked here; when it is empty the user gets a toast
        // and nothing is sent.
        if (TextUtils.isEmpty(mProvinceHolder.getmEdit().getText())) {
            ToastUtils.showShort(R.string.please_select_province_city_area);
            return;
        }

        //region set ProvinceCityAreaEntity and check

        {
            ProvinceCityAreaEntity pca = new ProvinceCityAreaEntity();
            pca.zcounty_num = levelLinkage.countynum;
            pca.zprovince_num = levelLinkage.proviencenum;
            // A code that is empty or null leaves the record's existing value alone. For example,
            // if the user never opens the region picker, levelLinkage may hold no codes and the
            // prefilled region codes are submitted unchanged. Each non-empty code is written to
            // both the underscored setter and the plain setter.
            String zcity_num = levelLinkage.citynum;
            String zcounty_num = levelLinkage.countynum;
            String zprovince_num = levelLinkage.proviencenum;
            if (!TextUtils.isEmpty(zcity_num)) {
                mEntity.setZcity_num(zcity_num);
                mEntity.setZcitynum(zcity_num);
            }
            if (!TextUtils.isEmpty(zcounty_num)) {
                mEntity.setZcounty_num(zcounty_num);
                mEntity.setZcountynum(zcounty_num);
            }
            if (!TextUtils.isEmpty(zprovince_num)) {
                mEntity.setZprovince_num(zprovince_num);
                mEntity.setZprovincenum(zprovince_num);
            }
        }
        //endregion

        mEntity.setName(mNameHolder.getInputText());
        mEntity.setStrsuppl1(mDetailsAddressHolder.getInputText());
        mEntity.setZzperson(mContactsHolder.getInputText());
        mEntity.setZztelphone(mContactPhoneHolder.getInputText());
        mEntity.setTelephonetel(mOfficePhoneHolder.getInputText());
        mEntity.setZzbackground(mCarNumber1Holder.getInputText());
        // The two car-number fields write back into the same record fields they were filled from
        // in initView.
        mEntity.setZzreputation(mCarNumber2Holder.getInputText());

        // Stores the selected option's id, not its displayed label.
        mEntity.setZzqudaotype(mChannalLevelHolder.getSelectId());
        mEntity.setZzclienttype(mCustomerTypeHolder.getSelectId());
        mEntity.setZzremark(mRemarkHolder.getInputText());

        mEntity.setAppuser(Global.getAppuser());
        // Sets the mode chosen by whichever bottom button was pressed.
        mEntity.setMode(type);

        mModel.submitDealerApproval(mEntity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                super.onStart(request);
                // A loading dialog is shown as the request starts, after the base callback's own
                // onStart has run.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // A null or unsuccessful response returns without closing, so the form stays open
                // with its edits for another attempt.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                // Notifies subscribers with the dealer-approval tag before the screen closes.
                EventBus.getDefault().post(new ApprovalEvent("TYPE_DEALER_APPROVAL"));

                ToastUtils.showShort(R.string.text_submit_success);
                finish();
            }

        });

    }

    private void initView() {

        // SpanUtils applies setForegroundColor to the segment appended last, so only the asterisk
        // is colored and the label text keeps its default color.
        SpannableStringBuilder name = new SpanUtils()
                .append(getString(R.string.text_the_name))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        mNameHolder = InputViewHolder.createView(
                mLinearLayout,
                name,
                mEntity.getName(),
                true);
        mDetailsAddressHolder = InputViewHolder.createView(
                mLinearLayout,
                R.string.text_detail_address,
                mEntity.getStrsuppl1(),
                true);
        mContactsHolder = InputViewHolder.createView(
                mLinearLayout,
                R.string.text_contacts,
                mEntity.getZzperson(),
                true);
        mContactPhoneHolder = InputViewHolder.createView(
                mLinearLayout,
                R.string.text_contact_phone,
                mEntity.getZztelphone(),
                true);
        // The phone input type brings up a numeric dial-pad style keyboard for both phone fields.
        mContactPhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        mOfficePhoneHolder = InputViewHolder.createView(
                mLinearLayout,
                R.string.text_office_phone,
                mEntity.getTelephonetel(),
                true);
        mOfficePhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        mCarNumber1Holder = InputViewHolder.createView(
                mLinearLayout,
                R.string.text_car_number1,
                mEntity.getZzbackground(),
                true);
        mCarNumber2Holder = InputViewHolder.createView(
                mLinearLayout,
                R.string.text_car_number2,
                mEntity.getZzreputation(),
                true);
        SpannableStringBuilder qudao = new SpanUtils()
                .append(getString(R.string.text_channel_level))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // The options come from base data under "ZZQUDAO_TYPE", and the record's current channel
        // value is preselected.
        mChannalLevelHolder = SpinnerViewHolder.createViewByList(
                mLinearLayout,
                qudao,
                mEntity.getZzqudaotype(),
                getDropDownList("ZZQUDAO_TYPE"));
        SpannableStringBuilder customer = new SpanUtils()
                .append(getString(R.string.text_customer_type))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        mCustomerTypeHolder = SpinnerViewHolder.createViewByList(
                mLinearLayout,
                customer,
                mEntity.getZzclienttype(),
                getDropDownList("ZZCLIENT_TYPE"));
        mRemarkHolder = InputViewHolder.createView(
                mLinearLayout,
                R.string.text_remarks,
                mEntity.getZzremark(),
                true);

        // Region names are looked up from the record's plain-named codes, the same fields submit
        // writes alongside the underscored ones.
        String province = ProvinceCityHelper.getInstance().getProvincename(mEntity.getZprovincenum());
        String city = CityHelper.getInstance().getCityname(mEntity.getZcitynum());
        String county = CityCountyHelper.getInstance().getCountyname(mEntity.getZcountynum());

        String allAddress = "";
        // When all three names are empty the field starts blank; otherwise they are joined as
        // province-city-county.
        if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(county)) {
            allAddress = province + "-" + city + "-" + county;
        }
        mProvinceHolder = InputViewHolder.createView(
                mLinearLayout,
                true,
                R.string.administration,
                allAddress,
                view -> {
                    // levelLinkage is read when the field is tapped, not when the lambda is
                    // created, so assigning it on the next line is early enough.
                    levelLinkage.getAddress();
                });
        // Has to follow the holder's creation, because it is handed the holder's edit text.
        levelLinkage = new LevelLinkage(getBaseActivity(), mProvinceHolder.getmEdit());

        // 底部按钮
        TwoButtonViewHolder.createView(mLlContent, R.string.to_void, R.string.is_pass,
                view -> submit(TYPE_TO_VOID),
                view -> submit(TYPE_PASS));
    }


    @Override
    public List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String key) {
        // Drop-down entries are read from the local base-data store by key, for example
        // "ZZCLIENT_TYPE" for the customer type spinner.
        return BaseDataBeanHelper.getInstance().query(key);

    }

}
