/*
 * Fills the view fields of a ServiceAccountTitleHolder from its item view and clears them again.
 * The constructor looks up each required view by id and expected type and stores it straight into
 * the holder's fields. unbind nulls the same fields so the holder stops referring to the views.
 * The constructor and unbind must name the same fields.
 */
package com.norrenia.serviceaccounts.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.serviceaccounts.view.HotNewLabelView;
import com.norrenia.serviceaccounts.view.MyCollapseeView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.norrenia.serviceaccounts.R;

/**
 * Binds the views of ServiceAccountTitleHolder to its fields. unbind undoes this and may run only
 * once.
 */
public class ServiceAccountTitleHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what makes a second unbind throw.
   */
  private ServiceAccountTitleHolder target;

  public ServiceAccountTitleHolder_ViewBinding(ServiceAccountTitleHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change must keep every id and type below.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", CircleImageView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountName'", TextView.class);
    target.mAccountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'mAccountPhone'", ImageView.class);
    target.mFollowCount = Utils.findRequiredViewAsType(source, R.id.account_follow_count, "field 'mFollowCount'", TextView.class);
    target.mMainDesc = Utils.findRequiredViewAsType(source, R.id.account_main_desc, "field 'mMainDesc'", MyCollapseeView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.button_follow, "field 'mFollow'", TextView.class);
    target.mAnnouncementFlipper = Utils.findRequiredViewAsType(source, R.id.announcement_flipper, "field 'mAnnouncementFlipper'", ViewFlipper.class);
    target.mAnnouncementLayout = Utils.findRequiredViewAsType(source, R.id.announcement_layout, "field 'mAnnouncementLayout'", LinearLayout.class);
    target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.account_content_title, "field 'mContentTitle'", RelativeLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'searchImg'", ImageView.class);
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", QMUIRoundButton.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    // Bound as a plain View, so any view type under that id is accepted.
    target.viewBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'viewBackground'", View.class);
    target.hotNewLabelView = Utils.findRequiredViewAsType(source, R.id.hot_new_label_view, "field 'hotNewLabelView'", HotNewLabelView.class);
    target.privateConfigRecyclerV = Utils.findRequiredViewAsType(source, R.id.private_config_recycler_v, "field 'privateConfigRecyclerV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the binding's own reference be cleared before the holder's
    // fields are.
    ServiceAccountTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    // The same fields as the constructor, in the same order; a field added there needs its null
    // here too.
    target.mHeadImage = null;
    target.mAccountName = null;
    target.mAccountPhone = null;
    target.mFollowCount = null;
    target.mMainDesc = null;
    target.mFollow = null;
    target.mAnnouncementFlipper = null;
    target.mAnnouncementLayout = null;
    target.mContentTitle = null;
    target.searchImg = null;
    target.buttonSearch = null;
    target.imageBackground = null;
    target.viewBackground = null;
    target.hotNewLabelView = null;
    target.privateConfigRecyclerV = null;
  }
}
