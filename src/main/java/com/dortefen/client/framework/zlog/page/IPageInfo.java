package com.dortefen.client.framework.zlog.page;

public interface IPageInfo {

    PageInfo pageInfo();
}
