/*
 * Shows a bottom-sheet picker with up to four linked wheels for choosing one terminal label under
 * a given label head, then posts the choice to the CRM service. The constructor binds the views,
 * creates upLabelEntity and fills wheel 1. Filling or turning a wheel runs setLabelN, which copies
 * that item's code and name into upLabelEntity and then either fills the next wheel or, at the
 * head's max level, opens or closes the text-input row. On save, a typed name is checked against
 * the names on the same level and kept in inputString. Sure and cancel both send upLabelEntity
 * through addLabel, and a successful reply dismisses the dialog and notifies the listener.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity;
import com.zalderio.snowbeer.app.db.entity.UpLabelArrayEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelFourEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelOneEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelThreeEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelTwoEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.TerminalLabelsHolder;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one open picker and all of its state: the click handlers, wheel listeners and submit
 * callback all share these fields, and createDialog makes a new instance for each dialog.
 */
public class LabelChooseDialogHolder {

    /**
     * Created only after the wheels are filled, so nothing in the wheel chain may use it; only the
     * success callback dismisses it.
     */
    private BottomSheetDialog mDialog;
    List<TerminalLabelDownEntity> terminalLabelDownEntities = new ArrayList<>();
    /**
     * Its getId() picks the saved entry in initLabel and is sent as zzfld000173. Its
     * getMax_level() decides how deep the wheels go and at which level a name can be typed.
     */
    TerminalLabelDwonHeadEntity headEntity;
    TerminalEntity terminalEntity;
    /**
     * The terminal's saved entry for this head, found in initLabel and used only to preselect
     * wheels. It is null when none matches or once the user turns wheel 1, and then lower wheels
     * start at index 0.
     */
    TerminalLabelEntity terminalLabelEntity;
    /**
     * 根据isadd判断  0:增加标签  1:编辑标签
     */
    int isadd = 0;
    /**
     * The items currently on each wheel. Wheel indexes map straight into these lists, and the save
     * button checks typed names against the list of the input level.
     */
    List<LabelOneEntity> lablelOne = new ArrayList<>();
    List<LabelTwoEntity> labelTwoEntities = new ArrayList<>();
    List<LabelThreeEntity> labelThreeEntities = new ArrayList<>();
    List<LabelFourEntity> labelFourEntities = new ArrayList<>();
    Context context;
    TextView tv_cancle;
    TextView tv_title;
    TextView tv_sure;
    LinearLayout ll_label_1;
    TextView tv_label_1;
    WheelView wl_1;
    LinearLayout ll_label_2;
    TextView tv_label_2;
    WheelView wl_2;
    LinearLayout ll_label_3;
    TextView tv_label_3;
    WheelView wl_3;
    LinearLayout ll_label_4;
    TextView tv_label_4;
    WheelView wl_4;
    LinearLayout ll_sure;
    EditText edit;
    TextView tv_save;
    /**
     * 当前需要手动输入的标签级别，0表示不需要输入
     */
    private int changeInput = 0;
    /**
     * 输入文字
     */
    private String inputString;
    /**
     * The single entry that is built up as wheels change and then sent. It is reused for every
     * submit, so a field written by an earlier selection or click stays until it is overwritten.
     */
    TerminalLabelEntity upLabelEntity;

