package com.calrizo.calrizo.ui.groups.addmembers.adapter;

import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.network.models.UserResponse;

/** A user found by the add-members search, and whether it is checked for adding. */
public class MemberItem extends Participant {
    private final String name;
    private boolean checked;

    public MemberItem(UserResponse user) {
        super(user.getId());
        name = user.getFirstName() + " " + user.getLastName();
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
