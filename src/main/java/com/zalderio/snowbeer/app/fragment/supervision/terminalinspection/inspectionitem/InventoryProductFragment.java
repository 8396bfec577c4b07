/*
 * Builds a two-level list in which each inventory row holds a nested two-column grid of label and
 * value cells. Text watchers write every edit straight back into that row's
 * TerminalinventoryEntity. isLookVisit, read from the arguments, decides three things at once:
 * whether the show/hide config is loaded and used to filter cells, whether the inputs are enabled,
 * and whether rows start empty and can be deleted or are filled from the saved detail bean. Rows
 * arrive through onMessageEvent. getall_data hands the edited rows, run through
 * PriceInventoryCheckModel with the same config, to the caller.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.event.InventoryProductEvent;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.model.PriceInventoryCheckModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Inventory page of the price and inventory check: one row per product with the inventory fields
 * the terminal's config shows. Rows come from InventoryProductEvent; a stored visit is shown
 * read-only.
 */
public class InventoryProductFragment extends BaseListFragment<VisitItemModel> {

    /**
     * Parallel with LABELS: FIELDS[i] is the config key that decides whether the cell labelled
     * LABELS[i] is shown, so both arrays must keep the same length and order.
     */
    private static final String[] FIELDS = {"ZZDDKPL", "ZZFLD0000PY", "ZZFLD0000PZ", "ZZKCJDSCRQ2", "ZZSCRQ1SL",
            "ZZSCRQ2SL", "ZZDDPC1", "ZZDDPC2", "ZZDCJHSL", "ZZJHPC", "ZZDDSYXL"};
    /**
     * The label ids also act as keys: getValue and FieldWatcher switch on them to pick the entity
     * getter or setter for a cell.
     */
    private static final int[] LABELS = {R.string.empty_bottles, R.string.inventory, R.string.productiondate1,
            R.string.productiondate2, R.string.productiondate1sl, R.string.productiondate2sl, R.string.batch1,
            R.string.batch2, R.string.single_quantity, R.string.purchase_frequency, R.string.last_month_sales};

    private SupervisionTerminalEntity mTerminalEntity;
    private boolean isLookVisit = true;

