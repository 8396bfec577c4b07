/*
 * Shows a ranking list whose header holds two selectors, a month picker and a metric dropdown. The
 * starting metric comes from the intent's ReportAnalysisTabeFragment extra. That extra also sets
 * sortType, the position the dropdown opens on. Picking a month only changes the header text.
 * Picking a metric changes the label, stores its position and calls initData.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 分析报表---------报表选择列表
 */
public class ReportAnalysisListFragment extends BaseListFragment {

    View title_head;//列表头布局

    TextView tvTitle1, tvTitle2, tvTitle3, tvTitle4;

    LinearLayout llDefaultSort;//下拉框
    LinearLayout llAllType;//类别下拉框
    TextView tvDefaultSort;
    TextView tvAllType;
    /**
     * Metric code from the intent: 1, 2 or 3 pick a dropdown entry, while 0 or any other value
     * leaves the metric label as the layout defines it.
     */
    int type = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
    }

    /**
     * 加载布局
     */
    private void initView() {
        setTitle("所在工作站当月排行榜-终端拜访");
        type = getBaseActivity().getIntent().getIntExtra("ReportAnalysisTabeFragment", 0);
        // Inflated with attachToRoot false and then inserted at index 0, so the header sits first
        // inside mLinearLayout, above the list.
        title_head = LayoutInflater.from(getBaseActivity()).inflate(R.layout.reportanalysis_listhead, mLinearLayout, false);
        mLinearLayout.addView(title_head, 0);//把头部添加进来
        tvTitle1 = title_head.findViewById(R.id.tv_title1);
        tvTitle2 = title_head.findViewById(R.id.tv_title2);
        tvTitle3 = title_head.findViewById(R.id.tv_title3);
        tvTitle4 = title_head.findViewById(R.id.tv_title4);
        llDefaultSort = title_head.findViewById(R.id.ll_default_sort);
        tvDefaultSort = title_head.findViewById(R.id.tvDefaultSort);
        llAllType = title_head.findViewById(R.id.ll_type);
        tvAllType = title_head.findViewById(R.id.tvAllType);
        //默认当前年月
        tvDefaultSort.setText(TimeUtil.getCurrentYear() + "年" + TimeUtil.getCurrentMonth() + "月");
        //默认选择类型
        switch (type) {
            case 1://日均拜访家数
                tvAllType.setText("日均拜访家数");
                break;
            case 2://拜访总时长
                tvAllType.setText("拜访总时长");
                sortType = 1;
                break;
            case 3://有效拜访率
                tvAllType.setText("有效拜访率");
                sortType = 2;
                break;
        }
        //时间类型选择
        llDefaultSort.setOnClickListener(v -> {
            // The picked date is written back in the same year-month form as the default text;
            // nothing else is reloaded.
            DatePickerUtils.createMPicker(getActivity(), R.string.select_month,
                    17, 5, tt -> {
                        tvDefaultSort.setText(TimeUtil.format(tt, "yyyy年MM月"));
                    });
        });
        //查询类型选择
        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each click; its order must match the positions used by
                // the switch above and stored in sortType.
                final ArrayList<String> listType = new ArrayList<>();
                listType.add("日均拜访家数");
                listType.add("拜访总时长");
                listType.add("有效拜访率");
                dialogChooseRight(tvAllType, listType);
            }
        });
    }

    /**
     * Passed to the popup as the preselected position. It starts at the position matching the type
     * that came from the intent (0 otherwise) and then changes when an item is picked.
     */
    int sortType = 0;//右边下拉默认选中位置

    /**
     * 列表详细类型选择选择
     */
    private void dialogChooseRight(final TextView tvAllType, final ArrayList<String> listType) {
        WindowManager wm = getBaseActivity().getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // sortType is passed so the popup opens with the last chosen or intent-derived position
        // selected.
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(),
                sortType, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: choosing position 2 shows 有效拜访率 and stores 2, so the next popup opens
                // on that item.
                tvAllType.setText("" + listType.get(position));
                sortType = position;
                initData();
            }
        });
        // Anchored to the metric selector, so the list drops down beneath it.
        popwindowHolder.showAsDropDown(llAllType);
    }

}
