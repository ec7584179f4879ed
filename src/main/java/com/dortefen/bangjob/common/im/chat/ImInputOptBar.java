package com.dortefen.bangjob.common.im.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.utils.InputTools;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;

/**
 * 客服聊天页的输入条：输入框与发送按钮，文字发给页面的聊天对象；发送成功后清空输入框
 */
public class ImInputOptBar extends LinearLayout {

    private final ImChatPageActivity page;
    private final EditText input;
    private final Button send;

    public ImInputOptBar(ImChatPageActivity page) {
        super(page);
        this.page = page;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(page);
        input.setMaxLines(4);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(page);
        send.setText("发送");
        send.setEnabled(false);
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                send.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        send.setOnClickListener(v -> sendText());
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        FriendInfo friend = page.getFriendInfo();
        if (TextUtils.isEmpty(text) || friend == null) {
            return;
        }
        if (IMMessageMgr.sendIMTextMsg(text, friend.getFriendMB(), friend.getRefer(), friend.getSource())) {
            input.setText("");
            page.moveToLastItem();
        }
    }

    public void hideSoftKeyboard() {
        InputTools.hideKeyboard(input);
    }
}
