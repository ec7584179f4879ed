package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.ItemRankingListMyBinding;
import com.dortefen.bangjob.job.model.vo.PositionTitleList;
import com.dortefen.bangjob.job.model.vo.RankingPositionContentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜列表：职位行，其后是该职位的推广提示行
 */
public class ItemRankingListMyAdapter extends BaseAdapter {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context mContext;
    private List<Object> mDataArray = new ArrayList<>();

    public ItemRankingListMyAdapter(Context context) {
        mContext = context;
    }

    public void setDataArray(List<? extends Object> data) {
        mDataArray = new ArrayList<>();
        if (data != null) {
            mDataArray.addAll(data);
        }
    }

    public List<Object> getDataArray() {
        return mDataArray;
    }

    @Override
    public int getCount() {
        return mDataArray.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof PositionTitleList ? TYPE_FOOTER : TYPE_ROW;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        Object item = getItem(position);
        if (item instanceof PositionTitleList) {
            View view = convertView != null ? convertView : inflater.inflate(R.layout.item_ranking_list_foolter, parent, false);
            TextView toast = view.findViewById(R.id.img_item_ranking_list_foolter_toast);
            String text = ((PositionTitleList) item).getPopularizeText();
            toast.setText(text);
            toast.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return view;
        }
        ItemRankingListMyBinding binding = convertView != null && convertView.getTag() instanceof ItemRankingListMyBinding
                ? (ItemRankingListMyBinding) convertView.getTag() : ItemRankingListMyBinding.inflate(inflater, parent, false);
        binding.getRoot().setTag(binding);
        RankingPositionContentVo vo = (RankingPositionContentVo) item;
        binding.indexItemRankingListMy.setText(String.valueOf(vo.rank));
        binding.tvItemRankingListTitle.setText(vo.title);
        binding.tvItemRankingListDesc.setText(vo.desc);
        binding.tvItemRankingListContent.setText(vo.content);
        binding.tvItemRankingListBussiness.setText(vo.business);
        binding.tvItemRankingListBrowser.setText(vo.browseCount);
        binding.tvItemRankingListResume.setText(vo.resumeCount);
        binding.tvItemRankingListInteresting.setText(vo.interestCount);
        binding.imgItemRankingListMyIcon.setVisibility(vo.mine ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(vo.image)) {
            binding.imgItemRankingListMy.setImageURI(Uri.parse(vo.image));
        } else {
            binding.imgItemRankingListMy.setImageURI((Uri) null);
        }
        return binding.getRoot();
    }
}
