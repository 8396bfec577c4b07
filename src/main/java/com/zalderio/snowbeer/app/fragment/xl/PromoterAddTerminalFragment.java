/*
 * Lets the user pick one terminal for a given user and send it back to the caller. When the view
 * is created, it reads the user id from the activity intent and loads terminals and user-terminal
 * relations from the local database. If the database holds no terminals, it fetches them page by
 * page from the server instead. initData then narrows the terminals to those related to that user
 * and shows them. The shown rows pass through three layers: entities holds the user's terminals,
 * adapterlist holds the type/state filter result, and the adapter holds the search result over
 * adapterlist. Sorting reorders all three layers, and submitting posts the checked terminal over
 * EventBus and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CxyRelationsHelper;
import com.zalderio.snowbeer.app.db.helper.CxyTerminalEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoterTerminalEntity;
import com.zalderio.snowbeer.app.entity.xl.RelationsEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PromoterAddTerminalFragment extends BaseFragment<PromoterModel> {
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    @BindView(R.id.ll_all_type)
    protected LinearLayout llAllType;
    @BindView(R.id.iv_clean)
    protected ImageView iv_clean;
    @BindView(R.id.edit_search)
    protected EditText editSearch;
    @BindView(R.id.tv_plan_terminal_num)
    protected TextView planTerminalNum;
    @BindView(R.id.ll_default_sort)
    protected LinearLayout llDefaultSort;
    @BindView(R.id.tv_choose)
    protected TextView tvChooseBase;
    @BindView(R.id.ll_base_bottom)
    protected LinearLayout llBaseBottom;
    @BindView(R.id.tv_sort)
    protected TextView tvSort;
    @BindView(R.id.ll_top)
    protected LinearLayout ll_top;
    @BindView(R.id.btn_search)
    protected AppCompatImageView btnSearch;

    /**
     * Business partner id of the user whose terminals are listed. It is read from the intent and
     * compared with relation entries and with the app user.
     */
    private String user_bp;
    private String searhText;
    private List<RelationsEntity> relations = new ArrayList<>();
    //全部终端
    private List<CxyTerminalEntity> entities = Lists.newArrayList();
    //适配器终端
    private List<CxyTerminalEntity> adapterlist = new ArrayList<>();

    /**
     * Filter selections keyed by type code and by state code, where true means the code is
     * selected. They are filled with every code set to true only while empty, and are later
     * replaced by the maps the filter popup returns.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();

    /**
     * Index of the chosen sort entry. It is also passed to the sort popup so the current choice is
     * marked.
     */
    private int sortChoose = 0;
    private int page = 0;
    private LinkedHashSet<String> hzxzs = new LinkedHashSet<>();
    private LinkedHashSet<String> ywxs = new LinkedHashSet<>();
    /**
     * Server page number for the next terminal request. It starts at 1 and is reset to 1 whenever
     * paging ends or fails.
     */
    private int terminalPageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created in onAttach so it already exists when onViewCreated starts loading
        // or requests data.
        mModel = new PromoterModel(getBaseActivity());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_promoter_add_terminal, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取传递过来的USERBP
        user_bp = getBaseActivity().getIntent().getStringExtra("KEY_USERBP");
        // Without a user id the screen is left unset: no title, no list setup and no loading.
        if (TextUtils.isEmpty(user_bp)) return;
        setTitle(getString(R.string.text_select_terminal));
        ll_top.setVisibility(View.VISIBLE);
        // initView runs before any data is loaded, so the adapter exists by the time initData or
        // the server callbacks use it.
        initView();
        //查询终端数据
        List<CxyTerminalEntity> terminalEntities = CxyTerminalEntityHelper.getInstance().loadAll();
        List<RelationsEntity> relationsEntities = CxyRelationsHelper.getInstance().loadAll();
        // Relations are taken from the database only when terminals are there too. Otherwise both
        // lists start fresh and are filled from the server.
        if (Lists.isNotEmpty(terminalEntities)) {
            entities.addAll(terminalEntities);
            relations.addAll(relationsEntities);
            initData();
        } else {
            entities = Lists.newArrayList();
            relations = Lists.newArrayList();
            getTerminalDate();
        }

    }

    /**
     * Requests one page of 20 terminals with their relations, then chains itself. A full page
     * appends the results, advances the page number and asks for the next page. A shorter page
     * appends and ends with initData, and an empty page also ends with initData. For example, 45
     * terminals take three requests (20 + 20 + 5), and initData runs once with 45; with exactly
     * 40, a third, empty page ends the chain.
     */
    private void getTerminalDate() {
        mModel.getTerminalDate(terminalPageNum, 20, new JsonCallback<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PromoterTerminalEntity<CxyTerminalEntity> pageEntity = response.body().data;
                    List<CxyTerminalEntity> entityList = pageEntity.getTerminal();
                    if (Lists.isNotEmpty(entityList)) {
                        if (entityList.size() < 20) {
                            entities.addAll(entityList);
                            relations.addAll(pageEntity.getRelations());
                            terminalPageNum = 1;
                            initData();
                        } else if (entityList.size() == 20) {
                            terminalPageNum++;
                            entities.addAll(entityList);
                            relations.addAll(pageEntity.getRelations());
                            getTerminalDate();
                        }
                    } else {
                        initData();
                        terminalPageNum = 1;
                    }
                } else {
                    // A response that is not OK stops the chain without calling initData, so the
                    // list stays as it was.
                    terminalPageNum = 1;
                }
            }

            @Override
            public void onError(Response<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>> response) {
                super.onError(response);
                terminalPageNum = 1;
                // On a transport error the terminals gathered so far are dropped. Relations are
                // kept, and initData is not called.
                cleanentities();
            }
        });

    }

    /**
     * Builds the list for this user. When user_bp equals the app user with a "00" prefix, every
     * terminal is kept. Otherwise only terminals whose partner matches one of this user's relation
     * entries are kept, added once for each matching entry. The result replaces entities, so later
     * filters and sorts start from this user's terminals only.
     */
    private void initData() {
        List<CxyTerminalEntity> list = new ArrayList<>();

        if (Lists.isNotEmpty(entities)) {
            if (TextUtils.equals(user_bp, "00" + Global.getAppuser())) {
                // Here list refers to the same list object as entities rather than a copy.
                list = entities;
            } else {
                List<RelationsEntity> relationsBeans = new ArrayList<>();
                for (RelationsEntity bean : relations) {
                    if (TextUtils.equals(user_bp, bean.getUserbp())) {
                        relationsBeans.add(bean);
                    }
                }

                if (Lists.isNotEmpty(relationsBeans)) {
                    for (CxyTerminalEntity entity : entities) {
                        for (RelationsEntity bean : relationsBeans) {
                            if (TextUtils.equals(bean.getPartner(), entity.getPartner()))
                                list.add(entity);
                        }
                    }
                }
            }
        }
        // With no terminals, or no matching relations, entities becomes an empty list.
        entities = list;


        mAdapter.setNewData(entities);
        // adapterlist gets the same terminals, so an empty search shows the whole user list until
        // a filter is applied.
        adapterlist.addAll(entities);
        //设置左右维度的筛选项
        List<BaseDataEntity.BaseDataContentEntity> entitiesType = BaseDataBeanHelper.getInstance().queryType("ZZFLD00005V");
        // The maps are seeded only while empty, so a filter chosen earlier survives a later
        // initData call.
        if (Lists.isNotEmpty(entitiesType) && leftMap.size() <= 0)
            for (BaseDataEntity.BaseDataContentEntity entity : entitiesType) {
                leftMap.put(entity.i_if, true);
            }

        List<BaseDataEntity.BaseDataContentEntity> entitiesState = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
        if (Lists.isNotEmpty(entitiesState) && rightMap.size() <= 0)
            for (BaseDataEntity.BaseDataContentEntity entity : entitiesState) {
                rightMap.put(entity.i_if, true);
            }

        // The count label reflects the rows currently in the adapter.
        planTerminalNum.setText(mAdapter.getData().size() + "个终端");

        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        tvChooseBase.setOnClickListener(v -> submit());
        tvChooseBase.setOnClickListener(v -> submit());
    }


    @OnClick({R.id.ll_all_type, R.id.ll_default_sort})
    public void onClick(View view) {
        int powHeight = findViewById(R.id.ll_choose).getHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        int navBarHeight = BarUtils.getNavBarHeight();
        int toolbarHeight = mToolbar.getHeight();
        switch (view.getId()) {
            case R.id.ll_default_sort:

                List<String> lists = new ArrayList<String>();
                lists.add("默认排序");
                lists.add("按上次拜访时间-倒序");
                lists.add("按上次拜访时间-升序");
                // The popup receives the current sortChoose so the active entry is marked.
                PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), sortChoose, lists, new PopwindowHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvSort.setText(lists.get(position));

                        // Finds the index of the chosen label. The labels are distinct, so the
                        // index equals position.
                        for (int i = 0; i < lists.size(); i++)
                            if (lists.get(i).equals(lists.get(position))) {
                                sortChoose = i;
                                break;
                            }
                        // Cases 0 and 1 apply the same ordering. Case 2 reverses it. All cases
                        // reorder entities, the filter result and the shown list in place.
                        switch (sortChoose) {
                            case 0:
                            case 1:
                                TimeUtil.invertTerminalListL(entities);
                                TimeUtil.invertTerminalListL(adapterlist);
                                TimeUtil.invertTerminalListL(mAdapter.getData());
                                mAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                TimeUtil.invertTerminalListL(entities);
                                Collections.reverse(entities);
                                TimeUtil.invertTerminalListL(adapterlist);
                                Collections.reverse(adapterlist);
                                TimeUtil.invertTerminalListL(mAdapter.getData());
                                Collections.reverse(mAdapter.getData());
                                mAdapter.notifyDataSetChanged();
                                break;
                        }


                    }
                });
                popwindowHolder.showAsDropDown(llDefaultSort);
                break;

            case R.id.ll_all_type:
                //map集合记录选中的类型和状态
                ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), onClickListener, leftMap, rightMap);
                chooseTypeViewHolder.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                chooseTypeViewHolder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                chooseTypeViewHolder.showAsDropDown(llAllType);
                break;
        }
    }

    /**
     * 筛选视图，点击确定回调
     */
    ChooseTypeViewHolder.OnClickListener onClickListener = new ChooseTypeViewHolder.OnClickListener() {
        @Override
        public void chooseMap(Map<String, Boolean> leftMap, Map<String, Boolean> rightMap) {
            // The fields take the maps the popup hands back; they are not merged with the old
            // ones.
            PromoterAddTerminalFragment.this.leftMap = leftMap;
            PromoterAddTerminalFragment.this.rightMap = rightMap;
            chooseTerminal();
            // The count is set after chooseTerminal has reset the search, so it shows the size of
            // the filter result.
            planTerminalNum.setText(mAdapter.getData().size() + "个终端");
        }
    };

    @Override
    protected void submit() {
        super.submit();
        List<CxyTerminalEntity> entityList = Lists.newArrayList();
        List<CxyTerminalEntity> posEntities = mAdapter.getData();
        if (Lists.isNotEmpty(posEntities)) {
            for (CxyTerminalEntity entity : posEntities) {
                if (entity.getIsChoose()) {
                    entityList.add(entity);
                }
            }
        }
        if (entityList.size() > 0) {
            EventBus.getDefault().post(new SimpleEvent<>(SimpleEventType.ON_TYPE_TASK_CHECK_TERMINAL_LIST, entityList.get(0)));
            finish();
        } else {
            SnowToast.showError("必须选择一个终端");
        }
    }


    /**
     * Reapplies the type and state filter to entities and shows the result. Clearing the search
     * box fires the text watcher, which shows adapterlist as it is at that moment. The filter
     * result set just after is what stays on screen, with an empty search.
     */
    private void chooseTerminal() {

        if (adapterlist.size() > 0)
            adapterlist.clear();
        editSearch.setText("");
        // adapterlist is replaced by the list the filter returns, so later searches run over the
        // filtered terminals only.
        adapterlist = TerminalChooseTypeHolder.chooseTypeT(entities, leftMap, rightMap);
        mAdapter.setNewData(adapterlist);

    }

    /**
     * The single checked item; null means none. The selection is stored as an item, not as a row
     * index, so sorting, filtering or searching does not move it to another terminal.
     */
    private CxyTerminalEntity chosenEntity;

    /**
     * Sets up the list adapter, the row binding, the clear button and the search box.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<CxyTerminalEntity>(R.layout.plan_add_terminal_item, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            // Missing type and sale codes become empty strings, so the switches below skip them
            // instead of failing.
            String type = item.getZzstoretype1() == null ? "" : item.getZzstoretype1();
            String sale = item.getZzfld00005v() == null ? "" : item.getZzfld00005v();
            helper.setVisible(R.id.tv_visit_time, true);
            if (!TextUtils.isEmpty(item.getLastvisitdate())) {
                String data = "";
                // A last-visit date of "0000-00-00" is shown the same way as a missing date.
                if (TextUtils.equals(item.getLastvisitdate(), "0000-00-00")) {
                    data = getResources().getString(R.string.text_distance_date) + "无";
                } else {
                    data = getResources().getString(R.string.text_distance_date) + StringUtils.getTime(item.getLastvisitdate(), "yyyy-MM-dd");
                }
                helper.setText(R.id.tv_visit_time, data);
            } else {
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string.text_distance_date) + "无");
            }

            // Codes not listed, or missing, set nothing on the row.
            switch (type) {
                case "ZSNM01":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_restrant);
                    break;
            }
            // Each known sale code sets both a label text and a matching background on the row.
            switch (sale) {
                case "01":
                    helper.setText(R.id.tv_type, "专销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type, "空白");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type1_bg);
                    break;
            }

            helper.setText(R.id.tv_describe, item.getStrsuppl1());
            CheckBox cbChoose = helper.getView(R.id.cb_choose);
            // The checked state is derived from the chosen item on every bind. A click records the
            // item, clears the flag of the one chosen before (even when it is off screen) and
            // rebinds all rows, so the other rows are unchecked.
            item.setIsChoose(item == chosenEntity);
            cbChoose.setChecked(item.getIsChoose());
            cbChoose.setOnClickListener(v -> {
                if (chosenEntity != null) chosenEntity.setIsChoose(false);
                chosenEntity = item;
                item.setIsChoose(true);
                mAdapter.notifyDataSetChanged();
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        // Adds whatever entities holds at this point. initData later replaces the rows with
        // setNewData.
        mAdapter.addData(entities);

        // Pull-to-refresh is switched off, so the layout only hosts the list.
        mSwipeRefreshLayout.setEnabled(false);
        // Clearing the text fires the watcher, which hides this button and restores adapterlist.
        iv_clean.setOnClickListener(v -> editSearch.setText(""));
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search filters adapterlist, the filter result, rather than all terminals.
                // The trimmed query is matched as a case-sensitive substring of the name or the
                // detailed address.
                String searchText = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    iv_clean.setVisibility(View.GONE);
                    mAdapter.setNewData(adapterlist);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                    List<CxyTerminalEntity> list = new ArrayList<>();
                    for (CxyTerminalEntity entity : adapterlist) {
                        if (entity.getNameorg1().contains(searchText) || entity.getZzadddetail().contains(searchText)) {
                            list.add(entity);
                        }
                    }
                    mAdapter.setNewData(list);
                }

            }
        });


    }

    /**
     * Empties the terminal list in place, keeping the same list object.
     */
    private void cleanentities() {
        if (entities.size() > 0) {
            entities.clear();
        }
    }

}
