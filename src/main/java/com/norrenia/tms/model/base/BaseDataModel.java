package com.norrenia.tms.model.base;

import java.util.List;
import java.util.Map;

/**
 * A block of a TMS page: its key and style, its data props, its ui configs and ui props, and the
 * page's path. The key picks the subclass (GenerateMap).
 */
public class BaseDataModel<D, C> {
    private String key;
    private String style;
    private List<D> data_props;
    private C ui_configs;
    private UiProps ui_props;
    private String page_path;

    public String getStyle() {
        return style;
    }

    public List<D> getDataProps() {
        return data_props;
    }

    public C getUiConfigs() {
        return ui_configs;
    }

    public UiProps getUiProps() {
        return ui_props;
    }

    public String getPagePath() {
        return page_path;
    }

    public static class UiProps {
        private Map<String, String> images;

        public String getImageUrl(String imageId) {
            return images == null ? null : images.get(imageId);
        }
    }
}
