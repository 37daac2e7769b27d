/*
 * Finds nine views of RedeemHistoryActivity by id and writes them into the activity's @BindView
 * fields, then sets those same fields to null on unbind. The one-argument constructor searches the
 * window's decor view and delegates to the two-argument one, so both run the same lookups. The
 * field list matches the activity's annotations, including img_notification; mLayoutManager is not
 * bound.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

public class RedeemHistoryActivity_ViewBinding implements Unbinder {
  private RedeemHistoryActivity target;

  /**
   * Needs setContentView to have run first, since the lookup starts at the decor view;
   * RedeemHistoryActivity binds right after setContentView in onCreate.
   */
  @UiThread
  public RedeemHistoryActivity_ViewBinding(RedeemHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemHistoryActivity_ViewBinding(RedeemHistoryActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw an exception naming the field, so
    // the layout and the annotations must stay in step.
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.txt_no_data = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txt_no_data'", TextView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemHistoryActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than setting the fields to null
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.AdLinear = null;
    target.btnBanner = null;
    target.layoutMain = null;
    target.layoutNoData = null;
    target.BindData = null;
    target.txt_balance = null;
    target.txt_no_data = null;
    target.img_notification = null;
    target.swipeToRefresh = null;
  }
}
