package com.dortefen.zpb.settle.in.userguide.industry.bean;

/**
 * 与 com.dortefen.jobb.information.vo.IndustryItem 相同，本包的调用方用这个名字。
 */
public class IndustryItem extends com.dortefen.jobb.information.vo.IndustryItem {
}
