/*
 * Lists trusted address beans with a selection marker on each row and keeps the chosen beans in
 * mSelectList, which getSelectList returns directly. A row tap reads the bean from the row's tag
 * and goes to single-choice or multi-choice handling depending on isRadio; afterwards the hosting
 * Activity, if it implements OnSelectionChangedListener, receives the new count. Multi-choice mode
 * caps the selection at maxSelectSize and shows a toast when full, and preview taps are forwarded
 * to onMapPreviewCb.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.net.task.ZpTrustedAddrListTask;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 地址选择列表
 */
public class AddressImportAdapter extends BaseRecyclerAdapter<ZpTrustedAddrListTask.TrustedAddrBean> {
    /**
     * Unboxed in onItemSelectClick, so a null passed to the constructor throws on the first row
     * tap.
     */
    private Boolean isRadio = false;
    /**
     * Membership is tested with contains and remove, so matching depends on the bean's equals.
     */
    private final List<ZpTrustedAddrListTask.TrustedAddrBean> mSelectList = new ArrayList<>();
    private Activity mContext;
    private OnSelectionChangedListener mListener;
    /**
     * Cap applied only in multi-choice mode.
     */
    private int maxSelectSize = 10;
    private Function1<ZpTrustedAddrListTask.TrustedAddrBean, Boolean> onMapPreviewCb;

    public AddressImportAdapter(Context context, Boolean isRadio) {
        super(context);
        this.isRadio = isRadio;
        // Requires an Activity context; any other Context type throws ClassCastException here.
        this.mContext = (Activity) context;
        if (context instanceof OnSelectionChangedListener) {
            this.mListener = (OnSelectionChangedListener) context;
        }
    }


    public void setMaxSelectSize(Integer size) {
        // Null keeps the current cap.
        if (size == null) return;
        this.maxSelectSize = size;
    }

    public void setOnMapPreviewCb(Function1<ZpTrustedAddrListTask.TrustedAddrBean, Boolean> onMapPreviewCb) {
        this.onMapPreviewCb = onMapPreviewCb;
    }

    /**
     * Returns the live list, so callers that change it alter which rows show as selected on their
     * next bind.
     */
    public List<ZpTrustedAddrListTask.TrustedAddrBean> getSelectList() {
        return mSelectList;
    }

    private void onItemSelectClick(ZpTrustedAddrListTask.TrustedAddrBean itemData) {
        if (isRadio) {
            handleSingleSelection(itemData);
        } else {
            handleMultiSelection(itemData);
        }

        if (mListener != null) {
            // Fires after every tap, even when the cap blocked the add and the count did not
            // change.
            mListener.onSelectionChanged(mSelectList.size());
        }
    }

    public void cleanSelect()  {
        // Reports a count of 0 but does not notify the adapter, so visible markers remain until
        // rows are next bound.
        this.mSelectList.clear();
        if (mListener != null) {
            mListener.onSelectionChanged(mSelectList.size());
        }


    }

    public void clean() {
        // mData is the base adapter's list; like cleanSelect, this does not refresh the view.
        if (this.mData != null) {
            this.mData.clear();
        }
        cleanSelect();
    }

