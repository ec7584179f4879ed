/*
 * Binds one AI video resume item into a row view. The name goes through the ZpBAiVideoProxy
 * service for custom font rendering. The avatar is loaded from the item's video image URI, the
 * submission time gets a 投递 suffix, and the suitable and not-suitable labels are toggled from the
 * item's state. Clicks on the avatar and on the whole row both go to the single
 * OnCloseResumeClickListener.
 */
package com.dortefen.jobb.information.interview.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.wand.spi.android.ServiceProvider;

public class JobResumeAiVideoCloseViewHolder extends BaseViewHolder<AIVideoResumeItemVo> {
    Context context;
    View userView;
    View userBlackView;
    SimpleDraweeView imgIcon;
    TextView txtName;
    TextView txtTime;
    TextView txtresumeSuitable;
    TextView txtresumeNoSuitable;

    public void setOnCloseResumeClickListener(OnCloseResumeClickListener onCloseResumeClickListener) {
        this.onCloseResumeClickListener = onCloseResumeClickListener;
    }

    /**
     * Read when a click happens, not at bind time, so it can be set or replaced after onBind has
     * run; while it is null, clicks do nothing.
     */
    OnCloseResumeClickListener onCloseResumeClickListener;

    public JobResumeAiVideoCloseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        userView = itemView.findViewById(R.id.user_container);
        userBlackView = itemView.findViewById(R.id.user_container_black_view);
        imgIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
        txtName = (TextView) itemView.findViewById(R.id.user_name);
    }

    @Override
    public void onBind(final AIVideoResumeItemVo itemBean, int position) {
        super.onBind(itemBean, position);
        //名称
        String name = itemBean.getName();
        // The proxy is looked up only when there is a name. An empty name clears the text so that
        // a recycled row does not show the previous candidate.
        if (!TextUtils.isEmpty(name)) {
            ZpBAiVideoProxy zpBAiVideoProxy = ServiceProvider.getService(ZpBAiVideoProxy.class);
            zpBAiVideoProxy.setCustomFontText(itemBean.getFontKey(), txtName, name);
        } else {
            txtName.setText("");
        }

        //头像
        String uri = itemBean.getVideoimg();
        // With an empty URI the avatar is cleared, so a recycled row does not keep the previous
        // image.
        if (!TextUtils.isEmpty(uri)) {
            Uri photoUri = Uri.parse(uri);
            imgIcon.setImageURI(photoUri);
        } else {
            imgIcon.setImageURI((Uri) null);
        }

        String time = itemBean.getTime();
        if (!TextUtils.isEmpty(time)) {
            txtTime.setText(time + " 投递");
        } else {
            txtTime.setText("");
        }

        int suitablestate = itemBean.getSuitablestate();

        // suitablestate 1 shows only the suitable label, 2 shows only the not-suitable label, and
        // any other value hides both.
        if (1 == suitablestate) {
            txtresumeSuitable.setVisibility(View.VISIBLE);
            txtresumeNoSuitable.setVisibility(View.GONE);
        } else if (2 == suitablestate) {
            txtresumeSuitable.setVisibility(View.GONE);
            txtresumeNoSuitable.setVisibility(View.VISIBLE);
        } else {
            txtresumeSuitable.setVisibility(View.GONE);
            txtresumeNoSuitable.setVisibility(View.GONE);
        }

        // Both handlers capture this bind's item and position, so rebinding the holder replaces
        // them. Plain taps are delivered through the listener's onLongClick method.
        imgIcon.setOnClickListener(v -> {
            if (null != onCloseResumeClickListener) {
                onCloseResumeClickListener.onLongClick(v, itemBean, position);
            }
        });

        itemView.setOnClickListener(view -> {
            if (null != onCloseResumeClickListener) {
                onCloseResumeClickListener.onLongClick(view, itemBean, position);
            }
        });

    }

    public interface OnCloseResumeClickListener {
        void onLongClick(View v, AIVideoResumeItemVo model, int position);
    }

}
