/*
 * Lets the user set promoter work days in one of two ways: a list of specific dates picked in a
 * bottom-sheet dialog (the date panel), or weekdays toggled within a start–end range (the week
 * panel). Every change posts a SimpleEvent of type ON_PROMOTER_WORK_DATE with the current list on
 * the default EventBus. The click handlers and adapter callbacks share datesLists, weekLists,
 * weekEntityList and the startDate/endDate strings. initView sets the default range from today to
 * 50 days later and fills the date panel, while the weekday tags are built the first time the week
 * tab is tapped.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetMultiDateSelectHolder;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkDateEntity;
import com.zalderio.snowbeer.app.entity.xl.WeekEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.ShowTimeChooseUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PromoterWorkDateFragment extends BaseFragment {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.recyclerView)
    TagFlowLayout recyclerView;
    @BindView(R.id.recyclerView_week)
    TagFlowLayout recyclerViewWeek;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndtDate;

    View view;
    /**
     * Dates picked in the dialog, one entity per date. The left tag adapter is given this same
     * list instance, so the dialog callback clears and refills it in place and then re-sets the
     * adapter.
     */
    List<PromoterWorkDateEntity> datesLists = new ArrayList<>();
    /**
     * Dates inside the range that fall on chosen weekdays, as returned by
     * TimeUtil.getBetweenDates. It is replaced on each recompute, never edited in place.
     */
    List<PromoterWorkDateEntity> weekLists = new ArrayList<>();
    /**
     * Seven weekday toggles, filled once by setRightAdapter. Because it is only built while empty,
     * the choose flags survive tab switches and are reused by every recompute of weekLists.
     */
    List<WeekEntity> weekEntityList = new ArrayList<>();
    /**
     * Range ends as "yyyy-MM-dd" strings, set in initView and the range picker and read by every
     * weekLists recompute.
     */
    String startDate, endDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.promoter_work_date, container, false);
        // The binder is kept in mUnbinder, a field inherited from BaseFragment.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run before any click handler, because it is what sets startDate and
        // endDate for the week recompute.
        initView();
        initData();
    }

    private void initData() {

    }

    /**
     * inits view
     */
    private void initView() {
        // Both range ends use this pattern, which matches the format the range picker writes back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        startDate = sdf.format(new Date());
        tvStartDate.setText(startDate);

        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries the offset across month and year ends. For example, the 1st of a
        // 31-day month becomes the 20th of the next month, since day 51 minus 31 days is day 20.
        calendar.add(Calendar.DAY_OF_MONTH, 50);


        endDate = sdf.format(calendar.getTime());
        tvEndtDate.setText(endDate);
        // Only the date panel gets an adapter here, and it starts empty. The week panel has no
        // adapter until its tab is tapped.
        setLeftAdapter();
    }

    @OnClick({R.id.tv_date, R.id.tv_week, R.id.tv_change, R.id.tv_start_date, R.id.tv_end_date})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // datesLists is posted again even if it has not changed, so listeners always get
                // the active panel's list on a tab switch.
                setChooseLeft();
                setLeftAdapter();
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_WORK_DATE, datesLists));
                break;
            case R.id.tv_week:
                setChooseRight();
                // On the first visit this builds the seven weekday tags, all unchosen.
                setRightAdapter();
                // This weekLists was computed when a weekday was last toggled or a range was last
                // picked.
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_WORK_DATE, weekLists));
                break;
            case R.id.tv_change:
                // The dialog is given the current dates as its starting selection. Its callback
                // receives date strings and rebuilds datesLists from them.
                BottomSheetMultiDateSelectHolder.createDialog(getContext(), datesLists, dates -> {
                    if (datesLists != null) {
                        datesLists.clear();
                    }
                    if (dates.size() > 0) {
                        // The button reads "修改" while dates exist and "+ 添加" when the selection is
                        // empty.
                        tvChange.setText("修改");
                    } else {
                        tvChange.setText("+ 添加");
                    }
                    for (int i = 0; i < dates.size(); i++) {
                        PromoterWorkDateEntity entity = new PromoterWorkDateEntity();
                        // Each picked string becomes an entity with type 1, the date itself, and a
                        // weekday label from TimeUtil.getWeekByDateStr.
                        entity.setType(1);
                        // This local endDate shadows the field, so the range end is not touched
                        // here.
                        String endDate = dates.get(i);
                        entity.setDate(endDate);
                        entity.setWeek(TimeUtil.getWeekByDateStr(endDate));
                        datesLists.add(entity);
                    }

                    // A new adapter is set so the tags redraw from the refilled list.
                    setLeftAdapter();
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_WORK_DATE, datesLists));
                });
                break;
            case R.id.tv_start_date:
            case R.id.tv_end_date:
                // The start and end fields open the same picker, which returns both ends together
                // as millisecond times.
                ShowTimeChooseUtils showTimeChooseUtils = new ShowTimeChooseUtils();
                showTimeChooseUtils.showTimeChoose1(getBaseActivity(), new ShowTimeChooseUtils.ReturnTimes() {
                    @Override
                    public void times(long times1, long times2) {
                        // Picking a range stores and shows it, then recomputes weekLists. The new
                        // list is posted only while the week panel is the active one.
                        startDate = TimeUtil.format(times1, "yyyy-MM-dd");
                        endDate = TimeUtil.format(times2, "yyyy-MM-dd");
                        tvStartDate.setText(startDate);
                        tvEndtDate.setText(endDate);
                        weekLists = TimeUtil.getBetweenDates(startDate, endDate, weekEntityList);
                        // While the date panel is showing, the new weekLists is only stored. It is
                        // posted later, when the week tab is tapped.
                        if (llWeek.getVisibility() == View.VISIBLE) {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_WORK_DATE, weekLists));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a fresh adapter over datesLists. Every tag shows the date on one line and
     * its weekday label on another.
     */
    private void setLeftAdapter() {
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter<PromoterWorkDateEntity> tagleftAdapter = new TagAdapter<PromoterWorkDateEntity>(datesLists) {
            @Override
            public View getView(FlowLayout parent, int position, PromoterWorkDateEntity promoterWorkDateEntity) {
                // The item is inflated against the flow layout without attaching it, because the
                // flow layout adds the returned view itself.
                View view = mInflater.inflate(R.layout.promoter_work_date_item, recyclerView, false);
                TextView tv_date = view.findViewById(R.id.tv_date);
                // Date tags turn the date line on and use dark weekday text. The weekday tags in
                // setRightAdapter set neither.
                tv_date.setVisibility(View.VISIBLE);
                TextView tv_week = view.findViewById(R.id.tv_week);
                tv_week.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                tv_date.setText(promoterWorkDateEntity.getDate());
                tv_week.setText(promoterWorkDateEntity.getWeek());
                return view;
            }
        };
        recyclerView.setAdapter(tagleftAdapter);
    }

    private void setRightAdapter() {
        final LayoutInflater mInflater = LayoutInflater.from(getContext());

        // The list is built only on the first call, so later tab taps keep the user's choices.
        // Index 0 is Monday and index 6 is Sunday.
        if (weekEntityList.size() <= 0) {
            for (int i = 0; i < 7; i++) {
                WeekEntity weekEntity = new WeekEntity();
                weekEntity.setChoose(false);
                switch (i) {
                    case 0:
                        weekEntity.setWeek("周一");
                        break;
                    case 1:
                        weekEntity.setWeek("周二");
                        break;
                    case 2:
                        weekEntity.setWeek("周三");
                        break;
                    case 3:
                        weekEntity.setWeek("周四");
                        break;
                    case 4:
                        weekEntity.setWeek("周五");
                        break;
                    case 5:
                        weekEntity.setWeek("周六");
                        break;
                    case 6:
                        weekEntity.setWeek("周日");
                        break;
                    default:
                        break;
                }
                weekEntityList.add(weekEntity);
            }
        }
        TagAdapter<WeekEntity> tagRightAdapter = new TagAdapter<WeekEntity>(weekEntityList) {
            @Override
            public View getView(FlowLayout parent, int position, WeekEntity item) {
                View view = mInflater.inflate(R.layout.promoter_work_date_item, recyclerViewWeek, false);
                TextView tv_week = view.findViewById(R.id.tv_week);
                // Chosen weekdays are drawn in dark text and unchosen ones in grey.
                if (item.isChoose()) {
                    tv_week.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                } else {
                    tv_week.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_989898));
                }
                tv_week.setText(item.getWeek());

                // A tap flips the flag, and notifyDataChanged redraws every tag so the colour
                // follows. getWeekDate then recomputes and posts the dates for the new weekday
                // set.
                tv_week.setOnClickListener(v -> {
                    if (item.isChoose()) {
                        item.setChoose(false);
                    } else {
                        item.setChoose(true);
                    }
                    notifyDataChanged();
                    getWeekDate();
                });

                return view;
            }
        };
        recyclerViewWeek.setAdapter(tagRightAdapter);
    }

    /**
     * Posts without checking which panel is visible. Its only caller is a weekday tap, which can
     * only happen while the week panel is showing.
     */
    final void getWeekDate() {
            weekLists = TimeUtil.getBetweenDates(startDate, endDate, weekEntityList);
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_WORK_DATE, weekLists));
    }

    /**
     * Selects the date tab (white text on the active background) and shows only the date panel.
     * setChooseRight does the mirror image.
     */
    private void setChooseLeft() {

        tvDate.setBackgroundResource(R.drawable.bg_4695e5_round_date_week1);
        tvDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_week.setBackgroundResource(R.drawable.bg_4695e5_round_date_week4);
        tv_week.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));

        llDate.setVisibility(View.VISIBLE);
        llWeek.setVisibility(View.GONE);
    }

    private void setChooseRight() {

        tvDate.setBackgroundResource(R.drawable.bg_4695e5_round_date_week3);
        tvDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));

        tv_week.setBackgroundResource(R.drawable.bg_4695e5_round_date_week2);
        tv_week.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        llDate.setVisibility(View.GONE);
        llWeek.setVisibility(View.VISIBLE);
    }


}
