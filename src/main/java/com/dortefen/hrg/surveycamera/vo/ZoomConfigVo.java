/*
 * Describes one camera's zoom: a name, a minimum and maximum zoom and two flags, all final and set
 * once in a constructor. The shorter constructors chain to the full one, defaulting isDefValue and
 * then isWideAngleCamera to false.
 */
package com.dortefen.hrg.surveycamera.vo;

public class ZoomConfigVo {
    //摄像头名称
    public final String name;
    //摄像头最小 zoom 值
    public final float minZoom;
    //摄像头最大的 zoom 值
    public final float maxZoom;
    //是否使用最小zoom值
    public final boolean isDefValue;
    //是否为超广角摄像头
    public final boolean isWideAngleCamera;

    /**
     * Example: new ZoomConfigVo(name, 1f, 10f) ends with isDefValue false and isWideAngleCamera
     * false.
     */
    public ZoomConfigVo(String name, float minZoom, float maxZoom) {
        this(name, minZoom, maxZoom, false);
    }

    public ZoomConfigVo(String name, float minZoom, float maxZoom, boolean isDefValue) {
        this(name, minZoom, maxZoom, isDefValue, false);
    }

    /**
     * Stores every value as given. Nothing checks that minZoom is at most maxZoom or that name is
     * non-null.
     */
    public ZoomConfigVo(String name, float minZoom, float maxZoom, boolean isDefValue, boolean isWideAngleCamera) {
        this.name = name;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.isDefValue = isDefValue;
        this.isWideAngleCamera = isWideAngleCamera;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public String getName() {
        return name;
    }

    public boolean isDefValue() {
        return isDefValue;
    }

    public boolean isWideAngleCamera() {
        return isWideAngleCamera;
    }
}
