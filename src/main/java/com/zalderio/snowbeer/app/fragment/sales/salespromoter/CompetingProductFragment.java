/*
 * Shows and edits the list of competing-product promoter records for one terminal visit. The list
 * is restored from the completed visit's stored promoter JSON under the "ZTAB0001BS" key and shown
 * in a RecyclerView. The header button opens a selection screen, a row click opens the edit
 * screen, and a long press deletes the row after a confirm dialog. Results from those screens come
 * back through onActivityResult, which either replaces the remembered row or appends a new one.
 * When a submit event arrives, the current list is serialized and posted back on the event bus
 * under the same key.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.event.SubmitAndFeedbackEvent;
import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 竞品列表
 */
public class CompetingProductFragment extends BaseListFragment {
    /**
     * Backing list shared by the adapter, the click handlers, result handling and the submit
     * reply. initData makes it non-null (possibly empty) once a terminal argument is present.
     */
    ArrayList<CompetingPromotorEntity> competingPromotorEntities;
    private TerminalEntity mTerminalEntity;
    /**
     * Row last clicked for editing. onActivityResult overwrites this index when the returned
     * result is marked as an edit.
     */
    private int mPosition;
    public static CompetingProductFragment newInstance(Bundle bundle) {
        CompetingProductFragment fragment = new CompetingProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData has to run first, because initView hands competingPromotorEntities straight to
        // the adapter.
        initData();
        initView();
    }
    private void initView() {
        final CompetingProductFragment fragment=this;
        int content_layout_id = R.layout.item_competing_product_layout;
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<CompetingPromotorEntity>(content_layout_id, (BaseViewHolder holder, CompetingPromotorEntity entity) -> {
            // The label is written only when the "ZPBRAND1" base-data lookup finds a record for
            // the row's code. Otherwise tv_subjection is cleared.
            if(BaseDataBeanHelper.getInstance().query("ZPBRAND1",entity.getZzcxyls())!=null){
                holder.setText(R.id.tv_subjection,  BaseDataBeanHelper.getInstance().query("ZPBRAND1",entity.getZzcxyls()).getDescription());
            }else{
                holder.setText(R.id.tv_subjection, "");
            }
            // The second column shows the row's zzcxyrs value in tv_num.
            holder.setText(R.id.tv_num, entity.getZzcxyrs());

        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(competingPromotorEntities);
        addDefaultItemDecoration();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            fragment.mPosition=position;
            // The clicked entity is passed to the edit screen, and mPosition has already been
            // saved for the replacement in onActivityResult.
            startActivityForResult(NewCompetingProductFragment.class, competingPromotorEntities.get(position));
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm),
                    new DefaultDialogListener() {
                        @Override
                        public void onSubmit(DialogPlus dialog, String content) {
                            // The row is removed from the backing list itself and the adapter is
                            // rebound to it, so the deletion is carried into the later submit.
                            competingPromotorEntities.remove(position);
                            adapter.setNewData(competingPromotorEntities);
                            dialog.dismiss();
                        }
                    }).show();
            // Returning true consumes the long press so it is not also handled as a click.
            return true;
        });
        mAdapter.addHeaderView(IconButtonViewHolder.getView(mRecyclerView,R.string.text_add_competing_product_sales_promoter, view -> {
            Bundle bundle = new Bundle();
            // The selection screen receives the whole current list and the terminal under
            // KEY_PARAM and KEY_PARAM1.
            bundle.putParcelableArrayList("KEY_PARAM", competingPromotorEntities);
            bundle.putParcelable("KEY_PARAM1",mTerminalEntity);
            startActivityForResult(SelectCompetingProductFragment.class, bundle);
        }));
    }

    private void initData() {
        // The terminal comes from the fragment arguments. Without one, nothing is loaded and the
        // list stays null.
        mTerminalEntity= (TerminalEntity) getArguments().get("KEY_TERMINAL");
        if(mTerminalEntity==null){
            return;
        }
        CompletedVisitEntity completedVisitEntity=CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        if(completedVisitEntity!=null&&!StringUtils.isEmpty(completedVisitEntity.getPromoterManage())){
            // promoterManage is a JSON object that maps table keys to strings. The "ZTAB0001BS"
            // entry is itself a JSON array, which is decoded into entities.
            Map<String,String> promoterManges=GsonUtil.fromJson(completedVisitEntity.getPromoterManage(),new TypeToken<Map<String,String>>(){}.getType());
            competingPromotorEntities= GsonUtil.fromJson(promoterManges.get("ZTAB0001BS"),new TypeToken<List<CompetingPromotorEntity>>(){}.getType());
        }
        // A missing or empty stored list is replaced by a fresh empty list, so adds and deletes
        // have a list to change.
        if( Lists.isEmpty(competingPromotorEntities)){
            competingPromotorEntities=Lists.newArrayList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 with data is handled. Any other code leaves the list untouched.
        if(resultCode== 17&&data!=null){
            CompetingPromotorEntity  entity=data.getParcelableExtra("response_key");
            // KEY_RESULT 0 overwrites row mPosition. Any other value, including the -1 default
            // when the extra is absent, appends the entity.
            if(data.getIntExtra("KEY_RESULT",-1)==0) {
                competingPromotorEntities.set(mPosition, entity);
            }else {
                competingPromotorEntities.add(entity);
            }
            mAdapter.setNewData(competingPromotorEntities);
        }
    }

    @Subscribe
    public void onMessageEvent(SubmitAndFeedbackEvent e) {
        if(e==null){
            return;
        }
        // Only events whose isSubmit equals the "yes" flag are answered. The reply carries the
        // "no" flag, so this handler ignores its own reply when the bus delivers it back.
        if(getString(R.string.text_obli_flag_yes).equals(e.isSubmit)) {
            //提交
            EventBus.getDefault().post(new SubmitAndFeedbackEvent(getString(R.string.text_obli_flag_no), "ZTAB0001BS", GsonUtil.toJson(competingPromotorEntities)));
        }
    }
}
