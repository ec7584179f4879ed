/*
 * Holds the current two-level choice: the first-level item and an optional second-level item,
 * which stays null until one is picked.
 */
package com.dortefen.zpb.resume.search.view.filter;

public class ZpbDoubleListSelectedData<T> {

    private T mFirstData;

    /**
     * Reset to null whenever a different first-level item is chosen.
     */
    private T mSecondData;

    public ZpbDoubleListSelectedData() {

    }

    public ZpbDoubleListSelectedData(T firstData, T secondData) {
        mFirstData = firstData;
        mSecondData = secondData;
    }

    public T getFirstData() {
        return mFirstData;
    }

    public void setFirstData(T firstData) {
        this.mFirstData = firstData;
    }

    public T getSecondData() {
        return mSecondData;
    }

    public void setSecondData(T secondData) {
        this.mSecondData = secondData;
    }

}
