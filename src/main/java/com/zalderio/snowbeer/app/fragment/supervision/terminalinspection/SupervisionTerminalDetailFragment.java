/*
 * Shows the detail of one terminal visit or supervision record. It reads the record key and visit
 * entity from the host intent, fetches the supervision detail from the server, then fills the
 * header, times, remark, a grid of inspection tiles, up to three problem rows and the photos.
 * onViewCreated runs initView before initData, so the intent values and the presenter exist before
 * the request is sent. The response is stored in one field that setData, setQuestion, setItemImage
 * and both click handlers read. Tiles and the store name open other screens with the visit entity
 * and detail as extras, and a terminal missing from the local database is fetched through
 * getTerminal.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.SupervisorTrackEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.supervision.cxy.PromoterGradeFragment;
import com.zalderio.snowbeer.app.fragment.supervision.superintendtracking.SuperintendDetailFragment;
import com.zalderio.snowbeer.app.fragment.supervision.superintendtracking.SuperintendDetailFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalFileManagementFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalPriceExecutionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.VividCheckFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Works in two modes picked by the TYPE intent extra: 21 for a visit (process type ZZ01) and 22
 * for a supervision check (ZB03); the mode only changes the title and the process type sent with
 * the detail request.
 */
public class SupervisionTerminalDetailFragment extends BaseFragment<MessageModel> {
    /**
     * Root view inflated in onCreateView; the local view in setQuestion and the onViewCreated
     * parameter shadow it.
     */
    View view;
    @BindView(R.id.iv_user_head)
    ShapeImageView iv_user_head;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_job)
    TextView tv_job;
    /**
     * Shows 全部(n), where n is the full number of problems, not just the rows displayed.
     */
    @BindView(R.id.tv_item_more)
    TextView tv_item_more;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Store line made of the terminal name, type label and a third text joined by slashes; it is
     * also the click target that opens the terminal detail screen.
     */
    @BindView(R.id.tv_store_name)
    TextView tvStore;

    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_visit_date)
    TextView tv_visit_date;
    @BindView(R.id.tv_duration_time)
    TextView tv_duration_time;

    /**
     * Holds the problem rows; setQuestion only appends to it.
     */
    @BindView(R.id.ll_questions)
    LinearLayout ll_questions;
    /**
     * Header row whose click opens the supervision track detail once the server data has arrived.
     */
    @BindView(R.id.ll_top_title)
    LinearLayout ll_top_title;

    /**
     * Three-column grid of inspection tiles built by setItemImage.
     */
    @BindView(R.id.check_recyclerview)
    RecyclerView check_recyclerview;

    //图片
    @BindView(R.id.ll_img)
    LinearLayout llImg;

    /**
     * Read from the KEY_TYPE extra and sent as the record key of the detail request; when it is
     * empty, initView stops before creating the presenter, so setData never runs.
     */
    String parent_id;
    /**
     * Null until the detail request succeeds; setData and the tile clicks read it without a check,
     * which holds because they only run after it is assigned, while the header click checks it
     * itself.
     */
    SupervisionTerminalDetailBean supervisionTerminalDetailBean;
    //走访实体
    SaleMessageVisitEntity saleMessageVisitEntity;
    //督导终端实体
    SupervisionTerminalEntity mTerminalEntity;
    /**
     * Created in initView only after the key and the visit entity pass their checks; the request
     * callback calls setData only when it exists.
     */
    VisitPresenter presenter;

    /**
     * Passed as VISIT_LOOK to every screen opened from the tiles.
     */
    boolean isLookVisit = false;

    /**
     * Mode read from the TYPE extra with 21 as default; any value other than 21 or 22 leaves
     * process_type empty and sets no title.
     */
    int TYPE_POSITION = 21;
    String process_type = "";  //ZZ01   ZB03



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the model here so it is ready before onViewCreated sends the request through it.
        mModel = new MessageModel(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.supervision_terminal_detail, container, false);
        // Binds the @BindView fields to the inflated view and keeps the binding in mUnbinder,
        // declared in the base class.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: it sets parent_id, process_type, the visit entity and the
        // presenter that initData and its callback depend on.
        initView();
        // Runs even when initView returned early; the callback then stores the detail but skips
        // setData because the presenter is null.
        initData();
    }

    private void initData() {
        // Requests the detail by record key and process type; a missing or not-ok response is
        // ignored and the screen stays unfilled.
        mModel.getTerminalVisitAndSupervisorHistory(parent_id, process_type, new JsonCallback<ResponseJson<SupervisionTerminalDetailBean>>(getBaseActivity()){

            @Override
            public void onSuccess(Response<ResponseJson<SupervisionTerminalDetailBean>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    supervisionTerminalDetailBean = response.body().data;
                    if (presenter != null && saleMessageVisitEntity != null) {
                        setData(saleMessageVisitEntity);
                    }
                }
            }

        });
    }

    /**
     * Fills every view from the visit entity and the stored detail; it may only run after
     * supervisionTerminalDetailBean is set, since setItemImage and setQuestion read it without a
     * null check.
     */
    private void setData(SaleMessageVisitEntity item) {
        //组装数据
        presenter.initData(item);
        //终端和终端类型
        tvStore.setText(item.getTerminal_name() + "/" + getTerminalType(item.getTerminal_type()) + "/" + item.getZzdhzxz_txt());
        // Picks the icon drawn left of the store name from the raw terminal type code; a null or
        // unknown type matches no case and leaves the drawable as it was.
        switch (!TextUtils.isEmpty(item.getTerminal_type()) ? item.getTerminal_type() : "") {
            case "ZSNM01":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka), null, null, null);
                break;
            case "ZSNM02":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop), null, null, null);
                break;
            case "ZSNM03":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv), null, null, null);
                break;
            case "ZSNM04":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant), null, null, null);
                break;
        }
        //设置时间
        try {
            // Both times are millisecond values held as strings; an empty out time counts as 0. If
            // the out time fails to parse, the catch below leaves every view but the begin time as
            // it was.
            long inShop = Long.valueOf(item.getVisit_in_time());   //ms入店时间
            tv_begin_time.setText(TimeUtils.millis2String(inShop, new SimpleDateFormat("HH:mm")));
            long outShop = Long.valueOf(TextUtils.isEmpty(item.getVisit_out_time()) ? "0" : item.getVisit_out_time()); //ms离店时间
            long visitOutTime = outShop;
            // An out time of zero means no leave time was recorded: the duration shows 0 minutes,
            // the date is hidden and the end time is cleared.
            if(outShop == 0){
                tv_duration_time.setText(0+"分钟");
                tv_visit_date.setVisibility(View.GONE);
                tv_end_time.setText("");
            }else {
                tv_end_time.setText(TimeUtils.millis2String(outShop, new SimpleDateFormat("HH:mm")));
                tv_visit_date.setVisibility(View.VISIBLE);
                // Converts milliseconds to minutes and rounds with Math.rint, which rounds halves
                // to even: 150000 ms is 2.5 and shows 2分钟, while 210000 ms is 3.5 and shows 4分钟.
                tv_duration_time.setText((int) Math.rint((outShop - inShop) / (1000 * 60.f)) + "分钟");
                // Shows the leave day as month and day, followed by the weekday that TimeUtil
                // derives from the full date-time string.
                tv_visit_date.setText(TimeUtil.format(visitOutTime, "MM月dd日")+" "+TimeUtil.getWeekByDateStr(TimeUtil.format(visitOutTime,"yyyy-MM-dd HH:mm:ss")));
            }
        } catch (Exception e) {

        }
        GlideUtils.displayPhoto(getBaseActivity(), item.getUser_head(), iv_user_head);

        tv_name.setText(item.getPartner_name());
        tv_job.setText(item.getPosition_desc());
        //备注
        if (!TextUtils.isEmpty(item.getLeaving_note())) {
            tv_remark.setText(item.getLeaving_note());
        } else {
            // A null or empty leaving note is shown as 无.
            tv_remark.setText("无");
        }
        //组装Item
        setItemImage();
        //组装问题
        setQuestion();
        //组装图片
        presenter.addPhoto(llImg, item);
    }

    /**
     * Adds at most three numbered problem rows, each reading terminal name, attribute and 错误,
     * while the label shows the full count; with seven problems, rows 问题1 to 问题3 appear and the
     * label reads 全部(7).
     */
    private void setQuestion() {
        List<SupervisionTerminalDetailBean.SupervisionTrackDetailBean> supervision_track_detail = supervisionTerminalDetailBean.getSupervision_track_detail();

        // The two branches differ only in their bound: the first covers one to three entries, the
        // second stops after three; an empty list adds no row but still sets the label to 全部(0).
        if (supervision_track_detail.size() > 0 && supervision_track_detail.size() <= 3) {
            for (int i = 0; i < supervision_track_detail.size(); i++) {
                SupervisionTerminalDetailBean.SupervisionTrackDetailBean supervisionTrackDetailBean = supervision_track_detail.get(i);
                // Inflated with no parent, so the root layout attributes in problems_item are not
                // turned into layout params before addView.
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.problems_item, null);
                TextView tv_problem_num = view.findViewById(R.id.tv_problem_num);
                TextView tv_problem_context = view.findViewById(R.id.tv_problem_context);
                tv_problem_num.setText("问题" + (i + 1));
                tv_problem_context.setText(saleMessageVisitEntity.getTerminal_name() + supervisionTrackDetailBean.getAttribute() + "错误");
                ll_questions.addView(view);
            }
        } else if (supervision_track_detail.size() > 3) {
            for (int i = 0; i < 3; i++) {
                SupervisionTerminalDetailBean.SupervisionTrackDetailBean supervisionTrackDetailBean = supervision_track_detail.get(i);
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.problems_item, null);
                TextView tv_problem_num = view.findViewById(R.id.tv_problem_num);
                TextView tv_problem_context = view.findViewById(R.id.tv_problem_context);
                tv_problem_num.setText("问题" + (i + 1));
                tv_problem_context.setText(saleMessageVisitEntity.getTerminal_name() + supervisionTrackDetailBean.getAttribute() + "错误");
                ll_questions.addView(view);
            }
        }
        tv_item_more.setText("全部(" + supervision_track_detail.size() + ")");
    }

    /**
     * Builds the tiles from the detail's sub-tables: each tile is added only when its list is
     * non-empty, the price tile when any of three lists is, and the high-point check tile always,
     * so the grid holds one to seven tiles.
     */
    private void setItemImage() {
        List<VisitItemBean> list = new ArrayList<>();
        VisitItemBean visitItemBean;
        if (Lists.isNotEmpty(supervisionTerminalDetailBean.getEt_ztab0001e7())) {
            visitItemBean = new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_interview_file);
            // The struName set here is the key the click handler matches to choose which screen to
            // open.
            visitItemBean.setStruName("ZTAB0001E7");
            visitItemBean.setName(getString(R.string.common_t_terminal_file_management));
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }

        // Price and inventory share one tile, keyed ZTAB0001E3, shown when any of its three
        // sub-tables has entries.
        if (Lists.isNotEmpty(supervisionTerminalDetailBean.getEt_ztab0001el()) || Lists.isNotEmpty(supervisionTerminalDetailBean.getEt_ztab0001ik()) || Lists.isNotEmpty(supervisionTerminalDetailBean.getEt_ztab0001iy())) {
            visitItemBean = new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_visit_price_num);
            visitItemBean.setStruName("ZTAB0001E3");
            visitItemBean.setName(getString(R.string.common_t_price_and_inventory_check));
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }

        if (Lists.isNotEmpty(supervisionTerminalDetailBean.getEt_ztab0001fe())) {
            visitItemBean = new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_visit_lively);
            visitItemBean.setStruName("ZTAB0001FE");
            visitItemBean.setName(getString(R.string.VividManageFragment_t_title_look));
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }

        if (Lists.isNotEmpty(supervisionTerminalDetailBean.getEt_ztab0001fs())) {
            visitItemBean = new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_interview_sbaa);
            visitItemBean.setStruName("ZTAB0001FS");//添加走货管理事件
            visitItemBean.setName(getString(R.string.common_t_falsifying_checks));
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }

        if (Lists.isNotEmpty(supervisionTerminalDetailBean.getEt_ztab0001fh())) {
            visitItemBean = new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_interview_defend);
            visitItemBean.setStruName("ZTAB0001FH");
            visitItemBean.setName(getString(R.string.text_distributor_steering_tv_product_protection));
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }
        if (Lists.isNotEmpty(supervisionTerminalDetailBean.getIt_ztab00028r())) {
            visitItemBean = new VisitItemBean();
            visitItemBean.setDrawable(R.mipmap.ic_xili_pingfen);
            visitItemBean.setStruName("ZTAB00028R");
            visitItemBean.setName("促销员评分表");
            visitItemBean.setComplete(false);
            list.add(visitItemBean);
        }
        // Added unconditionally as the last tile.
        visitItemBean = new VisitItemBean();
        visitItemBean.setDrawable(R.mipmap.ic_mine_zxjc);
        visitItemBean.setStruName("ZTABZGDJC");
        visitItemBean.setName(getString(R.string.txt_high_point_check_menu));
        visitItemBean.setComplete(false);
        list.add(visitItemBean);

        // Binds title and icon per tile; iv_icon follows isComplete, which every tile built here
        // sets to false, so it stays hidden.
        BaseQuickAdapter mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {

            helper.setText(R.id.tv_group_title, item.getName());
            helper.setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()));
            helper.setVisible(R.id.iv_icon, item.isComplete());
        });
        check_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        check_recyclerview.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // Dispatches on the tapped tile's struName; each branch opens a screen inside a parent
        // activity with the VISIT_LOOK flag, and all but the promoter grade branch also pass the
        // visit entity along with the fetched detail.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = ((VisitItemBean) adapter.getItem(position)).getStruName();
            if (TextUtils.equals(name, "ZTAB0001E7")) {
                //终端档案 E7 子表ET_ZTAB0001E7
                IntentBuilder.Builder()
                        .putExtra("VISIT_LOOK", isLookVisit)
                        .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                        .putExtra("VISIT_LOOK_DATA", supervisionTerminalDetailBean)
                        .startParentActivity(getBaseActivity(), TerminalFileManagementFragment.class);
            } else if (TextUtils.equals(name, "ZTAB0001E3")) {
                //价格检查 E3
                IntentBuilder.Builder()
                        .putExtra("VISIT_LOOK", isLookVisit)
                        .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                        .putExtra("VISIT_LOOK_DATA", supervisionTerminalDetailBean)
                        .startParentActivity(getBaseActivity(), TerminalPriceExecutionFragment.class);
            } else if (TextUtils.equals(name, "ZTAB0001EZ")) {
                //送货单  EZ
                IntentBuilder.Builder()
                        .putExtra("VISIT_LOOK", isLookVisit)
                        .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                        .putExtra("VISIT_LOOK_DATA", supervisionTerminalDetailBean)
                        .startParentActivity(getBaseActivity(), DeliveryNoteCheckFragment.class);
            } else if (TextUtils.equals(name, "ZTAB0001FE")) {
                //生动化检查  FE
                IntentBuilder.Builder()
                        .putExtra("VISIT_LOOK", isLookVisit)
                        .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                        .putExtra("VISIT_LOOK_DATA", supervisionTerminalDetailBean)
                        .startParentActivity(getBaseActivity(), VividCheckFragment.class);
            } else if (TextUtils.equals(name, "ZTAB0001FS")) {
                //走货模块 FS
                IntentBuilder.Builder()
                        .putExtra("VISIT_LOOK", isLookVisit)
                        .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                        .putExtra("VISIT_LOOK_DATA", supervisionTerminalDetailBean)
                        .startParentActivity(getBaseActivity(), FleeingGoodsFragment.class);
            } else if (TextUtils.equals(name, "ZTAB0001FH")) {
                //产品防护  FH
                IntentBuilder.Builder()
                        .putExtra("VISIT_LOOK", isLookVisit)
                        .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                        .putExtra("VISIT_LOOK_DATA", supervisionTerminalDetailBean)
                        .startParentActivity(getBaseActivity(), TerminalProductProtectFragment.class);
            } else if (TextUtils.equals(name, "ZTAB00028R")) {
                //促销员评分  28R
                IntentBuilder.Builder()
                        .putExtra("VISIT_LOOK", isLookVisit)
                        .putExtra("VISIT_LOOK_DATA", supervisionTerminalDetailBean)
                        .startParentActivity(getBaseActivity(), PromoterGradeFragment.class);
            } else if (TextUtils.equals(name, "ZTABZGDJC")) {
                // The high-point check tile starts no screen here; it hands the terminal number to
                // VisitItemModel.loadTerminalInfo.
                VisitItemModel visitItemModel = new VisitItemModel(getBaseActivity());
                visitItemModel.loadTerminalInfo(saleMessageVisitEntity.getTerminal_no());
            }
        });
    }

    /**
     * Maps a terminal type code to its label by comparing with the BaseConfig constants; null or
     * any other code gives an empty string, so the store line then reads name//text with nothing
     * between the slashes.
     */
    public String getTerminalType( String terminalLine) {
        if (TextUtils.equals(terminalLine, BaseConfig.KA_NUM))
            return getString(R.string.dialog_new_terminal_ka);
        if (TextUtils.equals(terminalLine, BaseConfig.TRADITION_NUM))
            return getString(R.string.dialog_new_terminal_traditional);
        if (TextUtils.equals(terminalLine, BaseConfig.EVENING_SHOW_NUM))
            return getString(R.string.dialog_new_terminal_ktv);
        if (TextUtils.equals(terminalLine, BaseConfig.RESTAURANT_NUM))
            return getString(R.string.dialog_new_terminal_restaurant);
        return "";
    }

    /**
     * Reads the intent extras, sets mode and title, and wires the two click handlers; it returns
     * before creating the presenter or any listener when the key is empty or the visit entity is
     * missing.
     */
    private void initView() {
        parent_id = getActivity().getIntent().getStringExtra("KEY_TYPE");
        saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_VALUE");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_VALUE_NAME");
        TYPE_POSITION = getBaseActivity().getIntent().getIntExtra("TYPE", 21);
        if (TYPE_POSITION == 21) {
            process_type = "ZZ01";
            //走访详情
            setTitle("走访详情");
        } else if (TYPE_POSITION == 22) {
            process_type = "ZB03";
            //督查详情
            setTitle("督查详情");
        }
        if (TextUtils.isEmpty(parent_id)) {
            return;
        }
        if (saleMessageVisitEntity == null) {

            return;
        }
        if (mTerminalEntity == null) {

            // A missing terminal entity is replaced with an empty one so the store-name click can
            // still set its type and pass it on.
            mTerminalEntity = new SupervisionTerminalEntity();
        }
        presenter = new VisitPresenter(mModel, getBaseActivity());

        //终端详情
        tvStore.setOnClickListener(v -> {
            // The lookup only runs when TimeUtil.isFastClick() returns true.
            if (TimeUtil.isFastClick()) {
                // Looks up the terminal in the local database first; getTerminal with type 1 is
                // the network fallback and opens the same screen with the same bundle.
                TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(saleMessageVisitEntity.getTerminal_no());
                if (terminalEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                    // Marks the passed entity as a supervision check before it goes into the
                    // bundle.
                    mTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", mTerminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                } else {
                    getTerminal(saleMessageVisitEntity.getTerminal_no(), 1);
                }
            }
        });

        // Opens the supervision track detail; nothing happens until both the detail rows and the
        // main track list are non-empty.
        ll_top_title.setOnClickListener(v -> {
            //详情数据尚未加载
            if (supervisionTerminalDetailBean == null) {
                return;
            }
            List<SupervisionTerminalDetailBean.SupervisionTrackDetailBean> supervision_track_detail = supervisionTerminalDetailBean.getSupervision_track_detail();
            List<SupervisionTerminalDetailBean.EtSupervisionTrack> et_supervision_track = supervisionTerminalDetailBean.getEt_supervision_track();

            if (Lists.isNotEmpty(supervision_track_detail) && Lists.isNotEmpty(et_supervision_track)) {

                // Becomes 0 when any detail row has status 0 and otherwise stays 1; for statuses
                // 1, 0, 1 it ends as 0 and is passed under KEY_PARAM.
                String type = "1";

                //默认取第一个主表数据
                SupervisionTerminalDetailBean.EtSupervisionTrack etSupervisionTrack = et_supervision_track.get(0);
                // Copies the first main track record field by field into the entity type the
                // detail screen takes; any further main records are ignored.
                SupervisorTrackEntity superintendEntity = new SupervisorTrackEntity();

                superintendEntity.setZzdlx(etSupervisionTrack.getZzdlx());
                superintendEntity.setCrdat(etSupervisionTrack.getCrdat());
                superintendEntity.setCrtim(etSupervisionTrack.getCrtim());
                superintendEntity.setCount_total(etSupervisionTrack.getCount_total());
                superintendEntity.setPartner_name(etSupervisionTrack.getPartner_name());
                superintendEntity.setZdbh(etSupervisionTrack.getZdbh());
                // closesj is stored as a string, converted here by appending an empty string.
                superintendEntity.setClosesj(etSupervisionTrack.getClosesj()+"");
                superintendEntity.setZzadddetail(etSupervisionTrack.getZzadddetail());
                superintendEntity.setCount_close(etSupervisionTrack.getCount_close());
                superintendEntity.setPartner(etSupervisionTrack.getPartner());
                superintendEntity.setZdmc(etSupervisionTrack.getZdmc());
                superintendEntity.setGuid(etSupervisionTrack.getGuid());
                superintendEntity.setObjectid(etSupervisionTrack.getObjectid());
                superintendEntity.setStatus(etSupervisionTrack.getStatus());
                List<SupervisorTrackEntity.SupervisionTrackDetailBean> supervisionTrackDetailBeans = new ArrayList<>();
                // Every detail row is copied, not only the three shown in the problem list.
                for (int i = 0; i < supervision_track_detail.size(); i++) {
                    SupervisionTerminalDetailBean.SupervisionTrackDetailBean supervisionTrackDetailBean = supervision_track_detail.get(i);
                    SupervisorTrackEntity.SupervisionTrackDetailBean bean = new SupervisorTrackEntity.SupervisionTrackDetailBean();
                    bean.setZzddzdbh(supervisionTrackDetailBean.getZzddzdbh());
                    bean.setParent_id(supervisionTrackDetailBean.getParent_id());
                    bean.setCreatedate(supervisionTrackDetailBean.getCreatedate());
                    bean.setClosesj(supervisionTrackDetailBean.getClosesj()+"");
                    bean.setAttribute(supervisionTrackDetailBean.getAttribute());
                    bean.setJudge(supervisionTrackDetailBean.getJudge());
                    bean.setJudge_value(supervisionTrackDetailBean.getJudge_value());
                    bean.setObject_id(supervisionTrackDetailBean.getObject_id());
                    bean.setValue(supervisionTrackDetailBean.getValue());
                    bean.setStatus(supervisionTrackDetailBean.getStatus());
                    if(TextUtils.equals(supervisionTrackDetailBean.getStatus(),"0")){
                        type = "0";
                    }
                    supervisionTrackDetailBeans.add(bean);
                }
                superintendEntity.setSupervision_track_detail(supervisionTrackDetailBeans);

                Bundle bundle = new Bundle();
                bundle.putParcelable(SuperintendDetailFragment.DetailIssueBean, superintendEntity);
                bundle.putString("KEY_PARAM", type);
                // The bundle itself travels as the KEY_PARAM extra, holding the entity under the
                // DetailIssueBean key and the status flag under its own KEY_PARAM key.
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", bundle)
                        .startParentActivity(getBaseActivity(), SuperintendDetailFragment2.class);
            }
        });
    }

    /**
     * Fetches a terminal by number and acts by type: 1 opens the terminal detail screen, 2 opens
     * the visit history; only the first entity of the returned page is used.
     */
    public void getTerminal(String zdbh, final int type) {
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(zdbh, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    // A null page shows an error toast naming detail or history by type; other
                    // type values show nothing.
                    if (pageEntity == null) {
                        if (type == 1) {
                            SnowToast.showError("当前终端详情错误");
                        } else if (type == 2) {
                            SnowToast.showError("当前终端历史错误");
                        }
                    } else {
                        List<TerminalEntity> entities = pageEntity.getCont();
                        // An empty list or a null first entity ends the call without any message.
                        if (Lists.isNotEmpty(entities)) {
                            TerminalEntity entity = entities.get(0);
                            if (entity != null) {
                                if (type == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                    bundle.putParcelable("KEY_TERMINAL", entity);
                                    // When reached from the store-name click, initView has already
                                    // replaced a missing mTerminalEntity, so it is set here.
                                    mTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", mTerminalEntity);
                                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                                } else if (type == 2) {
                                    // Opens the visit history with the found entity and the text
                                    // 走访历史.
                                    startActivity(HistoryVisitFragment.class, entity, "走访历史");
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
