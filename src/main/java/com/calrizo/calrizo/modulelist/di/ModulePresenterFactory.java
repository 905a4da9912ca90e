/*
 * Builds ModulePresenterImpl from its collaborators, with the list view first.
 */
package com.calrizo.calrizo.modulelist.di;

import com.calrizo.calrizo.domain.certificate.local.CertificateStore;
import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.domain.modules.data.sync.FileCleaner;
import com.calrizo.calrizo.domain.modules.data.sync.ModuleCache;
import com.calrizo.calrizo.api.service.module.ModuleService;
import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilter;

public final class ModulePresenterFactory {

  /**
   * Passes the arguments to the constructor in the same order. The session given here becomes
   * courseSession, which is used only for the course ID; the token comes from the separately
   * injected session field.
   */
  public static ModulePresenterImpl newInstance(
      ModuleListView view,
      UserSession session,
      GroupPermissions permissions,
      CertificateStore certificateStore,
      ModuleService moduleService,
      ModuleCache moduleCache,
      FileCleaner fileCleaner,
      ModuleFilter moduleFilter) {
    return new ModulePresenterImpl(view,
        session,
        permissions,
        certificateStore,
        moduleService,
        moduleCache,
        fileCleaner,
        moduleFilter);
  }
}
