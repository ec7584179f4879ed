package com.dortefen.client.framework.hybrid.activityresult;

import android.content.Intent;
import android.util.SparseArray;

import com.dortefen.client.framework.hybrid.core.WebContext;

/**
 * Keeps, per request code, the web action waiting for an activity result and hands the result to
 * it once.
 */
public class ActivityResultHandler {
    private final SparseArray<Entry> entries = new SparseArray<>();

    public void registerActivityResultListener(int requestCode, WebContext context, IActivityResultHandler handler) {
        if (context == null || handler == null) {
            return;
        }
        entries.put(requestCode, new Entry(context, handler));
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Entry entry = entries.get(requestCode);
        if (entry == null) {
            return;
        }
        entries.remove(requestCode);
        entry.handler.onActivityResult(entry.context, requestCode, resultCode, data);
    }

    private static class Entry {
        final WebContext context;
        final IActivityResultHandler handler;

        Entry(WebContext context, IActivityResultHandler handler) {
            this.context = context;
            this.handler = handler;
        }
    }
}
