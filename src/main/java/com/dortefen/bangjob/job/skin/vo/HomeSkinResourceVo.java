package com.dortefen.bangjob.job.skin.vo;

/**
 * 底部tab皮肤配置
 */
public class HomeSkinResourceVo {
    private ThemeBean theme;

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    @Override
    public String toString() {
        return "HomeSkinResourceVo{" + "theme=" + theme + '}';
    }

    public static class ThemeBean {
        private String md5;
        private String sourceUrl;
        /**
         * 生效时间，秒
         */
        private long startTime;
        private long endTime;

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            return "ThemeBean{" +
                    "md5='" + md5 + '\'' +
                    ", sourceUrl='" + sourceUrl + '\'' +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }
}
