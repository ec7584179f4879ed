/*
 * Fetches a page of recommended resumes as TalentRecommendVo from the host and path given to
 * AbsEncryptTask. The constructor fixes the page index, pid, rid and infoId, and processParams
 * appends them after the base parameters, together with a font key and fixed format values.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.vo.TalentRecommendVo;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobBRecResumeTask extends AbsEncryptTask<TalentRecommendVo> {

    private final long mInfoId;
    private final int mPageIndex;
    private final String pid;
    private final String rid;

    public JobBRecResumeTask(int pageIndex, String pid, String rid, long infoId) {
        super("https://jllist.example", "/imnoreply/recommend");
        this.mPageIndex = pageIndex;
        this.pid = pid;
        this.rid = rid;
        this.mInfoId = infoId;
    }

    @Override
    protected void processParams() {
        // Keeps whatever parameters the base class adds before these are appended.
        super.processParams();
        if (!TextUtils.isEmpty(pid)) {
            addParams("pid", pid);
        }
        addParams("rid", rid);
        addParams("infoId", mInfoId);
        addParams("pageIndex", mPageIndex);
        // The font key is read from the TemporaryFontKey singleton each time the parameters are
        // built, not stored at construction.
        addParams("fontkey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
    }
}
