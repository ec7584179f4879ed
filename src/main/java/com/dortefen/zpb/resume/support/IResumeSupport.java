/*
 * Declares the services the resume module needs from its host app. These cover the app context and
 * user id, phone calls, unread IM counts, font download and custom-font text, page routing, resume
 * invitations and error reporting. ResumeApiFactory looks up whichever implementation is
 * registered with the service provider. Every method is abstract except supportPartTime and
 * getCacheCityInfo, whose defaults an implementation may keep.
 */
package com.dortefen.zpb.resume.support;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.listener.ResumeCallListener;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.search.log.datacollect.IZpbResumeCollect;
import com.dortefen.zpb.resume.talent.msgcount.ZpbResumeImUnReadBean;
import com.dortefen.zpb.resume.talent.tasksys.ZpbResumeRewardBean;
import com.dortefen.zpb.resume.visitor.interf.ResumeInviteListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public interface IResumeSupport {

    /**
     * 上报被catch的异常
     */
    void catchExceptionReport(Throwable t);

    Context getAppContext();

    /**
     * 获取用户ID
     */
    String getUserId();

    void callPhone(Context context, String phoneNumber);

    ZpbResumeImUnReadBean getImUnreadBean();


    IZpbResumeCollect getJobCollectManager();


    /**
     * 获取企业信息
     */
    void checkAndReport(Context context, final int noCompanyClick);

    void newWorkBenchReportTask(String logParams, String configJson);

    void findTalentWorkbenchRewardDialog(ZpbResumeRewardBean resumeRewardBean, ITracePage iTracePage);


    Map<String, Object> getFontParams();

    /**
     * The download outcome is reported through fontListener, since the method returns nothing.
     */
    void downloadFont(String resumeFontUrl, String s, FontListener fontListener);

    /**
     * 设置简历字体文本
     * @param content 展示内容
     * @param userName 用户对象展示控件
     * @param fontKey 简历字体key
     */
    void setCustomFontText(@Nullable String content, @Nullable TextView userName, @Nullable String fontKey);

    void openMainTalent(FragmentActivity ctx);

    String getVisitorBannerPos();



    /**
     * Despite the get prefix this returns nothing; the status arrives through the
     * hasReceivingResume method of receivingStatus, with lifecycleOwner passed alongside.
     */
    void getResumeStatusListener(LifecycleOwner lifecycleOwner, ZpbResumeReceivingStatus receivingStatus);

    String getResumeUrl(int id);

   /**
    * Returns nothing, so any result has to come back through callListener.
    */
   void getEncryptNum(Context context , Fragment fragment, String seriesId, String resumeId,
                      String source, int requestCode, ResumeCallListener callListener);

    String routeWithUrlAndParams(String url, HashMap<String, Object> params);

    /**
     * 人才详情页
     *
     * @param data      当前页数据
     * @param dataList  列表数据
     * @param pageCount 页数
     */
    void openResumePage(
            Context context,
            ResumeDetailVo data,
            List<ResumeDetailVo> dataList,
            int pageCount,
            IResumeDetailCallback detailCallback
    );

    void jumpTalentPage(Context context, String url);

    /**
     * Returns nothing; the invitation outcome can only reach the caller through
     * resumeInviteListener.
     */
    void singleInvitation(Fragment ctx, String resumeId, long infoId, String infoTitle, String invitationUrl, int quotaBlockType, ResumeInviteListener resumeInviteListener);

    /**
     * 是否支持兼职
     * @return true 支持
     */
    default boolean supportPartTime() {
        // Part-time support is off unless an implementation overrides this.
        return false;
    }

    /**
     * 标记请求异常
     */
    void markUrlRequestError(IScreenAnomalyAction screenAnomalyAction, Throwable requestError, String url);

    /**
     * Returns null by default, so callers must allow for a missing city pair unless the
     * implementation overrides this.
     */
    default Pair<String, String> getCacheCityInfo() {
        return null;
    }
}
