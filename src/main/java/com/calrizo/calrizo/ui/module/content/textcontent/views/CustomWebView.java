/*
 * A WebView whose constructor, the one used when the view is inflated from XML, asks the app
 * component to inject it before anything else uses the view.
 */
package com.calrizo.calrizo.ui.module.content.textcontent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.calrizo.calrizo.CalriZoEduApp;

/** The web view of text content; the graph fills it when it is created. */
public class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CalriZoEduApp.getInstance().getAppComponent().inject(this);
    }
}
