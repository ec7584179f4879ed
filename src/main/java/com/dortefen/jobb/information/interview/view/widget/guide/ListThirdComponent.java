/*
 * Supplies the third guide step, reusing ListSecondComponent's direction constants and its
 * placement rules. DOWN, the default, inflates the down layout with anchor 4 and y offset 0, while
 * any other value inflates the up layout with anchor 2 and y offset 110; fit position 48 and x
 * offset 0 don't depend on direction.
 */
package com.dortefen.jobb.information.interview.view.widget.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.guide.Component;

public class ListThirdComponent implements Component {

    /**
     * The field is public and mutable, so a change after construction affects the next getView and
     * placement calls.
     */
    public int verticalDirection = ListSecondComponent.ComponentDirection.DOWN ;

    public ListThirdComponent() {
    }

    public ListThirdComponent(int verticalDirection) {
        this.verticalDirection = verticalDirection;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return verticalDirection == ListSecondComponent.ComponentDirection.DOWN ?
                (RelativeLayout) inflater.inflate(R.layout.zpb_information_ai_list_guide_thrid, null) :
                (RelativeLayout) inflater.inflate(R.layout.zpb_information_ai_list_guide_up_thrid, null);
    }

    @Override
    public int getAnchor() {
        return verticalDirection == ListSecondComponent.ComponentDirection.DOWN ? 4 : 2;
    }


    @Override
    public int getYOffset() {
        return verticalDirection == ListSecondComponent.ComponentDirection.DOWN ? 0 : 110 ;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }
}
