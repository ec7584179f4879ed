/*
 * Implemented by objects that can report their own PageInfo.
 */
package com.dortefen.hrg.dialogctr.dynamic.trace.page;

/**
 * PageInfo分发
 */
public interface IPageInfo {
    PageInfo pageInfo();
}
