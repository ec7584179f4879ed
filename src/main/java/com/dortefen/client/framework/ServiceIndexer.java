/*
 * Maps IZPRouter to ZPRouterSupport in the caller's provider map, and adds IZPRouter to the
 * caller's set of automatics.
 */
package com.dortefen.client.framework;

import com.dortefen.client.framework.jump.router.core.ZPRouterSupport;
import com.dortefen.hrg.api.router.IZPRouter;

import java.util.Map;
import java.util.Set;

public class ServiceIndexer implements com.dortefen.wand.spi.ServiceIndexer {
    @Override
    public int appendProviders(final Map<Class, Class> services) {
        services.put(IZPRouter.class, ZPRouterSupport.class);
        // Returns the number of entries put above.
        return 1;
    }

    @Override
    public int appendAutomatics(final Set<Class> automatics) {
        automatics.add(IZPRouter.class);
        return 1;
    }
}
