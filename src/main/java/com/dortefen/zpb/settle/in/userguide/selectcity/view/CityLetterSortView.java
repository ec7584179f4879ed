package com.dortefen.zpb.settle.in.userguide.selectcity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.zpb.settle.in.common.view.widgets.lettersortlist.LetterSortEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按首字母分组的城市列表：每组第一行带字母标题，右侧字母索引点击后跳到该组。点击条目回调条目文字。
 */
public class CityLetterSortView extends FrameLayout {

    public interface IMLetterSortListener {
        void onItemClick(View view, Object content, int position);
    }

    private final ListView listView;
    private final LinearLayout indexBar;
    private final LetterAdapter adapter = new LetterAdapter();
    private final List<LetterSortEntity> entities = new ArrayList<>();
    private IMLetterSortListener listener;
    private String selected;

    public CityLetterSortView(Context context) {
        this(context, null);
    }

    public CityLetterSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int index = position - listView.getHeaderViewsCount();
            if (listener != null && index >= 0 && index < entities.size()) {
                listener.onItemClick(view, entities.get(index).getContent(), index);
            }
        });
    }

    public ListView getLetterSortListView() {
        return listView;
    }

    public void addHeaderView(View header) {
        listView.addHeaderView(header);
    }

    public void setSelector(int resId) {
        listView.setSelector(resId);
    }

    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    public void setIMLetterSortListener(IMLetterSortListener listener) {
        this.listener = listener;
    }

    /** 标记当前选中的条目文字，列表中高亮显示。 */
    public void setSelected(String content) {
        selected = content;
        adapter.notifyDataSetChanged();
    }

    public void loadData(Context context, List<LetterSortEntity> data, Comparator<LetterSortEntity> sort) {
        entities.clear();
        if (data != null) {
            entities.addAll(data);
        }
        if (sort != null) {
            Collections.sort(entities, sort);
        }
        buildIndex(context);
        listView.setAdapter(adapter);
    }

    private boolean isGroupStart(int index) {
        String letter = entities.get(index).getFirstLetter();
        return index == 0 || letter == null || !letter.equals(entities.get(index - 1).getFirstLetter());
    }

    private void buildIndex(Context context) {
        indexBar.removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            if (!isGroupStart(i) || entities.get(i).getFirstLetter() == null) {
                continue;
            }
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(entities.get(i).getFirstLetter());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setPadding(12, 2, 12, 2);
            tv.setOnClickListener(v -> listView.setSelection(position + listView.getHeaderViewsCount()));
            indexBar.addView(tv);
        }
    }

    private class LetterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            LetterSortEntity entity = entities.get(position);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            if (isGroupStart(position) && entity.getFirstLetter() != null) {
                TextView letter = new TextView(context);
                letter.setText(entity.getFirstLetter());
                letter.setPadding(pad, pad / 2, pad, pad / 2);
                letter.setBackgroundColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color));
                row.addView(letter);
            }
            TextView name = new TextView(context);
            name.setText(entity.getContent());
            name.setPadding(pad, pad, pad, pad);
            name.setTextColor(context.getResources().getColor(entity.getContent() != null && entity.getContent().equals(selected)
                    ? com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
                    : com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            row.addView(name);
            return row;
        }
    }
}
