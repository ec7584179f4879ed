package com.dortefen.zpb.settle.in.guidereply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.settle.in.guidereply.bean.ResultDeliveryVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class GuideReplyEntryTest {

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private void reply(String body) {
        server.replies.put("", body);
    }

    private String path() {
        return server.lastPath();
    }

    private static class Listener implements IResultDeliveryListener {
        ResultDeliveryVo result;
        Throwable error;

        @Override
        public void onSuccess(@NonNull ResultDeliveryVo resultVo) {
            result = resultVo;
        }

        @Override
        public void onFail(@NonNull Throwable e) {
            error = e;
        }
    }

    @Test
    public void resultDeliveryGuideArrivesOnMainWhileOwnerLives() {
        reply("{\"code\":0,\"data\":{\"content\":\"投递成功\",\"frequencyControlToastId\":\"t1\",\"animationType\":\"1\"}}");
        Owner owner = new Owner();
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Listener listener = new Listener();
        GuideReplyEntry.INSTANCE.requestResultDelivery(owner, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/zpeffect/window", path());
        assertEquals("投递成功", listener.result.getContent());
        assertTrue(listener.result.isValid());
        assertTrue(listener.result.isLottieAnimation());
    }

    @Test
    public void serverErrorCodeReachesOnFailAndDestroyedOwnerGetsNothing() {
        reply("{\"code\":302,\"message\":\"limited\",\"data\":null}");
        Owner owner = new Owner();
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Listener listener = new Listener();
        GuideReplyEntry.INSTANCE.requestResultDelivery(owner, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(302, ((ServerApiException) listener.error).getCode());

        reply("{\"code\":0,\"data\":{\"content\":\"late\"}}");
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        Listener late = new Listener();
        GuideReplyEntry.INSTANCE.requestResultDelivery(owner, late);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(late.result);
        assertNull(late.error);
    }
}
