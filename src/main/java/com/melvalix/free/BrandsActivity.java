/*
 * Runs an in-app web browser with a slide-in menu of preset sites, toolbar buttons and share and
 * open-in-browser actions. onCreate sets up the WebView, its progress reporting and every button
 * handler. Each link the page follows goes through MyWebViewClient, which sends media files and
 * certain hosts to outside apps and loads everything else itself. The SLIDER field is shared by
 * nearly all handlers, and most actions close it. A long-press opens onCreateContextMenu, and the
 * back and search keys walk the page history.
 */
package com.melvalix.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class BrandsActivity extends Activity implements OnClickListener  {

	/**
	 * Shown and hidden only by the chrome client's progress callback in onCreate, which also sets
	 * its value.
	 */
	ProgressBar myProgressBar;

	int myProgress = 0;

	private WebView myWebViewNews;
	/**
	 * Looked up in onCreate, so they are null until it runs. The three menu buttons keep
	 * menu_sphere and menu_sphere_on in opposite visibility and show DUMMY_HOLDER only while
	 * SLIDER is open.
	 */
	public RelativeLayout SLIDER, menu_sphere, menu_sphere_on, DUMMY_HOLDER, NAVIBAR;
	public LinearLayout LOGOS;

	String TAG = getClass().getSimpleName();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {	

		super.onCreate(savedInstanceState);

		// requestFeature must come before setContentView, because the framework throws once
		// content is set, so these two lines must stay in this order.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);		
		setContentView(R.layout.brands);
		
		myProgressBar = (ProgressBar) findViewById(R.id.loading);
		this.getWindow().setFeatureInt(Window.FEATURE_PROGRESS , Window.PROGRESS_VISIBILITY_ON);
		
		myWebViewNews = (WebView) findViewById(R.id.myWebView);
		// Final local copy so the anonymous chrome client below can reach the activity.
		final Activity activity = this;
		
		myWebViewNews.setWebChromeClient(new WebChromeClient() {
			// Progress arrives as 0 to 100, but the window progress feature uses 0 to 10000, so it
			// is scaled by 100. For example, 42 becomes 4200. Each call resets the inline bar's
			// range to 0 to 100 before setting its value.
			public void onProgressChanged(WebView view, int progress) {
				activity.setTitle("Loading...");
				activity.setProgress(progress * 100);

				myProgressBar.setProgress(0);
				myProgressBar.setMax(100);

				// A new load after an earlier one finished finds the bar hidden, so it is shown
				// again here.
				if (progress < 100 && myProgressBar.getVisibility() == View.GONE) {
					myProgressBar.setVisibility(View.VISIBLE);
				}

				myProgressBar.setProgress(progress);

				// Only a full 100 hides the bar and replaces the temporary loading title with the
				// brands string.
				if (progress == 100) {
					myProgressBar.setVisibility(View.GONE);
					activity.setTitle(R.string.brands);
				}                		        		
			}
		});
		
		myWebViewNews.setWebViewClient(new MyWebViewClient());		
		
		try {
			// The start page begins loading as soon as the activity is created.
			this.myWebViewNews.loadUrl("http://www.wwe.com");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.myWebViewNews.setWebViewClient(new MyWebViewClient());

		WebSettings webSettings = this.myWebViewNews.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(PluginState.ON);
		

		myWebViewNews.setLongClickable(true);
		myWebViewNews.getSettings().setBuiltInZoomControls(true);
		myWebViewNews.getSettings().setSupportZoom(true);
		myWebViewNews.getSettings().setUseWideViewPort(true);
		myWebViewNews.getSettings().setLoadWithOverviewMode(true);

		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);

		myWebViewNews.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.myWebViewNews.getSettings().setSupportMultipleWindows(true);

		webSettings.setAllowFileAccess(true);
		myWebViewNews.setClickable(true);
		myWebViewNews.setLongClickable(true);

		webSettings.setDomStorageEnabled(true);
		
		// A long-press on the WebView now calls onCreateContextMenu with the WebView as its view,
		// which the cast there relies on.
		registerForContextMenu(myWebViewNews);
		myWebViewNews.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);		
		
		LOGOS = (LinearLayout)findViewById(R.id.LOGOS);
		SLIDER = (RelativeLayout)findViewById(R.id.SIDEMENU);
		NAVIBAR = (RelativeLayout)findViewById(R.id.NAVIBAR);
		menu_sphere = (RelativeLayout)findViewById(R.id.menu_sphere);
		menu_sphere_on = (RelativeLayout) findViewById(R.id.menu_sphere_on);
		DUMMY_HOLDER = (RelativeLayout) findViewById(R.id.DUMMY_HOLDER);
		
		final Button FORWARD_TRIGGER = (Button) findViewById(R.id.FORWARD_TRIGGER);
		final Button BACK_BUTTON = (Button) findViewById(R.id.BACK_BUTTON);
		final Button REFRESH_BUTTON = (Button) findViewById(R.id.REFRESH_BUTTON);

		// Plugin content is added to the WebView as child views. A child of the named surface
		// class is moved out of the top layer so the app's own views can draw above it.
		myWebViewNews.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewRemoved(View parent, View child) {
			}

			public void onChildViewAdded(View parent, View child) {
				if (child.getClass().getName().equals("com.adobe.flashplayer.FlashPaintSurface")) {
					((SurfaceView) child).setZOrderOnTop(false);
				}
			}
		});

		// Both history buttons check first, so a tap at either end of the history does nothing.
		FORWARD_TRIGGER.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (myWebViewNews.canGoForward()) {
					myWebViewNews.goForward();
				}
			}
		});

		BACK_BUTTON.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (myWebViewNews.canGoBack()) {
					myWebViewNews.goBack();
				}
			}

		});

		// Reloads the current page and also closes the slide-in menu.
		REFRESH_BUTTON.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.reload();
				SLIDER.setVisibility(View.GONE);
			}

		});
		
		Button WWE = (Button) findViewById(R.id.WWE);
		WWE.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.wwe.com");
				// MediaPlayer.create returns a player that is already prepared, so start can run
				// at once. The completion listener releases each tap's player after its sound
				// ends.
				MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.wwe_intro);
				mp.getDuration();
				mp.start();
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer player) {
						player.release();
					}
				});
				Toast.makeText(BrandsActivity.this, "WWE", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button TNA = (Button) findViewById(R.id.TNA);
		TNA.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://impactwrestling.com");
				Toast.makeText(BrandsActivity.this, "TNA IMPACT", Toast.LENGTH_SHORT).show();				
			}
		});
		
		Button ROH = (Button) findViewById(R.id.ROH);
		ROH.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.rohwrestling.com");
				Toast.makeText(BrandsActivity.this, "ROH", Toast.LENGTH_SHORT).show();				
			}
		});
		
		Button DRAGONGATE = (Button) findViewById(R.id.DRAGONGATE);
		DRAGONGATE.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.dgusa.tv");
				Toast.makeText(BrandsActivity.this, "DragonGate", Toast.LENGTH_SHORT).show();				
			}
		});
		
		Button NWA = (Button) findViewById(R.id.NWA);
		NWA.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.nwawrestling.org");
				Toast.makeText(BrandsActivity.this, "NWA Wrestling", Toast.LENGTH_SHORT).show();				
			}
		});
		
		Button GOOGLE = (Button) findViewById(R.id.GOOGLE);
		GOOGLE.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("https://www.google.com");
				SLIDER.setVisibility(View.GONE);
				Toast.makeText(BrandsActivity.this, "Google", Toast.LENGTH_SHORT).show();				
			}
		});
		
		Button BING = (Button) findViewById(R.id.BING);
		BING.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.bing.com");
				SLIDER.setVisibility(View.GONE);
				Toast.makeText(BrandsActivity.this, "Bing", Toast.LENGTH_SHORT).show();				
			}
		});
		
		Button TWITTERURL = (Button) findViewById(R.id.TWITTER);
		TWITTERURL.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				myWebViewNews.loadUrl("https://www.twitter.com/login");
				SLIDER.setVisibility(View.GONE);
				Toast.makeText(BrandsActivity.this, "Twitter", Toast.LENGTH_SHORT).show();				
			}
		});
		
		Button TWITTERSHARE = (Button) findViewById(R.id.TWITTERSHARE);
		TWITTERSHARE.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				shareURL(myWebViewNews.getUrl());
			}
		});
		
		Button GOTOURL = (Button) findViewById(R.id.GOTOURL);
		GOTOURL.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				gotourl();
			}
		});
		
		// Tap catcher behind the open menu: a tap outside the menu closes it and brings back the
		// closed-state menu button.
		Button dummy = (Button) findViewById(R.id.dummy);
		dummy.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				SLIDER.setVisibility(View.GONE);
				DUMMY_HOLDER.setVisibility(View.GONE);
				menu_sphere_on.setVisibility(View.GONE);
				menu_sphere.setVisibility(View.VISIBLE);				
			}
		});
		
		Button MENU_TRIGGER = (Button) findViewById(R.id.MENU_TRIGGER);
		MENU_TRIGGER.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Starts the appear animation, then makes the menu visible, and swaps the open and
				// closed menu buttons.
				SLIDER.startAnimation(AnimationUtils.loadAnimation(BrandsActivity.this,R.anim.menu_appear));
				SLIDER.setVisibility(View.VISIBLE);
				DUMMY_HOLDER.setVisibility(View.VISIBLE);
				menu_sphere_on.setVisibility(View.VISIBLE);
				menu_sphere.setVisibility(View.GONE);				
			}
		});
		
		Button MENU_TRIGGER_ON = (Button) findViewById(R.id.MENU_TRIGGER_ON);
		MENU_TRIGGER_ON.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				SLIDER.startAnimation(AnimationUtils.loadAnimation(BrandsActivity.this,R.anim.menu_disappear));
				SLIDER.setVisibility(View.GONE);
				DUMMY_HOLDER.setVisibility(View.GONE);
				menu_sphere_on.setVisibility(View.GONE);
				menu_sphere.setVisibility(View.VISIBLE);				
			}
		});
		
		// The toggle's checked state picks the direction: checked shows the logo strip with the
		// appear animation, and unchecked hides it. The slider is closed either way.
		ToggleButton HIDELOGOS = (ToggleButton) findViewById(R.id.HIDELOGOS);
		HIDELOGOS.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				SLIDER.setVisibility(View.GONE);				
				boolean on = ((ToggleButton) v).isChecked();
				if (on) {
					LOGOS.startAnimation(AnimationUtils.loadAnimation(BrandsActivity.this,R.anim.menu_appear));
					LOGOS.setVisibility(View.VISIBLE);
				} else {
					LOGOS.startAnimation(AnimationUtils.loadAnimation(BrandsActivity.this,R.anim.menu_disappear));
					LOGOS.setVisibility(View.GONE);
				}				
			}
		});
		
		// Same pattern for the navigation bar, except the slider is left as it is.
		ToggleButton TOGGLEBOTTOM = (ToggleButton) findViewById(R.id.TOGGLEBROWSER);
		TOGGLEBOTTOM.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				boolean on = ((ToggleButton) v).isChecked();
				if (on) {
					NAVIBAR.startAnimation(AnimationUtils.loadAnimation(BrandsActivity.this,R.anim.menu_appear));
					NAVIBAR.setVisibility(View.VISIBLE);
				} else {
					NAVIBAR.startAnimation(AnimationUtils.loadAnimation(BrandsActivity.this,R.anim.menu_disappear));
					NAVIBAR.setVisibility(View.GONE);
				}				
			}
		});		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

