/*
 * Connects OrganizationFragment's annotated fields and click handler to views in its inflated
 * layout using ButterKnife. The constructor looks up each view by id, assigns it to the fragment
 * and routes the search bar's clicks to onClick. unbind reverses this and may run only once.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.haicangtiaojie.R;

public class OrganizationFragment_ViewBinding implements Unbinder {
  private OrganizationFragment target;

  private View linearSearchView;

  @UiThread
  public OrganizationFragment_ViewBinding(final OrganizationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all five views.
    target.mRadioList = Utils.findRequiredViewAsType(source, R.id.radio_list, "field 'mRadioList'", RadioButton.class);
    target.mRadioMap = Utils.findRequiredViewAsType(source, R.id.radio_map, "field 'mRadioMap'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mContain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'mContain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'mLinearSearch' and method 'onClick'");
    target.mLinearSearch = Utils.castView(view, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    // Kept so unbind can remove the listener from this same view.
    linearSearchView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap does not
    // open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioList = null;
    target.mRadioMap = null;
    target.mRadioGroup = null;
    target.mContain = null;
    target.mLinearSearch = null;

    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
  }
}
