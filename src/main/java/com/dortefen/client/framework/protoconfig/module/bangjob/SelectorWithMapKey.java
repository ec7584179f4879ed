/*
 * Holds string extra keys and int codes for the map-based area selector; RESULT_CITY,
 * RESULT_DISTRICT and RESULT_MODIFY_MAP differ (199, 299, 399), so a return from each can be told
 * apart.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob;

public interface SelectorWithMapKey {
     String EXTRA_AUTO_SAVE = "EXTRA_AUTO_SAVE";// 完成后自动存储该数据
     String IS_NEW_USER_GUIDE = "IS_NEW_USER_GUIDE";
     int CITY_NOT_MODIFY_TYPE = 0;                // 跳转交通地址选择页，城市不可选择，清除掉城市也不可以选择
     int RESULT_CITY = 199;                        // 城市选择返回
     int RESULT_DISTRICT = 299;                    // 区域选择返回
     int RESULT_MODIFY_MAP = 399;                  // 修改地图返回
     String EXTRA_AREA = "vo";                    // 区域vo

     String TYPE_EXPERIENCE = "experience";

     String TYPE_EDUCATION = "education";
}
