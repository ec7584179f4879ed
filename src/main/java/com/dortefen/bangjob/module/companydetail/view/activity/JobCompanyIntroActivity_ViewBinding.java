/*
 * Wires JobCompanyIntroActivity's views through ButterKnife: a header bar, an edit text, an
 * error-tips text and eleven clickable TextViews, each found by id under the root view, stored on
 * the activity and given a debounced click listener. Nine of the listeners forward the clicked
 * view to a per-topic add method, from addCompLocaiton through addCompSupply, while openExample
 * and saveCompIntro take no argument. unbind nulls all fourteen activity fields, then removes and
 * drops the eleven listeners, and throws if called a second time.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;

public class JobCompanyIntroActivity_ViewBinding implements Unbinder {
  private JobCompanyIntroActivity target;

  /**
   * One saved View per click target, eleven in all; unbind needs them because the activity's
   * matching fields are nulled first.
   */
  private View viewTvIntroLocaiton;

  private View viewTvIntroTraffic;

  private View viewTvIntroIndustory;

  private View viewTvIntroMajor;

  private View viewTvIntroProduct;

  private View viewTvIntroAdvantage;

  private View viewTvIntroHonour;

  private View viewTvIntroCertificate;

  private View viewTvIntroSupply;

  private View viewTvOpenExp;

  private View viewBtnSaveIntro;

  @UiThread
  public JobCompanyIntroActivity_ViewBinding(JobCompanyIntroActivity target) {
    // The one-argument form binds against the window decor view, so setContentView must have run
    // first; a missing id throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobCompanyIntroActivity_ViewBinding(final JobCompanyIntroActivity target, View source) {
    this.target = target;

    // Reused for each click target: it holds the view from findRequiredView until castView assigns
    // it to the field and the binding saves it.
    View view;
    target.compHeader = Utils.findRequiredViewAsType(source, R.id.compHeader, "field 'compHeader'", IMHeadBar.class);
    // findRequiredViewAsType throws if the id is absent or the view found is not an IMEditText.
    target.layoutCompDtlEtView = Utils.findRequiredViewAsType(source, R.id.layout_comp_dtl_et_view, "field 'layoutCompDtlEtView'", IMEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_intro_locaiton, "field 'tvIntroLocaiton' and method 'addCompLocaiton'");
    target.tvIntroLocaiton = Utils.castView(view, R.id.tv_intro_locaiton, "field 'tvIntroLocaiton'", TextView.class);
    viewTvIntroLocaiton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is passed through; since the listener sits on this view, v is the
        // same object as tvIntroLocaiton.
        target.addCompLocaiton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_traffic, "field 'tvIntroTraffic' and method 'addCompTraffic'");
    target.tvIntroTraffic = Utils.castView(view, R.id.tv_intro_traffic, "field 'tvIntroTraffic'", TextView.class);
    viewTvIntroTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompTraffic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_industory, "field 'tvIntroIndustory' and method 'addCompIndustory'");
    target.tvIntroIndustory = Utils.castView(view, R.id.tv_intro_industory, "field 'tvIntroIndustory'", TextView.class);
    viewTvIntroIndustory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompIndustory(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_major, "field 'tvIntroMajor' and method 'addCompMajor'");
    target.tvIntroMajor = Utils.castView(view, R.id.tv_intro_major, "field 'tvIntroMajor'", TextView.class);
    viewTvIntroMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompMajor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_product, "field 'tvIntroProduct' and method 'addCompProduct'");
    target.tvIntroProduct = Utils.castView(view, R.id.tv_intro_product, "field 'tvIntroProduct'", TextView.class);
    viewTvIntroProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompProduct(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_advantage, "field 'tvIntroAdvantage' and method 'addCompAdvantage'");
    target.tvIntroAdvantage = Utils.castView(view, R.id.tv_intro_advantage, "field 'tvIntroAdvantage'", TextView.class);
    viewTvIntroAdvantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompAdvantage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_honour, "field 'tvIntroHonour' and method 'addCompHonour'");
    target.tvIntroHonour = Utils.castView(view, R.id.tv_intro_honour, "field 'tvIntroHonour'", TextView.class);
    viewTvIntroHonour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompHonour(v);
      }
    });
    // The description string names both the field and the method, so a missing id reports both in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.tv_intro_certificate, "field 'tvIntroCertificate' and method 'addCompCertjficate'");
    target.tvIntroCertificate = Utils.castView(view, R.id.tv_intro_certificate, "field 'tvIntroCertificate'", TextView.class);
    viewTvIntroCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompCertjficate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_supply, "field 'tvIntroSupply' and method 'addCompSupply'");
    target.tvIntroSupply = Utils.castView(view, R.id.tv_intro_supply, "field 'tvIntroSupply'", TextView.class);
    viewTvIntroSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCompSupply(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_exp, "field 'tvOpenExp' and method 'openExample'");
    target.tvOpenExp = Utils.castView(view, R.id.tv_open_exp, "field 'tvOpenExp'", TextView.class);
    viewTvOpenExp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // openExample, and saveCompIntro below, receive no view argument, unlike the nine add
        // handlers above.
        target.openExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_intro, "field 'btnSaveIntro' and method 'saveCompIntro'");
    target.btnSaveIntro = Utils.castView(view, R.id.btn_save_intro, "field 'btnSaveIntro'", TextView.class);
    viewBtnSaveIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveCompIntro();
      }
    });
    // Bound last and without a listener; because it is required, a missing id still fails the
    // constructor, after the listeners above have already been set.
    target.contentErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_content_error_tips, "field 'contentErrorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobCompanyIntroActivity target = this.target;
    // A cleared target means unbind already ran; throwing here keeps the saved listener views
    // below from being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views, even while the activity
    // object lives on.
    target.compHeader = null;
    target.layoutCompDtlEtView = null;
    target.tvIntroLocaiton = null;
    target.tvIntroTraffic = null;
    target.tvIntroIndustory = null;
    target.tvIntroMajor = null;
    target.tvIntroProduct = null;
    target.tvIntroAdvantage = null;
    target.tvIntroHonour = null;
    target.tvIntroCertificate = null;
    target.tvIntroSupply = null;
    target.tvOpenExp = null;
    target.btnSaveIntro = null;
    target.contentErrorTextView = null;

    // Each listener is removed through the saved view rather than the activity field, which is
    // already null at this point.
    viewTvIntroLocaiton.setOnClickListener(null);
    viewTvIntroLocaiton = null;
    viewTvIntroTraffic.setOnClickListener(null);
    viewTvIntroTraffic = null;
    viewTvIntroIndustory.setOnClickListener(null);
    viewTvIntroIndustory = null;
    viewTvIntroMajor.setOnClickListener(null);
    viewTvIntroMajor = null;
    viewTvIntroProduct.setOnClickListener(null);
    viewTvIntroProduct = null;
    viewTvIntroAdvantage.setOnClickListener(null);
    viewTvIntroAdvantage = null;
    viewTvIntroHonour.setOnClickListener(null);
    viewTvIntroHonour = null;
    viewTvIntroCertificate.setOnClickListener(null);
    viewTvIntroCertificate = null;
    viewTvIntroSupply.setOnClickListener(null);
    viewTvIntroSupply = null;
    viewTvOpenExp.setOnClickListener(null);
    viewTvOpenExp = null;
    viewBtnSaveIntro.setOnClickListener(null);
    viewBtnSaveIntro = null;
  }
}
