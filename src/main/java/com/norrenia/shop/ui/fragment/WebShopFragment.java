/*
 * Web fragment that loads the shop page and adds two native features: a share button in the top
 * bar and, on the PENGSHAN build only, payment through the UnifyPay plugin. The page pushes share
 * content in through updateJSShareContent and removes it with clearJSShareContent. The button
 * shares that content when it is present, and otherwise the page now shown. Pay requests arrive
 * through innerPay, and their results go back through the static listener on VoteWebFragment.
 */
package com.norrenia.shop.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.uploadfile.FileUtil;
import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

public class WebShopFragment extends CanGoBackWebFragment {

    /**
     * Share content supplied by the page; while it is null, the button falls back to the current
     * page's title and URL.
     */
    private ShareContent jsShareContent = null;
    /**
     * Created together in onViewCreated on the PENGSHAN build only; payWX uses both, and innerPay
     * checks payPlugin for null before calling it.
     */
    UnifyPayPlugin payPlugin = null;
    UnifyPayRequest payRequest = null;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.PENGSHAN){
            payPlugin = UnifyPayPlugin.getInstance(getActivity());
            payRequest = new UnifyPayRequest();

        }
        // activity comes from the superclass; under any other host activity the share button is
        // never wired.
        if(activity instanceof WhiteTopBarActivity){
            ((WhiteTopBarActivity)activity).getTopBarRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(jsShareContent != null){
                        BlackNumSharePopupWindow blackNumSharePopupWindow = new BlackNumSharePopupWindow(getContext(), null, jsShareContent, null);
                        blackNumSharePopupWindow.showShareLayout();
                        blackNumSharePopupWindow.setDeleteVisible(false);
                        blackNumSharePopupWindow.show(v);
                    }else{
                        // With no page URL loaded there is nothing to share, so the click does
                        // nothing.
                        if(!TextUtils.isEmpty(mAgentWeb.getWebCreator().getWebView().getUrl())){

                            ShareContent shareContent = new ShareContent();
                            shareContent.title = mAgentWeb.getWebCreator().getWebView().getTitle();
                            shareContent.thumb = FileUtil.saveDrawableToLocalByNotice(getContext());
                            shareContent.url = mAgentWeb.getWebCreator().getWebView().getUrl();
                            // The popup opens only when isLacksPermissions reports no storage
                            // permission missing; otherwise the click ends with nothing shown.
                            if (!PermissionsChecker.isLacksPermissions(getContext(), PermissionsChecker.PERMISSIONS_STORAGES)) {
                                BlackNumSharePopupWindow blackNumSharePopupWindow = new BlackNumSharePopupWindow(getContext(), null, shareContent, null);
                                blackNumSharePopupWindow.showShareLayout();
                                blackNumSharePopupWindow.setDeleteVisible(false);
                                blackNumSharePopupWindow.show(v);
                            }

                        }
                    }

                }
            });
        }
    }

    @Override
    protected String getWebUrl() {
        // Appends the fixed "/eshop" path straight onto the configured mobile web base, so the
        // base is expected to carry no trailing slash.
        return AppApiManager.getInstance().getMobileWebUrl()+"/eshop";
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the plugin instance on the same build that created it in onViewCreated.
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.PENGSHAN) {
            UnifyPayPlugin.getInstance(getActivity()).clean();
        }
    }

    @Override
    public void innerPay(String payInfo) {
        super.innerPay(payInfo);
        // Only the PENGSHAN build has a pay plugin; on the others the page gets no pay result.
        if(payPlugin != null){
            payWX(payInfo);
        }
    }

    private void payWX(String payInfo){
        // The channel code and the page's pay data are written onto the one request object, which
        // is reused for every payment.
        payRequest.payChannel = "01";
        payRequest.payData = payInfo;
        Log.d("ddebug", "payWX ===> " + payRequest.payData);
        // The listener is set before sendPayRequest so that the result of this request reaches it.
        payPlugin.setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                Log.d("VoteWebFragment", "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
                // Result code "0000" counts as success. The static pay listener is told, then set
                // to null so a later result cannot reach it, and the host activity is finished
                // when closedAfterPay is set and the fragment is still attached.
                if (resultCode.equals("0000")) {
                    VoteWebFragment.onPayListener.onPaySucceed("");
                    VoteWebFragment.onPayListener = null;
                    if (VoteWebFragment.closedAfterPay && getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    JSONObject json = null;
                    try {
                        // On failure, resultInfo is read as JSON with a "resultMsg" field. If it
                        // is not, resultInfo itself is reported as the message.
                        json = JsonCreater.jsonParseString(resultInfo);
                        if (json != null) {
                            String resultMsg = json.getString("resultMsg");
                            // resultCode is reported as a number; for example, code "1001" with
                            // resultInfo {"resultMsg":"declined"} gives onPayFailed(1001, null,
                            // "declined").
                            Integer errorCode = new Integer(resultCode);
                            VoteWebFragment.onPayListener.onPayFailed(errorCode, null, resultMsg);
                            VoteWebFragment.onPayListener = null;
                            if (VoteWebFragment.closedAfterPay && getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    } catch (ApiException | JSONException e) {
                        e.printStackTrace();
                        VoteWebFragment.onPayListener.onPayFailed(new Integer(resultCode), null, resultInfo);
                        VoteWebFragment.onPayListener = null;
                    }
                }
            }
        });

        payPlugin.sendPayRequest(payRequest);

    }

    @Override
    public void updateJSShareContent(ShareContent shareContent){
        // Called with the page's share content; the next click on the top-bar button shares it
        // instead of the current page.
        jsShareContent = shareContent;
    }

    @Override
    public void clearJSShareContent() {
        jsShareContent = null;
    }
}
