/*
 * Shows an edit form for one own-product promoter record and hands the edited record back through
 * EventBus. initDate reads the record and the terminal from the activity intent and looks up the
 * promoter's person entry. initView then builds only the rows that the terminal's "ZTAB0001BE"
 * show/hide config lists, and prefills each row from the record. submit checks every row whose
 * captured obligation flag marks it mandatory, writes the answers into the same record, posts a
 * ThisPromotorEvent and finishes. Photos go through AddPhotoViewHolder, and onActivityResult
 * forwards picker results to it.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.ThisPromotorEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.britevel.cre.frame.utils.Maps;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 本品促销员
 */

public class NewThisPromoterFragment extends BaseConfigFragment {

    private TerminalEntity mTerminalEntity;
    private AddPhotoViewHolder addPhotoViewHolder;
    private List<VisitShowHiddenEntity> showHiddenEntities;
    private ThisPromotorEntity thisPromotorEntity;
    private PersonsEntity persons;
    /**
     * Each row holder stays null unless its field appears in the show/hide config, and submit
     * skips any holder that is null.
     */
    private RgViewHolder mDuty;
    private RgViewHolder mAppearance;
    private RgViewHolder mEvaluate;
    private RgViewHolder mSalesInformation;
    private RgViewHolder mExceptionsInformation;
    private RgViewHolder mVividExecution;
    private VerticalViewHolder mRemark;

