/*
 * Hosts an in-app browser screen built around one WebView. It opens the network URL from the
 * launching intent, then lets the user navigate with buttons, a sliding menu of preset site
 * buttons, an address bar and the hardware keys. All handlers are wired in onCreate and share the
 * WebView and the layout fields assigned there. Link clicks pass through MyWebViewClient, which
 * sends some hosts and media suffixes to other apps and loads the rest in place. Share and
 * open-in-browser actions read the WebView's current URL when they are triggered, and the WebView
 * history is saved and restored with the activity state.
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

import java.net.URL;

/**
 * Serves as its own click listener and download listener; its onClick only moves forward in
 * history, the same as the forward button's handler.
 */
public class URLCatcher extends Activity implements OnClickListener,
		DownloadListener {

	/**
	 * Layout containers shown and hidden by the menu and toggle buttons; they are assigned in
	 * onCreate, so any handler touching them relies on onCreate having run.
	 */
	public HorizontalScrollView LOGOS;
	public RelativeLayout SLIDER;
	public RelativeLayout NAVIBAR;
	public RelativeLayout URLBARHOLDER;
	public RelativeLayout menu_sphere;
	public RelativeLayout menu_sphere_on;
	public RelativeLayout DUMMY_HOLDER;
	public EditText URLADDRESS;

	int myProgress = 0;
	String TAG = getClass().getSimpleName();
	/**
	 * Inline bar for page load progress: visible while progress is below 100, hidden at 100.
	 */
	ProgressBar myProgressBar;

	/**
	 * The single WebView that every button, key and menu handler drives.
	 */
	private WebView myWebViewNews;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay ahead of it.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.url_catcher);

		myProgressBar = (ProgressBar) findViewById(R.id.loading);

		getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
				Window.PROGRESS_VISIBILITY_ON);

		myWebViewNews = (WebView) findViewById(R.id.myWebView);

		// Captured so the anonymous chrome client can set this activity's title and window
		// progress.
		final Activity catcher = this;

		myWebViewNews.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				catcher.setTitle("Loading...");
				// The window progress scale runs to 10000 while the WebView reports 0 to 100, so a
				// report of 45 becomes 4500.
				catcher.setProgress(progress * 100);

				myProgressBar.setProgress(0);
				myProgressBar.setMax(100);
				// Shows the bar again when a new load starts after an earlier finished load hid
				// it.
				if (progress < 100
						&& myProgressBar.getVisibility() == View.GONE) {
					myProgressBar.setVisibility(View.VISIBLE);
				}

				myProgressBar.setProgress(progress);

				// At 100 the bar hides and the title switches from the loading text to the news
				// string.
				if (progress == 100) {
					myProgressBar.setVisibility(View.GONE);
					catcher.setTitle(R.string.news);
				}
			}
		});

		myWebViewNews.setWebViewClient(new MyWebViewClient());

		// Only http or https data becomes theurl; any other scheme, missing data or a malformed
		// URL leaves it null.
		Uri data = getIntent().getData();
		URL theurl = null;
		try {
			if (data != null && URLUtil.isNetworkUrl(data.toString())) {
				theurl = new URL(data.toString());
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// With no usable URL, theurl is null and the exception from toString is caught and
		// printed, so creation continues.
		try {
			myWebViewNews.loadUrl(theurl.toString());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Scripts, plug-ins, zoom, wide viewport, pop-up windows, file access and DOM storage
		// settings apply to every later load in this WebView.
		WebSettings webSettings = myWebViewNews.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		myWebViewNews.setLongClickable(true);
		myWebViewNews.getSettings().setBuiltInZoomControls(true);
		myWebViewNews.getSettings().setUseWideViewPort(true);
		myWebViewNews.getSettings().setLoadWithOverviewMode(true);
		myWebViewNews.getSettings().setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		if (theurl != null) {
			myWebViewNews.loadUrl(theurl.toString());
		}
		myWebViewNews.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		myWebViewNews.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		myWebViewNews.getSettings().setSupportMultipleWindows(true);
		myWebViewNews.setClickable(true);
		myWebViewNews.setLongClickable(true);
		webSettings.setAllowFileAccess(true);

		webSettings.setDomStorageEnabled(true);

		// Long presses on the WebView then reach onCreateContextMenu.
		registerForContextMenu(myWebViewNews);

		SLIDER = (RelativeLayout) findViewById(R.id.SIDEMENU);
		LOGOS = (HorizontalScrollView) findViewById(R.id.LOGOS);
		NAVIBAR = (RelativeLayout) findViewById(R.id.NAVIBAR);
		URLBARHOLDER = (RelativeLayout) findViewById(R.id.URLBARHOLDER);
		URLADDRESS = (EditText) findViewById(R.id.URLADDRESS);
		menu_sphere = (RelativeLayout) findViewById(R.id.menu_sphere);
		menu_sphere_on = (RelativeLayout) findViewById(R.id.menu_sphere_on);
		DUMMY_HOLDER = (RelativeLayout) findViewById(R.id.DUMMY_HOLDER);

		// Skips this load when the activity is being recreated; there, onRestoreInstanceState
		// brings back the saved history.
		if (savedInstanceState == null && theurl != null) {
			myWebViewNews.loadUrl(theurl.toString());
		}

		// Keep Flash surfaces from being drawn on top of the other views
		myWebViewNews
				.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

					public void onChildViewRemoved(View parent, View child) {
					}

					public void onChildViewAdded(View parent, View child) {
						// The check is an exact class-name string match, so any other child added
						// to the WebView is left as it is.
						if (child.getClass().getName()
								.equals("com.adobe.flashplayer.FlashPaintSurface")) {
							((SurfaceView) child).setZOrderOnTop(false);
						}
					}
				});

		final EditText edt = (EditText) findViewById(R.id.URLADDRESS);
		// Starts the bar with the scheme and puts the cursor after it, so typed text follows the
		// prefix.
		edt.setText("http://");
		Selection.setSelection(edt.getText(), edt.getText().length());
		edt.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				if (!s.toString().contains("http://") && !s.toString().contains("https://")) {
					edt.setText("http://");
					Selection.setSelection(edt.getText(), edt.getText()
							.length());
				}

			}
		});
		Button FORWARD_TRIGGER = (Button) findViewById(R.id.FORWARD_TRIGGER);
		Button BACK_BUTTON = (Button) findViewById(R.id.BACK_BUTTON);
		Button REFRESH_BUTTON = (Button) findViewById(R.id.REFRESH_BUTTON);
		Button GOURL = (Button) findViewById(R.id.GO);

		myWebViewNews.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN has no break and falls into ACTION_UP, so both press and release
				// request focus for the WebView.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

				case MotionEvent.ACTION_UP:

					v.requestFocusFromTouch();

					break;

				}

				// Returning false leaves the event to the WebView for its own scrolling, clicks
				// and selection.
				return false;

			}

		});

		myWebViewNews.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// Tries a viewer for the URL with its declared MIME type first; if that launch
				// throws, it retries with the URL alone.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimetype);
				try {

					startActivity(i);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// setData clears the type set above, so the retry lets the system match on the URL
				// only.
				i.setData(Uri.parse(url));
				try {
					startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		FORWARD_TRIGGER.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (myWebViewNews.canGoForward()) {
					myWebViewNews.goForward();
				}
			}
		});

		GOURL.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String theWebsite = URLADDRESS.getText().toString();
				myWebViewNews.loadUrl(theWebsite);
			}
		});

		BACK_BUTTON.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (myWebViewNews.canGoBack()) {
					myWebViewNews.goBack();
				}
			}
		});

		REFRESH_BUTTON.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.reload();
				// Refreshing also closes the side menu.
				SLIDER.setVisibility(View.GONE);
			}
		});

		// Each preset button below loads a fixed site into the WebView and shows a short toast
		// naming it; the search and social buttons also close the side menu.
		Button WRESTLINGINC = (Button) findViewById(R.id.WRESTLINGINC);

		WRESTLINGINC.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.wrestlinginc.com/");
				Toast.makeText(URLCatcher.this, "Wrestling Inc",
						Toast.LENGTH_SHORT).show();
			}
		});

		Button TPWW = (Button) findViewById(R.id.TPWW);

		TPWW.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.tpww.net");
				Toast.makeText(URLCatcher.this, "TPWW", Toast.LENGTH_SHORT)
						.show();
			}
		});

		Button ALLWRESTLING = (Button) findViewById(R.id.ALLWRESTLING);

		ALLWRESTLING.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://m.allwrestling.com");
				Toast.makeText(URLCatcher.this, "All Wrestling",
						Toast.LENGTH_SHORT).show();
			}
		});

		Button WRESTLEZONE = (Button) findViewById(R.id.WRESTLEZONE);

		WRESTLEZONE.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://m.wrestlezone.com");
				Toast.makeText(URLCatcher.this, "WrestleZone",
						Toast.LENGTH_SHORT).show();
			}
		});

		Button DAILYNEWS = (Button) findViewById(R.id.DAILYNEWS);

		DAILYNEWS.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://dailywrestlingnews.com");
				Toast.makeText(URLCatcher.this, "Daily Wrestling News",
						Toast.LENGTH_SHORT).show();
			}
		});

		Button PW = (Button) findViewById(R.id.PW);

		PW.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.prowrestling.com");
				Toast.makeText(URLCatcher.this, "ProWrestling",
						Toast.LENGTH_SHORT).show();
			}
		});
		Button LORDS = (Button) findViewById(R.id.LORDS);

		LORDS.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews
						.loadUrl("http://mobile.dudamobile.com/site/lordsofpain");
				Toast.makeText(URLCatcher.this, "Lords of Pain",
						Toast.LENGTH_SHORT).show();
			}
		});
		Button PWTORCH = (Button) findViewById(R.id.PWTORCH);

		PWTORCH.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.pwtorch.com");
				Toast.makeText(URLCatcher.this, "PW Torch", Toast.LENGTH_SHORT)
						.show();
			}
		});
		Button GOOGLE = (Button) findViewById(R.id.GOOGLE);

		GOOGLE.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("https://www.google.com");
				SLIDER.setVisibility(View.GONE);
				Toast.makeText(URLCatcher.this, "Google", Toast.LENGTH_SHORT)
						.show();
			}
		});
		Button BING = (Button) findViewById(R.id.BING);

		BING.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("http://www.bing.com");
				SLIDER.setVisibility(View.GONE);
				Toast.makeText(URLCatcher.this, "Bing", Toast.LENGTH_SHORT)
						.show();
			}
		});

		Button TWITTERURL = (Button) findViewById(R.id.TWITTER);

		TWITTERURL.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myWebViewNews.loadUrl("https://www.twitter.com/login");
				SLIDER.setVisibility(View.GONE);
				Toast.makeText(URLCatcher.this, "Twitter",
						Toast.LENGTH_SHORT).show();
			}
		});

		Button TWITTERSHARE = (Button) findViewById(R.id.TWITTERSHARE);

		TWITTERSHARE.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Shares the page the WebView shows at the moment of the press.
				shareURL(myWebViewNews.getUrl());
			}
		});

		Button GOTOURL = (Button) findViewById(R.id.GOTOURL);

		GOTOURL.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				gotourl();
			}
		});

		// Closes the side menu and restores the closed sphere like MENU_TRIGGER_ON, but without
		// the exit animation.
		Button dummy = (Button) findViewById(R.id.dummy);

		dummy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SLIDER.setVisibility(View.GONE);
				DUMMY_HOLDER.setVisibility(View.GONE);
				menu_sphere_on.setVisibility(View.GONE);
				menu_sphere.setVisibility(View.VISIBLE);
			}

		});

		// Opens the side menu and swaps the closed sphere for the open one; MENU_TRIGGER_ON and
		// dummy undo each of these visibility changes.
		Button MENU_TRIGGER = (Button) findViewById(R.id.MENU_TRIGGER);

		MENU_TRIGGER.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						URLCatcher.this, R.anim.menu_appear));
				SLIDER.setVisibility(View.VISIBLE);
				DUMMY_HOLDER.setVisibility(View.VISIBLE);
				menu_sphere_on.setVisibility(View.VISIBLE);
				menu_sphere.setVisibility(View.GONE);
			}
		});

		Button MENU_TRIGGER_ON = (Button) findViewById(R.id.MENU_TRIGGER_ON);

		MENU_TRIGGER_ON.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SLIDER.startAnimation(AnimationUtils.loadAnimation(
						URLCatcher.this, R.anim.menu_disappear));
				SLIDER.setVisibility(View.GONE);
				DUMMY_HOLDER.setVisibility(View.GONE);
				menu_sphere_on.setVisibility(View.GONE);
				menu_sphere.setVisibility(View.VISIBLE);
			}
		});

		// Each toggle below animates its panel in when checked and out when unchecked; isChecked
		// is read after the click has already flipped the state.
		final ToggleButton HIDELOGOS = (ToggleButton) findViewById(R.id.HIDELOGOS);

		HIDELOGOS.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SLIDER.setVisibility(View.GONE);
				boolean on = ((ToggleButton) v).isChecked();

				if (on) {
					LOGOS.startAnimation(AnimationUtils.loadAnimation(
							URLCatcher.this, R.anim.menu_appear));
					LOGOS.setVisibility(View.VISIBLE);
				} else {
					LOGOS.startAnimation(AnimationUtils.loadAnimation(
							URLCatcher.this, R.anim.menu_disappear));
					LOGOS.setVisibility(View.GONE);
				}
			}

		});

		final ToggleButton TOGGLEBOTTOM = (ToggleButton) findViewById(R.id.TOGGLEBROWSER);

		TOGGLEBOTTOM.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean on = ((ToggleButton) v).isChecked();

				if (on) {
					NAVIBAR.startAnimation(AnimationUtils.loadAnimation(
							URLCatcher.this, R.anim.menu_appear));
					NAVIBAR.setVisibility(View.VISIBLE);
				} else {
					NAVIBAR.startAnimation(AnimationUtils.loadAnimation(
							URLCatcher.this, R.anim.menu_disappear));
					NAVIBAR.setVisibility(View.GONE);
				}
			}

		});

		final ToggleButton SHOWADDRESS = (ToggleButton) findViewById(R.id.SHOWADDRESS);

		SHOWADDRESS.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean on = ((ToggleButton) v).isChecked();

				if (on) {
					URLBARHOLDER.startAnimation(AnimationUtils.loadAnimation(
							URLCatcher.this, R.anim.menu_appear));
					URLBARHOLDER.setVisibility(View.VISIBLE);
				} else {
					URLBARHOLDER.startAnimation(AnimationUtils.loadAnimation(
							URLCatcher.this, R.anim.menu_disappear));
					URLBARHOLDER.setVisibility(View.GONE);
				}
			}

		});

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Every handled item returns true except refresh, which reloads and then returns the
	 * superclass result.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.menu_settings:
			Toast.makeText(this, "Settings", Toast.LENGTH_SHORT).show();
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		case R.id.share:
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

	/**
	 * Builds the long-press menu from the WebView's hit test. Text fields get no menu. Links and
	 * image links get a link header, plain images get a title and a view_image intent, and any
	 * other type returns after inflation.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		WebView webview = (WebView) v;
		WebView.HitTestResult result = webview.getHitTestResult();
		if (result != null) {
			int type = result.getType();
			if (type == WebView.HitTestResult.EDIT_TEXT_TYPE)
				return;
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.webviewer_context, menu);
			String extra = result.getExtra();
			// Each group is shown only for its own hit type, so a plain IMAGE_TYPE hit sees
			// neither group.
			menu.setGroupVisible(R.id.ANCHOR_MENU,
					type == WebView.HitTestResult.SRC_ANCHOR_TYPE);
			menu.setGroupVisible(R.id.IMAGE_MENU,
					type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE);

			switch (type) {
			case WebView.HitTestResult.IMAGE_TYPE:
				break;
			case WebView.HitTestResult.SRC_ANCHOR_TYPE:
			case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
				TextView header = (TextView) LayoutInflater.from(this)
						.inflate(android.R.layout.browser_link_context_header,
								null);

				header.setText(extra);
				menu.setHeaderView(header);
				PackageManager pm = getPackageManager();
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				ResolveInfo ri = pm.resolveActivity(send,
						PackageManager.MATCH_DEFAULT_ONLY);
				// Share appears only when some activity answers a plain-text ACTION_SEND.
				menu.findItem(R.id.share).setVisible(ri != null);
				// Plain links stop here, with the URL as the title and a share action bound to
				// that URL.
				if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
					menu.setHeaderTitle(extra);

					menu.findItem(R.id.share).setOnMenuItemClickListener(
							new MenuItem.OnMenuItemClickListener() {
								public boolean onMenuItemClick(MenuItem item) {
									shareURL(extra);
									return true;
								}
							});
					return;
				}

				// Only image links reach this point, because plain links returned above.
				menu.findItem(R.id.view_url).setVisible(ri != null);
				if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
					menu.findItem(R.id.view_url).setIntent(
							new Intent(Intent.ACTION_VIEW, Uri.parse(extra)));
					return;
				}
				// Image links continue to the view_image setup below without a header title.
				break;
			default:
				return;
			}
			if (type == WebView.HitTestResult.IMAGE_TYPE)
				menu.setHeaderTitle(extra);
			// extra holds the image URL here; the view_image item opens it in an outside viewer.
			menu.findItem(R.id.view_image).setIntent(
					new Intent(Intent.ACTION_VIEW, Uri.parse(extra)));
		}
	}

	/**
	 * Chooses between handing the file to a viewer app and the no-stream path. The disposition is
	 * compared case-insensitively over its first ten characters: "attachment; filename=a.pdf"
	 * skips the viewer, "inline" does not, and a null disposition tries the viewer.
	 */
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		if (contentDisposition == null
				|| !contentDisposition.regionMatches(true, 0, "attachment", 0, 10)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(url), mimetype);
			ResolveInfo info = getPackageManager().resolveActivity(intent,
					PackageManager.MATCH_DEFAULT_ONLY);

			if (info != null) {
				ComponentName myName = getComponentName();

				// Only hand off to another app, never back to this activity
				if (!myName.getPackageName().equals(info.activityInfo.packageName)
						|| !myName.getClassName().equals(info.activityInfo.name)) {
					// A failed launch is swallowed and control continues to
					// onDownloadStartNoStream.
					try {
						startActivity(intent);
						return;
					} catch (Exception ex) {
					}
				}
			}
		}

		// Reached for attachments, when no viewer resolves, when the only match is this activity,
		// or when the launch throws.
		onDownloadStartNoStream(url, userAgent, contentDisposition,
				mimetype, contentLength);
	}

	/**
	 * Derives a file name from the URL, disposition and MIME type, then checks external storage.
	 * When storage is not mounted an alert is shown: the shared state uses the plain message, and
	 * any other state formats the file name into it.
	 */
	void onDownloadStartNoStream(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		String filename = URLUtil.guessFileName(url, contentDisposition,
				mimetype);

		String sdCardStatus = Environment.getExternalStorageState();
		if (!sdCardStatus.equals(Environment.MEDIA_MOUNTED)) {
			int title;
			String msg;

			boolean shared = sdCardStatus.equals(Environment.MEDIA_SHARED);
			if (shared) {
				title = R.string.app_name;
				msg = getString(R.string.app_name);
			} else {
				title = R.string.app_name;
				msg = getString(R.string.app_name, filename);
			}

			new AlertDialog.Builder(this).setTitle(title)
					.setIcon(android.R.drawable.ic_dialog_alert).setMessage(msg)
					.setPositiveButton(R.string.app_name, null).show();

		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press closes the side menu before the key itself is handled.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			SLIDER.setVisibility(View.GONE);
			switch (keyCode) {

			// Back walks the WebView history and leaves the activity once there is no earlier
			// page.
			case KeyEvent.KEYCODE_BACK:

				if (myWebViewNews.canGoBack()) {
					myWebViewNews.goBack();
				} else {
					finish();
				}
				return true;

			// The search key moves forward in history, and finishes the activity when there is no
			// forward entry.
			case KeyEvent.KEYCODE_SEARCH:
				if (myWebViewNews.canGoForward()) {
					myWebViewNews.goForward();
				} else {
					finish();
				}
				return true;

			}

		}
		// Other keys go to the default handling.
		return super.onKeyDown(keyCode, event);

	}

	private void shareURL(String url) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// A page share passes getUrl, read at share time. Before any page has loaded it is null,
		// and the text then begins with "null".
		shareIntent.putExtra(Intent.EXTRA_TEXT, url
				+ " :Sent from The iNNC! Wrestling App:");
		// The HTML extra carries only the tag line, without the URL.
		shareIntent.putExtra(Intent.EXTRA_HTML_TEXT,
				" :Sent from The iNNC! Wrestling App:");
		// A chooser is always shown, rather than a default target.
		startActivity(Intent.createChooser(shareIntent, "Share This!"));
		SLIDER.setVisibility(View.GONE);
	}

	private void gotourl() {
		String gotourl = myWebViewNews.getUrl();
		// Nothing to open before a page has loaded
		if (gotourl == null)
			return;
		// Hands the current page to whichever app views its URL.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(gotourl));
		startActivity(i);
		SLIDER.setVisibility(View.GONE);
		Toast.makeText(URLCatcher.this, "Opening in browser",
				Toast.LENGTH_SHORT).show();
	}

	private void REFRESHWEB() {
		myWebViewNews.reload();
	}

	/**
	 * Takes a View so it can serve as a click handler; the view itself is not used.
	 */
	public void HOME_url(View v) {
		Intent I = new Intent(this, Options.class);
		startActivity(I);
	}

	public void MENU_url(View v) {
		openOptionsMenu();
	}

	public void onClick(View v) {
		if (myWebViewNews.canGoForward()) {
			myWebViewNews.goForward();
		}

	}

	public void onBackPressed() {
		super.onBackPressed();
		SLIDER.setVisibility(View.GONE);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView's back-forward history into the same bundle so onRestoreInstanceState
		// can rebuild it.
		myWebViewNews.saveState(outState);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		myWebViewNews.restoreState(savedInstanceState);
	}

	public void FEEDBACKER(View v) {
		Intent I = new Intent(this, SettingsActivity.class);
		startActivity(I);
	}

	public void BRANDS(View v) {
		Intent b = new Intent(this, BrandsActivity.class);
		startActivity(b);
	}

	public void refresh(View v) {
		myWebViewNews.reload();
	}

	public void HIDESLIDER(View v) {
		SLIDER.setVisibility(View.GONE);
	}

	/**
	 * Routes every link the page opens. It always returns true, so the WebView never loads a URL
	 * by itself, and the final branch loads it explicitly.
	 */
	public class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				// Checks run in order and use substring tests, so a URL holding both the first
				// host string and watch?v goes to an outside app, never to VideoPlayer.
				if (url.contains("youtube.com")) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else if (url.contains("watch?v")) {
					// Other watch?v links open the in-app VideoPlayer, with the full URL under the
					// player extra.
					Intent intent = new Intent(URLCatcher.this,
							VideoPlayer.class);
					intent.putExtra("player", url);
					startActivity(intent);
				} else if (url.contains("dailymotion.com")) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

				} else if (url.contains("maps.google.com")) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

				} else if (url.contains("hamster.com/play")) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

				} else if (url.endsWith(".mp4")) {
					Intent mp4File = new Intent(Intent.ACTION_VIEW);
					mp4File.setDataAndType(Uri.parse(url), "video/mp4");
					view.getContext().startActivity(mp4File);

				} else if (url.endsWith(".3gp")) {
					Intent videoFile = new Intent(Intent.ACTION_VIEW);
					videoFile.setDataAndType(Uri.parse(url), "video/3gpp");
					view.getContext().startActivity(videoFile);

				} else if (url.endsWith(".mp3")) {
					Intent mp3listen = new Intent(Intent.ACTION_VIEW);
					mp3listen.setDataAndType(Uri.parse(url), "audio/mp3");
					view.getContext().startActivity(mp3listen);
				} else if (url.endsWith(".zip")) {
					Intent opener = new Intent(Intent.ACTION_VIEW);
					opener.setDataAndType(Uri.parse(url), "application/zip");
					view.getContext().startActivity(opener);
				} else {
					myWebViewNews.loadUrl(url);
					// Each in-place load also scrolls back to the top.
					myWebViewNews.scrollTo(0, 0);

				}
			} catch (ActivityNotFoundException e) {
				// Only a missing handler is caught; the link is then dropped, because true is
				// still returned.
				e.printStackTrace();
			}
			return true;
		}
	}

}
