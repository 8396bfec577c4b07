/*
 * Hosts a message search screen that shows one child list fragment at a time in main_fragment and
 * broadcasts search requests over EventBus. onViewCreated picks parallel title and fragment lists
 * from the user's role fields. The type dropdown then swaps the visible child through
 * switchFragment, using the chosen position as an index into both lists. When Global.isManage() is
 * true, getChooseArea loads office, group and station lists, and showSectionChoose opens a picker
 * over them. The chosen SalesOffice is posted as a sticky event.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseSectionViewHolder;
import com.zalderio.snowbeer.app.common.holder.ChooseStationViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SearchEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 巡访消息
 */
public class SearchFragment extends BaseFragment {

    /**
     * Child fragment currently visible in main_fragment; switchFragment hides it before showing
     * the next one, so it must always be set once the first child is added.
     */
    private Fragment mFragment;
    /**
     * Index into mSearchTitles (0 for person name, 1 for terminal name), sent with every
     * SearchEvent from the search button and reset to 0 whenever the fragment type changes.
     */
    int searchType;
    /**
     * Kept parallel to mTitles: the position picked in the type dropdown is used as an index into
     * both, so their orders and sizes must match.
     */
    List<Fragment> mFragments;
    List<String> mTitles;

    @BindView(R.id.tab_search)
    protected TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    protected NoSwipeViewPager mViewPager;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.layout_mesage_state)
    LinearLayout layoutMesageState;
    @BindView(R.id.tvMessageState)
    TextView tvMessageState;
    @BindView(R.id.tvAllFrg)
    TextView tvAllFrg;
    @BindView(R.id.linear_layout_all_frg)
    LinearLayout linearLayoutAllFrg;
    @BindView(R.id.linear_section_choose)
    LinearLayout linearSectionChoose;
    @BindView(R.id.tvSearchTypeName)
    TextView tvSearchTypeName;
    /**
     * Stays null until getChooseArea succeeds; showSectionChoose treats null as not yet loaded and
     * requests the data instead of opening a picker.
     */
    private List<SalesOffice> salesOffice;
    @BindView(R.id.tv_section)
    TextView tvSection;
    private boolean isShowSelect = false;
    private List<SalesOffice> salesGroup;
    private List<SalesOffice> salesStation;
    /**
     * Last section selection, rebuilt or replaced on each pick and posted as a sticky event.
     */
    SalesOffice salesOfficeEvent;
    /**
     * Labels for the search-type dropdown; their positions are the values stored in searchType.
     */
    List<String> mSearchTitles = Lists.newArrayList();

    /**
     * Last position chosen in the fragment-type dropdown, passed back so the popup opens with that
     * row preselected.
     */
    int sortType = 0;
    /**
     * Position last chosen when dialogChooseWindow runs in its message-state mode (en not 0).
     */
    int sortState = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);

        // Starts as a growable list because the fallback branch in onViewCreated appends to it;
        // the other branches replace it with a fixed-size Arrays.asList view.
        mTitles = Lists.newArrayList();

        mSearchTitles.add("人员姓名");
        mSearchTitles.add("终端名称");


        mFragments = Lists.newArrayList();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar from BaseFragment is hidden because this layout supplies its own search bar.
        mToolbar.setVisibility(View.GONE);

        AppUsersEntity user = Global.getUser();

        // Three role cases: an empty appdc gives five fragments, a non-empty appxs or appgl gives
        // seven, and any other user gets only the two inspection lists. Each string array must
        // hold as many titles as fragments are added in its branch.
        if(TextUtils.isEmpty(user.getAppdc())){
            mTitles = Arrays.asList(getResources().getStringArray(R.array.array_message1));

            mFragments.add(SalesMessageFragment.newInstance(true));//销售消息

            mFragments.add(MessageWorkSummaryFragment.newInstance(true));//工作日志

            mFragments.add(GZLIstMessageDealerFragment.newInstance(true));//客户
            mFragments.add(GZListTerminalVisitOrInspectionFragment.newInstance(1, true));//客户拜访
            mFragments.add(GZListDealerVisitOrInspectionFragment.newInstance(0, true));//经销商巡检
        }else if(!TextUtils.isEmpty(user.getAppxs()) || !TextUtils.isEmpty(user.getAppgl())){
            mTitles = Arrays.asList(getResources().getStringArray(R.array.array_message));

            mFragments.add(SalesMessageFragment.newInstance(true));//销售消息

            mFragments.add(MessageWorkSummaryFragment.newInstance(true));//工作日志

            mFragments.add(GZLIstMessageDealerFragment.newInstance(true));//客户
            mFragments.add(GZListTerminalVisitOrInspectionFragment.newInstance(1, true));//客户拜访
            mFragments.add(GZListDealerVisitOrInspectionFragment.newInstance(0, true));//经销商巡检
            mFragments.add(GZListTerminalVisitOrInspectionFragment.newInstance(0, true));//客户拜访->预警消息
            mFragments.add(GZListDealerVisitOrInspectionFragment.newInstance(1, true));//经销商巡检->预警消息
        }else{
            // Only this branch appends to the list created in onCreateView, so the titles are
            // built here in the same order as the two fragments below.
            mTitles.add(getString(R.string.text_terminal_inspection));
            mTitles.add(getString(R.string.text_dealar_inspection));

            mFragments.add(GZListTerminalVisitOrInspectionFragment.newInstance(0, true));//客户拜访
            mFragments.add(GZListDealerVisitOrInspectionFragment.newInstance(1, true));//经销商巡检
        }



        FragmentManager fragmentManager = getChildFragmentManager();
        // The first child is added directly; every later change goes through switchFragment, which
        // hides and shows fragments rather than replacing them.
        fragmentManager.beginTransaction().add(R.id.main_fragment, mFragments.get(0)).commit();
        mFragment = mFragments.get(0);

        tvAllFrg.setText("" + mTitles.get(0));
        tvAllFrg.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));

        // When the only title is the terminal inspection list, the section filter and the
        // message-state filter are greyed out and fixed to their "all" labels, since neither
        // applies there.
        if (Lists.isNotEmpty(mTitles) && mTitles.size() == 1 && mTitles.get(0).equals(getString(R.string.text_terminal_inspection))) {
            linearSectionChoose.setEnabled(false);
            tvSection.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvSection.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_989898));
            tvSection.setText("所有部门");

            layoutMesageState.setEnabled(false);
            tvMessageState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvMessageState.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_989898));
            tvMessageState.setText("全部消息");
        }

        // Non-managers never load the area lists, so salesOffice stays null and a tap on the
        // section row triggers the load from showSectionChoose.
        if (Global.isManage()) {
            getChooseArea();
        }

    }

    private void initTablayout() {

        //TabLayout+ViewPager
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setPagingEnabled(true);//ViewPager允许左右滑动
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));

        mTabLayout.setupWithViewPager(mViewPager);// 将 TabLayout 与 ViewPager 进行关联
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Selecting a tab reposts the current text as a SearchEvent without a search type,
                // and only for positions 0 to 3; an empty box or a higher tab posts nothing.
                String money = etSearchContent.getText().toString();

                if (TextUtils.isEmpty(money)) {
                    return;
                }

                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post(new SearchEvent(money));
                } else if (tab.getPosition() == 1) {
                    EventBus.getDefault().post(new SearchEvent(money));
                } else if (tab.getPosition() == 2) {
                    EventBus.getDefault().post(new SearchEvent(money));
                } else if (tab.getPosition() == 3) {
                    EventBus.getDefault().post(new SearchEvent(money));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void getChooseArea() {
        MessageModel model = new MessageModel(getBaseActivity());
        model.chooseType(new JsonCallback<ResponseJson<ChooseOrgEntity>>() {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                // A missing response or body leaves all three lists unchanged, so salesOffice may
                // still be null afterwards.
                if (response == null || response.body() == null) return;
                if (response.body().data != null) {
                    ChooseOrgEntity entity = response.body().data;

                    // The entity's own lists are kept and modified in place, including the
                    // placeholders inserted below.
                    salesOffice = entity.getEt_sales_office();
                    salesGroup = entity.getEt_sales_group();
                    salesStation = entity.getEt_sales_station();

                    // An "all" placeholder goes at index 0 of offices, groups and stations only
                    // when they have more than one entry.
                    if (salesOffice != null && salesOffice.size() > 1) {
                        salesOffice.add(0, new SalesOffice("所有大区", "0", "", "", "", "", true));
                    }
                    if (salesGroup != null && salesGroup.size() > 1) {
                        salesGroup.add(0, new SalesOffice("", "", "所有业务部", "0", "", "", true));
                    }
                    if (salesStation != null && salesStation.size() > 1) {
                        salesStation.add(0, new SalesOffice("", "", "", "", "0", "所有工作站", true));
                    }

                    // The section row is hidden when there are no offices, or when there is one
                    // office whose groups are missing, or one office with one group whose stations
                    // are missing or number at most one. For example, with 1 office, 1 group and 3
                    // stations, the stations become 4 with the placeholder and the row stays
                    // visible.
                    if (salesOffice == null || salesOffice.size() == 0) {
                        linearSectionChoose.setVisibility(View.GONE);
                    } else if (salesOffice.size() == 1) {
                        if (salesGroup == null)
                            linearSectionChoose.setVisibility(View.GONE);
                        else if (salesGroup.size() == 1) {
                            if (salesStation == null)
                                linearSectionChoose.setVisibility(View.GONE);
                            else if (salesStation.size() <= 1) {
                                linearSectionChoose.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tvSearchTypeName, R.id.tv_cancle, R.id.linear_section_choose, R.id.linear_layout_all_frg, R.id.linear_layout_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // An empty search box posts nothing; otherwise the text and the current searchType
                // go out together.
                String money = etSearchContent.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    return;
                }
                EventBus.getDefault().post(new SearchEvent(searchType, money));
                break;
            case R.id.linear_layout_all_frg:
                // allTypeDef is called with true when a popup opens and with false from each
                // dismiss listener, so the label's open and closed looks stay paired.
                allTypeDef(tvAllFrg, true);
                // Mode 0 makes the popup a fragment-type chooser anchored under the type row,
                // opening on the last chosen position.
                dialogChooseWindow(0, sortType, tvAllFrg, mTitles);
                break;
            case R.id.linear_section_choose:
                allTypeDef(tvSection, true);
                showSectionChoose();
                break;
            case R.id.tvSearchTypeName:
                allTypeDef(tvSearchTypeName, true);
                dialogChooseSearchNameWindow(searchType, tvSearchTypeName, mSearchTitles);
                break;
            case R.id.tv_cancle:

                finish();

                break;
        }
    }

    /**
     * 界面选择大区/业务部/工作站,弹出选择
     */
    private void showSectionChoose() {
        // On a null list the data is requested and nothing is shown, so the user has to tap again
        // once loading has finished.
        if (salesOffice == null) {
            getChooseArea();
            return;
        }
        // A single office with a single group and more than one station opens the station-only
        // list. A single office with several groups opens the section picker without the office
        // level, and several offices open it with that level. A single office with no groups, or
        // one group with one or no stations, shows nothing.
        if ((salesOffice != null && salesOffice.size() == 1)) {
            if (salesGroup == null) return;
            if (salesGroup.size() == 1) {
                if (salesStation == null) return;
                if (salesStation.size() <= 1) return;
                //第二种
                isShowSelect = true;
                // Index 0 is checked against the placeholder text because getChooseArea has
                // usually inserted one already. For example, stations [A, B] were already turned
                // into [all, A, B], so no second placeholder is added here.
                if (salesStation != null && salesStation.size() > 1
                        && !"所有工作站".equals(salesStation.get(0).getZorg3_txt())
                        && !"所有工作站".equals(salesStation.get(0).getZorg3())) {
                    salesStation.add(0, new SalesOffice("", "", "", "", "0", "所有工作站", true));
                }
                // The tapped station, which may be the placeholder whose code is "0", is posted
                // sticky as it stands, rather than built into a new object as showChoose does.
                ChooseStationViewHolder optionsPopWindow = new ChooseStationViewHolder(getBaseActivity(), salesStation, (adapter, view, position) -> {
                    salesOfficeEvent = salesStation.get(position);
                    EventBus.getDefault().postSticky(salesOfficeEvent);
                    allTypeDef(tvSection, false);
                });
                optionsPopWindow.showAsDropDown(linearSectionChoose);
                optionsPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        allTypeDef(tvSection, false);
                    }
                });
            } else {
                isShowSelect = true;
                showChoose(false);//第三种
            }
        } else {
            isShowSelect = true;
            showChoose(true);//第四种
        }
    }

    private void showChoose(boolean isManage) {
        // The popup height is derived from the screen minus a 56dp bar and the status bar. For
        // example, a 1920px screen with 168px for the bar and 72px of status bar gives 1680px, and
        // (1680 / 4) * 3 sets the popup to 1260px.
        int barHeight = SizeUtils.dp2px(56);
        int viewHeight = ScreenUtils.getScreenHeight();
        int statusHeight = 0;//状态栏
        // The status_bar_height dimen is read only on API 19 and above; below that the status bar
        // counts as zero height.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取status_bar_height资源的ID
            int resourceId = getBaseActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
            //根据资源ID获取响应的尺寸值
            statusHeight = getBaseActivity().getResources().getDimensionPixelSize(resourceId);
        }
        int popheight = viewHeight - barHeight - statusHeight;
        // The callback adopts the three lists handed back by the picker. It then copies the code
        // and text of the first checked entry at each level into a fresh SalesOffice; a level with
        // nothing checked leaves those fields unset.
        ChooseSectionViewHolder chooseOrgViewHolder = new ChooseSectionViewHolder(getBaseActivity(), isManage, salesOffice, salesGroup, salesStation, (headEntity, leftEntity, rightEntity) -> {
            //选择大区的回调，刷新界面
            salesOffice = headEntity;
            salesGroup = leftEntity;
            salesStation = rightEntity;
            salesOfficeEvent = new SalesOffice();
            for (SalesOffice s : salesOffice) {
                if (s.isCheck()) {
                    salesOfficeEvent.setZorg1(s.getZorg1());
                    salesOfficeEvent.setZorg1_txt(s.getZorg1_txt());
                    break;
                }
            }
            for (SalesOffice s : salesGroup) {
                if (s.isCheck()) {
                    salesOfficeEvent.setZorg2(s.getZorg2());
                    salesOfficeEvent.setZorg2_txt(s.getZorg2_txt());
                    break;
                }
            }
            for (SalesOffice s : salesStation) {
               if (s.isCheck()) {
                    salesOfficeEvent.setZorg3(s.getZorg3());
                    salesOfficeEvent.setZorg3_txt(s.getZorg3_txt());
                   // The section-chosen SimpleEvent is sent only when a station is checked, and it
                   // carries that station's text.
                   EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_CHOOSE_SECTION, s.getZorg3_txt()));
                    break;
                }
            }

            // postSticky makes EventBus keep this latest selection, so subscribers that register
            // later still receive it.
            EventBus.getDefault().postSticky(salesOfficeEvent);
            allTypeDef(tvSection, false);
        });
        chooseOrgViewHolder.setHeight((popheight / 4) * 3);
        chooseOrgViewHolder.setWidth(ScreenUtils.getScreenWidth());
        chooseOrgViewHolder.showAsDropDown(linearSectionChoose);
        chooseOrgViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                allTypeDef(tvSection, false);
            }
        });
    }

    /**
     * 选择消息方式
     *
     * @param sortPosition
     * @param listType
     */
    void dialogChooseWindow(int en, int sortPosition, TextView tvAllState, List<String> listType) {
        LinearLayout layoutDe;
        // en picks both the anchor row and how a click is handled: 0 means fragment type, and any
        // other value means message state.
        if(en == 0){
            layoutDe = linearLayoutAllFrg;
        }else {
            layoutDe = layoutMesageState;
        }
        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), width, sortPosition, listType,
                new PopwindowHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(en == 0){
                            sortType = position;
                            // Cases 0 to 5 have no body and fall through to default, so every
                            // position runs the same block below.
                            switch (position) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:

                                default:
                                    // Choosing the terminal inspection list disables the section
                                    // chooser and resets its label; any other choice enables it
                                    // again.
                                    if (listType.get(position).equals(getString(R.string.text_terminal_inspection))) {
                                        linearSectionChoose.setEnabled(false);
                                        tvSection.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        tvSection.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_989898));
                                        tvSection.setText("所有部门");
                                    } else {
                                        linearSectionChoose.setEnabled(true);
                                        allTypeDef(tvSection, false);
                                        tvSection.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                                    }

                                    // The message-state filter is enabled only for the
                                    // visit-message title or position 0; otherwise it is disabled
                                    // and reset to the all-messages label.
                                    if (listType.get(position).equals(getString(R.string.visit_message)) || position == 0) {
                                        layoutMesageState.setEnabled(true);
                                        allTypeDef(tvSection, false);
                                        allTypeDef(tvMessageState, false);
                                        tvMessageState.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));

                                    } else {
                                        layoutMesageState.setEnabled(false);
                                        tvMessageState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        tvMessageState.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_989898));
                                        tvMessageState.setText("全部消息");
                                    }
                                    // For the work summary list the search type is locked to
                                    // person name; other lists unlock it.
                                    if(listType.get(position).equals(getString(R.string.text_work_summary))){
                                        tvSearchTypeName.setEnabled(false);
                                        allTypeDef(tvSearchTypeName, false);
                                        tvSearchTypeName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        tvSearchTypeName.setText(mSearchTitles.get(0));
                                        etSearchContent.setHint("请输入关键词查询人员姓名");
                                    } else {
                                        tvSearchTypeName.setEnabled(true);
                                        allTypeDef(tvSearchTypeName, false);
                                    }
                                    // Every type change resets the search to person name and
                                    // clears the box, so text typed for one list is not carried
                                    // into the next.
                                    searchType = 0;
                                    tvSearchTypeName.setText(mSearchTitles.get(0));
                                    tvSearchTypeName.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
                                    etSearchContent.setText("");
                                    etSearchContent.setHint("请输入关键词查询人员姓名");
                                    // The position is used directly as an index into mFragments,
                                    // which is why the titles shown in this popup must line up
                                    // with the fragments.
                                    switchFragment(mFragments.get(position));
                                    break;
                            }
                        }else {
                            // In message-state mode the position is only recorded; the rest of the
                            // view is left as it is.
                            sortState = position;

                            String typeName = (String) adapter.getItem(position);

                            if (TextUtils.equals(typeName, getString(R.string.text_all_messages)) || TextUtils.equals(typeName, getString(R.string.text_waring_messages))) {
                            }
                        }
                        // Both modes finish by showing the chosen label in the row's text view,
                        // highlighted.
                        tvAllState.setText("" + listType.get(position));
                        tvAllState.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
                    }
                });
        popwindowHolder.showAsDropDown(layoutDe);

        popwindowHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                allTypeDef(tvAllState, false);
            }
        });

    }


    /**
     * 选择搜索类型
     *
     * @param sortPosition
     * @param listType
     */
    void dialogChooseSearchNameWindow(int sortPosition, TextView tvSearchTypeName, List<String> listType) {


        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), width, sortPosition, listType,
                new PopwindowHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position becomes the searchType sent with the next search, and each
                        // of the two positions has its own hint.
                        searchType = position;
                        if (position == 0) {
                            etSearchContent.setHint("请输入关键词查询人员姓名");
                        } else if (position == 1) {
                            etSearchContent.setHint("请输入终端名称查询");
                        }
                        String typeName = (String) adapter.getItem(position);

                        if (TextUtils.equals(typeName, getString(R.string.text_all_messages)) || TextUtils.equals(typeName, getString(R.string.text_waring_messages))) {
                        }


                        tvSearchTypeName.setText("" + listType.get(position));
                        tvSearchTypeName.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
                        // The box is cleared so that text entered for one search type is not sent
                        // under another.
                        etSearchContent.setText("");

                    }
                });
        popwindowHolder.showAsDropDown(tvSearchTypeName);

        popwindowHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                allTypeDef(tvSearchTypeName, false);
            }
        });

    }


    private void switchFragment(Fragment fragment) {
        // Picking the fragment that is already visible does nothing. A new fragment is added on
        // its first use, and after that it is only shown again, so each list keeps its loaded
        // state between switches.
        if (mFragment != fragment) {
            if (!fragment.isAdded()) {
                getChildFragmentManager().beginTransaction().hide(mFragment).add(R.id.main_fragment, fragment).commit();
            } else {
                getChildFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
            }
            // Updated only after the transaction is queued, so the next switch hides the fragment
            // that is now visible.
            mFragment = fragment;
        }
    }
}
