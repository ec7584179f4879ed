package com.dortefen.bangjob.job.interfaces;

public interface ICityChooseListener {
    void onSelected(String cityName, String cityId);
}
