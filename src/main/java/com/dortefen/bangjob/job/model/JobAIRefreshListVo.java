package com.dortefen.bangjob.job.model;

import java.io.Serializable;
import java.util.List;

public class JobAIRefreshListVo implements Serializable {
    public List<Object> list;
}
