/*
 * Binds one CMS entry as a row with a title and three thumbnails for the date-group list,
 * registered as view type 3. convert styles the title from the shared config, loads thumbnails
 * from the raw URL list for "ad" entries and by index for other entries, then sets the title color
 * from read state and a typeface from the entry's "font" field. Each attribute that can vary is
 * set again on every bind, so a recycled row does not keep the previous entry's look.
 */
package com.norrenia.tms.ui.block.cmsListDateGroup.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.cms.IGetPriseManager;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.PraistmpType;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemGroupCmsMultipleBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.util.TmsExtensionMethods;

public class GroupCmsMultipleProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {

    Config.PluginCmsListDateGroupConfig config;

    public GroupCmsMultipleProvider(Config.PluginCmsListDateGroupConfig config) {
        this.config = config;
    }

    /**
     * The adapter uses this view type to send entries to this provider, so it must differ from the
     * types of other providers in the same adapter.
     */
    @Override
    public int viewType() {
        //必须的实现
        return 3;
    }

    @Override
    public int layout() {

        return R.layout.tms_item_group_cms_multiple;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ContentCmsEntry entry, int i) {
        TmsItemGroupCmsMultipleBinding binding = TmsItemGroupCmsMultipleBinding.bind(baseViewHolder.itemView);
        // Only the DAZHOU build adds a 10dp top margin to the title and the divider; other builds
        // keep the layout's margins.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.DAZHOU) {
            ((LinearLayout.LayoutParams) binding.textTitle.getLayoutParams()).topMargin = PixelUtil.dp2px(mContext, 10);
            ((LinearLayout.LayoutParams) binding.viewLine.getLayoutParams()).topMargin = PixelUtil.dp2px(mContext, 10);
        }

        if (entry != null) {
            binding.textTitle.setText(entry.getTitle());
            if (config != null && config.getTitleFontSize() != 0) {
                binding.textTitle.setTextSize(config.getTitleFontSize());
            }
            // Bold is cleared explicitly because a recycled row could otherwise keep bold text
            // from an earlier entry.
            if (config != null && config.getTitleFontBold()) {
                binding.textTitle.getPaint().setFakeBoldText(true);
            } else {
                binding.textTitle.getPaint().setFakeBoldText(false);
            }
            if (config != null && config.getTitleLineHeight() != 0) {
                // A multiplier of 0 makes the converted dp value the full line height instead of
                // extra space added to it.
                binding.textTitle.setLineSpacing(PixelUtil.dp2px(mContext, config.getTitleLineHeight()), 0);
            }
            if (config != null && config.getTitleLetterSpacing() != 0 && config.getTitleFontSize() != 0) {
                // Letter spacing is in ems, so config spacing 2 with font size 16 gives 0.125; the
                // font-size check above prevents division by zero.
                float letterSpacing = (float) config.getTitleLetterSpacing() / config.getTitleFontSize();
                binding.textTitle.setLetterSpacing(letterSpacing);
            }
            binding.bottomView.bindData(entry, config);

            // Ad entries index thumbnail_urls directly and need at least three URLs; getType must
            // not return null.
            if (entry.getType().equals("ad")) {
                ImageManager.getImageLoader().loadImage(binding.imageThumb0, entry.getThumbnail_urls().get(0));
                ImageManager.getImageLoader().loadImage(binding.imageThumb1, entry.getThumbnail_urls().get(1));
                ImageManager.getImageLoader().loadImage(binding.imageThumb2, entry.getThumbnail_urls().get(2));
            } else {
                ImageManager.getImageLoader().loadImage(binding.imageThumb0, entry.getThumbByIndex(0));
                ImageManager.getImageLoader().loadImage(binding.imageThumb1, entry.getThumbByIndex(1));
                ImageManager.getImageLoader().loadImage(binding.imageThumb2, entry.getThumbByIndex(2));
            }

            if (config != null) {
                binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
            }
        }

        //已读未读状态不一样字体颜色不能
        if (entry != null && IGetPriseManager.getInstance().getProseToken(PraistmpType.PRISE_NEWS).isRead((int) entry.getId())) {
            // Read state is looked up by the entry id narrowed to int; read titles turn grey
            // whatever the config says, and unread titles are black unless the config gives a
            // color.
            binding.textTitle.setTextColor(Color.parseColor("#ff949494"));
        } else {
            binding.textTitle.setTextColor(Color.parseColor("#000000"));
            if (config != null) {
                binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
            }
        }

        //动态设置字体，根据配置设置
        binding.textTitle.setTypeface(Typeface.DEFAULT);
        // The typeface is reset to default just above, so rows without a matching font field do
        // not keep a recycled row's custom font.
        if (entry != null && entry.getFieldsMap() != null && entry.getFieldsMap().containsKey("font")) {
            // The "font" value must be a non-null String. Any other name keeps the default
            // typeface.
            String font = (String) entry.getFieldsMap().get("font");
            if (font.equals("HG_Tai_WB")) { // HG_Tai_WB  HG_TaiTham_WBD_SJ
                binding.textTitle.setTypeface(ResourcesCompat.getFont(binding.textTitle.getContext(), R.font.hg_tai_wb_font), Typeface.NORMAL);
            } else if (font.equals("HG_TaiTham_WBD_SJ")) {
                binding.textTitle.setTypeface(ResourcesCompat.getFont(binding.textTitle.getContext(), R.font.hg_taitham_wbd_sj_font), Typeface.NORMAL);
            }
        }
    }
}
