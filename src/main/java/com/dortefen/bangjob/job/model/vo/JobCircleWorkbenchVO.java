package com.dortefen.bangjob.job.model.vo;

/**
 * 帮聘圈advList请求的消息解析对象
 */
public class JobCircleWorkbenchVO extends JobMessageVO {

    //行业分类名称
    public String industry = "";
    //职位名称
    public String position = "";
    //公司名称
    public String name = "";
    //概要介绍描述
    public String brief = "";
    //区县名称
    public String area = "";
    //区县id
    public int areaId = 0;
    //商圈名称
    public String buss = "";
    //商圈id
    public int bussId = 0;
    public String circleName = "";
    //城市名称
    public String city = "";
    //城市id
    public int cityId = 0;
    //纬度
    public long latitude = 0;
    //经度
    public long longitude = 0;
    //校招类型
    public int typeId = 0;
    //评论数
    public int commentNum = 0;
    //点赞数
    public int praiseNum = 0;
    //名字
    public String myName = "";

    //时间戳
    public long stateTime;

    /**
     * Fixed type code 9 for this subclass, which differs from the 5 returned by
     * JobInterviewWorkbenchVo.
     */
    @Override
    public int getType() {
        return 9;
    }
}
