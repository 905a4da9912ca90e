/*
 * Produces ParticipantService by pulling a ParticipantServiceImpl from the injected provider and
 * routing it through NetworkModule.bindParticipantService. The implementation itself is what gets
 * returned, typed as the interface.
 */
package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.participant.ParticipantService;
import com.calrizo.calrizo.api.service.participant.ParticipantServiceImpl;

import javax.inject.Provider;

public final class ParticipantServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ParticipantServiceImpl> serviceProvider;

  public ParticipantServiceFactory(NetworkModule module, Provider<ParticipantServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ParticipantService get() {
    return proxyBindParticipantService(module, serviceProvider.get());
  }

  public static ParticipantServiceFactory create(
      NetworkModule module, Provider<ParticipantServiceImpl> serviceProvider) {
    return new ParticipantServiceFactory(module, serviceProvider);
  }

  public static ParticipantService proxyBindParticipantService(NetworkModule instance, ParticipantServiceImpl service) {
    instance.bindParticipantService(service);
    // Dagger's check throws NullPointerException when the provider yields null, so a missing
    // implementation fails here rather than at first use.
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
