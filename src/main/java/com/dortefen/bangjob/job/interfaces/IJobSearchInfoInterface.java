package com.dortefen.bangjob.job.interfaces;

/**
 * 简历搜索页与其筛选页之间共享的搜索信息
 */
public interface IJobSearchInfoInterface<T> {
    String getKeyWord();

    void setKeyWord(String keyWord);

    String getSelectCityId();

    String getSelectCityName();

    void onCityChange(String cityId, String cityName);

    void startSearch(T condition);
}
