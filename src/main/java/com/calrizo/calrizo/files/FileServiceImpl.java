/*
 * Implements the file operations as blocking Retrofit calls on the api inherited from
 * BaseNetworkService. Every method keeps the same order: check connectivity and throw
 * NoNetworkException when offline, build and execute the call, run an inherited check helper on
 * the response, then return the body. The helper depends on the method: checkResponse for nodes,
 * search and replace, checkResponseBody for content, checkResponseMetadata for upload, rename and
 * folder creation, checkResponseNullable for archives.
 */
package com.calrizo.calrizo.files;

import com.calrizo.calrizo.api.service.BaseNetworkService;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.network.models.SearchNodesRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class FileServiceImpl extends BaseNetworkService implements FileService {

    /**
     * Package-private constructor; instances come only from code in this package.
     */
    FileServiceImpl() {
    }

    @Override
    public NodeResponse getFileNode(String authToken, Integer nodeId) throws Throwable {

        // The connectivity check comes first so that no request is built or sent while offline.
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }
        final Call<NodeResponse> call = api.fetchFileNode(authToken, nodeId);
        // execute() blocks the calling thread until the response arrives and throws IOException on
        // transport failure; the same holds in every method below.
        Response<NodeResponse> response = call.execute();
        checkResponse(response);

        // For a non-2xx response Retrofit leaves body() null, so null is returned if checkResponse
        // lets such a response through.
        return response.body();
    }

    @Override
    public NodeResponse getFileNodeInfo(String authToken, Integer nodeId) throws Throwable {

        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }
        final Call<NodeResponse> call = api.fetchFileNodeInfo(authToken, nodeId);
        Response<NodeResponse> response = call.execute();
        checkResponse(response);

        return response.body();
    }


    @Override
    public ResponseBody getFileContent(String authToken, String fileId) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // fileId is a String here, unlike the Integer ids used by the node lookups.
        final Call<ResponseBody> call = api.downloadNode(authToken, fileId);
        Response<ResponseBody> response = call.execute();
        checkResponseBody(response);
        // The returned ResponseBody is an open stream; the caller reads it and must close it to
        // release the connection.
        return response.body();
    }

    @Override
    public FileMetadataResponse uploadFile(String authToken, RequestBody path, MultipartBody.Part file) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // The third argument is fixed at Boolean.TRUE, so callers cannot change that flag; path
        // travels as a multipart RequestBody next to the file part.
        final Call<FileMetadataResponse> call = api.uploadNodeFile(authToken, path, Boolean.TRUE, file);
        Response<FileMetadataResponse> response = call.execute();
        // Upload, rename and folder creation check with checkResponseMetadata rather than
        // checkResponse.
        checkResponseMetadata(response);
        return response.body();
    }


    @Override
    public FileMetadataResponse renameFile(String authToken, String nodeId, RenameFileRequest renameFileRequest) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<FileMetadataResponse> call = api.renameNode(authToken, nodeId, renameFileRequest);
        Response<FileMetadataResponse> response = call.execute();
        checkResponseMetadata(response);
        return response.body();
    }

    @Override
    public ResponseBody downloadArchive(String authToken, String nodeId) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<ResponseBody> call = api.fetchArchive(authToken, nodeId);
        Response<ResponseBody> response = call.execute();
        // checkResponseNullable runs before the body is read, so the branch below only sees
        // responses that check lets through.
        checkResponseNullable(response);
        // Falls back to the error body when the response carries no body
        if (response.body() != null) {
            // Retrofit's body() returns the same stored object on each call, so the null test and
            // the returned value agree.
            return response.body();
        } else {
            return response.errorBody();
        }
    }

    @Override
    public FileMetadataResponse createFolder(String authToken, CreateFolderRequest createFolderRequest) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<FileMetadataResponse> call = api.createFolder(authToken, createFolderRequest);
        Response<FileMetadataResponse> response = call.execute();
        checkResponseMetadata(response);
        return response.body();
    }

    @Override
    public NodeResponse getNodeByPath(String authToken, String path) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // The path string goes to fetchNodeByPath as given, with no encoding or checks here.
        final Call<NodeResponse> call = api.fetchNodeByPath(authToken, path);
        Response<NodeResponse> response = call.execute();
        checkResponse(response);
        return response.body();
    }

    @Override
    public NodeResponse getNodeParent(String authToken, Integer nodeId) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<NodeResponse> call = api.fetchNodeParent(authToken, nodeId);
        Response<NodeResponse> response = call.execute();
        checkResponse(response);
        return response.body();
    }

    @Override
    public List<FileMetadataResponse> searchFiles(String authToken, String fileId, SearchNodesRequest searchParams) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // searchParams must be non-null, since its five getters are read before the call; they are
        // unpacked in order as query, sort field, sort direction, page number and page size, so
        // page 2 of size 20 ends the argument list with 2, 20.
        final Call<List<FileMetadataResponse>> call = api.searchNodes(
                authToken,
                fileId,
                searchParams.getQueryBy(),
                searchParams.getSortBy(),
                searchParams.getSortDirection(),
                searchParams.getPageNumber(),
                searchParams.getPageSize()
        );
        Response<List<FileMetadataResponse>> response = call.execute();
        checkResponse(response);
        return response.body();
    }

    @Override
    public FileMetadataResponse replaceFile(String authToken, String path, MultipartBody.Part file) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<FileMetadataResponse> call = api.uploadFile(authToken, path, file);
        Response<FileMetadataResponse> response = call.execute();
        // Unlike uploadFile, this result is checked with checkResponse, not checkResponseMetadata.
        checkResponse(response);
        return response.body();
    }

    @Override
    public NodeResponse getNodeChildren(String authToken, Integer nodeId) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // Same flow as getFileNode, with the Integer id passed to fetchNodeChildren.
        final Call<NodeResponse> call = api.fetchNodeChildren(authToken, nodeId);
        Response<NodeResponse> response = call.execute();
        checkResponse(response);
        return response.body();
    }
}
