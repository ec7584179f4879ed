/*
 * Two log keys whose values share the prefix "zpb_ai_room_".
 */
package com.dortefen.jobb.audit.config;

/**
 * @描述： 日志 数据字段
 */
public interface DevTraceLog {

    String ZPB_AI_ROOM_ONDESTROY = "zpb_ai_room_on_destroy";
    String ZPB_EXIT_AI_ROOM = "zpb_ai_room_exit";

}
