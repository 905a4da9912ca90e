package com.calrizo.calrizo.network.models.translations;

/** Model named by CalriZoApi. */
public class TranslationsResponse {
}
