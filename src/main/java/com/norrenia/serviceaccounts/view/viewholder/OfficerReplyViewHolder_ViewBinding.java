/*
 * Connects the views of an officer reply row to an OfficerReplyViewHolder. The constructor looks
 * up each required view in the source layout by id and stores it in a holder field. Clicks on the
 * avatar, dianzan text, reply text, more image and reply-change text all go to the holder's single
 * onViewClicked method. unbind undoes the wiring and may be called only once. The five clickable
 * views are also kept here so their listeners can still be removed after the holder's fields are
 * cleared.
 */
package com.norrenia.serviceaccounts.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.view.GridGroup;

public class OfficerReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws instead of clearing the views
   * twice.
   */
  private OfficerReplyViewHolder target;

  /**
   * Kept apart from the holder's field because unbind nulls the holder's fields before it removes
   * the listeners.
   */
  private View viewImageAvatar;

  private View viewTextDianzan;

  private View viewTextReply;

  private View viewImageMore;

  private View viewTextReplyChange;

  public OfficerReplyViewHolder_ViewBinding(final OfficerReplyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the method so that the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onViewClicked'");
    target.imageAvatar = Utils.castView(view, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    viewImageAvatar = view;
    // The debouncing listener lets a quick double tap reach onViewClicked once. All five views
    // share that one method, so it must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_dianzan, "field 'textDianzan' and method 'onViewClicked'");
    target.textDianzan = Utils.castView(view, R.id.text_dianzan, "field 'textDianzan'", TextView.class);
    viewTextDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textRootContent = Utils.findRequiredViewAsType(source, R.id.text_root_content, "field 'textRootContent'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", GridGroup.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textIP = Utils.findRequiredViewAsType(source, R.id.text_ip, "field 'textIP'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_reply, "field 'textReply' and method 'onViewClicked'");
    target.textReply = Utils.castView(view, R.id.text_reply, "field 'textReply'", TextView.class);
    viewTextReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onViewClicked'");
    target.imageMore = Utils.castView(view, R.id.image_more, "field 'imageMore'", ImageView.class);
    viewImageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_reply_change, "field 'textReplyChange' and method 'onViewClicked'");
    target.textReplyChange = Utils.castView(view, R.id.text_reply_change, "field 'textReplyChange'", TextView.class);
    viewTextReplyChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfficerReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields are cleared first, so the holder no longer holds the row's views.
    target.imageAvatar = null;
    target.textName = null;
    target.textTag = null;
    target.textDianzan = null;
    target.textRootContent = null;
    target.textContent = null;
    target.imageContainer = null;
    target.textTime = null;
    target.textIP = null;
    target.textReply = null;
    target.imageMore = null;
    target.textReplyChange = null;

    // Each anonymous listener captures target, so removing the listeners also drops the views'
    // hold on the holder.
    viewImageAvatar.setOnClickListener(null);
    viewImageAvatar = null;
    viewTextDianzan.setOnClickListener(null);
    viewTextDianzan = null;
    viewTextReply.setOnClickListener(null);
    viewTextReply = null;
    viewImageMore.setOnClickListener(null);
    viewImageMore = null;
    viewTextReplyChange.setOnClickListener(null);
    viewTextReplyChange = null;
  }
}
