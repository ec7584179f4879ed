/*
 * Shows platform display items as rows with an icon, a name, an on/off toggle and an optional
 * prompt, and passes row taps to a listener supplied by the caller. The constructor keeps that
 * listener and onCreateViewHolder gives it to each new holder. The holder's onBind fills the row
 * from one item and installs the tap handler. The toggle only mirrors the item's state; nothing
 * here reads it back.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.component.PlatformDisplayBean;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class DisplayPlatformRecyclerAdapter extends BaseRecyclerAdapter<PlatformDisplayBean.PlatformDisplayItemBean> {

    /**
     * Assigned only in the constructor and shared by every holder this adapter creates.
     */
    private OnItemClickListener<PlatformDisplayBean.PlatformDisplayItemBean> listener;

    /**
     * The listener parameter is a raw type, so it is stored into the typed field unchecked; it
     * must handle PlatformDisplayItemBean items.
     */
    public DisplayPlatformRecyclerAdapter(PageInfo pageInfo, Context context, List<PlatformDisplayBean.PlatformDisplayItemBean> dataSource, OnItemClickListener listener) {
        super(pageInfo, context, dataSource);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // list while the RecyclerView does the attaching.
        View view = getInflater().inflate(R.layout.display_platform_manager_item, parent, false);
        return new DisplayPlatformHolder(view, listener);
    }

    public static class DisplayPlatformHolder extends BaseViewHolder<PlatformDisplayBean.PlatformDisplayItemBean> {

        private SimpleDraweeView platformIcon;

        private IMTextView platformName;

        private IMToggleButton platformOpenButton;

        private IMTextView platformPromptText;

        private View divideLine;

        private LinearLayout platformPromptLayout;

        private IMRelativeLayout platformItemRL;

        public DisplayPlatformHolder(View itemView, OnItemClickListener<PlatformDisplayBean.PlatformDisplayItemBean> onItemClickListener) {
            super(itemView, onItemClickListener);
            platformIcon = (SimpleDraweeView) itemView.findViewById(R.id.display_platform_manager_icon);
            platformName = (IMTextView) itemView.findViewById(R.id.display_platform_list_name);
            platformOpenButton = (IMToggleButton) itemView.findViewById(R.id.display_platform_list_toggleButton);
            platformPromptText = (IMTextView) itemView.findViewById(R.id.display_platform_prompt_text);
            divideLine = itemView.findViewById(R.id.setting_list_dividing_line);
            platformPromptLayout = (LinearLayout) itemView.findViewById(R.id.display_platform_linear);
            platformItemRL = itemView.findViewById(R.id.platform_item_RelativeLayout);
        }

        /**
         * A null item returns without touching any view, so the row keeps whatever the previous
         * bind set, including its click handler.
         */
        @Override
        public void onBind(final PlatformDisplayBean.PlatformDisplayItemBean data, final int position) {
            super.onBind(data, position);
            if (data != null) {
                platformIcon.setImageURI(Uri.parse(data.icon));
                platformName.setText(data.platformName);
                // Only a displayState of exactly 1 turns the toggle on; 0, 2 or any other value
                // shows it off.
                if (data.displayState == 1) {
                    platformOpenButton.setToggleState(true);
                } else {
                    platformOpenButton.setToggleState(false);
                }

                // Null and "" both count as empty and hide the text and its container; both
                // branches set both views because a recycled row may carry the other state.
                if (!TextUtils.isEmpty(data.platformText)) {
                    platformPromptLayout.setVisibility(View.VISIBLE);
                    platformPromptText.setVisibility(View.VISIBLE);
                    platformPromptText.setText(data.platformText);
                } else {
                    platformPromptText.setVisibility(View.GONE);
                    platformPromptLayout.setVisibility(View.GONE);
                }

                divideLine.setVisibility(View.VISIBLE);

                // Replaced on every bind; the handler captures this bind's position and item, so a
                // tap reports those values until the row is bound again.
                platformItemRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap always goes to WmdaAgent; without a listener that is all that
                        // happens.
                        WmdaAgent.onViewClick(view);
                        if (getOnItemClickListener() != null) {
                            getOnItemClickListener().onItemClick(view, position, data);
                        }
                    }
                });
            }
        }
    }
}
