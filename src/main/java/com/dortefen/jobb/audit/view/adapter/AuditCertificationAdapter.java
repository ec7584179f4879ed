/*
 * Binds a list of enterprise certification entries to rows that show a title, a status button, an
 * optional error message and a right arrow. The adapter inflates each row and hands it to the
 * inner view holder. The holder copies the adapter's click listener when it is created, and on
 * each bind it resets the row and restyles it from the entry's status. Status styling runs only
 * when the context given to the constructor is an Activity.
 */
package com.dortefen.jobb.audit.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.audit.utils.ZPBAuditDensityUtil;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;
import com.dortefen.jobb.audit.vo.AuditInfoVO;

/**
 * Desc：企业认证资料的Adapter
 */

public class AuditCertificationAdapter extends BaseRecyclerAdapter<AuditInfoVO.EnterpriseCertification> {
    public static final String AUDIT_TYPE_EDIT = "edit";
    /**
     * Read by each holder only in its constructor, so it must be set before rows are created;
     * holders built earlier keep the old listener, possibly null.
     */
    private OnItemClickListener<AuditInfoVO.EnterpriseCertification> onItemClickListener;
    /**
     * Kept so that binding can check whether the context is an Activity and use it to load
     * drawables.
     */
    private Context mContext;

    public AuditCertificationAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        mContext = context;
    }

    public final void setOnItemClickListener(OnItemClickListener<AuditInfoVO.EnterpriseCertification> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.zpb_audit_certification_item, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<AuditInfoVO.EnterpriseCertification> {
        private TextView title_view;
        private TextView btn_view;
        private ImageView arrow;
        private TextView errorTxt;
        private Drawable btnDefaultBg;

        public ViewHolder(View itemView) {
            super(itemView);
            title_view = itemView.findViewById(R.id.certification_item_title);
            btn_view = itemView.findViewById(R.id.certification_item_btn);
            arrow = itemView.findViewById(R.id.item_right_arrow);
            errorTxt = itemView.findViewById(R.id.certification_item_msg);
            // The layout's original background is saved here so the default status branch can
            // restore it on a recycled row that was earlier styled for status 1 or 2.
            btnDefaultBg = btn_view.getBackground();
            itemView.setOnClickListener(this);

            setOnItemClickListener(AuditCertificationAdapter.this.onItemClickListener);
        }

        @Override
        public void onBind(AuditInfoVO.EnterpriseCertification data, int position) {
            super.onBind(data, position);
            // A null entry leaves every view as it was from the holder's previous bind.
            if (null != data) {
                title_view.setText(data.title);
                btn_view.setText(data.statusText);
                if(data.showError) {
                    errorTxt.setVisibility(View.VISIBLE);
                    // The error text is a fixed prompt followed by the entry's title.
                    String errorMsg = String.format("请完成%s", data.title);
                    errorTxt.setText(errorMsg);
                }else{
                    errorTxt.setVisibility(View.GONE);
                }
                // The arrow is hidden on every bind because a recycled row may still show it; only
                // the default status branch can show it again.
                arrow.setVisibility(View.GONE);

                if( AuditCertificationAdapter.this.mContext instanceof  Activity) {
                    // status 1: under review, 2: passed, 5: no arrow shown
                    btn_view.setCompoundDrawables(null, null, null, null);
                    switch (data.status) {
                        case 1:
                            btn_view.setTextColor(Color.parseColor("#FD9227"));
                            btn_view.setBackground(AuditCertificationAdapter.this.mContext.getResources().getDrawable(R.drawable.zpb_audit_auth_btn_review_bg, null));
                            break;
                        case 2:
                            Drawable drawable = ((Activity) AuditCertificationAdapter.this.mContext).getDrawable(R.drawable.zpb_audit_certify_pass);
                            // setCompoundDrawables draws nothing useful unless bounds are already
                            // set, so the icon is sized to its minimum dimensions.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            btn_view.setCompoundDrawables(drawable, null, null, null);
                            // A padding of 4dp is converted to pixels for this device.
                            btn_view.setCompoundDrawablePadding(ZPBAuditDensityUtil.dip2px(AuditCertificationAdapter.this.mContext, 4.0F));
                            btn_view.setTextColor(Color.parseColor("#2BD298"));
                            btn_view.setBackground(AuditCertificationAdapter.this.mContext.getResources().getDrawable(R.drawable.zpb_audit_auth_btn_pass_bg, null));
                            break;
                        default:
                            btn_view.setTextColor(Color.parseColor("#8A8782"));
                            btn_view.setBackground(btnDefaultBg);
                            // Any status other than 1 or 2 gets the default style, and only status
                            // 5 keeps the arrow hidden. For example, status 3 shows the default
                            // style with the arrow, while status 5 shows the default style without
                            // it.
                            if(data.status != 5){
                                arrow.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        }
    }
}
