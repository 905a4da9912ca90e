package com.calrizo.calrizo.api.service.participant;

/** Bound in NetworkModule; it has no members. */
public interface ParticipantService {
}
