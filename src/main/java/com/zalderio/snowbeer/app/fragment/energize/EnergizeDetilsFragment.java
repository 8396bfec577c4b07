/*
 * Shows a read-only summary of one energize application, which is passed in as a Parcelable under
 * "KEY_INFO". onCreateView inflates energize_detils and binds the annotated fields through
 * ButterKnife. onViewCreated then reads the arguments and calls initView. initView fills the
 * header texts from es_head and appends one row per product to each of two containers. It also
 * turns each photo id into an object URL before handing the photo list to AddPhotoViewHolder.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class EnergizeDetilsFragment extends BaseFragment {
    @BindView(R.id.tv_jxs_num)
    TextView tv_jxs_num;
    @BindView(R.id.tv_jxs_name)
    TextView tv_jxs_name;
    @BindView(R.id.tv_fxs_man)
    TextView tv_fxs_man;
    @BindView(R.id.tv_terminal_man)
    TextView tv_terminal_man;
    @BindView(R.id.tv_energize_type)
    TextView tv_energize_type;
    @BindView(R.id.tv_activity_type)
    TextView tv_activity_type;
    @BindView(R.id.tv_activity_fs)
    TextView tv_activity_fs;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_activity_time)
    TextView tv_activity_time;
    @BindView(R.id.ll_zcxx)
    LinearLayout ll_zcxx;
    @BindView(R.id.tv_zc_name)
    TextView tv_zc_name;
    @BindView(R.id.tv_zc_context)
    TextView tv_zc_context;
    @BindView(R.id.ll_addproduct)
    LinearLayout ll_addproduct;
    @BindView(R.id.ll_addproduct2)
    LinearLayout ll_addproduct2;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    /**
     * The sole data source for initView. If it is null, the inflated layout keeps its default
     * contents.
     */
    EnergizeApplySubmitBean energizeApplySubmitBean;
    View view;
    int form_in;
    /**
     * The bundle becomes the fragment arguments. onViewCreated calls getArguments() without a null
     * check, so callers must pass a bundle, normally one carrying "KEY_INFO".
     */
    public static EnergizeDetilsFragment newInstance(Bundle bundle) {
        EnergizeDetilsFragment fragment = new EnergizeDetilsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.energize_detils, container, false);
        // Sets every @BindView field before onViewCreated runs. The Unbinder is kept in the
        // inherited mUnbinder field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so all bound views exist before initView writes to them.
        energizeApplySubmitBean = getArguments().getParcelable("KEY_INFO");
        form_in=getArguments().getInt("SORT_POTION",0);
        initView();
    }

    private void initView() {
        // The whole header block is skipped when the bean or es_head is missing. Each text is set
        // by string concatenation, so a null getter shows up as "null" after its label prefix.
        if(energizeApplySubmitBean!=null&&energizeApplySubmitBean.getEs_head()!=null){
            EnergizeApplySubmitBean.EsHeadBean esHeadBean=energizeApplySubmitBean.getEs_head();
            tv_jxs_num.setText("编号："+esHeadBean.getDistributor());
            tv_jxs_name.setText("名称："+esHeadBean.getDistributor_t());
            tv_fxs_man.setText(esHeadBean.getZdistri());
            tv_terminal_man.setText(esHeadBean.getZzperson());
            tv_energize_type.setText(esHeadBean.getZzfntype_t());
            tv_activity_type.setText(esHeadBean.getZztype_t());
            tv_activity_fs.setText(esHeadBean.getZzacway_t());
            tv_desc.setText(esHeadBean.getZactdesc());
            tv_activity_time.setText(esHeadBean.getZactstr()+" 至 "+esHeadBean.getZactend());
            tv_money.setText(esHeadBean.getZcash());
            tv_remark.setText("备注："+esHeadBean.getZcashnote());
            // TextUtils.equals tolerates a null type code. The policy section is made visible only
            // for codes "02" or "03". For any other code this method never hides it, so it keeps
            // its visibility from the layout.
            if(TextUtils.equals(esHeadBean.getZzfntype(),"02")||TextUtils.equals(esHeadBean.getZzfntype(),"03")) {
                ll_zcxx.setVisibility(View.VISIBLE);
                tv_zc_name.setText("政策编号："+esHeadBean.getZzzcid());
                tv_zc_context.setText("政策名称："+esHeadBean.getZzzcid_t());
            }
        }
        // Each product gets a fresh perform_evaluation_item row appended to ll_addproduct. Because
        // it is inflated with a null parent, the layout params of the row's root from XML are not
        // applied. The container is not cleared first.
        if(energizeApplySubmitBean!=null&&Lists.isNotEmpty(energizeApplySubmitBean.getEt_product_acti())){
            for(EnergizeAddproductBean.EtProductBean item:energizeApplySubmitBean.getEt_product_acti()){
                View productView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.perform_evaluation_item, null);
                TextView tv_name =(TextView)productView.findViewById(R.id.tv_name);
                TextView tv_num =(TextView)productView.findViewById(R.id.tv_num);
                TextView tv_money =(TextView)productView.findViewById(R.id.tv_money);
                // Shows the product text when Zissnow is exactly "X", and the product id
                // otherwise.
                if(TextUtils.equals(item.getZissnow(),"X")){
                    tv_name.setText(item.getProduct_text());
                }else{
                    tv_name.setText(item.getProduct_id());
                }

                // An empty or null quantity is read as "0". Otherwise the string is parsed as a
                // Double, so "12" is shown as "12.0", and a non-numeric string throws
                // NumberFormatException.
                Double num = Double.valueOf(TextUtils.isEmpty(item.getZquantity())?"0":item.getZquantity());
                tv_num.setText(num+"");
                // The amount string is shown exactly as received, with no formatting.
                tv_money.setText(item.getZamount());
                ll_addproduct.addView(productView);
            }

        }
        // The same row building as above, for the et_product_put list, into the second container
        // ll_addproduct2.
        if(energizeApplySubmitBean!=null&&Lists.isNotEmpty(energizeApplySubmitBean.getEt_product_put())){
            for(EnergizeAddproductBean.EtProductBean item:energizeApplySubmitBean.getEt_product_put()){
                View productView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.perform_evaluation_item, null);
                TextView tv_name =(TextView)productView.findViewById(R.id.tv_name);
                TextView tv_num =(TextView)productView.findViewById(R.id.tv_num);
                TextView tv_money =(TextView)productView.findViewById(R.id.tv_money);
                if(TextUtils.equals(item.getZissnow(),"X")){
                    tv_name.setText(item.getProduct_text());
                }else{
                    tv_name.setText(item.getProduct_id());
                }

                Double num = Double.valueOf(TextUtils.isEmpty(item.getZquantity())?"0":item.getZquantity());
                tv_num.setText(num+"");
                tv_money.setText(item.getZamount());
                ll_addproduct2.addView(productView);
            }

        }
        if(energizeApplySubmitBean!=null&&Lists.isNotEmpty(energizeApplySubmitBean.getEt_photos())){
            List<PhotoUploadEntity> data=energizeApplySubmitBean.getEt_photos();
            if(Lists.isNotEmpty(data)){
                for(PhotoUploadEntity item:data){
                    // Builds each photo's display URL from the current QingYunEntity and the
                    // stored photoid. It writes the URL back into item.photo, which is the list
                    // the photo holder reads next.
                    QingYunEntity qingYunEntity=UserModel.getInstance().getQingYunEntity();
                    String imagePath = QingYunUtils.getObjectUrl(qingYunEntity, item.photoid);
                    item.photo=imagePath;
                    Uri.parse(imagePath).getPath();
                }
                // Fills ll_photo with views for the updated photo list.
                AddPhotoViewHolder.createPhotoView(getActivity(),ll_photo,false,data,8);
            }
        }
    }
}
