/*
 * Fills the header of a service account page from a ColumnResponse: the name, a collapsible
 * description, the avatar, an optional background, the follow state, a dial icon and the search
 * entry points. setAnnouncement rebuilds an auto-flipping strip of one-line announcement titles.
 * setPrivateConfigs uses the account's template type and the PrivateConfig flags to choose which
 * counters fill a two-column grid and whether the follow count shows. The constructor binds every
 * view before any other method runs. updateFollow and updateFollowCount change the follow state
 * and count later without a full setData.
 */
package com.norrenia.serviceaccounts.view.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.adapter.PrivateConfigAdapter;
import com.norrenia.serviceaccounts.manager.AnnouncementNavigationManager;
import com.norrenia.serviceaccounts.net.response.AnnouncementResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.PrivateConfig;
import com.norrenia.serviceaccounts.net.response.PrivateConfigDisplayBean;
import com.norrenia.serviceaccounts.view.HotNewLabelView;
import com.norrenia.serviceaccounts.view.MyCollapseeView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class ServiceAccountTitleHolder implements BaseServiceAccountTitleHolder {
    private final View mRoot;
    private final Context mContext;

    @BindView(R2.id.head_image)
    CircleImageView mHeadImage;
    @BindView(R2.id.account_name)
    TextView mAccountName;
    @BindView(R2.id.account_phone)
    ImageView mAccountPhone;
    @BindView(R2.id.account_follow_count)
    TextView mFollowCount;
    @BindView(R2.id.account_main_desc)
    MyCollapseeView mMainDesc;
    @BindView(R2.id.button_follow)
    TextView mFollow;
    @BindView(R2.id.announcement_flipper)
    ViewFlipper mAnnouncementFlipper;
    @BindView(R2.id.announcement_layout)
    LinearLayout mAnnouncementLayout;
    @BindView(R2.id.account_content_title)
    RelativeLayout mContentTitle;

    @BindView(R2.id.image_search)
    ImageView searchImg;

    @BindView(R2.id.button_search)
    QMUIRoundButton buttonSearch;

    @BindView(R2.id.image_background)
    ImageView imageBackground;

    @BindView(R2.id.view_background)
    View viewBackground;

    @BindView(R2.id.hot_new_label_view)
    HotNewLabelView hotNewLabelView;
    /**
     * Refilled in place rather than reassigned. The adapter was given this object in the
     * constructor, and each refill is followed by notifyDataSetChanged.
     */
    List<PrivateConfigDisplayBean> privateConfigList = new ArrayList<>();

    public ServiceAccountTitleHolder(View root) {
        this.mRoot = root;
        this.mContext = mRoot.getContext();
        ButterKnife.bind(this, mRoot);
        privateConfigAdapter = new PrivateConfigAdapter(privateConfigList);
        // Two columns, so four counter cells lay out as two rows and three cells leave the last
        // row half full.
        privateConfigRecyclerV.setLayoutManager(new GridLayoutManager(mContext, 2));
        privateConfigRecyclerV.setAdapter(privateConfigAdapter);
    }

    PrivateConfigAdapter privateConfigAdapter;

    @BindView(R2.id.private_config_recycler_v)
    RecyclerView privateConfigRecyclerV;

    @Override
    public void setData(final ColumnResponse account) {
        // A null account leaves the header as it was, including any listeners set by an earlier
        // call.
        if (account != null) {
            mAccountName.setText(account.getName());
            mMainDesc.setCollapsedLines(2);
            mMainDesc.setCollapsedText("收起");
            mMainDesc.setExpandedText("展开");
            mMainDesc.setText(account.getDescription());
            // This method only hides the description; no branch here sets it back to VISIBLE.
            if (TextUtils.isEmpty(account.getDescription())) {
                mMainDesc.setVisibility(View.GONE);
            }
            ImageManager.getImageLoader().loadImage(mHeadImage, account.getColumnIconUrl());
            // Without a background URL, neither the image nor the mask drawable is applied.
            if (!TextUtils.isEmpty(account.getBgIconUrl())) {
                ImageManager.getImageLoader().loadImage(imageBackground, account.getBgIconUrl());
                viewBackground.setBackgroundResource(R.drawable.serviceaccount_mask_bg);
            }
            // Same two states as updateFollow: a gray background for followed and red for not
            // followed.
            if (account.isFollow()) {
                mFollow.setBackgroundResource(R.drawable.bg_gray_ratangle_shape);
                mFollow.setText(mContext.getString(R.string.label_followed));
            } else {
                mFollow.setBackgroundResource(R.drawable.bg_red_retacngle_shape);
                mFollow.setText(mContext.getString(R.string.label_follow));
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the views next
            // to it don't shift when there is no phone.
            if (TextUtils.isEmpty(account.getPhone())) {
                mAccountPhone.setVisibility(View.INVISIBLE);
            } else {
                mAccountPhone.setVisibility(View.VISIBLE);
                mAccountPhone.setOnClickListener(v -> callPhone(account.getPhone()));
            }
            // For these five builds only the button is hidden. Its listener is still set below,
            // and searchImg stays clickable.
            if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU ||
                    AppBuildManager.getInstance().getBuildApk() == BuildApk.LUXIAN ||
                    AppBuildManager.getInstance().getBuildApk() == BuildApk.QIANNAN ||
                    AppBuildManager.getInstance().getBuildApk() == BuildApk.LINYI
                    || AppBuildManager.getInstance().getBuildApk() == BuildApk.JIAJIANG) {
                buttonSearch.setVisibility(View.GONE);
            }
            // Both search entry points open the search screen scoped to this account's id.
            buttonSearch.setOnClickListener(v -> RouteCenter.searchRouter().goSearchActivity(mContext, account.getId()));
            searchImg.setOnClickListener(v -> RouteCenter.searchRouter().goSearchActivity(mContext, account.getId()));
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void callPhone(String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * removeAllViews drops the old titles so a rebuild does not add to them. setAutoStart(false)
     * and stopFlipping stop the cycling until startFlipping is called again.
     */
    private void stopFlipper() {
        mAnnouncementFlipper.removeAllViews();
        mAnnouncementFlipper.clearAnimation();
        mAnnouncementFlipper.setAutoStart(false);
        mAnnouncementFlipper.stopFlipping();
    }

    @Override
    public void setAnnouncement(AnnouncementResponse announcementResponse) {
        // A null response, null data or an empty list all hide the strip and clear its titles.
        if (announcementResponse == null || announcementResponse.getData() == null || announcementResponse.getData().isEmpty()) {
            mAnnouncementLayout.setVisibility(View.GONE);
            stopFlipper();
        } else {
            mAnnouncementLayout.setVisibility(View.VISIBLE);
            stopFlipper();
            // One TextView per announcement, truncated to one line with an ellipsis at the end.
            for (final AnnouncementResponse.Announcement announcement : announcementResponse.getData()) {
                TextView announcementView = new TextView(mContext);
                announcementView.setText(announcement.getTitle());
                announcementView.setTextColor(Color.parseColor("#CCFFFFFF"));
                announcementView.setTextSize(12);
                announcementView.setMaxLines(1);
                announcementView.setEllipsize(TextUtils.TruncateAt.END);
                // Each view captures its own announcement, so a tap opens the title shown at that
                // moment.
                announcementView.setOnClickListener(v ->
                        AnnouncementNavigationManager.navigation(mAnnouncementFlipper.getContext(), announcement));
                mAnnouncementFlipper.addView(announcementView);
            }
            // Starts cycling even when there is only one title.
            mAnnouncementFlipper.startFlipping();
        }
    }

    @Override
    public void updateFollow(boolean isFollow) {
        if (isFollow) {
            mFollow.setBackgroundResource(R.drawable.bg_gray_ratangle_shape);
            mFollow.setText(mContext.getString(R.string.label_followed));
        } else {
            mFollow.setBackgroundResource(R.drawable.bg_red_retacngle_shape);
            mFollow.setText(mContext.getString(R.string.label_follow));
        }
    }

    @Override
    public void updateFollowCount(long count) {
        // Shows plain digits, so 12345 becomes "12345". setPrivateConfigs instead passes the count
        // through formatCount.
        mFollowCount.setText(mContext.getString(R.string.label_circle_follow_count, String.valueOf(count)));
    }

    @Override
    public void setOnFollowClickListener(View.OnClickListener listener) {
        mFollow.setOnClickListener(listener);
    }

    @Override
    public void setOnChooseTypeListener(HotNewLabelView.OnChooseTypeListener listener) {
        if (hotNewLabelView != null)
            hotNewLabelView.setChooseTypeListener(listener);
    }

    /**
     * Like any View height, this is 0 until the root has been laid out.
     */
    @Override
    public int getHeight() {
        return mRoot.getHeight();
    }

    @Override
    public int getContentTitleHeight() {
        return mContentTitle.getHeight();
    }

    @Override
    public void setPrivateConfigs(ColumnResponse columnResponse, PrivateConfig privateConfig) {
        // If either argument is null, the grid is hidden and the follow count shown, keeping
        // whatever text it already had.
        if (columnResponse == null || privateConfig == null) {
            mFollowCount.setVisibility(View.VISIBLE);
            privateConfigRecyclerV.setVisibility(View.GONE);
            return;
        }
        mFollowCount.setText(mContext.getString(R.string.label_circle_follow_count, CommonExtensionMethods.formatCount(columnResponse.getFollowCount())));
        // A later call, such as a refresh, replaces the cells of the one before.
        privateConfigList.clear();
        //判断模板类型
        if (columnResponse.getTempleteType() == 0) {
            // Template 0 has no grid. The follow count shows only when threadViewShowFollowCount
            // is true.
            mFollowCount.setVisibility(privateConfig.threadViewShowFollowCount() ? View.VISIBLE : View.GONE);
            privateConfigRecyclerV.setVisibility(View.GONE);
        } else if (columnResponse.getTempleteType() == 1) {
            mFollowCount.setVisibility(View.VISIBLE);
            // Template 1 adds up to four cells, each gated by its own flag, in a fixed order:
            // articles, follows, replies, official replies. With only the follow and
            // official-reply flags on, for example, two cells fill one grid row.
            if (privateConfig.newsWenzhengThreadViewShowTarget(PrivateConfig.CUS_WENZHENG))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_people_wenzheng_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getArticleCount()))));
            if (privateConfig.newsWenzhengThreadViewShowTarget(PrivateConfig.CUS_FOLLOW))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_people_publish_follow_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getFollowCount()))));
            if (privateConfig.newsWenzhengThreadViewShowTarget(PrivateConfig.CUS_COMMENT))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_people_wenzheng_reply_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getReplyCount()))));
            if (privateConfig.newsWenzhengThreadViewShowTarget(PrivateConfig.OFFICIAL_REPLY))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_officer_reply_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getOfficeCount()))));
            // The adapter is told to refresh after the list is refilled. If no flag matched, the
            // grid is hidden.
            privateConfigAdapter.notifyDataSetChanged();
            privateConfigRecyclerV.setVisibility(privateConfigList.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (columnResponse.getTempleteType() == 2) {
            mFollowCount.setVisibility(View.VISIBLE);
            // Template 2 runs the same four checks through newsThreadViewShowTarget, using
            // different titles for the first and third cells.
            if (privateConfig.newsThreadViewShowTarget(PrivateConfig.CUS_WENZHENG))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_people_publish_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getArticleCount()))));
            if (privateConfig.newsThreadViewShowTarget(PrivateConfig.CUS_FOLLOW))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_people_publish_follow_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getFollowCount()))));
            if (privateConfig.newsThreadViewShowTarget(PrivateConfig.CUS_COMMENT))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_people_reply_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getReplyCount()))));
            if (privateConfig.newsThreadViewShowTarget(PrivateConfig.OFFICIAL_REPLY))
                privateConfigList.add(new PrivateConfigDisplayBean(mContext.getString(R.string.label_officer_reply_title),
                        mContext.getString(R.string.label_reply_unit, String.valueOf(columnResponse.getOfficeCount()))));
            privateConfigAdapter.notifyDataSetChanged();
            privateConfigRecyclerV.setVisibility(privateConfigList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            // Any other template type shows the follow count and hides the grid.
            mFollowCount.setVisibility(View.VISIBLE);
            privateConfigRecyclerV.setVisibility(View.GONE);
        }
    }
}
