package com.calrizo.calrizo.ui.common.views.dialog;

public interface DialogViewComponent {
}
