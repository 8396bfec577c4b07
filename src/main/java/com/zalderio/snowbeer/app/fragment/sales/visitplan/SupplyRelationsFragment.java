/*
 * Shows and edits the supplier chosen for each product of a terminal visit, in one of three modes
 * picked from intent extras: an editable current visit, an editable last-visit supervision record,
 * or a read-only view of already submitted rows. onViewCreated builds the list and adapter in
 * initView, then fills rows from the stored visit record in initData or from the passed
 * VisitLookBean in initLookData. Tapping a row's search button remembers its index and opens
 * SupplyDealerSelectFragment, whose pick comes back through onMessageEvent. submit checks the
 * rows, converts them to PdEntity and writes both forms into the stored record before closing.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.event.DealerSelectEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PdEntity;
import com.zalderio.snowbeer.app.offline.SupplierEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.jsonutil.PriceAndInventotyJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 供货关系页面
 */
public class SupplyRelationsFragment extends BaseListFragment implements FragmentBackHelper {
    /**
     * Rows built by initData; submit and onMessageEvent later point it at the adapter's own data
     * list, so edits made there act on what is displayed.
     */
    private List<SupplierEntity> mSupplierEntities = Lists.newArrayList();
    private TerminalEntity mTerminalEntity;
    /**
     * Index into the adapter's data (header count already removed) of the row whose search button
     * was tapped last; onMessageEvent applies the dealer pick to this row. Starts at 0.
     */
    private int position;
    /**
     * When true (the default), the screen is editable: it gets a Save menu item, supplier pickers
     * and long-press clearing.
     */
    private boolean isLookVisit = true;
    /**
     * Selects the supervision flow that reads and writes the last completed visit through
     * CompletedTerminalCheckHelper instead of the current visit.
     */
    private boolean isLastVisit = false;
    /**
     * Baseline rows taken from the submitted data; ChangeColor compares each displayed row against
     * them to mark changed suppliers.
     */
    List<SupplierEntity> oldentities = Lists.newArrayList();
    SaleMessageVisitEntity saleMessageVisitEntity;
    VisitLookBean visitLookBean;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Extras are read before initView, because both initView and the adapter's bind callback
        // branch on these two flags.
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        setTitle(R.string.common_t_supply_relations);
        // initView must run before any data load, since initData reads mTerminalEntity and both
        // loaders fill mAdapter, and initView creates both.
        initView();
        if (isLookVisit) {
            initData();
        } else {
            // The submitted data is only read in the not-editable case; the last-visit branch of
            // initData uses visitLookBean both for rows and for the baseline.
            visitLookBean = (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            if (isLastVisit) {
                initData();
            } else {
                initLookData();
            }
        }
    }

    /**
     * Read-only fill: copies only the product description and supplier name of each submitted row,
     * since no code or SKU is needed when nothing can be saved.
     */
    private void initLookData() {
        List<VisitLookBean.EtZtab0001cyBean> et_ztab0001cy = visitLookBean.getEt_ztab0001cy();
        List<SupplierEntity> entities = Lists.newArrayList();
        for (VisitLookBean.EtZtab0001cyBean etZtab0001cyBean : et_ztab0001cy) {
            SupplierEntity entity = new SupplierEntity();
            entity.setZzcpms(etZtab0001cyBean.getZzcpms());
            entity.setZzgysmc(etZtab0001cyBean.getZzgysmc());
            entities.add(entity);
        }
        mAdapter.setNewData(entities);
    }

