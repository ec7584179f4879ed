/*
 * Builds a dialog with a three-column grid of three chat status labels, types 1, 2 and 3, each
 * with an icon and a title looked up by its type. onCreate must run initView, initListener and
 * initData in that order. initListener attaches to the adapter that initView creates, and initData
 * fills mList and hands it to that adapter. Tapping a label dismisses the dialog and reports that
 * label's type to the caller's listener. updateState later flips the selected flags on the items
 * in mList and refreshes the grid.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.zpb.settle.in.util.GridSpacingItemDecoration;
import com.dortefen.bangjob.job.utils.JobResumeFeedbackUtils;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.ClickRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class ChatUserStateLabelDialog extends RxDialog {
    private IMImageView closeBtn;
    private RecyclerView stateRV;
    private MenuAdapter mMenuAdapter;
    /**
     * Filled once by initData with the three labels in type order, and read again by updateState
     * when it changes their selected flags.
     */
    private List<MenuItemInfo> mList = new ArrayList<>();
    private PageInfo mPageInfo;

    /**
     * One grid cell: type is the status code reported on tap, icon a drawable resource id, title
     * the shown text, and selected drives both the highlighted state and the check mark.
     */
    public class MenuItemInfo {
        public boolean selected;
        public int type;
        public int icon;
        public String title;
    }

    private OnMenuItemListener mOnMenuItemListener;

    public interface OnMenuItemListener {
        void onItemClick(int status);
    }

    public ChatUserStateLabelDialog(PageInfo pageInfo, Context context, OnMenuItemListener listener) {
        super(context, R.style.client_framework_dialog_goku);
        this.mPageInfo = pageInfo;
        this.mOnMenuItemListener = listener;
        // This trace fires when the dialog is constructed, not when it is shown, so building a
        // dialog that is never shown still records the event.
        ZCMTrace.trace(pageInfo(), "zcm_im_voice_done_show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        setContentView(R.layout.chat_user_state_label_layout);
        closeBtn = (IMImageView) findViewById(R.id.user_state_label_dialog_close);
        stateRV = (RecyclerView) findViewById(R.id.user_state_label_recyclerView);
        mMenuAdapter = new MenuAdapter(mPageInfo,context);
        // The span count of 3 matches the 3 passed to the spacing decoration, so with three items
        // they fill exactly one row.
        stateRV.setLayoutManager(new GridLayoutManager(context, 3));
        // The 8.5 dp gap is converted to pixels for the current screen density before the
        // decoration uses it.
        stateRV.addItemDecoration(new GridSpacingItemDecoration( 3,  DensityUtil.dip2px(context,8.5f),false));
        stateRV .setAdapter(mMenuAdapter);
    }

    private void initListener() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });

        mMenuAdapter.setOnItemClickListener(new OnItemClickListener<MenuItemInfo>() {
            @Override
            public void onItemClick(View itemView, int position, MenuItemInfo itemData) {
                // With no listener, a tap does nothing at all; the dialog stays open.
                if(null != mOnMenuItemListener){
                    // The dialog is dismissed before the callback runs, so the caller may open
                    // other UI from the callback without this dialog still on top.
                    dismiss();
                    mOnMenuItemListener.onItemClick(itemData.type);
                }
            }
        });
    }

    private void initData(){
        MenuItemInfo highIntentInfo = new MenuItemInfo();
        highIntentInfo.type = 1;
        // Both the icon and the title come from lookups keyed by the type, so each label's type,
        // picture and text always agree.
        highIntentInfo.icon = JobResumeFeedbackUtils.getFeedbackTypeDrawable(highIntentInfo.type);
        highIntentInfo.title = ChatRemarkDisplay.getChatMarkStatusText(highIntentInfo.type);
        mList.add(highIntentInfo);

        MenuItemInfo noScreenInfo = new MenuItemInfo();
        noScreenInfo.type = 2;
        noScreenInfo.icon = JobResumeFeedbackUtils.getFeedbackTypeDrawable(noScreenInfo.type);
        noScreenInfo.title = ChatRemarkDisplay.getChatMarkStatusText(noScreenInfo.type);
        mList.add(noScreenInfo);

        MenuItemInfo overpayInfo = new MenuItemInfo();
        overpayInfo.type = 3;
        overpayInfo.icon = JobResumeFeedbackUtils.getFeedbackTypeDrawable(overpayInfo.type);
        overpayInfo.title = ChatRemarkDisplay.getChatMarkStatusText(overpayInfo.type);
        mList.add(overpayInfo);

        // notifyDataSetChanged redraws the grid with the three new items.
        mMenuAdapter.addData(mList);
        mMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the label whose type equals status as selected and clears every other label. For
     * example, status 2 selects only the second label. A status outside 1 to 3 leaves none
     * selected.
     */
    public void updateState(int status){
        // The adapter is null until onCreate has run, so a call before the dialog is first shown
        // returns here and changes nothing.
        if(mMenuAdapter == null){
            return;
        }
        for(MenuItemInfo itemInfo : mList) {
            if (itemInfo.type == status) {
                itemInfo.selected = true;
            }else{
                itemInfo.selected = false;
            }
        }
        // Rebinds all cells so each one redraws from its new selected flag.
        mMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter for the label grid; the click handling comes from ClickRecyclerAdapter, and this
     * class only supplies the cell views.
     */
    private class MenuAdapter extends ClickRecyclerAdapter<MenuItemInfo> {

        MenuAdapter(PageInfo pageInfo,Context context) {
            super(pageInfo, context);
        }

        @Override
        public BaseViewHolder<MenuItemInfo> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.job_chat_unfit_item_view, parent, false);
            return new MenuViewHolder(itemView);
        }

        class MenuViewHolder extends BaseViewHolder<MenuItemInfo>{

            RelativeLayout mContent;
            IMImageView mIvIcon;
            IMImageView ivUnfitMark;
            IMTextView mTvTitle;

            MenuViewHolder(View itemView) {
                super(itemView);
                mContent = itemView.findViewById(R.id.item_content);
                mIvIcon = itemView.findViewById(R.id.iv_icon);
                ivUnfitMark = itemView.findViewById(R.id.iv_unfit_mark);
                mTvTitle = itemView.findViewById(R.id.tv_title);
            }

            @Override
            public void onBind(MenuItemInfo data, int position) {
                super.onBind(data, position);

                if(data == null){
                    return;
                }

                // The same selected flag goes to the container, the title and the icon, so their
                // state-dependent drawables and colors switch together.
                mContent.setSelected(data.selected);
                mTvTitle.setSelected(data.selected);
                mTvTitle.setText(data.title);
                mIvIcon.setImageResource(data.icon);
                mIvIcon.setSelected(data.selected);
                // The mark is set to GONE whenever the item is not selected, so a reused cell
                // never keeps a mark from an earlier binding.
                if(data.selected){
                    ivUnfitMark.setVisibility(View.VISIBLE);
                } else {
                    ivUnfitMark.setVisibility(View.GONE);
                }

            }
        }
    }


}
