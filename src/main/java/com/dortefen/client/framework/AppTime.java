package com.dortefen.client.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.client.framework.docker.Docker;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 冷启动各阶段的时间点（SystemClock.uptimeMillis）与启动任务耗时
 */
public class AppTime {

    public static Record record = new Record();

    public static class Record {
        /**
         * 安装后第一次启动
         */
        public static boolean isFirstStartAfterInstalled = false;

        public long startTime;
        public long startup;
        public long startupAppEnd;
        public long startupActivityOncreate;
        public final Map<String, Long> taskTimes = new LinkedHashMap<>();

        public synchronized void addTaskTime(String task, long cost) {
            taskTimes.put(task, cost);
        }

        /**
         * 各启动任务耗时，作为json对象放入上报的extra中
         */
        public synchronized JSONObject taskTime(JSONObject extra) {
            JSONObject tasks = new JSONObject();
            try {
                for (Map.Entry<String, Long> entry : taskTimes.entrySet()) {
                    tasks.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return tasks;
        }
    }

    /**
     * 读取并记下是否是安装后的第一次启动
     */
    public static void initFirstStart() {
        Context context = Docker.getGlobalContext();
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("client_framework_app_time", Context.MODE_PRIVATE);
        Record.isFirstStartAfterInstalled = !sp.getBoolean("started", false);
        if (Record.isFirstStartAfterInstalled) {
            sp.edit().putBoolean("started", true).apply();
        }
    }

    /**
     * 重新启动时清空记录，不再上报本次冷启动
     */
    public static void reset() {
        record = new Record();
        record.startup = -1;
    }
}
