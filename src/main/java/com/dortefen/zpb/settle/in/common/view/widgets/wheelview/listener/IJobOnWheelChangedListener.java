package com.dortefen.zpb.settle.in.common.view.widgets.wheelview.listener;

import com.dortefen.zpb.settle.in.common.view.widgets.JobWheelView;

public interface IJobOnWheelChangedListener {
    void onChanged(JobWheelView wheel, int oldValue, int newValue);
}
