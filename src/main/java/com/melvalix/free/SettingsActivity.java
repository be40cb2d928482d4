/*
 * Settings screen that only shows the app_settings layout and holds no logic of its own.
 */
package com.melvalix.free;

import android.app.Activity;
import android.os.Bundle;

public class SettingsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_settings);
	}
}
