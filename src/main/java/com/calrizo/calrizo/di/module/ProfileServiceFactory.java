/*
 * Yields ProfileService by taking a ProfileServiceImpl from its provider, passing it through
 * NetworkModule.bindProfileService and returning that same instance.
 */
package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.profile.ProfileService;
import com.calrizo.calrizo.api.service.profile.ProfileServiceImpl;

import javax.inject.Provider;

public final class ProfileServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ProfileServiceImpl> serviceProvider;

  public ProfileServiceFactory(NetworkModule module, Provider<ProfileServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileService get() {
    return proxyBindProfileService(module, serviceProvider.get());
  }

  public static ProfileServiceFactory create(
      NetworkModule module, Provider<ProfileServiceImpl> serviceProvider) {
    return new ProfileServiceFactory(module, serviceProvider);
  }

  /**
   * This method is static and needs only a module instance, so it can bind an implementation
   * without a factory object.
   */
  public static ProfileService proxyBindProfileService(NetworkModule instance, ProfileServiceImpl service) {
    instance.bindProfileService(service);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
