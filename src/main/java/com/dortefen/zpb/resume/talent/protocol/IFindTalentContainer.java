/*
 * Gives the position of the talent, position, chat and mine tabs, so callers can address each tab.
 */
package com.dortefen.zpb.resume.talent.protocol;

public interface IFindTalentContainer {
    /**
     * 找人tab的位置
     */
    int getFindTalentTabIndex();

    /**
     * 职位tab的位置
     */
    int getFindPositionTabIndex();

    /**
     * 沟通tab的位置
     */
    int getFindChatTabIndex();

    /**
     * 我的tab的位置
     */
    int getFindMineTabIndex();
}
