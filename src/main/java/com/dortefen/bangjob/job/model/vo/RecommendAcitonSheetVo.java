package com.dortefen.bangjob.job.model.vo;

/**
 * 推荐操作面板的数据，字段与组件库的 RecommendAcitonSheetVo 相同
 */
public class RecommendAcitonSheetVo extends com.dortefen.bangbang.uicomponents.v2.actionsheet.RecommendAcitonSheetVo {
}
