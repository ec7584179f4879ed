/*
 * Binds the download_confirm_item_layout views, a ListItemView and three IMTextViews found under a
 * LinearLayout root. Both inflate overloads end in bind. bind finds each required ID in a fixed
 * order and returns a binding of final references, or throws a NullPointerException naming the
 * first ID it could not find. bind alone can also wrap a tree inflated by other code, as long as
 * that tree's root is a LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.custom.ListItemView;
import com.dortefen.bangjob.R;

public final class DownloadConfirmItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemView confirmLeftCityList;

  @NonNull
  public final IMTextView confirmLeftNum;

  @NonNull
  public final IMTextView confirmToBuyPremium;

  @NonNull
  public final IMTextView confirmToBuyResume;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private DownloadConfirmItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemView confirmLeftCityList, @NonNull IMTextView confirmLeftNum,
      @NonNull IMTextView confirmToBuyPremium, @NonNull IMTextView confirmToBuyResume) {
    this.rootView = rootView;
    this.confirmLeftCityList = confirmLeftCityList;
    this.confirmLeftNum = confirmLeftNum;
    this.confirmToBuyPremium = confirmToBuyPremium;
    this.confirmToBuyResume = confirmToBuyResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadConfirmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadConfirmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs; the parent, if
    // any, only provides LayoutParams.
    View root = inflater.inflate(R.layout.download_confirm_item_layout, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadConfirmItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.confirm_left_city_list;
      // The cast throws ClassCastException if the view found under this ID is not a ListItemView.
      ListItemView confirmLeftCityList = (ListItemView) rootView.findViewById(id);
      if (confirmLeftCityList == null) {
        break missingId;
      }

      id = R.id.confirm_left_num;
      IMTextView confirmLeftNum = (IMTextView) rootView.findViewById(id);
      if (confirmLeftNum == null) {
        break missingId;
      }

      id = R.id.confirm_to_buy_premium;
      IMTextView confirmToBuyPremium = (IMTextView) rootView.findViewById(id);
      if (confirmToBuyPremium == null) {
        break missingId;
      }

      id = R.id.confirm_to_buy_resume;
      IMTextView confirmToBuyResume = (IMTextView) rootView.findViewById(id);
      if (confirmToBuyResume == null) {
        break missingId;
      }

      return new DownloadConfirmItemLayoutBinding((LinearLayout) rootView, confirmLeftCityList,
          confirmLeftNum, confirmToBuyPremium, confirmToBuyResume);
    }
    // The numeric ID becomes its full resource name, so the message reads like
    // package:id/confirm_left_num rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
