/*
 * Reads every input from the intent extras and renders into a single WebView, either a remote page
 * or an HTML string. An article header sits above the WebView, and only the article mode keeps it.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.squareup.picasso.Picasso;

/**
 * With "type" false it loads the "link" page; with true it shows the article from the extras
 * title, unit, newsimage and newsdetails (HTML).
 */
public class NewsWebActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web);
        Intent intent = getIntent();
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps links opening inside this WebView instead of the browser.
        webView.setWebViewClient(new WebViewClient());
        if (intent.getBooleanExtra("type", false)) {
            ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
            ((TextView) findViewById(R.id.tv_unit)).setText(intent.getStringExtra("unit"));
            ImageView image = findViewById(R.id.im_image);
            // pictures_no stays in place until Picasso has the image.
            Picasso.with(this).load(intent.getStringExtra("newsimage")).placeholder(R.drawable.pictures_no).into(image);
            // The HTML comes from the extra itself; with a null base URL, relative links in it
            // have no page to resolve against.
            webView.loadDataWithBaseURL(null, intent.getStringExtra("newsdetails"), "text/html", "utf-8", null);
        } else {
            findViewById(R.id.linear_article).setVisibility(View.GONE);
            webView.loadUrl(intent.getStringExtra("link"));
        }
    }
}
