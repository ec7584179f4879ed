package com.dortefen.jobb.information.interview.view.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.information.interview.bean.command.ModifyDimenEventInfo.AiVoiceListDataItem;

import java.util.List;

/**
 * AI语音面试房间中的面试关注项列表，每行显示一项的描述
 */
public class VoiceRoomTextAdapter extends RecyclerView.Adapter<VoiceRoomTextAdapter.TextHolder> {

    private final List<AiVoiceListDataItem> mDataList;

    public VoiceRoomTextAdapter(List<AiVoiceListDataItem> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new TextHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        holder.textView.setText(mDataList.get(position).desc);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TextHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
