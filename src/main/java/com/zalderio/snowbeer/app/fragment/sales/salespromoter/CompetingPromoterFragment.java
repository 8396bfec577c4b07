/*
 * Shows a terminal visit's competing-brand promoter entries as a list, with one row per entry
 * giving the ZPBRAND1 description of its zzjpcxyls code and a count field. The VISIT_LOOK argument
 * (default true) makes rows editable and loads saved visit data through initData. When it is
 * false, rows show a VisitLookBean read-only, unless the TERMINAL_SUPERVISION_LASTVISIT intent
 * flag is set, which also makes them editable and marks counts that differ from that bean.
 * initView must build the adapter before initData or initLookData fill it. Typed counts stay in
 * the products map until a PromoterSubmitEvent copies them into the entities and posts a
 * PromoterEvent, and a CompletingPromotorEvent adds or replaces entries.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.event.CompletingPromotorEvent;
import com.zalderio.snowbeer.app.event.PromoterEvent;
import com.zalderio.snowbeer.app.event.PromoterSubmitEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompetingPromoterFragment extends BaseListFragment implements FragmentBackHelper {

    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Rows shown by the adapter. initData and the event handlers replace this reference, so
     * watchers and click handlers read the field at the time they run rather than a captured list.
     */
    ArrayList<ThisPromotorEntity> mThisPromotorEntities = new ArrayList<>();
    private TerminalEntity mTerminalEntity;
    /**
     * Count text per zzjpcxyls code, typed or seeded from the entity. Rows read it when bound, and
     * PromoterSubmitEvent copies it into the entities, so two entries with the same code share one
     * count.
     */
    HashMap<String, String> products = new HashMap<>();
    /**
     * Stays true when the VISIT_LOOK argument is absent.
     */
    private boolean isLookVisit = true;
    private boolean isLastVisit = false;
    VisitLookBean visitLookBean;
    /**
     * Last-visit baseline built from the VisitLookBean. changeColor compares typed counts against
     * it, and while it is empty no colouring happens.
     */
    private ArrayList<ThisPromotorEntity> oldEntities = new ArrayList<>();

    public static CompetingPromoterFragment newInstance(Bundle args) {
        CompetingPromoterFragment fragment = new CompetingPromoterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        if (isLookVisit) {
            mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
            // Returns before initView, so in this case no adapter is created and the list stays
            // blank.
            if (mTerminalEntity == null) return;
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001BE", mTerminalEntity);
            initView();
            initData();

        } else {
            visitLookBean = (VisitLookBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");
            // initView runs before either branch because initData and initLookData both hand their
            // rows to mAdapter.
            initView();
            if (isLastVisit) {
                mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
                if (mTerminalEntity == null) return;
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001BE", mTerminalEntity);
                initData();
            } else {
                initLookData();
            }

        }
    }

    /**
     * Builds read-only rows holding only the code and count. The list here is a local that shadows
     * the field, so only the adapter receives these rows, and an empty bean leaves the adapter
     * untouched.
     */
    private void initLookData() {
        List<VisitLookBean.EtZtab0001bsBean> et_ztab0001bs = visitLookBean.getEt_ztab0001bs();
        ArrayList<ThisPromotorEntity> mThisPromotorEntities = new ArrayList<>();
        for (VisitLookBean.EtZtab0001bsBean etZtab0001bsBean : et_ztab0001bs) {
            ThisPromotorEntity thisPromotorEntity = new ThisPromotorEntity();
            thisPromotorEntity.setZzjpcxyls(etZtab0001bsBean.getZzjpcxyls());
            thisPromotorEntity.setZzjpcxyrs(etZtab0001bsBean.getZzjpcxyrs());
            mThisPromotorEntities.add(thisPromotorEntity);
        }
        if (Lists.isNotEmpty(mThisPromotorEntities)) {
            mAdapter.setNewData(mThisPromotorEntities);
        }
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<ThisPromotorEntity>(R.layout.item_competing_product_layout, (helper, item) -> {
            // The description is looked up under "ZPBRAND1" by zzjpcxyls. The text is cleared
            // when no entry is found.
            BaseDataEntity.BaseDataContentEntity dataContentEntity = BaseDataBeanHelper.getInstance().query("ZPBRAND1", item.getZzjpcxyls());
            if (dataContentEntity != null) {
                helper.setText(R.id.tv_subjection, dataContentEntity.getDescription());
            } else {
                helper.setText(R.id.tv_subjection, "");
            }
            EditText etInput = helper.getView(R.id.et_input);
            changeColor(etInput, item, products.get(item.getZzjpcxyls()));
            if (isLookVisit || isLastVisit) {
                // The watcher from an earlier binding of this EditText is kept in its tag. It is
                // removed first so each field has one watcher, and the setText below fires none of
                // them.
                Object oldWatcher = etInput.getTag(R.id.et_input);
                if (oldWatcher instanceof TextWatcher) {
                    etInput.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                if (checkNeedShow("ZZCXYRS")) {
                    etInput.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the field's space, so row layout does not
                    // shift.
                    etInput.setVisibility(View.INVISIBLE);
                }
                etInput.setText(TextUtils.isEmpty(products.get(item.getZzjpcxyls())) ? "" : products.get(item.getZzjpcxyls()));
                // Puts the cursor after the existing text, or at 0 when there is none.
                etInput.setSelection(!TextUtils.isEmpty(products.get(item.getZzjpcxyls())) ? products.get(item.getZzjpcxyls()).length() : 0);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // the header view occupies the first adapter position
                        int adapterPosition = helper.getAdapterPosition()-1;
                        products.put(mThisPromotorEntities.get(adapterPosition).getZzjpcxyls(), s.toString());
                        changeColor(etInput, item, products.get(item.getZzjpcxyls()));
                    }
                };
                // Attached only after setText, so filling the field during binding does not write
                // back into products.
                etInput.addTextChangedListener(watcher);
                etInput.setTag(R.id.et_input, watcher);
            } else {
                // Read-only rows show the entity's own count and cannot be edited.
                etInput.setText(item.getZzjpcxyrs());
                etInput.setEnabled(false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The field still holds its initial empty list here in every path, so the real rows arrive
        // later through setNewData.
        mAdapter.addData(mThisPromotorEntities);
        if (isLookVisit || isLastVisit) {
            // Long-press asks for confirmation, then drops the entry from the field and rebinds
            // the adapter. The products entry for its code is left in place.
            mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                DialogPlus dialog = DialogUtils.showDialog(getContext(),
                        getResources().getString(R.string.Dialog_delete_confirm),
                        new DefaultDialogListener() {
                            @Override
                            public void onSubmit(DialogPlus dialog, String result) {
                                mThisPromotorEntities.remove(position);
                                adapter.setNewData(mThisPromotorEntities);
                                dialog.dismiss();
                            }
                        });

                dialog.show();
                return true;
            });
            mAdapter.addHeaderView(IconButtonViewHolder.getViewVisitItem(mRecyclerView, R.string.VividCheckFragment_btn_brand_add2, v -> {
                // The fast-click guard keeps repeated taps from opening the picker more than once.
                if (TimeUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_TEERMINALID", mTerminalEntity);
                    // The current rows go along to the selection screen.
                    bundle.putParcelableArrayList("KEY_CXYLS", mThisPromotorEntities);
                    startActivityForResult(SelectCompetingPromoterFragmentNew.class, bundle);
                }
            }));

        }

    }

    /**
     * Only used in last-visit mode with a baseline. The field first gets c_ED5A4A, then switches
     * to color_333333 if a baseline entry has the same code and the same count text. For example,
     * baseline code A with "3": typing "3" gives color_333333, and typing "4" keeps c_ED5A4A.
     */
    final void changeColor(EditText etInput, ThisPromotorEntity item, String zzjpcxyls) {
        if (!isLastVisit) {
            return;
        }
        if (Lists.isEmpty(oldEntities)) {
            return;
        }
        int colorId;
        int color_333333;

        colorId = R.color.c_ED5A4A;
        color_333333 = R.color.color_333333;


        etInput.setTextColor(ContextCompat.getColor(getContext(), colorId));

        for (ThisPromotorEntity entity : oldEntities) {
            if (TextUtils.equals(entity.getZzjpcxyls(), item.getZzjpcxyls()) && TextUtils.equals(entity.getZzjpcxyrs(),zzjpcxyls)) {
                etInput.setTextColor(ContextCompat.getColor(getContext(), color_333333));
            }
        }

    }


    private void initData() {
        if (isLastVisit){
           // Last-visit mode reads the stored last visit for the terminal's partner from
           // CompletedTerminalCheckHelper.
           CompletedVisitEntity completedVisitEntity=CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
           if (completedVisitEntity!=null){
               LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag() ;
               // When neither flag18 nor flag6 is "0", both are set to "1", and the whole record
               // is written back as JSON under the same partner.
               if (!TextUtils.equals(lastVisitFlag.getFlag18(),"0")&&!TextUtils.equals(lastVisitFlag.getFlag6(),"0")){
                   lastVisitFlag.setFlag18("1");
                   lastVisitFlag.setFlag6("1");
                   completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                   CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity),mTerminalEntity.getPartner());
               }
             // promoterManage is a JSON map whose "ZTAB0001BS" value is itself the JSON list of
             // entries.
             if (!TextUtils.isEmpty(completedVisitEntity.getPromoterManage())){
                 HashMap<String, String> hashMap = GsonUtil.fromJson(completedVisitEntity.getPromoterManage(), new TypeToken<HashMap<String, String>>() {}.getType());
                 if(hashMap!=null&&hashMap.containsKey("ZTAB0001BS")){
                     mThisPromotorEntities = GsonUtil.fromJson(hashMap.get("ZTAB0001BS"), new TypeToken<List<ThisPromotorEntity>>() {}.getType());
                 }
             }else{

                 // Without saved promoter data, the rows come from the VisitLookBean and are
                 // appended to the field.
                 List<VisitLookBean.EtZtab0001bsBean> et_ztab0001bs = visitLookBean.getEt_ztab0001bs();
                 for (VisitLookBean.EtZtab0001bsBean etZtab0001bsBean : et_ztab0001bs) {
                     ThisPromotorEntity thisPromotorEntity = new ThisPromotorEntity();
                     thisPromotorEntity.setZzjpcxyls(etZtab0001bsBean.getZzjpcxyls());
                     thisPromotorEntity.setZzjpcxyrs(etZtab0001bsBean.getZzjpcxyrs());
                     thisPromotorEntity.setZzsfzx(etZtab0001bsBean.getZzsfjxzx());
                     thisPromotorEntity.setZzzdbh2(etZtab0001bsBean.getZzzdbh());
                     mThisPromotorEntities.add(thisPromotorEntity);
                 }
             }


           }

            // The baseline is built whether or not a stored last visit was found, so colouring
            // still works when rows came from nowhere else.
            List<VisitLookBean.EtZtab0001bsBean> et_ztab0001bs = visitLookBean.getEt_ztab0001bs();
            for (VisitLookBean.EtZtab0001bsBean etZtab0001bsBean : et_ztab0001bs) {
                ThisPromotorEntity thisPromotorEntity = new ThisPromotorEntity();
                thisPromotorEntity.setZzjpcxyls(etZtab0001bsBean.getZzjpcxyls());
                thisPromotorEntity.setZzjpcxyrs(etZtab0001bsBean.getZzjpcxyrs());
                thisPromotorEntity.setZzsfzx(etZtab0001bsBean.getZzsfjxzx());
                thisPromotorEntity.setZzzdbh2(etZtab0001bsBean.getZzzdbh());
                oldEntities.add(thisPromotorEntity);
            }
            oldEntities = GsonUtil.fromJson(GsonUtil.toJson(oldEntities), new TypeToken<List<ThisPromotorEntity>>() {}.getType());



        }else {
            CompletedVisitHelper instance = CompletedVisitHelper.getInstance();
            // A normal visit prefers the saved current visit. Otherwise it falls back to the
            // last-visit base data for the same partner.
            CompletedVisitEntity completedVisitEntity = instance.queryVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity != null&&!TextUtils.isEmpty(completedVisitEntity.getPromoterManage())) {
                HashMap<String, String> hashMap = GsonUtil.fromJson(completedVisitEntity.getPromoterManage(),  new TypeToken<HashMap<String, String>>() {}.getType());
                if(hashMap!=null&&hashMap.containsKey("ZTAB0001BS")){
                    mThisPromotorEntities = GsonUtil.fromJson(hashMap.get("ZTAB0001BS"), new TypeToken<List<ThisPromotorEntity>>() {}.getType());
                }
            } else {
                BaseLastVisitDataEntity visitDataEntity = BaseLastVisitDataHelper.getInstance().query(mTerminalEntity.getPartner());
                if (visitDataEntity != null) {
                    String data = visitDataEntity.getContent();
                    VisitItemDataBean visitData = GsonUtil.fromJson(data, VisitItemDataBean.class);
                    mThisPromotorEntities = (ArrayList<ThisPromotorEntity>) visitData.getData().getThisPromotor();
                }
            }
        }
        // Only entries whose zzbpcxy is empty are kept. Each kept entry seeds products with its
        // count, or with "" when the count is empty.
        if (!Lists.isEmpty(mThisPromotorEntities)) {
            ArrayList<ThisPromotorEntity> entities = Lists.newArrayList();
            for (ThisPromotorEntity entity : mThisPromotorEntities) {
                if (TextUtils.isEmpty(entity.getZzbpcxy())) {
                    entities.add(entity);
                    products.put(entity.getZzjpcxyls(), TextUtils.isEmpty(entity.getZzjpcxyrs()) ? "" : entity.getZzjpcxyrs());
                }
            }
            mThisPromotorEntities = entities;
        } else {
            // A list left null by parsing becomes an empty list, so the handlers below can iterate
            // it.
            mThisPromotorEntities = Lists.newArrayList();
        }
        mAdapter.setNewData(mThisPromotorEntities);

    }

    /**
     * Validates and copies counts from products into the entities in row order. A required, empty
     * count stops with an error toast and no event. Entries before it have already taken their
     * counts; for example, with rows A:"2" and B:"", A is updated and nothing is posted.
     */
    @Subscribe
    public void onMessageEvent(PromoterSubmitEvent event) {
        if (null == event) return;
        for (int i = 0; i < mThisPromotorEntities.size(); i++) {
            ThisPromotorEntity entity = mThisPromotorEntities.get(i);
            String s = products.get(entity.getZzjpcxyls());
            if (checkNeedInput("ZZCXYRS") && TextUtils.isEmpty(s)) {
                SnowToast.showError("请填写促销员人数");
                return;
            }
            entity.setZzjpcxyrs(s);
            mThisPromotorEntities.set(i, entity);
        }
        // Reports the completed competing rows to subscribers tagged COMPETING.
        EventBus.getDefault().post(new PromoterEvent(mThisPromotorEntities, PromoterEvent.COMPETING));
    }

    /**
     * Adds an entry or replaces one with the same zzjpcxyls code. Because the loop does not stop
     * early, the last match is replaced.
     */
    @Subscribe
    public void onMessageEvent(CompletingPromotorEvent event) {
        if (null == event) return;
        if (Lists.isNotEmpty(mThisPromotorEntities)) {
            int pos = -1;
            for (int i = 0; i < mThisPromotorEntities.size(); i++) {
                if (TextUtils.equals(mThisPromotorEntities.get(i).getZzjpcxyls(), event.mThisPromotorEntity.getZzjpcxyls())) {
                    pos = i;
                }
            }
            if (pos == -1) {
                mThisPromotorEntities.add(event.mThisPromotorEntity);
            } else {
                mThisPromotorEntities.set(pos, event.mThisPromotorEntity);
            }
        } else {
            mThisPromotorEntities.add(event.mThisPromotorEntity);
        }

        // A non-empty typed count wins over the incoming entity's count. For example, with
        // products A:"5", an event carrying A with "2" replaces the entity but the field still
        // shows 5. Only empty slots take the entity's count.
        for (ThisPromotorEntity entity : mThisPromotorEntities) {
            if (TextUtils.isEmpty(products.get(entity.getZzjpcxyls()))) {
                products.put(entity.getZzjpcxyls(), TextUtils.isEmpty(entity.getZzjpcxyrs()) ? "" : entity.getZzjpcxyrs());
            } else {
                products.put(entity.getZzjpcxyls(), products.get(entity.getZzjpcxyls()));
            }
        }
        mAdapter.setNewData(mThisPromotorEntities);
    }

    @Override
    public boolean onBackPressed() {
        // The read-only view closes at once. Both editable modes call createDialogVisit instead,
        // and the back press is always consumed.
        if (!isLookVisit && !isLastVisit) {
            finish();
            return true;
        } else {
            createDialogVisit();
        }
        return true;
    }
}
