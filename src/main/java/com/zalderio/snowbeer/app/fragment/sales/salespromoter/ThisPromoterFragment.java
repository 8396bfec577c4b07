/*
 * Lists the promoters of a terminal and keeps an evaluation record for each one that has been
 * evaluated. In edit mode (VISIT_LOOK true, the default), initData loads saved ZTAB0001BE records
 * from the completed-visit JSON and marks evaluated partners in flagMap. Tapping a row opens
 * NewThisPromoterFragmentNew with an existing or new record and remembers its list slot in
 * mPosition. The edited record comes back through ThisPromotorEvent and is stored at that slot.
 * PromoterSubmitEvent forwards the whole list as a PromoterEvent. In view-only mode, the rows and
 * details come from a VisitLookBean instead.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.event.PromoterEvent;
import com.zalderio.snowbeer.app.event.PromoterSubmitEvent;
import com.zalderio.snowbeer.app.event.ThisPromotorEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 促销员管理
 *
 */

public class ThisPromoterFragment extends BaseListFragment implements FragmentBackHelper {
    /**
     * Maps a person's partner id to whether an evaluation record exists for it; the binder and the
     * click handlers read it, and it must contain every listed partner.
     */
    Map<String, Boolean> flagMap = Maps.newHashMap();
    List<PersonsEntity> productAll = Lists.newArrayList();
    /**
     * Holds the evaluation records in edit mode; mPosition indexes into it.
     */
    ArrayList<ThisPromotorEntity> mThisPromotorEntities;
    private TerminalEntity mTerminalEntity;
    /**
     * The slot the next returned record goes to: the index of an existing record, or the list size
     * when a new record is started.
     */
    private int mPosition;
    /**
     * True for editing; false shows a recorded visit read-only, with the row action buttons
     * hidden.
     */
    private boolean isLookVisit = true;
    VisitLookBean visitLookBean;
    SaleMessageVisitEntity saleMessageVisitEntity;

    public static ThisPromoterFragment newInstance(Bundle args) {
        ThisPromoterFragment fragment = new ThisPromoterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a "VISIT_LOOK" argument the fragment defaults to edit mode.
        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);

        if (isLookVisit) {
            initData();
        }else {
            visitLookBean = (VisitLookBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = (SaleMessageVisitEntity) getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");
            initLookData();
        }

        initView();

    }

    /**
     * 初始化只看数据
     */
    private void initLookData() {

        // Keeps the stored persons whose partner matches a record's zzbpcxy, in record order; a
        // record with no matching person adds nothing.
        List<VisitLookBean.EtZtab0001beBean> et_ztab0001be = visitLookBean.getEt_ztab0001be();
        List<PersonsEntity> personsEntities = PersonsEntityHelper.getInstance().loadAll();
        for (VisitLookBean.EtZtab0001beBean etZtab0001beBean : et_ztab0001be) {
            for (PersonsEntity entity : personsEntities) {
                if (TextUtils.equals(etZtab0001beBean.getZzbpcxy(), entity.getPartner())) {
                    productAll.add(entity);
                }

            }
        }
    }

