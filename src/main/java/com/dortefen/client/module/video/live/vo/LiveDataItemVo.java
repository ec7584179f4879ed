/*
 * A plain public-field holder for one titled count tied to a live room.
 */
package com.dortefen.client.module.video.live.vo;

/**
 * 简历，职位等x中类型
 */
public class LiveDataItemVo {

    public String title;
    public String tips;
    public int count;
    public long liveId;
    public int anchorType;// 1 公司 2 mcn

}
