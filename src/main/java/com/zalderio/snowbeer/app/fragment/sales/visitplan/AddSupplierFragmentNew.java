/*
 * Builds a form for entering a new supplier and stores it for offline submission when the toolbar
 * save item is tapped. initView wires the pickers: channel level and customer type open
 * bottom-sheet dialogs fed by dropdown base data and keep the chosen entry's getI_if value in a
 * field, while the dealer label opens DealerSelectFragment and is only filled in by
 * onMessageEvent. The area and delivery address labels open LevelLinkage pickers, and a location
 * listener fills the address from UserModel. submit reads the text inputs, checks name, channel
 * level, customer type and phone in that order, builds a NewSupplierEntity and hands it to
 * DealerModel.submitToOffline before closing the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.NewSupplierEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.DealerModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新增供货商
 */

public class AddSupplierFragmentNew extends BaseFragment {
    @BindView(R.id.et_name)
    protected EditText et_name;
    @BindView(R.id.tv_choose_city)
    protected TextView tv_choose_city;
    @BindView(R.id.et_adress)
    protected EditText et_adress;

    @BindView(R.id.tv_channel_level)
    TextView tv_channel_level;//渠道层级

    @BindView(R.id.tv_customer_type)
    TextView tv_customer_type;//客户类型

    @BindView(R.id.tv_customer_f_type)
    TextView tv_customer_f_type;//经销商

    @BindView(R.id.et_car_number1)
    EditText et_car_number1;//车牌号1

    @BindView(R.id.et_car_number2)
    EditText et_car_number2;//车牌号2

    @BindView(R.id.et_man)
    EditText et_man;//联系人

    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;//电话

    @BindView(R.id.et_input)
    EditText et_input;//备注内容

    /**
     * The three tv_kfdz/et_xxdz pairs are delivery address slots 1 to 3; only the et_xxdz text
     * reaches the entity, as psdz1 to psdz3.
     */
    @BindView(R.id.tv_kfdz1)
    TextView tv_kfdz1;//发货地址

    @BindView(R.id.et_xxdz1)
    EditText et_xxdz1;//详细地址

    @BindView(R.id.tv_kfdz2)
    TextView tv_kfdz2;//发货地址

    @BindView(R.id.et_xxdz2)
    EditText et_xxdz2;//详细地址

    @BindView(R.id.tv_kfdz3)
    TextView tv_kfdz3;//发货地址

    @BindView(R.id.et_xxdz3)
    EditText et_xxdz3;//详细地址




    //客户名称
    private String etName;
    /*所在区域*/
    private String tvChooseCity;
    //地址
    private String etAdress;

    //渠道层级
    private String tvChannelLevel;

    //客户类型
    private String tvCustomerType;

    private String etMan;

    private String etPhonenumber;

    private String etInput;

    //车牌号1
    private String etCarNumber1;

    //车牌号2
    private String etCarNumber2;

    /**
     * These hold the et_xxdz detail text, not the tv_kfdz picker labels.
     */
    private String etKfdz1;
    private String etKfdz2;
    private String etKfdz3;


    private LinearLayout linearLayout;
    //多级联动
    LevelLinkage levelLinkage;

    /**
     * Starts empty, so submit sends an empty partner string when no dealer was chosen; replaced
     * wholesale by onMessageEvent.
     */
    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();

    /**
     * Only ON_TYPE_ADD_JXS_CHOOSE_STATE is handled; objectEvent is cast unchecked to a dealer
     * list, and that list is what submit later turns into partner numbers.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        // The received list always replaces the current selection, even when it is empty. An
        // empty list clears the label, so it matches the partner numbers that submit sends.
        if (event.type == SimpleEventType.ON_TYPE_ADD_JXS_CHOOSE_STATE) {//传递经销商
            mDistributorsEntities = (List<DistributorsEntity>) event.objectEvent;
            if (Lists.isNotEmpty(mDistributorsEntities)) {
                tv_customer_f_type.setText(getDistribuName(mDistributorsEntities));
            } else {
                tv_customer_f_type.setText("");
            }
        }
    }

    /**
     * mUnbinder keeps the ButterKnife binding so the bound views can be released later.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linear_layout_new, container, false);

        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initView must run after onCreateView has bound the views, because it attaches listeners to
     * them directly.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_supplier);
        initView();

        //上传日志描述
        createOfflineDatadir("供货商新增");

    }
    /**
     * Joins nameorg1 of at most the first three dealers with newlines; later entries are looped
     * over but ignored. Example: dealers A, B, C, D give "A\nB\nC"; an empty list gives "".
     */
    public String getDistribuName(List<DistributorsEntity> mSupplierEntity1) {//最多显示前3个经销商
        String Distribut = "";
        if (!Lists.isEmpty(mSupplierEntity1)) {
            for (int i = 0; i < mSupplierEntity1.size(); i++) {
                if (i == 0) {
                    Distribut += mSupplierEntity1.get(0).getNameorg1();
                } else if (i == 1) {
                    Distribut += "\n" + mSupplierEntity1.get(1).getNameorg1();
                } else if (i == 2) {
                    Distribut += "\n" + mSupplierEntity1.get(2).getNameorg1();
                }
            }

        }
        return Distribut;
    }

