package com.calrizo.calrizo.api.service.participant;

/** Bound in NetworkModule; its members come with the screens that call them. */
public interface ParticipantService {
}
