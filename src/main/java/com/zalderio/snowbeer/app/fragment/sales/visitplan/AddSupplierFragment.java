/*
 * Builds a form for a new supplier from holder rows stacked in one LinearLayout, checks a few
 * required rows on submit, and saves the result offline. onCreateView inflates and binds the
 * layout. onViewCreated then sets the title and calls initView, which adds a submit menu item and
 * creates every row, keeping each in a field so submit can read it later. Only the rows also added
 * to listHolder are validated; the rest may stay empty. The region row drives a LevelLinkage,
 * whose province, city and county numbers are copied into the saved entity.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.NewSupplierEntity;
import com.zalderio.snowbeer.app.model.DealerModel;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/***
 * 新建供应商
 */
public class AddSupplierFragment extends BaseFragment {
    @BindView(R.id.linear_layout)
    LinearLayout    linearLayout;
    private InputViewHolder       mNameHolder;//    名称
    private SpinnerViewHolder     mChannalLevelHolder;//    渠道级别
    private InputViewHolder       mDetailsAddressHolder;//    详细地址
    /**
     * Holds the province, city and county numbers picked through the region row; submit reads
     * them. It is created in initView after that row, because it needs the row's edit text.
     */
    private LevelLinkage levelLinkage;
    private InputViewHolder       mContactsHolder;//    联系人
    private InputViewHolder       mContactPhoneHolder;//    联系电话
    private InputViewHolder       mOfficePhoneHolder;//   办公电话
    private InputViewHolder       mCarNumber1Holder;//  车牌号1
    private InputViewHolder       mCarNumber2Holder;//  车牌号2
    private SpinnerViewHolder     mCustomerTypeHolder;//   客户类型
    private InputViewHolder       mRemarkHolder;//    备注
    private InputViewHolder       mProvinceHolder;//    行政区域

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linear_layout,container,false);
        mUnbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_supplier);
        initView();
    }
    /**
     * Rows that submit validates, in insertion order: name, channel level, customer type, region.
     * The first empty one aborts the submit with a toast.
     */
    List<BaseHolder> listHolder = Lists.newArrayList();

    private void initView() {
        // The item is added with id 0 and looked up again with findItem(0), so the two ids must
        // stay equal for the base class to wire the submit item.
        MenuItem item = mToolbar.getMenu().add(0, 0, 0, R.string.text_submit);
        item.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mNameHolder = InputViewHolder.createView(linearLayout, R.string.text_the_name, "", true);
        mDetailsAddressHolder = InputViewHolder.createView(linearLayout, R.string.text_detail_address, "");
        mContactsHolder = InputViewHolder.createView(linearLayout, R.string.text_contacts, "");
        mContactPhoneHolder = InputViewHolder.createView(linearLayout, R.string.text_contact_phone, "");
        mContactPhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        mOfficePhoneHolder = InputViewHolder.createView(linearLayout, R.string.text_office_phone, "");
        mOfficePhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        mCarNumber1Holder = InputViewHolder.createView(linearLayout, R.string.text_car_number1, "");
        mCarNumber2Holder = InputViewHolder.createView(linearLayout, R.string.text_car_number2, "");
        mChannalLevelHolder = SpinnerViewHolder.createViewByList(linearLayout, R.string.text_channel_level,
                getDropDownList("ZZQUDAO_TYPE"));
        //客户类型
        mCustomerTypeHolder = SpinnerViewHolder.createViewByList(linearLayout, R.string.text_customer_type,
                getcustomertype());
        mRemarkHolder = InputViewHolder.createView(linearLayout, R.string.text_remarks,"");
        //行政区域
        mProvinceHolder = InputViewHolder.createView(linearLayout, true, R.string.administration, ""
               ,view -> levelLinkage.getAddress() );
        // The region row's click lambda reads levelLinkage only when tapped, so assigning it here,
        // after the row exists, is in time; the linkage writes the chosen address into that row's
        // edit text.
        levelLinkage = new LevelLinkage( getBaseActivity(),mProvinceHolder.getmEdit());
        listHolder.add(mNameHolder);
        listHolder.add(mChannalLevelHolder);
        listHolder.add(mCustomerTypeHolder);
        listHolder.add(mProvinceHolder);
    }

    /**
     * Copies the ZZCLIENT_TYPE drop-down entries, leaving out any entry whose description equals
     * the carrier label, so the customer type spinner cannot offer it. If the source has no
     * entries, the spinner gets an empty list rather than null.
     */
    public List<BaseDataEntity.BaseDataContentEntity> getcustomertype() {
        List<BaseDataEntity.BaseDataContentEntity> newList = new ArrayList<>();
        List<BaseDataEntity.BaseDataContentEntity> list = getDropDownList("ZZCLIENT_TYPE");//客户类型
        if (Lists.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.equals(list.get(i).getDescription(),"承运商")){
                    newList.add(list.get(i));
                }
            }
        }
        return newList;
    }

    @Override
    protected void submit() {
        //提交保存本地
        if (getBaseActivity() != null) {
            // Hides the keyboard before validating so it does not cover the toast or stay open
            // after the screen closes; the null check covers a missing activity.
            KeyboardUtils.hideSoftInput(getBaseActivity());
        }
        // The two instanceof checks are independent, so each holder type is validated by its own
        // rule: text for inputs, selected id for spinners.
        for (BaseHolder baseHolder : listHolder) {
            //必填项不能为空，提示
            if (baseHolder instanceof InputViewHolder) {
                InputViewHolder holder = (InputViewHolder) baseHolder;
                // For example, with the name left blank the toast reads the please-input text
                // followed by the row title, and nothing is saved.
                if (TextUtils.isEmpty(holder.getInputText())) {
                    ToastUtils.showShort(getString(R.string.text_please_input) + holder.getTitleText());
                    return;
                }
            }
            if (baseHolder instanceof SpinnerViewHolder) {
                SpinnerViewHolder holder = (SpinnerViewHolder) baseHolder;
                // A spinner with nothing chosen reports an empty id, which counts as missing here.
                if (TextUtils.isEmpty(holder.getSelectId())) {
                    ToastUtils.showShort(getString(R.string.text_please_select) + holder.getTitle());
                    return;
                }
            }
        }

        //之后提交

        NewSupplierEntity entity = new NewSupplierEntity();//提交保存本地
        // Optional rows such as address, phones, car numbers and remark are copied as typed,
        // possibly as empty strings.
        entity.setAppuser(Global.getAppuser());
        entity.setName(mNameHolder.getInputText());
        entity.setAddress(mDetailsAddressHolder.getInputText());
        entity.setContact(mContactsHolder.getInputText());
        entity.setContactNumber(mContactPhoneHolder.getInputText());
        entity.setOfficePhone(mOfficePhoneHolder.getInputText());
        entity.setCarNumber1(mCarNumber1Holder.getInputText());
        entity.setCarNumber2(mCarNumber2Holder.getInputText());
        entity.setChannelLevel(mChannalLevelHolder.getSelectId());
        entity.setCustomerType(mCustomerTypeHolder.getSelectId());
        entity.setRemark(mRemarkHolder.getInputText());
        // These numbers come from the linkage's own fields, not from the region text that was
        // checked above.
        entity.setZprovincenum(levelLinkage.proviencenum);
        entity.setZcitynum(levelLinkage.citynum);
        entity.setZcountynum(levelLinkage.countynum);
        // The return value of submitToOffline is not used, so the success toast and finish follow
        // on every path that gets past validation.
        DealerModel dealerModel = new DealerModel(getBaseActivity());
        dealerModel.submitToOffline(entity);

        ToastUtils.showShort(R.string.text_submit_success);
        finish();

    }
}
