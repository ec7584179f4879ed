package com.dortefen.bangbang.uicomponents.wheelview.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose rows are centred text lines; subclasses give the text of each item.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        return textView;
    }

    private TextView newTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setBackgroundColor(Color.TRANSPARENT);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setLines(1);
        return textView;
    }
}
