/*
 * Builds a two-tab terminal-label settings screen. It reads the terminal and a view-only flag from
 * the activity intent, and gives two TerminalLabelLookFragment pages ("within validity period" and
 * "outside validity period") their flag bundles. The pages are wired to the view pager and tab
 * layout, and a header with the terminal's name, number and address is placed above them.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TerminalLabelFragment extends BaseTabFragment {
    TerminalEntity terminalEntity;
    /**
     * The flags start in look mode; a KEY_VALUE missing from the intent also counts as true.
     */
    boolean isLook = true;
    boolean isLook1 = false;
    boolean isLook2 = false;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("终端标签设置");
        terminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        isLook = getBaseActivity().getIntent().getBooleanExtra("KEY_VALUE",true);
        // Example: KEY_VALUE false gives isLook false and isLook1 and isLook2 both true; true or
        // absent gives isLook true and the other two false.
        if (!isLook) {
            isLook1 = true;
            isLook2 = true;
        }
        initView();
    }

    private void initView() {
        mTitles = new ArrayList<>();
        mTitles.add("有效期内");
        mTitles.add("有效期外");
        mFragments = Lists.newArrayList();
        TerminalLabelLookFragment terminalLabelLookFragment = new TerminalLabelLookFragment();
        TerminalLabelLookFragment terminalLabelLookFragment1 = new TerminalLabelLookFragment();
        // The first page receives isLook and isLook1, the second only isLook2, so the second page
        // never sees "isLook".
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLook",isLook);
        bundle.putBoolean("isLook1",isLook1);
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isLook2",isLook2);
        terminalLabelLookFragment.setArguments(bundle);
        terminalLabelLookFragment1.setArguments(bundle1);
        mFragments.add(terminalLabelLookFragment);
        mFragments.add(terminalLabelLookFragment1);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(),mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        View head = addHeadView();
        // Index 0 places the header above any views mLLContent already holds.
        mLLContent.addView(head, 0);
    }

    private View addHeadView() {
        // With a null parent, the root element's layout attributes from the XML are not applied.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.terminal_label_head, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_zdbh = view.findViewById(R.id.tv_zdbh);
        TextView tv_adress = view.findViewById(R.id.tv_adress);
        // Without a KEY_PARAM terminal, the header keeps whatever text the layout defines.
        if (null != terminalEntity) {
            tv_title.setText(terminalEntity.getNameorg1());
            tv_zdbh.setText(terminalEntity.getPartner());
            tv_adress.setText(terminalEntity.getStrsuppl1());
        }
        return view;
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            switch (event.type) {
                case SimpleEventType.REFRESH_LABEL://收到刷新标签的消息
                    break;
            }
        }
    }
}
