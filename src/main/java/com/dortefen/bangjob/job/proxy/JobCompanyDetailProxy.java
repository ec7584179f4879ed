/*
 * Manages industry choices capped at mLimitNum, loads the current user's company info, and reports
 * image upload results. Each result goes to callback as a ProxyEntity whose action string names
 * the event. Selection methods work directly on the caller's list of JobCompanyItemDataVo, using
 * each item's selected flag as the only state. A successful company-info response replaces
 * mCompanyInfoVo, which getCompanyInfoVo otherwise creates empty on first use. Upload callbacks
 * stop the finished or cancelled task, then post their report through mHandler so callback runs on
 * that handler's thread.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.image.OnUploadListener;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 企业信息
 */
public class JobCompanyDetailProxy extends RetrofitProxy implements OnUploadListener {
    /**
     * Upper bound on how many items setHyArrayValue lets be selected at once; with the default of
     * 1, selecting a second item fails until the first is cleared.
     */
    private int mLimitNum = 1;
    public ArrayList<SettingEntity> mArrayList = new ArrayList<>();
    private User user = User.getInstance();

    public JobCompanyDetailProxy(Handler handler) {
        super(handler);
    }

    public JobCompanyDetailProxy(Handler handler, Context context) {
        super(handler, context);
    }

    public int getmLimitNum() {
        return mLimitNum;
    }

    public void setmLimitNum(int mLimitNum) {
        this.mLimitNum = mLimitNum;
    }

