package com.dortefen.bangjob.common.task.vo;

/**
 * assets/task.xml 里的一条 task：按 target 找到跳转方式
 */
public class TaskItem {
    public String target;
    public String action;
    public String param;
    public String activityClass;
    public String viewUrl;
}
