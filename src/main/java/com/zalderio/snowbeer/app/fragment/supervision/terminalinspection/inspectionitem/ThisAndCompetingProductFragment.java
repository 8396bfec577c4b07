/*
 * Shows and edits the per-product price rows of a terminal inspection in one of two modes, chosen
 * by the "VISIT_LOOK" argument. In the editable mode, a stored show/hide configuration decides
 * which price fields appear for each TerminalManageThisProductEntity row, and edits are written
 * straight back into the row objects. A header lets the user scan a code, add products or open the
 * competing-brand picker. Scanned products come back through onActivityResult and are sent out as
 * EventBus events, and this fragment's own subscriber prepends them to the list. In the read-only
 * mode, a fixed set of fields from a previously saved visit is shown with input disabled.
 * getall_data hands the current rows and the configuration to PriceInventoryCheckModel to produce
 * the result.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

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
import android.text.TextWatcher;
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
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageThisProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.event.CompetProductEvent;
import com.zalderio.snowbeer.app.event.InventoryProductEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.model.PriceInventoryCheckModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Row type is TerminalManageThisProductEntity. The adapter's data list is the only store of rows,
 * and every add or remove goes through it.
 */
public class ThisAndCompetingProductFragment extends BaseListFragment<VisitItemModel> implements FragmentBackHelper {
    /**
     * Header label with the row count. It is set when addHeaderView runs and read on every row
     * bind.
     */
    private TextView tv_num;
    private LinearLayout ll_scan;
    /**
     * Reassigned to the adapter's own data list before each change, so edits here change what the
     * adapter shows.
     */
    ArrayList<TerminalManageThisProductEntity> mProductEntities = new ArrayList<>();

    /**
     * 终端
     */
    private SupervisionTerminalEntity mTerminalEntity;
    private TextView mTvCompetitor;

    /**
     * True, which is also the default when the argument is missing, builds the editable list from
     * the terminal. False shows saved visit data read-only.
     */
    private boolean isLookVisit = true;
    SupervisionTerminalDetailBean supervisionTerminalDetailBean;//查看拜访传递进来的对象
    private String terminalArea;
    SaleMessageVisitEntity saleMessageVisitEntity;

    /**
     * Arguments must be set through here, because onViewCreated reads them without a null check.
     */
    public static ThisAndCompetingProductFragment newInstance(Bundle args) {
        ThisAndCompetingProductFragment fragment = new ThisAndCompetingProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When this is false, the next two arguments supply the saved detail bean and the terminal
        // entity whose terminal_type picks the guide-price label.
        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);
        if (isLookVisit) {
            initView();
        } else {
            supervisionTerminalDetailBean = (SupervisionTerminalDetailBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");
            initLookData();
        }
    }

