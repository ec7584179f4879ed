// Stand-in for the multi-person video room kit's room screen (the kit is an outside RTC SDK): it
// joins the room it was given at once and streams nothing; hanging up leaves the room and ends the
// call.
package com.dortefen.android.wmrtckit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.android.wmrtckit.bean.AuthBean;

public class RoomActivity extends Activity {
    static final String AUTH = "wmrtc_auth";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthBean auth = (AuthBean) getIntent().getSerializableExtra(AUTH);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView state = new TextView(this);
        state.setText(auth == null ? "加入房间失败" : "已加入房间 " + auth.roomId);
        Button hangup = new Button(this);
        hangup.setText("挂断");
        hangup.setOnClickListener(v -> finish());
        root.addView(state);
        root.addView(hangup);
        setContentView(root);
    }
}
