/*
 * Shows and edits a per-product price list for one sales terminal, in one of three modes chosen
 * from the arguments. The first is a working visit built from the model's stored list plus fetched
 * standard prices. The second is a last-visit review, reloaded from saved data, that highlights
 * values differing from an earlier list. The third is a read-only view of a VisitLookBean. Each
 * row holds a two-column grid of ItemBean cells keyed by string resource ids, chosen and ordered
 * by the show/hide config when editable, and TextSwitcher writes edits back into the row's
 * PriceExecEntity. Rows are added by a sticky PriceExcEvent and removed by a long-press dialog or
 * a Message event.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.ScanActivity;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ProductPriceEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.entity.expensepolicy.CompetitorBrandEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.event.CompetitorProtocalEvent;
import com.zalderio.snowbeer.app.event.PriceExcEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.CompetingBrandFragment;
import com.zalderio.snowbeer.app.model.PriceInventoryCheckModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * onBackPressed returns true on both of its branches, so a back press is always consumed by this
 * fragment.
 */
public class PriceExecFragmentNew extends BaseListFragment<PriceInventoryCheckModel> implements FragmentBackHelper {
    /**
     * Snapshot of the adapter's row list, taken only when the add button is tapped and used to
     * collect the SKUs already present.
     */
    private ArrayList<PriceExecEntity> mPriceExecEntities;

    /**
     * Row counter in the header. It is assigned in addHeaderView, so it stays null in the
     * read-only mode, which adds no header.
     */
    private TextView tv_num;
    private LinearLayout ll_scan;
    /**
     * Terminal under visit, read from KEY_TERMINAL. It supplies store types, sales office and
     * partner for the queries, and when it is missing, setup stops in both editable modes.
     */
    private TerminalEntity mTerminalEntity;

