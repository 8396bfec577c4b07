/*
 * Drives the rows of a deduction form. Each entity's item type picks a layout registered in the
 * constructor. convert binds a row either as editable input or as read-only history. Editable rows
 * copy every edit straight back into their entity, so getTempData can group the live entities by
 * type without reading any views. Photos go through an AddPhotoViewHolder that is made only when
 * the photo row is bound while not submitted. Changing the deduction mode only posts a
 * DeductionSwitchEvent on the default EventBus; this adapter's own fields stay as they are.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.ShowPhotoViewHolder;
import com.zalderio.snowbeer.app.entity.costprotocolexec.DeductionProductEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.DeductionTempEntity;
import com.zalderio.snowbeer.app.event.costprotocolexec.DeductionSwitchEvent;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 扣减适配器
 */

public class DeductionAdapter extends BaseMultiItemQuickAdapter<DeductionProductEntity, BaseViewHolder> {
    /**
     * Item types that each entity's getItemType must return to get the matching layout. The three
     * TYPE_LINE_* values have layouts but no case in convert, so their rows are shown unbound.
     */
    public static final int TYPE_EXEC_DATE        = 1;
    public static final int TYPE_DEDUCTION        = 2;
    public static final int TYPE_TITLE            = 3;
    public static final int TYPE_TOTAL_MODE_CX    = 4;
    public static final int TYPE_TOTAL_MODE_SX    = 5;
    public static final int TYPE_INVEST_MODE_CX   = 6;
    public static final int TYPE_INVEST_MODE_SX   = 7;
    public static final int TYPE_TAKE_PHOTO       = 8;
    public static final int TYPE_LINE_10          = 9;
    public static final int TYPE_LINE_1           = 10;
    public static final int TYPE_LINE_2           = 11;
    public static final int TYPE_TOTAL_MODE_CX_HISTORY    = 12;
    public static final int TYPE_TOTAL_MODE_SX_HISTORY    = 13;
    public static final int TYPE_INVEST_MODE_CX_HISTORY    = 14;
    public static final int TYPE_INVEST_MODE_SX_HISTORY    = 15;

    private              int       mDeductionRole; //扣减角色

    /**
     * Only the value 3 is tested. With 3 the first radio button of the mode row is checked; any
     * other value checks the second.
     */
    private int mDeductionType; //扣减方式（3：按总量）

    /**
     * Photo list given to the read-only photo view, and to the first AddPhotoViewHolder that is
     * created.
     */
    private List<PhotoUploadEntity> mImageList;
    /**
     * Stays null until the photo row is bound while not submitted. Each later bind builds a new
     * holder from the previous holder's data, so photos added since the first bind are kept.
     */
    private AddPhotoViewHolder      mAddPhotoViewHolder;

    /**
     * When true, the mode buttons are disabled and photos are shown read-only.
     */
    private boolean mIsSubmited;

