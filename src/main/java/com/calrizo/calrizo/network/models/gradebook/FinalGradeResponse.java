/*
 * A final grade with an optional certificate. getCertificateResponse returns the certificate
 * field.
 */
package com.calrizo.calrizo.network.models.gradebook;

public class FinalGradeResponse {
    private String grade;
    private CertificateResponse certificate;

    public String getGrade() {
        return grade;
    }

    public CertificateResponse getCertificateResponse() {
        return certificate;
    }
}
