package com.dortefen.bangbang.uicomponents.crouton;

/**
 * Crouton 的外观：背景色、文字色与显示时长
 */
public class Style {

    public static final int DURATION_SHORT = 3000;

    public static final Style ALERT = new Style(0xFFFF4444, DURATION_SHORT);
    public static final Style CONFIRM = new Style(0xFF99CC00, DURATION_SHORT);
    public static final Style SUCCESS = new Style(0xFF4CAF50, DURATION_SHORT);
    public static final Style INFO = new Style(0xFF33B5E5, DURATION_SHORT);

    final int backgroundColor;
    final int textColor = 0xFFFFFFFF;
    final int durationInMilliseconds;

    private Style(int backgroundColor, int durationInMilliseconds) {
        this.backgroundColor = backgroundColor;
        this.durationInMilliseconds = durationInMilliseconds;
    }
}
