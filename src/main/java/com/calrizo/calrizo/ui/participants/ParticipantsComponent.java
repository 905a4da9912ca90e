package com.calrizo.calrizo.ui.participants;

public interface ParticipantsComponent {
}
