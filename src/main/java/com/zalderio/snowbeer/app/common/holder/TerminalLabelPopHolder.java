/*
 * Shows a popup where the user picks terminal labels from a tree of up to four levels under one
 * label head, then either hands the chosen rows back to a caller or posts the changes for one
 * terminal to the server at CrmNetworkUtils.getUrl(). A constructor inflates the layout and calls
 * initView, which loads the label and head tables and wires the buttons. It then calls reset,
 * which builds the tree through initLabel_1, addLabel_1, addLabel_2 and addLabel_3, stopping at
 * the head's max_level, where tags are drawn by TagAdapters. The adapters' getView keeps
 * chooselistLabels1 to 4 in step with each item's choose flag; confirming runs getChooseData to
 * map them back to table rows. In add mode an all-9s code first asks for a typed name in the input
 * row, and addLabel then sends new labels plus dropped ones marked "X".
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity;
import com.zalderio.snowbeer.app.db.entity.UpLabelArrayEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalLabelDownHelper;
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
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @description : 终端标签holder
 */

public class TerminalLabelPopHolder extends PopupWindow {

    /**
     * Used to inflate views, fetch colors and strings, and as the request tag; addLabel casts it
     * to BaseActivity for the callback, so in add mode it has to be one or the cast throws.
     */
    Context context;
    /**
     * Head being edited in add mode; its max_level decides which code column identifies a label in
     * tv_sure, addLabel and getEntity. Only the second constructor sets it, so those add-mode
     * paths need that constructor.
     */
    TerminalLabelDwonHeadEntity headEntity;
    /**
     * Terminal whose labels are edited; getEntity reads its partner and existing label rows, and
     * initLabel_1 passes its store type, using an empty string when it is null, as it is in choose
     * mode.
     */
    TerminalEntity terminalEntity;
    LinearLayout ll_label, ll_left, ll_sure;
    TextView tv_sure, tv_context, tv_title, tv_cancle;
    RelativeLayout rl;
    View view;
    /**
     * Every label row from the local table, loaded in initView; getChooseData and the
     * duplicate-name checks in tv_save search the whole list.
     */
    List<TerminalLabelDownEntity> terminalLabelDownEntities;
    /**
     * Heads in table order; the bottom sheet lists their descriptions at the same indexes, so a
     * picked position indexes this list directly.
     */
    List<TerminalLabelDwonHeadEntity> terminalLabelDwonHeadEntities;
    setOnChooseLister setOnChooseLister;
    /**
     * 0 sends blank record, parent and object ids for each label; 1 makes getEntity copy them from
     * the terminal's existing label with the same code; any other value leaves them unset.
     */
    int isadd = 0;
    /**
     * Chosen tags per level. Each adapter's getView adds or removes the items it draws according
     * to their choose flag, so these lists only change on a redraw; getChooseData reads the first
     * non-empty one.
     */
    List<LabelOneEntity> chooselistLabels1 = new ArrayList<>();
    List<LabelTwoEntity> chooselistLabels2 = new ArrayList<>();
    List<LabelThreeEntity> chooselistLabels3 = new ArrayList<>();
    List<LabelFourEntity> chooselistLabels4 = new ArrayList<>();
    /**
     * Index of the head drawn in choose mode; picking that same index again in the bottom sheet
     * keeps the current choices.
     */
    private int chooseposition = 0;

    public interface setOnChooseLister {
        /**
         * labelSize is the level the rows were taken from, as set by getChooseData, or the value
         * passed in when nothing was chosen.
         */
        void chooseLabels(List<TerminalLabelDownEntity> labels, int labelSize);
    }

    /**
     * Choose mode: confirming hands the chosen rows back through setOnChooseLister and dismisses,
     * with no network call. chooseLabels pre-selects the matching tags when the tree is built.
     */
    public TerminalLabelPopHolder(Context context, setOnChooseLister setOnChooseLister, List<TerminalLabelDownEntity> chooseLabels, int labelSize) {
        this.context = context;
        this.chooseLabels = chooseLabels;
        this.labelSize = labelSize;
        this.setOnChooseLister = setOnChooseLister;
        this.AddLabel = false;
        view = LayoutInflater.from(context).inflate(R.layout.terminal_label_popw, null);
        setContentView(view);
        setOutsideTouchable(true);
        // Focusable so the name field in the input row can take keyboard input.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);
        // Runs last because it reads view, AddLabel and chooseLabels, all set above.
        initView();
    }

    public interface setOnclicklister {
        /**
         * Called only after the server accepts a submission from addLabel, once the popup has been
         * dismissed.
         */
        void isAdd();
    }

    setOnclicklister onclicklister;

