/*
 * Butter Knife binding for OnlineFragment. The constructor looks up the title bar, pager, tab
 * strip, agency name text, a plain view and the relative layout, and stores them in the fragment.
 * It also makes a tap on the relative layout call the fragment's onViewClicked. unbind clears
 * those fields and removes the click listener, and a second unbind throws.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.widget.EaseTitleBar;
import com.example.administrator.haicangtiaojie.widget.PagerSlidingTabStrip;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own field has
   * been cleared.
   */
  private View relativeView;

  @UiThread
  public OnlineFragment_ViewBinding(final OnlineFragment target, View source) {
    this.target = target;

    View view;
    target.mEaseTitleBar = Utils.findRequiredViewAsType(source, R.id.easeTitleBar, "field 'mEaseTitleBar'", EaseTitleBar.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.mTvAgencyName = Utils.findRequiredViewAsType(source, R.id.tv_agencyName, "field 'mTvAgencyName'", TextView.class);
    // findRequiredView returns a plain View, so this field gets no type check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The relative view is looked up once. It serves both the field, through castView's type
    // check, and the click listener.
    view = Utils.findRequiredView(source, R.id.relative, "field 'mRelative' and method 'onViewClicked'");
    target.mRelative = Utils.castView(view, R.id.relative, "field 'mRelative'", RelativeLayout.class);
    relativeView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEaseTitleBar = null;
    target.mPager = null;
    target.mTabs = null;
    target.mTvAgencyName = null;
    target.mView = null;
    target.mRelative = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    relativeView.setOnClickListener(null);
    relativeView = null;
  }
}
