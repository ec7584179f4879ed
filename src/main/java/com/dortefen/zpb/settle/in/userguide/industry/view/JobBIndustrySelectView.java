package com.dortefen.zpb.settle.in.userguide.industry.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;
import com.dortefen.zpb.settle.in.userguide.industry.inter.ISelectListener;
import com.dortefen.zpb.settle.in.userguide.industry.task.GetIndustryListTask;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 行业多选：上方搜索框，下方行业列表。点击行业在选中与未选之间切换（按 id 判断），每次点击都通知监听。
 */
public class JobBIndustrySelectView extends LinearLayout {

    private final List<IndustryItem> industries = new ArrayList<>();
    private List<IndustryItem> selectedItems = new ArrayList<>();
    private ISelectListener selectListener;
    private int loadSeq;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public JobBIndustrySelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        EditText search = new EditText(context);
        search.setHint("搜索行业");
        search.setSingleLine(true);
        addView(search, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setPadding(pad, pad, pad, pad);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                IndustryItem item = industries.get(position);
                TextView tv = (TextView) holder.itemView;
                tv.setText(item.getName());
                tv.setTextColor(getResources().getColor(indexOfSelected(item) >= 0
                        ? com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
                        : com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                tv.setOnClickListener(v -> onItemClick(item));
            }

            @Override
            public int getItemCount() {
                return industries.size();
            }
        };
        list.setAdapter(adapter);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                load(s.toString().trim());
            }
        });
        load("");
    }

    private void load(String keyword) {
        final int seq = ++loadSeq;
        new GetIndustryListTask(keyword).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(items -> {
                    if (seq != loadSeq) {
                        return;
                    }
                    industries.clear();
                    industries.addAll(items);
                    adapter.notifyDataSetChanged();
                }, e -> {
                    NetUtils.INSTANCE.netErrorTip(e);
                    JobLogger.INSTANCE.e(e);
                });
    }

    private int indexOfSelected(IndustryItem item) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (TextUtils.equals(selectedItems.get(i).getId(), item.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void onItemClick(IndustryItem item) {
        int index = indexOfSelected(item);
        if (index >= 0) {
            selectedItems.remove(index);
        } else {
            selectedItems.add(item);
        }
        adapter.notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onSelectItem(item);
        }
    }

    public void setSelectedIndustryItemParam(List<IndustryItem> items) {
        selectedItems = items == null ? new ArrayList<>() : items;
        adapter.notifyDataSetChanged();
    }

    public List<IndustryItem> getSelectedIndustryItemParam() {
        return selectedItems;
    }

    public void setIndustrySelectListener(ISelectListener listener) {
        this.selectListener = listener;
    }
}
