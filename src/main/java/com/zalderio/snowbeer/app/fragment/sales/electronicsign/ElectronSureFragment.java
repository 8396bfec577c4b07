/*
 * Shows a confirmation screen for one terminal's sales in one month, using an ElectronXlBean and
 * the list it came from, both read from the host Activity's intent. onViewCreated reads those
 * extras, then initView adds a submit menu item and fills the header, and initData fetches the
 * detail lines. For each line it inflates one editable row into llTrue or llSend and keeps a
 * matching ElectronSureSendBean in sendBeanList, which that row's TextWatcher updates. Submitting
 * looks up the terminal (local table first, otherwise the network), shows a phone-code dialog, and
 * then runs submit, which checks that every row has text before posting sendBeanList. The tv_look
 * button reopens this same fragment for another month of the same terminal with stat 0.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDetilsBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDialogBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureSendBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronXlBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.PhoneCodeDailogFragment;
import com.zalderio.snowbeer.app.model.ElectronModel;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ElectronSureFragment extends BaseFragment {
    View view;
    @BindView(R.id.tv_terminal_name)
    TextView tvTerminalName;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.tv_month_time)
    TextView tvMonthTime;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_sure_error)
    TextView tvSureError;
    @BindView(R.id.ll_true)
    LinearLayout llTrue;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.rl)
    RelativeLayout rl;

    ElectronModel electronModel;
    /**
     * The month being confirmed; if the intent lacks it, onViewCreated returns before any setup,
     * so the menu, header and rows stay empty.
     */
    ElectronXlBean electronXlBean;
    /**
     * onViewCreated replaces this empty list with the one from the intent; it is scanned for the
     * terminal's other months and passed on whenever the screen is reopened.
     */
    List<ElectronXlBean> datas = new ArrayList<>();
    /**
     * Collects the other pending months, each followed by two spaces, so months A and B give "A  B
     * "; initTitle shows it in tvMonthTime.
     */
    StringBuffer sure = new StringBuffer();
    /**
     * Counts those same months; initTitle sets it and OnClick compares it with 1 to choose between
     * a picker dialog and a direct jump.
     */
    int noNum = 0;
    /**
     * One send bean per detail line, in the order the server returned them; the row watchers
     * update these same objects, and submit sends the list as detailParams.
     */
    List<ElectronSureSendBean> sendBeanList= new ArrayList<>();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built on attach so the model exists before onViewCreated starts the detail request.
        electronModel = new ElectronModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.electron_sure, container, false);
        // Binds the @BindView fields and the tv_look click through
        // ElectronSureFragment_ViewBinding; the returned Unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("销量确认");
        // Both extras come from the Activity intent under these keys, which OnClick also uses when
        // it restarts this screen with another month.
        electronXlBean = (ElectronXlBean) getActivity().getIntent().getSerializableExtra("ELECTRONIC_BEAN");
        datas = (List<ElectronXlBean>) getActivity().getIntent().getSerializableExtra("ELECTRONIC_LIST");
        if (electronXlBean == null) return;
        initView();
        initData();
    }

    private void initData() {
        // Requests the detail lines for this terminal and month, with 0 as the third argument; the
        // callback builds every row, so the row containers start empty.
        electronModel.getElectronSureDetils(electronXlBean.getTerminalCode(), electronXlBean.getYearMonths(), 0, new JsonCallback<ResponseJson<List<ElectronSureDetilsBean>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ElectronSureDetilsBean>>> response) {
                // When data is null no rows are added and sendBeanList stays empty.
                if (response.body().data != null) {
                    List<ElectronSureDetilsBean> Lists = response.body().data;
                    for (int i = 0; i < Lists.size(); i++) {
                        ElectronSureDetilsBean b = Lists.get(i);
                        // Created before the branch so that the watcher, the id and remark setters
                        // and the add at the end all share this one object.
                        ElectronSureSendBean sendBean=new ElectronSureSendBean();
                        // Lines whose sales type equals this fixed label go to llTrue and open the
                        // detail dialog with type 1; all other lines go to llSend with type 2.
                        // Apart from that, both branches build the same row.
                        if (TextUtils.equals("正常销量", b.getSalesType())) {
                            // Inflated without a parent, so the row gets its layout params when
                            // addView puts it into the LinearLayout.
                            View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.electron_sure_item, null);
                            TextView tv_title = inflate.findViewById(R.id.tv_title);
                            TextView tv_num = inflate.findViewById(R.id.tv_num);
                            EditText et_num = inflate.findViewById(R.id.et_num);
                            TextView tv_detils = inflate.findViewById(R.id.tv_detils);
                            tv_title.setText(b.getGoodsName());
                            tv_num.setText(b.getSalesQuantity() + "");
                            et_num.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Empty input, or text that is not a number, sets the quantity
                                    // to 0 and marks the field red.
                                    // Any other text is parsed as a double, e.g. "12" gives 12.0.
                                    // The quantity changes only when the text does, so an
                                    // untouched row keeps whatever value the bean started with.
                                    String trim = et_num.getText().toString().trim();
                                    if (TextUtils.isEmpty(trim)) {
                                        sendBean.setConfirmQuantity(0D);
                                        et_num.setBackgroundResource(R.drawable.bg_round_f2514e);
                                        et_num.setHintTextColor(getResources().getColor(R.color.color_DB2B2B));
                                    } else {
                                        try {
                                            sendBean.setConfirmQuantity(Double.valueOf(trim));
                                        } catch (NumberFormatException e) {
                                            sendBean.setConfirmQuantity(0D);
                                            et_num.setBackgroundResource(R.drawable.bg_round_f2514e);
                                            return;
                                        }
                                        et_num.setBackgroundResource(R.drawable.bg_edit_bfbfbf);
                                        et_num.setHintTextColor(getResources().getColor(R.color.color_A6A6A6));
                                    }
                                }
                            });
                            // Only id and remark are copied from the line; confirmQuantity is set
                            // only by the watcher above.
                            sendBean.setId(b.getId());
                            sendBean.setRemark(b.getRemark());
                            // The lambda captures this line's bean b, so the dialog queries
                            // history for this row's goods code.
                            tv_detils.setOnClickListener(v -> {
                                showDialog(b,1);
                            });
                            llTrue.addView(inflate);
                        } else {
                            View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.electron_sure_item, null);
                            TextView tv_title = inflate.findViewById(R.id.tv_title);
                            TextView tv_num = inflate.findViewById(R.id.tv_num);
                            EditText et_num = inflate.findViewById(R.id.et_num);
                            TextView tv_detils = inflate.findViewById(R.id.tv_detils);
                            tv_title.setText(b.getGoodsName());
                            tv_num.setText(b.getSalesQuantity() + "");
                            et_num.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Follows the same rules as the normal-sales watcher: empty
                                    // text gives 0 with red styling, text that is not a number
                                    // gives 0 with a red background and returns, and anything else
                                    // is parsed as a double.
                                    String trim = et_num.getText().toString().trim();
                                    if (TextUtils.isEmpty(trim)) {
                                        sendBean.setConfirmQuantity(0D);
                                        et_num.setBackgroundResource(R.drawable.bg_round_f2514e);
                                        et_num.setHintTextColor(getResources().getColor(R.color.color_DB2B2B));
                                    } else {
                                        try {
                                            sendBean.setConfirmQuantity(Double.valueOf(trim));
                                        } catch (NumberFormatException e) {
                                            sendBean.setConfirmQuantity(0D);
                                            et_num.setBackgroundResource(R.drawable.bg_round_f2514e);
                                            return;
                                        }
                                        et_num.setBackgroundResource(R.drawable.bg_edit_bfbfbf);
                                        et_num.setHintTextColor(getResources().getColor(R.color.color_A6A6A6));
                                    }
                                }
                            });
                            sendBean.setId(b.getId());
                            sendBean.setRemark(b.getRemark());
                            tv_detils.setOnClickListener(v -> {
                                showDialog(b,2);
                            });
                            llSend.addView(inflate);
                        }
                        // Added in both branches, so index i of sendBeanList matches server line
                        // i, not a child index within llTrue or llSend.
                        sendBeanList.add(sendBean);
                    }
                }
            }
        });
    }
    /**
     * Fetches volume history for the row's terminal, month and goods code. A dialog opens only
     * when the reply is ok and has rows; otherwise a toast appears.
     */
    final void showDialog(ElectronSureDetilsBean b,int type){
        electronModel.getVolumequeryForTerminal(b.getTerminalCode(), b.getYearMonths(), b.getGoodsCode(), new JsonCallback<ResponseJson<List<ElectronSureDialogBean>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ElectronSureDialogBean>>> response) {
                if (response.body().isOk() && Lists.isNotEmpty(response.body().data)) {
                    ElectronSureDetilsDialog detilsDialog = new ElectronSureDetilsDialog(getBaseActivity(), b, response.body().data,type);
                    detilsDialog.show();
                    // Cancelling is turned off after show, so neither the back key nor a touch
                    // outside closes the dialog.
                    detilsDialog.setCancelable(false);
                    detilsDialog.setCanceledOnTouchOutside(false);
                }else {
                    SnowToast.showSuccess("暂无数据");
                }
            }
        });
    }

    /**
     * ElectronSureFragment_ViewBinding wraps this handler in a DebouncingOnClickListener.
     */
    @OnClick(R.id.tv_look)
    public void OnClick(View view) {
        if (view.getId() == R.id.tv_look) {
            // With two or more other pending months, ElectronSureDialog lets the user pick one,
            // and its callback restarts this fragment with the choice; with one or none, the loop
            // below picks the month directly.
            if(noNum>1) {
                ElectronSureDialog electronSureDialog = new ElectronSureDialog(getBaseActivity(), electronXlBean, datas, (electronXlBean1, datas1) -> {
                    // Reopens the screen in the parent activity with the chosen bean and the same
                    // list, then finish closes the current one.
                    IntentBuilder.Builder().putExtra("ELECTRONIC_BEAN", electronXlBean1).putExtra("ELECTRONIC_LIST", (Serializable) datas1).startParentActivity(getActivity(), ElectronSureFragment.class);
                    finish();
                });
                electronSureDialog.show();
                electronSureDialog.setCancelable(false);
            }else {
                //缺失月份只有一条数据
                ElectronXlBean b=null;
                // Uses the same filter as initTitle (stat 0, same terminal name, different month)
                // and keeps the last match; with no match b stays null, and the new screen's
                // onViewCreated then returns early.
                for (ElectronXlBean electronXlBean_ : datas) {
                    if (electronXlBean_.getStat()==0 && TextUtils.equals(electronXlBean_.getTerminalName(),electronXlBean.getTerminalName())&&!TextUtils.equals(electronXlBean_.getYearMonths(),electronXlBean.getYearMonths())) {
                        b=electronXlBean_;
                    }
                }
                IntentBuilder.Builder().putExtra("ELECTRONIC_BEAN", b).putExtra("ELECTRONIC_LIST", (Serializable) datas).startParentActivity(getActivity(), ElectronSureFragment.class);
                finish();
            }

        }

    }

    private void initView() {
        // Adds one always-visible submit item with id 0; the listener below reacts to any item
        // without checking its id.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            // The local terminal table is checked first, and the network request runs only when
            // there is no local row.
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(electronXlBean.getTerminalCode());
            if (terminalEntity == null) {
                GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                getTerminalModel.getTerminal(electronXlBean.getTerminalCode(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                        // Only the first entry of cont is used; a null page or an empty cont shows
                        // an error toast instead.
                        if (response != null && response.body()!=null&&response.body().isOk()) {
                            PageEntity<TerminalEntity> dcListMaterialEntityPageEntity = response.body().data;
                            if (dcListMaterialEntityPageEntity == null) {
                                SnowToast.showError("数据信息获取失败");
                                return;
                            }

                            List<TerminalEntity> cont = dcListMaterialEntityPageEntity.getCont();
                            if (Lists.isNotEmpty(cont)) {
                                TerminalEntity terminalEntity = cont.get(0);
                                if (terminalEntity != null) {
                                    sendmsg(terminalEntity);
                                }
                            } else {
                                SnowToast.showError("数据信息获取失败");
                            }
                        }
                    }
                });
            } else {
                sendmsg(terminalEntity);
            }
            // Returns true so the click counts as handled even while the terminal request is still
            // running.
            return true;
        });
        // Runs after the menu is set up; it fills the header and computes sure and noNum, which
        // OnClick needs later.
        initTitle();
    }

    final void sendmsg(TerminalEntity terminalEntity) {
        // Name_org4 is passed as the phone number for the code dialog; when it is empty a toast
        // appears and no dialog opens.
        if (TextUtils.isEmpty(terminalEntity.getName_org4())) {
            SnowToast.showSuccess("无效电话号码");
        } else {
            String name_org4 = terminalEntity.getName_org4();
            PhoneCodeDailogFragment dailogFragment = PhoneCodeDailogFragment.newInstance(name_org4);
            dailogFragment.show(getChildFragmentManager(), "dialog");
            // The listener is attached after show; submit runs when the dialog calls
            // onClickGetCOde, and the phone argument is not used here.
            dailogFragment.setOnClickCode(new PhoneCodeDailogFragment.onClickCode() {
                @Override
                public void onClickGetCOde(String phone) {
                    submit();
                }
            });
        }

    }

    private void initTitle() {
        tvTerminalName.setText(electronXlBean.getTerminalName());
        tvMonth.setText(electronXlBean.getYearMonths());
        tvDealer.setText("所属经销商:" + electronXlBean.getDealerName());
        // The for-each has no braces, so the if below is its whole body and only matching entries
        // change sure and noNum.
        for (ElectronXlBean e : datas)
            if (e.getStat()==0 && TextUtils.equals(e.getTerminalName(),electronXlBean.getTerminalName())&&!TextUtils.equals(e.getYearMonths(),electronXlBean.getYearMonths())){
                sure.append(e.getYearMonths()+"  ");
                noNum++;
            }

        // With no other pending months, the rl block that lists them is hidden.
        if (TextUtils.isEmpty(sure)){
            rl.setVisibility(View.GONE);
        }else {
            tvMonthTime.setText(sure.toString());
        }

    }

    @Override
    protected void submit() {
        // The base class runs first, then validation; any return below comes after it.
        super.submit();
        // Validation reads the EditText text, not the send beans. It checks llTrue before llSend
        // and stops at the first empty row, putting that row's title in the toast.
        for (int i = 0; i < llTrue.getChildCount(); i++) {
            View inflate = llTrue.getChildAt(i);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView tv_num = inflate.findViewById(R.id.tv_num);
            EditText et_num = inflate.findViewById(R.id.et_num);
            String trim = et_num.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                SnowToast.showError("请填写" + tv_title.getText());
                return;
            }
        }
        for (int i = 0; i < llSend.getChildCount(); i++) {
            View inflate = llSend.getChildAt(i);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView tv_num = inflate.findViewById(R.id.tv_num);
            EditText et_num = inflate.findViewById(R.id.et_num);
            String trim = et_num.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                SnowToast.showError("请填写" + tv_title.getText());
                return;
            }
        }
        // The request body takes user and office from Global; detailParams holds the send beans
        // with whatever quantities the watchers last set.
        HashMap map=new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("bigAreaCode", Global.getOffice());
        map.put("terminalCode", electronXlBean.getTerminalCode());
        map.put("confirmName", Global.getUser().getName());
        map.put("confirmAccount", Global.getAppuser());
        map.put("detailParams", sendBeanList);
        map.put("yearMonths", electronXlBean.getYearMonths());
        electronModel.sendSureElectron(map, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // On an ok reply it posts ON_ELECTRON_SURE for listeners and closes; a reply that
                // is not ok leaves the screen open with no message.
                if (response.body().isOk()) {
                    SnowToast.showSuccess("提交成功");
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ELECTRON_SURE));
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseJson<Object>> response) {
                super.onError(response);
                SnowToast.showError("数据异常");
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ELECTRON_SURE));
                finish();
            }
        });
    }
}
