/*
 * View holder for the tms_block_cms_list_date_group layout. inflate loads the layout, and bind
 * looks up each required child view by id and throws as soon as one is absent, so every public
 * field is non-null once an instance exists. getRoot and the public rootView field both hold the
 * layout's root, cast to ConsecutiveScrollerLayout.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class TmsBlockCmsListDateGroupBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView_;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView moreDate;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private TmsBlockCmsListDateGroupBinding(@NonNull ConsecutiveScrollerLayout rootView_,
      @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull LinearLayout emptyLayout, @NonNull TextView moreDate,
      @NonNull RecyclerView recyclerContent, @NonNull ConsecutiveScrollerLayout rootView,
      @NonNull TextView title, @NonNull Space topSpace) {
    this.rootView_ = rootView_;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.emptyLayout = emptyLayout;
    this.moreDate = moreDate;
    this.recyclerContent = recyclerContent;
    this.rootView = rootView;
    this.title = title;
    this.topSpace = topSpace;
  }

  @NonNull
  @Override
  public ConsecutiveScrollerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TmsBlockCmsListDateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockCmsListDateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets the parent's layout params
    // without being attached; it is added by hand only when asked. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tms_block_cms_list_date_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockCmsListDateGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of the block with
    // id still naming that view, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.concent_container;
      ConsecutiveScrollerLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.more_date;
      TextView moreDate = rootView.findViewById(id);
      if (moreDate == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      // The cast comes before the title and top_space lookups, so a root of another type fails
      // with ClassCastException before those views are checked.
      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsBlockCmsListDateGroupBinding((ConsecutiveScrollerLayout) rootView,
          bottomSpace, concentContainer, emptyLayout, moreDate, recyclerContent, rootView_, title,
          topSpace);
    }
    // For example, with no more_date view the lookup breaks while id is R.id.more_date, and
    // getResourceName gives its full name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
