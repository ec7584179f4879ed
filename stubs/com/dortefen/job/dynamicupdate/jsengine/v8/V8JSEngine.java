package com.dortefen.job.dynamicupdate.jsengine.v8;

import android.content.Context;

import com.dortefen.job.dynamicupdate.jsengine.AbsJSEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the V8-backed script engine (an outside native JS runtime that no registry serves).
 * Plain: it keeps the scripts it is given and runs none of them, so no script calls back.
 */
public class V8JSEngine extends AbsJSEngine {
    private final List<String> scripts = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void initEngine(Context context, NativeCallback callback) {
    }

    @Override
    public void executeScript(String jsCode) {
        if (!isDestroy()) {
            scripts.add(jsCode);
        }
    }

    public List<String> getScripts() {
        return new ArrayList<>(scripts);
    }

    @Override
    protected void onDestroy() {
        scripts.clear();
    }
}
