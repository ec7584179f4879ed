/*
 * Holds one text watermark for SimpleMarkConfigMaker, which copies these fields into
 * resource.text.
 */
package com.zenvelor.editor.wrapper.maker;

/**
 * Description: 文字水印无动画配置类
 */
public class NoAnimTextConfig extends NoAnimBaseConfig {

    String       content;
    int          size      ;
    /**
     * The constructor always overwrites this default, so passing null leaves argb null and the
     * maker then writes no argb key.
     */
    int []       argb      ={255,255,255,255};
    String       font      ;
    boolean      bold      ;
    boolean      italic    ;


    public NoAnimTextConfig(String id , String content, int size, int[] argb,String font, boolean bold, boolean italic ,float dx, float dy
            , float scaleWidth, float scaleHeight, long startAt, long endWhen) {
        super(id, dx, dy, scaleWidth, scaleHeight, startAt ,endWhen);
        this.content = content;
        this.size = size;
        this.argb = argb;
        this.font = font;
        this.bold = bold;
        this.italic = italic;
    }

}
