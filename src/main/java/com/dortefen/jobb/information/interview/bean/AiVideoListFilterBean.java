/*
 * Holds the filter options for the video list. fixeds are the items shown at the top, and groups
 * make up the full filter list; each group holds items with a key, id, name and selection flag.
 * Each item's isFix and exclusive are compared with the FilterConst value 1 to pin the item at the
 * top or to make it single-choice.
 */
package com.dortefen.jobb.information.interview.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AiVideoListFilterBean {
    /**
     * 三个固定需要展示的筛选项
     */
    public List<ListFilterDataDTO.AiVideoItemFilterBean> fixeds;
    /**
     * 组「全部筛选条件」列表
     */
    public List<ListFilterDataDTO> groups;

    /**
     * 「全部筛选条件」中的数据对象
     */
    public static class ListFilterDataDTO {
        /**
         * 组名 最新的发的职位
         */
        public String groupName;

        /**
         * 满足组内条件的牛人列表
         */
        public List<AiVideoItemFilterBean> itemList;

        /**
         * 组的key newest
         */
        public String groupKey;

        /**
         * Gson fills isSelected from either the isSelected key or the defaultSelect key, so a
         * default selection sent by the server arrives in the same flag.
         */
        public static class AiVideoItemFilterBean {

            /**
             * 组内 item key
             */
            public String itemKey;
            /**
             * 组内 item 的id 值
             */
            public String itemId;
            /**
             * 组内 item 的name 值
             */
            public String itemName;
            /**
             * 是否选中；
             */
            @SerializedName(alternate = "defaultSelect", value = "isSelected")
            public boolean isSelected;
            /**
             * 组内item是不是固定项；0展示在 「全部筛选条件」列表中，1展示到最上方
             */
            public int isFix;

            /**
             * 组内 item 是不是互斥的；0-可以多选，1互斥只可以单选
             */
            public int exclusive;

            /**
             * 组key newest
             */
            public String groupKey;
        }
    }

    public interface FilterConst {
        String GROUP_ALL_ID = "-1";
        int GROUP_EXCLUSIVE = 1;
        int GROUP_IS_FIX = 1;
    }
}
