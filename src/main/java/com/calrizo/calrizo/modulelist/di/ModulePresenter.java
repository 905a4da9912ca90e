/*
 * Lists the operations the module list screen asks of its presenter: page loading, search binding,
 * tag filtering, module URLs, the course ID and the offline permission.
 */
package com.calrizo.calrizo.modulelist.di;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.h.base.BasePresenter;

public interface ModulePresenter extends BasePresenter {

  boolean hasActiveFilter();

  void bindSearchView(SearchView searchView);

  boolean isOfflineModeEnabled();

  void loadModules();

  void addTag(ModuleTagsDb payload);

  String getModuleUrl(ModuleDb module);

  int getCourseId();

  void sendAnalyticsEvent();
}
