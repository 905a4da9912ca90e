/*
 * Declares a blocking fetch of one page of the user's modules; every failure is thrown to the
 * caller.
 */
package com.calrizo.calrizo.api.service.module;

import com.calrizo.calrizo.network.models.GetModulesRequest;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

public interface ModuleService {
    /** One page of the session user's modules, narrowed to the request's course unless it is -1. */
    ModuleUserWrapper fetchModules(GetModulesRequest request) throws Throwable;
}
