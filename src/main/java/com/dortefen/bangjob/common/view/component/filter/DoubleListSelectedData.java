/*
 * Holds the items picked at each level of a cascading filter, up to three levels. The double list
 * view fills the first and second slots as the user taps, and clears the second when the first
 * changes.
 */
package com.dortefen.bangjob.common.view.component.filter;

public class DoubleListSelectedData <T>  {

    private T mFirstData;
    private T mSecondData;
    private T mThirdData;

    public DoubleListSelectedData(){}

    /**
     * The two-argument form leaves the third slot null.
     */
    public DoubleListSelectedData(T firstData, T secondData){
        mFirstData = firstData;
        mSecondData = secondData;
    }

    public T getFirstData() {
        return mFirstData;
    }

    public void setFirstData(T first) {
        this.mFirstData = first;
    }

    public T getSecondData() {
        return mSecondData;
    }

    public void setSecondData(T second) {
        this.mSecondData = second;
    }

    public T getmThirdData() {
        return mThirdData;
    }

    public void setmThirdData(T third) {
        this.mThirdData = third;
    }
}
