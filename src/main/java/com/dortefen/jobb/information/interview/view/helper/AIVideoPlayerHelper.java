/*
 * Opens the video player for a delivery. It builds a request value object, fetches the video
 * details from the server, and starts AIVideoPlayerActivity with them, carrying the caller's list
 * and paging fields across. The two convenience overloads wrap one delivery id into a one-item
 * list and pass it to the value-object overload, which records a trace event before the request.
 * Static helpers format seconds or milliseconds as zero-padded clock strings, and
 * AIVideoPlayOptions holds the two flags a caller may set.
 */
package com.dortefen.jobb.information.interview.view.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interview.task.GetAIVideoPlayerTask;
import com.dortefen.jobb.information.interview.task.SetAIVideoUnreadTask;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.activity.AIVideoPlayerActivity;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * AI视频面谈
 */
public class AIVideoPlayerHelper {

    public static void startAIVideoPlayHelper(Context context, String deliverid, AIVideoPlayOptions requestOption) {
        ArrayList<String> deliverIdList = new ArrayList<>();
        // The player gets a list holding only this delivery id.
        deliverIdList.add(deliverid);
        AIVideoPlayerVo origin = new AIVideoPlayerVo();
        origin.deliverid = deliverid;
        origin.deliverIdList = deliverIdList;
        //关闭自动播放参数
        origin.defaultPause = !requestOption.isShouldAutoPlay();
        origin.isTextVideo = requestOption.isTextVideo();
        startAIVideoPlayHelper(origin, context);
    }

    public static void startAIVideoPlayHelper(String deliverId, Context context) {
        // The defaults are autoplay on and not a text video.
        startAIVideoPlayHelper(context, deliverId, new AIVideoPlayOptions(true,false));
    }

    public static void startAIVideoPlayHelper(AIVideoPlayerVo VideoVo, Context context) {
        // A null object or an empty delivery id returns without a trace event or a request.
        if (VideoVo == null || StringUtils.isEmpty(VideoVo.deliverid)) {
            return;
        }

        // 获取AI视频详情
        ZpTrace.build(() -> PageInfo.get(context).getPageName(), "zp_b_aiinterview_video_click_get_video",
                        "zp_b_aiinterview")
                .withEx1(TraceMapJsonUtil.createJsonString("deliverid", VideoVo.deliverid))
                .trace();
        // The result is handled on the main thread because it may show a toast or start an
        // activity.
        new GetAIVideoPlayerTask(VideoVo.deliverid).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AIVideoPlayerVo>>() {
                    @Override
                    public void accept(IBaseResponse<AIVideoPlayerVo> response) throws Exception {
                        AIVideoPlayerVo vo = response.getData();
                        // Success depends only on non-null data; the response code is not read,
                        // and null data does nothing.
                        if (vo != null) {
                            // An empty video URL shows a toast, and the player is not started.
                            if (TextUtils.isEmpty(vo.videourl)) {
                                ZPToast.showToast("该投递已被求职者\n删除，视频无法查看");
                            } else {
                                // Server data supplies the video. The delivery list, paging,
                                // text-video, resume state and pause fields are overwritten with
                                // the caller's values so the player keeps the caller's context.
                                vo.deliverid = VideoVo.deliverid;
                                vo.deliverIdList = VideoVo.deliverIdList;
                                vo.pageSize = VideoVo.pageSize;
                                vo.pageIndex = VideoVo.pageIndex;
                                vo.isTextVideo = VideoVo.isTextVideo;
                                vo.lastNoDeletePageIndex = VideoVo.lastNoDeletePageIndex;
                                vo.resumeState = VideoVo.resumeState;
                                vo.defaultPause = VideoVo.defaultPause;
                                AIVideoPlayerActivity.startActivity(context, vo);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage());
                    }
                });
    }

    /**
     * Posts the delivery id and, on any response whatever its code, notifies the ZpBAiVideoProxy
     * service through itemAiVideoRead.
     */
    private static void setAiVideoUnread(String deliverid, Context context) {
        // 设置AI视频已读
        SetAIVideoUnreadTask setAIVideoUnreadTask = new SetAIVideoUnreadTask();
        setAIVideoUnreadTask.setDeliverId(deliverid);
        setAIVideoUnreadTask.method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        ServiceProvider.getService(ZpBAiVideoProxy.class).itemAiVideoRead();
                    }
                });
    }

    /**
     * Takes whole seconds and gives minutes and seconds. For example, 125 gives "02:05"; minutes
     * are not capped, so 3725 gives "62:05".
     */
    public static String getShowProgressText(long interval) {
        long minute = interval / 60;
        long second = interval % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Uses the same arithmetic as getShowProgressText, so 59 gives "00:59".
     */
    public static String getShowProgressCurrentText(long interval) {
        long minute = interval / 60;
        long second = interval % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops the remainder. For example,
     * 3725000 gives "01:02:05" and 1999 gives "00:00:01".
     */
    public static String getTimeString(long millis) {
        long hour = millis / (60 * 60 * 1000);
        long minute = (millis - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (millis - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public static class AIVideoPlayOptions {
        /**
         * The no-argument constructor keeps these defaults: autoplay on and not a text video.
         */
        private boolean shouldAutoPlay = true;
        private boolean isTextVideo = false;

        public AIVideoPlayOptions() {
        }

        public AIVideoPlayOptions(boolean shouldAutoPlay, boolean isTextVideo) {
            this.shouldAutoPlay = shouldAutoPlay;
            this.isTextVideo = isTextVideo;
        }

        public boolean isShouldAutoPlay() {
            return shouldAutoPlay;
        }

        public void setShouldAutoPlay(boolean shouldAutoPlay) {
            this.shouldAutoPlay = shouldAutoPlay;
        }

        public boolean isTextVideo() {
            return isTextVideo;
        }

        public void setTextVideo(boolean textVideo) {
            isTextVideo = textVideo;
        }
    }
}
