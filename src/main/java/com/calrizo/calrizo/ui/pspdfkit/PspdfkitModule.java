package com.calrizo.calrizo.ui.pspdfkit;

/**
 * Module of PspdfkitComponent; it adds no bindings yet.
 */
public class PspdfkitModule {
}
