/*
 * Holds the four child views of the tms_date_group_item layout, each looked up once by id in bind,
 * so callers use fields instead of repeated searches. inflate builds the layout and then hands its
 * root to bind, which throws if any required view is missing.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class TmsDateGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView dateRecyclerContent;

  @NonNull
  public final TextView itemDateGroupTitle;

  @NonNull
  public final TextView itemDateMoreText;

  @NonNull
  public final View viewLine;

  private TmsDateGroupItemBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView dateRecyclerContent, @NonNull TextView itemDateGroupTitle,
      @NonNull TextView itemDateMoreText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dateRecyclerContent = dateRecyclerContent;
    this.itemDateGroupTitle = itemDateGroupTitle;
    this.itemDateMoreText = itemDateMoreText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsDateGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsDateGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent's layout params apply; addView
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.tms_date_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsDateGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out with id left at its id,
    // so later views are not checked.
    missingId: {
      id = R.id.date_recycler_content;
      RecyclerView dateRecyclerContent = rootView.findViewById(id);
      if (dateRecyclerContent == null) {
        break missingId;
      }

      id = R.id.item_date_group_title;
      TextView itemDateGroupTitle = rootView.findViewById(id);
      if (itemDateGroupTitle == null) {
        break missingId;
      }

      id = R.id.item_date_more_text;
      TextView itemDateMoreText = rootView.findViewById(id);
      if (itemDateMoreText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all four views are found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new TmsDateGroupItemBinding((ConsecutiveScrollerLayout) rootView,
          dateRecyclerContent, itemDateGroupTitle, itemDateMoreText, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
