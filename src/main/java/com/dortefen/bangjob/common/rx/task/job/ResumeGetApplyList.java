/*
 * Fetches one page of the resume list and turns the encrypted reply into a JobRichResumeListVo.
 * The constructors fill the paging and filter fields, and processParams turns them into request
 * parameters along with a font key. exeForObservable runs the request on the io scheduler, parses
 * the top-level object and then each entry of its data array, and delivers the result on the
 * Android main thread. A non-zero result code becomes an error on the stream.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorHelper;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 简历列表task
 *
 */
public class ResumeGetApplyList extends DemotionNewBaseEncryptTask<JobRichResumeListVo> {

    private int pageCount;
    private int pageIndex;
    private int type;
    private String pid;
    
    /**
     * Writes straight into the request parameters instead of into a field, unlike the paging
     * values that processParams adds.
     */
    public void setSourceType(String sourceType) {
		this.addParams("recommentSourceType", sourceType);
	}
    
    public void setFeedBackType(String feedBackType) {
		this.addParams("feedBackType", feedBackType);
	}

    /**
     * Defaults chain through the constructors: new ResumeGetApplyList(3) ends with pageIndex 3,
     * type 2, pid "" and pageCount 30.
     */
    public ResumeGetApplyList(int pageIndex) {
        this(pageIndex, 2);
    }

    public ResumeGetApplyList(int pageIndex, int type) {
        this(pageIndex, type, "");
    }

    public ResumeGetApplyList(int pageIndex, int type, String pid) {
        this(pageIndex, type, pid, 30);
    }

    public ResumeGetApplyList(int pageIndex, int type, String pid, int pageCount) {
        super(JobRetrofitEncrptyInterfaceConfig.RESUME_SEND_LIST);
        this.pageCount = pageCount;
        this.pageIndex = pageIndex;
        this.type = type;
        this.pid = pid;
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 22;
    }

    @Override
    protected void processParams() {
        // ps carries pageCount and p carries pageIndex, so the defaults send ps=30; format and
        // fontType are fixed strings sent with every request.
        this.addParams("ps", pageCount);
        this.addParams("p", pageIndex);
        this.addParams("type", type);
        this.addParams("pid", pid);
        // The font key is read from the TemporaryFontKey singleton each time the parameters are
        // built, and is not stored on the task.
        this.addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        this.addParams("format", "1");
        this.addParams("fontType", "ttf");
    }

    @Override
    public Observable<JobRichResumeListVo> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, JobRichResumeListVo>() {

                    @SuppressWarnings("null")
                    @Override
                    public JobRichResumeListVo call(Wrapper02 wrapper) {
                        JobRichResumeListVo result = null;
                        try {
                            result = new JobRichResumeListVo();
                            ArrayList<JobResumeListItemVo> list = new ArrayList<JobResumeListItemVo>();
                            // Only result code 0 is parsed; any other code goes to the else
                            // branch, where ErrorHelper builds the throwable that map rethrows, so
                            // subscribers see it in onError.
                            if (wrapper.resultcode == 0) {
                                JSONObject jsonObject = (JSONObject) wrapper.result;
                                // Parsing the whole object first fills result.fontBean, which the
                                // loop below reads for every item.
                                result.parse(jsonObject);
                                if (jsonObject != null) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    int len = jsonArray.length();
                                    JSONObject btnConfig = jsonObject.optJSONObject("btnConfig");
                                    for (int i = 0; i < len; i++) {
                                        // Each array element is read as a string and parsed again
                                        // into its own JSONObject before JobResumeListItemHelper
                                        // builds the item.
                                        JSONObject jobj = new JSONObject(jsonArray.getString(i));
                                        JobResumeListItemVo vo = JobResumeListItemHelper.parse(jobj);
                                        // The list-level font key replaces an item's own key only
                                        // when it is non-empty.
                                        if(StringUtils.isNotEmpty(result.fontBean.getFontKey())){
                                            vo.fontKey=result.fontBean.getFontKey();
                                        }
                                        // Button texts come from the shared btnConfig object and
                                        // are copied onto every item; when btnConfig is absent,
                                        // both become empty strings.
                                        vo.calltxt = btnConfig == null ? "" : btnConfig.optString("calltxt");
                                        vo.invitetxt = btnConfig == null ? "" : btnConfig.optString("invitetxt");
                                        list.add(vo);
                                    }
                                }
                                // The list is set even when it stays empty, so callers get an
                                // empty list rather than none.
                                result.setList(list);
                            } else {
                                throw ErrorHelper.getErrorResult(wrapper);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON failure is rethrown unchecked so that RxJava routes it to
                            // onError.
                            throw new RuntimeException(e);
                        }
                        return result;
                    }

                }).observeOn(AndroidSchedulers.mainThread());

    }
}
