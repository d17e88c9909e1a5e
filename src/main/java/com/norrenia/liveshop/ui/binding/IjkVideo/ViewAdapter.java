/*
 * Lays out a video render view for landscape or portrait live content and then starts playback of
 * a URL. A null url leaves the view untouched, while an empty url still applies the layout but
 * plays nothing.
 */
package com.norrenia.liveshop.ui.binding.IjkVideo;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.videoijkplayer.customUtil.CustomVideoRenderView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class ViewAdapter {


    public static void setVideo(CustomVideoRenderView customVideoRenderView, int state, String url, boolean isHorizontal) {
        if (url == null) {
            return;
        }

        if (isHorizontal) {
            // A height of 0 with ratio h,16:9 lets ConstraintLayout derive the height from the
            // full width: a 1080 px wide parent gives about 608 px. The view sits 175 dp below the
            // parent top on a black background.
            ConstraintLayout.LayoutParams cl = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            cl.topMargin = QMUIDisplayHelper.dp2px(customVideoRenderView.getContext(), 175);
            cl.dimensionRatio = "h,16:9";
            cl.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            customVideoRenderView.setLayoutParams(cl);
            customVideoRenderView.setBackgroundColor(Color.parseColor("#000000"));
            customVideoRenderView.setScaleModel(1);
        } else {
            ConstraintLayout.LayoutParams cl = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            customVideoRenderView.setLayoutParams(cl);
            customVideoRenderView.setScaleModel(2);
        }
        if (!TextUtils.isEmpty(url)) {
            customVideoRenderView.startPlay(url);
        }

    }
}
