/*
 * Backs a RecyclerView of upload pictures whose list mData ends with a shared add-button item
 * while the picture count is below maxPicLimitCount. Each add, delete or full update goes through
 * checkFill, which strips TYPE_END entries, sets the rest to TYPE_NORMAL and appends the add item
 * again if room remains. An item's type doubles as its view type, choosing a picture holder or an
 * add holder. onClick reads the position from a tag on tagView or on the clicked view's parent and
 * reports an item, add or delete action to the ItemClickListener. Helpers read the list back as
 * comma-joined urls, local files or full urls.
 */
package com.dortefen.client.framework.view.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.framework.R;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 图片上传列表的 adapter，末尾带一个添加按钮项
 *
 */
public class JobWebUploadPicAdapter extends RecyclerView.Adapter<JobWebUploadPicAdapter.VH> implements View.OnClickListener {

    public static final int ACTION_ITEM = 0;
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DEL = 2;

    public static final int TYPE_NORMAL = 0;//一般会是url
    public static final int TYPE_END = -2;//末尾的添加按钮
    /**
     * One shared instance serves as the add item; checkFill removes it by type before re-adding,
     * so it appears once at most.
     */
    private static final JobWebAlbumPicVo DefEnd = new JobWebAlbumPicVo(TYPE_END);
    private List<JobWebAlbumPicVo> mData = new ArrayList<>();
    private ItemClickListener itemClickListener;
    /**
     * Compared against the picture count after cleanup. With a limit of 9, 8 pictures get the add
     * item (9 rows) and 9 pictures get none.
     */
    private int maxPicLimitCount = Integer.MAX_VALUE;

    public void setMaxPicLimitCount(int maxPicLimitCount) {
        this.maxPicLimitCount = maxPicLimitCount;
    }

    /**
     * Replaces the whole list; null or empty input leaves only the add item, as long as the limit
     * is above zero.
     */
    public void update(List<JobWebAlbumPicVo> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        checkFill();
        notifyDataSetChanged();
    }