    /**
     * Defaults to true when the argument is absent. True selects the working visit mode; false
     * selects either the last-visit review or the read-only view, depending on isLastVisit.
     */
    private boolean isLookVisit = true;
    /**
     * Source for the read-only view and, in the last-visit mode, for the baseline oldLists; it is
     * only set when isLookVisit is false.
     */
    VisitLookBean visitLookBean;
    private TextView mTvCompetitor;
    /**
     * Filled from getSalesOffice just before scanning or adding products, and passed to the
     * product picker as KEY_TERMINAL_AREA.
     */
    private String terminalArea;
    /**
     * When false, edChangeColor does nothing, so colour highlighting only happens in the
     * last-visit review.
     */
    private boolean isLastVisit = false;
    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Earlier price list used as the baseline for highlighting. It is filled only in the
     * last-visit mode, by round-tripping the VisitLookBean's list through Gson, so it is a
     * separate set of objects from the rows being edited.
     */
    List<PriceExecEntity> oldLists;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new PriceInventoryCheckModel(getBaseActivity());
    }

    /**
     * The arguments carry what onViewCreated reads: VISIT_LOOK, TERMINAL_SUPERVISION_LASTVISIT,
     * KEY_TERMINAL and, outside the working mode, VISIT_LOOK_DATA and VISIT_LOOK_DATA_ENTITY.
     */
    public static PriceExecFragmentNew newInstance(Bundle bundle) {
        PriceExecFragmentNew instance = new PriceExecFragmentNew();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);
        isLastVisit = getArguments().getBoolean("TERMINAL_SUPERVISION_LASTVISIT", false);

        if (isLookVisit) {
            mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
            // Returning here skips initView and addHeaderView, so mAdapter and tv_num stay unset
            // for this instance.
            if (mTerminalEntity == null) return;
            // The config rows for this screen are loaded for the terminal and reordered by
            // ListCustomSortUtils.priceExecOrder, which fixes the order of the grid cells in every
            // row.
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .querySalesTerminalConfig("ZTAB000192", mTerminalEntity);
            mShowHiddenEntities = ListCustomSortUtils.priceExecOrder(mShowHiddenEntities);
            // initView must run before addHeaderView, because addHeaderView attaches the header
            // and listeners to the mAdapter that initView creates. The row binder's use of tv_num
            // works because rows are bound during the RecyclerView's later layout, after
            // addHeaderView has assigned it.
            initView();
            addHeaderView();

        } else {
            visitLookBean = (VisitLookBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");

            if (isLastVisit){
                // Baseline for change highlighting, copied before initView loads the rows that
                // will be edited.
                oldLists = GsonUtil.fromJson(GsonUtil.toJson(visitLookBean.getEt_ztab000192()), new TypeToken<List<PriceExecEntity>>() {}.getType());

                // Same setup as the working mode; only the data source chosen inside initView
                // differs.
                mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
                if (mTerminalEntity == null) return;
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                        .querySalesTerminalConfig("ZTAB000192", mTerminalEntity);
                mShowHiddenEntities = ListCustomSortUtils.priceExecOrder(mShowHiddenEntities);
                initView();
                addHeaderView();
            }else {
                // Neither isLookVisit nor isLastVisit: read-only view with no header and no
                // config.
                initLookData();

            }
        }
    }

    /**
     * Builds the read-only list from the VisitLookBean. Every row shows the same fourteen cells in
     * a fixed order regardless of any show/hide config, and each cell and the remark box are
     * disabled.
     */
    private void initLookData() {
        List<PriceExecEntity> lists = visitLookBean.getEt_ztab000192();
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_track, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getZzcpms1());

            LinearLayout ll_bz = helper.getView(R.id.ll_bz);
            ll_bz.setVisibility(View.VISIBLE);
            EditText et_remark = helper.getView(R.id.et_remark);
            // An empty remark is shown as two spaces rather than an empty string. The box is
            // disabled and its height set to wrap its content, so it grows with the remark's
            // length.
            et_remark.setText(TextUtils.isEmpty(item.getZzremarkpr()) ? "  " : item.getZzremarkpr());
            et_remark.setEnabled(false);

            ViewGroup.LayoutParams layoutParams = et_remark.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            et_remark.setLayoutParams(layoutParams);

            RecyclerView rv = helper.getView(R.id.rv_item);
            // Cells are laid out two per line, so the fourteen cells of a read-only row fill seven
            // lines.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            List<ItemBean> been = Lists.newArrayList();
            been.add(new ItemBean(R.string.PriceExecFragment_tv_retail_price_bottle2, item.getZzlsj()));
            been.add(new ItemBean(R.string.package_price2, item.getZzbj()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_retail_price2, item.getZzcxlsj()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_after_retail_price2, item.getZzcxhlsj()));
            been.add(new ItemBean(R.string.plant_guide_price2, item.getZzcfzdj()));
            been.add(new ItemBean(R.string.product_t_return_price, item.getZzhpjg()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_purchase_price2, item.getZzzxjj()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_actual_entry_price2, item.getZzsjjdj()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_price2, item.getZzzxsj()));
            been.add(new ItemBean(R.string.measuring_discount2, item.getZzjlzk1()));
            been.add(new ItemBean(R.string.rytrbz, item.getZzfytrbz()));
            been.add(new ItemBean(R.string.PriceExecFragment_zzdozenprice1, item.getZzdozenprice1()));
            been.add(new ItemBean(R.string.PriceExecFragment_zzcomboprice1, item.getZzcomboprice1()));
            been.add(new ItemBean(R.string.PriceExecFragment_zzcombopiece1, item.getZzcombopiece1()));

            CommonAdapter<ItemBean> spAdapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_new, (innerHelper, bean) -> {
                innerHelper.setText(R.id.tv_title, bean.getKey());
                // An empty value is shown as a single space.
                innerHelper.setText(R.id.et_number, TextUtils.isEmpty(bean.getValue()) ? " " : bean.getValue());

                // tv_right3 shows type1 text for the three retail-price keys and type2 text for
                // the four guide, purchase, entry and full-case price keys; other cells leave it
                // as the layout defines.
                switch (bean.getKey()) {
                    case R.string.PriceExecFragment_tv_retail_price_bottle2:
                    case R.string.PriceExecFragment_tv_promotion_retail_price2:
                    case R.string.PriceExecFragment_tv_promotion_after_retail_price2:
                        innerHelper.setVisible(R.id.tv_right3, true);
                        innerHelper.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type1);
                        break;
                    case R.string.plant_guide_price2:
                    case R.string.PriceExecFragment_tv_fcl_purchase_price2:
                    case R.string.PriceExecFragment_tv_actual_entry_price2:
                    case R.string.PriceExecFragment_tv_fcl_price2:
                        innerHelper.setVisible(R.id.tv_right3, true);
                        innerHelper.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type2);
                        break;
                    default:
                        break;
                }
                // Every read-only cell is disabled after its text is set.
                innerHelper.getView(R.id.et_number).setEnabled(false);

            });
            spAdapter.addData(been);
            rv.setAdapter(spAdapter);
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // A null or empty list leaves the adapter with no rows.
        if (Lists.isNotEmpty(lists)){
            mAdapter.setNewData(lists);
        }
    }

    /**
     * Builds the editable list. Each row's cells come from mShowHiddenEntities, missing prices are
     * prefilled from mProductPriceEntities, and edits flow into the row's entity through the
     * remark watcher and TextSwitcher. The data source then depends on isLastVisit.
     */
    private void initView() {
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_track, (helper, item) -> {
            // Keeps a row's views from being reused for another product. This matters because
            // listeners are added on every bind and write into the item they were bound with.
            helper.setIsRecyclable(false);
            helper.setVisible(R.id.tv_ai_result, item.isAiResult());

            RecyclerView rv = helper.getView(R.id.rv_item);
            LinearLayout ll_bz = helper.getView(R.id.ll_bz);
            EditText et_remark = helper.getView(R.id.et_remark);
            // A null remark is shown as empty, and the cursor is then placed after the last
            // character.
            et_remark.setText(TextUtils.isEmpty(item.getZzremarkpr()) ? "" : item.getZzremarkpr());

            et_remark.setSelection(TextUtils.isEmpty(item.getZzremarkpr())?0:item.getZzremarkpr().length());

            // Every remark edit is trimmed into the entity, refreshes the row count and recolours
            // the remark against the baseline.
            et_remark.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    item.setZzremarkpr(s.toString().trim());
                    tv_num.setText(mAdapter.getData().size() + "");
                    edChangeColor(et_remark, item, R.id.et_remark);
                }
            });

            // let the remark field scroll inside the list while it is touched
            et_remark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Only on ACTION_UP is the parent allowed to intercept again. Returning false
                    // leaves the EditText's own touch handling, such as cursor placement, in
                    // place.
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });

            EdInputemoji.setInput(et_remark);
            // Colour is applied once at bind time, so a remark that already differs from the
            // baseline is highlighted before any typing.
            edChangeColor(et_remark, item, R.id.et_remark);


            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            List<ItemBean> been = Lists.newArrayList();
            // Cells are added in config order and only for entries whose dispFlag is "1". With an
            // empty or null config the grid has no cells, and neither the title nor the remark box
            // is made visible by this loop.
            if (!Lists.isEmpty(mShowHiddenEntities)) {
                for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                    if (!entity.getDispFlag().equals("1"))
                        continue;
                    ProductPriceEntity productPriceEntity = null;
                    // Finds the standard-price entry whose productcd equals the row's zzmc; the
                    // first match wins. The result stays null until getProductPrice has stored
                    // prices.
                    if (Lists.isNotEmpty(mProductPriceEntities)) {
                        for (ProductPriceEntity priceEntity : mProductPriceEntities) {
                            if (TextUtils.equals(priceEntity.productcd, item.getZzmc())) {
                                productPriceEntity = priceEntity;
                                break;
                            }
                        }
                    }
                    ItemBean bean;
                    switch (entity.getField()) {
                        // ZZMC and ZZREMARKPR add no cell; they only reveal the product title and
                        // the remark box.
                        case "ZZMC":
                            TextView textView = helper.getView(R.id.tv_group_title);
                            textView.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_group_title, item.getZzcpms1());
                            break;
                        case "ZZREMARKPR":
                            ll_bz.setVisibility(View.VISIBLE);
                            break;
                        // An empty zzlsj is filled from pricebottlel and written back into the
                        // entity, so the prefilled value becomes part of the row data. For
                        // example, an empty zzlsj with pricebottlel "5" shows 5 and sets zzlsj to
                        // "5", while a value already entered is kept.
                        case "ZZLSJ":
                            String lsj = item.getZzlsj();
                            if (TextUtils.isEmpty(lsj) && productPriceEntity != null) {
                                lsj = productPriceEntity.pricebottlel;
                            }
                            item.setZzlsj(lsj);
                            bean = new ItemBean(R.string.PriceExecFragment_tv_retail_price_bottle2, lsj);
                            been.add(bean);
                            break;
                        // Same prefill rule as ZZLSJ, filling zzbj from pricebagl.
                        case "ZZBJ":
                            String bj = item.getZzbj();
                            if (TextUtils.isEmpty(bj) && productPriceEntity != null) {
                                bj = productPriceEntity.pricebagl;
                            }
                            item.setZzbj(bj);
                            bean = new ItemBean(R.string.package_price2, bj);
                            been.add(bean);
                            break;
                        case "ZZCXLSJ":
                            bean = new ItemBean(R.string.PriceExecFragment_tv_promotion_retail_price2, item.getZzcxlsj());
                            been.add(bean);
                            break;
                        case "ZZCXHLSJ":
                            bean = new ItemBean(R.string.PriceExecFragment_tv_promotion_after_retail_price2, item.getZzcxhlsj());
                            been.add(bean);
                            break;

                        case "ZZCFZDJ":
                            // Reads the terminal's zzstoretype1, so mTerminalEntity must be set
                            // whenever rows bind.
                            if (TextUtils.equals(mTerminalEntity.getZzstoretype1(), BaseConfig.TRADITION_NUM)) {
                                bean = new ItemBean(R.string.plant_guide_price2, item.getZzcfzdj());
                                been.add(bean);
                            } else {
                                bean = new ItemBean(R.string.plant_guide_price2, item.getZzcfzdj());
                                been.add(bean);
                            }
                            break;


                        case "ZZHPJG":
                            been.add(new ItemBean(R.string.product_t_return_price, item.getZzhpjg()));
                            break;
                        // Same prefill rule, filling zzzxjj from jdprice.
                        case "ZZZXJJ":
                            String zzzxjj = item.getZzzxjj();
                            if (TextUtils.isEmpty(zzzxjj) && productPriceEntity != null) {
                                zzzxjj = productPriceEntity.jdprice;
                            }
                            item.setZzzxjj(zzzxjj);
                            bean = new ItemBean(R.string.PriceExecFragment_tv_fcl_purchase_price2, item.getZzzxjj());
                            been.add(bean);
                            break;
                        // Same prefill rule, filling zzzxsj from priceboxl.
                        case "ZZZXSJ":
                            String zxsj = item.getZzzxsj();
                            if (TextUtils.isEmpty(item.getZzzxsj()) && productPriceEntity != null) {
                                zxsj = productPriceEntity.priceboxl;
                            }
                            item.setZzzxsj(zxsj);
                            bean = new ItemBean(R.string.PriceExecFragment_tv_fcl_price2, zxsj);
                            been.add(bean);
                            break;
                        // zzsjjdj has no standard-price fallback and is shown only as entered.
                        case "ZZSJJDJ":
                            String sjjdj = item.getZzsjjdj();
                            bean = new ItemBean(R.string.PriceExecFragment_tv_actual_entry_price2, sjjdj);
                            been.add(bean);
                            break;
                        case "ZZJLZK1":
                            been.add(new ItemBean(R.string.measuring_discount2, item.getZzjlzk1()));
                            break;
                        case "ZZFYTRBZ":
                            been.add(new ItemBean(R.string.rytrbz, item.getZzfytrbz()));
                            break;
                        case "ZZXC":
                            been.add(new ItemBean(R.string.snack, item.getZzxc()));
                            break;
                        case "ZZGP":
                            been.add(new ItemBean(R.string.fruit_disc, item.getZzgp()));
                            break;
                        case "ZZOTHER":
                            been.add(new ItemBean(R.string.other, item.getZzother()));
                            break;
                        case "ZZDOZENPRICE1":
                            been.add(new ItemBean(R.string.PriceExecFragment_zzdozenprice1, item.getZzdozenprice1()));
                            break;
                        case "ZZCOMBOPRICE1":
                            been.add(new ItemBean(R.string.PriceExecFragment_zzcomboprice1, item.getZzcomboprice1()));
                            break;
                        case "ZZCOMBOPIECE1":
                            been.add(new ItemBean(R.string.PriceExecFragment_zzcombopiece1, item.getZzcombopiece1()));
                            break;
                    }
                }
            }

            CommonAdapter<ItemBean> spAdapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_new, (innerHelper, bean) -> {
                innerHelper.setText(R.id.tv_title, bean.getKey());
                // The value is set before TextSwitcher is attached below, so filling the cell at
                // bind time does not write back into the entity.
                innerHelper.setText(R.id.et_number, bean.getValue());
                EditText editText = innerHelper.getView(R.id.et_number);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The key doubles as the field selector for edChangeColor, which compares that
                // same field against the baseline.
                edChangeColor(editText, item, bean.getKey());

                // Numeric cells get setInput36 with 8; the "other" cell is switched below to plain
                // text with 60 instead.
                EdInputemoji.setInput36(editText, 8);
                // One watcher per bind, tied to this row's entity and this cell's key.
                editText.addTextChangedListener(new TextSwitcher(item, bean.getKey(), editText));

                // Order matters: the text input type and setInput36 call here replace the numeric
                // ones set above, for this cell only.
                if (bean.getKey() == R.string.other) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    EdInputemoji.setInput36(editText, 60);
                }

                switch (bean.getKey()) {
                    case R.string.PriceExecFragment_tv_retail_price_bottle2:
                    case R.string.PriceExecFragment_tv_promotion_retail_price2:
                    case R.string.PriceExecFragment_tv_promotion_after_retail_price2:
                        innerHelper.setVisible(R.id.tv_right3, true);
                        innerHelper.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type1);
                        break;
                    case R.string.plant_guide_price2:
                    case R.string.PriceExecFragment_tv_fcl_purchase_price2:
                    case R.string.PriceExecFragment_tv_actual_entry_price2:
                    case R.string.PriceExecFragment_tv_fcl_price2:
                        innerHelper.setVisible(R.id.tv_right3, true);
                        innerHelper.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type2);
                        break;
                }
            });
            spAdapter.addData(been);
            rv.setAdapter(spAdapter);

            // Refreshes the header count on each row bind; the count covers every row in the
            // adapter, not only those on screen.
            tv_num.setText(mAdapter.getData().size() + "");

        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);


        // Last-visit review: rows come from the locally stored completed visit rather than the
        // model, and this branch requests no standard prices.
        if (isLastVisit) {
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            VisitLookBean visitLookBean = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(), CompletedTerminalCheckEntity.SUPERVISION);
            // Without a completed visit, the method stops here, leaving the list empty and the
            // flag untouched.
            if (completedVisitEntity == null){
                return;
            }


            LastVisitFlagEntity lastVisitFlagEntity = completedVisitEntity.getLastVisitFlag();
            // flag3 becomes "1" and the visit is saved back by partner, unless it is already "0",
            // in which case it is left as it is.
            if (!TextUtils.equals(lastVisitFlagEntity.getFlag3(),"0")) {
                lastVisitFlagEntity.setFlag3("1");
                completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlagEntity));
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());

            }


            // The saved price-and-inventory JSON wins; when it is empty, the list from the stored
            // VisitLookBean is used instead. This local visitLookBean hides the field of the same
            // name.
            List<PriceExecEntity> priceExecEntities = new ArrayList<>();
            if (TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())) {
                priceExecEntities = visitLookBean.getEt_ztab000192();
            } else {
                priceExecEntities = GsonUtil.fromJson(completedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
                }.getType());
            }
            mAdapter.setNewData(priceExecEntities);
        }else {
            initLastData();
        }
    }

    /**
     * Working-mode data: the model's stored list is shown at once, then getProductPrice requests
     * standard prices and rebinds so empty price cells can be prefilled.
     */
    private void initLastData() {
        List<PriceExecEntity> priceExecEntityList = mModel.getPriceExecList();
        mAdapter.setNewData(priceExecEntityList);
        getProductPrice();
    }

    /**
     * Inflates the header with the row count, scan, add and competitor controls, and wires their
     * clicks plus the long-press delete on rows. It must run after mAdapter exists.
     */
    private void addHeaderView() {
        View view_head = LayoutInflater.from(getContext()).inflate(R.layout.price_and_inventory_title, null);
        ll_scan = view_head.findViewById(R.id.ll_scan);
        TextView tvAdd = view_head.findViewById(R.id.tv_add);
        tv_num = view_head.findViewById(R.id.tv_num);
        mTvCompetitor = view_head.findViewById(R.id.tv_choose);

        // Opens the competing-brand screen, passing the terminal's zzstoretype1 as KEY_PARAM.
        mTvCompetitor.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PARAM", mTerminalEntity.getZzstoretype1());
            startActivity(CompetingBrandFragment.class, bundle);
        });

        // Request code 1 is the one onActivityResult checks for scan results. terminalArea is
        // refreshed here too, using an empty partner guid when there is no terminal.
        ll_scan.setOnClickListener(v -> {
            terminalArea = getSalesOffice(mTerminalEntity == null ? "" : mTerminalEntity.getPartnerguid());
            Intent intent = new Intent(getBaseActivity(), ScanActivity.class);
            startActivityForResult(intent, 1);
        });

        // Collects the zzmc of every current row into KEY_SKU, then starts AddProductFragment in
        // multiple-select mode with the terminal's type, area and sales office.
        tvAdd.setOnClickListener(v -> {
            mPriceExecEntities = (ArrayList<PriceExecEntity>) mAdapter.getData();
            ArrayList<String> skus = Lists.newArrayList();
            for (PriceExecEntity entity : mPriceExecEntities) {
                skus.add(entity.getZzmc());
            }
            terminalArea = getSalesOffice(mTerminalEntity == null ? "" : mTerminalEntity.getPartnerguid());
            IntentBuilder.Builder()
                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1())
                    .putExtra("KEY_TERMINAL_AREA", terminalArea)
                    .putExtra("KEY_SELECT_REGION", mTerminalEntity.getSales_office())
                    .putExtra("KEY_SKU", skus)
                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
        });

        mAdapter.addHeaderView(view_head);

        // A long press asks for confirmation, then removes the row at the reported position and
        // refreshes the count. Returning true marks the long press as handled.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            DialogUtils.showDialog(getContext(),
                    getResources().getString(R.string.Dialog_delete_confirm), () -> {
                List<PriceExecEntity> data = mAdapter.getData();
                data.remove(position);

                mAdapter.setNewData(data);
                tv_num.setText(String.valueOf(mAdapter.getData().size()));
            }).show();
            return true;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {

            Bundle bundle = data.getExtras();
            if (bundle == null) return;

            String scanCode = bundle.getString("response_key");

            List<ProductEntity> productEntities = query(scanCode);

            if (Lists.isNotEmpty(productEntities)) {

                List<ProductEntity> newDatas = new ArrayList<>();

                List<PriceExecEntity> datas = mAdapter.getData();

                // A product counts as listed when its productid equals some row's zzmc. For
                // example, if the scan yields A and B and the rows include A, only B is posted; if
                // every match is already listed, an error toast is shown instead.
                for (ProductEntity productEntity : productEntities) {
                    boolean isContain = false;
                    for (PriceExecEntity entity : datas) {
                        if (TextUtils.equals(productEntity.getProductid(), entity.getZzmc())) {
                            isContain = true;
                        }
                    }
                    if (!isContain) {
                        newDatas.add(productEntity);
                    }
                }

                if (Lists.isNotEmpty(newDatas)) {
                    EventBus.getDefault().post(new AddProductEvent(newDatas));
                } else {
                    SnowToast.showError("数据已添加");
                }
            } else {

                // No product matches the code, so a short toast shows the scanned code.
                SnowToast.showShort(scanCode + "此号未查询到相应的产品", false);
            }
        }
    }


    /**
     * Queries by the terminal's zzstoretype1 and sales office, with the code as the fifth argument
     * and the three filters before it left empty; mTerminalEntity must be set.
     */
    private List<ProductEntity> query(String qrCode) {
        return ProductEntityHelper.getInstance().query(
                mTerminalEntity.getZzstoretype1(),
                "",
                "",
                "",
                qrCode, mTerminalEntity.getSales_office());
    }

    @Override
    public boolean onBackPressed() {
        if (isLookVisit || isLastVisit) {
            createDialogVisit();

            return true;

        } else {
            finish();
            return true;
        }
    }

    //价格改变时颜色变化
    final void edChangeColor(EditText editText, PriceExecEntity item, int id) {
        if (isLastVisit) {
            int color = R.color.c_ED5A4A;
            if (Lists.isNotEmpty(oldLists)) {
                for (PriceExecEntity entity : oldLists) {
                    if (TextUtils.equals(item.getZzmc(), entity.getZzmc())) {
                        // id is either a string key from the grid or R.id.et_remark for the remark
                        // box; both fit in one switch because resource ids of different types
                        // never coincide. If several baseline entries share the zzmc, a match in
                        // any one of them is enough.
                        switch (id) {
                            case R.string.PriceExecFragment_tv_retail_price_bottle2:
                                if (TextUtils.equals(item.getZzlsj(), entity.getZzlsj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.package_price2:
                                if (TextUtils.equals(item.getZzbj(), entity.getZzbj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_tv_promotion_retail_price2:
                                if (TextUtils.equals(item.getZzcxlsj(), entity.getZzcxlsj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_tv_promotion_after_retail_price2:
                                if (TextUtils.equals(item.getZzcxhlsj(), entity.getZzcxhlsj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.measuring_discount2:
                                if (TextUtils.equals(item.getZzjlzk1(), entity.getZzjlzk1())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.ProductMixAndPriceExecFragment_tv_single_bottle_price:
                                if (TextUtils.equals(item.getZzdpsj(), entity.getZzdpsj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.plant_guide_price_restaurant2:
                            case R.string.plant_guide_price2:
                                if (TextUtils.equals(item.getZzcfzdj(), entity.getZzcfzdj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_tv_fcl_purchase_price2:
                                if (TextUtils.equals(item.getZzzxjj(), entity.getZzzxjj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_tv_fcl_price2:
                                if (TextUtils.equals(item.getZzzxsj(), entity.getZzzxsj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.product_t_return_price:
                                if (TextUtils.equals(item.getZzhpjg(), entity.getZzhpjg())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_tv_actual_entry_price2:
                                if (TextUtils.equals(item.getZzsjjdj(), entity.getZzsjjdj())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.rytrbz:
                                if (TextUtils.equals(item.getZzfytrbz(), entity.getZzfytrbz())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.id.et_remark:
                                if (TextUtils.equals(item.getZzremarkpr(), entity.getZzremarkpr())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.snack:
                                if (TextUtils.equals(item.getZzxc(), entity.getZzxc())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.fruit_disc:
                                if (TextUtils.equals(item.getZzgp(), entity.getZzgp())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.other:
                                if (TextUtils.equals(item.getZzother(), entity.getZzother())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_zzdozenprice1:
                                if (TextUtils.equals(item.getZzdozenprice1(), entity.getZzdozenprice1())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_zzcomboprice1:
                                if (TextUtils.equals(item.getZzcomboprice1(), entity.getZzcomboprice1())) {
                                    color = R.color.color_333333;
                                }
                                break;
                            case R.string.PriceExecFragment_zzcombopiece1:
                                if (TextUtils.equals(item.getZzcombopiece1(), entity.getZzcombopiece1())) {
                                    color = R.color.color_333333;
                                }
                                break;
                        }
                    }
                }
            }
            editText.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    //修改输入改变事件
    class TextSwitcher extends BaseTextWatcher {
        private int tag;
        private PriceExecEntity priceExecEntity;
        private EditText editText;

        public TextSwitcher(PriceExecEntity postion, int tag, EditText editText) {
            this.tag = tag;
            this.editText = editText;
            priceExecEntity = postion;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                switch (tag) {
                    case R.string.PriceExecFragment_tv_retail_price_bottle2:
                        priceExecEntity.setZzlsj(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_promotion_retail_price2:
                        priceExecEntity.setZzcxlsj(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_promotion_after_retail_price2:
                        priceExecEntity.setZzcxhlsj(s.toString().trim());
                        break;
                    case R.string.measuring_discount2:
                        priceExecEntity.setZzjlzk1(s.toString().trim());
                        break;
                    case R.string.ProductMixAndPriceExecFragment_tv_single_bottle_price:
                        priceExecEntity.setZzdpsj(s.toString().trim());
                        break;
                    case R.string.plant_guide_price_restaurant2:
                    case R.string.plant_guide_price2:
                        priceExecEntity.setZzcfzdj(s.toString().trim());
                        break;

                    case R.string.PriceExecFragment_tv_fcl_purchase_price2:
                        priceExecEntity.setZzzxjj(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_fcl_price2:
                        priceExecEntity.setZzzxsj(s.toString().trim());
                        break;

                    case R.string.product_t_return_price:
                        priceExecEntity.setZzhpjg(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_actual_entry_price2:
                        priceExecEntity.setZzsjjdj(s.toString().trim());
                        break;
                    case R.string.rytrbz:
                        priceExecEntity.setZzfytrbz(s.toString().trim());
                        break;
                    case R.string.package_price2:
                        priceExecEntity.setZzbj(s.toString().trim());
                        break;

                    case R.string.snack:
                        priceExecEntity.setZzxc(s.toString().trim());
                        break;
                    case R.string.fruit_disc:
                        priceExecEntity.setZzgp(s.toString().trim());
                        break;
                    case R.string.other:
                        priceExecEntity.setZzother(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_zzdozenprice1:
                        priceExecEntity.setZzdozenprice1(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_zzcomboprice1:
                        priceExecEntity.setZzcomboprice1(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_zzcombopiece1:
                        priceExecEntity.setZzcombopiece1(s.toString().trim());
                        break;
                }
                edChangeColor(editText, priceExecEntity, tag);
            }
        }
    }

    /**
     * Standard prices from the last successful getProductPrice call. The field is null until then,
     * which leaves the prefill in initView's binder with nothing to fill from.
     */
    private List<ProductPriceEntity> mProductPriceEntities;

    /**
     * Passes the current rows, or an empty list when no adapter exists, together with the
     * show/hide config to the model's parser, and returns its result.
     */
    public List<PriceExecEntity> getall_data() {
        return PriceInventoryCheckModel.parserPriceExecEntityList(mAdapter == null ? Lists.<PriceExecEntity>newArrayList() : mAdapter.getData(), mShowHiddenEntities);
    }

    /**
     * Sticky, so the most recent PriceExcEvent posted before this subscriber registers is still
     * delivered. New products go to the top in event order, so rows [C] plus event [A, B] give [A,
     * B, C], and prices are then refetched for the whole list.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PriceExcEvent event) {
        if (event == null) return;
        if (Lists.isNotEmpty(event.message)) {
            List<PriceExecEntity> priceExecEntities = mAdapter.getData();
            priceExecEntities.addAll(0, event.message);
            mAdapter.setNewData(priceExecEntities);
            getProductPrice();
        }
    }

    /**
     * Sends every row's zzmc as one comma-joined string with a trailing comma, such as "A,B,",
     * together with both store types. On success the prices are stored and the same row list is
     * set again, rebinding every row so the prefill runs with the new prices. A null or
     * unsuccessful response leaves the earlier prices in place.
     */
    private void getProductPrice() {
        StringBuilder builder = new StringBuilder();
        List<PriceExecEntity> priceExecEntities = mAdapter.getData();
        for (PriceExecEntity entity : priceExecEntities) {
            builder.append(entity.getZzmc()).append(",");
        }
        // The code list is built first, but nothing is sent without a terminal.
        if (mTerminalEntity == null) return;
        mModel.getProductStandardPrice(
                builder.toString(),
                mTerminalEntity.getZzstoretype1(),
                mTerminalEntity.getZzstoretype2(),
                new JsonCallback<ResponseJson<List<ProductPriceEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<ProductPriceEntity>>> response) {
                        if (response == null || response.body() == null || !response.isSuccessful())
                            return;

                        mProductPriceEntities = response.body().data;

                        mAdapter.setNewData(priceExecEntities);
                    }
                });
    }


    @Subscribe(sticky = true)
    public void onMessageEvent(Message event) {
        if (event == null) return;
        if (event.what == 16 || event.what == 17) {
            final List<PriceExecEntity> data = mAdapter.getData();
            if (event.arg1 < data.size()) {
                data.remove(event.arg1);
                mAdapter.setNewData(data);
            }
            tv_num.setText(mAdapter.getData().size() + "");
        }
    }


    /**
     * Starts empty and is replaced wholesale by each CompetitorProtocalEvent; the getter returns
     * this same list object.
     */
    List<CompetitorBrandEntity> mCompetitorBrandEntities = Lists.newArrayList();

    public List<CompetitorBrandEntity> getCompetitorBrandEntities() {
        return mCompetitorBrandEntities;
    }

    @Subscribe
    public void onMessageEvent(CompetitorProtocalEvent event) {
        if (event != null) {
            mCompetitorBrandEntities = event.mCompetitorBrandEntities;
        }
    }
}
