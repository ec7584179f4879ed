/*
 * Fills a wrapping view group with resume tags. It clears the group, then adds one view per tag in
 * list order: an image for the image type, a styled text label for every other type. Image tags
 * load through Fresco and are resized to 16dp tall, keeping their aspect ratio, once the image
 * arrives. Label colors come from strings on the tag, and missing colors fall back to fully
 * transparent.
 */
package com.dortefen.client.module.job.detail.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.bangbang.uicomponents.utils.DrawableGetUtil;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ResumeTagVo;
import com.dortefen.client.module.job.detail.R;

import java.util.List;

public class ResumeShowTagsHelper {

    /**
     * Any type other than IMAGE, including 0 or unknown values, is drawn as a text label.
     */
    static final int IMAGE = 1; //用来显示图片
    static final int LABEL = 2; //用来显示文本


    public void addShowTags(Context context, IMAutoBreakViewGroup labelView, List<ResumeTagVo> imageTagList){
        if(labelView == null){
            return;
        }
        // Clearing happens before the null list and context checks, so passing a null list empties
        // the group.
        labelView.removeAllViews();
        if(imageTagList == null)
            return;
        if(context == null){
            return;
        }
        for(ResumeTagVo vo : imageTagList){
            if(vo.type == IMAGE){
                addImage(context, labelView, vo.imgUrl);
            }else {
                addLabel(context, labelView, vo);
            }
        }
    }


    private void addLabel(Context context,IMAutoBreakViewGroup labelView, ResumeTagVo imageTag){
        if(labelView == null || imageTag==null || context == null || imageTag == null){
            return;
        }
        // Tags with no text add nothing.
        if(StringUtils.isNullOrEmpty(imageTag.text)){
            return;
        }

        View itemView = LayoutInflater.from(context).inflate(R.layout.cm_jobdetail_resume_item_tag_layout, null);
        if(itemView == null){
            return;
        }
        TextView textView = itemView.findViewById(R.id.label_text);
        textView.setText(imageTag.text);
        // Text color is set only when provided. Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        if(!StringUtils.isNullOrEmpty(imageTag.textColor)) {
            textView.setTextColor(Color.parseColor(imageTag.textColor));
        }
        // Missing gradient ends default to "#00FFFFFF", which has alpha 0, so a tag with no colors
        // gets an invisible background. The stroke width is 1 only when a border color exists, and
        // 0 otherwise.
        String bgStartColor = TextUtils.isEmpty(imageTag.bgStartColor) ? "#00FFFFFF" : imageTag.bgStartColor;
        String bgEndColor = TextUtils.isEmpty(imageTag.bgEndColor) ? "#00FFFFFF" : imageTag.bgEndColor;
        int strokeWidth = !TextUtils.isEmpty(imageTag.borderColor) ? 1 : 0;
        String strokeColor = !TextUtils.isEmpty(imageTag.borderColor) ? imageTag.borderColor :"#00FFFFFF";
        GradientDrawable drawable = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ScreenUtils.dp2px(4.0F), new int[]{Color.parseColor(bgStartColor), Color.parseColor(bgEndColor)}, strokeWidth, Color.parseColor(strokeColor));
        textView.setBackground(drawable);

        labelView.addView(itemView);

    }

    /**
     * An empty URL, a null context or a null group adds nothing.
     */
    public void addImage(Context context,IMAutoBreakViewGroup labelView, String imageUrl){
        if(TextUtils.isEmpty(imageUrl)){
            return;
        }
        if(context == null||labelView == null){
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.cm_jobdetail_resume_item_img_tag_view, null);
        if(view==null){
            return;
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.simdv_label);
        // The listener below captures these params and changes them after loading, so the size is
        // set only once an image arrives.
        ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
        DraweeController itemVideoController = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        if (imageInfo == null) {
                            return;
                        }
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();
                        // Zero dimensions are skipped because the height is the divisor in the
                        // width formula below.
                        if (height == 0 || width == 0) {
                            return;
                        }
                        params.height = ScreenUtils.dp2px(16.0F);
                        // Width keeps the aspect ratio at a fixed 16dp height. At 3x density 16dp
                        // is 48px, so a 120x40 image gives 48*120/40 = 144px wide.
                        params.width =  (int) ((float) (ScreenUtils.dp2px(16.0F) * width) / height);
                        simpleDraweeView.setLayoutParams(params);
                    }
                })
                .build();
        simpleDraweeView.setController(itemVideoController);
        labelView.addView(view);
    }



}
