/*
 * Lists the calls the presenter makes into the module list screen: toggling the loading indicator,
 * refreshing, and passing filter state, search text, tags and the active filter count.
 */
package com.calrizo.calrizo.modulelist.di;

import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.h.base.BaseView;
import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilterState;

import java.util.List;

public interface ModuleListView extends BaseView {
  void showLoading();

  void hideLoading();

  void refreshModules();

  void applyFilter(ModuleFilterState state);

  void setSearchQuery(String query);

  void showTags(List<ModuleTagsDb> tags);

  void setFilterCount(int filterCount);
}
