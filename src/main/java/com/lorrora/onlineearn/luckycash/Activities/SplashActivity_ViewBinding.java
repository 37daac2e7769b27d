/*
 * Wires SplashActivity's single image field to its view and clears it on unbind. It follows the
 * same pattern as the other bindings: lookup from the decor view by default, and an exception on a
 * second unbind.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

/**
 * Binds SplashActivity's splash image field and clears it again on unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The bind fails at once if the layout has no ImageView with this id.
    target.image_splash = Utils.findRequiredViewAsType(source, R.id.image_splash, "field 'image_splash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_splash = null;
  }
}
