/*
 * Wires the views of WaitClosedActivity's layout into the activity's fields, and sends clicks on
 * ten of them to the activity's single onViewClicked method. The constructor looks up every id
 * under one root view. A lookup fails with an exception that names the field if the id is absent
 * or the view has another type. Each clickable view is also kept in a private field of this
 * binder, so unbind can detach its listener after the activity's own fields have been cleared.
 * unbind nulls the activity fields, then the listeners, and may run only once per binder.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.widget.EaseTitleBar;

/**
 * Holds the link between one activity instance and its views from construction until unbind.
 */
public class WaitClosedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the bindings are already gone.
   */
  private WaitClosedActivity target;

  /**
   * This and the nine fields below keep the clicked views apart from the activity's fields. unbind
   * clears those fields first and still needs these references to remove the listeners.
   */
  private View tvPhoneView;

  private View reMediationRecordView;

  private View reRecordView;

  private View reProofView;

  private View reAgreementView;

  private View btnNoticeView;

  private View btnClosedNoticeView;

  private View btnClosedView;

  private View btnZipView;

  private View reChatView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public WaitClosedActivity_ViewBinding(WaitClosedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitClosedActivity_ViewBinding(final WaitClosedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. The quoted description only feeds that error message.
    target.mEaseTitleBar = Utils.findRequiredViewAsType(source, R.id.easeTitleBar, "field 'mEaseTitleBar'", EaseTitleBar.class);
    target.mLinearClosed = Utils.findRequiredViewAsType(source, R.id.linear_closed, "field 'mLinearClosed'", LinearLayout.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", TextView.class);
    target.mReMediator = Utils.findRequiredViewAsType(source, R.id.re_mediator, "field 'mReMediator'", RelativeLayout.class);
    target.mTvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'mTvCaseType'", TextView.class);
    target.mTvAppealPoint = Utils.findRequiredViewAsType(source, R.id.tv_appeal_point, "field 'mTvAppealPoint'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvMediationTime = Utils.findRequiredViewAsType(source, R.id.tv_mediation_time, "field 'mTvMediationTime'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvMediator = Utils.findRequiredViewAsType(source, R.id.tv_mediator, "field 'mTvMediator'", TextView.class);
    target.mTvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApplyName'", TextView.class);
    // Clickable views are found as plain View and then cast, so one reference can be stored in the
    // activity field, kept in tvPhoneView and given the listener. The description names both the
    // field and the method because both need the view.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the ten listeners calls the same method. The activity tells them apart only
        // by the view passed in, e.g. by its id.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_mediation_record, "field 'reMediationRecord' and method 'onViewClicked'");
    target.reMediationRecord = Utils.castView(view, R.id.re_mediation_record, "field 'reMediationRecord'", RelativeLayout.class);
    reMediationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_record, "field 'reRecord' and method 'onViewClicked'");
    target.reRecord = Utils.castView(view, R.id.re_record, "field 'reRecord'", RelativeLayout.class);
    reRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_proof, "field 'reProof' and method 'onViewClicked'");
    target.reProof = Utils.castView(view, R.id.re_proof, "field 'reProof'", RelativeLayout.class);
    reProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_agreement, "field 'reAgreement' and method 'onViewClicked'");
    target.reAgreement = Utils.castView(view, R.id.re_agreement, "field 'reAgreement'", RelativeLayout.class);
    reAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice, "field 'mBtnNotice' and method 'onViewClicked'");
    target.mBtnNotice = Utils.castView(view, R.id.btn_notice, "field 'mBtnNotice'", Button.class);
    btnNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_closed_notice, "field 'mBtnClosedNotice' and method 'onViewClicked'");
    target.mBtnClosedNotice = Utils.castView(view, R.id.btn_closed_notice, "field 'mBtnClosedNotice'", Button.class);
    btnClosedNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_closed, "field 'mBtnClosed' and method 'onViewClicked'");
    target.mBtnClosed = Utils.castView(view, R.id.btn_closed, "field 'mBtnClosed'", Button.class);
    btnClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zip, "field 'mBtnZip' and method 'onViewClicked'");
    target.mBtnZip = Utils.castView(view, R.id.btn_zip, "field 'mBtnZip'", Button.class);
    btnZipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two divider views are bound as plain View with no cast, so any view type with these ids
    // is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    // The chat row is the last clickable view, and its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.re_chat, "field 'mReChat' and method 'onViewClicked'");
    target.mReChat = Utils.castView(view, R.id.re_chat, "field 'mReChat'", RelativeLayout.class);
    reChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView and not clickable, so unbind only nulls it.
    target.mMsgRemind = Utils.findRequiredViewAsType(source, R.id.msg_remind, "field 'mMsgRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitClosedActivity target = this.target;
    // A second unbind on the same binder fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call is rejected by the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, in the same set and order
    // as the constructor bound them.
    target.mEaseTitleBar = null;
    target.mLinearClosed = null;
    target.mView = null;
    target.mReMediator = null;
    target.mTvCaseType = null;
    target.mTvAppealPoint = null;
    target.mTvAddress = null;
    target.mTvApplyTime = null;
    target.mTvMediationTime = null;
    target.mTvResult = null;
    target.mTvMediator = null;
    target.mTvApplyName = null;
    target.mTvPhone = null;
    target.mRecyclerView = null;
    target.reMediationRecord = null;
    target.reRecord = null;
    target.reProof = null;
    target.reAgreement = null;
    target.mBtnNotice = null;
    target.mBtnClosedNotice = null;
    target.mBtnClosed = null;
    target.mBtnZip = null;
    target.mLine = null;
    target.mLine1 = null;
    target.mReChat = null;
    target.mMsgRemind = null;

    // The anonymous listeners capture the activity. Removing them from each saved view ends that
    // link, and then the saved reference itself is dropped.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    reMediationRecordView.setOnClickListener(null);
    reMediationRecordView = null;
    reRecordView.setOnClickListener(null);
    reRecordView = null;
    reProofView.setOnClickListener(null);
    reProofView = null;
    reAgreementView.setOnClickListener(null);
    reAgreementView = null;
    btnNoticeView.setOnClickListener(null);
    btnNoticeView = null;
    btnClosedNoticeView.setOnClickListener(null);
    btnClosedNoticeView = null;
    btnClosedView.setOnClickListener(null);
    btnClosedView = null;
    btnZipView.setOnClickListener(null);
    btnZipView = null;
    reChatView.setOnClickListener(null);
    reChatView = null;
  }
}
