package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

/**
 * Module of QuizViewComponent; it adds no bindings yet.
 */
public class QuizViewModule {
}
