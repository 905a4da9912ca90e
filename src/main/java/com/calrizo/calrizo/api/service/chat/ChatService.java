package com.calrizo.calrizo.api.service.chat;

/** Bound in NetworkModule; it has no members. */
public interface ChatService {
}
