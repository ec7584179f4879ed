/*
 * Immutable editor settings (width, height, display mode, sound-touch flag) that can be created
 * only through the nested Builder, whose fields start at the public DEFAULT_ constants. No value
 * is validated at any point.
 */
package com.zenvelor.editor;

public class EditorParameters {

    public static final int DEFAULT_WIDTH = 540;
    public static final int DEFAULT_HEIGHT = 960;
    public static final int DEFAULT_DISPLAY_MODE = 1;
    public static final boolean DEFAULT_USE_SOUND_TOUCH = false;

    private int width;
    private int height;
    private boolean useSoundTouch;
    private int displayMode;

    /**
     * Private so that instances come only from Builder.build.
     */
    private EditorParameters() {

    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isUseSoundTouch() {
        return useSoundTouch;
    }

    @Override
    public String toString() {
        // With the default values this gives "540X960 1 false".
        return width + "X" + height + " " + displayMode + " " + useSoundTouch;
    }

    public static class Builder {

        private int width = EditorParameters.DEFAULT_WIDTH;
        private int height = EditorParameters.DEFAULT_HEIGHT;
        private int displayMode = DEFAULT_DISPLAY_MODE;
        private boolean useSoundTouch = DEFAULT_USE_SOUND_TOUCH;

        public Builder() {

        }

        /**
         * Copies the current builder fields into a new instance on each call, so one builder can
         * produce several independent objects.
         */
        public EditorParameters build() {
            EditorParameters edp = new EditorParameters();
            edp.width = this.width;
            edp.height = this.height;
            edp.useSoundTouch = this.useSoundTouch;
            edp.displayMode = this.displayMode;
            return edp;
        }

        public Builder setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setUseSoundTouch(boolean useSoundTouch) {
            this.useSoundTouch = useSoundTouch;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

    }


}
