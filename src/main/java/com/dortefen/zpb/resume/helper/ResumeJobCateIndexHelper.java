/*
 * Static helpers for timing a category-index page open and for reporting which info cards are on
 * screen in a RecyclerView. getCurrentTime records a start time and sets a flag, and
 * uploadOpenSpeed uses that flag once, logging the elapsed milliseconds. uploadInfoTraceLog builds
 * one collection bean for each attached ZpbInfoViewHolder, with its dwell time since
 * holder.startTime, and passes it to the job collect manager. resetInfoTraceLog restarts that
 * clock for every attached holder. The timing state is static, so it is shared by the whole
 * process rather than held by one page.
 */
package com.dortefen.zpb.resume.helper;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.search.adapter.ZpbInfoViewHolder;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.support.ResumeApiFactory;

public class ResumeJobCateIndexHelper {

    /**
     * Wall-clock start time, read only while isEnterCateIndexPage is true.
     */
    private static long mStartTime;
    private static boolean isEnterCateIndexPage;

    public static void getCurrentTime() {
        mStartTime = System.currentTimeMillis();
        isEnterCateIndexPage = true;
    }

    /**
     * Measures only the first call after getCurrentTime, because the flag is cleared before
     * timing; a repeat call with no new start does nothing. For example, a start at 10000 and a
     * call at 11200 logs a time of 1200.
     */
    public static void uploadOpenSpeed(Context context) {
        if (isEnterCateIndexPage) {
            isEnterCateIndexPage = false;
            long time = System.currentTimeMillis() - mStartTime;
            Logger.d("JobCateIndexHelper", "time " + time);
            if (time < 500) {
                //秒开
            } else if (time < 1000) {
                //秒开
            } else if (time < 1500) {
                //秒开
            } else if (time < 2000) {
                //慢开
            } else if (time < 2500) {
                //慢开
            } else if (time < 3000) {
                //慢开
            } else if (time == 3000) {
                //3s
            } else {
                //超过3s
            }
        }

    }

    /**
     * Reports as if scrolling has stopped.
     */
    public static void uploadInfoTraceLog(RecyclerView recyclerView, ZpbTraceLogListener logListener) {
        uploadInfoTraceLog(recyclerView, logListener, true);
    }

    /**
     * Does nothing unless both arguments are non-null and the listener reports isOpen.
     * isScrollStop is passed to the collect manager unchanged.
     */
    public static void uploadInfoTraceLog(RecyclerView recyclerView, ZpbTraceLogListener logListener, boolean isScrollStop) {
        if (recyclerView == null || logListener == null || !logListener.isOpen()) {
            return;
        }
        // Counts only the attached child views, not the adapter's full item count, so only
        // laid-out cards are reported.
        int childCount = recyclerView.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof ZpbInfoViewHolder) {
                ZpbInfoViewHolder holder = (ZpbInfoViewHolder) viewHolder;
                ZpbInfoCollectionBean bean = new ZpbInfoCollectionBean();
                bean.infoId = holder.infoID;
                bean.pagetype = holder.pagetype;
                bean.pid = holder.pid;
                bean.tabIndex = holder.tabIndex;
                bean.finalCp = holder.finalCp;
                bean.slot = holder.slot;
                bean.tjfrom = holder.tjfrom;
                bean.traceLogExt = holder.traceLogExt;
                bean.contenttype = holder.contentType;
                bean.position = holder.position;
                bean.seriesid = holder.seriesid;
                bean.resumeid = holder.resumeid;
                bean.cuid = holder.cuid;
                // Uses uptimeMillis, the same clock resetInfoTraceLog writes into startTime. For
                // example, a reset at 5000 and a report at 7300 gives 2300 ms.
                bean.time = SystemClock.uptimeMillis() - holder.startTime;
                // Keyed by the holder's targetUrl; the stored value is what updateTjfromField
                // returns for the holder's action.
                ResumeApiFactory.getResumeApi().getJobCollectManager()
                        .put(holder.targetUrl, bean.updateTjfromField(holder.action), isScrollStop);
                Logger.d(ResumeJobCateIndexHelper.class.getSimpleName(), "reportWithTabChange infoid = " + holder.infoID);
            }
        }
    }

    /**
     * Uses the same guards as uploadInfoTraceLog, so dwell clocks restart only while tracing is
     * open; an empty list loops zero times.
     */
    public static void resetInfoTraceLog(RecyclerView recyclerView, ZpbTraceLogListener logListener) {
        if (recyclerView == null || logListener == null || !logListener.isOpen()) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof ZpbInfoViewHolder) {
                ZpbInfoViewHolder holder = (ZpbInfoViewHolder) viewHolder;
                // The next upload then measures dwell time from this moment.
                holder.startTime = SystemClock.uptimeMillis();
            }
        }
    }

}
