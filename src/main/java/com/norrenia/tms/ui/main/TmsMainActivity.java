package com.norrenia.tms.ui.main;

import androidx.appcompat.app.AppCompatActivity;

public class TmsMainActivity extends AppCompatActivity {
}
