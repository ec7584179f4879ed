/*
 * Base type for the deferred guide cards in the candidate list: operation slots, publish guides
 * and guide cards. It holds a card's wanted position, the slot it finally gets and the source
 * group it came from. Subclasses report their kind and expose the matching DTO.
 */
package com.dortefen.zpb.resume.talent.interfaces;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.talent.bean.ZpbFindTalentBean;

/**
 * 候选人列表页延后加载数据列表(运营位、补充卡片和指导卡片二类卡片)
 * 找人列表和消息列表数据结构相同
 */
public abstract class IFindGuideBean implements IFindDataBean {
    public static final int GUIDE_STYLE_OPERATION = 1; //运营位
    public static final int GUIDE_STYLE_GUIDE_PUBLISH = 2; //发布简历指导
    public static final int TYPE_GUIDE_AUTH_CARD = 3; //招聘用户认证卡片
    public static final int TYPE_GUIDE_PUBLISH_CARD = 4; //招聘用户发布简历卡片
    @SerializedName("index")
    public int index; //卡片开始位置序号
    /**
     * Written by ResetGuideListHelper.mapResetGuideList; it differs from index when an earlier
     * card already took that slot.
     */
    public int currentIndex; //保证顺序序号处理
    public int sourceType; //来自接口guideList数据项中对应的sourceType

    public abstract boolean isOperation();

    public abstract boolean isGuidePublishData();

    public abstract boolean isGuideTopData();

    public abstract boolean isAcceptCard();

    public abstract ZpbFindTalentBean.OperationListDTO getOperationDTO();

    public abstract ZpbFindTalentBean.GuidePublishDataListDTO getGuidePublishDTO();

    public abstract ZpbFindTalentBean.GuideTopDataListDTO getGuideTopDTO();
}
