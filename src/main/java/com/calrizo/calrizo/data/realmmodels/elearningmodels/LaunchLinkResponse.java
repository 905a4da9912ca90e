/*
 * Holds the launch link string that ElearningSync.sync stores; the class offers a getter only.
 */
package com.calrizo.calrizo.data.realmmodels.elearningmodels;

/** The link that opens an e-learning course for the signed-in participant. */
public class LaunchLinkResponse {
    private String launchLink;

    public String getLaunchLink() {
        return launchLink;
    }
}
