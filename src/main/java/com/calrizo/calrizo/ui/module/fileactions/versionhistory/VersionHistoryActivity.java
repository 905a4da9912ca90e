/*
 * Opens the locally stored FileModel whose id arrives in the intent and titles the toolbar with
 * its name. One button opens the file at its stored absolute path through the intent IntentUtils
 * builds. Everything is read from local storage, and the server is not contacted.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calrizo.calrizo.binding.VersionHistoryBinding;
import com.calrizo.calrizo.core.utils.FileUtils;
import com.calrizo.calrizo.core.utils.IntentUtils;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.digicomp.R;

import java.io.File;

/** A file's versions: the toolbar names the file, the button opens its current (saved) version. */
public class VersionHistoryActivity extends BaseActivity {
    private static final String ARG_FILE = "arg_file";

    /**
     * Only the id is passed; onCreate reads the model again from storage.
     */
    public static Intent newIntent(Context context, FileModel file) {
        return new Intent(context, VersionHistoryActivity.class).putExtra(ARG_FILE, file.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VersionHistoryBinding binding = VersionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        // Loaded synchronously on the main thread; a missing extra looks up id 0.
        FileModel file = GroupQueries.getFileById(getIntent().getIntExtra(ARG_FILE, 0));
        getSupportActionBar().setTitle(file.getName());
        binding.goToVersionFile.setOnClickListener(v -> {
            // Checked at tap time, not once in onCreate, so a file that is downloaded or deleted
            // while the screen is open is handled by its current state.
            if (new File(file.getAbsoluteFilePath()).exists()) {
                // The MIME type is worked out from the file name.
                startActivity(IntentUtils.createOpenFileIntent(this, FileUtils.getMimeType(file.getName()),
                        file.getAbsoluteFilePath(), file.getName()));
            } else {
                // With no file at the path, the tap only shows a short toast and nothing is
                // fetched.
                Toast.makeText(this, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
