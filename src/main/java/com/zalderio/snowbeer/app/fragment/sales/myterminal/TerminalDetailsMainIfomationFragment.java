package com.zalderio.snowbeer.app.fragment.sales.myterminal;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.RouteAboutListViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class TerminalDetailsMainIfomationFragment extends BaseFragment<TerminalDetailsMainInformationModel> {

    private static final String VALUE_DIGITS = "0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@./:";
    private String XXYD;

    @BindView(R.id.f_main_infomation_tvChange)
    TextView fMainnewsTvChange;
    @BindView(R.id.f_main_infomation_tvClose)
    TextView fMainnewsTvClose;
    @BindView(R.id.f_main_infomation_tvStartVisit)
    TextView fMainnewsTvStartVisit;
    @BindView(R.id.f_main_infomation_tvVisitHistory)
    TextView fMainnewsTvVisitHistory;
    @BindView(R.id.f_main_infomation_layout2Zf)
    LinearLayout layout2Zf;
    @BindView(R.id.f_main_infomation_layoutZf)
    LinearLayout layoutZf;
    @BindView(R.id.f_main_infomation_layoutTop)
    LinearLayout llTop;
    @BindView(R.id.mLinearlayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.f_main_infomation_tvZfChange)
    TextView tvZfChange;

    private TextViewNewHolder mTerminalChargeHolder;//终端负责人

    private TerminalEntity mTerminalEntity;

    private InputEditViewHolder mLsdlxHolder, mTypeHolder, mLxHolder, mTerminalOrgHolder,
            mZxqyHolder, mDzyxHolder, mProvinceHolder,
            mVisitFrequencyHolder, qjwdHolder, zdddcfjHolder,
            mCzHolder, mDetailedAddressHolder, zddglfjHolder, zjpqdyxhdHolder, mBfsxHolder,
            xyksTHolder, xyendTHolder, mJyqsnHolder, zypjgmjcHolder, mHzyxHolder, mDxtmcHolder, mLsgsmcHolder,
            zyxfnldHolder, zyxfcjHolder, mQtsmHolder, mLsppHolder, mYyzzmcHolder, mYyzzbhHolder, mJdZHolder,
            mLsjsHolder, mWzHolder, wzmcHolder, wzsxHolder, themeTenThousandStoreHolder,
            themeThousandStreetHolder, pjjydwHolder, pjyycdHolder, mHeaderHolder, mHeaderPhoneHolder, sjxxddcHolder,
            mTerminalNameHolder, mTerminalNumHolder, mZdytHolder, mZgdflHolder, bhjsxfspHolder, gxhhzxqHolder;
    InputEditViewHolder mBusinessPhoneHolder, mDzqzzhHolder, mLsgsdhHolder;
    private DropdownViewHolder mDilimiaoshuHolder, mDlgsHolder, mLsdxzHolder, mQdxsmsHolder,
            mWeizhimiaoshuHolder, mXyfHolder, mZdtxHolder;
    private BaseDataEntity.BaseDataContentEntity bigSystemEntity;
    AttributeCategoryViewHolder mGjrTitleHolder;

    private RgViewHolder mSdhHolder, mSfxydHolder, mXxydHolder, mTerminalStateHolder, mClHolder,
            mCxhdHolder, sjzgdHolder;

    private GeoCoderHelper geoCoderHelper;

    //用来存放隐藏的holder并动态控制是否显示
    List<BaseHolder> otherStytleHolderList = Lists.newArrayList();
    private List<BaseHolder> shuxingHolderList = Lists.newArrayList();
    private List<BaseHolder> xyHolderList = Lists.newArrayList();
    private List<BaseHolder> hzHolderList = Lists.newArrayList();
    private List<BaseHolder> baseHolderList = Lists.newArrayList();

    private List<String> required_fields = Lists.newArrayList();//必输项的标签

    private Bundle bundle;
    private String mType = "";
    private VisitRouteEntity routeEntity;
    private boolean VISIT = false;
    boolean isEdit = true;//true可编辑，fale是不可编辑。用于处理拜访的时候数据的可编辑性。
    private String mTerminalLine = "";
    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();
    private List<DistributorsEntity> noChooseDistributorsEntities = Lists.newArrayList();
    private List<DistributorsEntity> mSuppliers = Lists.newArrayList();
    private List<DistributorsEntity> mExtraSuppliers = Lists.newArrayList();
    private TextViewNewHolder mTerminalShareHolder, mTerminalSharePersonHolder, mSupplyHolder;

    private TextViewNewHolder mJxs1Holder, mTerminallineHolder;
    private String mTerminalArea;//销售办的名字
    private String mCoopState;

    RouteAboutListViewHolder sjlxHolder;

    private int mChangeTerminalBusinessType;

    private List<SalesOffice> salesOffice;
    private List<SalesOffice> salesStation;
    private List<SalesOffice> salesGroup;

    private LevelLinkage levelLinkage;
    private DropdownViewHolder mHzxzHolder;
    private String mRouteCode;
    private String type1;
    private String type2;
    private String type3;

    private List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
    private List<List<TerminalType_one>> terminalTypeEntities1 = new ArrayList<>();
    private List<List<List<TerminalTpye_two>>> terminalTypeEntities2 = new ArrayList<>();
    private ArrayList<TaskPersonBean> perPosEntities = Lists.newArrayList();
    private List<TerminalEmployeeEntity> etEmployeeList = Lists.newArrayList();

    /**
     * Wraps the caller's bundle unchanged under "KEY_BUNDLE". The keys read back in onAttach are
     * TYPE, TYPE_DETAIL, VISIT, KEY_TERMINAL, KEY_COOP_STATE, KEY_TERMINAL_TYPE and ShowHidden.
     */
    public static TerminalDetailsMainIfomationFragment newInstance(Bundle mBundle) {
        Bundle fragmentBundle = new Bundle();
        TerminalDetailsMainIfomationFragment fragment = new TerminalDetailsMainIfomationFragment();
        fragmentBundle.putParcelable("KEY_BUNDLE", mBundle);
        fragment.setArguments(fragmentBundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created in onAttach so that it already exists when initData calls it from
        // onViewCreated.
        mModel = new TerminalDetailsMainInformationModel(getBaseActivity());

        // Arguments exist only when the fragment is built through newInstance, and the caller's
        // values sit one level down under "KEY_BUNDLE"; reading the keys straight from
        // getArguments() would find none of them.
        bundle = getArguments().getBundle("KEY_BUNDLE");
        mType = bundle.getString("TYPE");
        // VISIT is false when the caller does not pass it.
        VISIT = bundle.getBoolean("VISIT", false);
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        mShowHiddenEntities = bundle.getParcelableArrayList("ShowHidden");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here, because the fragment container adds the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.f_main_infomation_layut, container, false);
        // Fields marked @BindView can only be used after this bind, so the view setup waits until
        // onViewCreated.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initData makes the entity non-null and resolves the channel and sales
        // office. initView may then swap the entity. State and binding run last, on the final
        // entity.
        initData();

        initView();

        initViewState();

        bindData();
    }

    private void initData() {
        // A missing KEY_TERMINAL becomes an empty entity, so the getters below never run on null.
        mTerminalEntity = null != mTerminalEntity ? mTerminalEntity : new TerminalEntity();

        /**************************************** mTerminalLine不为空说明是拜访  *******************************************/
        if (TextUtils.isEmpty(mTerminalLine)) {
            mTerminalLine = mTerminalEntity.getZzstoretype1();
        }
        //获取销售办名字
        mTerminalArea = Global.getUser().getSales_office();

        // In approval mode the user's sales office is kept, unless the detail type is terminal
        // approval and the terminal has its own office. Every other mode replaces it with the
        // value looked up from the partner guid.
        if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            //获取终端详情进入的类型
            String type_detail = bundle.getString("TYPE_DETAIL");
            //判断终端所在的详情是否有值
            if (TextUtils.equals(type_detail, "TYPE_TERMINAL_APPROVAL")) {
                if (!TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                    mTerminalArea = mTerminalEntity.getSales_office();
                }
            }
        } else {
            mTerminalArea = getSalesOffice(mTerminalEntity.getPartnerguid());
        }


        //获取终端类型
        mModel.setTerminalType(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2, mTerminalLine);
    }

    private void initView() {
        //设置下渠道
        mTerminalEntity.setZzstoretype1(mTerminalLine);

        if (TextUtils.equals(mType, "TYPE_ADD")) {
            // The cooperation state and channel are written only when non-empty, so blank extras
            // leave the entity's values unchanged.
            if (!TextUtils.isEmpty(mCoopState)) {
                mTerminalEntity.setZzfld00005v(mCoopState);//合作状态
            }
            if (!TextUtils.isEmpty(mTerminalLine)) {
                mTerminalEntity.setZzstoretype1(mTerminalLine);//终端渠道
            }
            // A new terminal takes its sales org, office and group from the logged-in user, not
            // from the passed entity.
            mTerminalEntity.setSales_org(Global.getUser().getSales_org());//销售部门
            mTerminalEntity.setSales_office(Global.getUser().getSales_office());//销售办
            mTerminalEntity.setSales_group(Global.getUser().getSales_group());//销售组

        } else {
            if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
                // Only the partner key of the passed entity is used. The record is reloaded by
                // that key and replaces the passed object for all later steps.
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());

            } else if (TextUtils.equals(mType, "TYPE_CHANGE_APPLY")) {
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());

            } else if (TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")) {
            }

            if (TextUtils.equals(mType, "TYPE_APPLY")) {
                //申请

            } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
                //审批

            }
        }
        // This runs for every mode, after the entity has reached its final instance.
        initNewView();
    }
}
