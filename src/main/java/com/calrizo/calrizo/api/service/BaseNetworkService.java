/*
 * Subclasses call the APIs through the protected fields and get a token from getAuthToken. They
 * pass each Retrofit response to one of the check methods, which throw HttpErrorException carrying
 * the status code. The fields stay null until BaseNetworkServiceInjector fills them, so a service
 * must be injected before any method is used.
 */
package com.calrizo.calrizo.api.service;

import com.calrizo.calrizo.api.AdvancedSearchApi;
import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.util.NetworkUtils;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * What the services share: the two APIs, the connectivity check, the session's token and the
 * response checks. The fields are set by BaseNetworkServiceInjector.
 */
public abstract class BaseNetworkService {
    protected CalriZoApi api;

    protected AdvancedSearchApi communityApi;

    protected NetworkUtils networkUtils;

    protected UserSession session;

    protected String getAuthToken() {
        // The refresh comes before the read, so callers get the token as it stands after any
        // refresh.
        session.refreshIfNeeded();
        return session.getToken();
    }

    // Refuses any non-2xx status; a 2xx without a body passes.
    protected void checkResponse(Response<?> response) throws HttpErrorException {
        if (!response.isSuccessful()) {
            throw new HttpErrorException(response.code());
        }
    }

    // Refuses a non-2xx status and a 2xx without a body to read.
    protected void checkResponseBody(Response<ResponseBody> response) throws HttpErrorException {
        checkResponse(response);
        if (response.body() == null) {
            throw new HttpErrorException(response.code());
        }
    }

    // Refuses a non-2xx status and a body that does not describe a node (no body or no id).
    protected void checkResponseMetadata(Response<FileMetadataResponse> response) throws HttpErrorException {
        checkResponse(response);
        // The short-circuiting || means getId is only called on a non-null body.
        if (response.body() == null || response.body().getId() == null) {
            throw new HttpErrorException(response.code());
        }
    }

    // Refuses only a 401 and server errors; other statuses pass, and the caller reads whichever
    // body there is.
    protected void checkResponseNullable(Response<?> response) throws HttpErrorException {
        // Example: 404 and 403 pass, while 401, 500 and 503 throw.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                || response.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
            throw new HttpErrorException(response.code());
        }
    }
}
