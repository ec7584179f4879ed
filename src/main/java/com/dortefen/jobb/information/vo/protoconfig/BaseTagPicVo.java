package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 带标签的图片：图片地址和显示的标签
 */
public abstract class BaseTagPicVo {

    public abstract String getUrl();

    public abstract String getTag();
}
