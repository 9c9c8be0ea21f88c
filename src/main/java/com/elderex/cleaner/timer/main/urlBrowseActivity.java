/*
 * Shows a web page in an in-app WebView, using the url and title passed in the starting Intent's
 * extras. A WebChromeClient hides two page banners by injecting script on each progress update,
 * and it hides the progress bar at 100%. A WebViewClient keeps http and https links inside this
 * WebView and hands links with any other scheme to another app through ACTION_VIEW.
 */
package com.elderex.cleaner.timer.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elderex.MagicTodoPre.R;

import app.timer.ui.FinishClickListener;

public class urlBrowseActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        // The caller supplies the page address and the heading text under the keys "url" and
        // "title".
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        webView = findViewById(R.id.webview);
        TextView textView = findViewById(R.id.title);
        textView.setText(title);
        webView.loadUrl(url);
        // The back button finishes this activity through FinishClickListener.
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(urlBrowseActivity.this));
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hide the page's onboarding and comment banners
                view.loadUrl("javascript:function setTop(){document.querySelector('.H5DocReader-module_topOnboardingBanner_bBhEY').style.display=\"none\";}setTop();");
                view.loadUrl("javascript:function setTop(){document.querySelector('.ReaderCommentSignupGuide-module_commentOnboardingBanner_3C-Zm').style.display=\"none\";}setTop();");

                // The progress bar is hidden only once loading reaches 100; it stays visible
                // during partial progress.
                if (newProgress == 100) {
                    findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                }

            }

        };


        webView.setWebChromeClient(webChromeClient);
        // JavaScript must be on for the injected banner scripts to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any scheme other than http and https goes to another app. For example, a tel:
                // link starts an ACTION_VIEW activity.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // 链接不是以 "http://" 或 "https://" 开头的，使用其他应用打开
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        // 处理异常，例如未找到可打开链接的应用程序
                        return false;
                    }
                    return true;
                } else {
                    // 链接以 "http://" 或 "https://" 开头的，WebView 加载该链接
                    webView.loadUrl(url);
                    return true; // 返回 true，表示 WebView 自行处理该链接
                }
            }
        });
    }
}
