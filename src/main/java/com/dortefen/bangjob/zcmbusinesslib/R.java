package com.dortefen.bangjob.zcmbusinesslib;

/**
 * <p>存放在业务模块中的资源id
 */
public final class R {

    /**
     * 资源内部顶级类的私有构造
     */
    private R() {
    }

    /**
     * 文本字符串类
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final class string {

        public static final int app_name = 2131820629;

        /**
         * 资源内部文本字符串类的私有构造
         */
        private string() {
        }
    }
}
