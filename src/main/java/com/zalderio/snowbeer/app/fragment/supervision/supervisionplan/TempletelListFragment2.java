/*
 * Lets the user pick one supervision template for a terminal passed in through the activity
 * intent, filtered by sales office and an optional sales group. onViewCreated reads the intent
 * extras, builds the list and the filter pickers in initView, and loads the office and group lists
 * with getOrg. Choosing or clearing an office or group, or searching, calls getSupervisorTemplete,
 * which refills the adapter and pre-checks templates marked X. The bottom button posts the first
 * checked template on the EventBus and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseOrgSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @className: TempletelListFragment2.java
 * @package: com.zalderio.snowbeer.app.fragment.supervision.supervisionplan
 */
public class TempletelListFragment2 extends BaseOrgSearchListFragment<SupervisionModel> {

    private List<SalesOffice> mSalesOffice;
    /**
     * Filled in parallel with mOfficeTxtList, so the position tapped in the office dialog gives
     * the code for the label shown.
     */
    private List<String> mOfficeCodeList;
    private List<String> mOfficeTxtList;
    /**
     * Empty until an office is chosen; while empty, searching and the group picker only show a
     * toast.
     */
    private String mOfficeCode;

    /**
     * Holds every group for every office; the group dialog keeps only those whose zorg1 equals
     * mOfficeCode.
     */
    private List<SalesOffice> mSalesGroup;
    private String mGroupCode;
    /**
     * 资源点信息
     */
    SupervisionTerminalEntity supervisionTerminalEntity;

    /**
     * Taken from the KEY_PARAM1 extra, default false; selects ON_TYPE_TEMPLETE_LIST3 instead of
     * ON_TYPE_TEMPLETE_LIST2 when the chosen template is posted.
     */
    boolean isMap;

    @Override
    protected void fuzzyQuery(String input) {


        // A search needs an office, because the request is built from the office code.
        if (TextUtils.isEmpty(mOfficeCode )) {
            SnowToast.showShort(R.string.please_select_area, false);
            return;
        }
        getSupervisorTemplete();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.supervisor_templete);


        supervisionTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        isMap = getBaseActivity().getIntent().getBooleanExtra("KEY_PARAM1",false);

        // Without a terminal entity the fragment stops here, so no adapter, listeners or
        // organisation request are set up.
        if (supervisionTerminalEntity == null) {
            return;
        }

