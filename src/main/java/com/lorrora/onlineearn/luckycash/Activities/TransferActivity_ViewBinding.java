/*
 * Connects TransferActivity's annotated fields and its transfer-button handler to the views of the
 * inflated layout, and undoes that link on unbind. Each field is looked up by id and cast to its
 * declared type. Button clicks reach onViewClicked through a debouncing listener.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrora.onlineearn.luckycash.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View btnTransfer;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from the layout or belongs to a different
    // view type. Any layout edit must keep these ids and types.
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
    target.txt_coin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txt_coin'", TextView.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onViewClicked'");
    btnTransfer = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps do not
    // run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_balance = null;
    target.img_notification = null;
    target.txt_amount = null;
    target.txt_coin = null;
    target.edt_mobile_number = null;
    target.layoutMain = null;
    target.imgType = null;

    btnTransfer.setOnClickListener(null);
    btnTransfer = null;
  }
}
