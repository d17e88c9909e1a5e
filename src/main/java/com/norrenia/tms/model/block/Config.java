/*
 * Groups the blocks' ui config types as static nested classes; each holds the values a block's
 * ui_configs carries and offers getters only.
 */
package com.norrenia.tms.model.block;

/**
 * The blocks' ui configs.
 */
public class Config {

    /**
     * No setters exist; any field left unfilled keeps its Java default of null, 0 or false, so
     * readers must accept those values.
     */
    public static class PluginCmsListDateGroupConfig {
        private String blockTitle;
        private String blockBackgroundImageId;
        private String foregroundColor;
        /**
         * The colour, radius and margin fields match the arguments of TmsBlockUiConfigs, where
         * getHexColor turns an empty colour into black and a string such as "#FF0000" into its
         * colour.
         */
        private String backgroundColor;
        private String titleColor;
        private int dateGroupCount;
        private int dateGroupItemCount;
        /**
         * Radii and margins are read as dp once passed through TmsBlockUiConfigs, since
         * TmsBlockViewUtil converts each with PixelUtil.dp2px.
         */
        private int borderBottomLeftRadius;
        private int borderBottomRightRadius;
        private int borderTopLeftRadius;
        private int borderTopRightRadius;
        private int marginBottom;
        private int marginLeft;
        private int marginRight;
        private int marginTop;
        private int titleFontSize;
        private boolean titleFontBold;
        private int titleLineHeight;
        private int titleLetterSpacing;

        public String getBlockTitle() {
            return blockTitle;
        }

        public String getBlockBackgroundImageId() {
            return blockBackgroundImageId;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getDateGroupCount() {
            return dateGroupCount;
        }

        public int getDateGroupItemCount() {
            return dateGroupItemCount;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public boolean getTitleFontBold() {
            return titleFontBold;
        }

        public int getTitleLineHeight() {
            return titleLineHeight;
        }

        public int getTitleLetterSpacing() {
            return titleLetterSpacing;
        }
    }
}
