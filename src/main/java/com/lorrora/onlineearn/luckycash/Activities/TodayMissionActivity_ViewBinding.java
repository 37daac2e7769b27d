/*
 * ButterKnife binding that finds the four views of TodayMissionActivity by id, assigns them to its
 * fields, and clears those fields on unbind.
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

public class TodayMissionActivity_ViewBinding implements Unbinder {
  private TodayMissionActivity target;

  @UiThread
  public TodayMissionActivity_ViewBinding(TodayMissionActivity target) {
    // With only the activity given, views are looked up in its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayMissionActivity_ViewBinding(TodayMissionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type, so the
    // layout must match every field.
    target.btn_install = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'btn_install'", Button.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_task = Utils.findRequiredViewAsType(source, R.id.txt_task, "field 'txt_task'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMissionActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_install = null;
    target.img_back = null;
    target.layoutMain = null;
    target.txt_task = null;
  }
}
