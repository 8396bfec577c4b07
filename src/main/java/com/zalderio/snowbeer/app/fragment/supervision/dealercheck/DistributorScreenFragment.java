/*
 * Builds a filter form for dealer checks. It has a keyword search box, a radio group for protocol
 * terminals, and spinners for region, sales department, management area, salesman, dealer, route,
 * terminal class, terminal state, cooperation mode and location. Every spinner is created with an
 * empty value and a null argument, so this class gives them no options. The query button goes into
 * mLlContent rather than mLinearLayout and closes the screen through finish().
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.OneButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.SearchViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;

public class DistributorScreenFragment extends BaseConfigFragment {

    //关键字检索
    private SearchViewHolder mSearchViewHolder;
    //大区
    private SpinnerViewHolder mLargeArea;
    //销售部门
    private SpinnerViewHolder mDepartment;
    //最小管理区域
    private SpinnerViewHolder mLeastArea;
    //业务
    private SpinnerViewHolder mSalesman;
    //经销商
    private SpinnerViewHolder mDistributor;
    //路线
    private SpinnerViewHolder mRoute;
    //协议终端
    private RgViewHolder mProtocolTerminal;
    //终端分类
    private SpinnerViewHolder mTerminalClassify;
    //终端状态
    private SpinnerViewHolder mTerminalState;
    //合作方式
    private SpinnerViewHolder mCooperationMode;
    //地理位置
    private SpinnerViewHolder mGeographicalPosition;
    //查询
    private OneButtonViewHolder mBtnEnquiry;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first, because initView uses the base class's containers mLinearLayout and
        // mLlContent.
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_distributor_screen);

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mSearchViewHolder = SearchViewHolder.createView(mLinearLayout, R.string.text_keyword);

        mLargeArea = SpinnerViewHolder.createView(mLinearLayout, R.string.tv_large_area, "", null);
        mDepartment = SpinnerViewHolder.createView(mLinearLayout, R.string.tv_sales_department, "", null);
        mLeastArea = SpinnerViewHolder.createView(mLinearLayout, R.string.tv_minimum_management_area, "", null);
        mSalesman = SpinnerViewHolder.createView(mLinearLayout, R.string.TerminalFilterFragment_tv_business, "", null);
        mDistributor = SpinnerViewHolder.createView(mLinearLayout, R.string.text_dealer, "", null);
        mRoute = SpinnerViewHolder.createView(mLinearLayout, R.string.tv_route, "", null);
        // The protocol-terminal field is the only radio group here. It is created between the
        // route spinner and the terminal class spinner.
        mProtocolTerminal = RgViewHolder.createView(mLinearLayout, R.string.TerminalFilterFragment_tv_protocol_terminal);
        mTerminalClassify = SpinnerViewHolder.createView(mLinearLayout, R.string.TerminalFilterFragment_tv_terminal_sorting, "", null);
        mTerminalState = SpinnerViewHolder.createView(mLinearLayout, R.string.TerminalFilterFragment_tv_terminal_state, "", null);
        mCooperationMode = SpinnerViewHolder.createView(mLinearLayout, R.string.text_cooperation_mode, "", null);
        mGeographicalPosition = SpinnerViewHolder.createView(mLinearLayout, R.string.TerminalFilterFragment_tv_geographical_position, "", null);

        // The click handler only calls finish(); it reads no value from any holder above.
        mBtnEnquiry = OneButtonViewHolder.createView(mLlContent, R.string.text_task_sending_btn_enquiry, view ->{
            this.finish();
        });

    }
}
