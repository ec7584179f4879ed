/*
 * Backs a list of saved phone entries; each row shows a name, a masked number from
 * processPhoneNumber, and delete and modify icons. getView inflates and wires a row only when no
 * recycled view is given, caching its child views in a ViewHolder stored as the row's tag, then
 * rebinds text, icon tags and divider on every call. A click reads the row position back from the
 * icon's tag and passes the matching list item to the OnActionListener set through setListener;
 * with no listener, a click only reaches the analytics call.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.MyPhoneItemVO;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class SecretNumberAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyPhoneItemVO> mData;
    public OnActionListener mListener;

    public SecretNumberAdapter(Context context, List<MyPhoneItemVO> data){

        mData = data;
        mContext = context;
    }

    /**
     * Only swaps the list reference; nothing here tells the list view to redraw.
     */
    public void setData(List<MyPhoneItemVO> data){

        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return (mData != null ) ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's child views so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {

        IMTextView nameTV;
        IMTextView numTV;
        IMImageView delIV;
        IMImageView modIV;
        View dividerV;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){

            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_secret_phone_list_item, null);
            // Row height is fixed at 55dp converted to pixels for the device density; width fills
            // the list.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 55f)));

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.nameTV = convertView.findViewById(R.id.phone_item_name);
            viewHolder.numTV = convertView.findViewById(R.id.phone_item_num);
            viewHolder.delIV = convertView.findViewById(R.id.phone_item_delete);
            viewHolder.modIV = convertView.findViewById(R.id.phone_item_modify);
            viewHolder.dividerV = convertView.findViewById(R.id.phone_item_divider);

            viewHolder.delIV.setTag(position);
            viewHolder.modIV.setTag(position);

            // Attached once per inflated row, but the position is read from the tag at click time,
            // so it stays correct after the row is recycled for another item.
            viewHolder.delIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    int pos = (Integer)v.getTag();

                    if (null != mListener){
                        mListener.onDeleteClick(v, mData.get(pos), pos);
                    }
                }
            });

            viewHolder.modIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    int pos = (Integer)v.getTag();
                    if (null != mListener){
                        mListener.onModifyClick(v, mData.get(pos), pos);
                    }
                }
            });

            // Lets recycled rows reach their cached views through getTag below.
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder)convertView.getTag();

        String phone;

        // A null name clears the field instead of leaving a recycled row's previous name.
        if (mData.get(position).getName() != null) {
            viewHolder.nameTV.setText(mData.get(position).getName());
        }else{
            viewHolder.nameTV.setText("");
        }

        phone = processPhoneNumber(mData.get(position).getPhone());
        viewHolder.numTV.setText(phone);

        // Re-tagged on each bind because a recycled row's icons still carry the position they were
        // first created for.
        viewHolder.delIV.setTag(position);
        viewHolder.modIV.setTag(position);

        // Only the last row hides its divider.
        if (position == getCount() - 1) {
            viewHolder.dividerV.setVisibility(View.GONE);
        }else{
            viewHolder.dividerV.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setListener(OnActionListener listener){

        mListener = listener;
    }

    public interface OnActionListener{

        void onDeleteClick(View view, MyPhoneItemVO myPhoneItemVO, int position);
        void onModifyClick(View view, MyPhoneItemVO myPhoneItemVO, int position);
    }

    /**
     * 处理手机号，11位及以上时保留前3位和后4位，中间用******替换
     */
    public static String processPhoneNumber(String phoneNumber) {
        // Null or empty input yields six asterisks. Examples: "12345678901" (11 chars) gives
        // "123******8901"; "12345" gives "1*****5"; a single character "7" gives "7*****7".
        if (phoneNumber == null || phoneNumber.isEmpty()) return "******";
        int len = phoneNumber.length();
        if (len >= 11) {
            //保留前3位和后4位
            return phoneNumber.substring(0, 3) + "******" + phoneNumber.substring(len - 4);
        } else if (len < 6) {
            // 小于6位数，显示首尾，中间拼接*****
            return phoneNumber.charAt(0) + "*****" + phoneNumber.charAt(len - 1);
        } else {
            // 6到10位，首尾各保留不到一半长度，中间拼接*****
            int middleLenLength = (len - 1) / 2;
            // (len - 1) / 2 keeps each end under half the length: for "12345678" (8 chars) it is
            // 3, giving "123*****678"; for "123456" it is 2, giving "12*****56".
            return phoneNumber.substring(0, middleLenLength) + "*****" +
                    phoneNumber.substring(len - middleLenLength);
        }
    }
}
