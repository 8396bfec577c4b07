/*
 * A full-width popup of tag chips for picking terminal filter options, built in two forms. The
 * first constructor shows one flow layout over the caller's beans: tapping a chip flips its choose
 * flag and redraws, cancel clears every flag, and both buttons pass that list to the listener and
 * close. The second adds a line picker; picking a line refills both caller lists from the database
 * and rebuilds the two adapters through setAdpter. Confirm then reports the line with both lists.
 * Beans are changed in place, so chip state reaches the caller through its own list objects.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.britevel.cre.frame.utils.Lists;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TerminalHeadSxHolder extends PopupWindow {
    /**
     * The line picked in the dialog. It starts as the TerminalLine constructor argument and is
     * replaced when a line is picked.
     */
    String terminalLine;

    /**
     * The same lists object is handed to the adapter and, on either button, to the listener.
     */
    public TerminalHeadSxHolder(Context context, List<ChooseAddproductStringBean> lists,OnItemClickListener listener) {
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth());
        setOutsideTouchable(true);
        setFocusable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.popwindow_label, null);
        setContentView(view);
        TagFlowLayout recyclerView = view.findViewById(R.id.recycle_view);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);


        LayoutInflater mInflater1 = LayoutInflater.from(context);
        TagAdapter<ChooseAddproductStringBean> adapter = new TagAdapter<ChooseAddproductStringBean>(lists) {
            @Override
            public View getView(FlowLayout parent, int position, ChooseAddproductStringBean item) {
                View viewlabe = mInflater1.inflate(R.layout.add_product_item_flow2,
                        recyclerView, false);
                TextView tv = viewlabe.findViewById(R.id.tv);
                // Chip colours follow the bean's choose flag, so every redraw shows the current
                // flags.
                if (item.isChoose()) {
                    tv.setBackgroundResource(R.drawable.bg_round_539fed);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_f4f4f4);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                }
                tv.setText(item.getModeltxt());
                // Keeps a reference to the adapter so the click lambda can call notifyDataChanged,
                // which redraws the chips after the flag flips.
                TagAdapter o = this;
                tv.setOnClickListener(v -> {
                    item.setChoose(!item.isChoose());
                    o.notifyDataChanged();
                });
                return viewlabe;
            }
        };


        recyclerView.setAdapter(adapter);

        // Cancel clears every flag before reporting, so the listener gets the full list with
        // nothing chosen.
        tv_cancle.setOnClickListener(v -> {
            for (ChooseAddproductStringBean bbean : lists) {
                bbean.setChoose(false);
            }
            listener.onItemClick(lists);
            dismiss();
        });

        // Confirm reports the list with whatever flags the taps left.
        tv_sure.setOnClickListener(v -> {
            listener.onItemClick(lists);
            dismiss();
        });
    }


    /**
     * TerminalLine is a line code matched against getI_if in the ZZSTORE_TYPE1 base data to show
     * its description; lists feeds the upper chip layout and lists2 the lower one.
     */
    public TerminalHeadSxHolder(Context context, String TerminalLine, List<ChooseAddproductStringBean> lists, List<ChooseAddproductStringBean> lists2,OnItemClickListener2 listener) {
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth());
        setOutsideTouchable(true);
        setFocusable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.popwindow_label2, null);
        setContentView(view);
        TagFlowLayout recyclerView = view.findViewById(R.id.recycle_view);
        TagFlowLayout recyclerView2 = view.findViewById(R.id.recycle_view2);
        TextView tv_chooseLine = view.findViewById(R.id.tv_chooseLine);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        setAdpter(context, recyclerView, recyclerView2, lists, lists2);
        // One entitiesStates list serves both the label lookup and the picker dialog, so the index
        // i the dialog returns is read back from this same list.
        List<BaseDataEntity.BaseDataContentEntity> entitiesStates = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
        // An empty line shows the placeholder text, and a code with no match gets the same
        // placeholder from ChooseLine.
        tv_chooseLine.setText(TextUtils.isEmpty(TerminalLine)?"请选择":ChooseLine(entitiesStates,TerminalLine));
        this.terminalLine = TerminalLine;
        tv_chooseLine.setOnClickListener(view1 -> {
            BottomDropDownDialogHolder.createDialog(context, entitiesStates, (adapter, view11, i, l) -> {
                BaseDataEntity.BaseDataContentEntity entity = entitiesStates.get(i);
                this.terminalLine = entity.getI_if();
                tv_chooseLine.setText(entity.getDescription());
                // Picking a line refills both lists: terminal types for that line go into lists,
                // and the miniarea rows go into lists2, with description as text and id as model
                // id.
                List<AllDownEntity> miniarea = AllDownHelper.getInstance().queryCOMMPOINTLEV(this.terminalLine);
                // The lists are cleared in place rather than replaced, so the caller's list
                // objects are the ones refilled.
                if (Lists.isNotEmpty(lists)) {
                    lists.clear();
                }
                if (Lists.isNotEmpty(lists2)) {
                    lists2.clear();
                }
                //终端渠道   门店类型
                List<TerminalTypeEntity> terminalTypeEntities = TerminalTypeHelper.getInstance().queryall(this.terminalLine);
                List<TerminalTypeEntity> entities = new ArrayList<>();
                // Types whose name carries the bracketed marker, in either half-width or
                // full-width brackets, are skipped.
                for (TerminalTypeEntity terminalTypeEntity : terminalTypeEntities) {
                    if (terminalTypeEntity.getZtype1name().contains("(废)") || terminalTypeEntity.getZtype1name().contains("（废）")) {
                        continue;
                    }
                    entities.add(terminalTypeEntity);
                }
                // The HashSet removes duplicates as judged by TerminalTypeEntity equals and
                // hashCode, so chip order need not follow the query order.
                ArrayList<TerminalTypeEntity> typeEntities = new ArrayList<>(new HashSet<>(entities));
                for (TerminalTypeEntity typeEntity : typeEntities) {
                    ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
                    // New chips start unchosen, so picking a line discards earlier choices.
                    bean.setChoose(false);
                    bean.setModeltxt(typeEntity.getZtype1name());
                    bean.setModelid(typeEntity.getZtype1num());
                    lists.add(bean);
                }
                for (AllDownEntity entity1 : miniarea) {
                    ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
                    bean.setChoose(false);
                    bean.setModeltxt(entity1.getDescription());
                    bean.setModelid(entity1.getId());
                    lists2.add(bean);
                }
                // New adapters are set so both layouts draw the refilled lists.
                setAdpter(context, recyclerView, recyclerView2, lists, lists2);

            },Gravity.CENTER);

        });
        tv_cancle.setOnClickListener(v -> {
           // Cancel clears the stored line and reports an empty line with two new empty lists; the
           // caller's lists keep their contents and flags.
           this.terminalLine="";
            listener.onItemClick("",new ArrayList<ChooseAddproductStringBean>(), new ArrayList<>());
            dismiss();
        });

        tv_sure.setOnClickListener(v -> {
            // This is the line given to the constructor if no line was picked while this popup was open.
            listener.onItemClick(this.terminalLine,lists,lists2);
            dismiss();
        });
    }

    /**
     * Builds one adapter per list, each with the first constructor's chip colouring and
     * tap-to-toggle; each adapter's notifyDataChanged redraws only its own layout.
     */
    private void setAdpter(Context context, TagFlowLayout recyclerView, TagFlowLayout recyclerView2, List<ChooseAddproductStringBean> lis, List<ChooseAddproductStringBean> lists2) {
        LayoutInflater mInflater1 = LayoutInflater.from(context);
        TagAdapter<ChooseAddproductStringBean> adapter = new TagAdapter<ChooseAddproductStringBean>(lis) {
            @Override
            public View getView(FlowLayout parent, int position, ChooseAddproductStringBean item) {
                View viewlabe = mInflater1.inflate(R.layout.add_product_item_flow2,
                        recyclerView, false);
                TextView tv = viewlabe.findViewById(R.id.tv);
                if (item.isChoose()) {
                    tv.setBackgroundResource(R.drawable.bg_round_539fed);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_f4f4f4);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                }
                tv.setText(item.getModeltxt());
                TagAdapter o = this;
                tv.setOnClickListener(v -> {
                    item.setChoose(!item.isChoose());
                    o.notifyDataChanged();
                });
                return viewlabe;
            }
        };
        recyclerView.setAdapter(adapter);


        TagAdapter<ChooseAddproductStringBean> adapter2 = new TagAdapter<ChooseAddproductStringBean>(lists2) {
            @Override
            public View getView(FlowLayout parent, int position, ChooseAddproductStringBean item) {
                View viewlabe = mInflater1.inflate(R.layout.add_product_item_flow2,
                        recyclerView, false);
                TextView tv = viewlabe.findViewById(R.id.tv);
                if (item.isChoose()) {
                    tv.setBackgroundResource(R.drawable.bg_round_539fed);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_f4f4f4);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                }
                tv.setText(item.getModeltxt());
                TagAdapter o = this;
                tv.setOnClickListener(v -> {
                    item.setChoose(!item.isChoose());
                    o.notifyDataChanged();
                });
                return viewlabe;
            }
        };
        recyclerView2.setAdapter(adapter2);
    }

    /**
     * Linear search for the entry whose getI_if equals the code, where TextUtils.equals treats two
     * nulls as equal; the placeholder comes back when nothing matches.
     */
    private String ChooseLine(List<BaseDataEntity.BaseDataContentEntity> entitiesStates, String TerminalLine) {
        for (BaseDataEntity.BaseDataContentEntity entity : entitiesStates) {
            if (TextUtils.equals(entity.getI_if(),TerminalLine)){
                return entity.getDescription();
            }
        }
        return "请选择";
    }

    /**
     * The confirm callback of the two-list form receives the chosen line code and both lists.
     */
    public interface OnItemClickListener2 {
        void onItemClick(String TerminalLine,List<ChooseAddproductStringBean> lists, List<ChooseAddproductStringBean> lists2);
    }

    public interface OnItemClickListener {
        void onItemClick(List<ChooseAddproductStringBean> list);
    }
}
