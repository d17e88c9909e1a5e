/*
 * Gives typed access to the views of one content item with three thumbnails. inflate builds the
 * layout and hands it to bind, which finds the six child views by id. The binding then exposes
 * them as final fields beside the root. A missing view stops bind with an exception naming its id,
 * so the layout and these fields must change together.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsCmsBottomView;

/**
 * Binding for tms_item_group_cms_multiple.
 */
public final class TmsItemGroupCmsMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TmsCmsBottomView bottomView;

  @NonNull
  public final ImageView imageThumb0;

  @NonNull
  public final ImageView imageThumb1;

  @NonNull
  public final ImageView imageThumb2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  private TmsItemGroupCmsMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull TmsCmsBottomView bottomView, @NonNull ImageView imageThumb0,
      @NonNull ImageView imageThumb1, @NonNull ImageView imageThumb2, @NonNull TextView textTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageThumb0 = imageThumb0;
    this.imageThumb1 = imageThumb1;
    this.imageThumb2 = imageThumb2;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemGroupCmsMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the parent only supplies layout params; attaching, if
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.tms_item_group_cms_multiple, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemGroupCmsMultipleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so a break leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.bottom_view;
      TmsCmsBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image_thumb0;
      ImageView imageThumb0 = rootView.findViewById(id);
      if (imageThumb0 == null) {
        break missingId;
      }

      id = R.id.image_thumb1;
      ImageView imageThumb1 = rootView.findViewById(id);
      if (imageThumb1 == null) {
        break missingId;
      }

      id = R.id.image_thumb2;
      ImageView imageThumb2 = rootView.findViewById(id);
      if (imageThumb2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TmsItemGroupCmsMultipleBinding((LinearLayout) rootView, bottomView, imageThumb0,
          imageThumb1, imageThumb2, textTitle, viewLine);
    }
    // Reached only through a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
