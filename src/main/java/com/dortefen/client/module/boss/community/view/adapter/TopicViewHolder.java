/*
 * Binds a discovery item that shows the icon of the first suggested topic and opens that topic on
 * tap. onBind casts the feed's object to Opt, takes the first OptSugguest, loads its icon with a
 * rounded corner value of 3 and records a show trace. A click records a click trace after starting
 * the topic screen. The listener and image are cleared first, so a recycled view keeps no previous
 * icon or target when the new item has no suggestions.
 */
package com.dortefen.client.module.boss.community.view.adapter;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.client.module.boss.community.view.activity.CommunityTopicActivity;
import com.dortefen.client.module.boss.community.vo.Feed;
import com.dortefen.client.module.boss.community.vo.Opt;
import com.dortefen.client.module.boss.community.vo.OptSugguest;
import com.dortefen.wmda.autobury.WmdaAgent;

public class TopicViewHolder extends BaseViewHolder<Feed> {


    private SimpleDraweeView draweeView;

    public TopicViewHolder(View itemView) {
        super(itemView);
        draweeView = itemView.findViewById(R.id.icon);
    }

    @Override
    public void onBind(Feed obj, int position) {
        // The cast throws ClassCastException if object holds another type. A null object gives a
        // null opt, which the check below handles.
        Opt opt = (Opt) obj.object;
        itemView.setOnClickListener(null);
        draweeView.setImageURI((String) null);
        if(opt!=null) {
            if(opt.list!=null && opt.list.size()>0){
                // Only the first suggestion is used, and the rest of the list is ignored.
                final OptSugguest optSugguest = opt.list.get(0);
                String url = optSugguest.hticon;
                ImagesHelper.setRoundCorner(draweeView, 3);
                ImagesHelper.setImageURI(draweeView, url);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        // optSugguest is final, so the listener captures the item bound at this
                        // moment.
                        CommunityTopicActivity.start(optSugguest.htid);
                        ZCMTrace.trace("bjob_discovery_topic_guide_click",optSugguest.htid);
                    }
                });

                // Fires on every bind, so an item scrolled back into view is traced again.
                ZCMTrace.trace("bjob_discovery_topic_guide_show",optSugguest.htid);

            }

        }
    }
}
