/*
 * Connects each view field of FindValueActivity to the view with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view, while
 * the two-argument one searches any given root view.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.SeekBar.IndicatorSeekBar;

public class FindValueActivity_ViewBinding implements Unbinder {
  private FindValueActivity target;

  @UiThread
  public FindValueActivity_ViewBinding(FindValueActivity target) {
    // Uses the window's decor view as the root, so every view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindValueActivity_ViewBinding(FindValueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted field name identifies the field in that error.
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
    target.layoutQue = Utils.findRequiredViewAsType(source, R.id.layoutQue, "field 'layoutQue'", LinearLayout.class);
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindValueActivity target = this.target;
    // A second unbind throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views after unbinding.
    target.indicatorSeekBar = null;
    target.layoutMain = null;
    target.BindData = null;
    target.layoutQue = null;
    target.btn_done = null;
    target.img_notification = null;
    target.txt_balance = null;
    target.AdLinear = null;
    target.btnBanner = null;
  }
}
