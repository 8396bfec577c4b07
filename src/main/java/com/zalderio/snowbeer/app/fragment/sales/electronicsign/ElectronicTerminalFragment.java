/*
 * Shows the terminals available for electronic signing for a chosen month and search text, loading
 * them from the server page by page, and offers a protocol choice when a row is tapped. initView
 * builds a month bar above the list and a search header inside the adapter, then wires the
 * listeners. Picking a month, typing, pressing search, pulling to refresh and confirming the type
 * filter all go through initData, which restarts at page 1; load-more raises mPageNo instead. Each
 * request is tagged with a number, so only the newest reply touches the list, and a failed later
 * page rolls mPageNo back. Rows are decorated from the local terminal record, if one exists.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.ElectronicSignTerminalDataEntity;
import com.zalderio.snowbeer.app.entity.ElectronicSignTerminalEntity;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * 电子签章终端
 */
public class ElectronicTerminalFragment extends BaseRefreshListFragment<VisitItemModel> {


    private View mSortViewHolder;
    private View mSearchViewHolder;
    /**
     * Page number sent with the next request: initData resets it to 1, load-more increments it,
     * and onPageFailed steps it back after a failed later page.
     */
    private int mPageNo = 1;
    /**
     * Counter raised once per request; a reply whose captured number no longer equals this value
     * is ignored.
     */
    private int mRequestNo;

    TextView  tvChooseTime;
    TextView  tvType;



    private LinearLayout llTime;
    private LinearLayout llAllType;
    private EditText editText;
    private AppCompatImageView imageView;
    private ImageView imvDelete;
    private TextView myTerminalNum;

    /**
     * 时间
     */
    String textChoostTIme = "";
    /**
     * Selections last confirmed in the type filter pop-up, handed back to the next
     * ChooseTypeViewHolder so it reopens with them.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.electronic_terminal);
        initView();
        initData();


    }



    private void initView(){
        // The month bar is added at index 0 of mLinearLayout so it sits above the list and does
        // not scroll with it.
        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort,mLinearLayout,false);
        mLinearLayout.addView(mSortViewHolder,0);
        llTime= mSortViewHolder.findViewById(R.id.ll_all_type);
        tvChooseTime = mSortViewHolder.findViewById(R.id.tvAllType);
        // Starts on last month: the bar shows the yyyy年MM月 form, while textChoostTIme keeps the
        // yyyyMM form that is sent as the query month.
        tvChooseTime.setText(TimeUtil.format(TimeUtil.getLastMonth().getTime(),"yyyy年MM月"));
        textChoostTIme = TimeUtil.format(TimeUtil.getLastMonth().getTime(),"yyyyMM");

        llAllType= mSortViewHolder.findViewById(R.id.ll_default_sort);
        tvType = mSortViewHolder.findViewById(R.id.tvDefaultSort);
        tvType.setText("筛选类型");
        // The filter label gets the down arrow, the closed state that allTypeS later flips to the
        // up arrow.
        allTypeD(tvType);

        /**
         * 隐藏筛选类型
         */
        tvType.setVisibility(View.GONE);



        // Inflated without a parent because it becomes the adapter's header view below, so the
        // search box and terminal count scroll with the rows.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new,null,false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView =  mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete=mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        /**
         * 所有按钮点击
         */
        initViewOnCLick();

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<ElectronicSignTerminalEntity>(R.layout.item_electronic_terminal_layout, (helper, entity) -> {
            helper.setText(R.id.item_electronic_terminal_tvTitle, entity.tmnnm);
            // The number shown is the holder's adapter position, not the index into the data list.
            helper.setText(R.id.item_electronic_terminal_tvNum, helper.getAdapterPosition()+"");
            helper.setText(R.id.item_electronic_terminal_tvAdress, entity.address);
            // Icon and sales label come from the local terminal record matching tmncd; with no
            // such record, both views are hidden.
            TerminalEntity item = TerminalHelper.getInstance().getTerminal(entity.tmncd);
            if (item != null){
                helper.setVisible(R.id.tv_type_choose,true);
                helper.setVisible(R.id.imvType,true);
                String type = item.getZzstoretype1();
                String sale = item.getZzfld00005v();
                type = TextUtils.isEmpty(type) ? "" : type;
                // Each store-type code maps to its own icon; an empty or unknown code falls
                // through to the same icon as ZSNM04.
                switch (type){
                    case "ZSNM01":
                        helper.setImageResource(R.id.imvType,R.mipmap.ic_ka);
                        break;
                    case "ZSNM02":
                        helper.setImageResource(R.id.imvType,R.mipmap.ic_tshop);
                        break;
                    case "ZSNM03":
                        helper.setImageResource(R.id.imvType,R.mipmap.ic_ktv);
                        break;
                    case "ZSNM04":
                        helper.setImageResource(R.id.imvType,R.mipmap.ic_restrant);
                        break;
                    default:
                        helper.setImageResource(R.id.imvType,R.mipmap.ic_restrant);
                        break;
                }
                sale = TextUtils.isEmpty(sale) ? "" : sale;
                // Codes 01 to 05 each get a label and background; an empty or unknown code shows
                // the same 空白 label and background as 04.
                switch (sale){
                    case "01":
                        helper.setText(R.id.tv_type_choose,"专销");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type2_bg);
                        break;
                    case "02":
                        helper.setText(R.id.tv_type_choose,"强势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type3_bg);
                        break;
                    case "03":
                        helper.setText(R.id.tv_type_choose,"弱势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type4_bg);
                        break;
                    case "04":
                        helper.setText(R.id.tv_type_choose,"空白");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type5_bg);
                        break;
                    case "05":
                        helper.setText(R.id.tv_type_choose,"绝对强势");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type1_bg);
                        break;
                    default:
                        helper.setText(R.id.tv_type_choose,"空白");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type5_bg);
                        break;
                }
            }else {
                helper.setVisible(R.id.tv_type_choose,false);
                helper.setVisible(R.id.imvType,false);
            }

