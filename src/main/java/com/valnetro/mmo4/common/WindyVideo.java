/*
 * Full-screen landscape activity that shows the video layout, keeps the screen on and ignores the
 * back key. It records the playback position on pause and restarts from that position on resume.
 */
package com.valnetro.mmo4.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.solmetro.cot.dk.R;

//下面代码为了播放视频

public class WindyVideo extends Activity{
    private static final String TAG = "WindyVideo";
    private Activity me = null;
    private int  pausePosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.video);
        me = this;
    }
    @Override
    public void onBackPressed() {};
    
    @Override
    protected void onResume() {
        super.onResume();
        VideoView vv = (VideoView) findViewById(R.id.videoView1);
        // pausePosition stays -1 until a pause, so the first resume starts nothing here; a pause
        // at 5000 ms later restarts playback and seeks to 5000, while a position of 0 is not
        // resumed.
        if( pausePosition > 0 ){
            vv.start();
            vv.seekTo(pausePosition);
        }
        pausePosition = -1;
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        VideoView vv = (VideoView) findViewById(R.id.videoView1);
        vv.pause();
        pausePosition = vv.getCurrentPosition();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }
}
