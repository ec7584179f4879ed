package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;

/**
 * 招聘圈动态
 */
public class Feed implements Serializable {

}
