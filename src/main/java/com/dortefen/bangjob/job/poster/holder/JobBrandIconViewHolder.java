package com.dortefen.bangjob.job.poster.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 职位名后的品牌图标：每个图片地址一个图标，无图标时隐藏容器
 */
public class JobBrandIconViewHolder {
    private final LinearLayout container;
    private final Context context;

    public JobBrandIconViewHolder(LinearLayout container, Context context) {
        this.container = container;
        this.context = context;
    }

    public void setIconList(List<String> iconList) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        int size = ScreenUtils.dp2px(16f);
        if (iconList != null) {
            for (String url : iconList) {
                if (StringUtils.isEmpty(url)) {
                    continue;
                }
                SimpleDraweeView icon = new SimpleDraweeView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = ScreenUtils.dp2px(4f);
                icon.setImageURI(url);
                container.addView(icon, params);
            }
        }
        container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
