/*
 * Supplies CalendarService by asking the injected provider for a CalendarServiceImpl, passing it
 * through NetworkModule.bindCalendarService and returning it as the interface type. The
 * constructor and create build the same factory, and the static proxy method does the binding
 * without needing an instance.
 */
package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.calendar.CalendarService;
import com.calrizo.calrizo.api.service.calendar.CalendarServiceImpl;

import javax.inject.Provider;

public final class CalendarServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<CalendarServiceImpl> serviceProvider;

  public CalendarServiceFactory(NetworkModule module, Provider<CalendarServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CalendarService get() {
    return proxyBindCalendarService(module, serviceProvider.get());
  }

  public static CalendarServiceFactory create(
      NetworkModule module, Provider<CalendarServiceImpl> serviceProvider) {
    return new CalendarServiceFactory(module, serviceProvider);
  }

  public static CalendarService proxyBindCalendarService(NetworkModule instance, CalendarServiceImpl service) {
    instance.bindCalendarService(service);
    // Throws NullPointerException if the provider yielded null, so callers of get never receive
    // null.
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
