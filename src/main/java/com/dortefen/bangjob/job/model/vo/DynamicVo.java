package com.dortefen.bangjob.job.model.vo;

/**
 * 动态配置动作：type 为 callback / landpage / nativeMethod，action 为对应动作
 */
public class DynamicVo {
    public static final String SET_PERSISTENT_VALUE = "setPersistentValue";

    public String type;
    public String action;
    /**
     * nativeMethod 的 toast 动作要显示的文字
     */
    public String toast;

    public String getToast() {
        return toast;
    }
}
