/*
 * Handles a click on a banner plugin by reading its redirect config as JSON and opening the target
 * it names. The keys type, url and page_id are each optional and default to an empty string. Type
 * link with a non-empty url opens a web page through the white top bar router. Type page with a
 * non-empty page_id opens that page through the TMS service found in ModuleContext. Any other
 * type, including a missing one, does nothing, and a banner with no redirect config is ignored.
 */
package com.norrenia.liveshop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.model.CustomPluginsBean;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulehub.ModuleContext;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

class BannerClickListener implements OnBannerListener<CustomPluginsBean> {
    LiveDeliveryRoomActivity activity;
    public BannerClickListener(LiveDeliveryRoomActivity activity){

        this.activity = activity;

    }
    @Override
    public void OnBannerClick(CustomPluginsBean data,int index) {
        if(!TextUtils.isEmpty(data.getRedirectConfig())){
            try {
                String config = data.getRedirectConfig();
                JSONObject jsonObject = new JSONObject(config);// 首先把字符串转成 JSONObject 对象
                String type = "";
                if(jsonObject.has("type")){
                    type = jsonObject.getString("type");
                }
                String url = "";
                if(jsonObject.has("url")){
                    url = jsonObject.getString("url");
                }
                String pageId = "";
                if(jsonObject.has("page_id")){
                    pageId = jsonObject.getString("page_id");
                }

                // Type matching is exact and case-sensitive, so values such as Link or PAGE fall
                // through and the click does nothing.
                if(type.equals("link")){

                    if(!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        // The url reaches the web fragment inside this bundle under this exact
                        // key.
                        bundle.putString("BaseAndroidWebFragment_web_url", url);
                        WhiteTopBarActRouter.routeAct(activity, CanGoBackWebFragment.class.getName(), "", "", bundle);
                    }
                }else if(type.equals("page")){
                    if(!TextUtils.isEmpty(pageId)){
                        // page_id must hold a decimal long; any other page_id is ignored like
                        // malformed JSON.
                        ModuleContext.getInstance().getServiceInstanceByType(ITmsService.class).routeTmsPageActivity(activity, "", Long.parseLong(pageId));
                    }
                }


            } catch (JSONException | NumberFormatException e) {
                // Malformed JSON or page_id is only logged and the click has no effect.
                e.printStackTrace();
            }
        }
    }
}