            setEmptyNomsgHead(mAdapter);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes the adapter's data list directly, so the header is not
            // part of this lookup.
            ElectronicSignTerminalEntity terminalEntity = (ElectronicSignTerminalEntity) adapter.getData().get(position);
            // 弹出协议Dialog
            showProtocolDialog(terminalEntity);

        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull-to-refresh first ends any load-more in progress, then reloads from page 1.
            mAdapter.loadMoreEnd(true);
            initData();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Loading more stops the refresh spinner so both indicators never run together, then
            // asks for the next page.
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            getElectronicTerminalList();

        }, mRecyclerView);




    }

    private void initViewOnCLick() {
        llTime.setOnClickListener(v -> {
            allTypeS(tvChooseTime);
            // The picker callback updates both the shown month and the query month, restores the
            // down arrow and reloads from page 1.
            DatePickerUtils.createYMPicker(getActivity(), R.string.select_month, Gravity.CENTER, text -> {
                tvChooseTime.setText(TimeUtil.format(text,"yyyy年MM月"));
                textChoostTIme = TimeUtil.format(text,"yyyyMM");
                allTypeD(tvChooseTime);
                initData();
            });
        });

        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTypeD(tvType);
                // The filter pop-up opens only when TimeUtil.isFastClick returns true; the arrow
                // is reset before that check either way.
                if (TimeUtil.isFastClick()){
                    dialogChooseType();
                }

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box has text.
                if (!TextUtils.isEmpty(editable)){
                    imvDelete.setVisibility(View.VISIBLE);
                }else {
                    imvDelete.setVisibility(View.GONE);
                }
                // Every edit reloads from page 1, so typing fires one request per change; the
                // request numbering drops replies from earlier keystrokes.
                initData();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box goes through the text watcher, which hides the clear icon and
                // reloads.
                editText.setText("");
            }
        });
    }

    private void initData() {
        mPageNo = 1;
        getElectronicTerminalList();
    }

    private void showProtocolDialog(ElectronicSignTerminalEntity terminalEntity) {
        TerminalHelper.getInstance().getTerminal(terminalEntity.tmncd);
        List<ProtocolEntity> protocolEntities = terminalEntity.protocols;
        // With no protocols for the terminal, nothing is shown.
        if (Lists.isNotEmpty(protocolEntities)) {
            List<String> list = Lists.newArrayList();
            for (ProtocolEntity e :
                    protocolEntities ) {
                // Protocol codes are listed in the same order as protocolEntities, so the position
                // returned on confirm indexes that list.
                list.add(e.protocolcd);
            }
            UtilsPopWindow instance = UtilsPopWindow.getInstance();
            instance.showDialogXieYiWindow(getBaseActivity(),"",list);
            instance.setOnXieyiInterFace(new UtilsPopWindow.OnXieyiInterFace() {
                @Override
                public void onConfirmClick(int position) {
                    // The check uses the chosen protocol's own terminal code; without a local
                    // record an error toast appears, otherwise the protocol is passed to
                    // ElectronicSignFragment under KEY_PROTOCOL.
                    TerminalEntity terminal = TerminalHelper.getInstance().getTerminal(protocolEntities.get(position).tmncd);
                    if(terminal == null) {
                        SnowToast.showError("当前终端无模板");
                    } else {
                        IntentBuilder.Builder()
                                .putExtra("KEY_PROTOCOL", protocolEntities.get(position))
                                .startParentActivity(getBaseActivity(), ElectronicSignFragment.class);
                    }
                }
            });
        }
    }


    void dialogChooseType(){
        //动态获取控件高度，对pop窗口大小进行处理---mSortViewHolder.findViewById(R.id.ll_all_type).getHeight()为筛选布局高度
        int height = mSortViewHolder.findViewById(R.id.ll_all_type).getHeight();
        //获取屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight();
        //导航栏高度
        int navBarHeight = BarUtils.getNavBarHeight();
        //标题栏高度
        int mToolbarHeight = mToolbar.getHeight();
        //高度计算，设置左边的高度，除去导航栏，除去筛选header的高度，除去标题栏，当前高度为屏幕到标题栏的高度
        int popheight = screenHeight-navBarHeight/2 - height -mToolbarHeight;

        ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), new ChooseTypeViewHolder.OnClickListener() {
            @Override
            public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                allTypeS(tvType);
                // The confirmed selections replace the stored maps before the list is reloaded
                // from page 1.
                leftMap = lMap;
                rightMap = rMap;
                mSwipeRefreshLayout.setRefreshing(true);
                initData();
                mSwipeRefreshLayout.setRefreshing(false);
                dismissLoadingDialog();
            }
        },leftMap,rightMap);

        chooseTypeViewHolder.setHeight(popheight);
        chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //在控件下面展示
        chooseTypeViewHolder.showAsDropDown(llAllType);
    }


    /**
     * 获取电子签章终端
     */
    private void getElectronicTerminalList() {
        // Request number and page are captured now, since mRequestNo and mPageNo may change before
        // the reply arrives.
        final int requestNo = ++mRequestNo;
        final int pageNo = mPageNo;
        // The search text is sent as typed, an empty box giving an empty string.
        mModel.getElectronicSignTerminalList(textChoostTIme,editText.getText()+"",mPageNo,new JsonCallback<ResponseJson<ElectronicSignTerminalDataEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ElectronicSignTerminalDataEntity>> response) {
                // A newer request has started since this one, so its reply is dropped and leaves
                // the list and paging alone.
                if (requestNo != mRequestNo) {
                    return;
                }
                // A page is applied only when errcode is 200 and data is present. Any other reply
                // leaves the list as it was and marks a next-page load as failed.
                if (response != null && response.body() != null && response.body().data != null && response.body().errcode == ResponseJson.CODE_OK) {
                    ElectronicSignTerminalDataEntity terminalDataEntity = response.body().data;
                    if (terminalDataEntity != null) {
                        List<ElectronicSignTerminalEntity> terminalEntities = terminalDataEntity.data;
                        // Page 1 replaces the list, so a new month or search term does not keep
                        // old rows; later pages append.
                        if (pageNo == 1) {
                            mAdapter.setNewData(terminalEntities);
                        } else {
                            mAdapter.addData(terminalEntities);
                        }
                        // Paging stops once the loaded row count equals totalcount: with
                        // totalcount 25, 20 rows loaded gives loadMoreComplete, and after 5 more
                        // arrive, 25 rows gives loadMoreEnd.
                        if (mAdapter.getData().size() == terminalDataEntity.totalcount) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                    // The count shows rows loaded so far, not totalcount, so it grows as pages are
                    // added.
                    myTerminalNum.setText(mAdapter.getData().size()+"个终端");
                } else {
                    onPageFailed(requestNo, pageNo);
                }
            }

            @Override
            public void onError(Response<ResponseJson<ElectronicSignTerminalDataEntity>> response) {
                super.onError(response);
                onPageFailed(requestNo, pageNo);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The view may already be gone when the call finishes, hence the null check before
                // stopping the spinner.
                if(mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Only the newest request's failure counts, and only past page 1: if page 3 fails, mPageNo
     * goes back to 2, so the next load-more asks for page 3 again.
     */
    private void onPageFailed(int requestNo, int pageNo) {
        if (requestNo == mRequestNo && pageNo > 1) {
            mPageNo = pageNo - 1;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Puts the down arrow at the right end of the label, the closed state.
     */
    protected void allTypeD(TextView textView) {
        Drawable drawable_d = getResources().getDrawable(R.mipmap.ic_import_down);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_d, null);
    }

    /**
     * Puts the up arrow at the right end of the label, the open state.
     */
    protected void allTypeS(TextView textView) {
        Drawable drawable_s = getResources().getDrawable(R.mipmap.ic_import_up);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
    }
}
