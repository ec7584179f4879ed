package com.dortefen.client.framework.qa.jsonview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QA view of a JSON document: indented and scrollable; text that is no JSON is shown as it is.
 */
public class JsonViewLayout extends ScrollView {

    private static final int INDENT = 2;

    private final TextView mTextView;

    public JsonViewLayout(Context context) {
        this(context, null);
    }

    public JsonViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        mTextView.setTypeface(Typeface.MONOSPACE);
        mTextView.setTextIsSelectable(true);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindJson(String json) {
        if (json == null) {
            mTextView.setText("");
            return;
        }
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("[")) {
                mTextView.setText(new JSONArray(trimmed).toString(INDENT));
            } else {
                mTextView.setText(new JSONObject(trimmed).toString(INDENT));
            }
        } catch (JSONException e) {
            mTextView.setText(json);
        }
    }

    public void bindJson(JSONObject json) {
        try {
            mTextView.setText(json == null ? "" : json.toString(INDENT));
        } catch (JSONException e) {
            mTextView.setText(String.valueOf(json));
        }
    }

    public void clean() {
        mTextView.setText("");
    }
}
