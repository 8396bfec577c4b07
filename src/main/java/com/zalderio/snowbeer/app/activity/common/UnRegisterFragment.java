/*
 * Shows a fixed notice text in a dialog with one button that dismisses it.
 */
package com.zalderio.snowbeer.app.activity.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

/**
 * Tells the user how an account is unregistered; the button closes the notice.
 */
public class UnRegisterFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        ((TextView) view.findViewById(R.id.tv_notice)).setText(R.string.text_unregister_notice);
        // dismiss closes the dialog and removes the fragment; nothing else happens on confirm.
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        return view;
    }
}