    private void initView() {

        // Menu item id 0 is both added here and looked up by findItem(0) on the next line, so the
        // two ids must stay in step.
        mToolbar.getMenu().add(0, 0, 0, R.string.save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        /*********************渠道层级********************************/
        AddSupplierFragmentNew asfn = this;
        // The list is rebuilt from ZZQUDAO_TYPE on each click. The dialog shows descriptions, but
        // the stored value is the entry's getI_if, which submit validates and sends as the channel
        // level. If the dropdown is null the dialog gets an empty list, so the pick callback,
        // which indexes entities, has no row to fire for.
        tv_channel_level.setOnClickListener(v -> {
            List<BaseDataEntity.BaseDataContentEntity> entities = asfn.getDropDownList("ZZQUDAO_TYPE");
            List<String> channals = new ArrayList<>();
            if (entities != null) {
                for (BaseDataEntity.BaseDataContentEntity entity : entities) {
                    channals.add(entity.description);
                }
            }

            BottomSheetDialogHolder.createDialog(asfn.getContext(), channals, (adapter, view1, position) -> {
                asfn.tv_channel_level.setText(channals.get(position));
                // The position indexes entities safely because channals was filled from entities
                // in the same order.
                asfn.tvChannelLevel = entities.get(position).getI_if();
            }, v1 -> {
                // Clearing resets both label and stored value, so submit's channel level check
                // fails again.
                asfn.tv_channel_level.setText("");
                asfn.tvChannelLevel = null;
            });
        });

        /*********************客户类型********************************/
        tv_customer_type.setOnClickListener((v) -> {
            // Same pattern as channel level, but the source list is getcustomertype, which drops
            // carrier entries; label and stored value are set and cleared together.
            List<BaseDataEntity.BaseDataContentEntity> getcustomertype = asfn.getcustomertype();
            List<String> typess = new ArrayList<>();
            if (getcustomertype != null) {
                for (BaseDataEntity.BaseDataContentEntity entity : getcustomertype) {
                    typess.add(entity.description);
                }
            }

            BottomSheetDialogHolder.createDialog(asfn.getContext(), typess, (adapter, view1, position) -> {
                asfn.tv_customer_type.setText(typess.get(position));
                asfn.tvCustomerType = getcustomertype.get(position).getI_if();
            }, v1 -> {
                asfn.tv_customer_type.setText("");
                asfn.tvCustomerType = null;
            });
        });


        // Opens the dealer picker in multiple-select mode with an empty KEY_LIST, so the current
        // selection is not passed in; the label changes only when onMessageEvent receives a list.
        tv_customer_f_type.setOnClickListener((View view) -> {
            ArrayList<String> dealerList = Lists.newArrayList();

            IntentBuilder.Builder()
                    .putExtra("KEY_LIST", dealerList)
                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")//单/多选
                    .putExtra("TYPE", "ADDSUPPLIER")
                    .startParentActivity(getActivity(), DealerSelectFragment.class);
        });


        /**********************区域选择*********************************************/

        tv_choose_city.setOnClickListener(v -> {
            // levelLinkage holds the supplier area picker only; the delivery address pickers use
            // their own instances. submit reads the province, city and county numbers from this
            // one.
            levelLinkage = new LevelLinkage(getActivity(), tv_choose_city);
            levelLinkage.getAddress();
        });

        // Each delivery picker gets a fresh LevelLinkage that writes into its own label; its area
        // numbers are not kept, and submit never reads the tv_kfdz labels.
        tv_kfdz1.setOnClickListener(v -> {
            LevelLinkage linkage = new LevelLinkage(getActivity(), tv_kfdz1);
            linkage.getAddress();
        });

        tv_kfdz2.setOnClickListener(v -> {
            LevelLinkage linkage = new LevelLinkage(getActivity(), tv_kfdz2);
            linkage.getAddress();
        });

        tv_kfdz3.setOnClickListener(v -> {
            LevelLinkage linkage = new LevelLinkage(getActivity(), tv_kfdz3);
            linkage.getAddress();
        });


        /*********************定位********************************/
        mLocationHelper = new LocationHelper(getBaseActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The address text comes from UserModel.getNowAddress, not from bdLocation itself;
                // the et_adress null check covers callbacks arriving after unbind has cleared the
                // views.
                if (bdLocation != null && et_adress != null) {
                    et_adress.setText(UserModel.getInstance().getNowAddress());
                }
            }
        });

