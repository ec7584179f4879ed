package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class JobTypeTagItemVo implements Serializable {
}
