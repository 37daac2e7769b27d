package com.lorrora.onlineearn.luckycash.Custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.lorrora.onlineearn.luckycash.R;

/**
 * Full-screen image popup: shows the bitmap when one is given, otherwise loads the URL with
 * Glide; the close button dismisses it. It shows itself as soon as it is constructed.
 */
public class PhotoFullPopupWindow extends PopupWindow {

    public PhotoFullPopupWindow(Context context, int layout, View v, String imageUrl, Bitmap bitmap) {
        // The layout is inflated with no parent because a popup window has none, and it fills the
        // screen.
        super(LayoutInflater.from(context).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events, so the back key dismisses it.
        setFocusable(true);

        View view = getContentView();
        ImageView image = view.findViewById(R.id.image);
        ImageButton ib_close = view.findViewById(R.id.ib_close);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A bitmap wins over the URL, and the URL is then ignored.
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            Glide.with(context).load(imageUrl).into(image);
        }

        // v must already be attached to a window, because its window token anchors the popup.
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
