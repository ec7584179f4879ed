package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessTabVo implements Serializable {
    public int selectTab;
    public ArrayList<BusinessTabListVo> tabList;
}
