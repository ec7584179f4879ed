/*
 * Binds one Reply as a full row with avatar, name and identity, company, content, an optional
 * location line and a more button. The user-info area and the more button both send their taps to
 * this holder as its View.OnClickListener. The time shows only on other people's replies. On the
 * viewer's own reply the time is blanked and the more button is shown instead.
 */
package com.dortefen.client.module.boss.community.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.client.module.boss.community.utils.CommunityDataUtils;
import com.dortefen.client.module.boss.community.vo.Reply;

public class DynamicReplyViewHolder extends BaseViewHolder<Reply> implements View.OnClickListener {

    private final View topLine;
    private final View layoutUserInfo;
    private final SimpleDraweeView imgAvatar;
    private final TextView txtNameAndPosition;
    private final TextView txtCompany;
    private final TextView txtTime;
    private final View btnMore;
    private final TextView tvIpAddress;
    private final TextView txtCommentContent;

    public DynamicReplyViewHolder(View itemView, OnItemClickListener<Reply> onItemClickListener) {
        super(itemView, onItemClickListener);
        topLine = itemView.findViewById(R.id.line_top);
        layoutUserInfo = itemView.findViewById(R.id.layout_user_info);
        layoutUserInfo.setOnClickListener(this);
        imgAvatar = (SimpleDraweeView) itemView.findViewById(R.id.img_thumb);
        txtNameAndPosition = (TextView) itemView.findViewById(R.id.txt_name_and_position);
        txtCompany = (TextView) itemView.findViewById(R.id.txt_company);
        txtTime = (TextView) itemView.findViewById(R.id.txt_time);
        btnMore = itemView.findViewById(R.id.img_more);
        btnMore.setOnClickListener(this);
        tvIpAddress = itemView.findViewById(R.id.tv_ip_address);
        txtCommentContent = (TextView) itemView.findViewById(R.id.txt_comment_content);
    }


    @Override
    public void onBind(Reply data, int position) {
        super.onBind(data, position);
        ImagesHelper.setImageURI(imgAvatar, data.uicon);
        txtNameAndPosition.setText(CommunityDataUtils.getUserNamAndIdentify(data.uname, data.identify));
        txtCommentContent.setText(data.content);
        txtCompany.setText(data.company);
        txtTime.setText(CommunityDataUtils.dateFormat(data.time));
        // A null or empty location hides the line, so a recycled row does not keep an earlier
        // reply's location.
        if (TextUtils.isEmpty(data.ipAddress)) {
            tvIpAddress.setVisibility(View.GONE);
        } else {
            tvIpAddress.setText(String.format("发布于\t%s", data.ipAddress));
            tvIpAddress.setVisibility(View.VISIBLE);
        }
        // This runs after the time was set above, so its result wins. An own reply clears the time
        // and shows the more button, while other replies hide the button and set the formatted
        // time again.
        if (data.isMe()) {
            btnMore.setVisibility(View.VISIBLE);
            txtTime.setText("");
        } else {
            btnMore.setVisibility(View.GONE);
            txtTime.setText(CommunityDataUtils.dateFormat(data.time));
        }
    }

}
