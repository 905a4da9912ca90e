/*
 * Declares gradebook access for one course: a blocking certificate check and grading-scheme fetch,
 * plus Observables for combined grades and graded units.
 */
package com.calrizo.calrizo.gradebook;

import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradesWrapper;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeResponse;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

public interface GradebookService {
    /**
     * Only this method narrows its failure to IOException; getGradingScheme declares Throwable.
     */
    boolean hasCertificate(String authToken, int courseId) throws IOException;

    Observable<GradesWrapper> observeGrades(int courseId);

    Observable<List<GradedUnitsResponse>> observeGradedUnits(int id);

    GradingSchemeResponse getGradingScheme(int courseId) throws Throwable;
}
