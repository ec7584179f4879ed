package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 邀约前检查返回的工作地点，仅随检查结果保留
 */
public class ChattyPositionInfo implements Serializable {
}
