/*
 * Shows the locally stored contract records in a list and lets the user open, delete or add them
 * by scanning a code. When the view is created, every ContractEntity from ContractHelper is loaded
 * into the adapter and the count label is set; an ON_CONTRACT_SAVE event repeats that reload.
 * Tapping the scan layout starts ScanActivity. Its result is trimmed to a contract code and
 * fetched through ContranctModel with the user's app user and region. getC then either reopens a
 * local unsubmitted record or opens the fetched contract in ContractUploadDetailFragment. The
 * count label is rewritten after each load or delete so it matches the adapter's data.
 */
package com.zalderio.snowbeer.app.fragment.sales.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.ScanActivity;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.ContractHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.contract.ContractEntity;
import com.zalderio.snowbeer.app.entity.net.HttpException;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ContranctModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;

public class ContractUploadListFragment extends BaseFragment<ContranctModel> {
    @BindView(R.id.f_contract_uplod_list)
    RecyclerView                  mRecyclerView;
    /**
     * Created in initView; every load, removal and count refresh goes through this adapter, so it
     * must exist before any data is set.
     */
    BaseQuickAdapter              mAdapter;
    @BindView(R.id.f_contract_uplod_layoutScan)
    LinearLayout                  fContractUplodLayoutScan;
    @BindView(R.id.f_contract_uplod_tvNum)
    TextView                      fContractUplodTvNum;
    private List<ContractEntity>  contractEntities = new ArrayList<>();
    VisitRouteEntity              routeEntity;
    private String mType = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_contract_uplod_layout, null);
        // Fills the @BindView fields and wires the scan click before any of them is touched; the
        // returned Unbinder is kept so these bindings can be cleared later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("合同上传");
        mModel = new ContranctModel(getBaseActivity());
        mType = getBaseActivity().getIntent().getStringExtra("TYPE");
        // Must run before setNewData below, because initView is what creates mAdapter.
        initView();
        contractEntities = ContractHelper.getInstance().loadAll();
        // When loadAll yields nothing, an empty list is used instead, so the adapter and the label
        // show zero records.
        if (!Lists.isNotEmpty(contractEntities)) {
            contractEntities = Lists.newArrayList();
        }

        mAdapter.setNewData(contractEntities);
        fContractUplodTvNum.setText(mAdapter.getData().size() + " 条扫码记录");
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<ContractEntity>(R.layout.item_contract_layout, (helper, item) -> {
            // The row number is the adapter position plus one, so the first row shows "1".
            helper.setText(R.id.item_contract_tvNum, "" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.item_contract_tvTitle, "" + item.getTmnnm());

            TextView tvState = (TextView) helper.getView(R.id.item_contract_tvState);
            helper.setText(R.id.item_contract_tvContractNum, "合同编码：  " + item.getContractcd());
            helper.addOnClickListener(R.id.item_contract_tvAction);
            // The submitted flag is turned into 0 or 1; 0 shows the red not-submitted text, while
            // 1 shows the grey submitted text followed by the record's time.
            int state = item.getSumbit()?1:0;
            if (state == 0) {
                tvState.setText("未提交");
                tvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
            } else {
                tvState.setText("已提交" + item.getTime());
                tvState.setTextColor(getResources().getColor(R.color.color_989898));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Only the action view inside a row reacts; it opens the detail screen with that row's
        // entity.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_contract_tvAction) {
                startActivity(ContractUploadDetailFragment.class, (ContractEntity) adapter.getItem(position));
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // A long press asks for confirmation; the two branches differ only in dialog wording for
        // submitted and unsaved records. On confirm, the entity is deleted from storage, its row
        // is removed at the long-pressed position and the count is refreshed.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ContractEntity entity = (ContractEntity) adapter.getItem(position);
            if (entity.getSumbit()) {
                DialogUtils.showVisitDialog(getBaseActivity(), "删除合同上传信息", "是否确定要删除该条已经上传信息吗？", "取消", "确定", v -> {
                    ContractHelper.getInstance().delete(entity);
                    mAdapter.remove(position);
                    fContractUplodTvNum.setText(mAdapter.getData().size() + " 条扫码记录");
                });
            } else {
                DialogUtils.showVisitDialog(getBaseActivity(), "删除合同信息", "是否确定要删除该条已经保存的合同信息？", "取消", "确定", v -> {
                    ContractHelper.getInstance().delete(entity);
                    mAdapter.remove(position);
                    fContractUplodTvNum.setText(mAdapter.getData().size() + " 条扫码记录");
                });

            }
            // Returning false reports the long press as not consumed.
            return false;
        });
    }

    /**
     * Removes index i only when 0 <= i < size, otherwise the list is left unchanged; for example,
     * a size of 3 with i = 5 removes nothing.
     */
    public static void remove(List<ContractEntity> list, int i) {
        for (int j = 0; j < list.size(); j++) {
            if (j == i) {
                list.remove(i);
                break;
            }
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        switch (event.type) {
            case SimpleEventType.ON_CONTRACT_SAVE: {
                contractEntities = ContractHelper.getInstance().loadAll();

                mAdapter.setNewData(contractEntities);
                fContractUplodTvNum.setText(mAdapter.getData().size() + " 条扫码记录");
            }
            break;
            default:
        }
    }

    /**
     * The TreeSet orders entries by getId() and rejects later entries whose id compares equal.
     * Input ids 3, 1, 3 give [1, 3], and the first entity added with id 3 is the one kept.
     */
    public static ArrayList<VisitRouteEntity> removeDupliById(List<VisitRouteEntity> persons) {
        Set<VisitRouteEntity> personSet = new TreeSet<>((o1, o2) -> o1.getId().compareTo(o2.getId()));
        personSet.addAll(persons);
        return new ArrayList<>(personSet);
    }


    /**
     * Returns 0 when the route has no terms. Otherwise it orders terms by zzsequences as integers,
     * so "9" sorts before "10", and counts the terminals found for them. A null term or an
     * unparsable sequence sorts after the numbered ones.
     */
    private int TerminalNum(String id) {
        List<VisitRouteTermEntity> entities = VisitRouteTermHelper.getInstance().queryRouteList(id);

        if (Lists.isNotEmpty(entities)) {

            Collections.sort(entities, VisitRouteTermHelper.BY_SEQUENCE);
        } else {
            return 0;
        }

        // The result counts terminals found for the sorted terms, which need not equal the number
        // of terms.
        List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().queryFromRoute(entities);
        return terminalEntities.size();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }




    @OnClick(R.id.f_contract_uplod_layoutScan)
    public void onViewClicked() {
        Intent intent = new Intent(getBaseActivity(), ScanActivity.class);
        // Request code 1 is the one onActivityResult checks to recognise the scan result.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && data != null) { // 扫描返回
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String text = bundle.getString("response_key");
            // Results shorter than 8 characters are ignored; the first 8 characters are then
            // dropped, so a result of exactly 8 characters yields an empty code that is still
            // looked up.
            if (TextUtils.isEmpty(text) || text.length() < 8) {
                return;
            }
            String scanCode = text.substring(8, text.length());
            LogUtils.e("scanCode",scanCode);


            getContract(scanCode);
        }
    }

    // Opens an unsubmitted local record for the code if there is one, otherwise asks before using the fetched contract
    public void getC(String scanCode, ContractEntity contractEntity) {
        ContractEntity entity = ContractHelper.getInstance().queryOfTypeOne(scanCode);

        List<ContractEntity> entitys = ContractHelper.getInstance().queryOfTypeList(scanCode);

        // With no local record for the code, the fetched contract opens directly.
        if (Lists.isNotEmpty(entitys)) {
            // With several local records, the first whose getIsSumbit() is false is reopened; only
            // when none qualifies is the user asked before the fetched contract opens.
            if (entitys.size() != 1) {
                boolean isEd = false;
                for (ContractEntity entity1 :entitys){
                    if (!entity1.getIsSumbit()){
                        isEd = true;
                        entity = entity1;
                        break;
                    }
                }


                if(isEd){

                    startActivity(ContractUploadDetailFragment.class, entity);
                }else {

                    DialogUtils.showVisitDialog(getBaseActivity(), "", "已有提交过的记录，是否确定继续操作？", "取消",
                            "确定", v ->startActivity(ContractUploadDetailFragment.class, contractEntity));
                }

            } else {
                // With exactly one local record, it reopens when not submitted; otherwise the user
                // confirms before the fetched contract opens.
                entity = entitys.get(0);
                if (entity.getSumbit()) {
                    DialogUtils.showVisitDialog(getBaseActivity(), "", "已有提交过的记录，是否确定继续操作？", "取消",
                            "确定", v ->startActivity(ContractUploadDetailFragment.class, contractEntity));
                } else {
                    startActivity(ContractUploadDetailFragment.class, entity);
                }
            }


        } else {
            startActivity(ContractUploadDetailFragment.class, contractEntity);
        }

    }

    public void getContract(String ContractCD) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        // When the sales area holds spaces, the second token is sent as the region; for example,
        // "North 0203" gives "0203", while a single token is sent whole.
        String regioncd = Global.getUser().getSales_area();
        String[] strs = regioncd.split(" ");
        if (strs.length > 1) {
            regioncd = strs[1];
        }
        map.put("regioncd", regioncd);
        map.put("contractcd", ContractCD);
        mModel.getContract(getBaseActivity(), map, new JsonCallback<ResponseJson<ContractEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ContractEntity>> response) {
                mAdapter.removeAllHeaderView();
                if (response != null && response.body() != null && response.isSuccessful()) {
                    ContractEntity entity = response.body().data;
                    // Archived contracts stop here with a toast and nothing opens.
                    if (entity.getIsarchive()) {
                        SnowToast.showShort("合同已归档！", true);
                    } else {
                        getC(ContractCD,entity);

                    }
                } else {
                    // A null response, empty body or failed status shows a generic platform-data
                    // error toast.
                    SnowToast.showShort("费用平台数据异常！", false);
                }
            }

            @Override
            public void onError(Response<ResponseJson<ContractEntity>> response) {
                super.onError(response);
                // Beyond the base handling, a message is shown only for an HttpException whose
                // RETURN_DESC is not empty.
                if (response.getException() instanceof HttpException) {
                    if (!TextUtils.isEmpty(((HttpException) response.getException()).RETURN_DESC)) {
                        SnowToast.showShort("费用平台数据异常：" + ((HttpException) response.getException()).RETURN_DESC, false);
                    }
                }
            }
        });
    }
}
