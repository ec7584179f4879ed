/*
 * Backs a drag-sortable grid of company album pictures. mData holds the pictures in display order
 * plus, while the picture count is below maxPicLimitCount, one trailing "add" placeholder. After
 * each structural change checkFill rebuilds that layout: the first picture becomes TYPE_FIRST, the
 * rest become TYPE_NORMAL, and the placeholder is moved to the end. Each item's type is also its
 * view type, so onCreateViewHolder picks the layout from it. Every holder sends clicks to onClick,
 * which reads the position tag stored at bind time, maps the clicked view to an action and
 * forwards it to ItemClickListener.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.hrg.utils.FileUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.vo.CompanyAlbumPicVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyImageVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * 此处是用来处理公司相册模块，支持拖拽排序
 *
 */
public class JobCompPicV3Adapter extends RecyclerView.Adapter<JobCompPicV3Adapter.VH> implements View.OnClickListener, RecycleItemDragHelper.AdapterDragAction {
    /**
     * Action codes handed to ItemClickListener. onClick picks EDIT, DEL or ITEM from the clicked
     * view id, and onItemClick turns ITEM on the placeholder into ADD; updateTagId also reuses
     * ACTION_ADD as a payload.
     */
    public static final int ACTION_ITEM = 0;
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DEL = 2;
    public static final int ACTION_EDIT = 3;
    public static final int ACTION_UPDATE_FIRST_PIC = 4;

    /**
     * Stored on each CompanyAlbumPicVo and returned unchanged by getItemViewType, so these values
     * are also the view types.
     */
    public static final int TYPE_FIRST = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_END = -2;
    /**
     * Static, so every adapter instance appends this same placeholder object. checkFill removes
     * any TYPE_END item before appending it again, so mData holds at most one.
     */
    private static final CompanyAlbumPicVo DefEnd = new CompanyAlbumPicVo(TYPE_END);

    private PageInfo pageInfo;
    private ItemClickListener itemClickListener;
    private List<CompanyAlbumPicVo> mData = new ArrayList<>();
    private final int PIC_ITEM_MARGIN;
    private Context mContext;
    /**
     * With the default, the placeholder is always appended. With a limit of N it is appended only
     * while fewer than N pictures remain. The setter does not call checkFill, so a new limit takes
     * effect on the next structural change.
     */
    private int maxPicLimitCount = Integer.MAX_VALUE;

    public void setMaxPicLimitCount(int maxPicLimitCount) {
        this.maxPicLimitCount = maxPicLimitCount;
    }

