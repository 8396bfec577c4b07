/*
 * Shows a list of people made of header rows and person rows, and binds data only into person
 * rows. A person row shows name, position, organisation and photo, an optional valid/invalid
 * choice, and a selection checkbox. Both controls write their state into the TaskPersonBean and
 * then refresh the whole list, so each row redraws from its bean. Checkbox toggles also post an
 * EventBus event carrying the bean.
 */
package com.zalderio.snowbeer.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;

import org.greenrobot.eventbus.EventBus;

public class TerminalPerson_Adapter extends BaseMultiItemQuickAdapter<TaskPersonBean, BaseViewHolder> {

    int position = -1;

    public TerminalPerson_Adapter() {
        super(Lists.newArrayList());
        // Header rows use their own layout, but convert leaves them as inflated.
        addItemType(TaskPersonBean.TYPE_HEADER, R.layout.item_task_send_header_layout);
        addItemType(TaskPersonBean.TYPE_ITEM, R.layout.item_teiminal_person_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPersonBean item) {

        switch (item.getItemType()) {
            case TaskPersonBean.TYPE_ITEM:
                helper.setText(R.id.item_task_send_tvName, item.getUsertxt());
                ImageView imvHead = helper.getView(R.id.item_task_send_imvHead);
                TextView tvJobTitle = helper.getView(R.id.item_task_send_tvJobTitle);
                TextView tvOrganisation = helper.getView(R.id.item_task_send_tvOrganisation);

                //是否显示校验员单
                LinearLayout layoutXxyd = helper.getView(R.id.item_terminal_person_layoutXxyd);
                //终端检查选择
                RadioGroup RadioGroup = helper.getView(R.id.item_terminal_person_rg);
                //有效
                RadioButton rb1 = helper.getView(R.id.item_terminal_person_rb1);
                //无效
                RadioButton rb2 = helper.getView(R.id.item_terminal_person_rb2);
                // The valid/invalid choice is shown only when isXxyd() is true, and both buttons
                // and the group are enabled here.
                if(item.isXxyd()){
                    rb1.setEnabled(true);
                    rb2.setEnabled(true);
                    RadioGroup.setEnabled(true);
                    layoutXxyd.setVisibility(View.VISIBLE);

                    // Stores "X" on the bean. The full refresh rebinds every row, so the group is
                    // checked again from the stored value below.
                    rb1.setOnClickListener(view->{
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                        item.setXxyd("X");

                        notifyDataSetChanged();
                    });

                    // Stores "N" on the bean, then refreshes the same way.
                    rb2.setOnClickListener(view->{
                        rb1.setChecked(false);
                        rb2.setChecked(true);
                        item.setXxyd("N");
                        notifyDataSetChanged();

                    });

                }else{
                    // The group is hidden but its check is still set from the bean below.
                    layoutXxyd.setVisibility(View.GONE);
                }
                // The group check always comes from the stored value, whether or not the choice is
                // shown. Any value other than "X" or "N" clears the group.
                if(TextUtils.equals("X",item.getXxyd())){
                    RadioGroup.check(R.id.item_terminal_person_rb1);

                }
                else if(TextUtils.equals("N",item.getXxyd())){
                    RadioGroup.check(R.id.item_terminal_person_rb2);
                }
                else{
                    RadioGroup.clearCheck();
                }

                tvJobTitle.setText(item.getZposition_txt());

                String orgDe=item.getZorg_desc();


                tvOrganisation.setText(orgDe);
                // The photo is loaded with the application context.
                GlideUtils.displayPhoto(LibApplication.mContext, item.getUser_head(), imvHead);
                //监听设置
                CheckBox checkBox = helper.getView(R.id.item_task_send_Cb);

                // Set from the bean on every bind, so a recycled row shows its own record's state.
                checkBox.setChecked(item.isChecked());

                // The bean is toggled, not read from the checkbox, and the event is posted after
                // the toggle, so receivers see the new state.
                checkBox.setOnClickListener(v -> {
                    item.setChecked(!item.isChecked());
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK, item));

                    notifyDataSetChanged();

                });

                break;
            default:
                break;
        }
    }


}
