/*
 * Binds MineFragment's views from an inflated layout, wires the three row clicks to its
 * onViewClicked, and undoes all of it in unbind. The constructor fills the fragment's fields and
 * keeps the three clickable views in its own fields so unbind can later remove their listeners.
 * unbind may run only once per binding.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.haicangtiaojie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can detach the listener from the re_user_message row; the next two fields
   * do the same for re_data and re_consulting.
   */
  private View view2131558941;

  private View view2131558945;

  private View view2131558946;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.re_user_message, "field 'mReUserMessage' and method 'onViewClicked'");
    target.mReUserMessage = Utils.castView(view, R.id.re_user_message, "field 'mReUserMessage'", RelativeLayout.class);
    view2131558941 = view;
    // Each row gets a DebouncingOnClickListener that passes the clicked view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_data, "field 'mReData' and method 'onViewClicked'");
    target.mReData = Utils.castView(view, R.id.re_data, "field 'mReData'", RelativeLayout.class);
    view2131558945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_consulting, "field 'mReConsulting' and method 'onViewClicked'");
    target.mReConsulting = Utils.castView(view, R.id.re_consulting, "field 'mReConsulting'", RelativeLayout.class);
    view2131558946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImImage = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'mImImage'", CircleImageView.class);
    target.mTvAgnecyName = Utils.findRequiredViewAsType(source, R.id.tv_agnecyName, "field 'mTvAgnecyName'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReUserMessage = null;
    target.mReData = null;
    target.mReConsulting = null;
    target.mImImage = null;
    target.mTvAgnecyName = null;
    target.mLine = null;

    // Removing the listeners drops their references to the fragment.
    view2131558941.setOnClickListener(null);
    view2131558941 = null;
    view2131558945.setOnClickListener(null);
    view2131558945 = null;
    view2131558946.setOnClickListener(null);
    view2131558946 = null;
  }
}
