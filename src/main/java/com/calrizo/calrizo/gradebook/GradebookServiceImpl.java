/*
 * Loads gradebook data through the api inherited from BaseNetworkService, using the stored token
 * from getAuthToken() for every request. Grades come from zipping three requests, the grading
 * scheme, the final grade and the partial grades, into one GradesWrapper, exposed as an Observable
 * only when the network is available. The certificate and grading-scheme lookups run blocking
 * calls instead.
 */
package com.calrizo.calrizo.gradebook;

import com.calrizo.calrizo.api.service.BaseNetworkService;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.gradebook.FinalGradeResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradesWrapper;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeResponse;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeWrapperResponse;
import com.calrizo.calrizo.network.models.gradebook.PartialGradesResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GradebookServiceImpl extends BaseNetworkService implements GradebookService {

    /**
     * Package-private, so only classes in this package can construct it.
     */
    GradebookServiceImpl() {
    }

    private Single<List<PartialGradesResponse>> getPartialGrades(int courseId) {
        return api.getPartialGrades(getAuthToken(), courseId);

    }

    private ObservableSource<GradesWrapper> loadGrades(int courseId, Boolean isOnline) throws Exception {

        // The zipped Single becomes an Observable that emits one GradesWrapper, or an error, and
        // then completes.
        return getCombinedGrades(courseId).toObservable();

    }

    private Single<FinalGradeResponse> getFinalGrade(String authToken, int courseId) {
        return api.getFinalGrade(authToken, courseId);
    }


    private Single<GradingSchemeWrapperResponse> getGradingSchemeWrapper(int courseId) {
        return api.getGradingSchemeObservable(getAuthToken(), courseId);
    }

    private Single<GradesWrapper> getCombinedGrades(int courseId) {
        // Single.zip subscribes to all three sources and calls the GradesWrapper constructor once
        // each has succeeded, with arguments in this order: scheme wrapper, final grade, partial
        // grades. If any one fails, the zip fails with that error and no wrapper is built.
        return Single.zip(getGradingSchemeWrapper(courseId),
                getFinalGrade(getAuthToken(), courseId),
                getPartialGrades(courseId),
                GradesWrapper::new);
    }

    // Emits nothing when there is no network connection
    private Observable<GradesWrapper> observeOnlineGrades(int courseId) {
        // just() takes the connectivity value when this method is called, not when the result is
        // subscribed, so a later subscription reuses that snapshot.
        return Observable.just(networkUtils.isNetworkAvailable())
                .filter(isOnline -> isOnline)
                .switchMap(isOnline -> loadGrades(courseId, isOnline));
    }

    // Requests with the stored token rather than the given one
    @Override
    public boolean hasCertificate(String authToken, int courseId) throws IOException {

        // No connectivity check precedes this call, so an offline device surfaces as the
        // IOException the method declares.
        final Call<FinalGradeResponse> call = api.fetchFinalGrade(getAuthToken(), courseId);
        Response<FinalGradeResponse> response = call.execute();
        FinalGradeResponse finalGradeResponse = response.body();
        // Returns false both when there is no body, as for any non-2xx reply, and when the final
        // grade carries no certificate.
        return finalGradeResponse != null && finalGradeResponse.getCertificateResponse() != null;

    }

    @Override
    public GradingSchemeResponse getGradingScheme(int courseId) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            timber.log.Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<GradingSchemeWrapperResponse> call = api.getGradingScheme(getAuthToken(), courseId);
        Response<GradingSchemeWrapperResponse> response = call.execute();
        checkResponse(response);
        // A null body yields null instead of an exception; otherwise the scheme is unwrapped from
        // its wrapper.
        return response.body() != null ? response.body().getGradingSchemeResponse() : null;
    }


    @Override
    public Observable<GradesWrapper> observeGrades(int courseId) {
        return observeOnlineGrades(courseId);
    }

    @Override
    public Observable<List<GradedUnitsResponse>> observeGradedUnits(int courseId) {
        // The Single becomes an Observable of one list; no connectivity filter applies here,
        // unlike observeGrades.
        return api.getGradedUnits(getAuthToken(), courseId).toObservable();
    }
}
