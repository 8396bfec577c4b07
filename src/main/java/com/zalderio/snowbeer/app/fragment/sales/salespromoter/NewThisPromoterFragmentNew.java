/*
 * Shows a form where a sales visitor rates one promoter on six yes/no questions, adds a remark and
 * photos, then hands the result back over EventBus. The intent extra VISIT_LOOK picks the mode:
 * true (the default) builds an editable form from KEY_PARAM and KEY_PARAM1 through initDate then
 * initView, and false shows a saved record read-only through initLookData. Clicks write answers
 * into the shared thisPromotorEntity and restyle the matching button pair. submit checks the
 * answers against the field config, copies the remark and photos into that same entity, posts it
 * as a ThisPromotorEvent and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.ThisPromotorEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Maps;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 终端拜访--促销员拜访(新)--有拍照
 */
public class NewThisPromoterFragmentNew extends BaseTakePhotoFragment implements FragmentBackHelper {

    /**
     * The twelve rb_ views form six left/right pairs, one pair per question; left means yes and
     * right means no, as onViewClicked maps them.
     */
    @BindView(R.id.tv_name)
    protected TextView tv_name;
    @BindView(R.id.rb_left1)
    protected TextView rb_left1;
    @BindView(R.id.rb_right1)
    protected TextView rb_right1;
    @BindView(R.id.rb_left2)
    protected TextView rb_left2;
    @BindView(R.id.rb_right2)
    protected TextView rb_right2;
    @BindView(R.id.rb_left3)
    protected TextView rb_left3;
    @BindView(R.id.rb_right3)
    protected TextView rb_right3;
    @BindView(R.id.rb_left4)
    protected TextView rb_left4;
    @BindView(R.id.rb_right4)
    protected TextView rb_right4;
    @BindView(R.id.rb_left5)
    protected TextView rb_left5;
    @BindView(R.id.rb_right5)
    protected TextView rb_right5;
    @BindView(R.id.rb_left6)
    protected TextView rb_left6;
    @BindView(R.id.rb_right6)
    protected TextView rb_right6;
    /**
     * Remark box; its text is written into the entity only at submit time, not while typing.
     */
    @BindView(R.id.ed_msg)
    protected EditText ed_msg;
    /**
     * Container that the photo view holder is built into in edit mode.
     */
    @BindView(R.id.ll)
    protected LinearLayout ll;
    /**
     * Photo area that read-only mode hides entirely.
     */
    @BindView(R.id.ll_photo)
    protected LinearLayout ll_photo;

    /**
     * Person record looked up by the entity's promoter value; only its name is used, for the title
     * and header.
     */
    private PersonsEntity persons;
    /**
     * Terminal used both for the field-config query and when handing photo results to the photo
     * holder; replaced by an empty entity if the intent has none.
     */
    private TerminalEntity mTerminalEntity;
    /**
     * The single record that clicks, submit and photo handling all read and write; in edit mode it
     * comes from KEY_PARAM or starts empty, in read-only mode from VISIT_LOOK_DATA_ENTITY.
     */
    private ThisPromotorEntity thisPromotorEntity;
    /**
     * Field-config rows for form ZTAB0001BE; null leaves every question without restored answers
     * or stored flags.
     */
    private List<VisitShowHiddenEntity> showHiddenEntities;
    /**
     * True when the screen was opened from the home page; it decides which offline data type label
     * is put on photo results.
     */
    private boolean mIsFromHome;


    /**
     * Obligation flags copied from the config row of the same name; each stays null when its field
     * is absent from the config.
     */
    private String ZZCXYZG;
    private String ZZCXYYB;
    private String ZZCXYPJ;
    private String ZZCXYHQ;
    private String ZZCXYFK;
    private String ZZCXYZX;
    private String ZZCXYBZ;

    /**
     * True means the editable form; false means the read-only view, where clicks are ignored and
     * back simply closes.
     */
    private boolean isLookVisit = true;//是否可编辑

    /**
     * Built only by initView, so it stays null in read-only mode; submit checks for null before
     * reading photos.
     */
    private AddPhotoViewHolder addPhotoViewHolder;


