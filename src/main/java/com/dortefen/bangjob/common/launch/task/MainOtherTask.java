/*
 * Startup task that runs off the main thread. It installs global error hooks for both RxJava 1 and
 * RxJava 2, each of which logs and reports errors, and then initializes fonts.
 */
package com.dortefen.bangjob.common.launch.task;

import com.dortefen.bangjob.common.launch.LaunchTask;
import com.dortefen.bangjob.job.font.FontManager;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.utils.sp.SpManager;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import rx.plugins.RxJavaErrorHandler;

public class MainOtherTask extends LaunchTask {

    public static final String TAG = "MainOtherTask";
    /**
     * Calls the default handling first, then logs and reports the error.
     */
    private final RxJavaErrorHandler errorHandler = new RxJavaErrorHandler() {
        @Override
        public void handleError(Throwable e) {
            super.handleError(e);
            Logger.e(TAG,"RxError-->"+e.toString());
            ZCMCrashReport.report(e);
        }
    };

    @Override
    public boolean isRunMainThread() {
        return false;
    }

    @Override
    public void run() {
        registerRxErrorHandler();
        registerRxErrorHandler2();

        Docker.getGlobalVisitor().getFontManager().fontInit(FontManager.FONT_STORAGE_PATH);
    }

    private void registerRxErrorHandler2(){

        // Replaces any earlier RxJava 2 handler; because this one does not rethrow, errors that
        // reach it are logged and reported instead of taking the default crash path.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e(TAG,"RxError-->"+throwable.toString());
                ZCMCrashReport.report(throwable);
            }
        });
    }

    private void registerRxErrorHandler(){

        try {
            // RxJava 1 allows only one registered error handler; any exception thrown here is
            // caught. It is reported only when the stored flag is off or can't be read.
            rx.plugins.RxJavaPlugins.getInstance().registerErrorHandler(errorHandler);
        } catch (Exception e){
            e.printStackTrace();
            Logger.e(TAG, e.toString());
            if (!isRxErrorHandlerOn()){
                ZCMCrashReport.report(e);
            }
        }
    }

    /**
     * Returns false when the key is missing or reading it throws.
     */
    private static boolean isRxErrorHandlerOn(){
        try {
            return SpManager.getSP().getBoolean("rx_error_handler", false);
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
