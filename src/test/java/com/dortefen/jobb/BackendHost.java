package com.dortefen.jobb;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.bangjob.job.impl.request.EncryptGenerator;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;

import backend.BackendServer;

/** The backend stand-in for the page tests: the request families and the base-URL setting reach it. */
public final class BackendHost {

    private BackendHost() {
    }

    public static BackendServer start() throws Exception {
        // the program's own request signer: it names the command (cmd) that the backend routes by
        TestServices.replace(IZpEncryptGenerator.class, EncryptGenerator.class);
        // the pages trace their views; the trace test's recorder serves (one mapping for the run)
        registerIfFree(ITraceSupport.class, ZpTraceTest.Recorder.class);
        BackendServer backend = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(backend.getPort());
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        return backend;
    }

    public static void stop(BackendServer backend) {
        System.clearProperty(BackendUrl.PROPERTY);
        // the requests go by the base-URL setting again, not to this backend's port
        TestServices.restore(OkHttpFactory.class);
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        backend.stop();
    }

    private static <T> void registerIfFree(Class<T> api, Class<? extends T> impl) {
        try {
            TestServices.replace(api, impl);
        } catch (IllegalStateException registeredElsewhere) {
            // kept as it is
        }
    }
}
