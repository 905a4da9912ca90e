/*
 * Shows one responsible of a module. onCreate loads the module's responsibles through
 * GroupQueries, and for each one whose id equals the id in the intent it adds three TextViews:
 * name, role and email.
 */
package com.calrizo.calrizo.ui.responsible;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.database.queries.GroupQueries;

/** A module responsible's name, role and contact, as stored with the module. */
public class ResponsibleActivity extends AppCompatActivity {
    private static final String ARG_MODULE = "arg_module";
    private static final String ARG_RESPONSIBLE = "arg_responsible";

    /**
     * Only the responsible's id travels in the intent, so the activity looks the data up again
     * rather than carrying the object.
     */
    public static Intent newIntent(Context context, int moduleId, Responsible responsible) {
        return new Intent(context, ResponsibleActivity.class)
                .putExtra(ARG_MODULE, moduleId)
                .putExtra(ARG_RESPONSIBLE, responsible.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int id = getIntent().getIntExtra(ARG_RESPONSIBLE, -1);
        // If no id matches, the screen is an empty layout. If several match, each adds its own
        // three lines.
        for (Responsible responsible : GroupQueries.getResponsibles(getIntent().getIntExtra(ARG_MODULE, -1))) {
            if (responsible.getId() == id) {
                for (String text : new String[] {responsible.getName(), responsible.getRole(), responsible.getEmail()}) {
                    TextView view = new TextView(this);
                    view.setText(text);
                    layout.addView(view);
                }
            }
        }
        setContentView(layout);
    }
}
