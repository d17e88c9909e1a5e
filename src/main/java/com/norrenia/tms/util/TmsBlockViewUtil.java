/*
 * Applies a TmsBlockUiConfigs to a block's views. The top and bottom margins become space heights
 * and the side margins become content margins, while the colour and radii become a new rounded
 * background.
 */
package com.norrenia.tms.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.norrenia.core.utils.PixelUtil;

public class TmsBlockViewUtil {

    /**
     * The top and bottom margins as the spaces' heights, the side margins on the content, and the
     * content's background colour with its corner radii.
     */
    public static void setBlockAndContentView(Context context, Space topSpace, Space bottomSpace, ViewGroup content,
                                              View background, TmsBlockUiConfigs configs) {
        // Both spaces must already have layout params, as they do once inflated in a parent.
        topSpace.getLayoutParams().height = PixelUtil.dp2px(context, configs.marginTop);
        bottomSpace.getLayoutParams().height = PixelUtil.dp2px(context, configs.marginBottom);
        // The content's parent must give it margin-capable layout params, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        params.leftMargin = PixelUtil.dp2px(context, configs.marginLeft);
        params.rightMargin = PixelUtil.dp2px(context, configs.marginRight);
        GradientDrawable drawable = new GradientDrawable();
        // A non-empty colour that Color.parseColor cannot read makes it throw.
        drawable.setColor(TmsExtensionMethods.getHexColor(configs.backgroundColor));
        float tl = PixelUtil.dp2px(context, configs.borderTopLeftRadius), tr = PixelUtil.dp2px(context, configs.borderTopRightRadius);
        float br = PixelUtil.dp2px(context, configs.borderBottomRightRadius), bl = PixelUtil.dp2px(context, configs.borderBottomLeftRadius);
        // GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        content.setBackground(drawable);
    }
}
