package com.dortefen.bangbang.uicomponents.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A dialog listing the given lines; tapping a line closes it and tells the listener.
 */
public class CustomListDialog extends Dialog {

    public CustomListDialog(Context context, List<String> items, AdapterView.OnItemClickListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackground(new ColorDrawable(Color.WHITE));
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
        });
        setContentView(listView);
        setCanceledOnTouchOutside(true);
    }
}
