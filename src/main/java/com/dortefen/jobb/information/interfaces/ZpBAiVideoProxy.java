package com.dortefen.jobb.information.interfaces;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.dortefen.jobb.information.interview.bean.ZpbAiVideoFontBean;

/**
 * @description: AI面试代理对象，用于其他模块获取视频面试信息
 */
public interface ZpBAiVideoProxy {

    /**
     * The result of a download is reported through this callback rather than returned.
     */
    interface IFontDownloadCallback {
        /**
         * false means the font could not be obtained. The caller must handle that case itself.
         */
        void onFontDownloadCompleted(boolean success);
    }

    /**
     * 获取WRtcConfig对象
     */
    AiRoomConfigInterface getWRtcConfig();

    /**
     * 获取验证令牌
     */
    String getSignaturePermission();

    /**
     * 红点已读
     */
    void clearAiInterviewRedPoint();

    /**
     * 部分内容已读
     */
    void itemAiVideoRead();

    /**
     * 判断是否有 视频面试的投递记录
     */
    boolean hasAiInterviewDelivery();

    /**
     * 下载字体文件
     *
     * @param bean     要下载的字体文件
     * @param callback 下载完成回调
     */
    void downloadFont(ZpbAiVideoFontBean bean, IFontDownloadCallback callback);

    /**
     * 获取字体保存的key
     */
    String getTemporaryFontKey();

    /**
     * 设置自定义字体的文字内容
     *
     * @param description
     * @param fontName
     */
    void setCustomFontText(String description, TextView textView, String fontName);

    /**
     * @param invitingFragment
     * @param resumeId
     * @param orderId
     * @param cateId
     * @param resumeInviteListener 邀约结果回调
     * @desc 发起AI面试邀请
     */
    void singleInvitation(Fragment invitingFragment, String resumeId, long orderId, String jobId, String cateId, int source, ResumeInviteListener resumeInviteListener);

    /**
     * @desc 获取是否为测试环境
     * @return 返回当前是否为测试环境
     */
    boolean isTestEnvironment();


    /**
     * @desc 注册登出监听，lifecycleOwner 如果为空则认为默认在viewmodel中采用
     * @param lifecycleOwner
     */
    void getLogoutListener(LifecycleOwner lifecycleOwner,ZpbImLogoutListener zpbImLogoutListener);

    /**
     * @desc 事件推送
     */
    void postEvent(String eventType, Object eventData);
}
