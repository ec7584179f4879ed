/*
 * Static entry points that open the settle-in pickers and dialogs. Each dialog method returns
 * silently on a null activity, then either builds and shows the dialog itself or hands off to a
 * feature helper. The area editor opens only after ZpPermission answers for the map-location
 * scene; denial and cancel both end in the same toast instead.
 */
package com.dortefen.zpb.settle.in.helper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.settle.in.tagguide.bean.TagAlertVo;
import com.dortefen.zpb.settle.in.tagguide.helper.PublishTagHelper;
import com.dortefen.zpb.settle.in.tagguide.inter.ITagRefreshCallBack;
import com.dortefen.zpb.settle.in.userguide.editaddress.inter.IAddressCallBack;
import com.dortefen.zpb.settle.in.userguide.editaddress.inter.permission.SettleInPermissionScene;
import com.dortefen.zpb.settle.in.userguide.editaddress.view.AreaSelectorEditActivity;
import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;
import com.dortefen.zpb.settle.in.userguide.industry.inter.IIndustrySelect;
import com.dortefen.zpb.settle.in.userguide.industry.view.SelectIndustryDialog;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.JobAreaVo;
import com.dortefen.zpb.settle.in.userguide.selectcity.view.SelectCityDialog;
import com.dortefen.zpb.settle.in.userguide.selectjob.view.SelectJobDialog;
import com.dortefen.zpb.settle.in.userguide.staffscale.bean.JobStaffScaleItemVo;
import com.dortefen.zpb.settle.in.userguide.staffscale.helper.InsuranceKnowledgeDialogHelper;
import com.dortefen.zpb.settle.in.userguide.staffscale.helper.StaffScaleHelper;
import com.dortefen.zpb.settle.in.userguide.staffscale.view.JobStaffScaleDialog;
import com.dortefen.zpb.settle.in.util.ShowUtil;

import java.util.List;

public class SettleInHelper {

    /**
     * lat and lot stay strings and pass unchanged to AreaSelectorEditActivity; the address
     * callback is captured by the permission callback and used only once permission is granted.
     */
    public static void startAreaEditActivity(final Context context, final String lat, final String lot, final IAddressCallBack mAddressCallBack) {
        ZpPermission.requestPermission(context, SettleInPermissionScene.ZPB_SCENE_SETTLE_IN_BD_MAP, new IPermissionCallback() {
            @Override
            public void onDenied(List<String> unauthorizedPermissions) {
                ZPToast.showToast("开启定位才能使用地图哦~");
            }

            @Override
            public void onGranted(boolean fullyGranted) {
                AreaSelectorEditActivity.start(context, lat, lot, mAddressCallBack);
            }

            @Override
            public void onCancel() {
                ZPToast.showToast("开启定位才能使用地图哦~");
            }
        });
    }

    public static void showIndustryPickerDialog(FragmentActivity activity, List<IndustryItem> industryDatas, IIndustrySelect selectCallBack) {
        // With a null activity no dialog is created and the select callback is never invoked, so
        // callers get no signal at all.
        if (activity == null) {
            return;
        }
        SelectIndustryDialog selectIndustryDialog = new SelectIndustryDialog(activity, industryDatas, selectCallBack);
        // Unlike the city and job pickers, this dialog is shown through ShowUtil rather than its
        // own show method.
        ShowUtil.showDialog(selectIndustryDialog, activity);
    }

    public static void showCityPickerDialog(FragmentActivity activity, JobAreaVo jobAreaVo, SelectCityDialog.CitySelectionListener listener) {
        if (activity == null) {
            return;
        }
        SelectCityDialog cityDialog = new SelectCityDialog(activity, listener);
        // The current JobAreaVo goes to show() rather than the constructor, so the starting
        // selection is supplied at display time.
        cityDialog.show(jobAreaVo);
    }

    public static void showJobPickerDialog(FragmentActivity activity, SelectJobDialog.JobSelectionListener listener) {
        if (activity == null) {
            return;
        }
        SelectJobDialog selectJobDialog = new SelectJobDialog(activity, listener);
        selectJobDialog.show();
    }

    public static void showCompanyScaleDialog(FragmentActivity activity, JobStaffScaleItemVo dataList, JobStaffScaleDialog.OnSelectCompanyScaleListener listener) {
        if (activity == null) {
            return;
        }
        // Only the activity is checked; dataList and listener are forwarded as given, including
        // null.
        StaffScaleHelper.showStaffScaleDialog(activity, dataList, listener);
    }

    public static void showPublishTagDialog(FragmentActivity activity, TagAlertVo tagAlertVo, ITagRefreshCallBack tagCallBack) {
        if (activity == null) {
            return;
        }
        // Same guard-then-delegate pattern; tagAlertVo carries the infoId, tag ids and source for
        // the dialog.
        PublishTagHelper.showPublishTagDialog(activity, tagAlertVo, tagCallBack);
    }

    public static void showInsuranceKnowledgeDialog(FragmentActivity activity, String uri) {
        if (activity == null) {
            return;
        }
        InsuranceKnowledgeDialogHelper.showInsuranceKnowledgeDialog(activity, uri);
    }
}
