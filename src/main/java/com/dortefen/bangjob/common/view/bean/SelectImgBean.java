package com.dortefen.bangjob.common.view.bean;

import java.io.Serializable;

/**
 * 选图弹层顶部的示例：提示文字与示例图地址，都可为空
 */
public class SelectImgBean implements Serializable {
    public String tip;
    public String imgUrl;
}
