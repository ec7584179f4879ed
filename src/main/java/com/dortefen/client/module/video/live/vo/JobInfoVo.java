package com.dortefen.client.module.video.live.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间里的职位
 */
public class JobInfoVo implements Serializable {

    public String infoId;
    public String title;
    public String salary;
    public String cityName;
    public List<String> welfare;
    /** 1 讲解中 */
    public int explaining;
    /** 下一个要讲解的职位 */
    public String nextInfoId;
    /** 收到的简历数 */
    public int resumeCount;
}
