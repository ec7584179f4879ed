/*
 * Contract for a span click action: handler receives the activity where the click happened.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers.handlers;

import com.dortefen.bangjob.common.view.activity.BaseActivity;

public interface ISpanClickHandler {

    void handler(BaseActivity context);
}
