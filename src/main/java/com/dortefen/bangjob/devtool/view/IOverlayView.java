package com.dortefen.bangjob.devtool.view;

public interface IOverlayView {

    /**
     * The closing overlay is passed in, so one listener can serve several overlays.
     */
    public interface OnCloseListener {
        /**
         * 关闭接口
         *
         * @param view view
         */
        void close(IOverlayView view);
    }

    /**
     * Background work tied to an overlay, with paired start and stop calls.
     */
    interface ITask {
        /**
         * 启动任务
         */
        void start();

        /**
         * 停止任务
         */
        void stop();
    }

    /**
     * 显示
     */
    void show();

    /**
     * 取消显示
     */
    void dismiss();

    /**
     * 判断当前悬浮窗是否显示
     *
     * @return 是否显示
     */
    boolean isViewAttached();

}
