package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class AIInterAdviseResultVo implements Serializable {
}
