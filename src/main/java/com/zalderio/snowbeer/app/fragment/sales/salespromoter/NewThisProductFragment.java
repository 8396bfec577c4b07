/*
 * Form for creating or editing one own-product promoter record for a terminal. The entity and
 * terminal come from the hosting activity's intent, and the promoter's name is looked up for
 * display. initView reads the "ZTAB0001BE" show/hide configuration for the terminal, builds only
 * the configured radio-group questions, an optional remark box and a photo section, and
 * pre-selects saved answers. Each configured field's obligatory flag is kept in a matching string
 * field. submit checks them in form order, stops at the first required item left blank, then
 * returns the filled entity with result code 16.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.List;
import java.util.Map;

/**
 * 新建本品推广员
 */
public class NewThisProductFragment extends BaseConfigFragment<VisitItemModel> {
    /**
     * Record being edited. It is created empty when the intent carries none, and the same object
     * is returned from submit.
     */
    private ThisPromotorEntity thisPromotorEntity;
    /**
     * Promoter found by the entity's zzbpcxy id. Its nameorg1 appears in the header row and in the
     * photo caption.
     */
    private PersonsEntity persons;
    /**
     * Each question holder stays null when the configuration lacks its field. submit skips null
     * holders, so unconfigured questions are neither validated nor written.
     */
    private RgViewHolder mDuty;
    private RgViewHolder mAppearance;
    private RgViewHolder mEvaluate;
    private RgViewHolder mSalesInformation;
    private RgViewHolder mExceptionsInformation;
    private RgViewHolder mVividExecution;
    /**
     * Created only when the ZZCXYBZ flag is non-empty.
     */
    private VerticalViewHolder mRemark;
    private AddPhotoViewHolder addPhotoViewHolder;
    private TerminalEntity mTerminalEntity;
    /**
     * Obligatory flags copied from the configuration, one per field. submit compares each with
     * text_obli_flag_yes, and each stays null when its field is not configured.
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
        initDate();
        initView();
    }
    private void initDate() {
        // KEY_PARAM holds an existing record when editing; absent means a new one.
        thisPromotorEntity= getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if(thisPromotorEntity==null){
            thisPromotorEntity=new ThisPromotorEntity();
        }
        persons= PersonsEntityHelper.getInstance().queryOfProductid(thisPromotorEntity.getZzbpcxy());
        // A blank person is used when the promoter id matches no record, so the later getNameorg1
        // calls have an object, with or without a terminal.
        if(persons==null){
            persons=new PersonsEntity();
        }
        // The terminal may stay null here. It is then passed as null to the configuration query
        // and to photo result handling.
        mTerminalEntity=getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        if(mTerminalEntity==null){
            return;
        }

    }
    private void initView(){
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        // The promoter name is shown read-only at the top of the form.
        TextViewHolder.createView(mLinearLayout,R.string.text_sales_promoter,persons.getNameorg1());
        // 1. 初始化数据配置
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                .querySalesTerminalConfig("ZTAB0001BE", mTerminalEntity);

        if (mShowHiddenEntities != null) {
            // Entries are indexed by field name, so a repeated field keeps only its last entry and
            // each question is built at most once. Questions are added while iterating a hash
            // map's keys, so their on-screen order is not tied to the configuration list's order.
            Map<String, VisitShowHiddenEntity> map = Maps.newHashMap();
            for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                map.put(entity.getField(), entity);
            }

            // 根据数据配置表现形式
            for (String key : map.keySet()) {
                VisitShowHiddenEntity entity = map.get(key);
                switch (key) {
                    case "ZZCXYZG"://是否在职
                        mDuty=RgViewHolder.createView(mLinearLayout,R.string.NewThisProductFragment_whether_or_not_duty);
                        if(!TextUtils.isEmpty(thisPromotorEntity.getZzcxyzg())){
                            // getSelectIndex maps a stored "X" to 0 and so rb1. Every other
                            // non-empty value, for example "N" giving 1 or "Y" giving -1, selects
                            // rb2.
                            mDuty.setSelect(getSelectIndex(thisPromotorEntity.getZzcxyzg())==0? R.id.rb1: R.id.rb2);
                        }
                        ZZCXYZG=entity.getObliFlag();
                        break;
                    case "ZZCXYYB"://外观形象
                        mAppearance=RgViewHolder.createView(mLinearLayout,R.string.NewThisProductFragment_appearance).setRG1Text(getString(R.string.text_good)).setRG2Text(getString(R.string.text_not_well));
                        if(!TextUtils.isEmpty(thisPromotorEntity.getZzcxyyb())){
                            mAppearance.setSelect(getSelectIndex(thisPromotorEntity.getZzcxyyb())==0? R.id.rb1: R.id.rb2);
                        }
                        ZZCXYYB=entity.getObliFlag();
                        break;
                    case "ZZCXYPJ"://本品终端评价
                        mEvaluate=RgViewHolder.createView(mLinearLayout,R.string.NewThisProductFragment_terminal_evaluate).setRG1Text(getString(R.string.text_good)).setRG2Text(getString(R.string.text_not_well));
                        if(!TextUtils.isEmpty(thisPromotorEntity.getZzcxypj())){
                            mEvaluate.setSelect(getSelectIndex(thisPromotorEntity.getZzcxypj())==0? R.id.rb1: R.id.rb2);
                        }
                        ZZCXYPJ=entity.getObliFlag();
                        break;
                    case "ZZCXYHQ"://销售信息获取
                        mSalesInformation=RgViewHolder.createView(mLinearLayout,R.string.NewThisProductFragment_sales_information_gain).setRG1Text(getString(R.string.text_timely)).setRG2Text(getString(R.string.text_not_timely));
                        if(!TextUtils.isEmpty(thisPromotorEntity.getZzcxyhq())){
                            mSalesInformation.setSelect(getSelectIndex(thisPromotorEntity.getZzcxyhq())==0? R.id.rb1: R.id.rb2);
                        }
                        ZZCXYHQ=entity.getObliFlag();
                        break;
                    case "ZZCXYFK"://异常信息反馈
                        mExceptionsInformation=RgViewHolder.createView(mLinearLayout,R.string.NewThisProductFragment_exceptions_information_feedback).setRG1Text(getString(R.string.text_timely)).setRG2Text(getString(R.string.text_not_timely));
                        if(!TextUtils.isEmpty(thisPromotorEntity.getZzcxyfk())){
                            mExceptionsInformation.setSelect(getSelectIndex(thisPromotorEntity.getZzcxyfk())==0? R.id.rb1: R.id.rb2);
                        }
                        ZZCXYFK=entity.getObliFlag();
                        break;
                    case "ZZCXYZX"://生动执行
                        mVividExecution=RgViewHolder.createView(mLinearLayout,R.string.text_vivid_execution).setRG1Text(getString(R.string.text_good)).setRG2Text(getString(R.string.text_not_well));
                        if(!TextUtils.isEmpty(thisPromotorEntity.getZzcxyzx())){
                            mVividExecution.setSelect(getSelectIndex(thisPromotorEntity.getZzcxyzx())==0? R.id.rb1: R.id.rb2);
                        }
                        ZZCXYZX=entity.getObliFlag();
                        break;
                    case "ZZCXYBZ"://备注
                        // The remark has no radio group. Only its flag is recorded here, and its
                        // view is built after the loop so it always follows the questions.
                        ZZCXYBZ=entity.getObliFlag();
                        break;
                }
            }
        }

        // The remark box appears whenever the field is configured with any non-empty flag,
        // required or not, and starts from the saved remark text.
        if (!TextUtils.isEmpty(ZZCXYBZ)) {
            mRemark=VerticalViewHolder.createView(mLinearLayout,R.string.IntoStoreFragment_tv_remark,thisPromotorEntity.getZzcxybz(),true);
            mRemark.setFilterLength(100);
        }

        // The photo section is always created, preloaded from the record's saved photos.
        // onActivityResult relies on it existing.
        addPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getActivity(), mLinearLayout, true,getPhoto(thisPromotorEntity.getPhoto()), 4);


    }
    @Override
    protected void submit() {
        // A required question with nothing selected shows a toast and returns. Fields checked
        // earlier have already been written into the entity, but nothing is returned to the
        // caller.
        if(mDuty!=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYZG)&&mDuty.getSelectedIndex()==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+getString(R.string.NewThisProductFragment_whether_or_not_duty)+getString(R.string.text_not_write));
                return;
            }
            // The selected index is stored through getIs: -1 becomes "", 0 becomes the yes text,
            // and any other index becomes the no text.
            thisPromotorEntity.setZzcxyzg(getIs(mDuty.getSelectedIndex()));
        }

        if(mAppearance!=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYYB)&&mAppearance.getSelectedIndex()==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+getString(R.string.NewThisProductFragment_appearance)+getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyyb(getIs(mAppearance.getSelectedIndex()));
        }
        if(mEvaluate!=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYPJ)&&mEvaluate.getSelectedIndex()==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+getString(R.string.NewThisProductFragment_terminal_evaluate)+getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxypj(getIs(mEvaluate.getSelectedIndex()));
        }
        if(mSalesInformation!=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYHQ)&&mSalesInformation.getSelectedIndex()==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+getString(R.string.NewThisProductFragment_sales_information_gain)+getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyhq(getIs(mSalesInformation.getSelectedIndex()));
        }
        if(mExceptionsInformation!=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYFK)&&mExceptionsInformation.getSelectedIndex()==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+getString(R.string.NewThisProductFragment_exceptions_information_feedback)+getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyfk(getIs(mExceptionsInformation.getSelectedIndex()));
        }
        if(mVividExecution!=null){
            if(getString(R.string.text_obli_flag_yes).equals(ZZCXYZX)&&mVividExecution.getSelectedIndex()==-1){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+getString(R.string.text_vivid_execution)+getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxyzx(getIs(mVividExecution.getSelectedIndex()));
        }

        if(mRemark!=null){
            // Blocks submit only when the remark is required and its text is empty.
            if(IsNull(ZZCXYBZ, mRemark.getInputText())){
                ToastUtils.showShort(getString(R.string.text_submit_fail)+getString(R.string.IntoStoreFragment_tv_remark)+getString(R.string.text_not_write));
                return;
            }
            thisPromotorEntity.setZzcxybz(mRemark.getInputText());
        }
        if(addPhotoViewHolder!=null){
            // The photo holder's current paths replace the record's photos. An empty selection
            // stores null.
            thisPromotorEntity.setPhoto(getPhotoString(addPhotoViewHolder.getData()));
        }
        Intent mIntent = new Intent();
        mIntent.putExtra("response_key", thisPromotorEntity);
        // The caller receives the record under "response_key" with result code 16.
        getActivity().setResult(16, mIntent);
        ToastUtils.showShort(getString(R.string.text_submit_success));
        finish();
    }
    /**
     * Converts a radio index to stored text. Example: 1 gives text_judge_no, and -1 gives an empty
     * string so an optional unanswered question is cleared.
     */
    private String getIs(int select){
        if(select==-1){
            return "";
        }
        return select==0?getString(R.string.text_judge_yes):getString(R.string.text_judge_no);

    }
    /**
     * Reads a stored answer: "X" gives 0, "N" gives 1, and null, empty or anything else gives -1.
     */
    private int getSelectIndex(String flag){
        return  TextUtils.isEmpty(flag)?-1:(TextUtils.equals("X",flag)?0:(TextUtils.equals("N",flag)?1:-1));
    }

    /**
     * True only when the flag marks the field as required and the text is null or empty.
     */
    private boolean IsNull(String flag,String str){
        return getString(R.string.text_obli_flag_yes).equals(flag)&& StringUtils.isEmpty(str);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the photo holder with the terminal, a caption of the
        // promoter label, a dash and the promoter's name, and the user's current address.
        addPhotoViewHolder.onActivityResult(requestCode,resultCode,data,mTerminalEntity,getString(R.string.text_sales_promoter)+"-"+persons.getNameorg1(), UserModel.getInstance().getNowAddress());
    }

    private List<PhotoUploadEntity> getPhotoString(List<String> photos) {
        // A null or empty list returns null rather than an empty list.
        if (Lists.isEmpty(photos)){return null;}
        List<PhotoUploadEntity> photoEntities=Lists.newArrayList();
        for (String s:photos){
            // Each path is wrapped on its own, with null as the second constructor argument.
            photoEntities.add(new PhotoUploadEntity(s, null));
        }
        return photoEntities;
    }
}
