/*
 * Holds typed references to the eight views of activity_live_delivery_room under a FrameLayout
 * root. inflate builds the view tree and hands it to bind. bind looks up every required view and
 * either returns a complete binding or throws naming the first absent view. The fields are final,
 * so one binding stays tied to one view tree.
 */
package com.norrenia.liveshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.widget.ClearScreenLayout;
import com.norrenia.liveshop.ui.widget.VideoController;
import com.norrenia.videoijkplayer.customUtil.CustomVideoRenderView;
import com.youth.banner.Banner;

/**
 * Binding for activity_live_delivery_room.
 */
public final class ActivityLiveDeliveryRoomBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it for setContentView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ClearScreenLayout clearLayout;

  @NonNull
  public final TextView giftBtn;

  @NonNull
  public final FrameLayout lottieContainerBottom;

  @NonNull
  public final ImageView luckBagAnimationV;

  @NonNull
  public final VideoController videoController;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final CustomVideoRenderView videoView;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private ActivityLiveDeliveryRoomBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ClearScreenLayout clearLayout, @NonNull TextView giftBtn,
      @NonNull FrameLayout lottieContainerBottom, @NonNull ImageView luckBagAnimationV,
      @NonNull VideoController videoController, @NonNull ConstraintLayout videoLayout,
      @NonNull CustomVideoRenderView videoView) {
    this.rootView = rootView;
    this.banner = banner;
    this.clearLayout = clearLayout;
    this.giftBtn = giftBtn;
    this.lottieContainerBottom = lottieContainerBottom;
    this.luckBagAnimationV = luckBagAnimationV;
    this.videoController = videoController;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDeliveryRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false; the caller attaches the root itself, for example through
    // setContentView.
    return bind(inflater.inflate(R.layout.activity_live_delivery_room, null, false));
  }

  @NonNull
  public static ActivityLiveDeliveryRoomBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets any failed lookup jump to the error path. id is set before each
    // lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clear_layout;
      ClearScreenLayout clearLayout = rootView.findViewById(id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      TextView giftBtn = rootView.findViewById(id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.lottie_container_bottom;
      FrameLayout lottieContainerBottom = rootView.findViewById(id);
      if (lottieContainerBottom == null) {
        break missingId;
      }

      id = R.id.luck_bag_animation_v;
      ImageView luckBagAnimationV = rootView.findViewById(id);
      if (luckBagAnimationV == null) {
        break missingId;
      }

      id = R.id.video_controller;
      VideoController videoController = rootView.findViewById(id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      CustomVideoRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type throws ClassCastException here
      // instead of a missing-view error.
      return new ActivityLiveDeliveryRoomBinding((FrameLayout) rootView, banner, clearLayout,
          giftBtn, lottieContainerBottom, luckBagAnimationV, videoController, videoLayout, videoView);
    }
    // getResourceName gives "package:type/entry"; if gift_btn were absent the message ends with
    // ":id/gift_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
