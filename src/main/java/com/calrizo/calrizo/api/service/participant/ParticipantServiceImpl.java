package com.calrizo.calrizo.api.service.participant;

/**
 * An empty implementation of ParticipantService, which has no members.
 */
public class ParticipantServiceImpl implements ParticipantService {
}