    /**
     * Builds rows from the stored visit's products JSON and appends them to the adapter. In
     * last-visit mode it also marks the record as opened and captures the submitted rows as the
     * colour baseline.
     */
    private void initData() {
        if (isLastVisit) {
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity != null) {
                LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
                // Flag9 is set to "1" on opening unless it is already "0", which submit writes; so
                // a record that was saved once keeps "0" on later openings.
                if (!TextUtils.equals(lastVisitFlag.getFlag9(), "0")) {
                    lastVisitFlag.setFlag9("1");
                    completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                    CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
                }
                // When the last visit has no products JSON yet, rows fall back to the submitted
                // data passed in the intent.
                if (completedVisitEntity.getProducts() != null) {
                    List<PdEntity> productEntities = GsonUtil.fromJson(completedVisitEntity.getProducts(), new TypeToken<List<PdEntity>>() {
                    }.getType());
                    if (Lists.isNotEmpty(productEntities)) {
                        for (PdEntity entity : productEntities) {
                            SupplierEntity supplierEntity = new SupplierEntity();
                            supplierEntity.setZzghsku(entity.getProductId());
                            supplierEntity.setZzcpms(entity.getProductDescribe());

                            // A stored supplier name is preferred; without it the name is looked
                            // up from the supplier code through DistributorsHelper, and with
                            // neither it stays unset so the row shows the choose prompt.
                            if (entity.getProductGysName() != null) {
                                supplierEntity.setZzgysmc(entity.getProductGysName());
                            } else if (entity.getProductGys() != null) {
                                supplierEntity.setZzgysmc(DistributorsHelper.getInstance().queryName(entity.getProductGys()));
                            }
                            if (entity.getProductGys() != null) {
                                supplierEntity.setZzgys(entity.getProductGys());
                            }
                            supplierEntity.setZz0014(entity.getZz0014());
                            supplierEntity.setZz0037(entity.getZz0037());
                            supplierEntity.setCategory(entity.getCategory());
                            mSupplierEntities.add(supplierEntity);
                        }
                    }
                } else {
                    List<VisitLookBean.EtZtab0001cyBean> et_ztab0001cy = visitLookBean.getEt_ztab0001cy();
                    for (VisitLookBean.EtZtab0001cyBean etZtab0001cyBean : et_ztab0001cy) {
                        SupplierEntity entity = new SupplierEntity();
                        entity.setZzcpms(etZtab0001cyBean.getZzcpms());
                        entity.setZzgysmc(etZtab0001cyBean.getZzgysmc());
                        entity.setZzghsku(etZtab0001cyBean.getZzghsku());
                        if (etZtab0001cyBean.getZzgys() != null) {
                            entity.setZzgys(etZtab0001cyBean.getZzgys());
                        }
                        mSupplierEntities.add(entity);
                    }
                }
            }
            List<SupplierEntity> entities = Lists.newArrayList();
            List<VisitLookBean.EtZtab0001cyBean> et_ztab0001cy = visitLookBean.getEt_ztab0001cy();
            for (VisitLookBean.EtZtab0001cyBean etZtab0001cyBean : et_ztab0001cy) {
                SupplierEntity entity = new SupplierEntity();
                entity.setZzcpms(etZtab0001cyBean.getZzcpms());
                entity.setZzgysmc(etZtab0001cyBean.getZzgysmc());
                entity.setZzghsku(etZtab0001cyBean.getZzghsku());
                if (etZtab0001cyBean.getZzgys() != null) {
                    entity.setZzgys(etZtab0001cyBean.getZzgys());
                }
                entities.add(entity);
            }
            // A JSON round trip turns the rows into a separate list of copies, so the baseline
            // holds fresh objects with no link to the adapter's rows.
            oldentities = GsonUtil.fromJson(GsonUtil.toJson(entities), new TypeToken<List<SupplierEntity>>() {
            }.getType());
        } else {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            CompletedVisitEntity completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            // If the current visit has no products JSON, no rows are added and the list stays
            // empty.
            if (completedVisitEntity.getProducts() != null) {
                List<PdEntity> productEntities = GsonUtil.fromJson(completedVisitEntity.getProducts(), new TypeToken<List<PdEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(productEntities)) {
                    for (PdEntity entity : productEntities) {
                        SupplierEntity supplierEntity = new SupplierEntity();
                        supplierEntity.setZzghsku(entity.getProductId());
                        supplierEntity.setZzcpms(entity.getProductDescribe());

                        if (entity.getProductGysName() != null) {
                            supplierEntity.setZzgysmc(entity.getProductGysName());
                        } else if (entity.getProductGys() != null) {
                            supplierEntity.setZzgysmc(DistributorsHelper.getInstance().queryName(entity.getProductGys()));
                        }
                        if (entity.getProductGys() != null) {
                            supplierEntity.setZzgys(entity.getProductGys());
                        }
                        supplierEntity.setZz0014(entity.getZz0014());
                        supplierEntity.setZz0037(entity.getZz0037());
                        supplierEntity.setCategory(entity.getCategory());
                        mSupplierEntities.add(supplierEntity);
                    }
                }
            }
        }

