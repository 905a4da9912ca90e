// Interim stand-in, kept at the stubs root so the pom's exclude of the first-commit
// ui/module/ModuleOverviewActivity.java (which compiles only with the module-screen issue, J5) does
// not hide it: just the newIntent the module list calls. Delete this file when J5's work is merged.
package com.calrizo.calrizo.ui.module;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class ModuleOverviewActivity extends AppCompatActivity {
    public static Intent newIntent(Context context, int moduleId) {
        return new Intent(context, ModuleOverviewActivity.class).putExtra("arg_module", moduleId);
    }
}
