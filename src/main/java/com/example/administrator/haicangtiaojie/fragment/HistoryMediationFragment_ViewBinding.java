/*
 * Butter Knife binding that fills a HistoryMediationFragment's include and recyclerView fields
 * from its view and clears them again. The constructor does the lookups, and unbind sets the
 * fields and its own target back to null.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.haicangtiaojie.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HistoryMediationFragment_ViewBinding implements Unbinder {
  private HistoryMediationFragment target;

  @UiThread
  public HistoryMediationFragment_ViewBinding(HistoryMediationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout must hold both views.
    target.mInclude = Utils.findRequiredViewAsType(source, R.id.include, "field 'mInclude'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMediationFragment target = this.target;
    // Unbinding is allowed once only; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInclude = null;
    target.mRecyclerView = null;
  }
}
