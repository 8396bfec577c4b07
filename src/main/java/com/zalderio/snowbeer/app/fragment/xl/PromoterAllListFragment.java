/*
 * Shows the batch-scheduling menu as a list and routes each entry to its screen. Entries come from
 * a string array and are matched by text against string resources to pick an icon and an action.
 * Two entries open the promoter picker in single-select mode and record which variant was chosen
 * in isChangeCxy. When the picker reports its selection through the event bus, onMessageEvent
 * reads that flag to open one of two scheduling screens. A refresh event closes this screen.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PromoterAllListFragment extends BaseListFragment {

  // Selects which scheduling screen opens once a promoter has been picked
  boolean isChangeCxy = false;

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle("批量排班");
    initView();
  }

  private void initView() {
    setMargins(0,16,0,0);
    addDefaultItemDecoration(32, R.color.color_e8e8e8);
    // Matching is by exact text, so an entry equal to none of the four strings gets only its
    // title, with no icon and no click action.
    List<String> lists = Arrays.asList(getResources().getStringArray(R.array.array_batch_scheduling));
    mAdapter = new CommonAdapter<String>(R.layout.promoter_all_list, (helper, item) -> {
      helper.setText(R.id.tv_tilte, item);
      if (TextUtils.equals(getString(R.string.promoter_batch), item)) {
        helper.setImageDrawable(R.id.iv_head,
            getResources().getDrawable(R.drawable.ic_arrange_template));
        helper.itemView.setOnClickListener(v -> {
          IntentBuilder.Builder()
              .putExtra("TYPE", "WORKEDIT")
              .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
              .startParentActivity(getBaseActivity(), PromoterTabFragment.class);
          // Set after launching the picker; it is read only when the selection event comes back,
          // so it is in place by then.
          isChangeCxy = false;
        });
      } else if (TextUtils.equals(getString(R.string.terminal_batch), item)) {
        helper.setImageDrawable(R.id.iv_head,
            getResources().getDrawable(R.drawable.ic_teminal_template));
        helper.itemView.setOnClickListener(v -> {
          IntentBuilder.Builder()
              .startParentActivity(getBaseActivity(), PromoterAddTerminalFragment2.class);
        });
      } else if (TextUtils.equals(getString(R.string.scheduling_template), item)){
        helper.setImageDrawable(R.id.iv_head,
            getResources().getDrawable(R.drawable.ic_arrange_template));
        helper.setText(R.id.tv_content, "终端+时间段");
      }else if (TextUtils.equals(getString(R.string.promoter_batch2), item)){
        helper.setImageDrawable(R.id.iv_head,
            getResources().getDrawable(R.drawable.ic_arrange_template));
        helper.itemView.setOnClickListener(v -> {
          IntentBuilder.Builder()
              .putExtra("TYPE", "WORKEDIT")
              .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
              .startParentActivity(getBaseActivity(), PromoterTabFragment.class);
          // true sends the later selection to PromoterBatchSchedulingFragment2 instead of
          // PromoterBatchSchedulingFragment.
          isChangeCxy = true;
        });
      }
    });
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setNewData(lists);
  }

  @Subscribe
  public void onMessageEvent(SimpleEvent event) {
    if (event.type == SimpleEventType.ON_TYPE_TASK_PERSION_CHECK_LIST) {
      // The payload is cast without a check. Only the first bean is passed on; with three selected
      // promoters, only beans.get(0) becomes KEY_INFO.
      List<TaskPersonBean> beans = (List<TaskPersonBean>) event.objectEvent;
      // An empty selection opens nothing.
      if (Lists.isNotEmpty(beans)) {
        if (!isChangeCxy) {
          IntentBuilder.Builder()
              .putExtra("KEY_INFO", beans.get(0))
              .startParentActivity(getActivity(), PromoterBatchSchedulingFragment.class);
        } else {
          IntentBuilder.Builder()
                  .putExtra("KEY_INFO", beans.get(0))
                  .startParentActivity(getActivity(), PromoterBatchSchedulingFragment2.class);
        }
      }
    } else if (event.type == SimpleEventType.ON_TYPE_TASK_REFLSH_PROMOTE_LIST) {
      // Closes this menu once the promoter list has been refreshed elsewhere.
      finish();
    }
  }
}
