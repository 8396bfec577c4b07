/*
 * Builds a form of three identical assessment items inside mLinearLayout, each pairing a photo
 * picker with a two-column grid of labelled input fields taken from the array_assessquota string
 * array. addItem creates both holders for one inflated item and appends them to two parallel
 * lists, so the photo holder and the grid holder of an item share the same list position. A photo
 * holder's click callback stores its position in index, and onActivityResult later hands the
 * returned data to the holder at that index, so a result is routed to the item last clicked.
 */
package com.zalderio.snowbeer.app.fragment.manage.steeringcheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;
import java.util.List;

/**
 *    考核项指标
 */
public class AssessmentQuotaFragment extends BaseConfigFragment {

    /**
     * Photo holders in item order; the position each was created with matches its place in this
     * list.
     */
    private List<AddPhotoViewHolder> mAddPhotoViewHolders = Lists.newArrayList();
    private List<ViewHolder> mViewHolders = Lists.newArrayList();
    /**
     * Position of the photo holder that last reported a click; it stays 0 until a click arrives,
     * so an earlier result goes to the first item.
     */
    private int index;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        addItem();
        addItem();
        addItem();
    }

    private void addItem() {
        LinearLayout inflate = (LinearLayout) View.inflate(getContext(), R.layout.item_assessquota, null);
        // The size is read before the add, so the three items get positions 0, 1 and 2; the
        // callback reads that position back from the clicked view's R.id.del tag.
        mAddPhotoViewHolders.add(AddPhotoViewHolder.createPhotoView(getBaseActivity(), inflate, true, null, 4,  mAddPhotoViewHolders.size(),
                v -> index = (Integer) v.getTag(R.id.del)));

        mViewHolders.add(new ViewHolder(inflate, null));
        mLinearLayout.addView(inflate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on index having been set by the click that started the activity whose result
        // arrives here.
        mAddPhotoViewHolders.get(index).onActivityResult(requestCode, resultCode, data, "");
    }

    class ViewHolder {
        TextView title;
        RecyclerView rv;
        Object mObject;
        CommonAdapter adapter;
        List<String> titles;

        public ViewHolder(View mRootView, Object mObject) {
            this.mObject = mObject;

            rv = (RecyclerView) mRootView.findViewById(R.id.rv_item);
            // Two columns, so the entries of the string array are laid out in rows of two.
            rv.setLayoutManager(new GridLayoutManager(mRootView.getContext(), 2));

            titles = Arrays.asList(mRootView.getContext().getResources().getStringArray(R.array.array_assessquota));

            adapter = new CommonAdapter<String>(R.layout.item_grid, (helper, item) -> {
                helper.setText(R.id.text1, item);
                EditText edit = helper.getView(R.id.edit);
                String text = getResources().getString(R.string.request);

                addTextWatcher(edit, item);
            });

            rv.setAdapter(adapter);

            adapter.addData(titles);

            title = (TextView) mRootView.findViewById(R.id.title);
        }
    }

    private void addTextWatcher(EditText edit, String s) {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit.getId() == R.id.edit) {
                    String numString = s.toString();
                    if (!TextUtils.isEmpty(numString)) {
                    }
                }
            }
        };

        // RecyclerView rebinds recycled rows to new items, so the watcher from the previous
        // binding, kept in the view's tag, is removed first; otherwise each bind would stack
        // another watcher on the same field.
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }

        edit.addTextChangedListener(mTextWatcher);
        edit.setTag(mTextWatcher);
    }
}
