/*
 * Connects FunRewardActivity's six view fields to the views in its layout, and clears them again.
 * The one-argument constructor uses the window's decor view as the root and hands off to the
 * two-argument one. There, each field is found by id and cast to its type. unbind nulls the target
 * and every field, and allows only one call.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

public class FunRewardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FunRewardActivity target;

  @UiThread
  public FunRewardActivity_ViewBinding(FunRewardActivity target) {
    // The decor view is the root of the whole window, so any id set by setContentView can be
    // found; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunRewardActivity_ViewBinding(FunRewardActivity target, View source) {
    this.target = target;

    // The text names the field in the error thrown when the id is missing or the view has another
    // type.
    target.img_match_color = Utils.findRequiredViewAsType(source, R.id.img_match_color, "field 'img_match_color'", ImageView.class);
    target.img_odd_number = Utils.findRequiredViewAsType(source, R.id.img_odd_number, "field 'img_odd_number'", ImageView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunRewardActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a later call sees null and hits the check above.
    this.target = null;

    target.img_match_color = null;
    target.img_odd_number = null;
    target.img_notification = null;
    target.txt_balance = null;
    target.AdLinear = null;
    target.btnBanner = null;
  }
}
