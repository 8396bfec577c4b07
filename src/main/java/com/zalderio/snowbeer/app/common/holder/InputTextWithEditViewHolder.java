/*
 * Builds a row with a title and an EditText that sends every text change to a consumer the caller
 * supplies. The constructor binds both views, fills them, adds the row to the container and only
 * then attaches the watcher, so the initial text is never sent to the consumer.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class InputTextWithEditViewHolder extends BaseHolder {
    private TextView textView;
    private EditText editText;
    public InputTextWithEditViewHolder(View itemView,ViewGroup container,String title, String num, Consumer<String> onNext) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_tilte);
        editText = itemView.findViewById(R.id.ed_content);
        textView.setText(title);
        editText.setText(num);
        container.addView(itemView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text, not only the part that changed: typing
                // "5" after "12" passes "125".
                Observable.just(s.toString()).subscribe(onNext);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setInputType(int type){
        editText.setInputType(type);
    }

    public static  InputTextWithEditViewHolder createInputTextWithEditViewHolder(ViewGroup container, String title, String num, Consumer<String> onNext){
        // Inflated with a null parent, so the layout params from the root's XML are not applied
        // before the constructor adds the row.
        View view = View.inflate(container.getContext(), R.layout.item_input_text_edit_layout,null);
        return new InputTextWithEditViewHolder(view,container,title,num,onNext);
    }
}
