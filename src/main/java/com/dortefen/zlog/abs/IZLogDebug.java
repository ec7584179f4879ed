package com.dortefen.zlog.abs;

/**
 * zlog 自身的调试输出
 */
public interface IZLogDebug {

    void onDebug(String tag, String msg);

    void onWarn(String tag, String msg);

    void onZLogError(String tag, String msg);

    void onZLogEvent(ZLogEvent event);

    /**
     * type 100：上一日的日志大小，arg1 为日期（yyyyMMdd），arg2 为大小（KB）
     */
    class ZLogEvent {
        public final int type;
        public int arg1;
        public double arg2;

        public ZLogEvent(int type) {
            this.type = type;
        }
    }
}