    /**
     * Replaces each url found as a map key with its remote url, in place; items without a url or a
     * mapping keep theirs, and types are untouched.
     */
    public void updateLocal2RemoteUrl(Map<String, String> local2remote) {
        if (local2remote != null && !local2remote.isEmpty()) {
            for (JobWebAlbumPicVo item : mData) {
                if (item == null || TextUtils.isEmpty(item.getUrl())) {
                    //do noting
                } else {
                    String remoteUrl = local2remote.get(item.getUrl());
                    if (TextUtils.isEmpty(remoteUrl)) {
                        //do noting
                    } else {
                        item.setUrl(remoteUrl);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Copies only url and domain into the existing item, keeping its type and edit flag; an
     * out-of-range position or null input does nothing.
     */
    public void update(int position, JobWebAlbumPicVo jobWebImgVo) {
        JobWebAlbumPicVo oldData = getItemData(position);
        if (oldData == null || jobWebImgVo == null) {
            //do noting
        } else {
            oldData.setUrl(jobWebImgVo.getUrl());
            oldData.setDomain(jobWebImgVo.getDomain());
            notifyItemChanged(position);
        }
    }

    /**
     * The new item lands after the add item, and checkFill moves the add item back to the end, or
     * drops it once the limit is reached.
     */
    public void addData(JobWebAlbumPicVo data) {
        if (data != null) {
            mData.add(data);
        }
        checkFill();
        notifyDataSetChanged();
    }

    //一次性添加多个图片
    public void addListData(List<JobWebAlbumPicVo> jobWebImgVos) {
        // Incoming items of any type are reset to TYPE_NORMAL by checkFill.
        if (jobWebImgVos != null && !jobWebImgVos.isEmpty()) {
            mData.addAll(jobWebImgVos);
        }
        checkFill();
        notifyDataSetChanged();
    }

    public void delData(int position) {
        // An invalid position does nothing; removing the add item itself is allowed, and checkFill
        // puts it back while room remains.
        if (position < 0 || position >= mData.size()) {

        } else {
            mData.remove(position);
            checkFill();
            notifyDataSetChanged();
        }
    }

    /**
     * Joins the urls of TYPE_NORMAL items with commas and trims the trailing one, so a and b give
     * a,b; an empty list gives an empty string.
     */
    public String getPicUrls() {
        StringBuilder picUrls = new StringBuilder();
        for (JobWebAlbumPicVo item : mData) {
            if (item == null || item.getType() != TYPE_NORMAL) {
                //do nothing
            } else {
                picUrls.append(item.getUrl()).append(",");
            }
        }
        if (picUrls.length() > 0) {
            picUrls.deleteCharAt(picUrls.length() - 1);
        }
        return picUrls.toString();
    }

    /**
     * 获取本地图片数据，
     *
     */
    public List<JobWebAlbumPicVo> getLocalPicData() {
        // Keeps the items whose url names a file that FileUtil reports with a size above zero.
        List<JobWebAlbumPicVo> localDatas = new ArrayList<>();
        if (mData.isEmpty()) {
            return localDatas;
        }
        for (JobWebAlbumPicVo data : mData) {
            if (data == null || TextUtils.isEmpty(data.getUrl())) {
                continue;
            }
            if (FileUtil.getFileSize(data.getUrl()) > 0) {
                localDatas.add(data);
            }
        }
        return localDatas;
    }

    /**
     * 获取图片地址集合，非http地址拼接domain
     *
     */
    public ArrayList<String> getCompanyImageCustom() {
        ArrayList<String> strings = new ArrayList<>();
        for (JobWebAlbumPicVo data : getPicsData()) {
            // A url containing http is kept as it is; any other url gets the item's domain
            // prepended with no separator, so domain D and url p.jpg give Dp.jpg.
            strings.add(data.getUrl().contains("http") ? data.getUrl() : (data.getDomain() + data.getUrl()));
        }
        return strings;
    }

    public int countPics() {
        // Counts pictures only, never the add item.
        return getPicsData().size();
    }

    /**
     * Forcing every non-end item to TYPE_NORMAL gives each one a view type that onCreateViewHolder
     * knows.
     */
    private void checkFill() {
        Iterator<JobWebAlbumPicVo> iterator = mData.iterator();
        while (iterator.hasNext()) {
            JobWebAlbumPicVo next = iterator.next();
            if (next.getType() == TYPE_END) {
                iterator.remove();
            } else {
                next.setType(TYPE_NORMAL);
            }
        }
        if (mData.size() < maxPicLimitCount) {
            mData.add(DefEnd);
        }
    }

    /**
     * Returns null instead of throwing for an out-of-range position; update and the click path
     * rely on this.
     */
    private JobWebAlbumPicVo getItemData(int position) {
        if (mData.isEmpty()) {
            return null;
        }
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    class ImgVH extends VH {

        public SimpleDraweeView mPic;
        public View mDelBtn;

        public ImgVH(View itemView) {
            super(itemView);
            mPic = (SimpleDraweeView) itemView.findViewById(R.id.img_up_item_pic_sd);
            mDelBtn = itemView.findViewById(R.id.img_up_item_del_iv);
            mPic.setOnClickListener(JobWebUploadPicAdapter.this);
            mDelBtn.setOnClickListener(JobWebUploadPicAdapter.this);
        }
    }

    class EndVH extends VH {

        public EndVH(View itemView) {
            super(itemView);
        }
    }

    abstract class VH extends RecyclerView.ViewHolder {

        public View tagView;//用来作为create的监听和tag设定

        public VH(View itemView) {
            super(itemView);
            // Every holder layout must contain img_up_item_tag_view, which carries the position
            // tag and routes clicks to the adapter.
            tagView = itemView.findViewById(R.id.img_up_item_tag_view);
            tagView.setOnClickListener(JobWebUploadPicAdapter.this);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        VH holder = null;

        // viewType comes from the item's type, and only TYPE_END and TYPE_NORMAL get a holder.
        if (viewType == TYPE_END) {
            View end = View.inflate(parent.getContext(), R.layout.client_framework_item_img_up_item_end, null);
            holder = new EndVH(end);
        }
        if (viewType == TYPE_NORMAL) {
            View ret = View.inflate(parent.getContext(), R.layout.client_framework_upload_img_up_item_pic, null);
            holder = new ImgVH(ret);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        if (holder instanceof ImgVH) {
            bindImgVh((ImgVH) holder, position);
        }
        // Applies only when tagView sits in a RelativeLayout. The bottom margin is half of the
        // screen width minus 362dp; a 1440px screen at density 3 gives (1440 - 1086) / 2 = 177px.
        if (holder.tagView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            int dp = (ScreenUtils.getScreenWidth(holder.tagView.getContext()) - ScreenUtils.dp2px(362)) / 2;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tagView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, dp);
            holder.tagView.setLayoutParams(layoutParams);
        }
        //此处位置需要 和 onClick里面的查找方式对应
        holder.tagView.setTag(R.id.img_up_item_position, position);

    }

    private void bindImgVh(ImgVH holder, int position) {
        JobWebAlbumPicVo data = getItemData(position);
        if (data == null) {
            return;
        }

        if (!TextUtils.isEmpty(data.getUrl())) {
            String prefix = "file://";
            String path;
            //如果本地文件不存在，则图片来自网络，需要加戴domain
            path = FileUtil.getFileSize(data.getUrl()) <= 0 ? (data.getUrl().contains("http") ? data.getUrl() : (data.getDomain() + data.getUrl())) : (prefix + data.getUrl());

            holder.mPic.setImageURI(Uri.parse(path));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Item type equals view type: TYPE_END for the add item, TYPE_NORMAL for pictures.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int position = getItemViewTagPotion(v);//只有tagView设置了位置tag，其他按钮的tag为null
        //没有位置tag时，去父布局查找
        if (position == -1) {
            // The picture and delete views carry no position tag, so the lookup relies on their
            // parent view carrying it.
            View parent = (View) v.getParent();
            position = getItemViewTagPotion(parent);
        }
        // The delete view reports ACTION_DEL; any other view reports ACTION_ITEM, which
        // onItemClick may turn into ACTION_ADD.
        onItemClick(position, v.getId() == R.id.img_up_item_del_iv ? ACTION_DEL : ACTION_ITEM, v);
    }

    private int getItemViewTagPotion(View v) {
        if (v == null) {
            return -1;
        }
        // A tag that is not an Integer makes the cast throw; the error is printed and -1 is
        // returned.
        Object tag = v.getTag(R.id.img_up_item_position);
        if (tag == null) {
            return -1;
        }
        int position = -1;
        try {
            position = (int) tag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    private void onItemClick(int position, int action, View v) {
        // A position of -1 or one outside the list yields null here, so no callback fires.
        JobWebAlbumPicVo info = getItemData(position);
        if (info == null) {
            return;
        }
        //如果已有数据，但类型为+的，转换为添加事件
        if (action == ACTION_ITEM && info.getType() == TYPE_END) {
            action = ACTION_ADD;
        }
        //对外提供的回调，
        if (itemClickListener != null) {
            itemClickListener.onItemClick(action, v, position, info);
        }
    }

    public ArrayList<JobWebAlbumPicVo> getPicsData() {
        // Returns a new list holding the same objects as mData, minus nulls and the add item, so
        // edits to them show in the adapter.
        ArrayList<JobWebAlbumPicVo> picData = new ArrayList<>();
        for (JobWebAlbumPicVo item : mData) {
            if (item != null && item.getType() != TYPE_END) {
                picData.add(item);
            }
        }
        return picData;
    }

    public void setItemClickListener(ItemClickListener l) {
        itemClickListener = l;
    }

    public interface ItemClickListener {
        void onItemClick(int action, View v, int position, JobWebAlbumPicVo vo);
    }
}
