/*
 * Runs a news browser screen built around one WebView. onCreate sets up the view, loads a fixed
 * start page, and wires buttons, toggles and a slide-out menu that either load preset sites or
 * show and hide parts of the layout. Navigation from the page goes through MyWebViewClient, which
 * sends video, map, audio and archive addresses to other activities by substring or suffix and
 * loads everything else in place. The WebView field and the layout fields looked up in onCreate
 * are shared by every listener and helper method. Back, search and option-menu keys drive history,
 * sharing and opening the current address in another app.
 */
package com.melvalix.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

/**
 * Implements OnClickListener through onClick near the end, which steps forward in history. The
 * DownloadListener method either hands a download to another app or falls back to the storage
 * check.
 */
public class NewsActivity extends Activity implements OnClickListener, DownloadListener {
	/**
	 * In-layout progress bar. The chrome client sets its max to 100 and shows it only while a load
	 * reports less than 100.
	 */
	ProgressBar myProgressBar;
	int myProgress = 0;
	String TAG = this.getClass().getSimpleName();
	/**
	 * Layout containers looked up once in onCreate. SLIDER, DUMMY_HOLDER, menu_sphere and
	 * menu_sphere_on switch together. When the menu is open, the first three are visible and
	 * menu_sphere is gone; when closed, it is the reverse.
	 */
	public RelativeLayout SLIDER,menu_sphere,menu_sphere_on,DUMMY_HOLDER,EXPANDER_HOLDER,NAVIBAR,URLBARHOLDER;
	/**
	 * Address field read by the GO button. A watcher set in onCreate keeps a scheme prefix in it.
	 */
	public EditText URLADDRESS;
	/**
	 * Logo strip. The handlers that hide it show EXPANDER_HOLDER, and the handlers that show it
	 * hide EXPANDER_HOLDER, so one of the two can always bring the other back.
	 */
	public HorizontalScrollView LOGOS;
	// Web view.
	private WebView myWebViewNews;

	
	public class MyWebViewClient extends WebViewClient {

