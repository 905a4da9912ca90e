/*
 * Supplies a null FrameLayout and backs FrameLayoutProvider's no-frame default.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import android.widget.FrameLayout;

public final class EmptyFrameProvider {
  public static FrameLayout nullFrame() {
    return null;
  }
}
