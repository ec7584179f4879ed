package com.dortefen.client.framework.protoconfig.module.jobresume.vo;

import java.io.Serializable;

/**
 * @Description 标签类
 */
public class ResumeTagVo implements Serializable {
    /**
     * Keep this fixed; changing it breaks reading previously serialized tags.
     */
    private static final long serialVersionUID = 4967158204396542884L;
    //type 2、我关注过 3、同事已下载
    public int type;
    //标签
    public String text;

    public String textColor;
    public String bgStartColor;//渐变色 开始颜色
    public String bgEndColor;//渐变色 结束颜色

    //彩色图标
    public String imgUrl;
    //边框颜色
    public String borderColor;
}
