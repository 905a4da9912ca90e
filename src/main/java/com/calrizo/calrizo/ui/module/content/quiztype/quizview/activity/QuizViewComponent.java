/*
 * Component interface for the quiz view that declares no members.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

public interface QuizViewComponent {
}
