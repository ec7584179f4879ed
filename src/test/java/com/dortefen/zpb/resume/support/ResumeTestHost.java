package com.dortefen.zpb.resume.support;

import com.dortefen.wand.spi.android.TestServices;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.listener.ResumeCallListener;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.search.log.datacollect.IZpbResumeCollect;
import com.dortefen.zpb.resume.talent.msgcount.ZpbResumeImUnReadBean;
import com.dortefen.zpb.resume.talent.tasksys.ZpbResumeRewardBean;
import com.dortefen.zpb.resume.visitor.interf.ResumeInviteListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host services the resume module asks for (fonts download at once, no routing), for tests
 * that drive the resume screens against com.dortefen.jobb.LoopbackServer.
 */
public class ResumeTestHost implements IResumeSupport {
    public static final ResumeTestHost INSTANCE = new ResumeTestHost();

    public static void install() {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IResumeSupport.class, INSTANCE);
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!holds(done)) {
            if (System.currentTimeMillis() > end && !done.getAsBoolean()) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** a condition that reads a view or value not there yet throws: that is asked again */
    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    @Override public void catchExceptionReport(Throwable t) { }
    @Override public Context getAppContext() { return RuntimeEnvironment.getApplication(); }
    @Override public String getUserId() { return "1"; }
    @Override public void callPhone(Context context, String phoneNumber) { }
    @Override public ZpbResumeImUnReadBean getImUnreadBean() { return null; }
    @Override public IZpbResumeCollect getJobCollectManager() { return null; }
    @Override public void checkAndReport(Context context, int noCompanyClick) { }
    @Override public void newWorkBenchReportTask(String logParams, String configJson) { }
    @Override public void findTalentWorkbenchRewardDialog(ZpbResumeRewardBean bean, ITracePage page) { }
    @Override public Map<String, Object> getFontParams() { return Collections.emptyMap(); }
    @Override public void downloadFont(String url, String key, FontListener l) { l.onFontDownloadSuccess(""); }
    /** as the app's resume support: the font key comes first, the text last */
    @Override public void setCustomFontText(String fontKey, TextView view, String text) {
        if (view != null) view.setText(text);
    }
    @Override public void openMainTalent(FragmentActivity ctx) { }
    @Override public String getVisitorBannerPos() { return ""; }
    @Override public void getResumeStatusListener(LifecycleOwner owner, ZpbResumeReceivingStatus status) { }
    @Override public String getResumeUrl(int id) { return "https://resume.example/" + id; }
    @Override public void getEncryptNum(Context context, Fragment fragment, String seriesId, String resumeId,
                                        String source, int requestCode, ResumeCallListener callListener) { }
    @Override public String routeWithUrlAndParams(String url, HashMap<String, Object> params) { return url; }
    @Override public void openResumePage(Context context, ResumeDetailVo data, List<ResumeDetailVo> dataList,
                                         int pageCount, IResumeDetailCallback detailCallback) { }
    @Override public void jumpTalentPage(Context context, String url) { }
    @Override public void singleInvitation(Fragment ctx, String resumeId, long infoId, String infoTitle,
                                           String invitationUrl, int quotaBlockType, ResumeInviteListener l) { }
    @Override public void markUrlRequestError(IScreenAnomalyAction action, Throwable error, String url) { }
}
