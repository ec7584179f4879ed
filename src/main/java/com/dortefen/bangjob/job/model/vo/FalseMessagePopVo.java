package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class FalseMessagePopVo implements Serializable {
    public String popBottom;
    public String popContent;
    public String popTitle;
    public String popUrl;
}
