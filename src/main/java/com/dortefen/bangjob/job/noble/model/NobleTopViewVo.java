package com.dortefen.bangjob.job.noble.model;

/**
 * 弹窗顶部区域，随 NoblePopupInfoVo.topView 下发
 */
public class NobleTopViewVo {
}
