package com.calrizo.calrizo.ui.loginapp;

import android.net.Uri;

import timber.log.Timber;

import com.calrizo.calrizo.domain.repository.auth.AuthRepository;
import com.calrizo.calrizo.model.CallbackEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginPresenterImpl implements LoginPresenter {

	private final String tenant;

	private final AuthRepository authRepository;
	private final LoginView view;

	private CompositeDisposable disposables;

	LoginPresenterImpl(final String tenant,
										 final AuthRepository authRepository,
										 final LoginView view) {
		this.tenant = tenant;
		this.authRepository = authRepository;
		this.view = view;
	}

	@Override
	public void attach() {
		disposables = new CompositeDisposable();
	}

	/**
	 * Requires attach to have run, because disposables is null until then.
	 */
	@Override
	public void cancel() {
		if (!disposables.isDisposed())
			disposables.dispose();
	}

	@Override
	public String getLoginUrl() {
		return "https://login.vendor.example/login/" + tenant;
	}

	@Override
	public boolean isRedirectUrl(String url) {
		if (url == null || tenant == null || tenant.isEmpty())
			return false;
		final Uri uri = Uri.parse(url);
		final String host = uri.getHost();
		final String path = uri.getPath();
		final String query = uri.getEncodedQuery();
		// All of these must hold: https scheme, no user info, a host equal to the tenant or to
		// the tenant's portal host, a path ending in /login/success, and a query
		// starting with refresh_token=. The first refresh_token= in the whole URL must be the one
		// right after the question mark.
		return "https".equalsIgnoreCase(uri.getScheme())
				&& uri.getEncodedUserInfo() == null
				&& host != null
				&& (host.equalsIgnoreCase(tenant) || host.equalsIgnoreCase(tenant + ".portal.example"))
				&& path != null && path.endsWith("/login/success")
				&& query != null && query.startsWith("refresh_token=")
				&& url.indexOf("refresh_token=") == url.indexOf("?refresh_token=") + 1;
	}

	/**
	 * Relies on isRedirectUrl having passed, so the first refresh_token= is the one in the query.
	 * 14 is the length of that key, so the query refresh_token=abc yields abc.
	 */
	@Override
	public void handleRedirectUrl(String url) {
		// the token is everything after "refresh_token="
		final String token = url.substring(url.indexOf("refresh_token=") + 14);
		disposables.add(authRepository.loginWithRefreshToken(token)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.doOnSubscribe(this::showProgress)
				.doFinally(view::hideLoading)
				.subscribe(this::handleLoginSuccess, e -> {
					Timber.e(e);
					view.showError(new CallbackEvent(e));
				}));
	}

	private void showProgress(Disposable disposable) throws Exception {
		view.showLoading();
	}

	private void handleLoginSuccess(Boolean success) throws Exception {
		view.onLoginSuccess();
	}
}