    /**
     * 获得公司名称
     */
    public String getCompanyName() {
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null) {
            return jobUserInfo.getCompanyname();
        } else {
            return "";
        }
    }

    /**
     * 功能：处理行业数据（行业最多选择mLimitNum个,参数行业数组和新选择的行业）
     *
     * @param model
     * @param isSelected
     * @param datas
     */
    public boolean setHyArrayValue(
            final JobCompanyItemDataVo model,
            boolean isSelected,
            final ArrayList<JobCompanyItemDataVo> datas) {

        // Counts every selected item in datas, including model itself if it is in the list and
        // already selected. Example: limit 2 with one other item selected gives count 1 < 2, so
        // model is selected and true is returned. At limit 1 the count 1 is not < 1, so false is
        // returned and model is left unchanged. Deselecting always clears model and also returns
        // false, so true only means a new selection was made.
        if (isSelected) {
            final int count = datas.size();
            int hadSelectedCount = 0; //  已选择个数
            for (int i = 0; i < count; i++) {
                if (datas.get(i).getSelected()) {
                    hadSelectedCount++;
                }
            }

            // 已选择个数未达上限，可以选中
            if (hadSelectedCount < mLimitNum) {
                model.setSelected(true);
                return true;
            } else {

                // 已达上限，选中失败
                return false;
            }
        } else {
            model.setSelected(false);
            return false;
        }
    }

    /**
     * 功能：清除已选的行业数据
     */
    public void clearSelected(ArrayList<JobCompanyItemDataVo> jobArrayLists) {
        // Clears the flag on each item in place; an empty list does nothing.
        final int count = jobArrayLists.size();
        for (int i = 0; i < count; i++) {
            jobArrayLists.get(i).setSelected(false);
        }

    }

    /**
     * 功能：获取选中的行业信息
     * return ：HashMap<String, ArrayList<String>>
     */
    public HashMap<String, ArrayList<String>> getHyArrayValue(ArrayList<JobCompanyItemDataVo> jobArrayLists) {
        // Both keys are present even when nothing is selected, in which case both lists are empty.
        // The lists are filled in the same loop, so ids.get(i) and names.get(i) belong to the same
        // item.
        final int count = jobArrayLists.size();
        HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
        ArrayList<String> ids = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        map.put("ids", ids);
        map.put("names", names);
        for (int i = 0; i < count; i++) {
            if (jobArrayLists.get(i).getSelected()) {
                ids.add(jobArrayLists.get(i).getId());
                names.add(jobArrayLists.get(i).getData());
            }
        }
        return map;
    }

    /**
     * 获取行业List 的选中的值
     */
    public ArrayList<Integer> getSelectedHyList(ArrayList<JobCompanyItemDataVo> mHyList) {
        // Collects list positions rather than ids, so the result only makes sense against the same
        // list order.
        ArrayList<Integer> result = new ArrayList<Integer>();
        final int count = mHyList.size();
        for (int i = 0; i < count; i++) {
            if (mHyList.get(i).getSelected()) {
                result.add(i);
            }
        }
        return result;
    }

    private JobCompanyInfoVo mCompanyInfoVo;

    /**
     * Created lazily so callers never get null before a fetch; a later successful getCompanyInfo
     * response replaces this instance.
     */
    public JobCompanyInfoVo getCompanyInfoVo() {
        if (mCompanyInfoVo == null) {
            mCompanyInfoVo = new JobCompanyInfoVo();
        }
        return mCompanyInfoVo;
    }

    public void setCompanyInfoVo(JobCompanyInfoVo companyInfoVo) {
        this.mCompanyInfoVo = companyInfoVo;
    }

    public void getCompanyInfo() {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction("JobCompanyDetailProxy.action_get_company_info");

        // The request is keyed by the current user's uid, read when the request is made.
        mZpbbApi.getCompanyInfo(UserHelper.getUidLong())
                .enqueue(new OkHttpResponse("getCompanyInfo") {
                    @Override
                    public void onResponseSuccess(String responseStrFromOkhttp, JSONObject root) throws Exception {
                        // Error code 0 and data are set only when resultcode is 0 and the module
                        // service is found. Otherwise callback still runs with an entity on which
                        // neither was set here.
                        if (root.getInt("resultcode") == 0) {
                            JSONObject result = root.getJSONObject("result");
                            // The service is looked up from Docker when the response arrives; if
                            // it is absent, mCompanyInfoVo keeps its old value.
                            final CompDetailService companyCenterService = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
                            if (companyCenterService!=null) {
                                mCompanyInfoVo = companyCenterService.parseCompanyInfoVo(result);
                                entity.setErrorCode(0);
                                entity.setData(mCompanyInfoVo);
                            }
                        }
                        callback(entity);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failure also reports error code 0, so listeners can only tell it apart
                        // from success by the null data.
                        entity.setData(null);
                        entity.setErrorCode(0);
                        callback(entity);
                    }
                });
    }

    @Override
    public void onStart(String filePath) {

    }

    /**
     * 功能：上传成功后执行
     */
    @Override
    public void onFinished(String filePath, final String result) {
        final String path = filePath;
        // The upload task for this path is stopped before the result is reported.
        ServiceProvider.getService(CFUploadInterface.class).stopTask(path);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final ProxyEntity entity = new ProxyEntity();
                // The data list is [filePath, server result] and carries the same action string as
                // onCanceled.
                final ArrayList<String> list = new ArrayList<>();
                list.add(path);
                list.add(result);
                entity.setData(list);
                entity.setErrorCode(0);
                entity.setAction("ir.com.wuba.bangbang.job.proxy.JobCompanyDetailProxy.action_upload_pic");
                callback(entity);
            }
        });
    }

    /**
     * 功能：取消上传
     */
    @Override
    public void onCanceled(String filePath) {
        final String path = filePath;
        ServiceProvider.getService(CFUploadInterface.class).stopTask(path);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final ProxyEntity entity = new ProxyEntity();
                entity.setAction("ir.com.wuba.bangbang.job.proxy.JobCompanyDetailProxy.action_upload_pic");
                final ArrayList<String> list = new ArrayList<>();
                // The path is added twice so the list keeps the two-entry shape used by
                // onFinished, with index 1 holding the path instead of a server result. Error code
                // 500000 marks the cancellation.
                list.add(path);
                list.add(path);
                entity.setData(list);
                entity.setErrorCode(500000);
                callback(entity);
            }
        });
    }

    @Override
    public void onProgressChanged(String filePath, int progressValue) {
    }

}
