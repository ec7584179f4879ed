/*
 * Backs one column of a two-column filter with a plain list of items, and shows each row's text by
 * reading a public field, chosen by name, from the item through reflection. The owner calls
 * setData to replace the rows, which also clears the highlight, and notifyDataSetChanged(int) to
 * mark one row as picked and redraw. The listIndex given at construction picks the colouring: 0
 * colours rows as the first column, and any other value as the second.
 */
package com.dortefen.bangjob.common.view.component.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BaseFilterDoubleListAdapter <T> extends BaseAdapter implements  IFilterDoubuleListAdapter{

    private Context mContext;
    private   LayoutInflater mInflater;
    protected List<T> mData = new ArrayList<T>();
    /**
     * -1 means no row is picked. It is set by notifyDataSetChanged(int) and reset by setData.
     */
    private int mSelectedPosition = -1;
    /**
     * 0 selects the first-column colouring in getView; any other value selects the second-column
     * colouring.
     */
    private int indexList = 0;

    public BaseFilterDoubleListAdapter(Context context, int listIndex){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        indexList = listIndex;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.double_list_item_view, parent,false);
            holder = new ViewHolder();
            // The layout's root view is cast straight to the text view, so the row layout must
            // have an IMTextView as its root.
            holder.mTitle = (IMTextView) convertView;
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTitle.setText(displayContent(position));
        //firstlist
        if(indexList == 0 ){
            // While nothing is picked in the first column, every row is white. Once a row is
            // picked, the other rows turn transparent so the picked row stands out.
            if(mSelectedPosition == -1){
                convertView.setBackgroundResource(R.color.white);
                holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.job_shangdun_btn));
            }
            else if(position == mSelectedPosition){
                convertView.setBackgroundColor( mContext.getResources().getColor(R.color.filter_double_select));
                holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.yellow_text));
            }
            else{
                convertView.setBackgroundResource(R.color.transparent);
                holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.job_shangdun_btn));
            }
        }
        //secondlist
        else{
            // In the second column every row keeps the same background colour, and only the text
            // colour marks the picked row.
            if(position == mSelectedPosition){
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.filter_double_select));
                holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.yellow_text));
            }
            else{
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.filter_double_select));
                holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.job_shangdun_btn));
            }
        }
        return convertView;
    }

    private String dispalyField;
    /**
     * Example: with display field "name" and an item whose public field name holds "Beijing", this
     * returns "Beijing". A null item, a missing or non-public field, or a null value gives "",
     * because getField only finds public fields and every exception is swallowed.
     */
    private String displayContent(int position){
        // The "id" fallback is stored in the field, so it stays in use until setDisplayField sets
        // another name.
        if(StringUtils.isNullOrEmpty(dispalyField)){
            dispalyField = "id";
        }
        try {
            Object data = getItem(position);
            if(data != null){
                Field field =  data.getClass().getField(dispalyField);
                if(field != null){
                    Object content = field.get(data);
                    if(content != null){
                        return content + "";
                    }
                }
            }
        }catch(Exception e){

        }
        return "";
    }

    @Override
    public void setData(List data ) {
        // The caller's list is kept as is, not copied. The highlight is reset because old
        // positions mean nothing in new data.
        mData = data;
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    public List<T> getData(  ){
        return  mData;
    }

    @Override
    public void notifyDataSetChanged( int selectedPosition ) {
        // The position is recorded before the redraw so that getView sees it for every visible
        // row.
        mSelectedPosition = selectedPosition;
        super.notifyDataSetChanged();
    }

    @Override
    public void setDisplayField( String fieldName ){
        // Redraws at once so visible rows pick up the new field.
        dispalyField = fieldName;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        public IMTextView mTitle;
    }
}