    private InputViewHolder mSales;
    /**
     * Obligation flags copied from the config entry of each shown row. submit compares them with
     * text_obli_flag_yes, and they stay null for hidden rows, so hidden rows are never mandatory.
     */
    private String ZZCXYZG;
    private String ZZCXYYB;
    private String ZZCXYPJ;
    private String ZZCXYHQ;
    private String ZZCXYFK;
    private String ZZCXYZX;
    private String ZZCXYBZ;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_this_product_sales_promoter);
        // initDate must run first because initView reads thisPromotorEntity, persons and
        // mTerminalEntity without null checks.
        initDate();
        initView();
    }

    private void initDate() {
        // A missing record, as when adding a new entry, is replaced by an empty one so the getters
        // below and in initView never run on null.
        thisPromotorEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if(thisPromotorEntity ==null){
            thisPromotorEntity = new ThisPromotorEntity();
        }
        // The person lookup uses the record's zzbpcxy value. The fallback below guarantees a
        // non-null persons, because initView and onActivityResult call getNameorg1 on it.
        persons = PersonsEntityHelper.getInstance().queryOfProductid(thisPromotorEntity.getZzbpcxy());
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        if (mTerminalEntity == null) {
            mTerminalEntity =new TerminalEntity();
        }
        if (persons ==null){
            persons = new PersonsEntity();
        }
    }

    private void initView() {

        // Adds an always-visible submit item with id 0 and passes that same item to
        // setMenuItemClick.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        // The promoter name row is shown unconditionally, before any configured rows.
        TextViewHolder.createView(mLinearLayout,R.string.text_sales_promoter,persons.getNameorg1());
        // Reads the config of table "ZTAB0001BE" for this terminal. If it is null, only the name
        // row and the photo area are built.
        showHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001BE",mTerminalEntity);
        if (showHiddenEntities !=null){
            // Indexes the config by field name so each row can be looked up directly. If a field
            // name repeats, the later entry wins.
            Map<String, VisitShowHiddenEntity> Stringmap = Maps.newHashMap();
            for (VisitShowHiddenEntity entity : showHiddenEntities) {
                Stringmap.put(entity.getField(), entity);
            }
            // Each row follows the same pattern: promoter_yes selects rb1, promoter_no selects
            // rb2, and any other stored value leaves the row unselected. This mirrors getIs, where
            // index 0 maps back to promoter_yes.
            if (Stringmap.containsKey("ZZCXYZG")) {
                VisitShowHiddenEntity entity = Stringmap.get("ZZCXYZG");
                // Unlike the other rows, the duty row keeps RgViewHolder's default option labels.
                mDuty = RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_whether_or_not_duty);
                ZZCXYZG =entity.getObliFlag();

                if(getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyzg())){
                    mDuty.initRB(R.id.rb1,true);
                }else if(getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyzg())){
                    mDuty.initRB(R.id.rb2,true);
                }
            }

            if (Stringmap.containsKey("ZZCXYYB")) {
                VisitShowHiddenEntity entity = Stringmap.get("ZZCXYYB");

                mAppearance = RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_appearance)
                        .setRG1Text(getString(R.string.text_good)).setRG2Text(getString(R.string.text_not_well));
                ZZCXYYB =entity.getObliFlag();
                if(getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyyb())){
                    mAppearance.initRB(R.id.rb1,true);
                }else if(getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyyb())){
                    mAppearance.initRB(R.id.rb2,true);
                }
            }

            if (Stringmap.containsKey("ZZCXYPJ")) {
                VisitShowHiddenEntity entity = Stringmap.get("ZZCXYPJ");

                mEvaluate = RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_terminal_evaluate)
                        .setRG1Text(getString(R.string.text_good)).setRG2Text(getString(R.string.text_not_well));

                ZZCXYPJ =entity.getObliFlag();
                if(getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxypj())){
                    mEvaluate.initRB(R.id.rb1,true);
                }else if(getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxypj())){
                    mEvaluate.initRB(R.id.rb2,true);
                }
            }


            if (Stringmap.containsKey("ZZCXYHQ")) {
                VisitShowHiddenEntity entity = Stringmap.get("ZZCXYHQ");

                mSalesInformation = RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_sales_information_gain)
                        .setRG1Text(getString(R.string.text_timely)).setRG2Text(getString(R.string.text_not_timely));

                ZZCXYHQ =entity.getObliFlag();
                if(getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyhq())){
                    mSalesInformation.initRB(R.id.rb1,true);
                }else if(getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyhq())){
                    mSalesInformation.initRB(R.id.rb2,true);
                }
            }

            if (Stringmap.containsKey("ZZCXYFK")) {
                VisitShowHiddenEntity entity = Stringmap.get("ZZCXYFK");

                mExceptionsInformation = RgViewHolder.createView(mLinearLayout, R.string.NewThisProductFragment_exceptions_information_feedback)
                        .setRG1Text(getString(R.string.text_timely)).setRG2Text(getString(R.string.text_not_timely));
                ZZCXYFK =entity.getObliFlag();
                if(getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyfk())){
                    mExceptionsInformation.initRB(R.id.rb1,true);
                }else if(getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyfk())){
                    mExceptionsInformation.initRB(R.id.rb2,true);
                }
            }

            if (Stringmap.containsKey("ZZCXYZX")) {
                VisitShowHiddenEntity entity = Stringmap.get("ZZCXYZX");
                mVividExecution = RgViewHolder.createView(mLinearLayout, R.string.text_vivid_execution)
                        .setRG1Text(getString(R.string.text_good)).setRG2Text(getString(R.string.text_not_well));
                ZZCXYZX =entity.getObliFlag();
                if(getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyzx())){
                    mVividExecution.initRB(R.id.rb1,true);
                }else if(getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyzx())){
                    mVividExecution.initRB(R.id.rb2,true);
                }
            }

            if (Stringmap.containsKey("ZZCXYBZ")) {
                VisitShowHiddenEntity entity = Stringmap.get("ZZCXYBZ");
                // The remark row is prefilled from the record and capped at 100 characters. It has
                // no radio buttons, so submit checks it with IsNull instead of the selected index.
                mRemark = VerticalViewHolder.createView(mLinearLayout, R.string.IntoStoreFragment_tv_remark,thisPromotorEntity.getZzcxybz(),true);
                mRemark.setFilterLength(100);
                ZZCXYBZ =entity.getObliFlag();
            }
        }
        // The photo area is built whatever the config says, seeded from the record's stored
        // photos.
        addPhotoViewHolder =AddPhotoViewHolder.createTitlePhotoView(getActivity(),
                mLinearLayout,
                true,
                getPhoto(thisPromotorEntity.getPhoto()),
                4);
    }


    @Override
    protected void submit() {
        // Rows are checked in display order. The first mandatory row left empty shows "submit
        // failed + label + not filled" and returns before the event is posted. Values from rows
        // already passed stay written into thisPromotorEntity.
        if (mDuty !=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYZG) && mDuty.getSelectedIndex() == -1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+
                        getString(R.string.NewThisProductFragment_whether_or_not_duty)+
                        getString(R.string.text_not_write));
                return;
            }
            // Stores the selection as text through getIs, so an unanswered optional row is saved
            // as promoter_empty.
            thisPromotorEntity.setZzcxyzg(getIs(mDuty.getSelectedIndex()));
        }
        if (mAppearance !=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYYB) &&mAppearance.getSelectedIndex() == -1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+
                        getString(R.string.NewThisProductFragment_appearance)+
                        getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyyb(getIs(mAppearance.getSelectedIndex()));
        }
        if (mEvaluate !=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYPJ) && mEvaluate.getSelectedIndex() ==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+
                        getString(R.string.NewThisProductFragment_terminal_evaluate)+
                        getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxypj(getIs(mEvaluate.getSelectedIndex()));
        }
        if (mSalesInformation !=null){
            if (getString(R.string.text_obli_flag_yes).equals(ZZCXYHQ) &&mSalesInformation.getSelectedIndex() ==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+
                        getString(R.string.NewThisProductFragment_sales_information_gain)+
                        getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyhq(getIs(mSalesInformation.getSelectedIndex()));
        }
        if (mExceptionsInformation !=null){
            if (getString(R.string.text_obli_flag_yes).equals(ZZCXYFK) &&mExceptionsInformation.getSelectedIndex() ==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+
                        getString(R.string.NewThisProductFragment_exceptions_information_feedback)+
                        getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyfk(getIs(mExceptionsInformation.getSelectedIndex()));
        }
        if (mVividExecution !=null){
            if (getString(R.string.text_obli_flag_yes).equals(ZZCXYZX) &&mVividExecution.getSelectedIndex() ==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+
                        getString(R.string.text_vivid_execution)+
                        getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyzx(getIs(mVividExecution.getSelectedIndex()));
        }
        if (mRemark !=null){
            // The remark fails only when its flag is mandatory and the input is empty.
            if (IsNull(ZZCXYBZ,mRemark.getInputText())){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+
                        getString(R.string.IntoStoreFragment_tv_remark)+
                        getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxybz(mRemark.getInputText());
        }

        // initView always creates addPhotoViewHolder, so this copies the current photo data into
        // the record.
        if(addPhotoViewHolder!=null){
            thisPromotorEntity.setPhoto(addPhotoViewHolder.getDataOfPhoto());
        }

        // The edited record travels only inside the event; this fragment saves nothing itself.
        EventBus.getDefault().post(new ThisPromotorEvent(thisPromotorEntity));
        finish();
    }

    /**
     * Maps a radio index to stored text: -1 gives promoter_empty, 0 gives promoter_yes, and any
     * other index, such as 1, gives promoter_no.
     */
    private String getIs(int selectedIndex) {
        if(selectedIndex == -1){
            return  getString(R.string.promoter_empty);
        }else {
            if (selectedIndex == 0){
                return  getString(R.string.promoter_yes);
            }
        }
        return  getString(R.string.promoter_no);
    }

    /**
     * Returns true only for a mandatory flag with empty input. For example, flag
     * text_obli_flag_yes with "" returns true, while a null flag from a hidden row returns false
     * whatever the value.
     */
    private boolean IsNull(String flag ,String value){
        if (getString(R.string.text_obli_flag_yes).equals(flag)){
            if (StringUtils.isEmpty(value)){
                return  true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results to the photo holder with the terminal, a caption of the promoter
        // label, "-" and the person's name, and the user's current address.
        addPhotoViewHolder.onActivityResult(requestCode, resultCode, data,mTerminalEntity,
                getString(R.string.text_sales_promoter)+"-"+persons.getNameorg1(),
                UserModel.getInstance().getNowAddress());
    }
}
