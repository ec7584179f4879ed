package com.dortefen.zpb.settle.in.common.view.widgets.lettersortlist;

/**
 * 与 com.dortefen.bangbang.uicomponents.custom.lettersortlist.LetterSortEntity 相同，本包的调用方用这个名字。
 */
public class LetterSortEntity extends com.dortefen.bangbang.uicomponents.custom.lettersortlist.LetterSortEntity {
}