    /**
     * Inflates the promoter form and binds the views; the unbinder is kept in the base class field
     * for later release.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_this_promoter, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Starts location first, then reads the mode flag and runs either the edit setup (initDate
     * before initView, since initView needs the entity and terminal that initDate loads) or the
     * read-only setup.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLocation();
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        if (isLookVisit) {
            initDate();
            initView();
        } else {
            initLookData();
        }


    }

    /**
     * Fills the screen from a saved record with no config lookup: every question shows its stored
     * answer, values other than yes or no leave the pair unstyled, and the remark is shown but
     * disabled.
     */
    private void initLookData() {
        thisPromotorEntity = getActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
        thisPromotorEntity = getActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
        mIsFromHome = getActivity().getIntent().getBooleanExtra("KEY_FROM_HOME", false);
        // The title here uses the raw promoter value from the record, whereas edit mode uses the
        // name from the person lookup.
        setTitle("促销员评价-" + thisPromotorEntity.getZzbpcxy());
        tv_name.setText("" + thisPromotorEntity.getZzbpcxy());


        if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyzg())) {
            chooseRbLeft1();
        } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyzg())) {
            chooseRbRight1();
        }
        if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyyb())) {
            chooseRbLeft2();
        } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyyb())) {
            chooseRbRight2();
        }
        if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxypj())) {
            chooseRbLeft3();
        } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxypj())) {
            chooseRbRight3();
        }
        if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyhq())) {
            chooseRbLeft4();
        } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyhq())) {
            chooseRbRight4();
        }
        if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyfk())) {
            chooseRbLeft5();
        } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyfk())) {
            chooseRbRight5();
        }
        if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyzx())) {
            chooseRbLeft6();
        } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyzx())) {
            chooseRbRight6();
        }
        ed_msg.setText(thisPromotorEntity.getZzcxybz());
        ed_msg.setEnabled(false);
        ll_photo.setVisibility(View.GONE);

    }

    /**
     * Loads the edit-mode inputs from the intent and the local database, and puts empty entities
     * in place of missing ones so the title code below can call getters without a null check.
     */
    private void initDate() {

        mIsFromHome = getActivity().getIntent().getBooleanExtra("KEY_FROM_HOME", false);
        thisPromotorEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (thisPromotorEntity == null) {
            thisPromotorEntity = new ThisPromotorEntity();
        }
        // The person is looked up by the entity's promoter value; for a fresh empty entity that
        // value is whatever the new ThisPromotorEntity holds.
        persons = PersonsEntityHelper.getInstance().queryOfProductid(thisPromotorEntity.getZzbpcxy());
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // This query receives whatever KEY_PARAM1 held, possibly null, because the empty-terminal
        // fallback runs on the next lines.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001BE", mTerminalEntity);
        if (mTerminalEntity == null) {
            mTerminalEntity = new TerminalEntity();
        }
        if (persons == null) {
            persons = new PersonsEntity();
        }

        setTitle("促销员评价-" + persons.getNameorg1());
        tv_name.setText("" + persons.getNameorg1());

    }


    /**
     * Adds the confirm menu item, then applies the field config: for each question present in the
     * config it stores that field's obligation flag and restores any answer already in the entity,
     * so reopening a record shows its earlier choices.
     */
    private void initView() {
        // Menu item id 0 is added and then looked up again by that same id to attach the click
        // handler.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        /*******************************************控件是否显示授权********************************************************/
        showHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001BE", mTerminalEntity);
        if (showHiddenEntities != null) {
            // Rows are keyed by field name; if two rows share a name, the later one wins.
            Map<String, VisitShowHiddenEntity> map = Maps.newHashMap();
            for (VisitShowHiddenEntity data : showHiddenEntities) {
                map.put(data.getField(), data);
            }

            // ZZCXYZG 是否负责
            if (map.containsKey("ZZCXYZG")) {
                VisitShowHiddenEntity visitShowHiddenEntity = map.get("ZZCXYZG");
                ZZCXYZG = visitShowHiddenEntity.getObliFlag();
                // Only exact yes or no strings are restored; an empty or other value leaves both
                // buttons in their layout styling.
                if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyzg())) {
                    chooseRbLeft1();
                } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyzg())) {
                    chooseRbRight1();
                }

            }
            // ZZCXYYB 外观
            if (map.containsKey("ZZCXYYB")) {
                VisitShowHiddenEntity visitShowHiddenEntity = map.get("ZZCXYYB");
                ZZCXYYB = visitShowHiddenEntity.getObliFlag();
                if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyyb())) {
                    chooseRbLeft2();
                } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyyb())) {
                    chooseRbRight2();
                }
            }
            // ZZCXYPJ 终端评价
            if (map.containsKey("ZZCXYPJ")) {
                VisitShowHiddenEntity visitShowHiddenEntity = map.get("ZZCXYPJ");
                ZZCXYPJ = visitShowHiddenEntity.getObliFlag();
                if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxypj())) {
                    chooseRbLeft3();
                } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxypj())) {
                    chooseRbRight3();
                }
            }
            // ZZCXYHQ 销售信息获取
            if (map.containsKey("ZZCXYHQ")) {
                VisitShowHiddenEntity visitShowHiddenEntity = map.get("ZZCXYHQ");
                ZZCXYHQ = visitShowHiddenEntity.getObliFlag();
                if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyhq())) {
                    chooseRbLeft4();
                } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyhq())) {
                    chooseRbRight4();
                }
            }
            // ZZCXYFK 异常信息反馈
            if (map.containsKey("ZZCXYFK")) {
                VisitShowHiddenEntity visitShowHiddenEntity = map.get("ZZCXYFK");
                ZZCXYFK = visitShowHiddenEntity.getObliFlag();
                if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyfk())) {
                    chooseRbLeft5();
                } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyfk())) {
                    chooseRbRight5();
                }
            }
            // ZZCXYZX 执行鲜明
            if (map.containsKey("ZZCXYZX")) {
                VisitShowHiddenEntity visitShowHiddenEntity = map.get("ZZCXYZX");
                ZZCXYZX = visitShowHiddenEntity.getObliFlag();
                if (getString(R.string.promoter_yes).equals(thisPromotorEntity.getZzcxyzx())) {
                    chooseRbLeft6();
                } else if (getString(R.string.promoter_no).equals(thisPromotorEntity.getZzcxyzx())) {
                    chooseRbRight6();
                }
            }

            // ZZCXYBZ 备注
            if (map.containsKey("ZZCXYBZ")) {
                ed_msg.setText(thisPromotorEntity.getZzcxybz());
            }
        }
        /*******************************************控件是否显示授权********************************************************/
        //表情屏蔽
        EdInputemoji.setInput(ed_msg);
        /*******************************************照片********************************************************/
        addPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(), ll, true, thisPromotorEntity.getPhoto(), 4);

    }

    /**
     * Left buttons store the yes string and right buttons the no string, via getIs(0) and
     * getIs(1); the entity is updated first, then the pair is restyled so screen and data agree.
     * In read-only mode nothing happens.
     */
    @OnClick({R.id.rb_left1, R.id.rb_left2, R.id.rb_left3, R.id.rb_left4, R.id.rb_left5, R.id.rb_left6,
            R.id.rb_right1, R.id.rb_right2, R.id.rb_right3, R.id.rb_right4, R.id.rb_right5, R.id.rb_right6
    })
    public void onViewClicked(View view) {
        if (isLookVisit) {
            switch (view.getId()) {
                case R.id.rb_left1:
                    thisPromotorEntity.setZzcxyzg(getIs(0));
                    chooseRbLeft1();
                    break;
                case R.id.rb_left2:
                    thisPromotorEntity.setZzcxyyb(getIs(0));
                    chooseRbLeft2();
                    break;
                case R.id.rb_left3:
                    thisPromotorEntity.setZzcxypj(getIs(0));
                    chooseRbLeft3();
                    break;
                case R.id.rb_left4:
                    thisPromotorEntity.setZzcxyhq(getIs(0));
                    chooseRbLeft4();
                    break;
                case R.id.rb_left5:
                    thisPromotorEntity.setZzcxyfk(getIs(0));
                    chooseRbLeft5();
                    break;
                case R.id.rb_left6:
                    thisPromotorEntity.setZzcxyzx(getIs(0));
                    chooseRbLeft6();
                    break;
                case R.id.rb_right1:
                    thisPromotorEntity.setZzcxyzg(getIs(1));
                    chooseRbRight1();
                    break;
                case R.id.rb_right2:
                    thisPromotorEntity.setZzcxyyb(getIs(1));
                    chooseRbRight2();
                    break;
                case R.id.rb_right3:
                    thisPromotorEntity.setZzcxypj(getIs(1));
                    chooseRbRight3();
                    break;
                case R.id.rb_right4:
                    thisPromotorEntity.setZzcxyhq(getIs(1));
                    chooseRbRight4();
                    break;
                case R.id.rb_right5:
                    thisPromotorEntity.setZzcxyfk(getIs(1));
                    chooseRbRight5();
                    break;
                case R.id.rb_right6:
                    thisPromotorEntity.setZzcxyzx(getIs(1));
                    chooseRbRight6();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Validates in fixed order and stops at the first failure with a toast built from "submit
     * failed" + field label + "not chosen"; e.g. if ZZCXYZG is required and unanswered, only that
     * message shows even when later fields are also missing.
     */
    @Override
    protected void submit() {

        //是否负责
        if (checkNeedInput("ZZCXYZG")) {
            // An answer counts as missing when it is empty or equals the promoter_empty string
            // that getIs(-1) returns.
            if (TextUtils.isEmpty(thisPromotorEntity.getZzcxyzg()) || TextUtils.equals(thisPromotorEntity.getZzcxyzg(), getString(R.string.promoter_empty))) {
                SnowToast.showError(getString(R.string.text_submit_fail) + getString(R.string.NewThisProductFragment_whether_or_not_duty) + getString(R.string.text_not_choose));
                return;
            }
        }
        //外观
        if (checkNeedInput("ZZCXYYB")) {
            if (TextUtils.isEmpty(thisPromotorEntity.getZzcxyyb()) || TextUtils.equals(thisPromotorEntity.getZzcxyyb(), getString(R.string.promoter_empty))) {
                SnowToast.showError(getString(R.string.text_submit_fail) + getString(R.string.NewThisProductFragment_appearance) + getString(R.string.text_not_choose));
                return;
            }
        }
        //终端评价
        if (checkNeedInput("ZZCXYPJ")) {
            if (TextUtils.isEmpty(thisPromotorEntity.getZzcxypj()) || TextUtils.equals(thisPromotorEntity.getZzcxypj(), getString(R.string.promoter_empty))) {
                SnowToast.showError(getString(R.string.text_submit_fail) + getString(R.string.NewThisProductFragment_terminal_evaluate) + getString(R.string.text_not_choose));
                return;
            }
        }
        //销售信息获取
        if (checkNeedInput("ZZCXYHQ")) {
            if (TextUtils.isEmpty(thisPromotorEntity.getZzcxyhq()) || TextUtils.equals(thisPromotorEntity.getZzcxyhq(), getString(R.string.promoter_empty))) {
                SnowToast.showError(getString(R.string.text_submit_fail) + getString(R.string.NewThisProductFragment_sales_information_gain) + getString(R.string.text_not_choose));
                return;
            }
        }

        //异常信息反馈
        if (checkNeedInput("ZZCXYFK")) {
            if (TextUtils.isEmpty(thisPromotorEntity.getZzcxyfk()) || TextUtils.equals(thisPromotorEntity.getZzcxyfk(), getString(R.string.promoter_empty))) {
                SnowToast.showError(getString(R.string.text_submit_fail) + getString(R.string.NewThisProductFragment_exceptions_information_feedback) + getString(R.string.text_not_choose));
                return;
            }
        }
        //执行鲜明
        if (checkNeedInput("ZZCXYZX")) {
            if (TextUtils.isEmpty(thisPromotorEntity.getZzcxyzx()) || TextUtils.equals(thisPromotorEntity.getZzcxyzx(), getString(R.string.promoter_empty))) {
                SnowToast.showError(getString(R.string.text_submit_fail) + getString(R.string.text_vivid_execution) + getString(R.string.text_not_choose));
                return;
            }
        }

        // The remark is read before its check so the same text is both validated and saved; it is
        // saved even when the remark is not required.
        String s = ed_msg.getText().toString();
        //备注
        if (checkNeedInput("ZZCXYBZ")) {
            if (TextUtils.isEmpty(s)) {
                SnowToast.showError(getString(R.string.text_submit_fail) + getString(R.string.IntoStoreFragment_tv_remark) + getString(R.string.text_not_write));
                return;
            }
        }
        // Runs only after every check passes, so a failed submit leaves the entity's stored remark
        // unchanged.
        thisPromotorEntity.setZzcxybz(s);

        if (addPhotoViewHolder != null) {
            // Replaces the entity's photo list with the holder's current list, including photos
            // added during this visit.
            thisPromotorEntity.setPhoto(addPhotoViewHolder.getDatas());
        }
        // Publishes the completed entity for whichever screen subscribes to ThisPromotorEvent,
        // then closes; without the post the answers would be lost on finish.
        EventBus.getDefault().post(new ThisPromotorEvent(thisPromotorEntity));
        finish();
    }


    /**
     * Maps a flag to its display string: -1 gives promoter_empty, 0 gives promoter_yes, and every
     * other value gives promoter_no, e.g. getIs(1) returns the no string.
     */
    private String getIs(int flag) {
        if (flag == -1) {
            return getString(R.string.promoter_empty);
        }
        return flag == 0 ? getString(R.string.promoter_yes) : getString(R.string.promoter_no);
    }

    //根据字段配置确认是否必输
    private boolean IsNull(String FlagRequired, String key) {
        return getString(R.string.text_obli_flag_yes).equals(FlagRequired) && StringUtils.isEmpty(key);
    }


    /**
     * Tags the returned intent with an offline data type, "终端拜访" for terminal visits and "促销员提交"
     * when opened from home, then passes the result to the photo holder with the terminal, type
     * code Z0010 and the user's current address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent gets no tag but is still forwarded to the photo holder.
        if (data != null && !mIsFromHome) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
        } else if (data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "促销员提交");
        }
        addPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z0010", UserModel.getInstance().getNowAddress());
    }


    /**
     * In edit mode back opens the visit dialog instead of closing, so unsaved answers are not
     * dropped silently; read-only mode just closes. It returns true in both cases.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit) {
            createDialogVisit();
        } else {
            finish();
        }

        return true;
    }

    /**
     * Marks yes as chosen for question 1: left gets the highlight colour and selected background,
     * right goes back to grey with its unselected background. It only changes appearance; callers
     * set the entity value.
     */
    private void chooseRbLeft1() {
        rb_left1.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left1.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right1.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Mirror of chooseRbLeft1: highlights the no button and greys the yes button of question 1.
     */
    private void chooseRbRight1() {
        rb_left1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left1.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right1.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right1.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Highlights yes and resets no for question 2; visual only.
     */
    private void chooseRbLeft2() {
        rb_left2.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left2.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Highlights no and resets yes for question 2; visual only.
     */
    private void chooseRbRight2() {
        rb_left2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left2.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right2.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right2.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Highlights yes and resets no for question 3; visual only.
     */
    private void chooseRbLeft3() {
        rb_left3.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left3.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right3.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Highlights no and resets yes for question 3; visual only.
     */
    private void chooseRbRight3() {
        rb_left3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left3.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right3.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right3.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Highlights yes and resets no for question 4; visual only.
     */
    private void chooseRbLeft4() {
        rb_left4.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left4.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right4.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Highlights no and resets yes for question 4; visual only.
     */
    private void chooseRbRight4() {
        rb_left4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left4.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right4.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right4.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Highlights yes and resets no for question 5; visual only.
     */
    private void chooseRbLeft5() {
        rb_left5.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left5.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right5.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right5.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Highlights no and resets yes for question 5; visual only.
     */
    private void chooseRbRight5() {
        rb_left5.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left5.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right5.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right5.setBackgroundResource(R.drawable.choose_right_bg);
    }

    /**
     * Highlights yes and resets no for question 6; visual only.
     */
    private void chooseRbLeft6() {
        rb_left6.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_left6.setBackgroundResource(R.drawable.choose_left_bg);
        rb_right6.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_right6.setBackgroundResource(R.drawable.choose_right_bg_noleft);
    }

    /**
     * Highlights no and resets yes for question 6; visual only.
     */
    private void chooseRbRight6() {
        rb_left6.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        rb_left6.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb_right6.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
        rb_right6.setBackgroundResource(R.drawable.choose_right_bg);
    }
}
