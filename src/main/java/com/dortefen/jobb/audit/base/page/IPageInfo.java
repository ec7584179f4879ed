/*
 * Lets a type supply the PageInfo that names it as a page.
 */
package com.dortefen.jobb.audit.base.page;

public interface IPageInfo {
    PageInfo pageInfo();
}
