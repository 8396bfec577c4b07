/*
 * Shows a user's supervision-tracking entries in two tabs, one for in-progress entries and one for
 * closed ones, each with its own list, pull-to-refresh and search header. onViewCreated builds the
 * tabs, adapters and search headers. onResume, pull-to-refresh and one EventBus event all call
 * initdataNew, which fetches one combined list and splits it by status into two cached lists. The
 * search actions filter those caches locally without a new request. The shared field type says
 * which tab is active, so it decides which search box and adapter OnSetData uses.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superintendtracking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.SuperintrndTrackingAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.SuperintendEntity;
import com.zalderio.snowbeer.app.entity.SupervisorTrackEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.InspectorModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SuperintendTrackingFragment extends BaseFragment {

    /**
     * Makes both server calls: getSupervisorTrackService for the combined list and
     * getWorkCircleSupervisionMessage for the per-type list.
     */
    InspectorModel inspectorModel = new InspectorModel(getActivity());

    /**
     * Tab 0 pair (in progress); onTabSelected makes this pair or the end pair visible, never both.
     */
    @BindView(R.id.f_release_task_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.f_release_task_list)
    protected RecyclerView mRecyclerView;

    /**
     * Tab 1 pair (closed), hidden while tab 0 is selected.
     */
    @BindView(R.id.f_release_task_endrefresh)
    protected SwipeRefreshLayout mEndSwipeRefreshLayout;

    @BindView(R.id.f_release_task_endList)
    protected RecyclerView mEndRecyclerView;

    /**
     * Shows in-progress entries, with the first search header (editText) added as its header view.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Shows closed entries, with the second search header (editText1) added as its header view.
     */
    BaseQuickAdapter mEndAdapter;

    @BindView(R.id.f_release_task_tab)
    protected TabLayout mTabLayout;

    private View mSearchViewHolder;
    private EditText editText;
    private ImageView imvDelete;
    private AppCompatImageView imageView;
    /**
     * True while the title shows tracking; the toolbar handler flips it on each menu click to pick
     * which title and type to switch to.
     */
    Boolean aBoolean = true;
    /**
     * Either "0" (in-progress tab) or "1" (closed tab), set by tab selection and the toolbar
     * handler; OnSetData reads it to pick the search box and adapter.
     */
    String type = "0";

    private TextView  myTerminalNum;

    private View mSearchViewHolder1;
    private EditText editText1;
    private ImageView imvDelete1;
    private AppCompatImageView imageView1;

    private TextView  myTerminalNum1;
    /**
     * Unfiltered caches from the last initdataNew response; the search filter reads these, so a
     * search never needs a new request.
     */
    List<SupervisorTrackEntity> entitiesJxz = Lists.newArrayList();
    List<SupervisorTrackEntity> entitiesEnd = Lists.newArrayList();


    private int pageNo = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery.
        View view = inflater.inflate(R.layout.fragment_release_task_layout, container, false);
        // The Unbinder is SuperintendTrackingFragment_ViewBinding; calling unbind on it nulls the
        // five bound view fields.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_inspection_track);

        // Tabs and adapters must exist before onResume runs initdataNew, because its callback
        // writes into mAdapter, mEndAdapter and tab 0.
        initTablayout();
        initView();
    }

    /**
     * Adds one always-visible menu item that switches between tracking and history, reloading
     * through initdata with the matching type.
     */
    private void initToolbar() {
        mToolbar.getMenu().add(0, 0, 1, R.string.SuperintendTrackingFragment_history).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        Menu menu = mToolbar.getMenu();
        // getItem(0) returns the item added above only when the menu held no items before it.
        MenuItem menuItem = menu.getItem(0);
        mToolbar.setOnMenuItemClickListener((item)->{
            // The title and the menu item's label swap, so the menu item always names the mode
            // that the next click will switch to.
            if(aBoolean){
                setTitle(R.string.SuperintendTrackingFragment_history);
                aBoolean = false;
                menuItem.setTitle(R.string.text_inspection_track);
                type = "1";
                initdata(type);
            }else {
                setTitle(R.string.text_inspection_track);
                aBoolean = true;
                menuItem.setTitle(R.string.SuperintendTrackingFragment_history);
                type = "0";
                initdata(type);
            }

            return true;
        });
    }

    /**
     * Creates the in-progress and closed tabs; only tab 0's label later gets a count appended.
     */
    private void initTablayout(){
        this.mTabLayout.addTab(this.mTabLayout.newTab().setText("进行中"));
        this.mTabLayout.addTab(this.mTabLayout.newTab().setText("已全部关闭"));


        this.mTabLayout.addOnTabSelectedListener((TabLayout.OnTabSelectedListener)(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab sends no request, since initdataNew already filled both lists;
                // it only sets type and swaps which list is visible.
                switch( tab.getPosition()){
                    case 0:
                        type = "0";
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mEndSwipeRefreshLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        type = "1";
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mEndSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        break;
                    default:

                }


            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        }));
    };



    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows current data.
        pageNo = 1;
        initdataNew(type);
    }





    /**
     * Loads the combined list for the current app user and refills both tabs from it. The type
     * argument is not sent, so both tabs are reloaded whichever one is active.
     */
    private void initdataNew(String type){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        inspectorModel.getSupervisorTrackService(hashMap, new JsonCallback<ResponseJson<List<SupervisorTrackEntity>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisorTrackEntity>>> response) {

                if (response==null||response.body() == null) {
                    return;
                }
                List<SupervisorTrackEntity> superintendEntities = response.body().data;
                // Null data becomes an empty list, so the code below still runs and clears both
                // tabs.
                superintendEntities = superintendEntities != null ? superintendEntities : new ArrayList<>();

                 // Fresh lists are created instead of clearing the old ones, so lists handed to
                 // the adapters on an earlier load are not changed in place.
                 entitiesJxz = Lists.newArrayList();
                 entitiesEnd = Lists.newArrayList();

                // An empty response empties both adapters and sets the tab count to 0.
                if (Lists.isNotEmpty(superintendEntities)) {
                    // Reversed before splitting, so each tab lists entries in reverse response
                    // order. Example: A(status "0"), B("1"), C("0"), D("2") becomes D, C, B, A;
                    // the in-progress tab gets C, A, the closed tab gets B, and D goes to neither
                    // tab.
                    Collections.reverse(superintendEntities);
                    // status "0" is in progress, "1" is closed
                    for (SupervisorTrackEntity supervisorTrackEntity:superintendEntities) {
                        if(TextUtils.equals(supervisorTrackEntity.getStatus(),"0")){
                            entitiesJxz.add(supervisorTrackEntity);
                        }else if(TextUtils.equals(supervisorTrackEntity.getStatus(),"1")){
                            entitiesEnd.add(supervisorTrackEntity);
                        }
                    }
                }
                mAdapter.setNewData(entitiesJxz);
                if (mTabLayout != null) {
                    // The count is read after setNewData, so it equals entitiesJxz's size; with
                    // the example above the tab reads the in-progress label followed by 2.
                    mTabLayout.getTabAt(0).setText("进行中 "+mAdapter.getData().size());
                }
                mEndAdapter.setNewData(entitiesEnd);

            }

            @Override
            public void onStart(Request<ResponseJson<List<SupervisorTrackEntity>>, ? extends Request> request) {
                super.onStart(request);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                if (mEndSwipeRefreshLayout != null) {
                    mEndSwipeRefreshLayout.setRefreshing(true);
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mEndSwipeRefreshLayout != null) {
                    mEndSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Filters the cached list of the active tab by the text in that tab's own search box and shows
     * the result. An entry matches if its partner name or its getZdmc value contains the text,
     * case-sensitive.
     */
    private void OnSetData(){
        String searchText;

        if(TextUtils.equals(type, "0")){
            searchText = editText.getText().toString();
            List<SupervisorTrackEntity> entityListJxz = Lists.newArrayList();
            if (Lists.isNotEmpty(entitiesJxz)) {
                for (SupervisorTrackEntity supervisorTrackEntity:entitiesJxz) {

                    // Empty search text keeps every cached entry, which restores the full list.
                    if (TextUtils.isEmpty(searchText)) {
                        entityListJxz.add(supervisorTrackEntity);
                    } else {
                        // getPartner_name must not be null here; getZdmc is read only when the
                        // partner name does not match.
                        if (supervisorTrackEntity.getPartner_name().contains(searchText) || supervisorTrackEntity.getZdmc().contains(searchText)) {
                            entityListJxz.add(supervisorTrackEntity);
                        }
                    }
                }
            }
            // A new list is passed so the cache stays whole and a later, broader search can still
            // find entries this one dropped.
            mAdapter.setNewData(entityListJxz);
        }
        if(TextUtils.equals(type, "1")){
            searchText = editText1.getText().toString();
            List<SupervisorTrackEntity> entityListEnd = Lists.newArrayList();
            if (Lists.isNotEmpty(entitiesEnd)) {
                for (SupervisorTrackEntity supervisorTrackEntity:entitiesEnd) {

                    if (TextUtils.isEmpty(searchText)) {
                        entityListEnd.add(supervisorTrackEntity);
                    } else {
                        if (supervisorTrackEntity.getPartner_name().contains(searchText) || supervisorTrackEntity.getZdmc().contains(searchText)) {
                            entityListEnd.add(supervisorTrackEntity);
                        }
                    }
                }
            }
            mEndAdapter.setNewData(entityListEnd);
        }

    }


    /**
     * Fetches the list for one type ("0" or "1") and puts it into the matching adapter. It does
     * not touch entitiesJxz or entitiesEnd, so a later search still filters the lists from
     * initdataNew.
     */
    private void initdata(String type){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("type", type);
        inspectorModel.getWorkCircleSupervisionMessage(hashMap, new JsonCallback<ResponseJson<List<SuperintendEntity>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<List<SuperintendEntity>>> response) {

                if (response==null||response.body() == null) {
                    return;
                }
                List<SuperintendEntity> superintendEntities = response.body().data;
                superintendEntities = superintendEntities != null ? superintendEntities : new ArrayList<>();

                if (Lists.isNotEmpty(superintendEntities)) {
                    Collections.reverse(superintendEntities);
                }
                // This type is the method parameter captured at call time, not the field, so a tab
                // switch while the request is running does not change which adapter receives the
                // result.
                if(TextUtils.equals(type, "0")){
                    mAdapter.setNewData(superintendEntities);
                    if (mTabLayout != null) {
                        mTabLayout.getTabAt(0).setText("进行中 "+mAdapter.getData().size());
                    }
                }else {
                   mEndAdapter.setNewData(superintendEntities);
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<SuperintendEntity>>, ? extends Request> request) {
                super.onStart(request);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                if (mEndSwipeRefreshLayout != null) {
                    mEndSwipeRefreshLayout.setRefreshing(true);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mEndSwipeRefreshLayout != null) {
                    mEndSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Builds the same search header twice, once per tab, wires its listeners, and attaches the
     * adapters, headers and refresh listeners. It must run after ButterKnife has bound the
     * RecyclerViews and refresh layouts.
     */
    private void  initView(){

        // Inflated without a parent so the adapter can add it as a header; a view that already has
        // a parent cannot be added to another.
        this.mSearchViewHolder = LayoutInflater.from(this.getActivity()).inflate(R.layout.search_layout_new, (ViewGroup)null, false);
        this.editText = (EditText)this.mSearchViewHolder.findViewById(R.id.edit_search);
        this.editText.setHint("请输入终端名称或者负责人 查询");
        this.imageView = (AppCompatImageView)this.mSearchViewHolder.findViewById(R.id.btn_search);
        this.imvDelete = (ImageView)this.mSearchViewHolder.findViewById(R.id.imvDelete);
        this.myTerminalNum = (TextView)this.mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        // This label says only records from the last 30 days are kept; the code itself applies no
        // date filter.
        this.myTerminalNum.setText("只保留30天内的记录");
        this.editText.addTextChangedListener((TextWatcher)(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {

                // The clear icon is shown only while there is text to clear.
                if (!TextUtils.isEmpty(s)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
            }
        }));
        // Runs the local filter; OnSetData uses type, which matches this box while tab 0 is
        // active.
        this.imageView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View it) {
                OnSetData();
            }
        });


        this.imvDelete.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                // Clearing the box hides the clear icon through the watcher but does not
                // re-filter; the list stays filtered until search is run again.
                editText.setText("");
            }
        }));
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Makes the keyboard show a search action, which the listener below treats like the search
        // button.
        this.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.editText.setOnEditorActionListener((TextView.OnEditorActionListener)(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editText.getText().toString();
                    OnSetData();
                 }

                // Returning true consumes every editor action, not only search, so the keyboard's
                // default handling never runs for this box.
                return true;
            }
        }));
        this.mRecyclerView.setLayoutManager((RecyclerView.LayoutManager)(new WrapContentLinearLayoutManager(((Context)this.getActivity()))));
        // The "0" argument marks this adapter as the in-progress list, matching mEndAdapter's "1".
        this.mAdapter = (BaseQuickAdapter)(new SuperintrndTrackingAdapter(this.getActivity(),"0"));




        // The second header repeats the first for the closed tab, with its own fields so each tab
        // keeps its own search text.
        this.mSearchViewHolder1 = LayoutInflater.from(this.getActivity()).inflate(R.layout.search_layout_new, (ViewGroup)null, false);
        this.editText1 = (EditText)this.mSearchViewHolder1.findViewById(R.id.edit_search);
        this.editText1.setHint("请输入终端名称或者负责人 查询");
        this.imageView1 = (AppCompatImageView)this.mSearchViewHolder1.findViewById(R.id.btn_search);
        this.imvDelete1 = (ImageView)this.mSearchViewHolder1.findViewById(R.id.imvDelete);
        this.myTerminalNum1 = (TextView)this.mSearchViewHolder1.findViewById(R.id.tv_my_terminal_num);
        this.myTerminalNum1.setText("只保留30天内的记录");
        this.editText1.addTextChangedListener((TextWatcher)(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s)) {
                    imvDelete1.setVisibility(View.VISIBLE);
                } else {
                    imvDelete1.setVisibility(View.GONE);
                }
            }
        }));
        this.imageView1.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View it) {
                OnSetData();
            }
        });


        this.imvDelete1.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                editText1.setText("");
            }
        }));
        this.editText1.setInputType(InputType.TYPE_CLASS_TEXT);
        this.editText1.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.editText1.setOnEditorActionListener((TextView.OnEditorActionListener)(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editText1.getText().toString();
                    OnSetData();
                }

                return true;
            }
        }));


        // Built with "1" for the closed list; both adapters are set only after their layout
        // managers.
        mEndAdapter = new SuperintrndTrackingAdapter(getActivity(),"1");
        this.mEndRecyclerView.setLayoutManager((RecyclerView.LayoutManager)(new WrapContentLinearLayoutManager(((Context)this.getActivity()))));
        mRecyclerView.setAdapter(mAdapter);
        mEndRecyclerView.setAdapter(mEndAdapter);

        // Each adapter needs its own header view instance, since one view cannot sit in two
        // RecyclerViews.
        this.mAdapter.addHeaderView(this.mSearchViewHolder);
        this.mEndAdapter.addHeaderView(this.mSearchViewHolder1);

        setEmptyNomsgHead(mAdapter);
        setEmptyNomsgHead(mEndAdapter);
        // Pull-to-refresh reloads both lists; the spinners are then driven by the request's
        // onStart and onFinish.
        this.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initdataNew(type);
            mSwipeRefreshLayout.setRefreshing(false);
        });
        // Pulling on the closed tab also reloads both lists through the same request.
        mEndSwipeRefreshLayout.setOnRefreshListener(() -> {
            initdataNew(type);
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * EventBus delivers SimpleEvent here; only ON_TYPE_WorkCircleSupervision_STATE_LIST causes a
     * reload, and other types are ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_TYPE_WorkCircleSupervision_STATE_LIST) {
            initdataNew(type);
        }
    }


}
