/*
 * Keeps one shared CustomVideoRenderView for audio playback, plus the radio show state used to
 * step between shows. start records the url and listener, then builds a fresh player whose
 * prepared, error and completion callbacks forward to that listener. Position, duration, seek,
 * pause, restart, stop and release all act on that player, and return 0 or false or do nothing
 * once it is null. Separately, the show list and the current show drive palyNextPlayedChannel and
 * playLastPlayedChannel. These pick a neighbouring show by channelID, make it current and post it
 * on RxBus rather than playing it here.
 */
package com.norrenia.core.utils.audioplayer;

import android.text.TextUtils;

import com.norrenia.core.CoreApp;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.MessageData;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.liveroom.model.LiveEntity;
import com.norrenia.videoijkplayer.customUtil.CustomVideoRenderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicAudioPlayMgrIjk {
    private static final String TAG = "MusicAudioPlayMgrIjk";
    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static  MusicAudioPlayMgrIjk mInstance;
    /** 播放器 */
    private CustomVideoRenderView mPlayer = null;
    /** 当前播放的url */
    private String mCurrentUrl = "";

    /**
     * Single listener, replaced on each start. The player callbacks read it when they fire, so
     * events go to whoever called start last; while it is null, events are dropped.
     */
    private OnMediaPlayListener mMediaPlayListener = null;


    /**
     * Double-checked: the lock is taken only while no instance exists yet.
     */
    public static MusicAudioPlayMgrIjk getInstance() {
        if (mInstance == null) {
            synchronized (MusicAudioPlayMgrIjk.class) {
                if (mInstance == null) {
                    mInstance = new MusicAudioPlayMgrIjk();
                }
            }
        }

        return mInstance;
    }

    /**
     * Stops and releases any existing player before building a new one on the application context,
     * so at most one is held. The prepared callback passes the duration read at that moment; the
     * error and completion callbacks pass mCurrentUrl.
     */
    private void createPlayer() {
        if (null != mPlayer) {
            mPlayer.stopAudio();
            mPlayer.releaseAudio();
        }
        mPlayer = new CustomVideoRenderView(CoreApp.getAppInstance());

        mPlayer.setOnPreparedListener(() -> {
            long duration = getDuration();
            if (null != mMediaPlayListener) {
                mMediaPlayListener.onPrepared(duration);
            }
        });

        mPlayer.setOnErrorListener(info -> {
            if (null != mMediaPlayListener) {
                mMediaPlayListener.onError(mCurrentUrl);
            }
        });

        mPlayer.setOnCompletionListener(() -> {
            if (null != mMediaPlayListener) {
                mMediaPlayListener.onCompletion(mCurrentUrl);
            }
        });
    }


    /**
     * Always goes through createPlayer, so each play starts on a fresh player, even when start has
     * just made one.
     */
    private void playFromLocal(String path) {
        createPlayer();
        mPlayer.startAudioPlay(path);
    }



    public long getCurrentPosition() {
        if (null == mPlayer) {
            return 0;
        }
        return mPlayer.getCurrentPosition();
    }

    /**
     * Returns 0 while no player exists, for example after release.
     */
    public long getDuration() {
        if (null == mPlayer) {
            return 0;
        }
        return mPlayer.getDuration();
    }


    /**
     * plateMode 1 replays the current show; any other value advances to the next one. A null
     * lookup result makes playLiveChannel do nothing.
     */
    public void palyNextPlayedChannel(int plateMode) {
        if (plateMode == 1) {
            playLiveChannel(getPlayingShow());
        } else {
            playLiveChannel(getNextPlayedChannel());
        }
    }

    /**
     * Mirror of palyNextPlayedChannel: mode 1 replays the current show, and any other value steps
     * to the previous one.
     */
    public void playLastPlayedChannel(int plateMode) {
        if (plateMode == 1) {
            playLiveChannel(getPlayingShow());
        } else {
            playLiveChannel(getLastPlayedChannel());
        }

    }

    /**
     * Makes the show current before posting, so the next step starts from it. Live shows are
     * always posted. A non-live show with a null or empty url still becomes current but is not
     * posted.
     */
    private void playLiveChannel(LiveEntity.LiveChannel playingShow) {
        if (playingShow == null) return;
        setPlayingShow(playingShow);
        //直播
        if (playingShow.isLive) {
            RxBus.getInstance().post(new MessageData<>("com.norrenia.dz.app.util.MessageIntents_RX_ITME_RADIO_BACK_SELECT", playingShow));
        } else {
            if (playingShow.url == null || TextUtils.isEmpty(playingShow.url)) return;
            RxBus.getInstance().post(new MessageData<>("com.norrenia.dz.app.util.MessageIntents_RX_ITME_RADIO_BACK_SELECT", playingShow));
        }
    }


    /**
     * A live current show always yields the first entry. Otherwise the current show is found by
     * channelID and the step wraps at the end: with 3 entries and a match at index 2, ++i gives 3,
     * which is at least 3, so entry 0 is returned. Returns null when the list is empty, nothing is
     * playing or no entry matches.
     */
    private LiveEntity.LiveChannel getNextPlayedChannel() {
        List<LiveEntity.LiveChannel> list = getShowList();
        if (list == null || list.isEmpty() || getPlayingShow() == null) return null;
        if (getPlayingShow().isLive) {
            return list.get(0);
        }
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            LiveEntity.LiveChannel liveChannel = list.get(i);
            if (liveChannel.channelID == getPlayingShow().channelID) {
                return (++i >= listSize) ? list.get(0) : list.get(i);
            }
        }
        return null;
    }

    /**
     * Finds the current show by channelID. For a live show it returns the entry above, or entry 0,
     * itself, when it is already first. For a replay it returns the entry above; when it is first,
     * it returns the first live entry below, else the last entry. Example: [replay A, replay B,
     * live C] with A current returns C; without C it returns B.
     */
    private LiveEntity.LiveChannel getLastPlayedChannel() {
        List<LiveEntity.LiveChannel> list = getShowList();
        if (list == null || list.isEmpty() || getPlayingShow() == null) return null;
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            LiveEntity.LiveChannel liveChannel = list.get(i);
            if (liveChannel.channelID == getPlayingShow().channelID) {
                //当前是直播,取上一条
                if (liveChannel.isLive) {
                    return (i > 0) ? list.get(--i) : list.get(0);
                }
                //当前是重播
                else {
                    //已经是第一条,取下方的直播一条
                    if (i == 0) {
                        for (int j = ++i; j < listSize; j++) {
                            if (list.get(j).isLive) {
                                return list.get(j);
                            }
                        }
                        //无直播,取最后一条
                        return list.get(listSize - 1);
                    }
                    //取相邻的上方一条
                    return list.get(--i);
                }
            }
        }
        return null;
    }


    /**
     * Stored and returned as is; the navigation here reads only showChannels and mLiveChannel.
     */
    private List<ContentCmsInfoEntry> ChannelList;
    private ContentCmsInfoEntry mPlayingChannel;
    private LiveEntity.LiveChannel mLiveChannel;
    ArrayList<LiveEntity.LiveChannel> showChannels;
    Map<String, ArrayList<LiveEntity.LiveChannel>> showChannelsmap;


    public List<ContentCmsInfoEntry> getChannelList() {
        return ChannelList;
    }

    public void setChannelList(List<ContentCmsInfoEntry> channelList) {
        ChannelList = channelList;
    }

    public ContentCmsInfoEntry getPlayingChannel() {
        return mPlayingChannel;
    }

    public void setPlayingChannel(ContentCmsInfoEntry mPlayingChannel) {
        this.mPlayingChannel = mPlayingChannel;
    }


    public LiveEntity.LiveChannel getPlayingShow() {
        return mLiveChannel;
    }

    public void setPlayingShow(LiveEntity.LiveChannel mPlayingShow) {
        this.mLiveChannel = mPlayingShow;
    }


    public void setShowList(ArrayList<LiveEntity.LiveChannel> showList) {
        this.showChannels = showList;
    }

    public ArrayList<LiveEntity.LiveChannel> getShowList() {
        return showChannels;
    }


    public Map<String, ArrayList<LiveEntity.LiveChannel>> getShowChannelsmap() {
        return showChannelsmap;
    }

    public void setShowChannelsmap(Map<String, ArrayList<LiveEntity.LiveChannel>> showChannelsmap) {
        this.showChannelsmap = showChannelsmap;
    }


    public interface OnMediaPlayListener {
        /***
         * 开始播放
         * @param url
         */
        void onStart(String url);

        /***
         * 准备播放
         * @param time 媒体时长
         */
        void onPrepared(long time);


        /***
         * 播放出错
         * @param url
         */
        void onError(String url);

        /***
         * 播放结束
         * @param url
         */
        void onCompletion(String url);
    }

    /**
     * The url and listener are set before playback begins, so callbacks from the new player report
     * them. A player is created here only if none exists, and playFromLocal then builds a fresh
     * one regardless.
     */
    public void start(String path, MusicAudioPlayMgrIjk.OnMediaPlayListener mediaPlayListener) {
        if (null == mPlayer) {
            createPlayer();
        }

        if (mPlayer != null && mPlayer.isAudioPlaying()) {
            mPlayer.stopAudio();
        }

        mCurrentUrl = path;
        mMediaPlayListener = mediaPlayListener;
        playFromLocal(path);
    }

    public void seekTo(long currentPosition) {
        if (null == mPlayer) {
            return;
        }
        mPlayer.seekTo(currentPosition);
    }

    public boolean isPlaying() {
        if (null == mPlayer) {
            return false;
        }
        return mPlayer.isAudioPlaying();
    }

    /**
     * Stops only while playing; a paused player is left untouched.
     */
    public void stop() {
        if (mPlayer == null) return;
        if (isPlaying()){
            mPlayer.stopAudio();
        }
    }


    public void pause() {
        if (mPlayer == null) return;
        if (isPlaying()){
            mPlayer.pauseAudio();
        }
    }

    /**
     * Resumes only when not playing, so a call during playback does nothing.
     */
    public void restart() {
        if (mPlayer == null) return;
        if (!isPlaying()){
            mPlayer.restartAudio();
        }
    }

    /**
     * Clearing the reference makes the getters return 0 or false and the controls do nothing until
     * the next start builds a player.
     */
    public void release() {
        if (mPlayer!=null){
            mPlayer.releaseAudio();
            mPlayer = null;
        }
    }

}
