/*
 * Connects the views of VerifyRerefCodeActivity's layout to its fields and clears them again.
 * Construction looks up every id, by default under the window's decor view, and casts each view to
 * its field type. unbind works only once and releases every field.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

public class VerifyRerefCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. Null then marks the bindings as cleared.
   */
  private VerifyRerefCodeActivity target;

  @UiThread
  public VerifyRerefCodeActivity_ViewBinding(VerifyRerefCodeActivity target) {
    // The layout must be set before this, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyRerefCodeActivity_ViewBinding(VerifyRerefCodeActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if a view is missing or of another type.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    target.btn_verify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btn_verify'", Button.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyRerefCodeActivity target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed along with the layout.
    target.layoutMain = null;
    target.txt_header = null;
    target.btn_verify = null;
    target.edt_code = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.txt_balance = null;
    target.img_notification = null;
  }
}
