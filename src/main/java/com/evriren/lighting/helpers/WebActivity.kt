package com.evriren.lighting.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens the page at url in the app, with title as the screen's title.
 */
fun openWebActivity(context: Context, url: String, title: String) {
    context.startActivity(Intent(context, WebActivity::class.java)
        .putExtra(WebActivity.EXTRA_URL, url)
        .putExtra(WebActivity.EXTRA_TITLE, title))
}

class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val webView = WebView(this)
        // Links open in this view rather than in a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: return)
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
