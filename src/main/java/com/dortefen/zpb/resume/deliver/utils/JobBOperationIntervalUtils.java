/*
 * Remembers, for each user, operation type and operation id, the earliest time an operation
 * overlay may show again. setNextShowOperationTime stores the current time plus an interval in
 * days, and isShowOperation reads that stored time back and compares it with the clock.
 */
package com.dortefen.zpb.resume.deliver.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.zpb.platform.api.storage.ZPStorager;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.NumberUtils;

/**
 * The interval string is read as whole days: for example "3" gives 3 * 86,400,000 = 259,200,000 ms
 * added to the current time.
 */
public class JobBOperationIntervalUtils {

    /**
     * 获取操作浮层存储key
     */
    private static String getOperationKey(String operationType, String operationId){
        // The key includes the current user id, so each signed-in account keeps its own next-show
        // times.
        return  "job_b_operation_" + ResumeApiFactory.getResumeApi().getUserId() + operationType+ operationId;
    }

    // 判断是否可以执行操作 true可操作
    public static boolean isShowOperation(Context context, String operationType, String operationId){
        // 异常处理
        if (TextUtils.isEmpty(operationType) || TextUtils.isEmpty(operationId)){
            // A missing type or id is treated as showable rather than blocking the overlay.
            return true;
        }
        // 获取存储的下次展示时间
        long nextTime = ZPStorager.getStorage().getLong(getOperationKey(operationType, operationId), 0);
        // 第一次获取，可以操作
        if (nextTime == 0){
            // 0 is the storage default returned when nothing has been saved yet, so the first
            // check always allows the operation.
            return true;
        }
        // 未到下次展示时间，不能操作
        return nextTime - System.currentTimeMillis() < 0;
    }

    /**
     * 记录操作浮层下次出现的时间
     */
    public static void setNextShowOperationTime(Context context, String operationType, String operationId , String operationInterval){
        // 异常处理
        if (TextUtils.isEmpty(operationType) || TextUtils.isEmpty(operationId) || TextUtils.isEmpty(operationInterval)){
            // Without all three values nothing is written, so the previous next-show time, if any,
            // stays in force.
            return;
        }
        // 获取间隔时长（天转毫秒）
        long intervalTime = (NumberUtils.parseLong(operationInterval)) * 24 * 60 * 60 * 1000;
        // 下次出现时间
        long nextTime = System.currentTimeMillis() + intervalTime;
        // 保存下次出现时间
       ZPStorager.getStorage().setLong(getOperationKey(operationType, operationId), nextTime);
    }


}
