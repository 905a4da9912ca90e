package com.calrizo.calrizo.api.service.chat;

/** Bound in NetworkModule; its members come with the screens that call them. */
public interface ChatService {
}
