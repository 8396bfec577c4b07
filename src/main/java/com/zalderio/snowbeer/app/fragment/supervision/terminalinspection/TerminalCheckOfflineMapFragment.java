/*
 * Shows terminals near the user's current position on a map, read from the local store and
 * narrowed by three bottom-sheet filters. Views are bound when the layout is inflated, then
 * onViewCreated sets up the map and location listener before wiring the toolbar and filters. Each
 * location fix recentres the map, draws an own-position marker and calls getTerminal. Each filter
 * pick or clear also calls getTerminal, which queries with the shared filter fields businessId,
 * contractId and proctect and draws only terminals within 1000 m of the latest fix.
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
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetClearDialogHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.map.LocationHelper;
import com.zalderio.snowbeer.app.map.TerminalOverlay;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 终端巡检页面（离线）
 */

public class TerminalCheckOfflineMapFragment extends BaseFragment {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set to null again by
     * the binding's unbind.
     */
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
     * Latest fix from the location listener, used as the centre of the circle in isNearby.
     */
    private LatLng nowLocation;
    /**
     * Kept so getTerminal can add the own-position marker back after clearing every overlay.
     */
    private MarkerOptions myLocOption;
    /**
     * business and businessIds are parallel lists, as are contract and contractIds: index i of a
     * label list matches index i of its id list, so the dialog position picks both.
     */
    private List<String> business = Lists.newArrayList();
    private List<String> businessIds = Lists.newArrayList();
    private List<String> contract = Lists.newArrayList();
    private List<String> contractIds = Lists.newArrayList();
    private List<String> agreement;
    /**
     * The three filter values passed to the local query; each is null until first chosen and ""
     * after its clear button is used.
     */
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
        // initMap runs before initView, so the location listener is registered before the filter
        // handlers exist.
        initMap();
        initView();
    }

    private void initView() {
        // Item ids 0 and 1 are the values matched in the click listener below.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_new_create)
                .setIcon(R.drawable.vector_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.getMenu().add(0, 1, 0, "")
                .setIcon(R.drawable.vector_help).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {//新增终端
                finish();
            } else if (item.getItemId() == 1) {//关于终端
                DialogUtils.createTerminalTypeHelpDialog(getBaseActivity());
            }
            return true;
        });
        // The filter row is shown even when base data is missing, but its labels then get no click
        // handlers.
        container.setVisibility(View.VISIBLE);
        // Both dictionaries must be present, otherwise the method returns before any filter is
        // wired.
        if (BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1") == null
                || BaseDataBeanHelper.getInstance().query("ZZFLD00005V") == null) {
            return;
        }
        // The lists are cleared first so running initView again does not duplicate entries.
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
        // Two fixed options, where position 0 maps to "01" and position 1 maps to "02" in the
        // handler below.
        agreement = Lists.newArrayList(getString(R.string.text_yes), getString(R.string.text_no));
        // Picking an item shows its label and stores the id at the same position, for example
        // position 2 gives businessIds.get(2), then the map is reloaded; the clear action empties
        // label and id and reloads.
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
            // For example, tapping the second option (position 1) sets proctect to "02".
            proctect = position == 0 ? "01" : "02";
            getTerminal();
        }, v1 -> {
            agreementNull.setText("");
            proctect = "";
            getTerminal();
        }));
    }

    private void initMap() {
        // The loading dialog is dismissed by the render callback once the map finishes drawing.
        showLoadingDialog();
        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {
            @Override
            public void onMapRenderFinished() {
                dismissLoadingDialog();
            }
        });
        new LocationHelper(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored, so no marker is drawn and no query runs.
                if (location != null) {
                    nowLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(nowLocation).zoom(16).build()));
                    mBaiduMap.showMapIndoorPoi(true);
                    mBaiduMap.showMapPoi(true);

                    // The marker icon is built by rendering an ImageView through
                    // BitmapDescriptorFactory.fromView.
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.drawable.ic_place_blue_24dp);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(imageView);
                    myLocOption = new MarkerOptions().position(nowLocation).icon(bitmap);
                    mBaiduMap.addOverlay(myLocOption);
                    // The first query runs only after a fix, so nowLocation is set before isNearby
                    // uses it.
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
     * Queries local terminals with the current filters, then clears every overlay and adds the
     * own-position marker back. Only terminals within 1000 m of nowLocation are drawn. An empty
     * query result leaves only the own-position marker.
     */
    public void getTerminal() {
        List<SupervisionTerminalEntity> list = SupervisionTerminalHelper.getInstance().query(contractId, businessId, proctect);
        // clear() removes every overlay, including the own-position marker, which is why it is
        // re-added on the next line.
        mBaiduMap.clear();
        if (myLocOption != null) mBaiduMap.addOverlay(myLocOption);
        if (Lists.isNotEmpty(list)) {
            List<SupervisionTerminalEntity> temp = Lists.newArrayList();
            for (SupervisionTerminalEntity entity : list) {
                try {
                    // Coordinates are stored as strings and parsed with Double.valueOf. Longitude
                    // is passed as x and latitude as y.
                    if (entity.getZzlongitude() != null && entity.getZzlatitude() != null && isNearby(Double.valueOf(entity.getZzlongitude()),
                        Double.valueOf(entity.getZzlatitude()))) {
                        temp.add(entity);
                    }
                } catch (Exception e) {
                    // skip entries with malformed coordinates
                }
            }
            // An overlay is still built when no entry passes the distance check, in which case it
            // is given an empty list.
            TerminalOverlay overlay = new TerminalOverlay(getBaseActivity(), map);
            overlay.setList(temp);
            overlay.addToMap();
        }
    }

    private boolean isNearby(double x, double y) {
        // LatLng takes latitude first, so for longitude 120.38 and latitude 36.07 the point
        // becomes LatLng(36.07, 120.38).
        return SpatialRelationUtil.isCircleContainsPoint(nowLocation, 1000, new LatLng(y, x));
    }
}
