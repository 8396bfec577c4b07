/*
 * Shows the terminals assigned to one visit route, which comes from the hosting activity's intent,
 * in a list ordered by sequence number. Each row can be expanded to open the terminal's details or
 * to remove it from the route, and a header button opens the terminal selection screen. initView
 * builds the adapter, the click handlers and the headers, and it calls initData, which reads the
 * route's terminal links from the local database, sorts them and loads the matching terminals. A
 * successful delete runs getRouteTerm, which saves the fetched route-term rows and reloads the
 * list, and an AddRouteTermEvent reloads it too.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.RouteTerminalHandleEntity;
import com.zalderio.snowbeer.app.event.AddRouteTermEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeFragment;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class RouteDetailsFragment extends BaseListFragment<PlanRouteModel> {

    // Expanded state of each terminal's action buttons, keyed by partner id
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Read from the "KEY_ROUTE" extra, and later methods use it without a null check, which is why
     * onViewCreated stops early when it is missing.
     */
    private VisitRouteEntity mVisitRouteEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, so the model exists before onViewCreated builds the list or fires
        // any request.
        mModel = new PlanRouteModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.route_details_title);
        mVisitRouteEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_ROUTE");
        // Without a route nothing is built, so the adapter and headers stay unset.
        if (mVisitRouteEntity == null) {
            return;
        }
        initView();
    }

    private void initData() {
        List<VisitRouteTermEntity> mTermEntities = VisitRouteTermHelper.getInstance().queryRouteList(mVisitRouteEntity.getId());
        // Sorts in ascending order by zzsequences read as an integer, so "2" comes before "10",
        // which string order would reverse. A value that fails to parse makes the pair compare as
        // equal, so the sort does not throw.
        Collections.sort(mTermEntities, (entity1, entity2) -> {
            if (entity1 == null || entity2 == null) {
                return -1;
            }
            try {
                if (Integer.valueOf(entity1.getZzsequences()) > Integer.valueOf(entity2.getZzsequences())) {
                    return 1;
                } else if (Integer.valueOf(entity1.getZzsequences()) < Integer.valueOf(entity2.getZzsequences())) {
                    return -1;
                }
                return 0;
            } catch (Exception e) {
                return 0;
            }
        });
        List<TerminalEntity> datas = TerminalHelper.getInstance().queryFromRoute(mTermEntities);
        if (Lists.isNotEmpty(datas)) {
            for (TerminalEntity entity : datas) {
                // Every reload marks each shown terminal as collapsed. An entry must exist for
                // every shown partner because the bind and click code unbox flagMap.get directly.
                flagMap.put(entity.getPartner(), false);
            }
        }
        // Replaces the whole data set, so any reload drops the old rows.
        mAdapter.setNewData(datas);
    }

    private void initView() {
        addDefaultItemDecoration();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_development_details, (helper, entity) -> {
            // The action buttons are shown only while this partner's flag is true.
            helper.setVisible(R.id.ll_expand_btns, flagMap.get(entity.getPartner()));
            // Toggle this item and collapse all others
            helper.itemView.setOnClickListener(view -> {
                // Flips the tapped row, then clears every other key, so at most one row stays
                // expanded. For example, with A expanded, tapping B sets B to true and A to false,
                // and a second tap on B closes it.
                flagMap.put(entity.getPartner(), !flagMap.get(entity.getPartner()));
                for (Map.Entry<String, Boolean> entityEntry : flagMap.entrySet()) {
                    if (!TextUtils.equals(entity.getPartner(), entityEntry.getKey())) {
                        flagMap.put(entityEntry.getKey(), false);
                    }
                }
                // A full refresh is needed because rows other than the tapped one may have
                // changed.
                mAdapter.notifyDataSetChanged();
            });
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_content, entity.getNameorg1());
            helper.addOnClickListener(R.id.tv_terminal_detail)
                    .addOnClickListener(R.id.tv_delete_terminal);
        });
        mRecyclerView.setAdapter(mAdapter);
        setMargins(0, 8, 0, 0);
        addDefaultItemDecoration();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_delete_terminal:
                    // The row is not removed here; it disappears only after the server call
                    // succeeds and the list is fetched again.
                    routeTerminalAddDelete((TerminalEntity) mAdapter.getData().get(position));
                    break;
                case R.id.tv_terminal_detail:
                    Bundle bundle = new Bundle();
                    // Opens the terminal screen with this type flag and the tapped terminal.
                    bundle.putString("TYPE", "TYPE_CHANGE_CLOSE_APPLY");
                    bundle.putParcelable("KEY_TERMINAL", (Parcelable) mAdapter.getData().get(position));
                    startActivity(AllTerminalTypeFragment.class, bundle);
                    break;
            }
        });
        // Loads the rows before the headers are added; the route header comes first, then the
        // add-terminal button.
        initData();
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addHeaderView(IconButtonViewHolder.getView(mRecyclerView, R.string.add_terminal, v -> {
            // Collects the partner ids already on the route, so the selection screen receives them
            // along with the route and the assistant type taken from this activity's intent.
            List<TerminalEntity> list = mAdapter.getData();
            ArrayList<String> ids = Lists.newArrayList();
            for (TerminalEntity entity : list) {
                ids.add(entity.getPartner());
            }
            IntentBuilder.Builder()
                    .putExtra("KEY_ASSISTANT_TYPE", getActivity().getIntent().
                            getStringExtra("KEY_ASSISTANT_TYPE"))
                    .putExtra("KEY_CREATE_ADD_TYPE", "ROUTE_ADD")
                    .putExtra("KEY_ROUTE", mVisitRouteEntity)
                    .putExtra("KEY_TERMINAL_ID", ids)
                    .startParentActivity(getActivity(), TerminalSelectFragment.class);
        }));

    }

    private void routeTerminalAddDelete(TerminalEntity terminal) {
        // The request carries the current user, the route and the locally stored link rows for
        // this route and terminal.
        RouteTerminalHandleEntity param = new RouteTerminalHandleEntity();
        param.appuser = (Global.getAppuser());
        param.ls_route = mVisitRouteEntity;
        param.lt_terms = VisitRouteTermHelper.getInstance().query(mVisitRouteEntity.getId(), terminal.getPartner());
        List<String> list = Lists.newArrayList();
        list.add(terminal.getPartner());
        mModel.routeTerminalAddDelete(param, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // On failure the list is left as it was.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                getRouteTerm();
            }
        });
    }

    /**
     * Fetches the route-term rows, stores them locally, and then rebuilds the list from the
     * database.
     */
    public void getRouteTerm() {
        mModel.getRouteTerm("", new JsonCallback<ResponseJson<List<VisitRouteTermEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<VisitRouteTermEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitRouteTermEntity>>> response) {
                if (response == null || response.body() == null || !response.body().isOk()) {
                    return;
                }
                List<VisitRouteTermEntity> mEntities = response.body().data;
                // Saves synchronously so that the query in initData sees the new rows.
                VisitRouteTermHelper.getInstance().saveEntitySync(mEntities);
                initData();
            }
        });
    }

    private View getHeaderView() {
        // Inflated against the list's parent for layout parameters but not attached, because the
        // adapter adds it as a header.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.item_two_line_text, (ViewGroup) mRecyclerView.getParent(), false);
        if (mVisitRouteEntity != null) {
            TextView name = (TextView) headView.findViewById(R.id.text1);
            TextView num = (TextView) headView.findViewById(R.id.text2);
            // The first line shows the route id and the second shows its description.
            name.setText(getResources().getString(R.string.text_route_num) + ":" + mVisitRouteEntity.getId());
            num.setText(getResources().getString(R.string.text_route_name) + ":" + mVisitRouteEntity.getDescription());
        }

        return headView;
    }

    @Subscribe
    public void onMessageEvent(AddRouteTermEvent event) {
        // Any event of this type reloads the list from the local database.
        if (event != null) {
            initData();
        }
    }

}
