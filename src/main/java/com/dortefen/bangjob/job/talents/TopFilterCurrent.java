/*
 * Holds the talent list's current filter state: a code and a display name for sort, sex,
 * experience and education, plus infoId, attention, limit and the index of the last bottom filter
 * shown.
 */
package com.dortefen.bangjob.job.talents;

public class TopFilterCurrent {
    public String currentSort = "0";
    public String currentSex = "-1";//性别
    public String currentExperience = "-1";//经验
    public String currentEducation = "0";
    public String currentSortName = "";//排序方式
    public String currentSexName = "";//默认全部
    public String currentExperienceName = "";//默认全部
    public String currentEducationName = "";//默认全部

    public String infoId;
    int lastShowenFilterIndex = -1;//底下filter最后一次显示的filter

    public int currentAtterntion = 0;//默认全部
    public int currentLimit = 0;//默认全部
}
