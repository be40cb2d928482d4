/*
 * Shows the splash layout, then after about one second a background thread finishes this activity
 * and launches the Options activity by explicit package and class name. Pausing also finishes it,
 * but the thread is not stopped, so Options still opens after the delay.
 */
package com.melvalix.free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

public class SpashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // 1-second splash screen effect, then open the Options activity
        Thread th = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
		    // The finally block runs whether or not the sleep was interrupted, so the hand-off
		    // happens either way.
		    finish();
			String optionsPackageName = "com.melvalix.free";
			String optionsClassName = "com.melvalix.free.Options";
					try {
				 PackageManager manager = getPackageManager();
				 // Looking up the package first makes a missing package raise
				 // NameNotFoundException, which shows the toast instead of launching.
				 manager.getApplicationInfo(optionsPackageName, 0);
					Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
					intent.setClassName(optionsPackageName, optionsClassName);
				 startActivity(intent);									
				} catch (PackageManager.NameNotFoundException e) {
							Toast.makeText(getApplicationContext(),
								"Something went wrong", Toast.LENGTH_LONG)
								.show();
				}            
                }
            }
        };
        th.start();
    }
  @Override
  public void onPause() {
      super.onPause();
      // Finishing on pause removes the splash once another screen covers it.
      finish();
  }
}
