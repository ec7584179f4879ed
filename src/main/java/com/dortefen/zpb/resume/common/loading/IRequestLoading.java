/*
 * Base type for a request-status overlay with normal, loading and error states, optional texts and
 * a retry listener; the ok and cancel setters do nothing unless a subclass overrides them.
 */
package com.dortefen.zpb.resume.common.loading;

import android.view.View;

public abstract class IRequestLoading {

    public abstract String getTag();

    public abstract void setTag(String tag);

    public abstract int getStatus();

    public abstract void statuesToNormal();

    public abstract void statuesToInLoading();

    public abstract void statuesToInLoading(String text);

    public abstract void statuesToError();

    public abstract void statuesToError(String errorText);

    public abstract void setAgainListener(View.OnClickListener listener);

    public void setOkListener(View.OnClickListener listener) {

    }

    public void setCancelListener(View.OnClickListener listener) {

    }
}
