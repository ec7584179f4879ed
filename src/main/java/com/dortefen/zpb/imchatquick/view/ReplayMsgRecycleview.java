/*
 * Vertical list of text replies. Every constructor installs an inner adapter and a vertical
 * LinearLayoutManager, and the adapter renders the view's own mData list. update replaces that
 * list wholesale and refreshes all rows. Tapping a row hands the tapped TextView and its displayed
 * text to the registered OnItemClickListener.
 */
package com.dortefen.zpb.imchatquick.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.imchatquick.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历问答区
 */
public class ReplayMsgRecycleview extends RecyclerView {

    /**
     * Owned copy of the rows; update copies into it, so later changes to the caller's list do not
     * show here.
     */
    private ArrayList<String> mData = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public ReplayMsgRecycleview(Context context) {
        super(context);
        setup(context);
    }

    public ReplayMsgRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ReplayMsgRecycleview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * Clears before copying, so passing null empties the list; notifyDataSetChanged then redraws
     * every row instead of animating differences.
     */
    public void update(List<String> data){
        mData.clear();
        if(data!=null){
            mData.addAll(data);
        }

        if(getAdapter()!=null){
            getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * 监听简历回复条目点击
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String msg);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called from all three constructors, so the view works whether it is built in code or
     * inflated from XML.
     */
    private void setup(Context context) {
        setAdapter(new Adapter(context));

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Non-static inner class, so it reads the enclosing view's mData directly instead of holding
     * its own list.
     */
    class Adapter extends RecyclerView.Adapter<Holder> {

        private Context context;

        public Adapter(Context context) {
            this.context = context;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.zpb_card_replay_item, parent, false);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (mData != null) {
                holder.bind(mData.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        public TextView textView;

        public Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.replay_txt);

            // The listener field is read at click time, so setOnItemClickListener also works after
            // rows exist; the text sent is whatever the row currently shows.
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, textView.getText().toString());
                }
            });
        }

        public void bind(String item) {
            textView.setText(item);
        }
    }

}
