/*
 * Click listener that stores a terminal head holder, a context, three raw lists, a text view and
 * two tag flow layouts when it is built. On each click it passes all of them, plus the clicked
 * view, to the static TerminalHeadSxHolder._lambda$new$3, so the click behaviour lives in that
 * method.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public final class TerminalHeadSxHolderClickListener implements View.OnClickListener {
    private final TerminalHeadSxHolder holder;
    private final Context context;
    private final List firstList;
    private final TextView textView;
    private final List secondList;
    private final List thirdList;
    private final TagFlowLayout firstFlowLayout;
    private final TagFlowLayout secondFlowLayout;

    /**
     * The constructor arguments are stored and later forwarded in the same order: list, list2 and
     * list3 become firstList, secondList and thirdList.
     */
    public TerminalHeadSxHolderClickListener(TerminalHeadSxHolder terminalHeadSxHolder, Context context, List list, TextView textView, List list2, List list3, TagFlowLayout tagFlowLayout, TagFlowLayout tagFlowLayout2) {
        this.holder = terminalHeadSxHolder;
        this.context = context;
        this.firstList = list;
        this.textView = textView;
        this.secondList = list2;
        this.thirdList = list3;
        this.firstFlowLayout = tagFlowLayout;
        this.secondFlowLayout = tagFlowLayout2;
    }

    @Override
    public final void onClick(View view) {
        TerminalHeadSxHolder._lambda$new$3(this.holder, this.context, this.firstList, this.textView, this.secondList, this.thirdList, this.firstFlowLayout, this.secondFlowLayout, view);
    }
}
