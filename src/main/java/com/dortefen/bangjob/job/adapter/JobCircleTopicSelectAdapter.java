/*
 * Feeds a list that mixes topic entries and plain text labels. getItemViewType picks the row kind
 * from each item's runtime class, and getView inflates either a topic-card row or a text row and
 * caches its views in a holder tag. setData then fills the holder for that kind. Because two view
 * types are declared, the list hands back a recycled view only for a position of the same kind, so
 * a reused holder always has the fields that setData fills.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.component.JobCircleTopicCard;
import com.dortefen.bangjob.job.model.vo.JobTopicVo;

import java.util.List;

public class JobCircleTopicSelectAdapter extends BaseAdapter {

    private Context context;
    private List<?> data = null;

    private final int TYPE_01 = 0;
    private final int TYPE_02 = 1;

    public JobCircleTopicSelectAdapter(Context context,List<?> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only JobTopicVo and String items are accepted; anything else, including a null entry,
        // throws IllegalArgumentException, so getView fails for that position too.
        Object o = data.get(position);
        int type = -1;
        if(o instanceof JobTopicVo)
            type = TYPE_01;
        else if(o instanceof String)
            type = TYPE_02;
        else
            throw new IllegalArgumentException("[JobCircleTopicSelectAdapter getItemViewType]无法识别此数据类型");
        return type;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ViewHolder();
            switch (type){
                case TYPE_01:
                    // Topic rows keep both the topic card and the count text in the holder.
                    convertView = LayoutInflater.from(context).inflate(R.layout.job_circle_topic_select_list_item,null);
                    viewHolder.card = (JobCircleTopicCard)convertView.findViewById(R.id.topicCard);
                    viewHolder.num = (IMTextView)convertView.findViewById(R.id.num);
                    break;
                case TYPE_02:
                    // Label rows use the inflated root itself as the text view, so the layout in
                    // getLableView must have an IMTextView at its root.
                    convertView = getLableView();
                    viewHolder.lable = (IMTextView)convertView;
                    break;
                default:
                    break;
            }
            // The holder is tagged once at creation; on reuse it is read back and the same fields
            // are refilled by setData below.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        setData(type,viewHolder,position);
        return convertView;
    }

    private void setData(int type,ViewHolder viewHolder,int position){
        switch (type){
            case TYPE_01:
                // The cast holds because the type passed in was derived from this same item's
                // class in getItemViewType.
                JobTopicVo vo = (JobTopicVo)data.get(position);
                viewHolder.card.setTopic(vo);
                viewHolder.num.setText(vo.getTopicnum());
                break;
            case TYPE_02:
                viewHolder.lable.setText((String)data.get(position));
                break;
            default:
                break;
        }
    }

    public View getLableView(){
        return LayoutInflater.from(context).inflate(R.layout.job_circle_topic_select_list_item_txt,null);
    }

    class ViewHolder {
        public JobCircleTopicCard card;
        public IMTextView num;
        public IMTextView lable;
    }
}
