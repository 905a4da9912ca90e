/*
 * Hands out ModuleService by fetching a ModuleServiceImpl from its provider, binding it through
 * NetworkModule and returning it under the interface type. create and the constructor are
 * interchangeable.
 */
package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.module.ModuleService;
import com.calrizo.calrizo.api.service.module.ModuleServiceImpl;

import javax.inject.Provider;

public final class ModuleServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ModuleServiceImpl> serviceProvider;

  public ModuleServiceFactory(NetworkModule module, Provider<ModuleServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ModuleService get() {
    return proxyBindModuleService(module, serviceProvider.get());
  }

  public static ModuleServiceFactory create(
      NetworkModule module, Provider<ModuleServiceImpl> serviceProvider) {
    return new ModuleServiceFactory(module, serviceProvider);
  }

  public static ModuleService proxyBindModuleService(NetworkModule instance, ModuleServiceImpl service) {
    // The binding method's return value is ignored. It is the same object as service, because
    // bindModuleService only returns its argument.
    instance.bindModuleService(service);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
