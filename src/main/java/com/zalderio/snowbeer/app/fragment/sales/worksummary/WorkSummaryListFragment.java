/*
 * Lists today's work summaries under an add button. initView sets up the adapter, the header
 * button and item taps, then loads data through initdata. initdata reads SummaryHelper.getDay on
 * an io thread and shows the result on the main thread. Both the add button and a row tap open
 * AddWorkSummaryFragment with a WorkSummaryEvent. onMessageEvent inserts a summary delivered on
 * the event bus at the top of the list.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.db.helper.SummaryHelper;
import com.zalderio.snowbeer.app.event.WorkSummaryEvent;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSummaryListFragment extends BaseRefreshListFragment {

    /**
     * Last summary received by onMessageEvent with type 17.
     */
    SummaryEntity summaryEntity ;

    public static WorkSummaryListFragment newInstance() {
        Bundle args = new Bundle();
        WorkSummaryListFragment fragment = new WorkSummaryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<SummaryEntity>(R.layout.item_two_line_arrow,
                (holder, entity) -> {
                    // Each row has a white background and shows the summary's zcreateat on the
                    // first line and its ztext on the second.
                    holder.setBackgroundColor(R.id.constrant_layout,getResources().getColor(R.color.white));
                    holder.setText(R.id.text1, entity.getZcreateat());
                    holder.setText(R.id.text2,entity.getZtext());
                });
        mAdapter.addHeaderView(IconButtonViewHolder.getView(mRecyclerView, R.string.add_work_summary, v ->
                startActivity(AddWorkSummaryFragment.class, new WorkSummaryEvent(17, null))));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap sends type 16 together with the tapped summary.
                WorkSummaryEvent event = new WorkSummaryEvent(16, (SummaryEntity) mAdapter.getData().get(position));
                startActivity(AddWorkSummaryFragment.class,event);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        initdata();

        // Refresh reloads from the local store and hides the spinner right away, without waiting
        // for the load.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initdata();
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    /**当日工作小结
     *
     */
    private void initdata(){
        Observable.create(new ObservableOnSubscribe<List<SummaryEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SummaryEntity>> emitter) throws Exception {
                List<SummaryEntity> data = Lists.newArrayList();
                data = SummaryHelper.getInstance().getDay();
                // An empty day emits nothing, so the adapter keeps whatever rows it already shows.
                if (!Lists.isEmpty(data)) {
                    emitter.onNext(data);
                }
            }
        }).subscribeOn(Schedulers.io())              // 在子线程加载数据
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程显示数据
                .subscribe(new Consumer<List<SummaryEntity>>() {
                    @Override
                    public void accept(@NonNull List<SummaryEntity> data) throws Exception {
                        mAdapter.setNewData(data);
                    }
                });
    }

    @Subscribe
    public void onMessageEvent(WorkSummaryEvent event) {
        // Events without a summary are ignored, including the type 17 event that the add button
        // itself sends.
        if (event == null) {return;} else if (event.summaryEntity==null){return;}

        switch (event.type) {
            case 17:
                summaryEntity=event.summaryEntity;
               // Only type 17 changes the list, placing the summary first among the data rows
               // below the header. Type 16 and all other types fall to default and do nothing.
               mAdapter.addData(0,summaryEntity);
                break;
            default:

                break;
        }


    }

}
