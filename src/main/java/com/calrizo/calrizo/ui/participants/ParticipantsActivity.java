package com.calrizo.calrizo.ui.participants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.binding.ParticipantListItemBinding;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.digicomp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The module's participants and responsibles, one row each.
 */
public class ParticipantsActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CalriZoApi api;
    private UserSession session;
    private LinearLayout list;

    public static Intent newIntent(Context context, int moduleId) {
        return new Intent(context, ParticipantsActivity.class).putExtra("arg_module", moduleId);
    }

    public void setServices(CalriZoApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalriZoEduApp.getInstance().getAppComponent().participantsComponent(new ParticipantsModule()).inject(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        disposables.add(api.getParticipantsAndResponsibles(session.getToken(), getIntent().getIntExtra("arg_module", -1),
                        null, 1, 100, "lastName", "asc", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapper -> {
                    for (UserResponse user : wrapper.getUsers()) {
                        ParticipantListItemBinding row = ParticipantListItemBinding.bind(
                                getLayoutInflater().inflate(R.layout.participant_list_item, list, false));
                        row.participantName.setText(user.getFirstName() + " " + user.getLastName());
                        row.initialsIfNeeded.setText(user.getFirstName().substring(0, 1) + user.getLastName().substring(0, 1));
                        if (row.participantEmail != null) {
                            row.participantEmail.setText(user.getEmail());
                        }
                        list.addView(row.getRoot());
                    }
                }, e -> list.addView(text(getString(R.string.error_loading_participants)))));
    }

    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        return view;
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
