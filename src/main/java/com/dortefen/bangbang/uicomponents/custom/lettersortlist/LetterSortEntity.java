package com.dortefen.bangbang.uicomponents.custom.lettersortlist;

/**
 * 字母索引列表的一项：显示内容与所属首字母
 */
public class LetterSortEntity {
    private String content;
    private String firstLetter;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