    /**
     * Views are bound before initWhl1 runs because the wheel chain calls setEdit and setCloseEdit,
     * which use edit and ll_sure.
     */
    private LabelChooseDialogHolder(Context context, List<TerminalLabelDownEntity> terminalLabelDownEntities, TerminalLabelDwonHeadEntity headEntity, TerminalEntity terminalEntity, int isadd,setOnclicklister onclicklister) {
        this.context = context;
        this.terminalLabelDownEntities = terminalLabelDownEntities;
        this.headEntity = headEntity;
        this.terminalEntity = terminalEntity;
        this.isadd = isadd;
        this.onclicklister=onclicklister;
        //加载dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.label_choose_dialog, null);

        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_title = view.findViewById(R.id.tv_title);
        tv_sure = view.findViewById(R.id.tv_sure);
        ll_label_1 = view.findViewById(R.id.ll_label_1);
        tv_label_1 = view.findViewById(R.id.tv_label_1);
        wl_1 = view.findViewById(R.id.wl_1);
        ll_label_2 = view.findViewById(R.id.ll_label_2);
        tv_label_2 = view.findViewById(R.id.tv_label_2);
        wl_2 = view.findViewById(R.id.wl_2);
        ll_label_3 = view.findViewById(R.id.ll_label_3);
        tv_label_3 = view.findViewById(R.id.tv_label_3);
        wl_3 = view.findViewById(R.id.wl_3);
        ll_label_4 = view.findViewById(R.id.ll_label_4);
        tv_label_4 = view.findViewById(R.id.tv_label_4);
        wl_4 = view.findViewById(R.id.wl_4);
        ll_sure = view.findViewById(R.id.ll_sure);
        edit = view.findViewById(R.id.edit);
        tv_save = view.findViewById(R.id.tv_save);
        // Save only records the name; nothing is sent until sure or cancel. Example: with
        // changeInput 2 and " Bar " typed, the text is trimmed to "Bar". If a level-2 item is
        // already named "Bar", an error shows, inputString becomes "" and addLabel keeps the
        // wheel's name. Otherwise the row closes and inputString stays "Bar". When changeInput is
        // 0 no case runs, but inputString still holds the text.
        tv_save.setOnClickListener(v -> {
            inputString = edit.getText().toString().trim();
            if (TextUtils.isEmpty(inputString)) {
                SnowToast.showError("请输入有效字符");
                return;
            }
            switch (changeInput) {
                case 1:
                    for (LabelOneEntity labelOneEntity : lablelOne) {
                        if (TextUtils.equals(inputString, labelOneEntity.getZtype1_name())) {
                            SnowToast.showError("同级别包含相同字符");
                            inputString = "";
                            return;
                        }
                    }
                    setCloseEdit();
                    break;
                case 2:
                    for (LabelTwoEntity labelTwoEntity : labelTwoEntities) {
                        if (TextUtils.equals(inputString, labelTwoEntity.getZtype2_name())) {
                            SnowToast.showError("同级别包含相同字符");
                            inputString = "";
                            return;
                        }
                    }
                    setCloseEdit();
                    break;
                case 3:
                    for (LabelThreeEntity labelThreeEntity : labelThreeEntities) {
                        if (TextUtils.equals(inputString, labelThreeEntity.getZtype3_name())) {
                            SnowToast.showError("同级别包含相同字符");
                            inputString = "";
                            return;
                        }
                    }
                    setCloseEdit();
                    break;
                case 4:
                    for (LabelFourEntity labelFourEntity : labelFourEntities) {
                        if (TextUtils.equals(inputString, labelFourEntity.getZtype4_name())) {
                            SnowToast.showError("同级别包含相同字符");
                            inputString = "";
                            return;
                        }
                    }
                    setCloseEdit();
                    break;
            }
        });
        // Cancel does not simply close the dialog: it posts the current entry with the same
        // request as sure, with zzfld00017d set to "X".
        tv_cancle.setOnClickListener(v -> {
            addLabel("X");
        });
        // Must exist before initWhl1, because initLabel and the getLabelN helpers write into it.
        upLabelEntity = new TerminalLabelEntity();
        tv_sure.setOnClickListener(v -> addLabel(""));

        // The wheels are filled while the view is not yet in a window, before setContentView and
        // show.
        initWhl1();
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(view);

        // Clears the default sheet background so that the layout's own background is what shows.
        mDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // 初始化
        View parent = (View) view.getParent();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
        // Measuring with unspecified specs gives the content's full wanted height. Using it as the
        // peek height opens the sheet showing the whole layout.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        // With hiding off, the sheet cannot be dragged down out of view.
        behavior.setHideable(false);
        mDialog.show();
    }

