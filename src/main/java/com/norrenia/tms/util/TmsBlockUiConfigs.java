/*
 * Carries one block's look from its config to TmsBlockViewUtil, which reads these package-private
 * fields directly.
 */
package com.norrenia.tms.util;

/**
 * A block's background colour, corner radii and margins (dp).
 */
public class TmsBlockUiConfigs {
    /**
     * Null or empty gives black, through getHexColor.
     */
    final String backgroundColor;
    /**
     * The radii and margins are in dp; TmsBlockViewUtil converts each with PixelUtil.dp2px before
     * use.
     */
    final int borderBottomLeftRadius;
    final int borderBottomRightRadius;
    final int borderTopLeftRadius;
    final int borderTopRightRadius;
    final int marginBottom;
    final int marginLeft;
    final int marginRight;
    final int marginTop;

    public TmsBlockUiConfigs(String backgroundColor, int borderBottomLeftRadius, int borderBottomRightRadius,
                             int borderTopLeftRadius, int borderTopRightRadius, int marginBottom, int marginLeft,
                             int marginRight, int marginTop) {
        this.backgroundColor = backgroundColor;
        this.borderBottomLeftRadius = borderBottomLeftRadius;
        this.borderBottomRightRadius = borderBottomRightRadius;
        this.borderTopLeftRadius = borderTopLeftRadius;
        this.borderTopRightRadius = borderTopRightRadius;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
    }
}