    /**
     * Add mode: only headEntity's labels are drawn, the head picker does nothing, and confirming
     * submits the changes for terminalEntity to the server.
     */
    public TerminalLabelPopHolder(Context context, List<TerminalLabelDownEntity> chooseLabels, TerminalLabelDwonHeadEntity headEntity, TerminalEntity terminalEntity, int isadd, setOnclicklister onclicklister) {
        this.context = context;
        this.chooseLabels = chooseLabels;
        // The Gson round trip builds new objects, so chooseLabelsOld keeps the labels as they were
        // even when chooseLabels is later cleared or replaced; addLabel compares against it to
        // find dropped labels.
        String json = GsonUtil.toJson(chooseLabels);
        chooseLabelsOld = GsonUtil.fromJson(json, new TypeToken<List<TerminalLabelDownEntity>>() {
        }.getType());
        this.headEntity = headEntity;
        this.terminalEntity = terminalEntity;
        this.isadd = isadd;
        this.onclicklister = onclicklister;
        this.AddLabel = true;
        view = LayoutInflater.from(context).inflate(R.layout.terminal_label_popw, null);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);
        initView();
    }


    /**
     * Declared after the constructors, but Java runs field initializers before a constructor body,
     * so the assignments in the constructors are not overwritten.
     */
    List<TerminalLabelDownEntity> chooseLabels = new ArrayList<>();
    /**
     * Labels held before editing; stays empty in choose mode, so addLabel then has nothing to mark
     * as dropped.
     */
    List<TerminalLabelDownEntity> chooseLabelsOld = new ArrayList<>();
    /**
     * Level of the current choice, passed to setOnChooseLister; cleanChoose sets it back to 0.
     */
    private int labelSize = 0;
    private boolean AddLabel = false;

    /**
     * Loads both tables first because the head picker and reset index the head list; then wires
     * the buttons and draws the first tree.
     */
    private void initView() {
        terminalLabelDownEntities = TerminalLabelDownHelper.getInstance().loadAll();
        terminalLabelDwonHeadEntities = TerminalLabelDownHeadHolder.getInstance().loadAll();
        ll_left = view.findViewById(R.id.ll_left);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_sure = view.findViewById(R.id.tv_sure);
        ll_left.setOnClickListener(v -> {
            dismiss();
        });
        tv_cancle.setOnClickListener(v -> {
            cleanChoose();
        });
        ll_sure = view.findViewById(R.id.ll_sure);
        edit = view.findViewById(R.id.edit);
        tv_save = view.findViewById(R.id.tv_save);
        // Confirms a name for the pending custom label. It must be non-blank and must not repeat a
        // name already used at changeInput's level; on success the input row closes and the change
        // is submitted.
        tv_save.setOnClickListener(view1 -> {
            inputString = edit.getText().toString().trim();
            if (TextUtils.isEmpty(inputString)) {
                SnowToast.showError("请输入有效字符");
                return;
            }
            // Level 1 compares with every first-level name; levels 2 to 4 compare only with rows
            // under the same parent as a chosen tag. Example: a chosen level-2 tag under parent 01
            // and an input equal to a level-2 name found under 01 gives the error, while that name
            // under 02 passes. With changeInput 0 no case matches and addLabel runs directly.
            switch (changeInput) {
                case 1:
                    for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                        if (TextUtils.equals(inputString, downEntity.getZtype1_name())) {
                            SnowToast.showError("同级别包含相同字符");
                            return;
                        }
                    }
                    setCloseEdit();
                    break;
                case 2:
                    for (LabelTwoEntity label2 : chooselistLabels2) {
                        for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                            if (TextUtils.equals(inputString, downEntity.getZtype2_name()) && TextUtils.equals(label2.getZtype1_num(), downEntity.getZtype1_num())) {
                                SnowToast.showError("同级别包含相同字符");
                                return;
                            }
                        }
                    }
                    setCloseEdit();
                    break;
                case 3:
                    for (LabelThreeEntity label2 : chooselistLabels3) {
                        for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                            if (TextUtils.equals(inputString, downEntity.getZtype3_name()) && TextUtils.equals(label2.getZtype2_num(), downEntity.getZtype2_num())) {
                                SnowToast.showError("同级别包含相同字符");
                                return;
                            }
                        }
                    }
                    setCloseEdit();
                    break;
                case 4:
                    for (LabelFourEntity label2 : chooselistLabels4) {
                        for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                            if (TextUtils.equals(label2.getZtype3_num(), downEntity.getZtype3_num()) && TextUtils.equals(inputString, downEntity.getZtype4_name())) {
                                SnowToast.showError("同级别包含相同字符");
                                return;
                            }
                        }
                    }
                    setCloseEdit();
                    break;
            }
            // inputString now holds the accepted name, which getEntity writes into the all-9s
            // label.
            addLabel();
        });
        // getChooseData turns the tag choices into table rows in chooseLabels before either mode
        // uses that list.
        tv_sure.setOnClickListener(view1 -> {
            getChooseData();
            if (AddLabel) {
                // a code made of all 9s marks a custom label whose name has to be typed in first
                for (TerminalLabelDownEntity entity : chooseLabels) {
                    if (headEntity.getMax_level() == 1) {
                        if (TextUtils.equals(entity.getZtype1_num(), "99")) {
                            changeInput = 1;
                            ll_sure.setVisibility(View.VISIBLE);
                            // break leaves the loop, so the first row with an all-9s code sets
                            // changeInput.
                            break;
                        }
                    } else if (headEntity.getMax_level() == 2) {
                        if (TextUtils.equals(entity.getZtype2_num(), "9999")) {
                            changeInput = 2;
                            ll_sure.setVisibility(View.VISIBLE);
                            break;
                        }
                    } else if (headEntity.getMax_level() == 3) {
                        if (TextUtils.equals(entity.getZtype3_num(), "999999")) {
                            changeInput = 3;
                            ll_sure.setVisibility(View.VISIBLE);
                            break;
                        }
                    } else if (headEntity.getMax_level() == 4) {
                        if (TextUtils.equals(entity.getZtype4_num(), "99999999")) {
                            changeInput = 4;
                            ll_sure.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                // While the input row is shown the submit waits for tv_save; with no custom label
                // the change is sent at once.
                if (ll_sure.getVisibility() != View.VISIBLE) {
                    addLabel();
                }
            } else {
                setOnChooseLister.chooseLabels(chooseLabels, labelSize);
                dismiss();
            }
        });
        tv_title = view.findViewById(R.id.tv_title);
        tv_context = view.findViewById(R.id.tv_context);
        ll_label = view.findViewById(R.id.ll_label);
        rl = view.findViewById(R.id.rl);
        // Built once here; its order follows terminalLabelDwonHeadEntities so the sheet's
        // positions match that list.
        List<String> heads = Lists.newArrayList();
        for (TerminalLabelDwonHeadEntity headId : terminalLabelDwonHeadEntities) {
            heads.add(headId.getType_desc());
        }
        // The head can only be switched in choose mode; add mode is fixed to headEntity.
        rl.setOnClickListener(view -> {
            if (!AddLabel) {
                BottomSheetDialogHolder.createDialog(context, heads, (adapter, dialog, position) -> {
                    // Re-picking the shown head keeps the choices; a different head clears them
                    // first because the choice lists hold items of the old tree.
                    if (chooseposition != position) {
                        cleanChoose();
                        chooseposition = position;
                        // initLabel_1 only appends views, so the old tree has to be removed first.
                        ll_label.removeAllViews();
                        TerminalLabelDwonHeadEntity headId = terminalLabelDwonHeadEntities.get(position);
                        initLabel_1(headId);
                    }
                }, canleView -> {
                    // Cancelling the sheet clears the choices but keeps the head shown.
                    cleanChoose();
                });
            }
        });
        reset();
    }

    /**
     * Picks the head for the first tree: headEntity in add mode, otherwise the head of the first
     * chosen row, or the first head when nothing is chosen. Nothing is drawn if the head table is
     * empty.
     */
    private void reset() {
        if (AddLabel) {
            initLabel_1(headEntity);
        } else {
            if (Lists.isNotEmpty(chooseLabels)) {
                if (Lists.isNotEmpty(terminalLabelDwonHeadEntities)) {
                    TerminalLabelDownEntity downEntity = chooseLabels.get(0);
                    // A head matches when its id equals the chosen row's id; if several match the
                    // last one wins, and if none does chooseposition keeps its current value, 0 on
                    // the first draw.
                    for (int i = 0; i < terminalLabelDwonHeadEntities.size(); i++) {
                        TerminalLabelDwonHeadEntity headEntity = terminalLabelDwonHeadEntities.get(i);
                        if (TextUtils.equals(headEntity.getId(), downEntity.getId())) {
                            chooseposition = i;
                        }
                    }
                    TerminalLabelDwonHeadEntity headEntity = terminalLabelDwonHeadEntities.get(chooseposition);
                    initLabel_1(headEntity);
                }
            } else {
                if (Lists.isNotEmpty(terminalLabelDwonHeadEntities)) {
                    chooseposition = 0;
                    TerminalLabelDwonHeadEntity headId = terminalLabelDwonHeadEntities.get(0);
                    initLabel_1(headId);
                }
            }
        }
    }

    /**
     * 0 when no name is pending; 1 to 4 is the level whose all-9s label waits for a typed name,
     * and it picks the duplicate check in tv_save.
     */
    private int changeInput = 0;
    private EditText edit;
    /**
     * Set on each tap of tv_save, even a blank one, and not cleared after a submit; getEntity
     * ignores it when empty.
     */
    private String inputString;
    private TextView tv_save;

    /**
     * Ends the custom-name step by clearing the pending level and hiding the input row and
     * keyboard. Tapping any tag while the row is open calls it too, which drops the pending name.
     */
    final void setCloseEdit() {
        changeInput = 0;
        ll_sure.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Builds the list to upload: each chosen row converted by getEntity, plus each old label no
     * longer chosen, converted and marked "X". Example with a level-2 head: old codes A and B, new
     * codes B and C give B, C, then A marked "X". The list goes to
     * terminalService.addOrUpdateTerminalType in one POST.
     */
    private void addLabel() {
        UpLabelArrayEntity arrayEntity = new UpLabelArrayEntity();
        arrayEntity.setAppuser(Global.getAppuser());
        Iterator<TerminalLabelDownEntity> choose = chooseLabels.iterator();
        ArrayList<TerminalLabelEntity> lists = new ArrayList<>();
        while (choose.hasNext()) {
            TerminalLabelDownEntity entity = choose.next();
            TerminalLabelEntity labelEntity = getEntity(entity);
            lists.add(labelEntity);
        }
        // Nothing chosen: each old label is sent marked "X".
        if (Lists.isEmpty(lists)) {
            Iterator<TerminalLabelDownEntity> chooseOld = chooseLabelsOld.iterator();
            while (chooseOld.hasNext()) {
                TerminalLabelDownEntity label = chooseOld.next();
                TerminalLabelEntity labelEntity = getEntity(label);
                labelEntity.setZzfld00017d("X");
                lists.add(labelEntity);
            }
        } else {
            // The match test walks a copy of the new labels, since iterating lists while appending
            // to it would throw ConcurrentModificationException, and old labels added here must
            // not count as matches.
            List<TerminalLabelEntity> addList = new ArrayList<>();
            addList.addAll(lists);
            Iterator<TerminalLabelDownEntity> chooseOld = chooseLabelsOld.iterator();
            while (chooseOld.hasNext()) {
                TerminalLabelDownEntity label = chooseOld.next();
                // Stays true when no new label has this old label's code at the head's max_level.
                boolean isHas = true;
                Iterator<TerminalLabelEntity> iterator = addList.iterator();
                while (iterator.hasNext()) {
                    TerminalLabelEntity entity = iterator.next();
                    if (headEntity.getMax_level() == 1) {
                        if (TextUtils.equals(entity.getZzfld000175(), label.getZtype1_num())) {
                            isHas = false;
                            break;
                        }
                    } else if (headEntity.getMax_level() == 2) {
                        if (TextUtils.equals(entity.getZzfld000177(), label.getZtype2_num())) {
                            isHas = false;
                            break;
                        }
                    } else if (headEntity.getMax_level() == 3) {
                        if (TextUtils.equals(entity.getZzfld000179(), label.getZtype3_num())) {
                            isHas = false;
                            break;
                        }
                    } else if (headEntity.getMax_level() == 4) {
                        if (TextUtils.equals(entity.getZzfld00017b(), label.getZtype4_num())) {
                            isHas = false;
                            break;
                        }
                    }
                }
                if (isHas) {
                    TerminalLabelEntity labelEntity = getEntity(label);
                    labelEntity.setZzfld00017d("X");
                    lists.add(labelEntity);
                }
            }
        }

        // The label list goes inside UpLabelArrayEntity, that inside ResponseJson, and that inside
        // CRMRequestHttpData with the service name, which is then serialized as the JSON body.
        arrayEntity.setItZdTypeLst(lists);
        CRMRequestHttpData data = new CRMRequestHttpData();
        data.setData("terminalService.addOrUpdateTerminalType");
        final ResponseJson<UpLabelArrayEntity> upLabelArrayEntityResponseJson = new ResponseJson<>();
        ResponseJson responseJson = upLabelArrayEntityResponseJson.setData(arrayEntity);
        data.setPara(responseJson);
        String json = data.toJson();
        // Tagged with the context so OkGo can cancel the request by that tag.
        PostRequest upJson = OkGo.<ResponseJson>post(CrmNetworkUtils.getUrl())
                .tag(context)
                .upJson(json);

        upJson.execute(new JsonCallback<ResponseJson<Object>>((BaseActivity) context) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // A null response, an empty body or a body that is not OK all show the generic
                // error and leave the popup open.
                if (response == null || response.body() == null || !response.body().isOk()) {
                    SnowToast.showError(TerminalLabelPopHolder.this.context.getString(R.string.message_error));
                } else {
                    SnowToast.showSuccess("提交成功");
                    TerminalLabelPopHolder.this.dismiss();
                    // The caller is told only after the popup is dismissed.
                    TerminalLabelPopHolder.this.onclicklister.isAdd();
                }
            }
        }.setType(new TypeToken<ResponseJson<Object>>() {
        }.getType()));
    }

    /**
     * Maps one table row to an upload entity: ids from the terminal's existing labels depending on
     * isadd, then head fields, then the code and name pairs for levels 1 up to max_level. Needs
     * terminalEntity and headEntity, so it only works after the add-mode constructor.
     */
    private TerminalLabelEntity getEntity(TerminalLabelDownEntity entity) {
        List<TerminalLabelEntity> TerminalLabelList = terminalEntity.getEtZdType();
        TerminalLabelEntity labelEntity = new TerminalLabelEntity();
        if (isadd == 0) {
            labelEntity.setRecord_id("");
            labelEntity.setParent_id("");
            labelEntity.setObject_id("");
        } else if (isadd == 1) {
            // Every existing label is checked and the last one with the same code at max_level
            // supplies the ids; with no match the ids stay unset.
            for (TerminalLabelEntity terminalLabelEntity : TerminalLabelList) {
                switch (headEntity.getMax_level()) {
                    case 1:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld000175(), entity.getZtype1_num())) {
                            labelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            labelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            labelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                    case 2:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld000177(), entity.getZtype2_num())) {
                            labelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            labelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            labelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                    case 3:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld000179(), entity.getZtype3_num())) {
                            labelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            labelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            labelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                    case 4:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld00017b(), entity.getZtype4_num())) {
                            labelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            labelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            labelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                }
            }
        }
        // Partner and head id and description come first; then 175 and 176 take the level-1 code
        // and name, 177 and 178 level 2, 179 and 17a level 3, 17b and 17c level 4.
        labelEntity.setPartner(terminalEntity.getPartner());
        labelEntity.setZzfld000173(headEntity.getId());
        labelEntity.setZzfld000174(headEntity.getType_desc());
        switch (headEntity.getMax_level()) {
            case 1:
                labelEntity.setZzfld000175(entity.getZtype1_num());
                labelEntity.setZzfld000176(entity.getZtype1_name());
                break;
            case 2:
                labelEntity.setZzfld000175(entity.getZtype1_num());
                labelEntity.setZzfld000176(entity.getZtype1_name());
                labelEntity.setZzfld000177(entity.getZtype2_num());
                labelEntity.setZzfld000178(entity.getZtype2_name());
                break;
            case 3:
                labelEntity.setZzfld000175(entity.getZtype1_num());
                labelEntity.setZzfld000176(entity.getZtype1_name());
                labelEntity.setZzfld000177(entity.getZtype2_num());
                labelEntity.setZzfld000178(entity.getZtype2_name());
                labelEntity.setZzfld000179(entity.getZtype3_num());
                labelEntity.setZzfld00017a(entity.getZtype3_name());
                break;
            case 4:
                labelEntity.setZzfld000175(entity.getZtype1_num());
                labelEntity.setZzfld000176(entity.getZtype1_name());
                labelEntity.setZzfld000177(entity.getZtype2_num());
                labelEntity.setZzfld000178(entity.getZtype2_name());
                labelEntity.setZzfld000179(entity.getZtype3_num());
                labelEntity.setZzfld00017a(entity.getZtype3_name());
                labelEntity.setZzfld00017b(entity.getZtype4_num());
                labelEntity.setZzfld00017c(entity.getZtype4_name());
                break;
        }
        // Checks levels from 1 down and replaces only the first all-9s level's name with the typed
        // one. Example: codes "01" and "9999" skip level 1 and set field 178 to inputString.
        if (TextUtils.equals(labelEntity.getZzfld000175(), "99")) {
            if (!TextUtils.isEmpty(inputString)) {
                labelEntity.setZzfld000176(inputString);
            }
        } else if (TextUtils.equals(labelEntity.getZzfld000177(), "9999")) {
            if (!TextUtils.isEmpty(inputString)) {
                labelEntity.setZzfld000178(inputString);
            }
        } else if (TextUtils.equals(labelEntity.getZzfld000179(), "999999")) {
            if (!TextUtils.isEmpty(inputString)) {
                labelEntity.setZzfld00017a(inputString);
            }
        } else if (TextUtils.equals(labelEntity.getZzfld00017b(), "99999999")) {
            if (!TextUtils.isEmpty(inputString)) {
                labelEntity.setZzfld00017c(inputString);
            }
        }
        return labelEntity;
    }

    /**
     * Replaces chooseLabels with a new list built from the first non-empty choice list, checked in
     * order 1 to 4, and sets labelSize to that level. Each chosen tag adds every row with the same
     * name and code and, from level 2 on, the same parent code. With nothing chosen the list stays
     * empty and labelSize keeps its value.
     */
    private void getChooseData() {
        chooseLabels = new ArrayList<>();
        if (Lists.isNotEmpty(chooselistLabels1)) {
            labelSize = 1;
            for (LabelOneEntity entity : chooselistLabels1) {
                for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(entity.getZtype1_name(), downEntity.getZtype1_name()) && TextUtils.equals(entity.getZtype1_num(), downEntity.getZtype1_num())) {
                        chooseLabels.add(downEntity);
                    }
                }
            }
        } else if (Lists.isNotEmpty(chooselistLabels2)) {
            labelSize = 2;
            for (LabelTwoEntity entity : chooselistLabels2) {
                for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(entity.getZtype2_name(), downEntity.getZtype2_name()) && TextUtils.equals(entity.getZtype2_num(), downEntity.getZtype2_num()) && TextUtils.equals(entity.getZtype1_num(), downEntity.getZtype1_num())) {
                        chooseLabels.add(downEntity);
                    }
                }
            }
        } else if (Lists.isNotEmpty(chooselistLabels3)) {
            labelSize = 3;
            for (LabelThreeEntity entity : chooselistLabels3) {
                for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(entity.getZtype3_name(), downEntity.getZtype3_name()) && TextUtils.equals(entity.getZtype3_num(), downEntity.getZtype3_num()) && TextUtils.equals(entity.getZtype2_num(), downEntity.getZtype2_num())) {
                        chooseLabels.add(downEntity);
                    }
                }
            }
        } else if (Lists.isNotEmpty(chooselistLabels4)) {
            labelSize = 4;
            for (LabelFourEntity entity : chooselistLabels4) {
                for (TerminalLabelDownEntity downEntity : terminalLabelDownEntities) {
                    if (TextUtils.equals(entity.getZtype4_name(), downEntity.getZtype4_name()) && TextUtils.equals(entity.getZtype4_num(), downEntity.getZtype4_num()) && TextUtils.equals(entity.getZtype3_num(), downEntity.getZtype3_num())) {
                        chooseLabels.add(downEntity);
                    }
                }
            }
        }

    }

    /**
     * Drops every choice and redraws each adapter with mIsReset set, so that getView clears each
     * item's flag. This relies on notifyDataChanged calling getView before it returns. mIsReset
     * must go back to false afterwards, or every later redraw would keep clearing choices.
     * chooseposition keeps the head being shown.
     */
    private void cleanChoose() {
        labelSize = 0;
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
        // Before the first confirm chooseLabels is still the list passed to a constructor, so
        // clearing it also empties the caller's list.
        if (Lists.isNotEmpty(chooseLabels)) {
            chooseLabels.clear();
        }
        // mTagAdapters also holds adapters of trees drawn for earlier heads, and all of them are
        // redrawn here.
        final int size = mTagAdapters.size();

        for (int i = 0; i < size; i++) {
            mIsReset = true;
            mTagAdapters.get(i).notifyDataChanged();
        }
        mIsReset = false;
    }

    /**
     * Draws the tree for one head into ll_label, appending to what is already there.
     */
    private void initLabel_1(TerminalLabelDwonHeadEntity headId) {
        tv_context.setText(headId.getType_desc());
        // The store type comes from the terminal, or an empty string in choose mode where no
        // terminal is set.
        List<LabelOneEntity> lablelOne = TerminalLabelsHolder.getLablelOne(terminalLabelDownEntities, headId,terminalEntity==null?"":terminalEntity.getZzstoretype1());
        // Above level 1 each first-level label gets its own collapsible view with its subtree.
        if (headId.getMax_level() != 1) {
            for (LabelOneEntity entity : lablelOne) {
                View view = addLabel_1(headId, entity, lablelOne);
                ll_label.addView(view);
            }
        } else {
            // A level-1 head draws all first-level labels as tags in one flow layout, so one view
            // is built from the first entry with the whole list.
            if (Lists.isNotEmpty(lablelOne)) {
                LabelOneEntity entity = lablelOne.get(0);
                View view = addLabel_1(headId, entity, lablelOne);
                ll_label.addView(view);
            }
        }
    }

    /**
     * Builds one first-level node. At max_level 1 it is only a tag row for the whole list;
     * otherwise it is a collapsible header holding level-2 nodes.
     */
    private View addLabel_1(TerminalLabelDwonHeadEntity headEntity1, LabelOneEntity entity, List<LabelOneEntity> lablelOne) {
        View view_1 = LayoutInflater.from(context).inflate(R.layout.terminal_label_1, null);
        LinearLayout ll_label_1 = view_1.findViewById(R.id.ll_label_1);
        LinearLayout ll_label_11 = view_1.findViewById(R.id.ll_label_11);
        TextView tv_label_name1 = view_1.findViewById(R.id.tv_label_name1);
        TagFlowLayout rv_label_1 = view_1.findViewById(R.id.rv_label_1);
        ImageView iv_label_1 = view_1.findViewById(R.id.iv_label_1);
        // Starts collapsed; tapping the header toggles the children and the arrow icon.
        ll_label_11.setVisibility(View.GONE);
        ll_label_1.setOnClickListener(v -> {
            if (ll_label_11.getVisibility() == View.VISIBLE) {
                iv_label_1.setBackgroundResource(R.mipmap.ic_arrowline_r_s);
                ll_label_11.setVisibility(View.GONE);
            } else {
                iv_label_1.setBackgroundResource(R.mipmap.ic_arrowline_down_s);
                ll_label_11.setVisibility(View.VISIBLE);
            }
        });
        if (headEntity1.getMax_level() == 1) {
            rv_label_1.setVisibility(View.VISIBLE);
            ll_label_1.setVisibility(View.GONE);
            // Pre-selects tags whose code and name match a row passed in chooseLabels.
            for (TerminalLabelDownEntity entity1 : chooseLabels) {
                for (LabelOneEntity labelOneEntity : lablelOne) {
                    if (TextUtils.equals(labelOneEntity.getZtype1_num(), entity1.getZtype1_num()) && TextUtils.equals(labelOneEntity.getZtype1_name(), entity1.getZtype1_name())) {
                        labelOneEntity.setChoose(true);
                        chooselistLabels1.add(labelOneEntity);
                    }
                }
            }
            // Each redraw rebuilds the tag view from the item's choose flag, so the flag is the
            // only state that survives.
            TagAdapter tagAdapter_1 = new TagAdapter<LabelOneEntity>(lablelOne) {

                @Override
                public View getView(FlowLayout parent, int position, LabelOneEntity item) {
                    View view1 = LayoutInflater.from(context).inflate(R.layout.terminal_label_item, null);
                    TextView tv_name = view1.findViewById(R.id.tv_name);
                    tv_name.setText(item.getZtype1_name() + "  (一级标签)");
                    // During cleanChoose the flag is cleared before styling, so the item is drawn
                    // unchosen and removed from the list below.
                    if (mIsReset) {
                        item.setChoose(false);
                    }
                    // Chosen items are drawn filled and added to chooselistLabels1 once; unchosen
                    // items are drawn outlined and removed.
                    if (item.isChoose()) {
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tv_name.setBackgroundResource(R.drawable.bg_round_4695e5);
                        if (!chooselistLabels1.contains(item)) {
                            chooselistLabels1.add(item);
                        }
                    } else {
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                        tv_name.setBackgroundResource(R.drawable.bg_round_539fed);
                        if (chooselistLabels1.contains(item)) {
                            chooselistLabels1.remove(item);
                        }

                    }
                    if (headEntity1.getMax_level() == 1) {
                        // Level 1 allows any number of tags to be chosen, with no parent rule.
                        tv_name.setOnClickListener(v -> {
                            if (ll_sure.getVisibility() == View.VISIBLE) {
                                setCloseEdit();
                            }
                            if (item.isChoose()) {
                                item.setChoose(false);
                            } else {
                                item.setChoose(true);
                            }
                            // Inside the lambda this is the anonymous TagAdapter, so this redraws
                            // its tags and getView syncs chooselistLabels1.
                            this.notifyDataChanged();
                        });
                    }
                    return view1;
                }
            };
            rv_label_1.setAdapter(tagAdapter_1);
            mTagAdapters.add(tagAdapter_1);
        } else {
            if (headEntity1.getMax_level() == 2) {
                ll_label_1.setVisibility(View.VISIBLE);
                rv_label_1.setVisibility(View.GONE);
                tv_label_name1.setText(entity.getZtype1_name());
                List<LabelTwoEntity> labels2 = entity.getLabels2();
                if (Lists.isNotEmpty(labels2)) {
                    // A level-2 head draws all labels of this group as tags in one row, so only
                    // one level-2 view is built from the first entry with the whole list.
                    View view_2 = addLabel_2(headEntity1, labels2.get(0), labels2);
                    ll_label_11.addView(view_2);
                }
            } else {
                // Deeper heads get one collapsible level-2 node per second-level label.
                rv_label_1.setVisibility(View.GONE);
                ll_label_1.setVisibility(View.VISIBLE);
                tv_label_name1.setText(entity.getZtype1_name());
                List<LabelTwoEntity> labels2 = entity.getLabels2();
                for (LabelTwoEntity labels : labels2) {
                    View view_2 = addLabel_2(headEntity1, labels, labels2);
                    ll_label_11.addView(view_2);
                }

            }

        }
        return view_1;
    }

    /**
     * Set only while cleanChoose redraws the adapters; true makes getView clear each item's choose
     * flag.
     */
    boolean mIsReset;
    /**
     * Initialized before any constructor body runs, so it exists when the constructor's initView
     * builds adapters.
     */
    private List<TagAdapter> mTagAdapters = Lists.newArrayList();

    /**
     * Builds one second-level node. At max_level 2 it is a tag row, otherwise a collapsible header
     * holding level-3 nodes.
     */
    private View addLabel_2(TerminalLabelDwonHeadEntity headEntity1, LabelTwoEntity entity, List<LabelTwoEntity> labels2) {
        View view_2 = LayoutInflater.from(context).inflate(R.layout.terminal_label_2, null);
        LinearLayout ll_label_2 = view_2.findViewById(R.id.ll_label_2);
        LinearLayout ll_label_22 = view_2.findViewById(R.id.ll_label_22);
        TextView tv_label_name2 = view_2.findViewById(R.id.tv_label_name2);
        TagFlowLayout rv_label_2 = view_2.findViewById(R.id.rv_label_2);
        ImageView iv_label_2 = view_2.findViewById(R.id.iv_label_2);
        ll_label_22.setVisibility(View.GONE);
        ll_label_2.setOnClickListener(v -> {
            if (ll_label_22.getVisibility() == View.VISIBLE) {
                iv_label_2.setBackgroundResource(R.mipmap.ic_arrowline_r_s);
                ll_label_22.setVisibility(View.GONE);
            } else {
                iv_label_2.setBackgroundResource(R.mipmap.ic_arrowline_down_s);
                ll_label_22.setVisibility(View.VISIBLE);
            }
        });
        if (headEntity1.getMax_level() == 2) {
            rv_label_2.setVisibility(View.VISIBLE);
            ll_label_2.setVisibility(View.GONE);
            // Pre-selects tags matching a row in chooseLabels by parent code, name and code.
            for (TerminalLabelDownEntity downEntity : chooseLabels) {
                for (LabelTwoEntity entity2 : labels2) {
                    if (TextUtils.equals(entity2.getZtype1_num(), downEntity.getZtype1_num()) && TextUtils.equals(entity2.getZtype2_name(), downEntity.getZtype2_name()) && TextUtils.equals(entity2.getZtype2_num(), downEntity.getZtype2_num())) {
                        entity2.setChoose(true);
                        chooselistLabels2.add(entity2);
                    }
                }
            }
            TagAdapter tagAdapter_2 = new TagAdapter<LabelTwoEntity>(labels2) {

                @Override
                public View getView(FlowLayout parent, int position, LabelTwoEntity item) {
                    View view1 = LayoutInflater.from(context).inflate(R.layout.terminal_label_item, null);
                    TextView tv_name = view1.findViewById(R.id.tv_name);
                    tv_name.setText(item.getZtype2_name() + "  (二级标签)");
                    if (mIsReset) {
                        item.setChoose(false);
                    }

                    if (item.isChoose()) {
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tv_name.setBackgroundResource(R.drawable.bg_round_4695e5);
                        if (!chooselistLabels2.contains(item)) {
                            chooselistLabels2.add(item);
                        }
                    } else {
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                        tv_name.setBackgroundResource(R.drawable.bg_round_539fed);
                        if (chooselistLabels2.contains(item)) {
                            chooselistLabels2.remove(item);
                        }
                    }
                    if (headEntity1.getMax_level() == 2) {
                        // Each first-level group has its own adapter but chooselistLabels2 is
                        // shared, so a choice in one group blocks tags of other groups.
                        tv_name.setOnClickListener(v -> {
                            if (ll_sure.getVisibility() == View.VISIBLE) {
                                setCloseEdit();
                            }
                            if (item.isChoose()) {
                                item.setChoose(false);
                            } else {
                                if (Lists.isEmpty(chooselistLabels2)) {
                                    item.setChoose(true);
                                } else {
                                    // only labels under the same first-level label may be chosen together
                                    boolean isChoose = false;
                                    // One toast per chosen tag with a different parent. Example:
                                    // with two chosen tags under 01, tapping a tag under 02 shows
                                    // two toasts and stays unchosen, while a tag under 01 is
                                    // chosen.
                                    for (LabelTwoEntity entity1 : chooselistLabels2) {
                                        if (TextUtils.equals(entity1.getZtype1_num(), item.getZtype1_num())) {
                                            isChoose = true;
                                            item.setChoose(isChoose);
                                        } else {
                                            SnowToast.showError(context.getString(R.string.choose_label));
                                        }
                                    }
                                }
                            }

                            // Redraws this adapter's tags, which adds or removes the tapped item
                            // in chooselistLabels2.
                            this.notifyDataChanged();
                        });
                    }
                    return view1;
                }
            };
            rv_label_2.setAdapter(tagAdapter_2);
            mTagAdapters.add(tagAdapter_2);

        } else {
            // A level-3 head draws all labels of this group as tags in one row, so only the first
            // entry's node is built with the whole list.
            if (headEntity1.getMax_level() == 3) {
                rv_label_2.setVisibility(View.GONE);
                ll_label_2.setVisibility(View.VISIBLE);
                tv_label_name2.setText(entity.getZtype2_name());
                List<LabelThreeEntity> labels3 = entity.getLabels3();
                if (Lists.isNotEmpty(labels3)) {
                    View view_3 = addLabel_3(headEntity1, labels3.get(0), labels3);
                    ll_label_22.addView(view_3);
                }

            } else {
                // Deeper heads get one level-3 node per third-level label.
                rv_label_2.setVisibility(View.GONE);
                ll_label_2.setVisibility(View.VISIBLE);
                tv_label_name2.setText(entity.getZtype2_name());
                List<LabelThreeEntity> labels3 = entity.getLabels3();
                for (LabelThreeEntity labels : labels3) {
                    View view_3 = addLabel_3(headEntity1, labels, labels3);
                    ll_label_22.addView(view_3);
                }
            }
        }
        return view_2;
    }

    /**
     * Builds one third-level node: at max_level 3 a row of level-3 tags, otherwise a header that
     * toggles a row of its level-4 tags.
     */
    private View addLabel_3(TerminalLabelDwonHeadEntity headEntity1, LabelThreeEntity entity, List<LabelThreeEntity> labels3) {
        View view_3 = LayoutInflater.from(context).inflate(R.layout.terminal_label_3, null);
        LinearLayout ll_label_3 = view_3.findViewById(R.id.ll_label_3);
        TextView tv_label_name3 = view_3.findViewById(R.id.tv_label_name3);
        TagFlowLayout rv_label_3 = view_3.findViewById(R.id.rv_label_3);
        TagFlowLayout rv_label_4 = view_3.findViewById(R.id.rv_label_4);
        ImageView iv_label_3 = view_3.findViewById(R.id.iv_label_3);
        // The level-4 row starts hidden and the header toggles it, though the level-4 branch below
        // shows it at once.
        rv_label_4.setVisibility(View.GONE);
        ll_label_3.setOnClickListener(v -> {
            if (rv_label_4.getVisibility() == View.VISIBLE) {
                iv_label_3.setBackgroundResource(R.mipmap.ic_arrowline_r_s);
                rv_label_4.setVisibility(View.GONE);
            } else {
                iv_label_3.setBackgroundResource(R.mipmap.ic_arrowline_down_s);
                rv_label_4.setVisibility(View.VISIBLE);
            }
        });
        if (headEntity1.getMax_level() == 3) {
            ll_label_3.setVisibility(View.GONE);
            rv_label_3.setVisibility(View.VISIBLE);
            // Only sets the flags; getView adds these items to chooselistLabels3 when they are
            // drawn.
            for (TerminalLabelDownEntity downEntity : chooseLabels) {
                for (LabelThreeEntity entity2 : labels3) {
                    if (TextUtils.equals(entity2.getZtype2_num(), downEntity.getZtype2_num()) && TextUtils.equals(entity2.getZtype3_name(), downEntity.getZtype3_name()) && TextUtils.equals(entity2.getZtype3_num(), downEntity.getZtype3_num())) {
                        entity2.setChoose(true);
                    }
                }
            }
            TagAdapter tagAdapter_3 = new TagAdapter<LabelThreeEntity>(labels3) {

                @Override
                public View getView(FlowLayout parent, int position, LabelThreeEntity item) {
                    View view1 = LayoutInflater.from(context).inflate(R.layout.terminal_label_item, null);
                    TextView tv_name = view1.findViewById(R.id.tv_name);
                    tv_name.setText(item.getZtype3_name() + "  (三级标签)");
                    if (mIsReset) {
                        item.setChoose(false);
                    }
                    if (item.isChoose()) {
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tv_name.setBackgroundResource(R.drawable.bg_round_4695e5);
                        if (!chooselistLabels3.contains(item)) {
                            chooselistLabels3.add(item);
                        }

                    } else {
                        if (chooselistLabels3.contains(item)) {
                            chooselistLabels3.remove(item);
                        }
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                        tv_name.setBackgroundResource(R.drawable.bg_round_539fed);
                    }
                    if (headEntity1.getMax_level() == 3) {
                        tv_name.setOnClickListener(v -> {
                            if (ll_sure.getVisibility() == View.VISIBLE) {
                                setCloseEdit();
                            }
                            if (item.isChoose()) {
                                item.setChoose(false);
                            } else {
                                if (Lists.isEmpty(chooselistLabels3)) {
                                    item.setChoose(true);
                                } else {
                                    boolean isChoose = false;
                                    // Same rule as level 2, with the second-level code as the
                                    // parent, so all chosen level-3 tags share one parent.
                                    for (LabelThreeEntity entity1 : chooselistLabels3) {
                                        if (TextUtils.equals(entity1.getZtype2_num(), item.getZtype2_num())) {
                                            isChoose = true;
                                            item.setChoose(isChoose);
                                        } else {
                                            SnowToast.showError(context.getString(R.string.choose_label));
                                        }
                                    }
                                }
                            }

                            this.notifyDataChanged();
                        });
                    }
                    return view1;
                }
            };
            rv_label_3.setAdapter(tagAdapter_3);
            mTagAdapters.add(tagAdapter_3);

        } else {
            // In the level-4 case the tag row is shown expanded from the start.
            rv_label_4.setVisibility(View.VISIBLE);
            List<LabelFourEntity> labels4 = entity.getLabels4();
            tv_label_name3.setText(entity.getZtype3_name());
            // Pre-selects level-4 tags matching a row in chooseLabels by parent code, name and
            // code, adding them to chooselistLabels4 at once.
            for (TerminalLabelDownEntity entity1 : chooseLabels) {
                for (LabelFourEntity entity2 : labels4) {
                    if (TextUtils.equals(entity2.getZtype3_num(), entity1.getZtype3_num())) {
                        if (TextUtils.equals(entity2.getZtype4_name(), entity1.getZtype4_name()) && TextUtils.equals(entity2.getZtype4_num(), entity1.getZtype4_num())) {
                            entity2.setChoose(true);
                            chooselistLabels4.add(entity2);
                        }
                    }
                }
            }

            // Same redraw and sync as the other levels, for chooselistLabels4.
            TagAdapter tagAdapter_4 = new TagAdapter<LabelFourEntity>(labels4) {

                @Override
                public View getView(FlowLayout parent, int position, LabelFourEntity item) {
                    View view1 = LayoutInflater.from(context).inflate(R.layout.terminal_label_item, null);
                    TextView tv_name = view1.findViewById(R.id.tv_name);
                    tv_name.setText(item.getZtype4_name() + "  (四级标签)");
                    if (mIsReset) {
                        item.setChoose(false);
                    }
                    if (item.isChoose()) {
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tv_name.setBackgroundResource(R.drawable.bg_round_4695e5);
                        if (!chooselistLabels4.contains(item)) {
                            chooselistLabels4.add(item);
                        }
                    } else {
                        tv_name.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                        tv_name.setBackgroundResource(R.drawable.bg_round_539fed);
                        if (chooselistLabels4.contains(item)) {
                            chooselistLabels4.remove(item);
                        }
                    }
                    if (headEntity1.getMax_level() == 4) {
                        tv_name.setOnClickListener(v -> {
                            if (ll_sure.getVisibility() == View.VISIBLE) {
                                setCloseEdit();
                            }
                            if (item.isChoose()) {
                                item.setChoose(false);
                            } else {
                                if (Lists.isEmpty(chooselistLabels4)) {
                                    item.setChoose(true);
                                } else {
                                    boolean isChoose = false;
                                    // Level-4 tags may only be chosen together under one
                                    // third-level parent, one toast per chosen tag with a
                                    // different parent.
                                    for (LabelFourEntity entity1 : chooselistLabels4) {
                                        if (TextUtils.equals(entity1.getZtype3_num(), item.getZtype3_num())) {
                                            isChoose = true;
                                            item.setChoose(isChoose);
                                        } else {
                                            SnowToast.showError(context.getString(R.string.choose_label));
                                        }
                                    }
                                }
                            }
                            this.notifyDataChanged();
                        });
                    }
                    return view1;
                }
            };
            rv_label_4.setAdapter(tagAdapter_4);
            mTagAdapters.add(tagAdapter_4);
        }
        return view_3;
    }

}
