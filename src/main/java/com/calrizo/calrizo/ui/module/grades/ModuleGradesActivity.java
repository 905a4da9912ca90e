/*
 * Shows the grades of one module as a plain vertical list of text rows built in code. A caller
 * builds the launching intent with newIntent, which stores the module id as an extra. onCreate
 * first has the app component inject the activity. It then subscribes to the gradebook service's
 * grades for that id on an IO thread and renders each result on the main thread. onDestroy
 * disposes that subscription.
 */
package com.calrizo.calrizo.ui.module.grades;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.gradebook.GradebookService;
import com.calrizo.calrizo.network.models.gradebook.PartialGradesResponse;
import com.calrizo.digicomp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** The signed-in user's grades in the module: the final grade, then each partial grade. */
public class ModuleGradesActivity extends AppCompatActivity {
    /**
     * This is set only through setGradebookService, and onCreate dereferences it right after the
     * inject call, so it must be non-null by then.
     */
    private GradebookService gradebookService;
    /**
     * The grades subscription is kept so that onDestroy can dispose it.
     */
    private Disposable loading;

    /**
     * If a launching intent lacks this extra, onCreate reads -1 as the module id.
     */
    public static Intent newIntent(Context context, int moduleId) {
        return new Intent(context, ModuleGradesActivity.class).putExtra("arg_module", moduleId);
    }

    public void setGradebookService(GradebookService gradebookService) {
        this.gradebookService = gradebookService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalriZoEduApp.getInstance().getAppComponent().gradesComponent(new GradesModule()).inject(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        // Each result replaces the whole list: one final-grade row comes first, then one row per
        // partial grade in the order received. An error appends a single row with the throwable's
        // message, and String.valueOf turns a null message into the text "null" instead of
        // throwing.
        loading = gradebookService.observeGrades(getIntent().getIntExtra("arg_module", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(grades -> {
                    // Clearing first keeps a repeated emission from stacking a second copy of
                    // every row.
                    list.removeAllViews();
                    add(list, getString(R.string.final_grade, grades.getFinalGrade().getGrade()));
                    for (PartialGradesResponse grade : grades.getPartialGrades()) {
                        add(list, getString(R.string.grade_item, grade.getName(), grade.getGrade()));
                    }
                }, e -> add(list, String.valueOf(e.getMessage())));
    }

    /**
     * Appends one unstyled text row at the bottom. The same method serves grade rows and the error
     * row.
     */
    private void add(LinearLayout list, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        list.addView(row);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops any later result from adding rows to the finished
        // activity.
        loading.dispose();
        super.onDestroy();
    }
}
