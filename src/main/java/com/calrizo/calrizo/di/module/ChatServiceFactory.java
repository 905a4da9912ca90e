package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.chat.ChatService;
import com.calrizo.calrizo.api.service.chat.ChatServiceImpl;

import f.a.a;

public final class ChatServiceFactory implements a {
  private final NetworkModule module;

  private final a<ChatServiceImpl> serviceProvider;

  public ChatServiceFactory(NetworkModule module, a<ChatServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatService get() {
    // Each get() asks serviceProvider again, so its scoping decides whether callers share one
    // ChatServiceImpl.
    return proxyBindChatService(module, serviceProvider.get());
  }

  public static ChatServiceFactory create(
      NetworkModule module, a<ChatServiceImpl> serviceProvider) {
    return new ChatServiceFactory(module, serviceProvider);
  }

  /**
   * bindChatService's result is discarded. Callers always receive the very ChatServiceImpl passed
   * here, whatever the module method returns.
   */
  public static ChatService proxyBindChatService(NetworkModule instance, ChatServiceImpl service) {
    instance.bindChatService(service);
    e.a.d_2.d(service);
    return service;
  }
}
