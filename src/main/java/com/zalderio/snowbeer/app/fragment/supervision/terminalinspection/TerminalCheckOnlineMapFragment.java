/*
 * Shows terminals near the user on a map, fetched from the server and narrowed by the same three
 * bottom-sheet filters as the offline screen. Each location fix recentres the map and calls
 * getTerminal, and each filter pick or clear calls it again. getTerminal posts the user, the
 * coordinates from the LocationHelper and the filter fields businessId, contractId and proctect.
 * On success it clears the map, redraws the own-position marker and hands the returned list to
 * TerminalManageOverlay. The server receives the coordinates and no distance filtering happens on
 * the device.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetClearDialogHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.fragment.manage.terminalcheck.ManageTerminalFragment;
import com.zalderio.snowbeer.app.map.LocationHelper;
import com.zalderio.snowbeer.app.map.TerminalManageOverlay;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.net.JsonCallback;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 终端巡检页面（在线）
 */

public class TerminalCheckOnlineMapFragment extends BaseFragment {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.business_type)
    TextView businessType;
    @BindView(R.id.contract_status)
    TextView contractStatus;
    @BindView(R.id.agreement_null)
    TextView agreementNull;

    private BaiduMap mBaiduMap;
    /**
     * Kept in a field because getTerminal reads the user's longitude and latitude from it.
     */
    private LocationHelper helper;
    /**
     * Set on each fix, and addMyLocToMap skips drawing while it is null.
     */
    private LatLng nowLocation;
    private List<String> business = Lists.newArrayList();
    private List<String> businessIds = Lists.newArrayList();
    private List<String> contract = Lists.newArrayList();
    private List<String> contractIds = Lists.newArrayList();
    private List<String> agreement;
    private String businessId;
    private String contractId;
    private String proctect;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The Baidu SDK is initialised before inflating because the layout contains a MapView.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.activity_show_nearby_map_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_terminal_select);
        initMap();
        initView();
    }

    private void initView() {
        // Item ids 0 and 1 are the values matched in the click listener below.
        mToolbar.getMenu().add(0, 0, 0, "")
            .setIcon(R.drawable.vector_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.getMenu().add(0, 1, 0, "")
            .setIcon(R.drawable.vector_help).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {//管理终端
                startActivity(ManageTerminalFragment.class);
            } else if (item.getItemId() == 1) {//帮助
                DialogUtils.createTerminalTypeHelpDialog(getBaseActivity());
            }
            return true;
        });
        container.setVisibility(View.VISIBLE);
        // Both dictionaries must be present, otherwise no filter gets a click handler.
        if (BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1") == null
                || BaseDataBeanHelper.getInstance().query("ZZFLD00005V") == null) {
            return;
        }
        // The lists are cleared first so running initView again does not duplicate entries; each
        // label index matches its id index.
        business.clear();
        businessIds.clear();
        contract.clear();
        contractIds.clear();
        for (BaseDataEntity.BaseDataContentEntity entity :
                BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1")) {
            business.add(entity.description);
            businessIds.add(entity.getI_if());
        }
        for (BaseDataEntity.BaseDataContentEntity entity :
                BaseDataBeanHelper.getInstance().query("ZZFLD00005V")) {
            contract.add(entity.description);
            contractIds.add(entity.getI_if());
        }
        agreement = Lists.newArrayList(getString(R.string.text_yes), getString(R.string.text_no));
        // Picking an item stores the id at the same position, for example position 1 gives
        // businessIds.get(1), then a new request is sent; clearing empties label and id and
        // requests again.
        businessType.setOnClickListener(v -> BottomSheetClearDialogHolder.createDialog(getActivity(), business, (adapter, view, position) -> {
            businessType.setText((String) adapter.getItem(position));
            businessId = businessIds.get(position);
            getTerminal();
        }, v1 -> {
            businessType.setText("");
            businessId = "";
            getTerminal();
        }));
        contractStatus.setOnClickListener(v -> BottomSheetClearDialogHolder.createDialog(getActivity(), contract, (adapter, view, position) -> {
            contractStatus.setText((String) adapter.getItem(position));
            contractId = contractIds.get(position);
            getTerminal();
        }, v1 -> {
            contractStatus.setText("");
            contractId = "";
            getTerminal();
        }));
        agreementNull.setOnClickListener(v -> BottomSheetClearDialogHolder.createDialog(getActivity(), agreement, (adapter, view, position) -> {
            agreementNull.setText((String) adapter.getItem(position));
            // Position 0 maps to "01" and position 1 maps to "02".
            proctect = position == 0 ? "01" : "02";
            getTerminal();
        }, v1 -> {
            agreementNull.setText("");
            proctect = "";
            getTerminal();
        }));
    }

    private void initMap() {
        showLoadingDialog();
        mBaiduMap = map.getMap();

        // Each non-null fix recentres the map at zoom 16 and sends a request; the own-position
        // marker is drawn in the success handler, not here.
        helper = new LocationHelper(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    nowLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(nowLocation).zoom(16).build()));
                    mBaiduMap.showMapIndoorPoi(true);
                    mBaiduMap.showMapPoi(true);
                    getTerminal();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed together with the fragment's view.
        map.onDestroy();
    }

    /**
     * A fresh marker is built on each call because the success handler clears every overlay first.
     * It returns without drawing when the fragment is detached or no fix has arrived.
     */
    private void addMyLocToMap() {
        if (getActivity() == null || nowLocation == null) return;
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.ic_place_blue_24dp);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(imageView);
        MarkerOptions option = new MarkerOptions().position(nowLocation).icon(bitmap);
        mBaiduMap.addOverlay(option);
    }

    public void getTerminal() {
        // When flowReach2G() returns true no request is sent and the map keeps its current
        // overlays.
        if (flowReach2G()) {
            return;
        }
        checkTokenExpired();
        // This local map holds the request parameters and hides the MapView field, which is why
        // the callback refers to TerminalCheckOnlineMapFragment.this.map.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("zzlongitude", helper.getUserLon());
        map.put("zzlatitude", helper.getUserLat());
        // Filter values are sent as they are: null before the first pick and "" after a clear.
        map.put("zzprotocol", proctect);
        map.put("zzfld00005v", contractId);
        map.put("zzstore_typ4", businessId);
        // lv_desc is always sent empty.
        map.put("lv_desc", "");
        JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> callback
            = new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                // The MapView field is null after unbind, so a response that arrives after the
                // view is gone is dropped.
                if (TerminalCheckOnlineMapFragment.this.map == null) return;
                if (response == null || response.body() == null) return;
                List<SupervisionTerminalEntity> list = response.body().data;
                // Old results are removed first, then the own-position marker, then the new
                // terminals, so each response fully replaces the previous drawing.
                mBaiduMap.clear();
                addMyLocToMap();
                // A null or empty list leaves only the own-position marker.
                if (!Lists.isEmpty(list)) {
                    TerminalManageOverlay overlay = new TerminalManageOverlay(TerminalCheckOnlineMapFragment.this.getBaseActivity(), TerminalCheckOnlineMapFragment.this.map);
                    overlay.setList(list);
                    overlay.addToMap();
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<SupervisionTerminalEntity>>, ? extends Request> request) {
                super.onStart(request);
                // A loading dialog is shown as each request starts.
                TerminalCheckOnlineMapFragment.this.showLoadingDialog();
            }
        }.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {}.getType());
        // Posts to the URL in the OPENAPI string resource, tagged with the activity. The body
        // names the service terminalByParam and wraps the parameter map in a ResponseJson.
        PostRequest postRequest = OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(LibApplication.getApplication().getResources().getString(R.string.OPENAPI)).tag(getBaseActivity())
            .upJson(new CRMRequestHttpData().setData("terminalService.terminalByParam").setPara(new ResponseJson<>().setData(map)).toJson());
        postRequest.execute(callback);
    }
}
