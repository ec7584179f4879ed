/*
 * Holds the auto-close status, which defaults to 0, and an unread count where -1 means none and 0
 * means some. It also holds optional tips and a popup with a title, subtitle and action buttons.
 */
package com.dortefen.jobb.information.interview.bean;

import java.util.List;

public class AutoCloseBean {

    public int autoCloseStatus = 0;
    /**
     * -1表示还没未读消息，不展示，0代表有未读消息，可以开启
     */
    public int unReadCount;
    public Tips aiInterviewTips;
    public PopupWinTips popUpWindow;

    public static class Tips {
        public String title;
        public String subTitle;
    }

    public static class PopupWinTips {
        public String title;
        public String subTitle;
        public List<Button> buttonList;

        public static class Button {
            public String buttonName;
            public String actionUrl;
        }
    }
}