		/**
		 * Returns true on every path, so the WebView never performs the navigation by itself. Each
		 * URL is either handed to an activity or loaded explicitly by the final branch. Branches
		 * are tested in order and the first match wins. For example, a URL that contains a video
		 * host and also ends in .mp3 goes to VideoPlayer, not to the audio viewer.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			try {
				// Substring checks match anywhere in the URL, including the query string, so a
				// page whose parameters only mention the host is diverted as well.
				if(url.contains("youtube.com")) {
			
					// VideoPlayer receives the full URL under the "player" extra. The watch-page,
					// .mp4 and .3gp branches use the same key.
					Intent intent = new Intent(NewsActivity.this, VideoPlayer.class);
					intent.putExtra("player", url);
					startActivity(intent);
				} else if(url.contains("watch?v")) {
			
			
					Intent intent = new Intent(NewsActivity.this, VideoPlayer.class);
					intent.putExtra("player", url);
					startActivity(intent);} else if(url.contains("dailymotion.com")) {
			
			
						  // Handed to whatever app resolves ACTION_VIEW for this URI. If none
						  // does, startActivity throws ActivityNotFoundException, which is caught
						  // below, and the page is not loaded in the WebView either.
						  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						  startActivity(intent);
						} else
						//============= LOAD MAPS ===========
			
						if(url.contains("maps.google.com")) {
							  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							  startActivity(intent);
			    
						} 
						else
			
			
			
						//============= LOAD HAMSTER ===========
			
						if(url.contains("hamster.com/play")) {
							  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							  startActivity(intent);
			    
						} 
						else //============ LAUNCH OTHER MP4 ONLY ===========
			
						if (url.endsWith(".mp4")) {
							// Suffix checks are case-sensitive and look at the whole URL. An
							// address with a query string after .mp4 falls through to the in-place
							// load.
							Intent intent = new Intent(NewsActivity.this, VideoPlayer.class);
							intent.putExtra("player", url);
							startActivity(intent);
						}
						else //============ LAUNCH OTHER 3GP ONLY ===========
			
							if (url.endsWith(".3gp")) {
								Intent intent = new Intent(NewsActivity.this, VideoPlayer.class);
								intent.putExtra("player", url);
								startActivity(intent);
						}
						else //============ LAUNCH OTHER MP3 ONLY ===========
			
							if (url.endsWith(".mp3")) {
				
								// Sets both the data and an explicit audio MIME type, so the
								// chooser looks for apps that play audio rather than apps that
								// only view web addresses.
								Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.parse(url), "audio/mp3");
								view.getContext().startActivity(intent);
						} else if (url.endsWith(".zip")) {
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.parse(url), "application/zip");
							view.getContext().startActivity(intent);
						}
			
					
							else {
			
			
							// Fallback for every URL that matched no rule. Because it loads the
							// URL in this same WebView, the method can still return true.
							myWebViewNews.loadUrl(url);
			
							// Reset the scroll bar
			
							myWebViewNews.scrollTo(0, 0);
						}
			} catch (ActivityNotFoundException e) {
				// Only ActivityNotFoundException is caught. The method still returns true, so the
				// tapped link simply does nothing visible.
				e.printStackTrace();
			}
			return true;
		}
	}
	
	// Create button functions
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, because the platform rejects window
		// features requested after content is set.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
			setContentView(R.layout.iframe_news);
			myProgressBar = (ProgressBar)findViewById(R.id.loading);
		// Turns on the window-level progress indicator, which the chrome client below feeds
		// through setProgress.
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		// Web view news only.
		myWebViewNews = (WebView) findViewById(R.id.myWebView);
		final Activity activity = this;
		// Drives two indicators. The window progress takes a range of 0 to 10000, so the 0 to 100
		// value is multiplied by 100 (progress 45 becomes 4500); the in-layout bar takes the raw
		// value. The title reads Loading... on every update and switches to the news string at
		// 100.
		myWebViewNews.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				activity.setTitle("Loading...");
				activity.setProgress(progress * 100);
				// The bar is reset to 0 and rescaled on each callback, then set to the current
				// value below, so it always shows the latest progress.
				myProgressBar.setProgress(0);
				myProgressBar.setMax(100);
				if(progress < 100 && myProgressBar.getVisibility() == ProgressBar.GONE){

	                   myProgressBar.setVisibility(ProgressBar.VISIBLE);
	                }
	                //update
	                myProgressBar.setProgress(progress);
	                // At 100 the bar is hidden again. It reappears only when a later load reports
	                // progress below 100 while it is GONE.
	                if(progress == 100) {
	                	myProgressBar.setVisibility(ProgressBar.GONE);
						activity.setTitle(R.string.news);
				}
			}
		});
		// Start page, used for the loads in onCreate and the saved-state check below.
		String TPWW_url = "http://www.tpww.net/";
		// The client must be installed before links are followed, so that page navigation goes
		// through its routing rules.
		myWebViewNews.setWebViewClient(new MyWebViewClient());
		try {
			myWebViewNews.loadUrl(TPWW_url);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		myWebViewNews.setWebViewClient(new MyWebViewClient());
		WebSettings webSettings = myWebViewNews.getSettings();
		// JavaScript and DOM storage are enabled for the loaded sites. Support for multiple
		// windows and script-opened windows is switched on further down.
		webSettings.setJavaScriptEnabled(true);
		// Lets plugin content run. The hierarchy listener below adjusts the plugin surface when
		// one is added.
		webSettings.setPluginState(WebSettings.PluginState.ON);
		
		myWebViewNews.setLongClickable(true);
		
		myWebViewNews.getSettings().setBuiltInZoomControls(true);
		// A wide viewport combined with overview mode lays pages out at their declared width and
		// starts them zoomed out to fit the screen.
		myWebViewNews.getSettings().setUseWideViewPort(true);
		myWebViewNews.getSettings().setLoadWithOverviewMode(true);
		myWebViewNews.getSettings().setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);	
		myWebViewNews.loadUrl(TPWW_url);
		myWebViewNews.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		myWebViewNews.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		myWebViewNews.getSettings().setSupportMultipleWindows(true);
		myWebViewNews.setClickable(true);
		myWebViewNews.setLongClickable(true);
	
		webSettings.setAllowFileAccess(true);
		webSettings.setDomStorageEnabled(true);

		// Registers the WebView, so a long press calls onCreateContextMenu with this view.
		registerForContextMenu(myWebViewNews);
		
		// Watches children added to the WebView. When a child's class name matches the plugin
		// paint surface in the check, it is a SurfaceView and is told not to sit above the window,
		// so the app's own menus and bars are not covered by it.
		myWebViewNews.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

	        @Override
	        public void onChildViewRemoved(View parent, View child) {

	        }

	        @Override
	        public void onChildViewAdded(View parent, View child) {
	            if (child.getClass().getName().
	                    equals("com.adobe.flashplayer.FlashPaintSurface")) {
	                SurfaceView flashView = (SurfaceView) child;
	                flashView.setZOrderOnTop(false);
	            }
	        }
		});
		   
		// Access the slider menu
				SLIDER = (RelativeLayout) findViewById(R.id.SIDEMENU);
				 // These lookups fill the shared fields that the listeners below and shareURL,
				 // gotourl, onKeyDown, onBackPressed and HIDESLIDER all read, so they must
				 // complete before any of those run.
				 LOGOS = (HorizontalScrollView) findViewById(R.id.LOGOS);
				 NAVIBAR = (RelativeLayout) findViewById( R.id.NAVIBAR );
				 URLBARHOLDER = (RelativeLayout) findViewById(R.id.URLBARHOLDER);
				 URLADDRESS = (EditText) findViewById(R.id.URLADDRESS);
				 EXPANDER_HOLDER = (RelativeLayout) findViewById(R.id.EXPANDER_HOLDER);
				 menu_sphere = (RelativeLayout) findViewById(R.id.menu_sphere);
				 menu_sphere_on = (RelativeLayout) findViewById(R.id.menu_sphere_on);
				 DUMMY_HOLDER = (RelativeLayout) findViewById(R.id.DUMMY_HOLDER);
				// If there is saved state, no need to load home page
				if (savedInstanceState == null)
				{
					// Skipped when a saved bundle exists. onRestoreInstanceState then puts back
					// the WebView's saved history.
					myWebViewNews.loadUrl(TPWW_url);
					
				}
				
				// Give the web view focus when it is touched
				myWebViewNews.setOnTouchListener(new View.OnTouchListener()
					{

				        @Override
				        public boolean onTouch(View v, MotionEvent event) {
				            // Requests focus on both press and release. Returning false leaves the
				            // event to the WebView's own handling, so scrolling and link taps
				            // still work.
				            switch (event.getAction()) {
				            case MotionEvent.ACTION_DOWN:
				            case MotionEvent.ACTION_UP:
				                v.requestFocusFromTouch();
				                break;
				            }
				            return false;
				        }

					}
				);
				// Always force http to front
				
					EditText edt = (EditText) findViewById(R.id.URLADDRESS);  
				  // Seeded with the scheme prefix, with the cursor at its end, so typing appends
				  // after it.
				  edt.setText("http://");

				  Selection.setSelection(edt.getText(), edt.getText().length());

				  edt.addTextChangedListener(new TextWatcher() {

				       public void onTextChanged(CharSequence s, int start, int before, int count) {}

				       public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

				       public void afterTextChanged(Editable s) {
				           if(!s.toString().contains("http://") && !s.toString().contains("https://"))
				           {
				               edt.setText("http://");
				               Selection.setSelection(edt.getText(), edt.getText().length());

				           }
				       }
				   });
				
		

		// Hand downloads to an external viewer
		myWebViewNews.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimeType,
					long contentLength) {
				// First tries to view the URL with the MIME type the server reported. If no
				// activity accepts it, the same intent is retried after setData, which clears the
				// type, so the second attempt is chosen by the URL alone.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimeType);
				try {
				startActivity(i);
				// Returning here skips the retry once an app has accepted the download.
				return;
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// No viewer for the type: open again by address only
				i.setData(Uri.parse(url));
				// A second failure is only logged, and the download is left unhandled.
				try {
				startActivity(i);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
						
			}

		});

		// Bottom-bar buttons. Each findViewById result is used without a null check, so the layout
		// has to define every one of these ids.
		Button FORWARD_TRIGGER = (Button) findViewById(R.id.FORWARD_TRIGGER);
		Button BACK_BUTTON = (Button) findViewById(R.id.BACK_BUTTON);
		Button REFRESH_BUTTON = (Button) findViewById(R.id.REFRESH_BUTTON);
		Button GOURL = (Button) findViewById(R.id.GO);
		
		// Forward trigger
		FORWARD_TRIGGER.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (myWebViewNews.canGoForward()) {
					myWebViewNews.goForward();
				}
			}
		});
		
		
		// Load the typed address
		GOURL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String theWebsite = URLADDRESS.getText().toString();
				myWebViewNews.loadUrl(theWebsite);
			}
		});
		
		// back button
		BACK_BUTTON.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (myWebViewNews.canGoBack()) {
					myWebViewNews.goBack();
				}
			}
		});

		// Refresh button
		REFRESH_BUTTON.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.reload();
				// Refresh hides SLIDER only. DUMMY_HOLDER and the sphere buttons keep whatever
				// visibility they had.
				SLIDER.setVisibility(View.GONE);
			}
		});


		
		/*
		 * menu Onclick actions
		 */

