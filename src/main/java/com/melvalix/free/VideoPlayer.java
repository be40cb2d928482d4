package com.melvalix.free;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

public class VideoPlayer extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);
		// Plays the address that the browser screens hand over in the "player" extra
		VideoView video = (VideoView) findViewById(R.id.VideoView);
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("player")));
		video.start();
	}
}
