/*
 * Puts the grading scheme, the final grade and the partial grades into one immutable object. The
 * constructor stores the given list itself, so later changes to that list show through
 * getPartialGrades.
 */
package com.calrizo.calrizo.network.models.gradebook;

import java.util.List;

public class GradesWrapper {
    private final GradingSchemeWrapperResponse gradingScheme;
    private final FinalGradeResponse finalGrade;
    private final List<PartialGradesResponse> partialGrades;

    public GradesWrapper(GradingSchemeWrapperResponse gradingScheme, FinalGradeResponse finalGrade,
                         List<PartialGradesResponse> partialGrades) {
        this.gradingScheme = gradingScheme;
        this.finalGrade = finalGrade;
        this.partialGrades = partialGrades;
    }

    public GradingSchemeWrapperResponse getGradingScheme() {
        return gradingScheme;
    }

    public FinalGradeResponse getFinalGrade() {
        return finalGrade;
    }

    public List<PartialGradesResponse> getPartialGrades() {
        return partialGrades;
    }
}
