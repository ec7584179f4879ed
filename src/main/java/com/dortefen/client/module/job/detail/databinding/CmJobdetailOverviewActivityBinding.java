/*
 * Binds the views of the cm_jobdetail_overview_activity layout to typed, final fields, so callers
 * reach them without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every required id in turn and hands the results to the private constructor. If
 * any id is absent, bind stops at the first gap and throws a NullPointerException naming that id,
 * so a binding never holds a partial set of views. The root must be a RelativeLayout, because bind
 * casts it before construction and getRoot returns it with that type.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMExpandableTextView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMNoDataView;
import com.dortefen.bangbang.uicomponents.IMScrollListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;

/**
 * Holds one final reference per view of the layout, and only bind fills them in. The fields are
 * public, so screens read them directly. Every reference is strong, so a binding kept alive after
 * its screen is gone also keeps the whole view tree reachable. The unused-warning suppression
 * covers fields that no caller happens to read.
 */
@SuppressWarnings("unused")
public final class CmJobdetailOverviewActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. It is the same object
   * that was passed to bind, after bind has cast it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ViewStub is a lightweight placeholder until inflate() is called on it or it is made visible.
   * The stub then replaces itself in its parent with the layout it points to. After that, this
   * reference points at a detached stub, and the inflated view must be taken from the value
   * inflate() returns or found by the stub's inflated id.
   */
  @NonNull
  public final ViewStub btnReviewAction;

  /**
   * Typed as IMExpandableTextView from the shared uicomponents package. The expand button image,
   * expand button text, collapse container and expandable text fields that follow are each looked
   * up from the root on their own. findViewById walks descendants, so they are found wherever they
   * sit in the tree, inside this view or not.
   */
  @NonNull
  public final IMExpandableTextView compProfileExpandDesView;

  @NonNull
  public final ImageView expandBtnImg;

  @NonNull
  public final TextView expandBtnText;

  @NonNull
  public final LinearLayout expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivAddressTipClose;

  /**
   * The only field typed as Button. If the element with this id is changed to a class that is not
   * a Button or a subclass of it, the assignment in bind fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final Button jobDetailLiveBtn;

  /**
   * The live button, gift image and live LinearLayout share the job_detail_live_ id prefix but are
   * bound independently. bind never checks that the button and image are children of the
   * LinearLayout.
   */
  @NonNull
  public final ImageView jobDetailLiveGiftIv;

  @NonNull
  public final LinearLayout jobDetailLiveLl;

  /**
   * Unlike the other ids, this one is written in camel case as R.id.jobDetailShelf. The field name
   * therefore equals the id name exactly instead of being converted from underscores.
   */
  @NonNull
  public final LinearLayout jobDetailShelf;

  /**
   * Typed TextView rather than Button, so the element with this id may be any TextView. A Button
   * also fits, since Button extends TextView, but callers then get only the TextView API without a
   * cast.
   */
  @NonNull
  public final TextView jobExpireBtn;

  @NonNull
  public final LinearLayout jobExpireContainer;

  /**
   * Typed as IMNoDataView from the uicomponents package, so the element with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final IMNoDataView jobNoDataRoot;

  @NonNull
  public final LinearLayout jobOverviewAddContainer;

  @NonNull
  public final TextView jobOverviewAddress;

  /**
   * The only field whose type comes from this module's own widgets package, rather than from the
   * platform, the uicomponents package or Fresco.
   */
  @NonNull
  public final JobDetailBottomPanel jobOverviewBottomPannel;

  @NonNull
  public final TextView jobOverviewCate;

  /**
   * The only field typed as plain View. Any view class in the layout satisfies this lookup, and
   * callers get only the View API, such as visibility and layout parameters, unless they cast.
   */
  @NonNull
  public final View jobOverviewContainerSplit;

  /**
   * Container for the three total TextViews that follow, whose names end in Communicate, Deliver
   * and Scan. The same three words name the larger per-metric field groups further down.
   */
  @NonNull
  public final LinearLayout jobOverviewEffectContainer;

  @NonNull
  public final TextView jobOverviewEffectTotalCommunicate;

  @NonNull
  public final TextView jobOverviewEffectTotalDeliver;

  @NonNull
  public final TextView jobOverviewEffectTotalScan;

  @NonNull
  public final ImageView jobOverviewExposureImg;

  /**
   * The containers named Ganji and Wuba are built the same way: each has a LinearLayout, a
   * SimpleDraweeView image and a title TextView. The Wuba side adds two status TextViews,
   * GanjiStatus and JobStatus.
   */
  @NonNull
  public final LinearLayout jobOverviewGanjiContainer;

  /**
   * SimpleDraweeView, from the Fresco library, loads the image it shows from a URI set with
   * setImageURI. Code that writes to this field or the other drawee fields normally goes through
   * that call.
   */
  @NonNull
  public final SimpleDraweeView jobOverviewGanjiImg;

  @NonNull
  public final TextView jobOverviewGanjiTitle;

  /**
   * IMHeadBar comes from the same uicomponents package as IMNoDataView, IMScrollListView,
   * IMTextView and IMExpandableTextView. bind treats these exactly like platform views: it
   * requires them to exist and to match their declared class.
   */
  @NonNull
  public final IMHeadBar jobOverviewHeadBar;

  @NonNull
  public final LinearLayout jobOverviewJobDataContainer;

  @NonNull
  public final TextView jobOverviewJobName;

  /**
   * The list container, its no-data container and the IMScrollListView are each required. A layout
   * variant that leaves any of them out makes bind throw.
   */
  @NonNull
  public final LinearLayout jobOverviewListContainer;

  @NonNull
  public final LinearLayout jobOverviewListNoDataContainer;

  @NonNull
  public final IMScrollListView jobOverviewListView;

  @NonNull
  public final TextView jobOverviewMoreListBtn;

  /**
   * Paired by name with tvNoVerifyTitle, which bind looks up much later because the lookups follow
   * field-name order. bind does not check that the title sits inside this container.
   */
  @NonNull
  public final LinearLayout jobOverviewNoVerifyContainer;

  @NonNull
  public final TextView jobOverviewParttimeFlag;

  @NonNull
  public final ImageView jobOverviewQuestionMark;

  /**
   * Typed LinearLayout despite the ListView in its name, so it offers no adapter API. Anything
   * placed in it must be added as child views.
   */
  @NonNull
  public final LinearLayout jobOverviewRankingListView;

  @NonNull
  public final TextView jobOverviewSalary;

  /**
   * The only ScrollView in the binding. A ScrollView accepts a single direct child, so layout
   * changes that add siblings must wrap them in one container first.
   */
  @NonNull
  public final ScrollView jobOverviewScrollView;

  @NonNull
  public final IMTextView jobOverviewTipsContentTv;

  @NonNull
  public final RelativeLayout jobOverviewTipsView;

  @NonNull
  public final TextView jobOverviewUpdateTime;

  @NonNull
  public final LinearLayout jobOverviewWubaContainer;

  @NonNull
  public final TextView jobOverviewWubaGanjiStatus;

  @NonNull
  public final SimpleDraweeView jobOverviewWubaImg;

  @NonNull
  public final TextView jobOverviewWubaJobStatus;

  @NonNull
  public final TextView jobOverviewWubaTitle;

  /**
   * Start of the Communicate group of fifteen fields: a title, content container, count, Ganji,
   * left and right counts, PeopleRight, PercentRoot, percent text, hint and two images, a state
   * container, a state title, and Wuba. The Deliver group repeats this shape field for field.
   */
  @NonNull
  public final TextView jobOverviewYesterCommunicate;

  @NonNull
  public final LinearLayout jobOverviewYesterCommunicateContentContainer;

  @NonNull
  public final TextView jobOverviewYesterCommunicateCount;

  @NonNull
  public final TextView jobOverviewYesterCommunicateGanji;

  @NonNull
  public final TextView jobOverviewYesterCommunicateLeftCount;

  @NonNull
  public final TextView jobOverviewYesterCommunicatePeopleRight;

  @NonNull
  public final RelativeLayout jobOverviewYesterCommunicatePercentRoot;

  @NonNull
  public final TextView jobOverviewYesterCommunicatePrecent;

  @NonNull
  public final TextView jobOverviewYesterCommunicatePrecentHint;

  @NonNull
  public final ImageView jobOverviewYesterCommunicatePrecentImg;

  /**
   * Each of the three groups has both a PrecentImg and a PrecentSwitchImg ImageView, bound to
   * distinct ids. Both must therefore exist in the layout.
   */
  @NonNull
  public final ImageView jobOverviewYesterCommunicatePrecentSwitchImg;

  @NonNull
  public final TextView jobOverviewYesterCommunicateRightCount;

  @NonNull
  public final LinearLayout jobOverviewYesterCommunicateStateContainer;

  @NonNull
  public final TextView jobOverviewYesterCommunicateStateTitle;

  @NonNull
  public final TextView jobOverviewYesterCommunicateWuba;

  /**
   * A RelativeLayout that bind looks up between the Communicate and Deliver groups. CountCotainer
   * sorts after every Communicate-prefixed name, and lookups follow field-name order.
   */
  @NonNull
  public final RelativeLayout jobOverviewYesterCountCotainer;

  /**
   * Start of the Deliver group, with the same fifteen views as the Communicate group. It includes
   * its own PeopleRight TextView and PercentRoot RelativeLayout.
   */
  @NonNull
  public final TextView jobOverviewYesterDeliver;

  @NonNull
  public final LinearLayout jobOverviewYesterDeliverContentContainer;

  @NonNull
  public final TextView jobOverviewYesterDeliverCount;

  @NonNull
  public final TextView jobOverviewYesterDeliverGanji;

  @NonNull
  public final TextView jobOverviewYesterDeliverLeftCount;

  @NonNull
  public final TextView jobOverviewYesterDeliverPeopleRight;

  @NonNull
  public final RelativeLayout jobOverviewYesterDeliverPercentRoot;

  @NonNull
  public final TextView jobOverviewYesterDeliverPrecent;

  @NonNull
  public final TextView jobOverviewYesterDeliverPrecentHint;

  @NonNull
  public final ImageView jobOverviewYesterDeliverPrecentImg;

  @NonNull
  public final ImageView jobOverviewYesterDeliverPrecentSwitchImg;

  @NonNull
  public final TextView jobOverviewYesterDeliverRightCount;

  @NonNull
  public final LinearLayout jobOverviewYesterDeliverStateContainer;

  @NonNull
  public final TextView jobOverviewYesterDeliverStateTitle;

  @NonNull
  public final TextView jobOverviewYesterDeliverWuba;

  /**
   * This container and jobOverviewYesterRightScanCount sit outside the Scan group's naming
   * pattern. Unlike Communicate and Deliver, the Scan group has no PeopleRight or PercentRoot
   * field of its own.
   */
  @NonNull
  public final RelativeLayout jobOverviewYesterRightContainer;

  @NonNull
  public final TextView jobOverviewYesterRightScanCount;

  /**
   * Start of the Scan group of fourteen fields. It matches the other two groups except that it
   * lacks PeopleRight and PercentRoot and adds a StateBtn.
   */
  @NonNull
  public final TextView jobOverviewYesterScan;

  @NonNull
  public final LinearLayout jobOverviewYesterScanContentContainer;

  @NonNull
  public final TextView jobOverviewYesterScanCount;

  @NonNull
  public final TextView jobOverviewYesterScanGanji;

  @NonNull
  public final TextView jobOverviewYesterScanLeftCount;

  @NonNull
  public final TextView jobOverviewYesterScanPrecent;

  @NonNull
  public final TextView jobOverviewYesterScanPrecentHint;

  @NonNull
  public final ImageView jobOverviewYesterScanPrecentImg;

  @NonNull
  public final ImageView jobOverviewYesterScanPrecentSwitchImg;

  @NonNull
  public final TextView jobOverviewYesterScanRightCount;

  /**
   * The only StateBtn field. The Communicate and Deliver groups have state containers and titles
   * but no button counterpart.
   */
  @NonNull
  public final TextView jobOverviewYesterScanStateBtn;

  @NonNull
  public final LinearLayout jobOverviewYesterScanStateContainer;

  @NonNull
  public final TextView jobOverviewYesterScanStateTitle;

  @NonNull
  public final TextView jobOverviewYesterScanWuba;

  /**
   * The business-area RelativeLayout plus its button and title TextViews. The button is typed
   * TextView, so any TextView with that id satisfies the lookup.
   */
  @NonNull
  public final RelativeLayout layoutBusinessArea;

  @NonNull
  public final TextView layoutBusinessAreaButton;

  @NonNull
  public final TextView layoutBusinessAreaTitle;

  /**
   * A RelativeLayout with no child fields of its own in this binding. Callers that need views
   * inside it must find them through this reference.
   */
  @NonNull
  public final RelativeLayout layoutSpecialArea;

  /**
   * The bottom-tip LinearLayout is bound alongside llBottomTipLeft, sdvShowEnterLeft,
   * tvLeftTipContent and tvTipContent. All five are found separately from the root, so moving one
   * of them elsewhere in the tree does not affect bind as long as its id and class stay the same.
   */
  @NonNull
  public final LinearLayout llBottomTip;

  @NonNull
  public final LinearLayout llBottomTipLeft;

  @NonNull
  public final SimpleDraweeView sdvShowEnterLeft;

  @NonNull
  public final TextView tvLeftTipContent;

  @NonNull
  public final TextView tvNoVerifyTitle;

  @NonNull
  public final TextView tvOverviewListNoDataText;

  @NonNull
  public final TextView tvTipContent;

  /**
   * The last field in name order and therefore the last id bind checks. When only this view is
   * missing, every earlier lookup has already run before the exception.
   */
  @NonNull
  public final TextView txtSpeed;

  /**
   * Private, so bind is the only way to build a binding. It stores references without checking
   * them and relies on bind having rejected nulls first.
   */
  private CmJobdetailOverviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub btnReviewAction, @NonNull IMExpandableTextView compProfileExpandDesView,
      @NonNull ImageView expandBtnImg, @NonNull TextView expandBtnText,
      @NonNull LinearLayout expandCollapse, @NonNull TextView expandableText,
      @NonNull ImageView ivAddressTipClose, @NonNull Button jobDetailLiveBtn,
      @NonNull ImageView jobDetailLiveGiftIv, @NonNull LinearLayout jobDetailLiveLl,
      @NonNull LinearLayout jobDetailShelf, @NonNull TextView jobExpireBtn,
      @NonNull LinearLayout jobExpireContainer, @NonNull IMNoDataView jobNoDataRoot,
      @NonNull LinearLayout jobOverviewAddContainer, @NonNull TextView jobOverviewAddress,
      @NonNull JobDetailBottomPanel jobOverviewBottomPannel, @NonNull TextView jobOverviewCate,
      @NonNull View jobOverviewContainerSplit, @NonNull LinearLayout jobOverviewEffectContainer,
      @NonNull TextView jobOverviewEffectTotalCommunicate,
      @NonNull TextView jobOverviewEffectTotalDeliver, @NonNull TextView jobOverviewEffectTotalScan,
      @NonNull ImageView jobOverviewExposureImg,
      @NonNull LinearLayout jobOverviewGanjiContainer, @NonNull SimpleDraweeView jobOverviewGanjiImg,
      @NonNull TextView jobOverviewGanjiTitle, @NonNull IMHeadBar jobOverviewHeadBar,
      @NonNull LinearLayout jobOverviewJobDataContainer, @NonNull TextView jobOverviewJobName,
      @NonNull LinearLayout jobOverviewListContainer,
      @NonNull LinearLayout jobOverviewListNoDataContainer, @NonNull IMScrollListView jobOverviewListView,
      @NonNull TextView jobOverviewMoreListBtn, @NonNull LinearLayout jobOverviewNoVerifyContainer,
      @NonNull TextView jobOverviewParttimeFlag, @NonNull ImageView jobOverviewQuestionMark,
      @NonNull LinearLayout jobOverviewRankingListView, @NonNull TextView jobOverviewSalary,
      @NonNull ScrollView jobOverviewScrollView, @NonNull IMTextView jobOverviewTipsContentTv,
      @NonNull RelativeLayout jobOverviewTipsView, @NonNull TextView jobOverviewUpdateTime,
      @NonNull LinearLayout jobOverviewWubaContainer, @NonNull TextView jobOverviewWubaGanjiStatus,
      @NonNull SimpleDraweeView jobOverviewWubaImg, @NonNull TextView jobOverviewWubaJobStatus,
      @NonNull TextView jobOverviewWubaTitle, @NonNull TextView jobOverviewYesterCommunicate,
      @NonNull LinearLayout jobOverviewYesterCommunicateContentContainer,
      @NonNull TextView jobOverviewYesterCommunicateCount,
      @NonNull TextView jobOverviewYesterCommunicateGanji,
      @NonNull TextView jobOverviewYesterCommunicateLeftCount,
      @NonNull TextView jobOverviewYesterCommunicatePeopleRight,
      @NonNull RelativeLayout jobOverviewYesterCommunicatePercentRoot,
      @NonNull TextView jobOverviewYesterCommunicatePrecent,
      @NonNull TextView jobOverviewYesterCommunicatePrecentHint,
      @NonNull ImageView jobOverviewYesterCommunicatePrecentImg,
      @NonNull ImageView jobOverviewYesterCommunicatePrecentSwitchImg,
      @NonNull TextView jobOverviewYesterCommunicateRightCount,
      @NonNull LinearLayout jobOverviewYesterCommunicateStateContainer,
      @NonNull TextView jobOverviewYesterCommunicateStateTitle,
      @NonNull TextView jobOverviewYesterCommunicateWuba,
      @NonNull RelativeLayout jobOverviewYesterCountCotainer, @NonNull TextView jobOverviewYesterDeliver,
      @NonNull LinearLayout jobOverviewYesterDeliverContentContainer,
      @NonNull TextView jobOverviewYesterDeliverCount, @NonNull TextView jobOverviewYesterDeliverGanji,
      @NonNull TextView jobOverviewYesterDeliverLeftCount,
      @NonNull TextView jobOverviewYesterDeliverPeopleRight,
      @NonNull RelativeLayout jobOverviewYesterDeliverPercentRoot,
      @NonNull TextView jobOverviewYesterDeliverPrecent,
      @NonNull TextView jobOverviewYesterDeliverPrecentHint,
      @NonNull ImageView jobOverviewYesterDeliverPrecentImg,
      @NonNull ImageView jobOverviewYesterDeliverPrecentSwitchImg,
      @NonNull TextView jobOverviewYesterDeliverRightCount,
      @NonNull LinearLayout jobOverviewYesterDeliverStateContainer,
      @NonNull TextView jobOverviewYesterDeliverStateTitle,
      @NonNull TextView jobOverviewYesterDeliverWuba,
      @NonNull RelativeLayout jobOverviewYesterRightContainer,
      @NonNull TextView jobOverviewYesterRightScanCount, @NonNull TextView jobOverviewYesterScan,
      @NonNull LinearLayout jobOverviewYesterScanContentContainer,
      @NonNull TextView jobOverviewYesterScanCount, @NonNull TextView jobOverviewYesterScanGanji,
      @NonNull TextView jobOverviewYesterScanLeftCount, @NonNull TextView jobOverviewYesterScanPrecent,
      @NonNull TextView jobOverviewYesterScanPrecentHint,
      @NonNull ImageView jobOverviewYesterScanPrecentImg,
      @NonNull ImageView jobOverviewYesterScanPrecentSwitchImg,
      @NonNull TextView jobOverviewYesterScanRightCount,
      @NonNull TextView jobOverviewYesterScanStateBtn,
      @NonNull LinearLayout jobOverviewYesterScanStateContainer,
      @NonNull TextView jobOverviewYesterScanStateTitle, @NonNull TextView jobOverviewYesterScanWuba,
      @NonNull RelativeLayout layoutBusinessArea, @NonNull TextView layoutBusinessAreaButton,
      @NonNull TextView layoutBusinessAreaTitle, @NonNull RelativeLayout layoutSpecialArea,
      @NonNull LinearLayout llBottomTip, @NonNull LinearLayout llBottomTipLeft,
      @NonNull SimpleDraweeView sdvShowEnterLeft, @NonNull TextView tvLeftTipContent,
      @NonNull TextView tvNoVerifyTitle, @NonNull TextView tvOverviewListNoDataText,
      @NonNull TextView tvTipContent, @NonNull TextView txtSpeed) {
    // Every field is final, so these references stay fixed for the binding's life. To point at a
    // different view hierarchy, a new binding must be made through bind.
    this.rootView = rootView;
    this.btnReviewAction = btnReviewAction;
    this.compProfileExpandDesView = compProfileExpandDesView;
    this.expandBtnImg = expandBtnImg;
    this.expandBtnText = expandBtnText;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.ivAddressTipClose = ivAddressTipClose;
    this.jobDetailLiveBtn = jobDetailLiveBtn;
    this.jobDetailLiveGiftIv = jobDetailLiveGiftIv;
    this.jobDetailLiveLl = jobDetailLiveLl;
    this.jobDetailShelf = jobDetailShelf;
    this.jobExpireBtn = jobExpireBtn;
    this.jobExpireContainer = jobExpireContainer;
    this.jobNoDataRoot = jobNoDataRoot;
    this.jobOverviewAddContainer = jobOverviewAddContainer;
    this.jobOverviewAddress = jobOverviewAddress;
    this.jobOverviewBottomPannel = jobOverviewBottomPannel;
    this.jobOverviewCate = jobOverviewCate;
    this.jobOverviewContainerSplit = jobOverviewContainerSplit;
    this.jobOverviewEffectContainer = jobOverviewEffectContainer;
    this.jobOverviewEffectTotalCommunicate = jobOverviewEffectTotalCommunicate;
    this.jobOverviewEffectTotalDeliver = jobOverviewEffectTotalDeliver;
    this.jobOverviewEffectTotalScan = jobOverviewEffectTotalScan;
    this.jobOverviewExposureImg = jobOverviewExposureImg;
    this.jobOverviewGanjiContainer = jobOverviewGanjiContainer;
    this.jobOverviewGanjiImg = jobOverviewGanjiImg;
    this.jobOverviewGanjiTitle = jobOverviewGanjiTitle;
    this.jobOverviewHeadBar = jobOverviewHeadBar;
    this.jobOverviewJobDataContainer = jobOverviewJobDataContainer;
    this.jobOverviewJobName = jobOverviewJobName;
    this.jobOverviewListContainer = jobOverviewListContainer;
    this.jobOverviewListNoDataContainer = jobOverviewListNoDataContainer;
    this.jobOverviewListView = jobOverviewListView;
    this.jobOverviewMoreListBtn = jobOverviewMoreListBtn;
    this.jobOverviewNoVerifyContainer = jobOverviewNoVerifyContainer;
    this.jobOverviewParttimeFlag = jobOverviewParttimeFlag;
    this.jobOverviewQuestionMark = jobOverviewQuestionMark;
    this.jobOverviewRankingListView = jobOverviewRankingListView;
    this.jobOverviewSalary = jobOverviewSalary;
    this.jobOverviewScrollView = jobOverviewScrollView;
    this.jobOverviewTipsContentTv = jobOverviewTipsContentTv;
    this.jobOverviewTipsView = jobOverviewTipsView;
    this.jobOverviewUpdateTime = jobOverviewUpdateTime;
    this.jobOverviewWubaContainer = jobOverviewWubaContainer;
    this.jobOverviewWubaGanjiStatus = jobOverviewWubaGanjiStatus;
    this.jobOverviewWubaImg = jobOverviewWubaImg;
    this.jobOverviewWubaJobStatus = jobOverviewWubaJobStatus;
    this.jobOverviewWubaTitle = jobOverviewWubaTitle;
    this.jobOverviewYesterCommunicate = jobOverviewYesterCommunicate;
    this.jobOverviewYesterCommunicateContentContainer = jobOverviewYesterCommunicateContentContainer;
    this.jobOverviewYesterCommunicateCount = jobOverviewYesterCommunicateCount;
    this.jobOverviewYesterCommunicateGanji = jobOverviewYesterCommunicateGanji;
    this.jobOverviewYesterCommunicateLeftCount = jobOverviewYesterCommunicateLeftCount;
    this.jobOverviewYesterCommunicatePeopleRight = jobOverviewYesterCommunicatePeopleRight;
    this.jobOverviewYesterCommunicatePercentRoot = jobOverviewYesterCommunicatePercentRoot;
    this.jobOverviewYesterCommunicatePrecent = jobOverviewYesterCommunicatePrecent;
    this.jobOverviewYesterCommunicatePrecentHint = jobOverviewYesterCommunicatePrecentHint;
    this.jobOverviewYesterCommunicatePrecentImg = jobOverviewYesterCommunicatePrecentImg;
    this.jobOverviewYesterCommunicatePrecentSwitchImg = jobOverviewYesterCommunicatePrecentSwitchImg;
    this.jobOverviewYesterCommunicateRightCount = jobOverviewYesterCommunicateRightCount;
    this.jobOverviewYesterCommunicateStateContainer = jobOverviewYesterCommunicateStateContainer;
    this.jobOverviewYesterCommunicateStateTitle = jobOverviewYesterCommunicateStateTitle;
    this.jobOverviewYesterCommunicateWuba = jobOverviewYesterCommunicateWuba;
    this.jobOverviewYesterCountCotainer = jobOverviewYesterCountCotainer;
    this.jobOverviewYesterDeliver = jobOverviewYesterDeliver;
    this.jobOverviewYesterDeliverContentContainer = jobOverviewYesterDeliverContentContainer;
    this.jobOverviewYesterDeliverCount = jobOverviewYesterDeliverCount;
    this.jobOverviewYesterDeliverGanji = jobOverviewYesterDeliverGanji;
    this.jobOverviewYesterDeliverLeftCount = jobOverviewYesterDeliverLeftCount;
    this.jobOverviewYesterDeliverPeopleRight = jobOverviewYesterDeliverPeopleRight;
    this.jobOverviewYesterDeliverPercentRoot = jobOverviewYesterDeliverPercentRoot;
    this.jobOverviewYesterDeliverPrecent = jobOverviewYesterDeliverPrecent;
    this.jobOverviewYesterDeliverPrecentHint = jobOverviewYesterDeliverPrecentHint;
    this.jobOverviewYesterDeliverPrecentImg = jobOverviewYesterDeliverPrecentImg;
    this.jobOverviewYesterDeliverPrecentSwitchImg = jobOverviewYesterDeliverPrecentSwitchImg;
    this.jobOverviewYesterDeliverRightCount = jobOverviewYesterDeliverRightCount;
    this.jobOverviewYesterDeliverStateContainer = jobOverviewYesterDeliverStateContainer;
    this.jobOverviewYesterDeliverStateTitle = jobOverviewYesterDeliverStateTitle;
    this.jobOverviewYesterDeliverWuba = jobOverviewYesterDeliverWuba;
    this.jobOverviewYesterRightContainer = jobOverviewYesterRightContainer;
    this.jobOverviewYesterRightScanCount = jobOverviewYesterRightScanCount;
    this.jobOverviewYesterScan = jobOverviewYesterScan;
    this.jobOverviewYesterScanContentContainer = jobOverviewYesterScanContentContainer;
    this.jobOverviewYesterScanCount = jobOverviewYesterScanCount;
    this.jobOverviewYesterScanGanji = jobOverviewYesterScanGanji;
    this.jobOverviewYesterScanLeftCount = jobOverviewYesterScanLeftCount;
    this.jobOverviewYesterScanPrecent = jobOverviewYesterScanPrecent;
    this.jobOverviewYesterScanPrecentHint = jobOverviewYesterScanPrecentHint;
    this.jobOverviewYesterScanPrecentImg = jobOverviewYesterScanPrecentImg;
    this.jobOverviewYesterScanPrecentSwitchImg = jobOverviewYesterScanPrecentSwitchImg;
    this.jobOverviewYesterScanRightCount = jobOverviewYesterScanRightCount;
    this.jobOverviewYesterScanStateBtn = jobOverviewYesterScanStateBtn;
    this.jobOverviewYesterScanStateContainer = jobOverviewYesterScanStateContainer;
    this.jobOverviewYesterScanStateTitle = jobOverviewYesterScanStateTitle;
    this.jobOverviewYesterScanWuba = jobOverviewYesterScanWuba;
    this.layoutBusinessArea = layoutBusinessArea;
    this.layoutBusinessAreaButton = layoutBusinessAreaButton;
    this.layoutBusinessAreaTitle = layoutBusinessAreaTitle;
    this.layoutSpecialArea = layoutSpecialArea;
    this.llBottomTip = llBottomTip;
    this.llBottomTipLeft = llBottomTipLeft;
    this.sdvShowEnterLeft = sdvShowEnterLeft;
    this.tvLeftTipContent = tvLeftTipContent;
    this.tvNoVerifyTitle = tvNoVerifyTitle;
    this.tvOverviewListNoDataText = tvOverviewListNoDataText;
    this.tvTipContent = tvTipContent;
    this.txtSpeed = txtSpeed;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, narrowing the View type declared by
   * ViewBinding. This is the view to hand to setContentView or to return from a fragment's
   * onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a parent view, for example an activity that then passes
   * getRoot to setContentView.
   */
  @NonNull
  public static CmJobdetailOverviewActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root. Layout
    // attributes on the root element, such as layout_width, are dropped until the view is added to
    // a container that supplies its own.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. parent may be null only when attachToParent is
   * false, because the attach step calls addView on it.
   */
  @NonNull
  public static CmJobdetailOverviewActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // the parent's type while leaving the attach decision to the code below. In this form the call
    // returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.cm_jobdetail_overview_activity, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing id, the new root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the new root and its descendants. Views elsewhere in parent that share an
    // id are never picked up.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding holding them. rootView may
   * come from inflate or from anywhere else, as long as it is this layout's root and a
   * RelativeLayout.
   */
  @NonNull
  public static CmJobdetailOverviewActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break jumps past the block's end it still
    // holds the id of the lookup that failed.
    int id;
    // A labeled block, not a loop: break missingId leaves it at once and skips the constructor
    // call. Control therefore reaches the exception code below only when a lookup returned null.
    // Labels live in a separate namespace from variables, which is why the String declared after
    // the block can reuse the name.
    missingId: {
      // Lookups run in field-name order, and each id is stored before its findViewById, so the
      // error names the first absent view in that order. For example, if both expand_btn_img and
      // txt_speed were absent, only expand_btn_img would be reported.
      id = R.id.btn_review_action;
      // findViewById checks rootView itself, then its descendants depth first. If an id occurs
      // twice, as can happen through included layouts, the first match is bound. The generic
      // return type is inferred from the variable, so a view with this id of an unrelated class
      // throws ClassCastException here instead of taking the null path.
      ViewStub btnReviewAction = rootView.findViewById(id);
      // Every field is treated as required. A null here means no view under the root carries this
      // id, and the method gives up rather than building a binding with gaps.
      if (btnReviewAction == null) {
        break missingId;
      }

      id = R.id.comp_profile_expand_des_view;
      IMExpandableTextView compProfileExpandDesView = rootView.findViewById(id);
      if (compProfileExpandDesView == null) {
        break missingId;
      }

      id = R.id.expand_btn_img;
      ImageView expandBtnImg = rootView.findViewById(id);
      if (expandBtnImg == null) {
        break missingId;
      }

      id = R.id.expand_btn_text;
      TextView expandBtnText = rootView.findViewById(id);
      if (expandBtnText == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      LinearLayout expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_address_tip_close;
      ImageView ivAddressTipClose = rootView.findViewById(id);
      if (ivAddressTipClose == null) {
        break missingId;
      }

      id = R.id.job_detail_live_btn;
      Button jobDetailLiveBtn = rootView.findViewById(id);
      if (jobDetailLiveBtn == null) {
        break missingId;
      }

      id = R.id.job_detail_live_gift_iv;
      ImageView jobDetailLiveGiftIv = rootView.findViewById(id);
      if (jobDetailLiveGiftIv == null) {
        break missingId;
      }

      id = R.id.job_detail_live_ll;
      LinearLayout jobDetailLiveLl = rootView.findViewById(id);
      if (jobDetailLiveLl == null) {
        break missingId;
      }

      id = R.id.jobDetailShelf;
      LinearLayout jobDetailShelf = rootView.findViewById(id);
      if (jobDetailShelf == null) {
        break missingId;
      }

      id = R.id.job_expire_btn;
      TextView jobExpireBtn = rootView.findViewById(id);
      if (jobExpireBtn == null) {
        break missingId;
      }

      id = R.id.job_expire_container;
      LinearLayout jobExpireContainer = rootView.findViewById(id);
      if (jobExpireContainer == null) {
        break missingId;
      }

      id = R.id.job_no_data_root;
      IMNoDataView jobNoDataRoot = rootView.findViewById(id);
      if (jobNoDataRoot == null) {
        break missingId;
      }

      id = R.id.job_overview_add_container;
      LinearLayout jobOverviewAddContainer = rootView.findViewById(id);
      if (jobOverviewAddContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_address;
      TextView jobOverviewAddress = rootView.findViewById(id);
      if (jobOverviewAddress == null) {
        break missingId;
      }

      id = R.id.job_overview_bottom_pannel;
      JobDetailBottomPanel jobOverviewBottomPannel = rootView.findViewById(id);
      if (jobOverviewBottomPannel == null) {
        break missingId;
      }

      id = R.id.job_overview_cate;
      TextView jobOverviewCate = rootView.findViewById(id);
      if (jobOverviewCate == null) {
        break missingId;
      }

      // Looked up as plain View, so this check can fail only because the id is absent, never
      // because of the view's class.
      id = R.id.job_overview_container_split;
      View jobOverviewContainerSplit = rootView.findViewById(id);
      if (jobOverviewContainerSplit == null) {
        break missingId;
      }

      id = R.id.job_overview_effect_container;
      LinearLayout jobOverviewEffectContainer = rootView.findViewById(id);
      if (jobOverviewEffectContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_effect_total_communicate;
      TextView jobOverviewEffectTotalCommunicate = rootView.findViewById(id);
      if (jobOverviewEffectTotalCommunicate == null) {
        break missingId;
      }

      id = R.id.job_overview_effect_total_deliver;
      TextView jobOverviewEffectTotalDeliver = rootView.findViewById(id);
      if (jobOverviewEffectTotalDeliver == null) {
        break missingId;
      }

      id = R.id.job_overview_effect_total_scan;
      TextView jobOverviewEffectTotalScan = rootView.findViewById(id);
      if (jobOverviewEffectTotalScan == null) {
        break missingId;
      }

      id = R.id.job_overview_exposure_img;
      ImageView jobOverviewExposureImg = rootView.findViewById(id);
      if (jobOverviewExposureImg == null) {
        break missingId;
      }

      id = R.id.job_overview_ganji_container;
      LinearLayout jobOverviewGanjiContainer = rootView.findViewById(id);
      if (jobOverviewGanjiContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_ganji_img;
      SimpleDraweeView jobOverviewGanjiImg = rootView.findViewById(id);
      if (jobOverviewGanjiImg == null) {
        break missingId;
      }

      id = R.id.job_overview_ganji_title;
      TextView jobOverviewGanjiTitle = rootView.findViewById(id);
      if (jobOverviewGanjiTitle == null) {
        break missingId;
      }

      id = R.id.job_overview_head_bar;
      IMHeadBar jobOverviewHeadBar = rootView.findViewById(id);
      if (jobOverviewHeadBar == null) {
        break missingId;
      }

      id = R.id.job_overview_job_data_container;
      LinearLayout jobOverviewJobDataContainer = rootView.findViewById(id);
      if (jobOverviewJobDataContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_job_name;
      TextView jobOverviewJobName = rootView.findViewById(id);
      if (jobOverviewJobName == null) {
        break missingId;
      }

      id = R.id.job_overview_list_container;
      LinearLayout jobOverviewListContainer = rootView.findViewById(id);
      if (jobOverviewListContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_list_no_data_container;
      LinearLayout jobOverviewListNoDataContainer = rootView.findViewById(id);
      if (jobOverviewListNoDataContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_list_view;
      IMScrollListView jobOverviewListView = rootView.findViewById(id);
      if (jobOverviewListView == null) {
        break missingId;
      }

      id = R.id.job_overview_more_list_btn;
      TextView jobOverviewMoreListBtn = rootView.findViewById(id);
      if (jobOverviewMoreListBtn == null) {
        break missingId;
      }

      id = R.id.job_overview_no_verify_container;
      LinearLayout jobOverviewNoVerifyContainer = rootView.findViewById(id);
      if (jobOverviewNoVerifyContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_parttime_flag;
      TextView jobOverviewParttimeFlag = rootView.findViewById(id);
      if (jobOverviewParttimeFlag == null) {
        break missingId;
      }

      id = R.id.job_overview_question_mark;
      ImageView jobOverviewQuestionMark = rootView.findViewById(id);
      if (jobOverviewQuestionMark == null) {
        break missingId;
      }

      id = R.id.job_overview_ranking_list_view;
      LinearLayout jobOverviewRankingListView = rootView.findViewById(id);
      if (jobOverviewRankingListView == null) {
        break missingId;
      }

      id = R.id.job_overview_salary;
      TextView jobOverviewSalary = rootView.findViewById(id);
      if (jobOverviewSalary == null) {
        break missingId;
      }

      id = R.id.job_overview_scroll_view;
      ScrollView jobOverviewScrollView = rootView.findViewById(id);
      if (jobOverviewScrollView == null) {
        break missingId;
      }

      id = R.id.job_overview_tips_content_tv;
      IMTextView jobOverviewTipsContentTv = rootView.findViewById(id);
      if (jobOverviewTipsContentTv == null) {
        break missingId;
      }

      id = R.id.job_overview_tips_view;
      RelativeLayout jobOverviewTipsView = rootView.findViewById(id);
      if (jobOverviewTipsView == null) {
        break missingId;
      }

      id = R.id.job_overview_update_time;
      TextView jobOverviewUpdateTime = rootView.findViewById(id);
      if (jobOverviewUpdateTime == null) {
        break missingId;
      }

      id = R.id.job_overview_wuba_container;
      LinearLayout jobOverviewWubaContainer = rootView.findViewById(id);
      if (jobOverviewWubaContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_wuba_ganji_status;
      TextView jobOverviewWubaGanjiStatus = rootView.findViewById(id);
      if (jobOverviewWubaGanjiStatus == null) {
        break missingId;
      }

      id = R.id.job_overview_wuba_img;
      SimpleDraweeView jobOverviewWubaImg = rootView.findViewById(id);
      if (jobOverviewWubaImg == null) {
        break missingId;
      }

      id = R.id.job_overview_wuba_job_status;
      TextView jobOverviewWubaJobStatus = rootView.findViewById(id);
      if (jobOverviewWubaJobStatus == null) {
        break missingId;
      }

      id = R.id.job_overview_wuba_title;
      TextView jobOverviewWubaTitle = rootView.findViewById(id);
      if (jobOverviewWubaTitle == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate;
      TextView jobOverviewYesterCommunicate = rootView.findViewById(id);
      if (jobOverviewYesterCommunicate == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_content_container;
      LinearLayout jobOverviewYesterCommunicateContentContainer = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateContentContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_count;
      TextView jobOverviewYesterCommunicateCount = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_ganji;
      TextView jobOverviewYesterCommunicateGanji = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateGanji == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_left_count;
      TextView jobOverviewYesterCommunicateLeftCount = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateLeftCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_people_right;
      TextView jobOverviewYesterCommunicatePeopleRight = rootView.findViewById(id);
      if (jobOverviewYesterCommunicatePeopleRight == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_percent_root;
      RelativeLayout jobOverviewYesterCommunicatePercentRoot = rootView.findViewById(id);
      if (jobOverviewYesterCommunicatePercentRoot == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_precent;
      TextView jobOverviewYesterCommunicatePrecent = rootView.findViewById(id);
      if (jobOverviewYesterCommunicatePrecent == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_precent_hint;
      TextView jobOverviewYesterCommunicatePrecentHint = rootView.findViewById(id);
      if (jobOverviewYesterCommunicatePrecentHint == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_precent_img;
      ImageView jobOverviewYesterCommunicatePrecentImg = rootView.findViewById(id);
      if (jobOverviewYesterCommunicatePrecentImg == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_precent_switch_img;
      ImageView jobOverviewYesterCommunicatePrecentSwitchImg = rootView.findViewById(id);
      if (jobOverviewYesterCommunicatePrecentSwitchImg == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_right_count;
      TextView jobOverviewYesterCommunicateRightCount = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateRightCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_state_container;
      LinearLayout jobOverviewYesterCommunicateStateContainer = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateStateContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_state_title;
      TextView jobOverviewYesterCommunicateStateTitle = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateStateTitle == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_communicate_wuba;
      TextView jobOverviewYesterCommunicateWuba = rootView.findViewById(id);
      if (jobOverviewYesterCommunicateWuba == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_count_cotainer;
      RelativeLayout jobOverviewYesterCountCotainer = rootView.findViewById(id);
      if (jobOverviewYesterCountCotainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver;
      TextView jobOverviewYesterDeliver = rootView.findViewById(id);
      if (jobOverviewYesterDeliver == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_content_container;
      LinearLayout jobOverviewYesterDeliverContentContainer = rootView.findViewById(id);
      if (jobOverviewYesterDeliverContentContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_count;
      TextView jobOverviewYesterDeliverCount = rootView.findViewById(id);
      if (jobOverviewYesterDeliverCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_ganji;
      TextView jobOverviewYesterDeliverGanji = rootView.findViewById(id);
      if (jobOverviewYesterDeliverGanji == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_left_count;
      TextView jobOverviewYesterDeliverLeftCount = rootView.findViewById(id);
      if (jobOverviewYesterDeliverLeftCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_people_right;
      TextView jobOverviewYesterDeliverPeopleRight = rootView.findViewById(id);
      if (jobOverviewYesterDeliverPeopleRight == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_percent_root;
      RelativeLayout jobOverviewYesterDeliverPercentRoot = rootView.findViewById(id);
      if (jobOverviewYesterDeliverPercentRoot == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_precent;
      TextView jobOverviewYesterDeliverPrecent = rootView.findViewById(id);
      if (jobOverviewYesterDeliverPrecent == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_precent_hint;
      TextView jobOverviewYesterDeliverPrecentHint = rootView.findViewById(id);
      if (jobOverviewYesterDeliverPrecentHint == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_precent_img;
      ImageView jobOverviewYesterDeliverPrecentImg = rootView.findViewById(id);
      if (jobOverviewYesterDeliverPrecentImg == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_precent_switch_img;
      ImageView jobOverviewYesterDeliverPrecentSwitchImg = rootView.findViewById(id);
      if (jobOverviewYesterDeliverPrecentSwitchImg == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_right_count;
      TextView jobOverviewYesterDeliverRightCount = rootView.findViewById(id);
      if (jobOverviewYesterDeliverRightCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_state_container;
      LinearLayout jobOverviewYesterDeliverStateContainer = rootView.findViewById(id);
      if (jobOverviewYesterDeliverStateContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_state_title;
      TextView jobOverviewYesterDeliverStateTitle = rootView.findViewById(id);
      if (jobOverviewYesterDeliverStateTitle == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_deliver_wuba;
      TextView jobOverviewYesterDeliverWuba = rootView.findViewById(id);
      if (jobOverviewYesterDeliverWuba == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_right_container;
      RelativeLayout jobOverviewYesterRightContainer = rootView.findViewById(id);
      if (jobOverviewYesterRightContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_right_scan_count;
      TextView jobOverviewYesterRightScanCount = rootView.findViewById(id);
      if (jobOverviewYesterRightScanCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan;
      TextView jobOverviewYesterScan = rootView.findViewById(id);
      if (jobOverviewYesterScan == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_content_container;
      LinearLayout jobOverviewYesterScanContentContainer = rootView.findViewById(id);
      if (jobOverviewYesterScanContentContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_count;
      TextView jobOverviewYesterScanCount = rootView.findViewById(id);
      if (jobOverviewYesterScanCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_ganji;
      TextView jobOverviewYesterScanGanji = rootView.findViewById(id);
      if (jobOverviewYesterScanGanji == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_left_count;
      TextView jobOverviewYesterScanLeftCount = rootView.findViewById(id);
      if (jobOverviewYesterScanLeftCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_precent;
      TextView jobOverviewYesterScanPrecent = rootView.findViewById(id);
      if (jobOverviewYesterScanPrecent == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_precent_hint;
      TextView jobOverviewYesterScanPrecentHint = rootView.findViewById(id);
      if (jobOverviewYesterScanPrecentHint == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_precent_img;
      ImageView jobOverviewYesterScanPrecentImg = rootView.findViewById(id);
      if (jobOverviewYesterScanPrecentImg == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_precent_switch_img;
      ImageView jobOverviewYesterScanPrecentSwitchImg = rootView.findViewById(id);
      if (jobOverviewYesterScanPrecentSwitchImg == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_right_count;
      TextView jobOverviewYesterScanRightCount = rootView.findViewById(id);
      if (jobOverviewYesterScanRightCount == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_state_btn;
      TextView jobOverviewYesterScanStateBtn = rootView.findViewById(id);
      if (jobOverviewYesterScanStateBtn == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_state_container;
      LinearLayout jobOverviewYesterScanStateContainer = rootView.findViewById(id);
      if (jobOverviewYesterScanStateContainer == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_state_title;
      TextView jobOverviewYesterScanStateTitle = rootView.findViewById(id);
      if (jobOverviewYesterScanStateTitle == null) {
        break missingId;
      }

      id = R.id.job_overview_yester_scan_wuba;
      TextView jobOverviewYesterScanWuba = rootView.findViewById(id);
      if (jobOverviewYesterScanWuba == null) {
        break missingId;
      }

      id = R.id.layout_business_area;
      RelativeLayout layoutBusinessArea = rootView.findViewById(id);
      if (layoutBusinessArea == null) {
        break missingId;
      }

      id = R.id.layout_business_area_button;
      TextView layoutBusinessAreaButton = rootView.findViewById(id);
      if (layoutBusinessAreaButton == null) {
        break missingId;
      }

      id = R.id.layout_business_area_title;
      TextView layoutBusinessAreaTitle = rootView.findViewById(id);
      if (layoutBusinessAreaTitle == null) {
        break missingId;
      }

      id = R.id.layout_special_area;
      RelativeLayout layoutSpecialArea = rootView.findViewById(id);
      if (layoutSpecialArea == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      LinearLayout llBottomTip = rootView.findViewById(id);
      if (llBottomTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip_left;
      LinearLayout llBottomTipLeft = rootView.findViewById(id);
      if (llBottomTipLeft == null) {
        break missingId;
      }

      id = R.id.sdv_show_enter_left;
      SimpleDraweeView sdvShowEnterLeft = rootView.findViewById(id);
      if (sdvShowEnterLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_tip_content;
      TextView tvLeftTipContent = rootView.findViewById(id);
      if (tvLeftTipContent == null) {
        break missingId;
      }

      id = R.id.tv_no_verify_title;
      TextView tvNoVerifyTitle = rootView.findViewById(id);
      if (tvNoVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_overview_list_no_data_text;
      TextView tvOverviewListNoDataText = rootView.findViewById(id);
      if (tvOverviewListNoDataText == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The final lookup. Once it succeeds, every local above is non-null and the constructor
      // receives them all.
      id = R.id.txt_speed;
      TextView txtSpeed = rootView.findViewById(id);
      if (txtSpeed == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // therefore raises ClassCastException here, not the missing-view exception. Arguments must
      // stay in the constructor's parameter order: many share the type TextView, so a swap would
      // still compile but bind the wrong views.
      return new CmJobdetailOverviewActivityBinding((RelativeLayout) rootView, btnReviewAction,
          compProfileExpandDesView, expandBtnImg, expandBtnText, expandCollapse, expandableText,
          ivAddressTipClose, jobDetailLiveBtn, jobDetailLiveGiftIv, jobDetailLiveLl,
          jobDetailShelf, jobExpireBtn, jobExpireContainer, jobNoDataRoot,
          jobOverviewAddContainer, jobOverviewAddress, jobOverviewBottomPannel, jobOverviewCate,
          jobOverviewContainerSplit, jobOverviewEffectContainer, jobOverviewEffectTotalCommunicate,
          jobOverviewEffectTotalDeliver, jobOverviewEffectTotalScan, jobOverviewExposureImg,
          jobOverviewGanjiContainer, jobOverviewGanjiImg, jobOverviewGanjiTitle, jobOverviewHeadBar,
          jobOverviewJobDataContainer, jobOverviewJobName, jobOverviewListContainer,
          jobOverviewListNoDataContainer, jobOverviewListView, jobOverviewMoreListBtn,
          jobOverviewNoVerifyContainer, jobOverviewParttimeFlag, jobOverviewQuestionMark,
          jobOverviewRankingListView, jobOverviewSalary, jobOverviewScrollView,
          jobOverviewTipsContentTv, jobOverviewTipsView, jobOverviewUpdateTime,
          jobOverviewWubaContainer, jobOverviewWubaGanjiStatus, jobOverviewWubaImg,
          jobOverviewWubaJobStatus, jobOverviewWubaTitle, jobOverviewYesterCommunicate,
          jobOverviewYesterCommunicateContentContainer, jobOverviewYesterCommunicateCount,
          jobOverviewYesterCommunicateGanji, jobOverviewYesterCommunicateLeftCount,
          jobOverviewYesterCommunicatePeopleRight, jobOverviewYesterCommunicatePercentRoot,
          jobOverviewYesterCommunicatePrecent, jobOverviewYesterCommunicatePrecentHint,
          jobOverviewYesterCommunicatePrecentImg, jobOverviewYesterCommunicatePrecentSwitchImg,
          jobOverviewYesterCommunicateRightCount, jobOverviewYesterCommunicateStateContainer,
          jobOverviewYesterCommunicateStateTitle, jobOverviewYesterCommunicateWuba,
          jobOverviewYesterCountCotainer, jobOverviewYesterDeliver,
          jobOverviewYesterDeliverContentContainer, jobOverviewYesterDeliverCount,
          jobOverviewYesterDeliverGanji, jobOverviewYesterDeliverLeftCount,
          jobOverviewYesterDeliverPeopleRight, jobOverviewYesterDeliverPercentRoot,
          jobOverviewYesterDeliverPrecent, jobOverviewYesterDeliverPrecentHint,
          jobOverviewYesterDeliverPrecentImg, jobOverviewYesterDeliverPrecentSwitchImg,
          jobOverviewYesterDeliverRightCount, jobOverviewYesterDeliverStateContainer,
          jobOverviewYesterDeliverStateTitle, jobOverviewYesterDeliverWuba,
          jobOverviewYesterRightContainer, jobOverviewYesterRightScanCount, jobOverviewYesterScan,
          jobOverviewYesterScanContentContainer, jobOverviewYesterScanCount,
          jobOverviewYesterScanGanji, jobOverviewYesterScanLeftCount,
          jobOverviewYesterScanPrecent, jobOverviewYesterScanPrecentHint,
          jobOverviewYesterScanPrecentImg, jobOverviewYesterScanPrecentSwitchImg,
          jobOverviewYesterScanRightCount, jobOverviewYesterScanStateBtn,
          jobOverviewYesterScanStateContainer, jobOverviewYesterScanStateTitle,
          jobOverviewYesterScanWuba, layoutBusinessArea, layoutBusinessAreaButton,
          layoutBusinessAreaTitle, layoutSpecialArea, llBottomTip, llBottomTipLeft,
          sdvShowEnterLeft, tvLeftTipContent, tvNoVerifyTitle, tvOverviewListNoDataText,
          tvTipContent, txtSpeed);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing txt_speed yields a message ending in :id/txt_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it. It passes unchanged through
    // both inflate methods, and bind never returns a partial binding in its place.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
