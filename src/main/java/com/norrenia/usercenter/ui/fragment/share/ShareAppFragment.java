/*
 * Shows a QR code for the app download page and opens a share popup when the button is tapped.
 * initView starts QR generation with the handler below, and the handler later receives the image
 * path and loads it into qrCodeImgV. onClick builds a ShareContent whose title and description
 * depend on the build flavour, adds a thumbnail and the same URL, and shows the popup anchored to
 * the button. If storage permission is missing, the tap does nothing.
 */
package com.norrenia.usercenter.ui.fragment.share;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.uploadfile.FileUtil;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.ImageUtil;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.R2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ShareAppFragment extends BaseMvpFragment {

    @BindView(R2.id.qr_code_imgV)
    ImageView qrCodeImgV;

    @BindView(R2.id.share_btn)
    QMUIRoundButton shareBtn;


    /**
     * Built once when the fragment object is created, from the mobile web base URL plus
     * "/cms/download". A later change to that base URL is not seen by this instance.
     */
    private String shareUrl = AppApiManager.getInstance().getMobileWebUrl() + "/cms/download";

    @Override
    protected void initView() {
        super.initView();
        // The result arrives asynchronously through handler rather than as a return value.
        ImageUtil.createQr(shareUrl, getContext(), System.currentTimeMillis(), handler);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used, so this returns null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_app;
    }

    @OnClick(R2.id.share_btn)
    public void onClick() {

        ShareContent shareContent = new ShareContent();


        // The HANYUAN build uses fixed title and description strings. Every other build derives
        // both from the app_name resource.
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.HANYUAN){
            shareContent.title = "欢迎下载大美汉源APP";
            shareContent.disc = "大美汉源";
        }else {
            shareContent.title = "欢迎下载"+getResources().getString(R.string.app_name);
            shareContent.disc = getResources().getString(R.string.app_name);
        }

        // The thumbnail is taken from a drawable saved to local storage, which is why the storage
        // permission check below matters.
        shareContent.thumb = FileUtil.saveDrawableToLocalByNotice(getContext());
        shareContent.url = shareUrl;

        // Permission is only checked here, not requested, so without it the click ends with no
        // visible effect.
        if (!PermissionsChecker.isLacksPermissions(getContext(), PermissionsChecker.PERMISSIONS_STORAGES)) {
            BlackNumSharePopupWindow blackNumSharePopupWindow = new BlackNumSharePopupWindow(getContext(),null, shareContent, null);
            blackNumSharePopupWindow.showShareLayout();
            // Set after showShareLayout and before show, so the popup appears without its delete
            // option.
            blackNumSharePopupWindow.setDeleteVisible(false);
            blackNumSharePopupWindow.show(shareBtn);
        }

    }


    // Receives the path of the generated QR code image and shows it
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1 is handled, and its obj must be a String path or the cast
            // throws. Other codes are ignored.
            if (msg.what == 1) {
                ImageManager.getImageLoader().loadImage(qrCodeImgV, (String) (msg.obj));

            }
        }
    };
}
