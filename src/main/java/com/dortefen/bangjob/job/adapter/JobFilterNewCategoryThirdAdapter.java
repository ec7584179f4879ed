/*
 * Shows the third-level items of one second-level row, highlights the item at selectThirdPT, and
 * reports taps to a NewSecondFirstDataListener. The caller sets secondData, secondPT and
 * selectThirdPT after construction. secondData must be set before the RecyclerView creates
 * holders, because each holder captures it at creation time. secondPT and selectThirdPT are read
 * later, when a holder binds or is clicked.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobFilterNewCategoryThirdAdapter extends BaseRecyclerAdapter<TreeMetaData> {
    private NewSecondFirstDataListener<TreeMetaData> onItemClickListener;
    private TreeMetaData firstData;
    private TreeMetaData secondData;

    private Context mContext;

    /**
     * The position of the owning second-level row, reported with every click.
     */
    private int secondPT;
    /**
     * -1 matches no position, so no item is highlighted by default.
     */
    private int selectThirdPT = -1;

    public JobFilterNewCategoryThirdAdapter(PageInfo mPageInfo,
                                            Context context,
                                            List<TreeMetaData> thirdData,
                                            NewSecondFirstDataListener<TreeMetaData> onItemClickListener) {
        super(mPageInfo, context, thirdData);
        this.onItemClickListener = onItemClickListener;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = this.getInflater().inflate(R.layout.new_category_recycler_third_view, parent, false);
        // The holder takes the secondData in place at creation, so a later setSecondData does not
        // reach holders already created.
        return new NewCategoryThirdViewHolder(content, onItemClickListener, secondData);
    }

    public TreeMetaData getFirstData() {
        return firstData;
    }

    public void setFirstData(TreeMetaData firstData) {
        this.firstData = firstData;
    }

    public TreeMetaData getSecondData() {
        return secondData;
    }

    public void setSecondData(TreeMetaData secondData) {
        this.secondData = secondData;
    }

    public int getSecondPT() {
        return secondPT;
    }

    public void setSecondPT(int secondPT) {
        this.secondPT = secondPT;
    }

    public int getSelectThirdPT() {
        return selectThirdPT;
    }

    public void setSelectThirdPT(int selectThirdPT) {
        this.selectThirdPT = selectThirdPT;
    }

    public class NewCategoryThirdViewHolder extends BaseViewHolder<TreeMetaData> {
        private IMTextView thirdTextView;
        private IMImageView thirdSelectView;

        private NewSecondFirstDataListener<TreeMetaData> VHListener;
        private TreeMetaData VHsecondData;

        public NewCategoryThirdViewHolder(View itemView,
                                          NewSecondFirstDataListener<TreeMetaData> onItemClickListener,
                                          TreeMetaData secondData) {
            super(itemView);
            this.thirdTextView = findViewById(R.id.new_category_third_textView);
            this.thirdSelectView = findViewById(R.id.new_category_third_select_item);
            this.VHListener = onItemClickListener;
            this.VHsecondData = secondData;
        }


        @Override
        public void onBind(TreeMetaData data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            thirdTextView.setText(data.name);

            // Selected items get the highlight text color, a different background and a visible
            // check view. Other items are reset in the else branch so recycled views do not stay
            // highlighted.
            if (selectThirdPT == position) {
                thirdTextView.setTextColor(Color.parseColor("#09D57E"));
                thirdTextView.setBackgroundResource(R.drawable.fff3f3_radius_4_bg);
                thirdSelectView.setVisibility(View.VISIBLE);
            } else {
                thirdTextView.setTextColor(Color.parseColor("#7A7470"));
                thirdTextView.setBackgroundResource(R.drawable.f8f8f8_radius_4_bg);
                thirdSelectView.setVisibility(View.GONE);
            }

            thirdTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (VHListener != null) {
                        // secondPT is read from the adapter when the tap happens, while the
                        // position and item come from the bind that created this handler.
                        VHListener.onItemListener(v, secondPT, position, VHsecondData, data);
                    }
                }
            });
        }
    }
}
