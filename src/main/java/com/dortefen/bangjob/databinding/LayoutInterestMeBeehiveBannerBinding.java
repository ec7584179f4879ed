/*
 * Binds the layout_interest_me_beehive_banner layout to nine typed child fields under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in field order and casts it to its declared class. A binding is produced only
 * when all nine lookups succeed; the first absent id ends the search and is reported in a
 * NullPointerException. Two children share the class RelativeLayout and two share
 * ImageView-derived types, but each field is bound to its own id, so their order in the
 * constructor call matters.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.banner.Banner;
import com.dortefen.bangjob.R;

public final class LayoutInterestMeBeehiveBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Banner class from the project's UI components; the cast in bind requires the view
   * with this id to be that class or a subclass.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final IMImageView picBannerClose;

  /**
   * Both this field and textBannerLy are RelativeLayouts, found by separate ids. Swapping their
   * positions in the constructor call would still compile, yet each field would then hold the
   * other view.
   */
  @NonNull
  public final RelativeLayout picBannerLy;

  @NonNull
  public final TextView textBannerBtn;

  @NonNull
  public final ImageView textBannerClose;

  @NonNull
  public final TextView textBannerContent;

  @NonNull
  public final SimpleDraweeView textBannerIcon;

  @NonNull
  public final RelativeLayout textBannerLy;

  @NonNull
  public final TextView textBannerTitle;

  private LayoutInterestMeBeehiveBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull IMImageView picBannerClose,
      @NonNull RelativeLayout picBannerLy, @NonNull TextView textBannerBtn,
      @NonNull ImageView textBannerClose, @NonNull TextView textBannerContent,
      @NonNull SimpleDraweeView textBannerIcon, @NonNull RelativeLayout textBannerLy,
      @NonNull TextView textBannerTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.picBannerClose = picBannerClose;
    this.picBannerLy = picBannerLy;
    this.textBannerBtn = textBannerBtn;
    this.textBannerClose = textBannerClose;
    this.textBannerContent = textBannerContent;
    this.textBannerIcon = textBannerIcon;
    this.textBannerLy = textBannerLy;
    this.textBannerTitle = textBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterestMeBeehiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root has no container to take
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterestMeBeehiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. If attachToParent is true, the addView below
    // runs and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_interest_me_beehive_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterestMeBeehiveBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and all its descendants. A view with this id that is not a
      // Banner throws ClassCastException before the null check.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.pic_banner_close;
      IMImageView picBannerClose = (IMImageView) rootView.findViewById(id);
      if (picBannerClose == null) {
        break missingId;
      }

      id = R.id.pic_banner_ly;
      RelativeLayout picBannerLy = (RelativeLayout) rootView.findViewById(id);
      if (picBannerLy == null) {
        break missingId;
      }

      id = R.id.text_banner_btn;
      TextView textBannerBtn = (TextView) rootView.findViewById(id);
      if (textBannerBtn == null) {
        break missingId;
      }

      id = R.id.text_banner_close;
      // Declared as a plain ImageView, while picBannerClose is an IMImageView, so the casts differ
      // even though both ids follow the same naming pattern.
      ImageView textBannerClose = (ImageView) rootView.findViewById(id);
      if (textBannerClose == null) {
        break missingId;
      }

      id = R.id.text_banner_content;
      TextView textBannerContent = (TextView) rootView.findViewById(id);
      if (textBannerContent == null) {
        break missingId;
      }

      id = R.id.text_banner_icon;
      SimpleDraweeView textBannerIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (textBannerIcon == null) {
        break missingId;
      }

      id = R.id.text_banner_ly;
      RelativeLayout textBannerLy = (RelativeLayout) rootView.findViewById(id);
      if (textBannerLy == null) {
        break missingId;
      }

      id = R.id.text_banner_title;
      TextView textBannerTitle = (TextView) rootView.findViewById(id);
      if (textBannerTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, so the compiler would not catch a swap.
      return new LayoutInterestMeBeehiveBannerBinding((LinearLayout) rootView, banner,
          picBannerClose, picBannerLy, textBannerBtn, textBannerClose, textBannerContent,
          textBannerIcon, textBannerLy, textBannerTitle);
    }
    // Only a break reaches this line. For example, if text_banner_btn and text_banner_title are
    // both absent, the message names text_banner_btn, the fourth lookup, and the remaining checks
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
