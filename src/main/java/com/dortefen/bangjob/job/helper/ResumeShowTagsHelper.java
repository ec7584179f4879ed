/*
 * Fills a wrapping view group with resume tags, in list order. Each ResumeTagVo becomes either an
 * image chip loaded through Fresco or a text label with a gradient background. addShowTags clears
 * the group and dispatches each item by its type. addLabel and addImage each inflate a small
 * layout and append it to the group. Image chips are resized later, when Fresco reports the final
 * image, so their size can change after they are already shown.
 */
package com.dortefen.bangjob.job.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ResumeTagVo;
import com.dortefen.zpb.settle.in.util.DrawableGetUtil;

import java.util.List;

public class ResumeShowTagsHelper {
    /**
     * Type codes compared with ResumeTagVo.type. Only IMAGE is tested; any other value, LABEL or
     * not, is rendered as a text label.
     */
    static final int IMAGE = 1;
    static final int LABEL = 2;
    public void addShowTags(Context context, IMAutoBreakViewGroup imAutoBreakViewGroup, List<ResumeTagVo> list) {
        if (imAutoBreakViewGroup == null) {
            return;
        }
        // The group is cleared before the list and context are checked, so a null list still
        // leaves it empty rather than showing old tags.
        imAutoBreakViewGroup.removeAllViews();
        if (list == null || context == null) {
            return;
        }
        for (ResumeTagVo cardPackContent : list) {
            if (cardPackContent.type == IMAGE) {
                addImage(context, imAutoBreakViewGroup, cardPackContent.imgUrl);
            } else {
                addLabel(context, imAutoBreakViewGroup, cardPackContent);
            }
        }
    }

    private void addLabel(Context context, IMAutoBreakViewGroup imAutoBreakViewGroup, ResumeTagVo cardPackContent) {
        if (imAutoBreakViewGroup == null || cardPackContent == null || context == null) {
            return;
        }
        // Items with null or empty text add nothing, so they take no space in the group.
        if (cardPackContent == null || StringUtils.isNullOrEmpty(cardPackContent.text)) {
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.job_resume_item_tag_layout,null);
        if (inflate == null) {
            return;
        }
        TextView labelText = inflate.findViewById(R.id.label_text);
        labelText.setText(cardPackContent.text);

        // textColor must be a string Color.parseColor accepts, such as "#FF3300" or "#80FF3300".
        // When it is empty, the layout's own text color stays.
        if (!StringUtils.isNullOrEmpty(cardPackContent.textColor)) {
            labelText.setTextColor(Color.parseColor(cardPackContent.textColor));
        }

        // A missing gradient end falls back to "#00FFFFFF", which has zero alpha. For example, a
        // bgStartColor of "#FFEEDD" with no bgEndColor fades from that color to transparent, left
        // to right.
        String start = TextUtils.isEmpty(cardPackContent.bgStartColor) ? "#00FFFFFF" : cardPackContent.bgStartColor;
        String end = TextUtils.isEmpty(cardPackContent.bgEndColor) ? "#00FFFFFF" : cardPackContent.bgEndColor;

        // The border flag is 1 only when borderColor is set. Otherwise it is 0, and a zero-alpha
        // color is passed so the parse call still gets a valid string.
        int showBorder = !TextUtils.isEmpty(cardPackContent.borderColor) ? 1 : 0;
        String borderColor = !TextUtils.isEmpty(cardPackContent.borderColor) ? cardPackContent.borderColor : "#00FFFFFF";
        // The same 4dp radius is passed for the label's rounded corners.
        int topLeftRaduis = ScreenUtils.dp2px(4);
        labelText.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT
                , topLeftRaduis, new int[]{Color.parseColor(start), Color.parseColor(end)}
                , showBorder,
                Color.parseColor(borderColor)));

        imAutoBreakViewGroup.addView(inflate);

    }

    /**
     * Nothing is added when the URL is empty or either argument is null.
     */
    public void addImage(Context context, IMAutoBreakViewGroup layout, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || context == null || layout == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.job_resume_item_img_tag_view, null);
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams;

        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.simdv_label);
        // These params are captured now and changed inside the callback. Setting them again
        // afterwards applies the new size to the view.
        layoutParams = simpleDraweeView.getLayoutParams();
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // With no image info or a zero dimension, the view keeps its layout size,
                        // and the width formula below is never divided by zero.
                        if (imageInfo == null) {
                            return;
                        }
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();

                        if (height == 0 || width == 0) {
                            return;
                        }

                        // Fixed 16dp height, width scaled to keep the image's aspect ratio
                        layoutParams.height = ScreenUtils.dp2px(16);
                        // The math is done in float and truncated. For example, with dp2px(16)
                        // returning 48 and a 50x70 image, the width is 48*50/70 = 34.28, which
                        // becomes 34.
                        layoutParams.width = (int) ((ScreenUtils.dp2px(16) * (float) width) / (float) height);
                        simpleDraweeView.setLayoutParams(layoutParams);
                    }
                })
                .build());
        // The view is added at once, before the image loads, so the chips' order follows the list
        // and not the order in which downloads finish.
        layout.addView(view);
        return;
    }

}
