/*
 * Edits the execution evaluation of an earlier application. It reads the application from the host
 * activity's intent, prefills cash, remark and goods total, and builds one row inside ll_addsw for
 * each chosen goods item. Each row's quantity and price edits update a running total in moneryAll,
 * which is written to et_money. The toolbar submit action checks the new amounts against the
 * original figures and posts an IF8249 request. Goods chosen on other screens arrive as EventBus
 * events and go through the same row builder, so etProductBeans2 and the visible rows change
 * together.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PerformEvaluationChangeFragment extends BaseFragment{

    /**
     * Root view inflated in onCreateView. addProductSwView declares a local of the same name for
     * each row, so inside that method "view" means the row.
     */
    View                                     view;
    @BindView(R.id.rl_zxtype)
    RelativeLayout rl_zxtype;

    @BindView(R.id.tv_type)
    TextView       tv_type;

    @BindView(R.id.et_desc)
    EditText       et_desc;

    @BindView(R.id.tv_addsw)
    TextView       tv_addsw;

    @BindView(R.id.ll_addsw)
    LinearLayout   ll_addsw;

    @BindView(R.id.ed_input_monery)
    EditText       ed_input_monery;

    @BindView(R.id.et_money)
    EditText       et_money;

    /**
     * Set to 0, 1 or 2 from the application's Zzfntype "01", "02" or "03". Any other code leaves
     * 0. It is passed as the "type" extra when opening AddProductFragment.
     */
    int applyType = 0;      //申请类型

    TerminalEntity mTerminalEntity;
    /**
     * Read from the "SORT_POTION" extra. When it is 1, a terminal extra must be present or setup
     * stops early.
     */
    int            form_in;  //进入模式

    /**
     * Labels for the tv_addsw dialog. Index 0 opens AddProductFragment and index 1 opens
     * AddProductActivityFragment.
     */
    List<String>  productsChoose = new ArrayList<>();
    /**
     * Product ids of rows whose Zissnow is "X". It is handed to AddProductFragment as
     * "product_id", and the delete handler removes an id from it.
     */
    ArrayList<String>  product_ids2 = new ArrayList<>();
    /**
     * Beans for the rows currently shown. They are sent as Lt_item on submit, where more than 3 is
     * rejected.
     */
    ArrayList<EnergizeAddproductBean.EtProductBean>  etProductBeans2 = new ArrayList<>();

    @BindView(R.id.et_remark)
    EditText                      et_remark;

    /**
     * Application from the "KEY_INFO" extra. Its Es_head supplies guid, zfnid and the original
     * amounts, and addProductSwView reads its guid for each row.
     */
    EnergizeApplySubmitBean       energizeApplySubmitBean;
    /**
     * Original goods reference total, with blank read as 0. submit rejects any et_money above it.
     */
    double ztotalprod;
    /**
     * Original total invested: Ztotalin plus Zcash. For example "800" and "200" give 1000, so new
     * goods plus cash may not exceed 1000.
     */
    double oldMonery=0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so the model exists before any view callback.
        mModel = new BaseModel(context);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.perform_evaluation_change, container, false);
        // Fills the @BindView fields and the @OnClick handler. mUnbinder is kept so the base class
        // can release the bindings.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Values come from the host activity's intent, not from fragment arguments.
        form_in = getBaseActivity().getIntent().getIntExtra("SORT_POTION", 0);
        energizeApplySubmitBean = getBaseActivity().getIntent().getParcelableExtra("KEY_INFO");

        if (form_in == 1) {
            mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            // If mode 1 has no terminal, the return leaves the title, menu and data unset.
            if (mTerminalEntity == null) {
                return;
            }
        }

        setTitle("执行评估");
        initView();

        // Runs after initView. Rows are built here, and their sum is written to et_money before
        // the head amounts overwrite it.
        initData();



    }

    private void initView() {
        // With no toolbar, no submit item is added and submit is not reachable from this screen.
        if (mToolbar != null) {

            mToolbar.getMenu()
                    .add(Menu.NONE, 0, Menu.NONE, R.string.text_submit)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            mToolbar.setOnMenuItemClickListener(item -> {
                // 执行提交操作
                submit();
                return true;
            });
        }
        productsChoose.add("是雪花产品");
        productsChoose.add("不是雪花产品");
    }

    @Override
    protected void submit() {
        super.submit();

        // Blank fields count as 0.
        Double etMoney = Double.valueOf(TextUtils.isEmpty(et_money.getText().toString())?"0":et_money.getText().toString());
        Double edMoney = Double.valueOf(TextUtils.isEmpty(ed_input_monery.getText().toString())?"0":ed_input_monery.getText().toString());
        // The checks run in order and the first failure shows a toast and returns. Example:
        // ztotalprod 500, goods 450 passes; cash 600 with oldMonery 1000 gives 1050, which is
        // rejected.
        if(etMoney>ztotalprod){
            SnowToast.showError("⚠修改投实物价格只能比参考价格更低！");
            return ;
        }

        if((etMoney+edMoney)>oldMonery){
            SnowToast.showError("投入总金额不能大于申请时投入总金额！");
            return ;
        }

        // Blocks only when there are no rows and the cash text is empty. A cash value of "0"
        // passes.
        if(ll_addsw.getChildCount()<=0&&TextUtils.isEmpty(ed_input_monery.getText().toString())){
            SnowToast.showError("请添加实物或者输入现金投入");
            return ;
        }
        // At most 3 goods rows may be submitted.
        if(Lists.isNotEmpty(etProductBeans2)&&etProductBeans2.size()>3){
            SnowToast.showError("投入实物不能超过3个");
            return ;
        }


        // A new bean is built rather than reusing the loaded one. Only Ls_head and Lt_item are set
        // on it.
        final EnergizeApplySubmitBean applySubmitBean = new EnergizeApplySubmitBean();
        EnergizeApplySubmitBean.LsHeadBean lsHeadBean = new EnergizeApplySubmitBean.LsHeadBean();

        // Without Es_head, Ls_head stays unset and only the items are sent.
        if (energizeApplySubmitBean.getEs_head() != null) {
            EnergizeApplySubmitBean.EsHeadBean esHeadBean = energizeApplySubmitBean.getEs_head();
            lsHeadBean.setGuid(esHeadBean.getGuid());
            lsHeadBean.setZfnid(esHeadBean.getZfnid());
            // The action code is fixed to "05" for every submit from this screen.
            lsHeadBean.setZaction("05");
            // "X" after picking the first option, "" after the second option or the dialog's other
            // callback, and null if never picked.
            lsHeadBean.setIsexpected(isexpected);
            lsHeadBean.setZexecution(et_desc.getText().toString());
            // Raw field text is sent, so a blank field goes as an empty string, not "0".
            lsHeadBean.setZtotalprodact(et_money.getText().toString());
            lsHeadBean.setZcashact(ed_input_monery.getText().toString());
            lsHeadBean.setZcashactnote(et_remark.getText().toString());
            lsHeadBean.setZuser(Global.getAppuser());
            applySubmitBean.setLs_head(lsHeadBean);

        }
        // The items carry the Zquantity and Zamount values written back by the row watchers.
        applySubmitBean.setLt_item(etProductBeans2);

        // Payload nesting: busdata, appuser and intyp sit inside ResponseJson data, which sits
        // inside CRMRequestHttpData for "broadService.handler". The whole thing is posted as JSON.
        final Map<String, Object> params2 = new HashMap<>();
        params2.put("busdata", applySubmitBean);
        params2.put("appuser", Global.getAppuser());
        params2.put("intyp", "IF8249");

        // Tagging with the activity lets OkGo cancel the request by that tag.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData().setData("broadService.handler")
                        .setPara(new ResponseJson().setData(params2)).toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        super.onSuccess(response);
                        // CODE_OK posts a refresh event and closes the screen. Code 1101 shows the
                        // server message. Any other code gets no handling here beyond
                        // JsonCallback's own.
                        if (response.body().errcode == ResponseJson.CODE_OK) {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH));
                            finish();
                        } else if (response.body().errcode == 1101) {
                            SnowToast.showError(response.body().msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and failure, so the loading dialog always
                        // closes.
                        dismissLoadingDialog();
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));
    }

    private void initData(){
        if(energizeApplySubmitBean!=null){
            // Prefilled beans are marked chosen so that addProductSwView does not skip them.
            if (Lists.isNotEmpty(energizeApplySubmitBean.getEt_product_put())) {
                List<EnergizeAddproductBean.EtProductBean>  etProductBeanList =energizeApplySubmitBean.getEt_product_put();

                for (EnergizeAddproductBean.EtProductBean etProductBean:etProductBeanList) {
                    etProductBean.setChoose(true);
                }
                addProductSwView(etProductBeanList);
            }


            if (energizeApplySubmitBean.getEs_head() != null) {
                EnergizeApplySubmitBean.EsHeadBean esHeadBean = energizeApplySubmitBean.getEs_head();
                ztotalprod= Double.valueOf(TextUtils.isEmpty(esHeadBean.getZtotalprod()) ? "0" : esHeadBean.getZtotalprod());
                // Replaces the row sum that addMoney wrote. moneryAll still holds that sum, so the
                // next row edit shows it again.
                et_money.setText("" + ztotalprod);
                ed_input_monery.setText(esHeadBean.getZcash());
                et_remark.setText(esHeadBean.getZcashnote());
                oldMonery=(Double.valueOf(TextUtils.isEmpty(esHeadBean.getZtotalin()) ? "0" : esHeadBean.getZtotalin())+
                        Double.valueOf(TextUtils.isEmpty(esHeadBean.getZcash()) ? "0" : esHeadBean.getZcash()));

                // A code other than "01", "02" or "03" leaves applyType at 0.
                switch (esHeadBean.getZzfntype()) {
                    case "01":
                        applyType=0;
                        break;
                    case "02":
                        applyType=1;
                        break;
                    case "03":
                        applyType=2;
                        break;
                }
            }
            EdInputemoji.setInputDecimal(et_money,10);
            // Only warns. The text is never changed or blocked, and the check compares against
            // moneryAll, while submit compares against ztotalprod.
            et_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Double money= Double.valueOf(TextUtils.isEmpty(s) ? "0" : s.toString());
                    // Warns when the typed value exceeds the row sum. Example: rows total 300 and
                    // the user types 350.
                    if(!(money<=moneryAll)){
                        SnowToast.showError("⚠修改投实物价格只能比参考价格更低！");
                    }
                }
            });

        }


    }


    /**
     * Running sum of quantity times price across all rows. Each row change subtracts its old part
     * and adds its new part.
     */
    private double moneryAll=0;
    /**
     * Blank quantity or price counts as 0. Example: "5" and "12.5" add 62.5.
     */
    private void addMoney(String num,String money){
        double moneryNew=(Double.valueOf(TextUtils.isEmpty(num) ? "0" : num))*(Double.valueOf(TextUtils.isEmpty(money) ? "0" : money));
        moneryAll=moneryAll+moneryNew;
        setMoney();
    };

    /**
     * Called with the values before a change, so the matching addMoney with the new values leaves
     * the net difference.
     */
    private void subtractMoney(String num,String money){
        double moneryNew=(Double.valueOf(TextUtils.isEmpty(num) ? "0" : num))*(Double.valueOf(TextUtils.isEmpty(money) ? "0" : money));
        moneryAll=moneryAll-moneryNew;
        setMoney();
    };

    /**
     * Writing et_money fires its watcher. That watcher compares the text against moneryAll, which
     * is equal here, so no warning appears.
     */
    private void setMoney(){
        et_money.setText("" + moneryAll);
    };

    /**
     * Receives results from the add screens. With EventBus's default mode it runs on the posting
     * thread.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }


        // A list event. Each bean is marked "X", so its row shows a fixed unit price and its id is
        // tracked in product_ids2.
        if (event.type == SimpleEventType.ENERGIZEADDPRODUCT3) {
            List<EnergizeAddproductBean.EtProductBean>  etProductBeanList = (List<EnergizeAddproductBean.EtProductBean>) event.objectEvent;
            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeanList) {
                etProductBean.setZissnow("X");
            }

            addProductSwView(etProductBeanList);

        } else if (event.type == SimpleEventType.ENERGIZEADDPRODUCT4) {

            // A single-bean event. Zissnow is cleared, so its row gets an editable price box.
            EnergizeAddproductBean.EtProductBean etProductBean = (EnergizeAddproductBean.EtProductBean) event.objectEvent;
            etProductBean.setZissnow("");
            List<EnergizeAddproductBean.EtProductBean>  etProductBeanList = new ArrayList<>();
            etProductBeanList.add(etProductBean);
            addProductSwView(etProductBeanList);
        }
    }

    /**
     * For each chosen bean, inflates a row, records the bean, adds its quantity times price to
     * moneryAll, and wires up delete and the text watchers. Beans that are not chosen are skipped.
     */
    private void addProductSwView(List<EnergizeAddproductBean.EtProductBean>  etProductBeanList){
        for(EnergizeAddproductBean.EtProductBean etProductBean : etProductBeanList){
            if(!etProductBean.isChoose()){
                continue;
            }

            View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.energize_apply_item, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_error = (TextView) view.findViewById(R.id.tv_error);
            TextView tv_del = (TextView) view.findViewById(R.id.tv_del);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            EditText et_num = (EditText) view.findViewById(R.id.et_num);
            LinearLayout ll_money = (LinearLayout) view.findViewById(R.id.ll_money);
            // The price box is hidden by default and shown only for rows that are not "X".
            ll_money.setVisibility(View.GONE);
            // Row-level price box. It shadows the et_money field within this loop.
            EditText et_money = (EditText) view.findViewById(R.id.et_money);
            EdInputemoji.setInputDecimal(et_money,10);

            // Each item gets the application's guid so the server can link it to the head.
            etProductBean.setGuid(energizeApplySubmitBean.getEs_head().getGuid());
            etProductBeans2.add(etProductBean);
            // Text is set before the watchers are attached, so this does not change moneryAll.
            // Blank shows as "0".
            et_num.setText(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity());
            EdInputemoji.setInputDecimal(et_num,9);





            // "X" rows show a read-only price label and a locked box, and their title is the
            // product text. Other rows show an editable price, and their title is the product id.
            if(TextUtils.equals("X",etProductBean.getZissnow())){
                tv_title.setText(etProductBean.getProduct_text());
                product_ids2.add(etProductBean.getProduct_id());
                tv_price.setVisibility(View.VISIBLE);
                et_money.setEnabled(false);
                et_money.setFocusable(false);
                tv_price.setText("单价（元/箱）：" + (TextUtils.isEmpty(etProductBean.getZamount()) ? "0" : etProductBean.getZamount()));

            }else{
                ll_money.setVisibility(View.VISIBLE);
                et_money.setText(TextUtils.isEmpty(etProductBean.getZamount()) ? "0" : etProductBean.getZamount());
                tv_title.setText(etProductBean.getProduct_id());
            }

            // Initial contribution of the row. "X" rows use the bean's Zamount. Other rows use the
            // box text, which was just set to the same value.
            if(TextUtils.equals("X",etProductBean.getZissnow())){
                addMoney(et_num.getText().toString(),etProductBean.getZamount());
            }else{
                addMoney(et_num.getText().toString(),et_money.getText().toString());
            }



            // Deleting removes the row, the bean and the id, and subtracts the row's current
            // contribution from moneryAll.
            tv_del.setOnClickListener(v -> {
                ll_addsw.removeView(view);
                product_ids2.remove(etProductBean.getProduct_id());
                etProductBeans2.remove(etProductBean);

                if(TextUtils.equals("X",etProductBean.getZissnow())){
                    subtractMoney(et_num.getText().toString(),etProductBean.getZamount());
                }else{
                    subtractMoney(et_num.getText().toString(),et_money.getText().toString());
                }

            } );

            // The before/after pair keeps the sum consistent. Example: price 10, quantity 3
            // changed to 5: subtract 30, add 50, net +20.
            et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    if(TextUtils.equals("X",etProductBean.getZissnow())){
                        subtractMoney(et_num.getText().toString(),etProductBean.getZamount());
                    }else{
                        subtractMoney(et_num.getText().toString(),et_money.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if(TextUtils.equals("X",etProductBean.getZissnow())){
                        addMoney(et_num.getText().toString(),etProductBean.getZamount());

                    }else{
                        addMoney(et_num.getText().toString(),et_money.getText().toString());
                    }

                    // Stores the new quantity on the bean so submit sends it.
                    etProductBean.setZquantity(s.toString());

                }
            });

            // Same subtract-then-add pattern for the price. The new price is stored on the bean
            // only for rows that are not "X", because the box on "X" rows is disabled.
            et_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if(TextUtils.equals("X",etProductBean.getZissnow())){
                        subtractMoney(et_num.getText().toString(),etProductBean.getZamount());
                    }else{
                        subtractMoney(et_num.getText().toString(),et_money.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(TextUtils.equals("X",etProductBean.getZissnow())){
                        addMoney(et_num.getText().toString(),etProductBean.getZamount());
                    }else{
                        addMoney(et_num.getText().toString(),et_money.getText().toString());
                        etProductBean.setZamount(s.toString());
                    }
                }
            });

            // The row is appended at the end of ll_addsw.
            ll_addsw.addView(view);
        }
    }

    @OnClick({R.id.rl_zxtype, R.id.tv_addsw})
    public void OnClick(View view) {

        switch (view.getId()) {

            // Picking a yes/no entry updates tv_type and isexpected. The dialog's other callback
            // clears isexpected but leaves tv_type as it was.
            case R.id.rl_zxtype:
                List<String> lists = new ArrayList<>();
                lists.add("是");
                lists.add("否");
                BottomSheetDialogHolder.createDialog2(getBaseActivity(), lists, (adapter, view1, position) -> {
                    tv_type.setText(lists.get(position));
                    if(position==0){
                        isexpected="X";
                    }else{
                        isexpected="";
                    }
                }, v ->  isexpected="");
                break;

            case R.id.tv_addsw:
                BottomSheetDialogHolder.createDialog2(getBaseActivity(), productsChoose, (adapter, view1, position) -> {
                    // Opens the product picker with the apply type, mode 2, the ids already
                    // tracked and the terminal.
                    if(position==0){
                                IntentBuilder.Builder().putExtra("type", applyType)
                                        .putExtra("addproduct_type", 2)
                                        .putStringArrayListExtra("product_id", product_ids2)
                                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                                        .startParentActivity(getBaseActivity(), AddProductFragment.class);

                    } else if(position==1){
                        //添加非雪花产品
                        IntentBuilder.Builder().putExtra("addproduct_type", 2)
                                .startParentActivity(getBaseActivity(), AddProductActivityFragment.class);

                    }
                }, v -> {});

                break;
        }

    }
    /**
     * Expected-result flag sent on submit. It is null until the rl_zxtype dialog sets it.
     */
    private String isexpected;
}
