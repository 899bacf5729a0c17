/*
 * Empty WebViewClient base type that adds no behaviour of its own.
 */
package com.solnevik.sleep.pages.web.web

import android.webkit.WebViewClient

abstract class NiceWebViewClient: WebViewClient()
