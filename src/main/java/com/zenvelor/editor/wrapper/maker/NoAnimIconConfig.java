/*
 * Holds one image watermark: name and path go into resource.image, while the inherited id,
 * position, scale and time span go into its inputs entry.
 */
package com.zenvelor.editor.wrapper.maker;

/**
 * Description: image的无动画配置类
 */
public class NoAnimIconConfig extends NoAnimBaseConfig {

    String name ;
    String path;

    public NoAnimIconConfig(String id , String name, String path ,float dx,
                          float dy, float scaleWidth, float scaleHeight, long startAt, long endWhen) {
        super(id, dx, dy, scaleWidth, scaleHeight, startAt, endWhen);
        this.name = name;
        this.path = path;
    }
}
