/*
 * A dialog that lets the user pick a discount on a wheel and reports it as a number. onCreate
 * inflates the layout, fills the wheel from a fixed list of eleven labels through a private text
 * adapter, and wires the two buttons. Confirm passes the listener a value computed from the
 * selected index and closes the dialog; cancel only closes it.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.wheelview.IMWheelView;
import com.dortefen.bangbang.uicomponents.wheelview.adapters.AbstractWheelTextAdapter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.dialog.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class IMPostDiscountDialog extends BaseDialog {

    /**
     * Set once by the constructor and called on confirm, so it must be non-null.
     */
    private IOnDiscountSelectListener mListener;

    public interface IOnDiscountSelectListener {
        void discount(int discount);
    }

    public IMPostDiscountDialog(Context context, IOnDiscountSelectListener listener) {
        super(context, R.style.alert_style);
        this.mListener = listener;
    }

    private IMWheelView imWheelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_post_discount_dialog_layout);
        imWheelView = (IMWheelView) findViewById(R.id.post_discount_list);
        DiscountListAdapter adapter = new DiscountListAdapter(getContext(),
                new ArrayList<String>(Arrays.asList("无折扣", "九折", "八折", "七折", "六折", "五折", "四折", "三折", "二折", "一折", "免中介费")));
        imWheelView.setViewAdapter(adapter);
        imWheelView.setWheelBackground(R.drawable.border_background);
        findViewById(R.id.post_discount_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Index 0 (no discount) gives 10, index 1 gives 9, and the last label, index 10,
                // gives 0.
                mListener.discount(10 - imWheelView.getCurrentItem());
                dismiss();
                
            }
        });
        findViewById(R.id.post_discount_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }

    /**
     * Serves labels straight from the list by index, with the list size as the item count.
     */
    private class DiscountListAdapter extends AbstractWheelTextAdapter {

        private List<String> mData;

        protected DiscountListAdapter(Context context, List<String> mData) {
            super(context);
            this.mData = mData;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mData.get(index);
        }

        @Override
        public int getItemsCount() {
            return mData.size();
        }
    }

}
