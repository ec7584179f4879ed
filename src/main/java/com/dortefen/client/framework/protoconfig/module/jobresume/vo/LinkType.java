package com.dortefen.client.framework.protoconfig.module.jobresume.vo;

/**
 * @Description 简历列表接口返回的职位展示图标
 */
public class LinkType {
    // 1.1 标识可查看联系方式，展示下载icon
    public static final int RESUME_TYPE_DOWN = 1;
    // 1.2 标识不可查看联系方式，展示 我投递的 icon
    public static final int RESUME_TYPE_APPLY = 2;
    // 1.3 该字端只在人才下载列表接口中使用，标识没有下载特权，需要展示电话联系icon
    public static final int RESULT_TYPE_PHONE = 3;
    // 其他值，默认取老数据确定展示哪个icon
    public static final int RESULT_TYPE_DEFAULT = 0;
}