    /**
     * 新增标签
     */
    private void addLabel(String zzfld00017d) {
        // Sends exactly one entry. Levels are tested from 1 to 4, and only a level that is the
        // head's max level (level 4 always) and whose code is its input code ("99", "9999",
        // "999999", "99999999") gets the typed name. These are the same cases in which setLabelN
        // opens the input row. A blank inputString keeps
        // the name taken from the wheel.
        UpLabelArrayEntity upLabelArrayEntity = new UpLabelArrayEntity();
        upLabelArrayEntity.setAppuser(Global.getAppuser());
        ArrayList<TerminalLabelEntity> lists = new ArrayList<>();

        if (headEntity.getMax_level() == 1 && TextUtils.equals(upLabelEntity.getZzfld000175(), "99")) {
            if (!TextUtils.isEmpty(inputString)) {
                upLabelEntity.setZzfld000176(inputString);
            }
        } else if (headEntity.getMax_level() == 2 && TextUtils.equals(upLabelEntity.getZzfld000177(), "9999")) {
            if (!TextUtils.isEmpty(inputString)) {
                upLabelEntity.setZzfld000178(inputString);
            }
        } else if (headEntity.getMax_level() == 3 && TextUtils.equals(upLabelEntity.getZzfld000179(), "999999")) {
            if (!TextUtils.isEmpty(inputString)) {
                upLabelEntity.setZzfld00017a(inputString);
            }
        } else if (TextUtils.equals(upLabelEntity.getZzfld00017b(), "99999999")) {
            if (!TextUtils.isEmpty(inputString)) {
                upLabelEntity.setZzfld00017c(inputString);
            }
        }
        // Only cancel passes "X". The empty string from sure leaves this field as it already is on
        // upLabelEntity.
        if (TextUtils.equals(zzfld00017d, "X")) {
            upLabelEntity.setZzfld00017d("X");
        }

        // The request always carries exactly one entry, under the head and partner set in
        // initLabel.
        lists.add(upLabelEntity);
        upLabelArrayEntity.setItZdTypeLst(lists);
        CRMRequestHttpData request = new CRMRequestHttpData()
                .setData("terminalService.addOrUpdateTerminalType")
                .setPara(new ResponseJson<>()
                        .setData(upLabelArrayEntity)
                );
        // The cast below requires the context to be a BaseActivity. Tagging with the context
        // groups this request with the screen's other requests.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(context)
                .upJson(request.toJson())
                .execute(new JsonCallback<ResponseJson<Object>>((BaseActivity) context) {

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // On failure the dialog stays open and the listener is not called, so the
                        // user can press sure or cancel again.
                        if (response == null || response.body() == null || !response.body().isOk()) {
                            SnowToast.showError(context.getString(R.string.message_error));
                            return;
                        }
                        SnowToast.showSuccess("提交成功");
                        mDialog.dismiss();
                        // The listener runs only after a successful reply, and after the dialog
                        // has been dismissed.
                        onclicklister.isAdd();
                    }

                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));

    }

    /**
     * Clears both the stored and the shown text, so a name typed for an earlier input item does
     * not carry over. The caller sets changeInput before calling this.
     */
    private void setEdit() {
        inputString = "";
        edit.setText("");
        ll_sure.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space, so the sheet's height does not change.
     * inputString is not cleared here; addLabel applies it only while the selected code is an
     * input code.
     */
    private void setCloseEdit() {
        changeInput = 0;
        ll_sure.setVisibility(View.INVISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * 根据isadd 以及terminalEntity 判断标签的终端标签名称以及增删改查
     */
    private void initLabel() {
        /**
         *判断是不是编辑进来的，如果是编辑的，取对应的标签名称显示 增加呢，就 还原 补录
         */
        List<TerminalLabelEntity> etZdType = terminalEntity.getEtZdType();
        // If the terminal has no saved labels, none of this runs: terminalLabelEntity stays null
        // and the record, parent and object ids are left unset in both modes.
        if (Lists.isNotEmpty(terminalEntity.getEtZdType())) {
            if (Lists.isNotEmpty(terminalEntity.getEtZdType())) {
                // Takes the first saved entry whose head id matches; later matches are ignored.
                for (TerminalLabelEntity terminalLabelEntity1 : etZdType) {
                    if (TextUtils.equals(headEntity.getId(), terminalLabelEntity1.getZzfld000173())) {
                        terminalLabelEntity = terminalLabelEntity1;
                        break;
                    }
                }

            }
            // isadd 0 blanks the record, parent and object ids. isadd 1 copies them from the
            // matched saved entry, so edit mode relies on the loop above having found one.
            if (isadd == 0) {
                /**
                 * 新增
                 */
                upLabelEntity.setRecord_id("");
                upLabelEntity.setParent_id("");
                upLabelEntity.setObject_id("");
            } else if (isadd == 1) {
                /*******
                 *编辑
                 */
                upLabelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                upLabelEntity.setParent_id(terminalLabelEntity.getParent_id());
                upLabelEntity.setObject_id(terminalLabelEntity.getObject_id());
            }
        }
        // Set in every case, even when the terminal has no saved labels.
        upLabelEntity.setPartner(terminalEntity.getPartner());
        upLabelEntity.setZzfld000173(headEntity.getId());
        upLabelEntity.setZzfld000174(headEntity.getType_desc());
    }

    /**
     * 初始化被第一个滑轮
     */
    private void initWhl1() {
        // Runs first so that terminalLabelEntity is known before wheel 1 is preselected.
        initLabel();
        lablelOne = TerminalLabelsHolder.getLablelOne(terminalLabelDownEntities, headEntity, "");
        if (Lists.isNotEmpty(lablelOne)) {
            List<String> lable1Content = new ArrayList<>();
            for (LabelOneEntity labelOneEntity : lablelOne) {
                lable1Content.add(labelOneEntity.getZtype1_name());
            }
            // Example: a saved zzfld000175 of "03" and wheel codes ["01","03"] select index 1, and
            // setLabel1 then fills the lower wheels. If no code matches, setLabel1 is not called,
            // so no lower wheel is filled and this step writes no level-1 code.
            if (terminalLabelEntity != null) {
                if (TextUtils.equals(terminalLabelEntity.getZzfld000173(), headEntity.getId())) {
                    for (int i = 0; i < lablelOne.size(); i++) {
                        if (TextUtils.equals(lablelOne.get(i).getZtype1_num(), terminalLabelEntity.getZzfld000175())) {
                            wl_1.setCurrentItem(i);
                            setLabel1(lablelOne.get(i));
                        }
                    }
                } else {
                    wl_1.setCurrentItem(0);
                    setLabel1(lablelOne.get(0));
                }
            } else {
                // With no saved entry, the first item is chosen and the chain continues from it.
                wl_1.setCurrentItem(0);
                setLabel1(lablelOne.get(0));
            }
            wl_1.setCyclic(false);
            wl_1.setAdapter(new ArrayWheelAdapter(lable1Content));

            wl_1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LabelOneEntity labelOneEntity = lablelOne.get(index);
                    // Dropping the saved entry makes the rebuilt lower wheels start at index 0
                    // instead of looking for old codes in new lists.
                    terminalLabelEntity =null;
                    setLabel1(labelOneEntity);
                }
            });
        } else {
            // With no level-1 items the dialog still opens, with empty wheels, and sure would post
            // an entry without any level codes.
            SnowToast.showError(context.getString(R.string.message_error));
        }
    }

    /**
     * head的最大等级等于1时隐藏下级滑轮，否则有下级的时候显示第二个滑轮
     */
    private void setLabel1(LabelOneEntity labelOneEntity) {
        // Example: at max level 1, code "99" sets changeInput to 1 and opens the input row, while
        // code "01" closes it. At any deeper max level, wheel 1 never takes typed input.
        if (labelOneEntity != null) {
            getLabelOne(labelOneEntity);
            if (headEntity.getMax_level() != 1) {
                // When this item has no level-2 children, wheel 2 is not rebuilt. The lower wheels
                // and the lower fields of upLabelEntity keep what they had.
                if (Lists.isNotEmpty(labelOneEntity.getLabels2())) {
                    labelTwoEntities = labelOneEntity.getLabels2();
                    initWhl2();
                }
            } else {
                if (TextUtils.equals(labelOneEntity.getZtype1_num(), "99")) {
                    changeInput = 1;
                    setEdit();
                } else {
                    setCloseEdit();
                }
                // Only the rows below this level are hidden; nothing here makes them visible
                // again.
                ll_label_2.setVisibility(View.GONE);
                ll_label_3.setVisibility(View.GONE);
                ll_label_4.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Writes the level-1 code to zzfld000175 and the name to zzfld000176. A typed name replaces
     * zzfld000176 later, in addLabel only.
     */
    private void getLabelOne(LabelOneEntity labelOneEntity) {
        if (labelOneEntity != null) {
            upLabelEntity.setZzfld000175(labelOneEntity.getZtype1_num());
            upLabelEntity.setZzfld000176(labelOneEntity.getZtype1_name());
        }
    }

    /**
     * 初始化第二个滑轮
     */
    private void initWhl2() {
        // Called only with a non-empty labelTwoEntities, so get(0) below has an item. Each change
        // of wheel 1 rebuilds this wheel's adapter and listener.
        List<String> lable2Content = new ArrayList<>();
        for (LabelTwoEntity labelTwoEntity : labelTwoEntities) {
            lable2Content.add(labelTwoEntity.getZtype2_name());
        }
        // While a saved entry is set, the wheel looks for its zzfld000177 code. If no item
        // matches, setLabel2 is not called and the lower wheels are not filled.
        if (terminalLabelEntity != null) {
            if (TextUtils.equals(terminalLabelEntity.getZzfld000173(), headEntity.getId())) {
                for (int i = 0; i < labelTwoEntities.size(); i++) {
                    if (TextUtils.equals(labelTwoEntities.get(i).getZtype2_num(), terminalLabelEntity.getZzfld000177())) {
                        wl_2.setCurrentItem(i);
                        setLabel2(labelTwoEntities.get(i));
                    }
                }
            } else {
                wl_2.setCurrentItem(0);
                setLabel2(labelTwoEntities.get(0));
            }
        } else {
            wl_2.setCurrentItem(0);
            setLabel2(labelTwoEntities.get(0));
        }
       wl_2.setCyclic(false);
        wl_2.setAdapter(new ArrayWheelAdapter(lable2Content));
        wl_2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Unlike wheel 1, this listener keeps terminalLabelEntity. Turning wheel 2 before
                // wheel 1 therefore rebuilds wheel 3 still looking for the saved level-3 code.
                LabelTwoEntity labelTwoEntity = labelTwoEntities.get(index);
                setLabel2(labelTwoEntity);
            }
        });

    }

    /**
     * 同样，最大等级等于2的话，不显示第三个滑轮，把第三个隐藏了
     */
    private void setLabel2(LabelTwoEntity labelTwoEntity) {
        // At max level 2, code "9999" opens the input row with changeInput 2. Any other code
        // closes it.
        if (labelTwoEntity != null) {
            getLabelTwo(labelTwoEntity);
            if (headEntity.getMax_level() != 2) {
                // When this item has no level-3 children, wheel 3 and the level-3 and level-4
                // fields keep their earlier values.
                if (Lists.isNotEmpty(labelTwoEntity.getLabels3())) {
                    labelThreeEntities = labelTwoEntity.getLabels3();
                    initWhl3();
                }
            } else {
                if (TextUtils.equals(labelTwoEntity.getZtype2_num(), "9999")) {
                    changeInput = 2;
                    setEdit();
                } else {
                    setCloseEdit();
                }
                ll_label_3.setVisibility(View.GONE);
                ll_label_4.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Writes the level-2 code to zzfld000177 and the name to zzfld000178.
     */
    private void getLabelTwo(LabelTwoEntity labelTwoEntity) {
        if (labelTwoEntity != null) {
            upLabelEntity.setZzfld000177(labelTwoEntity.getZtype2_num());
            upLabelEntity.setZzfld000178(labelTwoEntity.getZtype2_name());
        }
    }

    /**
     * 初始化第三个滑轮
     */
    private void initWhl3() {
        // Same pattern as wheel 2: it looks for the saved zzfld000179 code while a saved entry is
        // set, and starts at index 0 otherwise.
        List<String> lable3Content = new ArrayList<>();
        for (LabelThreeEntity labelThreeEntity : labelThreeEntities) {
            lable3Content.add(labelThreeEntity.getZtype3_name());
        }
        if (terminalLabelEntity != null) {
            if (TextUtils.equals(terminalLabelEntity.getZzfld000173(), headEntity.getId())) {
                for (int i = 0; i < labelThreeEntities.size(); i++) {
                    if (TextUtils.equals(labelThreeEntities.get(i).getZtype3_num(), terminalLabelEntity.getZzfld000179())) {
                        wl_3.setCurrentItem(i);
                        setLabel3(labelThreeEntities.get(i));
                    }
                }
            } else {
                wl_3.setCurrentItem(0);
                setLabel3(labelThreeEntities.get(0));
            }
        } else {
            wl_3.setCurrentItem(0);
            setLabel3(labelThreeEntities.get(0));
        }
        wl_3.setCyclic(false);
        wl_3.setAdapter(new ArrayWheelAdapter(lable3Content));
        wl_3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LabelThreeEntity labelThreeEntity = labelThreeEntities.get(index);
                setLabel3(labelThreeEntity);
            }
        });
    }

    /**
     * 最大等级等于3的话，隐藏第四个滑轮
     */
    private void setLabel3(LabelThreeEntity labelThreeEntity) {
        // At max level 3, code "999999" opens the input row with changeInput 3; the fourth row is
        // hidden either way.
        if (labelThreeEntity != null) {
            getLabelThree(labelThreeEntity);
            if (headEntity.getMax_level() != 3) {
                if (Lists.isNotEmpty(labelThreeEntity.getLabels4())) {
                    labelFourEntities = labelThreeEntity.getLabels4();
                    initWhl4();
                }
            } else {
                if (TextUtils.equals(labelThreeEntity.getZtype3_num(), "999999")) {
                    changeInput = 3;
                    setEdit();
                } else {
                    setCloseEdit();
                }
                ll_label_4.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Writes the level-3 code to zzfld000179 and the name to zzfld00017a.
     */
    private void getLabelThree(LabelThreeEntity labelThreeEntity) {
        if (labelThreeEntity != null) {
            upLabelEntity.setZzfld000179(labelThreeEntity.getZtype3_num());
            upLabelEntity.setZzfld00017a(labelThreeEntity.getZtype3_name());
        }
    }

    /**
     * 初始化第四个滑轮
     */
    private void initWhl4() {
        // Same pattern as the wheels above, matching the saved zzfld00017b code.
        List<String> lable4Content = new ArrayList<>();
        for (LabelFourEntity labelFourEntity : labelFourEntities) {
            lable4Content.add(labelFourEntity.getZtype4_name());
        }
        if (terminalLabelEntity != null) {
            if (TextUtils.equals(terminalLabelEntity.getZzfld000173(), headEntity.getId())) {
                for (int i = 0; i < labelFourEntities.size(); i++) {
                    if (TextUtils.equals(labelFourEntities.get(i).getZtype4_num(), terminalLabelEntity.getZzfld00017b())) {
                        wl_4.setCurrentItem(i);
                        setLabel4(labelFourEntities.get(i));
                    }
                }

            } else {
                wl_4.setCurrentItem(0);
                setLabel4(labelFourEntities.get(0));
            }
        } else {
            wl_4.setCurrentItem(0);
            setLabel4(labelFourEntities.get(0));
        }
        wl_4.setCyclic(false);
        wl_4.setAdapter(new ArrayWheelAdapter(lable4Content));
        wl_4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LabelFourEntity labelFourEntity = labelFourEntities.get(index);
                setLabel4(labelFourEntity);
            }
        });
    }

    /**
     * There is no max-level test because level 4 is the deepest. Code "99999999" opens the input
     * row with changeInput 4.
     */
    private void setLabel4(LabelFourEntity labelFourEntity) {
        if (labelFourEntity != null) {
            getLabelFour(labelFourEntity);
            if (TextUtils.equals(labelFourEntity.getZtype4_num(), "99999999")) {
                changeInput = 4;
                setEdit();
            } else {
                setCloseEdit();
            }
        }
    }

    /**
     * Writes the level-4 code to zzfld00017b and the name to zzfld00017c.
     */
    private void getLabelFour(LabelFourEntity labelFourEntity) {
        if (labelFourEntity != null) {
            upLabelEntity.setZzfld00017b(labelFourEntity.getZtype4_num());
            upLabelEntity.setZzfld00017c(labelFourEntity.getZtype4_name());
        }
    }

    /**
     * The constructor already shows the dialog, so the returned holder is visible and the caller
     * needs no further step. The context must be a BaseActivity for the submit callback.
     */
    public static LabelChooseDialogHolder createDialog(Context context, List<TerminalLabelDownEntity> terminalLabelDownEntities, TerminalLabelDwonHeadEntity headEntity, TerminalEntity terminalEntity, int isadd, setOnclicklister onclicklister) {
        return new LabelChooseDialogHolder(context, terminalLabelDownEntities, headEntity, terminalEntity, isadd,onclicklister);
    }
    /**
     * Called once for each successful submit, from the request callback.
     */
    setOnclicklister onclicklister;
    public  interface  setOnclicklister{
         void isAdd();
    }

}
