/*
 * Lets a user record the accepted sizes, quantities and fees of a light-box job's materials,
 * attach site photos and two signatures, and submit them. The job bean and terminal come in the
 * activity's intent bundle. Each material becomes a list row holding a two-column grid of fields.
 * The rows are followed by footers for photos, remark and grand total, then the salesman and
 * terminal-owner signature pads. Every grid edit goes through a TextSwitcher watcher that writes
 * into the material and recomputes area, row total and grand total by setting text on sibling
 * fields, which fire their own watchers. submit checks the input, turns photos and signatures into
 * NetPhoto records and queues new images, commits the bean, then refetches the acceptance list to
 * refresh the offline cache before closing.
 */
package com.zalderio.snowbeer.app.fragment.sales.lightbox;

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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.LightBoxHelper;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.model.LightBoxModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.jsonutil.LightBoxAcceptJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 灯箱店招 - 受理提报
 */
public class LightBoxAcceptFragment extends BaseListFragment<LightBoxModel> implements FragmentBackHelper {
    /**
     * Owns the photo grid in the ending footer. It is created in addEndingUtem and read by submit
     * and by camera results, so both depend on initView having run.
     */
    private AddPhotoViewHolder addPhotoViewHolder;
    /**
     * Terminal from the intent bundle. Its name, partner and address fill the header and tag every
     * image entity queued in submit, so it is expected to be non-null.
     */
    TerminalEntity mTerminalEntity;

    /**
     * Grand total label in the ending footer, written by getAllmoney and getInitAllMoney. It
     * exists only after addEndingUtem has run.
     */
    TextView tv_allprice;

    /**
     * Job being accepted. Its materials list is given to the row adapter, and submit writes the
     * photos, signatures, remark and accepted dimensions back into it before committing it.
     */
    LightBoxBean.MakingsBean makingsBean;

    /**
     * Entries handed to the photo grid at start, one per server image, each holding the full
     * object URL and the filename.
     */
    List<PhotoUploadEntity> photo_urls = new ArrayList<>();
    /**
     * Server image records kept alongside photo_urls. submit matches current photos against them
     * by filename suffix and reuses the record instead of queuing a new image.
     */
    List<LightBoxBean.NetPhoto> photo_paths = new ArrayList<>();

    /**
     * Remark field in the ending footer; its text becomes the job remark in submit.
     */
    EditText et_reamrk;

    /**
     * 业务员现场签字
     */
    private String saleSignUrl;
    /**
     * Photo id returned with the salesman signature. It becomes the signature record's filename
     * and cloud number, and only a signature result in onActivityResult sets it.
     */
    private String mSaleSignPhotoId;
    /**
     * Values for currentSign that tell onActivityResult which signature a result belongs to.
     */
    public static final String SALEMAN_SIGN = "SALEMAN_SIGN";
    private VerticalViewHolder salesSignHolder;
    private ImageView mIvSalesSign;

    /**
     * 终端老板现场签字
     */
    private String terminalSignUrl;
    /**
     * Photo id of the terminal-owner signature. Like mSaleSignPhotoId, only onActivityResult sets
     * it.
     */
    private String mTerminalSignPhotoId;
    public static final String TERMINAL_SIGN = "TERMINAL_SIGN";
    private VerticalViewHolder terminalSignHolder;
    private ImageView mIvTerminalSign;

