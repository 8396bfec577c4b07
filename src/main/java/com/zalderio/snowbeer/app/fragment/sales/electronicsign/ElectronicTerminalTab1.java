/*
 * Shows the terminals for one chosen month, fetched page by page through ElectronModel.getListXL,
 * and filters them locally by a terminal-name search, a dealer and a confirmation status. initData
 * loads a page: page 1 replaces datas and each non-empty later page is appended, and then
 * chooseData rebuilds the adapter's list from datas through addBean's status and dealer rules. The
 * fields datas, pageNo, sortType, chooseDealerName and the search text are shared by all these
 * paths. Picking a month resets the filters and reloads from page 1, while the dealer choice comes
 * back from another screen as a SimpleEvent.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.bean.ElectronXlBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ElectronModel;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ElectronicTerminalTab1 extends BaseRefreshListFragment {

    private View                    mSortViewHolder;
    private View                    mSearchViewHolder;
    private EditText                editText;
    private AppCompatImageView      imageView;
    private ImageView               imvDelete;
    private TextView                myTerminalNum;

    LinearLayout llChoose1;
    LinearLayout llChoose2;
    LinearLayout llChoose3;

    TextView tv_choose1;
    TextView tv_choose2;
    TextView tv_choose3;

    /**
     * The value equals the clicked position in the status popup and is also passed to
     * PopwindowHolder as the current selection; addBean adds nothing for any value outside 0 to 2.
     */
    int sortType= 0;//共3种状态：全部0/待确认1/已确认2

    /**
     * Holds the next page to request; it only advances after a page that added data, and is reset
     * to 1 by pull-to-refresh, a month change and the confirm event.
     */
    int pageNo= 1;//分页参数

    /**
     * All pages loaded for the current month, unfiltered; the adapter only ever receives a
     * filtered copy built by chooseData.
     */
    List<ElectronXlBean> datas= new ArrayList<>();

    /**
     * Replaced in initView by the "terminalCodes" argument and sent unchanged with every request.
     */
    ArrayList<String> terminalCodes= new ArrayList<>();

    ElectronModel electronModel;


    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        // Created here so it already exists when onViewCreated triggers the first initData.
        electronModel= new ElectronModel( getBaseActivity() );

    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // initView must run first: it puts the current month into tv_choose2, which initData
        // reads, and creates mAdapter and myTerminalNum, which the callback uses.
        initView();
        initData();
    }

    private void initData(){
            // The selected month lives only in this label's "yyyy年MM月" text, so the request
            // converts it back with TimeUtil.getYYYYMM.
            String timeChoose= tv_choose2.getText().toString();
        electronModel.getListXL( pageNo, terminalCodes, TimeUtil.getYYYYMM( timeChoose ), new JsonCallback<ResponseJson<PageEntity<ElectronXlBean>>>( getBaseActivity() ) {
            @Override
            public void onSuccess( Response<ResponseJson<PageEntity<ElectronXlBean>>> response ) {
                // A null, failed or data-less response leaves the list and counter as they were,
                // and marks a next-page load as failed.
                if(response == null || response.body() == null || !response.isSuccessful() || response.body().data == null){
                    if( pageNo > 1 ){
                        mAdapter.loadMoreFail();
                    }
                    return;
                }
                List<ElectronXlBean> listTemp= response.body().data.cont;
                // Page 1 replaces rather than appends, so a refresh or reload drops earlier pages.
                if( pageNo == 1 ){
                    datas.clear();
                    datas.addAll( listTemp );

                    // Passing through chooseData keeps the current search, dealer and status
                    // filters applied to fresh data.
                    chooseData();
                    //下一页
                    pageNo++;
                }else {
                  // An empty later page means no more data: the footer shows the end and pageNo
                  // stays, so no further page is requested past it.
                  if(Lists.isNotEmpty(listTemp)){
                      datas.addAll( listTemp );
                      mAdapter.loadMoreComplete();
                      chooseData();
                      //下一页
                      pageNo++;
                  }else {
                      mAdapter.loadMoreEnd();
                  }
                }
                // Runs after chooseData and overwrites its filtered count with the server's total
                // for the whole query.
                myTerminalNum.setText( response.body().data.total + "个终端" );
            }

            @Override
            public void onError( Response<ResponseJson<PageEntity<ElectronXlBean>>> response ) {
                super.onError( response );
                // A failed first page only stops the spinner (in onFinish) and keeps the old list.
                if( pageNo > 1 ){
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner after success and error alike.
                mSwipeRefreshLayout.setRefreshing( false );
            }
        } );
    }

    //根据datas处理数据，按经销商编码去重，统计出经销商的集合
    private List<ElectronXlBean> DealerDatas(List<ElectronXlBean> datas){
        // Keeps the first bean seen for each dealer code, in load order, by scanning the result
        // list for every input bean; codes A, B, A give two beans, A's first and B's.
        List<ElectronXlBean> lists = new ArrayList<>();
        for (ElectronXlBean electronXlBean : datas) {
            boolean isNew = true;
            for (ElectronXlBean bean : lists) {
                if (TextUtils.equals(bean.getDealerCode(),electronXlBean.getDealerCode()))
                    isNew = false;
            }
            if (isNew) lists.add(electronXlBean);
        }
        return lists;
    }

    private void initView(){
        // Requires arguments to be set; the list under "terminalCodes" replaces the empty default.
        terminalCodes = getArguments().getStringArrayList( "terminalCodes" );

        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.electronic_head,mLinearLayout,false);
        // Index 0 places the filter bar above the list inside mLinearLayout.
        mLinearLayout.addView(mSortViewHolder,0);

        llChoose1 = mSortViewHolder.findViewById(R.id.ll_choose1);
        llChoose2 = mSortViewHolder.findViewById(R.id.ll_choose2);
        llChoose3 = mSortViewHolder.findViewById(R.id.ll_choose3);

        tv_choose1 = mSortViewHolder.findViewById(R.id.tv_choose1);
        tv_choose2 = mSortViewHolder.findViewById(R.id.tv_choose2);
        tv_choose3 = mSortViewHolder.findViewById(R.id.tv_choose3);

        llChoose3.setVisibility(View.VISIBLE);

        tv_choose1.setText("筛选经销商");
        tv_choose2.setText(TimeUtils.date2String( new Date(),new SimpleDateFormat("yyyy年MM月") ));
        tv_choose3.setText("全部状态");

        //经销商选择
        llChoose1.setOnClickListener( v -> {
            // The picker gets one bean per dealer from the pages loaded so far, plus the current
            // choice; its result returns as an ON_ELECTRON_DEALER event.
            if (TimeUtil.isFastClick()) {
                IntentBuilder.Builder()
                        .putExtra("KEY_LIST", (Serializable)DealerDatas( datas ))
                        .putExtra("KEY_SELECT_TYPE",chooseDealerName )
                        .startParentActivity(getActivity(), ElectronicDealerSelectFragment.class);
            }
        } );
        //时间段选择
        llChoose2.setOnClickListener( v -> {
            // Loaded data belongs to the old month, so dealer and status filters are cleared and
            // paging restarts at 1; the search text is kept.
            DatePickerUtils.createMPicker( getActivity(), R.string.select_month, 17, time -> {
                tv_choose2.setText( TimeUtil.format( time, "yyyy年MM月" ));
                tv_choose1.setText( "筛选经销商" );
                chooseDealerName = null;
                tv_choose3.setText("全部状态");
                sortType = 0;
                pageNo = 1;
                initData();
            } );
        });
        //状态选择
        llChoose3.setOnClickListener(v -> {
            // This order must match the sortType codes, because the clicked position becomes
            // sortType.
            ArrayList<String> lists=new ArrayList<>();
            lists.add("全部");
            lists.add("待确认");
            lists.add("已确认");
            dialogChooseRight(tv_choose3,lists);
        });

        //搜索布局
        mSearchViewHolder=LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new,null,false);
        editText=(EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView=(AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete= mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);

        mAdapter=new CommonAdapter<ElectronXlBean>(R.layout.electronic_item, (helper, item) -> {
            // The adapter position counts the header, so the first item shows 1.
            helper.setText(R.id.tv_num,helper.getAdapterPosition()+"");
            helper.setText(R.id.tv_title,item.getTerminalName());
            helper.setText(R.id.tv_content,"所属经销商:"+item.getDealerName());

            // Only stat 1 counts as confirmed and every other value as pending, matching the split
            // in addBean.
            if (item.getStat()==1){
                helper.setText(R.id.tv_msg,"已确认");
                helper.setTextColor(R.id.tv_msg, ContextCompat.getColor(getContext(), R.color.color_11AB76));
                helper.getView(R.id.tv_look1).setVisibility(View.GONE);
                helper.getView(R.id.tv_look2).setVisibility(View.VISIBLE);
            }else {
                helper.setText(R.id.tv_msg,"待确认");
                helper.setTextColor(R.id.tv_msg, ContextCompat.getColor(getContext(), R.color.color_DB2B2B));
                helper.getView(R.id.tv_look1).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_look2).setVisibility(View.GONE);
            }

            // Both buttons pass the full unfiltered datas along with the tapped item.
            helper.getView( R.id.tv_look1 ).setOnClickListener( v -> {
                //去待确认页面
                IntentBuilder.Builder()
                        .putExtra("ELECTRONIC_BEAN", item)
                        .putExtra("ELECTRONIC_LIST", (Serializable)datas)
                        .startParentActivity(getActivity(), ElectronSureFragment.class);
            } );

            helper.getView( R.id.tv_look2 ).setOnClickListener( v -> {
                //去查看页面
                IntentBuilder.Builder().putExtra("ELECTRONIC_BEAN", item)
                        .putExtra("ELECTRONIC_LIST", (Serializable)datas)
                        .startParentActivity(getActivity(),ElectronSureDetilsFragment.class);
            } );

        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView( mSearchViewHolder );//添加搜索头布局

        //注册点击事件
        //点击软键盘上的搜索时, 触发转到搜索结果
        editText.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters, and the listener returns true for
                // every action, consuming it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String data=editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(data)){
                        imvDelete.setVisibility(View.VISIBLE);
                    }else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    chooseData();
                }
                return true;
            }
        });

        imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索
                chooseData();
            }
        });

        imvDelete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空
                editText.setText("");
                imvDelete.setVisibility(View.GONE);
                chooseData();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Load-more is ended while the refresh reloads page 1.
            mAdapter.loadMoreEnd(true);
            pageNo= 1;
            initData();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Load-more requests the current pageNo and clears any pull spinner so the two loads
            // don't show together.
            mSwipeRefreshLayout.setRefreshing( false );
            initData();
        }, mRecyclerView );
    }

    @Subscribe
    public void onEvent( SimpleEvent event ) {
        if (event == null)
            return;
        // A dealer choice only refilters loaded data; a confirmation reloads from page 1 so
        // statuses are fetched again.
        if (event.type == SimpleEventType.ON_ELECTRON_DEALER){
            //选择经销商
            chooseDealerName = event.strEvent;

            chooseData();

        }else if (event.type == SimpleEventType.ON_ELECTRON_SURE){
            //确认回来，请求接口，刷新数据
            pageNo = 1;
            initData();
        }
    }

    /**
     * Empty or null means no dealer filter; it is matched against dealer names, while DealerDatas
     * groups by dealer code.
     */
    String chooseDealerName;

    private void chooseData(){
        List<ElectronXlBean> listTemp = new ArrayList<>();

        for (final ElectronXlBean bean : datas) {
            // Matching is a case-sensitive substring test on the terminal name; empty text lets
            // every bean through to addBean.
            String str=editText.getText().toString().trim();

            if (TextUtils.isEmpty(str)){

                addBean(listTemp,bean);

            }else {
                //按终端名称搜索
                if (bean.getTerminalName().contains(str)){

                    addBean(listTemp,bean);

                }
            }
        }


        // Replaces the adapter's list and the counter shows the filtered count, until a later load
        // writes the server total.
        mAdapter.setNewData(listTemp);

        myTerminalNum.setText( listTemp.size() + "个终端" );
    }

    //添加相对应bean
    private void addBean(List<ElectronXlBean> listTemp,ElectronXlBean bean){
        // Status is checked first, then the same dealer-name match is applied in each of the three
        // branches.
        if (sortType==0){
            //全部状态：没选择过经销商时直接添加，否则按经销商筛选
            if (TextUtils.isEmpty(chooseDealerName)){
                //添加
                listTemp.add(bean);
            }else {
                if (TextUtils.equals(bean.getDealerName(),chooseDealerName)){
                    listTemp.add(bean);
                }
            }
        }else if (sortType==1) {
            //筛选待确认
            if (bean.getStat()!=1){
                //假如有选择过经销商，继续筛选
                if (TextUtils.isEmpty(chooseDealerName)){
                    listTemp.add(bean);
                }else {
                    if (TextUtils.equals(bean.getDealerName(),chooseDealerName)){
                        listTemp.add(bean);
                    }
                }
            }
        }else if (sortType==2){
            //筛选已确认
            if (bean.getStat()==1){
                //假如有选择过经销商，继续筛选
                if (TextUtils.isEmpty(chooseDealerName)){
                    listTemp.add(bean);
                }else {
                    if (TextUtils.equals(bean.getDealerName(),chooseDealerName)){
                        listTemp.add(bean);
                    }
                }
            }
        }
    }

    void dialogChooseRight(TextView tv_choose3,ArrayList<String> listType) {

        WindowManager wm = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The popup is a third of the screen width, for example 360 px on a 1080 px wide display.
        int width = outMetrics.widthPixels/3;
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), width,sortType ,listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tv_choose3.setText(""+listType.get(position));

                // Storing the position relies on listType being in the order all, pending,
                // confirmed.
                sortType = position;

                chooseData();
            }
        });
        popwindowHolder.showAsDropDown(llChoose3);
    }


}
