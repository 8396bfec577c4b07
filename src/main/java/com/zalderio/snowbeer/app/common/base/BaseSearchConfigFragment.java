/*
 * Base config screen with a search box: each edit of the text is debounced, searched off the main
 * thread through getSearchEntity and handed to setData on the main thread. The subscription starts
 * in onViewCreated, after onCreateView has bound the views, and is disposed in onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
*
配置界面
带搜索框
*
*
* */
public abstract class BaseSearchConfigFragment<T> extends BaseConfigFragment {

    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.edit_search)
    protected EditText mEtSearch;

    @BindView(R.id.btn_search)
    protected AppCompatImageView mBtnSearch;

    protected BaseQuickAdapter mAdapter;

    private Disposable mSearchDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config_search, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // textChanges also emits the current text when subscribed, so a first search runs about
        // 600 ms after the view is created. Typing quickly yields one call with the last text; for
        // example, typing a and then b within 600 ms searches only ab. getSearchEntity runs on an
        // io thread and must return a list, not null, because RxJava 2 rejects null from map.
        mSearchDisposable = RxTextView.textChanges(mEtSearch)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .map(charSequence -> {
                    return charSequence.toString();
                })
                .observeOn(Schedulers.io())
                .map(s -> getSearchEntity(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> setData(list));
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops any pending debounced search from calling setData after the
        // view is gone.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
        super.onDestroyView();
    }

    //搜索数据

    protected abstract List<T> getSearchEntity(String key);

    //设置搜索
    protected abstract void setData(List<T> list);

}
