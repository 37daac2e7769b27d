/*
 * Connects SpinActivity's @BindView fields to the views of its layout and clears them again. The
 * constructor looks up each id under a root view and casts it to the field's type, and unbind
 * nulls the same eight fields, so the activity must not use them afterwards.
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
import com.lorrora.onlineearn.luckycash.spinner.WheelView;

public class SpinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SpinActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public SpinActivity_ViewBinding(SpinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpinActivity_ViewBinding(SpinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted field name
    // goes into that error.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.myWheel = Utils.findRequiredViewAsType(source, R.id.myWheel, "field 'myWheel'", WheelView.class);
    target.btnSpinNow = Utils.findRequiredViewAsType(source, R.id.btnSpinNow, "field 'btnSpinNow'", ImageView.class);
    target.txt_spin_count = Utils.findRequiredViewAsType(source, R.id.txt_spin_count, "field 'txt_spin_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.txt_balance = null;
    target.img_notification = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.myWheel = null;
    target.btnSpinNow = null;
    target.txt_spin_count = null;
  }
}
