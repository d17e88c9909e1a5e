/*
 * A bottom popup with four actions, wired in the constructor. The send action opens Android's
 * chooser with the title and link; copy puts the link on the clipboard and shows a toast. Both
 * then go through shared, which dismisses and reports the channel "system" or "link". Delete
 * dismisses and tells its optional listener; cancel only dismisses. showShareLayout and
 * setDeleteVisible toggle parts of the inflated layout, and show places the window at the bottom.
 */
package com.norrenia.core.widget.procamera;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.norrenia.core.R;
import com.norrenia.thirdloginandshare.share.ShareContent;

/**
 * Shares a content's title and link: to other apps through Android's share sheet, or by copying
 * the link. Its delete action is shown unless setDeleteVisible(false).
 */
public class BlackNumSharePopupWindow extends PopupWindow {

    public BlackNumSharePopupWindow(Context context, OnShareListener shareListener, ShareContent shareContent, OnDeleteListener deleteListener) {
        // Full width, content height, and focusable (the last argument), so the window takes focus
        // while shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_black_num_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the popup paints an opaque white backing and can be
        // dismissed by touches outside.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = getContentView();
        view.findViewById(R.id.share_friends).setOnClickListener(v -> {
            // Subject is the title, and the body is the title, a space and the URL; title "A" and
            // url "u" give "A u".
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareContent.title)
                    .putExtra(Intent.EXTRA_TEXT, shareContent.title + " " + shareContent.url);
            context.startActivity(Intent.createChooser(send, shareContent.title));
            // Reported as shared once the chooser starts, not after the other app finishes.
            shared(shareListener, "system");
        });
        view.findViewById(R.id.share_copy_link).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is the title and its text is the URL alone.
            clipboard.setPrimaryClip(ClipData.newPlainText(shareContent.title, shareContent.url));
            Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
            shared(shareListener, "link");
        });
        view.findViewById(R.id.share_delete).setOnClickListener(v -> {
            dismiss();
            // Delete may be built with no listener; then it just dismisses.
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
        });
        view.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismisses before notifying, so the listener runs with the popup already gone. A null
     * listener is skipped.
     */
    private void shared(OnShareListener listener, String channel) {
        dismiss();
        if (listener != null) {
            listener.onShared(channel);
        }
    }

    public void showShareLayout() {
        // Makes share_layout visible; nothing in this class hides it again.
        getContentView().findViewById(R.id.share_layout).setVisibility(View.VISIBLE);
    }

    public void setDeleteVisible(boolean visible) {
        // GONE also drops the row's space from the layout, where INVISIBLE would keep it.
        getContentView().findViewById(R.id.share_delete).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void show(View anchor) {
        // Shown at the bottom of the anchor's window with no offset.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface OnShareListener {
        void onShared(String channel);
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
