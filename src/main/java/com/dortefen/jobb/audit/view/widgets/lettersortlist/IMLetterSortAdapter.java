/*
 * Backs a letter-indexed list whose rows are either content items (type 0) or letter headers (type
 * 1). Caller objects pass through an IMLetterStrategy: init converts them to LetterSortEntity,
 * sort orders them with a pinyin comparator, and format writes the display rows into mList and the
 * letter index into mLetters. Header rows are disabled and reported as pinned to the
 * pinned-section list view, and getPositionForSection maps a letter to its header row. One content
 * row can be highlighted by position.
 */
package com.dortefen.jobb.audit.view.widgets.lettersortlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.view.widgets.sortlist.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class IMLetterSortAdapter<V> extends BaseAdapter implements IMLetterSortListView.PinnedSectionListAdapter {
    /** 请求过来的数据列表 */
    private List<LetterSortEntity> mList = new ArrayList<LetterSortEntity>();
    /** 首字母的索引表 */
    private List<String> mLetters = new ArrayList<String>();
    /** Adapter依附的父控件上下文 */
    private Context mContext;
    /** 首字母排序的策略 */
    private IMLetterStrategy mLetterStrategy;
    /**
     * Position of the highlighted content row; -1 highlights none, since no position equals it.
     */
    private int mSelectedPosition = -1;
    private LayoutInflater inflater;

    /** 比较器 */
    private IMPinyinComparator mPinyinComparator;
    private CharacterParser mParser;

    public IMLetterSortAdapter(Context context,List<V> list, IMLetterStrategy strategy) {
        mContext = context;
        mLetterStrategy = strategy;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPinyinComparator = new IMPinyinComparator();
        initData(list);
    }

    private View createContentView(View convertView,LetterSortEntity entity, int position) {
        ContentHolder contentHolder;
        // ListView only hands back a convertView built for the same view type, so the tag is the
        // matching holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zpb_audit_common_lettersort_content_item, null);
            contentHolder = new ContentHolder();
            contentHolder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(contentHolder);
        } else {
            contentHolder = (ContentHolder) convertView.getTag();
        }
        contentHolder.content.setText(entity.getContent());
        // Both branches set the colour because a recycled row may still carry the highlight from
        // another position.
        if(position == mSelectedPosition){
            contentHolder.content.setBackgroundColor(mContext.getResources().getColor(R.color.zpb_audit_sort_list_selected));
        } else {
            contentHolder.content.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        }
        return convertView;
    }

    private View createHeadView(View convertView, LetterSortEntity entity) {
        HeadHolder headHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zpb_audit_common_lettersort_header_item, null);
            headHolder = new HeadHolder();
            headHolder.header = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(headHolder);
        } else {
            headHolder = (HeadHolder) convertView.getTag();
        }
        headHolder.header.setText(entity.getHeader());
        return convertView;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LetterSortEntity entity = mList.get(position);
        int type = getItemViewType(position);
        View view = convertView;
        // Any type other than 0 or 1 falls through and returns convertView unchanged.
        switch (type) {
            case 0:
                view = createContentView(convertView, entity, position);
                break;
            case 1:
                view = createHeadView(convertView, entity);
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type getType returns, 0 and 1 here, for view recycling to work.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        int type = mList.get(position).getType();
        // Header rows cannot be clicked or selected.
        if (type == 1) {
            return false;
        }
        return super.isEnabled(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mList == null) {
            return 0;
        }
        return mList.get(position).getType();
    }

    public List<LetterSortEntity> getSortList() {
        return mList;
    }

    /**
     * 初始化适配器的数据，生成首字母索引表。
     */
    private void initData(List<V> entityList) {
        if (entityList == null) {
            throw new IllegalArgumentException("LetterSortAdapter list not allowed to null");
        }
        if (mLetterStrategy == null) {
            throw new IllegalArgumentException("LetterStrategy is null");
        }
        // Emptied in place rather than replaced, since format fills this same list.
        if (mList != null) {
            mList.clear();
        }
        // Order matters: rows are sorted before format fills mList and mLetters from them.
        List<LetterSortEntity> sortList = mLetterStrategy.init(entityList);
        mLetterStrategy.sort(sortList, mPinyinComparator);
        mLetterStrategy.format(sortList, mList, mLetters);
    }

    private void printList(){
        for(LetterSortEntity entity : mList){
            LogProxy.d("sortdebug", "entity=" + entity.toString());
        }
    }

    public List<String> getLetters() {
        return mLetters;
    }

    /**
     * Scans header rows only and compares the upper-cased first header character with section as a
     * character code; for example, section 66 ('B') matches a header starting with "b". Returns -1
     * when no header starts with that letter.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            LetterSortEntity sortEntity = mList.get(i);
            if (sortEntity.getType() != 1) {
                continue;
            }
            char firstChar = sortEntity.getHeader().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    static final class HeadHolder {
        TextView header;
    }

    static final class ContentHolder {
        TextView content;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Tells the pinned-section list view that only header rows are pinned.
        return viewType == 1;
    }

    public void notifyDataSetChanged(int selected){
        // Only the highlight changes; the rows are not rebuilt.
        mSelectedPosition = selected;
        this.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(List<V> entityList) {
        // Rebuilds the rows and the letter index from the new list, throwing like the constructor
        // on null.
        initData(entityList);
        super.notifyDataSetChanged();
    }
}
