/*
 * Binds the fragment's QR image view and share button by view ID and routes button clicks to the
 * fragment's onClick through a debouncing listener. unbind clears those fields and the listener;
 * it may run only once, and a second call throws.
 */
package com.norrenia.usercenter.ui.fragment.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.usercenter.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ShareAppFragment_ViewBinding implements Unbinder {
  private ShareAppFragment target;

  private View shareBtnClickView;

  public ShareAppFragment_ViewBinding(final ShareAppFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description if the view is missing from the
    // layout.
    target.qrCodeImgV = Utils.findRequiredViewAsType(source, R.id.qr_code_imgV, "field 'qrCodeImgV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", QMUIRoundButton.class);
    shareBtnClickView = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImgV = null;
    target.shareBtn = null;

    // The listener is removed from the stored view so the button no longer holds a reference back
    // to the fragment.
    shareBtnClickView.setOnClickListener(null);
    shareBtnClickView = null;
  }
}