    /**
     * @param data 数据
     * @param deductionRole 角色
     * @param deductionType 扣减方式（3：按总量）
     */
    public DeductionAdapter(List<DeductionProductEntity> data, int deductionRole, int deductionType,
                            List<PhotoUploadEntity> imageList, boolean isSubmited) {
        super(data);
        mDeductionRole = deductionRole;
        mDeductionType = deductionType;
        mImageList = imageList;
        mIsSubmited = isSubmited;
        addItemType(TYPE_EXEC_DATE, R.layout.exec_month_layout);
        addItemType(TYPE_DEDUCTION, R.layout.deduction_mode_layout);
        addItemType(TYPE_TITLE, R.layout.header_layout);
        addItemType(TYPE_TOTAL_MODE_CX, R.layout.total_mode_cx_layout);
        addItemType(TYPE_TOTAL_MODE_SX, R.layout.deduction_mode_common_layout);
        addItemType(TYPE_INVEST_MODE_CX, R.layout.deduction_mode_common_layout);
        addItemType(TYPE_INVEST_MODE_SX, R.layout.deduction_mode_common_layout);
        addItemType(TYPE_TAKE_PHOTO, R.layout.photo_layout);
        addItemType(TYPE_LINE_1, R.layout.line_05_view);
        addItemType(TYPE_LINE_2, R.layout.line_05_view_margin_left_right_10);
        addItemType(TYPE_LINE_10, R.layout.line_height_10_layout);
        addItemType(TYPE_TOTAL_MODE_CX_HISTORY, R.layout.total_mode_cx_history_layout);
        addItemType(TYPE_TOTAL_MODE_SX_HISTORY, R.layout.deduction_mode_common_history_layout);
        addItemType(TYPE_INVEST_MODE_CX_HISTORY, R.layout.deduction_mode_invest_cx_history_layout);
        addItemType(TYPE_INVEST_MODE_SX_HISTORY, R.layout.deduction_mode_common_history_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeductionProductEntity item) {
        // Holders are kept out of recycling because the text watchers added below are never
        // removed. A reused EditText would keep writing into the entity it was first bound to.
        helper.setIsRecyclable(false);
        switch (helper.getItemViewType()) {
            case TYPE_EXEC_DATE:
                // The month label comes from the current device time, formatted as yyyy-MM, not
                // from the item.
                helper.setText(R.id.tv, mContext.getString(R.string.exec_month, TimeUtil.format(System.currentTimeMillis(), "yyyy-MM")));
                break;
            case TYPE_DEDUCTION:
                helper.setText(R.id.tv_title, "" + item.getTitle());
                RadioGroup rg = helper.getView(R.id.rg);
                // The button is checked before any listener is set, so this first check posts no
                // event.
                if (mDeductionType == 3) {
                    RadioButton rb = (RadioButton) rg.getChildAt(0);
                    rb.setChecked(true);
                } else {
                    RadioButton rb = (RadioButton) rg.getChildAt(1);
                    rb.setChecked(true);
                }
                // A submitted form only disables each button. Otherwise a change posts 3 for
                // rb_total and 4 for any other button, each with the role; mDeductionType is not
                // updated here.
                if (mIsSubmited) {
                    for (int i = 0; i < rg.getChildCount(); i++) {
                        rg.getChildAt(i).setEnabled(false);
                    }
                } else
                    rg.setOnCheckedChangeListener((group, checkedId) -> {
                        if (checkedId == R.id.rb_total) {
                            EventBus.getDefault().post(new DeductionSwitchEvent(3, mDeductionRole));
                        } else {
                            EventBus.getDefault().post(new DeductionSwitchEvent(4, mDeductionRole));
                        }
                    });
                break;
            case TYPE_TOTAL_MODE_CX:
                EditText    etTotalCxAmount = helper.getView(R.id.et_amount);
                ImageView   ivClear         = helper.getView(R.id.iv_clear);
                // Clearing resets both the field and the entity's amount.
                ivClear.setOnClickListener(v -> {
                    etTotalCxAmount.setText("");
                    item.setAmount("");
                });
                // The watcher is attached before setText at the end of this case. The initial fill
                // therefore also runs it: it writes the same amount back and sets the clear icon,
                // INVISIBLE when the text is empty.
                etTotalCxAmount.addTextChangedListener(new BaseTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setAmount(s.toString());
                        ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                    }
                });
                etTotalCxAmount.setText(item.getAmount());
                EditText etTotalCxReason = helper.getView(R.id.et_reason);
                etTotalCxReason.addTextChangedListener(new BaseTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setDeductionReason(s.toString());
                    }
                });
                etTotalCxReason.setText(item.getDeductionReason());
                break;
            case TYPE_TOTAL_MODE_SX:
            case TYPE_INVEST_MODE_CX:
            case TYPE_INVEST_MODE_SX:
                // These three types share one layout. Invest CX shows the product list and puts
                // the investment info in tv_product_name. The other two hide the product list and
                // show the product name. Only invest SX also fills tv_deduction with the
                // investment info.
                if (helper.getItemViewType() == TYPE_INVEST_MODE_CX) {
                    helper.setVisible(R.id.ll_product, true);
                    helper.setVisible(R.id.tv_deduction, false);
                    helper.setText(R.id.tv_product_name, getInvestInfo(item));
                    List<DeductionProductEntity.Product> list = item.getProducts();
                    RecyclerView rv = helper.getView(R.id.rv_product);
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).size(1).color(Color.LTGRAY).build());
                    // The nested list shows only each product's name.
                    CommonAdapter adapter = new CommonAdapter<DeductionProductEntity.Product>(R.layout.item_product_cost, (commonHelper, item1) -> {
                        commonHelper.setText(R.id.tv_product_name, item1.getProductNm());
                    });
                    rv.setAdapter(adapter);
                    adapter.setNewData(list);
                } else {
                    helper.setVisible(R.id.ll_product, false);
                    helper.setText(R.id.tv_product_name, item.getProductNm());
                    if (item.getItemType() == TYPE_TOTAL_MODE_SX)
                        helper.setVisible(R.id.tv_deduction, false);
                    else {
                        helper.setVisible(R.id.tv_deduction, true);
                        helper.setText(R.id.tv_deduction, getInvestInfo(item));
                    }
                }
                // The single input field holds the amount for invest CX and the count for the
                // other two types. The label and the clear and watcher code all follow that same
                // split.
                helper.setText(R.id.tv_count, item.getItemType() == TYPE_INVEST_MODE_CX ? R.string.txt_num_yuan : R.string.txt_num_jian);
                EditText    et      = helper.getView(R.id.et_count);
                ImageView   ivClear_ = helper.getView(R.id.iv_clear);
                ivClear_.setOnClickListener(v -> {
                    et.setText("");
                    if (item.getItemType() == TYPE_INVEST_MODE_CX)
                        item.setAmount("");
                    else item.setCount("");
                });
                // As above, the watcher comes before the setText below, so the initial fill writes
                // the same value back and sets the icon visibility.
                et.addTextChangedListener(new BaseTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (item.getItemType() == TYPE_INVEST_MODE_CX)
                            item.setAmount(s.toString());
                        else item.setCount(s.toString());
                        ivClear_.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                    }
                });
                et.setText(item.getItemType() == TYPE_INVEST_MODE_CX ? item.getAmount() : item.getCount());
                EditText etReason = helper.getView(R.id.et_reason);
                etReason.addTextChangedListener(new BaseTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setDeductionReason(s.toString());
                    }
                });
                etReason.setText(item.getDeductionReason());
                break;
            case TYPE_TAKE_PHOTO:
                LinearLayout llPhoto = helper.getView(R.id.ll_photo);
                // A submitted form shows mImageList read-only and never creates an
                // AddPhotoViewHolder, so getImageData then returns null.
                if (mIsSubmited) {
                    ShowPhotoViewHolder.createPhotoView((Activity) llPhoto.getContext(), llPhoto, mImageList);
                } else {
                    // The first bind starts from mImageList. Later binds pass in the previous
                    // holder's data, so photos picked in between survive when the row is built
                    // again.
                    if (mAddPhotoViewHolder == null) {
                        mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView((Activity) llPhoto.getContext(), llPhoto, true, mImageList, Integer.MAX_VALUE, 2);
                    } else {
                        mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView((Activity) llPhoto.getContext(), llPhoto, true, mAddPhotoViewHolder.getDatas(), Integer.MAX_VALUE, 2);
                    }
                }
                break;
            case TYPE_TOTAL_MODE_CX_HISTORY:
                helper.setText(R.id.tv_amount, item.getAmount());
                // An empty reason is replaced by "" so that the label template still shows.
                helper.setText(R.id.tv_reason, mContext.getString(R.string.txt_deduction_reason_colon, TextUtils.isEmpty(item.getDeductionReason()) ? "" : item.getDeductionReason()));
                break;
            case TYPE_TOTAL_MODE_SX_HISTORY:
            case TYPE_INVEST_MODE_SX_HISTORY:
                helper.setText(R.id.tv_product_name, item.getProductNm());
                // For invest SX history the tv_deduction text is set, but its visibility is left
                // as the layout gives it.
                if (item.getItemType() == TYPE_TOTAL_MODE_SX_HISTORY)
                    helper.setVisible(R.id.tv_deduction, false);
                else helper.setText(R.id.tv_deduction, getInvestInfo(item));
                // SX history rows show the count in the tv_amount view.
                helper.setText(R.id.tv_amount, item.getCount());
                helper.setText(R.id.tv_reason, mContext.getString(R.string.txt_deduction_reason_colon, TextUtils.isEmpty(item.getDeductionReason()) ? "" : item.getDeductionReason()));
                break;
            case TYPE_INVEST_MODE_CX_HISTORY:
                helper.setText(R.id.tv_product_name, getInvestInfo(item));
                List<DeductionProductEntity.Product> list = item.getProducts();
                RecyclerView rv = helper.getView(R.id.rv_product);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).size(1).color(Color.LTGRAY).build());
                CommonAdapter adapter = new CommonAdapter<DeductionProductEntity.Product>(R.layout.item_product_cost, (commonHelper, item1) -> {
                    commonHelper.setText(R.id.tv_product_name, item1.getProductNm());
                });
                rv.setAdapter(adapter);
                adapter.setNewData(list);
                // These views get plain text only, with no watchers, so history rows never write
                // back to their entity.
                helper.setText(R.id.et_count, item.getAmount());
                helper.setText(R.id.et_reason, TextUtils.isEmpty(item.getDeductionReason()) ? "" : item.getDeductionReason());
                break;
        }
    }

    /**
     * Returns null whenever no AddPhotoViewHolder exists, that is when the form is submitted or
     * the photo row has not been bound yet.
     */
    public List<PhotoUploadEntity> getImageData() {
        if (mAddPhotoViewHolder != null) {
            return mAddPhotoViewHolder.getDatas();
        } else
            return null;
    }

    public AddPhotoViewHolder getAddPhotoViewHolder(){
        return mAddPhotoViewHolder;
    }

    /**
     * 获取暂存的数据
     */
    public DeductionTempEntity getTempData() {
        // Sorts the adapter's own entity objects into temp. The last TYPE_TOTAL_MODE_CX entity
        // wins, and SX and invest rows are appended in list order. A photo row adds getImageData,
        // which may be null. History and divider rows are skipped, and an empty list gives a temp
        // with nothing set.
        List<DeductionProductEntity> list = getData();
        DeductionTempEntity          temp = new DeductionTempEntity();

        if (Lists.isNotEmpty(list)) {
            for (DeductionProductEntity vo : list) {
                if (vo.getItemType() == TYPE_TOTAL_MODE_CX) {
                    temp.setTotalCxEntity(vo);
                } else if (vo.getItemType() == TYPE_TOTAL_MODE_SX) {
                    temp.getTotalSxEntity().add(vo);
                } else if (vo.getItemType() == TYPE_INVEST_MODE_CX) {
                    temp.getInvestCxEntity().add(vo);
                } else if (vo.getItemType() == TYPE_INVEST_MODE_SX) {
                    temp.getInvestSxEntity().add(vo);
                } else if (vo.getItemType() == TYPE_TAKE_PHOTO) {
                    temp.setPhotoUploadEntities(getImageData());
                }
            }
        }

        return temp;
    }

    /**
     * 获取投资信息
     */
    private String getInvestInfo(DeductionProductEntity item) {
        // Each missing part becomes "" but both spaces are kept. For example, number "A1", empty
        // name and type "T" give "A1  T".
        String investNum  = TextUtils.isEmpty(item.getInvestNumber()) ? "" : item.getInvestNumber();
        String investName = TextUtils.isEmpty(item.getInvestName()) ? "" : item.getInvestName();
        String businessTypeName = TextUtils.isEmpty(item.getBusinessTypeName()) ? "" : item.getBusinessTypeName();
        return investNum + " " + investName + " " + businessTypeName;
    }
}