		Button WRESTLINGINC = (Button) findViewById(R.id.WRESTLINGINC);
		// Preset-site buttons. Each loads a fixed address into the WebView and shows a short toast
		// with the site label. Unlike the search and social buttons further down, they do not
		// touch the slider.
		WRESTLINGINC.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.wrestlinginc.com/");
				Toast.makeText(NewsActivity.this, "Wrestling Inc",
						Toast.LENGTH_SHORT).show();

			}
		});

		Button TPWW = (Button) findViewById(R.id.TPWW);
		TPWW.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.tpww.net");
				Toast.makeText(NewsActivity.this, "TPWW", Toast.LENGTH_SHORT)
						.show();
			}
		});
		Button ALLWRESTLING = (Button) findViewById(R.id.ALLWRESTLING);
		ALLWRESTLING.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://m.allwrestling.com");
				Toast.makeText(NewsActivity.this, "All Wrestling",
						Toast.LENGTH_SHORT).show();
			}
		});
		Button WRESTLEZONE = (Button) findViewById(R.id.WRESTLEZONE);
		WRESTLEZONE.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://m.wrestlezone.com");
				Toast.makeText(NewsActivity.this, "WrestleZone",
						Toast.LENGTH_SHORT).show();
			}
		});
		Button DAILYNEWS = (Button) findViewById(R.id.DAILYNEWS);
		DAILYNEWS.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://dailywrestlingnews.com");
				Toast.makeText(NewsActivity.this, "Daily Wrestling News",
						Toast.LENGTH_SHORT).show();
			}
		});
		Button PW = (Button) findViewById(R.id.PW);
		PW.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.prowrestling.com");
				Toast.makeText(NewsActivity.this, "ProWrestling",
						Toast.LENGTH_SHORT).show();
			}
		});
		Button LORDS = (Button) findViewById(R.id.LORDS);
		LORDS.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://mobile.dudamobile.com/site/lordsofpain");
				Toast.makeText(NewsActivity.this, "Lords of Pain",
						Toast.LENGTH_SHORT).show();
			}
		});
		Button PWTORCH = (Button) findViewById(R.id.PWTORCH);
		PWTORCH.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.pwtorch.com");
				Toast.makeText(NewsActivity.this, "PW Torch",
						Toast.LENGTH_SHORT).show();
			}
		});
		

		// Search, social, share and open-in-app buttons run the full close sequence after their
		// action: SLIDER animates out, SLIDER and DUMMY_HOLDER are hidden, and menu_sphere
		// replaces menu_sphere_on.
		Button GOOGLE = (Button) findViewById(R.id.GOOGLE);
		GOOGLE.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myWebViewNews.loadUrl("https://www.google.com");
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						DUMMY_HOLDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);
				Toast.makeText(NewsActivity.this, "Google",
						Toast.LENGTH_SHORT).show();
			}
		});

		Button BING = (Button) findViewById(R.id.BING);
		BING.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				myWebViewNews.loadUrl("http://www.bing.com");
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						DUMMY_HOLDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);
				Toast.makeText(NewsActivity.this, "Bing", Toast.LENGTH_SHORT)
						.show();
			}
		});

		Button TWITTERURL = (Button) findViewById(R.id.TWITTER);
		TWITTERURL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Use the twitter web interface
				myWebViewNews.loadUrl("https://www.twitter.com/login");
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						DUMMY_HOLDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);
				Toast.makeText(NewsActivity.this, "Twitter", Toast.LENGTH_SHORT)
						.show();
			}
		});
		Button TWITTERSHARE = (Button) findViewById(R.id.TWITTERSHARE);
		TWITTERSHARE.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Shares the page that is showing now, not a fixed address.
				shareURL(myWebViewNews.getUrl());

				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						DUMMY_HOLDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);

			}
		});

		Button GOTOURL = (Button) findViewById(R.id.GOTOURL);
		GOTOURL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Calls the other method
				gotourl();

				// gotourl has already hidden SLIDER. The lines below finish the close by running
				// the animation and resetting DUMMY_HOLDER and the sphere buttons.
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						DUMMY_HOLDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);
			}
		});
		
		Button HOME_BUTTON = (Button) findViewById(R.id.HOME_BUTTON);
		// A long press, not a tap, collapses the logo strip and brings up EXPANDER_HOLDER.
		// Returning true consumes the press, so no click fires after it.
		HOME_BUTTON.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				
				LOGOS.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.collapse_left));
					LOGOS.setVisibility(View.GONE);
					EXPANDER_HOLDER.startAnimation(AnimationUtils.loadAnimation(
							NewsActivity.this, R.anim.menu_appear));
						EXPANDER_HOLDER.setVisibility(View.VISIBLE);
				return true;
				
			}
		});
		
		Button EXPANDER = (Button) findViewById(R.id.EXPANDER);
		// Reverse of the home long press: brings the logo strip back and hides its expander
		// holder.
		EXPANDER.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

					LOGOS.startAnimation(AnimationUtils.loadAnimation(
							NewsActivity.this, R.anim.expand_right));
						LOGOS.setVisibility(View.VISIBLE);
						EXPANDER_HOLDER.setVisibility(View.GONE);
				
			}
		});

		Button dummy = (Button) findViewById(R.id.dummy);
		// Runs the same close sequence as MENU_TRIGGER_ON.
		dummy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// hide the actual slider
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						DUMMY_HOLDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);
			}
		});

		
		Button MENU_TRIGGER = (Button) findViewById(R.id.MENU_TRIGGER);
		// Opens the slider. This is the only handler that makes SLIDER and DUMMY_HOLDER visible
		// and swaps menu_sphere for menu_sphere_on, whose button then closes the slider again.
		MENU_TRIGGER.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.from_top_right));
					SLIDER.setVisibility(View.VISIBLE);
						DUMMY_HOLDER.setVisibility(View.VISIBLE);
						menu_sphere_on.setVisibility(View.VISIBLE);
						menu_sphere.setVisibility(View.GONE);
				
			}
		});
		
		Button MENU_TRIGGER_ON = (Button) findViewById(R.id.MENU_TRIGGER_ON);
		MENU_TRIGGER_ON.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						DUMMY_HOLDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);
				
			}
		});
		
		
		
		
		// the following switches will hide specific views that the user doesnt need to see
		// Starting with the logos
		
		ToggleButton HIDELOGOS = (ToggleButton) findViewById( R.id.HIDELOGOS);
		// Closes the slider first, then reads the toggle's checked state. Checked shows the logo
		// strip and hides EXPANDER_HOLDER; unchecked does the reverse.
		HIDELOGOS.setOnClickListener(new OnClickListener(){    

               @Override
               public void onClick(View v) {   
            	   
				// hide the actual slider
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						NewsActivity.this, R.anim.disappear_to_right));
					SLIDER.setVisibility(View.GONE);
						menu_sphere_on.setVisibility(View.GONE);
						menu_sphere.setVisibility(View.VISIBLE);
					DUMMY_HOLDER.setVisibility(View.GONE);
               	// isChecked already reflects this tap, because a ToggleButton flips its state
               	// before its click listener runs.
               	boolean on = ((ToggleButton) v).isChecked();
                   
                   if (on) {
                	   LOGOS.startAnimation(AnimationUtils.loadAnimation(
                			   NewsActivity.this, R.anim.curtain_down));
                		   LOGOS.setVisibility(View.VISIBLE);
                	   		EXPANDER_HOLDER.startAnimation(AnimationUtils.loadAnimation(
                	   				NewsActivity.this, R.anim.menu_disappear));
                	   			EXPANDER_HOLDER.setVisibility(View.GONE);
                   } else {
                	   LOGOS.startAnimation(AnimationUtils.loadAnimation(
                			   NewsActivity.this, R.anim.collapse_left));
                		   LOGOS.setVisibility(View.GONE);
                	   		EXPANDER_HOLDER.startAnimation(AnimationUtils.loadAnimation(
                	   				NewsActivity.this, R.anim.menu_appear));
                	   			EXPANDER_HOLDER.setVisibility(View.VISIBLE);
                   }
          }                                                                                                        
		});
		
		// Lets hide the navibar at the bottom browser buttons
		ToggleButton TOGGLEBOTTOM = (ToggleButton) findViewById( R.id.TOGGLEBROWSER);
		// Checked shows NAVIBAR and unchecked hides it. The slider is left as it is.
		TOGGLEBOTTOM.setOnClickListener(new OnClickListener(){    

               @Override
               public void onClick(View v) {                      
            	   
            	   boolean on = ((ToggleButton) v).isChecked();
                   
                   if (on) {
                	   NAVIBAR.startAnimation(AnimationUtils.loadAnimation(
                			   NewsActivity.this, R.anim.menu_appear));
                		   NAVIBAR.setVisibility(View.VISIBLE);
                   } else {
                	   NAVIBAR.startAnimation(AnimationUtils.loadAnimation(
                			   NewsActivity.this, R.anim.menu_disappear));
                		   NAVIBAR.setVisibility(View.GONE);
                   }
          }                                                                                                        
		});
		
		// Finally, Hide the address bar
		ToggleButton SHOWADDRESS = (ToggleButton) findViewById( R.id.SHOWADDRESS);
		// Same checked-shows, unchecked-hides pattern, applied to URLBARHOLDER.
		SHOWADDRESS.setOnClickListener(new OnClickListener(){    

               @Override
               public void onClick(View v) {                      
            	   
            	   boolean on = ((ToggleButton) v).isChecked();
                   
                   if (on) {
                	   URLBARHOLDER.startAnimation(AnimationUtils.loadAnimation(
                			   NewsActivity.this, R.anim.menu_appear));
                		   URLBARHOLDER.setVisibility(View.VISIBLE);
                   } else {
                	   URLBARHOLDER.startAnimation(AnimationUtils.loadAnimation(
                			   NewsActivity.this, R.anim.menu_disappear));
                		   URLBARHOLDER.setVisibility(View.GONE);
                   }
          }                                                                                                        
		});
		
				


	}

	/* Creates the menu items */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	/* Handles item selections */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items handled here return true. Refresh and any unknown id return the superclass result
		// instead.
		boolean returnval = true;
		switch (item.getItemId()) {

		case R.id.menu_settings:
			Toast.makeText(this, "Settings", Toast.LENGTH_SHORT).show();
			// go to settings
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		case R.id.share:
			shareURL(myWebViewNews.getUrl());
			Toast.makeText(this, "Share URL", Toast.LENGTH_SHORT).show();
			break;
		case R.id.openurl:
			gotourl();
			Toast.makeText(this, "Opening URL", Toast.LENGTH_SHORT).show();
			break;

		case R.id.refreshweb:
			REFRESHWEB();
			Toast.makeText(this, "REFRESH", Toast.LENGTH_SHORT).show();
			returnval = super.onOptionsItemSelected(item);
			break;
		default:
			returnval = super.onOptionsItemSelected(item);
			break;
		}
		return returnval;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		// The cast holds because the WebView is the only view this class registers for context
		// menus.
		WebView webview = (WebView) v;
		// The hit test describes what was under the long press. Its type selects the menu groups,
		// and getExtra gives the link or image URL.
		WebView.HitTestResult result = webview.getHitTestResult();
		if (result == null) {
			return;
		}

		int type = result.getType();
		// No context menu for text fields
		if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
			return;
		}

		// Inflated first, because setGroupVisible and findItem only act on items already in the
		// menu.
		getMenuInflater().inflate(R.menu.webviewer_context, menu);
		String url = result.getExtra();

		// Show the anchor menu items only for anchor types
		menu.setGroupVisible(R.id.ANCHOR_MENU,
				type == WebView.HitTestResult.SRC_ANCHOR_TYPE);
		// Show the image menu items only for image anchor types
		menu.setGroupVisible(R.id.IMAGE_MENU,
				type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE);

		// A plain link finishes inside the switch after its share item is wired. An image link
		// leaves the switch after view_url visibility is set, then gets the view_image intent. A
		// plain image goes straight to the title and view_image step. Every other type returns
		// with only the group visibility set.
		switch (type) {

		case WebView.HitTestResult.IMAGE_TYPE:
			break;

		case WebView.HitTestResult.SRC_ANCHOR_TYPE:
		case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
			// Anchor link:
			// set the target url as title and add a share item
			TextView headerView = (TextView) LayoutInflater.from(this)
					.inflate(android.R.layout.browser_link_context_header,
							null);
			// A platform header layout shows the full target URL at the top of the menu.
			headerView.setText(url);
			menu.setHeaderView(headerView);

			PackageManager pm = getPackageManager();
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			// Share is shown only if some activity accepts a plain-text send. This single lookup
			// also decides view_url visibility.
			ResolveInfo ri = pm.resolveActivity(send,
					PackageManager.MATCH_DEFAULT_ONLY);
			menu.findItem(R.id.share).setVisible(ri != null);

			// Anchor types only get the share item
			if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
				menu.setHeaderTitle(url);
				// The listener captures url, so it shares the link that was long-pressed rather
				// than the page address.
				menu.findItem(R.id.share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
					shareURL(url);
					return true;
					}
				});
				return;
			}
			menu.findItem(R.id.view_url).setVisible(ri != null);
			if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
				menu.findItem(R.id.view_url).setIntent(
						new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return;
			}
			break;

		default:
			return;
		}

		// Reached only for image and image-link hits. Plain images get the URL as the menu title;
		// image links keep the header view set above.
		if (type == WebView.HitTestResult.IMAGE_TYPE) {
			menu.setHeaderTitle(url);
		}
		// otherwise the url must be for an image:
		// let an image viewer handle the view case.
		menu.findItem(R.id.view_image).setIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

	}

	/**
	 * This method implements the DownLoadListener interface.
	 */
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		// Tries a viewer directly only when Content-Disposition is null or does not begin with
		// attachment, compared case-insensitively over 10 characters. For example, "Attachment;
		// filename=a.pdf" goes straight to onDownloadStartNoStream, while "inline" first looks for
		// a viewer.
		if (contentDisposition == null
				|| !contentDisposition.regionMatches(true, 0, "attachment", 0,
						10)) {
			// if there's no content disposition, it's not an attachment, so
			// check if we can actually handle it
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(url), mimetype);

			// MATCH_DEFAULT_ONLY limits the lookup to activities in the default category, which is
			// what an implicit startActivity can actually reach.
			ResolveInfo info = getPackageManager().resolveActivity(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			if (info != null) {
				// There's a handler for it.
				ComponentName myName = getComponentName();
				// Open it unless the handler is this activity itself
				if (!myName.getPackageName().equals(info.activityInfo.packageName)
						|| !myName.getClassName().equals(info.activityInfo.name)) {
					// Any failure in startActivity is swallowed, and control falls to
					// onDownloadStartNoStream, just as when no handler exists or the handler is
					// this activity.
					try {
						startActivity(intent);
						return;
					} catch (Exception ex) {
					}
				}
			}
		}

		onDownloadStartNoStream(url, userAgent, contentDisposition, mimetype,
				contentLength);
	}

	/**
	 * Shows an alert when external storage is not available for a download.
	 */
	void onDownloadStartNoStream(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		// The name is guessed from the URL, the disposition and the MIME type. Only the non-shared
		// message uses it.
		String filename = URLUtil.guessFileName(url, contentDisposition,
				mimetype);

		String extStorageState = Environment.getExternalStorageState();
		// A shared state gets the plain app-name message. Any other unmounted state gets the same
		// string resource formatted with the guessed file name.
		if (!extStorageState.equals(Environment.MEDIA_MOUNTED)) {
			int title;
			String msg;

			// Check to see if the SDCard is busy
			if (extStorageState.equals(Environment.MEDIA_SHARED)) {
				msg = getString(R.string.app_name);
				title = R.string.app_name;
			} else {
				msg = getString(R.string.app_name, filename);
				title = R.string.app_name;
			}

			// A positive button with a null listener just dismisses the dialog.
			new AlertDialog.Builder(this).setTitle(title)
					.setIcon(android.R.drawable.ic_dialog_alert).setMessage(msg)
					.setPositiveButton(R.string.app_name, null).show();
			return;
		}

	}

	/**
	 * Every key-down first hides SLIDER. Back steps back through history and search steps forward;
	 * at either end of history the activity finishes instead. Both keys return true, so the
	 * default key handling does not also run. Every other key and every non-down action goes to
	 * the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnval = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// hide the actual slider
				SLIDER.setVisibility(View.GONE);
			switch (keyCode) {
			case KeyEvent.KEYCODE_SEARCH:
				if (myWebViewNews.canGoForward()) {
					myWebViewNews.goForward();
					break;
				} else {
					finish();
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				if (myWebViewNews.canGoBack()) {
					myWebViewNews.goBack();
					break;
				} else {
					finish();
				}
				break;
			default:
				returnval = super.onKeyDown(keyCode, event);
			}

		} else {
			returnval = super.onKeyDown(keyCode, event);
		}
		return returnval;
	}

	 private void shareURL(String url) {
	     // Sends the URL plus a fixed signature as plain text through a chooser, so the user picks
	     // the target app each time. The HTML extra carries only the signature, without the URL.
	     Intent shareIntent = new Intent(Intent.ACTION_SEND);
	     shareIntent.setType("text/plain");
	     shareIntent.putExtra(Intent.EXTRA_TEXT, url+" :Sent from The iNNC! Wrestling App:");
	     shareIntent.putExtra(Intent.EXTRA_HTML_TEXT , " :Sent from The iNNC! Wrestling App:");
	     
	     startActivity(Intent.createChooser(shareIntent, "Share This!"));
	     // Hidden after the chooser is launched. This is why the share menu item also closes the
	     // slider.
	     SLIDER.setVisibility(View.GONE);
	 }

	 private void gotourl() {
	     // Hands the address currently shown to another app through ACTION_VIEW, then hides SLIDER
	     // and shows a toast.
	     String gotourl = myWebViewNews.getUrl();
	     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gotourl)));
	     SLIDER.setVisibility(View.GONE);
	     Toast.makeText(NewsActivity.this, "Opening in browser", Toast.LENGTH_SHORT).show();
	 }
	 
	 private void REFRESHWEB() {
		 // Menu refresh path. Unlike the refresh button, it leaves the slider alone.
		 myWebViewNews.reload();
	 }
	 
	 /**
	  * A public method taking a single View is the form that a layout's XML onClick attribute can
	  * call. The methods of this shape below follow the same pattern.
	  */
	 public void HOME_url(View v ) {
			startActivity(new Intent(this, Options.class));
			}
		   
		   public void MENU_url(View v ) {
				// Opens the same options menu that onCreateOptionsMenu inflates.
				openOptionsMenu();
				}
		  
		   @Override
	        public void onClick(View v) {
	            if (myWebViewNews.canGoForward()) {
	            	myWebViewNews.goForward();
	            }
	        }



	  @Override
	    public void onBackPressed() {
	        // The default back handling runs first, so the activity may already be finishing when
	        // SLIDER is hidden.
	        super.onBackPressed();
	        SLIDER.setVisibility(View.GONE);
	    }
	  
	  @Override
	  protected void onSaveInstanceState(Bundle outState) {
	      super.onSaveInstanceState(outState);
	      // Writes the WebView's back and forward history into the same bundle. onCreate then sees
	      // a non-null bundle and skips its last start-page load.
	      myWebViewNews.saveState(outState);
	  }

	  @Override
	  protected void onRestoreInstanceState(Bundle savedInstanceState) {
	      super.onRestoreInstanceState(savedInstanceState);
	      // Runs after onCreate, so the restored history replaces the page that onCreate's earlier
	      // loads had started.
	      myWebViewNews.restoreState(savedInstanceState);
	  }
	   	public void FEEDBACKER(View v ) {
	   		// opens up the settings activity
				startActivity(new Intent(this, SettingsActivity.class));
											
			}
	   	
	   	public void BRANDS(View v ) {
	   		// this is brand choice
				startActivity(new Intent(this, BrandsActivity.class));
											
			}
	   	
	   	public void refresh(View v ) {
	   		// reloads the webpage
		   		myWebViewNews.reload();		
		}
	   	
	   	// Hides the slider
	   	public void HIDESLIDER(View v ) {
		   		// Hides only SLIDER. DUMMY_HOLDER and the sphere buttons keep their open-state
		   		// visibility.
		   		SLIDER.setVisibility(View.GONE);		
		}
}
