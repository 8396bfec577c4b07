/*
 * Lists terminals returned by a server search, sorted after each one's distance from the device is
 * worked out, and opens a terminal check screen for the one tapped. initView builds a non-editable
 * search header, the adapter and a location listener; a non-null location fix is stored in
 * mLocation and starts getSupervisionTerminal, which posts the filter together with the user and
 * coordinates and replaces the adapter's data with the result. Filters arriving through
 * onMessageEvent either start a new search or, with no fix yet, wait in mPendingFilter for the
 * location callback. mLocation is shared state read by every search and every distance
 * calculation, so no search may run before a fix is stored.
 */
package com.zalderio.snowbeer.app.fragment.manage.terminalcheck;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.ManageTerminalUploadEntity;
import com.zalderio.snowbeer.app.event.ManageTerminalSearchEvent;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragment;
import com.zalderio.snowbeer.app.map.LocationHelper;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ManageTerminalFragment extends BaseListFragment {
    /**
     * Search header inflated from search_layout and inserted first in mLinearLayout, above the
     * list.
     */
    private View mSearchViewHolder;
    private EditText editText;

    /**
     * Last non-null fix from the location listener; null until the first one arrives.
     */
    private BDLocation mLocation;
    /** A filter picked before the first location fix, applied when the fix arrives. */
    private ManageTerminalUploadEntity mPendingFilter;
    List<SupervisionTerminalEntity> supervisionTerminalEntities;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initdata();
    }

    private void initdata() {
        // Gives the adapter the field's current list before any search result replaces it through
        // setNewData.
        mAdapter.setNewData(supervisionTerminalEntities);
    }

    private void initView() {
        setTitle(R.string.text_select_terminal);
        mSearchViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.search_layout, mLinearLayout, false);
        mLinearLayout.addView(mSearchViewHolder, 0);

        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        // The field cannot take focus, so tapping it does not bring up typing; the click listener
        // below opens TerminalFilterFragment instead.
        editText.setFocusable(false);

        editText.setOnClickListener(v -> startActivity(TerminalFilterFragment.class));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.item_terminal_select, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getPartner_name());
            helper.setText(R.id.tv_address, getString(R.string.text_terminal_address) + ": " + item.getZzdddz());
            // The distance label is shown only for terminals with both coordinates, the same
            // terminals whose distance onSuccess fills in; a stored distance of "154" is shown
            // with an "m" suffix as "154m".
            if (!TextUtils.isEmpty(item.getZzlatitude()) && !TextUtils.isEmpty(item.getZzlongitude())) {
                helper.setText(R.id.tv_distance, String.format(getString(R.string.IntoStoreFragment_tv_address_info),
                        item.getDistance() + "m"));
            } else {
                helper.setText(R.id.tv_distance, String.format(getString(R.string.no_terminal_address)));
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        addDefaultItemDecoration();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<SupervisionTerminalEntity> data = mAdapter.getData();
            SupervisionTerminalEntity item = data.get(position);
            // The type is set before the item goes into the intent, so TerminalCheckFragment
            // receives it marked as a management check under the "KEY_TERMINAL" extra.
            item.setType(CompletedTerminalCheckEntity.MANAGEMENT);
            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", item)
                    .startParentActivity(getActivity(), TerminalCheckFragment.class);
        });

        // The first non-null location fix loads terminals with the filter picked while waiting for
        // it, else with an empty filter.
        // getSupervisionTerminal reads mLocation without a null check, so it must run only after a
        // fix has been stored.
        new LocationHelper(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Each non-null callback replaces mLocation and runs a new search; mPendingFilter
                // is not cleared here, so later callbacks search with the same stored filter.
                if (location != null) {
                    mLocation = location;
                    getSupervisionTerminal(mPendingFilter != null ? mPendingFilter : new ManageTerminalUploadEntity());
                }
            }
        });

    }

    public void getSupervisionTerminal(ManageTerminalUploadEntity mUploadEntity) {

        // Returns without sending a request when flowReach2G reports true, so the list keeps its
        // current contents.
        if (flowReach2G()) return;
        checkTokenExpired();
        mUploadEntity.appuser = Global.getAppuser();
        // Coordinates are sent as decimal strings built by string concatenation, e.g. 31.2304
        // becomes "31.2304".
        mUploadEntity.zzlatitude = "" + mLocation.getLatitude();
        mUploadEntity.zzlongitude = "" + mLocation.getLongitude();
        String url = LibApplication.getApplication().getResources().getString(R.string.OPENAPI);
        // The request is tagged with the hosting activity, the key OkGo uses when cancelling
        // requests by tag.
        PostRequest post = OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(url)
                .tag(getBaseActivity());

        CRMRequestHttpData mHttpData = new CRMRequestHttpData();
        // The body names the server operation in data and carries the filter inside the para
        // wrapper's data field; the whole wrapper is serialised with toJson below.
        mHttpData.setData("terminalService.terminalByScreen");
        ResponseJson<ManageTerminalUploadEntity> para = new ResponseJson<>();
        para.setData(mUploadEntity);
        mHttpData.setPara(para);

        post.upJson(mHttpData.toJson())
                .execute(new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                        // A null response, body or data list leaves the adapter untouched; an
                        // empty list still reaches setNewData below and clears the rows.
                        if (response != null && response.body() != null && response.body().data != null) {
                            List<SupervisionTerminalEntity> data = response.body().data;
                            if (Lists.isNotEmpty(data)) {
                                if (getBaseActivity() != null) {
                                    // The title carries the result count, e.g. 12 terminals give
                                    // the title text followed by "(12)".
                                    setTitle(getString(R.string.text_select_terminal) + "(" + data.size() + ")");
                                }
                                for (SupervisionTerminalEntity item : data) {
                                    // Terminals without both coordinates keep whatever distance
                                    // they arrived with; for the rest Double.valueOf parses the
                                    // strings and throws NumberFormatException if one is not a
                                    // number.
                                    if (!TextUtils.isEmpty(item.getZzlatitude())
                                            && !TextUtils.isEmpty(item.getZzlongitude())) {
                                        String lat = mLocation.getLatitude() + "";
                                        String lon = mLocation.getLongitude() + "";
                                        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                                            double myLat = mLocation.getLatitude();
                                            double myLon = mLocation.getLongitude();
                                            LatLng locationLatLng = new LatLng(myLat, myLon);

                                            double lat1 = Double.valueOf(item.getZzlatitude());
                                            double lon1 = Double.valueOf(item.getZzlongitude());
                                            LatLng latLng = new LatLng(lat1, lon1);
                                            // DistanceUtil returns the distance in metres between
                                            // the device and the terminal, which getDistance turns
                                            // into a whole-number string.
                                            double distance = DistanceUtil.getDistance(locationLatLng, latLng);
                                            item.setDistance(getDistance(distance));
                                        }
                                    }
                                }
                                // Sorts by the entities' own natural ordering, after every
                                // distance that can be computed has been set.
                                Collections.sort(data);
                            } else {
                                setTitle(R.string.text_select_terminal);
                            }
                            mAdapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onStart(Request<ResponseJson<List<SupervisionTerminalEntity>>,
                            ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }
                }.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }

    public String getDistance(double distance) {
        // "%.0f" rounds half up to no decimals, e.g. 153.5 gives "154" and 153.4 gives "153";
        // digits follow the default locale.
        return String.format("%.0f", distance);
    }

    /**
     * EventBus delivers the filter chosen in the search screen. A null event or a null filter is
     * ignored. Before the first location fix the filter is kept for that fix; otherwise a new
     * search runs with the current position.
     */
    @Subscribe
    public void onMessageEvent(ManageTerminalSearchEvent event) {
        if (event != null && event.mUploadEntity != null) {
            if (mLocation == null) {
                mPendingFilter = event.mUploadEntity;
            } else {
                getSupervisionTerminal(event.mUploadEntity);
            }
        }
    }
}
