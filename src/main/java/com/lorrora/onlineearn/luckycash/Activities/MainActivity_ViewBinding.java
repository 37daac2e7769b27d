/*
 * Wires MainActivity's ten @BindView fields to views in the given source view. The single-argument
 * constructor uses the activity's decor view, which reaches the whole content layout. unbind nulls
 * the same fields, and a second unbind call throws, so each binding instance is cleared exactly
 * once.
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

/**
 * Binds each annotated view field of MainActivity and clears them again on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type, so a layout change shows up here at bind time.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.btn_spin = Utils.findRequiredViewAsType(source, R.id.btn_spin, "field 'btn_spin'", Button.class);
    target.btn_fun_reward = Utils.findRequiredViewAsType(source, R.id.btn_fun_reward, "field 'btn_fun_reward'", Button.class);
    target.btn_today_mission = Utils.findRequiredViewAsType(source, R.id.btn_today_mission, "field 'btn_today_mission'", Button.class);
    target.btn_cash_out = Utils.findRequiredViewAsType(source, R.id.btn_cash_out, "field 'btn_cash_out'", Button.class);
    target.btn_my_team = Utils.findRequiredViewAsType(source, R.id.btn_my_team, "field 'btn_my_team'", Button.class);
    target.btn_help_support = Utils.findRequiredViewAsType(source, R.id.btn_help_support, "field 'btn_help_support'", Button.class);
    target.btn_referral = Utils.findRequiredViewAsType(source, R.id.btn_referral, "field 'btn_referral'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call reaches the check above and throws instead of clearing again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields no longer reference the layout's views, and using them
    // again gives null.
    target.layoutMain = null;
    target.txt_balance = null;
    target.img_notification = null;
    target.btn_spin = null;
    target.btn_fun_reward = null;
    target.btn_today_mission = null;
    target.btn_cash_out = null;
    target.btn_my_team = null;
    target.btn_help_support = null;
    target.btn_referral = null;
  }
}
