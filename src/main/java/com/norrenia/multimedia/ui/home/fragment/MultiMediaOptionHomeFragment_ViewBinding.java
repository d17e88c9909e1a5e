/*
 * Connects the fragment's annotated fields and click handler to its inflated view. The constructor
 * looks up each required id in the source view, casts it to the field's type and stores it on the
 * target. For the nine clickable ids it also installs a debouncing listener that forwards to
 * target.onClick. unbind may run once after construction; it clears every bound field on the
 * target and detaches each stored listener.
 */
package com.norrenia.multimedia.ui.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.multimedia.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class MultiMediaOptionHomeFragment_ViewBinding implements Unbinder {
    private MultiMediaOptionHomeFragment target;

    /**
     * Each clickable view is kept here so unbind can remove its listener; views without a click
     * handler need no reference.
     */
    private View viewBackBtn;
    private View viewRmhTextV;
    private View viewEnterTextV;
    private View viewWzLl;
    private View viewApplyTextV;
    private View viewCmsTextLl;
    private View viewCmsVideoLl;
    private View viewCmsLinkLl;
    private View viewCmsContentLl;

    /**
     * Each required lookup throws if its id is missing from source, and the quoted description
     * names the field and method in the error, so one missing view fails the whole bind.
     */
    public MultiMediaOptionHomeFragment_ViewBinding(final MultiMediaOptionHomeFragment target, View source) {
        this.target = target;

        View view;
        target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
        // A clickable view is found as a plain View, cast for the typed field, and the same
        // reference is kept for its listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        viewBackBtn = view;
        // The debouncing listener suppresses rapid repeat clicks; all nine listeners call the same
        // onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rmh_textV, "field 'rmhTextV' and method 'onClick'");
        target.rmhTextV = Utils.castView(view, R.id.rmh_textV, "field 'rmhTextV'", TextView.class);
        viewRmhTextV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_textV, "field 'enterTextV' and method 'onClick'");
        target.enterTextV = Utils.castView(view, R.id.enter_textV, "field 'enterTextV'", TextView.class);
        viewEnterTextV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use the one-step typed lookup and keep no extra reference.
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.wz_ll, "field 'wzLl' and method 'onClick'");
        target.wzLl = Utils.castView(view, R.id.wz_ll, "field 'wzLl'", LinearLayout.class);
        viewWzLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.validLl = Utils.findRequiredViewAsType(source, R.id.valid_ll, "field 'validLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.apply_textV, "field 'applyTextV' and method 'onClick'");
        target.applyTextV = Utils.castView(view, R.id.apply_textV, "field 'applyTextV'", TextView.class);
        viewApplyTextV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wenzhengLl = Utils.findRequiredViewAsType(source, R.id.wenzheng_ll, "field 'wenzhengLl'", QMUILinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cms_text_ll, "field 'cmsTextLl' and method 'onClick'");
        target.cmsTextLl = Utils.castView(view, R.id.cms_text_ll, "field 'cmsTextLl'", LinearLayout.class);
        viewCmsTextLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cms_video_ll, "field 'cmsVideoLl' and method 'onClick'");
        target.cmsVideoLl = Utils.castView(view, R.id.cms_video_ll, "field 'cmsVideoLl'", LinearLayout.class);
        viewCmsVideoLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cms_link_ll, "field 'cmsLinkLl' and method 'onClick'");
        target.cmsLinkLl = Utils.castView(view, R.id.cms_link_ll, "field 'cmsLinkLl'", LinearLayout.class);
        viewCmsLinkLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cms_content_ll, "field 'cmsContentLl' and method 'onClick'");
        target.cmsContentLl = Utils.castView(view, R.id.cms_content_ll, "field 'cmsContentLl'", LinearLayout.class);
        viewCmsContentLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Binding order only decides which missing id is reported first.
        target.cmsLl = Utils.findRequiredViewAsType(source, R.id.cms_ll, "field 'cmsLl'", QMUILinearLayout.class);
    }

    @Override
    public void unbind() {
        MultiMediaOptionHomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these fields sees null, so it must not run
        // once the bindings are cleared.
        target.headerLl = null;
        target.backBtn = null;
        target.rmhTextV = null;
        target.enterTextV = null;
        target.emptyRl = null;
        target.wzLl = null;
        target.validLl = null;
        target.applyTextV = null;
        target.wenzhengLl = null;
        target.cmsTextLl = null;
        target.cmsVideoLl = null;
        target.cmsLinkLl = null;
        target.cmsContentLl = null;
        target.cmsLl = null;

        // Removing the listeners drops the anonymous classes that capture target, so the view tree
        // no longer holds the fragment.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewRmhTextV.setOnClickListener(null);
        viewRmhTextV = null;
        viewEnterTextV.setOnClickListener(null);
        viewEnterTextV = null;
        viewWzLl.setOnClickListener(null);
        viewWzLl = null;
        viewApplyTextV.setOnClickListener(null);
        viewApplyTextV = null;
        viewCmsTextLl.setOnClickListener(null);
        viewCmsTextLl = null;
        viewCmsVideoLl.setOnClickListener(null);
        viewCmsVideoLl = null;
        viewCmsLinkLl.setOnClickListener(null);
        viewCmsLinkLl = null;
        viewCmsContentLl.setOnClickListener(null);
        viewCmsContentLl = null;
    }
}
