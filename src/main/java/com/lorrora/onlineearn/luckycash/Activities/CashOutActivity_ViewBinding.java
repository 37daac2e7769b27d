/*
 * Connects CashOutActivity's annotated fields to views found by id under a source view. It also
 * routes clicks on txt_history and img_notification to onViewClicked. unbind later clears these
 * fields and click listeners.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  private View view2131296409;

  private View view2131296603;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // With no source view given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception when an id is missing from the layout, instead
    // of leaving a null field.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_cash_out = Utils.findRequiredViewAsType(source, R.id.txt_cash_out, "field 'txt_cash_out'", TextView.class);
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    view = Utils.findRequiredView(source, R.id.txt_history, "method 'onViewClicked'");
    // The clicked views are kept so unbind can detach their listeners.
    view2131296603 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so double taps do
    // not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notification, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.txt_cash_out = null;
    target.BindData = null;
    target.txt_balance = null;
    target.swipeToRefresh = null;
    target.layoutNoData = null;
    target.AdLinear = null;
    target.btnBanner = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
