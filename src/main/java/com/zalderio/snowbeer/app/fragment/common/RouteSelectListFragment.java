/*
 * Lists visit routes by description. On a tap it posts a TerminalRouteEvent with the chosen route
 * on the default EventBus and closes. When the intent's KEY_ID extra is present, the routes come
 * from the visitroutesService.get call for that code; otherwise they come from every route that
 * VisitRouteHelper loads locally. The adapter is created and attached before either load, so both
 * paths can fill it with setNewData.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.TerminalRouteEvent;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 路线选择List
 *
 */

public class RouteSelectListFragment extends BaseListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_route);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();

        // KEY_ID selects the data source: a non-empty value means the server call, and null or
        // empty means the local table.
        String ywyCode = getActivity().getIntent().getStringExtra("KEY_ID");

        mAdapter = new CommonAdapter<VisitRouteEntity>(R.layout.item_text, (helper, item) -> {
            helper.setText(R.id.text1, item.getDescription());
        });
        // The entity is read from the adapter's own data at the clicked position, so it matches
        // the row whichever source filled the list.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            VisitRouteEntity entity = (VisitRouteEntity) mAdapter.getData().get(position);
            EventBus.getDefault().post(new TerminalRouteEvent(entity));
            finish();
        });


        mRecyclerView.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(ywyCode)) {
            getVisitRoutes(ywyCode);
        } else {
            List<VisitRouteEntity> visitRouteEntities = VisitRouteHelper.getInstance().loadAll();
            mAdapter.setNewData(visitRouteEntities);
        }
    }

    /**
     * @param partener2 The arg which is sent to server
     */
    public void getVisitRoutes(String partener2) {

        // The request carries the logged-in appuser from Global and the given code as appuser2,
        // wrapped in a CRMRequestHttpData that names the service.
        Map<String, String> map = Maps.newHashMap();

        map.put("appuser", Global.getAppuser());
        map.put("appuser2", partener2);

        OkGo.<ResponseJson<List<VisitRouteEntity>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData()
                        .setData("visitroutesService.get")
                        .setPara(new ResponseJson().setData(map)).toJson()
                )
                .execute(new JsonCallback<ResponseJson<List<VisitRouteEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<VisitRouteEntity>>> response) {
                        // Only an ok body replaces the rows. A null response, a null body or a
                        // non-ok result leaves the list as it was.
                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                List<VisitRouteEntity> newData = response.body().data;
                                mAdapter.setNewData(newData);
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<List<VisitRouteEntity>>>() {
                }.getType()));
    }
}
