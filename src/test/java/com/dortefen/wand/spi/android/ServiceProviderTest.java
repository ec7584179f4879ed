package com.dortefen.wand.spi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dortefen.wand.spi.ServiceIndexer;
import com.dortefen.wand.spi.annotation.ImplementedBy;
import com.dortefen.wand.spi.annotation.Multiton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    public interface Greeter {
        String greet();
    }

    public static class Hello implements Greeter, IServiceContext {
        Application app;

        @Override
        public String greet() {
            return "hello";
        }

        @Override
        public void onCreate(Application application) {
            app = application;
        }
    }

    public static class Other implements Greeter {
        @Override
        public String greet() {
            return "other";
        }
    }

    @Multiton
    public static class Fresh implements Greeter {
        @Override
        public String greet() {
            return "fresh";
        }
    }

    public interface FreshApi {
    }

    @ImplementedBy(Annotated.class)
    public interface AnnotatedApi {
    }

    public static class Annotated implements AnnotatedApi {
    }

    public interface IndexedApi {
    }

    public static class Indexed implements IndexedApi {
        static int created;

        Indexed() {
            created++;
        }
    }

    public static class TestIndexer implements ServiceIndexer {
        @Override
        public int appendProviders(Map<Class, Class> map) {
            map.put(IndexedApi.class, Indexed.class);
            return 1;
        }

        @Override
        public int appendAutomatics(Set<Class> set) {
            set.add(IndexedApi.class);
            return 1;
        }
    }

    @Before
    public void attach() {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registeredServiceIsFoundOnceAndGetsTheApplication() {
        ServiceProvider.register(Greeter.class, Hello.class);
        Greeter first = ServiceProvider.getService(Greeter.class);
        assertEquals("hello", first.greet());
        assertSame(first, ServiceProvider.getImplement(Greeter.class));
        assertSame(RuntimeEnvironment.getApplication(), ((Hello) first).app);
        // A second, different implementation for the same api is refused.
        try {
            ServiceProvider.register(Greeter.class, Other.class);
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals("hello", ServiceProvider.getService(Greeter.class).greet());
    }

    @Test
    public void multitonAndAnnotatedImplementations() {
        ServiceProvider.register(FreshApi.class, (Class) Fresh.class);
        assertNotSame(ServiceProvider.getService(FreshApi.class), ServiceProvider.getService(FreshApi.class));
        assertTrue(ServiceProvider.getService(AnnotatedApi.class) instanceof Annotated);
    }

    @Test
    public void classPathIndexIsMergedAndAutomaticsStartOnce() {
        ServiceProvider.onCreate();
        assertEquals(1, Indexed.created);
        assertTrue(ServiceProvider.getService(IndexedApi.class) instanceof Indexed);
        assertEquals(1, Indexed.created);
    }
}
