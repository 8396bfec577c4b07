/*
 * Shows a visit-analysis report: four ring gauges with visited and total terminal counts per venue
 * group, and a two-line chart of per-day visit figures. A sticky event-bus handler stores a
 * ReportChartAnalysisEvent in a field. When the view is created, initData reads the mode from the
 * launching intent and configures the chart. setViewHide then picks the title and visible sections
 * and hands the event's ReportAnalysisEntity to setData, which stores the summary and detail list
 * and runs updateData, resetViewport and generateData in that order. Only an event stored before
 * onViewCreated is drawn, because onEvent triggers no redraw.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisSummaryEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisVisitDetailEntity;
import com.zalderio.snowbeer.app.event.ReportAnalysisEvent;
import com.zalderio.snowbeer.app.widget.RingProgressView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportChartAnalysisFragment extends BaseFragment {

    @BindView(R.id.chart)
    LineChartView chart;
    /**
     * Ring gauges in id order ringProgress_01 to _04; updateData fills index 0 to 3 with the ev,
     * rt, re and ka counts respectively.
     */
    @BindViews({R.id.ringProgress_01, R.id.ringProgress_02, R.id.ringProgress_03, R.id.ringProgress_04})
    List<RingProgressView> pbList;
    /**
     * Each of these four two-element lists pairs with one ring: element 0 shows the visited count
     * and element 1 the total count.
     */
    @BindViews({R.id.tv_EveningShow01_, R.id.tv_EveningShow02_})
    List<TextView> pbList1;
    @BindViews({R.id.tv_food01_, R.id.tv_food02_})
    List<TextView> pbList2;
    @BindViews({R.id.tv_retail01_, R.id.tv_retail02_})
    List<TextView> pbList3;
    @BindViews({R.id.tv_ka01_, R.id.tv_ka02_})
    List<TextView> pbList4;

    /**
     * Ten sections addressed only by index in setViewHide, with view_01 at index 0 through view_10
     * at index 9.
     */
    @BindViews({R.id.view_01, R.id.view_02, R.id.view_03, R.id.view_04, R.id.view_05, R.id.view_06, R.id.view_07, R.id.view_08, R.id.view_09, R.id.view_10})
    List<View> viewList;

    /**
     * Starts as an empty holder rather than null, so before any event arrives setViewHide stops at
     * its second null check and sets no title or data.
     */
    ReportChartAnalysisEvent reportChartAnalysisEvent = new ReportChartAnalysisEvent();
    /**
     * These defaults are replaced in setData; if the entity returns null for either, the reads in
     * updateData or generateData throw and are absorbed by their catch blocks.
     */
    ReportAnalysisSummaryEntity reportAnalysisSummaryEntities = new ReportAnalysisSummaryEntity();
    List<ReportAnalysisVisitDetailEntity> reportAnalysisVisitDetailEntities = new ArrayList<ReportAnalysisVisitDetailEntity>();

    private LineChartData data;


    /**
     * Display mode: 1 selects the monthly visit-trend title and hides sections 4 to 9; any other
     * value selects the per-venue visit-rate title and hides sections 0 to 3. initData overwrites
     * it from the intent.
     */
    int type = 1;

    /**
     * Sticky delivery means the latest posted event of this type reaches the subscriber when it
     * registers, even if it was posted earlier; null events are ignored, so this handler never
     * makes the field null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReportChartAnalysisEvent event) {
        if (event != null) {
            reportChartAnalysisEvent = event;
        }
    }


    /**
     * Copies the summary counts into the rings and labels. For ev values of 40 terminals and 25
     * visited, ring 0 gets max 40 and current 25, and pbList1 shows "25" then "40". An exception,
     * such as a null summary, stops the updates at that point and keeps what was already set.
     */
    private void updateData() {
        try {
            int terminaCountC = reportAnalysisSummaryEntities.getTer_number_ev();
            pbList.get(0).setMaxProgress(terminaCountC);

            int terminaCountD = reportAnalysisSummaryEntities.getTer_number_rt();
            pbList.get(1).setMaxProgress(terminaCountD);
            int terminaCountE = reportAnalysisSummaryEntities.getTer_number_re();
            pbList.get(2).setMaxProgress(terminaCountE);
            int terminaCountF = reportAnalysisSummaryEntities.getTer_number_ka();
            pbList.get(3).setMaxProgress(terminaCountF);


            int visitCountC = reportAnalysisSummaryEntities.getVisit_terminal_number_ev();
            pbList.get(0).setCurrentProgress(visitCountC);

            int visitCountD = reportAnalysisSummaryEntities.getVisit_terminal_number_rt();
            pbList.get(1).setCurrentProgress(visitCountD);
            int visitCountE = reportAnalysisSummaryEntities.getVisit_terminal_number_re();
            pbList.get(2).setCurrentProgress(visitCountE);
            int visitCountF = reportAnalysisSummaryEntities.getVisit_terminal_number_ka();
            pbList.get(3).setCurrentProgress(visitCountF);


            // Concatenating with "" turns the int into text; passing the bare int to setText would
            // be taken as a string resource id.
            pbList1.get(0).setText(visitCountC + "");
            pbList1.get(1).setText(terminaCountC + "");
            pbList2.get(0).setText(visitCountD + "");
            pbList2.get(1).setText(terminaCountD + "");
            pbList3.get(0).setText(visitCountE + "");
            pbList3.get(1).setText(terminaCountE + "");
            pbList4.get(0).setText(visitCountF + "");
            pbList4.get(1).setText(terminaCountF + "");
        } catch (Exception e) {

        }
    }

    Unbinder unbinder;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reportchart_analysis, container, false);
        // Binding must happen here, before onViewCreated runs initData, which uses chart and
        // viewList.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUserVisibleHint(true);
        initView();
        initData();
    }


    private void initView() {

    }

    private void initData() {

        // The launching intent must carry a bundle under KEY_PARAM, or the next line throws.
        // getInt returns 0 when the key is absent, which selects the non-1 mode.
        Bundle mBundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");//选择bundle
        type = mBundle.getInt("KEY_PARAM");


        // With automatic viewport calculation off, the chart keeps the fixed range set in
        // resetViewport instead of fitting it to the data; turning interaction off also stops
        // panning and zooming.
        chart.setViewportCalculationEnabled(false);
        chart.setInteractive(false);

        setViewHide();
    }

    private void setViewHide() {

        // Three guards: nothing is shown unless the event, its ReportAnalysisEvent and that
        // object's inner event all exist, because the title reads the user nick from the innermost
        // one.
        if (reportChartAnalysisEvent == null)
            return;
        if (reportChartAnalysisEvent.getReportAnalysisEvent() == null)
            return;
        if (reportChartAnalysisEvent.getReportAnalysisEvent().getEvent() == null)
            return;

        // Traced with the hides below: type 1 leaves sections 1 to 3 visible, and type 2 leaves
        // sections 5 to 9 visible.
        if (type == 1) {
            setTitle(reportChartAnalysisEvent.getReportAnalysisEvent().getEvent().getUser_nick() + "-当月拜访趋势");
            for (int i = 4; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.GONE);
            }
        } else {
            setTitle(reportChartAnalysisEvent.getReportAnalysisEvent().getEvent().getUser_nick() + "-分场所终端拜访率");
            for (int i = 0; i < 4; i++) {
                viewList.get(i).setVisibility(View.GONE);
            }
        }
        // Sections 0 and 4 are hidden in both modes, after the mode-specific loop.
        viewList.get(0).setVisibility(View.GONE);
        viewList.get(4).setVisibility(View.GONE);


        // setData returns early on a null entity, so the title and visibility still change but no
        // chart or ring data is set.
        setData(reportChartAnalysisEvent.getReportAnalysisEntity());

    }

    /**
     * Sets the y range to 0..500 and the x range to 0..numberOfPoints as both the maximum and the
     * current viewport; y values above 500 fall outside the visible area.
     */
    private void resetViewport() {
        // Reset viewport height range to (0,500)
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = 500;
        v.left = 0;
        v.right = numberOfPoints;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }


    private void generateData() {

        try {
            numberOfPoints = reportAnalysisVisitDetailEntities.size();

            List<Line> lines = new ArrayList<Line>();
            for (int i = 0; i < numberOfLines; ++i) {

                List<PointValue> values = new ArrayList<PointValue>();
                for (int j = 0; j < numberOfPoints; ++j) {
                    // x is the integer parsed from crdat from index 8 onward. A null value, a
                    // string of length 8 or less, or non-digits there leave x at 0; characters
                    // "07" from index 8 give x = 7.
                    float t = 0;
                    try {
                        t = Integer.valueOf(reportAnalysisVisitDetailEntities.get(j).getCrdat().substring(8));
                    } catch (Exception ex) {
                    }
                    // Unlike x, a y value that fails to parse is not caught here, so it aborts the
                    // whole chart build through the outer catch.
                    float r;
                    if (i == 0) {
                        r = Integer.valueOf(reportAnalysisVisitDetailEntities.get(j).getVisit_number());
                    } else {
                        r = Integer.valueOf(reportAnalysisVisitDetailEntities.get(j).getVisit_terminal_number());
                    }
                    values.add(new PointValue(t, r));
                }

                Line line = new Line(values);
                line.setColor(i == 0 ? getResources().getColor(R.color.c_F99C34) : getResources().getColor(R.color.c_4695E6));
                // Styling comes from the flag fields at the end of the class: cubic curves, lines
                // drawn without points, no fill and no labels.
                line.setShape(shape);
                line.setCubic(isCubic);
                line.setFilled(isFilled);
                line.setHasLabels(hasLabels);
                line.setHasLabelsOnlyForSelected(hasLabelForSelected);
                line.setHasLines(hasLines);
                line.setHasPoints(hasPoints);
                lines.add(line);
            }

            data = new LineChartData(lines);

            if (hasAxes) {
                Axis axisX = new Axis();
                // Only the y axis is set to draw grid lines across the chart.
                Axis axisY = new Axis().setHasLines(true);

                if (hasAxesNames) {
                    axisX.setName("");
                    axisY.setName("");
                }
                data.setAxisXBottom(axisX);
                data.setAxisYLeft(axisY);
            } else {
                data.setAxisXBottom(null);
                data.setAxisYLeft(null);
            }

            data.setBaseValue(Float.NEGATIVE_INFINITY);
            // Handing the new data to the chart replaces any earlier lines.
            chart.setLineChartData(data);

        } catch (Exception ex) {

        }


    }

    private void setData(ReportAnalysisEntity reportAnalysisEntity) {
        // A null entity leaves the previously drawn data in place.
        if (reportAnalysisEntity == null)
            return;
        reportAnalysisSummaryEntities = reportAnalysisEntity.getEs_visit_summary();
        reportAnalysisVisitDetailEntities = reportAnalysisEntity.getEt_visit_lis();
        updateData();
        resetViewport();
        generateData();

    }


    /**
     * Chart settings read by resetViewport and generateData; numberOfPoints starts at 31 and is
     * replaced by the detail list size on each generateData call.
     */
    private int numberOfLines = 2;
    private int numberOfPoints = 31;

    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = false;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = true;
    private boolean hasLabelForSelected = false;
    private boolean pointsHaveDifferentColor;
    private boolean hasGradientToTransparent = false;


    /**
     * Event payload that pairs the report entity drawn by setData with the ReportAnalysisEvent
     * whose inner event supplies the user nick for the title; both fields start null.
     */
    public static class ReportChartAnalysisEvent {
        ReportAnalysisEntity reportAnalysisEntity;
        ReportAnalysisEvent reportAnalysisEvent;

        public ReportAnalysisEntity getReportAnalysisEntity() {
            return reportAnalysisEntity;
        }

        public void setReportAnalysisEntity(ReportAnalysisEntity reportAnalysisEntity) {
            this.reportAnalysisEntity = reportAnalysisEntity;
        }

        public ReportAnalysisEvent getReportAnalysisEvent() {
            return reportAnalysisEvent;
        }

        public void setReportAnalysisEvent(ReportAnalysisEvent reportAnalysisEvent) {
            this.reportAnalysisEvent = reportAnalysisEvent;
        }
    }


}
