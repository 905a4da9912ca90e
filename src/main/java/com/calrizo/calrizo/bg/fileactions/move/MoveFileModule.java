package com.calrizo.calrizo.bg.fileactions.move;

/**
 * Module of MoveFileComponent; it adds no bindings yet.
 */
public class MoveFileModule {
}
