package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class AIInterCheckResultVo implements Serializable {
}
