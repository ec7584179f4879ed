/*
 * Supplies a guide step whose layout and placement depend on a vertical direction, DOWN by
 * default. DOWN inflates the down layout with anchor 4 and y offset 0, while any other value, such
 * as UP, inflates the up layout with anchor 2 and y offset 110; fit position 48 and x offset 0
 * hold in both cases.
 */
package com.dortefen.jobb.information.interview.view.widget.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.guide.Component;

public class ListSecondComponent implements Component {

    public int verticalDirection = ComponentDirection.DOWN ;

    public ListSecondComponent() {
    }

    public ListSecondComponent(int verticalDirection) {
        this.verticalDirection = verticalDirection;
    }

    public View getView(LayoutInflater inflater) {
        return verticalDirection == ComponentDirection.DOWN ?
                (RelativeLayout) inflater.inflate(R.layout.zpb_information_ai_list_guide_down_second, null) :
                (RelativeLayout) inflater.inflate(R.layout.zpb_information_ai_list_guide_up_second, null);
    }

    public int getAnchor() {
        return verticalDirection == ComponentDirection.DOWN ? 4 : 2;
    }


    public int getYOffset() {
        return verticalDirection == ComponentDirection.DOWN ? 0 : 110 ;
    }

    public int getFitPosition() {
        return 48;
    }

    public int getXOffset() {
        return 0;
    }

    /**
     * These are plain int constants, so the constructor accepts any int, and every value other
     * than DOWN behaves like UP.
     */
    public interface ComponentDirection{
        int DOWN = 0 ;
        int UP = 1 ;
    }
}
