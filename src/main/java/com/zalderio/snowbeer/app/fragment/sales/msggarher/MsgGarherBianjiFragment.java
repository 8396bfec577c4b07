/*
 * Edits one promotion record (MsgGarherEntity) that arrives in the launching intent together with
 * a terminal. onViewCreated reads both, picks add or change mode, and builds the form. Three
 * base-data lists feed two single-select grids and one bottom-sheet picker, and config codes
 * decide which rows appear. The pickers, grids and date rows write into shared code/name string
 * fields, and submit validates those fields and the edit texts, copies them into the record, posts
 * it on EventBus and closes. When the caller sets TERMINAL_SUPERVISION_LASTVISIT, each shown value
 * is recolored against the stored supervision visit for the same parent id.
 */
package com.zalderio.snowbeer.app.fragment.sales.msggarher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.MsgGarherEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields such as mToolbar, mUnbinder and mShowHiddenEntities, and methods such as checkNeedShow,
 * checkNeedInput, setTitle and finish, are not declared in this class, so they come from
 * BaseTakePhotoFragment or its ancestors.
 */
public class MsgGarherBianjiFragment extends BaseTakePhotoFragment {

    @BindView(R.id.et_startdate)
    TextView et_startdate;
    @BindView(R.id.et_enddate)
    TextView et_enddate;
    @BindView(R.id.tv_cxld)
    TextView tv_cxld;
    @BindView(R.id.et_cxfw)
    EditText et_cxfw;
    @BindView(R.id.et_cxfs)
    EditText et_cxfs;
    @BindView(R.id.et_cxld)
    EditText et_cxld;
    @BindView(R.id.et_bz)
    EditText et_bz;
    @BindView(R.id.rl_choose)
    RelativeLayout rl_choose;
    @BindView(R.id.fqf_recyclerview)
    RecyclerView fqf_recyclerview;
    @BindView(R.id.cxdx_recyclerview)
    RecyclerView cxdx_recyclerview;
    @BindView(R.id.rl_date1)
    RelativeLayout rl_date1;
    @BindView(R.id.rl_date2)
    RelativeLayout rl_date2;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_fqf)
    LinearLayout ll_fqf;
    @BindView(R.id.ll_cxdx)
    LinearLayout ll_cxdx;
    @BindView(R.id.ll_bz)
    LinearLayout ll_bz;
    @BindView(R.id.ll_pz)
    LinearLayout ll_pz;
    @BindView(R.id.ll_paiz)
    LinearLayout ll_paiz;
    @BindView(R.id.ll_cxfw)
    LinearLayout ll_cxfw;
    @BindView(R.id.ll_cxfs)
    LinearLayout ll_cxfs;
    @BindView(R.id.ll_cxld)
    LinearLayout ll_cxld;

    /**
     * Holds SimpleEventType.MSG_GARHER_ADD or MSG_GARHER_CHANGE, set once in onViewCreated.
     * initView branches on it to prefill the form, and submit posts it as the event type.
     */
    private int type;
    View view;

    /**
     * Read from the "KEY_PARAM" extra. When it is null, onViewCreated returns early, so no toolbar
     * item, lists or photo holder are set up.
     */
    TerminalEntity mTerminalEntity;

    /**
     * Stays null in add mode when handed to the photo holder. In change mode it is the record's
     * own list, and submit replaces it with the holder's current data.
     */
    List<PhotoUploadEntity> photos;
    private AddPhotoViewHolder mAddPhotoViewHolder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        view = inflater.inflate(R.layout.msg_garher_bianji, container, false);
        // The binding must happen here, before onViewCreated and initView touch any @BindView
        // field. The unbinder is kept in the inherited field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (mTerminalEntity == null) {
            return;
        }
        // VISIT_LOOK defaults to true, while TERMINAL_SUPERVISION_LASTVISIT defaults to false.
        // That default leaves both changeColor overloads inert unless the caller asks for the
        // comparison.
        msgGarherEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        // Mode is add only when both promotion dates are empty. A record with just one date set,
        // for example only the start, already opens in change mode.
        if (TextUtils.isEmpty(msgGarherEntity.getZzpromotionfrom()) && TextUtils.isEmpty(msgGarherEntity.getZzpromotionto())) {
            setTitle("添加促销政策");
            type = SimpleEventType.MSG_GARHER_ADD;
        } else {
            setTitle("修改促销政策");
            type = SimpleEventType.MSG_GARHER_CHANGE;
        }

        // type has to be decided before initView, because the preselection loops, the photo list
        // and the prefill block all test it.
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        // The save item uses id 0 and is always shown. Its listener calls submit only when
        // TimeUtil.isFastClick() returns true and consumes the click either way.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            if (TimeUtil.isFastClick()) {
                submit();
            }
            return true;
        });

        // Assigned before the checkNeedShow and checkNeedInput calls below, and queried for this
        // terminal under the "ZSNTS0002" config.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNTS0002", mTerminalEntity);

        if (type == SimpleEventType.MSG_GARHER_CHANGE) {
            // In change mode the holder starts from the record's existing photos. The last
            // argument passed to the holder is 4.
            photos = msgGarherEntity.getPhoto();
        }
        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView_(getBaseActivity(), ll_pz, true, photos, 4);

        // These three list objects are shared with the adapters and captured by the click handlers
        // and the picker. setChoose on an entry is therefore exactly what the grids render.
        List<BaseDataEntity.BaseDataContentEntity> fqf = BaseDataBeanHelper.getInstance().query("ZZSPONSOR");
        List<BaseDataEntity.BaseDataContentEntity> cxdx = BaseDataBeanHelper.getInstance().query("ZZTPMOBJECT");
        List<BaseDataEntity.BaseDataContentEntity> cxlx = BaseDataBeanHelper.getInstance().query("ZZPROMOTIONTYPE");

        // Preselection marks each entry whose i_if equals the stored code. With duplicate codes,
        // every match is marked. In add mode the condition is never true, so nothing is marked
        // here.
        for (BaseDataEntity.BaseDataContentEntity data : fqf) {
            if (type == SimpleEventType.MSG_GARHER_CHANGE && TextUtils.equals(data.getI_if(), msgGarherEntity.getZzsponsor())) {
                data.setChoose(true);
            }
        }

        for (BaseDataEntity.BaseDataContentEntity data : cxdx) {
            if (type == SimpleEventType.MSG_GARHER_CHANGE && TextUtils.equals(data.getI_if(), msgGarherEntity.getZztpmobject())) {
                data.setChoose(true);
            }
        }

        for (BaseDataEntity.BaseDataContentEntity data : cxlx) {
            if (type == SimpleEventType.MSG_GARHER_CHANGE && TextUtils.equals(data.getI_if(), msgGarherEntity.getZzpromotiontype())) {
                data.setChoose(true);
            }
        }

        // The two date rows and the time block are always shown. Each row below becomes visible
        // only when its config code passes checkNeedShow, and submit checks the same codes with
        // checkNeedInput.
        rl_date1.setVisibility(View.VISIBLE);
        rl_date2.setVisibility(View.VISIBLE);
        ll_time.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL0000S0")) ll_fqf.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL00001M")) ll_cxdx.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL00001N")) rl_choose.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL0002A1")) ll_cxfw.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL0002A2")) ll_cxfs.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL0002A3")) ll_cxld.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL0000NX")) ll_bz.setVisibility(View.VISIBLE);
        if (checkNeedShow("ZDTEL0000XM")) ll_paiz.setVisibility(View.VISIBLE);

        // A three-column grid, so for example seven entries lay out as rows of 3, 3 and 1.
        fqf_recyclerview.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
        // An empty description renders as a fixed placeholder. For a chosen item, changeColor runs
        // after the blue text color is set, so on a last-visit screen the comparison color wins
        // over the selection color.
        fqfAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.terminal_visit_ywx_item, (helper, item) -> {
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getDescription()) ? "暂无" : item.getDescription());
            if (item.isChoose) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_539fed_e6f2ff);
                changeColor((TextView) helper.getView(R.id.tv_name), item.getI_if(), 1);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getBaseActivity(), R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }
        });
        fqf_recyclerview.setAdapter(fqfAdapter);
        fqfAdapter.setNewData(fqf);
        // Single select: the clicked position is marked and its code and description go into
        // fqfmsg and fqfmsgname, while all others are cleared. Clicking a chosen item again keeps
        // it chosen, so a choice can be changed but not emptied. notifyDataSetChanged redraws
        // every cell so the old highlight disappears.
        fqfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < fqf.size(); i++) {
                    if (i == position) {
                        fqf.get(i).setChoose(true);
                        fqfmsg = fqf.get(i).i_if;
                        fqfmsgname = fqf.get(i).description;
                    } else {
                        fqf.get(i).setChoose(false);
                    }
                }
                fqfAdapter.notifyDataSetChanged();
            }
        });

        // Built the same way as the fqf grid, but changeColor gets mode 2, which compares against
        // the supervision entry's object code instead of its sponsor code.
        cxdx_recyclerview.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
        cxdxAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.terminal_visit_ywx_item, (helper, item) -> {
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getDescription()) ? "暂无" : item.getDescription());
            if (item.isChoose) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_539fed_e6f2ff);
                changeColor((TextView) helper.getView(R.id.tv_name), item.getI_if(), 2);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getBaseActivity(), R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }
        });
        cxdx_recyclerview.setAdapter(cxdxAdapter);
        cxdxAdapter.setNewData(cxdx);
        cxdxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < cxdx.size(); i++) {
                    if (i == position) {
                        cxdx.get(i).setChoose(true);
                        cxdxmsg = cxdx.get(i).i_if;
                        cxdxmsgname = cxdx.get(i).description;
                    } else {
                        cxdx.get(i).setChoose(false);
                    }
                }
                cxdxAdapter.notifyDataSetChanged();
            }
        });

        // Descriptions are collected in cxlx order on each click, so the sheet position indexes
        // cxlx directly. For example, picking the second line takes cxlx.get(1)'s code and
        // description.
        rl_choose.setOnClickListener(v -> {
            List<String> cxlxs = new ArrayList<>();
            for (BaseDataEntity.BaseDataContentEntity entity : cxlx) {
                cxlxs.add(entity.description);
            }

            BottomSheetDialogHolder.createDialog(getContext(), cxlxs, (adapter, view, position) -> {
                tv_cxld.setText(cxlxs.get(position));
                cxlxmsg = cxlx.get(position).i_if;
                cxlxmsgname = cxlx.get(position).description;

                // Mode 0 is enough here because tv_cxld has its own case in changeColor's id
                // switch.
                changeColor(tv_cxld, cxlxmsg, 0);
            });
        });

        // EdInputemoji.setInput is applied to et_cxfw, et_cxfs and et_bz.
        EdInputemoji.setInput(et_cxfw);
        EdInputemoji.setInput(et_cxfs);
        EdInputemoji.setInput(et_bz);
        // Each watcher recolors its field after every edit by comparing the whole current text
        // with the supervision value. When isLastVisit is false the call has no effect.
        et_cxfw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeColor(et_cxfw, TextUtils.isEmpty(s.toString()) ? "" : s.toString());
            }
        });

        et_cxfs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeColor(et_cxfs, TextUtils.isEmpty(s.toString()) ? "" : s.toString());
            }
        });

        et_cxld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeColor(et_cxld, TextUtils.isEmpty(s.toString()) ? "" : s.toString());
            }
        });

        et_bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeColor(et_bz, TextUtils.isEmpty(s.toString()) ? "" : s.toString());
            }
        });

        // Prefill for change mode. setText on the four EditTexts also fires their watchers, and
        // the explicit changeColor calls that follow cover the two date TextViews and tv_cxld,
        // which have no watchers.
        if (type == SimpleEventType.MSG_GARHER_CHANGE) {
            startDate = msgGarherEntity.getZzpromotionfrom();
            endDate = msgGarherEntity.getZzpromotionto();
            fqfmsg = msgGarherEntity.getZzsponsor();
            fqfmsgname = msgGarherEntity.getZzsponsorname();
            cxdxmsg = msgGarherEntity.getZztpmobject();
            cxdxmsgname = msgGarherEntity.getZztpmobjectname();
            cxlxmsg = msgGarherEntity.getZzpromotiontype();
            cxlxmsgname = msgGarherEntity.getZzpromotiontypename();
            // These three prefilled values only seed the edit texts, because submit reads them
            // back from the views.
            cxfwmsg = msgGarherEntity.getZzfld00017q();
            cxfsmsg = msgGarherEntity.getZzfld00017r();
            cxldmsg = msgGarherEntity.getZzfld00017s();
            et_startdate.setText(startDate);
            et_enddate.setText(endDate);
            tv_cxld.setText(cxlxmsgname);
            et_cxfw.setText(cxfwmsg);
            et_cxfs.setText(cxfsmsg);
            et_cxld.setText(cxldmsg);
            et_bz.setText(msgGarherEntity.getZzzremark());

            changeColor(et_startdate, startDate, 0);
            changeColor(et_enddate, endDate, 0);
            changeColor(tv_cxld, cxlxmsg, 0);
            changeColor(et_cxfw, cxfwmsg);
            changeColor(et_cxfs, cxfsmsg);
            changeColor(et_cxld, cxldmsg);
            changeColor(et_bz, msgGarherEntity.getZzzremark());
        }
    }

    //促销发起方adapter
    BaseQuickAdapter fqfAdapter;
    /**
     * Adapter for the cxdx grid, paired with fqfAdapter above. Both are assigned only in initView.
     */
    BaseQuickAdapter cxdxAdapter;

    /**
     * Each pair holds a selection code (i_if) and its description. Only the code fields are
     * validated; both are saved.
     */
    String fqfmsg;
    String fqfmsgname;
    String cxdxmsg;
    String cxdxmsgname;
    String cxlxmsg;
    String cxlxmsgname;

    /**
     * Dates are kept as yyyy-MM-dd strings. They are set by the date pickers or by the change-mode
     * prefill and must be non-empty for submit to pass.
     */
    String startDate;

    String endDate;

    /**
     * These three are overwritten in submit with the trimmed text of et_cxfw, et_cxfs and et_cxld
     * before they are saved.
     */
    String cxfwmsg;

    String cxfsmsg;

    String cxldmsg;

    /**
     * Read from the "KEY_PARAM1" extra. submit mutates this same instance and posts it, so the
     * receiver gets the edited object itself.
     */
    MsgGarherEntity msgGarherEntity;

    private boolean isLookVisit = true;

    /**
     * Gates both changeColor overloads. While false, they return without touching any color.
     */
    private boolean isLastVisit = false;

    /**
     * Both date rows open the same picker. Its callback text is parsed as a long millisecond value
     * and formatted to yyyy-MM-dd, so the stored string always has that shape.
     */
    @OnClick({R.id.rl_date1, R.id.rl_date2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_date1:
                DateUtils.getTimePicker(getBaseActivity(), new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String text) {
                        startDate = TimeUtil.format(Long.parseLong(text), "yyyy-MM-dd");
                        et_startdate.setText(startDate);

                        changeColor(et_startdate, startDate, 0);
                    }
                });
                break;
            case R.id.rl_date2:
                DateUtils.getTimePicker(getBaseActivity(), new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String text) {
                        endDate = TimeUtil.format(Long.parseLong(text), "yyyy-MM-dd");
                        et_enddate.setText(endDate);

                        changeColor(et_enddate, endDate, 0);
                    }
                });
                break;
        }
    }


    /**
     * Colors a shown value red, then resets it to dark if the supervision entry with the same
     * parent id holds an equal value. With entries for parent ids A and B and a record under B,
     * tv_cxld showing X turns dark when B's promotion type is X and stays red when it is Y. If no
     * entry has B, it stays red. The type parameter, not the field of the same name, selects
     * sponsor (1) or object (2) for grid cells.
     */
    private void changeColor(TextView textView, String value, int type) {
        if (isLastVisit) {
            // The stored visit is looked up anew on every call, which includes every keystroke in
            // a watched field.
            VisitLookBean visitLook = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(), CompletedTerminalCheckEntity.SUPERVISION);
            if (visitLook != null) {
                List<VisitLookBean.MsgGarherBean> et_zsnts0002 = visitLook.getEt_zsnts0002();
                if (Lists.isNotEmpty(et_zsnts0002)) {
                    // Red is applied as soon as the list is non-empty, before any matching. A null
                    // or empty list leaves the existing color in place.
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ED5A4A));

                    // If several entries share the parent id, any one of them with an equal value
                    // turns the text dark, and a later non-matching entry does not turn it red
                    // again.
                    for (VisitLookBean.MsgGarherBean entity : et_zsnts0002) {
                        if (TextUtils.equals(entity.getParent_id(), msgGarherEntity.getParent_id())) {
                            switch (textView.getId()) {
                                case R.id.et_startdate:
                                    if (TextUtils.equals(entity.getZzpromotionfrom(), value)) {
                                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                    }
                                    break;
                                case R.id.et_enddate:
                                    if (TextUtils.equals(entity.getZzpromotionto(), value)) {
                                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                    }
                                    break;
                                case R.id.tv_cxld:
                                    if (TextUtils.equals(entity.getZzpromotiontype(), value)) {
                                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                    }
                                    break;
                                // tv_name is the cell view used by both grids, so the mode
                                // argument is the only way to tell the two grids apart.
                                case R.id.tv_name:
                                    if (type == 1) {
                                        if (TextUtils.equals(entity.getZzsponsor(), value)) {
                                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                        }
                                    } else if (type == 2) {
                                        if (TextUtils.equals(entity.getZztpmobject(), value)) {
                                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Overload for the four free-text fields, using the same red-then-reset scheme keyed on the
     * EditText's id. It needs no mode because each id maps to one supervision field.
     */
    private void changeColor(EditText textView, String value) {
        if (isLastVisit) {
            VisitLookBean visitLook = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(), CompletedTerminalCheckEntity.SUPERVISION);
            if (visitLook != null) {
                List<VisitLookBean.MsgGarherBean> et_zsnts0002 = visitLook.getEt_zsnts0002();
                if (Lists.isNotEmpty(et_zsnts0002)) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ED5A4A));

                    for (VisitLookBean.MsgGarherBean entity : et_zsnts0002) {
                        if (TextUtils.equals(entity.getParent_id(), msgGarherEntity.getParent_id())) {
                            switch (textView.getId()) {
                                case R.id.et_cxfw:
                                    if (TextUtils.equals(entity.getZzfld00017q(), value)) {
                                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                    }
                                    break;
                                case R.id.et_cxfs:
                                    if (TextUtils.equals(entity.getZzfld00017r(), value)) {
                                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                    }
                                    break;
                                case R.id.et_cxld:
                                    if (TextUtils.equals(entity.getZzfld00017s(), value)) {
                                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                    }
                                    break;
                                case R.id.et_bz:
                                    if (TextUtils.equals(entity.getZzzremark(), value)) {
                                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns without saving.
     * Dates are always required, and the other fields are required only when their config code
     * passes checkNeedInput.
     */
    @Override
    protected void submit() {
        super.submit();

        if (TextUtils.isEmpty(startDate)) {
            SnowToast.showError(getString(R.string.text_save_nomsg));
            return;
        }

        if (TextUtils.isEmpty(endDate)) {
            SnowToast.showError(getString(R.string.text_save_nomsg));
            return;
        }

        if (checkNeedInput("ZDTEL0000S0")) {
            if (TextUtils.isEmpty(fqfmsg)) {
                SnowToast.showError(getString(R.string.text_save_nomsg));
                return;
            }
        }
        if (checkNeedInput("ZDTEL00001M")) {
            if (TextUtils.isEmpty(cxdxmsg)) {
                SnowToast.showError(getString(R.string.text_save_nomsg));
                return;
            }
        }
        if (checkNeedInput("ZDTEL00001N")) {
            if (TextUtils.isEmpty(cxlxmsg)) {
                SnowToast.showError(getString(R.string.text_save_nomsg));
                return;
            }
        }
        // Text is trimmed before the check, so a field holding only spaces counts as empty. The
        // value is read and saved whether or not the field is required.
        cxfwmsg = et_cxfw.getText().toString().trim();
        if (checkNeedInput("ZDTEL0002A1")) {
            if (TextUtils.isEmpty(cxfwmsg)) {
                SnowToast.showError(getString(R.string.text_save_nomsg));
                return;
            }
        }
        cxfsmsg = et_cxfs.getText().toString().trim();
        if (checkNeedInput("ZDTEL0002A2")) {
            if (TextUtils.isEmpty(cxfsmsg)) {
                SnowToast.showError(getString(R.string.text_save_nomsg));
                return;
            }
        }
        cxldmsg = et_cxld.getText().toString().trim();
        if (checkNeedInput("ZDTEL0002A3")) {
            if (TextUtils.isEmpty(cxldmsg)) {
                SnowToast.showError(getString(R.string.text_save_nomsg));
                return;
            }
        }
        String etBz = et_bz.getText().toString().trim();
        if (checkNeedInput("ZDTEL0000NX")) {
            if (TextUtils.isEmpty(etBz)) {
                SnowToast.showError(getString(R.string.text_save_nomsg));
                return;
            }
        }
        // The photo check applies only when "ZDTEL0000XM" passes checkNeedInput. When required,
        // zero photos blocks saving with its own message.
        photos = mAddPhotoViewHolder.getDatas();
        if (checkNeedInput("ZDTEL0000XM")) {
            if (photos.size() <= 0) {
                SnowToast.showError("请拍照");
                return;
            }
        }

        // Both dates are parsed with the same pattern and compared as numbers. Equal dates pass,
        // because only a start later than the end is rejected.
        long longstart = TimeUtil.parse(TextUtils.isEmpty(startDate) ? "0" : startDate, "yyyy-MM-dd");
        long longend = TimeUtil.parse(TextUtils.isEmpty(endDate) ? "0" : endDate, "yyyy-MM-dd");
        if (longstart > longend) {
            SnowToast.showError("开始时间必须小于结束时间");
            return;
        }
        // Codes are written back together with their fqfmsgname, cxdxmsgname and cxlxmsgname
        // descriptions.
        msgGarherEntity.setZzpromotionfrom(startDate);
        msgGarherEntity.setZzpromotionto(endDate);
        msgGarherEntity.setZzsponsor(fqfmsg);
        msgGarherEntity.setZztpmobject(cxdxmsg);
        msgGarherEntity.setZzpromotiontype(cxlxmsg);
        msgGarherEntity.setZzsponsorname(fqfmsgname);
        msgGarherEntity.setZztpmobjectname(cxdxmsgname);
        msgGarherEntity.setZzpromotiontypename(cxlxmsgname);
        msgGarherEntity.setZzfld00017q(cxfwmsg);
        msgGarherEntity.setZzfld00017r(cxfsmsg);
        msgGarherEntity.setZzfld00017s(cxldmsg);
        msgGarherEntity.setZzzremark(etBz);
        msgGarherEntity.setPhoto(photos);

        // The current user's id and name from Global are stamped on the record at save time.
        msgGarherEntity.setZzfld00017t(Global.getUserBp());
        msgGarherEntity.setZzfld00017u(Global.getName());


        // One event type serves both modes. The receiver tells add from change by the type, and
        // finish runs only after the post.
        EventBus.getDefault().post(new SimpleEvent(type, msgGarherEntity));

        finish();
    }

    /**
     * A result with null data is ignored here, and so is every result when the holder was never
     * created because onViewCreated returned early. Otherwise the data gets a
     * "KEY_OFFLINE_DATA_TYPE" extra and is forwarded with the terminal, the "Z0070" code and the
     * current address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mAddPhotoViewHolder != null && data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z0070",
                    UserModel.getInstance().getNowAddress());
        }
    }

}