        // addData appends instead of replacing, so the adapter must be empty beforehand, as it is
        // right after initView.
        mAdapter.addData(mSupplierEntities);
    }

    private void initView() {
        // Only the editable modes need the terminal; if KEY_PARAM is missing the method returns
        // before the adapter is created.
        if (isLookVisit || isLastVisit) {
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
            if (mTerminalEntity == null) {
                return;
            }
            // Item id 0 with SHOW_AS_ACTION_ALWAYS keeps Save visible in the toolbar; any menu
            // click runs submit.
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
            // Field visibility and required rules for this screen come from the terminal's config
            // under this key; checkNeedShow and checkNeedInput later query them for "ZZGYS".
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001CY", mTerminalEntity);

        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<SupplierEntity>(R.layout.item_lv_supply_relations_new, (helper, item) -> {
            helper.addOnClickListener(R.id.btn_search);
            helper.setText(R.id.tv_name, item.getZzcpms());
            if (isLookVisit || isLastVisit) {
                // An empty supplier shows the choose prompt when editing, and a no-data text when
                // read-only.
                helper.setText(R.id.tv_provider, TextUtils.isEmpty(item.getZzgysmc()) ? getString(R.string.text_choose) : item.getZzgysmc());
            } else {
                helper.setText(R.id.tv_provider, TextUtils.isEmpty(item.getZzgysmc()) ? "暂无数据" : item.getZzgysmc());
            }

            if (isLookVisit || isLastVisit) {
                helper.getView(R.id.btn_search).setOnClickListener(v -> {
                    // The picker opens only when TimeUtil.isFastClick returns true, which filters
                    // repeated taps.
                    if (TimeUtil.isFastClick()) {
                        // Subtracting the header count turns the view position into an index into
                        // getData(); for example, with one header the first row reports 1 and is
                        // stored as 0.
                        position = helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount();
                        ArrayList<String> dealerList = Lists.newArrayList();
                        // The row's current supplier code is passed as the preselected entry, so
                        // the single-select picker opens with it marked; an empty code passes an
                        // empty list.
                        if (!TextUtils.isEmpty(item.getZzgys())) {
                            dealerList.add(item.getZzgys());
                        }
                        IntentBuilder.Builder()
                                .putExtra("KEY_LIST", dealerList)
                                .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                                .putExtra("KEY_SELECT_COUNT", 1)
                                .putExtra("KEY_ADD_SUPPLY", true)
                                .startParentActivity(getActivity(), SupplyDealerSelectFragment.class);
                    }
                });

                if (checkNeedShow("ZZGYS")) {
                    helper.getView(R.id.fl_gys).setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the supplier area's space, so rows keep the
                    // same layout whether or not it is shown.
                    helper.getView(R.id.fl_gys).setVisibility(View.INVISIBLE);
                }

                //长按监听
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                            @Override
                            public void onSubmit(DialogPlus dialog, String result) {
                                //清空该条目的供货商
                                item.setZzgys(null);
                                item.setZzgysmc(null);
                                // Only the in-memory row is cleared here; nothing is stored until
                                // submit runs.
                                mAdapter.notifyDataSetChanged();

                                if (dialog != null) dialog.dismiss();
                            }
                        }).show();
                        return true;
                    }
                });
            }
            // Runs for every bound row in all modes, but ChangeColor only acts in last-visit mode.
            ChangeColor((TextView) helper.getView(R.id.tv_provider), item);
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Colours the supplier text red when no baseline row has both the same product description and
     * the same supplier name. Example: baseline (A, X); a displayed row (A, Y) stays red, while
     * (A, X) becomes dark grey. An empty baseline leaves the colour unchanged.
     */
    private void ChangeColor(TextView textView, SupplierEntity supplierEntity) {
        if (isLastVisit) {
            int colorId = R.color.c_ED5A4A;
            int color333 = R.color.color_333333;
            if (Lists.isNotEmpty(oldentities)) {
                textView.setTextColor(ContextCompat.getColor(getContext(), colorId));
                for (SupplierEntity supplierEntity1 : oldentities) {
                    if (TextUtils.equals(supplierEntity.getZzcpms(), supplierEntity1.getZzcpms()) &&
                            TextUtils.equals(supplierEntity.getZzgysmc(), supplierEntity1.getZzgysmc())) {
                        textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                    }
                }
            }
        }
    }

    @Override
    protected void submit() {
        // Reads the adapter's list so that picker results and long-press clears are what gets
        // saved.
        mSupplierEntities = mAdapter.getData();

        List<PdEntity> productEntities = Lists.newArrayList();
        for (SupplierEntity entity : mSupplierEntities) {
            // A row fails only if supplier input is required by the config, its name is empty and
            // its category equals this value; the first such row shows an error naming the product
            // and aborts before anything is written.
            if (checkNeedInput("ZZGYS") && TextUtils.isEmpty(entity.getZzgysmc()) && TextUtils.equals(entity.getCategory(), "Z0010001")) {
                SnowToast.showError(getString(R.string.text_submit_fail) + entity.getZzcpms() + getString(R.string.order_management_tv_consignor) + getString(R.string.text_not_write));
                return;
            }
            PdEntity pdEntity = new PdEntity();
            pdEntity.setProductId(entity.getZzghsku());
            pdEntity.setProductDescribe(entity.getZzcpms());
            // The code and name are copied only when set, so a cleared row saves a product without
            // a supplier.
            if (entity.getZzgys() != null) {
                pdEntity.setProductGys(entity.getZzgys());
            }
            if (entity.getZzgysmc() != null) {
                pdEntity.setProductGysName(entity.getZzgysmc());
            }
            pdEntity.setZz0014(entity.getZz0014());
            pdEntity.setZz0037(entity.getZz0037());
            pdEntity.setCategory(entity.getCategory());

            productEntities.add(pdEntity);
        }
        if (isLastVisit) {
            // The record is queried again instead of reusing the one from initData, so the latest
            // stored version is the one updated.
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                SnowToast.showError(getString(R.string.text_submit_fail));
                return;
            }
            completedVisitEntity.setSupplyRelations(PriceAndInventotyJsonHelper.getSupplierString(mSupplierEntities));
            completedVisitEntity.setProducts(PriceAndInventotyJsonHelper.getPdEString(productEntities));
            // Marks the supply-relations step as done; the same value is written in both branches.
            completedVisitEntity.setIsCompleteSupplyRelations("1");
            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            // "0" marks the last-visit supply step as saved, and initData leaves this value
            // untouched on later openings.
            lastVisitFlag.setFlag9("0");
            completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
        } else {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            CompletedVisitEntity completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            completedVisitEntity.setSupplyRelations(PriceAndInventotyJsonHelper.getSupplierString(mSupplierEntities));
            completedVisitEntity.setProducts(PriceAndInventotyJsonHelper.getPdEString(productEntities));
            completedVisitEntity.setIsCompleteSupplyRelations("1");
            helper.update(completedVisitEntity);
        }

        SnowToast.showShort(R.string.text_submit_success, true);
        // The screen closes only after a successful write; both failure paths above return and
        // keep it open.
        finish();
    }

    @Subscribe
    public void onMessageEvent(DealerSelectEvent event) {
        DistributorsEntity distributorsEntity;
        if (event != null) {
            // A non-empty pick updates the tapped row, every row that still lacks a code or a
            // name, and every row sharing the tapped row's SKU. Example: rows A (no supplier), B
            // (S1, SKU 1) and C (S2, SKU 1), B tapped and dealer D chosen: all three end up with
            // D.
            if (Lists.isNotEmpty(event.mDistributorsEntities) && position != -1) {
                distributorsEntity = event.mDistributorsEntities.get(0);
                mSupplierEntities = mAdapter.getData();
                SupplierEntity supplierEntity = mSupplierEntities.get(position);
                for (SupplierEntity entity : mSupplierEntities) {
                    if (TextUtils.isEmpty(entity.getZzgys()) || TextUtils.isEmpty(entity.getZzgysmc())) {
                        entity.setZzgys(distributorsEntity.getPartner());
                        entity.setZzgysmc(distributorsEntity.getNameorg1());
                    } else {
                        if (TextUtils.equals(supplierEntity.getZzghsku(), entity.getZzghsku())) {
                            entity.setZzgys(distributorsEntity.getPartner());
                            entity.setZzgysmc(distributorsEntity.getNameorg1());
                        }
                    }
                }
            } else {
                // An empty pick clears the supplier of the tapped row.
                SupplierEntity entity = mSupplierEntities.get(position);
                entity.setZzgys(null);
                entity.setZzgysmc(null);
            }
            // A full refresh is used because several rows may have changed.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed() {
        // In the editable modes back opens a visit dialog instead of leaving; returning true in
        // every case tells the caller that back was handled here.
        if (isLookVisit || isLastVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }
}
