package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 智能邀约入口配置：列表中插入的入口（nums 为插入位置，与 detail 一一对应）和卡片页的入口
 */
public class JobSmartEnterVO implements Serializable {
    private ListconfigBean listconfig;
    private CardconfigBean cardconfig;

    public ListconfigBean getListconfig() {
        return listconfig;
    }

    public CardconfigBean getCardconfig() {
        return cardconfig;
    }

    public static class ListconfigBean implements Serializable {
        private List<Integer> nums;
        private List<DetailBean> detail;

        public List<Integer> getNums() {
            return nums;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * 一个入口：url 为图片地址，jump 为跳转类型（1 智能邀约，2 任务页，3 积分商城）
         */
        public static class DetailBean implements Serializable {
            private String url;
            private String jump;

            public String getUrl() {
                return url;
            }

            public String getJump() {
                return jump;
            }
        }
    }

    public static class CardconfigBean implements Serializable {
        private boolean isShow;
        private List<Integer> nums;

        public boolean isIsShow() {
            return isShow;
        }

        public List<Integer> getNums() {
            return nums;
        }
    }
}
