/*
 * Fetches one node's details from the server by id and writes them into the toolbar and a text
 * view. newIntent passes only the FileModel's id. initViews starts a blocking FileService call on
 * an I/O thread and applies the returned NodeResponse on the main thread. onDestroy disposes the
 * call if it is still running.
 */
package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.files.FileService;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.digicomp.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** A file's name, type, size and date, as the server reports them. */
public class ItemDetailsActivity extends BaseActivity {
    /**
     * Intent extra with the node id; when it is missing, 0 is still sent to the server.
     */
    private static final String ARG_FILE = "arg_file";

    /**
     * Holds the details request so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FileService fileService;
    private UserSession session;

    public static Intent newIntent(Context context, FileModel file) {
        return new Intent(context, ItemDetailsActivity.class).putExtra(ARG_FILE, file.getId());
    }

    /**
     * Must be called before initViews runs, because the request reads both services.
     */
    public void setServices(FileService fileService, UserSession session) {
        this.fileService = fileService;
        this.session = session;
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.itemDetailsComponent(new ItemDetailsModule()).inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_item_details;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(findViewById(R.id.toolbar));
        TextView details = findViewById(R.id.details_text);
        // Read on the main thread and captured by the background lambda.
        int id = getIntent().getIntExtra(ARG_FILE, 0);
        // Single.create wraps the blocking call; tryOnError drops an error that arrives after
        // disposal instead of passing it to the global handler.
        disposables.add(Single.<NodeResponse>create(emitter -> {
            try {
                emitter.onSuccess(fileService.getFileNodeInfo(session.getToken(), id));
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(node -> {
            // The title is the node's name as the server reports it.
            getSupportActionBar().setTitle(node.getName());
            // The size is formatted in short form for the context's locale; type and modified date
            // are shown exactly as received.
            details.setText(getString(R.string.item_details, node.getName(), node.getType(),
                    Formatter.formatShortFileSize(this, node.getSize()), node.getModified()));
        }, e -> showError(String.valueOf(e.getMessage()))));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the result from touching views after the screen is gone.
        disposables.clear();
        super.onDestroy();
    }
}
