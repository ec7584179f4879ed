/*
 * Feeds a grid of function entries, each shown as an icon and a text, with every cell given the
 * same height derived from the screen width. An entry's type controls both its look and its click.
 * Type 0 draws grey text and shows actionurl in a toast. Type 1 draws dark text and passes
 * actionurl to RouterManager with RouterType.AIHR. Any other type draws dark text and does nothing
 * on click, and every click is logged first with the entry id.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.RouterManager;
import com.dortefen.bangjob.common.router.RouterType;
import com.dortefen.bangjob.job.model.vo.AiHrBasicActionListInfo;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 功能列表适配器
 */
public class AiHrFunctionListAdapter extends BaseRecyclerAdapter<AiHrBasicActionListInfo> {

    private int height;

    private Context context;

    public AiHrFunctionListAdapter(Context context, List<AiHrBasicActionListInfo> dataList) {
        super(context, dataList);
        this.context = context;
        //item的高度 = (屏幕宽度 - 24dp) * 1/3 * 360/351
        height = (int) ((DensityUtil.gettDisplayWidth(context) - DensityUtil.dip2px(context, 24)) * 1.0 / 3.0 * 360.0 / 351.0);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent makes the RecyclerView supply layout params for the item view. The holder
        // casts them to GridLayoutManager.LayoutParams, so this needs a GridLayoutManager.
        View view = mInflater.inflate(R.layout.ai_hr_function_item_layout, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<AiHrBasicActionListInfo> {

        private View content;
        private SimpleDraweeView icon;
        private TextView text;
        GridLayoutManager.LayoutParams layoutParams;

        public ViewHolder(View itemView) {
            super(itemView);
            content = getView(R.id.common_content);
            icon = (SimpleDraweeView) getView(R.id.common_icon);
            text = (TextView) getView(R.id.common_name);
            layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            // The height is set once per holder, not on each bind, because it is the same for
            // every cell.
            layoutParams.height = height;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        protected void onBind(final AiHrBasicActionListInfo data, int position) {
            super.onBind(data, position);
            text.setText(data.getText());
            // Only http or https icons are loaded. Any other value clears the view's current image.
            if (StringUtils.isHttpOrHttpsUrl(data.getIcon())) {
                icon.setImageURI(Uri.parse(data.getIcon()));
            } else {
                icon.setImageURI((Uri) null);
            }
            if (data.getType() == 0) {
                text.setTextColor(content.getContext().getResources().getColor(R.color.gray_abandon));
            } else {
                text.setTextColor(content.getContext().getResources().getColor(R.color.new_black_text));
            }
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Every click is traced with the entry id before the type is checked.
                    CFTracer.trace("job_aihr_function_click", "", "id", data.getId());
                    if (data.getType() == 0) {
                        // For type 0 the actionurl text is used as the toast message, not as a
                        // link.
                        IMCustomToast.makeText(context, data.getActionurl(), 3).show();
                    } else if (1 == data.getType()) {
                        RouterManager.getInstance().handRouter(context, data.getActionurl(), RouterType.AIHR);
                    }
                }
            });
        }

    }
}
