/*
 * A single-list action sheet that lets the user pick one of several accounts passed in from the
 * login screen. The constructor creates an empty list, an empty token and a UserSheetCallback
 * bound to this activity. onCreate refills the list from the "userlistData" extra and takes the
 * token from "tokenData". bindSheet keeps the UserSheet supplied by the base class, attaches the
 * callback and sets the label key. The static getters return the live list and token.
 */
package com.dortefen.bangjob.common.login.activity;

import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.vo.ShnagdunUserVo;
import com.dortefen.bangjob.proguard.SheetView;
import com.dortefen.bangjob.proguard.UserSheet;
import com.dortefen.bangjob.proguard.SheetCallback;
import com.dortefen.bangjob.proguard.SheetSelectorActivity;
import com.dortefen.bangjob.proguard.UserSheetCallback;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

public class ShangdunUserSelectorActivity extends SheetSelectorActivity {

    private UserSheet userSheet;
    private SheetCallback sheetCallback;
    private ArrayList<ShnagdunUserVo> userList;
    private String token;

    public ShangdunUserSelectorActivity() {
        // The list is created once here. onCreate only clears and refills it, so the field is
        // never reassigned.
        this.userList = new ArrayList<ShnagdunUserVo>();
        this.token = "";
        this.sheetCallback = new UserSheetCallback(ShangdunUserSelectorActivity.this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static ArrayList getUserList(ShangdunUserSelectorActivity activity) {
        return activity.userList;
    }

    public static String getToken(ShangdunUserSelectorActivity activity) {
        return activity.token;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is a raw cast, and the elements are expected to be ShnagdunUserVo items as sent by
        // the login screen.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("userlistData");
        this.token = getIntent().getStringExtra("tokenData");
        if (this.userList != null) {
            // Clearing before addAll keeps entries from doubling if onCreate runs again on this
            // instance. A missing extra leaves the list empty.
            this.userList.clear();
            if (list != null) {
                this.userList.addAll(list);
            }
        }
        // setData runs here only if bindSheet has already stored a sheet by this point.
        if (this.userSheet != null) {
            this.userSheet.setData(this.userList);
        }
        UserManager.getInstance();
    }

    @Override
    protected void bindSheet(SheetView sheetView) {
        this.userSheet = (UserSheet) sheetView;
        this.userSheet.setOnItemSelectedListener(this.sheetCallback);
        // Sheet rows take their text from the "name" key of each item.
        this.userSheet.setLabelKey("name");
    }

    @Override
    protected String getSheetTitle() {
        return getResources().getString(R.string.user_what_do_you_want);
    }

    @Override
    protected ActionSheetType getSheetType() {
        return ActionSheetType.SingleList;
    }


}
