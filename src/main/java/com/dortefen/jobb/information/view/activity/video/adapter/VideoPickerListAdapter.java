/*
 * Shows local videos as a three-column grid of square thumbnails with an hours:minutes:seconds
 * duration label, and passes a tapped video to the registered listener only if it passes duration
 * and size limits. The thumbnail width comes from the screen width in init, run at construction
 * and again by onScreenChangeNotify, and every bind applies the current width. A video failing a
 * limit produces a toast instead of the callback.
 */
package com.dortefen.jobb.information.view.activity.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 选择视频Adapter
 */
public class VideoPickerListAdapter extends HeaderAndFooterRecyclerAdapter<FileInfoVo> {

    private Context mContext;

    /**
     * 视频最小时长 6秒 (6*1000)
     */
    public static final long MIN_VIDEO_DURATION_PICKER = 6 * 1000;

    /**
     * 视频最大时长 300秒+999毫秒
     */
    public static final long MAX_VIDEO_DURATION_PICKER = 300999;

    /**
     * 视频最大尺寸 500M
     */
    public static final long MAX_VIDEO_SIZE_PICKER = 500 * 1024 * 1024;

    /**
     * 内存预留 10M
     */
    public static final long MIN_MEMORY_AVAILABLE_SIZE = 10 * 1024 * 1024;

    /**
     * SDcard预留 300M
     */
    public static final long MIN_SDCARD_AVAILABLE_SIZE = 300 * 1024 * 1024;


    private static final int MAX_SIZE_IN_LINE = 3;

    /**
     * Side of each square thumbnail in pixels, set by init and read on every bind.
     */
    private int IMAGE_WIDTH;

    /**
     * When unset, taps on items do nothing, not even the limit toasts.
     */
    private OnItemClickListener<FileInfoVo> mOnItemClickListener;

    public void setOnItemViewClick(OnItemClickListener<FileInfoVo>
                                               onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public VideoPickerListAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        mContext = context;
        init();
    }

    /**
     * Subtracts one 1dp gap per column and a 30dp margin from the screen width and splits the rest
     * in three; a 1080 px screen at 3 px per dp gives (1080 - 9 - 90) / 3 = 327 px, integer
     * division dropping any remainder.
     */
    private void init() {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int padding = ScreenUtils.dp2px(1);
        IMAGE_WIDTH = (screenWidth - padding * MAX_SIZE_IN_LINE - ScreenUtils.dp2px(30))
                / MAX_SIZE_IN_LINE;
    }

    @Override
    public VideoHolder doCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.zpb_information_video_item_video_picker, parent, false);
        return new VideoHolder(itemView);
    }

    class VideoHolder extends BaseViewHolder<FileInfoVo> {

        TextView mTextViewTime;

        SimpleDraweeView mImageViewCover;

        VideoHolder(View itemView) {
            super(itemView);
            mTextViewTime = itemView.findViewById(R.id.text_time);
            //图片利用Fresco，处理存放在本地的缩略图
            mImageViewCover = itemView.findViewById(R.id.image_cover);

        }

        @Override
        public void onBind(FileInfoVo data, int pos) {
            super.onBind(data, pos);
            if (data == null) {
                return;
            }
            // New square params on every bind, so a width recomputed by onScreenChangeNotify also
            // reaches recycled views.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(IMAGE_WIDTH,
                    IMAGE_WIDTH);
            mImageViewCover.setLayoutParams(params);
            mTextViewTime.setText(getVideoTime(data.duration));
            // Builds a file URI from the stored path so the local file serves as the thumbnail.
            mImageViewCover.setImageURI(Uri.parse("file://" + data.filePath));
            itemView.setOnClickListener(view -> {
                if(mOnItemClickListener != null){
                    // Checks run in this order, so a clip both too long and too large gets the
                    // duration toast; only a clip passing all three reaches the listener with its
                    // bound position.
                    if(data.duration < MIN_VIDEO_DURATION_PICKER){
                        //视频时长小于6秒
                        ServiceProvider.getService(ZpBInfoProxy.class).
                                showCommonToast(mContext,"视频时长过短，建议您重新上传");
                    }else if(data.duration > MAX_VIDEO_DURATION_PICKER){
                        //视频时长超过300秒
                        ServiceProvider.getService(ZpBInfoProxy.class).
                                showCommonToast(mContext,"视频过大，建议适当裁剪后重新上传");
                    }else if(data.fileSize > MAX_VIDEO_SIZE_PICKER){
                        //视频大小超过500M
                        ServiceProvider.getService(ZpBInfoProxy.class).
                                showCommonToast(mContext,"视频过大，建议适当裁剪后重新上传");
                    }else{
                        mOnItemClickListener.onItemClick(itemView,pos,data);
                    }
                }
            });

        }

    }

    /**
     * 将毫秒时长格式化为 时:分:秒
     */
    public static String getVideoTime(long millisecond) {
        // Takes whole hours, then the minutes and seconds left after removing larger units,
        // dropping milliseconds: 3,725,400 ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, so
        // "01:02:05".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisecond),
                TimeUnit.MILLISECONDS.toMinutes(millisecond) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisecond)),
                TimeUnit.MILLISECONDS.toSeconds(millisecond) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisecond)));
    }

    /**
     * Recomputes the width for the new screen size and rebinds every item so visible views pick it
     * up.
     */
    public void onScreenChangeNotify() {
        init();
        notifyDataSetChanged();
    }

}
