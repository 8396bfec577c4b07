/*
 * A form screen for one month's capacity figures (or the whole-year figure, under key "13") of a
 * terminal: a header with an editable total, and one editable row per product. Setup reads the
 * terminal, month key and capacity objects from the intent, loads that month's saved product rows
 * from either the current-visit store or the last-visit store, and binds them. Editing a product
 * row recomputes the total and writes it into the shared year object; editing the header writes it
 * directly. Submit checks that the product sum does not exceed the total, merges the rows back
 * into the stored visit JSON, posts the year object on EventBus and closes.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.jsonutil.MonthCapacityJsonHelper;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 年月容量
 */
public class MonthlyCapacityFragmentNew extends BaseListFragment {
    private TextView tv_title;
    private EditText ed_num;
    private TextView tvTitleName;
    /**
     * Supplies the partner key for both visit stores, plus the store type and sales office for
     * product lookups and the product picker.
     */
    private TerminalEntity mTerminalEntity;//终端对象
    /**
     * Month key from the intent, "1" to "12" or "13"; every switch in this class branches on it,
     * and saved rows are matched against it.
     */
    private String month;
    /**
     * Shared capacity object that holds one field per month key; header and row edits write into
     * it, and submit posts it back.
     */
    private YearCapacityEntity yearCapacityEntity;
    /**
     * The rows the adapter shows and edits; initData fills it, row watchers update its values,
     * long-click removes from it, product events append to it, and submit saves it.
     */
    List<MonthCapacityEntity> capacityEntities = Lists.newArrayList();
    /**
     * When true, data is read from and saved to the last-visit store, and edited values are
     * colored against the earlier figures.
     */
    boolean isLastVisit = false;//是否是上一次拜访数据
    /**
     * Earlier product rows used only by changeColor to spot changed values; filled only in
     * last-visit mode.
     */
    List<MonthCapacityEntity> oldEnties = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData calls setTitleContext, which uses
        // the header views and adapter that initView creates.
        super.onViewCreated(view, savedInstanceState);
        setTitle("年月容量");
        initView();
        initData();
    }

    private void initData() {
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        month = getBaseActivity().getIntent().getStringExtra("KEY_PARAM1");
        yearCapacityEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM2");
        oldYearCapacityEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM3");
        // Missing extras come back as null (or false for the flag), so oldYearCapacityEntity may
        // end up null here despite its field initializer.
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);

        visitLookBean = (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
        saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");

        CompletedVisitEntity completedVisitEntity = null;

        // In last-visit mode visitLookBean must be present, because its product list is converted
        // to MonthCapacityEntity through a JSON round trip to become oldEnties.
        if (isLastVisit){
            oldEnties = GsonUtil.fromJson(GsonUtil.toJson(visitLookBean.getEt_zsntxljccp()), new TypeToken<List<MonthCapacityEntity>>() {
            }.getType());
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
        } else {
            completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        }

        // When no stored visit exists, the list stays empty and only the header is shown.
        if (completedVisitEntity != null) {
            List<MonthCapacityEntity> monthCapacityEntities = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(),
                    new TypeToken<List<MonthCapacityEntity>>() {
                    }.getType());

            if (Lists.isNotEmpty(monthCapacityEntities)) {
                for (MonthCapacityEntity monthCapacityEntity : monthCapacityEntities) {
                    // Keeps only stored rows whose zzyrlxl, passed through TimeUtil.getDay, equals
                    // this screen's month key; rows for other months are left in storage and
                    // untouched.
                    if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()), this.month)) {
                        capacityEntities.add(monthCapacityEntity);
                    }
                }
            }
        }
        // The adapter now holds capacityEntities itself, so later changes to that list show up
        // after notifyDataSetChanged without a new setNewData call.
        mAdapter.setNewData(capacityEntities);
        setTitleContext();
    }

    /**
     * Header variant: passes an empty product id, which only the row branch of the four-argument
     * method reads.
     */
    private void changeColor(EditText editText, String month, int state) {
        changeColor(editText , month , state , "");
    }

    /**
     * Colors an edit field red when its value differs from the earlier figure, and black when it
     * matches. Outside last-visit mode, or without the earlier year object, it returns early and
     * the color is left as it was. State 1 compares the header value with the earlier year field
     * for the current month key; any other state compares a row value with the earlier row that
     * has the same month and product id.
     */
    void changeColor(EditText editText, String month, int state, String zzproductid) {
        if (!isLastVisit || oldYearCapacityEntity == null) {
            return;
        }
        int red = R.color.c_ED5A4A;
        int black = R.color.color_333333;
        // Red is set first and then replaced by black on a match, so any value without a match
        // stays red, including a row for a newly added product.
        editText.setTextColor(ContextCompat.getColor(getContext(), red));
        if (state == 1) {//标题
            // Only the header total field is compared here; any other field passed with state 1
            // ends up red.
            if (editText.getId() == R.id.ed_num) {
                switch (this.month) {
                    case "1":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_1yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "2":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_2yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "3":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_3yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "4":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_4yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "5":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_5yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "6":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_6yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "7":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_7yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "8":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_8yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "9":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_9yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "10":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_10yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "11":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_11yrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "12":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzfld0000vl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                    case "13":
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_znrl(), month)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), black));
                        }
                        break;
                }
            }
        } else {//容量
            // Several earlier rows may match; any one whose value equals the current one is enough
            // to turn the text black.
            if (Lists.isNotEmpty(oldEnties)) {

                for (MonthCapacityEntity monthCapacityEntity : oldEnties) {
                    if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),this.month)) {
                        if (TextUtils.equals(monthCapacityEntity.getZzproductid(), zzproductid) ){
                            if (TextUtils.equals(monthCapacityEntity.getZzcprl() , month)){
                                editText.setTextColor(ContextCompat.getColor(getContext(), black));
                            }
                        }
                    }
                }
            }
        }
    }

    private void initView() {
        // Adds a submit action with item id 0 that always shows on the toolbar, then finds it by
        // that id to hand it to setMenuItemClick.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<MonthCapacityEntity>(R.layout.capacity_one_item, (helper, item) -> {
            // Rows added from the picker carry their product text; rows loaded from storage may
            // not, so the name is looked up by product id, store type and sales office, and shown
            // blank if no product matches.
            if (TextUtils.isEmpty(item.getZzproductTxt())) {
                ProductEntity productEntity = ProductEntityHelper.getInstance().queryOfProductid(item.getZzproductid(), mTerminalEntity.getZzstoretype1(), mTerminalEntity.getSales_office());
                if (productEntity != null) {
                    helper.setText(R.id.tv_name, productEntity.getPrdesc());
                } else {
                    helper.setText(R.id.tv_name, "");
                }
            } else {
                helper.setText(R.id.tv_name, item.getZzproductTxt());
            }
            EditText etNum = helper.getView(R.id.et_num);
            // Recycled row views keep their old watcher; removing the one saved in the tag stops
            // the setText below from writing this row's value into another row's entity.
            if (etNum.getTag() != null) {
                if (etNum.getTag() instanceof TextWatcher) {
                    etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
                }
            }
            // the first adapter position is taken by the header view
            int position = helper.getAdapterPosition() - 1;
            // The value is set before the new watcher is attached, so binding does not count as an
            // edit.
            etNum.setText(capacityEntities.get(position).getZzcprl());
            BaseTextWatcher textWatcher = new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher closes over the position from this bind; the remove-and-tag step
                    // above keeps a stale watcher from outliving a rebind.
                    capacityEntities.get(position).setZzcprl(s.toString());

                    // Sums every row, skipping values that do not parse as a long: rows "3", "abc"
                    // and "5" give 8, and the month total becomes "8"; a sum of 0 is stored as an
                    // empty string.
                    long pk = 0;
                    for (MonthCapacityEntity entity : capacityEntities) {
                        try {
                            pk += Long.parseLong(entity.getZzcprl());
                        } catch (Exception e) {

                        }
                    }
                    setMonthNum(pk == 0 ? "" : pk + "");
                    // Shows the new sum in the header; setting the header text also runs the
                    // header watcher, which writes the same value back.
                    setTitleContext();
                    changeColor(etNum , capacityEntities.get(position).getZzcprl() , 2 ,  capacityEntities.get(position).getZzproductid());
                }
            };
            etNum.addTextChangedListener(textWatcher);
            etNum.setTag(textWatcher);

            // Applies the color once at bind time, so a recycled view does not keep the color of
            // the row it showed before.
            changeColor(etNum , capacityEntities.get(position).getZzcprl() , 2 ,  capacityEntities.get(position).getZzproductid());
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {

                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        // Removes the row by the position the listener reports, then recomputes
                        // the month total the same way the row watcher does.
                        capacityEntities.remove(position);
                        mAdapter.notifyDataSetChanged();
                        long pk = 0;
                        for (MonthCapacityEntity entity : capacityEntities) {
                            try {
                                pk += Long.parseLong(entity.getZzcprl());
                            } catch (Exception e) {

                            }
                        }
                        setMonthNum(pk == 0 ? "" : pk + "");
                        setTitleContext();
                        dialog.dismiss();
                    }


                }).show();
                // Returning false leaves the long press unconsumed; the dialog is already showing.
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(Color.LTGRAY)
                .showLastDivider()
                .build());
        // The header takes adapter position 0, which is why the row binder subtracts one from the
        // adapter position.
        mAdapter.addHeaderView(headView());
        // capacityEntities is still empty at this point, because initData fills it after initView
        // returns.
        mAdapter.addData(capacityEntities);
    }

    private View headView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.capacity_add, null);
        TextView tvAdd = view.findViewById(R.id.tv_add);

        tv_title = view.findViewById(R.id.tv_title);
        ed_num = view.findViewById(R.id.ed_num);
        tvTitleName = view.findViewById(R.id.tv_title_name);

        tvAdd.setOnClickListener(v -> {
            // The ids of products already listed go to the picker as KEY_SKU; onMessageEvent also
            // skips duplicates in whatever it gets back.
            ArrayList<String> skus = Lists.newArrayList();
            for (MonthCapacityEntity entity : capacityEntities) {
                skus.add(entity.getZzproductid());
            }

            String terminalArea = getSalesOffice(mTerminalEntity != null ? mTerminalEntity.getPartnerguid() : "");
            IntentBuilder.Builder()
                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1())
                    .putExtra("KEY_TERMINAL_AREA", terminalArea)
                    .putExtra("KEY_SELECT_REGION", mTerminalEntity.getSales_office())
                    .putExtra("KEY_SKU", skus)
                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
        });
        ed_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the header text is written into the year field for the current
                // month key, whether it comes from typing or from setTitleContext.
                setMonthNum(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recolors the header against the earlier year figure after each change.
                changeColor(ed_num, TextUtils.isEmpty(s.toString())?"":s.toString(), 1);
            }
        });
        return view;
    }

    @Override
    protected void submit() {
        // A total that is missing or not a number leaves pk at 0, so any positive product sum then
        // blocks submit.
        long pk = 0;
        long proTotal = 0;
        try {
            pk = Long.valueOf(getCurrentNum());
        } catch (Exception e) {

        }

        if (Lists.isNotEmpty(capacityEntities)) {
            for (MonthCapacityEntity capacityEntity : capacityEntities) {

                long capacity = 0;

                try {
                    // Row values that do not parse count as 0 toward the product sum.
                    capacity = Long.valueOf(capacityEntity.getZzcprl());
                } catch (Exception e) {

                }

                proTotal +=  capacity;
            }
        }

        // Equal sums pass; for example, a total of "10" with rows 6 and 7 gives 13, so the message
        // is shown and nothing is saved.
        if (pk < proTotal) {
            DialogUtils.createDialogView(getContext(), " 所有产品容量之和不能大于总容量");
            return;
        }

        CompletedVisitEntity completedVisitEntity = new CompletedVisitEntity();
        // Reads from the same store that initData read from, so the merge below starts from the
        // data as stored now.
        if (isLastVisit){
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
        }else {
            completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        }
        List<MonthCapacityEntity> list = null;
        if (completedVisitEntity != null &&
                !TextUtils.isEmpty(completedVisitEntity.getMonthCapacity())) {
            list = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(),
                    new TypeToken<List<MonthCapacityEntity>>() {
                    }.getType());
        }

        if (Lists.isNotEmpty(list)) {
            Iterator<MonthCapacityEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                MonthCapacityEntity entity = iterator.next();
                // Drops every stored row for this month key, so the edited list below replaces
                // them fully, and rows deleted on screen stay deleted; rows for other months are
                // kept.
                if (TextUtils.equals(TimeUtil.getDay(entity.getZzyrlxl()), month)) {
                    iterator.remove();
                }
            }
        } else {
            list = Lists.newArrayList();
        }
        list.addAll(capacityEntities);
        // Without a stored visit, the merged list is not written into any visit object; the null
        // result then goes to the selected store's save call.
        if (completedVisitEntity != null) {
            completedVisitEntity.setMonthCapacity(MonthCapacityJsonHelper.getContent(list));
        }
        if (isLastVisit){
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
        } else {
            CompletedVisitHelper.getInstance().save(completedVisitEntity);
        }

        // The year object is posted with its save flag cleared, carrying the totals written by
        // setMonthNum to whatever subscribes to YearCapacityEntity.
        yearCapacityEntity.setSave(false);
        EventBus.getDefault().post(yearCapacityEntity);
        finish();
    }

    // Adds the products picked in AddProductFragment, skipping ones already listed
    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        if (event != null) {
            List<ProductEntity> productEntities = event.mProductEntities;
            if (Lists.isNotEmpty(productEntities)) {
                for (ProductEntity entity : productEntities) {
                    boolean isRepeat = false;
                    for (MonthCapacityEntity monthCapacityEntity : capacityEntities) {
                        // Matches on product id; each picked product is checked against every
                        // current row, so one already listed is never added twice.
                        if (TextUtils.equals(monthCapacityEntity.getZzproductid(), entity.getProductid())) {
                            isRepeat = true;
                        }
                    }
                    if (isRepeat) {
                    } else {
                        // New rows are created with this month key, the product id and
                        // description, and an empty capacity value.
                        capacityEntities.add(new MonthCapacityEntity(month, entity.getProductid(), entity.getPrdesc(), ""));
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            // Refreshes the product count in the header; the header total is rewritten with the
            // value already stored for this month.
            setTitleContext();
        }
    }


    /**
     * Rebuilds the header from the year object: the month label, or "年" for key "13", the product
     * count from the adapter data, and the stored total for the current key. Does nothing when the
     * intent carried no year object.
     */
    void setTitleContext() {

        if (yearCapacityEntity != null) {
            String title = "年";
            String num = "";
            switch (month) {
                case "1":
                    title = getString(R.string.Month_1);
                    num = yearCapacityEntity.getZzsnnrl_1yrl();
                    break;
                case "2":
                    title = getString(R.string.Month_2);
                    num = yearCapacityEntity.getZzsnnrl_2yrl();
                    break;
                case "3":
                    title = getString(R.string.Month_3);
                    num = yearCapacityEntity.getZzsnnrl_3yrl();
                    break;
                case "4":
                    title = getString(R.string.Month_4);
                    num = yearCapacityEntity.getZzsnnrl_4yrl();
                    break;
                case "5":
                    title = getString(R.string.Month_5);
                    num = yearCapacityEntity.getZzsnnrl_5yrl();
                    break;
                case "6":
                    title = getString(R.string.Month_6);
                    num = yearCapacityEntity.getZzsnnrl_6yrl();
                    break;
                case "7":
                    title = getString(R.string.Month_7);
                    num = yearCapacityEntity.getZzsnnrl_7yrl();
                    break;
                case "8":
                    title = getString(R.string.Month_8);
                    num = yearCapacityEntity.getZzsnnrl_8yrl();
                    break;
                case "9":
                    title = getString(R.string.Month_9);
                    num = yearCapacityEntity.getZzsnnrl_9yrl();
                    break;
                case "10":
                    title = getString(R.string.Month_10);
                    num = yearCapacityEntity.getZzsnnrl_10yrl();
                    break;
                case "11":
                    title = getString(R.string.Month_11);
                    num = yearCapacityEntity.getZzsnnrl_11yrl();
                    break;
                case "12":
                    title = getString(R.string.Month_12);
                    num = yearCapacityEntity.getZzfld0000vl();
                    break;
                case "13":
                    title = "年";
                    num = yearCapacityEntity.getZzsnnrl_znrl();
                    break;
            }
            tv_title.setText(title + "容量");
            int size = mAdapter.getData().size();
            if (size > 0) {
                tvTitleName.setText("共" + size + "个产品");
            } else {
                tvTitleName.setText("");
            }
            // This setText fires the header watcher, so the same value is written back through
            // setMonthNum and recolored; the caret is then placed at the end of the text.
            ed_num.setText(num);
            ed_num.setSelection(num.length());
            changeColor(ed_num, num, 1);
        }
    }

    /**
     * The parameter holds the capacity value to store, and the field month chooses which year
     * field receives it. An unknown key stores nothing.
     */
    void setMonthNum(String month) {
        switch (this.month) {
            case "1":
                yearCapacityEntity.setZzsnnrl_1yrl(month);
                break;
            case "2":
                yearCapacityEntity.setZzsnnrl_2yrl(month);
                break;
            case "3":
                yearCapacityEntity.setZzsnnrl_3yrl(month);
                break;
            case "4":
                yearCapacityEntity.setZzsnnrl_4yrl(month);
                break;
            case "5":
                yearCapacityEntity.setZzsnnrl_5yrl(month);
                break;
            case "6":
                yearCapacityEntity.setZzsnnrl_6yrl(month);
                break;
            case "7":
                yearCapacityEntity.setZzsnnrl_7yrl(month);
                break;
            case "8":
                yearCapacityEntity.setZzsnnrl_8yrl(month);
                break;
            case "9":
                yearCapacityEntity.setZzsnnrl_9yrl(month);
                break;
            case "10":
                yearCapacityEntity.setZzsnnrl_10yrl(month);
                break;
            case "11":
                yearCapacityEntity.setZzsnnrl_11yrl(month);
                break;
            case "12":
                yearCapacityEntity.setZzfld0000vl(month);
                break;
            case "13":
                yearCapacityEntity.setZzsnnrl_znrl(month);
                break;
        }
    }

    /**
     * Reads the year field for the current key, the one that setMonthNum writes; returns "" for a
     * key outside "1" to "13".
     */
    private String getCurrentNum() {
        switch (this.month) {
            case "1":
                return yearCapacityEntity.getZzsnnrl_1yrl();
            case "2":
                return yearCapacityEntity.getZzsnnrl_2yrl();
            case "3":
                return yearCapacityEntity.getZzsnnrl_3yrl();
            case "4":
                return yearCapacityEntity.getZzsnnrl_4yrl();
            case "5":
                return yearCapacityEntity.getZzsnnrl_5yrl();
            case "6":
                return yearCapacityEntity.getZzsnnrl_6yrl();
            case "7":
                return yearCapacityEntity.getZzsnnrl_7yrl();
            case "8":
                return yearCapacityEntity.getZzsnnrl_8yrl();
            case "9":
                return yearCapacityEntity.getZzsnnrl_9yrl();
            case "10":
                return yearCapacityEntity.getZzsnnrl_10yrl();
            case "11":
                return yearCapacityEntity.getZzsnnrl_11yrl();
            case "12":
                return yearCapacityEntity.getZzfld0000vl();
            case "13":
                return yearCapacityEntity.getZzsnnrl_znrl();
        }
        return "";
    }

    /**
     * Read from the intent in initData and not used elsewhere in the code shown here.
     */
    SaleMessageVisitEntity saleMessageVisitEntity;
    VisitLookBean visitLookBean;
    /**
     * The instance created here is replaced in initData by the VISIT_LOOK_DATA extra KEY_PARAM3,
     * or by null if that extra is missing.
     */
    YearCapacityEntity oldYearCapacityEntity = new YearCapacityEntity();


}
