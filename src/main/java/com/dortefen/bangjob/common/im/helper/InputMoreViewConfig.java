/*
 * Keeps the list of items for the input-more view, and each item has an icon, a label and a type
 * string. init fills the six standard items, and initDiscoveryOptions replaces them with only the
 * image and photo items. addAiInter rebuilds the standard list and appends one extended
 * online-interview item. getList and removeSendMessage both return the live list, so callers see
 * later rebuilds and can change items, for example the warn flags that hasWarn reads.
 */
package com.dortefen.bangjob.common.im.helper;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;

import java.util.ArrayList;
import java.util.List;

public final class InputMoreViewConfig {

    public static final String CHAT_TAKE_PICTURES_STR = "拍照";
    public static final String CHAT_TAKE_PICTURES_STR_TYPE = "拍照";

    public static final String CHAT_SEND_IMAGE_STR = "图片";
    public static final String CHAT_SEND_IMAGE_STR_TYPE = "图片";

    public static final String CHAT_TAKE_INVITE_STR = "邀请投递";
    public static final String CHAT_TAKE_INVITE_STR_TYPE = "邀请投递";

    public static final String CHAT_SEND_MESSAGE_STR = "预约面试";
    public static final String CHAT_SEND_MESSAGE_STR_TYPE = "预约面试";

    public static final String CHAT_TAKE_VIDEO_STR = "视频面试";
    public static final String CHAT_TAKE_VIDEO_STR_TYPE = "视频面试";

    public static final String CHAT_AI_HR_REPLAY_STR = "AI招聘助手";
    public static final String CHAT_AI_HR_REPLAY_STR_TYPE = "AI招聘助手";

    /**
     * The type for this item is not the same as its label, and the label actually shown for the
     * item comes from keyBoardFun.name, not from this constant.
     */
    public static final String CHAT_AI_INTER_ROOM_STR = "在线面试";
    public static final String CHAT_AI_INTER_ROOM_STR_TYPE = "zxms";

    public boolean hasAiInter = false;

    private List<Item> list = new ArrayList<>();

    public void init() {
        // Clears first, so repeated calls never duplicate items; the add order below is the list
        // order.
        list.clear();
        Item item1 = new Item(R.drawable.chat_take_invite_icon, CHAT_TAKE_INVITE_STR, CHAT_TAKE_INVITE_STR_TYPE);
        Item item2 = new Item(R.drawable.chat_send_message_icon, CHAT_SEND_MESSAGE_STR, CHAT_SEND_MESSAGE_STR_TYPE);
        Item item3 = new Item(R.drawable.chat_take_video_icon, CHAT_TAKE_VIDEO_STR, CHAT_TAKE_VIDEO_STR_TYPE);
        Item item4 = new Item(R.drawable.chat_send_image_icon, CHAT_SEND_IMAGE_STR, CHAT_SEND_IMAGE_STR_TYPE);
        Item item5 = new Item(R.drawable.chat_take_pictures_icon, CHAT_TAKE_PICTURES_STR, CHAT_TAKE_PICTURES_STR_TYPE);
        Item item6 = new Item(R.drawable.chat_ai_hr_replay_icon, CHAT_AI_HR_REPLAY_STR, CHAT_AI_HR_REPLAY_STR_TYPE);

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
    }

    public void addAiInter(JobInterTipsVo.KeyBoardFun keyBoardFun){
        // Only this method sets hasAiInter, and neither init nor initDiscoveryOptions clears it,
        // so after the first call later calls do nothing even if the list was rebuilt without the
        // item in between.
        if(hasAiInter){
            return;
        }
        // Rebuilds the six standard items first and drops anything set up by initDiscoveryOptions,
        // so the result is seven items.
        init();
        Item item = new Item(R.drawable.chat_ai_inter_room_icon, keyBoardFun.name, CHAT_AI_INTER_ROOM_STR_TYPE,true);
        list.add(item);
        hasAiInter = true;
    }

    public void initDiscoveryOptions() {
        list.clear();
        Item item4 = new Item(R.drawable.chat_send_image_icon, CHAT_SEND_IMAGE_STR, CHAT_SEND_IMAGE_STR_TYPE);
        Item item5 = new Item(R.drawable.chat_take_pictures_icon, CHAT_TAKE_PICTURES_STR, CHAT_TAKE_PICTURES_STR_TYPE);

        list.add(item4);
        list.add(item5);
    }

    public boolean hasWarn() {
        boolean isWarn = false;
        for (int i = 0; i < list.size(); i++) {
            // ORs the warn flag of every item, and an empty list gives false.
            isWarn = isWarn | list.get(i).isWarn();
        }
        return isWarn;
    }

    public static class Item {
        private int icon;
        private String text;
        private String type;
        private boolean warn = false;
        /**
         * Set only by the four-argument constructor or setExtend; the three-argument constructor
         * leaves it false.
         */
        private boolean isExtend;

        public Item(int icon, String text, String type) {
            this.icon = icon;
            this.text = text;
            this.type = type;
        }

        public Item(int icon, String text, String type,boolean isExtend){
            this.icon = icon;
            this.text = text;
            this.type = type;
            this.isExtend = isExtend;
        }

        public boolean isExtend() {
            return isExtend;
        }

        public void setExtend(boolean extend) {
            isExtend = extend;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isWarn() {
            return warn;
        }

        public void setWarn(boolean warn) {
            this.warn = warn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<Item> getList() {
        return list;
    }

    public List<Item> removeSendMessage() {
        return list;
    }
}