    /**
     * 单选模式处理
     */
    private void handleSingleSelection(ZpTrustedAddrListTask.TrustedAddrBean itemData) {
        // Tapping the selected row again leaves nothing selected; tapping another row replaces the
        // selection. A full refresh is used because the previously selected row's marker must
        // change too.
        if (!mSelectList.contains(itemData)) {
            mSelectList.clear();
            mSelectList.add(itemData);
        } else {
            mSelectList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 多选模式处理
     */
    private void handleMultiSelection(ZpTrustedAddrListTask.TrustedAddrBean itemData) {
        boolean shouldUpdate = false;

        if (mSelectList.contains(itemData)) {
            mSelectList.remove(itemData);
            shouldUpdate = true;
        } else {
            // Example: with the default cap of 10 and 10 rows chosen, an 11th tap only shows the
            // toast and leaves the list and rows untouched.
            if (mSelectList.size() >= this.maxSelectSize) {
                ZPToast.showToast(String.format("单次最多导入%s条工作地址", this.maxSelectSize));

            } else {
                mSelectList.add(itemData);
                shouldUpdate = true;
            }
        }

        // 仅当需要更新UI时刷新数据
        if (shouldUpdate) {
            // Only the tapped row changes in multi-choice mode, so just that item is refreshed;
            // indexOf gives -1 when the bean is no longer in mData.
            int position = mData.indexOf(itemData);
            if (position >= 0) { // 确保位置有效
                notifyItemChanged(position);
            }

        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.cm_number_publish_item_import_address, parent, false);
        return new AddressImportViewHolder(view);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedCount);
    }

    public class AddressImportViewHolder extends BaseViewHolder<ZpTrustedAddrListTask.TrustedAddrBean> {
        private View ivSelected;

        private TextView tvDetailAddress;
        private TextView tvDistrictAddress;
        private ImageView ivPreview;
        private TextView tvPreview;

        public AddressImportViewHolder(View itemView) {
            super(itemView);
            this.ivSelected = findViewById(R.id.iv_selected);
            this.tvDetailAddress = (TextView) findViewById(R.id.tv_detail_address);

            this.tvDistrictAddress = (TextView) findViewById(R.id.tv_district_address);
            this.ivPreview = (ImageView) findViewById(R.id.iv_preview);
            this.tvPreview = (TextView) findViewById(R.id.tv_preview);

            // Set once per holder; the tag written in onBind tells it which bean the row currently
            // shows, so recycled holders act on their new item.
            this.itemView.setOnClickListener(v -> {

                Object tag = v.getTag();
                if (tag instanceof ZpTrustedAddrListTask.TrustedAddrBean) {
                    onItemSelectClick((ZpTrustedAddrListTask.TrustedAddrBean) tag);
                }
            });
        }

        @Override
        public void onBind(ZpTrustedAddrListTask.TrustedAddrBean trustedAddrBean, int position) {
            super.onBind(trustedAddrBean, position);
            // Tagged before the null check so that a null item replaces the stale bean and later
            // taps on that row are ignored.
            itemView.setTag(trustedAddrBean);
            if (trustedAddrBean == null) {

                return;
            }

            this.tvDetailAddress.setText(trustedAddrBean.getAddress());

            this.tvDistrictAddress.setText(formatDistrictAddress(trustedAddrBean));


            // Reassigned on every bind so the lambdas capture the bean this row now shows.
            ivPreview.setOnClickListener(view -> {
                openMapPosition(trustedAddrBean);
            });

            tvPreview.setOnClickListener(view -> {
                openMapPosition(trustedAddrBean);
            });
            // The marker reflects list membership, so it follows any change made through
            // getSelectList once the row is rebound.
            ivSelected.setSelected(mSelectList.contains(trustedAddrBean));
        }

        private void openMapPosition(ZpTrustedAddrListTask.TrustedAddrBean addressData) {
            if (onMapPreviewCb != null) {
                // The callback's Boolean result is not used.
                onMapPreviewCb.invoke(addressData);
            }

        }

        // 格式化区县地址
        private String formatDistrictAddress(ZpTrustedAddrListTask.TrustedAddrBean bean) {
            // Example: city "A", empty local name and circle "C" give "A·C"; if all three are
            // empty the result is an empty string.
            List<String> components = new ArrayList<>();

            // 按层级依次添加非空字段
            if (!TextUtils.isEmpty(bean.getCityName())) {
                components.add(bean.getCityName());
            }
            if (!TextUtils.isEmpty(bean.getLocalName())) {
                components.add(bean.getLocalName());
            }
            if (!TextUtils.isEmpty(bean.getCircleName())) {
                components.add(bean.getCircleName());
            }

            // 用分隔符拼接非空字段
            return TextUtils.join("·", components);
        }

    }
}
