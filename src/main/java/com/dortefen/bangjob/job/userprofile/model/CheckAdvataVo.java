package com.dortefen.bangjob.job.userprofile.model;

import java.io.Serializable;

public class CheckAdvataVo implements Serializable {
}
