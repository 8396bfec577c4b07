/*
 * Shows and edits stock data for one terminal during a sales visit. The view is a list of
 * PriceExecEntity rows, each holding a two-column grid of fields chosen by a show/hide
 * configuration, under a header with overall stock, other stock, competitor stock and a competitor
 * brand. Rows arrive through a sticky PriceExcEvent and are filtered by the products queried for
 * the terminal. Edits are written straight into the row entities by TextSwitcher and radio
 * listeners. Header values are saved as JSON into the completed-visit record when an FppkcEvent
 * arrives. initView must run first, since it builds the adapter and header views that every event
 * handler uses.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.bean.ItemBean;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.CompetitorSelectEvent;
import com.zalderio.snowbeer.app.event.FppkcEvent;
import com.zalderio.snowbeer.app.event.PriceExcEvent;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.CompetingBrandFragment;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：库存
 */

public class StockFragment extends BaseListFragment<VisitItemModel> implements FragmentBackHelper {

    /**
     * Terminal passed in the arguments under "response_key"; when it is absent the view is never
     * initialised.
     */
    private TerminalEntity mTerminalEntity;

    /**
     * Header record: loaded from the completed-visit JSON or from the last visit's data, then
     * overwritten from the header fields on each FppkcEvent.
     */
    private FppkcEntity mFppkcEntity;
    private EditText mEtStock;
    private TextView mTvCompetitor;
    private EditText mEtOtherStock;
    private EditText mEtCompetitorStock;
    /**
     * Competitor brand picked through CompetitorSelectEvent; only when it is set does a save
     * replace the stored competitor code and name.
     */
    private BaseDataEntity.BaseDataContentEntity mBrandEntity;
    /**
     * Field configuration rows, in display order, that decide which fields each row shows.
     */
    List<VisitShowHiddenEntity> showHiddenEntities;
    /**
     * Label resource ids of fields that need a date view, a text input or a radio group. They are
     * filled while outer rows bind and shared by every row, and the inner binder only tests
     * membership to pick the widget.
     */
    List<Integer> mDateItems = new ArrayList<>();
    List<Integer> mInputItems = new ArrayList<>();
    List<Integer> mSingleSelectItems = new ArrayList<>();

    /**
     * Consumes the back press by returning true after calling exit(), so it is not passed on.
     */
    @Override
    public boolean onBackPressed() {
        exit();
        return true;
    }

    public static StockFragment newInstance(Bundle bundle) {
        StockFragment fragment = new StockFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view set-up is skipped entirely when no terminal was passed.
        mTerminalEntity = (TerminalEntity) getArguments().get("response_key");
        if (mTerminalEntity == null) {
            return;
        }
        initView();
    }

