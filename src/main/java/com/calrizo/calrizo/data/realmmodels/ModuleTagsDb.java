package com.calrizo.calrizo.data.realmmodels;

/**
 * A module tag the module list filters by; no caller stores it or reads its fields yet.
 */
public class ModuleTagsDb {
}
