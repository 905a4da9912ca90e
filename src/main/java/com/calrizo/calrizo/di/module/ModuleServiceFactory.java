package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.module.ModuleService;
import com.calrizo.calrizo.api.service.module.ModuleServiceImpl;

import f.a.a;

public final class ModuleServiceFactory implements a {
  private final NetworkModule module;

  private final a<ModuleServiceImpl> serviceProvider;

  public ModuleServiceFactory(NetworkModule module, a<ModuleServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ModuleService get() {
    // The implementation is taken from serviceProvider on every get(), so how long it lives
    // depends on that provider.
    return proxyBindModuleService(module, serviceProvider.get());
  }

  public static ModuleServiceFactory create(
      NetworkModule module, a<ModuleServiceImpl> serviceProvider) {
    return new ModuleServiceFactory(module, serviceProvider);
  }

  /**
   * The module's return value is ignored. The object handed out is always the one passed in, so
   * bindModuleService cannot substitute another instance.
   */
  public static ModuleService proxyBindModuleService(NetworkModule instance, ModuleServiceImpl service) {
    instance.bindModuleService(service);
    e.a.d_2.d(service);
    return service;
  }
}
