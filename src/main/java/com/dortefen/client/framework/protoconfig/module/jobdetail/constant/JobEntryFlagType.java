/*
 * Defines the integer codes for where a user entered the job detail screen, from the management
 * list, competitiveness analysis, another route, the newbie guide, the home overview, or a return
 * from publishing. Values run 0 to 5 with no gaps.
 */
package com.dortefen.client.framework.protoconfig.module.jobdetail.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With source retention, the IntDef only lets lint check annotated ints against these six codes;
 * nothing is kept at runtime, so plain ints still pass.
 */
@IntDef({JobEntryFlagType.TYPE_JOB_MANAGEMENT,
        JobEntryFlagType.TYPE_JOB_COMPETITIVE,
        JobEntryFlagType.TYPE_ROUTER,
        JobEntryFlagType.TYPE_USERGUIDE, JobEntryFlagType.TYPE_OVERVIEW, JobEntryFlagType.TYPE_PUBLISH
})
@Retention(RetentionPolicy.SOURCE)
public @interface JobEntryFlagType {
    // 管理列表入口进入
    int TYPE_JOB_MANAGEMENT = 0;
    // 竞争力分析入口进入
    int TYPE_JOB_COMPETITIVE = 1;
    // 其他路由进入
    int TYPE_ROUTER = 2;
    // 从新手引导进入
    int TYPE_USERGUIDE = 3;
    // 从首页简历/招聘总览进入
    int TYPE_OVERVIEW = 4;
    // 操作成功后前往发布页再次进入
    int TYPE_PUBLISH = 5;
}
