/*
 * Shows the light-box projects recorded for one terminal as a list of read-only cards, and opens
 * an acceptance screen for the project the user picks. onViewCreated reads the mode flags, and
 * only in look mode takes the terminal from the arguments and then builds the list. initView must
 * run before initdata, because initdata fills the adapter that initView creates. Each card's grid
 * mixes fields of the project with contact and address fields of the shared terminal. Back either
 * opens the visit dialog or closes the screen, depending on the two flags.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.LightBoxHelper;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.fragment.sales.lightbox.LightBoxAcceptFragment;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LightBoxFragment extends BaseListFragment implements FragmentBackHelper {

    TerminalEntity terminalEntity;
    /**
     * Starts empty, so if the terminal has no stored record the adapter still gets a non-null,
     * empty list.
     */
    List<LightBoxBean.MakingsBean> makingsBeans = new ArrayList<>();
    private boolean isLookVisit = true;
    private boolean isLastVisit = false;

    public LightBoxFragment() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to true; the parent tab fragment only puts this key in the bundle when it is
        // false. When false, the terminal, adapter and data are never set up.
        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);
        // Read from the host activity's intent rather than the arguments; it only affects back
        // handling.
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        if (isLookVisit) {
            terminalEntity = getArguments().getParcelable("KEY_TERMINAL");
            initView();
            initdata();
        }
    }

    private void initdata() {
        // Looks up the stored record by the terminal's partner number, so terminalEntity must
        // already be set.
        LightBoxEntity lightBoxesEntity = LightBoxHelper.getInstance().queryLightbox(terminalEntity.getPartner());
        if (lightBoxesEntity != null) {
            Type type = new TypeToken<List<LightBoxBean.MakingsBean>>() {
            }.getType();
            // The record keeps its projects as a JSON string, parsed here into a typed list
            // through the Gson TypeToken.
            makingsBeans = GsonUtil.fromJson(lightBoxesEntity.getMakings(), type);
        }
        mAdapter.setNewData(makingsBeans);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<LightBoxBean.MakingsBean>(R.layout.item_light_box_acceptance_fragment, (helper, item) -> {
            // The card title numbers projects from one, e.g. position 0 shows the project label
            // followed by 1.
            helper.setText(R.id.tv_group_title, getString(R.string.project) + (helper.getLayoutPosition() + 1));
            RecyclerView rv = helper.getView(R.id.rv_item);
            // Nine label/value pairs in two columns give four full rows and a fifth row with one
            // cell.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));

            List<ItemBean> been = Lists.newArrayList();
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_t_sale_large_area, item.getRegionnm()));
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_t_check_time, item.getDatestart()));
            been.add(new ItemBean(R.string.text_terminal_name, terminalEntity.getNameorg1()));
            been.add(new ItemBean(R.string.text_terminal_num, terminalEntity.getPartner()));
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_t_ask_num, item.getPlansn()));
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_store_contact, terminalEntity.getZzperson()));
            been.add(new ItemBean(R.string.LightBoxAcceptanceFragment_t_item_num, item.getMadesn()));
            been.add(new ItemBean(R.string.text_contact_phone, terminalEntity.getZztelphone()));
            been.add(new ItemBean(R.string.text_terminal_address, terminalEntity.getStrsuppl1()));

            // A new inner adapter is built on every bind, so a recycled card never keeps the
            // previous project's values.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution, (helper1, item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, item1.getValue());
                EditText editText = helper1.getView(R.id.et_number);
                // Fields are display-only; clearing the hint keeps empty values blank instead of
                // showing a prompt.
                editText.setEnabled(false);
                editText.setHint("");
            });
            adapter.addData(been);
            rv.setAdapter(adapter);
            // Registering the button is what lets the item-child listener below receive its
            // clicks.
            helper.addOnClickListener(R.id.tv_btn);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.tv_btn:
                    // The position indexes the adapter's current data, which is the list set in
                    // initdata.
                    LightBoxBean.MakingsBean makingsBean = (LightBoxBean.MakingsBean) this.mAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                    bundle.putParcelable("KEY_MARKET", makingsBean);
                    startActivity(LightBoxAcceptFragment.class, bundle);
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public boolean onBackPressed() {
        // Returning true in both branches means the back press is always consumed here.
        if (isLookVisit || isLastVisit) {
            createDialogVisit();

        } else {
            finish();

        }
        return true;
    }
}
