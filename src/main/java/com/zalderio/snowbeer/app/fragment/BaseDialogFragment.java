/*
 * Abstract base for support-library dialog fragments that takes a layout id and a view setup hook
 * from each subclass. onCreateView removes the dialog title and inflates layoutId, then
 * onViewCreated binds ButterKnife fields to that view before calling initLazyView, so the hook can
 * use bound views. The attached activity is kept in _mActivity, and a DialogListener can be set to
 * receive a string result.
 */
package com.zalderio.snowbeer.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity _mActivity;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 一级子类可复写
    //////////////////////////////////////////////////////////////////////////////////////////////
    public DialogListener listener;
    //layout资源ID
    public abstract int layoutId();
    /**
     * Set by bindView only when autoBindViews returns true; stays null otherwise.
     */
    private Unbinder unbinder;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onComplete(String str);
    }

    //初始化view
    public abstract void initLazyView();

    //是否绑定ButterKnife注解
    public boolean autoBindViews() {
        // Returning false in a subclass skips both ButterKnife binding and unbinding.
        return true;
    }

    public boolean autoBindEvent() {
        return false;
    }

    /**
     * Activity创建是否自动绑定bundle
     * 自动绑定intent Bundle中携带的数据
     */
    private boolean autoBindBundle() {
        return false;
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this._mActivity = activity;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow();
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here, before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//remove title

        // A layoutId of 0 means no layout; the superclass call is then used, which returns null by
        // default, leaving the dialog without a content view.
        if (layoutId() != 0) {
            View view = inflater.inflate(layoutId(), container, false);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first so bound fields are already set when initLazyView runs.
        bindView(view);
        initLazyView();
        super.onViewCreated(view, savedInstanceState);
    }

    public void bindView(View view) {
        if (autoBindViews()) {
            unbinder = ButterKnife.bind(this, view);
        }
    }

    public void unBindView() {
        // The unbinder is kept after unbind, and a binder such as DeviceLookFragment_ViewBinding
        // throws IllegalStateException when unbound twice, so call this once per bind.
        if (autoBindViews()) {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    }


}
