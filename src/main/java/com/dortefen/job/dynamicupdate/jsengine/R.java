package com.dortefen.job.dynamicupdate.jsengine;

public final class R {
    private R() {
    }
    
    public static final class string {

        public static final int desutils_key = 2131821482;

        private string() {
        }
    }

}
