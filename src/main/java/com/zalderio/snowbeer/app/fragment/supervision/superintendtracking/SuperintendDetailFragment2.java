/*
 * Shows one supervision-track record as a header plus a read-only list of its problem items.
 * onAttach takes the record and a mode string from the host activity's intent bundle.
 * onViewCreated then builds the list adapter, fills the header and finally filters the record's
 * detail items into the list. The row binder reads the integers list of closed positions that
 * initdata fills, so each row looks closed or open purely by its position. Mode "0" selects the
 * open-problem title; any other mode shows the closed title and the closing time.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superintendtracking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.entity.SupervisorTrackEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperintendDetailFragment2 extends BaseFragment {

    @BindView(R.id.item_inspection_track_tvTerminalName)
    TextView itemInspectionTrackTvTerminalName;
    @BindView(R.id.item_inspection_track_imvType)
    ImageView itemInspectionTrackImvType;
    @BindView(R.id.item_inspection_track_tvTerminalNumber)
    TextView itemInspectionTrackTvTerminalNumber;
    @BindView(R.id.item_inspection_track_tvAdress)
    TextView itemInspectionTrackTvAdress;
    @BindView(R.id.item_inspection_track_tvQuestion_number)
    TextView itemInspectionTrackTvQuestionNumber;
    @BindView(R.id.item_inspection_track_tvDate)
    TextView itemInspectionTrackTvDate;
    @BindView(R.id.item_inspection_track_tvPerson)
    TextView itemInspectionTrackTvPerson;
    @BindView(R.id.item_inspection_track_tvJjQn)
    TextView itemInspectionTrackTvJjQn;
    @BindView(R.id.item_inspection_track_tvAQN)
    TextView itemInspectionTrackTvAQN;
    @BindView(R.id.f_inspection_detail_tvTitleName)
    TextView fInspectionDetailTvTitleName;
    @BindView(R.id.f_inspection_detail_All)
    CheckBox fInspectionDetailAll;
    @BindView(R.id.f_inspection_detail_tvEndTime)
    TextView fInspectionDetailTvEndTime;
    @BindView(R.id.f_inspection_detail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_inspection_detail_layout)
    protected LinearLayout mLinearLayout;
    BaseQuickAdapter mAdapter;
    /**
     * Holds only the detail items whose judge is "2", in source order; its indexes are the adapter
     * positions that flagMap and integers refer to.
     */
    List<SupervisorTrackEntity.SupervisionTrackDetailBean> detailIssueBeanArrayList = new ArrayList<SupervisorTrackEntity.SupervisionTrackDetailBean>();

    SupervisorTrackEntity superintendEntity;
    Bundle bundle;
    /**
     * Bundle key under which the parcelable record is read; public and static so other classes can
     * use the same key.
     */
    public static String DetailIssueBean = "DetailIssueBean";
    /**
     * Mode string read in onAttach; "0" gives the open-problem view, and anything else, null
     * included, gives the closed view.
     */
    String type;
    private TwoButtonViewHolder twoButtonViewHolder;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_inspection_detail_layout, container, false);
        mUnbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView and onViewCreated, so the record is ready when the
        // header and list are filled. The activity intent must carry a bundle under KEY_PARAM, or
        // the next line dereferences null.
        bundle = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
        //获取终端的信息
        superintendEntity = bundle.getParcelable(DetailIssueBean);
        // The mode is stored inside the bundle under the same key name as the bundle extra itself.
        type = bundle.getString("KEY_PARAM");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.problem_detail);
        // initView must come before initdata, because initdata hands the list to mAdapter and
        // initView is what creates it.
        initView();
        initHeadViewData();
        initdata();
    }

    /**
     * 给头部加上数据
     */
    private void initHeadViewData() {
        SupervisorTrackEntity item = superintendEntity;
        itemInspectionTrackTvTerminalName.setText(item.getZdmc());     //终端名称
        itemInspectionTrackTvTerminalNumber.setText(item.getZdbh());   //终端编码
        itemInspectionTrackTvQuestionNumber.setText(UIUtils.getString(R.string.SuperintendTrackingFragment_questionnaire_num) + item.getObjectid()); //问卷编号

        // Date and time are shown as two raw strings joined by a space, with no parsing.
        itemInspectionTrackTvDate.setText(UIUtils.getString(R.string.SuperintendTrackingFragment_question_date) + item.getCrdat() + " " + item.getCrtim());   //巡检日期
        itemInspectionTrackTvPerson.setText(UIUtils.getString(R.string.SuperintendTrackingFragment_terminal_superintendent) + ":" + item.getPartner_name());
        itemInspectionTrackTvAdress.setText(item.getZzadddetail());

        // Appending an empty string turns the counts into text; an int passed straight to setText
        // would be read as a string resource id.
        itemInspectionTrackTvJjQn.setText(item.getCount_close() + "");
        itemInspectionTrackTvAQN.setText(item.getCount_total() + "");

        // Null or any value other than "0" falls to the else branch. The select-all checkbox is
        // hidden in both branches.
        if (TextUtils.equals(type, "0")) {
            fInspectionDetailTvTitleName.setText("问题列表");
            fInspectionDetailAll.setVisibility(View.GONE);
            fInspectionDetailTvEndTime.setVisibility(View.GONE);
        } else {
            fInspectionDetailTvTitleName.setText("已关闭问题列表");
            fInspectionDetailAll.setVisibility(View.GONE);
            fInspectionDetailTvEndTime.setVisibility(View.VISIBLE);
            // The closing time is parsed with the pattern yyyyMMddHHmmss and given a zero offset
            // before it is shown after its label.
            fInspectionDetailTvEndTime.setText("关闭时间 " + TimeUtils.getString(item.getClosesj(), new SimpleDateFormat("yyyyMMddHHmmss"), 0L, TimeConstants.MSEC));
        }
        // This local shadows the mode field; from here on, type holds the terminal-type code.
        String type = item.getZzdlx();
        // Null is replaced because a switch on a null String throws NullPointerException; codes
        // that match no case leave the image view unchanged.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        switch (type) {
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

    private void initdata() {
        // Keeps only items whose judge is "2". For example, judges ["1", "2", "2"] keep the second
        // and third items, which become list positions 0 and 1.
        for (int i = 0; i < superintendEntity.getSupervision_track_detail().size(); i++) {
            SupervisorTrackEntity.SupervisionTrackDetailBean detailIssueBean = superintendEntity.getSupervision_track_detail().get(i);
            if (TextUtils.equals(detailIssueBean.getJudge(), "2")) {
                detailIssueBeanArrayList.add(detailIssueBean);
            }
        }

        // Status "0" marks an open item; any other status, null included, counts as closed and
        // adds its position to integers. For example, statuses ["0", "1"] give flagMap {0=false,
        // 1=true} and integers [1].
        for (int i = 0; i < detailIssueBeanArrayList.size(); i++) {
            if (TextUtils.equals(detailIssueBeanArrayList.get(i).getStatus(), "0")) {
                flagMap.put(i, false);
            } else {
                flagMap.put(i, true);
                integers.add(i);
            }
        }
        // The list is pushed last, so the row binder already sees the complete integers list when
        // rows are drawn.
        mAdapter.setNewData(detailIssueBeanArrayList);
    }

    private Map<Integer, Boolean> flagMap = Maps.newHashMap();
    /**
     * Adapter positions of closed items; the row binder checks whether a row's position is in this
     * list to pick the closed or open look.
     */
    List<Integer> integers = new ArrayList<Integer>();


    public void initView() {
        fInspectionDetailAll.setVisibility(View.GONE);
        // The row binder runs for each row as it is shown, so every branch sets the enabled state,
        // text, colors and checkbox state again; otherwise a recycled row would keep the previous
        // row's look.
        mAdapter = new CommonAdapter<SupervisorTrackEntity.SupervisionTrackDetailBean>(R.layout.item_superintendtrack_layout, (helper, item) -> {
            CheckBox checkBox = helper.getView(R.id.cb_inspection_track);
            // The layout position is zero-based, so the first row is labelled 1.
            helper.setText(R.id.item_intebd_track_tvPos, getResources().getString(R.string.question) + (helper.getLayoutPosition() + 1));
            // The description joins the header's terminal name, the item's attribute and a fixed
            // result string, with no separators.
            helper.setText(R.id.item_intebd_track_tvDes, superintendEntity.getZdmc() + item.getAttribute() + getResources().getString(R.string.text_result_false));
            TextView tvD = helper.getView(R.id.item_intebd_track_tvD);
            tvD.setEnabled(true);
            checkBox.setEnabled(true);
            // A row counts as closed only when its position is in integers. The label and checkbox
            // are disabled in both branches, so rows are display-only and differ only in text and
            // checked state.
            if (Lists.isNotEmpty(integers) && integers.contains(helper.getLayoutPosition())) {
                tvD.setEnabled(false);
                tvD.setTextColor(UIUtils.getColor(R.color.color_999999));
                tvD.setBackgroundColor(UIUtils.getColor(R.color.c_00000000));
                tvD.setText("已关闭");
                tvD.setGravity(Gravity.RIGHT);
                checkBox.setEnabled(false);
                checkBox.setChecked(true);
            } else {
                tvD.setEnabled(false);
                tvD.setTextColor(UIUtils.getColor(R.color.color_999999));
                tvD.setBackgroundColor(UIUtils.getColor(R.color.c_00000000));
                tvD.setText("未关闭");
                tvD.setGravity(Gravity.RIGHT);
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    Boolean aBoolean = true;
}
