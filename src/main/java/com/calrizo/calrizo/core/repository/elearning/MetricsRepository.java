/*
 * Combines e-learning metrics from the API with the module's course import job id from local
 * storage into one ElearningMetrics.
 */
package com.calrizo.calrizo.core.repository.elearning;

import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;

import io.reactivex.Single;

/** The signed-in participant's progress in an e-learning module, from the API. */
public class MetricsRepository {
    private final CalriZoApi api;
    private final UserSession session;

    public MetricsRepository(CalriZoApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    public Single<ElearningMetrics> getMetrics(int moduleId) {
        // defer makes the API call and reads the token only at subscription. Unlike getAuthToken,
        // it does not refresh the session first.
        return Single.defer(() -> api.getElearningModuleMetrics(session.getToken(), moduleId))
                .map(metrics -> {
                    ModuleDb module = GroupQueries.getModule(moduleId);
                    // A module missing locally gives job id 0 rather than an error.
                    return new ElearningMetrics(module == null ? 0 : module.getCourseImportJobId(),
                            metrics.getCompletionStatus(), metrics.getScore());
                });
    }
}
