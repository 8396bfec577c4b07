/*
 * Shows a notice string, rendered as HTML, in a dialog that closes when its confirm text is
 * tapped. newInstance stores the text in the arguments, and onCreateView reads it back from there.
 */
package com.zalderio.snowbeer.app.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class DialogNoticeFragment extends DialogFragment {

    View view;

    /**
     * Keeping the notice in the arguments bundle lets the system restore it when it re-creates the
     * fragment.
     */
    public static DialogNoticeFragment newInstance(String notice){
        DialogNoticeFragment fragment = new DialogNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("notice",notice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_notice, container, false);
        TextView tv_notice = view.findViewById(R.id.tv_notice);
        String notice = getArguments().getString("notice");
        // A null or empty notice dismisses the dialog at once, though the inflated view is still
        // returned.
        if(TextUtils.isEmpty(notice)){
            dismiss();
            return view;
        }
        Spanned spanned;
        // API 24 and later need the flags overload, and the legacy mode there matches what the
        // older single-argument call does.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned =Html.fromHtml(notice, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned =Html.fromHtml(notice);
        }
        tv_notice.setText(spanned);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }
}
