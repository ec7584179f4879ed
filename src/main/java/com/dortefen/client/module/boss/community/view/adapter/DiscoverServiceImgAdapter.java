/*
 * Shows a grid or strip of service icons, one per OptSugguest item. A tap on an icon is traced and
 * then run as an action. onCreateViewHolder inflates one image cell per item. IconViewHolder binds
 * the icon and, when tapped, copies the item into a ServiceEntry so that ActionHelper.dispatch can
 * run it with the cell's context.
 */
package com.dortefen.client.module.boss.community.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ActionHelper;
import com.dortefen.client.module.boss.community.vo.OptSugguest;
import com.dortefen.client.module.boss.community.vo.ServiceEntry;
import com.dortefen.wmda.autobury.WmdaAgent;

public class DiscoverServiceImgAdapter extends BaseRecyclerAdapter<OptSugguest> {

    private Context mContext;
    /**
     * Kept here for the click trace, which is sent with this page's info.
     */
    private PageInfo mPageInfo;

    public DiscoverServiceImgAdapter(Context context, PageInfo pageInfo) {
        super(pageInfo, context);
        mContext = context;
        mPageInfo = pageInfo;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.community_company_service_item_item, parent, false);
        return new IconViewHolder(view);
    }

    class IconViewHolder extends BaseViewHolder<OptSugguest> {

        SimpleDraweeView mImageView;

        IconViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.community_company_service_img_item);
        }

        @Override
        public void onBind(final OptSugguest data, int position) {
            super.onBind(data, position);
            // A null item or an empty icon clears the image and removes the listener, then returns
            // early, so a recycled cell shows nothing and ignores taps.
            if (data == null || StringUtils.isEmpty(data.icon)) {
                // The cast selects the Uri overload, since a bare null would be ambiguous between
                // the Uri and String overloads of setImageURI.
                mImageView.setImageURI((Uri) null);
                mImageView.setOnClickListener(null);
                return;
            }

            mImageView.setImageURI(Uri.parse(data.icon));

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The trace is sent only when the item has an id. The action is dispatched
                    // either way.
                    if (!StringUtils.isEmpty(data.id)) {
                        ZCMTrace.trace(mPageInfo, "bjob_circle_company_service_click", data.id);
                    }

                    ActionHelper.dispatch(parseServiceEntry(data), itemView.getContext());
                }
            });

        }


        /**
         * Copies the seven shared fields into a new ServiceEntry on each call, so the item itself
         * is never changed by the dispatch.
         */
        public ServiceEntry parseServiceEntry(OptSugguest optSugguest) {
            ServiceEntry serviceEntry = new ServiceEntry();
            serviceEntry.action = optSugguest.action;
            serviceEntry.actionType = optSugguest.actionType;
            serviceEntry.icon = optSugguest.icon;
            serviceEntry.id = optSugguest.id;
            serviceEntry.isNew = optSugguest.isNew;
            serviceEntry.text = optSugguest.text;
            serviceEntry.title = optSugguest.title;
            return serviceEntry;
        }
    }
}
