package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckItem;

/** Told when a row of an icon-and-title bottom sheet is picked. */
public interface IconTitleListener {
    void onTitleCheckItemClicked(TitleCheckItem item, int position);
}
