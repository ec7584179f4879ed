package com.dortefen.capture;

import java.io.Serializable;

/**
 * 扫码页标题栏的样式配置，-1或空串表示使用默认样式
 */
public class BarcodeViewConfig implements Serializable {

    private int backupIconId = -1;
    private String backupTextString = "";
    private String backupTextColor = "";
    private int backupTextSizeWithDp = -1;
    private String headBackground = "";
    private String headTextColor = "";
    private int headHeight = -1;
    private int headTextSizeWithDp = -1;

    public int getBackupIconId() {
        return backupIconId;
    }

    public void setBackupIconId(int backupIconId) {
        this.backupIconId = backupIconId;
    }

    public String getBackupTextString() {
        return backupTextString;
    }

    public void setBackupTextString(String backupTextString) {
        this.backupTextString = backupTextString;
    }

    public String getBackupTextColor() {
        return backupTextColor;
    }

    public void setBackupTextColor(String backupTextColor) {
        this.backupTextColor = backupTextColor;
    }

    public int getBackupTextSizeWithDp() {
        return backupTextSizeWithDp;
    }

    public void setBackupTextSizeWithDp(int backupTextSizeWithDp) {
        this.backupTextSizeWithDp = backupTextSizeWithDp;
    }

    public String getHeadBackground() {
        return headBackground;
    }

    public void setHeadBackground(String headBackground) {
        this.headBackground = headBackground;
    }

    public String getHeadTextColor() {
        return headTextColor;
    }

    public void setHeadTextColor(String headTextColor) {
        this.headTextColor = headTextColor;
    }

    public int getHeadHeight() {
        return headHeight;
    }

    public void setHeadHeight(int headHeight) {
        this.headHeight = headHeight;
    }

    public int getHeadTextSizeWithDp() {
        return headTextSizeWithDp;
    }

    public void setHeadTextSizeWithDp(int headTextSizeWithDp) {
        this.headTextSizeWithDp = headTextSizeWithDp;
    }
}
