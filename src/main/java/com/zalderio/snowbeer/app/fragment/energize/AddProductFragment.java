/*
 * Shows a checkable list of products fetched from the server and returns them to the previous
 * screen over EventBus. Intent extras read in onViewCreated drive the whole screen. A "type" of 0
 * narrows the server list to products found in the terminal's locally stored price-and-inventory
 * records and shows their stock; any other type shows the server list as it comes. "product_id"
 * locks products that are already added as checked. Each search goes back through initData, which
 * requests the data again and rebuilds the adapter. Selection lives in each bean's choose flag:
 * the checkbox toggles it, setNum counts it, and the bottom button posts the list carrying it.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择产品
 */

public class AddProductFragment extends BaseListFragment {

    /**
     * Passed in as "KEY_TERMINAL". Its partner is the key for the local visit lookups. In terminal
     * mode, a null terminal leaves the adapter unchanged after the request returns.
     */
    TerminalEntity mTerminalEntity;
    /**
     * The current filter text, trimmed, where empty means no filter. Only the header's search,
     * button and clear controls change it, and each of them then reloads.
     */
    String search = "";


    EditText edit_search;

    int addproduct_type;

    /**
     * Filled during the terminal-mode load with the completed visit for the terminal's partner, or
     * null when that visit does not exist.
     */
    private CompletedVisitEntity mCompletedVisitEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new BaseModel(context);
    }

    /**
     * Ids the caller already holds. Rows with these ids are shown checked and disabled.
     */
    ArrayList<String> product_ids = new ArrayList<>();
    /**
     * Read from the "type" extra. 0 selects terminal mode; any other value lists every server
     * product.
     */
    int applyType = 0;
    /**
     * When true, terminal mode keeps only records whose zzylqj equals "1".
     */
    boolean isLqj = false;
    /**
     * Read from the "SORT_POTION" extra. A nonzero value makes an empty record list raise an error
     * toast.
     */
    int form_in = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("选择活动产品");
        applyType = getBaseActivity().getIntent().getIntExtra("type", 0);
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        product_ids = getBaseActivity().getIntent().getStringArrayListExtra("product_id");
        addproduct_type = getBaseActivity().getIntent().getIntExtra("addproduct_type", 1);
        isLqj = getBaseActivity().getIntent().getBooleanExtra("isLqj", false);
        form_in = getBaseActivity().getIntent().getIntExtra("SORT_POTION", 0);
        initView();
        initData();
    }


    /**
     * A shared buffer for filtered results. It is cleared on each filtered load, and the adapter
     * is handed this same list instance.
     */
    List<EnergizeAddproductBean.EtProductBean> searchEntitys = new ArrayList<>();

    private void initData() {
        // Each call starts a new request. The callback shown here only changes the adapter inside
        // onSuccess, so a response that fails or has no data leaves the current list on screen.
        mModel.broadServiceHandlerPage(Global.getOrg(), "sales_org", "IF8232", false, 0
                , getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful() && response.body().data != null) {
                            // Serialising to JSON and parsing it back turns the loosely typed data
                            // object into an EnergizeAddproductBean.
                            EnergizeAddproductBean energizeAddproductBean = GsonUtil.fromJson(GsonUtil.toJson(response.body().data), EnergizeAddproductBean.class);
                            // A missing bean or an empty product list clears the adapter in both
                            // modes.
                            if (energizeAddproductBean != null && Lists.isNotEmpty(energizeAddproductBean.getEt_product())) {
                                if (applyType == 0) {//终端
                                    List<PriceExecEntity> priceExecEntities = Lists.newArrayList();
                                    List<EnergizeAddproductBean.EtProductBean> etProductBeans = Lists.newArrayList();
                                    if (mTerminalEntity != null) {
                                        // The records come from the first source that applies. If
                                        // the completed visit has price-check JSON, that JSON is
                                        // used. If the visit exists with neither price check nor
                                        // products, the last-visit data is used. If the visit has
                                        // products but no price check, the list stays empty. If
                                        // there is no visit at all, the last-visit data is used.
                                        mCompletedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
                                        if (mCompletedVisitEntity != null) {
                                            if (TextUtils.isEmpty(mCompletedVisitEntity.getPriceAndInventoryCheck())) {
                                                if (TextUtils.isEmpty(mCompletedVisitEntity.getProducts())) {
                                                    DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                                                    if (dataBean != null) {
                                                        priceExecEntities = dataBean.getPriceExec();
                                                    }
                                                }
                                            } else {
                                                priceExecEntities = GsonUtil.fromJson(mCompletedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
                                                }.getType());
                                            }
                                        } else {
                                            DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                                            if (dataBean != null) {
                                                priceExecEntities = dataBean.getPriceExec();
                                            }
                                        }
                                        // The toast is a warning only. Loading goes on, and an
                                        // empty record list ends with an empty adapter.
                                        if (form_in != 0) {
                                            if (Lists.isEmpty(priceExecEntities)) {
                                                SnowToast.showError("请完成" + getString(R.string.common_t_price_and_inventory_check));
                                            }
                                        }

                                        for (PriceExecEntity priceExecEntity : priceExecEntities) {
                                            // The catalog fields are overwritten from the local
                                            // product table, looked up by zzmc. When the product
                                            // is not found, the record keeps its own values and
                                            // the candidate's guid is null.
                                            ProductEntity t = ProductEntityHelper.getInstance().query(priceExecEntity.zzmc);
                                            if (t != null) {
                                                priceExecEntity.setCategory(t.getCategory());
                                                priceExecEntity.setZz0028(t.getZz0028());
                                                priceExecEntity.setZadvent(t.getZadvent());
                                                priceExecEntity.setZz0014(t.getZz0014());
                                                priceExecEntity.setZz0037(t.getZz0037());
                                            }
                                            // Only records whose category equals "Z0010001" after
                                            // enrichment become candidates. The two branches below
                                            // build identical beans and differ only in the zzylqj
                                            // filter.
                                            if (TextUtils.equals(priceExecEntity.getCategory(), "Z0010001")) {
                                                if (!isLqj) {
                                                    EnergizeAddproductBean.EtProductBean bean = new EnergizeAddproductBean.EtProductBean();
                                                    bean.setProduct_id(priceExecEntity.getZzmc());
                                                    bean.setProduct_guid(t == null ? null : t.getProductguid());
                                                    // num holds the record's zzkcl, which each row later
                                                    // shows as the stock count in boxes.
                                                    bean.setNum(priceExecEntity.getZzkcl());
                                                    bean.setProduct_text(priceExecEntity.getZzcpms1());
                                                    bean.setZprice(priceExecEntity.getZzlsj());
                                                    bean.setZamount(priceExecEntity.getZzlsj());
                                                    bean.setZzylqj(priceExecEntity.getZzylqj());
                                                    bean.setChoose(false);
                                                    etProductBeans.add(bean);
                                                } else {
                                                    //isLqj 时只添加 ZZYLQJ==1 的产品
                                                    if (TextUtils.equals(priceExecEntity.getZzylqj(), "1")) {
                                                        EnergizeAddproductBean.EtProductBean bean = new EnergizeAddproductBean.EtProductBean();
                                                        bean.setProduct_id(priceExecEntity.getZzmc());
                                                        bean.setProduct_guid(t == null ? null : t.getProductguid());
                                                        bean.setNum(priceExecEntity.getZzkcl());
                                                        bean.setProduct_text(priceExecEntity.getZzcpms1());
                                                        bean.setZprice(priceExecEntity.getZzlsj());
                                                        bean.setZamount(priceExecEntity.getZzlsj());
                                                        bean.setZzylqj(priceExecEntity.getZzylqj());
                                                        bean.setChoose(false);
                                                        etProductBeans.add(bean);
                                                    }
                                                }
                                            }
                                        }
                                        // The candidates are intersected with the server list. For
                                        // each terminal candidate, in order, the first server
                                        // product with an equal product_id is taken, and that
                                        // server bean is what gets shown. Its zamount is reset to
                                        // its own zprice and its num is copied from the candidate.
                                        // For example, candidates [A, B] against a server list [B,
                                        // C] give [B]. Candidates with no server match are
                                        // dropped, and a repeated candidate id adds the same
                                        // server bean twice.
                                        List<EnergizeAddproductBean.EtProductBean> et_product = energizeAddproductBean.getEt_product();
                                        List<EnergizeAddproductBean.EtProductBean> adapterLists = new ArrayList<>();
                                        for (EnergizeAddproductBean.EtProductBean bean : etProductBeans) {
                                            for (EnergizeAddproductBean.EtProductBean bean1 : et_product) {
                                                if (TextUtils.equals(bean.getProduct_id(), bean1.getProduct_id())) {
                                                    bean1.setZamount(bean1.getZprice());
                                                    bean1.setNum(bean.getNum());
                                                    adapterLists.add(bean1);
                                                    break;
                                                }
                                            }
                                        }
                                        // The filter is a case-sensitive substring match on
                                        // product_text.
                                        if (TextUtils.isEmpty(search)) {
                                            mAdapter.setNewData(adapterLists);
                                        } else {
                                            searchEntitys.clear();
                                            for (EnergizeAddproductBean.EtProductBean etProductBean : adapterLists) {
                                                if (etProductBean.getProduct_text().contains(search)) {
                                                    searchEntitys.add(etProductBean);
                                                }
                                            }
                                            mAdapter.setNewData(searchEntitys);
                                        }
                                    }
                                } else {
                                    // Outside terminal mode the server list is used directly. Its
                                    // num comes only from the response, and the rows show "非终端内产品"
                                    // instead of a stock figure.
                                    if (TextUtils.isEmpty(search)) {
                                        mAdapter.setNewData(energizeAddproductBean.getEt_product());
                                    } else {
                                        searchEntitys.clear();
                                        for (EnergizeAddproductBean.EtProductBean etProductBean : energizeAddproductBean.getEt_product()) {
                                            if (etProductBean.getProduct_text().contains(search)) {
                                                searchEntitys.add(etProductBean);
                                            }
                                        }
                                        mAdapter.setNewData(searchEntitys);
                                    }
                                }
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    private String lqjString(PriceExecEntity item, CompletedVisitEntity CompletedVisitEntity) {
        if (TextUtils.isEmpty(item.getZzscrq()) || TextUtils.equals(item.getZzscrq(), "0000-00-00")) {
            if (TextUtils.isEmpty(item.getZzscrq2()) || TextUtils.equals(item.getZzscrq2(), "0000-00-00")) {
                return "1";
            } else {
                long longZzscrq2 = TimeUtil.parse(item.getZzscrq2(), "yyyy-MM-dd");
                chooseTime(item, longZzscrq2, CompletedVisitEntity);
            }
        } else {
            if (TextUtils.isEmpty(item.getZzscrq2()) || TextUtils.equals(item.getZzscrq2(), "0000-00-00")) {
                long longZzscrq = TimeUtil.parse(item.getZzscrq(), "yyyy-MM-dd");
                chooseTime(item, longZzscrq, CompletedVisitEntity);
            } else {
                long longZzscrq = TimeUtil.parse(item.getZzscrq(), "yyyy-MM-dd");
                long longZzscrq2 = TimeUtil.parse(item.getZzscrq2(), "yyyy-MM-dd");
                if (longZzscrq > longZzscrq2) {
                    chooseTime(item, longZzscrq2, CompletedVisitEntity);
                } else {
                    chooseTime(item, longZzscrq, CompletedVisitEntity);
                }
            }
        }
        return "";
    }

    private String chooseTime(PriceExecEntity item, long ll, CompletedVisitEntity CompletedVisitEntity) {
        IntoStoreEntity intoStoreEntity = null;
        if (CompletedVisitEntity != null) {
            String IntoStore = CompletedVisitEntity.getIntoStore();
            if (!TextUtils.isEmpty(IntoStore)) {
                intoStoreEntity = GsonUtil.fromJson(IntoStore, IntoStoreEntity.class);
            }
        }
        String zzfwqsj1 = intoStoreEntity == null ? "" : intoStoreEntity.getZzfwqsj1();
        if (!TextUtils.isEmpty(zzfwqsj1)) {
            long le = TimeUtil.parse(TimeUtil.format(Long.valueOf(zzfwqsj1), "yyyy-MM-dd"), "yyyy-MM-dd");
            choosesf(item, le, ll);
        } else {
            long le = TimeUtil.parse(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
            choosesf(item, le, ll);
        }
        return "";
    }

    private String choosesf(PriceExecEntity item, long lx, long lj) {
        if (!TextUtils.isEmpty(item.getZz0028())) {
            if (lx - lj > Long.valueOf(item.getZz0028()) * 24L * 60 * 60 * 1000) {
                return "1";
            }
        }
        if (!TextUtils.isEmpty(item.getZadvent()) && !TextUtils.isEmpty(item.getZz0028())) {
            if ((lx - lj) >= ((Long.valueOf(item.getZz0028()) - Long.valueOf(item.getZadvent())) * 24 * 60 * 60 * 1000) &&
                    (lx - lj) < Long.valueOf(item.getZz0028()) * 24 * 60 * 60 * 1000) {
                return "1";
            }
        }
        return "";
    }


    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Binding is recomputed every time a row is bound, so the enabled and checked state must
        // be set in every branch to avoid carrying state from recycled rows.
        mAdapter = new CommonAdapter<EnergizeAddproductBean.EtProductBean>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getProduct_text());

            helper.setVisible(R.id.tv_dealer_num, true);

            CheckBox checkBox = helper.getView(R.id.cb);

            if (applyType == 0) {
                //终端
                if (TextUtils.isEmpty(item.getNum())) {
                    helper.setVisible(R.id.tv_dealer_address, true);
                    helper.setText(R.id.tv_dealer_address, "*未维护库存，请在“产品价格跟踪”里维护库存");
                    if (addproduct_type == 1) {//添加赠品

                        checkBox.setEnabled(false);
                        helper.setText(R.id.tv_dealer_num, "库存：" + 0 + "箱");
                    } else {//添加投入实物
                        helper.setText(R.id.tv_dealer_num, "库存：" + 0 + "箱");
                        checkBox.setEnabled(true);
                    }

                } else {
                    // Rows with stock re-enable the box and hide the hint that a recycled row may
                    // still be showing.
                    checkBox.setEnabled(true);
                    helper.setVisible(R.id.tv_dealer_address, false);
                    helper.setText(R.id.tv_dealer_num, "库存：" + item.getNum() + "箱");

                }
            } else {
                helper.setText(R.id.tv_dealer_num, "非终端内产品");
                checkBox.setEnabled(true);
            }

            // Checked state on bind comes from product_ids, otherwise from item.isChoose.
            if (Lists.isNotEmpty(product_ids)) {
                // Locked rows are only checked on screen; their choose flag is not set here.
                // setNum therefore does not count them unless the flag was already true.
                if (product_ids.contains(item.getProduct_id())) {//包含在内
                    checkBox.setChecked(true);
                    checkBox.setEnabled(false);
                } else {
                    checkBox.setChecked(item.isChoose());
                }
            } else {
                checkBox.setChecked(item.isChoose());
            }


            // The click flips the bean's flag instead of reading the checkbox. Because binding
            // sets the box from that same flag, the two stay in step when rows are recycled.
            checkBox.setOnClickListener(v -> {
                item.setChoose(!item.isChoose());
                setNum();
            });

        });
        mRecyclerView.setAdapter(mAdapter);

        // The bottom button reads "添加已选" until the first checkbox click, when setNum adds the
        // count.
        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        // The whole adapter list is posted, with chosen and unchosen beans alike, so the receiver
        // has to read each bean's choose flag. Mode 1 posts ENERGIZEADDPRODUCT and any other mode
        // posts ENERGIZEADDPRODUCT3, and the screen then closes.
        tvChooseBase.setOnClickListener(v -> {
            if (addproduct_type == 1) {
                EventBus.getDefault().post(new SimpleEvent<>(SimpleEventType.ENERGIZEADDPRODUCT, mAdapter.getData()));
            } else {
                EventBus.getDefault().post(new SimpleEvent<>(SimpleEventType.ENERGIZEADDPRODUCT3, mAdapter.getData()));
            }
            finish();
        });

        //搜索头部
        mLinearLayout.addView(addHeadView(), 0);
    }

    /**
     * Counts the beans whose choose flag is set. For example, with three rows of which two are
     * ticked, the label becomes "添加已选 (2)".
     */
    private void setNum() {
        int num = 0;
        List<EnergizeAddproductBean.EtProductBean> EnergizeAddproductBean = mAdapter.getData();
        for (EnergizeAddproductBean.EtProductBean dealerEntity : EnergizeAddproductBean) {
            if (dealerEntity.isChoose()) {
                num++;
            }
        }
        tvChooseBase.setText("添加已选 (" + num + ")");
    }

    private View addHeadView() {
        // The header is inflated without a parent because it is added to mLinearLayout by hand at
        // index 0, above the list.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.search_product_head, null);
        edit_search = (EditText) view.findViewById(R.id.edit_search);
        AppCompatImageView btn_search = (AppCompatImageView) view.findViewById(R.id.btn_search);
        final ImageView imvDelete = (ImageView) view.findViewById(R.id.iv_clean);

        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_desc.setVisibility(View.VISIBLE);
        // The caption follows the mode: "终端库存产品" for terminal mode and "产品列表" otherwise.
        if (applyType == 0)
            tv_desc.setText("终端库存产品");
        else
            tv_desc.setText("产品列表");

        //搜索键的点击事件
        edit_search.setInputType(InputType.TYPE_CLASS_TEXT);
        edit_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search fetches the data again, and the adapter gets freshly parsed beans.
                    // Ticks made before the search are therefore not carried over.
                    search = edit_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    initData();
                }
                // Returning true for every action id consumes the keyboard's other editor actions
                // as well, not only search.
                return true;
            }
        });


        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = edit_search.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                initData();
            }
        });


        //清除内容事件
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the filter, hides the clear icon and reloads the full list from
                // the server.
                search = "";
                imvDelete.setVisibility(View.GONE);
                edit_search.setText("");
                initData();
            }
        });

        return view;
    }


}
