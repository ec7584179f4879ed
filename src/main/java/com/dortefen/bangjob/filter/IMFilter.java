/*
 * Decides whether an IM conversation is shown, either through the built-in ImMsgFilter or through
 * a shouldShowTalk method of a class loaded by the dex loader. initDexer parses configJson with
 * Gson into a DexInfo that supplies the class name, then installs Dexer with a reporter that logs
 * and forwards to the caller's reporter. filter uses the loaded class only after initDexer has
 * finished and Dexer reports its dex as loaded. Otherwise, and also when the reflective call
 * throws one of the caught reflection exceptions, it falls back to ImMsgFilter.
 */
package com.dortefen.bangjob.filter;

import android.app.Application;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IMFilter {

    private static final String TAG = "IMFilter";

    private Application application;
    private com.dortefen.bangjob.dexsoloader.download.Downloader downloader;
    private com.dortefen.bangjob.dexsoloader.reporter.LoaderReporter loaderReporter;
    private com.dortefen.bangjob.dexsoloader.reporter.DownloadReporter downloadReporter;

    /**
     * Replaced by the class name from DexInfo whenever initDexer runs.
     */
    private String className = "com.dortefen.client.dyanmic.im.ImMsgFilterHelper";
    /**
     * Set only as the last step of initDexer, so a failed parse or install leaves it false.
     */
    private boolean init = false;

    private String configJson;

    public static int mCurrentVersion = 733;

    /**
     * Does not install anything, so init(configJson) must be called before the loaded class can be
     * used. A null downloader is replaced by a SimpleDownloader.
     */
    public IMFilter(Application application, com.dortefen.bangjob.dexsoloader.download.Downloader downloader,
                    com.dortefen.bangjob.dexsoloader.reporter.LoaderReporter loaderReporter,
                    com.dortefen.bangjob.dexsoloader.reporter.DownloadReporter downloadReporter) {

        this.application = application;
        if (downloader != null) {
            this.downloader = downloader;
        } else {
            this.downloader = new com.dortefen.bangjob.dexsoloader.core.SimpleDownloader();
        }
        this.loaderReporter = loaderReporter;
        this.downloadReporter = downloadReporter;
    }

    /**
     * Installs at once with the given config; an exception is printed and leaves init false, so
     * filter keeps using ImMsgFilter.
     */
    public IMFilter(Application application, String configJson, com.dortefen.bangjob.dexsoloader.download.Downloader downloader,
                    com.dortefen.bangjob.dexsoloader.reporter.LoaderReporter loaderReporter,
                    com.dortefen.bangjob.dexsoloader.reporter.DownloadReporter downloadReporter) {

        this.application = application;
        this.configJson = configJson;
        if (downloader != null) {
            this.downloader = downloader;
        } else {
            this.downloader = new com.dortefen.bangjob.dexsoloader.core.SimpleDownloader();
        }
        this.loaderReporter = loaderReporter;
        this.downloadReporter = downloadReporter;

        try {
            initDexer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInit() {
        return init;
    }

    public void init(String configJson) {

        // A repeat call with the same config is skipped, but a different config, or any call after
        // a failed install, runs initDexer again.
        if (init && TextUtils.equals(configJson, this.configJson)) {
            com.dortefen.bangjob.dexsoloader.loader.DexLog.INSTANCE.d(TAG,"初始化过了:" + configJson);
            return;
        }

        this.configJson = configJson;

        try {
            initDexer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDexer() {
        // The wrapper reads the outer loaderReporter field at report time and forwards to it only
        // when it is set.
        com.dortefen.bangjob.dexsoloader.reporter.LoaderReporter loaderReporter = new com.dortefen.bangjob.dexsoloader.reporter.LoaderReporter() {
            @Override
            public void dexReport(int code, String s, String s1) {
                com.dortefen.bangjob.dexsoloader.loader.DexLog.INSTANCE.d(TAG,"dexReport.code:" + code + ",name:" + s + ",msg:" + s1);

                if (IMFilter.this.loaderReporter != null) {
                    IMFilter.this.loaderReporter.dexReport(code, s, s1);
                }
            }

            @Override
            public void soReport(int code, String s, String s1) {
                com.dortefen.bangjob.dexsoloader.loader.DexLog.INSTANCE.d(TAG,"soReport.code:" + code + ",name:" + s + ",msg:" + s1);

                if (IMFilter.this.loaderReporter != null) {
                    IMFilter.this.loaderReporter.soReport(code, s, s1);
                }
            }
        };

        com.google.gson.Gson gson = new com.google.gson.Gson();
        // A null configJson makes Gson return null, so the next line throws and init stays false.
        com.dortefen.bangjob.dexsoloader.loader.entity.DexInfo dexInfo = gson.fromJson(configJson, com.dortefen.bangjob.dexsoloader.loader.entity.DexInfo.class);

        className = dexInfo.getClassName();

        com.dortefen.bangjob.dexsoloader.core.DexConfig config = com.dortefen.bangjob.dexsoloader.core.DexConfig.Companion.newBuilder()
                //设置loader上报
                .loaderReporter(loaderReporter)
                //设置下载上报
                .downloadReporter(downloadReporter)
                //dex信息
                .dexInfo(dexInfo)
                .build();

        com.dortefen.bangjob.dexsoloader.core.Dexer.Companion.install(application,downloader, config);

        init = true;
    }

    public boolean filter(String referJson, String biz, int parentType) {
        if (!init) {
            return internalFilter( referJson,  biz, parentType);
        }

        com.dortefen.bangjob.dexsoloader.core.Dexer dexer = com.dortefen.bangjob.dexsoloader.core.Dexer.Companion.instance();

        // The loaded flag is checked on every call, because loading can finish some time after
        // init.
        if (dexer.getDexLoadedFlag()) {
            try {
                return extraFilter(referJson,  biz, parentType, className);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                return internalFilter( referJson,  biz, parentType);
            }
        }

        return internalFilter( referJson,  biz, parentType);
    }

    private boolean internalFilter(String referJson, String biz, int parentType) {
        return ImMsgFilter.shouldShowTalk( referJson,  biz, parentType);
    }

    private boolean extraFilter(String referJson, String biz, int parentType , String className) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?> clazz = Class.forName(className);
        // The method must be public and take (String, String, int).
        Method method = clazz.getMethod("shouldShowTalk", String.class, String.class, int.class);
        // The null receiver means shouldShowTalk is called as a static method; its result must be
        // a Boolean to unbox.
        Object invoke = method.invoke(null, referJson,  biz, parentType);
        return (boolean) invoke;
    }
}
