/*
 * Provides ChatService by taking a ChatServiceImpl from the injected provider and running it
 * through NetworkModule.bindChatService before returning it. create is a static alias for the
 * constructor.
 */
package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.chat.ChatService;
import com.calrizo.calrizo.api.service.chat.ChatServiceImpl;

import javax.inject.Provider;

public final class ChatServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ChatServiceImpl> serviceProvider;

  public ChatServiceFactory(NetworkModule module, Provider<ChatServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatService get() {
    // Each get call asks serviceProvider again. Whether callers share one ChatServiceImpl depends
    // on that provider, not on this factory.
    return proxyBindChatService(module, serviceProvider.get());
  }

  public static ChatServiceFactory create(
      NetworkModule module, Provider<ChatServiceImpl> serviceProvider) {
    return new ChatServiceFactory(module, serviceProvider);
  }

  public static ChatService proxyBindChatService(NetworkModule instance, ChatServiceImpl service) {
    instance.bindChatService(service);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
