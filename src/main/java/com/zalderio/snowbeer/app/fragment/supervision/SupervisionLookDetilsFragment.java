/*
 * Shows a one-day list of supervision plans, each with its terminals, and a header with day
 * switching, five line-of-business tabs and a row of terminal-type chips with counts.
 * onViewCreated builds the parts in a fixed order: the header data, the main list adapter, the
 * header view with its adapter, and then the first load. initData asks SupervisionModel for the
 * plans of startDate under the business code in ywx, and stores them in et_plan. It then rebuilds
 * the chip list lists2 from the local terminal-type table, counting terminals per chip. Tapping a
 * chip filters the main list on the client from et_plan alone, while the day arrows and the tabs
 * reload from the server.
 */
package com.zalderio.snowbeer.app.fragment.supervision;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.SupervisionLookDetilsBean;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.message.details.CricleZFOrDdTerminalDetailsFragment;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class SupervisionLookDetilsFragment extends BaseListFragment<SupervisionModel> {
    /**
     * Header controls, assigned only in addHeadView; they stay null until then, so nothing may
     * touch them earlier.
     */
    ImageView tv_left, tv_right;
    TextView tv_date;
    RecyclerView recyclerView2;
    LinearLayout ll_head;
    /**
     * Day sent as both start and end of the request range; it is set to today on creation and
     * changed only by the two arrow listeners.
     */
    private String startDate;
    /**
     * Base-data rows of type ZZSTORE_TYPE1 with an extra "全部" entry at the front; it is filled by
     * initHeadData.
     */
    List<BaseDataEntity.BaseDataContentEntity> lists1 = new ArrayList<>();
    /**
     * Adapter for the horizontal chip row; it must exist before any response reaches initData's
     * callback, because that callback calls adapter2.setNewData.
     */
    BaseQuickAdapter adapter2;
    /**
     * The same list instance is bound to adapter2, refilled by initData, and walked by the chip
     * click listener to move the selection flag.
     */
    List<ChooseAddproductStringBean> lists2 = new ArrayList<>();
    /**
     * Plans from the latest successful response; the "全部" chip shows this list, and every other
     * chip filters a copy built from it.
     */
    List<SupervisionLookDetilsBean.EtPlanDTO> et_plan = new ArrayList<>();
    /**
     * Business-line code sent with each request and used to choose terminal types; an empty string
     * means all types, and the tab listeners overwrite it.
     */
    private String ywx=BaseConfig.RESTAURANT_NUM;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel =new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("督查终端详情");
        startDate = TimeUtil.getNow_(TimeUtil.getCurrentTime());
       initHeadData();
        initView();
        addHeadView();
        initData();
    }

    private void initData() {
        // Nested checks mean a null body, a not-ok result or null data leave the current list and
        // chips unchanged, with no error shown here.
        mModel.getSupervisionLookDetils(startDate,startDate,ywx,new JsonCallback<ResponseJson<SupervisionLookDetilsBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<SupervisionLookDetilsBean>> response) {
                super.onSuccess(response);
                if (response.body() != null) {
                    if (response.body().isOk()) {
                        if (response.body().data != null) {
                            // Empties the old list before the field is pointed at the new one;
                            // mAdapter is then given the new list as its data.
                            if (Lists.isNotEmpty(et_plan)){
                                et_plan.clear();
                            }
                            et_plan=response.body().data.getEt_plan();
                            mAdapter.setNewData(et_plan);
                            if (Lists.isNotEmpty(lists2)){
                                lists2.clear();
                            }
                            // setTypeData reads et_plan for its counts, so it has to run after the
                            // new plans are assigned above; otherwise every chip would count the
                            // previous day or tab.
                            lists2.addAll(setTypeData());
                            // Rebuilding lists2 resets every chip to not chosen, and mAdapter
                            // already shows all plans again, so any earlier chip filter is lost
                            // after each reload.
                            adapter2.setNewData(lists2);
                        }
                    }
                }
            }
        });
    }

    private void initHeadData() {
        // Loads the base-data entries of type ZZSTORE_TYPE1 and then puts a blank entry described
        // as "全部" at index 0, so the list always has at least one item.
        lists1 = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
        //添加全部选项
        BaseDataEntity.BaseDataContentEntity dataContentEntity = new BaseDataEntity.BaseDataContentEntity();
        dataContentEntity.setDescription("全部");
        lists1.add(0, dataContentEntity);
    }
    private List<ChooseAddproductStringBean> setTypeData() {
        // Builds the chip list: one chip per usable terminal type for the current ywx, plus a
        // leading "全部" chip, each carrying how many terminals in et_plan fall under it.
        List<ChooseAddproductStringBean> lists = new ArrayList<>();
        List<TerminalTypeEntity> terminalTypeEntities;
        // An empty ywx (the 全部 tab) loads every terminal type; any other code is passed to
        // queryall to pick that line's types.
        if (TextUtils.isEmpty(ywx)){
            terminalTypeEntities=TerminalTypeHelper.getInstance().loadAll();
        }else {
            terminalTypeEntities=TerminalTypeHelper.getInstance().queryall(ywx);
        }
        for (TerminalTypeEntity d:terminalTypeEntities){
            // Leaves out types whose name contains the marker (废) in either half-width or
            // full-width parentheses; any other name becomes a chip that is not chosen.
            if (!d.getZtype1name().contains("(废)")&&!d.getZtype1name().contains("（废）")){
                ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
                bean.setChoose(false);
                bean.setNameTitle(d.getZtype1name());
                bean.setNameCode(d.getZtype1num());
                lists.add(bean);
            }
        }
        //添加全部按钮
        ChooseAddproductStringBean chooseAddproductStringBean = new ChooseAddproductStringBean();
        chooseAddproductStringBean.setChoose(false);
        chooseAddproductStringBean.setNameTitle("全部");
        chooseAddproductStringBean.setNameCode("");

        // Goes through a HashSet to drop duplicate chips; whether two beans count as equal depends
        // on ChooseAddproductStringBean's equals and hashCode. A HashSet also keeps no order, so
        // the type chips can come out in any order, while "全部" is put at index 0 only afterwards.
        lists = new ArrayList<>(new HashSet<ChooseAddproductStringBean>(lists));
        lists.add(0, chooseAddproductStringBean);
        // Counts per chip. Example: two plans with 3 and 2 items give the "全部" chip 5, while a
        // chip with code C counts only the items whose zzstore_type2 equals C across both plans.
        // If et_plan is empty, every chip gets "0".
        for (ChooseAddproductStringBean d:lists){
            int num=0;
            if (Lists.isNotEmpty(et_plan)){
                if (TextUtils.equals(d.getNameTitle(),"全部")&&TextUtils.isEmpty(d.getNameCode())){
                    for (SupervisionLookDetilsBean.EtPlanDTO b:et_plan){
                        num=num+b.getItems().size();
                    }
                }else {
                    for (SupervisionLookDetilsBean.EtPlanDTO b:et_plan){
                        List<SupervisionLookDetilsBean.EtPlanDTO.ItemsDTO> items=b.getItems();
                        for (SupervisionLookDetilsBean.EtPlanDTO.ItemsDTO it:items){
                            if (TextUtils.equals(d.getNameCode(),it.getZzstore_type2())){
                                num=num+1;
                            }
                        }
                    }
                }
            }
            d.setNum(num+"");
        }
        return lists;
    }

    private void initView() {
        // Main list of plan rows; the header inflated in addHeadView is placed above this list in
        // mLinearLayout, not inside it.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mAdapter = new CommonAdapter<SupervisionLookDetilsBean.EtPlanDTO>(R.layout.supervision_look_detils_item1, (helper, item) -> {
                // Binding creates a fresh nested adapter on every call, and marking the holder as
                // not recyclable keeps each plan row from being reused for another plan.
                helper.setIsRecyclable(false);
                helper.setText(R.id.tv_plan, item.getDescription());
                // Shows completed and planned counts as taken from the plan, e.g. 3/5; the chip
                // filter copies these values unchanged, so they still describe the whole plan.
                helper.setText(R.id.tv_num, item.getCount_act() + "/" + item.getCount_plan());
                RecyclerView recyclerview = helper.getView(R.id.recyclerView);

                recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
                BaseQuickAdapter  adapter = new CommonAdapter<SupervisionLookDetilsBean.EtPlanDTO.ItemsDTO>(R.layout.supervision_look_detils_item2, (childHelper, child) -> {
                        String type=child.getZzstore_type1();
                        // A null type becomes "" so the string switch does not throw. The switch
                        // sets an icon for only four codes, and any other code leaves imvType as
                        // the layout has it.
                        if (TextUtils.isEmpty(type)){
                            type="";
                        }
                        switch (type){
                            case "ZSNM01":
                                childHelper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                                break;
                            case "ZSNM02":
                                childHelper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                                break;
                            case "ZSNM03":
                                childHelper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                                break;
                            case "ZSNM04":
                                childHelper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                                break;
                        }
                        childHelper.setText(R.id.tv_name,child.getName_org1());
                        // When a terminal has no partner number, a placeholder string resource is
                        // shown in its place.
                        childHelper.setText(R.id.tv_num,TextUtils.isEmpty(child.getPartner())?getString(R.string.no_enter_text_):child.getPartner());
                        // The text is looked up in TerminalYtHelper from the item's zzbn_type.
                        childHelper.setText(R.id.tv_yt,TerminalYtHelper.getInstance().queryFrom(child.getZzbn_type()));
                        childHelper.setText(R.id.tv_adress,child.getStr_suppl1());
                        //跳转详情
                        childHelper.itemView.setOnClickListener(view -> {
                            // Only the terminal guid is carried, as parent_id of a new
                            // SaleMessageVisitEntity; the details screen gets it together with the
                            // TYPE and TYPE_POSITION extras and opens inside a parent activity.
                            SaleMessageVisitEntity saleMessageVisitEntity = new SaleMessageVisitEntity();
                            saleMessageVisitEntity.setParent_id(child.getGuid());
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TYPE", saleMessageVisitEntity)
                                    .putExtra("TYPE", MessageModel.TER_DIS_SUPERISOR)
                                    .putExtra("TYPE_POSITION", 22)
                                    .startParentActivity(getBaseActivity(), CricleZFOrDdTerminalDetailsFragment.class);
                        });
                });
                recyclerview.setAdapter(adapter);
                adapter.setNewData(item.getItems());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void addHeadView() {
        // The header is inflated without a parent and put at index 0 of mLinearLayout, so it sits
        // above the main list.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.supervision_look_detils_head, null);
        tv_left = view.findViewById(R.id.tv_left);
        tv_date = view.findViewById(R.id.tv_date);
        tv_right = view.findViewById(R.id.tv_right);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        ll_head=view.findViewById(R.id.ll_head);
        mLinearLayout.addView(view, 0);
        // 让日历控件默认显示当前日期
        tv_left.setVisibility(View.VISIBLE);
        startDate = TimeUtil.getNow_(TimeUtil.getCurrentTime());
        tv_date.setText(startDate);

        //前一天
        tv_left.setOnClickListener(view1 -> {
            // Counts back one day from the device's current time, not from startDate, so the back
            // arrow can reach only yesterday. Calendar.add rolls over month and year, so on the
            // first of a month it gives the last day of the month before.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -1);//向前
            Date d = cal.getTime();
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
            startDate = sp.format(d);
            tv_date.setText(startDate);
            // Hiding the back arrow and showing the forward one keeps the screen on today or
            // yesterday only.
            tv_left.setVisibility(View.INVISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            initData();
        });
        //回到今天
        tv_right.setOnClickListener(view1 -> {
            // Returns to today and swaps the arrows back, then reloads.
            startDate = TimeUtil.getNow_(TimeUtil.getCurrentTime());
            tv_date.setText(startDate);
            tv_left.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.INVISIBLE);
            initData();
        });
        //头部筛选
        RelativeLayout rl_1 = view.findViewById(R.id.rl_1);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        View view_1 = view.findViewById(R.id.view_1);

        RelativeLayout rl_2 = view.findViewById(R.id.rl_2);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        View view_2 = view.findViewById(R.id.view_2);

        RelativeLayout rl_3 = view.findViewById(R.id.rl_3);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        View view_3 = view.findViewById(R.id.view_3);

        RelativeLayout rl_4 = view.findViewById(R.id.rl_4);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        View view_4 = view.findViewById(R.id.view_4);

        RelativeLayout rl_5 = view.findViewById(R.id.rl_5);
        TextView tv_5 = view.findViewById(R.id.tv_5);
        View view_5 = view.findViewById(R.id.view_5);

        //全部
        rl_1.setOnClickListener(view1 -> {
            // An empty code makes setTypeData load every terminal type; it is passed to the
            // request as well.
            ywx="";
            initData();
            setChooseType1(tv_1,tv_2,tv_3,tv_4,tv_5,view_1,view_2,view_3,view_4,view_5);
        });
        //餐饮
        rl_2.setOnClickListener(view1 -> {
            ywx=BaseConfig.RESTAURANT_NUM;
            initData();
            setChooseType2(tv_1,tv_2,tv_3,tv_4,tv_5,view_1,view_2,view_3,view_4,view_5);
        });
        //传统
        rl_3.setOnClickListener(view1 -> {
            ywx=BaseConfig.TRADITION_NUM;
            initData();
            setChooseType3(tv_1,tv_2,tv_3,tv_4,tv_5,view_1,view_2,view_3,view_4,view_5);
        });
        //ka
        rl_4.setOnClickListener(view1 -> {
            ywx=BaseConfig.KA_NUM;
            initData();
            setChooseType4(tv_1,tv_2,tv_3,tv_4,tv_5,view_1,view_2,view_3,view_4,view_5);
        });
        //晚场
        rl_5.setOnClickListener(view1 -> {
            ywx=BaseConfig.EVENING_SHOW_NUM;
            initData();
            setChooseType5(tv_1,tv_2,tv_3,tv_4,tv_5,view_1,view_2,view_3,view_4,view_5);
        });


        // Horizontal chip row with 1dp dividers, including one after the last chip.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .size(DensityUtil.dip2px(getBaseActivity(), 1))
                .color(ContextCompat.getColor(getBaseActivity(), R.color.color_979797))
                .showLastDivider()
                .build());
        adapter2 = new CommonAdapter<ChooseAddproductStringBean>(R.layout.supervision_look_detils_head_item, (helper, item) -> {
                // Chip text is the type name, a line break, then the count with the 家 suffix, for
                // example "全部\n5家".
                helper.setText(R.id.tv, item.getNameTitle() + "\n" + item.getNum() + "家");
                if (item.isChoose()) {
                    helper.setBackgroundRes(R.id.tv, R.drawable.bg_eaf2fc);
                    helper.setTextColor(R.id.tv, ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
                } else {
                    helper.setBackgroundRes(R.id.tv, R.color.white);
                    helper.setTextColor(R.id.tv, ContextCompat.getColor(getBaseActivity(), R.color.color_666666));
                }
                helper.getView(R.id.tv).setOnClickListener(v -> {
                    // Selection is matched by title, so every chip with the same title as the
                    // tapped one is marked chosen and all others are cleared.
                    for (ChooseAddproductStringBean s : lists2) {
                        if (TextUtils.equals(item.getNameTitle(), s.getNameTitle())) {
                            s.setChoose(true);
                        } else {
                            s.setChoose(false);
                        }
                    }
                    //全部
                    if (TextUtils.equals(item.getNameTitle(), "全部")&&TextUtils.isEmpty(item.getNameCode())){
                        mAdapter.setNewData(et_plan);
                    }else {
                        List<SupervisionLookDetilsBean.EtPlanDTO> et_planNew=new ArrayList<>();
                        for (SupervisionLookDetilsBean.EtPlanDTO d:et_plan){
                            // Each plan is copied into a new object rather than changed in place,
                            // and the copy holds only the items whose zzstore_type2 matches the
                            // chip code.
                            SupervisionLookDetilsBean.EtPlanDTO etPlanDTO=new SupervisionLookDetilsBean.EtPlanDTO();
                            List<SupervisionLookDetilsBean.EtPlanDTO.ItemsDTO> itemsDTOList=new ArrayList<>();

                            List<SupervisionLookDetilsBean.EtPlanDTO.ItemsDTO> items=d.getItems();
                            for (SupervisionLookDetilsBean.EtPlanDTO.ItemsDTO it:items){
                                if (TextUtils.equals(item.getNameCode(),it.getZzstore_type2())){
                                    itemsDTOList.add(it);
                                }
                            }
                            etPlanDTO.setCount_act(d.getCount_act());
                            etPlanDTO.setCount_plan(d.getCount_plan());
                            etPlanDTO.setDescription(d.getDescription());
                            etPlanDTO.setObjectid(d.getObjectid());
                            etPlanDTO.setItems(itemsDTOList);

                            // Plans left with no matching items are dropped. Example: with plans A
                            // (items of codes C, D) and B (only D), chip C shows plan A alone with
                            // its single C item.
                            if (Lists.isNotEmpty(itemsDTOList)){
                                et_planNew.add(etPlanDTO);
                            }
                        }
                        mAdapter.setNewData(et_planNew);
                    }

                    // Redraws the chips so the changed selection flags show up in their background
                    // and text colours.
                    adapter2.notifyDataSetChanged();
                });
        });
        recyclerView2.setAdapter(adapter2);
        // Binds the still empty lists2; it is filled in place when the first response arrives.
        adapter2.setNewData(lists2);

    }

    /**
     * The setChooseType methods each highlight one tab with the accent colour on its text and
     * underline, and reset the other four to grey text and a white underline. The number in the
     * name is the tab that gets highlighted.
     */
    private void setChooseType1(TextView tv_1, TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_1, View view_2, View view_3, View view_4, View view_5) {
        tv_1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        view_1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
    }

    private void setChooseType2(TextView tv_1, TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_1, View view_2, View view_3, View view_4, View view_5) {
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        tv_1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
    }

    private void setChooseType3(TextView tv_1, TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_1, View view_2, View view_3, View view_4, View view_5) {
        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
    }

    private void setChooseType4(TextView tv_1, TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_1, View view_2, View view_3, View view_4, View view_5) {
        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
    }

    private void setChooseType5(TextView tv_1, TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_1, View view_2, View view_3, View view_4, View view_5) {
        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
    }
}
