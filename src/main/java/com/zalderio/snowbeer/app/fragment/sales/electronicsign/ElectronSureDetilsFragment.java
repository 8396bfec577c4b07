/*
 * Shows the sales confirmation details of one terminal for one month, taken from the
 * ELECTRONIC_BEAN intent extra, and links to that terminal's other months in ELECTRONIC_LIST.
 * onAttach creates the ElectronModel and onCreateView binds the views. onViewCreated then reads
 * the extras, initView fills the header and collects the other months, and initData requests the
 * goods lines. Each returned goods line becomes a read-only row in llTrue or llSend, chosen by its
 * sales type, and its detail link fetches per-date rows for ElectronSureDetilsDialog. The noSure
 * and noNum values filled by initView decide what a tv_look click does.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDetilsBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDialogBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronXlBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.ElectronModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//销量确认详情
public class ElectronSureDetilsFragment extends BaseFragment {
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
    /**
     * The terminal and month shown on screen; when it is null, onViewCreated stops before any
     * setup.
     */
    ElectronXlBean electronXlBean;
    ElectronModel electronModel;
    /**
     * Replaced by the ELECTRONIC_LIST extra in onViewCreated; the empty list only covers the time
     * before that.
     */
    List<ElectronXlBean> datas = new ArrayList<>();
    /**
     * Collects the same terminal's other months that have stat 0, each followed by two spaces,
     * while noNum counts them. Only initView adds to either value, and nothing resets them.
     */
    StringBuffer noSure = new StringBuffer();
    int noNum = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Created here so the model already exists when onViewCreated starts the request.
        electronModel = new ElectronModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.electron_sure, container, false);
        // Fills the @BindView fields and wires the tv_look click; the returned Unbinder is kept in
        // mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("销量确认详情");
        electronXlBean = (ElectronXlBean) getActivity().getIntent().getSerializableExtra("ELECTRONIC_BEAN");
        datas = (List<ElectronXlBean>) getActivity().getIntent().getSerializableExtra("ELECTRONIC_LIST");

        // Without the bean, neither the header nor the request runs, and the bound views keep
        // their layout defaults.
        if (electronXlBean == null) return;
        initView();
        initData();
    }

    private void initData() {
        // Asks for the goods lines of this terminal and month, passing 1 as the third argument.
        // Rows are appended as they arrive, so a second call would add a second set of rows.
        electronModel.getElectronSureDetils(electronXlBean.getTerminalCode(), electronXlBean.getYearMonths(), 1, new JsonCallback<ResponseJson<List<ElectronSureDetilsBean>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ElectronSureDetilsBean>>> response) {
                // A null data list leaves both sections empty.
                if (response.body().data != null) {
                    List<ElectronSureDetilsBean> lists = response.body().data;
                    for (int i = 0; i < lists.size(); i++) {
                        ElectronSureDetilsBean electronSureDetilsBean = lists.get(i);
                        // 正常销量
                        if (TextUtils.equals("正常销量",electronSureDetilsBean.getSalesType())) {
                            View itemView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.electron_sure_item, null);
                            TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                            TextView tv_num = (TextView) itemView.findViewById(R.id.tv_num);
                            EditText et_num = (EditText) itemView.findViewById(R.id.et_num);
                            TextView et_num2 = (TextView) itemView.findViewById(R.id.et_num2);
                            TextView tv_detils = (TextView) itemView.findViewById(R.id.tv_detils);
                            // The editable field is disabled and hidden, and the plain TextView is
                            // shown instead, so the confirmed quantity cannot be edited here.
                            et_num.setEnabled(false);
                            et_num.setBackground(null);
                            et_num.setVisibility(View.GONE);
                            et_num2.setVisibility(View.VISIBLE);
                            tv_title.setText(electronSureDetilsBean.getGoodsName());
                            tv_num.setText("" + electronSureDetilsBean.getSalesQuantity());
                            et_num2.setText("" + electronSureDetilsBean.getConfirmQuantity());
                            et_num2.setSelected(true);
                            // The lambda captures this row's bean, so each link opens the
                            // breakdown of its own goods line. Type 1 makes the dialog keep only
                            // "正常销量" rows.
                            tv_detils.setOnClickListener(v -> {
                                // 1 是正常发货
                                showDialog(electronSureDetilsBean, 1);
                            });
                            llTrue.addView(itemView);

                        }
                        //补货销量
                        else {
                            View itemView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.electron_sure_item, null);
                            TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                            TextView tv_num = (TextView) itemView.findViewById(R.id.tv_num);
                            EditText et_num = (EditText) itemView.findViewById(R.id.et_num);
                            TextView et_num2 = (TextView) itemView.findViewById(R.id.et_num2);
                            TextView tv_detils = (TextView) itemView.findViewById(R.id.tv_detils);
                            et_num.setEnabled(false);
                            et_num.setBackground(null);
                            et_num.setVisibility(View.GONE);
                            et_num2.setVisibility(View.VISIBLE);
                            tv_title.setText(electronSureDetilsBean.getGoodsName());
                            tv_num.setText("" + electronSureDetilsBean.getSalesQuantity());
                            et_num2.setText("" + electronSureDetilsBean.getConfirmQuantity());
                            et_num2.setSelected(true);
                            // Type 2 makes the dialog keep only the rows whose type is not "正常销量".
                            tv_detils.setOnClickListener(v -> {
                                // 2 是补货
                                showDialog(electronSureDetilsBean, 2);
                            });
                            llSend.addView(itemView);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the per-date rows for the bean's terminal, month and goods code. The dialog opens
     * only when the response is OK and the list is non-empty; otherwise the tap shows nothing.
     * type passes straight through to the dialog's chooseType filter.
     */
    final void showDialog(ElectronSureDetilsBean electronSureDetilsBean, int type) {
        electronModel.getVolumequeryForTerminal(electronSureDetilsBean.getTerminalCode(), electronSureDetilsBean.getYearMonths(), electronSureDetilsBean.getGoodsCode(), new JsonCallback<ResponseJson<List<ElectronSureDialogBean>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ElectronSureDialogBean>>> response) {
                if (response.body().isOk()) {
                    if (Lists.isNotEmpty(response.body().data)) {
                        ElectronSureDetilsDialog electronSureDetilsDialog = new ElectronSureDetilsDialog(getBaseActivity(), electronSureDetilsBean, response.body().data, type);
                        electronSureDetilsDialog.show();
                        // With both flags cleared, neither the back key nor a touch outside closes
                        // the dialog; only its close icon does.
                        electronSureDetilsDialog.setCancelable(false);
                        electronSureDetilsDialog.setCanceledOnTouchOutside(false);
                    }
                }
            }
        });
    }



    @OnClick(R.id.tv_look)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // With more than one other month, the user picks one in ElectronSureDialog, which
                // filters its list the same way initView does.
                if (noNum > 1) {
                    ElectronSureDialog electronSureDialog = new ElectronSureDialog(getBaseActivity(), electronXlBean, datas, new ElectronSureDialog.OnClicklister() {
                        @Override
                        public void openDetils(ElectronXlBean electronXlBean, List<ElectronXlBean> datas) {
                            // Opens ElectronSureFragment with the chosen month and the full list,
                            // under the same extra keys that onViewCreated reads.
                            IntentBuilder.Builder()
                                    .putExtra("ELECTRONIC_BEAN", electronXlBean)
                                    .putExtra("ELECTRONIC_LIST", (Serializable) datas)
                                    .startParentActivity(getActivity(), ElectronSureFragment.class);
                        }
                    });
                    electronSureDialog.show();
                    electronSureDialog.setCancelable(false);

                } else {
                    ElectronXlBean xlBean = null;
                    // This loop uses the same filter as initView, so when noNum is 1 it finds
                    // exactly that month.
                    for (ElectronXlBean bean : datas) {
                        if (bean.getStat() == 0 && TextUtils.equals(bean.getTerminalName(), electronXlBean.getTerminalName()) && !TextUtils.equals(bean.getYearMonths(), electronXlBean.getYearMonths())) {
                            xlBean = bean;
                        }
                    }

                    IntentBuilder.Builder()
                            .putExtra("ELECTRONIC_BEAN", xlBean)
                            .putExtra("ELECTRONIC_LIST", (Serializable) datas)
                            .startParentActivity(getActivity(), ElectronSureFragment.class);
                }

                break;
        }
    }

    private void initView() {
        // Fills the header straight from the bean before the months are collected.
        tvTerminalName.setText(electronXlBean.getTerminalName());
        tvMonth.setText(electronXlBean.getYearMonths());
        tvDealer.setText("所属经销商:" + electronXlBean.getDealerName());
        // For example, if datas holds months A and B for this terminal with stat 0, apart from the
        // shown month, noSure becomes "A  B  " and noNum becomes 2. Rows for other terminals, with
        // another stat or for the shown month are skipped.
        for (ElectronXlBean bean : datas) {
            if (bean.getStat() == 0 && TextUtils.equals(bean.getTerminalName(), electronXlBean.getTerminalName()) && !TextUtils.equals(bean.getYearMonths(), electronXlBean.getYearMonths())) {
                noSure.append(bean.getYearMonths() + "  ");
                noNum++;
            }
        }
        // With no such month the rl block is hidden; otherwise it shows the collected months.
        if (TextUtils.isEmpty(noSure)) {
            rl.setVisibility(View.GONE);
        } else {
            tvMonthTime.setText(noSure.toString());
        }
    }
}
