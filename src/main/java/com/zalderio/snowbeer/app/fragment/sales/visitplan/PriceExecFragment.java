/*
 * Shows one card per product for a terminal visit, each holding a two-column grid of editable
 * price fields. Which fields appear, and in what order, comes from a terminal-specific show/hide
 * configuration loaded in onViewCreated. Products arrive through a sticky PriceExcEvent and are
 * filtered against the terminal's product catalogue before being appended to the list.
 * getProductPrice then fetches standard prices and resets the data, so every card rebinds and
 * empty price fields are prefilled. TextSwitcher writes edits back into each PriceExecEntity,
 * matching on the label's string resource id, while EventBus messages with what 16 and 17 tie row
 * deletion to other pages.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.bean.ItemBean;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.OneButtonViewHolder;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ProductPriceEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.CompetitorBrandEntity;
import com.zalderio.snowbeer.app.event.CompetitorProtocalEvent;
import com.zalderio.snowbeer.app.event.PriceExcEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.model.PriceInventoryCheckModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 价格执行
 */

public class PriceExecFragment extends BaseListFragment<VisitItemModel> implements FragmentBackHelper {

    /**
     * Refreshed from the adapter's data on each click of the add-product header and used there
     * only to collect the listed product codes.
     */
    private ArrayList<PriceExecEntity> mPriceExecEntities;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the list model as soon as the fragment is attached, because constructing it
        // needs the host activity.
        mModel = new VisitItemModel(getBaseActivity());
    }

    /**
     * The arguments must carry a TerminalEntity under "response_key"; without it onViewCreated
     * returns before the list and header are built.
     */
    public static PriceExecFragment newInstance(Bundle args) {
        PriceExecFragment fragment = new PriceExecFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Terminal being visited, read from the arguments in onViewCreated. Its store types, sales
     * office and partner guid drive the field configuration, the catalogue query, the product
     * picker and the price lookup.
     */
    private TerminalEntity mTerminalEntity;

    /**
     * Filled only by a successful response in getProductPrice. While it is null or empty, the card
     * binder leaves empty price fields empty instead of prefilling them.
     */
    private List<ProductPriceEntity> mProductPriceEntities;//产品标准价
    /**
     * Starts as an empty list so the getter returns a list before any CompetitorProtocalEvent
     * arrives; each event replaces it.
     */
    List<CompetitorBrandEntity> mCompetitorBrandEntities = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTerminalEntity = (TerminalEntity) getArguments().get("response_key");
        // With no terminal, neither the adapter nor the add-product header is set up.
        if (mTerminalEntity == null) return;
        // Loads the show/hide entries for config code "ZTAB000192" for this terminal, then
        // reorders them with priceExecOrder. The resulting order is the order of fields inside
        // every card.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB000192", mTerminalEntity);
        mShowHiddenEntities = ListCustomSortUtils.priceExecOrder(mShowHiddenEntities);
        initView();
        addHeaderView();
    }

    private void initView() {
        // Runs for each product card. It walks the configuration and adds one label/value pair for
        // every entry whose dispFlag is "1". Entries whose field name is not in the switch add
        // nothing.
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_exec, (holder, bean) -> {
            RecyclerView recyclerView = holder.getView(R.id.rv_item);
            // A fresh grid layout manager and inner adapter are built on every bind, so the field
            // list always reflects the bean's current values.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            List<ItemBean> itemBeanList = Lists.newArrayList();
            if (!Lists.isEmpty(mShowHiddenEntities)) {
                for (VisitShowHiddenEntity showHiddenEntity : mShowHiddenEntities) {
                    if (!showHiddenEntity.getDispFlag().equals("1")) {//显示
                        continue;
                    }
                    // Standard price of this product, used to prefill empty price fields
                    ProductPriceEntity productPriceEntity = null;
                    if (Lists.isNotEmpty(mProductPriceEntities)) {
                        for (ProductPriceEntity priceEntity : mProductPriceEntities) {
                            if (TextUtils.equals(priceEntity.productcd, bean.getZzmc())) {
                                productPriceEntity = priceEntity;
                                break;
                            }
                        }
                    }
                    // Five fields (ZZZXSJ, ZZZXJJ, ZZSJJDJ, ZZLSJ, ZZBJ) fall back to a standard
                    // price when empty, and the fallback is written back into the bean, so it is
                    // kept even if the user never edits it. Example: zzlsj is empty and the
                    // matching pricebottlel is "5.5", so setZzlsj("5.5") runs and the field shows
                    // 5.5.
                    switch (showHiddenEntity.getField()) {
                        case "ZZZXSJ":
                            String zzzxsj = bean.getZzzxsj();
                            if (TextUtils.isEmpty(bean.getZzzxsj())) {
                                if (productPriceEntity != null) {
                                    zzzxsj = productPriceEntity.priceboxl;
                                }
                            }
                            bean.setZzzxsj(zzzxsj);
                            itemBeanList.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_price, zzzxsj));
                            break;
                        // ZZZXJJ and ZZSJJDJ both fall back to the same jdprice value.
                        case "ZZZXJJ":
                            String zzzxjj = bean.getZzzxjj();
                            if (TextUtils.isEmpty(bean.getZzzxjj())) {
                                if (productPriceEntity != null) {
                                    zzzxjj = productPriceEntity.jdprice;
                                }
                            }
                            bean.setZzzxjj(zzzxjj);
                            itemBeanList.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_purchase_price, zzzxjj));
                            break;

                        case "ZZSJJDJ":
                            String zzsjjdj = bean.getZzsjjdj();
                            if (TextUtils.isEmpty(zzsjjdj)) {
                                if (productPriceEntity != null) {
                                    zzsjjdj = productPriceEntity.jdprice;
                                }
                            }
                            bean.setZzsjjdj(zzsjjdj);
                            itemBeanList.add(new ItemBean(R.string.PriceExecFragment_tv_actual_entry_price, zzsjjdj));
                            break;

                        case "ZZHPJG":
                            itemBeanList.add(new ItemBean(R.string.product_t_return_price, bean.getZzhpjg()));

                            break;

                        case "ZZCXLSJ":
                            itemBeanList.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_retail_price, bean.getZzcxlsj()));

                            break;
                        case "ZZCXHLSJ":
                            itemBeanList.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_after_retail_price,
                                    bean.getZzcxhlsj()));

                            break;
                        case "ZZJLZK":
                            itemBeanList.add(new ItemBean(R.string.measuring_discount, bean.getZsnejlzk()));

                            break;
                        case "ZZLSJ":
                            String lsj = bean.getZzlsj();
                            if (TextUtils.isEmpty(lsj)) {
                                if (productPriceEntity != null) {
                                    lsj = productPriceEntity.pricebottlel;
                                }
                            }
                            bean.setZzlsj(lsj);

                            itemBeanList.add(new ItemBean(R.string.PriceExecFragment_tv_retail_price_bottle, lsj));
                            break;
                        case "ZZFYTRBZ":
                            itemBeanList.add(new ItemBean(R.string.rytrbz, bean.getZzfytrbz()));
                            break;
                        case "ZZCFZDJ":
                            // The label depends on the store type: TRADITION_NUM stores get
                            // plant_guide_price and all others get the restaurant label.
                            // TextSwitcher maps both labels back to setZzcfzdj.
                            if (TextUtils.equals(mTerminalEntity.getZzstoretype1(), BaseConfig.TRADITION_NUM)) {
                                itemBeanList.add(new ItemBean(R.string.plant_guide_price, bean.getZzcfzdj()));
                            } else {

                                itemBeanList.add(new ItemBean(R.string.plant_guide_price_restaurant, bean.getZzcfzdj()));
                            }
                            break;
                        case "ZZXC":
                            itemBeanList.add(new ItemBean(R.string.snack, bean.getZzxc()));

                            break;
                        case "ZZGP":
                            itemBeanList.add(new ItemBean(R.string.fruit_disc, bean.getZzgp()));

                            break;
                        case "ZZOTHER":
                            itemBeanList.add(new ItemBean(R.string.other, bean.getZzother()));

                            break;
                        case "ZZBJ":
                            String pricebagl = bean.getZzbj();
                            if (TextUtils.isEmpty(pricebagl)) {
                                if (productPriceEntity != null) {
                                    pricebagl = productPriceEntity.pricebagl;
                                }
                            }
                            bean.setZzbj(pricebagl);
                            itemBeanList.add(new ItemBean(R.string.package_price, pricebagl));

                            break;
                        // ZZMC adds no field. It makes the group title visible and fills it with
                        // zzcpms1.
                        case "ZZMC":

                            holder.getView(R.id.tv_group_title).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_group_title, bean.getZzcpms1());
                            break;
                    }
                }
            }

            // Each ItemBean's key is a string resource id. It serves both as the displayed title
            // and as the TextSwitcher tag that decides which setter receives the edit.
            CommonAdapter commonAdapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution,
                    (holder1, bean1) -> {
                        holder1.setText(R.id.tv_title, bean1.getKey());
                        holder1.setText(R.id.et_number, bean1.getValue());
                        EditText editText = holder1.getView(R.id.et_number);
                        // Price fields accept decimal numbers of up to 8 characters. The "other"
                        // field is switched below to free text of up to 60.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        // The watcher is attached after setText, so filling in the value during
                        // binding does not trigger a write-back. Only later user edits reach the
                        // bean.
                        editText.addTextChangedListener(
                                this.new TextSwitcher(bean, bean1.getKey()));
                        if (bean1.getKey() == R.string.other) {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                        }
                    });
            commonAdapter.addData(itemBeanList);
            recyclerView.setAdapter(commonAdapter);
        });
        addDefaultItemDecoration();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // This button sits below the list rather than in it and opens the competitor protocol
        // collection page.
        OneButtonViewHolder.createView(mLinearLayout, R.string.competitor_protocol_collect, view -> {
            IntentBuilder.Builder().startParentActivity(getBaseActivity(), CompetitorProtocolCollectFragment.class);
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void addHeaderView() {
        // Collects the zzmc of every listed product as KEY_SKU. It passes these to
        // AddProductFragment in multi-select mode, together with the terminal's store type and the
        // sales office resolved from its partner guid.
        View view = IconButtonViewHolder.getView(mRecyclerView, R.string.text_add_product, v -> {
            mPriceExecEntities = (ArrayList<PriceExecEntity>) mAdapter.getData();
            ArrayList<String> skuList = Lists.newArrayList();
            for (PriceExecEntity execEntity : mPriceExecEntities) {
                skuList.add(execEntity.getZzmc());
            }
            String salesOffice = getSalesOffice(mTerminalEntity != null ? mTerminalEntity.getPartnerguid() : "");
            IntentBuilder.Builder().putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1())
                    .putExtra("KEY_TERMINAL_AREA", salesOffice)
                    .putExtra("KEY_SKU", skuList)
                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
        });
        mAdapter.addHeaderView(view);
        // Long-pressing a row asks for confirmation, then removes the row at the listener's
        // position. Returning true consumes the long press.
        mAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
            DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                @Override
                public void onSubmit(DialogPlus dialog, String name) {
                    mAdapter.remove(position);
                    // Notify other pages that the item at this position was deleted
                    Message message = new Message();
                    message.what = 16;
                    message.arg1 = position;
                    EventBus.getDefault().post(message);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }).show();
            return true;
        });

    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed here: exit() runs and true tells the caller no further handling
        // is needed.
        exit();
        return true;
    }

    /**
     * Returns the adapter's own list, so callers see both the prefilled standard prices and the
     * user's edits.
     */
    public List<PriceExecEntity> getall_data() {
        return mAdapter.getData();
    }

    /**
     * Writes the edited text back to the entity field that matches the item's label.
     */
    class TextSwitcher extends BaseTextWatcher {
        /**
         * The product bean this watcher writes into. tag is the label's string resource id,
         * assigned in the inner adapter's binder.
         */
        private PriceExecEntity priceExecEntity;
        private int tag;

        public TextSwitcher(PriceExecEntity priceExecEntity, int tag) {
            this.tag = tag;
            this.priceExecEntity = priceExecEntity;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null Editable writes nothing.
            if (s == null) {
                return;
            }
            // Each label id maps to one setter, and these cases must match the labels the card
            // binder creates. A label not listed here changes nothing.
            switch (tag) {
                case R.string.PriceExecFragment_tv_actual_entry_price:
                    priceExecEntity.setZzsjjdj(s.toString());
                    break;
                case R.string.PriceExecFragment_tv_fcl_price:
                    priceExecEntity.setZzzxsj(s.toString());
                    break;
                case R.string.PriceExecFragment_tv_fcl_purchase_price:
                    priceExecEntity.setZzzxjj(s.toString());
                    break;
                case R.string.PriceExecFragment_tv_promotion_after_retail_price:
                    priceExecEntity.setZzcxhlsj(s.toString());
                    break;
                case R.string.PriceExecFragment_tv_promotion_retail_price:
                    priceExecEntity.setZzcxlsj(s.toString());
                    break;
                case R.string.PriceExecFragment_tv_retail_price_bottle:
                    priceExecEntity.setZzlsj(s.toString());

                    break;
                // Both plant guide labels write the same zzcfzdj field, because the binder shows
                // only one of them per terminal type.
                case R.string.plant_guide_price:
                    priceExecEntity.setZzcfzdj(s.toString());
                    break;
                case R.string.plant_guide_price_restaurant:
                    priceExecEntity.setZzcfzdj(s.toString());
                    break;
                case R.string.snack:
                    priceExecEntity.setZzxc(s.toString());

                    break;
                case R.string.fruit_disc:
                    priceExecEntity.setZzgp(s.toString());

                    break;
                case R.string.other:
                    priceExecEntity.setZzother(s.toString());
                    break;
                case R.string.package_price:
                    priceExecEntity.setZzbj(s.toString());
                    break;
                case R.string.ProductMixAndPriceExecFragment_tv_single_bottle_price:
                    priceExecEntity.setZzdpsj(s.toString());
                    break;
                case R.string.product_t_return_price:
                    priceExecEntity.setZzhpjg(s.toString());
                    break;
                case R.string.rytrbz:
                    priceExecEntity.setZzfytrbz(s.toString());
                    break;
                case R.string.measuring_discount:
                    // Written directly to the field, which is the same value the binder reads back
                    // through getZsnejlzk.
                    priceExecEntity.zsnejlzk = s.toString();

                    break;
            }
        }
    }


    /**
     * Sticky, so a product selection posted before this fragment subscribes is still delivered. A
     * null event or an empty list does nothing.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PriceExcEvent priceExcEvent) {
        if (priceExcEvent == null) {
            return;
        }
        if (Lists.isNotEmpty(priceExcEvent.message)) {
            List<PriceExecEntity> priceExecEntityList = Lists.newArrayList();
            // Only selected products whose zzmc equals a productid in this terminal's catalogue
            // (store type and sales office) are kept. Their order follows the catalogue, because
            // the catalogue is the outer loop.
            List<ProductEntity> queryList = ProductEntityHelper.getInstance().query(mTerminalEntity.getZzstoretype1(), "", "", "", "", mTerminalEntity.getSales_office());
            if (Lists.isNotEmpty(queryList)) {
                for (ProductEntity productEntity : queryList) {
                    for (PriceExecEntity execEntity : priceExcEvent.message) {
                        if (TextUtils.equals(productEntity.getProductid(), execEntity.zzmc)) {
                            priceExecEntityList.add(execEntity);
                        }
                    }
                }
            }
            // New products are appended after any existing rows. The price lookup then runs over
            // the whole list, old and new.
            mAdapter.addData(priceExecEntityList);
            getProductPrice();//查询
        }
    }

    /**
     * Builds the product codes as a comma-separated string with a trailing comma, for example
     * "A,B," for products A and B. No request is made without a terminal.
     */
    private void getProductPrice() {
        StringBuilder stringBuilder = new StringBuilder();
        final List<PriceExecEntity> priceExecEntities = mAdapter.getData();
        for (PriceExecEntity exec : priceExecEntities) {
            stringBuilder.append(exec.getZzmc() + ",");
        }
        if (mTerminalEntity != null) {
            // Both store types go with the codes. A loading dialog is shown as soon as the request
            // starts.
            new PriceInventoryCheckModel(getBaseActivity()).getProductStandardPrice(stringBuilder.toString(), mTerminalEntity.getZzstoretype1(),
                    mTerminalEntity.getZzstoretype2(),
                    new JsonCallback<ResponseJson<List<ProductPriceEntity>>>(getBaseActivity()) {
                        @Override
                        public void onStart(Request<ResponseJson<List<ProductPriceEntity>>, ? extends Request> request) {
                            super.onStart(request);
                            showLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<ResponseJson<List<ProductPriceEntity>>> response) {

                            // On success, the new standard prices replace the old ones. The list
                            // captured at request time is passed back to setNewData, which forces
                            // every card to rebind and prefill its empty fields. A failed or empty
                            // response leaves the earlier prices and the cards as they were.
                            if (response != null && response.body() != null && response.isSuccessful()) {
                                mProductPriceEntities = response.body().data;
                                mAdapter.setNewData(priceExecEntities);
                            }
                        }
                    });
        }
    }

    /**
     * Removes the row at arg1 when what is 17. Every other what value is ignored, including the 16
     * this fragment posts itself after a delete.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(Message message) {
        if (message == null) {
            return;
        }
        if (message.what == 17) {
            mAdapter.remove(message.arg1);
        }
    }


    /**
     * Returns the list most recently set by a CompetitorProtocalEvent, or the initial empty list.
     */
    public List<CompetitorBrandEntity> getCompetitorBrandEntities() {
        return mCompetitorBrandEntities;
    }


    /**
     * Not sticky, so only events posted while this fragment is subscribed are received. A non-null
     * event replaces the stored list with the event's own list.
     */
    @Subscribe
    public void onMessageEvent(CompetitorProtocalEvent competitorProtocalEvent) {

        if (competitorProtocalEvent != null) {
            mCompetitorBrandEntities = competitorProtocalEvent.mCompetitorBrandEntities;
        }
    }

}
