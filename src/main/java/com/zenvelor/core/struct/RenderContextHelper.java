package com.zenvelor.core.struct;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 一个stage向RenderContext登记输出纹理和原始尺寸、角度
 */
public class RenderContextHelper {

    private static final Map<Object, RenderContextHelper> HELPERS = new WeakHashMap<>();

    private final String owner;

    private RenderContextHelper(Object owner) {
        this.owner = String.valueOf(System.identityHashCode(owner));
    }

    public static synchronized RenderContextHelper getInstance(Object owner) {
        RenderContextHelper helper = HELPERS.get(owner);
        if (helper == null) {
            helper = new RenderContextHelper(owner);
            HELPERS.put(owner, helper);
        }
        return helper;
    }

    public void setRawWidth(RenderContext context, int width) {
        context.putValue(owner + ":rawWidth", width);
    }

    public void setRawHeight(RenderContext context, int height) {
        context.putValue(owner + ":rawHeight", height);
    }

    public void setRawDegree(RenderContext context, int degree) {
        context.putValue(owner + ":rawDegree", degree);
    }

    public void setTexture(RenderContext context, String type, String key, TextureBundle bundle) {
        context.putTexture(type, key, bundle);
    }
}
