/*
 * Start screen that shows NoticeDialog. Accepting opens the activity held in MainTabWrapper and
 * closes this one; declining closes the launcher.
 */
package com.norrenia.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrenia.core.widget.NoticeDialog;

/**
 * The app's launcher: asks for privacy consent, then opens the main class.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoticeDialog dialog = NoticeDialog.getInstance();
        dialog.setYesClick(isClick -> {
            // The main class is read when the viewer accepts, so MainTabWrapper.setMainClass must
            // have been called before that.
            startActivity(new Intent(this, MainTabWrapper.getInstance().getMainClass()));
            finish();
        });
        // Declining finishes without opening anything else.
        dialog.setNoClick(this::finish);
        dialog.show(getSupportFragmentManager(), "notice");
    }
}
