/*
 * Immutable pair of a resolution threshold (used as the smaller frame side) and a recommended
 * bitrate in bit/s. Instances are made only through the Builder, and each value is 0 unless set;
 * EditorUtils fills both values.
 */
package com.zenvelor.editor;

public class ExportParTemplate {
    /**
     * 模版适用分辨率范围,可以按照视频宽高中较小值设置
     */
    private int rangeResolution = 0;
    /**
     * 模版推荐码率（单位bit/s）
     */
    private int bitRate = 0;

    private ExportParTemplate() {
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getRangeResolution() {
        return rangeResolution;
    }

    public static class Builder {
        private int bitRate = 0;
        private int rangeResolution = 0;

        /**
         * Copies the Builder's current values, so later changes to the Builder do not affect a
         * template that has already been built.
         */
        public ExportParTemplate build() {
            ExportParTemplate exportParTemplate = new ExportParTemplate();
            exportParTemplate.rangeResolution = this.rangeResolution;
            exportParTemplate.bitRate = this.bitRate;
            return exportParTemplate;
        }

        public Builder setBitRate(int bitrate) {
            this.bitRate = bitrate;
            return this;
        }

        public Builder setRangeResolution(int resolution) {
            this.rangeResolution = resolution;
            return this;
        }
    }
}
