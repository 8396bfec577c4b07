/*
 * Uses the same two-level layout as the inventory page, here for competing beers. Each row's
 * nested grid shows price and packing cells, and watchers write edits back into the row's
 * TerminalManageOtherProductEntity. isLookVisit decides whether the config filters cells, whether
 * inputs are enabled, and whether the page offers an add header and long-press delete or only
 * shows the saved detail bean's list. New rows come from two events: a picked competitor brand
 * adds one empty row named after it, and an OtherProductEvent prepends a batch. getall_data
 * returns the adapter's rows as they stand.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.TerminalManageOtherProductEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.event.CompetitorSelectEvent;
import com.zalderio.snowbeer.app.event.OtherProductEvent;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Other and imported beer page of the price and inventory check: one row per competing beer,
 * added by picking a competitor brand, with the price fields the terminal's config shows. A
 * stored visit is shown read-only.
 */
public class OtherAndImportBeerFragment extends BaseListFragment<VisitItemModel> {

    /**
     * Parallel with LABELS by index: FIELDS[i] is the config key for the cell labelled LABELS[i].
     * ZZBZGG, for example, gates the encasement-standard cell.
     */
    private static final String[] FIELDS = {"ZZMYJDJ", "ZZFLD0000PQ", "ZZFLD0000PS", "ZZFLD0000PT", "ZZFLD0000PU",
            "ZZBZGG", "ZZDDZXSJ"};
    /**
     * These label ids are also the switch keys in getValue and FieldWatcher, which map them to
     * entity fields.
     */
    private static final int[] LABELS = {R.string.PriceExecFragment_tv_fcl_purchase_price,
            R.string.PriceExecFragment_tv_retail_price_bottle, R.string.NewCompetitiveProductFragment_maltose,
            R.string.beer_t_net_weight, R.string.beer_t_encasement, R.string.beer_t_encasement_standard,
            R.string.product_t_piece_retail_price};

    private SupervisionTerminalEntity mTerminalEntity;
    private boolean isLookVisit = true;

