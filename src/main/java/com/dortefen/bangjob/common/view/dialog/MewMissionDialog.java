/*
 * Shows a dialog listing missions, where each row has a title, a coin count and a message, plus a
 * close image that dismisses the dialog. The list is fixed at construction. onCreate inflates the
 * layout and attaches an inner adapter that reads that list and the activity directly on every
 * call, so the list must not be null.
 */
package com.dortefen.bangjob.common.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.CatMissionVO;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

import java.util.List;

public class MewMissionDialog extends Dialog {

    private ImageView closeButton;
    private IMListView listView;
    private MewMissionListAdapter adapter;
    private BaseActivity context;
    private List<CatMissionVO> list;

    public MewMissionDialog(BaseActivity context, List<CatMissionVO> list) {
        super(context, R.style.publish_list_dialog);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);

        adapter = new MewMissionListAdapter();
        listView = (IMListView) this.findViewById(R.id.mission_list);

        closeButton = (ImageView) this.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Caches a row's three text views in the row's tag, so recycled rows skip findViewById.
     */
    private static final class MissionItemHolder {
        public TextView mission_title;
        public TextView mission_num;
        public TextView mission_msg;
    }

    class MewMissionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {

            CatMissionVO item = list.get(i);

            MissionItemHolder holder;
            // Only a fresh row is inflated, because a recycled view already carries its holder.
            // Inflating with a null parent means the root layout parameters of the item layout are
            // not applied.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.mew_mission_list_item, null);
                holder = new MissionItemHolder();
                holder.mission_title = (TextView) view.findViewById(R.id.mission_title);
                holder.mission_num = (TextView) view.findViewById(R.id.mission_num);
                holder.mission_msg = (TextView) view.findViewById(R.id.mission_msg);

                view.setTag(holder);
            } else {
                holder = (MissionItemHolder) view.getTag();
            }
            holder.mission_title.setText(item.getTitle());
            // The coin number is converted with String.valueOf so it is displayed as text.
            holder.mission_num.setText(String.valueOf(item.getCoinNumber()));
            holder.mission_msg.setText(item.getMsg());
            return view;
        }
    }
}
