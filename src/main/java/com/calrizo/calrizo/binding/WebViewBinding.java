/*
 * Binds fragment_web_view with a check for each required child. A labeled block looks up each
 * view, records the id being looked up, and breaks out on the first one that is missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;

/** Binds fragment_web_view: the web view and the progress indicator over it. */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressView;

  private WebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so after a break it names the first missing one.
    // The progress view is looked up only once the web view has been found.
    missingId: {
      id = R.id.web_view;
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }

      return new WebViewBinding((FrameLayout) rootView, webView, progressView);
    }
    // Example: if progress_view is absent, the exception message ends with the resource name that
    // getResourceName gives for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
