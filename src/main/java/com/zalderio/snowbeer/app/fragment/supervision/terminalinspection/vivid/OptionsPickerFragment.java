/*
 * Shows a three-level cascading picker of terminal types and posts the chosen combination over
 * EventBus. onCreateView inflates the layout and calls initData. initData reads a filter from the
 * hosting activity's intent and queries the first level of types. For each first-level entry it
 * queries the second level, and for each of those the third level, building three nested lists
 * whose indexes match the positions the picker reports. If the first level is empty, the screen
 * shows an error and closes; otherwise showOptions builds and shows the picker. onViewCreated
 * later sets the title and adds a save menu item.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OptionsPickerFragment extends BaseFragment {

    /**
     * First level of types. Index i here matches twoLists.get(i) and threeLists.get(i).
     */
    List<TerminalTypeEntity> oneLists = new ArrayList<>();
    /**
     * twoLists.get(i).get(j) is the j-th child of oneLists.get(i).
     */
    List<List<TerminalType_one>> twoLists = new ArrayList<>();
    /**
     * threeLists.get(i).get(j) holds the children of twoLists.get(i).get(j). All three lists are
     * built in one pass so that their indexes stay aligned.
     */
    List<List<List<TerminalTypeEntity>>> threeLists = new ArrayList<>();

    /**
     * Built on the first showOptions call and reused after that.
     */
    OptionsPickerView pvOptions;

    View view;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("终端类型选择");
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ontions_picker_fragment, container, false);
        initData();
        return view;
    }

    private void initData() {
        // The filter passed to query_one is the activity's intent extra KEY_KEY1.
        String ywx= getBaseActivity().getIntent().getStringExtra("KEY_KEY1");
        oneLists = TerminalTypeHelper.getInstance().query_one(ywx);
        // For example, two first-level types with 3 and 1 children give twoLists inner sizes 3 and
        // 1, and threeLists holds 3 and 1 lists of third-level results.
        for (TerminalTypeEntity one : oneLists) {
            List<TerminalType_one> terminalType_twos = TerminalTypeHelper.getInstance().query_two(one.getZtype1num());
            List<List<TerminalTypeEntity>> thressList = new ArrayList<>();
            for (TerminalType_one two : terminalType_twos) {
                List<TerminalTypeEntity> thress = TerminalTypeHelper.getInstance().queryall(two.getZtype2num());
                thressList.add(thress);
            }
            twoLists.add(terminalType_twos);
            threeLists.add(thressList);
        }
        // Checked after the loop. An empty first level means the loop added nothing, so the picker
        // is never built.
        if (Lists.isEmpty(oneLists)) {
            SnowToast.showError("数据出错");
            finish();
            return;
        }
        showOptions();
    }



    private void initView() {
        // The item is added with id 0 and then looked up by id 0 to register the click handler, so
        // the two ids must match.
        mToolbar.getMenu().add(Menu.NONE, 0, 0, R.string.save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
    }

    @Override
    protected void submit() {
        super.submit();

    }

    private void showOptions() {
        if (null == pvOptions) {
            pvOptions = new OptionsPickerBuilder(getBaseActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    TerminalTypeEntity entity = new TerminalTypeEntity();
                    // Each level is copied only when its list is non-empty. A first-level type
                    // with no children posts just the level-1 number and name, with the level-2
                    // and level-3 fields left unset.
                    if (oneLists.size() > 0) {
                        entity.setZtype1num(oneLists.get(options1).getZtype1num());
                        entity.setZtype1name(oneLists.get(options1).getZtype1name());
                        if (twoLists.size() > 0) {
                            List<TerminalType_one> terminalType_ones = twoLists.get(options1);
                            if (terminalType_ones.size() > 0) {
                                TerminalType_one terminalType_one = terminalType_ones.get(options2);
                                entity.setZtype2num(terminalType_one.getZtype2num());
                                entity.setZtype2name(terminalType_one.getZtype2name());
                                if (threeLists.size() > 0) {
                                    // For example, positions (1, 0, 2) take the third child of the
                                    // first second-level type under the second first-level type.
                                    List<TerminalTypeEntity> terminalTypeEntities = threeLists.get(options1).get(options2);
                                    if (terminalTypeEntities.size() > 0) {
                                        TerminalTypeEntity entity1 = terminalTypeEntities.get(options3);
                                        entity.setZtype3num(entity1.getZtype3num());
                                        entity.setZtype3name(entity1.getZtype3name());
                                    }
                                }

                            }
                        }
                    }

                    // The entity is posted even when only partly filled. Subscribers pick it out
                    // by the ON_TERMINAL_VISIT_VIEW_OPTIONS type, and then the screen closes.
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TERMINAL_VISIT_VIEW_OPTIONS, entity));
                    finish();

                }
            }).setLayoutRes(R.layout.terminal_type, v -> {
                Button tvSubmit = v.findViewById(R.id.bt_ok);
                Button ivCancel = v.findViewById(R.id.bt_cancle);
                tvSubmit.setOnClickListener(v1 -> {
                    pvOptions.returnData();
                    pvOptions.dismiss();
                });
                ivCancel.setOnClickListener(v1 -> {
                    pvOptions.dismiss();
                });
            })
                    .setTitleText(getString(R.string.type_selection))
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .build();

            // The three lists must keep the nested shape described on the fields, or the cascading
            // wheels and the indexes used in onOptionsSelect will not match.
            pvOptions.setPicker(oneLists, twoLists, threeLists);
            pvOptions.show();
        } else {
            pvOptions.show();
        }
    }
}
