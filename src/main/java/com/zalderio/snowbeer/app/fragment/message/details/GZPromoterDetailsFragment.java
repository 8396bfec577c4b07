/*
 * Shows the details of one schedule record and lets the user like it and comment on it. The record
 * comes from the launching Intent, and its guid is used to fetch full details through
 * MessageModel. The response fills the header, start and end times with their photos, the item
 * list, the other-info photos and remark, the sales rows, and the like and comment section.
 * onAttach must run before onViewCreated so that mModel and presenter exist when initData fires.
 * The loaded response is kept in gzPromoterVisitEntity and shared by initView and onClick, which
 * both work on its first et_schedule entry. After each like, comment or reply, that entry is
 * changed in place, the section is rebuilt by initView, and a MessageListEvent carrying listIndex
 * is posted on EventBus.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.CrmSaveImageEntity;
import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentCricle;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MessageUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GZPromoterDetailsFragment extends BaseFragment<MessageModel> {


    /**
     * Full response of the detail request. It stays null until a successful load, or for good if
     * the Intent had no KEY_TYPE record, so every reader in onClick checks it first.
     */
    GZPromoterVisitEntity gzPromoterVisitEntity;
    @BindView(R.id.iv_user_head)
    ShapeImageView ivHead;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_remark)
    TextView tvReamrk;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.item_message_visit_ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_pb_time)
    TextView tvPbTime;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_like_people)
    TextView tvLikePeople;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_comment_like)
    LinearLayout llCommentLike;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;
    /**
     * Read from the "TYPE_POSITION" Intent extra (default 0). It is only passed on unchanged to
     * CommentListFragment in seeAll.
     */
    int TYPE_POSITION;
    /**
     * Position of this record in the list that opened the screen, read from the "index" extra.
     * Every MessageListEvent carries it so the receiver can find the row to update.
     */
    int listIndex = 0;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_detils)
    LinearLayout ll_detils;
    @BindView(R.id.ll_dk)
    LinearLayout ll_dk;
    @BindView(R.id.tv_sbdk_time)
    TextView tv_sbdk_time;
    @BindView(R.id.tv_xbdk_time)
    TextView tv_xbdk_time;
    @BindView(R.id.rl_sb)
    RelativeLayout rl_sb;
    @BindView(R.id.rl_xb)
    RelativeLayout rl_xb;
    @BindView(R.id.iv_image_sb)
    ShapeImageView iv_image_sb;
    @BindView(R.id.iv_image_xb)
    ShapeImageView iv_image_xb;
    @BindView(R.id.tv_sbdk)
    TextView tv_sbdk;
    @BindView(R.id.tv_xbdk)
    TextView tv_xbdk;


    @BindView(R.id.ll_other)
    LinearLayout ll_other;


    @BindView(R.id.ll_xl_mx)
    LinearLayout ll_xl_mx;
    @BindView(R.id.ll_xl)
    LinearLayout ll_xl;

    /**
     * Created in initViewDetils. It holds the lt_sdh_out rows shown in mRecyclerView.
     */
    protected BaseQuickAdapter mAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
        presenter = new VisitPresenter(mModel, getBaseActivity());
    }

    /**
     * Set in onAttach and cleared in onDestroy. The like and comment callbacks check it for null
     * so a reply that arrives after destruction does not rebuild views.
     */
    VisitPresenter presenter;
    /**
     * Record passed in under "KEY_TYPE". Only its guid is used, as the key of the detail request.
     * The bean shown on screen is the first et_schedule entry of the response.
     */
    GZPromoterVisitEntity.EtScheduleBean etScheduleBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false so the container attaches it itself.
        // ButterKnife then binds every @BindView field to this layout, and mUnbinder keeps the
        // binding so it can be released later.
        View contentView = inflater.inflate(R.layout.fragment_gz_promoter_detail, container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.work_details);
        // A missing KEY_TYPE extra leaves the screen with only its title: initData is skipped and
        // gzPromoterVisitEntity stays null.
        etScheduleBean = getBaseActivity().getActivity().getIntent().getParcelableExtra("KEY_TYPE");
        listIndex = getActivity().getIntent().getIntExtra("index", 0);
        TYPE_POSITION = getActivity().getIntent().getIntExtra("TYPE_POSITION", 0);
        if (etScheduleBean == null){
            return;
        }
        initData();
    }

    private void initData() {
        // Requests the details by guid. Everything below runs only when the response, its body and
        // isOk() are all present. A failed or non-ok reply leaves every optional section at its
        // layout default.
        mModel.getGZPromoterListDetils(etScheduleBean.getGuid(), new JsonCallback<ResponseJson<GZPromoterVisitEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<GZPromoterVisitEntity>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    gzPromoterVisitEntity = response.body().data;
                    List<GZPromoterVisitEntity.EtScheduleBean> et_schedule = gzPromoterVisitEntity.getEt_schedule();
                    if (Lists.isNotEmpty(et_schedule)){
                        // This local shadows the etScheduleBean field: from here on it is the
                        // first schedule entry from the server, not the bean from the Intent.
                        GZPromoterVisitEntity.EtScheduleBean etScheduleBean = et_schedule.get(0);
                        GlideUtils.displayPhoto(getBaseActivity(), etScheduleBean.getUser_head(), ivHead);
                        tvVisitName.setText(etScheduleBean.getUser_name());
                        // substring(0, 5) keeps the hour and minute, so "08:30:00" becomes
                        // "08:30". It assumes the time string has at least five characters.
                        tvBeginTime.setText(etScheduleBean.getActl_start_time().substring(0, 5));
                        tvEndTime.setText(etScheduleBean.getActl_end_time().substring(0, 5));
                        tvDurationTime.setText(etScheduleBean.getDuration()+"");
                        // The string "00:00:00" is taken to mean "no time recorded". The two time
                        // checks give four cases. Start set and end unset shows only rl_sb with
                        // the Z0062 photo. Both set shows rl_sb and rl_xb with both photos. Start
                        // unset and end set shows only rl_xb with the Z0063 photo. Neither set
                        // hides ll_dk.
                        if (!TextUtils.equals("00:00:00", etScheduleBean.getActl_start_time())){
                            if (TextUtils.equals("00:00:00", etScheduleBean.getActl_end_time())){
                                ll_dk.setVisibility(View.VISIBLE);
                                rl_sb.setVisibility(View.VISIBLE);
                                tv_sbdk_time.setText(etScheduleBean.getActl_start_time().substring(0, 5));
                                tv_duration.setVisibility(View.VISIBLE);
                                tv_duration.setText("上班总时长:" + etScheduleBean.getDuration() + " 分");
                                // The scan keeps the first photo whose zphclass is "Z011" and
                                // whose ptype is "Z0062". If none matches, the new empty entity
                                // remains, and the photoid check below decides whether anything is
                                // drawn. getPhoto_info() must not return null, or the for-each
                                // throws.
                                CrmSaveImageEntity crmSaveImageEntity1 = new CrmSaveImageEntity();
                                ArrayList<CrmSaveImageEntity> photo_info = etScheduleBean.getPhoto_info();
                                for (CrmSaveImageEntity entity : photo_info) {
                                    if (TextUtils.equals("Z011", entity.zphclass) && TextUtils.equals("Z0062", entity.ptype)) {
                                        crmSaveImageEntity1 = entity;
                                        break;
                                    }
                                }
                                if (crmSaveImageEntity1 != null && !TextUtils.isEmpty(crmSaveImageEntity1.photoid)){
                                    ArrayList<CrmSaveImageEntity> photo_infos = new ArrayList<>();
                                    photo_infos.add(crmSaveImageEntity1);
                                    // A single-item list is passed so that getPhoto resolves just
                                    // this photo's address in the compressed form. list.get(0)
                                    // assumes it returns at least one entry.
                                    List<String> list = MessageUtils.getPhoto(photo_infos, "IMAGE_TYPE_COMPRESS");
                                    // The file name is the last path segment of photoid:
                                    // "a/b/c.jpg" gives "c.jpg", and an id with no slash is used
                                    // whole. It is passed to displayOrSave and to the photo viewer
                                    // as TYPE_NAME.
                                    String[] name = crmSaveImageEntity1.photoid.split("/");
                                    String imageName = name[name.length - 1];
                                    GlideUtils.displayOrSave(getBaseActivity(), list.get(0), iv_image_sb, imageName,
                                            "IMAGE_TYPE_COMPRESS");
                                    List<String> imageNames = Lists.newArrayList();
                                    imageNames.add(imageName);
                                    // Tapping the thumbnail opens ShowPhotoFragmentCricle at index
                                    // 0, with the one-item entity list and the matching one-item
                                    // name list.
                                    iv_image_sb.setOnClickListener(v -> {
                                        IntentBuilder.Builder()
                                                .putExtra("index", 0)
                                                .putExtra("KEY_LIST", photo_infos)
                                                .putExtra("TYPE_NAME", imageName)
                                                .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                                                .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class);

                                    });
                                }
                            }else {
                                // Both times are set, so both halves are shown. The start photo
                                // (ptype "Z0062") goes into iv_image_sb and the end photo (ptype
                                // "Z0063") goes into iv_image_xb. Each has its own scan and its
                                // own click handler.
                                ll_dk.setVisibility(View.VISIBLE);
                                rl_sb.setVisibility(View.VISIBLE);
                                rl_xb.setVisibility(View.VISIBLE);
                                tv_sbdk_time.setText(etScheduleBean.getActl_start_time().substring(0, 5));
                                tv_xbdk_time.setText(etScheduleBean.getActl_end_time().substring(0, 5));
                                tv_duration.setVisibility(View.VISIBLE);
                                tv_duration.setText("上班总时长:" + etScheduleBean.getDuration() + " 分");
                                CrmSaveImageEntity crmSaveImageEntity = new CrmSaveImageEntity();
                                ArrayList<CrmSaveImageEntity> photo_info = etScheduleBean.getPhoto_info();
                                for (CrmSaveImageEntity entity : photo_info) {
                                    if (TextUtils.equals("Z011", entity.zphclass) && TextUtils.equals("Z0062", entity.ptype)) {
                                        crmSaveImageEntity = entity;
                                        break;
                                    }
                                }
                                if (crmSaveImageEntity != null && !TextUtils.isEmpty(crmSaveImageEntity.photoid)){
                                    ArrayList<CrmSaveImageEntity> photo_infos = new ArrayList<>();
                                    photo_infos.add(crmSaveImageEntity);
                                    List<String> list = MessageUtils.getPhoto(photo_infos, "IMAGE_TYPE_COMPRESS");
                                    String[] name = crmSaveImageEntity.photoid.split("/");
                                    String imageName = name[name.length - 1];
                                    GlideUtils.displayOrSave(getBaseActivity(), list.get(0), iv_image_sb, imageName,
                                            "IMAGE_TYPE_COMPRESS");
                                    List<String> imageNames = Lists.newArrayList();
                                    imageNames.add(imageName);
                                    iv_image_sb.setOnClickListener(v -> {
                                        IntentBuilder.Builder()
                                                .putExtra("index", 0)
                                                .putExtra("KEY_LIST", photo_infos)
                                                .putExtra("TYPE_NAME", imageName)
                                                .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                                                .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class);

                                    });
                                }
                                // A separate scan for the end photo. It differs from the one above
                                // only in the ptype it matches ("Z0063") and in the target view
                                // iv_image_xb.
                                CrmSaveImageEntity crmSaveImageEntity1 = new CrmSaveImageEntity();
                                ArrayList<CrmSaveImageEntity> photo_info1 = etScheduleBean.getPhoto_info();
                                for (CrmSaveImageEntity entity : photo_info1) {
                                    if (TextUtils.equals("Z011", entity.zphclass) && TextUtils.equals("Z0063", entity.ptype)) {
                                        crmSaveImageEntity1 = entity;
                                        break;
                                    }
                                }
                                if (crmSaveImageEntity1 != null && !TextUtils.isEmpty(crmSaveImageEntity1.photoid)){
                                    ArrayList<CrmSaveImageEntity> photo_infos = new ArrayList<>();
                                    photo_infos.add(crmSaveImageEntity1);
                                    List<String> list = MessageUtils.getPhoto(photo_infos, "IMAGE_TYPE_COMPRESS");
                                    String[] name = crmSaveImageEntity1.photoid.split("/");
                                    String imageName = name[name.length - 1];
                                    GlideUtils.displayOrSave(getBaseActivity(), list.get(0), iv_image_xb, imageName,
                                            "IMAGE_TYPE_COMPRESS");
                                    List<String> imageNames = Lists.newArrayList();
                                    imageNames.add(imageName);
                                    iv_image_xb.setOnClickListener(v -> {
                                        IntentBuilder.Builder()
                                                .putExtra("index", 0)
                                                .putExtra("KEY_LIST", photo_infos)
                                                .putExtra("TYPE_NAME", imageName)
                                                .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                                                .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class);

                                    });
                                }
                            }
                        }else {
                            // Start is unset, so only rl_xb and its "Z0063" photo are shown. The
                            // name is computed before the URL here, but the outcome is the same as
                            // in the other branches.
                            if (!TextUtils.equals("00:00:00", etScheduleBean.getActl_end_time())) {
                                ll_dk.setVisibility(View.VISIBLE);
                                rl_xb.setVisibility(View.VISIBLE);
                                tv_xbdk_time.setText(etScheduleBean.getActl_end_time().substring(0, 5));
                                tv_duration.setVisibility(View.VISIBLE);
                                tv_duration.setText("上班总时长:" + etScheduleBean.getDuration() + " 分");
                                CrmSaveImageEntity crmSaveImageEntity = new CrmSaveImageEntity();
                                ArrayList<CrmSaveImageEntity> photo_info = etScheduleBean.getPhoto_info();
                                for (CrmSaveImageEntity entity : photo_info) {
                                    if (TextUtils.equals("Z011", entity.zphclass) && TextUtils.equals("Z0063", entity.ptype)) {
                                        crmSaveImageEntity = entity;
                                        break;
                                    }
                                }
                                if (crmSaveImageEntity != null && !TextUtils.isEmpty(crmSaveImageEntity.photoid)){
                                    ArrayList<CrmSaveImageEntity> photo_infos = new ArrayList<>();
                                    photo_infos.add(crmSaveImageEntity);
                                    String[] name = crmSaveImageEntity.photoid.split("/");
                                    String imageName = name[name.length - 1];
                                    List<String> list = MessageUtils.getPhoto(photo_infos, "IMAGE_TYPE_COMPRESS");
                                    GlideUtils.displayOrSave(getBaseActivity(), list.get(0), iv_image_xb, imageName,
                                            "IMAGE_TYPE_COMPRESS");
                                    List<String> imageNames = Lists.newArrayList();
                                    imageNames.add(imageName);
                                    iv_image_xb.setOnClickListener(v -> {
                                        IntentBuilder.Builder()
                                                .putExtra("index", 0)
                                                .putExtra("KEY_LIST", photo_infos)
                                                .putExtra("TYPE_NAME", imageName)
                                                .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                                                .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class);

                                    });
                                }

                            }else {
                                // Neither time was recorded, so the whole time-and-photo block is
                                // hidden.
                                ll_dk.setVisibility(View.GONE);
                            }
                        }
                        // Each "&" in the status becomes two spaces, so "A&B" is shown as "A  B".
                        // A status without "&" is shown as is. getStatus() must not be null.
                        tvType.setText(etScheduleBean.getStatus().contains("&") ? etScheduleBean.getStatus().replace("&","  ") : etScheduleBean.getStatus());
                        // Defaults to "" because a Java switch on a null String throws
                        // NullPointerException. An empty or unknown type matches no case and
                        // leaves tvStoreName without a left drawable.
                        String zzstore_type1 = "";
                        if (!TextUtils.isEmpty(etScheduleBean.getZzstore_type1())) {
                            zzstore_type1 = etScheduleBean.getZzstore_type1();
                        }
                        switch (zzstore_type1) {
                            case "ZSNM01":
                                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka), null, null, null);
                                break;
                            case "ZSNM02":
                                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop), null, null, null);
                                break;
                            case "ZSNM03":
                                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv), null, null, null);
                                break;
                            case "ZSNM04":
                                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant), null, null, null);
                                break;
                        }
                        tvStoreName.setText(etScheduleBean.getTermial_desc());
                        // Builds the planned range as start date, start time cut to HH:mm, "至",
                        // end date, end time cut to HH:mm. Both plan times need at least five
                        // characters.
                        tvPbTime.setText("排班时间:"+etScheduleBean.getPlan_start_date() + " " + etScheduleBean.getPlan_start_time().substring(0, 5) + " 至 " + etScheduleBean.getPlan_end_date() + " " + etScheduleBean.getPlan_end_time().substring(0, 5));
                        // The like and comment section is built only when an et_schedule entry
                        // exists, since initView reads the same first entry.
                        initView();
                    }
                    // The three list sections are independent of et_schedule and of each other. A
                    // section stays in its layout visibility unless its list has items.
                    List<GZPromoterVisitEntity.LtSdhOytBean> lt_sdh_out = gzPromoterVisitEntity.getLt_sdh_out();
                    if (Lists.isNotEmpty(lt_sdh_out)){
                        ll_detils.setVisibility(View.VISIBLE);
                        initViewDetils(lt_sdh_out);
                    }
                    List<GZPromoterVisitEntity.LtQtOutBean> lt_qt_out = gzPromoterVisitEntity.getLt_qt_out();
                    if (Lists.isNotEmpty(lt_qt_out)){
                        ll_other.setVisibility(View.VISIBLE);
                        initViewOther(lt_qt_out);
                    }
                    if (Lists.isNotEmpty(gzPromoterVisitEntity.getLt_salesvo())){
                        ll_xl_mx.setVisibility(View.VISIBLE);
                        // One inflated row is appended to ll_xl for each sales entry, in list
                        // order.
                        for (GZPromoterVisitEntity.ltSalesvoBean bean : gzPromoterVisitEntity.getLt_salesvo()) {
                            ll_xl.addView(addView(bean));
                        }
                    }
                }
            }

        });
    }

    /**
     * Inflates one sales row. Because the parent passed is null, the root's layout_* attributes
     * are not applied and ll_xl's default layout params are used. Litres and volume get fixed unit
     * suffixes. tv_4 shows one of two string resources for pro type "Z0010001" or "Z0020001" and
     * is blank for any other value.
     */
    final View addView(GZPromoterVisitEntity.ltSalesvoBean lt_salesvo){

        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.fragment_gz_promoter_detail_xl_item, null);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);

        tv_1.setText(lt_salesvo.getLitres()+"升");
        tv_2.setText(lt_salesvo.getSales_volumes()+"瓶");
        tv_3.setText(lt_salesvo.getZpshort());
        if (TextUtils.equals(lt_salesvo.getZzpro_type(), "Z0010001")){
            tv_4.setText(getString(R.string.txt_product_cover_type_this_goods));
        }else if (TextUtils.equals(lt_salesvo.getZzpro_type(), "Z0020001")){
            tv_4.setText(getString(R.string.txt_product_cover_type_competing_goods));
        }else {
            tv_4.setText("");
        }
        return view;
    }

    /**
     * Only the first lt_qt_out entry is used. presenter.addPhotoQTPromoter fills llImg from it,
     * and its zzbz3 value becomes the remark text.
     */
    final void initViewOther(List<GZPromoterVisitEntity.LtQtOutBean> lt_qt_out){
        GZPromoterVisitEntity.LtQtOutBean ltQtOutBean = lt_qt_out.get(0);
        presenter.addPhotoQTPromoter(llImg, ltQtOutBean);
        tvReamrk.setText("备注:" +ltQtOutBean.getZzbz3());
    }

    /**
     * Shows each lt_sdh_out entry as a RecyclerView row. Inside each row, one sub-view per
     * jctyp_info element is appended to ll_item, and the entry's photos go into
     * item_message_visit_ll_img through the presenter.
     */
    final void initViewDetils(List<GZPromoterVisitEntity.LtSdhOytBean> lt_sdh_out){
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<GZPromoterVisitEntity.LtSdhOytBean>(R.layout.promoter_details_item, ((helper, item) -> {
            // The holder is made non-recyclable because sub-views are appended to ll_item on every
            // bind. A reused holder would still hold the previous row's sub-views and would show
            // them plus the new ones.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_name,item.getZzcxppms());
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ArrayList<GZPromoterVisitEntity.JctypInfoBean> jctyp_info = item.getJctyp_info();
            // getJctyp_info() must not be null, or the for-each throws. An empty list gives a row
            // with just the name.
            for (GZPromoterVisitEntity.JctypInfoBean jctypInfoBean : jctyp_info) {
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.promoter_detils_item_item, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvNum = view.findViewById(R.id.tv_num);
                TextView tvRemark = view.findViewById(R.id.tv_remark);
                TextView tv_look = view.findViewById(R.id.tv_look);
                tvName.setText(""+jctypInfoBean.getZzcxrxms());
                tvNum.setText("数量:"+jctypInfoBean.getZzcxsl());
                tvRemark.setText("备注:"+jctypInfoBean.getZzbz2());
                // Each tap flips the bean's look flag and with it the remark's line limit. When
                // the flag is true before the tap, the remark collapses to 2 lines; otherwise it
                // expands to Integer.MAX_VALUE lines. The flag lives on the bean, so it belongs to
                // that element and not to the view.
                tv_look.setOnClickListener(v -> {
                    if (jctypInfoBean.isLook()){
                        tv_look.setText("展开");
                        tvRemark.setText("备注:"+jctypInfoBean.getZzbz2());
                        tvRemark.setMaxLines(2);
                    }else {
                        tv_look.setText("收缩");
                        tvRemark.setText("备注:"+jctypInfoBean.getZzbz2());
                        tvRemark.setMaxLines(Integer.MAX_VALUE);
                    }
                    jctypInfoBean.setLook(!jctypInfoBean.isLook());
                });
                ll_item.addView(view);
            }
            LinearLayout llImage = helper.getView(R.id.item_message_visit_ll_img);
            presenter.addPhotoSDHPromoter(llImage, item);
        })));

        // setNewData supplies the list to the adapter after it is attached, which triggers the
        // binds above.
        mAdapter.setNewData(lt_sdh_out);
    }

    /**
     * Rebuilds the like and comment section from the first et_schedule entry. It is called after
     * the load, after every like or comment result, and after a reply, so it must read only the
     * entity's current fields. The like icon reflects whether Global.getAppuser() is among the
     * likers.
     */
    final void initView() {
        List<GZPromoterVisitEntity.EtScheduleBean> et_schedule = gzPromoterVisitEntity.getEt_schedule();
        if (Lists.isNotEmpty(et_schedule)){
            GZPromoterVisitEntity.EtScheduleBean entity = et_schedule.get(0);
            ivLike.setImageResource(entity.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d);
            tvLikeCount.setText("赞 " + entity.getThumbups_count());
            // The liker line is hidden when getLikeCount() is 0. The whole block is hidden only
            // when there are no likes and no comments; getComments_tab() must not be null.
            tvLikePeople.setVisibility(entity.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
            tvCommentCount.setText("评论 " + entity.getComments_count());
            tvLikePeople.setText(entity.getCommentString());
            if (entity.getLikeCount() == 0 && entity.getComments_tab().size() == 0) {
                llCommentLike.setVisibility(View.GONE);
            } else {
                llCommentLike.setVisibility(View.VISIBLE);
            }
            // The presenter fills llCommentList for the SALES_MAN type. The listener handles "see
            // all", which opens the full comment screen, and reply, which hands back the new
            // comment list.
            presenter.addCommentGZP(MessageModel.SALES_MAN, llCommentList, entity, new VisitPresenter.VisitListener() {
                @Override
                public void seeAll() {
                    // Opens CommentListFragment with this record's guid, store type, listIndex and
                    // TYPE_POSITION, so that screen can address the same list row.
                    IntentBuilder.Builder()
                            .putExtra("KEY_ID", entity.getGuid())
                            .putExtra("KEY_TYPE", MessageModel.SALES_MAN)
                            .putExtra("TYPE_TERMINAL", entity.getZzstore_type1())
                            .putExtra("index", listIndex)
                            .putExtra("TYPE", MessageModel.SALES_MAN)
                            .putExtra("TYPE_POSITION", TYPE_POSITION)
                            .startParentActivity(getBaseActivity(), CommentListFragment.class);
                }

                @Override
                public void reply(List<TaskCommentEntity> list) {
                    // The returned list replaces the entity's comments before the event is posted
                    // and the section is redrawn. Both then reflect the reply.
                    entity.setComments_tab(list);
                    EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                    initView();
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that network callbacks that arrive after destruction skip initView, which
        // would otherwise touch views that are gone.
        presenter = null;
    }


    /**
     * Handles taps for the like and comment areas. Only the ll_like and ll_comment ids have cases
     * in the switch below, so any other bound view does nothing.
     */
    @OnClick({2131297577, 2131297507, 2131297332, 2131297367})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // The like request is sent only when TimeUtil.isFastClick() returns true and the
                // details have loaded.
                if (TimeUtil.isFastClick() && gzPromoterVisitEntity != null) {
                    // gzPromoterVisitEntity stays null until the first successful load. It is read
                    // here only after a null check.
                    List<GZPromoterVisitEntity.EtScheduleBean> et_schedule = gzPromoterVisitEntity.getEt_schedule();
                    if (Lists.isNotEmpty(et_schedule)){
                        GZPromoterVisitEntity.EtScheduleBean entity = et_schedule.get(0);
                        // The first argument is 0 when the current user has already liked the
                        // entry and 1 otherwise, so one tap toggles the like. The same submit call
                        // with -1 and text is used for comments. getUser_bp() is passed for two
                        // consecutive parameters.
                        presenter.submit(entity.getIsLike(Global.getAppuser()) ? 0 : 1,
                                MessageModel.SALES_MAN, "", entity.getGuid(),
                                entity.getUser_bp(), entity.getUser_bp(), entity.getTermial_desc(),
                                r -> {
                                    // The server result replaces the comment and like lists and
                                    // both counts on the shared entity. The section is redrawn
                                    // only while presenter is non-null. The event is posted either
                                    // way so the list screen can pick up the new counts.
                                    entity.setComments_tab(r.getZcomment());
                                    entity.setThumbups_tab(r.getZprais());
                                    entity.setComments_count(r.getComments_count());
                                    entity.setThumbups_count(r.getThumbups_count());
                                    if (presenter != null) {
                                        initView();
                                    }
                                    EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                                });
                    }
                }
                break;
            case R.id.ll_comment:
                // No request is possible before a successful load, so the tap is ignored.
                if (gzPromoterVisitEntity == null) {
                    break;
                }
                List<GZPromoterVisitEntity.EtScheduleBean> et_schedule = gzPromoterVisitEntity.getEt_schedule();
                if (Lists.isNotEmpty(et_schedule)){
                    GZPromoterVisitEntity.EtScheduleBean entity = et_schedule.get(0);
                    DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.comment), new DialogUtils.InputClickListener() {
                        @Override
                        public void onSubmit(Dialog dialog, String result) {
                            // An empty input shows a toast and returns without dismissing the
                            // dialog, so the user can keep typing.
                            if (TextUtils.isEmpty(result)) {
                                SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                                return;
                            }
                            // The type -1 with the typed text sends a comment. The dialog is
                            // dismissed only in the success callback, so it stays open until a
                            // result arrives.
                            presenter.submit(-1, MessageModel.SALES_MAN, result, entity.getGuid(),
                                    entity.getUser_bp(), entity.getUser_bp(), entity.getTermial_desc(), r -> {
                                        dialog.dismiss();
                                        entity.setComments_tab(r.getZcomment());
                                        entity.setThumbups_tab(r.getZprais());
                                        entity.setComments_count(r.getComments_count());
                                        entity.setThumbups_count(r.getThumbups_count());
                                        if (presenter != null) {
                                            initView();
                                        }
                                        EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                                    });
                        }

                        @Override
                        public void onCancle() {
                            // Cancelling only hides the soft keyboard. The dialog itself is
                            // handled by DialogUtils.
                            KeyboardUtils.hideSoftInput(getBaseActivity());
                        }
                    });
                }
                break;
        }
    }
}
