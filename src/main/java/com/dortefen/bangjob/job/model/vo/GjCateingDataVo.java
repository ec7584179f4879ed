package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class GjCateingDataVo implements Serializable {
    public List<String> bannerList;
    public String bottomText;
    public String buttonText;
    public String desc;
    public boolean isSetRestaurantType;
    public int restaurantState;
    public String title;
}
