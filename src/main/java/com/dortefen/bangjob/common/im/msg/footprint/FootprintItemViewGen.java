/*
 * Renders visitor-footprint chat rows. create() inflates the footprint layout and caches its views
 * in a FootprintItemViewHolder kept as the view's tag. bindView() fills that holder from a
 * FootprintMessage, and getViewType() gives the row's type. The visited-path line is always shown,
 * while the source, search and filter lines are hidden when their value is null or empty.
 */
package com.dortefen.bangjob.common.im.msg.footprint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.ChatPage;
import com.dortefen.bangjob.common.im.impl.ItemViewGeneator;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

public class FootprintItemViewGen implements ItemViewGeneator<FootprintMessage, FootprintItemViewHolder> {

    public FootprintItemViewGen() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public View create(Context mContext, LayoutInflater mInflater, FootprintMessage message) {
        ReportHelper.report("40f75e84b5443b390d1c38a610b0780e");
        // Inflated with a null parent, so the row is created detached and any sizing from the
        // layout's root is not resolved against a parent here.
        View view = mInflater.inflate(R.layout.common_chat_left_footprint_message, null);
        FootprintItemViewHolder footprintMessageHolder = new FootprintItemViewHolder();
        footprintMessageHolder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
        footprintMessageHolder.mFootrintLabelTV = (TextView) view.findViewById(R.id.mFootrintLabelTV);
        footprintMessageHolder.messageText = (TextView) view.findViewById(R.id.common_chat_message_list_message_text);
        footprintMessageHolder.mFootPrintFromTV = (TextView) view.findViewById(R.id.mFootPrintFromTV);
        footprintMessageHolder.mFootPrintSearchTV = (TextView) view.findViewById(R.id.mFootPrintSearchTV);
        footprintMessageHolder.mFootPrintFilterTV = (TextView) view.findViewById(R.id.mFootPrintFilterTV);
        footprintMessageHolder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
        // The tag is how callers get back to the cached views later without calling findViewById
        // again.
        view.setTag(footprintMessageHolder);

        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, FootprintItemViewHolder holder, FootprintMessage message) {
        ReportHelper.report("f964bf2a680a5e214d3f1c96d3e7d7a5");
        holder.mFootrintLabelTV.setText("访客信息：");
        holder.messageText.setText("Ta访问了：" + message.getVisitorPath());
        // Each optional line is switched both ways, so VISIBLE is set again whenever a value
        // exists; a holder hidden for one message would otherwise stay hidden if it were bound
        // again.
        if (StringUtils.isNullOrEmpty(message.getVisitorFrom())) {
            holder.mFootPrintFromTV.setVisibility(View.GONE);
        } else {
            holder.mFootPrintFromTV.setVisibility(View.VISIBLE);
            holder.mFootPrintFromTV.setText("Ta来自：" + message.getVisitorFrom());
        }
        if (StringUtils.isNullOrEmpty(message.getSearchkey())) {
            holder.mFootPrintSearchTV.setVisibility(View.GONE);
        } else {
            holder.mFootPrintSearchTV.setVisibility(View.VISIBLE);
            holder.mFootPrintSearchTV.setText("Ta搜索了：" + message.getSearchkey());
        }
        if (StringUtils.isNullOrEmpty(message.getFilterParams())) {
            holder.mFootPrintFilterTV.setVisibility(View.GONE);
        } else {
            holder.mFootPrintFilterTV.setVisibility(View.VISIBLE);
            holder.mFootPrintFilterTV.setText("Ta筛选了：" + message.getFilterParams());
        }

    }

    @Override
    public int getViewType(FootprintMessage message) {
        ReportHelper.report("f399b0fb4999b779000bcc6d1c2b9859");
        // The type is 6 for every footprint message, whatever its contents.
        return 6;
    }

}