    private void initView() {
        // Fetches the configuration for table key "ZTAB000192" for this terminal; stockOrder then
        // sets the order in which fields are added to each row's grid.
        showHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB000192",mTerminalEntity);
        showHiddenEntities = ListCustomSortUtils.stockOrder(showHiddenEntities);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Outer binder for each PriceExecEntity row: it builds that row's ItemBean list from the
        // configuration and hosts a nested grid adapter over it.
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_exec, (holder, entity) -> {

            RecyclerView rvRecyclerView = holder.getView(R.id.rv_item);
            rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

            // Fresh list per bind, so each row's grid holds only its own values.
            List<ItemBean> modelList = Lists.newArrayList();

                //库存
                if (!Lists.isEmpty(showHiddenEntities)){
                    for (VisitShowHiddenEntity showHiddenEntity:showHiddenEntities) {
                        //是否展示
                        //---------------------TOP-1.去掉非点亮字段-----------------------//
                        if (!showHiddenEntity.getDispFlag().equals("1")){
                            continue;
                        }
                        //---------------------TOP-2.规则判断-----------------------//
                        String field = showHiddenEntity.getField();
                        // Field codes not listed add nothing. "ZZMC" shows the product description
                        // as the row title instead of adding a grid field.
                        switch (field){
                            case "ZZMC"://名称
                                holder.getView(R.id.tv_group_title).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_group_title, entity.getZzcpms1());
                                break;
                            case "ZZKCL"://库存量
                                modelList.add(new ItemBean(R.string.inventory, entity.getZzkcl()));
                                break;
                            case "ZZKPL"://空瓶量
                                modelList.add(new ItemBean(R.string.empty_bottles, entity.getZzkpl()));
                                break;
                            // Both production dates are recorded in mDateItems, so the inner
                            // binder shows a tap-to-pick date view for them.
                            case "ZZSCRQ"://生产日期1
                                modelList.add(new ItemBean(R.string.productiondate1, entity.getZzscrq()));
                                mDateItems.add(R.string.productiondate1);
                                break;
                            case "ZZSCRQ2":// 生产日期2
                                modelList.add(new ItemBean(R.string.productiondate2, entity.getZzscrq2()));
                                mDateItems.add(R.string.productiondate2);
                                break;
                            case "ZZSCRQ1SL":// 生产日期1数量
                                modelList.add(new ItemBean(R.string.productiondate1sl, entity.getZzscrq1sl_xs()));
                                break;
                            case "ZZSCRQ2SL":// 生产日期2数量
                                modelList.add(new ItemBean(R.string.productiondate2sl, entity.getZzscrq2sl_xs()));
                                break;
                            case "ZZGKCL_XS":// 高库存量
                                modelList.add(new ItemBean(R.string.high_inventory, entity.getZzgkcl_xs()));
                                break;
                            case "ZZGKNL_XS":// 高库龄量
                                modelList.add(new ItemBean(R.string.high_age, entity.getZzgknl_xs()));
                                break;
                            // Batch fields are recorded in mInputItems, so they get a text input
                            // with a character filter instead of a numeric one.
                            case "ZZPC1":// 批次1
                                modelList.add(new ItemBean(R.string.batch1, entity.getZzpc1()));
                                mInputItems.add(R.string.batch1);
                                break;
                            case "ZZPC2":// 批次2
                                modelList.add(new ItemBean(R.string.batch2, entity.getZzpc2()));
                                mInputItems.add(R.string.batch2);
                                break;
                            // Radio fields store "1" or "2" in the entity.
                            case "ZZYGQJ":// 单选 1 / 2
                                modelList.add(new ItemBean(R.string.ygqj, entity.getZzygqj()));
                                mSingleSelectItems.add(R.string.ygqj);
                                break;
                            case "ZZYLQJ":// 单选 1 / 2
                                modelList.add(new ItemBean(R.string.ylqj, entity.getZzylqj()));
                                mSingleSelectItems.add(R.string.ylqj);
                                break;
                        }
                    }
                }

            // Inner binder for one field: the label key picks a date view, a batch input, a radio
            // group or, by default, a numeric input. The other two widgets are hidden so that
            // reused item views show only one.
            final CommonAdapter<ItemBean> adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution, (holder1, bean) -> {
                EditText etNumber = holder1.getView(R.id.et_number);
                TextView etDate = holder1.getView(R.id.tv_date);
                RadioGroup rg = holder1.getView(R.id.rg);

                if (mDateItems.contains(bean.getKey())){
                    etNumber.setVisibility(View.GONE);
                    etDate.setVisibility(View.VISIBLE);
                    rg.setVisibility(View.GONE);
                    holder1.setText(R.id.tv_date, bean.getValue());
                    // Caps the date text at 10 characters.
                    etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    // Writes each text change back into the entity field matched by the label key.
                    etDate.addTextChangedListener(new TextSwitcher(entity, bean.getKey()));
                    holder1.addOnClickListener(R.id.tv_date);

                    //长按时确认清空日期
                    etDate.setOnLongClickListener(view -> {
                        int emptyDate = R.string.empty_scrq1;
                        if (bean.getKey() == R.string.productiondate2){
                            emptyDate = R.string.empty_scrq2;
                        }
                        DialogUtils.createDialogView(getContext(), emptyDate,
                                (dialog, which) -> {},R.string.text_cancel,
                                (dialog, which) -> {
                                    etDate.setText("");
                                }, R.string.text_confirm);
                        return true;
                    });
                }else if (mInputItems.contains(bean.getKey())){
                    etNumber.setVisibility(View.VISIBLE);
                    etDate.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    holder1.setText(R.id.et_number, bean.getValue());
                    etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    etNumber.addTextChangedListener(new TextSwitcher(entity, bean.getKey()));
                    etNumber.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.filter_vcode)));
                }else if (mSingleSelectItems.contains(bean.getKey())){
                    etNumber.setVisibility(View.GONE);
                    etDate.setVisibility(View.GONE);
                    rg.setVisibility(View.VISIBLE);

                    // Pre-checks the radio group from the stored value; any value other than "1"
                    // or "2" leaves it unchecked.
                    switch (bean.getKey()){
                        case R.string.ygqj:
                            if (TextUtils.equals("1", entity.getZzygqj())){
                                rg.check(R.id.rb1);
                            }else if (TextUtils.equals("2", entity.getZzygqj())){
                                rg.check(R.id.rb2);
                            }
                            break;
                        case R.string.ylqj:
                            if (TextUtils.equals("1", entity.getZzylqj())){
                                rg.check(R.id.rb1);
                            }else if (TextUtils.equals("2", entity.getZzylqj())){
                                rg.check(R.id.rb2);
                            }
                            break;
                    }

                    // The rb1 id stores "1" and any other checked id stores "2".
                    rg.setOnCheckedChangeListener((radioGroup, id) -> {
                        switch (bean.getKey()){
                            case R.string.ygqj:
                                entity.setZzygqj(id == R.id.rb1 ? "1" : "2");
                                break;
                            case R.string.ylqj:
                                entity.setZzylqj(id == R.id.rb1 ? "1" : "2");
                                break;
                        }
                    });
                }else {
                    // Default numeric field: up to 8 characters, digits with a decimal point.
                    etNumber.setVisibility(View.VISIBLE);
                    etDate.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    holder1.setText(R.id.et_number, bean.getValue());
                    etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    etNumber.addTextChangedListener(new TextSwitcher(entity, bean.getKey()));
                    etNumber.setInputType(InputType.TYPE_CLASS_NUMBER
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                // The title is the label key itself, used as a string resource.
                holder1.setText(R.id.tv_title, bean.getKey());
            });

            // Tapping a date opens the time picker bound to that TextView. The picked text then
            // reaches the entity through the date's TextSwitcher.
            adapter.setOnItemChildClickListener((adapter1, itemView, position) -> {
                switch (itemView.getId()){
                    case R.id.tv_date:
                        TextView date = itemView.findViewById(R.id.tv_date);//指定关联的视图
                        DateUtils.getTimePicker(getActivity(), date, 3);
                        break;
                }
            });

            adapter.addData(modelList);
            rvRecyclerView.setAdapter(adapter);
        });
        mRecyclerView.setAdapter(mAdapter);

        //LONG CLICK
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                @Override
                public void onSubmit(DialogPlus dialog, String p) {
                    mAdapter.remove(position);

                    Message message = new Message();
                    message.what = 17;
                    message.arg1 = position;
                    EventBus.getDefault().post(message);

                    dialog.dismiss();
                }
            }).show();

            return true;
        });

        // Header inflated without a parent and added above the rows.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.stock_header_layout, null);
        mAdapter.addHeaderView(header);

        mTvCompetitor = header.findViewById(R.id.tv_competitor);
        // Opens the competitor brand picker for the terminal's store type; the choice returns as a
        // CompetitorSelectEvent.
        mTvCompetitor.setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PARAM", mTerminalEntity.getZzstoretype1());
            startActivity(CompetingBrandFragment.class, bundle);
        });

        mEtStock = header.findViewById(R.id.et_stock);
        mEtOtherStock = header.findViewById(R.id.et_other_stock);
        mEtCompetitorStock = header.findViewById(R.id.et_competitor_stock);

        // Prefers header data already saved in the completed-visit record. If there is no record
        // or its JSON is empty, it falls back to the first FPPKC entry of the last visit's data,
        // and mFppkcEntity stays null when neither exists.
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        //说明还没有数据记录过，所以使用上次访销的数据
        if(completedVisitEntity == null || TextUtils.isEmpty(completedVisitEntity.getFppkc())) {
            //判断是否存在上次访销数据
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), HistoryType.last);
            if (dataBean != null && Lists.isNotEmpty(dataBean.getFPPKC())) {
                mFppkcEntity = dataBean.getFPPKC().get(0);
            }
        } else {
            mFppkcEntity = GsonUtil.fromJson(completedVisitEntity.getFppkc(), FppkcEntity.class);
        }

        if(mFppkcEntity != null){
            mEtStock.setText(mFppkcEntity.zzbpkc);
            mEtOtherStock.setText(mFppkcEntity.zztohr);
            mEtCompetitorStock.setText(mFppkcEntity.zzfcompnm);

            // Looks up the competitor description in the base data by store type, type "30" and
            // the stored code. The label stays unchanged when nothing matches.
            BaseDataEntity.BaseDataContentEntity competItor = BaseDataBeanHelper.getInstance().query(mTerminalEntity.getZzstoretype1(),"30",mFppkcEntity.zzfcompet);
            if(competItor != null){
                mTvCompetitor.setText(competItor.getDescription());
            }
        }
    }

    /**
     * Save trigger: copies the header inputs into mFppkcEntity, creating it if needed. It persists
     * only when a completed-visit record already exists; otherwise the values stay in memory.
     */
    @Subscribe
    public void onMessageEvent(FppkcEvent fppkcEvent) {
        if (fppkcEvent == null) {
            return;
        }

        CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
        CompletedVisitEntity completedVisitEntity = completedVisitHelper.queryVisit(mTerminalEntity.getPartner());

        if(mFppkcEntity == null){
            mFppkcEntity = new FppkcEntity();
        }
        // Concatenating with "" turns the Editable into a String, so an empty field stores "".
        mFppkcEntity.zzbpkc = mEtStock.getText() + "";
        mFppkcEntity.zztohr = mEtOtherStock.getText() + "";
        mFppkcEntity.zzfcompnm = mEtCompetitorStock.getText() + "";
        // Without a new pick, the loaded competitor code and name are kept.
        if(mBrandEntity != null){
            mFppkcEntity.zzfcompetName = mBrandEntity.getDescription();
            mFppkcEntity.zzfcompet =  mBrandEntity.getI_if();
        }

        if (completedVisitEntity != null) {
            completedVisitEntity.setFppkc(GsonUtil.toJson(mFppkcEntity));
            completedVisitHelper.update(completedVisitEntity);
        }
    }

    @Subscribe
    public void onMessageEvent(CompetitorSelectEvent event) {
        if (event == null) {
            return;
        }
        // A null content entity is stored as well, which makes the next save keep the previous
        // competitor.
        mBrandEntity = event.mContentEntity;
        if (mBrandEntity != null) {
            mTvCompetitor.setText(mBrandEntity.description);
        }
    }

    /**
     * Sticky, so rows posted before this fragment registered are still delivered. Rows are kept
     * only when their zzmc equals a product id of the queried products, and the result follows the
     * product order. For example, products [A, B] with rows [B, A, C] give [A, B], and C is
     * dropped.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PriceExcEvent event) {
        if (event == null) {
            return;
        }

        if (event.message != null && event.message.size() > 0) {
            List<PriceExecEntity> pee = Lists.newArrayList();

            // Products are queried by the terminal's store type and sales office, with the other
            // filters passed as empty strings.
            List<ProductEntity> pes = ProductEntityHelper.getInstance().query(mTerminalEntity.getZzstoretype1(), "", "", "", "", mTerminalEntity.getSales_office());
            if (Lists.isNotEmpty(pes)) {
                for (ProductEntity pe : pes) {
                    for (PriceExecEntity obj : event.message) {
                        // A row is added once for each product whose id matches, so duplicate
                        // product ids would add it again.
                        if (TextUtils.equals(pe.getProductid(), obj.zzmc)) {
                            pee.add(obj);
                        }
                    }
                }
            }

            // Appends to the existing rows, so every delivery of the event adds its rows.
            mAdapter.addData(pee);
        }
    }

    @Subscribe
    public void onMessageEvent(android.os.Message message) {
        if (message == null) {
            return;
        }

        // A Message with what 16 removes the row at arg1 from this list.
        if (message.what == 16) {
            mAdapter.remove(message.arg1);
        }
    }

    /**
     * 功能描述：附加输入的段落编辑switcher
     */
    class TextSwitcher implements TextWatcher{

        /**
         * Label resource id that selects which entity field this watcher writes.
         */
        private int tag;
        private PriceExecEntity entity;

        /**
         * One watcher per bound field, holding the row entity it writes into.
         */
        public TextSwitcher(PriceExecEntity entity, int tag) {
            this.tag = tag;
            this.entity = entity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each change stores the full current text. Keys not listed, such as the radio labels,
            // are ignored.
            if (s != null) {
                switch (tag) {
                    case R.string.inventory:
                        entity.setZzkcl(s.toString());
                        break;
                    case R.string.empty_bottles:
                        entity.setZzkpl(s.toString());
                        break;
                    case R.string.productiondate1:
                        entity.setZzscrq(s.toString());
                        break;
                    case R.string.productiondate2:
                        entity.setZzscrq2(s.toString());
                        break;
                    case R.string.productiondate1sl:
                        entity.setZzscrq1sl_xs(s.toString());
                        break;
                    case R.string.productiondate2sl:
                        entity.setZzscrq2sl_xs(s.toString());
                        break;
                    case R.string.high_inventory:
                        entity.setZzgkcl_xs(s.toString());
                        break;
                    case R.string.high_age:
                        entity.setZzgknl_xs(s.toString());
                        break;
                    case R.string.batch1:
                        entity.setZzpc1(s.toString());
                        break;
                    case R.string.batch2:
                        entity.setZzpc2(s.toString());
                        break;
                }
            }
        }
    }
}
