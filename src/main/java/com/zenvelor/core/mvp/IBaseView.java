package com.zenvelor.core.mvp;

import android.app.Activity;

public interface IBaseView {
    Activity getActivity();
}
