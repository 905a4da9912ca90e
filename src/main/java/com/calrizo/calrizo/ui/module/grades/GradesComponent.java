package com.calrizo.calrizo.ui.module.grades;

public interface GradesComponent {
}
