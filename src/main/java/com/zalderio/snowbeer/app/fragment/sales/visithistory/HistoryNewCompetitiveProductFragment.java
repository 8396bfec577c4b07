/*
 * Shows a competing product record read-only. onCreateView inflates the layout and binds its views
 * with ButterKnife. onViewCreated takes the CompetingGoodsEntity from the hosting activity's
 * intent, and initView fills the form from it. Coded fields become display text through (category,
 * code) lookups in BaseDataBeanHelper. Plain fields are copied into EditTexts that are then made
 * non-focusable. Required-field titles get a red asterisk, and remarks and photos are placed in a
 * second container.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.CompetingGoodsEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class HistoryNewCompetitiveProductFragment extends BaseFragment{


    /**
     * lL1 receives the brand spinner, product name and barcode holders; lL2 receives the remark
     * and photo holders.
     */
    @BindView(R.id.ll_1)
    LinearLayout lL1;
    @BindView(R.id.ll_2)
    LinearLayout lL2;
    /**
     * Title views whose layout text gets a red asterisk appended in initView.
     */
    @BindView(R.id.title_capacity)
    TextView capacityTitle;
    @BindView(R.id.title_grade)
    TextView gradeTitle;
    @BindView(R.id.title_maltose)
    TextView maltoseTitle;
    @BindView(R.id.title_alcohol)
    TextView alcoholTitle;
    @BindView(R.id.title_outer_encasement)
    TextView outerEncasementTitle;
    @BindView(R.id.title_bottle_color)
    TextView bottleColorTitle;
    @BindView(R.id.title_warranty_life)
    TextView warrantyLifeTitle;
    @BindView(R.id.title_within_encasement_standard)
    TextView withinEncasementStandardTitle;
    @BindView(R.id.title_outer_encasement_standard)
    TextView outerEncasementStandardTitle;
    /**
     * In the value views, EditTexts take raw entity strings and are made non-focusable, while
     * TextViews take descriptions looked up from base data.
     */
    @BindView(R.id.ed_capacity)
    EditText capacity;
    @BindView(R.id.tv_grade)
    TextView grade;
    @BindView(R.id.edit_maltose)
    EditText maltose;
    @BindView(R.id.ed_alcohol)
    EditText alcohol;
    @BindView(R.id.tv_outer_encasement)
    TextView outerEncasement;
    @BindView(R.id.tv_bottle_color)
    TextView bottleColor;
    @BindView(R.id.ed_warranty_life)
    EditText warrantyLife;
    @BindView(R.id.ed_within_encasement_standard_1)
    EditText withinEncasementStandardNum1;
    @BindView(R.id.ed_within_encasement_standard_2)
    EditText withinEncasementStandardNum2;
    @BindView(R.id.ed_outer_encasement_standard_1)
    EditText outerEncasementStandardNum1;
    @BindView(R.id.ed_outer_encasement_standard_2)
    EditText outerEncasementStandardNum2;
    @BindView(R.id.edit_within_encasement_barcode)
    EditText withinEncasementBarcode;
    @BindView(R.id.edit_outer_encasement_barcode)
    EditText outerEncasementBarcode;
    @BindView(R.id.tv_header)
    TextView header;
    @BindView(R.id.tv_body)
    TextView body;
    @BindView(R.id.tv_back)
    TextView back;
    @BindView(R.id.tv_cap)
    TextView cap;
    /**
     * Unit labels beside each size value, filled from UNIT lookups on the matching getZunit code.
     */
    @BindView(R.id.tv_within_encasement_standard_1)
    TextView withinEncasementStandard1;
    @BindView(R.id.tv_within_encasement_standard_2)
    TextView withinEncasementStandard2;
    @BindView(R.id.tv_outer_encasement_standard_1)
    TextView outerEncasementStandard1;
    @BindView(R.id.tv_outer_encasement_standard_2)
    TextView outerEncasementStandard2;
    /**
     * Receives the ZPBAGTYPE description for getZpbagtype.
     */
    @BindView(R.id.tv_within_encasement)
    TextView withinEncasement;
    /**
     * These holders are built in code by initView rather than bound from the layout.
     */
    private SpinnerViewHolder competitiveProduct;
    private InputViewHolder productName;
    private InputViewHolder barcode;
    private VerticalViewHolder verticalViewHolder;
    private AddPhotoViewHolder mAddPhotoViewHolder;
    /**
     * The record being shown. It is non-null once onViewCreated has run, because a missing extra
     * is replaced by an empty entity.
     */
    private CompetingGoodsEntity competingGoodsEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View view=inflater.inflate( R.layout.fragment_new_competitive_product ,container,false);
        // Binding here fills every @BindView field before onViewCreated calls initView. The
        // Unbinder is kept in the inherited mUnbinder.
        mUnbinder= ButterKnife.bind(this,view);
        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.NewCompetitiveProductFragment_title);

        // The record is read from the hosting activity's intent under KEY_PARAM, not from the
        // fragment's arguments.
        competingGoodsEntity=
                getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");

        // The blank fallback lets initView call the entity's getters without a null check on the
        // entity itself.
        competingGoodsEntity=competingGoodsEntity!=null?competingGoodsEntity:new CompetingGoodsEntity();

        // initView runs last because it needs both competingGoodsEntity and the views bound in
        // onCreateView.
        initView();
    }

    private void initView() {

        // The spinner's options are the base-data entries stored under ZPBRAND1.
        List<BaseDataEntity.BaseDataContentEntity> competitiveProductList=
                BaseDataBeanHelper.getInstance().query("ZPBRAND1");

        // When the lookup returns an empty list, one blank item is added, so the spinner is built
        // from a one-element list instead of none.
        if(Lists.isEmpty(competitiveProductList)){
            competitiveProductList.add(new BaseDataEntity.BaseDataContentEntity());
        }

        // SpanUtils applies setForegroundColor to the most recently appended text. Only the
        // asterisk turns red, and the label keeps its own colour.
        SpannableStringBuilder competitiveProductTitle=new SpanUtils()
                .append(getString(R.string.text_competitive_product))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();

        // The spinner is given getZbrand as its value and is then disabled through
        // setEnable(false), so the brand shown cannot be changed here.
        competitiveProduct =SpinnerViewHolder.createViewByList(lL1,competitiveProductTitle,
                competingGoodsEntity.getZbrand(),competitiveProductList);
        competitiveProduct.setTitleViewWidth(40);
        competitiveProduct.setGravity(Gravity.RIGHT);
        competitiveProduct.setEnable(false);

         productName=InputViewHolder.createView(lL1,R.string.text_competitive_product_name,
            competingGoodsEntity.getZproductname(),false);

        SpannableStringBuilder barcodeTitle=new SpanUtils()
                .append(getString(R.string.NewCompetitiveProductFragment_barcode))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // Unlike the other rows, the barcode starts empty rather than from the entity. It asks for
        // numeric input and shows the scanning icon as its right-hand compound drawable.
        barcode=InputViewHolder.createView(lL1,barcodeTitle,"",false);
        barcode.setCompoundDrawables(null,null,getResources().getDrawable(R.drawable.vector_scanning_blue_24dp),null);
        barcode.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Each block below rebuilds a bound title from its own layout text plus the red asterisk.
        // The locals reuse the field names, which is why the value views are later reached through
        // this.
        SpannableStringBuilder capacity=new SpanUtils().append(capacityTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        capacityTitle.setText(capacity);

        SpannableStringBuilder grade=new SpanUtils().append(gradeTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        gradeTitle.setText(grade);

        SpannableStringBuilder maltose=new SpanUtils().append(maltoseTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        maltoseTitle.setText(maltose);

        SpannableStringBuilder alcohol=new SpanUtils().append(alcoholTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        alcoholTitle.setText(alcohol);

        SpannableStringBuilder  outerEncasement=new SpanUtils().append(outerEncasementTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        outerEncasementTitle.setText(outerEncasement);

        SpannableStringBuilder bottleColor=new SpanUtils().append(bottleColorTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        bottleColorTitle.setText(bottleColor);

        SpannableStringBuilder warrantyLife=new SpanUtils().append(warrantyLifeTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        warrantyLifeTitle.setText(warrantyLife);

        SpannableStringBuilder withinEncasementStandard=new SpanUtils().append(withinEncasementStandardTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        withinEncasementStandardTitle.setText(withinEncasementStandard);

        SpannableStringBuilder outerEncasementStandard=new SpanUtils().append(outerEncasementStandardTitle.getText())
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        outerEncasementStandardTitle.setText(outerEncasementStandard);

        // Plain values are copied as they are. setFocusable(false) stops the EditText taking
        // focus, so the keyboard cannot open to edit it.
        this.capacity.setText(competingGoodsEntity.getZpbottlevolume());
        this.capacity.setFocusable(false);

        // BaseDataBeanHelper.query(type, code) maps a stored code to a base-data entry. When it
        // returns null, the view keeps the text it had from the layout; for example, a getZprank
        // code with no ZPRANK entry leaves grade unchanged.
        BaseDataEntity.BaseDataContentEntity gradeEntity=
                BaseDataBeanHelper.getInstance().query("ZPRANK",competingGoodsEntity.getZprank());

        if(gradeEntity!=null){
            this.grade.setText(gradeEntity.getDescription());
        }

        this.maltose.setText(competingGoodsEntity.getZmalt());
        this.maltose.setFocusable(false);
        this.alcohol.setText(competingGoodsEntity.getZalcohol());
        this.alcohol.setFocusable(false);

        // The within-case type is looked up under ZPBAGTYPE from getZpbagtype, and the outer-case
        // type under ZPBOXTYPE from getZpboxtype.
        BaseDataEntity.BaseDataContentEntity withinEncasementEntity=
                BaseDataBeanHelper.getInstance().query("ZPBAGTYPE",competingGoodsEntity.getZpbagtype());

        if(withinEncasementEntity!=null){
            withinEncasement.setText(withinEncasementEntity.getDescription());
        }

        BaseDataEntity.BaseDataContentEntity outerEncasementEntity=
                BaseDataBeanHelper.getInstance().query("ZPBOXTYPE",competingGoodsEntity.getZpboxtype());

        if(outerEncasementEntity!=null){
            this.outerEncasement.setText(outerEncasementEntity.getDescription());
        }

        BaseDataEntity.BaseDataContentEntity bottleColorEntity=
                BaseDataBeanHelper.getInstance().query("ZPBOTLCOLR",competingGoodsEntity.getZpbotlcolr());

        if(bottleColorEntity!=null){
            this.bottleColor.setText(bottleColorEntity.getDescription());
        }

        // Warranty life shows getZquality and is made read-only like the other plain values.
        this.warrantyLife.setText(competingGoodsEntity.getZquality());
        this.warrantyLife.setFocusable(false);

        // The within-case standard is two size/unit pairs: getZsize3 with getZunit3, then
        // getZsize4 with getZunit4. Each unit is resolved under UNIT.
        withinEncasementStandardNum1.setText(competingGoodsEntity.getZsize3());
        withinEncasementStandardNum1.setFocusable(false);

        BaseDataEntity.BaseDataContentEntity withinEncasementStandard1Entity=
                BaseDataBeanHelper.getInstance().query("UNIT",competingGoodsEntity.getZunit3());

        if(withinEncasementStandard1Entity!=null){
            withinEncasementStandard1.setText(withinEncasementStandard1Entity.getDescription());
        }

        withinEncasementStandardNum2.setText(competingGoodsEntity.getZsize4());
        withinEncasementStandardNum2.setFocusable(false);

        BaseDataEntity.BaseDataContentEntity withinEncasementStandard2Entity=
                BaseDataBeanHelper.getInstance().query("UNIT",competingGoodsEntity.getZunit4());

        if(withinEncasementStandard2Entity!=null){
            withinEncasementStandard2.setText(withinEncasementStandard2Entity.getDescription());
        }

        // The outer-case standard uses pairs 1 and 2: getZsize1 with getZunit1, then getZsize2
        // with getZunit2.
        outerEncasementStandardNum1.setText(competingGoodsEntity.getZsize1());
        outerEncasementStandardNum1.setFocusable(false);

        BaseDataEntity.BaseDataContentEntity outerEncasementStandard1Entity=
                BaseDataBeanHelper.getInstance().query("UNIT",competingGoodsEntity.getZunit1());

        if(outerEncasementStandard1Entity!=null){
            outerEncasementStandard1.setText(outerEncasementStandard1Entity.getDescription());
        }

        outerEncasementStandardNum2.setText(competingGoodsEntity.getZsize2());
        outerEncasementStandardNum2.setFocusable(false);

        BaseDataEntity.BaseDataContentEntity outerEncasementStandard2Entity=
                BaseDataBeanHelper.getInstance().query("UNIT",competingGoodsEntity.getZunit2());

        if(outerEncasementStandard2Entity!=null){
            outerEncasementStandard2.setText(outerEncasementStandard2Entity.getDescription());
        }

        // Barcodes follow the same split: the within-case view shows getZbarcode2 and the
        // outer-case view shows getZbarcode1.
        withinEncasementBarcode.setText(competingGoodsEntity.getZbarcode2());
        withinEncasementBarcode.setFocusable(false);
        outerEncasementBarcode.setText(competingGoodsEntity.getZbarcode1());
        outerEncasementBarcode.setFocusable(false);

        // The same null-guarded lookup resolves four part descriptions, under ZPHEAD, ZPBODY,
        // ZPBACK and ZPCAP, into header, body, back and cap in turn.
        BaseDataEntity.BaseDataContentEntity headEntity=
                BaseDataBeanHelper.getInstance().query("ZPHEAD",competingGoodsEntity.getZphead());

        if(headEntity!=null){
            header.setText(headEntity.getDescription());
        }

        BaseDataEntity.BaseDataContentEntity bodyEntity=
                BaseDataBeanHelper.getInstance().query("ZPBODY",competingGoodsEntity.getZpbody());

        if(bodyEntity!=null){
            body.setText(bodyEntity.getDescription());
        }


        BaseDataEntity.BaseDataContentEntity backEntity=
                BaseDataBeanHelper.getInstance().query("ZPBACK",competingGoodsEntity.getZpback());

        if(backEntity!=null){
            back.setText(backEntity.getDescription());
        }

        BaseDataEntity.BaseDataContentEntity capEntity=
                BaseDataBeanHelper.getInstance().query("ZPCAP",competingGoodsEntity.getZpcap());
        if(capEntity!=null){
            cap.setText(capEntity.getDescription());
        }

        // Remarks and photos go into lL2, and the remark holder shows getZremark.
        verticalViewHolder=VerticalViewHolder.createView(lL2,
                R.string.IntoStoreFragment_tv_remark,competingGoodsEntity.getZremark(),false);

        // Unlike the other views, it takes the hosting activity from getBaseActivity and is given
        // nothing from competingGoodsEntity.
        mAddPhotoViewHolder=AddPhotoViewHolder.createTitlePhotoView(getBaseActivity(),
                lL2,false,null,4);

    }

}
