/*
 * Lets the user pick terminals from the local store, filtered by search text, sort order and type
 * filters, and returns the picks to the caller by event. onViewCreated reads the intent extras,
 * builds the views and adapter in initView, then loads the first page through initDate. Each
 * reload goes through TerminalHelper.queryPageOrdeType and rebuilds flagMap. flagMap is the shared
 * selection state: the row binder reads and toggles it, and submit posts the entries marked true,
 * then closes.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.event.TerminalSelectEvent;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TerminalSelectFragment extends BaseListFragment {
    /**
     * Holds the list last loaded by initDate; the sort and filter popups put their results
     * straight into the adapter without updating this field.
     */
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    /**
     * Partner ids from the KEY_LIST extra; rows whose partner is in here are drawn checked and
     * disabled.
     */
    private List<String> mTerminalList;
    /**
     * Selection state keyed by partner id. Every reload replaces it with a fresh map in which each
     * loaded partner starts false, so choices made before a search, sort or filter are dropped.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();

    /**
     * This and pageNum are passed unchanged to every query and are never reassigned in this class.
     */
    private int pageSize=0;
    private int pageNum=Integer.MAX_VALUE;


    /**
     * Filter choices returned by the type popup in dialogChooseLeft, sent with every query and
     * handed back to the popup when it next opens.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();

    /**
     * Index of the chosen entry in the sort popup's list, set in dialogChooseRight and sent with
     * every query.
     */
    int sortType=0;

    private String mSelectType;
    public static final String TYPE_SELECT_SINGLE = "TYPE_SELECT_SINGLE";
    public static final String TYPE_SELECT_MULTIPLE = "TYPE_SELECT_MULTIPLE";

    private LinearLayout llAllType;
    private LinearLayout llDefaultSort;
    private View mSearchViewHolder;
    private View mSortViewHolder;
    private EditText editText;
    private AppCompatImageView imageView;
    private TextView myTerminalNum;
    private ImageView imvDelete;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("新增终端开发计划-选择终端");
        mSelectType = getActivity().getIntent().getStringExtra("KEY_SELECT_TYPE");
        mTerminalList = getActivity().getIntent().getStringArrayListExtra("KEY_LIST");
        // initView must run first: initDate uses mAdapter, editText and myTerminalNum, which
        // initView creates.
        initView();
        initDate();
    }

    /**
     * Runs one query with the current search text, sort and filters, marks each returned partner
     * unselected in flagMap and appends the rows to the adapter. A null result leaves flagMap and
     * the adapter as they were and is returned as is.
     */
    private List<TerminalEntity> getList() {
        List<TerminalEntity> list= Lists.newArrayList();
        // Empty or blank input ends up as "", after trimming, so the query always gets a non-null
        // string.
        String searText="";
        if(!TextUtils.isEmpty(editText.getText())){
             searText=editText.getText().toString().trim();
        }

       list= TerminalHelper.getInstance().queryPageOrdeType(pageSize,pageNum,sortType,searText,leftMap,rightMap);

        if(list!=null){
            for (TerminalEntity entity:list){
               flagMap.put(entity.getPartner(), false);
            }
            mAdapter.addData(list);
        }
        return list;



    }


    /**
     * Full reload used by the search button, the IME search key and the clear button. It resets
     * the selection, clears the adapter so that getList's addData starts from empty, then sets the
     * returned list as the data and updates the count label.
     */
    private void initDate() {
        flagMap = Maps.newHashMap();
        mAdapter.setNewData(new ArrayList<>());
        mTerminalEntities=getList();
        mAdapter.setNewData(mTerminalEntities);
        if (Lists.isNotEmpty(mAdapter.getData())) {
            myTerminalNum.setText(mAdapter.getData().size()+"个终端");
        } else {
            // Also covers a null or empty query result.
            myTerminalNum.setText(0+"个终端");
        }

    }

    /**
     * Builds the sort bar, the search header, the row adapter, the input listeners and the bottom
     * submit bar. It runs once, before any data is loaded.
     */
    private void initView() {

        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort, mLinearLayout, false);
        // Inserted at index 0 of mLinearLayout, so the sort bar sits above the list instead of
        // scrolling with it.
        mLinearLayout.addView(mSortViewHolder, 0);

        llAllType=mSortViewHolder.findViewById(R.id.ll_all_type);
        TextView tvAllState=mSortViewHolder.findViewById(R.id.tvAllType);

        llDefaultSort=mSortViewHolder.findViewById(R.id.ll_default_sort);
        TextView tvDefaultSort=mSortViewHolder.findViewById(R.id.tvDefaultSort);




        //标题搜索
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);

         // The search header is inflated without a parent because the adapter attaches it as the
         // list header further down.
         editText =(EditText) mSearchViewHolder.findViewById(R.id.edit_search);
         imageView =(AppCompatImageView)mSearchViewHolder.findViewById(R.id.btn_search);

         imvDelete=mSearchViewHolder.findViewById(R.id.imvDelete);

         myTerminalNum=(TextView)mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();

        TerminalSelectFragment fragment = this;
        // Row binder: draws the name and address, then an icon for the store type and a label for
        // the sale code. It then applies the flagMap state to the checkbox and wires the tap
        // handling.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_two_line_box_new, (helper, item) -> {
            helper.setText(R.id.text1, item.getNameorg1());
            helper.setText(R.id.text3, item.getZzadddetail());
            // Null codes become "", which matches no case, so the icon or label view keeps
            // whatever an earlier binding set.
            String type = item.getZzstoretype1() == null ? "" : item.getZzstoretype1();
            String sale =item.getZzfld00005v() == null ? "" : item.getZzfld00005v();
            switch (type){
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
                default:
                    break;
            }

            // Each of the five known sale codes sets both the label text and its background. Any
            // other value leaves the view unchanged.
            switch (sale){
                case "01":
                    helper.setText(R.id.tv_type, "专销");
                    helper.setBackgroundRes(R.id.tv_type,R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type,R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type,R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type, "空白");
                    helper.setBackgroundRes(R.id.tv_type,R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type,R.drawable.state_type1_bg);
                    break;
            }

            CheckBox checkBox = helper.getView(R.id.cb);
            //初始化赋值 默认false
            checkBox.setChecked(flagMap.get(item.getPartner()));
            // One handler serves both the checkbox and the whole row, so tapping either toggles
            // the same flagMap entry.
            View.OnClickListener onClickListener=view -> {
                if (TextUtils.equals(fragment.mSelectType, TYPE_SELECT_SINGLE)) {
                    // Single mode: toggle this partner, then force every other entry false, so at
                    // most one entry can be true. The full redraw is needed because other visible
                    // rows may have to uncheck.
                    flagMap.put(item.getPartner(),!flagMap.get(item.getPartner()));

                    for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                        if (!TextUtils.equals(item.getPartner(), entry.getKey())) {
                            flagMap.put(entry.getKey(), false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Multiple mode changes only this entry, so the checkbox is set directly
                    // instead of redrawing the list.
                    flagMap.put(item.getPartner(),!flagMap.get(item.getPartner()));

                    if (flagMap.get(item.getPartner())){
                        checkBox.setChecked(true);
                    }else {
                        checkBox.setChecked(false);
                    }
                }
            };
            checkBox.setOnClickListener(onClickListener);
            helper.itemView.setOnClickListener(onClickListener);
            //防止重复计划终端可选
            checkBox.setEnabled(true);
            // Both views are re-enabled on every bind first, because recycled row views may still
            // carry the disabled state from a preselected row.
            helper.itemView.setEnabled(true);
            // Preselected partners are shown checked but their flagMap entry stays false and they
            // can't be toggled by tap, so submit never returns them again.
            if (mTerminalList.contains(item.getPartner())) {
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
                helper.itemView.setEnabled(false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);

        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only toggles the clear icon. Typing alone does not reload; a reload waits for the
            // search key, the search button or the clear button.
            @Override public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)){//如果不为空
                    imvDelete.setVisibility(View.VISIBLE);//显示删除按钮
                }else {//否则
                    imvDelete.setVisibility(View.GONE);//隐藏删除按钮
                }

            }
        });


        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns true for every action, so the editor consumes all IME actions. Only the
                // search action reloads.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(s)) {
                            imvDelete.setVisibility(View.VISIBLE);
                        } else {
                            imvDelete.setVisibility(View.GONE);
                        }
                        initDate();
                }
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDate();
            }
        });
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text first makes the following reload run with an empty search
                // string.
                editText.setText("");
                initDate();
            }
        });


        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order of these entries defines sortType: the tapped position (0, 1 or 2) is
                // stored and sent to the query.
                ArrayList<String> lists=new ArrayList<>();
                lists.add("默认排序");
                lists.add("按上次拜访时间-倒序");
                lists.add("按上次拜访时间-升序");

                dialogChooseRight(tvDefaultSort,lists);
            }
        });
        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when TimeUtil.isFastClick returns true.
                if (TimeUtil.isFastClick()){
                    dialogChooseLeft();
                }
            }
        });


        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        tvChooseBase.setOnClickListener(view -> fragment.submit());
        cbChooseBase.setVisibility(View.GONE);
        tvChooseNum1Base.setVisibility(View.VISIBLE);
        // In single mode the count area shows the single-choice label. Otherwise it is left as the
        // base class set it.
        if (mSelectType.equals(TYPE_SELECT_SINGLE)) {
            tvChooseNum1Base.setText("单选");
        }

    }


    /**
     * 显示排序筛选框，右侧
     */
    void dialogChooseRight(TextView tvAllState,ArrayList<String> listType){

        // width and height are computed here but not passed to the popup, which is anchored below
        // llDefaultSort.
        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels/2;
        int height = outMetrics.heightPixels;

        // The current sortType is passed to the popup. Picking an entry updates the sort label,
        // stores the new index and reloads with the current search text and filters. The reload
        // resets the selection, as initDate does.
        PopwindowHolder popwindowHolder=new PopwindowHolder(getBaseActivity(), sortType, listType,
                new PopwindowHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvAllState.setText(""+listType.get(position));
                        flagMap = Maps.newHashMap();
                        List<TerminalEntity> list= Lists.newArrayList();
                        sortType=position;
                        // This reload passes the text in the search box, and the count label is
                        // refreshed.
                        list= TerminalHelper.getInstance().queryPageOrdeType(pageSize,pageNum,sortType,
                                editText.getText().toString().trim(),leftMap,rightMap);
                        // Unlike initDate this skips getList, so flagMap is filled after the
                        // adapter data is set. mTerminalEntities is not updated.
                        mAdapter.setNewData(list);
                        myTerminalNum.setText(mAdapter.getData().size()+"个终端");
                        for (TerminalEntity entity:list){
                            flagMap.put(entity.getPartner(), false);
                        }

                    }
                });

        popwindowHolder.showAsDropDown(llDefaultSort);
    }


    /**
     * 显示筛选框，左侧
     */
    void dialogChooseLeft(){

        //处理弹框的高度
        int tabHeight = mSortViewHolder.findViewById(R.id.ll_all_type).getHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        int navBarHeight = BarUtils.getNavBarHeight();
        int mToolbarHeight = mToolbar.getHeight();

        // Fills the screen below the tab bar and toolbar, subtracting half the navigation bar.
        // Example: 1920 − 144/2 − 120 − 168 = 1560 pixels.
        int popheight=screenHeight-(navBarHeight/2)-tabHeight-mToolbarHeight;

        ChooseTypeViewHolder chooseTypeViewHolder=new ChooseTypeViewHolder(getBaseActivity()
                , new ChooseTypeViewHolder.OnClickListener() {
            @Override
            public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                // The popup's maps replace the stored filters, so later searches and sorts keep
                // applying them.
                leftMap=lMap;
                rightMap=rMap;
                flagMap = Maps.newHashMap();

                // As with sorting, the search box text is passed, so the typed text still
                // narrows this result.
                List<TerminalEntity> list=TerminalHelper.getInstance().queryPageOrdeType(pageSize,pageNum,sortType
                        ,editText.getText().toString().trim(),leftMap,rightMap);
                mAdapter.setNewData(list);

                if (Lists.isNotEmpty(mAdapter.getData())) {
                    myTerminalNum.setText(mAdapter.getData().size()+"个终端");
                } else {
                    myTerminalNum.setText(0+"个终端");
                }

                for (TerminalEntity entity:list){
                    flagMap.put(entity.getPartner(), false);
                }
            }
        },leftMap,rightMap);
        // Full width and the computed height, dropped down below the type tab.
        chooseTypeViewHolder.setHeight(popheight);
        chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        chooseTypeViewHolder.showAsDropDown(llAllType);

    }

    /**
     * Collects each partner marked true in flagMap, looks it up again by id and skips ids that no
     * longer resolve. The list, which may be empty, is posted as a TerminalSelectEvent before the
     * screen closes. In single mode it holds at most one terminal.
     */
    @Override
    protected void submit() {
        List<TerminalEntity> terminalEntities = Lists.newArrayList();
        for (String str : flagMap.keySet()){
            if (flagMap.get(str)) {
                TerminalEntity productEntity = TerminalHelper.getInstance().queryById(str);
                if (productEntity != null) {
                    terminalEntities.add(productEntity);
                }
            }
        }

        EventBus.getDefault().post(new TerminalSelectEvent(terminalEntities));

        // Posting happens before finish, so subscribers get the event before this screen goes
        // away.
        finish();
    }

}
