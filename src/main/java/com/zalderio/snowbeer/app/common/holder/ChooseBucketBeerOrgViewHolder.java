/*
 * Popup for picking one sales organisation, then sales offices and sales groups, where every
 * selection lives in each entity's checked flag. The constructor binds views, then builds the
 * organisation grid, the office list and the group list in that order, because offices are
 * filtered by the checked organisation and groups by the checked offices. Clicking an organisation
 * clears all office and group flags and rebuilds both lists; clicking an office clears group flags
 * and rebuilds groups. Confirm hands the three lists, flags changed in place, to the listener and
 * dismisses the popup.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerOrgEntity;
import com.zalderio.snowbeer.app.widget.GridDividerItemDecoration;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;

import java.util.ArrayList;
import java.util.List;

public class ChooseBucketBeerOrgViewHolder extends PopupWindow {

    @BindView(R.id.tv_head_type)
    TextView tvHeadType;
    @BindView(R.id.tv_one_type)
    TextView tvOneType;
    @BindView(R.id.tv_two_type)
    TextView tvTwoType;
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_right)
    RecyclerView lvRight;
    @BindView(R.id.lv_area)
    RecyclerView rcvSalesOrg;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_steer)
    LinearLayout llSteer;
    @BindView(R.id.cb_all_area)
    CheckBox cbThisSalesOrg;

    /**
     * Adapters are replaced each time their list is rebuilt; click handlers go through these
     * fields so they notify the adapter currently attached.
     */
    private CommonAdapter mAdapterSalesOrg;
    private CommonAdapter mAdapterSalesOffice;
    private CommonAdapter mAdapterSalesGroup;


    private Context                    context;
    /**
     * Full lists as given by the caller; the shown office and group lists are new ArrayLists
     * holding these same entity objects, so toggling a shown item changes the flag the next filter
     * pass reads.
     */
    private List<BucketBeerOrgEntity>  mSalesOffices;
    private List<BucketBeerOrgEntity>  mSalesGroups;
    private List<BucketBeerOrgEntity>  mSalesOrgList;



    /**
     * salesOrgEntities must not be null, since initSalesOrg reads its size directly; the office
     * list must also be non-null once any organisation is checked.
     */
    public ChooseBucketBeerOrgViewHolder(final Context con, List<BucketBeerOrgEntity> salesOrgEntities, List<BucketBeerOrgEntity> salesOfficeEntities, List<BucketBeerOrgEntity> salesGroupEntities, final OnChooseListener listener) {
        this.context = con;
        this.mSalesOffices = salesOfficeEntities;
        this.mSalesGroups = salesGroupEntities;
        this.mSalesOrgList = salesOrgEntities;
        final View view = LayoutInflater.from(context).inflate(R.layout.choose_section_view, null);

        this.setContentView(view);
        ButterKnife.bind(this, view);
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x33000000);

        this.setBackgroundDrawable(dw);

        final ChooseBucketBeerOrgViewHolder holder = this;

        llSteer.setVisibility(View.VISIBLE);
        tvHeadType.setText(R.string.BucketBeerHomeFragment_tv_sales_org);
        tvOneType.setText(R.string.BucketBeerHomeFragment_tv_sales_office);
        tvTwoType.setText(R.string.BucketBeerHomeFragment_tv_sales_group);

        initSalesOrg();

        setSalesOfficeChoose();

        setSalesGroupChoose();

        tvCancle.setOnClickListener(v -> holder.dismiss());

        // The listener receives the constructor arguments, which are the same list objects as the
        // fields, so it sees the checked flags as the user left them and has to scan them for
        // selected items.
        tvSure.setOnClickListener(v -> {
            listener.sure(salesOrgEntities, salesOfficeEntities, salesGroupEntities);
            holder.dismiss();
        });

        // The checkbox only shows or hides the organisation grid; with a single organisation it is
        // disabled and the grid starts hidden.
        cbThisSalesOrg.setOnCheckedChangeListener((buttonView, isChecked) -> holder.rcvSalesOrg.setVisibility(isChecked ? View.VISIBLE : View.GONE));

    }

    /**
     * 初始销售组织
     */
    private void initSalesOrg() {
        // 取出默认选中的销售组织
        if (mSalesOrgList.size() != 1) {
            // With zero or several organisations the grid is shown and the checkbox caption takes
            // the first pre-checked organisation's name; if none is checked the caption stays
            // unchanged and the office list comes out empty.
            rcvSalesOrg.setVisibility(View.VISIBLE);
            cbThisSalesOrg.setEnabled(true);
            for (BucketBeerOrgEntity bucketBeerOrgEntity : mSalesOrgList) {
                if (bucketBeerOrgEntity.isChecked()) {
                    cbThisSalesOrg.setText(bucketBeerOrgEntity.getOrg_name());
                    break;
                }
            }
        } else {
            // A lone organisation is forced checked so the office and group filters have a
            // selection to start from.
            rcvSalesOrg.setVisibility(View.GONE);
            mSalesOrgList.get(0).setChecked(true);
            cbThisSalesOrg.setText(mSalesOrgList.get(0).getOrg_name());
            cbThisSalesOrg.setEnabled(false);
        }

        rcvSalesOrg.setLayoutManager(new GridLayoutManager(context, 2));
        rcvSalesOrg.addItemDecoration(new GridDividerItemDecoration(SizeUtils.dp2px(1), UIUtils.getColor(R.color.c_e8e8e8)));
        rcvSalesOrg.setAdapter(mAdapterSalesOrg = new CommonAdapter<BucketBeerOrgEntity>(R.layout.item_select, (helper, item) -> {
            helper.setText(R.id.tv_select_name, item.getOrg_name());
            helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(item.isChecked() ? R.color.c_2986E6 : R.color.color_333333));
        }));
        mAdapterSalesOrg.setNewData(mSalesOrgList);

        final ChooseBucketBeerOrgViewHolder holder = this;
        // Organisation choice is single-select: only the clicked position stays checked.
        // Unchecking the checkbox hides the grid through its listener when it was checked, and
        // office and group flags are cleared before their lists are rebuilt so picks from the
        // previous organisation do not carry over.
        mAdapterSalesOrg.setOnItemClickListener((adapter, view, position) -> {
            List<BucketBeerOrgEntity> salesOrgList = adapter.getData();
            for (int i = 0, size = salesOrgList.size(); i < size; i++) {
                BucketBeerOrgEntity entity = salesOrgList.get(i);
                entity.setChecked(i == position);
            }
            BucketBeerOrgEntity salesOrg = (BucketBeerOrgEntity) adapter.getItem(position);
            holder.cbThisSalesOrg.setText(salesOrg.getOrg_name());

            holder.cbThisSalesOrg.setChecked(false);

            holder.mAdapterSalesOrg.notifyDataSetChanged();

            holder.resetOrgData(holder.mSalesOffices);
            holder.setSalesOfficeChoose();

            holder.resetOrgData(holder.mSalesGroups);
            holder.setSalesGroupChoose();
        });
    }


    /**
     * 通过销售组织Code显示销售部门列表
     */
    private void setSalesOfficeChoose() {
        // Builds the shown list for the first checked organisation only. The entry named with the
        // all-offices string is checked and put first whatever its organisation; offices of that
        // organisation follow unchecked, except that a full list of exactly one office leaves it
        // checked. E.g. full list [All, A(org1), B(org2)] with org1 checked gives [All checked,
        // A].
        List<BucketBeerOrgEntity> salesOffices = new ArrayList<>();
        if (mSalesOrgList != null) {
            for (BucketBeerOrgEntity office : mSalesOrgList) {
                if (office.isChecked()) {
                    for (int i = 0; i < mSalesOffices.size(); i++) {
                        if (mSalesOffices.get(i).getOffice_name().equals(UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_office))) {
                            mSalesOffices.get(i).setChecked(true);
                            salesOffices.add(0, mSalesOffices.get(i));
                        } else {
                            if (office.getSales_org().equals(mSalesOffices.get(i).getSales_org())) {
                                mSalesOffices.get(i).setChecked(false);
                                if(Lists.isNotEmpty( mSalesOffices) && mSalesOffices.size() == 1){
                                    mSalesOffices.get(i).setChecked(true);
                                }
                                salesOffices.add(mSalesOffices.get(i));
                            }
                        }
                    }
                    break;
                }
            }
        }

        lvLeft.setLayoutManager(new WrapContentLinearLayoutManager(context));
        lvLeft.setAdapter(mAdapterSalesOffice = new CommonAdapter<BucketBeerOrgEntity>(R.layout.item_select, (helper, item) -> {
            helper.setText(R.id.tv_select_name, item.getOffice_name());
            helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(item.isChecked() ? R.color.c_2986E6 : R.color.color_333333));
        }));
        mAdapterSalesOffice.setNewData(salesOffices);

        final ChooseBucketBeerOrgViewHolder holder = this;
        mAdapterSalesOffice.setOnItemClickListener((adapter, view, position) -> {// position 被点击的销售部门
            final List<BucketBeerOrgEntity> officeList = adapter.getData();
            officeList.get(position).setChecked(!officeList.get(position).isChecked()); // 单选变多选
            // Example: with [All checked, A], clicking A gives [All, A checked]; clicking All then
            // gives [All checked, A], since All is exclusive of the others.
            int indexAllOffice = -1;
            for (int i = 0; i < officeList.size(); i++) {
                BucketBeerOrgEntity office = officeList.get(i);
                if (office.isChecked() && UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_office).equals(office.getOffice_name())) {
                    indexAllOffice = i; // 若全部就被选中，记录位置数据
                    break;
                }
            }
            if (indexAllOffice != -1) {
                if (position != indexAllOffice) {// 非全部被点击
                    officeList.get(indexAllOffice).setChecked(false); // 若全部就被选中，则取消选中状态
                } else {// 全部被点击
                    for (BucketBeerOrgEntity office : officeList) {
                        office.setChecked(UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_office).equals(office.getOffice_name())); // 其他的全切为非选中状态
                    }
                }
            }
            holder.mAdapterSalesOffice.notifyDataSetChanged();

            // Office changes invalidate group picks, so group flags are cleared before the group
            // list is rebuilt from the new office selection.
            holder.resetOrgData(holder.mSalesGroups);
            holder.setSalesGroupChoose();
        });
    }


    /**
     * 通过销售部门Code显示销售组列表
     */
    private void setSalesGroupChoose() {
        // Takes the code of the first checked organisation, then walks every checked office in the
        // full office list; offices are matched by their flags, not by the shown list.
        List<BucketBeerOrgEntity> salesGroupList = new ArrayList<>();
        String salesOrgNo = null;
        if (mSalesOrgList != null) {
            for (BucketBeerOrgEntity office : mSalesOrgList) {
                if (office.isChecked()) {
                    salesOrgNo = office.getSales_org();
                    break;
                }
            }
        }
        if (mSalesOffices != null) {
            for (BucketBeerOrgEntity office : mSalesOffices) {
                if (office.isChecked()) {
                     // For the all-offices entry, with more than one office in the full list,
                     // groups of the chosen organisation are listed and the all-groups entry is
                     // checked and put at the front; with a single office every group is listed
                     // unchecked. This branch ends the walk.
                     if (UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_office).equals(office.getOffice_name())) {
                        for (int i = 0; i < mSalesGroups.size(); i++) {
                            mSalesGroups.get(i).setChecked(false);
                            if(mSalesOffices.size() > 1){
                                if (TextUtils.equals(salesOrgNo, mSalesGroups.get(i).getSales_org())) {
                                    salesGroupList.add(mSalesGroups.get(i));
                                }
                                if (UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_group).equals(mSalesGroups.get(i).getGroup_name())) {
                                    mSalesGroups.get(i).setChecked(true);
                                    salesGroupList.add(0, mSalesGroups.get(i));
                                }
                            }else{
                                salesGroupList.add(mSalesGroups.get(i));
                            }
                        }
                        break;
                    } else {
                        // For an ordinary office, every group flag is first cleared, the
                        // all-groups entry is checked and kept once at the front, and groups whose
                        // office code matches are appended; a single-group list is left checked.
                        // The walk continues, so checking offices A and B lists groups of both.
                        for (int i = 0; i < mSalesGroups.size(); i++) {
                            mSalesGroups.get(i).setChecked(false);
                            if (UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_group).equals(mSalesGroups.get(i).getGroup_name())) {
                                mSalesGroups.get(i).setChecked(true);
                                if (salesGroupList.size() <= 0 || !UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_group).equals(salesGroupList.get(0).getGroup_name())) {
                                    salesGroupList.add(0, mSalesGroups.get(i));
                                }
                            } else {
                                if (office.getSales_office().equals(mSalesGroups.get(i).getSales_office())) {
                                    mSalesGroups.get(i).setChecked(false);
                                    if(Lists.isNotEmpty(mSalesGroups) && mSalesGroups.size() == 1){
                                        mSalesGroups.get(i).setChecked(true);
                                    }
                                    salesGroupList.add(mSalesGroups.get(i));
                                }
                            }
                        }
                    }
                }
            }
        }

        lvRight.setLayoutManager(new WrapContentLinearLayoutManager(context));
        lvRight.setAdapter(mAdapterSalesGroup = new CommonAdapter<BucketBeerOrgEntity>(R.layout.item_select, (helper, item) -> {
            helper.setText(R.id.tv_select_name, item.getGroup_name());
            helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(item.isChecked() ? R.color.c_2986E6 : R.color.color_333333));
        }));
        mAdapterSalesGroup.setNewData(salesGroupList);

        final ChooseBucketBeerOrgViewHolder holder = this;
        // Same toggle rule as the office list, applied to groups with the all-groups entry;
        // nothing downstream depends on groups, so only this adapter is refreshed.
        mAdapterSalesGroup.setOnItemClickListener((adapter, view, position) -> {
            final List<BucketBeerOrgEntity> salesGroups = adapter.getData();
            salesGroups.get(position).setChecked(!salesGroups.get(position).isChecked());  //单选变多选
            int indexAllGroup = -1;
            for (int i = 0; i < salesGroups.size(); i++) {
                BucketBeerOrgEntity group = salesGroups.get(i);
                if (group.isChecked() && UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_group).equals(group.getGroup_name())) {
                    indexAllGroup = i; // 若全部就被选中，记录位置数据
                    break;
                }
            }
            if (indexAllGroup != -1) {
                if (position != indexAllGroup) {// 非全部被点击
                    salesGroups.get(indexAllGroup).setChecked(false); // 若全部就被选中，则取消选中状态
                } else {// 全部被点击
                    for (BucketBeerOrgEntity group : salesGroups) {
                        group.setChecked(UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_group).equals(group.getGroup_name())); // 其他的全切为非选中状态
                    }
                }
            }

            holder.mAdapterSalesGroup.notifyDataSetChanged();
        });
    }

    /**
     * Clears the checked flag on every entity of the given list in place; the list must not be
     * null.
     */
    private void resetOrgData(List<BucketBeerOrgEntity> orgLevelEntityList) {
        for (BucketBeerOrgEntity orgLevelEntity : orgLevelEntityList) {
            orgLevelEntity.setChecked(false);
        }
    }


    /**
     * Receives the three full lists on confirm; selections are read from each entity's checked
     * flag, not from separate result lists.
     */
    public interface OnChooseListener {
        void sure(List<BucketBeerOrgEntity> salesOrg, List<BucketBeerOrgEntity> salesOffice, List<BucketBeerOrgEntity> salesGroup);
    }
}
