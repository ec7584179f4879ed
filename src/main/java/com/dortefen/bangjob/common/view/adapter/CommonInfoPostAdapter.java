/*
 * Supplies the row layout, view lookup, binding and per-row option menu for a list of PostInfo
 * items inside the expandable-list base class. The base class inflates a header view and asks
 * generateHolder to cache its subviews. It then passes each item, together with that holder, to
 * renderViewByHolder. generateOptionArrayByVo builds the action rows shown for an item. Every item
 * passed in is cast to PostInfo, so an item of any other type fails with a ClassCastException.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.component.expandablelist.AbstractExpandListItemAdapter;

import java.util.ArrayList;

public class CommonInfoPostAdapter extends AbstractExpandListItemAdapter {

    public CommonInfoPostAdapter(Context ctx) {
        super(ctx);
        // The base class is told five option rows, matching the list that generateOptionArrayByVo
        // builds.
        setOptionRowCount(5);
    }

    @Override
    public View generateHeaderView() {
        Logger.d(getClass().getSimpleName(), "generateHeaderView");
        // Inflated without a parent, so the view gets its layout params from wherever the base
        // class places it.
        return View.inflate(mContext, R.layout.common_activity_infomation_management_list_item, null);
    }

    @Override
    public Object generateHolder(View v) {
        Logger.d(getClass().getSimpleName(), "generateHolder");
        // Each lookup must match an id in the layout inflated by generateHeaderView; otherwise the
        // field stays null and binding fails.
        Holder holder = new Holder();
        holder.mTitle = (TextView) v.findViewById(R.id.infomation_management_item_title);
        holder.mTime = (TextView) v.findViewById(R.id.infomation_management_item_time);
        holder.mState = (TextView) v.findViewById(R.id.infomation_management_item_state);
        holder.mYestodayCount = (TextView) v.findViewById(R.id.infomation_management_item_yestodayCount);
        holder.mDing = (IMImageView) v.findViewById(R.id.common_info_management_item_ding);
        holder.mJing = (IMImageView) v.findViewById(R.id.common_info_management_item_jing);
        holder.mZhi = (IMImageView) v.findViewById(R.id.common_info_management_item_zhi);
        return holder;
    }

    @Override
    public void renderViewByHolder(Object oVo, Object oholder) {
        PostInfo v = (PostInfo) oVo;
        Holder holder = (Holder) oholder;
        holder.mTitle.setText(v.getTitle());
        Long unFomateTime = v.getTime();
        // Uses the conversation-style date format, the same one the conversation list uses for its
        // times.
        String fomateTime = DateUtil.formatConversationDate(unFomateTime);
        holder.mTime.setText(fomateTime);
        holder.mState.setText(stateString(v.getState()));
        // The count is appended after a fixed label; the trailing empty string only forces string
        // concatenation.
        holder.mYestodayCount.setText("昨日浏览:" + v.getYesterdayVisitCount() + "");
        // The product delegate must be non-null, because its three flags are read directly.
        BusinessProductDelegateVo bvo = v.getBusinessProductDelegateVo();
        // Each badge is shown only when its matching flag is set: top for mDing, advt for mZhi and
        // cpc for mJing.
        holder.mDing.setVisibility(bvo.isTop() ? View.VISIBLE : View.GONE);
        holder.mZhi.setVisibility(bvo.isAdvt() ? View.VISIBLE : View.GONE);
        holder.mJing.setVisibility(bvo.isCpc() ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a numeric post state to a display label. States 1, 5 and 11 share one label, and 2, 3
     * and 0 each have their own. Any other value, for example 4 or -1, falls to the default label.
     */
    private String stateString(int state) {
        String stateStr;
        switch (state) {
            case 1:
            case 5:
            case 11:
                stateStr = "显示中";
                break;
            case 2:
                stateStr = "已过期";
                break;
            case 3:
                stateStr = "审核中";
                break;
            case 0:
                stateStr = "已关闭";
                break;
            default:
                stateStr = "已删除";
                break;
        }
        return stateStr;
    }

    @Override
    public ArrayList<RowItemData> generateOptionArrayByVo(Object vo) {
        ArrayList<RowItemData> al = new ArrayList<RowItemData>();

        PostInfo info = (PostInfo) vo;
        RowItemData r1 = new RowItemData();
        r1.title = mContext.getResources().getString(R.string.refresh);
        r1.icon = R.drawable.list_item_update_black;
        r1.key = "refresh";
        r1.data = vo;
        al.add(r1);
        RowItemData r2 = new RowItemData();
        r2.title = mContext.getResources().getString(R.string.view);
        r2.icon = R.drawable.list_item_look_black;
        r2.key = "view";
        r2.data = vo;
        al.add(r2);
        RowItemData r3 = new RowItemData();
        r3.title = mContext.getResources().getString(R.string.share);
        r3.icon = R.drawable.list_item_share_black;
        r3.key = "share";
        r3.data = vo;
        al.add(r3);
        RowItemData r4 = new RowItemData();
        r4.title = mContext.getResources().getString(R.string.delete);
        r4.icon = R.drawable.list_item_close_black;
        r4.key = "delete";
        r4.data = vo;
        al.add(r4);
        RowItemData r5 = new RowItemData();
        r5.title = mContext.getResources().getString(R.string.promotion);
        r5.icon = R.drawable.list_item_promotion_black;
        r5.key = "promotion";
        r5.data = vo;
        al.add(r5);

        return al;
    }

    /**
     * Fields are filled once by generateHolder and only read afterwards in renderViewByHolder.
     */
    private static class Holder {
        public TextView mTitle;
        public TextView mTime;
        public TextView mState;
        public TextView mYestodayCount;
        public IMImageView mDing;
        public IMImageView mJing;
        public IMImageView mZhi;
    }
}
