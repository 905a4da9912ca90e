/*
 * Adds two node operations to CalriZoApi. Each takes the authorization header, the node id in the
 * path and the target folder id as a query parameter, and answers with the node's metadata.
 */
package com.calrizo.calrizo.api;

import com.calrizo.calrizo.network.models.FileMetadataResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The REST API that NetworkModule builds: the endpoints are those of CalriZoApi, plus copying and
 * moving a node into a folder.
 */
public interface MainApi extends CalriZoApi {
    /**
     * Copying uses POST and moving uses PATCH; both send the folder as ?target=.
     */
    @POST("nodes/{node}/copy")
    Call<FileMetadataResponse> copyNode(@Header("Authorization") String authToken, @Path("node") Integer nodeId,
                                        @Query("target") Integer targetId);

    @PATCH("nodes/{node}/move")
    Call<FileMetadataResponse> moveNode(@Header("Authorization") String authToken, @Path("node") Integer nodeId,
                                        @Query("target") Integer targetId);
}
