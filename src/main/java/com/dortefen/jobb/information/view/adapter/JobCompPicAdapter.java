/*
 * Keeps an editable list of company album pictures for a RecyclerView. The first picture is tagged
 * TYPE_FIRST and the others TYPE_NORMAL. While fewer pictures than the limit are held, one shared
 * TYPE_END entry is kept at the tail and shown as an add tile. The add, replace, delete and
 * drag-end paths all run checkFill before notifying. Clicks from every holder reach the adapter's
 * single onClick, which reads the position tagged at bind time and turns the view id and item type
 * into an ACTION_* code for the ItemClickListener.
 */
package com.dortefen.jobb.information.view.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.hrg.utils.FileUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.vo.CompanyAlbumPicVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JobCompPicAdapter extends RecyclerView.Adapter<JobCompPicAdapter.VH> implements
        View.OnClickListener, RecycleItemDragHelper.AdapterDragAction {

    /**
     * Codes sent to the listener; onItemClick derives ACTION_ADD and ACTION_UPDATE_FIRST_PIC from
     * ACTION_ITEM according to the item's type.
     */
    public static final int ACTION_ITEM = 0;
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DEL = 2;
    public static final int ACTION_EDIT = 3;
    public static final int ACTION_UPDATE_FIRST_PIC = 4;

    /**
     * Item types double as RecyclerView view types, so getItemViewType returns them unchanged.
     */
    public static final int TYPE_FIRST = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_END = -2;

    /**
     * Static, so the same end entry is shared by every adapter instance. checkFill removes it by
     * type and appends it again rather than creating a new one.
     */
    private static final CompanyAlbumPicVo DefEnd = new CompanyAlbumPicVo(TYPE_END);
    private List<CompanyAlbumPicVo> mData = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private PageInfo pageInfo;
    /**
     * With the default limit, checkFill always appends the end tile. A new limit only takes effect
     * at the next checkFill.
     */
    private int maxPicLimitCount = Integer.MAX_VALUE;

    private final int PIC_ITEM_MARGIN;

    public JobCompPicAdapter(PageInfo infoCollector) {
        // Converted to pixels once, when the adapter is constructed.
        PIC_ITEM_MARGIN = ScreenUtils.dp2px(5.5f);
        this.pageInfo = infoCollector;
    }

    public void setMaxPicLimitCount(int maxPicLimitCount) {
        this.maxPicLimitCount = maxPicLimitCount;
    }

    /**
     * A null or empty list leaves only the end tile, and only if the limit is above zero.
     */
    public void update(List<CompanyAlbumPicVo> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        checkFill();
        notifyDataSetChanged();
    }

    /**
     * The map is keyed by an item's current url, for example a local path, and gives the
     * replacement. Items with no mapping or an empty mapping keep their url. Types do not change,
     * so checkFill is not needed.
     */
    public void updateLocal2RemoteUrl(Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        //将url更新为远程url
        for (CompanyAlbumPicVo companyAlbumPicVo : mData) {
            if (companyAlbumPicVo == null || TextUtils.isEmpty(companyAlbumPicVo.getUrl())) {
                continue;
            }
            String newUrl = data.get(companyAlbumPicVo.getUrl());
            if (TextUtils.isEmpty(newUrl)) {
                continue;
            }
            companyAlbumPicVo.setUrl(newUrl);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies only url and domain into the existing item, so its type and label survive. data is
     * dereferenced, so callers pass a non-null value.
     */
    public void update(int idx, CompanyAlbumPicVo data) {
        CompanyAlbumPicVo item = getItemData(idx);
        if (item == null) {
            return;
        }
        item.setUrl(data.getUrl());
        item.setDomain(data.getDomain());
        notifyItemChanged(idx);
    }

    public void updateTagId(int idx, String tagId) {
        CompanyAlbumPicVo item = getItemData(idx);
        if (item == null) {
            return;
        }
        item.setLabelID(tagId);
        notifyItemChanged(idx);
    }

    /**
     * The new item lands after the current end tile. checkFill then removes that tile and
     * re-appends it, so the picture ends up last before the tile.
     */
    public void addData(CompanyAlbumPicVo data) {
        if (data != null) {
            mData.add(data);
        }
        checkFill();
        notifyDataSetChanged();
    }

    public void addListData(List<CompanyAlbumPicVo> data) {
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        checkFill();
        notifyDataSetChanged();
    }

    /**
     * pos may also point at the end tile; checkFill re-adds it if the count is still under the
     * limit.
     */
    public void delData(int pos) {
        if (pos < 0 || pos >= mData.size()) {
            return;
        }
        mData.remove(pos);
        checkFill();
        notifyDataSetChanged();
    }

    /**
     * Joins the urls of the picture entries with commas and drops the trailing comma. Two pictures
     * a and b give "a,b"; no pictures give "".
     */
    public String getPicUrls() {
        StringBuilder sb = new StringBuilder();
        for (CompanyAlbumPicVo vo : mData) {
            if (vo == null) {
                continue;
            }
            if (vo.getType() == TYPE_FIRST || vo.getType() == TYPE_NORMAL) {
                sb.append(vo.getUrl()).append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Also writes "-1" into any picture whose label is empty, so later reads see that value. It
     * uses the same filter and order as getPicUrls, so the two strings line up entry by entry.
     */
    public String getPicLabelIDs() {
        StringBuilder sb = new StringBuilder();
        for (CompanyAlbumPicVo vo : mData) {
            if (vo == null) {
                continue;
            }
            if (vo.getType() == TYPE_FIRST || vo.getType() == TYPE_NORMAL) {
                if(TextUtils.isEmpty(vo.getLabelID())){
                    vo.setLabelID("-1");
                }
                sb.append(vo.getLabelID()).append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Keeps entries whose url names a path with a size above zero, the same test bindImgVh uses to
     * choose a local file. Types are not filtered.
     */
    public List<CompanyAlbumPicVo> getLocalPicData() {
        List<CompanyAlbumPicVo> result = new ArrayList<>();
        if (mData.isEmpty()) {
            return result;
        }
        for (CompanyAlbumPicVo vo : mData) {
            if (vo == null || TextUtils.isEmpty(vo.getUrl())) {
                continue;
            }
            final File imgFile = new File(vo.getUrl());
            final long imgFileSize = FileUtils.getFolderSize(imgFile);
            if (imgFileSize > 0) {
                result.add(vo);
            }
        }
        return result;
    }

    /**
     * For example, three pictures plus the end tile make four items, so it returns 3. When the
     * limit is reached there is no tile, and the full size is returned.
     */
    public int countPics() {
        int count = mData.size();
        if (count > 0 && mData.get(count - 1).getType() == TYPE_END) {
            count--;
        }
        return count;
    }

    /**
     * Re-derives every type from list order, so any change to the order or to the first item must
     * be followed by this call. Entries are dereferenced without a null check. The limit is
     * compared after the end tile is removed, so it counts pictures only. With a limit of 9, eight
     * pictures get a tile and nine do not.
     */
    private void checkFill() {
        Iterator<CompanyAlbumPicVo> iter = mData.iterator();
        while (iter.hasNext()) {
            CompanyAlbumPicVo vo = iter.next();
            // Iterator.remove avoids a ConcurrentModificationException while the end entry is
            // being dropped.
            if (vo.getType() == TYPE_END) {
                iter.remove();
            } else {
                vo.setType(TYPE_NORMAL);
            }
        }
        if (mData.size() > 0) {
            mData.get(0).setType(TYPE_FIRST);
        }
        if (mData.size() < this.maxPicLimitCount) {
            mData.add(DefEnd);
        }
    }

    /**
     * Returns null, rather than throwing, for an empty list or an out-of-range index. Click
     * handling relies on this when a tag is stale or -1.
     */
    private CompanyAlbumPicVo getItemData(int idx) {
        if (mData.isEmpty()) {
            return null;
        }
        if (idx < 0 || idx >= mData.size()) {
            return null;
        }
        return mData.get(idx);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH vh = null;
        // Picks the layout by type. Any other view type would return null.
        if (viewType == TYPE_END) {
            vh = new EndVH(View.inflate(parent.getContext(), R.layout.zpb_information_comp_dtl_img_up_item_end, null));
        }
        if (viewType == TYPE_FIRST) {
            vh = new FirstVH(View.inflate(parent.getContext(), R.layout.zpb_information_comp_dtl_img_up_item_pic_first, null));
        }
        if (viewType == TYPE_NORMAL) {
            vh = new ImgVH(View.inflate(parent.getContext(), R.layout.zpb_information_comp_dtl_img_up_item_pic, null));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // FirstVH extends ImgVH, so this branch binds both kinds of picture holder. The end holder
        // gets only the position tag.
        if (holder instanceof ImgVH) {
            bindImgVh((ImgVH) holder, position);
        }
        // onClick reads this tag back to find the item, so it must be refreshed on every bind,
        // including a rebind after a move.
        holder.tagView.setTag(R.id.zpb_information_img_up_item_position, position);
    }

    private void bindImgVh(ImgVH holder, int position) {
        CompanyAlbumPicVo vo = getItemData(position);
        if (vo == null) {
            return;
        }
        if (!TextUtils.isEmpty(vo.getUrl())) {
            //文件存在时按本地图片的绝对路径加载，否则拼接域名加载远程图片
            final File imgFile = new File(vo.getUrl());
            final long imgFileSize = FileUtils.getFolderSize(imgFile);
            final String imgUrl = imgFileSize > 0 ? ("file://" + vo.getUrl()) : vo.getDomain() + vo.getUrl();
            holder.mPic.setImageURI(Uri.parse(imgUrl));
        }

        // INVISIBLE keeps the button's layout space, so the tile size does not change.
        holder.mEditBtn.setVisibility(vo.isShowEditBtn() ? View.VISIBLE : View.INVISIBLE);

        // The first picture takes two spans (see getSpanSize) and keeps its own margins. The other
        // pictures share rows of two.
        if (!(holder instanceof FirstVH)) {
            //按奇偶位置设置左右间距
            RelativeLayout.LayoutParams params = null;
            if (holder.tagView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                params = (RelativeLayout.LayoutParams) holder.tagView.getLayoutParams();
            }
            if (params == null) {
                // Falls back to new params sized from the view's current width and height.
                params = new RelativeLayout.LayoutParams(holder.tagView.getWidth(), holder.tagView.getHeight());
            }
            // The first picture fills position 0, so position 1 starts the next row. Odd positions
            // get a right margin and even ones a left margin, which leaves a gap of twice
            // PIC_ITEM_MARGIN between the pair.
            if (position % 2 == 1) {
                params.leftMargin = 0;
                params.rightMargin = PIC_ITEM_MARGIN;
            } else {
                params.leftMargin = PIC_ITEM_MARGIN;
                params.rightMargin = 0;
            }
            holder.tagView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The first picture and the add tile take two spans; other pictures take one.
     */
    public int getSpanSize(int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Picture, edit and delete views carry no position tag, so the lookup falls back to the
        // clicked view's direct parent.
        int position = getItemViewTagPotion(v);
        if (position == -1) {
            ViewParent parentV = v.getParent();
            position = getItemViewTagPotion(parentV == null ? null : (View) parentV);
        }
        int action;
        final int vId = v.getId();
        // The edit and delete ids map to their own actions; every other view counts as a plain
        // item tap.
        if (vId == R.id.img_up_item_edit_iv) {
            action = ACTION_EDIT;
        } else if (vId == R.id.img_up_item_del_iv) {
            action = ACTION_DEL;
        } else {
            action = ACTION_ITEM;
        }
        onItemClick(position, action, v);
    }

    /**
     * Returns -1 when the view is null, has no tag, or the tag cannot be cast to int.
     */
    private int getItemViewTagPotion(View v) {
        if (v == null) {
            return -1;
        }
        final Object obj = v.getTag(R.id.zpb_information_img_up_item_position);
        if (obj == null) {
            return -1;
        }
        int ret = -1;
        try {
            ret = (int) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private void onItemClick(int position, int action, View view) {
        CompanyAlbumPicVo vo = getItemData(position);
        if (vo == null) {
            return;
        }
        // A plain tap on the end tile becomes ACTION_ADD and one on the first picture becomes
        // ACTION_UPDATE_FIRST_PIC. Edit and delete pass through unchanged.
        if (action == ACTION_ITEM) {
            if (vo.getType() == TYPE_END) {
                action = ACTION_ADD;
            } else if (vo.getType() == TYPE_FIRST) {
                action = ACTION_UPDATE_FIRST_PIC;
            }
        }
        if (this.itemClickListener != null) {
            itemClickListener.onItemClick(action, view, position, vo);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Moves by adjacent swaps, so the items in between shift by one. For example, from 1 to 3
     * swaps (1,2) then (2,3). Types are not re-tagged until onClearView.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mData.size() || toPosition >= mData.size()) {
            Logger.e("position error");
            return;
        }
        if (fromPosition < toPosition) {
            // 往下挪动
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            // 往上挪动
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onClearView() {
        // After the drag ends, whichever item now sits at position 0 becomes TYPE_FIRST and the
        // end tile returns to the tail. The full refresh rebinds view types, margins and position
        // tags.
        checkFill();
        notifyDataSetChanged();
    }

    /**
     * Checks the dragged item at layoutPosition and the target at toPosition; fromPosition is not
     * read. The end tile can neither be dragged nor dropped onto. A target with no item is
     * allowed.
     */
    @Override
    public boolean CanMove(int fromPosition, int toPosition, int layoutPosition) {
        CompanyAlbumPicVo fromVo = getItemData(layoutPosition);
        if (fromVo == null || fromVo.getType() == TYPE_END) {
            return false;
        }
        CompanyAlbumPicVo toVo = getItemData(toPosition);
        if (toVo != null && toVo.getType() == TYPE_END) {
            return false;
        }
        return true;
    }

    /**
     * Every item layout must contain the tag view id, because this constructor looks it up and
     * routes its clicks to the adapter's onClick.
     */
    abstract class VH extends RecyclerView.ViewHolder {
        public View tagView;

        public VH(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.zpb_information_img_up_item_tag_view);
            tagView.setOnClickListener(JobCompPicAdapter.this);
        }
    }

    class EndVH extends VH {

        public EndVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Picture, edit and delete all share the adapter's onClick, where the view id picks the
     * action.
     */
    class ImgVH extends VH {

        public SimpleDraweeView mPic;
        public View mEditBtn;
        public View mDelBtn;

        public ImgVH(View itemView) {
            super(itemView);
            mPic = itemView.findViewById(R.id.img_up_item_pic_sd);
            mEditBtn = itemView.findViewById(R.id.img_up_item_edit_iv);
            mDelBtn = itemView.findViewById(R.id.img_up_item_del_iv);
            mPic.setOnClickListener(JobCompPicAdapter.this);
            mEditBtn.setOnClickListener(JobCompPicAdapter.this);
            mDelBtn.setOnClickListener(JobCompPicAdapter.this);
        }
    }

    /**
     * Holds the same views as ImgVH. It is a separate class so bindImgVh can skip its margin
     * adjustment.
     */
    class FirstVH extends ImgVH {

        public FirstVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns a new list without nulls or the end tile. The entries are the adapter's own objects,
     * so changes to them show up in the adapter.
     */
    public ArrayList<CompanyAlbumPicVo> getPicsData() {
        ArrayList<CompanyAlbumPicVo> arrayList = new ArrayList<>();
        for (CompanyAlbumPicVo companyAlbumPicVo : mData) {
            if (companyAlbumPicVo != null && companyAlbumPicVo.getType() != TYPE_END) {
                arrayList.add(companyAlbumPicVo);
            }
        }
        return arrayList;
    }


    /**
     * Receives the resolved action, the clicked view, the adapter position and the item at that
     * position.
     */
    public interface ItemClickListener {
        void onItemClick(int action, View v, int position, CompanyAlbumPicVo vo);
    }
}
