/*
 * Lets the user edit a competing-product sales promoter record for one terminal and returns it
 * through an EventBus event. On view creation it reads the record and terminal from the host
 * activity's intent, then builds a row only for each field that the terminal's show/hide config
 * marks as displayed. Submitting checks the headcount input if it is required, copies it into the
 * record, posts the record and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.CompletingPromotorEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import org.greenrobot.eventbus.EventBus;

public class NewCompetingPromoterFragment extends BaseConfigFragment<VisitItemModel> {
    ThisPromotorEntity mThisPromotorEntity = new ThisPromotorEntity();
    private TerminalEntity mTerminalEntity;

    private InputViewHolder mNum;
    private TextViewHolder mLsHolder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_competing_product_sales_promoter);
        // Both extras must be read before initView, which uses the record and the terminal.
        mThisPromotorEntity = this.getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity =this.getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        initView();
    }

    private void initView() {
        // This config list decides which rows are built below.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001BE",mTerminalEntity);

        // Item id 0 is the id that findItem(0) looks up on the next line.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        // The lookup runs once, before the loop, and only feeds the ZZCXYLS row's label; a null
        // result shows empty text.
        BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query("ZPBRAND1",mThisPromotorEntity.getZzjpcxyls());

        if (Lists.isNotEmpty(mShowHiddenEntities)){
            for (VisitShowHiddenEntity e : mShowHiddenEntities){
                // Any flag other than "1", including null, skips the entry, so that entry's holder
                // stays null.
                if (!TextUtils.equals(e.getDispFlag(),"1")){
                    continue;
                }

                switch (e.getField()){
                    case "ZZCXYLS":
                        mLsHolder = TextViewHolder.createView(mLinearLayout, R.string.NewCompetingProductFragment_sales_promoter_subordinate,baseDataContentEntity!=null ? baseDataContentEntity.getDescription() : "");
                        break;
                    case "ZZCXYRS":
                        mNum = InputViewHolder.createView(mLinearLayout, R.string.NewCompetingProductFragment_sales_promoter_num,mThisPromotorEntity.getZzjpcxyrs());
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // The input accepts digits only, up to 10 characters.
                        mNum.setFilterLength(10);
                        break;
                }
            }
        }
    }

    @Override
    protected void submit() {
        // mNum is null when ZZCXYRS is hidden, so the record keeps the value it arrived with.
        if(mNum!=null){
            // An empty required field shows "please input" plus the row title and returns without
            // posting.
            if(checkNeedInput("ZZCXYRS")&&TextUtils.isEmpty(mNum.getInputText())){
                SnowToast.showShort(getString(R.string.text_please_input)+mNum.getTitleText(), false);
                return;
            }
            mThisPromotorEntity.setZzjpcxyrs(mNum.getInputText());
        }
        EventBus.getDefault().post(new CompletingPromotorEvent(mThisPromotorEntity));
        finish();
    }
}
