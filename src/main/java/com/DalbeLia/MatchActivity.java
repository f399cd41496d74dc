/*
 * Shows one WebView that loads the page at Global.url_match with JavaScript and automatic image
 * loading enabled and page handling given to MatchWebViewClient.
 */
package com.DalbeLia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.MatchWebViewClient;

public class MatchActivity extends AppCompatActivity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match);

		// web view
		WebView webView = findViewById(R.id.webView);

		// settings
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// Inside-overlay scrollbars draw over the content and take no layout width.
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		// WebViewClient
		webView.setWebViewClient(new MatchWebViewClient());

		// go
		webView.loadUrl(Global.url_match);
	}
}
