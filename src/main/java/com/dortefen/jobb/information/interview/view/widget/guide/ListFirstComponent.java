/*
 * Supplies one guide step: a view inflated from the first AI list guide layout, with fixed
 * placement values of anchor 4, fit position 16, x offset 0 and y offset -39, returned to whatever
 * uses it as a Component.
 */
package com.dortefen.jobb.information.interview.view.widget.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.guide.Component;

public class ListFirstComponent implements Component {
    public ListFirstComponent() {
    }

    public View getView(LayoutInflater inflater) {
        return (RelativeLayout) inflater.inflate(R.layout.zpb_information_ai_list_guide_one, null);
    }

    public int getAnchor() {
        return 4;
    }

    public int getFitPosition() {
        return 16;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return -39;
    }
}