        EdInputemoji.setInput(et_name);//客户名称
        EdInputemoji.setInput(et_xxdz1);//地址
        EdInputemoji.setInput(et_xxdz2);//地址
        EdInputemoji.setInput(et_xxdz3);//地址
        EdInputemoji.setInput(et_car_number1);//车牌号1
        EdInputemoji.setInput(et_car_number2);//车牌号2
        EdInputemoji.setInput(et_man);//联系人
        EdInputemoji.setInput36(et_phonenumber, 11);//电话
        // The phone field gets a numeric input type after its length-limited filter.
        et_phonenumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        EdInputemoji.setInput(et_input);//备注内容
    }


    /*******************客户类型（排除承运商）*********************/
    public List<BaseDataEntity.BaseDataContentEntity> getcustomertype() {
        List<BaseDataEntity.BaseDataContentEntity> baseDataContentEntities = new ArrayList<>();
        List<BaseDataEntity.BaseDataContentEntity> baseDataContentEntities1 = getDropDownList("ZZCLIENT_TYPE");
        if (Lists.isNotEmpty(baseDataContentEntities1)) {
            for (int i = 0; i < baseDataContentEntities1.size(); i++) {
                if (!TextUtils.equals(baseDataContentEntities1.get(i).getDescription(),"承运商")){
                    baseDataContentEntities.add(baseDataContentEntities1.get(i));
                }
            }
        }
        return baseDataContentEntities;
    }

    /**
     * 提交
     */
    @Override
    protected void submit() {
        // The keyboard is hidden before validation so the toasts are not covered.
        if (getBaseActivity() != null) {//关闭键盘
            KeyboardUtils.hideSoftInput(getBaseActivity());
        }
        etName = et_name.getText().toString().trim();
        tvChooseCity = tv_choose_city.getText().toString().trim();
        etAdress = et_adress.getText().toString().trim();

        etKfdz1 = et_xxdz1.getText().toString().trim();
        etKfdz2 = et_xxdz2.getText().toString().trim();
        etKfdz3 = et_xxdz3.getText().toString().trim();

        etCarNumber1 = et_car_number1.getText().toString().trim();
        etCarNumber2 = et_car_number2.getText().toString().trim();
        etMan = et_man.getText().toString().trim();
        etPhonenumber = et_phonenumber.getText().toString().trim();
        etInput = et_input.getText().toString().trim();

        // Checks stop at the first failure with a toast and nothing is saved; area, address,
        // contact, car numbers, remark and delivery addresses are optional.
        if (TextUtils.isEmpty(etName)) {
            SnowToast.showShort(getString(R.string.text_please_input) + getString(R.string.text_basic_information_dealer_name), false);
            return;
        }

        // tvChannelLevel and tvCustomerType are set only by the dialog picks, not read from the
        // labels, so typed or stale label text cannot satisfy these checks.
        if (TextUtils.isEmpty(tvChannelLevel)) {
            SnowToast.showShort(getString(R.string.text_please_select) + getString(R.string.text_channel_level), false);
            return;
        }

        if (TextUtils.isEmpty(tvCustomerType)) {
            SnowToast.showShort(getString(R.string.text_please_select) + getString(R.string.text_customer_type), false);
            return;
        }
        if (TextUtils.isEmpty(etPhonenumber)) {
            SnowToast.showShort(getString(R.string.input_phonenumber), false);
            return;
        }

        // Joins the partner numbers of at most three dealers with commas, matching the three names
        // shown in the label. Example: P1, P2, P3, P4 build "P1,P2,P3," and the substring drops
        // the trailing comma, giving "P1,P2,P3". The list is non-empty here, so at least one comma
        // exists to trim.
        String jxs = "";
        if (Lists.isNotEmpty(mDistributorsEntities)) {
            StringBuffer string = new StringBuffer();
            for (int i = 0; i < mDistributorsEntities.size(); i++) {
                if (i >= 3) {
                    break;
                }
                string.append(mDistributorsEntities.get(i).getPartner() + ",");
            }
            jxs = string.substring(0, string.length() - 1);
        }

        NewSupplierEntity entity = new NewSupplierEntity();
        entity.setAppuser(Global.getAppuser());
        entity.setName(etName);
        entity.setAddress(etAdress);
        entity.setContact(etMan);
        entity.setContactNumber(etPhonenumber);
        // The one phone input is sent as both contact number and office phone.
        entity.setOfficePhone(etPhonenumber);
        entity.setCarNumber1(etCarNumber1);//车牌号1
        entity.setCarNumber2(etCarNumber2);//车牌号2
        entity.setChannelLevel(tvChannelLevel);//渠道等级
        entity.setCustomerType(tvCustomerType);//客户类型
        entity.setRemark(etInput);//备注
        entity.setPartnerNo(jxs);//所选经销商

        //新增的供货商地址
        entity.setPsdz1(etKfdz1);
        entity.setPsdz2(etKfdz2);
        entity.setPsdz3(etKfdz3);

        // Area numbers are set only if the area picker was opened at least once; otherwise the
        // entity keeps its own defaults.
        if (levelLinkage!=null){//省市县编号
            entity.setZprovincenum(levelLinkage.proviencenum);
            entity.setZcitynum(levelLinkage.citynum);
            entity.setZcountynum(levelLinkage.countynum);
        }

        // No result of submitToOffline is checked here; the success toast and finish follow right
        // after it.
        DealerModel model = new DealerModel(getBaseActivity());
        model.submitToOffline(entity);

        SnowToast.showSuccess(R.string.text_submit_success);
        finish();
    }
}