    /**
     * Set by a signature pad click just before the sign screen opens with request code 1. A result
     * is applied only when this matches one of the two constants.
     */
    private String currentSign;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Model that submit uses to commit the bean; it is created here so it exists before the
        // view is built.
        mModel = new LightBoxModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.LightBoxAcceptanceFragment_title);
        startLocation();
        // Parameters arrive as a Bundle nested under KEY_PARAM, with the job under KEY_MARKET and
        // the terminal under KEY_TERMINAL.
        Bundle bundle = (Bundle) getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        makingsBean = bundle.getParcelable("KEY_MARKET");
        // A missing job falls back to an empty bean so the screen can still be built from it.
        if (makingsBean==null){
            makingsBean = new LightBoxBean.MakingsBean();
        }

        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        // initView must run before addHeaderView, because it creates the mAdapter that the header
        // is added to.
        initView();
        addHeaderView();

        createOfflineDatadir("灯箱店招");
    }

    private void addHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_accept_light_box_header_layout, mLinearLayout, false);
        TextView tv_name = (TextView) headerView.findViewById(R.id.tv_name);
        TextView tv_address = (TextView) headerView.findViewById(R.id.tv_address);
        TextView tv_link_man = (TextView) headerView.findViewById(R.id.tv_link_man);
        TextView tv_link_phone = (TextView) headerView.findViewById(R.id.tv_link_phone);

        TextView tv_accept_time = (TextView) headerView.findViewById(R.id.tv_accept_time);
        TextView tv_area = (TextView) headerView.findViewById(R.id.tv_area);

        headerView.findViewById(R.id.tv_protocol_num);
        headerView.findViewById(R.id.tv_project_num);
        TextView tv_start_end_time = (TextView) headerView.findViewById(R.id.tv_start_end_time);

        tv_name.setText(mTerminalEntity.getNameorg1());
        // The address line is the partner code, a space, then the detailed address.
        tv_address.setText(mTerminalEntity.getPartner() + " " + mTerminalEntity.getZzadddetail());

        tv_link_man.setText(mTerminalEntity.getZzperson());
        tv_link_phone.setText(mTerminalEntity.getZztelphone());

        // The plan number goes into the start-end time view. Region and start date are filled into
        // format strings, and an empty value gives an empty slot.
        tv_start_end_time.setText(makingsBean.getPlansn());
        tv_area.setText(String.format(getString(R.string.sale_area), TextUtils.isEmpty(makingsBean.getRegionnm()) ? "" : makingsBean.getRegionnm()));
        tv_accept_time.setText(String.format(getString(R.string.accept_time), TextUtils.isEmpty(makingsBean.getDatestart()) ? "" : makingsBean.getDatestart()));
        mAdapter.addHeaderView(headerView);
    }

    private void initView() {
        // Submit menu item with id 0, looked up again by that id to attach the click handler.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        addDefaultItemDecoration();
        // Used by the row lambdas as the outer instance for TextSwitcher and as the source
        // activity for starting the sign screen.
        LightBoxAcceptFragment fragment = this;
        // Binds one material per row: first the cut fee description field, then a nested grid of
        // labelled fields rebuilt on every bind from the material's values.
        mAdapter = new CommonAdapter<LightBoxBean.MakingsBean.MaterialsBean>(R.layout.item_accept_light_box_layout, (helper, item) -> {
            RecyclerView rv = helper.getView(R.id.rv_item);

            helper.setText(R.id.tv_group_title, item.getMaterialnm());
            EditText et_cutfreedesc = helper.getView(R.id.et_cutfreedesc);
            // The watcher of the item this recycled row showed before is dropped first, so
            // refilling the field does not write into that item.
            et_cutfreedesc.removeTextChangedListener((TextWatcher) et_cutfreedesc.getTag(R.id.et_cutfreedesc));
            helper.setText(R.id.et_cutfreedesc, item.getCutfeedesc());
            // The watcher keeps this row's adapter position, which TextSwitcher later uses to find
            // the row's views again.
            TextWatcher cutfeedescWatcher = fragment.new TextSwitcher(item, R.string.LightBoxAcceptanceFragment_cutfreedesc, helper.getAdapterPosition());
            et_cutfreedesc.addTextChangedListener(cutfeedescWatcher);
            et_cutfreedesc.setTag(R.id.et_cutfreedesc, cutfeedescWatcher);
            // The grid shows two fields per line.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            List<ItemBean> been = Lists.newArrayList();
            boolean isnull = true;

            // The new* values count as filled if any of them parses non-zero. An empty or
            // unparseable one counts as zero, so a cleared field does not reseed the row.
            if (nonZero(item.getNewlength()) ||
                    nonZero(item.getNewwidth()) ||
                    nonZero(item.getNewheight()) ||
                    nonZero(item.getNewquantity()) ||
                    nonZero(item.getCutfee())
                    ) {
                isnull = false;
            }

            // Seeds the new* values from the originals when none of them is filled. For example,
            // new length "0" with the others empty counts as unfilled, so length, width, height,
            // area, quantity and total are copied over. New length "2.5" keeps every new* value as
            // it is.
            if (isnull) {
                item.setNewheight(item.getHeight());
                item.setNewwidth(item.getWidth());
                item.setNewlength(item.getLength());
                item.setNewarea(item.getArea());
                item.setNewquantity(item.getQuantity());
                item.setNewtotalfee(item.getTotalfee());
            }

            // TextSwitcher relies on the order of this list: it reads index 3 (area), 6 (total)
            // and 7 (cut fee) from the grid. Inserting or moving an entry changes which fields it
            // updates.
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_length, StringUtils.formatDouble("%.2f", item.getNewlength()), R.string.meter));//长
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_wide, StringUtils.formatDouble("%.2f", item.getNewwidth()), R.string.meter));//宽
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_high, StringUtils.formatDouble("%.2f", item.getNewheight()), R.string.meter));//高
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_area, StringUtils.formatDouble("%.2f", item.getNewarea()), R.string.square_meter));//面积
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_num, StringUtils.formatDouble("%.2f", item.getNewquantity()), R.string.individual));//个数
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_price, StringUtils.formatDouble("%.2f", item.getUnitprice()), R.string.yuan));//单价
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_total, StringUtils.formatDouble("%.2f", item.getNewtotalfee()), R.string.yuan));//合计
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_cutfree, StringUtils.formatDouble("%.2f", item.getCutfee()), R.string.yuan));//减免费用

            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_unit, item.getUnit()));//单位
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_material_desc, item.getDesc()));//物料描述
            been.add(new ItemBean(R.string.bz, item.getRemark()));//备注


            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_light_accept_layout, (helper1, item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, item1.getValue());
                // A unit id of 0 leaves the unit label untouched.
                if (item1.getUnit() != 0) {
                    helper1.setText(R.id.tv_unit, item1.getUnit());
                }


                EditText et_number = helper1.getView(R.id.et_number);

                // Area, total, unit price, unit and description hold computed or fixed values, so
                // their fields are disabled. TextSwitcher still fills area and total through
                // setText.
                if (R.string.LightBoxAcceptanceFragment_area == item1.getKey() || R.string.LightBoxAcceptanceFragment_total == item1.getKey()
                        || R.string.LightBoxAcceptanceFragment_price == item1.getKey() || R.string.LightBoxAcceptanceFragment_unit == item1.getKey()
                        || R.string.LightBoxAcceptanceFragment_material_desc == item1.getKey()) {
                    et_number.setEnabled(false);
                }
                // The remark field takes at most 40 characters. Every other field takes decimal
                // numbers of at most 10 characters.
                if (R.string.LightBoxAcceptanceFragment_cutfreedesc == item1.getKey() || R.string.bz == item1.getKey()) {
                    et_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                } else {
                    et_number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    et_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }

                // Each grid field's watcher carries its item key, which picks the branch in
                // TextSwitcher. It also carries the outer row's position, because the field
                // updates the outer material.
                et_number.addTextChangedListener(fragment.new TextSwitcher(item, item1.getKey(), helper.getAdapterPosition()));

            });
            adapter.setNewData(been);
            rv.setAdapter(adapter);
        });
        mRecyclerView.setAdapter(mAdapter);

        // Server photos become display entries and are also kept as records, so submit can tell
        // which photos were already uploaded.
        if (Lists.isNotEmpty(makingsBean.getRealityimages())){
            for (LightBoxBean.NetPhoto netPhoto : makingsBean.getRealityimages()) {
                String url = QingYunUtils.getObjectUrl(UserModel.getInstance().getQingYunEntity(), netPhoto.getFilename());
                PhotoUploadEntity entity = new PhotoUploadEntity(url,netPhoto.getFilename());
                photo_urls.add(entity);
                photo_paths.add(netPhoto);
            }
        }

        // Runs after the photo lists are filled, because the photo grid is built from photo_urls.
        // It also runs before getInitAllMoney, which writes into tv_allprice.
        addEndingUtem();


        // 业务员签字
        salesSignHolder = VerticalViewHolder.createView(mRecyclerView, R.string.solicitor_sign, "", false, true);
        // Signature rows show an image view in place of the text field.
        setSignView(salesSignHolder);
        mIvSalesSign = salesSignHolder.getItemView().findViewById(R.id.iv_check_sign);
        // Opens the sign screen with request code 1. currentSign tells onActivityResult to store
        // the result as the salesman signature.
        mIvSalesSign.setOnClickListener(v -> {
            currentSign = SALEMAN_SIGN;
            IntentBuilder.Builder()
                    .putExtra("KEY_OFFLINE_DATA_TYPE", "灯箱店招")
                    .putExtra("KEY_IMAGE_TYPE", "Z0025")
                    .startParentActivity(fragment.getActivity(), SignFragment.class, 1);
        });
        mRecyclerView.removeAllViews();
        // The salesman signature goes at footer index 1, after the photo and remark footer; the
        // terminal-owner signature goes at index 2.
        mAdapter.setFooterView(salesSignHolder.getItemView(),1);

        // 终端老板签字
        terminalSignHolder = VerticalViewHolder.createView(mRecyclerView, R.string.terminal_sign, "", false, true);
        setSignView(terminalSignHolder);
        mRecyclerView.removeAllViews();
        mAdapter.setFooterView(terminalSignHolder.getItemView(),2);
        mIvTerminalSign = terminalSignHolder.getItemView().findViewById(R.id.iv_check_sign);
        mIvTerminalSign.setOnClickListener(v -> {
            currentSign = TERMINAL_SIGN;
            IntentBuilder.Builder()
                    .putExtra("KEY_OFFLINE_DATA_TYPE", "灯箱店招")
                    .putExtra("KEY_IMAGE_TYPE", "Z0025")
                    .startParentActivity(fragment.getActivity(), SignFragment.class, 1);
        });

        // Materials are set after the footers; each becomes one row.
        mAdapter.setNewData(makingsBean.getMaterials());

        // Signature filenames from the loaded job count as present for submit's required checks.
        // Their photo ids stay unset until a new signature is drawn.
        if (makingsBean.getCountermansignature() != null) {

            saleSignUrl = makingsBean.getCountermansignature().getFilename();
        }

        if (makingsBean.getPrincipalsignature() != null) {

            terminalSignUrl = makingsBean.getPrincipalsignature().getFilename();
        }

        // Shows the stored totals before any edit.
        getInitAllMoney();
    }

    @Override
    protected void submit() {
        // Each material must hold every original value. The first empty one stops the submit with
        // a single generic message.
        List<LightBoxBean.MakingsBean.MaterialsBean> materialsBeanList = mAdapter.getData();
        if (Lists.isNotEmpty(materialsBeanList)) {
            for (int i = 0; i < materialsBeanList.size(); i++) {
                LightBoxBean.MakingsBean.MaterialsBean materialsBean = materialsBeanList.get(i);

                if (TextUtils.isEmpty(materialsBean.getLength())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
                if (TextUtils.isEmpty(materialsBean.getWidth())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
                if (TextUtils.isEmpty(materialsBean.getHeight())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
                if (TextUtils.isEmpty(materialsBean.getArea())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
                if (TextUtils.isEmpty(materialsBean.getQuantity())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
                if (TextUtils.isEmpty(materialsBean.getUnitprice())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
                if (TextUtils.isEmpty(materialsBean.getTotalfee())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
                if (TextUtils.isEmpty(materialsBean.getCutfee())) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }
            }
        }
        // At least one photo and both signatures are required before any record is built.
        photoEntities = addPhotoViewHolder.getDatas();
        if (Lists.isEmpty(photoEntities)) {
            SnowToast.showShort(R.string.please_take_photo, false);
            return;
        }
        if (TextUtils.isEmpty(saleSignUrl)) {
            SnowToast.showShort(R.string.please_solicitor_sign, false);
            return;
        }
        if (TextUtils.isEmpty(terminalSignUrl)) {
            SnowToast.showShort(R.string.please_terminal_sign, false);
            return;
        }

        // The image list that submit later saves is emptied first, so it is rebuilt on each
        // attempt.
        mImageEntities.clear();
        ArrayList<LightBoxBean.NetPhoto> netPhotoList = Lists.newArrayList();
        if (Lists.isNotEmpty(photoEntities)) {
            for (int i = 0; i < photoEntities.size(); i++) {
                PhotoUploadEntity photoUploadEntity = photoEntities.get(i);
                boolean hasPhoto = false;

                // A photo whose path ends with a server filename is an image that was already
                // uploaded. Its record is copied with the filename as the cloud number, and
                // nothing is queued. For example, a URL ending in a.jpg matches the record named
                // a.jpg.
                for (LightBoxBean.NetPhoto netPhoto : photo_paths) {
                    if (photoUploadEntity.getPhoto().endsWith(netPhoto.getFilename())) {
                        LightBoxBean.NetPhoto netPhoto2 = new LightBoxBean.NetPhoto();
                        netPhoto2.setFilename(netPhoto.getFilename());
                        netPhoto2.setCloudphotono(netPhoto.getFilename());
                        netPhoto2.setFilesize(netPhoto.getFilesize());
                        netPhotoList.add(netPhoto2);
                        hasPhoto = true;
                        break;
                    }
                }

                // Any other photo is queued as a new image of type Z0007 under the terminal. Its
                // photo id becomes the filename and cloud number, and the size is read from the
                // local file.
                if (!hasPhoto) {
                    String photoId = photoUploadEntity.getPhotoId();

                    addImageEntity("灯箱店招", photoId, mTerminalEntity.getPartner(), "Z0007", photoUploadEntity.getPhoto(), mTerminalEntity.getNameorg1());

                    LightBoxBean.NetPhoto netPhoto = new LightBoxBean.NetPhoto();
                    netPhoto.setFilename(photoId);
                    netPhoto.setCloudphotono(photoId);
                    netPhoto.setFilesize(StringUtils.getfilesize(photoUploadEntity.getPhoto()));

                    netPhotoList.add(netPhoto);
                }
            }
        }

        // 保存业务员照片
        addImageEntity("灯箱店招", mSaleSignPhotoId, mTerminalEntity.getPartner(), "Z0025", saleSignUrl, mTerminalEntity.getNameorg1());
        // Each signature is queued as an image of type Z0025. Its record, keyed by the photo id
        // from the sign screen, replaces the one loaded with the job.
        LightBoxBean.NetPhoto saleNetPhoto = new LightBoxBean.NetPhoto();
        saleNetPhoto.setFilename(mSaleSignPhotoId);
        saleNetPhoto.setCloudphotono(mSaleSignPhotoId);
        saleNetPhoto.setFilesize(StringUtils.getfilesize(saleSignUrl));

        makingsBean.setCountermansignature(saleNetPhoto);

        // 保存终端老板照片
        addImageEntity("灯箱店招", mTerminalSignPhotoId, mTerminalEntity.getPartner(), "Z0025", terminalSignUrl, mTerminalEntity.getNameorg1());
        LightBoxBean.NetPhoto terminalNetPhoto = new LightBoxBean.NetPhoto();
        terminalNetPhoto.setFilename(mTerminalSignPhotoId);
        terminalNetPhoto.setCloudphotono(mTerminalSignPhotoId);
        terminalNetPhoto.setFilesize(StringUtils.getfilesize(terminalSignUrl));

        makingsBean.setPrincipalsignature(terminalNetPhoto);

        // Photos, user and remark are set on the job before the dimension checks. A rejected
        // submit leaves them set until the next attempt rebuilds them.
        makingsBean.setRealityimages(netPhotoList);
        makingsBean.setAppuser(Global.getAppuser());
        makingsBean.setRemark(et_reamrk.getText().toString());


        if (makingsBean != null && Lists.isNotEmpty(makingsBean.getMaterials())) {

            for (int i = 0; i < makingsBean.getMaterials().size(); i++) {
                LightBoxBean.MakingsBean.MaterialsBean bean = makingsBean.getMaterials().get(i);
                // Only length, width and height are checked and copied back; the other new values
                // are left as they are.
                double newheight, height, newwidth, width, newlength, length;

                try {
                    newheight = Double.parseDouble(bean.getNewheight());

                    height = Double.parseDouble(bean.getHeight());

                    newwidth = Double.parseDouble(bean.getNewwidth());

                    width = Double.parseDouble(bean.getWidth());

                    newlength = Double.parseDouble(bean.getNewlength());

                    length = Double.parseDouble(bean.getLength());
                    // Each new value must lie between 0 and the original, and the original is then
                    // replaced with the new value. Rows are overwritten one by one, so after a
                    // rejected row the earlier rows already hold their new values as originals. A
                    // value that cannot be parsed stops the submit.
                    if (newlength < 0 || length < newlength) {
                        SnowToast.showShort(getString(R.string.length_input_tip, (i + 1) + ""), false);
                        return;
                    }
                    bean.setLength(newlength + "");

                    if (newwidth < 0 || width < newwidth) {
                        SnowToast.showShort(getString(R.string.width_input_tip, (i + 1) + ""), false);
                        return;
                    }
                    bean.setWidth(newwidth + "");

                    if (height < 0 || height < newheight) {
                        SnowToast.showShort(getString(R.string.height_input_tip, (i + 1) + ""), false);
                        return;
                    }
                    bean.setHeight(newheight + "");

                } catch (Exception e) {
                    SnowToast.showShort(R.string.not_write_text, false);
                    return;
                }

            }
        }
        // These checks need a cloud number on each signature. A signature kept from the loaded job
        // and never redrawn has no photo id, so its record has no cloud number and the submit
        // stops here.
        if (makingsBean.getCountermansignature() == null) {
            SnowToast.showShort("业务员签字图片信息不完整,请重新拍照", false);
            return;
        }
        if (TextUtils.isEmpty(makingsBean.getCountermansignature().cloudphotono)) {
            SnowToast.showShort("业务员签字图片信息不完整,请重新拍照", false);
            return;
        }
        if (makingsBean.getPrincipalsignature() == null) {
            SnowToast.showShort("终端老板签字图片信息不完整,请重新拍照", false);
            return;
        }
        if (TextUtils.isEmpty(makingsBean.getPrincipalsignature().cloudphotono)) {
            SnowToast.showShort("终端老板签字图片信息不完整,请重新拍照", false);
            return;
        }
        // netPhotoList holds one record per photo, and at least one photo was required, so this
        // list is filled here. Each record must carry a cloud number.
        if (Lists.isNotEmpty(makingsBean.getRealityimages())) {
            for (LightBoxBean.NetPhoto photo : makingsBean.getRealityimages()) {
                if (TextUtils.isEmpty(photo.cloudphotono)){
                    SnowToast.showShort("图片信息不完整,请重新拍照", false);
                    return;
                }
            }

            // Image entities are saved before the commit request is sent.
            ImageEntityHelper.getInstance().save(mImageEntities);

            // 提交数据到Http
            mModel.commitLightBox(makingsBean, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {

                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    // After a successful commit, the acceptance list is fetched again for this app
                    // user and partner.
                    HashMap<String, String> tempParam = new HashMap<>();
                    tempParam.put("appuser", Global.getAppuser());
                    tempParam.put("userbp", Global.getUser().getPartner());
                    OkGo.<ResponseJson<List<LightBoxBean>>>post(CrmNetworkUtils.getUrl())
                            .tag(getBaseActivity())
                            .upJson(new CRMRequestHttpData()
                                    .setData("lightBoxesService.acceptanceList")
                                    .setPara(new ResponseJson<>()
                                            .setData(tempParam)).toJson())
                            .execute(new JsonCallback<ResponseJson<List<LightBoxBean>>>(getBaseActivity()) {
                                @Override
                                public void onSuccess(Response<ResponseJson<List<LightBoxBean>>> response) {
                                    // The commit itself succeeded, so a failed or empty refresh
                                    // only skips the cache update and still reports and closes.
                                    // 同时更新离线数据里面对应的内容
                                    OfflineHelper.getInstance().save(activity.get());
                                    // Each job returned is stored as its terminal code plus its
                                    // makings list serialised to a string, replacing the offline
                                    // copy through LightBoxHelper.
                                    if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                                        List<LightBoxEntity> lightBoxEntities = new ArrayList<LightBoxEntity>();
                                        List<LightBoxBean> entities = response.body().data;
                                        for (LightBoxBean lightboxbean : entities) {
                                            // This local makingsBean shadows the field, which is
                                            // left untouched.
                                            List<LightBoxBean.MakingsBean> makingsBean = lightboxbean.getMakings();
                                            LightBoxEntity lightBoxEntity = new LightBoxEntity();
                                            lightBoxEntity.setTmncd(lightboxbean.getTmncd());
                                            lightBoxEntity.setMakings(LightBoxAcceptJsonHelper.getString(makingsBean));
                                            lightBoxEntities.add(lightBoxEntity);
                                        }
                                        LightBoxHelper.getInstance().saveEntity(lightBoxEntities);
                                    }
                                    SnowToast.showShort(R.string.save_success, true);
                                    finish();

                                }

                            }.setType(new TypeToken<ResponseJson<List<LightBoxBean>>>() {
                            }.getType()));
                }

            });
        }else {
            SnowToast.showShort("图片信息不完整,请重新拍照", false);
        }


    }

    /**
     * Hides a signature row's text field and shows the image view that opens the sign screen.
     */
    public void setSignView(VerticalViewHolder signHolder) {
        signHolder.getmEdit().setVisibility(View.GONE);
        signHolder.getItemView().findViewById(R.id.iv_check_sign).setVisibility(View.VISIBLE);
    }

    /**
     * Builds the ending footer: the grand total label, the remark field prefilled from the job,
     * and the photo grid seeded with photo_urls. It reads makingsBean, so it runs after the job is
     * loaded.
     */
    private void addEndingUtem() {
        LinearLayout view = (LinearLayout) View.inflate(getContext(), R.layout.item_light_box_acceptance, null);
        tv_allprice = view.findViewById(R.id.tv_total);
        et_reamrk = view.findViewById(R.id.edit);
        et_reamrk.setText(makingsBean.getRemark());
        addPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), view, true, photo_urls, 4, 100, (View.OnClickListener) v -> {
        });
        mAdapter.setFooterView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Photo results with request code REQUEST_CAMERA are passed on to AddPhotoViewHolder, with the
        // offline data type added to the intent first.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "灯箱店招");
            addPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity,
                    "Z0007", UserModel.getInstance().getNowAddress());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Request code 1 comes from the sign screen. The old signature file is deleted, the
            // result's image path and photo id replace the current signature, and the new image is
            // shown.
            if (TextUtils.equals(currentSign, SALEMAN_SIGN)) {
                FileUtils.deleteFile(saleSignUrl);
                saleSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
                mSaleSignPhotoId = data.getStringExtra("KEY_PHOTO_ID");
                GlideUtils.display(getContext(), saleSignUrl, mIvSalesSign);
            } else if (TextUtils.equals(currentSign, TERMINAL_SIGN)) {
                FileUtils.deleteFile(terminalSignUrl);
                terminalSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
                mTerminalSignPhotoId = data.getStringExtra("KEY_PHOTO_ID");
                GlideUtils.display(getContext(), terminalSignUrl, mIvTerminalSign);

            }

        }
    }

    /**
     * Photos read from the photo grid at submit time.
     */
    List<PhotoUploadEntity> photoEntities;

    /**
     * Back is always consumed and handled by exit.
     */
    @Override
    public boolean onBackPressed() {
        exit();
        return true;
    }

    /**
     * Watcher for one field of one material. Its key chooses which value it writes and which
     * totals it recomputes. Its position locates the material's row so it can reach sibling
     * fields.
     */
    class TextSwitcher implements TextWatcher {
        private int tag;
        private LightBoxBean.MakingsBean.MaterialsBean materialsBean;

        int position;

        public TextSwitcher(LightBoxBean.MakingsBean.MaterialsBean data, int tag, int position) {
            this.tag = tag;
            materialsBean = data;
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
            // Empty text is ignored, so clearing a field keeps the material's previous value.
            if (!TextUtils.isEmpty(s)) {

                // If the row is not laid out at the moment, nothing is written, not even the new
                // value.
                BaseViewHolder holder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                if (holder == null) return;

                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_item);


                // Positions 3, 6 and 7 are the area, total and cut fee fields in the order the row
                // binder builds them. length_holder holds the area field and price_holder holds
                // the total field.
                BaseViewHolder length_holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(3);
                BaseViewHolder price_holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(6);
                BaseViewHolder allprice_holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(7);

                EditText et_area = length_holder.itemView.findViewById(R.id.et_number);
                EditText et_price = price_holder.itemView.findViewById(R.id.et_number);
                allprice_holder.itemView.findViewById(R.id.et_number);

                // Edits cascade. A dimension edit sets the area field, whose own watcher then
                // stores the area and sets the total field. The total field's watcher only
                // refreshes the grand total.
                switch (tag) {
                    case R.string.LightBoxAcceptanceFragment_length://长
                        materialsBean.setNewlength(StringUtils.formatDouble("%.2f", s.toString()));
                        // For example, new length 2, width 1.5 and height 0 give area 2 × 1.5 × 1
                        // = 3.0, because a zero factor counts as 1.
                        et_area.setText(getArea(materialsBean.getNewlength(), materialsBean.getNewwidth(), materialsBean.getNewheight()));
                        break;
                    case R.string.LightBoxAcceptanceFragment_wide://宽

                        materialsBean.setNewwidth(StringUtils.formatDouble("%.2f", s.toString()));
                        et_area.setText(getArea(materialsBean.getNewlength(), materialsBean.getNewwidth(), materialsBean.getNewheight()));
                        break;
                    case R.string.LightBoxAcceptanceFragment_high://高
                        materialsBean.setNewheight(StringUtils.formatDouble("%.2f", s.toString()));
                        et_area.setText(getArea(materialsBean.getNewlength(), materialsBean.getNewwidth(), materialsBean.getNewheight()));
                        break;
                    case R.string.LightBoxAcceptanceFragment_area://面积
                        // Area, quantity and price edits store into area, quantity and unitprice
                        // rather than the new* values, then recompute the row total from them.
                        materialsBean.setArea(StringUtils.formatDouble("%.2f", s.toString()));
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        et_price.setText(materialsBean.getTotalfee());
                        break;
                    case R.string.LightBoxAcceptanceFragment_num://个数
                        materialsBean.setQuantity(StringUtils.formatDouble("%.2f", s.toString()));
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        et_price.setText(materialsBean.getTotalfee());
                        break;
                    case R.string.LightBoxAcceptanceFragment_price://单价
                        materialsBean.setUnitprice(StringUtils.formatDouble("%.2f", s.toString()));
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        et_price.setText(materialsBean.getTotalfee());
                        break;
                    // The other branches write the total through setText, so this branch only
                    // leads to the grand total refresh below.
                    case R.string.LightBoxAcceptanceFragment_total://合计
                        break;
                    case R.string.LightBoxAcceptanceFragment_cutfree://减免费用
                        materialsBean.setCutfee(StringUtils.formatDouble("%.2f", s.toString()));
                        materialsBean.setTotalfee(getArea(materialsBean.getArea(), materialsBean.getQuantity(), materialsBean.getUnitprice(), materialsBean.getCutfee()));
                        et_price.setText(materialsBean.getTotalfee());
                        break;

                    case R.string.LightBoxAcceptanceFragment_cutfreedesc://减免原因
                        materialsBean.setCutfeedesc(s.toString());
                        break;
                    case R.string.bz:
                        materialsBean.setRemark(s.toString());
                        break;
                    default:
                        break;
                }
                // Runs for every non-empty edit, so every material's total must parse at this
                // point.
                getAllmoney();

            }
        }
    }

    /**
     * True only when the text parses to a non-zero number; null, empty and non-numeric text all
     * give false. For example, "0.00" gives false and "1.5" gives true.
     */
    private static boolean nonZero(String value) {
        try {
            return Double.parseDouble(value) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the product of the three values, rounded half up to two places, in Double's string
     * form, e.g. "3.0" rather than "3.00". Empty or zero values count as 1, so 2, "" and 0 give
     * 2.0. Non-numeric text throws NumberFormatException.
     */
    public String getArea(String leng, String width, String height) {
        if (TextUtils.isEmpty(leng))
            leng = "1";
        if (TextUtils.isEmpty(width))
            width = "1";
        if (TextUtils.isEmpty(height))
            height = "1";
        double leng2 = Double.parseDouble(leng);
        double width2 = Double.parseDouble(width);
        double height2 = Double.parseDouble(height);

        if (leng2 == 0)
            leng2 = 1;
        if (width2 == 0)
            width2 = 1;
        if (height2 == 0)
            height2 = 1;

        double area = leng2 * width2 * height2;

        // new BigDecimal(double) takes the exact binary value, so the rounding acts on that value
        // and not on the decimal text.
        BigDecimal bd = new BigDecimal(area);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        area = bd.doubleValue();
        return area + "";
    }

    /**
     * Gives the row total as area × quantity × unit price − cut fee. Empty or zero factors count
     * as 1, and an empty cut fee counts as 0. For example, area 3, quantity 2, price 100 and cut
     * fee 50 give 550.0; with quantity 0 the result is 250.0.
     */
    public String getArea(String leng, String width, String height, String cutfe) {
        if (TextUtils.isEmpty(leng))
            leng = "1";
        if (TextUtils.isEmpty(width))
            width = "1";
        if (TextUtils.isEmpty(height))
            height = "1";
        if (TextUtils.isEmpty(cutfe))
            cutfe = "0";
        double leng2 = Double.parseDouble(leng);
        double width2 = Double.parseDouble(width);
        double height2 = Double.parseDouble(height);
        double cutfee = Double.parseDouble(cutfe);

        if (leng2 == 0)
            leng2 = 1;
        if (width2 == 0)
            width2 = 1;
        if (height2 == 0)
            height2 = 1;

        // The cut fee is subtracted with no floor, so a fee above the product gives a negative
        // total.
        double area = leng2 * width2 * height2 - cutfee;

        BigDecimal bd = new BigDecimal(area);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        area = bd.doubleValue();
        return area + "";
    }

    /**
     * Sums every material's stored total and shows the sum in the footer. A null or non-numeric
     * total throws.
     */
    public void getAllmoney() {
        double all_price = 0;

        for (LightBoxBean.MakingsBean.MaterialsBean materialsBean : makingsBean.getMaterials()) {
            all_price += Double.parseDouble(materialsBean.getTotalfee());
        }
        // The pattern #.00 keeps two decimals and drops a leading zero. Totals 550.0 and 120.5
        // show as 670.50, and 0.5 shows as .50.
        tv_allprice.setText(getString(R.string.combined) + new DecimalFormat("#.00").format(all_price) + getString(R.string.rmb));
    }

    /**
     * Used once after loading. The stored totals already have the cut fee taken off, so they are
     * summed as they are. An unparseable total throws. Nothing is shown when there are no materials.
     */
    public void getInitAllMoney(){
        double all_price = 0;

        if (Lists.isNotEmpty(makingsBean.getMaterials())){
            for (LightBoxBean.MakingsBean.MaterialsBean materialsBean : makingsBean.getMaterials()) {
                all_price += Double.parseDouble(materialsBean.getTotalfee());
            }
            tv_allprice.setText(getString(R.string.combined) + new DecimalFormat("#.00").format(all_price) + getString(R.string.rmb));

        }

    }

}
