package com.dortefen.zpb.resume.common.view.activity.base.page;

/**
 * Supplies the PageInfo that names the implementing page.
 */
public interface IPageInfo {

    PageInfo pageInfo();
}
