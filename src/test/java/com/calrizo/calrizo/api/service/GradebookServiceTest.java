/*
 * Tests GradebookService through StubGraph. observeGrades for id 10 combines the grading scheme,
 * the final grade and the partial grades into one GradesWrapper. Graded units and schemes are
 * fetched per id, and hasCertificate is answered per id. Offline, the grades stream completes
 * empty without a request.
 */
package com.calrizo.calrizo.api.service;

import com.calrizo.calrizo.gradebook.GradebookService;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradesWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Combined grades online and offline, graded units, grading scheme, certificate flag. */
@RunWith(RobolectricTestRunner.class)
public class GradebookServiceTest {
    private StubGraph stub;

    @After
    public void stop() {
        stub.backend.stop();
    }

    @Test
    public void gradesSchemeUnitsAndCertificate() throws Throwable {
        stub = new StubGraph("access-ann", "refresh-ann");
        GradebookService gradebook = stub.graph.getGradebookService();

        // awaitTerminalEvent blocks until the stream completes or errors, so the assertions see
        // its final state.
        TestObserver<GradesWrapper> grades = gradebook.observeGrades(10).test();
        grades.awaitTerminalEvent();
        // Exactly one combined value, then completion.
        grades.assertValueCount(1).assertComplete();
        GradesWrapper wrapper = grades.values().get(0);
        assertEquals("Swiss 1-6", wrapper.getGradingScheme().getGradingSchemeResponse().getName());
        assertEquals("5.5", wrapper.getFinalGrade().getGrade());
        assertEquals(2, wrapper.getPartialGrades().size());
        assertEquals("Lab report", wrapper.getPartialGrades().get(1).getName());

        List<GradedUnitsResponse> units = gradebook.observeGradedUnits(10).blockingFirst();
        assertEquals("Quiz 1", units.get(0).getName());
        assertEquals(2, units.size());
        assertEquals("Pass/Fail", gradebook.getGradingScheme(11).getName());

        // Id 10 has a certificate while 11 and 12 do not; the request still carries the session's
        // Bearer token, not the first argument, as the last header shows.
        assertTrue(gradebook.hasCertificate("ignored", 10));
        assertFalse(gradebook.hasCertificate("ignored", 11));
        assertFalse(gradebook.hasCertificate("ignored", 12));
        assertEquals("Bearer access-ann", stub.last().headers.getFirst("Authorization"));
    }

    @Test
    public void offlineGradesEmitNothing() throws Exception {
        stub = new StubGraph("access-ann", "refresh-ann");
        StubGraph.goOffline();
        TestObserver<GradesWrapper> grades = stub.graph.getGradebookService().observeGrades(10).test();
        grades.awaitTerminalEvent();
        // Offline the stream neither emits nor errors; it just completes.
        grades.assertNoValues().assertComplete();
        assertEquals(0, stub.backend.requests().size());
    }
}
