/*
 * Builds and drives a filter popup over a list screen, in one of two modes chosen by the
 * constructor: a main mode on layout_gz_cricle_hight and a warning mode on warning_holder. Both
 * modes fill their views from a GzCricleHBean and edit that same bean in place as the user taps
 * toggles and pickers. They return it through OnClickListener or OnClickListener2. The main mode
 * also builds a tag tree of up to four levels from label rows loaded locally, records picks per
 * level, and on confirm maps those picks back to full label rows. Outside pickers report back
 * through the public setters, and cancel releases the model.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.CxyPersonEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CxyPersonEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalLabelDownHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.entity.bean.GzCricleHBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelFourEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelOneEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelThreeEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelTwoEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.TerminalLabelsHolder;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.DealerListFragment;
import com.zalderio.snowbeer.app.fragment.message.GzqTerminalFragment;
import com.zalderio.snowbeer.app.model.sales.GzCircleHViewHolderModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *工作圈顶部筛选逻辑
 */
public class GzCricleHViewHolder extends PopupWindow {

    /**
     * Receives the main-mode result: the edited bean, the label rows matching the picked tags, and
     * labelSize. getChooseData sets labelSize to the level, 1 to 4, of the first non-empty pick
     * list; if no tag is picked, it keeps its earlier value.
     */
    public interface OnClickListener {
        void result(GzCricleHBean bussBean, List<TerminalLabelDownEntity> labels, int labelSize);
    }
    /**
     * Three mutually exclusive toggles used only in warning mode. The chooseBfpc methods draw
     * their highlight, and the bean stores their value as bfpc "1", "2", "3" or empty.
     */
    TextView bfpc_3;
    TextView bfpc_2;
    TextView bfpc_1;
    /**
     * The two-choice toggle pair. In warning mode a tap stores zgd "1" (layuot_tvAllm) or "2"
     * (layuot_tvYjM). In main mode it stores yjType 1 or 2, and when isCxy() is true setData
     * relabels both views.
     */
    TextView layuot_tvYjM;
    TextView layuot_tvAllm;
    LinearLayout layuot_ll_yj;
    LinearLayout ll_left;
    TextView tv_cancle;
    TextView tv_sure;
    TextView tvTitleName;
    /**
     * initView assigns this from the layout. initView does not run in warning mode, so there this
     * field is only as set as the rest of the class makes it, and the warning reset handler checks
     * it for null first.
     */
    @BindView(R.id.edit_search)
    EditText editSearch;
    TextView tvTerminalName;
    RelativeLayout rl_terminal;
    TextView tvYwName;
    LinearLayout layoutTerminal;
    RelativeLayout rl_yw;
    /**
     * Person list behind both person pickers. The main constructor copies the caller's entries
     * into this list. The warning constructor replaces it with the caller's own list. In isCxy()
     * mode the picker clears and refills it from the local promoter table.
     */
    List<TaskPersonBean> ywdbEntities = Lists.newArrayList();
    List<TerminalEntity> terminalEntities = new ArrayList<>();
    TextView tv_day;
    RelativeLayout rl_timeDay;
    TextView tv_month;
    RelativeLayout rl_timeM;
    TextView tv_type;
    TextView tv_name;
    /**
     * The caller's bean object is kept and edited in place by every handler, so its fields change
     * while the popup is open, before any listener fires.
     */
    GzCricleHBean terminalVisitViewBean;
    Context context;
    /**
     * Main-mode result receiver. tv_sure calls it, and so do both branches of the main reset
     * handler.
     */
    OnClickListener listener;
    View view;
    LinearLayout ll_sure;
    private TextView tv_save;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;
    TextView tv_context;
    LinearLayout ll_label_all;
    LinearLayout ll_label;
    RelativeLayout rl;

    TextView tvDateScope;
    private EditText edit;
    /**
     * Assigned only in initView, so it stays null in warning mode;
     * setSalesMessagePickedDistributor checks for that before writing to it.
     */
    TextView tvDistributorName;

    /**
     * Created only by the main constructor and set to null by cancel. tv_save and the distributor
     * row call it without a check, and setSalesMessagePickedDistributor returns early while it is
     * null.
     */
    private GzCircleHViewHolderModel model;

    /**
     * Main-mode constructor. The model is created first because handlers wired in initView call
     * it. chooseLabels and labelSize must be stored before initView runs: initView calls reset(),
     * which uses chooseLabels to choose the head tab to open, and the tag builders use it to mark
     * earlier picks. setData runs last because it writes into views that initView looks up.
     */
    public GzCricleHViewHolder(Context context, GzCricleHBean terminalVisitViewBean, List<TerminalEntity> terminalEntities,
                               List<TaskPersonBean> ywdbEntities, OnClickListener listener, List<TerminalLabelDownEntity> chooseLabels, int labelSize) {
        model = new GzCircleHViewHolderModel(context);
        this.context = context;
        this.terminalVisitViewBean = terminalVisitViewBean;
        this.terminalEntities = terminalEntities;
        // The caller's persons are copied into this class's own list. A null argument leaves the
        // list empty, and the in-place clear done by the isCxy() person picker does not reach the
        // caller's list.
        if (ywdbEntities != null) {
            this.ywdbEntities.addAll(ywdbEntities);
        }
        this.listener = listener;
        this.chooseLabels = chooseLabels;
        this.labelSize = labelSize;
        view = LayoutInflater.from(context).inflate(R.layout.layout_gz_cricle_hight, null);
        this.setContentView(view);
        // Outside touches and focus let a tap outside close the popup and let its EditText fields
        // take keyboard input. The popup background is black at alpha 0x33, about 20 percent
        // opacity.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        initView();
        setData();
    }


    /****  =========== 预警 ============= ****/
    public GzCricleHViewHolder(Context context, List<TaskPersonBean> ywdbEntities, SalesOffice salesOffice, GzCricleHBean terminalVisitViewBean, OnClickListener2 onClickListener2) {
        this.context = context;
        this.onClickListener2 = onClickListener2;
        this.ywdbEntities = ywdbEntities;
        this.salesOfficeEvent = salesOffice;
        this.terminalVisitViewBean = terminalVisitViewBean;
        view = LayoutInflater.from(context).inflate(R.layout.warning_holder, null);
        this.setContentView(view);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        initViewWarning();
    }

    /**
     * Org scope for the warning-mode person picker; when null, every person in ywdbEntities is
     * offered.
     */
    SalesOffice salesOfficeEvent;

