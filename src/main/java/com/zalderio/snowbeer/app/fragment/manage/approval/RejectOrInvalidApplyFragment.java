/*
 * Lets a reviewer reject or void a terminal application, with a remark attached. onAttach reads
 * the terminal and the mode from the hosting activity's intent. When the view is created, the
 * title and a toolbar submit item are set up. submit checks the remark and the box counts,
 * converts the terminal into a request with mode 4 for reject or 5 for void, and sends it through
 * TerminalModel. For change applications it then flags the matching completed visit as checked.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class RejectOrInvalidApplyFragment extends BaseConfigFragment {

    /**
     * Remark input; submit requires its text and also sends that text as the request remark.
     */
    private VerticalViewHolder verticalViewHolder;

    /**
     * 0 selects reject and 1 selects void; with any other value the title stays unset and submit
     * sends no approval request.
     */
    int type = 0;
    private TerminalEntity mTerminalEntity;
    private String mType = "";
    private String mName;
    List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();

    public RejectOrInvalidApplyFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Read in onAttach so that type is known before onViewCreated picks the title;
        // TYPE_POSITION defaults to 0, which means reject.
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        type = bundle.getInt("TYPE_POSITION", 0);
        mType = bundle.getString("TYPE");
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
    }

    public static RejectOrInvalidApplyFragment newInstance() {
        Bundle args = new Bundle();
        RejectOrInvalidApplyFragment fragment = new RejectOrInvalidApplyFragment();
        fragment.setArguments(args);

        return fragment;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(type == 0){
            this.setTitle("驳回此申请");
        } else if(type == 1){
            this.setTitle("作废此申请");
        }

        initView();
    }

    private void initView() {

        // Adds one always-visible submit action with item id 0, which the next line looks up to
        // attach the click handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.dialog_tv_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick( mToolbar.getMenu().findItem(0));
        verticalViewHolder = VerticalViewHolder.createView(mLinearLayout, R.string.text_remarks_news,
                "", true, 200);
    }

    @Override
    protected void submit() {
        // An empty remark stops the submit with a toast before any conversion or request takes
        // place.
        if (TextUtils.isEmpty(verticalViewHolder.getInputText())) {
            SnowToast.showShort(R.string.text_check_content, false);
            return;
        }

        String itemType = "";
        if (type == 0) {
            this.setTitle("驳回此申请");
            itemType = "TYPE_TO_RELAY";
            mTerminalEntity.getZaptype();

        } else if (type == 1) {
            this.setTitle("作废此申请");
            itemType = "TYPE_TO_VOID";

        }

        // itemType tells the conversion which kind of request to build; it is also reused below to
        // choose the mode.
        NewTerminalEntity terminal = TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, itemType);

        CsTerapplicationEntity cs_terapplication = terminal.getCs_terapplication();
        // Each box count defaults to 0 when its field is empty; a non-numeric value throws
        // NumberFormatException here.
        long ZZBOX = Long.parseLong(TextUtils.isEmpty(cs_terapplication.getZzbox())?"0":cs_terapplication.getZzbox()) ;
        long ZZBIGBox = Long.parseLong(TextUtils.isEmpty(cs_terapplication.getZzbigbox_num())?"0":cs_terapplication.getZzbigbox_num()) ;
        long ZZMIDDLEBox = Long.parseLong(TextUtils.isEmpty(cs_terapplication.getZzmidbox_num())?"0":cs_terapplication.getZzmidbox_num()) ;
        long ZZSMALLBox = Long.parseLong(TextUtils.isEmpty(cs_terapplication.getZzsmallbox_num())?"0":cs_terapplication.getZzsmallbox_num()) ;

        terminal.setRemark(verticalViewHolder.getInputText());
        terminal.setCs_terapplication(cs_terapplication);

        // The total box count must cover the big, middle and small counts: with ZZBOX 10 and 4 + 3
        // + 5 = 12, the request is refused with a toast and nothing is sent.
        if(ZZBOX < ZZBIGBox + ZZMIDDLEBox + ZZSMALLBox){
            SnowToast.showShort(R.string.box_sum_tip, false);
            return;
        }

        terminal.setPHOTOS(photoUploadEntities);
        // 用户信息
        terminal.setAppuser(Global.getAppuser());
        TerminalModel mModel = new TerminalModel(getBaseActivity());
        // The mode is chosen by itemType: relay (reject) sends "4" and void sends "5"; an empty
        // itemType matches neither case.
        switch (itemType){
            case "TYPE_TO_RELAY":
                terminal.setMode("4");
                mModel.terminalApproval(terminal);
                break;
            case "TYPE_TO_VOID":
                terminal.setMode("5");
                mModel.terminalApproval(terminal);
                break;
        }
        // Only for change applications, the completed visit stored for this partner has its check
        // flag set to "true"; if no visit is found, nothing changes.
        if(TextUtils.equals(mType, "TYPE_CHANGE_APPLY")){
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            CompletedVisitEntity completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity != null) {
                completedVisitEntity.setCheckInfo("true");
                helper.update(completedVisitEntity);
            }
        }
    }

}
