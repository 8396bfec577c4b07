package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.ChooseSectionViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragmentNew;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.sales.TerminalHighPropertyModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Terminal detail tab. It routes the action buttons to history, close, change, visit and
 * inspection screens, fills the address from the current location, and lets the user pick the
 * office-group-station organisation.
 */
public class TerminalDetailsMainIfomationFragment extends BaseFragment<TerminalDetailsMainInformationModel> {

    private InputEditViewHolder mDetailedAddressHolder;
    private GeoCoderHelper geoCoderHelper;
    private TerminalEntity mTerminalEntity;
    private List<SalesOffice> salesOffice;
    private List<SalesOffice> salesGroup;
    private List<SalesOffice> salesStation;
    private InputEditViewHolder mTerminalOrgHolder;
    /**
     * An empty type sends getAreaData to the branch that rebuilds the text from existing codes,
     * not the "TYPE_ADD" auto-fill.
     */
    private String mType = "";
    private int mChangeTerminalBusinessType;

    @OnClick({R.id.f_main_infomation_tvZfHistory,
            R.id.f_main_infomation_tvChange,
            R.id.f_main_infomation_tvClose,
            R.id.f_main_infomation_tvVisitHistory,
            R.id.f_main_infomation_tvStartVisit,
            R.id.f_main_infomation_tvStartZf,
            R.id.f_main_infomation_tvZfChange})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.f_main_infomation_tvZfHistory:
                //走访历史
                startActivity(HistoryVisitFragment.class, mTerminalEntity, "走访历史");
                break;
            case R.id.f_main_infomation_tvVisitHistory:
                //拜访历史
                startActivity(HistoryVisitFragment.class,
                        mTerminalEntity);
                break;
            case R.id.f_main_infomation_tvClose:
                //关闭终端
                startActivity(CloseTerminalFragment.class,
                        TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, "TYPE_CHANGE_CLOSE_APPLY"));
                break;
            case R.id.f_main_infomation_tvChange:
                // Saved before the lookup starts, so this field already names the button that
                // began the change request.
                mChangeTerminalBusinessType = R.id.f_main_infomation_tvChange;
                new TerminalHighPropertyModel(getBaseActivity()).loadTerminalApprovals(false, mTerminalEntity);
                break;
            case R.id.f_main_infomation_tvStartVisit:
                //查询终端当前的拜访计划
                List<VisitPlanEntity> planEntityList = TerminalHelper.getInstance().queryVisitPlanFromTerm(mTerminalEntity);
                if (planEntityList != null && planEntityList.size() > 0) {
                    List<String> planNames = new ArrayList<>();
                    UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                    utilsPopWindow.showDialogViewWindow(getBaseActivity(), "", planEntityList);
                    utilsPopWindow.setOnVisitStartInterFace(new UtilsPopWindow.OnVisitStartInterFace() {
                        @Override
                        public void onConfirmClick(VisitPlanEntity entity) {
                            // The item check runs inside the dialog callback because the plan is
                            // chosen first. An empty visible-item list blocks the visit in both
                            // branches.
                            if (IsVisitemHelper.getVisitSHowHidden(mTerminalEntity).size() <= 0) {
                                SnowToast.showError(getString(R.string.visit_no_item));
                                return;
                            }
                            // A null entity means no plan was picked, so the visit starts without
                            // one.
                            if (entity != null) {
                                startActivity(VisitItemFragment.class, mTerminalEntity, entity);
                            } else {
                                startActivity(VisitItemFragment.class, mTerminalEntity);
                            }
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    if (IsVisitemHelper.getVisitSHowHidden(mTerminalEntity).size() <= 0) {
                        SnowToast.showError(getString(R.string.visit_no_item));
                        return;
                    }
                    startActivity(VisitItemFragment.class, mTerminalEntity);
                }
                break;
            case R.id.f_main_infomation_tvStartZf:

                // Requires the hosting intent to carry a "KEY_PARAM" bundle holding a
                // "KEY_TERMINAL_CHECK_VISIT" parcelable of this type. Without it this line throws.
                SupervisionTerminalEntity entity = (SupervisionTerminalEntity) ((Bundle) getBaseActivity().getIntent()
                        .getParcelableExtra("KEY_PARAM")).getParcelable("KEY_TERMINAL_CHECK_VISIT");
                if (IsVisitemHelper.getVisitSHowHidden(entity).size() <= 0) {
                    SnowToast.showError(getString(R.string.visit_no_item2));
                    return;
                }
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", entity)
                        .startParentActivity(getActivity(), TerminalCheckFragmentNew.class);
                break;
            case R.id.f_main_infomation_tvZfChange:
                //1是他人共享
                if(TextUtils.equals("1",mTerminalEntity.getStatus_share())){
                    SnowToast.showShort("他人共享终端,终端不允许变更！",false);
                    return;
                }
                // Same approval lookup as the normal change button, but marked with this button's
                // id.
                mChangeTerminalBusinessType = R.id.f_main_infomation_tvZfChange;
                new TerminalHighPropertyModel(getBaseActivity()).loadTerminalApprovals(false, mTerminalEntity);

                break;
            default:
                break;
        }
    }

    @Override
    protected void startLocation() {
        mLocationHelper = new LocationHelper(getBaseActivity(), new BDAbstractLocationListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Dismissed first so the loading dialog closes on every callback, including a null
                // location.
                dismissLoadingDialog();
                if (bdLocation != null) {
                    int type = bdLocation.getLocType();
                    // Coordinates are stored and reverse-geocoded even when the fix type below
                    // counts as a failure.
                    mTerminalEntity.setZzlatitude(bdLocation.getLatitude() + "");
                    mTerminalEntity.setZzlongitude(bdLocation.getLongitude() + "");

                    // Only GPS, offline and network results count as a fix. Any other type shows
                    // the failure toast and clears the hint.
                    if (type == BDLocation.TypeGpsLocation
                            || type == BDLocation.TypeOffLineLocation
                            || type == BDLocation.TypeNetWorkLocation) {
                        mDetailedAddressHolder.setEditText(UserModel.getInstance().getNowAddress());
                    } else {
                        SnowToast.showLong(getString(R.string.text_location_fail) + "", false);
                        mDetailedAddressHolder.setHint("");
                    }


                    geoCoderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult result) {
                            Log.d("", "");
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            // Catches a null result or a failed address read, and falls back to
                            // the manual-entry hint.
                            try {
                                if (TextUtils.isEmpty(result.getAddress())) {
                                    mDetailedAddressHolder.setHint("无定位，请输入");
                                } else {
                                    mDetailedAddressHolder.setEditText(result.getAddress() + "");
                                    mModel.replaceAddress(result.getAddressDetail());
                                }
                            } catch (Exception e) {
                                if (mDetailedAddressHolder != null) {
                                    mDetailedAddressHolder.setHint("无定位，请输入");
                                }
                            }
                        }
                    });
                    try {
                        geoCoderHelper.reverseGeoCode(bdLocation.getLatitude(), bdLocation.getLongitude());
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    private void getAreaData(String type) {
        MessageModel messageModel = new MessageModel(getBaseActivity());
        messageModel.chooseType(new JsonCallback<ResponseJson<ChooseOrgEntity>>() {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                // Nothing is cached unless the response, its body and its data are all present.
                if (response != null && response.body() != null && response.body().data != null) {
                    ChooseOrgEntity chooseOrgEntity = response.body().data;
                    salesOffice = chooseOrgEntity.getEt_sales_office();
                    salesGroup = chooseOrgEntity.getEt_sales_group();
                    salesStation = chooseOrgEntity.getEt_sales_station();
                    //只有一个组织机构，无需展示弹框
                    if (TextUtils.equals(type, "TYPE_ADD")) {
                        //新增终端 根据工作站编号加载
                        if (salesGroup.size() == 1) {
                            if (salesStation == null) return;
                            if (salesStation.size() == 1) {
                                mTerminalEntity.setSales_station(salesStation.get(0).getZorg3());
                                mTerminalEntity.setSales_group(salesStation.get(0).getZorg2());
                                mTerminalEntity.setSales_office(salesStation.get(0).getZorg1());
                                // Display text is "office-group-station", for example "A-B-C".
                                String org = salesStation.get(0).getZorg1_txt() + "-" + salesStation.get(0).getZorg2_txt() + "-" + salesStation.get(0).getZorg3_txt();
                                mTerminalOrgHolder.setEditText2(org);
                            }
                        }
                    } else {
                        //拼接终端的组织机构文本
                        String org = "";
                        if (mTerminalOrgHolder != null) {
                            for (SalesOffice salesOfficeItem : salesOffice) {
                                if (TextUtils.equals(salesOfficeItem.getZorg1(), mTerminalEntity.getSales_office())) {
                                    org = salesOfficeItem.getZorg1_txt() + "-";
                                }
                            }
                            for (SalesOffice salesOfficeItem : salesGroup) {
                                if (TextUtils.equals(salesOfficeItem.getZorg2(), mTerminalEntity.getSales_group())) {
                                    org += salesOfficeItem.getZorg2_txt() + "-";
                                }
                            }
                            for (SalesOffice salesOfficeItem : salesStation) {
                                if (TextUtils.equals(salesOfficeItem.getZorg3(), mTerminalEntity.getSales_station())) {

                                    org += salesOfficeItem.getZorg3_txt();
                                }
                            }
                            mTerminalOrgHolder.setEditText2(org);
                        }
                    }
                }
            }
        });
    }

    private void showSectionChoose() {
        // The first call only starts loading and shows nothing. The chooser appears on a later
        // call, once the lists are cached.
        if (salesOffice == null) {
            getAreaData(mType);
            return;
        }
        // With one office and one group, only the station varies, so a plain bottom-sheet list is
        // shown instead of the full chooser.
        if (salesOffice.size() == 1) {
            if (salesGroup == null) return;
            if (salesGroup.size() == 1) {
                if (salesStation == null) return;

                List<String> gzzLists = new ArrayList<>();
                for (int i = 0; i < salesStation.size(); i++) {
                    gzzLists.add(salesStation.get(i).getZorg3_txt());
                }
                BottomSheetDialogHolder.createDialog(getBaseActivity(), gzzLists,
                        (adapter, view, position) -> {
                            // gzzLists was built in salesStation order, so position indexes both
                            // lists. The loop only confirms that the tapped text exists.
                            for (SalesOffice salesOffice : salesStation) {
                                if (TextUtils.equals(gzzLists.get(position), salesOffice.getZorg3_txt())) {
                                    mTerminalEntity.setSales_station(salesStation.get(position).getZorg3());
                                    mTerminalEntity.setSales_group(salesStation.get(position).getZorg2());
                                    mTerminalEntity.setSales_office(salesStation.get(position).getZorg1());
                                    String org = salesStation.get(position).getZorg1_txt() + "-" + salesStation.get(position).getZorg2_txt() + "-" + salesStation.get(position).getZorg3_txt();
                                    mTerminalOrgHolder.setEditText2(org);
                                    break;
                                }
                            }
                        },
                        view -> {
                            mTerminalOrgHolder.setEditText2("");
                            mTerminalEntity.setSales_station("");
                            mTerminalEntity.setSales_group("");
                            mTerminalEntity.setSales_office("");
                        }
                );
            } else {
                //销售组织仅一个
                showChoose(false);
            }
        } else {
            //销售组织有多个
            showChoose(true);
        }
    }

    /**
     * isManage is true when there are several sales offices.
     */
    private void showChoose(boolean isManage) {
        // Usable height is the screen minus a 56dp bar minus the status bar. For example, 1920 -
        // 168 - 72 = 1680 px at 3x density.
        int height = SizeUtils.dp2px(56);
        int screenHeight = ScreenUtils.getScreenHeight();
        int result = 0;
        // Below API 19 the status-bar height is taken as 0.
        if (Build.VERSION.SDK_INT >= 19) {
            int resourceId = getBaseActivity().getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            //根据资源ID获取状态栏高度
            result = getBaseActivity().getResources().getDimensionPixelSize(resourceId);
        }
        int popheight = screenHeight - height - result;
        ChooseSectionViewHolder holder = new ChooseSectionViewHolder(getBaseActivity(),
                isManage,
                salesOffice,
                salesGroup,
                salesStation,
                (headEntity, leftEntity, rightEntity) -> {
                    // The chooser returns the lists with check flags set, and they replace the
                    // cached ones so that reopening keeps the selection.
                    salesOffice = headEntity;
                    salesGroup = leftEntity;
                    salesStation = rightEntity;
                    String org = "";
                    String Zorg3_txt = "";
                    for (SalesOffice salesOffice : salesOffice) {
                        if (salesOffice.isCheck()) {
                            mTerminalEntity.setSales_office(salesOffice.getZorg1());
                            org = salesOffice.getZorg1_txt() + "-";
                            break;
                        }
                    }
                    for (SalesOffice salesOffice : salesGroup) {
                        if (salesOffice.isCheck()) {
                            mTerminalEntity.setSales_group(salesOffice.getZorg2());
                            org = org + salesOffice.getZorg2_txt() + "-";
                            break;
                        }
                    }
                    for (SalesOffice salesOffice : salesStation) {
                        // The station must be checked and also belong to the group chosen above. A
                        // checked station left over from another group is ignored.
                        if (salesOffice.isCheck() && TextUtils.equals(mTerminalEntity.getSales_group(), salesOffice.getZorg2())) {
                            mTerminalEntity.setSales_station(salesOffice.getZorg3());
                            org = org + salesOffice.getZorg3_txt();
                            Zorg3_txt = salesOffice.getZorg3_txt();
                            mTerminalOrgHolder.setEditText2(org);
                            break;
                        }
                    }
                    // Office and group codes are already written at this point. With no valid
                    // station, only the toast is shown and the text is not refreshed.
                    if (TextUtils.isEmpty(Zorg3_txt)) {
                        SnowToast.showError("终端组织中未选择工作站");
                        return;
                    }
                    mTerminalOrgHolder.setEditText2(org);
                });

        // Integer division happens before the multiply. For example, 1680 / 4 * 3 = 1260 px.
        holder.setHeight(popheight / 4 * 3);
        holder.setWidth(ScreenUtils.getScreenWidth());
        holder.showAsDropDown(mTerminalOrgHolder.getmEdit());

    }



}
