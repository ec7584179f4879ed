// Stand-in for the WLog SDK's configuration (see WLog).
package com.dortefen.wblog;

public class WLogConfig {
    final boolean debugLogEnable;

    private WLogConfig(Builder builder) {
        debugLogEnable = builder.debugLogEnable;
    }

    public static class Builder {
        private boolean debugLogEnable;

        public Builder setDebugLogEnable(boolean enable) {
            debugLogEnable = enable;
            return this;
        }

        public WLogConfig build() {
            return new WLogConfig(this);
        }
    }
}
