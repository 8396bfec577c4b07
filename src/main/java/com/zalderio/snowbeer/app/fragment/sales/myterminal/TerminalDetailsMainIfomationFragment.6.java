package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.RouteAboutListViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.sales.TerminalDetailMainInfoEvent;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TerminalDetailsMainIfomationFragment extends BaseFragment<TerminalDetailsMainInformationModel> {
    private Bundle bundle;

    private LevelLinkage levelLinkage;

    //供货商/经销商 显示数据holder 可选择
    private TextViewNewHolder mSupplyHolder, mJxs1Holder;

    //地址
    private InputEditViewHolder mDetailedAddressHolder;
    //省市区
    private InputEditViewHolder mProvinceHolder;
    private InputEditViewHolder mJdZHolder;
    private InputEditViewHolder mYyzzmcHolder;
    private InputEditViewHolder mYyzzbhHolder;
    InputEditViewHolder mDzqzzhHolder;
    private InputEditViewHolder mJyqsnHolder;
    InputEditViewHolder mBusinessPhoneHolder;
    private InputEditViewHolder mLsppHolder;
    private InputEditViewHolder mHeaderHolder;
    private InputEditViewHolder mHeaderPhoneHolder;
    private InputEditViewHolder mCzHolder;
    private InputEditViewHolder mDzyxHolder;
    private InputEditViewHolder mWzHolder;
    private InputEditViewHolder mTerminalNameHolder;
    private TextViewNewHolder mTerminallineHolder;
    private InputEditViewHolder mTerminalNumHolder;
    private InputEditViewHolder mTerminalOrgHolder;
    private RgViewHolder mTerminalStateHolder;
    private InputEditViewHolder mLsdlxHolder;
    private InputEditViewHolder mLsgsmcHolder;
    InputEditViewHolder mLsgsdhHolder;
    private DropdownViewHolder mLsdxzHolder;
    private InputEditViewHolder mLsjsHolder;

    private InputEditViewHolder mDxtmcHolder;
    private RgViewHolder mSfxydHolder;
    private RgViewHolder mXxydHolder;
    private DropdownViewHolder mXyfHolder;
    private DropdownViewHolder mQdxsmsHolder;

    private InputEditViewHolder mZxqyHolder;

    private DropdownViewHolder mWeizhimiaoshuHolder;

    //销售路线
    RouteAboutListViewHolder sjlxHolder;

    private DropdownViewHolder mHzxzHolder, mZdtxHolder, mDlgsHolder;

    private InputEditViewHolder wzmcHolder;

    private InputEditViewHolder xyksTHolder;
    private InputEditViewHolder xyendTHolder;
    private InputEditViewHolder mHzyxHolder;
    private InputEditViewHolder mVisitFrequencyHolder;
    private InputEditViewHolder mBfsxHolder;
    private InputEditViewHolder gxhhzxqHolder;


    //全局参数
    private BaseDataEntity.BaseDataContentEntity bigSystemEntity;
    private String mType = "";
    private boolean VISIT = false;
    private int mChangeTerminalBusinessType;
    private TerminalEntity mTerminalEntity;
    private VisitRouteEntity routeEntity;

    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();
    private List<DistributorsEntity> noChooseDistributorsEntities = Lists.newArrayList();

    //供应商(可选择)
    private List<DistributorsEntity> mSuppliers = Lists.newArrayList(), mExtraSuppliers = Lists.newArrayList();

    //业务人员
    private ArrayList<TaskPersonBean> perPosEntities = Lists.newArrayList();
    private List<TerminalEmployeeEntity> etEmployeeList = Lists.newArrayList();

    //经营区类别  经营区类别子栏位
    private String type1;
    private String type2;
    private String type3;

    //陈列
    private RgViewHolder mClHolder;
    private RgViewHolder mSdhHolder;
    private RgViewHolder mCxhdHolder;
    private InputEditViewHolder mQtsmHolder;
    private String mRouteCode;

    //业务人员
    private TextViewNewHolder mTerminalChargeHolder;

    private RgViewHolder sjzgdHolder;

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            // This event is handled before the mode checks, so it also runs in display mode, and
            // it returns so no other handler runs for it.
            if (event.type == 900021) {
                // mChangeTerminalBusinessType holds the view id of the change button that was
                // tapped; any other id opens nothing.
                if (mChangeTerminalBusinessType == R.id.f_main_infomation_tvZfChange) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TYPE_CHANGE_APPLY");
                    // Only this branch forwards the VISIT flag; the plain change branch leaves it
                    // out of the bundle.
                    bundle.putBoolean("VISIT", VISIT);
                    bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                } else if (mChangeTerminalBusinessType == R.id.f_main_infomation_tvChange) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TYPE_CHANGE_APPLY");
                    bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                }

                return;
            }

            // Display mode is read-only, so every later selection event is ignored in it.
            if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
                return;
            }

            //供货商和经销商选择
            if ((TextUtils.equals("TYPE_CHANGE_APPLY", mType) ||
                    TextUtils.equals("TYPE_ADD", mType))) {
                if (event.type == SimpleEventType.SUPPLYSELECT) {
                    //供应商
                    boolean isShowSupplier = (boolean) event.objectEvent2;
                    if (isShowSupplier) {
                        // The list is replaced even when empty, but the text is only refreshed for
                        // a non-empty list, so an empty pick keeps the old name on screen.
                        mSuppliers = (List<DistributorsEntity>) event.objectEvent;
                        if (Lists.isNotEmpty(mSuppliers)) {
                            // The chosen suppliers and the extra suppliers are passed together to
                            // build the shown name.
                            mSupplyHolder.setText(mModel.getDistributorsOrSuppliersName(mSuppliers, mExtraSuppliers));
                        }
                    }//经销商
                    else {
                        mDistributorsEntities = (List<DistributorsEntity>) event.objectEvent;
                        if (Lists.isNotEmpty(mDistributorsEntities)) {
                            mJxs1Holder.setText(mModel.getDistributorsOrSuppliersName(mDistributorsEntities, noChooseDistributorsEntities));
                        }
                    }
                }
            }

            //KA类型选择
            if (event.type == SimpleEventType.ON_TYPE_KA_CHOOSE_STATE) {
                // The holder shows the description, while the entity stores getI_if as the KA
                // system value.
                bigSystemEntity = (BaseDataEntity.BaseDataContentEntity) event.objectEvent;
                mDxtmcHolder.setEditText(bigSystemEntity.getDescription());

                mTerminalEntity.setZzkasystem(bigSystemEntity.getI_if());
            }

            //路线选择
            if (event.type == SimpleEventType.ON_TYPE_ROUTE_FINISH_STATE) {
                sjlxHolder.initRoutteData((ArrayList<ItRoute>) event.objectEvent);
            }
            //路线选择
            if (event.type == SimpleEventType.ON_TYPE_ROUTE_VISIT_XH_STATE) {
                Bundle b = (Bundle) event.objectEvent;
                // With no position in the bundle, the visit sequence becomes 0.
                int position = b.getInt("position", 0);
                VisitRouteTermEntity visitRouteTermEntity = (VisitRouteTermEntity) b.getSerializable("entity");
                // A missing entity keeps the current item and sequence values; the object id and
                // partner below are set in either case.
                if (visitRouteTermEntity != null) {
                    routeEntity.getItRoute().setZzlitem1s(visitRouteTermEntity.getZzlitem1s());
                    routeEntity.getItRoute().setZzsequences(visitRouteTermEntity.getZzsequences());
                }
                // routeEntity must already be set here, as it is read without a check.
                routeEntity.getItRoute().setObjectids(routeEntity.getGuid());
                routeEntity.getItRoute().setZzpartnerno(mTerminalEntity.getPartner());

                sjlxHolder.initDataRoute(routeEntity);

                // The position is written to the screen first and then read back, so the entity
                // holds the same text the field shows.
                mBfsxHolder.setEditText(position + "");
                mTerminalEntity.setZzsequence(mBfsxHolder.getInputText());
            }
            //路线 新增
            if (event.type == SimpleEventType.ON_TYPE_ROUTE_XL_LK_STATE) {
                sjlxHolder.initRoutteData((ArrayList<ItRoute>) event.objectEvent);
            }

            if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST) {
                perPosEntities = (ArrayList<TaskPersonBean>) event.objectEvent;
                // A new list is built on each event, so earlier picks are dropped rather than
                // merged.
                etEmployeeList = Lists.newArrayList();

                for (TaskPersonBean personBean : perPosEntities) {
                    TerminalEmployeeEntity terminalEmployeeEntity = new TerminalEmployeeEntity();
                    terminalEmployeeEntity.setEmployee(personBean.getUserbp());
                    terminalEmployeeEntity.setName(personBean.getUsertxt());
                    terminalEmployeeEntity.setZxxyd(personBean.getXxyd());
                    etEmployeeList.add(terminalEmployeeEntity);
                }

                // Names are joined by line breaks whatever the index; for names A, B, C the field
                // shows "A\nB\nC", and an empty pick clears it to "".
                String perName = "";
                if (!Lists.isEmpty(etEmployeeList)) {
                    for (int i = 0; i < etEmployeeList.size(); i++) {
                        if (i == 0) {
                            perName = perName + etEmployeeList.get(i).getName();
                        } else if (i == 1) {
                            perName = perName + "\n" + etEmployeeList.get(1).getName();
                        } else if (i == 2) {
                            perName = perName + "\n" + etEmployeeList.get(2).getName();
                        } else {
                            perName = perName + "\n" + etEmployeeList.get(i).getName();
                        }
                    }
                }
                mTerminalChargeHolder.setText(perName);

                // The entity gets the same list the screen shows, so a later save keeps the picked
                // staff.
                mTerminalEntity.setEtEmployeeList(etEmployeeList);
            }

            // Moving the location is only handled while a change is being applied.
            if (TextUtils.equals("TYPE_CHANGE_APPLY", mType)) {
                if (event.type == SimpleEventType.ON_TYPE_CHANGE_LOCATION_TERMINAL) {
                    Bundle bundle = (Bundle) event.objectEvent;
                    // Coordinates are stored before the dialog, so they change even if the user
                    // keeps the old address.
                    mTerminalEntity.setZzlatitude("" + bundle.getString("latitude"));
                    mTerminalEntity.setZzlongitude("" + bundle.getString("longitude"));

                    String adress = bundle.getString("adress");
                    ReverseGeoCodeResult.AddressComponent addressDetail = bundle.getParcelable("addressDetail");

                    String detailedAddress = mDetailedAddressHolder.getInputText();
                    // The dialog only appears when the located address differs from the typed one;
                    // a match changes nothing more.
                    if (!TextUtils.equals(adress, detailedAddress)) {

                        DialogUtils.createDialogView(getContext(), "原地址：" + (TextUtils.isEmpty(detailedAddress) ? "无" : detailedAddress)
                                + "\n定位地址：" + adress + "\n是否用定位地址替换原地址", (dialog, which) -> dialog.dismiss(), R.string.text_cancel, (dialog, which) -> {
                            dialog.dismiss();
                            mDetailedAddressHolder.setEditText(adress);
                            // The region parts of the address are replaced only on confirm, along
                            // with the detailed address text.
                            mModel.replaceAddress(addressDetail);
                        }, R.string.text_confirm);
                    }
                }
            }


        }
    }


    /**
     * 根据KEY获取code查询结果
     */
    private String queryDescription(String tableCode, String key) {
        // An empty key or table code returns "" without querying the base data.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(tableCode)) {
            return "";
        }
        return BaseDataBeanHelper.getInstance().queryDescription(tableCode, key);
    }

    private void setCompoundDrawables(InputEditViewHolder inputEditViewHolder) {
        inputEditViewHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
    }

    /**
     * 获取业务人员、连锁属性、街道和省市区的事件
     */
    @Subscribe
    public void onMessageEvent(TerminalDetailMainInfoEvent event) {
        // The type codes are 1000 for staff, 1001 for chain data, 1002 for street and 1003 for
        // region.
        if (event == null) {
            return;
        }
        //业代属性
        if (event.getMainInfoType() == 1000) {
            // Staff data is dropped when its field does not exist, so the entity is not changed
            // without the screen.
            if (mTerminalChargeHolder == null) {
                return;
            }
            perPosEntities = event.getPerPosEntities();
            etEmployeeList = event.getEtEmployeeList();

            mTerminalEntity.setEtEmployeeList(etEmployeeList);
            mTerminalChargeHolder.setText(event.getTerminalBusinessPerson());
        } else if (event.getMainInfoType() == 1001) {
            //连锁店类型
            if (mLsdlxHolder != null) {
                mTerminalEntity.setZzchaintype(event.getChainTypeId());
                mLsdlxHolder.setEditText(event.getChainTypeDesc());
            }
            //连锁店公司名称
            if (mLsgsmcHolder != null) {
                mTerminalEntity.setZzchainname(event.getChainNameId());
                mLsgsmcHolder.setEditText(event.getChainNameDesc());
            }
            //连锁店品牌
            if (mLsppHolder != null) {
                mTerminalEntity.setZzchain_brand(event.getChainBrandId());
                mLsppHolder.setEditText(event.getChainBrandDesc());
            }
        } else if (event.getMainInfoType() == 1002) {
            //街道
            if (mJdZHolder != null) {
                mTerminalEntity.setZzstreet_num(event.getStreetId());
                mJdZHolder.setEditText(event.getStreetDesc());
            }

        } else if (event.getMainInfoType() == 1003) {
            //省市区
            if (event.isShowDefault()) {
                mProvinceHolder.setEditText(UIUtils.getString(R.string.TerminalDetailsMainInformationFragment_tv_please_select));
            } else {
                mProvinceHolder.setEditText(event.getProvinceHolderText());
                // The three codes are set together so levelLinkage holds one consistent province,
                // city and county.
                levelLinkage.proviencenum = event.getProvinceCode();
                levelLinkage.citynum = event.getCityCode();
                levelLinkage.countynum = event.getCountyCode();
            }
        }

    }


    /**
     * 检测连锁属性的品牌推荐
     */
    public TerminalDetailMainInfoEvent checkChainBrandRecommended() {
        // The terminal name is taken from its field, paired with the entity's current name.
        return mModel.checkChainBrandRecommended(mType, getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()), mTerminalEntity.getZzstoretype1(),
                type1, mTerminalEntity.getZbn_type(), mTerminalEntity,mModel.isChainPropertyShow(mLsdlxHolder));
    }


    /**
     * Builds the entity to save from every field; the argument order must match
     * parserTerminalEntity, since many values are plain strings and a swap would not be caught.
     */
    public TerminalEntity setEntity() {
        // The route list is only read when the route field exists; otherwise null is passed with a
        // false flag.
        return mModel.parserTerminalEntity(mTerminalEntity, mType, mModel.getRouteListData(sjlxHolder != null,
                sjlxHolder != null ? sjlxHolder.getRouteList() : null), getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1())
                , getHolderText(mTerminalNumHolder, mTerminalEntity.getPartner()),
                bigSystemEntity, mProvinceHolder != null && !TextUtils.isEmpty(mProvinceHolder.getmEdit().getText()), levelLinkage,
                getHolderText(mJdZHolder,mTerminalEntity.getZzstreet_txt()),
                getHolderText(mDetailedAddressHolder, mTerminalEntity.getZzadddetail()), getHolderText(mYyzzmcHolder, mTerminalEntity.getZzgszzmc()),
                getHolderText(mYyzzbhHolder, mTerminalEntity.getZzgsyyzzh()), etEmployeeList,
                mTerminalOrgHolder != null, getHolderText(mDzqzzhHolder, mTerminalEntity.getName_org4()),
                mXxydHolder != null ? getHolderText(mXxydHolder, mTerminalEntity.getZxxyd()) : "",
                mTerminalStateHolder != null ? getHolderText(mTerminalStateHolder, mTerminalEntity.getZzstatus1()) : "",
                getHolderText(mJyqsnHolder, mTerminalEntity.getZzage()), getHolderText(mBusinessPhoneHolder, mTerminalEntity.getTelnumber()),
                getHolderText(mHeaderHolder, mTerminalEntity.getZzperson()), getHolderText(mHeaderPhoneHolder, mTerminalEntity.getZztelphone()),
                mDistributorsEntities, noChooseDistributorsEntities,
                mSuppliers, mExtraSuppliers,getHolderText(mCzHolder, mTerminalEntity.getFaxnumber()),
                getHolderText(mWzHolder, mTerminalEntity.getUriaddr()),
                getHolderText(mDzyxHolder, mTerminalEntity.getSmtpaddr()),
                getHolderText(mTerminallineHolder, mTerminalEntity.getZzstoretype1()), type1, type2, type3,
                getHolderText(mHzxzHolder, mTerminalEntity.getZzfld00005v()),
                getHolderText(mDlgsHolder, mTerminalEntity.getZzgeo()),
                getHolderText(mWeizhimiaoshuHolder, mTerminalEntity.getZzorganiztionid()),
                getHolderText(mZdtxHolder, mTerminalEntity.getZzcharacter()),
                getHolderText(mZxqyHolder, mTerminalEntity.getZzminarea()),
                getHolderText(mQdxsmsHolder, mTerminalEntity.getZzsaleschannel()), wzmcHolder.getInputText(),
                sjzgdHolder.getmRb1().isChecked() ? "X" : "",
                gxhhzxqHolder.getInputText(), mRouteCode,
                getHolderText(mBfsxHolder, mTerminalEntity.getZzsequence()),
                getHolderText(mVisitFrequencyHolder, mTerminalEntity.getZzvisit()),
                getHolderText(mLsgsdhHolder, mTerminalEntity.getZzchaintel()),
                getHolderText(mLsdxzHolder, mTerminalEntity.getZzchainqua()),
                getHolderText(mLsjsHolder, mTerminalEntity.getZzchainnum()),
                xyksTHolder.getInputText(), xyendTHolder.getInputText(),
                getHolderText(mXyfHolder, mTerminalEntity.getZzxyly()),
                getHolderText(mSfxydHolder, mTerminalEntity.getZzprotocol()),
                getHolderText(mHzyxHolder, mTerminalEntity.getZzworkwilling()),
                getHolderText(mClHolder, mTerminalEntity.getZzdisplayway1()),
                getHolderText(mSdhHolder, mTerminalEntity.getZzdisplayway2()),
                getHolderText(mCxhdHolder, mTerminalEntity.getZzdisplayway3()),
                getHolderText(mQtsmHolder, mTerminalEntity.getZzdisplayway4())
        );
    }


}
