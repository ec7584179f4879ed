package com.dortefen.zpb.settle.in.userguide.selectjob.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.settle.in.userguide.selectjob.bean.NewCateItem;
import com.dortefen.zpb.settle.in.userguide.selectjob.inter.IPositionSelect;
import com.dortefen.zpb.settle.in.userguide.selectjob.task.GetAllCateTask;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 职位类目选择：左列一级类目，右列所选一级类目的子类目；点击子类目即选中。
 */
public class JobBPositionSelectView extends LinearLayout {

    private final List<NewCateItem> firstLevel = new ArrayList<>();
    private final List<NewCateItem> secondLevel = new ArrayList<>();
    private int currentFirst;
    private IPositionSelect positionSelect;
    private final CateAdapter leftAdapter = new CateAdapter(firstLevel, true);
    private final CateAdapter rightAdapter = new CateAdapter(secondLevel, false);

    public JobBPositionSelectView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        addView(list(context, leftAdapter), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
        addView(list(context, rightAdapter), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        new GetAllCateTask().exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(vo -> {
                    firstLevel.clear();
                    if (vo.list != null) {
                        firstLevel.addAll(vo.list);
                    }
                    selectFirst(0);
                }, e -> {
                    NetUtils.INSTANCE.netErrorTip(e);
                    JobLogger.INSTANCE.e(e);
                });
    }

    private static RecyclerView list(Context context, CateAdapter adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        return rv;
    }

    private void selectFirst(int index) {
        currentFirst = index;
        secondLevel.clear();
        if (index < firstLevel.size() && firstLevel.get(index).getSubCates() != null) {
            secondLevel.addAll(firstLevel.get(index).getSubCates());
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    public void setPositionSelect(IPositionSelect positionSelect) {
        this.positionSelect = positionSelect;
    }

    private class CateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<NewCateItem> items;
        private final boolean first;

        CateAdapter(List<NewCateItem> items, boolean first) {
            this.items = items;
            this.first = first;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NewCateItem item = items.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.getCateName());
            boolean highlighted = first && position == currentFirst;
            tv.setTextColor(getResources().getColor(highlighted
                    ? com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
                    : com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            tv.setOnClickListener(v -> {
                if (first) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        selectFirst(pos);
                    }
                } else if (positionSelect != null) {
                    positionSelect.onSelectItem(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
