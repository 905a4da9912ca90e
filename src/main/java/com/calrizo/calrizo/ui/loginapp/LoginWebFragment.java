/*
 * Shows the tenant's login page in a WebView and watches each navigation. A URL the presenter
 * accepts as the login redirect is not loaded but handed to the presenter, which signs in with its
 * token and calls onLoginSuccess, ending the activity with RESULT_OK. onViewCreated attaches the
 * presenter, binds the layout, configures the web view and loads the login URL, in that order.
 * History is cleared whenever the login page itself finishes loading, so back presses restart at
 * that page and leave the activity from it.
 */
package com.calrizo.calrizo.ui.loginapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.binding.WebViewBinding;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.h.base.BaseFragment;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.h.presenter.ProgressBarPresenter;

import java.util.List;

public class LoginWebFragment extends BaseFragment implements LoginView {

    /**
     * Set through LoginWebFragmentInjector during injectComponent; onViewCreated and the web
     * client read it.
     */
    LoginPresenter presenter;

    public static final String TAG = LoginWebFragment.class.getName();
    WebViewBinding binding;

    @Override
    protected void injectComponent(AppComponent component) {
        // The module wraps this fragment, so the tenant subdomain comes from this fragment's
        // arguments and the view is the fragment itself.
        component.loginAppComponent(new LoginAppModule(this)).inject(this);
    }

    @Override
    protected void addPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected int getAnalyticsScreenId() {
        return 0;
    }

    @Override
    public void onLoginSuccess() {
        // When the fragment is detached there is no activity, and the result is dropped.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Cache and history are cleared so each login starts without earlier pages.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setSaveFormData(true);
        binding.webView.getSettings().setAppCachePath(requireContext().getCacheDir() + "/cache");
        binding.webView.getSettings().setUserAgentString(getString(R.string.app_name));

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the redirect itself. For example,
                // an https tenant URL ending in /login/success?refresh_token=... goes to the
                // presenter instead, while other URLs load normally.
                if (presenter.isRedirectUrl(request.getUrl().toString())) {
                    presenter.handleRedirectUrl(request.getUrl().toString());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing here makes canGoBack false on the login page, which goBackInWebView
                // relies on.
                if (url.equals(presenter.getLoginUrl()))
                    view.clearHistory();
                hideLoading();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult prompt) {
                return super.onJsPrompt(view, url, message, defaultValue, prompt);
            }
        });
    }

    private void loadLoginPage() {
        binding.webView.loadUrl(presenter.getLoginUrl());
    }

    // Going back restarts at the login page instead of stepping through the web history
    public boolean goBackInWebView() {
        // With no history, false lets the activity run its default back handling.
        if (binding.webView.canGoBack()) {
            loadLoginPage();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        binding.webView.stopLoading();
        super.onDestroyView();
    }

    /**
     * Stores the subdomain under the key that LoginAppModule reads.
     */
    public static LoginWebFragment newInstance(String tenantSubdomain) {
        LoginWebFragment fragment = new LoginWebFragment();
        Bundle args = new Bundle();
        args.putString("tenantSubdomain", tenantSubdomain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach comes before loading because handleRedirectUrl adds to the disposables that
        // attach creates.
        presenter.attach();
        binding = WebViewBinding.bind(view);
        setDelegate(new ProgressBarPresenter(view.findViewById(R.id.progress_view)));
        setHasOptionsMenu(true);
        configureWebView();
        loadLoginPage();
    }
}
