package com.dortefen.jobb.information.view.widgets;

import android.view.View;

import com.dortefen.bangjob.permission.PrintStreamProxy;

/**
 * Clicks reach alertClick only while isPositive is true. Subclasses put their action in
 * alertClick.
 */
public class IMAlertClickListener implements IMAlert.IOnClickListener, Cloneable {

    private boolean isPositive = false;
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

    @Override
    public void onClick(View v, int which) {
        // Non-positive instances ignore every click, whichever button was pressed.
        if (!isPositive)
            return;
        alertClick(v, which, data);
    }

    public void setPositive(boolean positive) {
        isPositive = positive;
    }

    protected void alertClick(View v, int which, Object data) {

    }

    /**
     * This is a shallow copy, so data is shared with the original. null is returned only if
     * super.clone() throws, which the Cloneable declaration prevents.
     */
    @Override
    public Object clone() {
        IMAlertClickListener o = null;
        try {
            o = (IMAlertClickListener) super.clone();
        } catch (CloneNotSupportedException e) {
            PrintStreamProxy.println(System.out, e.toString());
        }
        return o;
    }
}
