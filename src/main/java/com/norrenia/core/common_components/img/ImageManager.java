/*
 * Routes image loading through one shared loader so callers don't call Glide directly.
 */
package com.norrenia.core.common_components.img;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views, over Glide.
 */
public class ImageManager {
    private static final ImageLoader LOADER = new ImageLoader();

    public static ImageLoader getImageLoader() {
        return LOADER;
    }

    public static class ImageLoader {
        public void loadImage(ImageView view, String url) {
            // Glide.with(view) ties the request to the lifecycle of the screen holding the view.
            Glide.with(view).load(url).into(view);
        }
    }
}
