/*
 * Runs the acceptance screen for one light-box record: it lists each material with its measured
 * values, collects photos and two signatures, checks the input and submits the record. The record,
 * the terminal and a tag are read from the host activity's intent when the view is created. Each
 * material row holds a nested grid of editable fields. A TextSwitcher watcher on each field writes
 * edits back into the shared material bean, recomputes the area and subtotal, and refreshes the
 * footer total. On submit, new photos and changed signatures are queued as ImageEntity rows, the
 * record is posted through LightBoxModel, and the acceptance list is then fetched again into
 * LightBoxHelper before the screen closes.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.bean.ItemBean;
import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.LightBoxHelper;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.zalderio.snowbeer.app.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.model.BaseDataModel;
import com.zalderio.snowbeer.app.model.LightBoxModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LightBoxAcceptanceFragment extends BaseListFragment<LightBoxModel> implements FragmentBackHelper {


    BaseDataModel baseDataModel;

    TerminalEntity terminalEntity;
    TextView tv_allprice;
    /**
     * The record being accepted. Its materials list is the outer adapter's data, so edits in the
     * grid and the checks in submit both change these bean objects in place.
     */
    LightBoxBean.MakingsBean makingsBean;
    public static final String SALEMAN_SIGN = "SALEMAN_SIGN";
    public static final String TERMINAL_SIGN = "TERMINAL_SIGN";
    /**
     * Holds SALEMAN_SIGN or TERMINAL_SIGN for the signature image tapped last, so onActivityResult
     * knows which URL to set.
     */
    private String currentSign;

    public static final String MANGER_SIGN = "MANGER_SIGN";
    String sign_tag = "";
    private VerticalViewHolder salesSignHolder;
    private VerticalViewHolder terminalSignHolder;
    EditText et_reamrk;
    ImageView mIvSalesSign;
    ImageView mIvTerminalSign;

    /**
     * Filenames of the signatures that came with the record. submit compares them with the current
     * URLs and re-uploads a signature only when it differs.
     */
    private String old_saleSignUrl;
    private String old_terminalSignUrl;
    /**
     * Either a stored filename from the record or, after signing, the value returned by the
     * signature screen under "response_key".
     */
    private String saleSignUrl;
    private String terminalSignUrl;


    private AddPhotoViewHolder addPhotoViewHolder;

    /**
     * The addresses handed to the photo holder for display. Existing photos are built with
     * QingYunUtils.getObjectUrl from their filenames.
     */
    List<PhotoUploadEntity> photo_urls = new ArrayList<>();
    /**
     * The record's original photo entries, in the same order as photo_urls. submit uses them to
     * recognise photos that are already stored and reuse them.
     */
    List<LightBoxBean.NetPhoto> photo_paths = new ArrayList<>();
    /**
     * A snapshot of the photo holder's list, taken at submit time.
     */
    List<PhotoUploadEntity> photoEntities;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, so mModel exists before onViewCreated builds the list and before
        // submit can use it.
        mModel = new LightBoxModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.LightBoxAcceptanceFragment_title);
        // The activity intent carries a Bundle under "KEY_PARAM". Inside it, KEY_PARAM1 holds the
        // record, KEY_PARAM the terminal and KEY_PARAM2 the sign tag, and all three are read
        // before initView uses them.
        Bundle bundleExtra = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        makingsBean = bundleExtra.getParcelable("KEY_PARAM1");
        terminalEntity = bundleExtra.getParcelable("KEY_PARAM");
        sign_tag = bundleExtra.getString("KEY_PARAM2");
        initView();
    }


    private void initView() {

        // Added with item id 0, so the next line can find the same item again with findItem(0).
        MenuItem menuItem = mToolbar.getMenu().add(0, 0, 0, R.string.text_submit);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        addDefaultItemDecoration();
        // Binds one material per outer row. Each row builds its own 2-column grid adapter from a
        // fresh ItemBean list every time the row is bound.
        mAdapter = new CommonAdapter<>(R.layout.item_price_exec, (BaseViewHolder helper, LightBoxBean.MakingsBean.MaterialsBean item) -> {

            RecyclerView rv_item = helper.getView(R.id.rv_item);

            helper.setText(R.id.tv_group_title, item.getMaterialnm());
            rv_item.setLayoutManager(new GridLayoutManager(getContext(), 2));


            // The order of this list fixes the grid positions that TextSwitcher looks up: area is
            // at 3, total at 6 and cut fee at 7.
            List<ItemBean> itemBeanList = Lists.newArrayList();


            // unparsable new values count as not yet filled in
            boolean emptyData = true;
            try {
                // A row counts as untouched only when the four new values and the cut fee are all
                // zero, empty or unparsable. Only then do the new fields start from the original
                // values. Any non-zero entry keeps what was entered.
                emptyData = zeroOrBlank(item.getNewlength()) &&
                        zeroOrBlank(item.getNewwidth()) &&
                        zeroOrBlank(item.getNewheight()) &&
                        zeroOrBlank(item.getNewquantity()) &&
                        zeroOrBlank(item.getCutfee());
            } catch (Exception e) {
            }
            // Example: newlength "0" with the other new values and the cut fee empty counts as
            // untouched. The row then shows its original dimensions, area, quantity and total
            // instead of zeros.
            if (emptyData) {
                item.setNewheight(item.getHeight());
                item.setNewwidth(item.getWidth());
                item.setNewlength(item.getLength());
                item.setNewarea(item.getArea());
                item.setNewquantity(item.getQuantity());
                item.setNewtotalfee(item.getTotalfee());

            }

            // Numeric fields are shown through StringUtils.formatDouble with a "%.2f" pattern. The
            // last four fields are shown as plain text.
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_length, StringUtils.formatDouble("%.2f", item.getNewlength())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_wide, StringUtils.formatDouble("%.2f", item.getNewwidth())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_high, StringUtils.formatDouble("%.2f", item.getNewheight())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_area, StringUtils.formatDouble("%.2f", item.getNewarea())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_num, StringUtils.formatDouble("%.2f", item.getNewquantity())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_price, StringUtils.formatDouble("%.2f", item.getUnitprice())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_total, StringUtils.formatDouble("%.2f", item.getNewtotalfee())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_cutfree, StringUtils.formatDouble("%.2f", item.getCutfee())));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_cutfreedesc, item.getCutfeedesc()));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_unit, item.getUnit()));
            itemBeanList.add(new ItemBean(R.string.LightBoxAcceptanceFragment_material_desc, item.getDesc()));
            itemBeanList.add(new ItemBean((R.string.bz), item.getRemark()));

            // Each grid cell shows a title resource and a value. The ItemBean key is a string
            // resource id, and both the comparisons below and the TextSwitcher switch use it as
            // the field identifier.
            CommonAdapter itemAdapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution, (BaseViewHolder helper1, ItemBean item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, item1.getValue());
                EditText et_number = helper1.getView(R.id.et_number);


                // Area, total, unit price, unit and material description can't be typed into. Area
                // and total still change, because other fields' watchers set their text.
                if ((R.string.LightBoxAcceptanceFragment_area == item1.getKey())
                        || (R.string.LightBoxAcceptanceFragment_total == item1.getKey())
                        || (R.string.LightBoxAcceptanceFragment_price == item1.getKey())
                        || (R.string.LightBoxAcceptanceFragment_unit == item1.getKey())
                        || (R.string.LightBoxAcceptanceFragment_material_desc == item1.getKey())
                ) {
                    et_number.setEnabled(false);
                }


                // The cut fee description and the remark accept free text up to 40 characters.
                // Every other field is a decimal number limited to 10 characters.
                if ((R.string.LightBoxAcceptanceFragment_cutfreedesc == item1.getKey())
                        || (R.string.bz == item1.getKey())
                ) {
                    et_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                } else {
                    et_number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    et_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
                // The watcher is given the row's bean, the field's resource id and the outer row's
                // layout position, so it can later find this row's area, total and cut fee cells.
                et_number.addTextChangedListener(new TextSwitcher(item, item1.getKey(), helper.getLayoutPosition()));
            });
            itemAdapter.setNewData(itemBeanList);

            rv_item.setAdapter(itemAdapter);
        });
        mRecyclerView.setAdapter(mAdapter);

        // Each stored photo is added to both lists at the same index, one entry as a displayable
        // URL and one as the original record entry.
        if (Lists.isNotEmpty(makingsBean.getRealityimages())) {
            for (LightBoxBean.NetPhoto file : makingsBean.getRealityimages()) {
                String sign_path = QingYunUtils.getObjectUrl(UserModel.getInstance().getQingYunEntity(), file.getFilename());
                photo_urls.add(new PhotoUploadEntity(sign_path, ""));
                photo_paths.add(file);
            }
        }
        // The footer holds the total, remark and photo block first, then the sales signature at
        // index 1 and the terminal signature at index 2.
        addEndingUtem();
        salesSignHolder = VerticalViewHolder.createView(mRecyclerView, R.string.solicitor_sign, "", false);
        setSignView(salesSignHolder);
        mIvSalesSign = salesSignHolder.getItemView().findViewById(R.id.iv_check_sign);
        // currentSign is set before the signature screen is launched, so the result is routed to
        // the sales signature.
        mIvSalesSign.setOnClickListener(v -> {
            currentSign = SALEMAN_SIGN;
            startActivityForResult(SignFragment.class);
        });

        // Run before each signature view is placed into the adapter's footer.
        mRecyclerView.removeAllViews();
        mAdapter.setFooterView(salesSignHolder.getItemView(), 1);
        terminalSignHolder = VerticalViewHolder.createView(mRecyclerView, R.string.terminal_sign, "", false);
        setSignView(terminalSignHolder);
        mRecyclerView.removeAllViews();
        mAdapter.setFooterView(terminalSignHolder.getItemView(), 2);
        mIvTerminalSign = terminalSignHolder.getItemView().findViewById(R.id.iv_check_sign);
        mIvTerminalSign.setOnClickListener(v -> {
            currentSign = TERMINAL_SIGN;
            startActivityForResult(SignFragment.class);
        });

        // The materials are set after the footers are in place. Binding then builds the grid for
        // each material.
        mAdapter.setNewData(makingsBean.getMaterials());


        // The current and old signature values start out equal, so an untouched signature is not
        // queued for upload again on submit.
        if (makingsBean.getCountermansignature() != null) {
            this.saleSignUrl = makingsBean.getCountermansignature().getFilename();
            this.old_saleSignUrl = makingsBean.getCountermansignature().getFilename();

        }
        if (makingsBean.getPrincipalsignature() != null) {
            this.terminalSignUrl = makingsBean.getPrincipalsignature().getFilename();
            this.old_terminalSignUrl = makingsBean.getPrincipalsignature().getFilename();
        }
        // Stored signatures are shown from the compressed object URL built from their filename.
        if (!TextUtils.isEmpty(saleSignUrl)) {
            String sign_path = QingYunUtils.getObjectCompress(UserModel.getInstance().getQingYunEntity(), saleSignUrl);
            GlideUtils.displayFitXy(getContext(), sign_path, mIvSalesSign);
        }
        if (!TextUtils.isEmpty(terminalSignUrl)) {
            String sign_path = QingYunUtils.getObjectCompress(UserModel.getInstance().getQingYunEntity(), terminalSignUrl);
            GlideUtils.displayFitXy(getContext(), sign_path, mIvTerminalSign);
        }

        //计算总金额
        getInitAllMoney();

    }


    @Override
    protected void submit() {

        baseDataModel = new BaseDataModel(getBaseActivity());
        //检查空数据
        List<LightBoxBean.MakingsBean.MaterialsBean> mmmm = mAdapter.getData();
        // The first empty original field of any row stops the submit. The message joins the
        // material name, the field label and a "not written" text.
        if (mmmm != null) {
            for (int i = 0; i < mmmm.size(); i++) {
                LightBoxBean.MakingsBean.MaterialsBean bean = mmmm.get(i);

                String name = bean.getMaterialnm();
                // These checks read the original fields (length, width and so on), not the new*
                // values edited in the grid.
                if (TextUtils.isEmpty(bean.getLength())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_length) + "-" + getString(R.string.text_not_write));
                    return;
                }
                if (TextUtils.isEmpty(bean.getWidth())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_wide) + "-" + getString(R.string.text_not_write));
                    return;
                }

                if (TextUtils.isEmpty(bean.getHeight())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_high) + "-" + getString(R.string.text_not_write));
                    return;
                }

                if (TextUtils.isEmpty(bean.getArea())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_area) + "-" + getString(R.string.text_not_write));
                    return;

                }
                if (TextUtils.isEmpty(bean.getQuantity())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_num) + "-" + getString(R.string.text_not_write));
                    return;

                }
                if (TextUtils.isEmpty(bean.getUnitprice())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_price) + "-" + getString(R.string.text_not_write));
                    return;

                }
                if (TextUtils.isEmpty(bean.getTotalfee())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_total) + "-" + getString(R.string.text_not_write));
                    return;

                }
                if (TextUtils.isEmpty(bean.getCutfee())) {
                    ToastUtils.showShort(name + "-" + getString(R.string.LightBoxAcceptanceFragment_cutfree) + "-" + getString(R.string.text_not_write));
                    return;

                }

            }
        }

        // At least one photo is required.
        photoEntities = addPhotoViewHolder.getDataOfPhoto();
        if (Lists.isEmpty(photoEntities)) {
            ToastUtils.showShort(R.string.please_take_photo);
            return;
        }


        // Both signatures must be present, either loaded from the record or taken on the signature
        // screen.
        if (TextUtils.isEmpty(saleSignUrl)) {
            ToastUtils.showShort(R.string.please_solicitor_sign);
            return;
        }
        if (TextUtils.isEmpty(terminalSignUrl)) {
            ToastUtils.showShort(R.string.please_terminal_sign);
            return;
        }
        // imageEntities collects the local files to upload. photos becomes the record's new photo
        // list, in the same order as the holder's photos.
        List<ImageEntity> imageEntities = Lists.newArrayList();
        ArrayList<LightBoxBean.NetPhoto> photos = Lists.newArrayList();
        if (Lists.isNotEmpty(photoEntities)) {
            for (int i = 0; i < photoEntities.size(); i++) {
                PhotoUploadEntity photoEntity = photoEntities.get(i);


                // A photo whose path ends with a stored filename is already on the server. It is
                // copied into photos as it is and no upload entry is created for it.
                Boolean goon_flag = false;
                for (LightBoxBean.NetPhoto netPhoto : photo_paths) {
                    // Example: a holder path built by getObjectUrl for filename F ends with F, so
                    // it matches the entry whose filename is F.
                    if (photoEntity.getPhoto().endsWith(netPhoto.getFilename())) {
                        goon_flag = true;
                        LightBoxBean.NetPhoto cloudphoto = new LightBoxBean.NetPhoto();
                        cloudphoto.setFilename(netPhoto.getFilename());
                        cloudphoto.setCloudphotono(netPhoto.getFilename());
                        cloudphoto.setFilesize(netPhoto.getFilesize());
                        photos.add(cloudphoto);
                        break;
                    }
                }
                if (goon_flag)
                    continue;
                // A new local photo is queued with type Z0007 and isCompleted 0, and its generated
                // path is used both as the upload's photo id and as the filename in the record.
                ImageEntity entity = new ImageEntity();

                // The photo's index i in the holder list is passed as the last part of the
                // generated path.
                String qingyunPath = QingYunUtils.createQingYunPath("Z0007",
                        terminalEntity.getPartner(), i + "");
                entity.setIsCompleted(0);
                entity.setPartner(Global.getAppuser());
                entity.setTerminalId(terminalEntity.getPartner());
                entity.setLocalUrl(photoEntity.getPhoto());
                entity.setType("Z0007");
                entity.setPhotoId(qingyunPath);
                entity.setDesc(terminalEntity.getNameorg1());
                imageEntities.add(entity);

                LightBoxBean.NetPhoto cloudphoto = new LightBoxBean.NetPhoto();
                cloudphoto.setFilename(qingyunPath);
                cloudphoto.setCloudphotono(qingyunPath);
                cloudphoto.setFilesize(StringUtils.getfilesize(photoEntity.getPhoto()));
                photos.add(cloudphoto);

            }
        }
        ///////////////保存签名图片
        if (!TextUtils.equals(saleSignUrl, old_saleSignUrl)) {
            // The sales signature was replaced on the signature screen. The local file is queued
            // as type Z0025, and the record's countermansignature is replaced with the generated
            // path and the file size.
            ImageEntity entity = new ImageEntity();
            String qingyunPath = QingYunUtils.createQingYunPath("Z0025", terminalEntity.getPartner(), "0");
            entity.setIsCompleted(0);
            entity.setPartner(Global.getAppuser());
            entity.setTerminalId(terminalEntity.getPartner());
            entity.setLocalUrl(saleSignUrl);
            entity.setType("Z0025");
            entity.setPhotoId(qingyunPath);
            entity.setDesc(terminalEntity.getNameorg1());
            imageEntities.add(entity);

            LightBoxBean.NetPhoto sign_photo = new LightBoxBean.NetPhoto();
            sign_photo.setFilename(qingyunPath);
            sign_photo.setCloudphotono(qingyunPath);
            sign_photo.setFilesize(StringUtils.getfilesize(saleSignUrl));
            makingsBean.setCountermansignature(sign_photo);

        }
        // The terminal signature is handled in the same way as the sales signature and replaces
        // principalsignature in the record.
        if (!TextUtils.equals(terminalSignUrl, old_terminalSignUrl)) {
            ImageEntity entity = new ImageEntity();
            String qingyunPath = QingYunUtils.createQingYunPath("Z0025", terminalEntity.getPartner(), "0");
            entity.setIsCompleted(0);
            entity.setPartner(Global.getAppuser());
            entity.setTerminalId(terminalEntity.getPartner());
            entity.setLocalUrl(terminalSignUrl);
            entity.setType("Z0025");
            entity.setPhotoId(qingyunPath);
            entity.setDesc(terminalEntity.getNameorg1());
            imageEntities.add(entity);

            LightBoxBean.NetPhoto sign_photo = new LightBoxBean.NetPhoto();
            sign_photo.setFilename(qingyunPath);
            sign_photo.setCloudphotono(qingyunPath);
            sign_photo.setFilesize(StringUtils.getfilesize(terminalSignUrl));
            makingsBean.setPrincipalsignature(sign_photo);

        }
        // The queued entries are saved first, and setEnableUpload is then called for this
        // terminal's partner.
        ImageEntityHelper.getInstance().save(imageEntities);
        ImageEntityHelper.getInstance().setEnableUpload(terminalEntity.getPartner());

        // The record's photo list is replaced completely, so photos removed in the holder drop out
        // of the submitted record.
        makingsBean.setRealityimages(photos);

        makingsBean.setAppuser(Global.getAppuser());
        // The remark from the footer's edit box overwrites the record's remark.
        makingsBean.setRemark(et_reamrk.getText().toString());

        //检查输入逻辑
        if (makingsBean != null && Lists.isNotEmpty(makingsBean.getMaterials())) {
            // This runs after the images are saved. The dimension checks below can still stop the
            // submit.
            List<LightBoxBean.MakingsBean.MaterialsBean> aaaa = makingsBean.getMaterials();
            for (int i = 0; i < aaaa.size(); i++) {


                LightBoxBean.MakingsBean.MaterialsBean zzzzz = aaaa.get(i);

                try {
                // Parsing throws on null or non-numeric new and original values, and the catch
                // below turns that into a message.
                double new_height = Double.parseDouble(zzzzz.getNewheight());
                double old_height = Double.parseDouble(zzzzz.getHeight());
                double new_width = Double.parseDouble(zzzzz.getNewwidth());
                double old_width = Double.parseDouble(zzzzz.getWidth());
                double new_length = Double.parseDouble(zzzzz.getNewlength());
                double old_length = Double.parseDouble(zzzzz.getLength());

                    // A new dimension must lie between 0 and the original value. An accepted value
                    // overwrites the original field through double-to-string, so 3 is stored as
                    // "3.0". A value that does not parse stops the submit with a message.
                    if (new_length < 0 || old_length < new_length) {
                        // i + 1 gives a one-based row number for the message. Example: a failure
                        // on the second material reports 2.
                        ToastUtils.showShort(getString(R.string.length_input_tip, (i + 1) + ""));
                        return;

                    } else {
                        zzzzz.setLength(new_length + "");
                    }
                    if (new_width < 0 || old_width < new_width) {
                        ToastUtils.showShort(getString(R.string.width_input_tip, (i + 1) + ""));
                        return;

                    } else {
                        zzzzz.setWidth(new_width + "");
                    }
                    if (old_height < 0 || old_height < new_height) {
                        ToastUtils.showShort(getString(R.string.height_input_tip, (i + 1) + ""));
                        return;

                    } else {
                        zzzzz.setHeight(new_height + "");
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.not_write_text);
                    return;
                }

            }
        }
        //刷新网络数据.刷新数据库


        mModel.commitLightBox(makingsBean, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // The refresh request identifies the app user and the logged-in user's partner.
                HashMap<String, Object> map = new HashMap<>();
                map.put("appuser", Global.getAppuser());
                map.put("userbp", Global.getUser().getPartner());

                // Runs only after the commit succeeded. It posts
                // "lightBoxesService.acceptanceList" to the OPENAPI address read from resources,
                // and the TypeToken below sets the type the response is parsed into.
                OkGo.<ResponseJson<List<LightBoxBean>>>post(LibApplication.getApplication().getResources().getString(R.string.OPENAPI))
                        .tag(getBaseActivity())
                        .upJson(new CRMRequestHttpData()
                                .setData("lightBoxesService.acceptanceList")
                                .setPara(new ResponseJson().setData(map))
                                .toJson())
                        .execute(new JsonCallback<ResponseJson<List<LightBoxBean>>>(getBaseActivity()) {
                            @Override
                            public void onSuccess(Response<ResponseJson<List<LightBoxBean>>> response) {
                                // A failed or empty refresh skips the cache update but still
                                // reports success and closes the screen, since the commit succeeded.
                                if (response == null || response.body() == null || response.body().data == null || !response.isSuccessful()) {
                                    ToastUtils.showShort(R.string.text_submit_success);
                                    LightBoxAcceptanceFragment.this.finish();
                                    return;
                                }

                                // Each terminal's makings list is stored as a JSON string, keyed
                                // by its terminal code, in a LightBoxEntity.
                                List<LightBoxEntity> makingsBeans = new ArrayList<>();

                                for (LightBoxBean lightBoxBean : response.body().data) {

                                    List<LightBoxBean.MakingsBean> makings = lightBoxBean.getMakings();
                                    LightBoxEntity lightBoxBean1 = new LightBoxEntity();
                                    lightBoxBean1.setTmncd(lightBoxBean.getTmncd());
                                    lightBoxBean1.setMakings(GsonUtil.toJson(makings));
                                    makingsBeans.add(lightBoxBean1);
                                }
                                // The refreshed list is written through LightBoxHelper before the
                                // success message is shown.
                                LightBoxHelper.getInstance().saveEntity(makingsBeans);


                                ToastUtils.showShort(R.string.text_submit_success);
                                // After the refreshed list has been cached, the screen closes.
                                LightBoxAcceptanceFragment.this.finish();
                            }

                        }.setType(new TypeToken<ResponseJson<List<LightBoxBean>>>() {
                        }.getType()));
            }

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is shown when the commit request starts.
                LightBoxAcceptanceFragment.this.showLoadingDialog(false);
            }
        });
    }

    /**
     * Hides the holder's edit box and shows its signature image, which is what the click listeners
     * in initView are attached to.
     */
    public void setSignView(VerticalViewHolder view) {
        view.getmEdit().setVisibility(View.GONE);
        view.getItemView().findViewById(R.id.iv_check_sign).setVisibility(View.VISIBLE);
    }


    /**
     * Watches one grid field. After each change it writes the parsed value into the material bean,
     * updates the dependent area or total cells, and recomputes the footer total.
     */
    class TextSwitcher implements TextWatcher {
        /**
         * The field's string resource id, matched by the switch in afterTextChanged.
         */
        private int tag;
        /**
         * The outer row position at bind time, used to find that row's nested grid again.
         */
        int position;
        private LightBoxBean.MakingsBean.MaterialsBean materialsBean;

        public TextSwitcher(LightBoxBean.MakingsBean.MaterialsBean materialsBean, int i, int position) {
            this.tag = i;
            this.materialsBean = materialsBean;
            this.position = position;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The outer row is looked up by its stored position, and then the area, total and cut
            // fee cells inside its grid.
            if (s != null) {
                RecyclerView view = ((BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position)).itemView.findViewById(R.id.rv_item);
                // Positions 3, 6 and 7 match the order of itemBeanList in the binder.
                BaseViewHolder helper3 = (BaseViewHolder) view.findViewHolderForAdapterPosition(3);
                BaseViewHolder helper6 = (BaseViewHolder) view.findViewHolderForAdapterPosition(6);
                BaseViewHolder helper7 = (BaseViewHolder) view.findViewHolderForAdapterPosition(7);
                EditText area = helper3.itemView.findViewById(R.id.et_number);
                EditText total = helper6.itemView.findViewById(R.id.et_number);
                EditText cutfree = helper7.itemView.findViewById(R.id.et_number);

                // Fields not listed here, such as total, unit and material description, only lead
                // to the footer total being recomputed.
                switch (tag) {
                    case R.string.LightBoxAcceptanceFragment_length:
                        materialsBean.setNewlength(StringUtils.formatDouble("%.2f", s.toString()));
                        // Setting the area text fires the area cell's own watcher. That updates
                        // the area and subtotal, so one length edit moves both the area and the
                        // total.
                        area.setText(getArea(materialsBean.getNewlength(), materialsBean.getNewwidth(), materialsBean.getNewheight()));
                        break;
                    case R.string.LightBoxAcceptanceFragment_wide:
                        materialsBean.setNewwidth(StringUtils.formatDouble("%.2f", s.toString()));
                        area.setText(getArea(materialsBean.getNewlength(), materialsBean.getNewwidth(), materialsBean.getNewheight()));
                        break;
                    case R.string.LightBoxAcceptanceFragment_high:
                        materialsBean.setNewheight(StringUtils.formatDouble("%.2f", s.toString()));
                        area.setText(getArea(materialsBean.getNewlength(), materialsBean.getNewwidth(), materialsBean.getNewheight()));
                        break;
                    case R.string.LightBoxAcceptanceFragment_area:
                        materialsBean.setArea(StringUtils.formatDouble("%.2f", s.toString()));
                        // The unit price goes into the third argument here, so the subtotal is
                        // area × quantity × unit price − cut fee. The submitted area, quantity
                        // and total carry the accepted values; the new* copies keep the shown
                        // row in step when it is bound again.
                        materialsBean.setNewarea(materialsBean.getArea());
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        materialsBean.setNewtotalfee(materialsBean.getTotalfee());
                        total.setText(materialsBean.getTotalfee());

                        break;
                    case R.string.LightBoxAcceptanceFragment_num:
                        // Quantity is written to both quantity and newquantity, and the subtotal
                        // is recomputed from the current area, quantity, unit price and cut fee.
                        materialsBean.setQuantity(StringUtils.formatDouble("%.2f", s.toString()));
                        materialsBean.setNewquantity(materialsBean.getQuantity());
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        materialsBean.setNewtotalfee(materialsBean.getTotalfee());
                        total.setText(materialsBean.getTotalfee());

                        break;
                    case R.string.LightBoxAcceptanceFragment_price:

                        // The subtotal is recomputed with the new unit price and shown in the
                        // total cell.
                        materialsBean.setUnitprice(StringUtils.formatDouble("%.2f", s.toString()));
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        total.setText(materialsBean.getTotalfee());
                        break;
                    case R.string.LightBoxAcceptanceFragment_cutfreedesc:
                        // The description and remark are stored as typed, with no number
                        // formatting.
                        materialsBean.setCutfeedesc(s.toString());
                        break;
                    case R.string.LightBoxAcceptanceFragment_cutfree:
                        // The cut fee is subtracted once from the product in the subtotal.
                        // Example: area 2, quantity 3, price 10 and cut fee 5 give "55.0".
                        materialsBean.setCutfee(StringUtils.formatDouble("%.2f", s.toString()));
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        materialsBean.setNewtotalfee(materialsBean.getTotalfee());
                        total.setText(materialsBean.getTotalfee());
                        break;
                    case R.string.bz:
                        materialsBean.setRemark(s.toString());
                        break;
                }
                // Runs after every change, so the footer always shows the sum over all rows.
                getAllmoney();
            }
        }
    }

    /**
     * Builds the footer block with the total label, the remark box and the photo holder. It must
     * run before getInitAllMoney and submit, which use tv_allprice, et_reamrk and
     * addPhotoViewHolder.
     */
    private void addEndingUtem() {
        LinearLayout view = (LinearLayout) View.inflate(getContext(), R.layout.item_light_box_acceptance, null);
        tv_allprice = view.findViewById(R.id.tv_light_box);

        et_reamrk = view.findViewById(R.id.edit);

        // The remark box starts with the record's stored remark.
        et_reamrk.setText(makingsBean.getRemark());

        // The photo holder is given photo_urls, so stored photos appear as already taken.
        addPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), view, true, photo_urls, 4, 100, v -> {
        });


        // Placed as the first footer, ahead of the two signature views added later in initView.
        mAdapter.setFooterView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results go to the photo holder along with the terminal, the screen title and the
        // current address.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the signature screen, and its result goes to whichever signature image
        // was tapped last.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            addPhotoViewHolder.onActivityResult(requestCode, resultCode, data, terminalEntity, getString(R.string.LightBoxAcceptanceFragment_title)
                    , UserModel.getInstance().getNowAddress());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only the current URL changes here. The old_ value stays, so submit sees the
            // difference and queues the new file.
            if (TextUtils.equals(currentSign, SALEMAN_SIGN)) {
                saleSignUrl = data.getStringExtra("response_key");
                GlideUtils.displayFitXy(getContext(), saleSignUrl, mIvSalesSign);
            } else if (TextUtils.equals(currentSign, TERMINAL_SIGN)) {
                terminalSignUrl = data.getStringExtra("response_key");
                GlideUtils.displayFitXy(getContext(), terminalSignUrl, mIvTerminalSign);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Calls exit() and returns true.
        exit();
        return true;
    }

    /**
     * 输入长宽高计算出面积
     */
    public String getArea(String newlength, String newwidth, String newheight) {
        // Example: length "2", width "3" and height "0" give 2 × 3 × 1 = 6, returned as "6.0".
        double area = 0;

        // An empty value counts as 1, so leaving a dimension blank doesn't zero the area.
        if (TextUtils.isEmpty(newlength)) newlength = "1";
        if (TextUtils.isEmpty(newwidth)) newwidth = "1";
        if (TextUtils.isEmpty(newheight)) newheight = "1";
        double length = Double.parseDouble(newlength);
        double width = Double.parseDouble(newwidth);
        double high = Double.parseDouble(newheight);
        // A zero counts as 1 as well. A non-numeric value makes parseDouble throw, since nothing
        // here catches it.
        length = length == 0 ? 1 : length;
        width = width == 0 ? 1 : width;
        high = high == 0 ? 1 : high;

        // The product is rounded half-up to 2 decimals, and then 0.0 is added before the string
        // conversion. Example: 1.005 × 1 × 1 in double arithmetic gives "1.0".
        return area + new BigDecimal(length * width * high).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";


    }

    /**
     * 输入面积数量单价切割费 计算小计
     */
    public String getArea(String newarea, String newquantity, String newtotalfee, String cutfeeValue) {
        // Returns area × quantity × the third argument − cut fee. The callers pass the unit price
        // as the third argument.
        double total = 0;
        if (TextUtils.isEmpty(newarea)) newarea = "1";
        if (TextUtils.isEmpty(newquantity)) newquantity = "1";
        if (TextUtils.isEmpty(newtotalfee)) newtotalfee = "1";
        // An empty cut fee deducts nothing. The other empty factors count as 1.
        if (TextUtils.isEmpty(cutfeeValue)) cutfeeValue = "0";
        double area = Double.parseDouble(newarea);
        double quantity = Double.parseDouble(newquantity);
        double price = Double.parseDouble(newtotalfee);
        double cutfree = Double.parseDouble(cutfeeValue);
        // Zero factors become 1, but a zero cut fee stays 0. Example: area 0, quantity 2, price 5
        // and cut fee "" give "10.0".
        area = area == 0 ? 1 : area;
        quantity = quantity == 0 ? 1 : quantity;
        price = price == 0 ? 1 : price;
        // Rounded half-up to 2 decimals, with 0.0 added before the string conversion, in the same
        // way as the three-argument getArea.
        return total + new BigDecimal(area * quantity * price - cutfree).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";

    }


    /**
     * Returns true for zero and for any value parseDouble rejects, including null and empty.
     * Example: "0.00" is true, "abc" is true and "1.5" is false.
     */
    private static boolean zeroOrBlank(String value) {
        try {
            return Double.parseDouble(value) == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Sums a recomputed subtotal for every material. Rows that were never edited are recomputed
     * from their stored area, quantity, unit price and cut fee rather than read from totalfee.
     */
    public void getAllmoney() {

        double all_money = 0;
        for (LightBoxBean.MakingsBean.MaterialsBean makingsBean2 : makingsBean.getMaterials()) {
            // Each subtotal is recomputed with the cut fee deducted, so edited and unedited rows
            // are totalled alike. Non-numeric values make parseDouble throw.
            all_money = all_money + Double.parseDouble(getArea(makingsBean2.getArea(), makingsBean2.getQuantity(), makingsBean2.getUnitprice(), makingsBean2.getCutfee()));
        }
        // The "#.00" pattern always shows two decimals. 90 shows as "90.00", and a zero sum shows
        // as ".00" between the two labels.
        tv_allprice.setText(getString(R.string.combined)+new DecimalFormat("#.00").format(all_money) + getString(R.string.rmb));
    }

    /**
     * Computes the opening total from the stored totals, before any edits.
     */
    public void getInitAllMoney() {

        double all_money = 0;
        for (LightBoxBean.MakingsBean.MaterialsBean makingsBean2 : makingsBean.getMaterials()) {
            double cutfeed = 0;
            try {
                // A cut fee that doesn't parse counts as 0 here. An unparsable totalfee still
                // throws on the line below.
                cutfeed = Double.parseDouble(makingsBean2.getCutfee());
            } catch (Exception e) {

            }

            // Example: totalfee "100" and cutfee "10" add 90 to the sum.
            all_money = all_money + Double.parseDouble(makingsBean2.getTotalfee()) - cutfeed;
        }
        // Uses the same label and format as getAllmoney, so the first edit replaces this text in
        // the same form.
        tv_allprice.setText(getString(R.string.combined) + new DecimalFormat("#.00").format(all_money) + getString(R.string.rmb));
    }


}
