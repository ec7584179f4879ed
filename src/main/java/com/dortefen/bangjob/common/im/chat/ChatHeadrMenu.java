/*
 * Shows a popup menu in the chat header with rows to mark a contact unfit, block or unblock them,
 * report them, and view their personal card. The popup is built lazily on the first `show` call,
 * using the anchor's context, and is reused afterwards. The block and card flags are kept in
 * fields, so values set before the popup exists are applied when it is built. A click closes the
 * popup and passes an `OnItemClickListener` event code to the listener. `calculatePopWindowPos`
 * places the popup against the right screen edge, below the anchor or above it when there is too
 * little room.
 */
package com.dortefen.bangjob.common.im.chat;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatHeadrMenu implements View.OnClickListener {
    private PopupMenu mMenu;
    private OnItemClickListener mItemClickListener;
    private FriendInfo mFriendInfo;
    /**
     * Block state is kept here as well as in the label. It sets the block row's text and decides
     * whether a click sends `ET_BLOCK` or `ET_NOT_BLOCK`.
     */
    private boolean isBlock = false;
    /**
     * The `PopupMenu` constructor reads this flag, so a value set before the first `show` still
     * takes effect.
     */
    private boolean canViewPersonalCard = false;
    
    public ChatHeadrMenu(OnItemClickListener listener, FriendInfo friendInfo) {
        mItemClickListener = listener;
        mFriendInfo = friendInfo;
    }

    public void setOnMenuItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setCanViewPersonalCard(boolean canViewPersonalCard) {
        this.canViewPersonalCard = canViewPersonalCard;
        // If the popup is not built yet, only the field changes and the constructor applies it
        // later.
        if (mMenu!=null) {
            mMenu.showViewPersonalCard(canViewPersonalCard);
        }
    }

    public void setBlockStatus(boolean block){
        isBlock = block;
        if (mMenu==null) {
            return;
        }
        // The text change is posted to the view's queue. The runnable reads `isBlock` when it
        // runs, so the last value set wins.
        mMenu.mBlockTv.post(new Runnable() {
            @Override
            public void run() {
                mMenu.mBlockTv.setText(isBlock ? "取消拉黑" : "拉黑");
            }
        });
    }
    
    public void show(View anchor ,int xOffset, int yOffset){
        if (mMenu==null) {
            mMenu = new PopupMenu(anchor.getContext());
        }
        // Reapplies the stored block label, because the popup may have just been created.
        setBlockStatus(isBlock);
        
        // The returned array is fresh for each call, so the offsets can be added in place without
        // side effects.
        final int[] pos = calculatePopWindowPos(anchor, mMenu.rootView);
        pos[0] += xOffset;
        pos[1] += yOffset;
        mMenu.showAtLocation(anchor, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }
    
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int eventType = 0;
        // The popup is dismissed before the ID is checked, so clicks on unmatched views also close
        // it but send no event.
        mMenu.dismiss();
        switch (view.getId()) {
            case R.id.chat_head_menu_unfit:
            case R.id.chat_head_menu_unfit_text:
                eventType = OnItemClickListener.ET_VIEW_UNFIT;
                break;
                
            case R.id.chat_head_menu_block_text:
                // A contact who is already blocked produces `ET_NOT_BLOCK` (2); otherwise the
                // click produces `ET_BLOCK` (1).
                eventType = isBlock?OnItemClickListener.ET_NOT_BLOCK:OnItemClickListener.ET_BLOCK;
                break;
                
            case R.id.chat_head_menu_report_text:
                eventType = OnItemClickListener.ET_REPORT;
                break;
                
            case R.id.chat_head_menu_card:
                eventType = OnItemClickListener.ET_VIEW_CARD;
                break;
                
            default:
                return;
        }
        
        if (mItemClickListener!=null) {
            mItemClickListener.onItemClick(eventType);
        }
    }
        
    /**
     * The class is non-static so it can use the outer menu as its click listener and read
     * `canViewPersonalCard`.
     */
    private class PopupMenu extends PopupWindow {
        private final View rootView;
        private final TextView mUnfitTv;
        private View mUnfitLayout;
        private final TextView mBlockTv;
        private final TextView mReportTv;
        private View  viewPersonalCard;
        
        public PopupMenu(Context context) {
            super(context);
            this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // A background is set together with the focusable and outside-touchable flags, so a
            // touch outside the window dismisses it.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setTouchable(true);
            this.setOutsideTouchable(true);
            rootView = LayoutInflater.from(context).inflate(R.layout.chat_headbar_menu_layout, null);
            this.setContentView(rootView);
            
            mUnfitTv = (TextView) rootView.findViewById(R.id.chat_head_menu_unfit_text);
            mUnfitLayout = rootView.findViewById(R.id.chat_head_menu_unfit);
            mUnfitLayout.setOnClickListener(ChatHeadrMenu.this);
            // The unfit row starts hidden; if it is made visible, its clicks map to
            // `ET_VIEW_UNFIT`.
            mUnfitLayout.setVisibility(View.GONE);
            
            mBlockTv = (TextView) rootView.findViewById(R.id.chat_head_menu_block_text);
            mBlockTv.setOnClickListener(ChatHeadrMenu.this);
            mReportTv = (TextView) rootView.findViewById(R.id.chat_head_menu_report_text);
            mReportTv.setOnClickListener(ChatHeadrMenu.this);

            viewPersonalCard = rootView.findViewById(R.id.chat_head_menu_card);
            showViewPersonalCard(canViewPersonalCard);
            viewPersonalCard.setOnClickListener(ChatHeadrMenu.this);
        }

        public void showViewPersonalCard( boolean show ){
            if (viewPersonalCard!=null) {
                viewPersonalCard.setVisibility(show?View.VISIBLE:View.GONE);
            }
        }
        
    }
    
    /**
     * These are the event codes passed to `onItemClick`; each menu row maps to one of them in
     * `onClick`.
     */
    public interface OnItemClickListener{
        int ET_VIEW_UNFIT = 5;
        int ET_BLOCK = 1;
        int ET_NOT_BLOCK = 2;
        int ET_REPORT = 3;
        int ET_VIEW_CARD = 4;
        void onItemClick(int eventtype);
    }
    
    /**
     * For example, on a 1080×1920 screen with a 300×400 popup and an anchor at y=100 of height
     * 120, the space below is 1920−100−120=1700, which is at least 400. The popup therefore goes
     * below at (780, 220). With the anchor at y=1700, the space is only 100, so it goes above at
     * (780, 1300).
     */
    public static int[] calculatePopWindowPos(final View anchor, final View contentView) {
        final int spaceSize = 0;
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchor.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchor.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchor.getContext());
        final int screenWidth = getScreenWidth(anchor.getContext());
        // Measuring with 0 for both specs means UNSPECIFIED, which gives the content's natural
        // size before the window has been shown.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // Both branches align the popup's right edge with the screen edge; `spaceSize` is 0,
            // so there is no margin.
            windowPos[0] = screenWidth - windowWidth - spaceSize;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth - spaceSize;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
    
    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Sizes come from the context's display metrics in pixels, the same units as
        // `getLocationOnScreen`.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    
    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
