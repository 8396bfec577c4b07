/*
 * Shows two TerminalPromoterFragment pages in a tabbed pager, one for full-time and one for
 * part-time promoters. Both pages get the same caller type, selection mode and preselected list,
 * all read from the activity's intent. When onMessageEvent receives a page's PromoterSelectEvent,
 * it replaces the matching stored list and refreshes the selected count in a footer. Tapping the
 * footer's confirm text posts the chosen people as a SimpleEvent and finishes.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.xl.model.PromoterSelectEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromoterTabFragment extends BaseTabFragment{

    /**
     * Passed to each page as KEY_PROMOTER_TYPE and compared with the type carried by each event to
     * pick which list to replace.
     */
    public static final int TYPE_FULL_PROMOTER      = 1;//专职
    public static final int TYPE_NOT_FULL_PROMOTER  = 2;//兼职
    /**
     * Holds the most recent full-time selection in multiple mode; each event replaces its contents
     * rather than adding to them.
     */
    private List<TaskPersonBean> fullTimePromoter = Lists.newArrayList();
    private List<TaskPersonBean> notfullTimePromoter =  Lists.newArrayList();
    /**
     * Used only in single mode and holds the latest event's people.
     */
    private List<TaskPersonBean> singleSelectPromoter =  Lists.newArrayList();
    private TextView tvSelect;
    private String mSelectType;
    /**
     * Caller type from the intent; the value "WORKEDIT" picks a different event type on confirm.
     */
    private String  type;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Missing extras give null. TextUtils.equals treats null as unequal, so a null select type
        // takes the non-multiple branch on confirm but the non-single branch in onMessageEvent.
        type = getActivity().getIntent().getStringExtra("TYPE");
        mSelectType = getActivity().getIntent().getStringExtra("KEY_SELECT_TYPE");
        // The same list is put into both bundles, so both pages start from the same preselection.
        ArrayList<TaskPersonBean> lists = getActivity().getIntent().getParcelableArrayListExtra("CHOOSE_DATA");
        Bundle zhuanZhang = new Bundle();
        zhuanZhang.putString("TYPE",type);
        zhuanZhang.putInt("KEY_PROMOTER_TYPE", TYPE_FULL_PROMOTER);
        zhuanZhang.putString("KEY_SELECT_TYPE",mSelectType);
        zhuanZhang.putParcelableArrayList("KEY_LIST",lists);


        Bundle jianZhang = new Bundle();
        jianZhang.putString("TYPE",type);
        jianZhang.putInt("KEY_PROMOTER_TYPE", TYPE_NOT_FULL_PROMOTER);
        jianZhang.putString("KEY_SELECT_TYPE",mSelectType);
        jianZhang.putParcelableArrayList("KEY_LIST",lists);

        // The page order must match the title order: page 0 is full-time and page 1 is part-time.
        mFragments = Lists.newArrayList();
        mFragments.add(TerminalPromoterFragment.newInstance(zhuanZhang));
        mFragments.add(TerminalPromoterFragment.newInstance(jianZhang));

        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_promoter));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        mLLContent.addView(getFooterView());
    }

    private View getFooterView() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.bottom_select_layout, null);
        // The footer's checkbox is hidden because this screen does not use it.
        view.findViewById(R.id.cb).setVisibility(View.GONE);

        view.findViewById(R.id.tv).setOnClickListener(v -> {
            // 选中操作
            if (TextUtils.equals(mSelectType, "TYPE_SELECT_MULTIPLE")) {//多选
                List<TaskPersonBean> perPosEntities = Lists.newArrayList();
                perPosEntities.addAll(fullTimePromoter);
                perPosEntities.addAll(notfullTimePromoter);
                if (Lists.listSize(perPosEntities)==0) {
                    SnowToast.showShort("请至少选择1个促销员",false);
                    return;
                } else
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST2, perPosEntities));
            } else {
                // Every mode other than multiple, including a null mode, checks only the
                // single-select list.
                if (Lists.listSize(singleSelectPromoter)==0) {
                    SnowToast.showShort("请至少选择1个促销员",false);
                    return;
                } else {
                    if (TextUtils.equals("WORKEDIT",type))
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PERSION_CHECK_LIST, singleSelectPromoter));
                    else
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST, singleSelectPromoter));
                }
            }
            // Reached only after an event has been posted, because both empty cases return early.
            finish();
        });

        // onMessageEvent writes the count to this view, so it must be set before any event is
        // handled.
        tvSelect = view.findViewById(R.id.tv_select);
        return view;
    }

    @Subscribe
    public void onMessageEvent(PromoterSelectEvent event) {
        if (TextUtils.equals("TYPE_SELECT_SINGLE", mSelectType)) {//单选
            singleSelectPromoter.clear();
            singleSelectPromoter.addAll(event.getPersonBeans());
            tvSelect.setText("已选" + Lists.listSize(singleSelectPromoter));
        }else {
            // An event whose type is neither 1 nor 2 changes no list but still refreshes the
            // count. For example, 3 full-time and 2 part-time show a total of 5.
            if (event.getPromoterType() == TYPE_FULL_PROMOTER) {
                fullTimePromoter.clear();
                fullTimePromoter.addAll(event.getPersonBeans());
            } else if (event.getPromoterType() == TYPE_NOT_FULL_PROMOTER) {
                notfullTimePromoter.clear();
                notfullTimePromoter.addAll(event.getPersonBeans());
            }
            //选中的促销员总数
            tvSelect.setText("已选" + (Lists.listSize(fullTimePromoter) + Lists.listSize(notfullTimePromoter)));
        }
    }
}
