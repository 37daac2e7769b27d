/*
 * Binds MatchColorActivity's @BindView fields: the constructor finds each of the eleven views by
 * id and stores it, cast, in the matching field. unbind clears all eleven again and can be called
 * only once.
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
import com.lorrora.onlineearn.luckycash.SeekBar.IndicatorSeekBar;

public class MatchColorActivity_ViewBinding implements Unbinder {
  private MatchColorActivity target;

  @UiThread
  public MatchColorActivity_ViewBinding(MatchColorActivity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchColorActivity_ViewBinding(MatchColorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_Question = Utils.findRequiredViewAsType(source, R.id.txt_Question, "field 'txt_Question'", TextView.class);
    target.img_Shape = Utils.findRequiredViewAsType(source, R.id.img_Shape, "field 'img_Shape'", ImageView.class);
    target.img_Shape_of_border = Utils.findRequiredViewAsType(source, R.id.img_Shape_of_border, "field 'img_Shape_of_border'", ImageView.class);
    target.img_true = Utils.findRequiredViewAsType(source, R.id.img_true, "field 'img_true'", ImageView.class);
    target.img_false = Utils.findRequiredViewAsType(source, R.id.img_false, "field 'img_false'", ImageView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchColorActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks these bindings as
    // released.
    this.target = null;

    target.indicatorSeekBar = null;
    target.layoutMain = null;
    target.txt_Question = null;
    target.img_Shape = null;
    target.img_Shape_of_border = null;
    target.img_true = null;
    target.img_false = null;
    target.img_notification = null;
    target.txt_balance = null;
    target.AdLinear = null;
    target.btnBanner = null;
  }
}
