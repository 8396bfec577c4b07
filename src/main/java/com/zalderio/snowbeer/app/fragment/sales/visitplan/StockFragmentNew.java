/*
 * Shows one terminal's per-product stock and price-execution rows in a list, with a header for
 * stock and competitor-brand figures, in one of three modes chosen in onViewCreated from the
 * arguments: editable (initView, rows from the model), last-visit review (initView with rows from
 * saved or supervision data and red highlighting of changed values), or read-only (initLookData).
 * Each row holds a two-column grid of cells. Edits flow through TextSwitcher and the dialogs back
 * into the row's PriceExecEntity. setChoosej, chooseTime and choosesf then derive the two yes/no
 * flags from the production dates, shelf-life days and a reference day. An FppkcEvent saves the
 * header values into the completed-visit record, getall_data hands the rows to the model, and
 * other event handlers add or remove rows.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.CompetingBrandDialog;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.event.CompetitorSelectEvent;
import com.zalderio.snowbeer.app.event.FppkcEvent;
import com.zalderio.snowbeer.app.event.PriceExcEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.PriceInventoryCheckModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.jsonutil.StockFragmentJsonHelper;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 价格执行情况页面
 */
public class StockFragmentNew extends BaseListFragment<PriceInventoryCheckModel> implements FragmentBackHelper {
    /**
     * Competitor label in the header; set from a base-data description when loading, or from the
     * brand chosen through CompetitorSelectEvent.
     */
    private TextView mTvCompetitor;
    /**
     * Header values object; loaded from saved JSON or last-visit data in initView, and rewritten
     * from the header fields by onMessageEvent(FppkcEvent).
     */
    private FppkcEntity mFppkcEntity;
    private EditText mEtStock, mEtOtherStock, mEtCompetitorStock;
    /**
     * Set only by onMessageEvent(CompetitorSelectEvent); while null, an FppkcEvent keeps whatever
     * competitor id mFppkcEntity already holds.
     */
    private BaseDataEntity.BaseDataContentEntity mBrandEntity;
    private TerminalEntity mTerminalEntity;
    /**
     * Read from the VISIT_LOOK argument, defaulting to true; when true onViewCreated builds the
     * editable list and onBackPressed shows the visit dialog.
     */
    private boolean isLookVisit = true;
    /**
     * True for the last-visit review path; it switches initView's data source and turns on
     * edChangeColor's highlighting.
     */
    private boolean isLastVisit = false;
    private RelativeLayout rl_choose;
    VisitLookBean visitLookBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    IntoStoreEntity intoStoreEntity;
    /**
     * Rows of the previous visit, filled only on the last-visit path; edChangeColor compares each
     * edited value against these.
     */
    List<PriceExecEntity> oldLists;
    /**
     * String-resource keys of cells that use the date chooser. Rows add keys to it while binding,
     * and bindExecItem reads it to pick the cell layout; it is shared across all rows.
     */
    List<Integer> mDateItems = new ArrayList<>();
    /**
     * Keys of batch cells; bindExecItem gives them the filter_vcode key listener and passes 50
     * instead of 8 to setInput36.
     */
    List<Integer> mInputItems = new ArrayList<>();
    /**
     * Nothing in this class adds to it; a cell whose key is listed has its input and its ll_item
     * hidden.
     */
    List<Integer> mSingleSelectItems = new ArrayList<>();

    public StockFragmentNew() {
    }

    /**
     * The Bundle carries the keys that onViewCreated reads: VISIT_LOOK,
     * TERMINAL_SUPERVISION_LASTVISIT, KEY_TERMINAL, VISIT_LOOK_DATA and VISIT_LOOK_DATA_ENTITY.
     */
    public static StockFragmentNew newInstance(Bundle args) {
        StockFragmentNew fragment = new StockFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any branch because initLastData reads rows from it, and getall_data
        // expects it to exist.
        mModel = new PriceInventoryCheckModel(getBaseActivity());
        isLookVisit = this.getArguments().getBoolean("VISIT_LOOK", true);
        isLastVisit = this.getArguments().getBoolean("TERMINAL_SUPERVISION_LASTVISIT", false);
        // Editable mode needs KEY_TERMINAL. Without it the method returns before any adapter or
        // header is built.
        if (isLookVisit) {
            mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
            if (mTerminalEntity == null) {
                return;
            }

            initView();

        } else {
            // The look data is needed both for read-only display and, on the last-visit path, as
            // the baseline copied into oldLists.
            visitLookBean = (VisitLookBean) this.getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = (SaleMessageVisitEntity) this.getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");
            if (isLastVisit) {
                // Serialises the previous rows and parses them back as a PriceExecEntity list,
                // which edChangeColor uses as the comparison baseline.
                oldLists = GsonUtil.fromJson(GsonUtil.toJson(visitLookBean.getEt_ztab000192()), new TypeToken<List<PriceExecEntity>>() {
                }.getType());
                mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
                if (mTerminalEntity == null) {
                    return;
                }

                initView();
            } else {
                // Read-only path: no terminal entity is needed, and everything comes from
                // visitLookBean.
                initLookData();
            }
        }
    }

    /**
     * Builds a read-only adapter from visitLookBean. Every row shows the same ten cells whatever
     * the show/hide config says, all inputs are disabled, and the header takes the first EtFppkc
     * entry.
     */
    private void initLookData() {
        List<PriceExecEntity> execEntities = visitLookBean.getEt_ztab000192();
        List<VisitLookBean.EtFppkc> et_fppkc = visitLookBean.getEt_fppkc();
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_track, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getZzcpms1());

