/*
 * Builds setting rows from SettingEntity items for a ListItemView. An entry whose left title is
 * the placeholder text 占位 becomes a group title view. Any other entry is inflated fresh and filled
 * by setView, which updateView also calls to refresh a single row in place. setView picks colors,
 * icons, the entry-state label, the Wi-Fi toggle and the divider from the entry and its next
 * neighbor.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangbang.uicomponents.v2.custom.ListItemView;

import java.util.ArrayList;

public class SimpleSettingAdapter extends ListItemView.ViewAdapter {

    private Context mContext;
    private ArrayList<SettingEntity> mArrayList;
    private String[] mKZentryState;
    public SimpleSettingAdapter(Context context, ArrayList<SettingEntity> arrayList) {
        mContext = context;
        mArrayList = arrayList;
        // Labels indexed by entryState; setView reads indexes 0 to 5, so the array must hold at
        // least six entries.
        mKZentryState = mContext.getResources().getStringArray(R.array.kz_entry_state);
    }

    public ArrayList<SettingEntity> getmArrayList() {
        return mArrayList;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        SettingEntity cur = mArrayList.get(position);
        // No view recycling: each call inflates a new row.
        View v = null;
        if (cur.getLeftTitle().equals("占位")) {
            v = addPlaceView();
        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.common_setting_list_item, null);
            setView(position, v, cur);
        }
        return v;
    }

    @Override
    public void updateView(int pos){
        // Placeholder rows have no content to refresh.
        if (mArrayList.get(pos).getLeftTitle().equals("占位")) {
            return;
        }
        View v = getUpdateView(pos);
        setView(pos, v, mArrayList.get(pos));
    }

    private void setView(int pos, View v, SettingEntity cur) {
        // A new Holder is filled by findViewById on every call, since rows are never reused.
        Holder holder = new Holder();
        holder.leftTitle = (IMTextView) v.findViewById(R.id.common_list_left_title);
        holder.rightTitle = (IMTextView) v.findViewById(R.id.common_list_right_title);
        holder.mIcon = (IMImageView) v.findViewById(R.id.setting_left_icon);
        holder.mRightIcon = (IMImageView) v.findViewById(R.id.setting_right_arrow);
        holder.mLeftDrawable = (IMImageView) v.findViewById(R.id.setting_left_drawable);
        holder.mContianer = (IMLinearLayout) v.findViewById(R.id.container);
        holder.divideLine = v.findViewById(R.id.setting_list_dividing_line);
        holder.kuaizhaoLayout = (IMLinearLayout) v.findViewById(R.id.kuaizhao_layout);
        holder.kuaizhaoView = (IMTextView) v.findViewById(R.id.kuaizhao_layout_title);
        holder.switchButton = (IMToggleButton) v.findViewById(R.id.wifitoggleButton);
        if (cur.warning) {
            holder.rightTitle.setBackgroundResource(R.drawable.red_edittext_border_background);
        } else {
            holder.rightTitle.setBackgroundResource(0);
        }
        holder.leftTitle.setText(cur.getLeftTitle());
        holder.rightTitle.setText(cur.getRightTitle());
        // The row titled with the phone setting string gets a separate right-text color; all other
        // rows use the default one.
        if (cur.getLeftTitle().equals(mContext.getString(R.string.setting_my_phone))) {
            holder.rightTitle.setTextColor(mContext.getResources().getColor(R.color.white_gray_color));
        } else {
            holder.rightTitle.setTextColor(mContext.getResources().getColor(R.color.comm_set_identify));
        }
        holder.mIcon.setImageDrawable(cur.getIconSrc());
        holder.mRightIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.invite_right_arrow));
        // A positive drawable resource id shows the extra left image; zero or less hides it.
        if (cur.mLeftDrawable > 0) {
            holder.mLeftDrawable.setVisibility(View.VISIBLE);
            holder.mLeftDrawable.setImageDrawable(mContext.getResources().getDrawable(cur.mLeftDrawable));
        } else {
            holder.mLeftDrawable.setVisibility(View.GONE);
        }

        // entryState -1 or anything above 5 hides the state label. For example, entryState 2 shows
        // mKZentryState[2].
        if (cur.entryState == -1 || cur.entryState > 5) {
            holder.kuaizhaoLayout.setVisibility(View.GONE);
        } else {
            holder.kuaizhaoLayout.setVisibility(View.VISIBLE);
            holder.kuaizhaoView.setText(mKZentryState[cur.entryState]);
        }

        // The row is matched by its literal title, so renaming it removes the toggle. The toggle
        // is off only when the stored key_wifi_download value is "0"; any other value, including
        // none, shows it on.
        if ("Wi-Fi自动下载更新".equals(holder.leftTitle.getText().toString())) {
            holder.mRightIcon.setVisibility(View.INVISIBLE);
            holder.switchButton.setVisibility(View.VISIBLE);
            String downLoad = SharedPreferencesUtil.getInstance().getString("key_wifi_download");
            if ("0".equals(downLoad)) {
                holder.switchButton.setToggleState(false);
            } else {
                holder.switchButton.setToggleState(true);
            }
        } else {
            holder.mRightIcon.setVisibility(View.VISIBLE);
            holder.switchButton.setVisibility(View.GONE);
        }

        // The divider is hidden under the last row of each group, meaning before a placeholder or
        // on the final row. Example with rows A, B, 占位, C: A shows its divider, while B and C hide
        // theirs.
        if (pos < mArrayList.size() - 1 &&
                mArrayList.get(pos + 1).getLeftTitle().equals("占位")) {
            holder.divideLine.setVisibility(View.INVISIBLE);
        } else if (pos == mArrayList.size() - 1) {
            holder.divideLine.setVisibility(View.INVISIBLE);
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);
        }
    }

    class Holder {
        private IMTextView leftTitle;
        private IMTextView rightTitle;
        private IMImageView mIcon;
        private IMImageView mRightIcon;
        private IMImageView mLeftDrawable;
        private IMLinearLayout mContianer;
        private View divideLine;
        private IMLinearLayout kuaizhaoLayout;
        private IMTextView kuaizhaoView;
        private IMToggleButton switchButton;
    }

    private View addPlaceView (){
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.group_title, null);
        return convertView;
    }
}
