/*
 * Shows the products to promote at one terminal and keeps an editable list of promotion entries
 * that is loaded from the terminal's saved visit. initData builds productAll from the FyPromotor
 * records for the terminal's partner and sets flagMap to true for each product that already has a
 * saved entry. initView binds those flags to the rows. A row click opens NewThisProductFragment
 * and records in mPosition where the result belongs, and onActivityResult writes the returned
 * entry there. A long press removes an entry, and a submit event reposts the whole list as JSON.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.fy.FyPromotorEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.fy.FyPromotorHelper;
import com.zalderio.snowbeer.app.event.SubmitAndFeedbackEvent;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 这次 要推广产品 Fragment
 *
 */
public class ThisProductFragment extends BaseListFragment {

    /**
     * Terminal taken from the "KEY_TERMINAL" argument. Its partner keys both the saved-visit
     * lookup and the FyPromotor query, and it becomes Zzzdbh2 of every new entry.
     */
    private TerminalEntity      mTerminalEntity;
    //这次 要推广产品 标记 移除
    Map<String, Boolean> flagMap = Maps.newHashMap();
    //所有这次 要推广产品
    List<PersonsEntity> productAll = Lists.newArrayList();

    //上次拜访 这次 要推广产品
    ArrayList<ThisPromotorEntity> thisPromotorEntities;
    /**
     * Index in thisPromotorEntities that the next editor result is written to. For a new entry it
     * equals the list size, so onActivityResult appends rather than replaces.
     */
    private int mPosition;

