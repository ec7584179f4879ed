package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * One editable row of the company settings: a title, an input with its hint and a line under it.
 */
public class JobCompanyEditView extends LinearLayout {

    private TextView titleTv;
    private EditText editText;
    private View hintView;

    public JobCompanyEditView(Context context) {
        this(context, null);
    }

    public JobCompanyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_edit_view, this);
        titleTv = findViewById(R.id.cm_comp_dtl_title);
        editText = findViewById(R.id.cm_comp_dtl_edit);
        hintView = findViewById(R.id.cm_comp_dtl_hint_view);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Colour of the line under the input, as "#RRGGBB".
     */
    public void setHintViewColor(String color) {
        hintView.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * The text to edit, and the hint shown while it is empty.
     */
    public void setEditText(String text, String hint) {
        editText.setText(text);
        editText.setHint(hint);
        editText.setSelection(editText.getText().length());
    }

    public String getEditText() {
        return editText.getText().toString().trim();
    }

    public void setEditListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeEditListener(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }
}
