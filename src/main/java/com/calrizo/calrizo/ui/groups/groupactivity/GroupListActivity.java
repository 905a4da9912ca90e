package com.calrizo.calrizo.ui.groups.groupactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;

/** The module's stored groups; a tap opens the group. */
public class GroupListActivity extends AppCompatActivity {
    public static Intent newIntent(Context context, int moduleId) {
        return new Intent(context, GroupListActivity.class).putExtra("arg_module", moduleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (GroupDb group : GroupQueries.getModuleGroups(getIntent().getIntExtra("arg_module", -1))) {
            TextView row = new TextView(this);
            row.setText(group.getName());
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> startActivity(GroupOverviewActivity.newIntent(this, group.getId())));
            list.addView(row);
        }
        setContentView(list);
    }
}
