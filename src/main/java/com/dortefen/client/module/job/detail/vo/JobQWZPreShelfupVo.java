package com.dortefen.client.module.job.detail.vo;

/**
 * 合并上架预检结果：弹窗信息与各平台上架状态
 */
public class JobQWZPreShelfupVo {

    /** 弹窗信息，为空时不弹 **/
    public JobQWZpopupVo popup;

    /** 各平台上架状态 **/
    public ShelfUpStates shelfUpStates;

    public static class ShelfUpStates {
        public ShelfUpState wuba;
        public ShelfUpState ganji;
        public ShelfUpState wubaNewBusiness;
    }

    public static class ShelfUpState {
        public boolean success;
    }
}
