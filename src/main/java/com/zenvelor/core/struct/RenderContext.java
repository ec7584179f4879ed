package com.zenvelor.core.struct;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次时间线渲染的上下文：当前渲染到的绝对时长，以及按类型和key登记的纹理
 */
public class RenderContext {
    private volatile long renderAbsoluteDur;
    private final Map<String, TextureBundle> textures = new ConcurrentHashMap<>();
    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    public long getRenderAbsoluteDur() {
        return renderAbsoluteDur;
    }

    public void setRenderAbsoluteDur(long renderAbsoluteDur) {
        this.renderAbsoluteDur = renderAbsoluteDur;
    }

    public TextureBundle getTexture(String type, String key) {
        return textures.get(type + ":" + key);
    }

    public void putTexture(String type, String key, TextureBundle bundle) {
        if (bundle == null) {
            textures.remove(type + ":" + key);
        } else {
            textures.put(type + ":" + key, bundle);
        }
    }

    public Integer getValue(String key) {
        return values.get(key);
    }

    public void putValue(String key, int value) {
        values.put(key, value);
    }
}