    private void initData() {
        // With no terminal argument this returns early, productAll stays empty and the list shows
        // no rows.
        mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
        if (mTerminalEntity == null) {
            return;
        }

        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPromoterManage())) {
            // promoterManage is a JSON object of strings, and its "ZTAB0001BE" value is itself a
            // JSON array of records, so it is parsed twice.
            HashMap<String, String> hashMap = GsonUtil.fromJson(completedVisitEntity.getPromoterManage(), new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (hashMap != null && hashMap.containsKey("ZTAB0001BE")) {
                mThisPromotorEntities = GsonUtil.fromJson(hashMap.get("ZTAB0001BE"), new TypeToken<List<ThisPromotorEntity>>() {
                }.getType());
            }
        }

        // Records without a promoter partner id (zzbpcxy) are dropped; a missing or empty result
        // becomes a new empty list.
        if (!Lists.isEmpty(mThisPromotorEntities)) {
            ArrayList<ThisPromotorEntity> entities = Lists.newArrayList();
            for (ThisPromotorEntity entity : mThisPromotorEntities) {
                if (!TextUtils.isEmpty(entity.getZzbpcxy())) {
                    entities.add(entity);
                }
            }
            mThisPromotorEntities = entities;
        } else {
            mThisPromotorEntities = Lists.newArrayList();
        }

        productAll = PersonsEntityHelper.getInstance().queryByPartner(mTerminalEntity.getPartner());

        // Example: persons P1 and P2 with a saved record for P2 give {P1:false, P2:true}, so P2
        // shows "修改评价" and P1 shows "去评价".
        if (Lists.isEmpty(mThisPromotorEntities)) {
            mThisPromotorEntities = Lists.newArrayList();
            for (int i = 0; i < productAll.size(); i++) {
                flagMap.put(productAll.get(i).getPartner(), false);
            }

        } else {
            for (int i = 0; i < productAll.size(); i++) {
                String partner = productAll.get(i).getPartner();
                flagMap.put(partner, false);

                for (ThisPromotorEntity thisPromotorEntity : mThisPromotorEntities) {
                    if (TextUtils.equals(partner, thisPromotorEntity.getZzbpcxy())) {
                        flagMap.put(partner, true);
                    }
                }
            }
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        ThisPromoterFragment fragment = this;
        mAdapter = new CommonAdapter<PersonsEntity>(R.layout.item_one_line_arrow_promoter, (helper, item) -> {
            helper.setText(R.id.tv, item.getNameorg1());

            // The button text and style reflect flagMap; in view-only mode the button is hidden.
            if (isLookVisit) {
                if (flagMap.get(item.getPartner())) {
                    helper.setText(R.id.tv_go_here, "修改评价");
                    helper.setBackgroundRes(R.id.tv_go_here, R.drawable.home_header_new_roundbg2);
                    helper.setTextColor(R.id.tv_go_here, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                } else {
                    helper.setText(R.id.tv_go_here, "去评价");
                    helper.setBackgroundRes(R.id.tv_go_here, R.drawable.plan_start_visit_bg);
                    helper.setTextColor(R.id.tv_go_here, ContextCompat.getColor(getContext(), R.color.white));
                }
            } else {
                helper.setVisible(R.id.tv_go_here, false);
            }

        });
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.addData(productAll);

        if (isLookVisit) {
            // A long press on a row with no record is consumed without a dialog. Once confirmed,
            // the first record for that partner is removed, its flag is cleared and the rows are
            // rebound.
            mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                final PersonsEntity persons = (PersonsEntity) adapter.getItem(position);
                if (!flagMap.get(persons.getPartner())) {
                    return true;
                }

                DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        for (int i = 0; i < mThisPromotorEntities.size(); i++) {
                            if (mThisPromotorEntities.get(i).getZzbpcxy().equals(persons.getPartner())) {
                                mThisPromotorEntities.remove(i);
                                flagMap.put(persons.getPartner(), false);
                                adapter.setNewData(productAll);
                                dialog.dismiss();
                                break;
                            }
                        }
                    }
                }).show();
                return true;
            });

            mAdapter.setOnItemClickListener((adapter, itemView, p) -> {
                PersonsEntity personsEntity = (PersonsEntity) adapter.getItem(p);
                // An evaluated person opens their existing record with mPosition set to its index.
                // Otherwise a new record with the terminal and partner ids is opened, and
                // mPosition equals the list size, so the returned record is appended.
                if (flagMap.get(personsEntity.getPartner())) {
                    for (int i = 0; i < mThisPromotorEntities.size(); i++) {
                        if (TextUtils.equals(mThisPromotorEntities.get(i).getZzbpcxy(), personsEntity.getPartner())) {
                            mPosition = i;
                            startActivity(NewThisPromoterFragmentNew.class, mThisPromotorEntities.get(i), mTerminalEntity);
                            return;
                        }
                    }

                }

                ThisPromotorEntity thisPromotorEntity = new ThisPromotorEntity();
                thisPromotorEntity.setZzzdbh2(mTerminalEntity.getPartner());
                thisPromotorEntity.setZzbpcxy(personsEntity.getPartner());
                mPosition = mThisPromotorEntities.size();
                startActivity(NewThisPromoterFragmentNew.class, thisPromotorEntity, mTerminalEntity);
            });
        } else {
            mAdapter.setOnItemClickListener((adapter, itemView, p) -> {
                PersonsEntity personsEntity = (PersonsEntity) adapter.getItem(p);

                // Copies the evaluation fields from the matching recorded entry; zzbpcxy is set to
                // the person's display name, not the partner id. The detail screen opens with
                // VISIT_LOOK false.
                List<VisitLookBean.EtZtab0001beBean> et_ztab0001be = visitLookBean.getEt_ztab0001be();
                final ThisPromotorEntity thisPromotorEntity = new ThisPromotorEntity();
                for (VisitLookBean.EtZtab0001beBean etZtab0001beBean : et_ztab0001be) {
                    if (TextUtils.equals(etZtab0001beBean.getZzbpcxy(), personsEntity.getPartner())) {
                        thisPromotorEntity.setZzbpcxy(personsEntity.getNameorg1());
                        thisPromotorEntity.setZzcxyzg(etZtab0001beBean.getZzcxyzg());
                        thisPromotorEntity.setZzcxyyb(etZtab0001beBean.getZzcxyyb());
                        thisPromotorEntity.setZzcxypj(etZtab0001beBean.getZzcxypj());
                        thisPromotorEntity.setZzcxyhq(etZtab0001beBean.getZzcxyhq());
                        thisPromotorEntity.setZzcxyfk(etZtab0001beBean.getZzcxyfk());
                        thisPromotorEntity.setZzcxyzx(etZtab0001beBean.getZzcxyzx());
                        thisPromotorEntity.setZzcxybz(etZtab0001beBean.getZzcxybz());
                    }
                }
                if (!isLookVisit) {
                    IntentBuilder.Builder().putExtra("VISIT_LOOK", isLookVisit)
                            .putExtra("VISIT_LOOK_DATA_ENTITY", thisPromotorEntity).startParentActivity(getBaseActivity(), NewThisPromoterFragmentNew.class);
                }

            });
        }
    }

    @Subscribe
    public void onMessageEvent(PromoterSubmitEvent event) {
        if (event == null) return;
        // Answers the submit request by publishing the current record list, tagged
        // PromoterEvent.THIS.
        EventBus.getDefault().post(new PromoterEvent(mThisPromotorEntities, PromoterEvent.THIS));

    }

    @Subscribe
    public void onMessageEvent(ThisPromotorEvent event) {
        if (event == null) return;

        if (event.mThisPromotorEntity != null) {

            ThisPromotorEntity thisPromotorEntity = event.mThisPromotorEntity;
            // Example: with two records, a new record (mPosition 2) is appended, while an edit of
            // the record at index 1 replaces it. Both cases mark the partner as evaluated.
            if (mPosition >= mThisPromotorEntities.size()) {
                flagMap.put(thisPromotorEntity.getZzbpcxy(), true);
                mThisPromotorEntities.add(thisPromotorEntity);
            } else {
                flagMap.put(thisPromotorEntity.getZzbpcxy(), true);
                mThisPromotorEntities.set(mPosition, thisPromotorEntity);
            }

        }
        // Rebinds every row, even when the event carries no record, so the button states follow
        // flagMap.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true means the fragment handles back itself: edit mode goes through
        // createDialogVisit, and view-only mode simply finishes.
        if (isLookVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }
}
