/*
 * Holds the views of layout dialog_job_video_interview_ranking under a LinearLayout root. These
 * are a Fresco SimpleDraweeView avatar, a plain ImageView, a Button, a LinearLayout, two
 * IMImageViews and five IMTextViews. Both inflate overloads route through bind, which resolves the
 * eleven views in a fixed order and constructs the holder only if all are present. Otherwise the
 * first missing id is reported through a NullPointerException. Fields are final and public, set
 * once by the private constructor.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobVideoInterviewRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final IMTextView entname;

  @NonNull
  public final IMImageView imgClose;

  /**
   * name is declared as an IMImageView, so the layout's name id must belong to a view of that
   * class or the lookup fails with ClassCastException.
   */
  @NonNull
  public final IMImageView name;

  @NonNull
  public final IMTextView nickname;

  @NonNull
  public final IMTextView ownerTitle;

  @NonNull
  public final IMTextView rankingPeriod;

  @NonNull
  public final IMTextView txtNum;

  private DialogJobVideoInterviewRankingBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull ImageView avatarBg, @NonNull Button btnOk,
      @NonNull LinearLayout content, @NonNull IMTextView entname, @NonNull IMImageView imgClose,
      @NonNull IMImageView name, @NonNull IMTextView nickname, @NonNull IMTextView ownerTitle,
      @NonNull IMTextView rankingPeriod, @NonNull IMTextView txtNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.btnOk = btnOk;
    this.content = content;
    this.entname = entname;
    this.imgClose = imgClose;
    this.name = name;
    this.nickname = nickname;
    this.ownerTitle = ownerTitle;
    this.rankingPeriod = rankingPeriod;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobVideoInterviewRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobVideoInterviewRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_video_interview_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobVideoInterviewRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If avatar_bg is absent, avatar is found first, then id becomes R.id.avatar_bg and the null
    // check breaks out. The exception names avatar_bg, and btn_ok through txt_num are never
    // searched.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      ImageView avatarBg = rootView.findViewById(id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // content is found by id like the other views. Because findViewById also matches the view it
      // is called on, the id may belong to the root or to any descendant.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.entname;
      IMTextView entname = rootView.findViewById(id);
      if (entname == null) {
        break missingId;
      }

      id = R.id.img_close;
      IMImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.name;
      IMImageView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      IMTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.owner_title;
      IMTextView ownerTitle = rootView.findViewById(id);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.ranking_period;
      IMTextView rankingPeriod = rootView.findViewById(id);
      if (rankingPeriod == null) {
        break missingId;
      }

      id = R.id.txt_num;
      IMTextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      // Parameter order must match the constructor. Five views share type IMTextView, so a swap
      // would compile yet bind the wrong views.
      return new DialogJobVideoInterviewRankingBinding((LinearLayout) rootView, avatar, avatarBg,
          btnOk, content, entname, imgClose, name, nickname, ownerTitle, rankingPeriod, txtNum);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