        initView();
        getOrg();

    }

    private void getSupervisorTemplete() {
        SupervisorPlanReqEntity reqBody = new SupervisorPlanReqEntity();
        reqBody.setSales_office(this.mOfficeCode);
        reqBody.setSales_group(this.mGroupCode);
        reqBody.setMode("0");
        // Appending "" turns the editable text into a String, so an empty search box sends an
        // empty description.
        reqBody.setDesc(mEtSearch.getText() + "");
        reqBody.setZdbh(supervisionTerminalEntity.getZzddzdbh());


        mModel.getSupervisorTemplete(reqBody, new JsonCallback<ResponseJson<List<TempleteEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TempleteEntity>>> response) {

                // A failed or empty response leaves the current list as it is.
                if (null == response || null == response.body() || !response.isSuccessful()) {
                    return;
                }

                // A null data list becomes an empty list, so the adapter is cleared rather than
                // left with the old results; items whose mark is X or x arrive already checked.
                List<TempleteEntity> list = response.body().data != null ? response.body().data : new ArrayList<TempleteEntity>();
                for (TempleteEntity item : list) {
                    if (TextUtils.equals(item.getMark(), "X") ||
                            TextUtils.equals(item.getMark(), "x")) {
                        item.setCheck(true);
                    }
                }
                mAdapter.setNewData(list);

                // Loads the organisation lists again if the first getOrg call has not filled them
                // yet.
                if (Lists.isEmpty(mSalesOffice)) {
                    getOrg();
                }
            }
        });


    }

    private void initView() {
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<TempleteEntity>(R.layout.item_one_line_text_cb_layout, (helper,  item) -> {
            helper.setText(R.id.tv, item.getTxt());
            CheckBox cb = helper.getView(R.id.cb);
            cb.setChecked(item.isCheck());
            cb.setOnClickListener(v -> {

                // Clears every other item with a different modlid, then toggles the tapped one.
                // For example, with A checked, tapping B clears A and checks B; tapping B again
                // leaves nothing checked.
                List<TempleteEntity> dataSources = mAdapter.getData();
                for (TempleteEntity in : dataSources) {
                    if (!TextUtils.equals(item.getModlid(), in.getModlid())) {
                        in.setCheck(false);
                    }
                }

                item.setCheck(!item.isCheck());
                mAdapter.notifyDataSetChanged();
            });

        });


        mRecyclerView.setAdapter(mAdapter);
        mRlOffice.setOnClickListener(v -> showOffice());
        mRlGroup.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mOfficeCode) ) {
                SnowToast.showShort(R.string.please_select_area, false);
                return;
            }

            if (Lists.isNotEmpty(mSalesGroup)) {
                List<String> nameList = Lists.newArrayList();
                List<String> codeList = Lists.newArrayList();

                for (SalesOffice item : mSalesGroup) {

                    // Groups are deduplicated by zorg2 code, and each name is added with its code,
                    // so both lists keep the same indexes for the dialog positions.
                    if (TextUtils.equals(mOfficeCode, item.getZorg1())) {
                        if (!codeList.contains(item.getZorg2())) {
                            codeList.add(item.getZorg2());
                            nameList.add(item.getZorg2_txt());
                        }
                    }
                }

                BottomSheetDialogHolder.createDialog(getContext(), nameList, (BaseQuickAdapter adapter, View view, int position) -> {
                    mTvGroup.setText(nameList.get(position));
                    mGroupCode = codeList.get(position);
                    getSupervisorTemplete();
                }, v1 -> {
                    // The clear action drops the group and requests again with the office alone.
                    mTvGroup.setText("");
                    mTvStation.setText("");
                    mGroupCode = "";
                    getSupervisorTemplete();
                });
            }

        });
        // Only office and group filters apply here, so the station row is hidden.
        mRlStation.setVisibility(View.GONE);



        View bottomView = View.inflate(getContext(), R.layout.bottom_select_layout, null);
        mLlContent.addView(bottomView);
        CheckBox cb = bottomView.findViewById(R.id.cb);
        cb.setButtonDrawable(null);
        cb.setText("单选");
        bottomView.findViewById(R.id.tv).setOnClickListener(v -> {
            List<TempleteEntity> dataSources = mAdapter.getData();
            // Walks the list in order and uses the first checked item; office and group codes get
            // an "O " prefix, and the group stays empty when none was chosen.
            if (Lists.isNotEmpty(dataSources)) {
                for (TempleteEntity item : dataSources) {
                    if (item.isCheck()) {
                        item.setSalesOffice("O " + mOfficeCode);
                        item.setGroupCode(TextUtils.isEmpty(mGroupCode) ? "" : "O " + mGroupCode);
                        if (isMap) {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TEMPLETE_LIST3, item));
                        } else {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TEMPLETE_LIST2, item));
                        }

                        // Returning after finish keeps the warning toast below from showing.
                        finish();
                        return;
                    }
                }
            }

            // Reached when the list is empty or no item is checked.
            SnowToast.showShort("请至少选择1个模板", false);

        });
    }

    private void showOffice() {
        // The tapped position indexes both mOfficeTxtList and mOfficeCodeList; choosing a new
        // office also clears the group, since groups belong to one office.
        BottomSheetDialogHolder.createDialog2(getContext(), mOfficeTxtList, (BaseQuickAdapter adapter, View view, int position) -> {
            mTvOffice.setText(mOfficeTxtList.get(position));
            mOfficeCode = mOfficeCodeList.get(position);
            mTvGroup.setText("");
            mGroupCode = "";
            getSupervisorTemplete();
        }, v -> {
            // Clearing resets office and group and requests again with both codes empty.
            mTvOffice.setText("");
            mTvGroup.setText("");
            mOfficeCode = "";
            mGroupCode = "";
            getSupervisorTemplete();
        });
    }


    private void getOrg() {
        mModel.getOrg(new JsonCallback<ResponseJson<ChooseOrgEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                // A missing body or data leaves the stored organisation lists unchanged.
                if (null == response || null == response.body() || null == response.body().data) {
                    return;
                }

                ChooseOrgEntity entity = response.body().data;
                mSalesOffice = entity.getEt_sales_office();
                mSalesGroup = entity.getEt_sales_group();
                // The code and label lists are rebuilt only when offices came back; otherwise the
                // previous lists stay.
                if (Lists.isNotEmpty(mSalesOffice)) {
                    mOfficeCodeList = Lists.newArrayList();
                    mOfficeTxtList = Lists.newArrayList();
                    for (SalesOffice item : mSalesOffice) {
                        mOfficeCodeList.add(item.getZorg1());
                        mOfficeTxtList.add(item.getZorg1_txt());
                    }
                }
            }
        });
    }
}
