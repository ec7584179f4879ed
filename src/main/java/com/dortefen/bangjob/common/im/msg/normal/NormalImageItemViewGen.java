/*
 * Renders picture message rows, with a left layout for received images and a right one for the
 * user's own, and sizes each image before loading it with Fresco. Static images are scaled by
 * resizeImageView to fit a 150dp box, or given a 150 by 114.58dp default when their size is
 * unknown, and a click opens a full-screen viewer. Images whose URL ends in .gif or .GIF keep
 * their own pixel size when it fits in half the screen width, play as animations and only report
 * the click. resizeImageView caches the box size in pixels on the generator when it first runs.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.chat.ImChatPageActivity;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.common.view.component.IMLocalImageView;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NormalImageItemViewGen  implements ItemViewGeneator<NormalImageMessage, NormalImageViewHolder> {
    private static final String TAG = "NormalImageItemViewGen";

    /**
     * Box size in pixels for static images. 0 means it is not computed yet; once set, it stays
     * fixed for this generator even if a later context has another density.
     */
    private int imageviewSuitablesize = 0;


    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup root, NormalImageMessage itemData) {
        View view = null;
        // getViewType yields only 4 or 5, each tied to one layout.
        final int itemViewType = getViewType(itemData);
        switch (itemViewType) {
            case 4:
                view = inflater.inflate(R.layout.common_chat_left_picture_message, root, false);
                break;
            case 5:
                view = inflater.inflate(R.layout.common_chat_right_picture_message, root, false);
                break;
            default:
                return null;
        }

        final NormalImageViewHolder holder = new NormalImageViewHolder(view);
        holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
        holder.pictureContentGroup = (ViewGroup) view.findViewById(R.id.common_chat_item_content);
        holder.pictureImageView = (SimpleDraweeView) view.findViewById(R.id.common_chat_message_list_image_view);
        holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);

        holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
        holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
        holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, NormalImageViewHolder holder, NormalImageMessage itemData) {
        final int itemViewType = getViewType(itemData);
        switch (itemViewType) {
            case 4:
            case 5:
                final String messageImageUrl = itemData.getImageUrl();
                // An empty url clears the image and click listener, then returns before any size is set.
                if (TextUtils.isEmpty(messageImageUrl)) {
                    holder.pictureImageView.setController(null);
                    holder.pictureContentGroup.setOnClickListener(null);
                    return;
                }

                int imageWidth = itemData.getImageWidth();
                int imageHeight = itemData.getImageHeight();
                // Only these two exact endings mark a GIF; any other spelling, such as .Gif, takes
                // the static path.
                if (!messageImageUrl.endsWith(".gif") && !messageImageUrl.endsWith(".GIF")) {
                    if (imageWidth > 0 && imageHeight > 0) {  //宽高有效，尺寸向150*150dp靠拢
                        resizeImageView(chatPage.context(), holder.pictureImageView, imageWidth, imageHeight);
                    } else { //宽高无效时使用默认尺寸
                        ViewGroup.LayoutParams params = holder.pictureImageView.getLayoutParams();
                        // The default keeps the same 150dp width as the fitted box, with a fixed
                        // shorter height.
                        params.width = DensityUtil.dip2px(chatPage.context(), 150);
                        params.height = DensityUtil.dip2px(chatPage.context(), 114.58f);
                        holder.pictureImageView.setLayoutParams(params);
                    }

                    String portraitUrl = messageImageUrl.startsWith("http") ? messageImageUrl : "file://" + messageImageUrl;
                    IMLog.logD(TAG, "imgMsg-->" + itemData.toString());
                    holder.pictureImageView.setImageURI(Uri.parse(portraitUrl));
                    holder.pictureContentGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            List<String> imageSrcs = new ArrayList<>(Arrays.asList(messageImageUrl));
                            IMLocalImageView frg = new IMLocalImageView();
                            frg.setData(imageSrcs);
                            // The viewer is shown only when the page is one of these two
                            // activities, whose fragment manager is reached through BaseActivity;
                            // on other pages the click shows nothing.
                            if (chatPage instanceof ChatActivity || chatPage instanceof ImChatPageActivity) {
                                frg.show(((BaseActivity) chatPage).getSupportFragmentManager());
                            }
                        }
                    });

                    // Returns false, so this view does not consume the long press.
                    holder.pictureContentGroup.setOnLongClickListener((view) -> {
                        return false;
                    });
                } else {
                    //原图宽不超过半屏宽且宽高有效时用原图尺寸，否则用默认尺寸
                    if (imageWidth > 0 && imageHeight > 0
                            && imageWidth <= (ScreenUtils.getScreenWidth(chatPage.context()) / 2)) {
                        // Width and height here are the message's raw pixel values, with no dp
                        // conversion. For example, a 200 by 100 GIF on a 1080px-wide screen fits
                        // under 540 and shows at 200 by 100 px.
                        ViewGroup.LayoutParams params = holder.pictureImageView.getLayoutParams();
                        params.width = imageWidth;
                        params.height = imageHeight;
                        holder.pictureImageView.setLayoutParams(params);
                    } else {
                        ViewGroup.LayoutParams params = holder.pictureImageView.getLayoutParams();
                        params.width = DensityUtil.dip2px(chatPage.context(), 150);
                        params.height = DensityUtil.dip2px(chatPage.context(), 114.58f);
                        holder.pictureImageView.setLayoutParams(params);
                    }

                    String portraitUrl = messageImageUrl.startsWith("http") ? messageImageUrl : "file://" + messageImageUrl;
                    //去掉背景
                    holder.pictureContentGroup.setBackground(null);
                    // A controller is built instead of calling setImageURI so that animations
                    // start on their own once loaded.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(portraitUrl)
                            .setAutoPlayAnimations(true)
                            .build();
                    holder.pictureImageView.setController(controller);
                    // Unlike static images, a GIF click only reports the click and opens no
                    // viewer.
                    holder.pictureContentGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                        }
                    });

                    holder.pictureContentGroup.setOnLongClickListener((view) -> {
                        return false;
                    });
                }
                break;
        }
    }


    @Override
    public int getViewType(NormalImageMessage itemData) {
        if(itemData.isSelfSendMsg()) {
            return 5;
        }
        return 4;
    }

    /**
     * 计算图片最终显示大小
     * @param actContext 上下文
     * @param imgView 显示图片的控件
     * @param imgWidth 原图片宽度
     * @param imgHeight 原图片高度
     */
    private void resizeImageView(Context actContext, View imgView,int imgWidth, int imgHeight){
        //目标尺寸，默认150dp
        if (this.imageviewSuitablesize == 0) {
            // Computed once from the first context's density; for example, 150dp is 450px at
            // density 3.
            this.imageviewSuitablesize = DensityUtil.dip2px(actContext, 150);
        }
        // Callers pass only positive sizes, so these divisions never divide by zero.
        float widthScale = imageviewSuitablesize * 1.0F / imgWidth; // 宽度缩放比例
        float heightScale = imageviewSuitablesize * 1.0F / imgHeight; // 高度缩放比例
        int resultWidth;
        int resultHeight;
        // The smaller scale wins, so both sides fit the box. With a 450px box, 900 by 600 gives
        // scales 0.5 and 0.75 and becomes 450 by 300, while 300 by 600 gives 1.5 and 0.75 and
        // becomes 225 by 450. Small images are scaled up too, so 100 by 50 becomes 450 by 225.
        if (Float.compare(heightScale, widthScale) > 0) { // 取较小的缩放比例
            // The int cast truncates, so a side can land a pixel short of the box.
            resultWidth = (int) (imgWidth * widthScale);
            resultHeight = (int) (imgHeight * widthScale);
        } else {
            resultHeight = (int) (imgHeight * heightScale);
            resultWidth = (int) (imgWidth * heightScale);
        }
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        params.width = resultWidth;
        params.height = resultHeight;
        imgView.setLayoutParams(params);
    }
}
