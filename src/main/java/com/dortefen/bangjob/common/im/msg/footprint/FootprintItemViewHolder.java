/*
 * Holds the views of one footprint row. FootprintItemViewGen.create() fills it and bindView()
 * reads it back through the public fields, while the interface getters expose the time text and
 * background. There is no avatar view, so getHeadPortrait() returns null and callers must handle
 * that.
 */
package com.dortefen.bangjob.common.im.msg.footprint;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.ItemViewGeneator;
import com.dortefen.client.hotfix.Hack;

public class FootprintItemViewHolder implements ItemViewGeneator.ViewHolder {
    public ViewGroup background;
    public TextView timeText;
    public TextView messageText;

    public TextView mFootrintLabelTV;

    public TextView mFootPrintFromTV;
    public TextView mFootPrintSearchTV;
    public TextView mFootPrintFilterTV;

    public FootprintItemViewHolder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public TextView getTimeTextView() {
        ReportHelper.report("4b987f491655d56cfaeed6989963c8fc");
        return timeText;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        ReportHelper.report("0cbf08f2195eace6cec63d56ec3a2fef");
        // Footprint rows have no portrait view, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBackground() {
        ReportHelper.report("fdf5b10457d2697f0838fca5f09cbf4f");
        return background;
    }

}
