package com.dortefen.jobb.information.view.activity.video.editor.commonview;

/**
 * 配乐：url为下载地址，path为下载后的本地文件
 */
public class Music {
    public String name;
    public String iconUrl;
    public String url;
    public String path;
}