    /**
     * The extras must carry "KEY_TERMINAL", which initData reads.
     */
    public static ThisProductFragment newInstance(Bundle extras) {
        ThisProductFragment fragment = new ThisProductFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onViewCreated(
            View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // initData runs first because the adapter is filled from productAll and its row binder
        // reads flagMap.
        initData();
        initView();
    }
    private void initData() {
        mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
        // Without a terminal the method returns with productAll empty and thisPromotorEntities
        // still null.
        if (mTerminalEntity == null) return;

        // Decoding takes two steps: PromoterManage is a JSON object of string values, and the
        // value under "ZTAB0001BE" is itself a JSON array that is parsed into ThisPromotorEntity
        // objects.
        CompletedVisitEntity visitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        if (visitEntity != null && !StringUtils.isEmpty(visitEntity.getPromoterManage())) {
            thisPromotorEntities = GsonUtil.fromJson(((Map<String, String>) GsonUtil.fromJson(visitEntity.getPromoterManage(),
                            new TypeToken<Map<String, String>>() {}.getType()))
                            .get("ZTAB0001BE"),
                    new TypeToken<List<ThisPromotorEntity>>() {}.getType());
        }

        // The product list is rebuilt on each call. Each FyPromotor record becomes one row, with
        // Pscd as partner, Tmncd as partner1 and Psnm as the shown name.
        productAll.clear();
        List<FyPromotorEntity> mFyPromotorEntities = FyPromotorHelper.getInstance().queryByPartner(mTerminalEntity.getPartner());
        if (Lists.isNotEmpty(mFyPromotorEntities)) {
            for (FyPromotorEntity fyPromotorEntity : mFyPromotorEntities) {
                PersonsEntity productEntity=new PersonsEntity();
                productEntity.setPartner(fyPromotorEntity.getPscd());
                productEntity.setPartner1(fyPromotorEntity.getTmncd());
                productEntity.setNameorg1(fyPromotorEntity.getPsnm());
                productAll.add(productEntity);
            }
        }
        // A missing or empty saved list is replaced by a new list so that later add, size and
        // remove calls have one to work on, and every product starts unflagged.
        if (Lists.isEmpty(thisPromotorEntities)) {
            thisPromotorEntities = Lists.newArrayList();
            for (int i = 0; i < productAll.size(); i++) {
                flagMap.put(productAll.get(i).getPartner(),false);
            }
        }else {
            // A product is flagged when any saved entry's Zzbpcxy equals its partner. For example,
            // products A, B and C with one saved entry for C give {A:false, B:false, C:true}.
            // Products that share a partner also share one flag.
            for (int i = 0; i < productAll.size(); i++) {
                flagMap.put(productAll.get(i).getPartner(),false);
                for (ThisPromotorEntity entity:thisPromotorEntities){
                    if (entity.getZzbpcxy().equals(productAll.get(i).getPartner())) {
                        flagMap.put(productAll.get(i).getPartner(),true);
                    }
                }
            }
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<PersonsEntity>(R.layout.item_one_line_arrow,
                (holder, item) -> {
                    holder.setText(R.id.tv, item.getNameorg1());
                    // The rl view is shown only on flagged rows, which marks products that already
                    // have an entry.
                    if (flagMap.get(item.getPartner())) {
                        holder.getView(R.id.rl).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.rl).setVisibility(View.GONE);
                    }
                });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            PersonsEntity entity= (PersonsEntity) adapter.getItem(position);
            // Unflagged rows have nothing to delete, so the long press is consumed without a
            // dialog.
            if (!flagMap.get(entity.getPartner())) {
                return true;
            } else {
                DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String value) {
                        // Only the first entry whose Zzbpcxy matches is removed. The row is then
                        // unflagged and redrawn by rebinding productAll, and the dialog closes
                        // only when a match was found.
                        for (int i = 0; i < thisPromotorEntities.size(); i++) {
                            if (thisPromotorEntities.get(i).getZzbpcxy().equals(entity.getPartner())) {
                                thisPromotorEntities.remove(i);
                                flagMap.put(entity.getPartner(), false);
                                adapter.setNewData(productAll);
                                dialog.dismiss();
                                break;
                            }
                        }
                    }
                }).show();
            }
            return true;
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(productAll);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PersonsEntity entity= (PersonsEntity) adapter.getItem(position);
            // For a flagged row the matching entry is opened for editing and its index is kept. If
            // no entry matches, the code falls through and creates a new one.
            if (flagMap.get(entity.getPartner())) {
                for (int j = 0; j < thisPromotorEntities.size(); j++) {
                    if (thisPromotorEntities.get(j).getZzbpcxy().equals(entity.getPartner())) {
                        mPosition = j;
                        startActivityForResult(NewThisProductFragment.class, thisPromotorEntities.get(j), mTerminalEntity);
                        return;
                    }
                }
            }
            // A new entry is tied to the terminal (Zzzdbh2) and the product (Zzbpcxy). mPosition
            // is set to the current size, so with two saved entries it becomes 2 and the result is
            // appended.
            ThisPromotorEntity thisPromotorEntity=new ThisPromotorEntity();
            thisPromotorEntity.setZzzdbh2(mTerminalEntity.getPartner());
            thisPromotorEntity.setZzbpcxy(entity.getPartner());
            mPosition = thisPromotorEntities.size();
            startActivityForResult(NewThisProductFragment.class, thisPromotorEntity, mTerminalEntity);
        });

    }
    /**
     * 提交反馈事件
     * @param createEvent
     */
    @Subscribe
    public void onMessageEvent(SubmitAndFeedbackEvent createEvent) {
        if (createEvent == null) return;

        //提交
        if (getString(R.string.text_obli_flag_yes).equals(createEvent.isSubmit)) {

            // Only an event whose submit flag equals text_obli_flag_yes is answered. The reply
            // carries the text_obli_flag_no string, the key "ZTAB0001BE" and the current entry
            // list as JSON.
            EventBus.getDefault().post(new SubmitAndFeedbackEvent(getString(R.string.text_obli_flag_no), "ZTAB0001BE",
                    GsonUtil.toJson(thisPromotorEntities)));
        }
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 16, which comes back from the add page, is handled.
        switch (resultCode) {

            // 从添加页面过来
            case 16:
                if (data != null) {
                    ThisPromotorEntity promotorEntity = data.getParcelableExtra("response_key");
                    if (promotorEntity != null) {
                        // An mPosition at or past the end appends the returned entry, and a
                        // smaller value replaces the entry at that index. In both cases the
                        // product is flagged so that its row shows rl.
                        if (mPosition >= thisPromotorEntities.size()) {
                            flagMap.put(promotorEntity.getZzbpcxy(), true);
                            thisPromotorEntities.add(promotorEntity);
                        } else {
                            flagMap.put(promotorEntity.getZzbpcxy(), true);
                            thisPromotorEntities.set(mPosition,promotorEntity);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
