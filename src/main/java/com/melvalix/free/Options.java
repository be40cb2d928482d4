/*
 * Home screen: it shows the activity_main layout, and its two handlers take the tapped view as
 * layout click bindings do and start the News or Brands screen.
 */
package com.melvalix.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Options extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void NEWS(View v) {
		startActivity(new Intent(this, NewsActivity.class));
	}

	public void BRANDS(View v) {
		startActivity(new Intent(this, BrandsActivity.class));
	}
}
