/*
 * Builds a terminal filter form and turns its inputs into a local terminal query. initView stacks
 * a search box, a route spinner, two yes/no radio groups, a business-line spinner, a type field
 * and a cooperation spinner, and puts a query button in a separate layout. Choosing a business
 * line and then tapping the type field loads that line's three-level type tree through
 * setmTerminalType and opens it in ShowPickerView, whose confirmed choice sets type1 to type3.
 * filterTerminal then reads the controls, runs TerminalHelper.query, closes the fragment and posts
 * the result list on EventBus.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.OneButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.SearchViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.event.TerminalFilterEvent;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TerminalFilterFragment extends BaseConfigFragment {
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    private ArrayList<String> mDisplayList;
    private List<VisitRouteEntity> mRouteEntities;
    /**
     * Route ids in the same order as the spinner's display names, so a spinner index picks the
     * route id at that same index.
     */
    private ArrayList<String> mRouteId;

    /**
     * Stops of the chosen route; starts empty and is only replaced when a route is selected, so a
     * later query without a route keeps the last loaded set.
     */
    private List<VisitRouteTermEntity> mVisitRouteTermEntities =
            Lists.newArrayList();

    private SearchViewHolder mSearchViewHolder;
    private SpinnerViewHolder mRouteHolder;
    private RgViewHolder xydHolder;
    private RgViewHolder mYjdHolder;
    private SpinnerViewHolder mCoopHolder;
    private InputViewHolder mTypeHolder;
    private SpinnerViewHolder TerminalLineHolder;
    OptionsPickerView pvOptions;
    /**
     * The three picker levels as parallel lists: entry i of the first list owns list i of the
     * second, and list i, j of the third holds the children of second-level entry j under
     * first-level entry i; setmTerminalType rebuilds all three.
     */
    List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
    List<List<TerminalType_one>> terminalTypeEntities1 =
            new ArrayList<>();
    List<List<List<TerminalTpye_two>>> terminalTypeEntities2 =
            new ArrayList<>();

    /**
     * Line code, set when the type picker opens or remapped from the line spinner in
     * filterTerminal; it stays null until one of them runs.
     */
    String terminalline;
    /**
     * Type numbers of the last confirmed picker choice; type1 and type2 are passed to the query in
     * filterTerminal.
     */
    String type1;
    String type2;
    String type3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linear_layout, container, false);
        // The bound layout fields are null until this runs, and the returned unbinder is kept in
        // mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TerminalFilterFragment_t_text);
        // initView runs here, after onCreateView has bound the layouts the holders are added into.
        initView();
    }

    private void initView() {
        mSearchViewHolder = SearchViewHolder.createView(linearLayout, R.string.text_myterminal_select_hint);
        // getRouteList also fills mRouteId, which filterTerminal indexes with this spinner's
        // selection.
        mRouteHolder = SpinnerViewHolder.createView(linearLayout, getString(R.string.tv_route), getRouteList());

        xydHolder = RgViewHolder.createView(linearLayout, getString(R.string.xyd));
        mYjdHolder = RgViewHolder.createView(linearLayout, getString(R.string.is_warning));

        // Spinner index order 0 to 3 must match the KA, restaurant, tradition and evening-show
        // mapping in the type click handler and in filterTerminal.
        List<String> terminallineList = Arrays.asList(getResources().getStringArray(R.array.array_terminal_type));
        TerminalLineHolder = SpinnerViewHolder.createView(linearLayout, getString(R.string.business_line), terminallineList);
        mTypeHolder = InputViewHolder.createView(mLinearLayout, new SpanUtils().append(getString(R.string.text_type)).create(), "", false, v -> {
            // Without a business line no type list can be loaded, so a toast asks for one and no
            // picker opens.
            if (TerminalLineHolder.getSelectIndex() == -1) {
                ToastUtils.showShort(R.string.chose_ywx);
                return;
            }
            // Clearing pvOptions makes ShowPickerView build a new picker around the lists just
            // reloaded by setmTerminalType; a kept picker would still show the previous line's
            // types.
            pvOptions = null;
            switch (TerminalLineHolder.getSelectIndex()) {
                case 0:
                    setmTerminalType(BaseConfig.KA_NUM);
                    terminalline = BaseConfig.KA_NUM;
                    ShowPickerView();
                    break;
                case 1:
                    setmTerminalType(BaseConfig.RESTAURANT_NUM);
                    terminalline = BaseConfig.RESTAURANT_NUM;
                    ShowPickerView();
                    break;
                case 2:
                    setmTerminalType(BaseConfig.TRADITION_NUM);
                    terminalline = BaseConfig.TRADITION_NUM;
                    ShowPickerView();
                    break;
                case 3:
                    setmTerminalType(BaseConfig.EVENING_SHOW_NUM);
                    terminalline = BaseConfig.EVENING_SHOW_NUM;
                    ShowPickerView();
                    break;
            }
        });
        mTypeHolder.setClick(true);

        mCoopHolder = SpinnerViewHolder.createViewByList(mLinearLayout, R.string.cooperation_situation, "",
                getCoopList(TerminalLineHolder.getSelectId()));
        // The query button goes into mLlContent, apart from the form rows, and runs filterTerminal
        // on click.
        OneButtonViewHolder
                .createView(mLlContent, R.string.text_task_sending_btn_enquiry, v -> filterTerminal())
                .setBackgroundColor(R.color.main_color);
    }

    /**
     * Builds the picker over the three type lists and shows it when pvOptions is null; otherwise
     * it only shows the existing picker, so callers clear pvOptions when the lists change.
     */
    private void ShowPickerView() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    String tx = "";
                    String tx1 = "";
                    String tx2 = "";
                    // A level with no entries contributes empty text, and its type number is
                    // cleared, so no code of an earlier pick is kept under a new first level.
                    type2 = null;
                    type3 = null;
                    // Each level is read only if its list has entries, and the third-level guard
                    // checks the second-level list before indexing terminalTypeEntities2, relying
                    // on both nested lists having the same shape. For example, with a first level
                    // but no second-level entries, only tx and type1 are filled and the field
                    // shows the name followed by two empty lines.
                    if (!Lists.isEmpty(terminalTypeEntities)) {
                        tx = terminalTypeEntities.get(options1).getPickerViewText();
                        // type1 is not cleared above, so with an empty first level the previous
                        // value carries into the next query.
                        type1 = terminalTypeEntities.get(options1).getZtype1num();
                    }
                    if (!Lists.isEmpty(terminalTypeEntities1)
                            && !Lists.isEmpty(terminalTypeEntities1.get(options1))) {
                        tx1 = terminalTypeEntities1.get(options1).get(options2).getPickerViewText();
                        type2 = terminalTypeEntities1.get(options1).get(options2).getZtype2num();
                    }
                    if (!Lists.isEmpty(terminalTypeEntities1)
                            && !Lists.isEmpty(terminalTypeEntities1.get(options1))
                            && !Lists.isEmpty(terminalTypeEntities2.get(options1).get(options2))) {
                        tx2 = terminalTypeEntities2.get(options1).get(options2).get(options3).getPickerViewText();
                        type3 = terminalTypeEntities2.get(options1).get(options2).get(options3).getZtype3num();
                    }

                    //返回的分别是三个级别的选中位置
                    String CardInfo = tx + "\n" + tx1 + "\n" + tx2;
                    // The three names, one per line, become the type field's visible text; the
                    // numbers stay in type1 to type3.
                    mTypeHolder.setText(R.id.edit, CardInfo);

                }
            })

                    .setLayoutRes(R.layout.picker_type, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            // The custom layout supplies the picker's buttons: confirm calls
                            // returnData, which delivers the current wheel positions to
                            // onOptionsSelect, then dismisses; cancel dismisses without changing
                            // the type.
                            final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                            Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvOptions.returnData();
                                    pvOptions.dismiss();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvOptions.dismiss();
                                }
                            });

                        }
                    })
                    .setTitleText(getString(R.string.type_selection))

                    .setTitleSize(16)                //标题文字大小
                    .setSubCalSize(14)

                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .build();

            // The lists are handed over only at build time; a later setmTerminalType assigns new
            // list objects, which this picker would not see.
            pvOptions.setPicker(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2);
            pvOptions.show();

            // Closes any soft keyboard left open by the form's text input.
            KeyboardUtils.hideSoftInput(getActivity());
        } else {
            pvOptions.show();
        }
    }

    private void filterTerminal() {
        // Without a route selection the previous stop list is kept, which is empty on the first
        // query.
        if (mRouteHolder.getSelectIndex() != -1)
            mVisitRouteTermEntities = VisitRouteTermHelper.getInstance().queryRouteList(mRouteId.get(mRouteHolder.getSelectIndex()));
        String inputStr = mSearchViewHolder.getInput() != null ?
                mSearchViewHolder.getInput().toString() : "";
        // No selection in either radio group leaves an empty string for that filter.
        String xydStatus = "";//0是有1是没有
        if (xydHolder.getSelectedIndex() == 0) {
            xydStatus = getString(R.string.yes_01);
        } else if (xydHolder.getSelectedIndex() == 1) {
            xydStatus = getString(R.string.no_02);
        }

        String yjdType = "";
        // Warning filter: the first option maps to "1", the second to "2".
        if (mYjdHolder.getSelectedIndex() == 0) {
            yjdType = "1";
        } else if (mYjdHolder.getSelectedIndex() == 1) {
            yjdType = "2";
        }
        String coo = mCoopHolder.getSelectId();
        // Repeats the index mapping from the type click handler so the line filter follows the
        // spinner even if the picker was never opened; with no line chosen, terminalline keeps its
        // earlier value.
        if (TerminalLineHolder.getSelectIndex() != -1) {
            switch (TerminalLineHolder.getSelectIndex()) {
                case 0:
                    terminalline = BaseConfig.KA_NUM;
                    break;
                case 1:
                    terminalline = BaseConfig.RESTAURANT_NUM;
                    break;
                case 2:
                    terminalline = BaseConfig.TRADITION_NUM;
                    break;
                case 3:
                    terminalline = BaseConfig.EVENING_SHOW_NUM;
                    break;
            }
        }
        // type1 and type2 come from the last confirmed picker choice and are null if none was ever
        // confirmed.
        List<TerminalEntity> resultList = TerminalHelper.getInstance().query
                (mVisitRouteTermEntities, inputStr, xydStatus, type1, type2, coo, terminalline, yjdType);

        // A null result leaves the form open; otherwise the fragment closes first and the listener
        // receives the list through TerminalFilterEvent.
        if (resultList != null) {
            finish();
            EventBus.getDefault().post(new TerminalFilterEvent(resultList));
        }
    }

    @Override
    public List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String ScategoryNum) {
        return BaseDataBeanHelper.getInstance().query(ScategoryNum);
    }

    /*
    路线
     */
    public List<String> getRouteList() {
        // Each call reloads all routes and replaces both lists, keeping names and ids at matching
        // indexes; with no routes both are empty and the spinner has nothing to choose.
        mRouteEntities = VisitRouteHelper.getInstance().loadAll();
        mDisplayList = Lists.newArrayList();
        mRouteId = Lists.newArrayList();
        for (VisitRouteEntity entity : mRouteEntities) {
            mDisplayList.add(entity.getDescription());
            mRouteId.add(entity.getId());
        }
        return mDisplayList;
    }

    public void setmTerminalType(String terminal_line_type) {
        // First level: the type entries of the given business line.
        terminalTypeEntities = TerminalTypeHelper.getInstance().query_one
                (terminal_line_type);
        terminalTypeEntities1 = new ArrayList<>();
        terminalTypeEntities2 = new ArrayList<>();
        // All type entries of the line, scanned once per second-level entry to find its
        // third-level children.
        List<TerminalTypeEntity> terminalTypeEntities3 = TerminalTypeHelper.getInstance().
                queryall(terminal_line_type);

        if (!Lists.isEmpty(terminalTypeEntities)) {
            for (TerminalTypeEntity terminalTypeEntity : terminalTypeEntities) {
                List<List<TerminalTpye_two>> lists1 = new ArrayList<>();

                // Second level for this first-level entry, looked up by its ztype1num.
                List<TerminalType_one> terminalTypeEntities_one = TerminalTypeHelper.getInstance().query_two
                        (terminalTypeEntity.getZtype1num());
                for (TerminalType_one terminalTypeEntity_one : terminalTypeEntities_one) {
                    List<TerminalTpye_two> lists2 = new ArrayList<>();
                    for (TerminalTypeEntity terminalTypeEntity_two : terminalTypeEntities3) {
                        // A third-level entry belongs to a second-level one when its ztype3num
                        // begins with that entry's ztype2num; for example a second-level code 0102
                        // collects 010201 and 010205 but not 010301.
                        if (terminalTypeEntity_two.getZtype3num().startsWith
                                (terminalTypeEntity_one.getZtype2num())) {
                            TerminalTpye_two terminalTpye_two = new TerminalTpye_two();
                            terminalTpye_two.setZtype3name
                                    (terminalTypeEntity_two.getZtype3name());
                            terminalTpye_two.setZtype3num
                                    (terminalTypeEntity_two.getZtype3num());
                            lists2.add(terminalTpye_two);
                        }
                    }
                    // Appended even when empty, keeping index j aligned with the second-level
                    // list.
                    lists1.add(lists2);

                }
                // Appending both nested lists together keeps index i aligned with the first level;
                // with an empty first level both stay empty.
                terminalTypeEntities1.add(terminalTypeEntities_one);
                terminalTypeEntities2.add(lists1);
            }
        }

    }

}
