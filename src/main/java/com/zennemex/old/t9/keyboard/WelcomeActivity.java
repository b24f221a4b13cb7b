/*
 * Welcome screen that plays a bundled video in a loop and leads to EnableKeyboardActivity. The
 * button handler opens that activity. Each time the screen resumes and the keyboard is already the
 * default input method, it opens EnableKeyboardActivity and finishes itself.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome);
        MediaController mediaController = new MediaController(this);
        VideoView videoView = findViewById(R.id.videoView);
        mediaController.setAnchorView(videoView);
        Uri videoUri = Uri.parse("android.resource://com.zennemex.old.t9.keyboard/raw/welcome_video");
        // Looping can only be set on the MediaPlayer once it is prepared, so it is set in this
        // callback.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        videoView.start();
    }

    /**
     * Has the public void (View) form that an android:onClick attribute requires.
     */
    public void onGetStartedClicked(View view) {
        startActivity(new Intent(this, EnableKeyboardActivity.class));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, including return from system settings; finish removes this
        // screen from the back stack.
        if (DictionaryUtils.getInstance(this).isDefaultInputMethod()) {
            startActivity(new Intent(this, EnableKeyboardActivity.class));
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
