package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.service.calendar.CalendarService;
import com.calrizo.calrizo.api.service.calendar.CalendarServiceImpl;

import f.a.a;

public final class CalendarServiceFactory implements a {
  private final NetworkModule module;

  private final a<CalendarServiceImpl> serviceProvider;

  public CalendarServiceFactory(NetworkModule module, a<CalendarServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CalendarService get() {
    // The CalendarServiceImpl comes fresh from serviceProvider on each call, and its lifetime
    // follows that provider's scope.
    return proxyBindCalendarService(module, serviceProvider.get());
  }

  public static CalendarServiceFactory create(
      NetworkModule module, a<CalendarServiceImpl> serviceProvider) {
    return new CalendarServiceFactory(module, serviceProvider);
  }

  /**
   * The result of bindCalendarService is discarded. Callers always get the service argument
   * itself, never a replacement chosen by the module.
   */
  public static CalendarService proxyBindCalendarService(NetworkModule instance, CalendarServiceImpl service) {
    instance.bindCalendarService(service);
    e.a.d_2.d(service);
    return service;
  }
}
