/*
 * Holds the settings for a reminder dialog: city and category ids and names, animations, dialog
 * and info ids, a source page code, a popup flag and text, an auto-open flag and a button
 * strategy.
 */
package com.dortefen.jobb.information.interview.bean;

public class PromiseReminderBean {

    public interface SceneType {
        String TAB = "tab";
    }

    /**
     * Maps the popup flag to its integer, 0 for no popup and 1 for popup. The popWindowFlag field
     * is a plain int, so matching it means comparing with getValue().
     */
    public enum PopWindowFlag {
        //0：不弹窗；1：弹窗
        NO_POP_WINDOW(0),
        POP_WINDOW(1);

        private int value;

        PopWindowFlag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ButtonStrategy {
        int ALL_OPEN = 0;
        int ONLY_TWO_OPEN = 1;
    }

    public String cityId;
    public String cityName;
    public String wxActionUrl;
    public String fourthCateId;
    public String fourthCateName;
    public String firstAnimation;
    public String secondAnimation;
    public String dialogId;
    public String infoId;
    public String sourcePage = "0"; //0：系统默认；1：tab页；2：online陪你谈列表

    public String pageDefine;
    public String extra;
    public int popWindowFlag;
    public String popWindowText;
    public int isAutoOpen = 0;
    public int buttonStrategy = ButtonStrategy.ALL_OPEN;
}
