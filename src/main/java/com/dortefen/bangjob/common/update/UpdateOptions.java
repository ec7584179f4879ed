/*
 * Immutable update-check options assembled through Builder, whose defaults are wifiOnly false,
 * manualUpdate false and checkUrl null.
 */
package com.dortefen.bangjob.common.update;

public final class UpdateOptions {

    private final boolean wifiOnly;
    private final boolean manualUpdate;
    private final String checkUrl;

    private UpdateOptions(Builder builder) {
        this.manualUpdate = builder.manualUpdate;
        this.checkUrl = builder.checkUrl;
        this.wifiOnly = builder.wifiOnly;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isManualUpdate() {
        return manualUpdate;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public static class Builder {

        private boolean manualUpdate = false;
        private String checkUrl = null;
        private boolean wifiOnly = false;

        public Builder wifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder manualUpdate(boolean manualUpdate) {
            this.manualUpdate = manualUpdate;
            return this;
        }

        public Builder checkUrl(String checkUrl) {
            this.checkUrl = checkUrl;
            return this;
        }

        /**
         * build completes checkUrl by appending the manual flag as an e parameter: with
         * manualUpdate true, "x?a=1" becomes "x?a=1&e=1", and otherwise it becomes "x?a=1&e=0".
         * Only "&" is added, so the URL must already contain a query.
         */
        public UpdateOptions build() {
            if (manualUpdate) {
                checkUrl = checkUrl + "&e=1";
            } else {
                checkUrl = checkUrl + "&e=0";
            }
            return new UpdateOptions(this);
        }

    }

}
