/*
 * Holds two static lookup tables that turn a base model class plus a discriminator value into a
 * concrete subclass name. A caller first asks getFieldName which field of the base class holds the
 * discriminator. It then reads that field's value and looks it up in the table from
 * getSubTypeClass to get the class name to build. Both tables are public mutable HashMaps, filled
 * once by the static initializer when the class is first loaded. Values are class names as
 * strings, so nothing is checked or loaded until a caller resolves them.
 */
package com.ds.tms;

import java.util.HashMap;
import java.util.Map;

class GenerateMap {

    /**
     * Base class name mapped to the name of its discriminator field, for example AttachmentModel
     * to "type" and BaseDataModel to "key".
     */
    public static Map<String, String> fieldMap;
    /**
     * Base class name mapped to a table of discriminator value to concrete class name. Each inner
     * table is separate, so one value may mean different classes under different bases.
     */
    public static Map<String, Map<String, String>> subFiledMap;

    static {
        // Five base classes get a discriminator field, but only four get a subtype table below.
        fieldMap = new HashMap<>();
        fieldMap.put("com.norrenia.tms.model.attachment.AttachmentModel","type");
        fieldMap.put("com.norrenia.tms.model.content.Content","source");
        fieldMap.put("com.norrenia.tms.model.redirection.RedirectionModel","type");
        // This nested class has a field name but no entry in subFiledMap, so getSubTypeClass
        // returns null for this key.
        fieldMap.put("com.norrenia.tms.model.block.WebConfigBlockModel.RedirectionModel","type");
        fieldMap.put("com.norrenia.tms.model.base.BaseDataModel","key");
        // Each inner map is built fully and then stored under the same key used in fieldMap for
        // that base class.
        subFiledMap = new HashMap<>();
        // Attachments keyed by their "type" value, for example "picture" gives ImageAttachment.
        Map<String,String> s1_attachment = new HashMap<>();
        s1_attachment.put("audio", "com.norrenia.tms.model.attachment.AudioAttachment");
        s1_attachment.put("video", "com.norrenia.tms.model.attachment.VideoAttachment");
        s1_attachment.put("picture", "com.norrenia.tms.model.attachment.ImageAttachment");
        subFiledMap.put("com.norrenia.tms.model.attachment.AttachmentModel",s1_attachment);
        // Content keyed by its "source" value. "live" here gives LiveContent, while the same value
        // in the block table gives LiveBlockModel.
        Map<String,String> s1_content = new HashMap<>();
        s1_content.put("wenzhengList", "com.norrenia.tms.model.content.AskPolicyContent");
        s1_content.put("commodity", "com.norrenia.tms.model.content.CommodityListContent");
        s1_content.put("shop", "com.norrenia.tms.model.content.ShopListContent");
        s1_content.put("coupon", "com.norrenia.tms.model.content.EshopCouponContent");
        s1_content.put("paike", "com.norrenia.tms.model.content.PaiKeContent");
        s1_content.put("cms", "com.norrenia.tms.model.content.CmsContent");
        s1_content.put("flashsale", "com.norrenia.tms.model.content.FlashSaleActivityContent");
        s1_content.put("community", "com.norrenia.tms.model.content.CommunityContent");
        s1_content.put("live", "com.norrenia.tms.model.content.LiveContent");
        subFiledMap.put("com.norrenia.tms.model.content.Content",s1_content);
        // Redirections keyed by "type", with values such as "page" or "link".
        Map<String,String> s1_redi = new HashMap<>();
        s1_redi.put("embedLink", "com.norrenia.tms.model.redirection.EmbedLinkRedirect");
        s1_redi.put("function", "com.norrenia.tms.model.redirection.FunctionRedirect");
        s1_redi.put("miniProgram", "com.norrenia.tms.model.redirection.MiniProgramRedirect");
        s1_redi.put("cmsColumn", "com.norrenia.tms.model.redirection.CmsColumnRedirect");
        s1_redi.put("link", "com.norrenia.tms.model.redirection.LinkRedirect");
        s1_redi.put("popoverMenu", "com.norrenia.tms.model.redirection.PopoverMenuRedirect");
        s1_redi.put("page", "com.norrenia.tms.model.redirection.PageRedirect");
        s1_redi.put("locationGroup", "com.norrenia.tms.model.redirection.LocationGroupRedirect");
        s1_redi.put("blockGroup", "com.norrenia.tms.model.redirection.BlockGroupRedirect");
        s1_redi.put("content", "com.norrenia.tms.model.redirection.ContentRedirect");
        subFiledMap.put("com.norrenia.tms.model.redirection.RedirectionModel",s1_redi);
        // Blocks keyed by the "key" field of BaseDataModel. For example, key "slider" resolves
        // through getFieldName("…BaseDataModel") = "key" and then this table to SliderBlockModel.
        // A key not listed here yields null from the inner get.
        Map<String,String> s1_block = new HashMap<>();
        s1_block.put("wenzhengList", "com.norrenia.tms.model.block.AskPolicyBlockModel");
        s1_block.put("slider", "com.norrenia.tms.model.block.SliderBlockModel");
        s1_block.put("pluginSOS", "com.norrenia.tms.model.block.PluginSOSBlockModel");
        s1_block.put("tv", "com.norrenia.tms.model.block.TvBlockModel");
        s1_block.put("webview", "com.norrenia.tms.model.block.WebConfigBlockModel");
        s1_block.put("radio", "com.norrenia.tms.model.block.RadioBlockModel");
        s1_block.put("sliderVideo", "com.norrenia.tms.model.block.VideoSliderBlockModel");
        s1_block.put("cmsSpecialGroup", "com.norrenia.tms.model.block.CmsSpecialGroupBlockModel");
        s1_block.put("scheduleList", "com.norrenia.tms.model.block.ShceduleListBlockModel");
        s1_block.put("pagePopupShortcut", "com.norrenia.tms.model.block.PagePopupShortcutBlockModel");
        s1_block.put("timelineList", "com.norrenia.tms.model.block.TimeLineListBlockModel");
        s1_block.put("pageFlyingCard", "com.norrenia.tms.model.block.FlyCardBlockModel");
        s1_block.put("amazingTemplateList", "com.norrenia.tms.model.block.AmazingTemplateListBlockModel");
        s1_block.put("flashSaleActivity", "com.norrenia.tms.model.block.FlashSaleActivityBlockModel");
        s1_block.put("commoditySideslip", "com.norrenia.tms.model.block.CommoditySideslipBlockModel");
        s1_block.put("communityColumnRecommend", "com.norrenia.tms.model.block.CommunityColumnRecommendBlockModel");
        s1_block.put("communityEstateList", "com.norrenia.tms.model.block.HousePropertyBlockModel");
        s1_block.put("countdown", "com.norrenia.tms.model.block.CountDownBlockModel");
        s1_block.put("amazingTemplate", "com.norrenia.tms.model.block.PointsBlockModel");
        s1_block.put("friends", "com.norrenia.tms.model.block.FriendsBlockModel");
        s1_block.put("topnews", "com.norrenia.tms.model.block.TopnewsBlockModel");
        s1_block.put("convenient", "com.norrenia.tms.model.block.ConvenientBlockModel");
        s1_block.put("audiolist", "com.norrenia.tms.model.block.AudiolistBlockModel");
        s1_block.put("userRecommend", "com.norrenia.tms.model.block.UserRecommendBlockModel");
        // The "header" and "footer" entries point at classes in the model package itself rather
        // than the block package.
        s1_block.put("header", "com.norrenia.tms.model.HeaderModel");
        s1_block.put("navigationMenu", "com.norrenia.tms.model.block.NavigationMenuBlockModel");
        s1_block.put("userHomeHeader", "com.norrenia.tms.model.block.UserHomeTopBlockModel");
        s1_block.put("card", "com.norrenia.tms.model.block.CardBlockModel");
        s1_block.put("commonList", "com.norrenia.tms.model.block.CommonListBlockModel");
        s1_block.put("pluginWelfareLottery", "com.norrenia.tms.model.block.PluginWelfareLotteryBlockModel");
        s1_block.put("navigationCube", "com.norrenia.tms.model.block.NavigationCubeBlockModel");
        s1_block.put("footer", "com.norrenia.tms.model.FooterModel");
        s1_block.put("backgroundSlider", "com.norrenia.tms.model.block.BackgroundSliderBlockModel");
        s1_block.put("cachet", "com.norrenia.tms.model.block.CachetBlockModel");
        s1_block.put("videoListFullScreen", "com.norrenia.tms.model.block.VideoListFullScreenBlockModel");
        s1_block.put("recommend", "com.norrenia.tms.model.block.RecommendBlockModel");
        s1_block.put("vertical", "com.norrenia.tms.model.block.VerticalListBlockModel");
        s1_block.put("video", "com.norrenia.tms.model.block.VideoBlockModel");
        s1_block.put("title", "com.norrenia.tms.model.block.TitleBlockModel");
        s1_block.put("commodityList", "com.norrenia.tms.model.block.CommodityListBlockModel");
        s1_block.put("pluginCommunityListFilter", "com.norrenia.tms.model.block.CommunityFilterBlockModel");
        s1_block.put("notify", "com.norrenia.tms.model.block.NotifyBlockModel");
        s1_block.put("pictureCalendar", "com.norrenia.tms.model.block.PictureCalendarBlockModel");
        s1_block.put("shopList", "com.norrenia.tms.model.block.ShopListBlockModel");
        s1_block.put("shortcut", "com.norrenia.tms.model.block.ShortcutBlockModel");
        s1_block.put("wenzhengStat", "com.norrenia.tms.model.block.WenZhengStatBlockModel");
        s1_block.put("pluginCmsListDateGroup", "com.norrenia.tms.model.block.CmsListDateGroupBlockModel");
        s1_block.put("floating", "com.norrenia.tms.model.block.FloatingBlockModel");
        s1_block.put("waterfall", "com.norrenia.tms.model.block.WaterfallFlowListBlockModel");
        s1_block.put("sliderSwiper", "com.norrenia.tms.model.block.SliderSwiperBlockModel");
        s1_block.put("sideslipManual", "com.norrenia.tms.model.block.SideslipManualBlockModel");
        s1_block.put("live", "com.norrenia.tms.model.block.LiveBlockModel");
        s1_block.put("orderedList", "com.norrenia.tms.model.block.OrderedListBlockModel");
        s1_block.put("cmsColumnSlider", "com.norrenia.tms.model.block.CmsColumnSliderBlockModel");
        s1_block.put("communityBusinessList", "com.norrenia.tms.model.block.SecondHandBlockModel");
        s1_block.put("videolist", "com.norrenia.tms.model.block.VideoListBlockModel");
        s1_block.put("eshopCoupon", "com.norrenia.tms.model.block.EshopCouponBlockModel");
        s1_block.put("sideslip", "com.norrenia.tms.model.block.SideslipBlockModel");
        s1_block.put("shortvideo", "com.norrenia.tms.model.block.ShortVideoBlockModel");
        s1_block.put("picture", "com.norrenia.tms.model.block.PictureBlockModel");
        s1_block.put("pluginCmsListQuxian", "com.norrenia.tms.model.block.PluginCmsListQuxianBlockModel");
        s1_block.put("special", "com.norrenia.tms.model.block.SpecialBlockModel");
        s1_block.put("popup", "com.norrenia.tms.model.block.PopupBlockModel");
        s1_block.put("communityRecruitmentList", "com.norrenia.tms.model.block.RecruitBlockModel");
        s1_block.put("gridList", "com.norrenia.tms.model.block.GridListBlockModel");
        // Every inner map must be stored under the exact class name string used in fieldMap, since
        // the two lookups are matched only by that string.
        subFiledMap.put("com.norrenia.tms.model.base.BaseDataModel",s1_block);
    }

    /**
     * Returns null when className has no entry, which includes any name not listed above.
     */
    public static String getFieldName(String className) {
        return fieldMap.get(className);
    }

    /**
     * Returns the live inner map, not a copy, so changes a caller makes to it alter later lookups
     * for every caller.
     */
    public static Map<String, String> getSubTypeClass(String className) {
        return subFiledMap.get(className);
    }
}
