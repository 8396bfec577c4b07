/*
 * Lists the terminals of one visit route as "sequence(name)" rows sorted by sequence number, and
 * posts the tapped entry on the default EventBus before closing. The route id, TYPE and an
 * optional second app user come from the host activity's intent. Without a second user, the rows
 * come from the local VisitRouteTermHelper query; with one, they come from the
 * visitingService.getVisitrouteTerms call, filtered to this route. Both paths store into
 * mRouteTermEntities and call setData. The click handler indexes mRouteTermEntities by row
 * position, so that list and the adapter's labels must stay in the same order.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 排序List
 *
 */

public class RouteOrderListFragment extends BaseListFragment {

    /**
     * Route id. It is the key for the local query and the zobjectid filter for server results.
     */
    private String mRouteId;
    /**
     * KEY_APPUSER extra. When it is null or empty, the local path is used instead of the network
     * call.
     */
    private String mAppuser2;
    /**
     * Entities behind the rows. After setData they are sorted into the same order as the adapter's
     * labels.
     */
    private List<VisitRouteTermEntity> mRouteTermEntities = Lists.newArrayList();

    /**
     * A value of 1 posts ON_TYPE_ROUTE_XL_SX_STATE; any other value posts
     * ON_TYPE_ROUTE_VISIT_XH_STATE.
     */
    int type = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.visit_order);
        mRouteId = getActivity().getIntent().getStringExtra("KEY_ROUTE_ID");
        mAppuser2 = getActivity().getIntent().getStringExtra("KEY_APPUSER");
        type = getActivity().getIntent().getIntExtra("TYPE", 0);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> {
            helper.setText(R.id.text1, item);
        });

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The bare Integer -1 is posted only when position equals the data size plus one, for
            // example position 4 with three rows. Every other position posts a SimpleEvent.
            if (position - 1 == mAdapter.getData().size()) {
                EventBus.getDefault().post(-1);
            } else {
                Bundle bundle = new Bundle();
                // The bundle carries a one-based position and the entity at the same index, so
                // tapping the first row sends position 1 with the first entity.
                bundle.putInt("position", position+1);
                bundle.putSerializable("entity",mRouteTermEntities.get(position));
                if (type == 1){
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_ROUTE_XL_SX_STATE, bundle));
                } else {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_ROUTE_VISIT_XH_STATE, bundle));
                }
            }
            // The screen closes after every tap, whichever event was posted.
            finish();
        });

        mRecyclerView.setAdapter(mAdapter);

        if (TextUtils.isEmpty(mAppuser2)) {
            mRouteTermEntities = VisitRouteTermHelper.getInstance().queryRouteOrderList(mRouteId);
            setData();
        } else {
            getVisitrouteTerms();
        }

    }

    /**
     * Sends the logged-in appuser and mAppuser2, with the request tagged to the base activity. A
     * null response, a null body or a non-ok body leaves mRouteTermEntities and the adapter
     * unchanged.
     */
    public void getVisitrouteTerms() {

        Map<String, String> map = Maps.newHashMap();

        map.put("appuser", Global.getAppuser());
        map.put("appuser2", mAppuser2);


        OkGo.<ResponseJson<List<VisitRouteTermEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData()
                        .setData("visitingService.getVisitrouteTerms")
                        .setPara(new ResponseJson().setData(map)).toJson()
                )
                .execute(new JsonCallback<ResponseJson<List<VisitRouteTermEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<VisitRouteTermEntity>>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                mRouteTermEntities = response.body().data;
                                // A null or empty result shows the no_visit_order toast and still
                                // reaches setData, which then gives the adapter an empty list.
                                if (Lists.isEmpty(mRouteTermEntities)) {
                                    SnowToast.showShort(R.string.no_visit_order, false);
                                } else {
                                    // Keeps only entries whose zobjectid equals mRouteId. For
                                    // example, three returned terms of which one belongs to this
                                    // route leave one row.
                                    List<VisitRouteTermEntity> data = Lists.newArrayList();
                                    for (VisitRouteTermEntity entity : mRouteTermEntities) {
                                        if (TextUtils.equals(entity.getZobjectid(), mRouteId))
                                            data.add(entity);
                                    }
                                    mRouteTermEntities = data;
                                }
                                setData();
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<List<VisitRouteTermEntity>>>() {
                }.getType()));
    }

    /**
     * Builds the adapter labels from mRouteTermEntities. An empty or null entity list produces an
     * empty label list.
     */
    public void setData() {
        List<String> list = Lists.newArrayList();
        if (Lists.isNotEmpty(mRouteTermEntities)) {
            // The sort runs on a new ArrayList copy, so the list object returned by the helper or
            // the response body keeps its own order.
            mRouteTermEntities = new ArrayList<>(mRouteTermEntities);
            // Entities are ordered by the integer value of each sequence's string form, so 2 comes
            // before 10, where a string comparison would put "10" first.
            Collections.sort(mRouteTermEntities, (e1, e2) -> Integer.compare(
                    Integer.parseInt(String.valueOf(e1.getZzsequences())),
                    Integer.parseInt(String.valueOf(e2.getZzsequences()))));
            for (VisitRouteTermEntity entity : mRouteTermEntities) {
                try {
                    list.add(entity.getZzsequences() + "(" + entity.getZzbpname() + ")");
                } catch (Exception e) {
                }
            }
            // Labels are sorted by the number before "(", the same key as the entity sort. Because
            // Collections.sort is stable, label order still matches entity order, and "2(B)" stays
            // ahead of "10(A)".
            Collections.sort(list, (o1, o2) -> {
                if (o1 != null && o2 != null) {
                    if (Integer.parseInt(o1.split("\\(")[0]) > Integer.parseInt(o2.split("\\(")[0]))
                        return 1;
                    if (Integer.parseInt(o1.split("\\(")[0]) < Integer.parseInt(o2.split("\\(")[0]))
                        return -1;
                    return 0;
                }
                return -1;
            });
        }
        mAdapter.setNewData(list);
    }

}
