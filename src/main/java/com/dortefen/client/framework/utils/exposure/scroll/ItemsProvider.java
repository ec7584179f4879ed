package com.dortefen.client.framework.utils.exposure.scroll;

import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;

/**
 * 列表把数据项交给曝光统计
 */
public interface ItemsProvider {
    ExposureBaseItem getListItem(int position);

    int listItemSize();
}
