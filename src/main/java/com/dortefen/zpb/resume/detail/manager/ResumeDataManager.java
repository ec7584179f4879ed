/*
 * Holds everything one resume detail screen needs: the resume shown first, the list the user can
 * swipe through, the source value, the callback, the web-view manager class and the registry id.
 * Each setter returns this, so a manager is built in one chained expression. getDetailPosition
 * finds the starting resume's index in a list.
 */
package com.dortefen.zpb.resume.detail.manager;

import android.text.TextUtils;

import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.util.List;

/**
 * 数据处理类
 */

public class ResumeDataManager {

    private ResumeDetailVo currentDetail;
    private List<ResumeDetailVo> listData;
    private int source;
    private IResumeDetailCallback callback;
    private Class<? extends IWebviewManager> webviewManagetClass;
    /**
     * Registry key under which ResumeDetailhelper stores this object and which the activity
     * receives as its intent extra.
     */
    private String managerId;

    public ResumeDetailVo getCurrentDetail() {
        return currentDetail;
    }

    public ResumeDataManager setCurrentDetail(ResumeDetailVo currentDetail) {
        this.currentDetail = currentDetail;
        return this;
    }

    public String getManagerId() {
        return managerId;
    }

    public ResumeDataManager setManagerId(String managerId) {
        this.managerId = managerId;
        return this;
    }

    public List<ResumeDetailVo> getListData() {
        return listData;
    }

    public ResumeDataManager setListData(List<ResumeDetailVo> listData) {
        this.listData = listData;
        return this;
    }

    public int getSource() {
        return source;
    }

    public ResumeDataManager setSource(int source) {
        this.source = source;
        return this;
    }

    public IResumeDetailCallback getCallback() {
        return callback;
    }

    public ResumeDataManager setCallback(IResumeDetailCallback callback) {
        this.callback = callback;
        return this;
    }

    public Class<? extends IWebviewManager> getWebviewManagetClass() {
        return webviewManagetClass;
    }

    public ResumeDataManager setWebviewManagetClass(Class<? extends IWebviewManager> webviewManagetClass) {

        this.webviewManagetClass = webviewManagetClass;
        return this;
    }

    /**
     * 获取当前简历在列表中的位置
     * @param currentDetail
     * @param mAllResumeVo
     * @return
     */
    public int getDetailPosition(ResumeDetailVo currentDetail, List<ResumeDetailVo> mAllResumeVo) {
        // A null current resume or an empty list both give -1, which makes the activity fall back
        // to a single page.
        if (currentDetail == null) {
            return -1;
        }
        if (mAllResumeVo == null || mAllResumeVo.size() == 0) {
            return -1;
        }
        for (int i = 0; i < mAllResumeVo.size(); i++) {
            ResumeDetailVo vo = mAllResumeVo.get(i);
            // A match needs equal resumeIds (TextUtils.equals counts two nulls as equal) and the
            // same non-empty url. For example, with the list [(id 1, url u1), (id 1, url u2)] and
            // current (1, u2), the result is 1; a current resume with an empty url never matches.
            if(TextUtils.equals(currentDetail.resumeId, vo.resumeId) && !TextUtils.isEmpty(currentDetail.url) && currentDetail.url.equals(vo.url)){
                return i;
            }

        }
        // The first match wins; when there is none, -1 is returned.
        return -1;
    }
}
