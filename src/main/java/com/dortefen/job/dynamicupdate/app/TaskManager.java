package com.dortefen.job.dynamicupdate.app;

/**
 * js页面按启动模式选用的宿主Activity：标准模式用 BaseCmActivity，
 * SINGLETOP / SINGLETASK 各用一个在清单里声明了对应 launchMode 的子类
 */
public class TaskManager {

    public static class SingleTopActivity extends BaseCmActivity {
    }

    public static class SingleTaskActivity extends BaseCmActivity {
    }

    public static Class getStandardClass() {
        return BaseCmActivity.class;
    }

    public static Class getSingleTopClass(String jsClassName) {
        return SingleTopActivity.class;
    }

    public static Class getSingleTaskClass(String jsClassName) {
        return SingleTaskActivity.class;
    }
}