/**
 * Every handled item returns true except refresh, which reloads and then returns the superclass
 * result.
 */
public boolean onOptionsItemSelected(MenuItem item) {
		
    	switch (item.getItemId()) {
        case R.id.menu_settings:    		
        	Toast.makeText(this, "Settings", Toast.LENGTH_SHORT).show();        	
            startActivity(new Intent(BrandsActivity.this, SettingsActivity.class));
            return true;
        
        case R.id.share:    	
        	// Shares the page now shown, not a link that was pressed.
        	shareURL(myWebViewNews.getUrl());
        	Toast.makeText(this, "Share URL", Toast.LENGTH_SHORT).show();        	
            return true;
            
        case R.id.openurl:    	
        	gotourl();
        	Toast.makeText(this, "Opening URL", Toast.LENGTH_SHORT).show();        	
            return true;
            
        case R.id.refreshweb:    	
        	REFRESHWEB();
        	Toast.makeText(this, "REFRESH", Toast.LENGTH_SHORT).show();        	
            return super.onOptionsItemSelected(item);
            
        default:
            return super.onOptionsItemSelected(item);
       
    	}
	}
	
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		// The cast holds because onCreate registers only the WebView for a context menu.
		WebView webview = (WebView) v;
		WebView.HitTestResult result = webview.getHitTestResult();

		// With no hit result, or a text field under the finger, the method returns before
		// inflating, so no items are added.
		if (result == null) {
			return;
		}

		int type = result.getType();

		if (WebView.HitTestResult.EDIT_TEXT_TYPE == type) {
			return;
		}

		getMenuInflater().inflate(R.menu.webviewer_context, menu);
		String url = result.getExtra();
		// The anchor group shows only for a plain link and the image group only for a linked
		// image. A bare image shows neither group.
		menu.setGroupVisible(R.id.ANCHOR_MENU, type == WebView.HitTestResult.SRC_ANCHOR_TYPE);
		menu.setGroupVisible(R.id.IMAGE_MENU, type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE);

		switch (type) {
		// For a bare image, url is the image source, and the view item opens it in an outside
		// viewer through ACTION_VIEW.
		case WebView.HitTestResult.IMAGE_TYPE:
			menu.setHeaderTitle(url);
			menu.findItem(R.id.view_image).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			break;
		case WebView.HitTestResult.SRC_ANCHOR_TYPE:
		case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
			// Custom header view showing the link
			TextView titleView = (TextView) LayoutInflater.from(this).inflate(android.R.layout.browser_link_context_header, null);
			titleView.setText(url);
			menu.setHeaderView(titleView);

			// Share stays visible only when some activity accepts a plain-text ACTION_SEND.
			PackageManager pm = getPackageManager();
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			ResolveInfo ri = pm.resolveActivity(send, PackageManager.MATCH_DEFAULT_ONLY);
			menu.findItem(R.id.share).setVisible(ri != null);

			// For a plain link the method returns here. Share sends the pressed link.
			if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
				menu.setHeaderTitle(url);
				menu.findItem(R.id.share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						shareURL(url);
						return true;
					}
				});
				return;
			}
			
			// Reached only for a linked image. The view item's visibility follows the same resolve
			// result as share.
			menu.findItem(R.id.view_url).setVisible(ri != null);
			if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
				menu.findItem(R.id.view_url).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return;
			}
			// For this hit type the view item opens url, the extra that the hit test returned.
			menu.findItem(R.id.view_image).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back and search keys count as handled. Other keys take whatever the superclass
		// returns.
		boolean handled = true;
		
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// Any key-down closes the slide-in menu before the key is routed.
			SLIDER.setVisibility(View.GONE);
		switch (keyCode) {

		// Back steps through the page history and finishes the activity only when there is no
		// earlier page.
		case KeyEvent.KEYCODE_BACK:
			if (myWebViewNews.canGoBack()) {
				myWebViewNews.goBack();
			} else {
				BrandsActivity.this.finish();
			}

			break;

		// The search key moves forward, and finishes the activity when there is no forward page.
		case KeyEvent.KEYCODE_SEARCH:
			if (myWebViewNews.canGoForward()) {
				myWebViewNews.goForward();
			} else {
				BrandsActivity.this.finish();
			}
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	/**
	 * The plain text carries the given URL plus a signature. The HTML extra carries only the
	 * signature.
	 */
	private void shareURL(String url) {
		// Sent through a chooser, so the user picks the target app each time. By Java string
		// rules, a null url becomes the text null in the message.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, url + " :Sent from The iNNC! Wrestling App");
		shareIntent.putExtra(Intent.EXTRA_HTML_TEXT, " :Sent from The iNNC! Wrestling App");

		startActivity(Intent.createChooser(shareIntent, "Share This!"));
		SLIDER.setVisibility(View.GONE);
	}
	
	/**
	 * Hands the current page to an outside app through ACTION_VIEW, then closes the slider and
	 * shows a notice.
	 */
	private void gotourl() {
		String gotourl = myWebViewNews.getUrl();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gotourl)));
		SLIDER.setVisibility(View.GONE);		
		Toast.makeText(this, "Opening in browser", Toast.LENGTH_SHORT).show();
	}
	
	private void REFRESHWEB() {
		this.myWebViewNews.reload();
	}
	

	/**
	 * Public methods taking a single View match the signature a layout's onClick attribute calls
	 * by name. This one opens the Options activity.
	 */
	public void HOME_url(View v) {

		startActivity(new Intent(BrandsActivity.this,Options.class));       
	}
	
	/**
	 * Opens the same options menu that onCreateOptionsMenu fills.
	 */
	public void MENU_url(View v) {

		openOptionsMenu();       
	}

	/**
	 * The activity's own click handler moves forward in the page history when it can.
	 */
	public void onClick(View v) {
		if (myWebViewNews.canGoForward()) {
			myWebViewNews.goForward();

		}

	}

	/**
	 * The WebView's back and forward list is stored in the same bundle as the activity's state.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save the state of the WebView
		myWebViewNews.saveState(outState);
	}
	
	/**
	 * Runs after onCreate has started loading the start page. restoreState then puts the saved
	 * history in place.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restore the state of the WebView
		myWebViewNews.restoreState(savedInstanceState);
	}
	
	/**
	 * Opens the settings activity and closes the slider.
	 */
	public void FEEDBACKER(View v) {
		

		startActivity(new Intent(BrandsActivity.this,SettingsActivity.class));
		SLIDER.setVisibility(View.GONE);
	}
	
	/**
	 * Opens the news activity and closes the slider.
	 */
	public void NEWS(View v) {

		startActivity(new Intent(BrandsActivity.this,NewsActivity.class));
		SLIDER.setVisibility(View.GONE);
	}
			
	public void refresh(View v) {

		myWebViewNews.reload();

	}
	
	/**
	 * Closes only the slide-in menu. The tap catcher and the menu buttons keep their current
	 * visibility.
	 */
	public void HIDESLIDER(View v) {

		SLIDER.setVisibility(View.GONE);

	}
	
	/**
	 * Decides where each link the page follows is opened.
	 */
	public class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			try {
				// The host checks run before the extension checks. A link on a matching host wins
				// even if it ends in a media extension, and it is sent without a MIME type.
				if (url.contains("youtube.com")) {				
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));				
				} 
			
				else if (url.contains("http://www.wwe.com/videos")) {				
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));				
				} 
			
				else if (url.contains("dailymotion.com")) {				
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));				
				}
			
				else if (url.contains("maps.google.com")) {				
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));				
				}
			
				else if (url.endsWith(".mp4")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "video/mp4");
					  view.getContext().startActivity(i);
					 }
		    
				else if (url.endsWith(".3gp")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "video/3gpp");
					  view.getContext().startActivity(i);
					 }
		    
				else if (url.endsWith(".mpeg")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "video/mpeg");
					  view.getContext().startActivity(i);
					 }
			
				else if (url.endsWith(".mp3")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "audio/mp3");
					  view.getContext().startActivity(i);
					 }
			
				else if (url.endsWith(".wav")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "audio/wav");
					  view.getContext().startActivity(i);
					 }
			
				else if (url.endsWith(".aac")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "audio/x-aac");
					  view.getContext().startActivity(i);
					 }
			
				else if (url.endsWith(".ogg")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "audio/x-ogg");
					  view.getContext().startActivity(i);
					 }
			
				else if (url.endsWith(".amr")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "audio/AMR");
					  view.getContext().startActivity(i);
					 }			

				else if (url.endsWith(".zip")){
					  Intent i = new Intent(Intent.ACTION_VIEW);
					  i.setDataAndType(Uri.parse(url), "application/zip");
					  view.getContext().startActivity(i);
					 }
			
				else {
					view.loadUrl(url);
				}
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}

			return true;
		}	

	}	


}
