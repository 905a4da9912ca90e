/*
 * A certificate reference that holds only an id, which may be null.
 */
package com.calrizo.calrizo.network.models.gradebook;

public class CertificateResponse {
    private Integer id;

    public Integer getId() {
        return id;
    }
}
