package com.dortefen.client.hotfix;

/**
 * 热修复占位类：各处的 System.out.println(Hack.class) 引用它，使类不被预校验。
 */
public class Hack {
}