    public static InventoryProductFragment newInstance(Bundle args) {
        InventoryProductFragment fragment = new InventoryProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads VISIT_LOOK and KEY_TERMINAL from the arguments Bundle that newInstance sets.
        // Without VISIT_LOOK the page stays in edit mode.
        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);
        mTerminalEntity = getArguments().getParcelable("KEY_TERMINAL");
        // The first matching case picks the config. A terminal number equal to BaseConfig.tmp uses
        // the unregistered-terminal config, the supervision and nearby-supervision types need a
        // non-empty activity id, and the management type uses the visit config. Any other terminal
        // leaves mShowHiddenEntities as it was.
        if (isLookVisit && mTerminalEntity != null) {
            if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryUnRegistoryTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id());
            } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id(), "terminal");
            } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id(), "nearterminal");
            } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001E3", mTerminalEntity);
            }
        }
        mAdapter = new CommonAdapter<TerminalinventoryEntity>(R.layout.item_price_exec, (helper, item) -> {
            // Holders are not recycled, so the watchers added below are never carried over to a
            // different row.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_group_title, item.getZzfld0000px());
            // In read-only mode the short-circuit skips checkNeedShow, so the remark and every
            // cell are shown regardless of the config.
            boolean showRemark = !isLookVisit || checkNeedShow("ZZREMARKST1");
            helper.setVisible(R.id.ll_bz, showRemark);
            EditText etRemark = helper.getView(R.id.et_remark);
            etRemark.setText(TextUtils.isEmpty(item.getZzremarkst1()) ? "" : item.getZzremarkst1());
            etRemark.setEnabled(isLookVisit);
            // Tag 0 matches no label id, so this watcher falls to its default branch and writes
            // the remark.
            etRemark.addTextChangedListener(new FieldWatcher(item, 0));
            List<ItemBean> been = Lists.newArrayList();
            // Example: if the config shows only ZZFLD0000PY and ZZDDPC1, the grid gets two cells,
            // inventory and batch1, in FIELDS order.
            for (int i = 0; i < FIELDS.length; i++) {
                if (!isLookVisit || checkNeedShow(FIELDS[i])) {
                    been.add(new ItemBean(LABELS[i], getValue(item, LABELS[i])));
                }
            }
            RecyclerView rv = helper.getView(R.id.rv_item);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // A new inner adapter is built on every bind. Each cell's watcher carries the outer
            // row item and the cell's label id, so typing updates the right field of the right
            // entity.
            CommonAdapter<ItemBean> adapter = new CommonAdapter<>(R.layout.item_price_execution_new, (helper1, item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, item1.getValue());
                EditText editText = helper1.getView(R.id.et_number);
                editText.setEnabled(isLookVisit);
                editText.addTextChangedListener(new FieldWatcher(item, item1.getKey()));
            });
            adapter.addData(been);
            rv.setAdapter(adapter);
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        if (isLookVisit) {
            // A long press asks for confirmation, then removes the pressed row from the adapter's
            // data.
            mAdapter.setOnItemLongClickListener((adapter, v, position) -> {
                DialogUtils.showDialog(getContext(), getString(R.string.Dialog_delete_confirm), (dialog, which) -> mAdapter.remove(position)).show();
                return true;
            });
        } else {
            // Read-only rows come from the saved detail bean's inventory list; a missing bean or
            // an empty list leaves the page empty.
            SupervisionTerminalDetailBean bean = (SupervisionTerminalDetailBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            if (bean != null && Lists.isNotEmpty(bean.getEt_ztab0001iy())) {
                mAdapter.setNewData(bean.getEt_ztab0001iy());
            }
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps a label id to the matching entity getter. An unknown id, such as the remark's 0,
     * returns the remark.
     */
    private static String getValue(TerminalinventoryEntity item, int label) {
        switch (label) {
            case R.string.empty_bottles: return item.getZzddkpl();
            case R.string.inventory: return item.getZzfld0000py();
            case R.string.productiondate1: return item.getZzfld0000pz();
            case R.string.productiondate2: return item.getZzkcjdscrq2();
            case R.string.productiondate1sl: return item.getZzscrq1sl();
            case R.string.productiondate2sl: return item.getZzscrq2sl();
            case R.string.batch1: return item.getZzddpc1();
            case R.string.batch2: return item.getZzddpc2();
            case R.string.single_quantity: return item.getZzdcjhsl();
            case R.string.purchase_frequency: return item.getZzjhpc();
            case R.string.last_month_sales: return item.getZzddsyxl();
            default: return item.getZzremarkst1();
        }
    }

    public List<TerminalinventoryEntity> getall_data() {
        // The adapter's current rows, including user edits, are passed with the config to
        // PriceInventoryCheckModel, and its result is returned.
        return new PriceInventoryCheckModel(getBaseActivity()).parserTerminalStockPriceExecEntityList(mAdapter.getData(), mShowHiddenEntities);
    }

    @Subscribe
    public void onMessageEvent(InventoryProductEvent event) {
        // Events that arrive before the adapter exists are dropped.
        if (event == null || mAdapter == null) return;
        // Only events of type response_key that carry rows are used. The new rows go in front of
        // the existing ones, for example existing [A, B] plus event [C] gives [C, A, B].
        if (TextUtils.equals(event.type, "response_key") && Lists.isNotEmpty(event.message)) {
            List<TerminalinventoryEntity> data = mAdapter.getData();
            data.addAll(0, event.message);
            mAdapter.setNewData(data);
        }
    }

    /**
     * Writes the trimmed text of one cell into the row; the tag is the cell's label id, 0 for the
     * remark.
     */
    class FieldWatcher implements TextWatcher {
        private final TerminalinventoryEntity entity;
        private final int tag;

        FieldWatcher(TerminalinventoryEntity entity, int tag) {
            this.entity = entity;
            this.tag = tag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace is trimmed, so "  12 " is stored as "12" and blank input as an empty
            // string.
            String text = s.toString().trim();
            switch (tag) {
                case R.string.empty_bottles: entity.setZzddkpl(text); break;
                case R.string.inventory: entity.setZzfld0000py(text); break;
                case R.string.productiondate1: entity.setZzfld0000pz(text); break;
                case R.string.productiondate2: entity.setZzkcjdscrq2(text); break;
                case R.string.productiondate1sl: entity.setZzscrq1sl(text); break;
                case R.string.productiondate2sl: entity.setZzscrq2sl(text); break;
                case R.string.batch1: entity.setZzddpc1(text); break;
                case R.string.batch2: entity.setZzddpc2(text); break;
                case R.string.single_quantity: entity.setZzdcjhsl(text); break;
                case R.string.purchase_frequency: entity.setZzjhpc(text); break;
                case R.string.last_month_sales: entity.setZzddsyxl(text); break;
                default: entity.setZzremarkst1(text); break;
            }
        }
    }
}
