/*
 * Shows a non-cancelable privacy notice whose text ends with two clickable links to agreement
 * pages, and records consent per app version in the default SharedPreferences. show first calls
 * isFirst, which loads the preferences and the current version code. If consent is already on
 * record for this version, the dialog is skipped and yesClick receives false. Otherwise tapping
 * agree reports true, saves the flag with the version and dismisses. Tapping disagree only
 * notifies noClick. The agree handler depends on isFirst having run first.
 */
package com.norrenia.core.widget;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;
import com.norrenia.core.common_components.fragment.NoticeDetailFragment;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.UtilHelp;

public class NoticeDialog extends DialogFragment {

    public static NoticeDialog getInstance() {
        return new NoticeDialog();
    }

    /**
     * Preference keys: the consent flag, which is 1 after agreeing and 0 otherwise, and the
     * version code it was given for.
     */
    private static final String kUserPrivacyKey = "kUserPrivacyKey";
    private static final String kVersionCode = "kVersionCode";

    private OnYesClick yesClick;
    private OnNoClick noClick;
    /**
     * Set in isFirst; the agree handler writes through it, so it is null unless isFirst has
     * already run.
     */
    private SharedPreferences preferences;
    /**
     * Current app version code, filled in by isFirst and saved on agree.
     */
    long nowCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without its callbacks and preferences, so it closes; the host
        // shows a new one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_notice_dialog, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_notice_title);
        TextView tvContent = view.findViewById(R.id.tv_notice_content);
        TextView tvYes = view.findViewById(R.id.tv_notice_yes);
        TextView tvNo = view.findViewById(R.id.tv_notice_no);

        // Only the YAAN build uses its bundled font: bold for the title and regular for the rest.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
            tvTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.yan_fzhtjw_font2), Typeface.BOLD);
            tvContent.setTypeface(ResourcesCompat.getFont(getContext(), R.font.yan_fzhtjw_font2), Typeface.NORMAL);
            tvYes.setTypeface(ResourcesCompat.getFont(getContext(), R.font.yan_fzhtjw_font2), Typeface.NORMAL);
            tvNo.setTypeface(ResourcesCompat.getFont(getContext(), R.font.yan_fzhtjw_font2), Typeface.NORMAL);
        }

        // The body is built by appending: fixed text, then the agreement link, a joining word, the
        // privacy link and a closing sentence.
        tvContent.setText("感谢使用" + getContext().getResources().getString(R.string.app_name) + "APP!\n为了更好的提供相关服务，我们会根据具体的功能需要，收集必要的用户信息；\n" +
                "1、我们以及我们集成的部分第三方SDK会申请系统设备权限，以便收集移动设备识别码，以及其他设备信息，应用及应用列表相关信息，用于识别设备、消息推送，辅助推送和安全风控，保障APP服务正常运行等；\n"+
                "2、我们会申请位置权限，用于展示本地新闻频道，发表短视频时展示位置信息等，如果您拒绝提供，不会影响核心功能的正常使用；\n" +
                "3、我们会申请存储空间权限，用于您缓存新闻内容，加载图片和录制需要发表的短视频等；\n" +
                "4、我们会申请相机权限，用于参与短视频和生活圈活动时，拍摄照片和视频等；\n" +
                "5、我们会申请麦克风权限，用于拍摄视频时录制声音等；\n" +
                "6、我们会申请悬浮窗权限，用于广播和音频的小窗播放等；\n"+
                "7、我们会从第三方合作方获取您授权的共享信息（如头像，昵称等），用于信息分享和第三方登录。\n" +
                "8、我们会在用户同意后，初始化阿里推送及关联推送SDK应用启动，用于更精准的订阅消息推送和信息触达。\n\n" +
                "以上权限均不会默认或强制开启，我们会在相关的应用场景中向您申请，详情说明请参阅");
        String str = "《服务协议》";
        SpannableString spanStr = new SpannableString(str);
        // The span covers the whole link text. updateDrawState keeps the default link styling from
        // super, such as the underline, and overrides only the color.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NoticeDetailFragment.start(getContext(), "fuwuxieyi", "服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文本的颜色
                ds.setColor(Color.parseColor("#4F6F8E"));
            }
        }, 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(spanStr);
        tvContent.append(new SpannableString("和"));


        String str1 = "《隐私政策》";
        SpannableString spanStr1 = new SpannableString(str1);
        // Same pattern as the first link, but it opens the privacy page.
        spanStr1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //访问隐私政策链接
                NoticeDetailFragment.start(getContext(), "yinsizhengce", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文本的颜色
                ds.setColor(Color.parseColor("#4F6F8E"));
            }
        }, 0, spanStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(spanStr1);
        tvContent.append(new SpannableString("以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n \n如果你同意请点击下面的按钮以接受我们的服务，反之则点击不同意"));

        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Nothing happens on agree when no yesClick is set. Otherwise the callback gets true, the
        // flag and version are saved asynchronously with apply, and the dialog closes.
        tvYes.setOnClickListener(v -> {
            if (yesClick != null) {
                yesClick.onYesClick(true);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(kUserPrivacyKey, 1);
                editor.putLong(kVersionCode, nowCode);
                editor.apply();
                dismiss();
            }
        });

        // Disagree leaves the dialog open; the host's callback decides what follows.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClick != null) {
                    noClick.onNoClick();
                }

            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Not cancelable, so back presses and outside touches do nothing, and agree is the only
        // path that dismisses.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 80% of the screen width by 60% of its height: a 1080 by 2340 display gives 864 by 1404
        // pixels, truncated by the int cast.
        int width = (int) (dm.widthPixels * 0.8);
        int height = (int) (dm.heightPixels * 0.6);
        if (window != null) {
            window.setLayout(width, height);
        }


    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // When consent is already on record, the dialog is skipped and yesClick is told false,
        // meaning no tap happened. setYesClick must have been called before show.
        if (!isFirst()) {
            yesClick.onYesClick(false);
            return;
        }
        super.show(manager, tag);
    }

    /**
     * Returns true when consent is needed. A version code above the stored one resets the flag:
     * with 11 stored and 12 now, the flag becomes 0 and it returns true. After agreeing at 12, the
     * stored code equals nowCode and the flag is 1, so it returns false until the next upgrade.
     */
    public boolean isFirst() {
        preferences = PreferenceManager.getDefaultSharedPreferences(CoreApp.getAppInstance());
        int userPrivacyCode = preferences.getInt(kUserPrivacyKey, 0);
        nowCode = UtilHelp.getAppVersionCode(CoreApp.getAppInstance());
        long versionCode = preferences.getLong(kVersionCode, 0);
        if (nowCode > versionCode) {
            preferences.edit().putInt(kUserPrivacyKey, 0).apply();
            userPrivacyCode = 0;
        }
        if (userPrivacyCode == 0) {
            return true;
        } else {
            return false;
        }

    }

    public void setYesClick(OnYesClick yesClick) {
        this.yesClick = yesClick;
    }

    public void setNoClick(OnNoClick noClick) {
        this.noClick = noClick;
    }

    public interface OnYesClick {
        public void onYesClick(boolean isClick);
    }

    public interface OnNoClick {
        public void onNoClick();
    }
}
