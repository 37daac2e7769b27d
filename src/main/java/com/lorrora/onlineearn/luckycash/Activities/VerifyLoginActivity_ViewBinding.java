/*
 * Connects the views of VerifyLoginActivity's layout to the activity's fields, and later clears
 * them. The one-argument constructor searches the activity's whole window. The two-argument
 * constructor looks up each id under the given root and casts the view to the field's type. unbind
 * first nulls the stored target, so a second call throws, and then releases every field it set.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null afterwards means the bindings are
   * already cleared.
   */
  private VerifyLoginActivity target;

  @UiThread
  public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target) {
    // The window's decor view is the search root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the stated class. The quoted field
    // text goes into that error message.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.layout_txt = Utils.findRequiredViewAsType(source, R.id.layout_txt, "field 'layout_txt'", LinearLayout.class);
    target.btn_verify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btn_verify'", Button.class);
    target.sp_Country = Utils.findRequiredViewAsType(source, R.id.sp_Country, "field 'sp_Country'", Spinner.class);
    target.edt_refer_code = Utils.findRequiredViewAsType(source, R.id.edt_refer_code, "field 'edt_refer_code'", EditText.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.txt_userEmail = Utils.findRequiredViewAsType(source, R.id.txt_userEmail, "field 'txt_userEmail'", TextView.class);
    target.txt_userName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txt_userName'", TextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyLoginActivity target = this.target;
    // Guards against unbinding twice, since the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, so they can be freed
    // with the layout.
    target.layoutMain = null;
    target.layout_txt = null;
    target.btn_verify = null;
    target.sp_Country = null;
    target.edt_refer_code = null;
    target.edt_mobile_number = null;
    target.txt_country = null;
    target.txt_country_code = null;
    target.txt_userEmail = null;
    target.txt_userName = null;
    target.img_user = null;
  }
}
