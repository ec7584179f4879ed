/*
 * Holds a store list response: a count and storeId and storeName pairs.
 */
package com.dortefen.client.module.number.publish.bean.store;

import java.util.ArrayList;

public class PublishStoreVo {
    public int count;
    public ArrayList<PublishStoreListVo> storeList = new ArrayList<>();

    public class PublishStoreListVo {
        public String storeId;
        public String storeName;
    }
}
