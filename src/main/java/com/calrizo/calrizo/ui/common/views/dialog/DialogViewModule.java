package com.calrizo.calrizo.ui.common.views.dialog;

public class DialogViewModule {
}
