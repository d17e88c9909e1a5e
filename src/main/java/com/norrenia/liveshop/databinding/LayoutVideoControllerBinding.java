/*
 * Binds the video controller layout to observable values. Each setter attaches one observable to
 * one view: the play icon, the current and total time texts, and the seek bar. follow applies the
 * value at once and again on each change, and the times are formatted by
 * StringConvert.getVideoTime.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.utils.StringConvert;

/**
 * Binding for layout_video_controller: the play or pause icon follows isPlaying, both times go
 * through StringConvert.getVideoTime and the bar follows progress.
 */
public class LayoutVideoControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final SeekBar seekVideoProgress;

  @NonNull
  public final TextView textCurrentDuration;

  @NonNull
  public final TextView textTotalDuration;

  private LayoutVideoControllerBinding(@NonNull View root, @NonNull ImageView imageVideoPlay,
      @NonNull SeekBar seekVideoProgress, @NonNull TextView textCurrentDuration,
      @NonNull TextView textTotalDuration) {
    super(root);
    this.imageVideoPlay = imageVideoPlay;
    this.seekVideoProgress = seekVideoProgress;
    this.textCurrentDuration = textCurrentDuration;
    this.textTotalDuration = textTotalDuration;
  }

  public void setIsPlaying(@NonNull ObservableBoolean isPlaying) {
    // True shows the pause icon and false the play icon, so the icon offers the opposite of the
    // current state.
    follow(isPlaying, () -> imageVideoPlay.setImageResource(isPlaying.get() ? R.drawable.ic_video_pause : R.drawable.ic_video_play));
  }

  public void setCurrentTime(@NonNull ObservableLong currentTime) {
    // Times are in milliseconds; 65000 becomes "01:05".
    follow(currentTime, () -> textCurrentDuration.setText(StringConvert.getVideoTime(currentTime.get())));
  }

  public void setTotalTime(@NonNull ObservableLong totalTime) {
    follow(totalTime, () -> textTotalDuration.setText(StringConvert.getVideoTime(totalTime.get())));
  }

  public void setProgress(@NonNull ObservableInt progress) {
    // The value goes to the SeekBar as is, so it must lie within the bar's max.
    follow(progress, () -> seekVideoProgress.setProgress(progress.get()));
  }

  /**
   * Runs update once so the view reflects the value before any change, then again on each property
   * change. The callback is never removed, and calling a setter again adds another one.
   */
  private static void follow(Observable observable, Runnable update) {
    update.run();
    observable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        update.run();
      }
    });
  }

  @NonNull
  public static LayoutVideoControllerBinding bind(@NonNull View rootView) {
    // The four lookups are passed as returned; there is no missing-view check here.
    return new LayoutVideoControllerBinding(rootView,
        rootView.findViewById(R.id.image_video_play), rootView.findViewById(R.id.seek_video_progress),
        rootView.findViewById(R.id.text_current_duration), rootView.findViewById(R.id.text_total_duration));
  }
}
