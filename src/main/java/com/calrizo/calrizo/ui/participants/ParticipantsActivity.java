/*
 * Builds a scrolling vertical LinearLayout in code, then asks the API for the module's users using
 * the session token and the module id from the intent. Each returned user becomes an inflated row
 * showing full name, initials and email, in the order of the response. The pending request is
 * disposed in onDestroy.
 */
package com.calrizo.calrizo.ui.participants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.binding.ParticipantListItemBinding;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.digicomp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** The module's participants and responsibles, one row each. */
public class ParticipantsActivity extends AppCompatActivity {
    private CalriZoApi api;
    private UserSession session;
    private Disposable loading;

    /**
     * onCreate reads the id back from arg_module, with -1 as the default when it is missing.
     */
    public static Intent newIntent(Context context, int moduleId) {
        return new Intent(context, ParticipantsActivity.class).putExtra("arg_module", moduleId);
    }

    /**
     * Stores the API client and the session that onCreate reads for the request.
     */
    public void setServices(CalriZoApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the request below, which reads api and session.
        CalriZoEduApp.getInstance().getAppComponent().participantsComponent(new ParticipantsModule()).inject(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        // subscribeOn runs the call on the io scheduler, and observeOn delivers results to the
        // main thread, where views may be changed. On error only a short toast is shown and the
        // list stays empty.
        loading = api.getParticipantsAndResponsibles(session.getToken(), getIntent().getIntExtra("arg_module", -1),
                        null, 1, 100, "lastName", "asc", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapper -> {
                    for (UserResponse user : wrapper.getUsers()) {
                        // Inflating with list as parent but without attaching gives the row
                        // LinearLayout params, and addView then attaches it.
                        ParticipantListItemBinding row = ParticipantListItemBinding.bind(
                                getLayoutInflater().inflate(R.layout.participant_list_item, list, false));
                        row.participantName.setText(user.getFirstName() + " " + user.getLastName());
                        // The initials join the first character of each name, so Anna Berg gives
                        // AB.
                        row.initialsIfNeeded.setText(user.getFirstName().charAt(0) + "" + user.getLastName().charAt(0));
                        row.participantEmail.setText(user.getEmail());
                        list.addView(row.getRoot());
                    }
                }, e -> Toast.makeText(this, R.string.error_loading_participants, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late response from adding rows to a destroyed activity.
        loading.dispose();
        super.onDestroy();
    }
}
