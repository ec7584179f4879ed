/*
 * Binds the nine required child views of a notification-settings style screen whose root is a
 * LinearLayout. The inflate overloads create the view tree and hand it to bind, and bind also
 * accepts a tree built elsewhere. bind checks each id in a fixed order and builds the object only
 * when all of them resolve, so every field is non-null afterwards. The binding only locates views:
 * it sets no adapters, listeners or text.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMScrollListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * The generated ViewBinding class for the 'setting_remind_list' layout file.
 *
 * <p>This class provides compile-time type safety, asserting that all {@code  id} views
 * are non-null and of the proper type. This allows for directly accessing views without
 * additional casts or Resources#findViewById(int) lookups.
 */
public final class SettingRemindListBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout, and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutNotice;

  @NonNull
  public final RelativeLayout layoutWxPushContainer;

  /**
   * Only located here; this class attaches no adapter or layout manager, so the list shows nothing
   * until a caller supplies both.
   */
  @NonNull
  public final RecyclerView pushCateList;

  @NonNull
  public final IMImageView pushMessageRedImg;

  @NonNull
  public final IMTextView pushMessageTitleTv;

  @NonNull
  public final IMTextView pushWxPushTitleTv;

  @NonNull
  public final IMHeadBar remindHeadbar;

  @NonNull
  public final IMScrollListView remindList;

  @NonNull
  public final IMImageView wxPushMessageRedImg;

  /**
   * The constructor is private and reached only from bind. Parameters of the same type sit side by
   * side, so a reordering mistake in bind would still compile.
   */
  private SettingRemindListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutNotice, @NonNull RelativeLayout layoutWxPushContainer,
      @NonNull RecyclerView pushCateList, @NonNull IMImageView pushMessageRedImg,
      @NonNull IMTextView pushMessageTitleTv, @NonNull IMTextView pushWxPushTitleTv,
      @NonNull IMHeadBar remindHeadbar, @NonNull IMScrollListView remindList,
      @NonNull IMImageView wxPushMessageRedImg) {
    this.rootView = rootView;
    this.layoutNotice = layoutNotice;
    this.layoutWxPushContainer = layoutWxPushContainer;
    this.pushCateList = pushCateList;
    this.pushMessageRedImg = pushMessageRedImg;
    this.pushMessageTitleTv = pushMessageTitleTv;
    this.pushWxPushTitleTv = pushWxPushTitleTv;
    this.remindHeadbar = remindHeadbar;
    this.remindList = remindList;
    this.wxPushMessageRedImg = wxPushMessageRedImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup.
    return rootView;
  }

  @NonNull
  public static SettingRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // is the view bind must search.
    View root = inflater.inflate(R.layout.setting_remind_list, parent, false);
    // Callers must pass a non-null parent when this flag is true, because addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRemindListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so the shared error path below always reports the first
    // id that failed. For example, if remind_list is missing, seven lookups succeed and id equals
    // R.id.remind_list at the break.
    missingId: {
      id = R.id.layout_notice;
      // A view that has this id but a different type throws ClassCastException on assignment
      // rather than being treated as missing.
      RelativeLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_wx_push_container;
      RelativeLayout layoutWxPushContainer = rootView.findViewById(id);
      if (layoutWxPushContainer == null) {
        break missingId;
      }

      id = R.id.push_cate_list;
      RecyclerView pushCateList = rootView.findViewById(id);
      if (pushCateList == null) {
        break missingId;
      }

      id = R.id.push_message_red_img;
      IMImageView pushMessageRedImg = rootView.findViewById(id);
      if (pushMessageRedImg == null) {
        break missingId;
      }

      id = R.id.push_message_title_tv;
      IMTextView pushMessageTitleTv = rootView.findViewById(id);
      if (pushMessageTitleTv == null) {
        break missingId;
      }

      id = R.id.push_wx_push_title_tv;
      IMTextView pushWxPushTitleTv = rootView.findViewById(id);
      if (pushWxPushTitleTv == null) {
        break missingId;
      }

      id = R.id.remind_headbar;
      IMHeadBar remindHeadbar = rootView.findViewById(id);
      if (remindHeadbar == null) {
        break missingId;
      }

      id = R.id.remind_list;
      IMScrollListView remindList = rootView.findViewById(id);
      if (remindList == null) {
        break missingId;
      }

      id = R.id.wx_push_message_red_img;
      IMImageView wxPushMessageRedImg = rootView.findViewById(id);
      if (wxPushMessageRedImg == null) {
        break missingId;
      }

      // Runs only when all nine views resolve. The cast throws ClassCastException if the root view
      // is not a LinearLayout.
      return new SettingRemindListBinding((LinearLayout) rootView, layoutNotice,
          layoutWxPushContainer, pushCateList, pushMessageRedImg, pushMessageTitleTv,
          pushWxPushTitleTv, remindHeadbar, remindList, wxPushMessageRedImg);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