    /**
     * Read-only binding shows every price field in a fixed order, whatever the show/hide
     * configuration says. It uses saleMessageVisitEntity and must not be reached before that field
     * is set.
     */
    private void initLookData() {
        List<TerminalManageThisProductEntity> et_ztab0001el = supervisionTerminalDetailBean.getEt_ztab0001el();
        mAdapter = new CommonAdapter<TerminalManageThisProductEntity>(R.layout.item_price_exec, (helper, item) -> {
            RecyclerView rv = helper.getView(R.id.rv_item);
            LinearLayout ll_bz = helper.getView(R.id.ll_bz);
            ll_bz.setVisibility(View.VISIBLE);
            EditText et_remark = helper.getView(R.id.et_remark);
            // A disabled remark box with WRAP_CONTENT height grows to fit the saved text instead
            // of scrolling inside a fixed height.
            et_remark.setText(TextUtils.isEmpty(item.getZzremarkpr1()) ? "  " : item.getZzremarkpr1());
            et_remark.setEnabled(false);
            ViewGroup.LayoutParams lp = et_remark.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            et_remark.setLayoutParams(lp);
            helper.setText(R.id.tv_group_title, item.getZzddcpmc());
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            helper.setVisible(R.id.ll_lqj, true);
            helper.setText(R.id.tv_select_title, R.string.txt_price_is_standard);
            TextView tvDbYes = helper.getView(R.id.tv_isdate_yes);
            TextView tvDbNo = helper.getView(R.id.tv_isdate_no);
            // "1" highlights yes and "2" highlights no. Any other value leaves both buttons in
            // their layout default style.
            if (TextUtils.equals("1", item.getZzpricereach())) {
                chooseYes(tvDbYes, tvDbNo);
            } else if (TextUtils.equals("2", item.getZzpricereach())) {
                chooseNo(tvDbYes, tvDbNo);
            }
            // Thirteen entries in a fixed order. In the two-column grid below, positions 0–11 fill
            // six rows, and position 12 (combo piece) takes a full row of its own.
            List<ItemBean> been = Lists.newArrayList();
            been.add(new ItemBean(R.string.PriceExecFragment_tv_retail_price_bottle2, item.getZzddlsj()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_retail_price2, item.getZzcxlsj1()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_after_retail_price2, item.getZzcxhlsj1()));
            // The terminal type decides which of two labels the same Zzcfzdj1 value is shown
            // under. The label also picks the unit text in the switch below.
            if (TextUtils.equals(saleMessageVisitEntity.terminal_type, BaseConfig.TRADITION_NUM)) {
                been.add(new ItemBean(R.string.plant_guide_price2, item.getZzcfzdj1()));
            } else {
                been.add(new ItemBean(R.string.plant_guide_price_restaurant2, item.getZzcfzdj1()));
            }
            been.add(new ItemBean(R.string.product_t_return_price, item.getZzddhpj()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_purchase_price2, item.getZzzxjj1()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_actual_entry_price2, item.getZzsjjdj1()));
            been.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_price2, item.getZzddzjlsj()));
            been.add(new ItemBean(R.string.measuring_discount, item.getZzjlzk()));
            been.add(new ItemBean(R.string.package_price, item.getZzddbj()));
            been.add(new ItemBean(R.string.PriceExecFragment_zzdozenprice1, item.getZzdozenprice1()));
            been.add(new ItemBean(R.string.PriceExecFragment_zzcomboprice1, item.getZzcomboprice1()));
            been.add(new ItemBean(R.string.PriceExecFragment_zzcombopiece1, item.getZzcombopiece1()));
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_new, (helper1, item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                // An empty value is shown as a single space rather than blank text.
                helper1.setText(R.id.et_number, TextUtils.isEmpty(item1.getValue()) ? " " : item1.getValue());
                ((EditText) helper1.getView(R.id.et_number)).setEnabled(false);
                // The unit suffix tv_right3 is shown with type1 text for the retail and promotion
                // labels and type3 text for the purchase and entry labels. Other labels keep the
                // layout default.
                switch (item1.getKey()) {
                    case R.string.PriceExecFragment_tv_promotion_retail_price2:
                    case R.string.PriceExecFragment_tv_promotion_after_retail_price2:
                    case R.string.plant_guide_price_restaurant2:
                    case R.string.PriceExecFragment_tv_retail_price_bottle2:
                        helper1.setVisible(R.id.tv_right3, true);
                        helper1.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type1);
                        break;
                    case R.string.PriceExecFragment_tv_fcl_purchase_price2:
                    case R.string.PriceExecFragment_tv_actual_entry_price2:
                    case R.string.plant_guide_price2:
                        helper1.setVisible(R.id.tv_right3, true);
                        helper1.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type3);
                        break;
                    default:
                        break;
                }
            });
            adapter.addData(been);
            rv.setAdapter(adapter);
            // 设置全行占
            RecyclerView.LayoutManager manager = rv.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Only the last cell spans both columns. With 13 items, position 12
                        // returns getSpanCount(), which is 2, and every other position returns 1.
                        return position == been.size() - 1 ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // With no saved rows the adapter stays empty instead of getting a null list.
        if (Lists.isNotEmpty(et_ztab0001el)) {
            mAdapter.setNewData(et_ztab0001el);
        }

    }

    /**
     * Marks "no" as chosen: it gets the right-side selected background and blue text, and "yes"
     * turns black with an unselected left background.
     */
    private void chooseNo(TextView tvYes, TextView tvNo) {
        tvYes.setBackgroundResource(R.drawable.choose_left_bg_noright);
        tvYes.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tvNo.setBackgroundResource(R.drawable.choose_right_bg);
        tvNo.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
    }

    /**
     * The mirror of chooseNo: "yes" gets blue text and the selected left background.
     */
    private void chooseYes(TextView tvYes, TextView tvNo) {
        tvYes.setBackgroundResource(R.drawable.choose_left_bg);
        tvYes.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        tvNo.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        tvNo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    /**
     * Editable setup. "KEY_TERMINAL" must be present, since mTerminalEntity is dereferenced right
     * after without a null check.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        }

        // Branches are tried in order. A terminal whose number equals BaseConfig.tmp always uses
        // the unregistered-terminal config, whatever its type. If no branch matches,
        // mShowHiddenEntities keeps the value it already had.
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryUnRegistoryTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id());
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id(), "nearterminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001E3", mTerminalEntity);
        }


        // The list returned here sets the order of fields in every row's grid, because each bind
        // walks this list from the start.
        mShowHiddenEntities = ListCustomSortUtils.competingGoods(mShowHiddenEntities);
        ThisAndCompetingProductFragment fragment = this;
        mAdapter = new CommonAdapter<TerminalManageThisProductEntity>(R.layout.item_price_exec, (helper, item) -> {
            // Rows are not recycled. Each bind adds new TextWatchers, so a reused view would keep
            // old watchers writing into another item.
            helper.setIsRecyclable(false);
            RecyclerView rv = helper.getView(R.id.rv_item);
            LinearLayout ll_bz = helper.getView(R.id.ll_bz);
            EditText et_remark = helper.getView(R.id.et_remark);
            // Text and cursor are set before this bind's watcher is attached, so filling the box
            // does not write back into the item. The cursor goes to the end of any existing
            // remark.
            et_remark.setText(TextUtils.isEmpty(item.getZzremarkpr1()) ? "" : item.getZzremarkpr1());
            et_remark.setSelection(TextUtils.isEmpty(item.getZzremarkpr1()) ? 0 : item.getZzremarkpr1().length());
            et_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit immediately overwrites the item's remark, so getall_data sees
                    // unsaved typing.
                    item.setZzremarkpr1(s.toString());
                }
            });
            et_remark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 备注框内滑动时不让外层列表拦截事件
                    v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    // Returning false leaves normal EditText handling, such as cursor and
                    // selection, in place.
                    return false;
                }
            });
            EdInputemoji.setInput(et_remark);
            TextView textView = helper.getView(R.id.tv_group_title);
            // The title, divider and field grid start hidden. Only a displayed ZZDDCPMC entry
            // makes them visible again, so without it no price field is shown even if other fields
            // are configured.
            textView.setVisibility(View.GONE);
            View view_line = helper.getView(R.id.view_line);
            view_line.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            List<ItemBean> been = Lists.newArrayList();
            // Entries whose dispFlag is not "1" are skipped, and field names not listed below are
            // ignored. For example, config [ZZDDCPMC "1", ZZDDLSJ "1", ZZJLZK "0"] shows the title
            // and a grid with only the bottle retail price.
            if (!Lists.isEmpty(mShowHiddenEntities)) {
                for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                    if (!entity.getDispFlag().equals("1")) {
                        continue;
                    }
                    switch (entity.getField()) {
                        case "ZZDDLSJ":
                            been.add(new ItemBean(R.string.PriceExecFragment_tv_retail_price_bottle2, item.getZzddlsj()));
                            break;
                        case "ZZCFZDJ1":
                            // The business line, not the terminal type used in read-only mode,
                            // picks the guide-price label. Both labels later write to Zzcfzdj1
                            // through TextSwitcher.
                            if (TextUtils.equals(fragment.mTerminalEntity.getYwx(), BaseConfig.TRADITION_NUM)) {
                                been.add(new ItemBean(R.string.plant_guide_price2, item.getZzcfzdj1()));
                            } else {
                                been.add(new ItemBean(R.string.plant_guide_price_restaurant2, item.getZzcfzdj1()));
                            }
                            break;
                        case "ZZCXHLSJ1":
                            been.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_after_retail_price2, item.getZzcxhlsj1()));
                            break;
                        case "ZZCXLSJ1":
                            been.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_retail_price2, item.getZzcxlsj1()));
                            break;
                        case "ZZDDHPJ":
                            been.add(new ItemBean(R.string.product_t_return_price, item.getZzddhpj()));
                            break;
                        case "ZZZXJJ1":
                            been.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_purchase_price2, item.getZzzxjj1()));
                            break;
                        case "ZZSJJDJ1":
                            been.add(new ItemBean(R.string.PriceExecFragment_tv_actual_entry_price2, item.getZzsjjdj1()));
                            break;
                        case "ZZDDZJLSJ":
                            been.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_price2, item.getZzddzjlsj()));
                            break;
                        case "ZZJLZK":
                            been.add(new ItemBean(R.string.measuring_discount, item.getZzjlzk()));
                            break;
                        case "ZZDDBJ":
                            been.add(new ItemBean(R.string.package_price, item.getZzddbj()));
                            break;
                        // Config keys ending in 2 map to the getters ending in 1 for the dozen
                        // price, combo price and combo piece count.
                        case "ZZDOZENPRICE2":
                            been.add(new ItemBean(R.string.PriceExecFragment_zzdozenprice1, item.getZzdozenprice1()));
                            break;
                        case "ZZCOMBOPRICE2":
                            been.add(new ItemBean(R.string.PriceExecFragment_zzcomboprice1, item.getZzcomboprice1()));
                            break;
                        case "ZZCOMBOPIECE2":
                            been.add(new ItemBean(R.string.PriceExecFragment_zzcombopiece1, item.getZzcombopiece1()));
                            break;
                        case "ZZDDCPMC":
                            textView.setVisibility(View.VISIBLE);
                            view_line.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_group_title, item.getZzddcpmc());
                            break;
                        case "ZZREMARKPR1":
                            // The remark box is only made visible here. Its watcher is attached
                            // even when it stays hidden.
                            ll_bz.setVisibility(View.VISIBLE);
                            break;
                        case "ZZPRICEREACH":
                            // The yes/no row ll_lqj is shown only for a displayed ZZPRICEREACH
                            // entry, but its title, state and listeners are set for every row.
                            helper.setVisible(R.id.ll_lqj, true);
                            break;
                    }
                }
            }
            helper.setText(R.id.tv_select_title, R.string.txt_price_is_standard);
            TextView tvDbYes = helper.getView(R.id.tv_isdate_yes);
            TextView tvDbNo = helper.getView(R.id.tv_isdate_no);
            // Same mapping as read-only mode: "1" is yes, "2" is no, and other values leave the
            // default style.
            if (TextUtils.equals("1", item.getZzpricereach())) {
                chooseYes(tvDbYes, tvDbNo);
            } else if (TextUtils.equals("2", item.getZzpricereach())) {
                chooseNo(tvDbYes, tvDbNo);
            }
            // Tapping yes or no stores "1" or "2" and restyles both buttons. Nothing clears the
            // choice once made.
            tvDbYes.setOnClickListener(v -> {
                item.setZzpricereach("1");
                chooseYes(tvDbYes, tvDbNo);
            });
            tvDbNo.setOnClickListener(v -> {
                item.setZzpricereach("2");
                chooseNo(tvDbYes, tvDbNo);
            });
            // Each cell's value is set before its watcher is added, so binding does not echo back
            // into the item. The label resource id passed to TextSwitcher chooses the field that
            // edits go to.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_new, (helper1, item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, item1.getValue());
                EditText editText = ((EditText) helper1.getView(R.id.et_number));
                // The keyboard is limited to digits with a decimal point.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                EdInputemoji.setInput36(editText, 10);
                // A new watcher is added on every cell bind, and it holds the outer row item
                // directly.
                editText.addTextChangedListener(new TextSwitcher(item, item1.getKey()));
                switch (item1.getKey()) {
                    case R.string.PriceExecFragment_tv_promotion_retail_price2:
                    case R.string.PriceExecFragment_tv_promotion_after_retail_price2:
                    case R.string.plant_guide_price_restaurant2:
                    case R.string.PriceExecFragment_tv_retail_price_bottle2:
                        helper1.setVisible(R.id.tv_right3, true);
                        helper1.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type1);
                        break;
                    case R.string.PriceExecFragment_tv_fcl_purchase_price2:
                    // Unlike read-only mode, the full-case price also gets the type3 unit text
                    // here.
                    case R.string.PriceExecFragment_tv_fcl_price2:
                    case R.string.PriceExecFragment_tv_actual_entry_price2:
                    case R.string.plant_guide_price2:
                        helper1.setVisible(R.id.tv_right3, true);
                        helper1.setText(R.id.tv_right3, R.string.PriceExecFragment_tv_type3);
                        break;
                }
            });
            adapter.addData(been);
            rv.setAdapter(adapter);
            // The header count is refreshed when a row binds and after a long-press delete. This
            // relies on addHeaderView having set tv_num before the first bind.
            tv_num.setText(mAdapter.getData().size() + "");
        });
        // Rows are stacked vertically, each holding its own two-column field grid.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // 长按删除
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            DialogUtils.showDialog(fragment.getContext(), fragment.getResources().getString(R.string.Dialog_delete_confirm), (dialog, which) -> {
                // The confirmed row is removed by adapter position straight from the backing list.
                // The list is then fully refreshed and the count label updated, since row binds
                // alone would not run for an empty list.
                mAdapter.getData().remove(position);
                mAdapter.notifyDataSetChanged();
                tv_num.setText(mAdapter.getData().size() + "");
            }).show();
            return true;
        });

        mRecyclerView.setAdapter(mAdapter);
        // The header is added after the adapter is set. Creating it also wires the scan, add and
        // competitor buttons.
        mAdapter.addHeaderView(addHeaderView());
    }

    /**
     * Builds the list header and keeps tv_num and ll_scan in fields. Each button launches another
     * screen: the competitor picker gets the business line, scan goes to ScanActivity, and add
     * goes to AddProductFragment.
     */
    private View addHeaderView() {
        // The header is inflated with no parent, so the root layout's own layout params are not
        // applied.
        View view_head = LayoutInflater.from(getContext()).inflate(R.layout.price_and_inventory_title, null);
        ll_scan = view_head.findViewById(R.id.ll_scan);
        TextView tvAdd = view_head.findViewById(R.id.tv_add);
        tv_num = view_head.findViewById(R.id.tv_num);
        mTvCompetitor = view_head.findViewById(R.id.tv_choose);
        ThisAndCompetingProductFragment fragment = this;
        mTvCompetitor.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // 业务线
            bundle.putString("KEY_PARAM", mTerminalEntity.getYwx());
            startActivity(CompetingBrandFragment.class, bundle);
        });
        ll_scan.setOnClickListener(v -> {
            Intent intent = new Intent(fragment.getBaseActivity(), ScanActivity.class);
            // Request code 0x01 is the only one onActivityResult handles.
            fragment.startActivityForResult(intent, 0x01);
        });
        tvAdd.setOnClickListener(v -> {
            // The products already in the list are sent as "KEY_SKU", one zzprod each, alongside
            // the business line and the sales office ("" when missing).
            mProductEntities = (ArrayList<TerminalManageThisProductEntity>) mAdapter.getData();
            ArrayList<String> skus = Lists.<String>newArrayList();
            for (TerminalManageThisProductEntity entity : mProductEntities) {
                skus.add(entity.getZzprod());
            }
            IntentBuilder.Builder()
                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    //终端类型
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getYwx())
                    //区域
                    .putExtra("KEY_SELECT_REGION", TextUtils.isEmpty(mTerminalEntity.getSales_office()) ? "" : mTerminalEntity.getSales_office())
                    //传递sku集合
                    .putExtra("KEY_SKU", skus)
                    .startParentActivity(fragment.getBaseActivity(), AddProductFragment.class);
        });
        return view_head;
    }

    /**
     * Turns a scanned code into new rows, but it does not add them directly. It posts
     * CompetProductEvent, which onMessageEvent below prepends to this list, and
     * InventoryProductEvent with the same products as inventory entries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x01:
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (null == bundle) return;
                    // The scanner returns its text under "response_key". The same string is reused
                    // as the event type that onMessageEvent checks.
                    String scanCode = bundle.getString("response_key");
                    List<TerminalManageThisProductEntity> priceExecEntities = Lists.newArrayList();
                    List<TerminalinventoryEntity> terminalinventoryEntities = Lists.newArrayList();
                    List<ProductEntity> productEntities = query(scanCode);
                    if (Lists.isNotEmpty(productEntities)) {
                        List<TerminalManageThisProductEntity> datas = mAdapter.getData();
                        for (ProductEntity productEntity : productEntities) {
                            boolean isContain = false;
                            for (TerminalManageThisProductEntity entity : datas) {
                                // A product counts as already listed if its id matches a row's
                                // zzprod or zzddcpmc. For example, with 2 results where 1 is
                                // already listed, only 1 new row and 1 inventory entry are posted.
                                // If both are listed, the "already added" error is shown.
                                if (TextUtils.equals(productEntity.getProductid(), entity.getZzprod()) || TextUtils.equals(productEntity.getProductid(), entity.getZzddcpmc())) {
                                    isContain = true;
                                    break;
                                }
                            }
                            if (!isContain) {
                                // A new row carries only the product name and id. All price fields
                                // start unset.
                                TerminalManageThisProductEntity priceExecEntity = new TerminalManageThisProductEntity();
                                priceExecEntity.setZzddcpmc(productEntity.getPrdesc());
                                priceExecEntity.setZzprod(productEntity.getProductid());
                                priceExecEntities.add(priceExecEntity);
                                TerminalinventoryEntity terminalinventoryEntity = new TerminalinventoryEntity();
                                // 库存产品名称
                                terminalinventoryEntity.setZzfld0000px(productEntity.getPrdesc());
                                // 库存产品名称编号
                                terminalinventoryEntity.setZzcpbh(productEntity.getProductid());
                                terminalinventoryEntities.add(terminalinventoryEntity);
                            }
                        }
                        if (Lists.isNotEmpty(priceExecEntities)) {
                            if (priceExecEntities.size() > 0) {
                                // 通知添加扫码产品
                                EventBus.getDefault().post(new CompetProductEvent(priceExecEntities, "response_key"));
                            }

                            if (terminalinventoryEntities.size() > 0) {
                                // 通知库存fragment
                                EventBus.getDefault().post(new InventoryProductEvent(terminalinventoryEntities, "response_key"));
                            }
                        } else {
                            SnowToast.showError("数据已添加");
                        }
                    } else {
                        // No matching product for the code: a short toast shows the scanned text.
                        SnowToast.showShort(scanCode + "此号未查询到相应的产品", false);
                    }

                }
                break;
        }
    }

    /**
     * Looks up products by the scanned code, limited to the terminal's business line and sales
     * office. The three empty strings are passed unchanged.
     */
    private List<ProductEntity> query(String qrCode) {
        return ProductEntityHelper.getInstance().query(mTerminalEntity.getYwx(), "", "", "", qrCode, mTerminalEntity.getSales_office());
    }


    /**
     * Always consumes back. In editable mode it asks through createDialogVisit, and in read-only
     * mode it closes right away.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }

    /**
     * Returns the current rows, including unsaved typing and yes/no choices, after
     * PriceInventoryCheckModel filters or converts them against the same show/hide configuration
     * that built the screen.
     */
    public List<TerminalManageThisProductEntity> getall_data() {
        return PriceInventoryCheckModel.parserTerminalPriceExecEntityList(mAdapter.getData(), mShowHiddenEntities);
    }

    /**
     * Accepts only "response_key" events with at least one row. New rows go in at index 0 so
     * scanned products appear at the top, and setNewData on the same list redraws everything,
     * including the count label on bind.
     */
    @Subscribe
    public void onMessageEvent(CompetProductEvent event) {
        if (event == null) return;
        if (TextUtils.equals(event.type, "response_key") && event.message != null && event.message.size() > 0) {
            mProductEntities = (ArrayList<TerminalManageThisProductEntity>) mAdapter.getData();
            mProductEntities.addAll(0, event.message);
            mAdapter.setNewData(mProductEntities);
        }
    }

    /**
     * Sticky subscription, so a removal message posted before this fragment subscribes is still
     * delivered on subscribing.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(Message event) {
        if (event == null) return;
        // Only what == 17 is handled. arg1 is the index of the row to remove. An out-of-range
        // index such as 3 with three rows is ignored without redrawing.
        switch (event.what) {
            case 17:
                mProductEntities = (ArrayList<TerminalManageThisProductEntity>) mAdapter.getData();
                if (event.arg1 >= 0 && event.arg1 < mProductEntities.size()) {
                    mProductEntities.remove(event.arg1);
                    mAdapter.setNewData(mProductEntities);
                }
                break;
        }
    }

    /**
     * Writes one edited price field back into one row. The tag is the label's string resource id,
     * and it decides which setter gets the trimmed text.
     */
    class TextSwitcher implements TextWatcher {

        private int tag;
        private TerminalManageThisProductEntity priceExecEntity;

        /**
         * The first argument is the row entity that edits are written into, not a position.
         */
        public TextSwitcher(TerminalManageThisProductEntity postion, int tag) {
            this.tag = tag;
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
            // Tags with no case below are ignored. Both guide-price labels write to Zzcfzdj1, so
            // whichever label a row shows updates the same value.
            if (s != null) {
                switch (tag) {
                    case R.string.measuring_discount:
                        priceExecEntity.setZzjlzk(s.toString().trim());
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
                    case R.string.PriceExecFragment_tv_promotion_retail_price2:
                        priceExecEntity.setZzcxlsj1(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_promotion_after_retail_price2:
                        priceExecEntity.setZzcxhlsj1(s.toString().trim());
                        break;
                    case R.string.plant_guide_price_restaurant2:
                        priceExecEntity.setZzcfzdj1(s.toString().trim());
                        break;
                    case R.string.plant_guide_price2:
                        priceExecEntity.setZzcfzdj1(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_retail_price_bottle2:
                        priceExecEntity.setZzddlsj(s.toString().trim());
                        break;
                    case R.string.product_t_return_price:
                        priceExecEntity.setZzddhpj(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_fcl_purchase_price2:
                        priceExecEntity.setZzzxjj1(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_actual_entry_price2:
                        priceExecEntity.setZzsjjdj1(s.toString().trim());
                        break;
                    case R.string.PriceExecFragment_tv_fcl_price2:
                        priceExecEntity.setZzddzjlsj(s.toString().trim());
                        break;
                    case R.string.package_price:
                        priceExecEntity.setZzddbj(s.toString().trim());
                        break;
                }
            }
        }
    }
}
