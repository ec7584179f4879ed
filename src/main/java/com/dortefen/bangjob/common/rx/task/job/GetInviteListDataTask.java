/*
 * Requests one page of resumes for an invite type, filtered by sort, gender, experience,
 * education, category and two flags. The constructors only store values; processParams turns them
 * into request parameters together with fixed display and font parameters. deserialize builds a
 * JobInviteVO from the result object and passes the page number on to JobInviteVO.parse.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorHelper;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

/**
 * 获取简历邀请投来的简历列表
 */
public class GetInviteListDataTask extends AbsEncryptTask<JobInviteVO> {

    private int page = 1;

    private String sex;
    private String experience;
    private String education;
    private String cateId;
    private String sortType;
    private int atterntion;
    private int inviteType;
    private int cInviteLimitFilter;

    public GetInviteListDataTask(int page) {
        // Defaults: inviteType 3, sortType "0", gender and experience "-1", education "0", empty
        // cateId and both flags 0. The full constructor takes inviteType before page, unlike the
        // shorter ones.
        this(3, page, "0", "-1", "-1", "0", "", 0, 0);
    }

    /**
     * Requests the given page for the given inviteType. Other filters take the same defaults as
     * above.
     */
    public GetInviteListDataTask(int page, int inviteType) {
        this(inviteType, page, "0", "-1", "-1", "0", "", 0, 0);
    }

    public GetInviteListDataTask(int inviteType, int page, String sortType, String sex, String experience, String education, String cateId, int atterntion, int cInviteLimitFilter) {
        super("https://list.jobs.example/zcm", "/near/resumeList");
        this.inviteType = inviteType;
        this.page = page;
        this.sortType = sortType;
        this.sex = sex;
        this.experience = experience;
        this.education = education;
        this.cateId = cateId;
        this.atterntion = atterntion;
        this.cInviteLimitFilter = cInviteLimitFilter;
    }

    @Override
    protected void processParams() {

        addParams("inviteType", inviteType);
        addParams("pageNum", page);
        addParams("sortType", sortType);
        addParams("gender", sex);
        addParams("experience", experience);
        addParams("educational", education);
        addParams("cateid", cateId);
        addParams("jingxuan", atterntion);
        addParams("cInviteLimitFilter", cInviteLimitFilter);
        addParams("showType", 0);
        // The temporary font key is read each time processParams runs, not at construction.
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");

    }

    @Override
    protected boolean useNullDeserializer() {
        return true;
    }

    @Override
    protected JobInviteVO deserialize(Wrapper02 wrapper) {
        // Succeeds only with result code 0 and a non-null result object; any other case, including
        // a zero code with a null result, falls through to the error from ErrorHelper, and a parse
        // exception is rethrown wrapped.
        try {
            if (wrapper.resultcode == 0) {
                JSONObject object = (JSONObject) wrapper.result;
                if (object != null) {
                    JobInviteVO vo = new JobInviteVO();
                    vo.parse(object, page);
                    return vo;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw ErrorHelper.getErrorResult(wrapper);
    }

}
