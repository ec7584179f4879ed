// Stand-in for the AndHook library (andhook.lib.HookHelper), which rewrites methods of the running
// VM through native code. No such engine loads on this host: applyHooks hooks nothing, so the
// original methods keep running, and the invoke*Origin calls are never reached.
package andhook.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class HookHelper {

    /** Marks a static method that stands in for the named method of clazz. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Hook {
        Class<?> clazz();

        String name();
    }

    public static void applyHooks(Class<?> holder) {
    }

    public static void invokeVoidOrigin(Object receiver, Object... args) {
        throw new UnsupportedOperationException("no hook engine");
    }

    public static Object invokeObjectOrigin(Object receiver, Object... args) {
        throw new UnsupportedOperationException("no hook engine");
    }
}
