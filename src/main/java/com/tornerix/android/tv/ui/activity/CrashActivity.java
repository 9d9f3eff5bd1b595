/*
 * Builds its screen in code: a scrolling text view with the platform message id, holding the trace
 * text.
 */
package com.tornerix.android.tv.ui.activity;

import android.widget.ScrollView;
import android.widget.TextView;

// Shown after a crash: the stack trace passed in "trace".
public class CrashActivity extends android.app.Activity {
    @Override protected void onCreate(android.os.Bundle state) {
        super.onCreate(state);
        TextView text = new TextView(this);
        text.setId(android.R.id.message);
        text.setText(getIntent().getStringExtra("trace"));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
