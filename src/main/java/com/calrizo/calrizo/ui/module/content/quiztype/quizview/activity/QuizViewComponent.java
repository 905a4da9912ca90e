package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface QuizViewComponent {
}