    public JobCompPicV3Adapter(PageInfo pageInfo, Context context) {
        this.pageInfo = pageInfo;
        mContext = context;
        // Half of the width left after a 362dp block, used as each tag view's bottom margin. For
        // example, a 1440px screen at density 3 gives (1440 - 1086) / 2 = 177px. A screen narrower
        // than 362dp makes it negative.
        PIC_ITEM_MARGIN = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(362)) / 2;
    }

    /**
     * Replaces all content. A null or empty list leaves only the placeholder, and checkFill
     * overwrites the incoming items' types.
     */
    public void update(List<CompanyAlbumPicVo> picVos) {
        mData.clear();
        if (picVos != null && !picVos.isEmpty()) {
            mData.addAll(picVos);
        }
        checkFill();
        notifyDataSetChanged();
    }

    /**
     * 刷入本地路径转换的网络URL
     */
    public void updateLocal2RemoteUrl(Map<String, String> remoteUrlMap) {
        // Keys are the local paths currently stored as urls. Items whose url is not a key keep it,
        // and the vo objects are changed in place.
        if (remoteUrlMap == null || remoteUrlMap.isEmpty()) {
            return;
        }
        for (CompanyAlbumPicVo vo : mData) {
            if (vo == null || TextUtils.isEmpty(vo.getUrl())) {
                continue;
            }
            String remoteUrl = remoteUrlMap.get(vo.getUrl());
            if (!TextUtils.isEmpty(remoteUrl)) {
                vo.setUrl(remoteUrl);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies only url and domain into the existing item, so its label and type stay. An
     * out-of-range location is ignored. Notifying without a payload forces a full rebind.
     */
    public void update(int location, CompanyAlbumPicVo vo) {
        CompanyAlbumPicVo temp = getItemData(location);
        if (temp == null) {
            return;
        }
        temp.setUrl(vo.getUrl());
        temp.setDomain(vo.getDomain());
        notifyItemChanged(location);
    }

    /**
     * The ACTION_ADD payload routes to the three-argument onBindViewHolder. Its super call still
     * runs the full bind before the label text is set again.
     */
    public void updateTagId(int location, String tagId, String tagName) {
        CompanyAlbumPicVo temp = getItemData(location);
        if (temp == null) {
            return;
        }
        temp.setLabelID(tagId);
        temp.setLabelName(tagName);
        notifyItemChanged(location, ACTION_ADD);
    }

    /**
     * The new item first lands after the placeholder. checkFill then fixes the order: [A, END]
     * plus B gives [A, END, B], then [A, B, END]. With a limit of 2, [A, B] gets no placeholder.
     * Nothing stops adding beyond the limit.
     */
    public void addData(CompanyAlbumPicVo picVo) {
        if (picVo != null) {
            mData.add(picVo);
        }
        checkFill();
        notifyDataSetChanged();
    }

    public void addListData(List<CompanyAlbumPicVo> picVos) {
        if (picVos != null && !picVos.isEmpty()) {
            mData.addAll(picVos);
        }
        checkFill();
        notifyDataSetChanged();
    }

    /**
     * location indexes mData and includes the placeholder. Deleting the placeholder itself is
     * allowed, and checkFill re-adds it while under the limit.
     */
    public void delData(int location) {
        if (location >= 0 && location < mData.size()) {
            mData.remove(location);
            checkFill();
            notifyDataSetChanged();
        }
    }


    /**
     * Comma-joined urls of the pictures in display order, skipping the placeholder. The trailing
     * comma is dropped, and the result is "" when there are no pictures.
     */
    public String getPicUrls() {
        StringBuilder urls = new StringBuilder();
        for (CompanyAlbumPicVo vo : mData) {
            if (vo != null && (vo.getType() == TYPE_FIRST
                    || vo.getType() == TYPE_NORMAL)) {
                urls.append(vo.getUrl());
                urls.append(",");
            }
        }
        if (urls.length() > 0) {
            urls.deleteCharAt(urls.length() - 1);
        }
        return urls.toString();
    }


    /**
     * Uses the same filter and order as getPicUrls, so the i-th id pairs with the i-th url. An
     * empty label is replaced by "-1", and that value is written back into the vo.
     */
    public String getPicLabelIDs() {
        StringBuilder urls = new StringBuilder();
        for (CompanyAlbumPicVo vo : mData) {
            if (vo != null && (vo.getType() == TYPE_FIRST
                    || vo.getType() == TYPE_NORMAL)) {
                if(TextUtils.isEmpty(vo.getLabelID())){
                    vo.setLabelID("-1");
                }
                urls.append(vo.getLabelID());
                urls.append(",");
            }
        }
        if (urls.length() > 0) {
            urls.deleteCharAt(urls.length() - 1);
        }
        return urls.toString();
    }

    public List<CompanyAlbumPicVo> getLocalPicData() {
        List<CompanyAlbumPicVo> localPicVos = new ArrayList<>();
        if (mData.isEmpty()) {
            return localPicVos;
        }
        for (CompanyAlbumPicVo vo : mData) {
            if (vo != null && !TextUtils.isEmpty(vo.getUrl())) {
                if (FileUtils.getFolderSize(new File(vo.getUrl())) > 0) {
                    localPicVos.add(vo);
                }
            }
        }
        return localPicVos;
    }

    /**
     * Builds one new CustomBean per picture, in display order, with the placeholder excluded via
     * getPicsData.
     */
    public List<CompanyImageVo.CustomBean> getCompanyImageCustom() {
        List<CompanyImageVo.CustomBean> result = new ArrayList();
        List<CompanyAlbumPicVo> list = getPicsData();
        for (CompanyAlbumPicVo vo : list) {
            CompanyImageVo.CustomBean customBean = new CompanyImageVo.CustomBean();
            customBean.setUrl(vo.getUrl());
            customBean.setLabelId(vo.getLabelID());
            customBean.setLabelName(vo.getLabelName());
            result.add(customBean);
        }
        return result;
    }

    public int countPics() {
        // 添加项在达到数量上限时不存在，不能固定减一
        return getPicsData().size();
    }

    private void checkFill() {
        for (Iterator<CompanyAlbumPicVo> iterator = mData.iterator(); iterator.hasNext(); ) {
            CompanyAlbumPicVo next = iterator.next();
            // The placeholder may sit anywhere after a drag or an append, so it is always removed
            // first.
            if (next.getType() == TYPE_END) {
                iterator.remove();
            } else {
                // Resets every picture to NORMAL so that an item that used to be first loses its
                // first-picture layout.
                next.setType(TYPE_NORMAL);
            }
        }
        if (!mData.isEmpty()) {
            mData.get(0).setType(TYPE_FIRST);
        }
        // The placeholder was removed above, so size here counts pictures only.
        if (mData.size() < maxPicLimitCount) {
            mData.add(DefEnd);
        }
    }

    /**
     * Returns null for an empty list or an out-of-range position. Callers treat null as a no-op,
     * which is how clicks with an unresolved position of -1 are dropped.
     */
    @Nullable
    private CompanyAlbumPicVo getItemData(int position) {
        if (mData.isEmpty()) {
            return null;
        }
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = null;
        if (viewType == TYPE_END) {
            View view = View.inflate(parent.getContext(), R.layout.zpb_information_comp_dtl_img_up_item_end_v3, null);
            holder = new EndVH(view);
        }
        if (viewType == TYPE_FIRST) {
            View view = View.inflate(parent.getContext(), R.layout.zpb_information_comp_dtl_img_up_item_pic_first_v3, null);
            holder = new FirstVH(view);
        }
        if (viewType == TYPE_NORMAL) {
            View view = View.inflate(parent.getContext(), R.layout.zpb_information_comp_dtl_img_up_item_pic_v3, null);
            holder = new ImgVH(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // FirstVH extends ImgVH, so the first picture is also bound by bindImgVh. The placeholder
        // only gets its margin and position tag.
        if (holder instanceof ImgVH) {
            bindImgVh((ImgVH) holder, position);
        }
        if (holder.tagView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tagView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, PIC_ITEM_MARGIN);
            holder.tagView.setLayoutParams(layoutParams);
        }
        // onClick reads this tag back. onClearView's notifyDataSetChanged rebinds every holder,
        // which refreshes the tags after a drag.
        holder.tagView.setTag(R.id.zpb_information_img_up_item_position, position);
    }

    @Override
    public void onBindViewHolder(@NonNull JobCompPicV3Adapter.VH holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView's default three-argument bind calls the two-argument one, so a full bind
        // happens before the label refresh.
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof ImgVH) {
            CompanyAlbumPicVo vo = getItemData(position);
            if (vo == null) {
                return;
            }
            ImgVH imgVH = (ImgVH) holder;
            imgVH.tvImgTag.setText(TextUtils.isEmpty(vo.getLabelName()) ? "标签名..." : vo.getLabelName());
        }
    }

    private void bindImgVh(ImgVH holder, int position) {
        CompanyAlbumPicVo vo = getItemData(position);
        if (vo == null) {
            return;
        }
        if (!TextUtils.isEmpty(vo.getUrl())) {
            String uri;
            if (FileUtils.getFolderSize(new File(vo.getUrl())) <= 0) {
                uri = vo.getUrl().contains("http") ? vo.getUrl() : (vo.getDomain() + vo.getUrl());
            } else {
                uri = "file://" + vo.getUrl();
            }
            holder.mPic.setImageURI(Uri.parse(uri));
        }
        // INVISIBLE rather than GONE keeps the edit button's space in the layout.
        holder.mEditBtn.setVisibility(vo.isShowEditBtn() ? View.VISIBLE : View.INVISIBLE);
        holder.tvImgTag.setText(TextUtils.isEmpty(vo.getLabelName()) ? "标签名..." : vo.getLabelName());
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
     * Only tagView carries the position tag, so clicks on the picture, edit or delete views fall
     * back to their parent's tag. Those views must sit directly inside tagView, or the position is
     * -1 and the click is dropped.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int position = getItemViewTagPotion(view);
        if (position == -1) {
            ViewParent parent = view.getParent();
            position = getItemViewTagPotion(parent != null ? (View) parent : null);
        }
        int id = view.getId();
        // The edit icon maps to EDIT and the delete icon to DEL. Anything else, such as the
        // picture, the tag view or the placeholder, maps to ITEM.
        int event = (id == R.id.img_up_item_edit_iv) ? ACTION_EDIT : ((id == R.id.img_up_item_del_iv) ? ACTION_DEL : ACTION_ITEM);
        onItemClick(position, event, view);
    }

    /**
     * Returns -1 when the view is null, has no tag, or the tag cannot be cast to int.
     */
    private int getItemViewTagPotion(View view) {
        if (view == null) {
            return -1;
        }
        Object tag = view.getTag(R.id.zpb_information_img_up_item_position);
        if (tag == null) {
            return -1;
        }

        int position;
        try {
            position = (int) tag;
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
        }
        return position;
    }

    private void onItemClick(int position, int action, View view) {
        CompanyAlbumPicVo vo = getItemData(position);
        if (vo == null) {
            return;
        }
        // A plain click on the placeholder is reported as an add request.
        if (action == ACTION_ITEM && vo.getType() == TYPE_END) {
            action = ACTION_ADD;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(action, view, position, vo);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Out-of-range positions are logged and ignored. Adjacent swaps shift the items in between:
     * moving 0 to 2 in [A, B, C] gives [B, A, C], then [B, C, A]. Types are not updated until
     * onClearView.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mData.size() || toPosition >= mData.size()) {
            Logger.e("position error");
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onClearView() {
        // Re-running checkFill after the drag makes whichever picture now sits at index 0
        // TYPE_FIRST.
        checkFill();
        notifyDataSetChanged();
    }

    @Override
    public boolean CanMove(int fromPosition, int toPosition, int currentPosition) {
        // Refuses to drag the placeholder or to drop onto it, which keeps the placeholder last
        // during a drag.
        CompanyAlbumPicVo vo = getItemData(currentPosition);
        if (vo == null || vo.getType() == TYPE_END) {
            return false;
        }
        CompanyAlbumPicVo vo2 = getItemData(toPosition);
        if (vo2 != null && vo2.getType() == TYPE_END) {
            return false;
        }

        return true;
    }

    /**
     * 获取图片数据（排除添加提示）
     */
    public ArrayList<CompanyAlbumPicVo> getPicsData() {
        // Returns a new list each call, so changing it does not change the adapter, but the vo
        // objects are shared with mData.
        ArrayList<CompanyAlbumPicVo> list = new ArrayList<>();
        for (CompanyAlbumPicVo vo : mData) {
            if (vo != null && vo.getType() != TYPE_END) {
                list.add(vo);
            }
        }
        return list;
    }

    public int getSpanSize(int position) {
        // Every item takes a single span.
        return 1;
    }

    public interface ItemClickListener {
        void onItemClick(int action, View v, int position, CompanyAlbumPicVo vo);
    }

    /**
     * Every layout must contain the tag view. Each holder registers the adapter as its click
     * listener.
     */
    abstract class VH extends RecyclerView.ViewHolder {
        public View tagView;

        public VH(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.zpb_information_img_up_item_tag_view);
            tagView.setOnClickListener(JobCompPicV3Adapter.this);
        }
    }

    class ImgVH extends VH {
        public SimpleDraweeView mPic;
        public View mEditBtn;
        public TextView tvImgTag;
        public View mDelBtn;

        public ImgVH(@NonNull View itemView) {
            super(itemView);
            mPic = itemView.findViewById(R.id.img_up_item_pic_sd);
            mEditBtn = itemView.findViewById(R.id.img_up_item_edit_iv);
            tvImgTag = itemView.findViewById(R.id.tv_img_tag);
            mDelBtn = itemView.findViewById(R.id.img_up_item_del_iv);

            mPic.setOnClickListener(JobCompPicV3Adapter.this);
            mEditBtn.setOnClickListener(JobCompPicV3Adapter.this);
            mDelBtn.setOnClickListener(JobCompPicV3Adapter.this);
        }
    }

    /**
     * Uses the same views and binding as ImgVH with the first-picture layout.
     */
    class FirstVH extends ImgVH {
        public FirstVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The placeholder holder wires only the tag view for clicks.
     */
    class EndVH extends VH {
        public EndVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
