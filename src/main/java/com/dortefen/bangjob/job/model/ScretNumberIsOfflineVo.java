package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class ScretNumberIsOfflineVo implements Serializable {
    public String curSecretNumberState;
    public String stopDown;
}
