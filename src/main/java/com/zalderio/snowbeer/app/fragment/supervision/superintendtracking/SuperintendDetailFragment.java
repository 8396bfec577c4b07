/*
 * Shows one supervision tracking record: a header with the terminal's details and counts, and a
 * list of its problems whose judge is "2", each of which can be marked for closing. The record and
 * a mode string come from the host activity's intent bundle in onAttach. Mode "0" allows editing
 * with a select-all box and a save action; any other mode shows the closed list with its close
 * time. Row state lives in flagMap (index to marked) and integers (indices already closed), which
 * the adapter, the select-all logic and submit all read and write by list index. submit sends the
 * whole filtered list to InspectorModel and, on success, locks the marked rows as closed.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superintendtracking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.entity.SupervisorTrackEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.InspectorModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 督导跟踪详情
 */

public class SuperintendDetailFragment extends BaseFragment {


    @BindView(R.id.f_inspection_detail_layout)
    protected LinearLayout mLinearLayout;
    @BindView(R.id.f_inspection_detail_list)
    RecyclerView mRecyclerView;

    /**
     * Problems of the record whose judge is "2", in their original order; its indices are the keys
     * of flagMap and the values in integers, and submit sends it whole.
     */
    List<SupervisorTrackEntity.SupervisionTrackDetailBean> detailIssueBeanArrayList = new ArrayList<>();
    @BindView(R.id.f_inspection_detail_All)
    CheckBox fInspectionDetailAll;
    /**
     * Row index to whether the row is marked for closing; rows already closed start as true.
     */
    Map<Integer, Boolean> flagMap = Maps.newHashMap();
    @BindView(R.id.item_inspection_track_tvTerminalName)
    TextView itemInspectionTrackTvTerminalName;
    @BindView(R.id.item_inspection_track_tvTerminalNumber)
    TextView itemInspectionTrackTvTerminalNumber;
    @BindView(R.id.item_inspection_track_tvQuestion_number)
    TextView itemInspectionTrackTvQuestionNumber;
    @BindView(R.id.item_inspection_track_tvDate)
    TextView itemInspectionTrackTvDate;
    @BindView(R.id.item_inspection_track_tvPerson)
    TextView itemInspectionTrackTvPerson;
    @BindView(R.id.item_inspection_track_tvAdress)
    TextView itemInspectionTrackTvAdress;
    @BindView(R.id.item_inspection_track_tvJjQn)
    TextView itemInspectionTrackTvJjQn;
    @BindView(R.id.item_inspection_track_tvAQN)
    TextView itemInspectionTrackTvAQN;
    @BindView(R.id.item_inspection_track_imvType)
    ImageView itemInspectionTrackImvType;
    @BindView(R.id.f_inspection_detail_tvTitleName)
    TextView fInspectionDetailTvTitleName;
    /**
     * Mode read from the bundle: "0" means open problems that can be closed and saved, anything
     * else means a read-only closed list.
     */
    String type;
    //跟中列表实体
    SupervisorTrackEntity superintendEntity;
    @BindView(R.id.f_inspection_detail_tvEndTime)
    TextView fInspectionDetailTvEndTime;
    private TwoButtonViewHolder twoButtonViewHolder;
    /**
     * Bundle key under which the host activity passes the parcelable SupervisorTrackEntity.
     */
    public static  String  DetailIssueBean = "DetailIssueBean";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_inspection_detail_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }
    Bundle bundle ;
    /**
     * Reads arguments in onAttach so superintendEntity and type are set before onViewCreated
     * builds the header and list. The bundle sits in the activity intent under "KEY_PARAM", and
     * the mode string is stored inside it under the same key.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bundle = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
        superintendEntity =  bundle.getParcelable(DetailIssueBean);
        type = bundle.getString("KEY_PARAM");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, before any data loads, because submit and onDestroyView both use it.
        inspectorModel = new InspectorModel(getBaseActivity());
        setTitle(R.string.problem_detail);
        // initView must run before initdata, which fills the adapter that initView creates.
        initView();
        if (TextUtils.equals(type, "0")) {
            initToolbar();

        }
        initHeadViewData();
        initdata();
    }

    /**
     * Adds a Save item with id 0 and order 1, always shown in the toolbar; the listener ignores
     * which item was clicked and always calls submit.
     */
    private void initToolbar() {
        mToolbar.getMenu().add(0, 0, 1, R.string.text_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        Menu menu = mToolbar.getMenu();
        menu.getItem(0);
        mToolbar.setOnMenuItemClickListener((item) -> {
            submit();
            return true;
        });
    }



    /**
     * 设置头部数据
     */
    private void initHeadViewData() {
        SupervisorTrackEntity item = superintendEntity;
        itemInspectionTrackTvTerminalName.setText(item.getZdmc());
        itemInspectionTrackTvTerminalNumber.setText(item.getZdbh());
        itemInspectionTrackTvQuestionNumber.setText(UIUtils.getString(R.string.SuperintendTrackingFragment_questionnaire_num)+item.getObjectid());
        itemInspectionTrackTvDate.setText(UIUtils.getString(R.string.SuperintendTrackingFragment_question_date)+item.getCrdat()+" "+item.getCrtim());
        itemInspectionTrackTvPerson.setText(UIUtils.getString(R.string.SuperintendTrackingFragment_terminal_superintendent)+":"+item.getPartner_name());
        itemInspectionTrackTvAdress.setText(item.getZzadddetail());
        // Appending "" turns each count into text before setText sees it.
        itemInspectionTrackTvJjQn.setText(item.getCount_close()+"");
        itemInspectionTrackTvAQN.setText(item.getCount_total()+"");
        if (TextUtils.equals(this.type, "0")) {
            fInspectionDetailTvTitleName.setText("问题列表");
            fInspectionDetailAll.setVisibility(View.VISIBLE);
            fInspectionDetailTvEndTime.setVisibility(View.GONE);
        } else {
            fInspectionDetailTvTitleName.setText("已关闭问题列表");
            fInspectionDetailAll.setVisibility(View.GONE);
            fInspectionDetailTvEndTime.setVisibility(View.VISIBLE);
            // Formats the close time with a zero offset, so it is shown in the same yyyyMMddHHmmss
            // pattern after the label.
            fInspectionDetailTvEndTime.setText("关闭时间 " + TimeUtils.getString(item.getClosesj(), new SimpleDateFormat("yyyyMMddHHmmss"), 0, TimeConstants.MSEC));

        }
        String zzdlx = item.getZzdlx();
        // A null code is mapped to "" because switching on a null String throws
        // NullPointerException; codes not listed leave the image as the layout set it.
        switch (TextUtils.isEmpty( zzdlx )?"":zzdlx) {
            case "ZSNM01":
                itemInspectionTrackImvType.setImageResource(R.mipmap.ic_ka);

                break;
            case "ZSNM02":
                itemInspectionTrackImvType.setImageResource(R.mipmap.ic_tshop);
                break;
            case "ZSNM03":
                itemInspectionTrackImvType.setImageResource(R.mipmap.ic_ktv);
                break;
            case "ZSNM04":
                itemInspectionTrackImvType.setImageResource(R.mipmap.ic_restrant);
                break;
        }

    }

    @Override
    protected void submit() {


        // Marks every flagged row with status "1" before sending; rows already closed are flagged
        // too, so they keep "1".
        for (Map.Entry<Integer, Boolean> map : flagMap.entrySet()) {
            if (map.getValue()) {
                detailIssueBeanArrayList.get(map.getKey()).setStatus("1");
            }
        }

        // The request body carries the app user and the whole filtered list, unflagged rows
        // included with their current status.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("lt_input", detailIssueBeanArrayList);
        inspectorModel.inspectorCloseProblem(map, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {

                // After the server accepts, flagged indices join integers once each, so the next
                // rebind shows them as "已关闭" with their controls disabled.
                for (Map.Entry<Integer, Boolean> map : flagMap.entrySet()) {
                    if (map.getValue() && !integers.contains(map.getKey())) {

                        integers.add(map.getKey());
                    }
                }
                mAdapter.setNewData(detailIssueBeanArrayList);
            }
        });
    }

    InspectorModel inspectorModel;

    private void initdata() {
        // Keeps only details whose judge is "2"; for example, judges 2, 1, 2, 2 leave three rows.
        for (int z = 0; z < superintendEntity.getSupervision_track_detail().size(); z++) {
            SupervisorTrackEntity.SupervisionTrackDetailBean detailIssueBean = superintendEntity.getSupervision_track_detail().get(z);
            if (TextUtils.equals(detailIssueBean.getJudge(), "2")) {
                detailIssueBeanArrayList.add(detailIssueBean);
            }
        }


        // Status "0" starts unflagged; any other status counts as closed, flagged and locked. For
        // statuses 0, 1, 0 this gives flagMap {0:false, 1:true, 2:false} and integers [1].
        for (int i = 0; i < detailIssueBeanArrayList.size(); i++) {

            if (TextUtils.equals(detailIssueBeanArrayList.get(i).getStatus(), "0")) {
                flagMap.put(i, false);
            } else {
                flagMap.put(i, true);
                integers.add(i);
            }
        }
        mAdapter.setNewData(detailIssueBeanArrayList);
    }

    /**
     * Syncs the select-all box with the rows: it counts rows that are flagged but still have
     * status "0", and compares that with the number of rows not yet closed.
     */
    void setCheckState() {

        int size = detailIssueBeanArrayList.size();
        List<SupervisorTrackEntity.SupervisionTrackDetailBean> beansX = Lists.newArrayList();
        for (int q = 0; q < this.detailIssueBeanArrayList.size(); q++) {
            if (flagMap.get(q) && TextUtils.equals(this.detailIssueBeanArrayList.get(q).getStatus(), "0")) {
                beansX.add(this.detailIssueBeanArrayList.get(q));
            }
        }




        // With rows 0 and 2 open and both flagged, 2 equals 3 - 1 and the box is checked.
        if (beansX.size() == detailIssueBeanArrayList.size() - integers.size()) {
            Drawable dw = getResources().getDrawable(R.drawable.selector_check);
            fInspectionDetailAll.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
            fInspectionDetailAll.setChecked(true);

        }
        // With only one of those flagged, 1 < 2, so the box is unchecked with the selector_check_
        // drawable.
        if (beansX.size() < detailIssueBeanArrayList.size() - integers.size()) {
            Drawable dw = getResources().getDrawable(R.drawable.selector_check_);
            fInspectionDetailAll.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
            fInspectionDetailAll.setChecked(false);
        }
        // Runs last, so with nothing flagged it overrides both branches above: the box ends
        // unchecked with the selector_check drawable, even when no open rows remain and the first
        // branch had checked it.
        if (beansX.size() == 0) {
            Drawable dw = getResources().getDrawable(R.drawable.selector_check);
            fInspectionDetailAll.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
            fInspectionDetailAll.setChecked(false);
        }
    }

    BaseQuickAdapter mAdapter;
    List<Integer> integers = new ArrayList<>();
    public void initView() {
        // Binds each row by layout position, which serves as the index into flagMap, integers and
        // detailIssueBeanArrayList, so rows must stay in list order.
        mAdapter = new CommonAdapter<SupervisorTrackEntity.SupervisionTrackDetailBean>(R.layout.item_superintendtrack_layout, (helper, item) -> {

            CheckBox checkBox = helper.getView(R.id.cb_inspection_track);
            helper.setText(R.id.item_intebd_track_tvPos, getResources().getString(R.string.question) + (helper.getLayoutPosition() + 1));
            helper.setText(R.id.item_intebd_track_tvDes, superintendEntity.getZdmc() + item.getAttribute() +getResources().getString(R.string.text_result_false));
            TextView itemIntebdTrackTvDes = helper.getView(R.id.item_intebd_track_tvD);
            itemIntebdTrackTvDes.setEnabled(true);
            checkBox.setEnabled(true);
            // A flagged row offers "取消关闭" to undo the mark; an unflagged one offers "关闭".
            if (flagMap.get(helper.getLayoutPosition())) {
                itemIntebdTrackTvDes.setText("取消关闭");
                itemIntebdTrackTvDes.setTextColor(UIUtils.getColor(R.color.white));
                itemIntebdTrackTvDes.setBackgroundResource(R.drawable.plan_start_visit_bg);
                checkBox.setChecked(true);

            } else {
                itemIntebdTrackTvDes.setText("关闭");
                itemIntebdTrackTvDes.setTextColor(UIUtils.getColor(R.color.c_2986E6));
                itemIntebdTrackTvDes.setBackgroundResource(R.drawable.home_header_new_roundbg2);
                checkBox.setChecked(false);
            }
            // Already-closed rows override the look set above: the button reads "已关闭", both
            // controls are disabled and the box stays checked.
            if(Lists.isNotEmpty(integers)&&integers.contains(helper.getLayoutPosition())){
                itemIntebdTrackTvDes.setEnabled(false);
                itemIntebdTrackTvDes.setTextColor(UIUtils.getColor(R.color.color_999999));
                itemIntebdTrackTvDes.setBackgroundColor(UIUtils.getColor(R.color.c_00000000));
                itemIntebdTrackTvDes.setText("已关闭");
                itemIntebdTrackTvDes.setGravity(Gravity.RIGHT);
                checkBox.setEnabled(false);
                checkBox.setChecked(true);
            }
            itemIntebdTrackTvDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the button flips the row's flag, rechecks select-all and redraws
                    // every row so the button text follows the flag.
                    flagMap.put(helper.getLayoutPosition(), !flagMap.get(helper.getLayoutPosition()));
                    setCheckState();
                    mAdapter.notifyDataSetChanged();
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The checkbox only records the flag; unlike the button, it neither updates
                    // select-all nor redraws.
                    flagMap.put(helper.getLayoutPosition(), isChecked);

                }
            });
        });


        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Opposite of the value last applied by select-all. Each tap applies the box's checked state.
     */
    Boolean aBoolean = true;

    /**
     * Sets every flag, closed rows included; closed rows still render as "已关闭" because the
     * integers check wins when binding.
     */
    private void selectAll(Boolean aBoolean) {
        for (Map.Entry<Integer, Boolean> map : flagMap.entrySet()) {
            flagMap.put(map.getKey(), aBoolean);
        }
        mAdapter.notifyDataSetChanged();
        // Stores the opposite of the value just applied.
        this.aBoolean = !aBoolean;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onViewCreated created the model.
        if (inspectorModel != null) {
            inspectorModel.cancel();
        }

    }

    @OnClick(R.id.f_inspection_detail_All)
    public void onViewClicked() {
        Drawable dw = getResources().getDrawable(R.drawable.selector_check);
        fInspectionDetailAll.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
        // A CheckBox toggles its checked state before its click listener runs, so isChecked here
        // is the new state, which selectAll applies to every row.
        selectAll(fInspectionDetailAll.isChecked());
    }


}
