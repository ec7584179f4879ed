/*
 * Supplies the swipeable quick-reply rows, reading from the list it is given, which the caller
 * keeps and changes. In read-only mode a row shows plain text. In edit mode it shows a delete
 * icon, an edit field and a clear button. Edited text reaches the items in two ways: when a field
 * loses focus, and when a focused field is rebound. Delete-icon clicks go to FastMsgListener as
 * row positions.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.swipe.SwipeAdapter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.orm.ChatFastReply;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快捷消息功能的适配器
 */
public class FastMsgAdapter extends SwipeAdapter {

    private boolean isEdit = false;

    private Context context;


    private List<ChatFastReply> listData;

    private FastMsgListener listener;

    private int margins;
    private Map<String, String> cacheArray;

    public FastMsgAdapter(Context context, List<ChatFastReply> listData, FastMsgListener listener) {
        super();
        this.context = context;
        this.listData = listData;
        this.listener = listener;

        // 10 dp in pixels, used as the right margin of the read-only text.
        margins = dip2px(this.context, 10);
        cacheArray = new HashMap<>();
    }

    public boolean getEditable() {
        return isEdit;
    }

    /**
     * 设置是否可编辑模式
     *
     * @param editable
     */
    public void setEditable(boolean editable) {
        // Redraws only when the mode actually changes.
        if (isEdit != editable) {
            isEdit = editable;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {

        // Positions past the end return null instead of throwing: with 3 items, 0 to 2 return
        // items and 3 returns null.
        if (listData != null && position <= listData.size() - 1) {
            return listData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface FastMsgListener {

        void onClickAddItem(int p);


        void onDeleteIconClick(int p);
    }

    private static class Holder {
        private ImageView icon;
        private LinearLayout editLayout;
        private IMEditText editText;
        private IMImageView deleteImageView;
        /**
         * 普通模式下TextView
         */
        private TextView textView;

        private ChatFastReply item;

    }


    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;

        final ChatFastReply data = listData.get(position);

        // Row views are recycled, and the holder is kept in the view's tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.setting_fast_msg_list_item, null);
            holder = new Holder();
            holder.icon = (ImageView) convertView.findViewById(R.id.setting_fast_message_icon);

            holder.editLayout = (LinearLayout) convertView.findViewById(R.id.setting_fast_message_edit_layout);

            holder.editText = (IMEditText) convertView.findViewById(R.id.setting_fast_message_edit_text);

            holder.deleteImageView = (IMImageView) convertView.findViewById(R.id.setting_fast_message_delete_icon);

            holder.textView = (TextView) convertView.findViewById(R.id.setting_fast_message_text_view);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A field that still has focus holds text not yet copied into its item; keep it before rebinding.
        // The item is kept by reference, since positions shift when a row is removed.
        if (holder.editText.hasFocus() && holder.item != null) {
            holder.item.setContent(holder.editText.getText().toString());
        }
        holder.item = data;
        // The field's tag records the position currently bound. Focus listeners from earlier binds
        // of this recycled view compare it with their own position and do nothing when it differs.
        holder.editText.setTag(position);
        // Texts and mode widgets are set only for items with a non-null id.
        if (data.getId() != null) {
            Logger.td("adapter", "设置数据“" + data.getContent());
            holder.editText.setText(data.getContent());
            holder.textView.setText(data.getContent());
            if (isEdit) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.common_foot_print_delete_icon);
                holder.icon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        listener.onDeleteIconClick(position);
                    }
                });

                holder.editLayout.setVisibility(View.VISIBLE);
                final Holder holder1 = holder;
                holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        // The size check stops a stale position from reading past the list after a
                        // removal. Only a loss of focus writes the field text into the item at
                        // that position.
                        if (position < listData.size()) {
                            int tag = (int) holder1.editText.getTag();
                            if (tag == position) {
                                if (!hasFocus) {

                                    String content = holder1.editText.getText().toString();
                                    ChatFastReply data = listData.get(position);
                                    data.setContent(content);
                                }
                            }
                        }

                    }
                });
                // The clear button shows only when the field already has text at bind time.
                if (holder.editText.getText().length() > 0) {
                    holder.deleteImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteImageView.setVisibility(View.GONE);
                }

                holder.textView.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);

                holder.textView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                ll.setMargins(0, 0, margins, 0);

                holder.textView.setLayoutParams(ll);
                holder.textView.setTextColor(Color.rgb(0x1b, 0x1b, 0x1b));
                // In read-only mode the icon loses its click listener, so a recycled row cannot
                // fire a delete.
                holder.icon.setOnClickListener(null);
            }
        }
        if (data.getType() != null) {
            // A row of type "new" takes focus and opens the soft keyboard each time it is bound.
            if ("new".equals(data.getType())) {
                holder.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) holder.editText.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(holder.editText, 0);

            }
        }
        final Holder holder1 = holder;
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Only the views are emptied here. The item's content changes later, through the
                // focus-loss listener or the next rebind of a focused field.
                holder1.editText.setText("");
                holder1.textView.setText("");

            }
        });
        return convertView;
    }
}
