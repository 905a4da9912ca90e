/*
 * Lets code outside the package obtain a GradebookServiceImpl, and each call returns a new
 * instance.
 */
package com.calrizo.calrizo.gradebook;

/** Creates GradebookServiceImpl through its package-private constructor, as a generated factory would. */
public final class GradebookServiceImplFactory {
    private GradebookServiceImplFactory() {
    }

    public static GradebookServiceImpl newInstance() {
        return new GradebookServiceImpl();
    }
}