            LinearLayout ll_bz = helper.getView(R.id.ll_bz2);
            EditText et_remark = helper.getView(R.id.et_remark2);
            // An empty remark becomes a single space, and the box is disabled so it cannot be
            // edited.
            et_remark.setText(TextUtils.isEmpty(item.getZzremarkst()) ? " " : item.getZzremarkst());
            et_remark.setEnabled(false);
            et_remark.setEnabled(false);
            // Forces wrap-content height so the disabled remark box grows with its text, and the
            // remark block is always made visible here.
            ViewGroup.LayoutParams lp = et_remark.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            et_remark.setLayoutParams(lp);
            ll_bz.setVisibility(View.VISIBLE);

            RecyclerView rv = helper.getView(R.id.rv_item);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));

            // A fixed order of ten cells, unlike initView, where the order and presence of cells
            // follow the sorted show/hide config.
            List<ItemBean> been = Lists.newArrayList();
            been.add(new ItemBean(R.string.empty_bottles2, item.getZzkpl()));
            been.add(new ItemBean(R.string.inventory2, item.getZzkcl()));
            been.add(new ItemBean(R.string.high_inventory, item.getZzgkcl_xs()));
            been.add(new ItemBean(R.string.high_age, item.getZzgknl_xs()));
            been.add(new ItemBean(R.string.productiondate12, item.getZzscrq()));
            been.add(new ItemBean(R.string.productiondate22, item.getZzscrq2()));
            been.add(new ItemBean(R.string.productiondate1sl, item.getZzscrq1sl_xs()));
            been.add(new ItemBean(R.string.productiondate2sl, item.getZzscrq2sl_xs()));
            been.add(new ItemBean(R.string.batch1, item.getZzpc1()));
            been.add(new ItemBean(R.string.batch2, item.getZzpc2()));

            // The count block shows only for a value that is non-empty and not "0.0"; "0.0" is
            // what initView stores when its count dialog is confirmed with empty input.
            if (!TextUtils.isEmpty(item.getZzylqj2()) && !TextUtils.equals(item.getZzylqj2(), "0.0")) {
                helper.setVisible(R.id.cl_lqj_count, true);
                helper.setText(R.id.et_lqj_count, item.getZzylqj2());
            } else {
                helper.setVisible(R.id.cl_lqj_count, false);
            }

            if (!TextUtils.isEmpty(item.getZzfld0001bu()) && !TextUtils.equals(item.getZzfld0001bu(), "0.0")) {
                helper.setVisible(R.id.cl_gqj_count, true);
                helper.setText(R.id.et_gqj_count, item.getZzfld0001bu());
            } else {
                helper.setVisible(R.id.cl_gqj_count, false);
            }


            // Inner grid cell: the key is the title resource, and the value is shown as text, with
            // a single space when empty.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_new, (helper1, item1) -> {

                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, TextUtils.isEmpty(item1.getValue()) ? " " : item1.getValue());

                EditText et_number = helper1.getView(R.id.et_number);
                et_number.setEnabled(false);

                // The two count cells get the unit label, and the two production-date cells swap
                // the input box for the chooser row.
                switch (item1.getKey()) {
                    case R.string.empty_bottles2:
                    case R.string.inventory2:
                        helper1.setVisible(R.id.tv_right3, true);
                        helper1.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type3);
                        break;
                    case R.string.productiondate12:
                    case R.string.productiondate22:
                        helper1.setVisible(R.id.rl_choose, true);
                        helper1.setVisible(R.id.rl_input, false);
                        helper1.setText(R.id.tv_choose, item1.getValue());
                        break;
                }

            });
            adapter.addData(been);
            rv.setAdapter(adapter);

        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // With no rows the adapter keeps its empty data; the header is still added below.
        if (Lists.isNotEmpty(execEntities)) {
            mAdapter.setNewData(execEntities);
        }

        // The header is inflated without a parent and attached through the adapter, so it scrolls
        // as the list's first item.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.stock_header_layout_new, null);
        mAdapter.addHeaderView(headerView);
        mTvCompetitor = (TextView) headerView.findViewById(R.id.tv_choose);
        rl_choose = (RelativeLayout) headerView.findViewById(R.id.rl_choose);
        mEtStock = (EditText) headerView.findViewById(R.id.et_stock);
        mEtOtherStock = (EditText) headerView.findViewById(R.id.et_other_stock);
        mEtCompetitorStock = (EditText) headerView.findViewById(R.id.et_competitor_stock);

        mEtStock.setEnabled(false);
        mEtOtherStock.setEnabled(false);
        mEtCompetitorStock.setEnabled(false);

        // Only the first EtFppkc entry feeds the header; any further entries are ignored.
        if (Lists.isNotEmpty(et_fppkc)) {
            VisitLookBean.EtFppkc etFppkc = et_fppkc.get(0);
            mEtStock.setText("" + etFppkc.getZzbpkc());
            mEtOtherStock.setText("" + etFppkc.getZztohr());

            //根据ID 找出描述
            BaseDataEntity.BaseDataContentEntity query = BaseDataBeanHelper.getInstance().query("ZPBRAND1", etFppkc.getZzfcompet());
            if (query != null) {
                mTvCompetitor.setText("" + query.getDescription());
            }

            mEtCompetitorStock.setText("" + etFppkc.getZzfcompnm());
        } else {
            mEtStock.setText("");
            mEtOtherStock.setText("");
            mTvCompetitor.setText("");
            mEtCompetitorStock.setText("");
        }
    }

    /**
     * Builds the editable list. It loads and sorts the show/hide config, creates the row adapter
     * and its delete-on-long-press, inflates the header, then fills the header and rows from
     * last-visit data or from the current visit's saved data. The config must be loaded before
     * binding, because each row's cells are built from it.
     */
    private void initView() {
        // Fetches the show/hide entries of table ZTAB000192 for this terminal; stockOrder sets
        // their order, which becomes the order of the cells in every row's grid.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB000192", mTerminalEntity);
        mShowHiddenEntities = ListCustomSortUtils.stockOrder(mShowHiddenEntities);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_track, (helper1, item) -> {
            // Keeps row holders out of the recycle pool. The watchers and click listeners added
            // below capture this row's item, so a reused view would still write into the earlier
            // item.
            helper1.setIsRecyclable(false);
            helper1.setVisible(R.id.tv_ai_result, item.isAiResult());
            RecyclerView rv = helper1.getView(R.id.rv_item);

            LinearLayout ll_bz = helper1.getView(R.id.ll_bz2);
            EditText et_remark = helper1.getView(R.id.et_remark2);
            // The text is set before this row's watcher is attached, so loading the stored remark
            // does not fire it.
            et_remark.setText(TextUtils.isEmpty(item.getZzremarkst()) ? "" : item.getZzremarkst());
            et_remark.setSelection(TextUtils.isEmpty(item.getZzremarkst()) ? 0 : item.getZzremarkst().length());
            // Each edit writes the trimmed remark back into the row's entity.
            et_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null)
                        item.setZzremarkst(s.toString().trim());
                }
            });

            // While a finger is on the remark box, the list is told not to intercept, so the
            // multi-line box scrolls its own text; ACTION_UP hands scrolling back to the list.
            // Returning false keeps the EditText's normal touch handling.
            et_remark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.et_remark2) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    return false;
                }
            });

            EdInputemoji.setInput(et_remark);

            TextView etLqjCount = helper1.getView(R.id.et_lqj_count);
            // Tapping the count opens an input dialog. On confirm an empty entry is stored as
            // "0.0", and on cancel the item is unchanged.
            etLqjCount.setOnClickListener(v -> {
                DialogUtils.showPriceTrackInputBoxDialog(getContext(), R.string.is_lq_wine, R.string.please_input_lq_wine_count, (clickPositive, emitStr) -> {
                    if (clickPositive) {
                        item.setZzylqj2(TextUtils.isEmpty(emitStr) ? "0.0" : emitStr);
                        etLqjCount.setText(item.getZzylqj2());
                    }
                });
            });
            // Shows the stored count; a null value shows as empty text.
            etLqjCount.setText(item.getZzylqj2());

            TextView etGqjCount = helper1.getView(R.id.et_gqj_count);
            etGqjCount.setOnClickListener(v -> {
                DialogUtils.showPriceTrackInputBoxDialog(getContext(), R.string.is_gq_wine, R.string.please_input_gq_wine_count, (clickPositive, emitStr) -> {
                    if (clickPositive) {
                        item.setZzfld0001bu(TextUtils.isEmpty(emitStr) ? "0.0" : emitStr);
                        etGqjCount.setText(item.getZzfld0001bu());
                    }
                });
            });
            etGqjCount.setText(item.getZzfld0001bu());

            rv.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));

            List<ItemBean> been = Lists.newArrayList();

            // Only entries whose DispFlag is "1" produce a cell or reveal a block. Fields absent
            // from the config get no cell, and their title, remark or count blocks stay as the
            // layout has them.
            if (!Lists.isEmpty(mShowHiddenEntities)) {

                for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                    if (!entity.getDispFlag().equals("1")) {
                        continue;
                    }

                    switch (entity.getField()) {
                        case "ZZMC":
                            TextView textView = helper1.getView(R.id.tv_group_title);
                            textView.setVisibility(View.VISIBLE);
                            helper1.setText(R.id.tv_group_title, item.getZzcpms1());
                            break;
                        case "ZZKPL":
                            been.add(new ItemBean(R.string.empty_bottles2, item.getZzkpl()));
                            break;
                        case "ZZKCL":
                            been.add(new ItemBean(R.string.inventory2, item.getZzkcl()));
                            break;
                        case "ZZGKCL_XS":
                            been.add(new ItemBean(R.string.high_inventory, item.getZzgkcl_xs()));
                            break;
                        case "ZZGKNL_XS":
                            been.add(new ItemBean(R.string.high_age, item.getZzgknl_xs()));
                            break;
                        case "ZZSCRQ":
                            // A "0000-00-00" date is shown as empty; setChoosej treats that value
                            // as no date as well.
                            been.add(new ItemBean(R.string.productiondate12, TextUtils.equals(item.getZzscrq(), "0000-00-00") ? "" : item.getZzscrq()));
                            // Registers the key so bindExecItem renders this cell with the date
                            // chooser instead of the input box.
                            mDateItems.add(R.string.productiondate12);
                            break;
                        case "ZZSCRQ2":
                            been.add(new ItemBean(R.string.productiondate22, TextUtils.equals(item.getZzscrq2(), "0000-00-00") ? "" : item.getZzscrq2()));
                            mDateItems.add(R.string.productiondate22);
                            break;
                        case "ZZSCRQ1SL":
                            been.add(new ItemBean(R.string.productiondate1sl, item.getZzscrq1sl_xs()));
                            break;
                        case "ZZSCRQ2SL":
                            been.add(new ItemBean(R.string.productiondate2sl, item.getZzscrq2sl_xs()));
                            break;
                        case "ZZPC1":
                            been.add(new ItemBean(R.string.batch1, item.getZzpc1()));
                            // Registers the batch key so bindExecItem applies the batch input
                            // rules.
                            mInputItems.add(R.string.batch1);
                            break;
                        case "ZZPC2":
                            been.add(new ItemBean(R.string.batch2, item.getZzpc2()));
                            mInputItems.add(R.string.batch2);
                            break;
                        case "ZZREMARKST":
                            ll_bz.setVisibility(View.VISIBLE);
                            break;
                        case "ZZYLQJ2":
                            helper1.setVisible(R.id.cl_lqj_count, true);
                            break;
                        case "ZZFLD0001BU":
                            helper1.setVisible(R.id.cl_gqj_count, true);
                            break;
                        // These two fields add no cell. Their yes/no toggles sit in the row layout
                        // and are driven by setChoosej and the taps below.
                        case "ZZYLQJ":
                            //是否有临期酒
                            break;
                        case "ZZYGQJ":
                            //是否有过期酒
                            break;
                    }
                }
            }


            TextView tv_isdate_yes = helper1.getView(R.id.tv_isdate_yes);
            TextView tv_isdate_no = helper1.getView(R.id.tv_isdate_no);
            TextView tv_isold_yes = helper1.getView(R.id.tv_isold_yes);
            TextView tv_isold_no = helper1.getView(R.id.tv_isold_no);

            // Restores the toggle styling from a stored "1" or "2". Any other value, "0" included,
            // leaves the layout's default until setChoosej runs below.
            if (TextUtils.equals("1", item.getZzylqj())) {
                item.setZzylqj(item.getZzylqj());
                chooseIsdateYes(tv_isdate_yes, tv_isdate_no);
            } else if (TextUtils.equals("2", item.getZzylqj())) {
                item.setZzylqj(item.getZzylqj());
                chooseIsdateNo(tv_isdate_yes, tv_isdate_no);
            }

            if (TextUtils.equals("1", item.getZzygqj())) {
                item.setZzygqj(item.getZzygqj());
                chooseIsoldYes(tv_isold_yes, tv_isold_no);
            } else if (TextUtils.equals("2", item.getZzygqj())) {
                item.setZzygqj(item.getZzygqj());
                chooseIsoldNo(tv_isold_yes, tv_isold_no);
            }

            // A manual tap stores "1" or "2". A later date change reruns setChoosej, which can
            // overwrite the choice.
            tv_isdate_yes.setOnClickListener(v -> {
                item.setZzylqj("1");
                chooseIsdateYes(tv_isdate_yes, tv_isdate_no);
            });

            tv_isdate_no.setOnClickListener(v -> {
                item.setZzylqj("2");
                chooseIsdateNo(tv_isdate_yes, tv_isdate_no);
            });

            tv_isold_yes.setOnClickListener(v -> {
                item.setZzygqj("1");
                chooseIsoldYes(tv_isold_yes, tv_isold_no);
            });

            tv_isold_no.setOnClickListener(v -> {
                item.setZzygqj("2");
                chooseIsoldNo(tv_isold_yes, tv_isold_no);
            });

            // Runs after the stored state is restored, so computed flags win. Stored flags survive
            // only when a production date exists and the shelf-life field Zz0028 is empty. With no
            // usable date, both flags are reset to "0" and shown neutral.
            setChoosej(helper1, item, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);

            // Each grid cell is bound by bindExecItem, which gets the outer holder and the four
            // toggles so that date changes inside a cell can recompute this row's flags.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_new,
                    (holder, itemBean) -> bindExecItem(item, helper1, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no, holder, itemBean));
            // A click on a cell's tv_date child opens the shared time picker in mode 3.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_date:
                        DateUtils.getTimePicker(StockFragmentNew.this.getActivity(), (TextView) view.findViewById(R.id.tv_date), 3);
                        break;
                }
            });

            adapter.addData(been);
            rv.setAdapter(adapter);

        });
        mRecyclerView.setAdapter(mAdapter);
        // Long-pressing a row asks for confirmation, then removes the row at the position captured
        // when the long press happened.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm),
                    (saveDialog) -> {
                        mAdapter.remove(position);
                    }).show();
            return true;
        });

        ViewGroup headerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.stock_header_layout_new, null);
        mAdapter.addHeaderView(headerView);
        mTvCompetitor = (TextView) headerView.findViewById(R.id.tv_choose);
        rl_choose = (RelativeLayout) headerView.findViewById(R.id.rl_choose);
        // Opens the competing-brand dialog for this terminal's store type. The choice is handled
        // by onMessageEvent(CompetitorSelectEvent), which fills mBrandEntity.
        rl_choose.setOnClickListener(v -> {
            CompetingBrandDialog dialog = new CompetingBrandDialog(getContext(), getString(R.string.choose_product_fist),
                    mTerminalEntity.getZzstoretype1());
            dialog.show();
        });
        mEtStock = (EditText) headerView.findViewById(R.id.et_stock);
        mEtOtherStock = (EditText) headerView.findViewById(R.id.et_other_stock);
        mEtCompetitorStock = (EditText) headerView.findViewById(R.id.et_competitor_stock);

        // Last-visit path: rows and header prefer the JSON saved on the last-visit record and fall
        // back to the supervision look data. It expects queryLastVisit to return a record.
        if (isLastVisit) {

            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());

            List<PriceExecEntity> execEntities = new ArrayList<>();

            VisitLookBean visitLook = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(), CompletedTerminalCheckEntity.SUPERVISION);

            // An empty saved row JSON means nothing has been edited yet, so the supervision look
            // rows are used.
            if (TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())) {
                execEntities = visitLook.getEt_ztab000192();
            } else {
                execEntities = GsonUtil.fromJson(completedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
                }.getType());
            }

            // When the record has no saved header JSON, the header comes from the first EtFppkc of
            // the supervision data. With none, mFppkcEntity stays as it was.
            if (TextUtils.isEmpty(completedVisitEntity.getFppkc())) {
                List<VisitLookBean.EtFppkc> et_fppkc = visitLook.getEt_fppkc();
                if (Lists.isNotEmpty(et_fppkc)) {
                    VisitLookBean.EtFppkc etFppkc = et_fppkc.get(0);
                    // Reuses an existing object, so only these four fields are replaced.
                    if (mFppkcEntity == null)
                        mFppkcEntity = new FppkcEntity();
                    mFppkcEntity.zzbpkc = etFppkc.getZzbpkc();
                    mFppkcEntity.zztohr = etFppkc.getZztohr();
                    mFppkcEntity.zzfcompnm = etFppkc.getZzfcompnm();
                    mFppkcEntity.zzfcompet = etFppkc.getZzfcompet();
                }

            } else {
                mFppkcEntity = GsonUtil.fromJson(completedVisitEntity.getFppkc(), FppkcEntity.class);
            }

            if (mFppkcEntity != null) {
                mEtStock.setText(mFppkcEntity.zzbpkc);
                mEtOtherStock.setText(mFppkcEntity.zztohr);
                mEtCompetitorStock.setText(mFppkcEntity.zzfcompnm);

                // Resolves the competitor's description by store type, "30" and the stored id; if
                // nothing matches, the label keeps its current text.
                BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query(mTerminalEntity.getZzstoretype1(), "30", mFppkcEntity.zzfcompet);
                if (baseDataContentEntity != null) {
                    mTvCompetitor.setText(baseDataContentEntity.getDescription());
                }

            } else {
                mEtStock.setText("");
                mEtOtherStock.setText("");
                mTvCompetitor.setText("");
                mEtCompetitorStock.setText("");
            }

            // Rows are set after the header is attached, so they appear below it.
            mAdapter.setNewData(execEntities);
        } else {
            // Normal path: a saved header JSON on the current visit wins. If a visit exists but
            // has no header JSON, the first FPPKC entry of the terminal's base last-visit data is
            // used. With no visit at all, nothing is loaded and the header stays blank.
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            CompletedVisitEntity completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null || !TextUtils.isEmpty(completedVisitEntity.getFppkc())) {
                if (completedVisitEntity != null) {
                    mFppkcEntity = GsonUtil.fromJson(completedVisitEntity.getFppkc(), FppkcEntity.class);
                }
            } else {
                BaseLastVisitDataEntity baselastvisitdataentity = BaseLastVisitDataHelper.getInstance().query(mTerminalEntity.getPartner());
                if (baselastvisitdataentity != null) {
                    String data = baselastvisitdataentity.getContent();
                    // Missing content or data section leaves the header blank; the into-store
                    // parse and initLastData still run.
                    VisitItemDataBean bean = data == null ? null : GsonUtil.fromJson(data, VisitItemDataBean.class);
                    DataBean dataBean = bean == null ? null : bean.getData();
                    if (dataBean != null && Lists.isNotEmpty(dataBean.getFPPKC())) {
                        mFppkcEntity = dataBean.getFPPKC().get(0);
                    }
                }

            }

            // The into-store record is parsed only when the visit has one; its Zzfwqsj1 becomes
            // chooseTime's reference day, and without it today's date is used.
            if (completedVisitEntity != null) {
                String intoStore = completedVisitEntity.getIntoStore();
                if (!TextUtils.isEmpty(intoStore)) {
                    intoStoreEntity = GsonUtil.fromJson(intoStore, IntoStoreEntity.class);
                }
            }

            if (mFppkcEntity != null) {
                mEtStock.setText(mFppkcEntity.zzbpkc);
                mEtOtherStock.setText(mFppkcEntity.zztohr);
                mEtCompetitorStock.setText(mFppkcEntity.zzfcompnm);

                BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query(mTerminalEntity.getZzstoretype1(), "30", mFppkcEntity.zzfcompet);
                if (baseDataContentEntity != null) {
                    mTvCompetitor.setText(baseDataContentEntity.getDescription());
                }

            }
            // Rows always come from the model here, whichever source filled the header.
            initLastData();
        }
    }

    /**
     * Binds one grid cell. helper is the outer row's holder and helper1 the cell's holder. The
     * key's membership in mDateItems, mInputItems or mSingleSelectItems picks a date chooser, a
     * batch input, a hidden cell or, by default, a numeric input capped through setInput36 with 8.
     */
    void bindExecItem(PriceExecEntity item, BaseViewHolder helper, TextView tv_isdate_yes, TextView tv_isdate_no,
                      TextView tv_isold_yes, TextView tv_isold_no, BaseViewHolder helper1, ItemBean item1) {
        helper1.setText(R.id.tv_title, item1.getKey());
        helper1.setText(R.id.et_number, item1.getValue());

        TextView textView = helper1.getView(R.id.tv_choose);
        EditText editText = helper1.getView(R.id.et_number);

        // Colors the value before any watcher is attached; edChangeColor does nothing outside
        // last-visit mode.
        edChangeColor(editText, item, item1.getKey());

        // Date cells hide the input box and show the value in tv_choose, capped at 10 characters,
        // the length of a yyyy-MM-dd date.
        if (mDateItems.contains(item1.getKey())) {
            editText.setVisibility(View.GONE);

            helper1.setText(R.id.tv_choose, item1.getValue());
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            textView.setFilters(filters);
            // This watcher has no EditText, so a date change updates the entity but triggers no
            // recoloring.
            textView.addTextChangedListener(new TextSwitcher(item, item1.getKey()));
        } else if (mInputItems.contains(item1.getKey())) {
            editText.setVisibility(View.VISIBLE);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            EdInputemoji.setInput36(editText, 50);
            editText.addTextChangedListener(new TextSwitcher(item, item1.getKey(), editText));
            // The key listener is installed after setInputType, so the accepted characters are
            // those listed in R.string.filter_vcode.
            editText.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.filter_vcode)));
        } else if (mSingleSelectItems.contains(item1.getKey())) {
            editText.setVisibility(View.GONE);
            helper1.setVisible(R.id.ll_item, false);
        } else {
            editText.setVisibility(View.VISIBLE);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // A numeric cell's watcher gets its EditText, so each edit is written to the entity
            // and then recolored against oldLists.
            editText.addTextChangedListener(new TextSwitcher(item, item1.getKey(), editText));
            EdInputemoji.setInput36(editText, 8);
        }

        // The same layout switches as the read-only view: a unit label for the two counts, and the
        // chooser row for the two production dates.
        switch (item1.getKey()) {
            case R.string.empty_bottles2:
            case R.string.inventory2:
                helper1.setVisible(R.id.tv_right3, true);
                helper1.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type3);
                break;
            case R.string.productiondate12:
            case R.string.productiondate22:
                helper1.setVisible(R.id.rl_choose, true);
                helper1.setVisible(R.id.rl_input, false);
                break;
        }

        // A long press on a filled date asks before clearing. The second listener clears tv_choose
        // first, so its TextSwitcher empties the entity's date before setChoosej reads it.
        helper1.getView(R.id.rl_choose).setOnLongClickListener(v -> {
            TextView tvChoose = helper1.getView(R.id.tv_choose);
            if (!TextUtils.isEmpty(tvChoose.getText())) {
                DialogUtils.createDialogView(getActivity(), R.string.clear_date, (dialog, which) -> {
                    dialog.dismiss();
                }, R.string.text_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    tvChoose.setText("");
                    setChoosej(helper, item, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);
                }, R.string.text_confirm);
            }
            return true;
        });

        // Opens the picker on tv_choose. Its callback reruns setChoosej, so both expiry toggles
        // follow the newly chosen date.
        helper1.getView(R.id.rl_choose).setOnClickListener(v -> {
            DateUtils.getTimePicker(getActivity(), (TextView) helper1.getView(R.id.tv_choose), 3,
                    text -> setChoosej(helper, item, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no));
        });
    }

    /**
     * Writes one cell's text back into the matching field of a row's entity. The tag is the cell's
     * string-resource key, and keys not in the switch are ignored. Text is trimmed before it is
     * stored.
     */
    class TextSwitcher implements TextWatcher {
        private int tag;
        private PriceExecEntity priceExecEntity;
        private EditText editText;

        /**
         * Used for date cells: with no EditText, no recoloring follows an edit.
         */
        public TextSwitcher(PriceExecEntity postion, int tag) {
            this.tag = tag;
            this.priceExecEntity = postion;
        }

        /**
         * Used for input cells: editText is kept so edChangeColor can rerun after each edit.
         */
        public TextSwitcher(PriceExecEntity postion, int tag, EditText editText) {
            this.tag = tag;
            this.editText = editText;
            this.priceExecEntity = postion;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            switch (tag) {
                case R.string.empty_bottles2:
                    priceExecEntity.setZzkpl(s.toString().trim());
                    break;
                case R.string.inventory2:
                    priceExecEntity.setZzkcl(s.toString().trim());
                    break;
                case R.string.high_inventory:
                    priceExecEntity.setZzgkcl_xs(s.toString().trim());
                    break;
                case R.string.high_age:
                    priceExecEntity.setZzgknl_xs(s.toString().trim());
                    break;
                case R.string.productiondate12:
                    priceExecEntity.setZzscrq(s.toString().trim());
                    break;
                case R.string.productiondate22:
                    priceExecEntity.setZzscrq2(s.toString().trim());
                    break;
                case R.string.productiondate1sl:
                    priceExecEntity.setZzscrq1sl_xs(s.toString().trim());
                    break;
                case R.string.productiondate2sl:
                    priceExecEntity.setZzscrq2sl_xs(s.toString().trim());
                    break;
                case R.string.batch1:
                    priceExecEntity.setZzpc1(s.toString().trim());
                    break;
                case R.string.batch2:
                    priceExecEntity.setZzpc2(s.toString().trim());
                    break;
            }
            // Recolors after the entity is updated, so the comparison uses the new value.
            if (editText != null) {
                edChangeColor(editText, priceExecEntity, tag);
            }
        }
    }

    // 上次拜访复查时，与上次数据不同的值标红
    private void edChangeColor(EditText editText, PriceExecEntity item, int id) {
        // In last-visit mode, starts with red c_ED5A4A and switches to color_333333 when any
        // oldLists row with the same Zzmc holds an equal value for this key. Example: a current
        // Zzkcl of "12" against an old "12" turns dark, and against an old "10" stays red. A
        // product missing from oldLists, an empty oldLists, or a key absent from the switch such
        // as a date all stay red. Outside last-visit mode the color is untouched.
        int colorId;
        if (isLastVisit) {
            colorId = R.color.c_ED5A4A;
            if (Lists.isNotEmpty(oldLists)) {
                for (PriceExecEntity e : oldLists) {
                    // Rows are matched by Zzmc. A match is never reset, so if several old rows
                    // share a Zzmc, one equal value is enough for dark text.
                    if (TextUtils.equals(item.getZzmc(), e.getZzmc())) {
                        switch (id) {
                            case R.string.empty_bottles2:
                                if (TextUtils.equals(item.getZzkpl(), e.getZzkpl())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                            case R.string.inventory2:
                                if (TextUtils.equals(item.getZzkcl(), e.getZzkcl())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                            case R.string.high_inventory:
                                if (TextUtils.equals(item.getZzgkcl_xs(), e.getZzgkcl_xs())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                            case R.string.high_age:
                                if (TextUtils.equals(item.getZzgknl_xs(), e.getZzgknl_xs())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                            case R.string.productiondate1sl:
                                if (TextUtils.equals(item.getZzscrq1sl_xs(), e.getZzscrq1sl_xs())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                            case R.string.productiondate2sl:
                                if (TextUtils.equals(item.getZzscrq2sl_xs(), e.getZzscrq2sl_xs())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                            case R.string.batch1:
                                if (TextUtils.equals(item.getZzpc1(), e.getZzpc1())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                            case R.string.batch2:
                                if (TextUtils.equals(item.getZzpc2(), e.getZzpc2())) {
                                    colorId = R.color.color_333333;
                                }
                                break;
                        }
                    }
                }
            }
            editText.setTextColor(ContextCompat.getColor(getContext(),colorId));
        }
    }

    /**
     * Uses the earlier of the two production dates; an empty date or "0000-00-00" counts as
     * missing. With both missing, both flags become "0" and both toggle pairs turn neutral.
     * Otherwise the chosen day's millis go to chooseTime.
     */
    final void setChoosej(BaseViewHolder holder, PriceExecEntity item, TextView tv_isdate_yes, TextView tv_isdate_no, TextView tv_isold_yes, TextView tv_isold_no) {
        if (TextUtils.isEmpty(item.getZzscrq()) || TextUtils.equals(item.getZzscrq(), "0000-00-00")) {//生产日期1
            if (TextUtils.isEmpty(item.getZzscrq2()) || TextUtils.equals(item.getZzscrq2(), "0000-00-00")) {//生产日期2
                item.setZzylqj("0");
                item.setZzygqj("0");
                chooseIsdate(tv_isdate_yes, tv_isdate_no);
                chooseIsold(tv_isold_yes, tv_isold_no);
            } else {
                long scrq2 = TimeUtil.parse(item.getZzscrq2(), "yyyy-MM-dd");
                chooseTime(holder, item, scrq2, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);

            }
        } else {
            if (TextUtils.isEmpty(item.getZzscrq2()) || TextUtils.equals(item.getZzscrq2(), "0000-00-00")) {
                long scrq = TimeUtil.parse(item.getZzscrq(), "yyyy-MM-dd");
                chooseTime(holder, item, scrq, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);
            } else {
                long scrq = TimeUtil.parse(item.getZzscrq(), "yyyy-MM-dd");
                long scrq2 = TimeUtil.parse(item.getZzscrq2(), "yyyy-MM-dd");
                // With both dates present, the smaller parsed value, the earlier day, drives the
                // expiry check.
                if (scrq > scrq2) {
                    chooseTime(holder, item, scrq2, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);
                } else {
                    chooseTime(holder, item, scrq, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);
                }
            }
        }

    }

    /**
     * Takes as the reference day the Zzfwqsj1 millis of the into-store record, or the current time
     * when it is absent or empty. Formatting to yyyy-MM-dd and parsing back truncates it to the
     * start of its day, so the age computed in choosesf is a whole number of days. A non-numeric
     * Zzfwqsj1 makes Long.valueOf throw.
     */
    private void chooseTime(BaseViewHolder helper1, PriceExecEntity item, long scrq, TextView tv_isdate_yes, TextView tv_isdate_no, TextView tv_isold_yes, TextView tv_isold_no) {
        String zzfwqsj1 = intoStoreEntity == null ? "" : intoStoreEntity.getZzfwqsj1();
        if (!TextUtils.isEmpty(zzfwqsj1)) {
            String format11 = TimeUtil.format(Long.valueOf(zzfwqsj1), "yyyy-MM-dd");
            long fwqsj = TimeUtil.parse(format11, "yyyy-MM-dd");
            choosesf(helper1, item, fwqsj, scrq, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);
        } else {
            String format11 = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
            long sjsj = TimeUtil.parse(format11, "yyyy-MM-dd");
            choosesf(helper1, item, sjsj, scrq, tv_isdate_yes, tv_isdate_no, tv_isold_yes, tv_isold_no);
        }

    }

    /**
     * The age is dbsj - scrq in milliseconds, compared with day counts times 86400000. Zzygqj
     * becomes "1" when the age exceeds Zz0028 days and "2" otherwise. Zzylqj becomes "1" when
     * Zz0028 - Zadvent <= age days < Zz0028, and "2" otherwise. Example with Zz0028 180 and
     * Zadvent 30: age 160 gives Zzygqj "2" and Zzylqj "1", age 181 gives "1" and "2", and age
     * exactly 180 gives "2" and "2". An empty Zz0028 leaves both flags unchanged.
     */
    private void choosesf(BaseViewHolder helper1, PriceExecEntity item, long dbsj, long scrq, TextView tv_isdate_yes, TextView tv_isdate_no, TextView tv_isold_yes, TextView tv_isold_no) {
        if (!TextUtils.isEmpty(item.getZz0028())) {//保质期
            if (dbsj - scrq > Long.valueOf(item.getZz0028()) * 24 * 3600 * 1000) {
                item.setZzygqj("1");
                chooseIsoldYes(tv_isold_yes, tv_isold_no);
            } else {
                item.setZzygqj("2");
                chooseIsoldNo(tv_isold_yes, tv_isold_no);
            }
        }
        if (!TextUtils.isEmpty(item.getZadvent()) && !TextUtils.isEmpty(item.getZz0028())) {//提前期
            if (dbsj - scrq >= (Long.valueOf(item.getZz0028()) - Long.valueOf(item.getZadvent())) * 24 * 3600 * 1000 && dbsj - scrq < Long.valueOf(item.getZz0028()) * 24 * 3600 * 1000) {
                item.setZzylqj("1");
                chooseIsdateYes(tv_isdate_yes, tv_isdate_no);
            } else {
                item.setZzylqj("2");
                chooseIsdateNo(tv_isdate_yes, tv_isdate_no);
            }
        }
    }

    /**
     * Replaces the adapter's rows with the model's current list.
     */
    private void initLastData() {
        mAdapter.setNewData(mModel.getPriceExecList());
    }

    /**
     * Back is always consumed. Both editing paths show the visit dialog, and read-only mode just
     * closes.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit || isLastVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }


    /**
     * Toggle styling pairs: chooseIsold and chooseIsdate show both sides neutral in black, the Yes
     * variants highlight the left side in c_2986E6, and the No variants highlight the right side.
     */
    private void chooseIsold(TextView tv_isold_yes, TextView tv_isold_no) {
        tv_isold_yes.setBackgroundResource(R.drawable.choose_no_left_bg);
        tv_isold_yes.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv_isold_no.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        tv_isold_no.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    private void chooseIsoldNo(TextView tv_isold_yes, TextView tv_isold_no) {
        tv_isold_yes.setBackgroundResource(R.drawable.choose_left_bg_noright);
        tv_isold_yes.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv_isold_no.setBackgroundResource(R.drawable.choose_right_bg);
        tv_isold_no.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
    }

    private void chooseIsoldYes(TextView tv_isold_yes, TextView tv_isold_no) {
        tv_isold_yes.setBackgroundResource(R.drawable.choose_left_bg);
        tv_isold_yes.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        tv_isold_no.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        tv_isold_no.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    private void chooseIsdate(TextView tv_isdate_yes, TextView tv_isdate_no) {
        tv_isdate_yes.setBackgroundResource(R.drawable.choose_no_left_bg);
        tv_isdate_yes.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv_isdate_no.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        tv_isdate_no.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    private void chooseIsdateNo(TextView tv_isdate_yes, TextView tv_isdate_no) {
        tv_isdate_yes.setBackgroundResource(R.drawable.choose_left_bg_noright);
        tv_isdate_yes.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv_isdate_no.setBackgroundResource(R.drawable.choose_right_bg);
        tv_isdate_no.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
    }

    private void chooseIsdateYes(TextView tv_isdate_yes, TextView tv_isdate_no) {
        tv_isdate_yes.setBackgroundResource(R.drawable.choose_left_bg);
        tv_isdate_yes.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        tv_isdate_no.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        tv_isdate_no.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    @Subscribe
    public void onMessageEvent(FppkcEvent event) {
        if (event == null)
            return;

        CompletedVisitEntity completedVisitEntity;
        if (isLastVisit) {
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
        } else {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
        }

        if (mFppkcEntity == null)
            mFppkcEntity = new FppkcEntity();

        // Appending "" turns the Editable into a plain String.
        mFppkcEntity.zzbpkc = mEtStock.getText() + "";
        mFppkcEntity.zztohr = mEtOtherStock.getText() + "";
        mFppkcEntity.zzfcompnm = mEtCompetitorStock.getText() + "";
        if (mBrandEntity != null) {
            mFppkcEntity.zzfcompetName = mBrandEntity.getDescription();
            mFppkcEntity.zzfcompet = mBrandEntity.getI_if();
        }

        // The last-visit path stores the whole record as JSON through saveLastVisit; the normal
        // path updates the visit record in place.
        if (completedVisitEntity != null) {
            completedVisitEntity.setFppkc(StockFragmentJsonHelper.getString(mFppkcEntity));
            if (isLastVisit) {
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
            } else {
                CompletedVisitHelper.getInstance().update(completedVisitEntity);
            }
        }
    }

    /**
     * Returns the rows as parsed by the model together with the show/hide config. The model is
     * created on demand if onViewCreated has not yet run, and an empty list is passed when no
     * adapter exists.
     */
    public List<PriceExecEntity> getall_data() {
        if (mModel == null) {
            mModel = new PriceInventoryCheckModel(getBaseActivity());
        }
        return mModel.parserStockPriceExecEntityList(mAdapter == null ? Lists.newArrayList() : mAdapter.getData(), mShowHiddenEntities);
    }


    @Subscribe
    public void onMessageEvent(CompetitorSelectEvent event) {
        if (event == null) {
            return;
        }

        mBrandEntity = event.mContentEntity;

        if (mBrandEntity != null) {
            mTvCompetitor.setText(mBrandEntity.description);
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(PriceExcEvent event) {
        if (event == null) {
            return;
        } else {
            if (event.message != null && event.message.size() > 0) {
                if (Lists.isNotEmpty(event.message)) {
                    List<PriceExecEntity> data = mAdapter.getData();
                    data.addAll(0, event.message);
                    mAdapter.setNewData(data);
                }
            }
        }
    }

    @Subscribe
    public void onMessageEvent(Message event) {
        if (event == null) {
            return;
        }

        if (event.what == 16 || event.what == 17) {
            List<PriceExecEntity> data = mAdapter.getData();
            if (data.size() > event.arg1) {
                data.remove(event.arg1);
                mAdapter.setNewData(data);
            }
        }
    }
}
