package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

/**
 * Connects HelpSupportActivity's tab layout, view pager, notification image and balance text to
 * the views in its layout by id, and clears them again. The one-argument constructor takes the
 * window's decor view as the root, so setContentView must come first. unbind nulls the target and
 * all four fields, and allows only one call.
 */
public class HelpSupportActivity_ViewBinding implements Unbinder {
  private HelpSupportActivity target;

  @UiThread
  public HelpSupportActivity_ViewBinding(HelpSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpSupportActivity_ViewBinding(HelpSupportActivity target, View source) {
    this.target = target;

    // Fails with a message naming tabLayout if the id is missing or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpSupportActivity target = this.target;
    // Guards against a second unbind after the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.img_notification = null;
    target.txt_balance = null;
  }
}
