/*
 * Binds one quick-reply string to a list row and switches the row between two presentations
 * according to the manager's isEditModel. The manager is handed to the base holder and also kept
 * for these mode queries. Edit and delete controls route their clicks to this holder as listener.
 * Every view except txtContent is optional, so the same holder works with layouts that omit some
 * of them.
 */
package com.dortefen.bangjob.common.im.reply;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

public class ExpressReplyViewHolder extends BaseViewHolder<String> implements View.OnClickListener {

    private View txtEdit;
    private View txtEditIcon;
    private View txtDelete;
    private View txtDeleteIcon;

    private TextView txtContent;
    private View imgDrag;

    private RelativeLayout editLayout;

    private ReplyManagerListener manager;

    public ExpressReplyViewHolder(View itemView, ReplyManagerListener manager) {
        super(itemView, manager);
        this.manager = manager;
        // findViewById returns null when the layout lacks an id. Those nulls are checked here and
        // in onBind. txtContent is used without a check, so every layout must contain it.
        editLayout = (RelativeLayout) itemView.findViewById(R.id.setting_fast_message_edit_layout);
        txtContent = (TextView) itemView.findViewById(R.id.txt_reply_content);
        imgDrag = itemView.findViewById(R.id.img_reply_drag);
        txtDeleteIcon = itemView.findViewById(R.id.txt_reply_delete_icon);
        txtDelete = itemView.findViewById(R.id.txt_reply_delete);
        txtEditIcon = itemView.findViewById(R.id.txt_reply_edit_icon);
        txtEdit = itemView.findViewById(R.id.txt_reply_edit);
        if(txtDelete != null){
            txtDelete.setOnClickListener(this);
        }
        if(txtDeleteIcon != null){
            txtDeleteIcon.setOnClickListener(this);
        }
        if(txtEditIcon != null){
            txtEditIcon.setOnClickListener(this);
        }
        if(txtEdit != null){
            txtEdit.setOnClickListener(this);
        }
    }

    /**
     * The mode is read on each bind, so a row only reflects a change of edit mode once it is bound
     * again.
     */
    @Override
    public void onBind(String data, int pos) {
        super.onBind(data, pos);
        txtContent.setText(data);
        if (editLayout != null) {
            // In edit mode the edit/delete layout is hidden and the drag handle shown; otherwise
            // the reverse.
            editLayout.setVisibility(manager.isEditModel() ? View.GONE : View.VISIBLE);
        }
        if (imgDrag != null) {
            imgDrag.setVisibility(manager.isEditModel() ? View.VISIBLE : View.GONE);
        }
        //编辑模式下取消点击效果
        itemView.setBackgroundResource(manager.isEditModel() ? 0 : R.drawable.bg_pressed);
    }
}
