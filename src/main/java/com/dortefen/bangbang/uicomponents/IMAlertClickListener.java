package com.dortefen.bangbang.uicomponents;

import android.view.View;

/**
 * 只在 isPositive 为 true 时把点击交给 alertClick，并带上 data
 */
public class IMAlertClickListener implements IMAlert.IOnClickListener, Cloneable {

    private boolean isPositive;
    private Object data;

    public IMAlertClickListener(boolean isPositive, Object data) {
        this.isPositive = isPositive;
        this.data = data;
    }

    public IMAlertClickListener(boolean isPositive) {
        this.isPositive = isPositive;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPositive(boolean positive) {
        isPositive = positive;
    }

    @Override
    public void onClick(View v, int which) {
        if (!isPositive) {
            return;
        }
        alertClick(v, which, data);
    }

    protected void alertClick(View v, int which, Object data) {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
