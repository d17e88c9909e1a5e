/*
 * Screen for one live: onCreate binds the layout, subscribes to fortune-bag messages on the app
 * bus and fetches the live's detail by the id in the intent. showLive either plays the stream or,
 * for a finished live with playback files, drives the video controller and a one-second progress
 * tick. It also fills the banner from plugins and shows a forced notice. A fortune-bag message
 * starts a participation check at once and, after its countdown, the luck-bag animation and the
 * result request. The main-thread handler carries all timed steps, so onDestroy can clear them
 * together.
 */
package com.norrenia.liveshop.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.model.CustomPluginsBean;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.core.widget.CommonForceNoticeDialog;
import com.norrenia.liveshop.api.LiveShopApi;
import com.norrenia.liveshop.core.bus.RxBus;
import com.norrenia.liveshop.core.utils.CollectionUtil;
import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;
import com.norrenia.liveshop.entity.LotteryParticipationDetailBean;
import com.norrenia.liveshop.entity.message.OpenFortuneBagMessage;
import com.norrenia.liveshop.ui.binding.IjkVideo.ViewAdapter;
import com.norrenia.liveshop.ui.widget.GiftPanelView;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import io.reactivex.disposables.Disposable;

/**
 * A live's room: its stream, or its playback files, its banner, its forced notice, fortune bags
 * and the gift panel.
 */
public class LiveDeliveryRoomActivity extends AppCompatActivity {
    /**
     * Extra key for the live id; a missing extra reads as 0.
     */
    private static final String EXTRA_LIVE_ID = "liveId";
    /**
     * How long the luck-bag animation stays before LuckBagAnimationEndRunnable runs.
     */
    private static final long LUCK_BAG_ANIMATION_MS = 2000;

    /**
     * Set in onCreate before anything else reads it; every later method depends on it.
     */
    ActivityLiveDeliveryRoomBinding binding;
    /**
     * Null while no gift panel is shown; showGiftPanel uses it to avoid adding a second one.
     */
    GiftPanelView giftPanelView;
    /**
     * One main-looper handler, so posted work touches views on the UI thread and one
     * removeCallbacksAndMessages(null) cancels it all.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Disposable fortuneBagSubscription;

    /**
     * Pushes position and duration to the controller, then reposts itself every 1000 ms until
     * onDestroy removes it.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            binding.videoController.setProgress(binding.videoView.getCurrentPosition(), binding.videoView.getDuration());
            handler.postDelayed(this, 1000);
        }
    };

    public static void start(Context context, long liveId) {
        // newIntent adds FLAG_ACTIVITY_NEW_TASK when context is not an activity.
        context.startActivity(UtilHelp.newIntent(context, LiveDeliveryRoomActivity.class).putExtra(EXTRA_LIVE_ID, liveId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveDeliveryRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.giftBtn.setOnClickListener(v -> showGiftPanel());
        // The room's message channel (an IM service, not part of this program) posts the messages.
        fortuneBagSubscription = RxBus.getDefault().toObservable(OpenFortuneBagMessage.class).subscribe(this::onOpenFortuneBag);
        LiveShopApi.getInstance().getLiveDetail(getIntent().getLongExtra(EXTRA_LIVE_ID, 0))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LiveInfoDetailBean>() {
                    @Override
                    protected void onSuccess(LiveInfoDetailBean detail) {
                        showLive(detail);
                    }
                });
    }

    private void showLive(LiveInfoDetailBean detail) {
        // A live in progress plays its stream. Otherwise playback needs a non-empty file list;
        // with none, nothing plays.
        if (detail.getState() == LiveInfoDetailBean.STATE_LIVE) {
            ViewAdapter.setVideo(binding.videoView, detail.getState(), detail.getStreamUrl(), detail.isHorizontalScreen());
        } else if (!CollectionUtil.isEmpty(detail.getPlaybackFiles())) {
            binding.videoController.setVisibility(View.VISIBLE);
            binding.videoController.setVideoView(binding.videoView);
            binding.videoController.setInfoDetailBean(detail);
            binding.videoController.setPlaybackFileBeans(detail.getPlaybackFiles());
            binding.videoController.start();
            // post runs the first tick at once; later ticks follow each second.
            handler.post(progressTick);
        }
        if (!CollectionUtil.isEmpty(detail.getPlugins())) {
            // The banner is filled only when plugins exist; each page loads that plugin's image.
            binding.banner.setAdapter(new BannerImageAdapter<CustomPluginsBean>(detail.getPlugins()) {
                @Override
                public void onBindView(BannerImageHolder holder, CustomPluginsBean data, int position, int size) {
                    ImageManager.getImageLoader().loadImage(holder.imageView, data.getImage());
                }
            }).setOnBannerListener(new BannerClickListener(this));
        }
        if (!TextUtils.isEmpty(detail.getForceNotice())) {
            // Not cancelable, so the viewer must pick one of its two actions.
            new CommonForceNoticeDialog(this, detail.getForceNotice(), new ForceNoticeClickListener(this)).show();
        }
    }

    /**
     * Checks whether the viewer already took part; at the draw plays the luck-bag animation and
     * asks for the viewer's result.
     */
    private void onOpenFortuneBag(OpenFortuneBagMessage msg) {
        // The participation check runs at once, in parallel with the countdown below.
        LiveShopApi.getInstance().getLotteryDetail(msg.getLotteryId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new FortuneBagParticipationObserver(this, msg));
        // The delay is countdown seconds times 1000L, in long arithmetic; a countdown of 30 waits
        // 30000 ms, and 0 runs on the next loop pass.
        handler.postDelayed(() -> {
            binding.luckBagAnimationV.setVisibility(View.VISIBLE);
            // The result request is sent as the animation appears, so its popup can arrive while
            // the animation still shows.
            handler.postDelayed(new LuckBagAnimationEndRunnable(this), LUCK_BAG_ANIMATION_MS);
            LiveShopApi.getInstance().getParticipationDetail(msg.getLotteryId())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new FortuneBagWinObserver(this));
        }, msg.getCountdown() * 1000L);
    }

    void showFortuneBagFailedPop(long lotteryId) {
        // The popup text includes the lottery id.
        showPop("您已参与过福袋 " + lotteryId + "，请等待下一轮");
    }

    void showFortuneBagWinPop(LotteryParticipationDetailBean detail) {
        // A win shows the prize text; anything else shows the no-win message.
        showPop(detail.isWon() ? "恭喜您抽中：" + detail.getPrize() : "很遗憾，本轮福袋未中奖");
    }

    private void showPop(String message) {
        new QMUIDialog.MessageDialogBuilder(this).setTitle("福袋").setMessage(message)
                .addAction("知道了", (dialog, index) -> dialog.dismiss()).show();
    }

    private void showGiftPanel() {
        // A second tap while the panel exists does nothing.
        if (giftPanelView != null) {
            return;
        }
        giftPanelView = new GiftPanelView(this);
        giftPanelView.setOnViewDismissClickListener(new GiftPanelDismissListener(this));
        binding.lottieContainerBottom.addView(giftPanelView);
        binding.lottieContainerBottom.setVisibility(View.VISIBLE);
        // Hides the room's control overlay while the panel covers the bottom.
        binding.clearLayout.close();
    }

    @Override
    protected void onDestroy() {
        // Removes the progress tick and any pending countdown or animation-end step before the
        // views go away.
        handler.removeCallbacksAndMessages(null);
        // Set in onCreate, so it is not null here; disposing stops later bus messages from
        // reaching this activity.
        fortuneBagSubscription.dispose();
        binding.videoView.releaseAudio();
        super.onDestroy();
    }
}
