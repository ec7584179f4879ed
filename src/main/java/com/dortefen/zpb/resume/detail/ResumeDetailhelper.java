/*
 * Keeps a process-wide registry of ResumeDataManager objects keyed by random UUID strings, so a
 * detail screen can be opened with only a string extra in its Intent. openResumeDetail packs the
 * caller's inputs into a manager, registers it and starts JobBResumeDetailActivity with its key.
 * That activity reads the manager back through getResumeDataManager and drops it through
 * removeResumeDataManagerById in its onDestroy.
 */
package com.dortefen.zpb.resume.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.manager.IWebviewManager;
import com.dortefen.zpb.resume.detail.manager.ResumeDataManager;
import com.dortefen.zpb.resume.detail.view.JobBResumeDetailActivity;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/***
 * 简历详情页管理类
 */
public class ResumeDetailhelper {
    /**
     * Plain static HashMap shared by every caller; an entry stays, holding its list and callback,
     * until removeResumeDataManagerById removes it.
     */
    private static Map<String,ResumeDataManager> dataManagerMap = new HashMap<>();


    public static void openResumeDetail(Context context, ResumeDetailVo currentDetail
            , List<ResumeDetailVo> listData
            , int source
            , Class<? extends IWebviewManager> webviewManagetClass
            , IResumeDetailCallback callback) {
        ResumeDataManager resumeDataWarp = new ResumeDataManager();
        // A fresh random UUID per call, so opening the same resume twice gives two separate
        // entries that do not overwrite each other.
        String uuid = UUID.randomUUID().toString();
        resumeDataWarp.setManagerId(uuid)
                .setCurrentDetail(currentDetail)
                .setListData(listData)
                .setSource(source)
                .setWebviewManagetClass(webviewManagetClass)
                .setCallback(callback);
        // A null context starts no activity, so registering nothing in that case keeps unopened
        // managers out of the map.
        if (context != null) {
            dataManagerMap.put(resumeDataWarp.getManagerId(),resumeDataWarp);
        }
        openResumeDetailActivity(context, resumeDataWarp.getManagerId());
    }



    private static void openResumeDetailActivity(Context context, String key) {
        if(context != null){
            Intent intent = new Intent(context, JobBResumeDetailActivity.class);
            // An Intent started from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK to launch.
            if ( !(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.putExtra(JobBResumeDetailActivity.KEY_MANAGER_ID, key);
            context.startActivity(intent);

        }

    }

    public static ResumeDataManager getResumeDataManager(String managerId){
        // An empty id or a key that was never stored or was already removed gives null, which the
        // activity treats as a reason to close.
        if(!TextUtils.isEmpty(managerId) && dataManagerMap != null && dataManagerMap.containsKey(managerId)){
            return dataManagerMap.get(managerId);
        }
        return null;
    }

    public static void removeResumeDataManagerById(String managerId){
        if(!TextUtils.isEmpty(managerId) && dataManagerMap != null){
            dataManagerMap.remove(managerId);
        }
    }
}
