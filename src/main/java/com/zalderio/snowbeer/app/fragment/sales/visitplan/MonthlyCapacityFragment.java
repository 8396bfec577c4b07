/*
 * Lets the user edit one terminal's capacity for a single month, or for the whole year when the
 * month extra is "13". It edits a total and a per-product list. initData reads the terminal, month
 * and year-capacity object from the launching intent. It then keeps only this month's product
 * records from the JSON stored on the terminal's completed-visit record. setList builds the form
 * from capacityEntities and yearCapacityEntity, and the input callbacks, AddProductEvent and
 * long-press deletes change those two objects in place. submit checks that the product values sum
 * to no more than the total, writes the month's records back, and returns yearCapacityEntity as
 * the activity result.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputTextWithEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MonthlyCapacityFragment extends BaseConfigFragment {

    private TerminalEntity mTerminalEntity;
    private String month; // 月
    private InputViewHolder mTotalHolder;
    /**
     * Holds only the selected month's records. The same list is filtered in initData, grown by
     * onMessageEvent, shrunk by long-press delete, and merged back into storage by submit.
     */
    List<MonthCapacityEntity> capacityEntities = Lists.newArrayList();
    /**
     * Holds the total for every month; setMonthNum writes into it on each keystroke, and submit
     * returns it to the caller.
     */
    private YearCapacityEntity yearCapacityEntity;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the title and form are built, because both read month, and setList reads
        // capacityEntities and yearCapacityEntity.
        initData();
        if(TextUtils.equals(month,"13")){
            setTitle(getString(R.string.YearMonthCapacityFragment_tv_year_capacity)+"(箱)");
        }else {
            setTitle(getString(R.string.YearMonthCapacityFragment_tv_monthly_capacity)+"(箱)");
        }
        initView();

    }

    private void initData() {
        mTerminalEntity = (TerminalEntity) getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        month = getBaseActivity().getIntent().getStringExtra("KEY_PARAM1");
        yearCapacityEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM2");
        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        List<MonthCapacityEntity> allMonthCapacity = GsonUtil.fromJson(entity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {}.getType());
        if (Lists.isNotEmpty(allMonthCapacity)){
            for (MonthCapacityEntity monthCapacity:allMonthCapacity){
                // Keeps a stored record only when TimeUtil.getDay of its field equals the month
                // string exactly, so "3" and "03" do not match.
                if (TextUtils.equals(TimeUtil.getDay(monthCapacity.getZzyrlxl()),month)){
                    capacityEntities.add(monthCapacity);
                }
            }
        }
    }

    private void initView(){


        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

       // Hooks up the submit menu item with id 0 added just above; the list is then drawn from the
       // filtered records.
       setMenuItemClick(mToolbar.getMenu().findItem(0));
       setList(capacityEntities);
    }

    @Override
    protected void submit() {

        // If the total is empty or not a number, the parse fails and the total stays 0, so any
        // positive product value makes the check below fail.
        long zzhsxbrls = 0;
        try{
            zzhsxbrls = Long.valueOf(getCurrentNum());
        }catch (Exception e){

        }

       long prosum = 0;
        if(Lists.isNotEmpty(capacityEntities)){
            // Empty or non-numeric product values count as 0. Example: products "40", "" and "70"
            // give prosum 110.
            for(MonthCapacityEntity s : capacityEntities){
                long cc = 0;
                try{
                   cc = Long.valueOf( s.getZzcprl());
                }catch (Exception e){

                }
                prosum += cc;
            }
        }
        // A sum equal to the total passes. With the example above, a total of 100 is under 110, so
        // the dialog is shown and nothing is saved.
        if(zzhsxbrls < prosum){
            DialogUtils.createDialogView(getContext(), " 所有产品容量之和不能大于总容量");

            return;
        }


        // Reads the stored record again so that other months' entries are kept. Every entry for
        // this month is removed, then the edited list is appended, so products deleted on screen
        // also leave storage.
        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        List<MonthCapacityEntity> allMonthCapacity = GsonUtil.fromJson(entity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {}.getType());
        if (Lists.isNotEmpty(allMonthCapacity)){
            Iterator<MonthCapacityEntity> iterator = allMonthCapacity.iterator();
            while (iterator.hasNext()){
               MonthCapacityEntity  monthEntity = iterator.next();
                if (TextUtils.equals(TimeUtil.getDay(monthEntity.getZzyrlxl()),month)){
                    iterator.remove();
                }
            }
        }else {
            // A null or empty parse result is replaced with a new list so that addAll has a
            // target.
            allMonthCapacity = Lists.newArrayList();
        }
        allMonthCapacity.addAll(capacityEntities);
        entity.setMonthCapacity(GsonUtil.toJson(allMonthCapacity));
        CompletedVisitHelper.getInstance().save(entity);
        Intent intent = new Intent();
        // The Parcelable cast picks the putExtra overload. The caller gets back the object whose
        // total was changed through setMonthNum.
        intent.putExtra("response_key1", (Parcelable) yearCapacityEntity);
        getBaseActivity().setResult(Activity.RESULT_OK, intent);
        finish();

    }


    /**
     * Merges selected products into the list by product id. Ids already present are skipped, and
     * each new record gets this month, the id, the description and an empty capacity "".
     */
    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        if (event != null) {
            List<ProductEntity> mSkuEntities = event.mProductEntities;
            if (Lists.isNotEmpty(mSkuEntities)){
                for (ProductEntity entity:mSkuEntities){
                    boolean isContains = false;
                    for (MonthCapacityEntity monthCapacityEntity:capacityEntities){
                        if (TextUtils.equals(monthCapacityEntity.getZzproductid(),entity.getProductid())){
                            isContains = true;
                        }
                    }
                    if (!isContains){
                        MonthCapacityEntity monthCapacityEntity = new MonthCapacityEntity(this.month,entity.getProductid(),entity.getPrdesc(),"");
                        capacityEntities.add(monthCapacityEntity);
                    }

                }
            }
            // Runs even when the event has no products, so the form is still rebuilt.
            setList(capacityEntities);
        }
    }

    /**
     * Clears and rebuilds the whole form on every call: the total input, the add-product button,
     * then one editable row per product. Widget state is lost, so every edit has to be written
     * into the entities right away.
     */
    final void setList(List<MonthCapacityEntity> mSkuEntities) {
        mLinearLayout.removeAllViews();
        // Month "13" uses the year label. The value shown comes from getCurrentNum, so a total
        // typed earlier survives a rebuild.
        if(TextUtils.equals(month,"13")){
            mTotalHolder = InputViewHolder.createView(mLinearLayout, R.string.YearMonthCapacityFragment_tv_year_capacity, getCurrentNum(), InputType.TYPE_CLASS_NUMBER);
        }else {
            mTotalHolder = InputViewHolder.createView(mLinearLayout, R.string.YearMonthCapacityFragment_tv_month_capacity, getCurrentNum(), InputType.TYPE_CLASS_NUMBER);
        }
        mTotalHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTotalHolder.getmEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change stores the current text, even an empty one, into
                    // yearCapacityEntity.
                    setMonthNum(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        IconButtonViewHolder.createView(mLinearLayout, R.string.text_add_product, v -> {
            // The ids of the products already listed are sent as KEY_SKU, and the picker is opened
            // in multiple-selection mode.
            ArrayList<String> list = Lists.newArrayList();
            for (MonthCapacityEntity entity : capacityEntities) {
                list.add(entity.getZzproductid());
            }
            //跳转新增产品页
            String area = getSalesOffice(mTerminalEntity != null ? mTerminalEntity.getPartnerguid() : "");
            IntentBuilder.Builder()
                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                    .putExtra("KEY_TERMINAL_TYPE", mTerminalEntity.getZzstoretype1())
                    .putExtra("KEY_TERMINAL_AREA", area)
                    .putExtra("KEY_SKU", list)
                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
        });
        for (MonthCapacityEntity product : mSkuEntities) {
            InputTextWithEditViewHolder.createInputTextWithEditViewHolder(mLinearLayout,
                    product.getZzproductTxt(), product.getZzcprl(), s -> {
                       // Writes the edited value straight into the record, so submit's sum and the
                       // saved JSON use what was typed.
                       product.setZzcprl(s);
                    }).getItemView().setOnLongClickListener(v -> {
                DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String value) {
                        // Removes this exact record and redraws the form. Storage only changes
                        // when submit runs.
                        capacityEntities.remove(product);
                        setList(capacityEntities);
                        dialog.dismiss();
                    }
                }).show();
                // Returning false leaves the long click unconsumed.
                return false;
            });
        }
    }
    /**
     * Sends the total to the field for the current month. "12" and "13" use setters named apart
     * from the numbered ones, and a month outside "1" to "13" changes nothing.
     */
    private void setMonthNum(String num){
        switch (month){
            case "1":
                yearCapacityEntity.setZzsnnrl_1yrl(num);
                break;
            case "2":
                yearCapacityEntity.setZzsnnrl_2yrl(num);
                break;
            case "3":
                yearCapacityEntity.setZzsnnrl_3yrl(num);
                break;
            case "4":
                yearCapacityEntity.setZzsnnrl_4yrl(num);
                break;
            case "5":
                yearCapacityEntity.setZzsnnrl_5yrl(num);
                break;
            case "6":
                yearCapacityEntity.setZzsnnrl_6yrl(num);
                break;
            case "7":
                yearCapacityEntity.setZzsnnrl_7yrl(num);
                break;
            case "8":
                yearCapacityEntity.setZzsnnrl_8yrl(num);
                break;
            case "9":
                yearCapacityEntity.setZzsnnrl_9yrl(num);
                break;
            case "10":
                yearCapacityEntity.setZzsnnrl_10yrl(num);
                break;
            case "11":
                yearCapacityEntity.setZzsnnrl_11yrl(num);
                break;
            case "12":
                yearCapacityEntity.setZzfld0000vl(num);
                break;
            case "13":
                yearCapacityEntity.setZzsnnrl_znrl(num);
                break;

        }
    }

    /**
     * Reads the same field that setMonthNum writes for each month, so the total shown and the
     * total saved stay paired.
     */
    private String getCurrentNum(){
        switch (month){
            case "1":
                return yearCapacityEntity.getZzsnnrl1yrl();
            case "2":
                return yearCapacityEntity.getZzsnnrl2yrl();
            case "3":
                return yearCapacityEntity.getZzsnnrl3yrl();
            case "4":
                return yearCapacityEntity.getZzsnnrl4yrl();
            case "5":
                return yearCapacityEntity.getZzsnnrl5yrl();
            case "6":
                return yearCapacityEntity.getZzsnnrl6yrl();
            case "7":
                return yearCapacityEntity.getZzsnnrl7yrl();
            case "8":
                return yearCapacityEntity.getZzsnnrl8yrl();
            case "9":
                return yearCapacityEntity.getZzsnnrl9yrl();
            case "10":
                return yearCapacityEntity.getZzsnnrl10yrl();
            case "11":
                return yearCapacityEntity.getZzsnnrl11yrl();
            case "12":
                return yearCapacityEntity.getZzfld0000vl();
            case "13":
                return yearCapacityEntity.getZzsnnrlZnrl();
        }

        // Reached only when month is not "1" to "13"; the form then starts with an empty total.
        return "";
    }
}
