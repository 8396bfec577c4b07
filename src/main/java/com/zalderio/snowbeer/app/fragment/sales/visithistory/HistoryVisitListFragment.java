/*
 * Shows the visit history of one terminal, which comes in as the "KEY_TERMINAL" intent extra, as a
 * list with header rows. The boolean "KEY_TYPE" extra picks the mode. In two-day mode getVisitData
 * posts to the open API. saveLastVisitData then replaces the locally stored two_day rows, and its
 * save callback runs setData, which rebuilds the list from the local store rather than from the
 * response. In the other mode setData runs at once: it shows the first stored "last" row and adds
 * the completed visits that ended today. mDatas is the list shared by setData and the click
 * listener.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.HistoryVisitListAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitDataEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.HistoryVisitListSection;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.ImReasonEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class HistoryVisitListFragment extends BaseListFragment {

    /**
     * The list last passed to setNewData. The click listener indexes it by adapter position, so
     * both must be the same list.
     */
    private List<HistoryVisitListSection> mDatas;

    private TerminalEntity mTerminalEntity;
    private boolean mIsTwoDay;//true为查看两天，false为查看最后一次

    /**
     * Reads both extras from the host activity's intent. If no terminal is present it returns
     * before initView, so no adapter is set and nothing is shown.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.visit_history);
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        mIsTwoDay = getBaseActivity().getIntent().getBooleanExtra("KEY_TYPE", false);
        if (mTerminalEntity == null) {
            return;
        }
        initView();
        // Two-day mode shows nothing until the network response has been saved locally. The other
        // mode reads only local data.
        if (mIsTwoDay) {
            getVisitData();
        } else
            setData();
    }

    /**
     * 获取终端近两天的拜访数据
     */
    public void getVisitData() {
        // Returns with nothing loaded when flowReach2G() reports true.
        if (flowReach2G()) return;
        checkTokenExpired();

        HashMap<String, String> paramJsonMap = new HashMap<>();
        paramJsonMap.put("appuser", Global.getAppuser());
        // The page number is fixed at 1, so only the first page of results is ever requested.
        paramJsonMap.put("pageNo", "1");
        paramJsonMap.put("inftyp", "X");//固定值   只传2天的数据
        // The terminal's partner id selects whose visits the server returns.
        paramJsonMap.put("zdbh", mTerminalEntity.getPartner());

        // Posts a CRMRequestHttpData envelope to the OPENAPI url. The envelope names the service
        // "baseDataService.getTerminalData" and wraps the parameter map. The request is tagged
        // with the host activity.
        OkGo.<ResponseJson<PageEntity<VisitItemDataBean>>>post(getString(R.string.OPENAPI))
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData()
                        .setData("baseDataService.getTerminalData")
                        .setPara(new ResponseJson<HashMap>()
                                .setData(paramJsonMap)).toJson())
                .execute(new JsonCallback<ResponseJson<PageEntity<VisitItemDataBean>>>(getBaseActivity()) {

                    @Override
                    public void onStart(Request<ResponseJson<PageEntity<VisitItemDataBean>>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<VisitItemDataBean>>> response) {
                        // A failed or empty response leaves the local store untouched, and setData
                        // is not called.
                        if (response == null || response.body() == null || !response.isSuccessful()) return;
                        PageEntity<VisitItemDataBean> pageEntity = response.body().data;
                        if (pageEntity != null) {
                            List<VisitItemDataBean> cont = pageEntity.getCont();
                            // A null cont list is passed on as is. saveLastVisitData then clears
                            // the old rows and saves nothing.
                            saveLastVisitData(cont);
                        }
                    }

                }.setType(new TypeToken<ResponseJson<PageEntity<VisitItemDataBean>>>() {
                }.getType()));
    }


    /**
     * 保存上次所有拜访的数据
     */
    public void saveLastVisitData(List<VisitItemDataBean> itemDataBeans) {
        // Deletes the stored rows of the two_day type before anything is written. The store then
        // holds only this response's rows, or none when the list is null or empty. In that case
        // setData is not reached.
        VisitDataEntityHelper.getInstance().delete(HistoryType.two_day.name());
        if (itemDataBeans != null && itemDataBeans.size() > 0) {
            int size = itemDataBeans.size();
            List<VisitDataEntity> visitDataEntities = Lists.newArrayList();
            for (int i = 0; i < size; i++) {
                VisitItemDataBean itemDataBean = itemDataBeans.get(i);
                VisitDataEntity dataEntity = new VisitDataEntity();
                dataEntity.setPartner(itemDataBean.getPartner());
                // The whole bean is kept as JSON in content. setData parses it back to decide
                // whether the row is shown.
                dataEntity.setContent(GsonUtil.toJson(itemDataBean));
                dataEntity.setType(HistoryType.two_day.name());
                //补充保存日期
                DataBean data = itemDataBean.getData();

                // The visit date comes from visdat on the first reason entry. A value in
                // yyyy-MM-dd form is stored both as text and as milliseconds. setData later uses
                // the milliseconds to sort the row under today or yesterday.
                if (data != null && Lists.isNotEmpty(data.getItReson())) {
                    ImReasonEntity reasonEntity = data.getItReson().get(0);
                    String visdat = reasonEntity.visdat;
                    if (!TextUtils.isEmpty(visdat)) {
                        dataEntity.setDate(visdat);
                        dataEntity.setTime(TimeUtil.getTimeMillis(visdat, "yyyy-MM-dd"));
                    }
                }
                visitDataEntities.add(dataEntity);
            }
            // Saves every row in one call. The callback then calls setData, so the list is drawn
            // only after the rows are persisted.
            VisitDataEntityHelper.getInstance().saveEx(visitDataEntities, aBoolean -> setData());
        }
    }

    private void initView() {
        // The adapter takes an item layout and a header layout and starts empty. setData fills it
        // later.
        mAdapter = new HistoryVisitListAdapter(R.layout.item_two_line_arrow, R.layout.item_header_layout, Lists.newArrayList());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryVisitListSection visitListSection = mDatas.get(position);
            // Header rows are ignored. Entry rows open HistoryVisitItemFragment with the terminal
            // and that row's HistoryVisitEntity.
            if (!visitListSection.isHeader) {
                IntentBuilder
                        .Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .putExtra("KEY_HISTORY", visitListSection.t)
                        .startParentActivity(getActivity(), HistoryVisitItemFragment.class);
            }
        });
    }

    private void setData() {
        mDatas = Lists.newArrayList();

        mDatas = Lists.newArrayList();
        if (mIsTwoDay) {
            // Reads this terminal's stored two_day rows, as written by saveLastVisitData.
            List<VisitDataEntity> visitDataEntities = VisitDataEntityHelper.getInstance().query(mTerminalEntity.getPartner(),
                    HistoryType.two_day.name());
            if (Lists.isNotEmpty(visitDataEntities)) {
                //分别整合昨天和今天的数据集合
                List<HistoryVisitListSection> today = Lists.newArrayList();
                List<HistoryVisitListSection> yesterday = Lists.newArrayList();
                // Each group starts with its header, so both headers appear whenever any stored
                // row exists, even if one group ends up empty.
                yesterday.add(new HistoryVisitListSection(true, getString(R.string.yesterday_visit_data)));
                today.add(new HistoryVisitListSection(true, getString(R.string.text_today_visit)));
                for (int i = 0; i < visitDataEntities.size(); i++) {
                    VisitDataEntity visitDataEntity = visitDataEntities.get(i);
                    // Rows with no content, or whose JSON does not parse, are skipped.
                    if (TextUtils.isEmpty(visitDataEntity.getContent())) continue;
                    VisitItemDataBean visitItemDataBean = GsonUtil.fromJson(visitDataEntity.getContent(), VisitItemDataBean.class);
                    if (visitItemDataBean == null) continue;
                    HistoryVisitEntity visitEntity = new HistoryVisitEntity();
                    visitEntity.setName(mTerminalEntity.getNameorg1());
                    // The label uses the stored date text. The milliseconds go into timeMillions.
                    visitEntity.setTime(getString(R.string.text_visit_time) + ":" + visitDataEntity.getDate());
                    visitEntity.setTimeMillions(visitDataEntity.getTime());
                    visitEntity.setType(HistoryType.two_day);
                    HistoryVisitListSection section = new HistoryVisitListSection(visitEntity);
                    // Any row whose milliseconds are not today goes under the yesterday header,
                    // older dates included.
                    if (TimeUtil.isToday(visitDataEntity.getTime())) {
                        today.add(section);
                    } else {
                        yesterday.add(section);
                    }
                }
                // Yesterday's group is shown above today's.
                mDatas.addAll(yesterday);
                mDatas.addAll(today);
            }
        } else {
            List<VisitDataEntity> visitDataEntities = VisitDataEntityHelper.getInstance().query(mTerminalEntity.getPartner(),
                    HistoryType.last.name());
            if (Lists.isNotEmpty(visitDataEntities)) {
                // Only the first stored "last" row is used. Its JSON is parsed only to check that
                // it is readable. The time shown comes from the terminal's lastvisitdate in
                // yyyy-MM-dd form.
                VisitDataEntity visitDataEntity = visitDataEntities.get(0);
                if (visitDataEntities != null) {
                    VisitItemDataBean visitItemDataBean = GsonUtil.fromJson(visitDataEntity.getContent(), VisitItemDataBean.class);
                    if (visitItemDataBean != null) {
                        mDatas.add(new HistoryVisitListSection(true, getString(R.string.text_last_data)));
                        HistoryVisitEntity visitEntity = new HistoryVisitEntity();
                        visitEntity.setName(mTerminalEntity.getNameorg1());
                        visitEntity.setTime(getString(R.string.text_visit_time) + ":" + StringUtils.getTime(mTerminalEntity.getLastvisitdate(),
                                "yyyy-MM-dd"));
                        // Zero is enough here. HistoryVividCheckFragment looks up non-today types
                        // by partner and type, and it uses timeMillions only for the today type.
                        visitEntity.setTimeMillions(0);
                        visitEntity.setType(HistoryType.last);
                        HistoryVisitListSection section = new HistoryVisitListSection(visitEntity);
                        mDatas.add(section);
                    }
                }
            }
            // Completed visits of this terminal, read from the local completed-visit store.
            List<CompletedVisitEntity> completedVisitEntities = CompletedVisitHelper.getInstance().querybyCompletedlist(mTerminalEntity.getPartner());
            // The today header is added only when at least one completed visit ended today.
            if (completedVisitEntities != null && hasVisitEndedToday(completedVisitEntities)) {
                mDatas.add(new HistoryVisitListSection(true, getString(R.string.text_today_visit)));
            }
            if (completedVisitEntities != null) {
                for (CompletedVisitEntity completedVisitEntity : completedVisitEntities) {
                    // Only visits that ended today are listed. Each row shows the end time as
                    // HH:mm:ss. The end time in milliseconds is kept so HistoryVividCheckFragment
                    // can find that same completed visit again.
                    if (TimeUtils.isToday(completedVisitEntity.getEndTime())) {
                        HistoryVisitEntity visitEntity = new HistoryVisitEntity();
                        visitEntity.setName(mTerminalEntity.getNameorg1());
                        visitEntity.setTime(getString(R.string.text_visit_time) + ":" + TimeUtils.getString(completedVisitEntity.getEndTime(), new
                                SimpleDateFormat("HH:mm:ss"), 0, 0));
                        visitEntity.setTimeMillions(completedVisitEntity.getEndTime());
                        visitEntity.setType(HistoryType.today);
                        HistoryVisitListSection section = new HistoryVisitListSection(visitEntity);
                        mDatas.add(section);
                    }
                }
            }
        }
        // Passes mDatas itself, so adapter positions match the indexes the click listener reads.
        mAdapter.setNewData(mDatas);
    }

    /**
     * Returns true at the first visit whose end time is today, and false for an empty list.
     */
    private boolean hasVisitEndedToday(List<CompletedVisitEntity> completedVisitEntities) {
        for (CompletedVisitEntity completedVisitEntity : completedVisitEntities) {
            if (TimeUtils.isToday(completedVisitEntity.getEndTime())) {
                return true;
            }
        }
        return false;
    }

}
