/*
 * Binds a list of signed-bill entries as header, promotion-cost or wine-cost rows, chosen by the
 * entity's item type. Most fields only display entity values. The actual amount or count and the
 * remark are two-way: each bind removes the watcher saved in the EditText's tag, fills the text
 * from the item, then adds a new watcher that writes edits back and saves it in the tag. The
 * adapter starts empty and gets its data through the base adapter.
 */
package com.zalderio.snowbeer.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.entity.expensepolicy.ElectronicSignEntity;
import com.britevel.cre.frame.utils.Lists;

public class ElectronicSignAdapter extends BaseMultiItemQuickAdapter<ElectronicSignEntity, BaseViewHolder> {
    public ElectronicSignAdapter() {
        super(Lists.newArrayList());
        addItemType(ElectronicSignEntity.TYPE_HEADER, R.layout.item_electronic_header_layout);
        addItemType(ElectronicSignEntity.TYPE_ITEM_PROMOTION_COST, R.layout.item_electronic_sign_promotion_cost);
        addItemType(ElectronicSignEntity.TYPE_ITEM_WINE_COST, R.layout.item_electronic_sign_wine_cost);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicSignEntity item) {
        switch (item.getItemType()) {
            case ElectronicSignEntity.TYPE_HEADER:
                helper.setText(R.id.item_electronic_tvTitleName, item.title);
                break;
            case ElectronicSignEntity.TYPE_ITEM_PROMOTION_COST:
                helper.setText(R.id.et_sign_code, item.signbillid);
                helper.setText(R.id.et_month, item.month);
                helper.setText(R.id.et_sign_amount, item.cost);
                // Only the actual amount and remark are written back to the item. Sign code, month
                // and planned amount are display-only; both input fields are refilled from the item
                // on bind.
                EditText et_sign_amount_real = helper.getView(R.id.et_sign_amount_real);
                // Holders are recycled here, so the old watcher is removed first. Otherwise it
                // would keep writing into the item this view showed before, and the setText below
                // would overwrite that item's value.
                et_sign_amount_real.removeTextChangedListener((TextWatcher) et_sign_amount_real.getTag(R.id.et_sign_amount_real));
                // The text is filled while no watcher is attached, so refilling does not fire a
                // write-back.
                et_sign_amount_real.setText(item.actalcost);
                TextWatcher amountWatcher = new BaseTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        item.actalcost=s.toString();
                    }
                };
                et_sign_amount_real.addTextChangedListener(amountWatcher);
                // The tag is keyed by the field's own id and keeps this watcher so the next bind
                // can remove it.
                et_sign_amount_real.setTag(R.id.et_sign_amount_real, amountWatcher);
                EditText et_remark = helper.getView(R.id.et_remark);
                // The remark field follows the same remove, fill, add and tag order.
                et_remark.removeTextChangedListener((TextWatcher) et_remark.getTag(R.id.et_remark));
                et_remark.setText(item.remark);
                TextWatcher remarkWatcher = new BaseTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        item.remark=s.toString();
                    }
                };
                et_remark.addTextChangedListener(remarkWatcher);
                et_remark.setTag(R.id.et_remark, remarkWatcher);
                break;
            // The wine row uses the same pattern. Its actual count replaces the actual amount, and
            // it also shows the product name and the planned count.
            case ElectronicSignEntity.TYPE_ITEM_WINE_COST:
                helper.setText(R.id.et_sign_code, item.signbillid);
                helper.setText(R.id.et_month, item.month);
                helper.setText(R.id.et_give_product, item.productnm);
                helper.setText(R.id.et_sign_number, item.count);
                EditText et_sign_number_real = helper.getView(R.id.et_sign_number_real);
                // This removes the watcher from this field's previous bind, keyed by the field's
                // id, for the same reason as the amount field.
                et_sign_number_real.removeTextChangedListener((TextWatcher) et_sign_number_real.getTag(R.id.et_sign_number_real));
                et_sign_number_real.setText(item.actualcount);
                TextWatcher countWatcher = new BaseTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        item.actualcount=s.toString();
                    }
                };
                et_sign_number_real.addTextChangedListener(countWatcher);
                et_sign_number_real.setTag(R.id.et_sign_number_real, countWatcher);
                EditText et_remark_1 = helper.getView(R.id.et_remark);
                // The remark tag uses the same R.id.et_remark key as in the promotion row, so a
                // watcher saved by either row type is found and removed here.
                et_remark_1.removeTextChangedListener((TextWatcher) et_remark_1.getTag(R.id.et_remark));
                et_remark_1.setText(item.remark);
                TextWatcher remarkWatcher1 = new BaseTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        item.remark=s.toString();
                    }
                };
                et_remark_1.addTextChangedListener(remarkWatcher1);
                et_remark_1.setTag(R.id.et_remark, remarkWatcher1);
                break;
        }
    }
}
