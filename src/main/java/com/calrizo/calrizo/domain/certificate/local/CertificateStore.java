/*
 * Delegates the certificate check to GradebookService with the caller's access token. Any
 * IOException it raises reaches the caller unchanged.
 */
package com.calrizo.calrizo.domain.certificate.local;

import com.calrizo.calrizo.gradebook.GradebookService;

import java.io.IOException;

/** Tells whether the user's final grade in a module comes with a certificate. */
public class CertificateStore {
    private final GradebookService gradebookService;

    public CertificateStore(GradebookService gradebookService) {
        this.gradebookService = gradebookService;
    }

    public boolean hasCertificate(String accessToken, int moduleId) throws IOException {
        return gradebookService.hasCertificate(accessToken, moduleId);
    }
}
