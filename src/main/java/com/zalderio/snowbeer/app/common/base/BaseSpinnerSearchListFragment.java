/*
 * Base list fragment with a search box and a type text view. onCreateView inflates the spinner
 * search layout and binds its views, onViewCreated turns debounced text changes into searches, and
 * onDestroyView disposes that stream. Search results come from getSearchEntity off the main thread
 * and go to setData on the main thread.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
*
* 搜索
* */
public abstract class BaseSpinnerSearchListFragment<T extends BaseModel> extends BaseListFragment<T> {


    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.edit_search)
    protected EditText mEtSearch;

    @BindView(R.id.btn_search)
    protected AppCompatImageView mBtnSearch;

    @BindView(R.id.spinner)
    protected TextView tvType;

    protected BaseQuickAdapter mAdapter;

    private Disposable mSearchDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spinner_search_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the text left after 600 ms without edits is searched, and the current text is
        // emitted once at subscription. getSearchEntity runs on an io thread and must not return
        // null, since map in RxJava 2 rejects null.
        mSearchDisposable = RxTextView.textChanges(mEtSearch)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .map(charSequence -> {
                    return charSequence.toString();
                }).observeOn(Schedulers.io())
                .map(s -> getSearchEntity(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> setData(s));

    }

    @Override
    public void onDestroyView() {
        // Disposing here, before super, stops a pending search from reaching setData once the view
        // is gone.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
        super.onDestroyView();
    }

    protected abstract List getSearchEntity(String s);

    /**
     * Does nothing by default, so results are dropped unless a subclass overrides this.
     */
    protected void setData(List s){}

}
