package com.dortefen.zpb.resume.talent.interfaces;

/**
 * 候选人列表接口,
 * 包含候选人列表的所有数据实体
 */
public interface IFindDataBean {

}
