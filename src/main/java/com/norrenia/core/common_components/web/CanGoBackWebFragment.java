/*
 * Hosts a web page through AgentWeb in a bare FrameLayout and exposes a JavaScript bridge. Page
 * calls arrive on the bridge thread and move to the main thread, and the pay result is scripted
 * back into the page. Back presses go back in page history first, then to the activity. Subclasses
 * may override the URL source and the share hooks.
 */
package com.norrenia.core.common_components.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.norrenia.thirdloginandshare.share.ShareContent;

import org.json.JSONObject;

/**
 * A web page. Its URL is the argument "BaseAndroidWebFragment_web_url" unless a subclass overrides
 * getWebUrl(); back goes back in the page's history first. The page calls pay and share through
 * the "android" JavaScript interface.
 */
public class CanGoBackWebFragment extends Fragment {
    public static final String WEB_URL = "BaseAndroidWebFragment_web_url";

    /**
     * Set in onAttach; the bridge uses it to reach the main thread.
     */
    protected Activity activity;
    protected AgentWeb mAgentWeb;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty container that AgentWeb fills with its WebView in onViewCreated.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAgentWeb = AgentWeb.with((ViewGroup) view);
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Registered before the page loads, so the page can call android.pay(...) and the other
        // bridge methods from the start.
        webView.addJavascriptInterface(new JsBridge(), "android");
        // Loads whatever getWebUrl returns, which is null when no argument was given.
        mAgentWeb.go(getWebUrl());
        // Bound to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!mAgentWeb.back()) {
                    // Disabled before re-dispatching; otherwise the dispatcher would call this
                    // same callback again instead of the activity's default back.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Null when the fragment has no arguments.
     */
    protected String getWebUrl() {
        return getArguments() == null ? null : getArguments().getString(WEB_URL);
    }

    /**
     * Hands the pay result back to the page's onPaySucceed or onPayFailed.
     */
    public void innerPay(String payInfo) {
        // The listener is static and shared, so each call replaces the previous one and only the
        // latest page gets the answer.
        VoteWebFragment.onPayListener = new VoteWebFragment.OnPayListener() {
            @Override
            public void onPaySucceed(String result) {
                // JSONObject.quote makes a safe JS string literal, e.g. ok"1 becomes "ok\"1".
                callPage("onPaySucceed(" + JSONObject.quote(result) + ")");
            }

            @Override
            public void onPayFailed(Integer code, String data, String message) {
                // The code is written bare, so a null code reaches the page as null.
                callPage("onPayFailed(" + code + "," + JSONObject.quote(message) + ")");
            }
        };
    }

    /**
     * Does nothing before the web view exists.
     */
    private void callPage(String script) {
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().evaluateJavascript(script, null);
        }
    }

    /**
     * No-op hook; subclasses that show sharing override it and clearJSShareContent.
     */
    public void updateJSShareContent(ShareContent shareContent) {
    }

    public void clearJSShareContent() {
    }

    @Override
    public void onDestroyView() {
        mAgentWeb.destroy();
        super.onDestroyView();
    }

    /**
     * Called by the page on the bridge's thread; each call is handed to the main thread.
     */
    class JsBridge {
        @JavascriptInterface
        public void pay(String payInfo) {
            activity.runOnUiThread(() -> innerPay(payInfo));
        }

        @JavascriptInterface
        public void share(String shareContentJson) {
            // The JSON is parsed on the bridge thread, and only the update is posted to the main
            // thread.
            ShareContent content = new Gson().fromJson(shareContentJson, ShareContent.class);
            activity.runOnUiThread(() -> updateJSShareContent(content));
        }

        @JavascriptInterface
        public void clearShare() {
            activity.runOnUiThread(CanGoBackWebFragment.this::clearJSShareContent);
        }
    }
}
