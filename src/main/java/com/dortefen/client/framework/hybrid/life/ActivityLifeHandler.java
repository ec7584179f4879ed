/*
 * Collects lifecycle handlers for a web page and fans each lifecycle event out to them in
 * registration order. One wrapper holds the handler list; it is created lazily on the first
 * registration with a non-null context and handler.
 */
package com.dortefen.client.framework.hybrid.life;

import com.dortefen.client.framework.hybrid.core.WebContext;
import com.dortefen.jobb.information.utils.ArrayUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifeHandler {
    ActivityLifeWrapper wrapper;

    public void registerActivityLifeListener(WebContext context, IActivityLifeHandler handler) {
        if (context == null || handler == null) {
            return;
        }
        // Only the first registration creates the wrapper, so it keeps that first WebContext;
        // later contexts only add handlers.
        if (wrapper == null) {
            wrapper = new ActivityLifeWrapper(context);
        }
        wrapper.addHandler(handler);
    }


    public void dispatchActivityLife(LifeType type) {
        if (wrapper == null) {
            return;
        }
        if (!ArrayUtils.notEmpty(wrapper.getHandlers())) {
            return;
        }
        for (IActivityLifeHandler handler : wrapper.getHandlers()) {
            handler.lifeCycle(type);
        }
    }

    public class ActivityLifeWrapper {
        /**
         * Copy-on-write lets a handler register or remove others during dispatch without breaking
         * the loop, which iterates a snapshot.
         */
        private final List<IActivityLifeHandler> handlers = new CopyOnWriteArrayList<>();
        private final WebContext context;

        public ActivityLifeWrapper(WebContext context) {
            this.context = context;
        }

        public void addHandler(IActivityLifeHandler handler) {
            // Duplicates by equals are ignored, so a handler is called once per event however
            // often it registers.
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }

        public void removeHandler(IActivityLifeHandler handler) {
            handlers.remove(handler);
        }

        public List<IActivityLifeHandler> getHandlers() {
            return Collections.unmodifiableList(handlers);
        }

        public WebContext getContext() {
            return context;
        }
    }
}
