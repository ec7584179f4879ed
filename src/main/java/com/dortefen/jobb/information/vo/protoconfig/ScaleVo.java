package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 公司性质、规模或门店规模，scaleId 对应选项 id
 */
public class ScaleVo {
    private String scaleId;
    private String scale;

    public String getScaleId() {
        return scaleId;
    }

    public void setScaleId(String scaleId) {
        this.scaleId = scaleId;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }
}
