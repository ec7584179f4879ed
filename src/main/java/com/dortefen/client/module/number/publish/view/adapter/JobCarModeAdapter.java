/*
 * Shows PublishCarModeVo entries as rows with name, brand, an optional deposit line and a check
 * icon chosen from each item's checked flag. Taps are reported to WmdaAgent and then to the
 * listener set through setOnItemClickListener, together with the row position and item. The
 * adapter never changes checked itself: the shown selection comes only from the data, so callers
 * must update the items and notify the adapter to move the check mark.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.carmode.PublishCarModeVo;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;
import com.dortefen.wand.spi.android.ServiceContext;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobCarModeAdapter extends BaseRecyclerAdapter<PublishCarModeVo> {
    /**
     * Read at click time, so setting it after rows are bound still takes effect.
     */
    private OnItemClickListener<PublishCarModeVo> onItemClickListener;

    public JobCarModeAdapter(Context context) {
        super(context);
    }

    public JobCarModeAdapter(Context context, List<PublishCarModeVo> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_car_mode_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener<PublishCarModeVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends BaseViewHolder<PublishCarModeVo> {
        private TextView nameTxt;
        private TextView brandTxt;
        private TextView depositTxt;

        private ImageView isSelected;

        public ViewHolder(View itemView) {
            super(itemView);

            isSelected = (ImageView) findViewById(R.id.car_mode_img_selected);
            nameTxt = (TextView) findViewById(R.id.car_mode_name);
            brandTxt = (TextView) findViewById(R.id.car_mode_brand);
            depositTxt = (TextView) findViewById(R.id.car_mode_deposit);
        }

        @Override
        public void onBind(PublishCarModeVo Bean, int position) {
            super.onBind(Bean, position);
            // A null item skips all binding, so a recycled row keeps the previous item's text,
            // icon and click listener.
            if (Bean != null) {
                nameTxt.setText(Bean.vehicleModeName);
                // Plain string concatenation, so a null vehicleBrandType shows as the text "null"
                // after the label.
                brandTxt.setText("车辆品牌：" + Bean.vehicleBrandType);
                // The deposit line is hidden when the value is null or empty, and shown again for
                // items that have one.
                if (!TextUtils.isEmpty(Bean.vehicleDeposit)) {
                    depositTxt.setVisibility(View.VISIBLE);
                    depositTxt.setText("押金：" + Bean.vehicleDeposit);
                } else {
                    depositTxt.setVisibility(View.GONE);
                }

                // The icon is set as the view background, and the drawables come from
                // ServiceContext's resources rather than the adapter's context.
                if (Bean.checked) {
                    isSelected.setBackground(ServiceContext.getResources().getDrawable(R.drawable.zpb_publish_store_selected_icon));
                } else {
                    isSelected.setBackground(ServiceContext.getResources().getDrawable(R.drawable.publish_store_checkbox_no_selected));
                }

                // A new listener is attached on every bind so the captured position and Bean match
                // this row; position is the value at bind time and goes stale if items move
                // without a rebind.
                itemView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reported to the analytics agent first, even when no listener is
                                // set.
                                WmdaAgent.onViewClick(v);
                                if (JobCarModeAdapter.this.onItemClickListener != null) {
                                    JobCarModeAdapter.this.onItemClickListener.onItemClick(itemView, position, Bean);
                                }
                            }
                        });
            }
        }
    }
}
