package com.calrizo.calrizo.ui.module.grades;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.gradebook.GradebookService;
import com.calrizo.calrizo.network.models.gradebook.GradesWrapper;
import com.calrizo.calrizo.network.models.gradebook.PartialGradesResponse;
import com.calrizo.digicomp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's grades in the module: the final grade, then each partial grade.
 */
public class ModuleGradesActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GradebookService gradebookService;
    private LinearLayout list;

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
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        disposables.add(gradebookService.observeGrades(getIntent().getIntExtra("arg_module", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> add(String.valueOf(e.getMessage()))));
    }

    private void show(GradesWrapper grades) {
        list.removeAllViews();
        add(getString(R.string.final_grade, grades.getFinalGrade().getGrade()));
        for (PartialGradesResponse grade : grades.getPartialGrades()) {
            add(getString(R.string.grade_item, grade.getName(), grade.getGrade()));
        }
    }

    private void add(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        list.addView(row);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
