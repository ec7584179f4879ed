package com.dortefen.zpb.settle.in.util;

import com.dortefen.zpb.settle.in.common.view.widgets.UIPinyinUtils;

/**
 * 汉字转拼音
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 整句转为拼音，非汉字原样保留
     */
    public String getSelling(String chs) {
        return chs == null ? "" : UIPinyinUtils.getPinYin(chs);
    }
}