    /**
     * Looks up the warning layout's views and wires them against terminalVisitViewBean. Each
     * handler edits the bean directly, and no separate copy of the state is kept. So the bean
     * already holds the user's choices when tv_sure passes it on.
     */
    private void initViewWarning() {
        ll_left = view.findViewById(R.id.ll_left);
        ll_left.setOnClickListener(v -> dismiss());
        tv_type = view.findViewById(R.id.tv_type);
        tvYwName = view.findViewById(R.id.layout_tvYwName);
        rl_yw = view.findViewById(R.id.layout_rl_yw);
        layuot_tvAllm = view.findViewById(R.id.layuot_tvAllm);
        layuot_tvYjM = view.findViewById(R.id.layuot_tvYjM);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_sure = view.findViewById(R.id.tv_sure);

        bfpc_1 = view.findViewById(R.id.bfpc_1);
        bfpc_2 = view.findViewById(R.id.bfpc_2);
        bfpc_3 = view.findViewById(R.id.bfpc_3);

        // A person is shown only when both the id (fzr) and the display name (fzrName) are set.
        // Otherwise the placeholder is shown and both fields are blanked, so the bean never keeps
        // half a selection.
        if (!TextUtils.isEmpty(terminalVisitViewBean.getFzrName()) && !TextUtils.isEmpty(terminalVisitViewBean.getFzr())) {
            tvYwName.setText(terminalVisitViewBean.getFzrName());
        } else {
            tvYwName.setText("请选择");
            terminalVisitViewBean.setFzr("");
            terminalVisitViewBean.setFzrName("");
        }
        // Reset in warning mode clears zgd and the person and repaints the zgd toggles. It leaves
        // bfpc as it is, does not call onClickListener2 and keeps the popup open.
        tv_cancle.setOnClickListener(v -> {
            terminalVisitViewBean.setZgd("");
            chooseDistance0();
            tvYwName.setText("请选择");
            terminalVisitViewBean.setFzr("");
            terminalVisitViewBean.setFzrName("");
            if(editSearch!=null){
                editSearch.setText("");
            }
        });
        // Confirm passes the bean, which the other handlers have already edited, to
        // onClickListener2 and then closes the popup.
        tv_sure.setOnClickListener(v -> {
            onClickListener2.result(terminalVisitViewBean);
            dismiss();
        });


        // Restores the zgd highlight: "1" selects layuot_tvAllm, "2" selects layuot_tvYjM, and any
        // other value, null or empty included, selects neither.
        if (TextUtils.equals(terminalVisitViewBean.getZgd(), "1")) {
            chooseDistance1();
        } else if (TextUtils.equals(terminalVisitViewBean.getZgd(), "2")) {
            chooseDistance2();
        } else {
            chooseDistance0();
        }

        // Tapping the selected toggle clears zgd. Tapping it while zgd is empty, or while the
        // other toggle is selected, stores "1". Trace: from "", a tap gives "1", a second tap
        // gives "", and a tap on layuot_tvYjM from "1" gives "2". The first and last branches do
        // the same work.
        layuot_tvAllm.setOnClickListener(v -> {


            if (TextUtils.isEmpty(terminalVisitViewBean.getZgd())) {
                chooseDistance1();
                terminalVisitViewBean.setZgd("1");
            } else if (TextUtils.equals(terminalVisitViewBean.getZgd(), "1")) {
                terminalVisitViewBean.setZgd("");
                chooseDistance0();
            } else {
                chooseDistance1();
                terminalVisitViewBean.setZgd("1");
            }

        });
        // Mirror of the handler above for "2". Because both handlers write the same field,
        // selecting one toggle drops the other.
        layuot_tvYjM.setOnClickListener(v -> {

            if (TextUtils.isEmpty(terminalVisitViewBean.getZgd())) {
                chooseDistance2();
                terminalVisitViewBean.setZgd("2");
            } else if (TextUtils.equals(terminalVisitViewBean.getZgd(), "2")) {
                terminalVisitViewBean.setZgd("");
                chooseDistance0();
            } else {
                chooseDistance2();
                terminalVisitViewBean.setZgd("2");
            }
        });

        //初始化
        if (TextUtils.equals(terminalVisitViewBean.getBfpc(), "1")) {
            chooseBfpc1();
        } else if (TextUtils.equals(terminalVisitViewBean.getBfpc(), "2")) {
            chooseBfpc2();
        } else if (TextUtils.equals(terminalVisitViewBean.getBfpc(), "3")) {
            chooseBfpc3();
        } else {
            chooseBfpc0();
        }
        // The three bfpc toggles follow one rule. Tapping the selected one clears bfpc to "".
        // Tapping any other stores that toggle's own value and repaints all three. Trace: with
        // bfpc "2", a tap on bfpc_1 stores "1" and highlights only bfpc_1; a second tap on bfpc_1
        // stores "" and highlights none.
        bfpc_1.setOnClickListener(v -> {
            if (TextUtils.isEmpty(terminalVisitViewBean.getBfpc())) { //当前未选中
                terminalVisitViewBean.setBfpc("1");
                chooseBfpc1();
            } else if (TextUtils.equals(terminalVisitViewBean.getBfpc(), "1")) {
                terminalVisitViewBean.setBfpc("");
                chooseBfpc0();
            } else {
                terminalVisitViewBean.setBfpc("1");
                chooseBfpc1();
            }
        });
        bfpc_2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(terminalVisitViewBean.getBfpc())) { //当前未选中
                terminalVisitViewBean.setBfpc("2");
                chooseBfpc2();
            } else if (TextUtils.equals(terminalVisitViewBean.getBfpc(), "2")) {
                terminalVisitViewBean.setBfpc("");
                chooseBfpc0();
            } else {
                terminalVisitViewBean.setBfpc("2");
                chooseBfpc2();
            }
        });
        bfpc_3.setOnClickListener(v -> {
            if (TextUtils.isEmpty(terminalVisitViewBean.getBfpc())) { //当前未选中
                terminalVisitViewBean.setBfpc("3");
                chooseBfpc3();
            } else if (TextUtils.equals(terminalVisitViewBean.getBfpc(), "3")) {
                terminalVisitViewBean.setBfpc("");
                chooseBfpc0();
            } else {
                terminalVisitViewBean.setBfpc("3");
                chooseBfpc3();
            }
        });

        // Builds the display names (usertxt) for the person dialog. With a salesOfficeEvent, only
        // persons matching its narrowest set org level are kept, checking zorg3, then zorg2, then
        // zorg1, where "0" counts as unset; trace: zorg3 "0" and zorg2 "B" keep only persons whose
        // zorg2 is "B". If all three levels are unset, the list is empty but the dialog still
        // opens. If ywdbEntities is empty, no dialog opens.
        rl_yw.setOnClickListener(v -> {
            List<String> ywdbLists = new ArrayList<>();
            if (Lists.isNotEmpty(ywdbEntities)) {
                if (salesOfficeEvent != null) {
                    if (!TextUtils.isEmpty(salesOfficeEvent.getZorg3()) && !TextUtils.equals(salesOfficeEvent.getZorg3(), "0")) {
                        for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                            if (TextUtils.equals(taskPerPosEntity.getZorg3(), salesOfficeEvent.getZorg3())) {
                                ywdbLists.add(taskPerPosEntity.getUsertxt());
                            }
                        }
                    } else if (!TextUtils.isEmpty(salesOfficeEvent.getZorg2()) && !TextUtils.equals(salesOfficeEvent.getZorg2(), "0")) {
                        for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                            if (TextUtils.equals(taskPerPosEntity.getZorg2(), salesOfficeEvent.getZorg2())) {
                                ywdbLists.add(taskPerPosEntity.getUsertxt());
                            }
                        }
                    } else if (!TextUtils.isEmpty(salesOfficeEvent.getZorg1()) && !TextUtils.equals(salesOfficeEvent.getZorg1(), "0")) {
                        for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                            if (TextUtils.equals(taskPerPosEntity.getZorg1(), salesOfficeEvent.getZorg1())) {
                                ywdbLists.add(taskPerPosEntity.getUsertxt());
                            }
                        }
                    }
                } else {
                    for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                        ywdbLists.add(taskPerPosEntity.getUsertxt());
                    }
                }
                UtilsPopWindowNew utilsPopWindow = UtilsPopWindowNew.getInstance();
                utilsPopWindow.showDialogGz((Activity) context, "业务负责人", ywdbLists);
                // The dialog returns the picked display name, which is matched back to persons by
                // usertxt. Every match is applied in turn, so with duplicate names the last one
                // wins. The label shows username, while fzrName stores usertxt, which is what the
                // label shows when the popup is built again. The person's three org levels and org
                // description are copied into the bean as well.
                utilsPopWindow.setSelectClickListener(new UtilsPopWindowNew.OnSelectClickListener() { public void onCancelClick() { } public void onConfirmClick(String string) {
                    for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                        if (TextUtils.equals(string, taskPerPosEntity.getUsertxt())) {
                            tvYwName.setText(taskPerPosEntity.getUsername());
                            terminalVisitViewBean.setFzr(taskPerPosEntity.getUserbp());
                            terminalVisitViewBean.setFzrName(taskPerPosEntity.getUsertxt());
                            terminalVisitViewBean.setZorg1(taskPerPosEntity.getZorg1());
                            terminalVisitViewBean.setZorg2(taskPerPosEntity.getZorg2());
                            terminalVisitViewBean.setZorg3(taskPerPosEntity.getZorg3());
                            terminalVisitViewBean.setZorg3_txt(taskPerPosEntity.getZorg_desc());
                        }
                    }
                }});
            }
        });
    }

    /** ========================工作圈选择条件============================================== **/
    private void initView() {
        // Both lists are read once when the popup is built. The tag tree, the duplicate-name
        // checks in tv_save and the row lookup in getChooseData all share them.
        terminalLabelDownEntities = TerminalLabelDownHelper.getInstance().loadAll();
        terminalLabelDwonHeadEntities = TerminalLabelDownHeadHolder.getInstance().loadAll();
        //全部标签
        tv_context = view.findViewById(R.id.tv_context);
        ll_label_all = view.findViewById(R.id.ll_label_all);
        ll_label = view.findViewById(R.id.ll_label);
        rl = view.findViewById(R.id.rl);
        tv_save = view.findViewById(R.id.tv_save); //保存自定义标签点击事件
        ll_sure = view.findViewById(R.id.ll_sure);
        tv_title = view.findViewById(R.id.tv_title);
        tvDateScope = view.findViewById(R.id.tv_date_scope);
        edit = view.findViewById(R.id.edit);

        // The distributor row is shown only for chooseType 0, matching setData, which fills its
        // label only for that type.
        view.findViewById(R.id.ll_high_filter_distributor).setVisibility(terminalVisitViewBean.getChooseType() == 0 ? View.VISIBLE : View.GONE);
        tvDistributorName = view.findViewById(R.id.tv_distributor);

        // chooseType picks the date prompt. Types 0, 3 and 5 get the terminal wording, types 1, 2,
        // 4, 6 and 7 get the general one, and any other value keeps the layout's text.
        if (terminalVisitViewBean.getChooseType() == 0 || terminalVisitViewBean.getChooseType() == 3
                || terminalVisitViewBean.getChooseType() == 5) {
            tvDateScope.setText(R.string.MessageFragment_tv_date_scope_terminal_prompt);
        }
        if (terminalVisitViewBean.getChooseType() == 1 || terminalVisitViewBean.getChooseType() == 2
                || terminalVisitViewBean.getChooseType() == 4 || terminalVisitViewBean.getChooseType() == 6
                || terminalVisitViewBean.getChooseType() == 7) {
            tvDateScope.setText(R.string.MessageFragment_tv_date_scope_prompt);
        }

        // The tag section is shown for the same chooseType values 0, 3 and 5. For other values its
        // visibility stays as the layout defines it.
        if (terminalVisitViewBean.getChooseType() == 0 || terminalVisitViewBean.getChooseType() == 3
                || terminalVisitViewBean.getChooseType() == 5) {

            ll_label_all.setVisibility(View.VISIBLE);
        }
        // Saves a new tag name. The trimmed text must not be empty, and then it is checked for a
        // clash at the level held in changeInput. After that, model.addLabel receives the current
        // picks, the head, the text, terminalEntity, isadd and this holder. A changeInput outside
        // 1 to 4 skips both the check and setCloseEdit but still reaches addLabel.
        tv_save.setOnClickListener(view -> {
            inputString = edit.getText().toString().trim();
            if (TextUtils.isEmpty(inputString)) {
                SnowToast.showError("请输入有效字符");
                return;
            }
            // Level 1 compares the text against every row's level-1 name. Levels 2 to 4 compare
            // only against rows that share a parent number with a tag currently picked on that
            // level. Trace for level 3: a picked tag with ztype2_num "P" and text "X" are rejected
            // if any row has ztype2_num "P" and ztype3_name "X". With no picks on that level, no
            // row is compared and the save goes through.
            switch (changeInput) {
                case 1:
                    for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                        if (TextUtils.equals(inputString, terminalLabelDownEntity.getZtype1_name())) {
                            SnowToast.showError("同级别包含相同字符");
                            return;
                        }
                    }
                    setCloseEdit();
                    break;
                case 2:
                    for (LabelTwoEntity labelTwoEntity : chooselistLabels2) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                            if (TextUtils.equals(inputString, terminalLabelDownEntity.getZtype2_name()) &&
                                    TextUtils.equals(labelTwoEntity.getZtype1_num(), terminalLabelDownEntity.getZtype1_num())) {
                                SnowToast.showError("同级别包含相同字符");
                                return;
                            }
                        }
                    }
                    setCloseEdit();
                    break;
                case 3:
                    for (LabelThreeEntity labelThreeEntity : chooselistLabels3) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                            if (TextUtils.equals(inputString, terminalLabelDownEntity.getZtype3_name()) &&
                                    TextUtils.equals(labelThreeEntity.getZtype2_num(), terminalLabelDownEntity.getZtype2_num())) {
                                SnowToast.showError("同级别包含相同字符");
                                return;
                            }
                        }
                    }
                    setCloseEdit();
                    break;
                case 4:
                    for (LabelFourEntity labelFourEntity : chooselistLabels4) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                            if (TextUtils.equals(labelFourEntity.getZtype3_num(), terminalLabelDownEntity.getZtype3_num())
                                    && TextUtils.equals(inputString, terminalLabelDownEntity.getZtype4_name())) {
                                SnowToast.showError("同级别包含相同字符");
                                return;
                            }
                        }
                    }
                    setCloseEdit();
                    break;
            }
            // Reached only when no check above returned early, so a rejected or empty name never
            // reaches the model.
            model.addLabel(chooseLabels, chooseLabelsOld, headEntity, inputString, terminalEntity, isadd, GzCricleHViewHolder.this);
        });

        // The bottom sheet lists head names in the order of terminalLabelDwonHeadEntities, so the
        // position it reports indexes that list directly.
        List<String> headStrings = Lists.newArrayList();
        for (TerminalLabelDwonHeadEntity entity : terminalLabelDwonHeadEntities) {
            headStrings.add(entity.getType_desc());
        }
        // Switches the head tab. Taps are ignored while AddLabel is true. Choosing a different
        // position clears every pick, removes the old tree and builds the tree of the new head;
        // choosing the current position changes nothing. cleanChoose resets chooseposition to 0,
        // so the new position has to be stored after it. The second callback only clears picks and
        // keeps the current tree.
        rl.setOnClickListener(view -> {
            if (AddLabel) return;
            BottomSheetDialogHolder.createDialog(context, headStrings, (adapter, itemView, position) -> {
                if (chooseposition != position) {
                    cleanChoose();
                    chooseposition = position;
                    ll_label.removeAllViews();
                    TerminalLabelDwonHeadEntity terminalLabelDwonHeadEntity = terminalLabelDwonHeadEntities.get(position);
                    initLabel_1(terminalLabelDwonHeadEntity);
                }
            }, (view1) -> {
                cleanChoose();
            });
        });
        // Builds the first tree. It must run after tv_context and ll_label are looked up above,
        // because initLabel_1 writes into both.
        reset();

        tv_sure = view.findViewById(R.id.tv_sure);
        // Confirm. getChooseData first rebuilds chooseLabels and labelSize from the per-level
        // picks. In isCxy() mode a date is required unless a person (ywy) is chosen. The terminal
        // name comes from the search box, and terminalNo is taken from the last search pick only
        // while the box still holds exactly that pick's name; otherwise terminalNo keeps its
        // earlier value. The popup closes after the listener runs.
        tv_sure.setOnClickListener(v -> {
            getChooseData();
            if (terminalVisitViewBean.isCxy() && TextUtils.isEmpty(terminalVisitViewBean.getYwy()) &&
                    TextUtils.isEmpty(terminalVisitViewBean.getChooseDate())) {
                SnowToast.showError("请选择日期");
                return;
            }
            terminalVisitViewBean.setTerminalName(editSearch.getText().toString());
            if(mSearchedTerminalInfo != null && mSearchedTerminalInfo.getNameorg1().equals(editSearch.getText().toString())){
                terminalVisitViewBean.setTerminalName(mSearchedTerminalInfo.getNameorg1());
                terminalVisitViewBean.setTerminalNo(mSearchedTerminalInfo.getPartner());
            }
            listener.result(terminalVisitViewBean, chooseLabels,labelSize);
            dismiss();
        });
        tv_cancle = view.findViewById(R.id.tv_cancle);
        // Reset clears the date range, zorg3, the person, the terminal and the date in both
        // branches; zorg1 and zorg2 are kept. In isCxy() mode it also sets yjType to 0, reports
        // the result and closes. Otherwise yjType becomes 1 only when isShowYj() is true, and the
        // picked distributor is cleared too. The result is reported, and setData redraws the
        // fields while the popup stays open.
        tv_cancle.setOnClickListener(v -> {
            terminalVisitViewBean.setChooseStartDate("");
            terminalVisitViewBean.setChooseEndDate("");
            if (terminalVisitViewBean.isCxy()) {
                terminalVisitViewBean.setYjType(0);
                terminalVisitViewBean.setZorg3("");
                terminalVisitViewBean.setZorg3_txt("");
                terminalVisitViewBean.setYwy("");
                terminalVisitViewBean.setYwyName("");
                terminalVisitViewBean.setTerminalNo("");
                terminalVisitViewBean.setTerminalName("");
                terminalVisitViewBean.setChooseDate("");
                listener.result(terminalVisitViewBean, chooseLabels,labelSize);
                dismiss();
            } else {
                if (terminalVisitViewBean.isShowYj()) {
                    terminalVisitViewBean.setYjType(1);
                }
                terminalVisitViewBean.setZorg3("");
                terminalVisitViewBean.setZorg3_txt("");
                terminalVisitViewBean.setYwy("");
                terminalVisitViewBean.setYwyName("");
                terminalVisitViewBean.setTerminalNo("");
                terminalVisitViewBean.setTerminalName("");
                terminalVisitViewBean.setChooseDate("");
                terminalVisitViewBean.setPickedDistributor(null);
                listener.result(terminalVisitViewBean, chooseLabels,labelSize);
                setData();
            }
            if(editSearch!=null){
                editSearch.setText("");
            }
            // Runs after the listener call, so the listener got chooseLabels as it stood.
            // cleanChoose clears that same list object in place, so a listener that keeps the
            // reference sees it emptied.
            cleanChoose();
        });

        ll_left = view.findViewById(R.id.ll_left);
        ll_left.setOnClickListener(v -> dismiss());
        layuot_ll_yj = view.findViewById(R.id.layuot_ll_yj);
        layuot_tvAllm = view.findViewById(R.id.layuot_tvAllm);
        layuot_tvYjM = view.findViewById(R.id.layuot_tvYjM);
        // In isCxy() mode the two toggles form an on/off pair for yjType 1 and 2, with 0 meaning
        // neither. In other modes a tap only selects, so once yjType is 1 or 2 it cannot go back
        // to 0 here. Trace in isCxy(): from yjType 0 a tap gives 1, and a second tap gives 0.
        layuot_tvAllm.setOnClickListener(v -> {
            if (terminalVisitViewBean.isCxy()) {
                if (terminalVisitViewBean.getYjType() == 1) {
                    chooseDistance0();
                    terminalVisitViewBean.setYjType(0);
                } else {
                    chooseDistance1();
                    terminalVisitViewBean.setYjType(1);
                }
            } else {
                chooseDistance1();
                terminalVisitViewBean.setYjType(1);
            }
        });
        // Mirror for yjType 2. A tap while 1 is selected moves straight to 2, because both
        // handlers write the same field.
        layuot_tvYjM.setOnClickListener(v -> {
            if (terminalVisitViewBean.isCxy()) {
                if (terminalVisitViewBean.getYjType() == 2) {
                    chooseDistance0();
                    terminalVisitViewBean.setYjType(0);
                } else {
                    chooseDistance2();
                    terminalVisitViewBean.setYjType(2);
                }
            } else {
                chooseDistance2();
                terminalVisitViewBean.setYjType(2);
            }
        });

        rl_timeM = view.findViewById(R.id.rl_timeMonth);
        rl_timeDay = view.findViewById(R.id.rl_timeDay);
        tv_month = view.findViewById(R.id.tv_timeMonth);
        tv_day = view.findViewById(R.id.tv_timeDay);

        tv_type = view.findViewById(R.id.tv_type);
        tv_name = view.findViewById(R.id.tv_name);

        // The picker opens only when TimeUtil.isFastClick() returns true. A result containing the
        // range connector is split on it: part 0 becomes the start date and part 1 the end date.
        // Trace: "A" + connector + "B" gives start "A" and end "B". A single date sets only
        // chooseDate and leaves any earlier start and end as they were. In both cases the label
        // and chooseDate hold the full text.
        rl_timeDay.setOnClickListener(view -> {
            if (TimeUtil.isFastClick()) {
                DateUtils.getTimePickerGz((Activity) context, tv_day, 17, s1 -> {
                    if (s1.contains(UIUtils.getString(R.string.MessageFragment_tv_start_to_end_date_connector))) {
                        String[] dateArray = s1.split(UIUtils.getString(R.string.MessageFragment_tv_start_to_end_date_connector));
                        String startDate = dateArray[0];
                        String endDate = dateArray[1];
                        terminalVisitViewBean.setChooseStartDate(startDate);
                        terminalVisitViewBean.setChooseEndDate(endDate);
                        tv_day.setText(s1);
                        terminalVisitViewBean.setChooseDate(s1);
                    } else {
                        tv_day.setText(s1);
                        terminalVisitViewBean.setChooseDate(s1);
                    }
                });
            }
        });
        // The terminal row is hidden here. setData only controls its parent block, layoutTerminal.
        rl_yw = view.findViewById(R.id.layout_rl_yw);
        layoutTerminal = view.findViewById(R.id.layout_rl_terminalA);
        rl_terminal = view.findViewById(R.id.layout_rl_terminal);
        tvYwName = view.findViewById(R.id.layout_tvYwName);
        tvTerminalName = view.findViewById(R.id.layout_tvTerminalName);
        tvTitleName = view.findViewById(R.id.layout_tvTitlename);
        rl_terminal.setVisibility(View.GONE);
        editSearch = view.findViewById(R.id.edit_search);
        iv_clean = view.findViewById(R.id.iv_clean);
        // Clearing the box fires the text watcher below, which updates the icons for empty text.
        iv_clean.setOnClickListener(v -> editSearch.setText(""));
        final AppCompatImageView ivSearchTerminal=view.findViewById(R.id.btn_search);
        // Posts the trimmed text on the EventBus as a work-circle terminal search event; the popup
        // does no search itself. showTerminalSearchResult is the entry that displays results.
        ivSearchTerminal.setOnClickListener(v -> {
            final String searchText=editSearch.getText().toString().trim();
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_WORK_CIRCLE_SEARCH_TERMINAL, searchText));
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //editable更新通知
                final String searchText=editSearch.getText().toString().trim();
                if(TextUtils.isEmpty(searchText)){
                    if(terminalVisitViewBean.getTerDeType()==1){
                        ivSearchTerminal.setVisibility(View.GONE);
                        return;
                    }
                    iv_clean.setVisibility(View.GONE);
                }else{
                    if(terminalVisitViewBean.getTerDeType()==1){
                        ivSearchTerminal.setVisibility(View.VISIBLE);
                        return;
                    }
                    iv_clean.setVisibility(View.VISIBLE);
                }
            }
        });
        // terDeType 1 opens the terminal list with zorg1. terDeType 2 opens the dealer list with
        // all three org levels, the current terminalNo and TYPE 1. Any other type does nothing.
        rl_terminal.setOnClickListener(v -> {
            if (terminalVisitViewBean.getTerDeType() == 1) { //终端
                IntentBuilder.Builder()
                        .putExtra("KEY_KEY1", terminalVisitViewBean.getZorg1())
                        .startParentActivity((Activity) context, GzqTerminalFragment.class);
            } else if (terminalVisitViewBean.getTerDeType() == 2) { //经销商
                IntentBuilder.Builder()
                        .putExtra("KEY_KEY1", terminalVisitViewBean.getZorg1())
                        .putExtra("KEY_KEY2", terminalVisitViewBean.getZorg2())
                        .putExtra("KEY_KEY3", terminalVisitViewBean.getZorg3())
                        .putExtra("KEY_VALUE_NAME", terminalVisitViewBean.getTerminalNo())
                        .putExtra("TYPE", 1)
                        .startParentActivity((Activity) context, DealerListFragment.class);
            }
        });
        // Builds the person dialog for main mode. In isCxy() mode the names come from the local
        // promoter table; otherwise ywdbEntities is filtered by the bean's org fields. The title
        // changes with the mode. If the promoter table is empty, ywdbEntities keeps its old
        // contents but the name list stays empty.
        rl_yw.setOnClickListener(v -> {
            List<String> ywdbLists = new ArrayList<>();
            String nameTitle = context.getString(R.string.please_select_ywy);
            if (terminalVisitViewBean != null) {
                if (terminalVisitViewBean.isCxy()) {
                    List<CxyPersonEntity> list = CxyPersonEntityHelper.getInstance().loadAll();
                    if (Lists.isNotEmpty(list)) {
                        // Cleared before the refill so repeated opens do not pile up duplicate
                        // persons. Because the constructor copied the caller's list, this clear
                        // does not reach the caller.
                        if (Lists.isNotEmpty(ywdbEntities)) {
                            ywdbEntities.clear();
                        }
                        for (CxyPersonEntity cxyPersonEntity : list) {
                            TaskPersonBean personBean = new TaskPersonBean();
                            personBean.setUsertxt(cxyPersonEntity.getUsertxt());
                            personBean.setUsername(cxyPersonEntity.getUsername());
                            personBean.setUserbp(cxyPersonEntity.getUserbp());
                            personBean.setZorg1(cxyPersonEntity.getZorg1());
                            personBean.setZorg2(cxyPersonEntity.getZorg2());
                            personBean.setZorg3(cxyPersonEntity.getZorg3());
                            personBean.setZorg_desc(cxyPersonEntity.getZorg_desc());
                            personBean.setZposition(cxyPersonEntity.getZposition());
                            personBean.setZposition_txt(cxyPersonEntity.getZposition_txt());
                            ywdbLists.add(cxyPersonEntity.getUsertxt());
                            ywdbEntities.add(personBean);
                        }
                    }
                    nameTitle = "选择促销员";
                } else {

                    // Persons are filtered by the bean's own narrowest non-empty org level: zorg3,
                    // then zorg2, then zorg1, otherwise all. Unlike warning mode, "0" counts as a
                    // real value here. A pick copies that person's org levels into the bean, so
                    // after picking someone with zorg3 "X", the next open lists only persons with
                    // zorg3 "X".
                    if (Lists.isNotEmpty(ywdbEntities) && terminalVisitViewBean != null) {
                        if (!TextUtils.isEmpty(terminalVisitViewBean.getZorg3())) {
                            for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                                if (TextUtils.equals(taskPerPosEntity.getZorg3(), terminalVisitViewBean.getZorg3())) {
                                    ywdbLists.add(taskPerPosEntity.getUsertxt());
                                }
                            }
                        } else if (!TextUtils.isEmpty(terminalVisitViewBean.getZorg2())) {
                            for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                                if (TextUtils.equals(taskPerPosEntity.getZorg2(), terminalVisitViewBean.getZorg2())) {
                                    ywdbLists.add(taskPerPosEntity.getUsertxt());
                                }
                            }
                        } else if (!TextUtils.isEmpty(terminalVisitViewBean.getZorg1())) {
                            for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                                if (TextUtils.equals(taskPerPosEntity.getZorg1(), terminalVisitViewBean.getZorg1())) {
                                    ywdbLists.add(taskPerPosEntity.getUsertxt());
                                }
                            }
                        } else {
                            for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                                ywdbLists.add(taskPerPosEntity.getUsertxt());
                            }
                        }
                    }
                    nameTitle = context.getString(R.string.please_select_ywy);
                }
            }

            UtilsPopWindowNew utilsPopWindow = UtilsPopWindowNew.getInstance();
            utilsPopWindow.showDialogGz((Activity) context, nameTitle, ywdbLists);
            // Matches the picked display name to persons by usertxt, and the last match wins. It
            // stores userbp as ywy and usertxt as ywyName, copies the three org levels and
            // description, and shows username on the label.
            utilsPopWindow.setSelectClickListener(new UtilsPopWindowNew.OnSelectClickListener() { public void onCancelClick() { } public void onConfirmClick(String string) {
                for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                    if (TextUtils.equals(string, taskPerPosEntity.getUsertxt())) {
                        tvYwName.setText(taskPerPosEntity.getUsername());
                        terminalVisitViewBean.setYwy(taskPerPosEntity.getUserbp());
                        terminalVisitViewBean.setYwyName(taskPerPosEntity.getUsertxt());
                        terminalVisitViewBean.setZorg1(taskPerPosEntity.getZorg1());
                        terminalVisitViewBean.setZorg2(taskPerPosEntity.getZorg2());
                        terminalVisitViewBean.setZorg3(taskPerPosEntity.getZorg3());
                        terminalVisitViewBean.setZorg3_txt(taskPerPosEntity.getZorg_desc());
                    }
                }
            }});
        });

        // The model runs the distributor picker with the current pick.
        // setSalesMessagePickedDistributor writes a new pick back into the bean and the label.
        view.findViewById(R.id.rl_distributor_value).setOnClickListener(v ->
                model.toPickDistributor(terminalVisitViewBean.getPickedDistributor()));
    }

    /**
     * Draws the view state from the bean. It runs at construction and after a non-isCxy() reset.
     * It writes into views that only initView looks up, so it must not run in warning mode.
     */
    private void setData() {
        if (terminalVisitViewBean == null) return;
        // isCxy() reuses the toggle pair with other labels. Both are drawn unselected whatever
        // yjType holds, and the terminal block is hidden.
        if (terminalVisitViewBean.isCxy()) {
            tv_type.setText("考勤状态");
            layuot_tvAllm.setText("考勤正常");
            layuot_tvYjM.setText("考勤异常");
            chooseDistance0();
            tv_name.setText("促销员");
            layoutTerminal.setVisibility(View.GONE);
        } else {
            if (terminalVisitViewBean.isShowYj()) {
                layuot_ll_yj.setVisibility(View.VISIBLE);
                // Only yjType 1 and 2 repaint the pair. 0 or any other value leaves the highlight
                // as it was drawn before.
                switch (terminalVisitViewBean.getYjType()) {
                    case 1:
                        chooseDistance1();
                        break;
                    case 2:
                        chooseDistance2();
                        break;
                }
            } else {
                layuot_ll_yj.setVisibility(View.GONE);
            }
            // isW() hides the terminal block. Otherwise the title follows terDeType, and types
            // other than 1 and 2 keep the layout's title.
            if (terminalVisitViewBean.isW()) {
                layoutTerminal.setVisibility(View.GONE);
            } else {
                layoutTerminal.setVisibility(View.VISIBLE);
                if (terminalVisitViewBean.getTerDeType() == 1) {
                    tvTitleName.setText("终端");
                } else if (terminalVisitViewBean.getTerDeType() == 2) {
                    tvTitleName.setText("经销商");
                }
            }
        }

        // The person label is keyed on ywy, the id, and not on ywyName.
        if (TextUtils.isEmpty(terminalVisitViewBean.getYwy())) {
            tvYwName.setText(R.string.MessageFragment_hint_please_pick);
        } else {
            tvYwName.setText(terminalVisitViewBean.getYwyName());
        }

        // The terminal label is keyed on terminalNo but shows terminalName.
        if (TextUtils.isEmpty(terminalVisitViewBean.getTerminalNo())) {
            tvTerminalName.setText(R.string.MessageFragment_hint_please_pick);
        } else {
            tvTerminalName.setText(terminalVisitViewBean.getTerminalName());
        }
        // Putting the name into the search box fires the text watcher, so for terDeType 1 the
        // search button appears.
        if(terminalVisitViewBean.getTerDeType() == 1 && !TextUtils.isEmpty(terminalVisitViewBean.getTerminalName())){
            editSearch.setText(terminalVisitViewBean.getTerminalName());
        }
        // A full range needs both start and end. With only chooseDate set, that raw text is shown;
        // with neither, the placeholder.
        if (!TextUtils.isEmpty(terminalVisitViewBean.getChooseStartDate()) && !TextUtils.isEmpty(terminalVisitViewBean.getChooseEndDate())) {
            tv_day.setText(UIUtils.getString(
                    R.string.MessageFragment_tv_start_to_end_date,
                    terminalVisitViewBean.getChooseStartDate(), terminalVisitViewBean.getChooseEndDate()));
        } else if (!TextUtils.isEmpty(terminalVisitViewBean.getChooseDate())) {
            tv_day.setText(terminalVisitViewBean.getChooseDate());
        } else {
            tv_day.setText(R.string.MessageFragment_hint_please_pick);
        }

        // Filled only for chooseType 0, the only type for which initView shows the distributor
        // row.
        if (terminalVisitViewBean.getChooseType() == 0) {
            tvDistributorName.setText(terminalVisitViewBean.getPickedDistributor() != null ? terminalVisitViewBean.getPickedDistributor().getNameorg1() : UIUtils.getString(R.string.MessageFragment_hint_please_pick));
        }
    }

    /**
     * The chooseBfpc methods only repaint. 0 draws all three toggles unselected, and 1 to 3
     * highlight that toggle and unselect the other two. They never touch the bean, so each caller
     * stores bfpc itself.
     */
    private void chooseBfpc0() {
        bfpc_1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        bfpc_2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        bfpc_3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_3.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    private void chooseBfpc1() {
        bfpc_1.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        bfpc_1.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        bfpc_2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        bfpc_3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_3.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    private void chooseBfpc2() {
        bfpc_2.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        bfpc_2.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        bfpc_1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        bfpc_3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_3.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    private void chooseBfpc3() {
        bfpc_3.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        bfpc_3.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        bfpc_1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        bfpc_2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        bfpc_2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    /**
     * Same repaint-only pattern for the toggle pair: 0 clears both, 1 highlights layuot_tvAllm and
     * 2 highlights layuot_tvYjM. Callers update zgd or yjType separately.
     */
    private void chooseDistance0() {
        layuot_tvAllm.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        layuot_tvAllm.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        layuot_tvYjM.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        layuot_tvYjM.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }


    private void chooseDistance1() {
        layuot_tvAllm.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        layuot_tvAllm.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        layuot_tvYjM.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        layuot_tvYjM.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    private void chooseDistance2() {
        layuot_tvYjM.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        layuot_tvYjM.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        layuot_tvAllm.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        layuot_tvAllm.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    /**
     * -------------------------标签相关逻辑----------------------------------------------
     **/

    /**
     * 头顶标签
     */
    TextView tv_title;
    /**
     * 选中下标
     */
    private int chooseposition = 0;
    /**
     * 原始数据,加载时查询的所有数据
     */
    List<TerminalLabelDownEntity> terminalLabelDownEntities;

    /**
     * 原始数据,加载时查询的所有头部数据
     */
    List<TerminalLabelDwonHeadEntity> terminalLabelDwonHeadEntities;

    /**
     * 选中1
     */
    List<LabelOneEntity> chooselistLabels1 = new ArrayList<>();
    /**
     * 选中2
     */
    List<LabelTwoEntity> chooselistLabels2 = new ArrayList<>();
    /**
     * 选中3
     */
    List<LabelThreeEntity> chooselistLabels3 = new ArrayList<>();
    /**
     * 选中4
     */
    List<LabelFourEntity> chooselistLabels4 = new ArrayList<>();
    /**
     * 已选中
     */
    List<TerminalLabelDownEntity> chooseLabels = new ArrayList<>();
    /**
     * 已选中(旧)
     */
    List<TerminalLabelDownEntity> chooseLabelsOld = new ArrayList<>();
    /**
     * label级别
     */
    private int labelSize = 0;
    /**
     * 添加标签相关逻辑
     */
    private boolean AddLabel = false;

    /**
     * 新增标签逻辑
     */
    TerminalEntity terminalEntity;
    /**
     * 新增标签逻辑
     */
    TerminalLabelDwonHeadEntity headEntity;
    /**
     * 新增标签逻辑
     */
    private int changeInput = 0; //1,2,3,4 输入框级别
    /**
     * 新增标签逻辑
     */
    private String inputString;

    /**
     * 新增标签逻辑
     */
    int isadd = 0;

    /**
     * Set to true only while cleanChoose asks each adapter to redraw. getView reads it only inside
     * the adapters, so it affects only views rebuilt while it is true, and it goes back to false
     * right after the loop.
     */
    boolean mIsReset;

    /**
     * 设置编辑状态下状态
     */
    final void setCloseEdit() {
        // Leaves tag-edit mode. changeInput returns to 0, the save bar hides, and the keyboard is
        // dismissed through the window token of edit.
        changeInput = 0;
        ll_sure.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); // 隐藏键盘
    }

    /**
     * 获取选中数据
     */
    private void getChooseData() {
        // chooseLabels becomes a new list, so a list object handed out earlier is not changed
        // here. Only the lowest-numbered level with picks is used; the others are ignored. A
        // picked tag takes every row sharing its name, its number and its parent's number, so one
        // tag can yield many rows. Trace: a level-2 tag with ztype2_num "A", ztype2_name "B" and
        // ztype1_num "P" adds every row with those three values. With no picks at all,
        // chooseLabels ends empty and labelSize keeps its old value.
        chooseLabels = new ArrayList<>();
        if (Lists.isNotEmpty(chooselistLabels1)) {
            labelSize = 1;
            for (LabelOneEntity labelOneEntity : chooselistLabels1) {
                for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(labelOneEntity.getZtype1_name(), terminalLabelDownEntity.getZtype1_name())
                            && TextUtils.equals(labelOneEntity.getZtype1_num(), terminalLabelDownEntity.getZtype1_num()))
                        chooseLabels.add(terminalLabelDownEntity);
                }
            }
        } else if (Lists.isNotEmpty(chooselistLabels2)) {
            labelSize = 2;
            for (LabelTwoEntity labelTwoEntity : chooselistLabels2) {
                for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(labelTwoEntity.getZtype2_name(), terminalLabelDownEntity.getZtype2_name())
                            && TextUtils.equals(labelTwoEntity.getZtype2_num(), terminalLabelDownEntity.getZtype2_num())
                            && TextUtils.equals(labelTwoEntity.getZtype1_num(), terminalLabelDownEntity.getZtype1_num())
                    )
                        chooseLabels.add(terminalLabelDownEntity);
                }
            }
        } else if (Lists.isNotEmpty(chooselistLabels3)) {
            labelSize = 3;
            for (LabelThreeEntity labelThreeEntity : chooselistLabels3) {
                for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(labelThreeEntity.getZtype3_name(), terminalLabelDownEntity.getZtype3_name())
                            && TextUtils.equals(labelThreeEntity.getZtype3_num(), terminalLabelDownEntity.getZtype3_num())
                            && TextUtils.equals(labelThreeEntity.getZtype2_num(), terminalLabelDownEntity.getZtype2_num()))
                        chooseLabels.add(terminalLabelDownEntity);
                }
            }
        } else if (Lists.isNotEmpty(chooselistLabels4)) {
            labelSize = 4;
            for (LabelFourEntity labelFourEntity : chooselistLabels4) {
                for (TerminalLabelDownEntity terminalLabelDownEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(labelFourEntity.getZtype4_name(), terminalLabelDownEntity.getZtype4_name())
                            && TextUtils.equals(labelFourEntity.getZtype4_num(), terminalLabelDownEntity.getZtype4_num())
                            && TextUtils.equals(labelFourEntity.getZtype3_num(), terminalLabelDownEntity.getZtype3_num()))
                        chooseLabels.add(terminalLabelDownEntity);
                }
            }
        }
    }

    /**
     * 重置选中数据
     */
    private void cleanChoose() {
        // Clears the per-level picks and chooseLabels in place and zeroes labelSize and
        // chooseposition. It does not reset the entities' own choose flags. The repaint covers
        // every adapter registered so far.
        labelSize = 0;
        chooseposition = 0;
        if (Lists.isNotEmpty(chooselistLabels1)) {
            chooselistLabels1.clear();
        }
        if (Lists.isNotEmpty(chooselistLabels2)) {
            chooselistLabels2.clear();
        }
        if (Lists.isNotEmpty(chooselistLabels3)) {
            chooselistLabels3.clear();
        }
        if (Lists.isNotEmpty(chooselistLabels4)) {
            chooselistLabels4.clear();
        }
        if (Lists.isNotEmpty(chooseLabels)) {
            chooseLabels.clear();
        }
        // Each adapter in mTagAdapters redraws while mIsReset is true, so every tag is painted
        // unpicked.
        int tagAdapterSize = mTagAdapters.size();
        for (int i = 0; i < tagAdapterSize; i++) {
            mIsReset = true;
            mTagAdapters.get(i).notifyDataChanged();
        }
        mIsReset = false;
    }

    /**
     * 初始化
     */
    private void reset() {
        // Picks the tree to open. With AddLabel set, the tree of headEntity is rebuilt. With
        // earlier picks, the head whose id equals the first picked row's id is opened; the last
        // match wins, and with no match chooseposition keeps its value, 0 on first build.
        // Otherwise head 0 opens. With no heads, nothing is built.
        if (AddLabel) {
            initLabel_1(headEntity);
        } else if (Lists.isNotEmpty(chooseLabels)) {
            if (Lists.isNotEmpty(terminalLabelDwonHeadEntities)) {
                TerminalLabelDownEntity terminalLabelDownEntity = chooseLabels.get(0);
                for (int i = 0; i < terminalLabelDwonHeadEntities.size(); i++) {
                    TerminalLabelDwonHeadEntity dwonHeadEntity = terminalLabelDwonHeadEntities.get(i);
                    if (TextUtils.equals(dwonHeadEntity.getId(), terminalLabelDownEntity.getId())) {
                        chooseposition = i;
                    }
                }
                TerminalLabelDwonHeadEntity terminalLabelDwonHeadEntity = terminalLabelDwonHeadEntities.get(chooseposition);
                initLabel_1(terminalLabelDwonHeadEntity);
            }
        } else {
            if (Lists.isNotEmpty(terminalLabelDwonHeadEntities)) {
                chooseposition = 0;
                TerminalLabelDwonHeadEntity terminalLabelDwonHeadEntity = terminalLabelDwonHeadEntities.get(0);
                initLabel_1(terminalLabelDwonHeadEntity);
            }
        }
    }

    /**
     * Every adapter created by the tag builders is added here so that cleanChoose can repaint all
     * of them.
     */
    private List<TagAdapter> mTagAdapters = Lists.newArrayList();

    /**
     * 加载标签1
     */
    private void initLabel_1(TerminalLabelDwonHeadEntity terminalLabelDwonHeadEntity) {
        // Sets the head title and gets the level-1 tags for this head. For max_level 1, one block
        // built from the first tag is enough, because addLabel_1 then puts the whole list into a
        // single flow, and an empty list adds nothing. For deeper heads, one collapsible block is
        // added per level-1 tag.
        tv_context.setText(terminalLabelDwonHeadEntity.getType_desc());
        List<LabelOneEntity> lables1 = TerminalLabelsHolder.getLablelOne(terminalLabelDownEntities,
                terminalLabelDwonHeadEntity, "");

        if (terminalLabelDwonHeadEntity.getMax_level() != 1) {
            for (LabelOneEntity labelOneEntity : lables1) {
                View labelView1 = addLabel_1(terminalLabelDwonHeadEntity, labelOneEntity, lables1);
                ll_label.addView(labelView1);
            }
        } else {
            if (Lists.isNotEmpty(lables1)) {
                View labelView1 = addLabel_1(terminalLabelDwonHeadEntity, lables1.get(0), lables1);
                ll_label.addView(labelView1);
            }
        }
    }

    /**
     * 添加标签1
     */
    private View addLabel_1(TerminalLabelDwonHeadEntity headEntity, LabelOneEntity labelOneEntity, List<LabelOneEntity> lables1) {
        // Inflates one level-1 block: a collapsible header with child container ll_label_11, plus
        // a flow layout used when level 1 is the leaf. A max_level other than 1, 2 or 3 takes the
        // last branch and is built as four levels.
        View label1 = LayoutInflater.from(context).inflate(R.layout.terminal_label_1, null);
        LinearLayout ll_label_1 = label1.findViewById(R.id.ll_label_1);
        LinearLayout ll_label_11 = label1.findViewById(R.id.ll_label_11);
        TextView tv_label_name1 = label1.findViewById(R.id.tv_label_name1);
        TagFlowLayout rv_label_1 = label1.findViewById(R.id.rv_label_1);
        ImageView iv_label_1 = label1.findViewById(R.id.iv_label_1);
        ll_label_11.setVisibility(View.GONE);
        // The child container starts collapsed. Tapping the header toggles it and swaps the arrow
        // icon to match.
        ll_label_1.setOnClickListener(v -> {
            if (ll_label_11.getVisibility() == View.VISIBLE) {
                iv_label_1.setBackgroundResource(R.mipmap.ic_arrowline_r_s);
                ll_label_11.setVisibility(View.GONE);
            } else {
                iv_label_1.setBackgroundResource(R.mipmap.ic_arrowline_down_s);
                ll_label_11.setVisibility(View.VISIBLE);
            }
        });
        // 根据max_label判断是否嵌套
        if (headEntity.getMax_level() == 1) {
            // Level 1 is the leaf here, so the header hides and the flow shows every level-1 tag.
            // Before the adapter is built, each tag matching a row in chooseLabels by level-1
            // number and name is flagged and added to chooselistLabels1, so a reopened popup shows
            // earlier picks. labelSize is not changed by this step.
            rv_label_1.setVisibility(View.VISIBLE);
            ll_label_1.setVisibility(View.GONE);
            //选中项
            for (TerminalLabelDownEntity labelDownEntity : chooseLabels) {
                for (LabelOneEntity entity : lables1) {
                    if (TextUtils.equals(entity.getZtype1_num(), labelDownEntity.getZtype1_num())
                            && TextUtils.equals(entity.getZtype1_name(), labelDownEntity.getZtype1_name())) {
                        entity.setChoose(true);
                        chooselistLabels1.add(entity);
                    }
                }
            }
            //流式布局填充

            TagAdapter tagAdapter = new TagAdapter(lables1) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Builds one tag view per position from lables1. The entity's choose flag
                    // decides its colours, unless a reset is in progress.
                    View label4 = LayoutInflater.from(context).inflate(R.layout.terminal_label_1_tv, null);
                    TextView tv_label_1_tv = label4.findViewById(R.id.tv_label_1_tv); //标签头
                    ImageView iv_choose_color = label4.findViewById(R.id.iv_choose_color); //选中状态
                    LabelOneEntity entity = lables1.get(position);
                    tv_label_1_tv.setText(entity.getZtype1_name());
                    // During a reset the tag is drawn unpicked and returned early, before the
                    // click listener below is attached. The entity's choose flag is left
                    // unchanged.
                    if (mIsReset) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_1_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                        return label4;
                    }
                    //选中逻辑处理
                    if (entity.isChoose()) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                        tv_label_1_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                    } else {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_1_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                    }
                    // is_choose 2 means multi-select. A tap toggles the tag in chooselistLabels1,
                    // and labelSize counts the picks up or down. Trace: picking two tags takes
                    // labelSize from 0 to 2, and confirm then replaces it with the level, 1, in
                    // getChooseData.
                    label4.setOnClickListener(v -> {
                        if (headEntity.getIs_choose() == 2) { //多选
                            if (entity.isChoose()) {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_1_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels1.remove(entity);
                                labelSize--;
                            } else {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_1_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                entity.setChoose(true);
                                chooselistLabels1.add(entity);
                                labelSize++;
                            }
                        } else { //单选
                            // Single-select. Tapping the picked tag empties the list and sets
                            // labelSize to 0. Other levels' pick lists are left alone, and
                            // getChooseData uses the lowest-numbered level that has picks.
                            if (entity.isChoose()) { //选中
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_1_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels1 = new ArrayList<>();
                                labelSize = 0;
                            } else {
                                // In single mode, labelSize equal to this level means a tag on
                                // this level is already chosen. The sibling flags are cleared
                                // either way. In both cases the list is replaced by this entity
                                // alone.
                                if (labelSize != 1) {
                                    chooselistLabels1 = Lists.newArrayList();
                                }
                                for (LabelOneEntity entity2 : lables1) {
                                    entity2.setChoose(false);
                                }
                                labelSize = 1;
                                entity.setChoose(true);
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_1_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                chooselistLabels1 = Lists.newArrayList();
                                chooselistLabels1.add(entity);
                                // Only the tapped view was repainted directly. Redrawing the
                                // adapter repaints the sibling whose flag was just cleared, so the
                                // previously picked tag loses its highlight.
                                notifyDataChanged();
                            }
                        }
                    });
                    return label4;
                }
            };

            rv_label_1.setAdapter(tagAdapter);
            mTagAdapters.add(tagAdapter);

        } else if (headEntity.getMax_level() == 2) {
            // The level-1 tag becomes a collapsible header showing its name. Only the first
            // level-2 tag is passed on, because at max_level 2 addLabel_2 puts the whole labels2
            // list into one flow. If labels2 is empty, no child is added.
            ll_label_1.setVisibility(View.VISIBLE);
            rv_label_1.setVisibility(View.GONE);
            tv_label_name1.setText(labelOneEntity.getZtype1_name());
            List<LabelTwoEntity> labels2 = labelOneEntity.getLabels2();

            if (Lists.isNotEmpty(labels2)) {
                //2级标签
                LabelTwoEntity labelTwoEntity = labels2.get(0);
                View labelView2 = addLabel_2(headEntity, labelTwoEntity, labels2);
                ll_label_11.addView(labelView2);
            }
        } else {
            // For three or more levels, one level-2 block is added per level-2 tag, each with its
            // own header and children.
            rv_label_1.setVisibility(View.GONE);
            ll_label_1.setVisibility(View.VISIBLE);
            tv_label_name1.setText(labelOneEntity.getZtype1_name());
            List<LabelTwoEntity> labels2 = labelOneEntity.getLabels2();
            //2级标签
            for (LabelTwoEntity labelTwoEntity : labels2) {
                View labelView2 = addLabel_2(headEntity, labelTwoEntity, labels2);
                ll_label_11.addView(labelView2);
            }
        }


        return label1;
    }


    /**
     * 添加标签2
     */
    private View addLabel_2(TerminalLabelDwonHeadEntity headEntity, LabelTwoEntity labelTwoEntity, List<LabelTwoEntity> labels2) {
        // One level-2 block, built like addLabel_1 one level down. The level-2 flow is used when
        // max_level is 2; otherwise a header with child container ll_label_22 is used.
        View label2 = LayoutInflater.from(context).inflate(R.layout.terminal_label_2, null);
        LinearLayout ll_label_2 = label2.findViewById(R.id.ll_label_2);
        LinearLayout ll_label_22 = label2.findViewById(R.id.ll_label_22);
        TextView tv_label_name2 = label2.findViewById(R.id.tv_label_name2);
        TagFlowLayout rv_label_2 = label2.findViewById(R.id.rv_label_2);
        ImageView iv_label_2 = label2.findViewById(R.id.iv_label_2);
        ll_label_22.setVisibility(View.GONE);
        //点击收起与展开
        ll_label_2.setOnClickListener(v -> {

            if (ll_label_22.getVisibility() == View.VISIBLE) {
                iv_label_2.setBackgroundResource(R.mipmap.ic_arrowline_r_s);
                ll_label_22.setVisibility(View.GONE);
            } else {
                iv_label_2.setBackgroundResource(R.mipmap.ic_arrowline_down_s);
                ll_label_22.setVisibility(View.VISIBLE);
            }
        });
        // 根据max_label判断是否嵌套
        if (headEntity.getMax_level() == 2) {
            // Level 2 is the leaf. Earlier picks are restored by matching the parent's level-1
            // number and the tag's level-2 name and number against chooseLabels, and matches are
            // added to chooselistLabels2.
            rv_label_2.setVisibility(View.VISIBLE);
            ll_label_2.setVisibility(View.GONE);
            //选中项
            for (TerminalLabelDownEntity labelDownEntity : chooseLabels) {
                for (LabelTwoEntity entity : labels2) {
                    if (TextUtils.equals(entity.getZtype1_num(), labelDownEntity.getZtype1_num()) &&
                            TextUtils.equals(entity.getZtype2_name(), labelDownEntity.getZtype2_name()) &&
                            TextUtils.equals(entity.getZtype2_num(), labelDownEntity.getZtype2_num())) {
                        entity.setChoose(true);
                        chooselistLabels2.add(entity);
                    }
                }
            }

            //流式布局填充
            TagAdapter tagAdapter = new TagAdapter(labels2) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    View label4 = LayoutInflater.from(context).inflate(R.layout.terminal_label_2_tv, null);
                    TextView tv_label_2_tv = label4.findViewById(R.id.tv_label_2_tv); //标签头
                    ImageView iv_choose_color = label4.findViewById(R.id.iv_choose_color); //选中状态
                    LabelTwoEntity entity = labels2.get(position);
                    tv_label_2_tv.setText(entity.getZtype2_name());
                    if (mIsReset) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_2_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                        return label4;
                    }
                    //选中逻辑处理
                    if (entity.isChoose()) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                        tv_label_2_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                    } else {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_2_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                    }
                    // Same click rules as level 1, using chooselistLabels2. In single-select mode,
                    // labelSize 2 marks that a level-2 tag is already picked. Multi-select counts
                    // picks in labelSize until confirm resets it to 2.
                    label4.setOnClickListener(v -> {
                        if (headEntity.getIs_choose() == 2) { //多选

                            if (entity.isChoose()) {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_2_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels2.remove(entity);
                                labelSize--;
                            } else {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_2_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                entity.setChoose(true);
                                chooselistLabels2.add(entity);
                                labelSize++;
                            }
                        } else { //单选
                            if (entity.isChoose()) { //选中
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_2_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels2 = new ArrayList<>();
                                labelSize = 0;
                            } else {
                                if (labelSize != 2) {
                                    chooselistLabels2 = Lists.newArrayList();
                                }
                                for (LabelTwoEntity entity2 : labels2) {
                                    entity2.setChoose(false);
                                }
                                labelSize = 2;
                                entity.setChoose(true);
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_2_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                chooselistLabels2 = Lists.newArrayList();
                                chooselistLabels2.add(entity);
                                notifyDataChanged();
                            }
                        }
                    });
                    return label4;
                }
            };

            rv_label_2.setAdapter(tagAdapter);
            mTagAdapters.add(tagAdapter);

        } else if (headEntity.getMax_level() == 3) {
            // Only the first level-3 tag is passed on, because at max_level 3 addLabel_3 puts the
            // whole labels3 list into one flow. If labels3 is empty, nothing is added.
            rv_label_2.setVisibility(View.GONE);
            ll_label_2.setVisibility(View.VISIBLE);
            tv_label_name2.setText(labelTwoEntity.getZtype2_name());
            List<LabelThreeEntity> labels3 = labelTwoEntity.getLabels3();
            if (Lists.isNotEmpty(labels3)) {
                //3级标签
                LabelThreeEntity labelThreeEntity = labels3.get(0);
                View labelView3 = addLabel_3(headEntity, labelThreeEntity, labels3);
                ll_label_22.addView(labelView3);
            }
        } else {
            // Four levels, or any unmatched max_level: one level-3 block is added per level-3 tag.
            rv_label_2.setVisibility(View.GONE);
            ll_label_2.setVisibility(View.VISIBLE);
            tv_label_name2.setText(labelTwoEntity.getZtype2_name());
            List<LabelThreeEntity> labels3 = labelTwoEntity.getLabels3();
            //3级标签
            for (LabelThreeEntity labelThreeEntity : labels3) {
                View labelView3 = addLabel_3(headEntity, labelThreeEntity, labels3);
                ll_label_22.addView(labelView3);
            }
        }


        return label2;
    }

    /**
     * 添加标签3
     */
    private View addLabel_3(TerminalLabelDwonHeadEntity headEntity, LabelThreeEntity labelThreeEntity, List<LabelThreeEntity> labels3) {
        // One level-3 block. Its header toggles the level-4 flow directly instead of a nested
        // container. Level-4 tags reuse the level-3 tag layout.
        View label3 = LayoutInflater.from(context).inflate(R.layout.terminal_label_3, null);
        LinearLayout ll_label_3 = label3.findViewById(R.id.ll_label_3);
        TextView tv_label_name3 = label3.findViewById(R.id.tv_label_name3);
        TagFlowLayout rv_label_3 = label3.findViewById(R.id.rv_label_3);
        TagFlowLayout rv_label_4 = label3.findViewById(R.id.rv_label_4);
        ImageView iv_label_3 = label3.findViewById(R.id.iv_label_3);
        rv_label_4.setVisibility(View.GONE);
        //点击收起与展开
        ll_label_3.setOnClickListener(v -> {
            // The header toggles the level-4 flow and swaps the arrow to match.
            if (rv_label_4.getVisibility() == View.VISIBLE) {
                iv_label_3.setBackgroundResource(R.mipmap.ic_arrowline_r_s);
                rv_label_4.setVisibility(View.GONE);
            } else {
                iv_label_3.setBackgroundResource(R.mipmap.ic_arrowline_down_s);
                rv_label_4.setVisibility(View.VISIBLE);
            }
        });
        // 根据max_label判断是否嵌套
        if (headEntity.getMax_level() == 3) {
            // Level 3 is the leaf. The header hides, and earlier picks are restored by matching
            // the parent's level-2 number and the tag's level-3 name and number.
            ll_label_3.setVisibility(View.GONE);
            rv_label_3.setVisibility(View.VISIBLE);
            //选中逻辑处理
            for (TerminalLabelDownEntity labelDownEntity : chooseLabels) {
                for (LabelThreeEntity entity : labels3) {
                    if (TextUtils.equals(entity.getZtype2_num(), labelDownEntity.getZtype2_num()) &&
                            TextUtils.equals(entity.getZtype3_name(), labelDownEntity.getZtype3_name()) &&
                            TextUtils.equals(entity.getZtype3_num(), labelDownEntity.getZtype3_num())) {
                        entity.setChoose(true);
                        chooselistLabels3.add(entity);
                    }
                }
            }
            //流式布局填充
            TagAdapter tagAdapter = new TagAdapter(labels3) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    View label4 = LayoutInflater.from(context).inflate(R.layout.terminal_label_3_tv, null);
                    TextView tv_label_3_tv = label4.findViewById(R.id.tv_label_3_tv); //标签头
                    ImageView iv_choose_color = label4.findViewById(R.id.iv_choose_color); //选中状态
                    LabelThreeEntity entity = labels3.get(position);
                    tv_label_3_tv.setText(entity.getZtype3_name());

                    if (mIsReset) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                        return label4;
                    }
                    //选中逻辑处理
                    if (entity.isChoose()) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                        tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                    } else {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                    }
                    // Same click rules as the upper levels, with chooselistLabels3 and level value
                    // 3.
                    label4.setOnClickListener(v -> {
                        if (headEntity.getIs_choose() == 2) { //多选
                            if (entity.isChoose()) {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels3.remove(entity);
                                labelSize--;
                            } else {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                entity.setChoose(true);
                                chooselistLabels3.add(entity);
                                labelSize++;
                            }
                        } else { //单选
                            if (entity.isChoose()) { //选中
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels3 = new ArrayList<>();
                                labelSize = 0;
                            } else {
                                if (labelSize != 3) {
                                    chooselistLabels3 = Lists.newArrayList();
                                }
                                for (LabelThreeEntity entity2 : labels3) {
                                    entity2.setChoose(false);
                                }
                                labelSize = 3;
                                entity.setChoose(true);
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                chooselistLabels3 = Lists.newArrayList();
                                chooselistLabels3.add(entity);
                                notifyDataChanged();
                            }
                        }
                    });
                    return label4;
                }
            };

            rv_label_3.setAdapter(tagAdapter);
            mTagAdapters.add(tagAdapter);

        } else {
            // Level 4 is the leaf. Its flow is shown at once, overriding the collapsed state set
            // above, and the header shows the level-3 name. Picks are restored by the parent's
            // level-3 number and the tag's level-4 name and number.
            rv_label_4.setVisibility(View.VISIBLE);
            List<LabelFourEntity> labels4 = labelThreeEntity.getLabels4();

            tv_label_name3.setText(labelThreeEntity.getZtype3_name());
            //选中
            for (TerminalLabelDownEntity labelDownEntity : chooseLabels) {
                for (LabelFourEntity entity : labels4) {
                    if (TextUtils.equals(entity.getZtype3_num(), labelDownEntity.getZtype3_num()) &&
                            (TextUtils.equals(entity.getZtype4_name(), labelDownEntity.getZtype4_name()) &&
                                    TextUtils.equals(entity.getZtype4_num(), labelDownEntity.getZtype4_num()))) {
                        entity.setChoose(true);
                        chooselistLabels4.add(entity);
                    }
                }
            }
            //流式布局填充
            TagAdapter tagAdapter = new TagAdapter(labels4) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    View label4 = LayoutInflater.from(context).inflate(R.layout.terminal_label_3_tv, null);
                    TextView tv_label_3_tv = label4.findViewById(R.id.tv_label_3_tv); //标签头
                    ImageView iv_choose_color = label4.findViewById(R.id.iv_choose_color); //选中状态
                    LabelFourEntity entity = labels4.get(position);
                    tv_label_3_tv.setText(entity.getZtype4_name());

                    if (mIsReset) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                        return label4;
                    }
                    //选中逻辑处理
                    if (entity.isChoose()) {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                        tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                    } else {
                        iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                        tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                    }
                    // Same click rules as the upper levels, with chooselistLabels4 and level value
                    // 4.
                    label4.setOnClickListener(v -> {
                        if (headEntity.getIs_choose() == 2) { //多选
                            if (entity.isChoose()) {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels4.remove(entity);
                                labelSize--;
                            } else {
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                entity.setChoose(true);
                                chooselistLabels4.add(entity);
                                labelSize++;
                            }
                        } else { //单选
                            if (entity.isChoose()) { //选中
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_n);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.black_333333));
                                entity.setChoose(false);
                                chooselistLabels4 = new ArrayList<>();
                                labelSize = 0;
                            } else {
                                if (labelSize != 4) {
                                    chooselistLabels4 = Lists.newArrayList();
                                }
                                for (LabelFourEntity entity2 : labels4) {
                                    entity2.setChoose(false);
                                }
                                labelSize = 4;
                                entity.setChoose(true);
                                iv_choose_color.setBackgroundResource(R.mipmap.ic_data_choose_s);
                                tv_label_3_tv.setTextColor(context.getResources().getColor(R.color.c_2986E6));
                                chooselistLabels4 = Lists.newArrayList();
                                chooselistLabels4.add(entity);
                                notifyDataChanged();
                            }
                        }
                    });
                    return label4;
                }
            };

            rv_label_4.setAdapter(tagAdapter);
            // Registered so that cleanChoose can repaint these level-4 tags as well.
            mTagAdapters.add(tagAdapter);
        }
        return label3;
    }

    /** ============================== 标签相关结束  ================== ===========================**/

    private TerminalEntity mSearchedTerminalInfo;

    /**
     * Writes a terminal picked elsewhere into the bean and the label. null clears both fields and
     * shows the placeholder.
     */
    public void setTerminal(TerminalEntity item) {
        if (item != null) {
            tvTerminalName.setText(item.getNameorg1());
            terminalVisitViewBean.setTerminalNo(item.getPartner());
            terminalVisitViewBean.setTerminalName(item.getNameorg1());
        } else {
            tvTerminalName.setText("请选择");
            terminalVisitViewBean.setTerminalNo("");
            terminalVisitViewBean.setTerminalName("");
        }

    }

    public void showTerminalSearchResult(List<TerminalEntity> terminalInfoSearchResults, String searchKeyWord) {
        // Only null counts as no result. An empty list still reaches the dialog.
        if (terminalInfoSearchResults == null) {
            SnowToast.showError(UIUtils.getString(R.string.MessageFragment_tv_terminal_search_empty));
            return;
        }
        KeyboardUtils.hideSoftInput(editSearch);
        UtilsPopWindowNew utilsPopWindow = UtilsPopWindowNew.getInstance();
        utilsPopWindow.showSearTerminalDialog((Activity) context, UIUtils.getString(R.string.MessageFragment_tv_terminal_search_title), terminalInfoSearchResults,searchKeyWord);
        utilsPopWindow.setSelectTerminalClickListener(new UtilsPopWindowNew.OnSelectTerminalClickListener() {
            @Override
            public void onConfirmClick(TerminalEntity item) {
                // Setting the text fires the watcher. The remembered item is used on confirm only
                // while the box still holds exactly this name.
                editSearch.setText(item.getNameorg1());
                mSearchedTerminalInfo = item;
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * A dealer is stored in the same terminalNo and terminalName fields as a terminal. null also
     * sets the block title back to the dealer wording.
     */
    public void setDealer(DistributorsEntity item) {
        if (item != null) {
            tvTerminalName.setText(item.getNameorg1());
            terminalVisitViewBean.setTerminalNo(item.getPartner());
            terminalVisitViewBean.setTerminalName(item.getNameorg1());
        } else {
            tvTitleName.setText("经销商");
            tvTerminalName.setText("请选择");
            terminalVisitViewBean.setTerminalNo("");
            terminalVisitViewBean.setTerminalName("");
        }
    }

    // <editor-fold defaultstate="collapsed" desc="预警机制">
    public interface OnClickListener2 {
        /**
         * Warning-mode result: the bean as edited by that mode's handlers.
         */
        void result(GzCricleHBean bussBean);
    }
    /**
     * Set only by the warning constructor.
     */
    OnClickListener2 onClickListener2;
    // </editor-fold>

    public void setSalesMessagePickedDistributor(List<DistributorsEntity> distributors) {
        // Returns without effect in warning mode, where the model and tvDistributorName are never
        // set, and after cancel has dropped the model.
        if (tvDistributorName == null || terminalVisitViewBean == null || model == null) {
            return;
        }
        // The model decides what is stored in the bean from the list. The label then shows the
        // stored pick's name, or the placeholder when the model stored none.
        model.setPickedDistributor(distributors, terminalVisitViewBean);
        tvDistributorName.setText(terminalVisitViewBean.getPickedDistributor() != null ? terminalVisitViewBean.getPickedDistributor().getNameorg1() : UIUtils.getString(R.string.MessageFragment_hint_please_pick));
    }

    /**
     * Releases the model and drops it. This does not dismiss the popup, and afterwards
     * setSalesMessagePickedDistributor does nothing.
     */
    public void cancel() {
        if (model != null) {
            model.cancel();
            model = null;
        }
    }
}
