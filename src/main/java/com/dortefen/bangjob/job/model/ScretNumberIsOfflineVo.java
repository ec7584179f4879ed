package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class ScretNumberIsOfflineVo implements Serializable {
    // 隐私号是否已下线：最近一次查询的结果，各页面共用
    public static boolean curSecretNumberState;
    public boolean stopDown;
}