    public static OtherAndImportBeerFragment newInstance(Bundle args) {
        OtherAndImportBeerFragment fragment = new OtherAndImportBeerFragment();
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
        // The first match wins. A terminal numbered BaseConfig.tmp uses the unregistered-terminal
        // config, the two supervision types need a non-empty activity id, and management uses the
        // visit config. Any other case leaves mShowHiddenEntities unchanged.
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
        mAdapter = new CommonAdapter<TerminalManageOtherProductEntity>(R.layout.item_price_exec, (helper, item) -> {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_group_title, item.getZzfld0000po());
            // In read-only mode the remark row is always visible; in edit mode it follows the
            // ZZREMARKJK config entry.
            helper.setVisible(R.id.ll_bz, !isLookVisit || checkNeedShow("ZZREMARKJK"));
            EditText etRemark = helper.getView(R.id.et_remark);
            etRemark.setText(TextUtils.isEmpty(item.getZzremarkjk()) ? "" : item.getZzremarkjk());
            etRemark.setEnabled(isLookVisit);
            // Tag 0 is no label id, so this watcher lands in the default branch and updates the
            // remark.
            etRemark.addTextChangedListener(new FieldWatcher(item, 0));
            List<ItemBean> been = Lists.newArrayList();
            for (int i = 0; i < FIELDS.length; i++) {
                // With isLookVisit false, checkNeedShow is skipped and all seven cells appear.
                // Otherwise only the configured cells appear, kept in FIELDS order.
                if (!isLookVisit || checkNeedShow(FIELDS[i])) {
                    been.add(new ItemBean(LABELS[i], getValue(item, LABELS[i])));
                }
            }
            RecyclerView rv = helper.getView(R.id.rv_item);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            CommonAdapter<ItemBean> adapter = new CommonAdapter<>(R.layout.item_price_execution_new, (helper1, item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, item1.getValue());
                EditText editText = helper1.getView(R.id.et_number);
                editText.setEnabled(isLookVisit);
                // Each cell watcher holds the outer row and the cell's label id, so an edit lands
                // in that row's matching field.
                editText.addTextChangedListener(new FieldWatcher(item, item1.getKey()));
            });
            adapter.addData(been);
            rv.setAdapter(adapter);
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        if (isLookVisit) {
            // A long press confirms, then removes the pressed row.
            mAdapter.setOnItemLongClickListener((adapter, v, position) -> {
                DialogUtils.showDialog(getContext(), getString(R.string.Dialog_delete_confirm), (dialog, which) -> mAdapter.remove(position)).show();
                return true;
            });
            // The add header opens CompetingBrandFragment with the terminal's ywx value as
            // KEY_PARAM. The CompetitorSelectEvent handler below is what turns a chosen brand into
            // a row.
            View title = LayoutInflater.from(getContext()).inflate(R.layout.fleeing_goods_title, null);
            TextView tvTitle = title.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.text_add_product);
            tvTitle.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_PARAM", mTerminalEntity.getYwx());
                startActivity(CompetingBrandFragment.class, bundle);
            });
            mAdapter.addHeaderView(title);
        } else {
            // The saved detail bean supplies the rows through getEt_ztab0001ik. No bean, or an
            // empty list, leaves an empty page.
            SupervisionTerminalDetailBean bean = (SupervisionTerminalDetailBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            if (bean != null && Lists.isNotEmpty(bean.getEt_ztab0001ik())) {
                mAdapter.setNewData(bean.getEt_ztab0001ik());
            }
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps a label id to a getter. The encasement-standard label reads pv and the piece retail
     * price reads pr. Any other id, including the remark's 0, returns the remark.
     */
    private static String getValue(TerminalManageOtherProductEntity item, int label) {
        switch (label) {
            case R.string.PriceExecFragment_tv_fcl_purchase_price: return item.getZzmyjdj();
            case R.string.PriceExecFragment_tv_retail_price_bottle: return item.getZzfld0000pq();
            case R.string.NewCompetitiveProductFragment_maltose: return item.getZzfld0000ps();
            case R.string.beer_t_net_weight: return item.getZzfld0000pt();
            case R.string.beer_t_encasement: return item.getZzfld0000pu();
            case R.string.beer_t_encasement_standard: return item.getZzfld0000pv();
            case R.string.product_t_piece_retail_price: return item.getZzfld0000pr();
            default: return item.getZzremarkjk();
        }
    }

    public List<TerminalManageOtherProductEntity> getall_data() {
        // The adapter's data list is returned directly, so the caller sees every edit the watchers
        // have written.
        return mAdapter.getData();
    }

    @Subscribe
    public void onMessageEvent(OtherProductEvent event) {
        if (event == null || mAdapter == null) return;
        // Only response_key events that carry rows are used. They are inserted before the current
        // rows, for example current [A] plus event [B, C] gives [B, C, A].
        if (TextUtils.equals(event.type, "response_key") && Lists.isNotEmpty(event.message)) {
            List<TerminalManageOtherProductEntity> data = mAdapter.getData();
            data.addAll(0, event.message);
            mAdapter.setNewData(data);
        }
    }

    /**
     * A picked competitor brand becomes a new row named after it; the blank choice adds nothing.
     */
    @Subscribe
    public void onMessageEvent(CompetitorSelectEvent event) {
        // Also returns when the adapter is not built yet or the event carries no content entity.
        if (event == null || event.mContentEntity == null || mAdapter == null || TextUtils.isEmpty(event.mContentEntity.getI_if())) return;
        TerminalManageOtherProductEntity entity = new TerminalManageOtherProductEntity();
        // The brand description becomes the row title shown in tv_group_title, and I_if is stored
        // in pp. The row goes first in the list.
        entity.setZzfld0000po(event.mContentEntity.getDescription());
        entity.setZzfld0000pp(event.mContentEntity.getI_if());
        mAdapter.addData(0, entity);
    }

    /**
     * Writes the trimmed text of one cell into the row; the tag is the cell's label id, 0 for the
     * remark.
     */
    class FieldWatcher implements TextWatcher {
        private final TerminalManageOtherProductEntity entity;
        private final int tag;

        FieldWatcher(TerminalManageOtherProductEntity entity, int tag) {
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
            // Text is trimmed before it is stored, so "  3.5 " becomes "3.5" and spaces alone
            // become an empty string.
            String text = s.toString().trim();
            switch (tag) {
                case R.string.PriceExecFragment_tv_fcl_purchase_price: entity.setZzmyjdj(text); break;
                case R.string.PriceExecFragment_tv_retail_price_bottle: entity.setZzfld0000pq(text); break;
                case R.string.NewCompetitiveProductFragment_maltose: entity.setZzfld0000ps(text); break;
                case R.string.beer_t_net_weight: entity.setZzfld0000pt(text); break;
                case R.string.beer_t_encasement: entity.setZzfld0000pu(text); break;
                case R.string.beer_t_encasement_standard: entity.setZzfld0000pv(text); break;
                case R.string.product_t_piece_retail_price: entity.setZzfld0000pr(text); break;
                default: entity.setZzremarkjk(text); break;
            }
        }
    }
}
