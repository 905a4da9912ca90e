// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.internal;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** Creates annotations at a point of a page when allowed, and records each one it creates. */
public class AnnotationCreator {
    private final boolean allowed;
    private final List<Creation> created = new ArrayList<>();

    public AnnotationCreator(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean canCreateAnnotation() {
        return allowed;
    }

    public Creation createAnnotation(int pageIndex, PointF point) {
        Creation creation = new Creation(pageIndex, point);
        created.add(creation);
        return creation;
    }

    public List<Creation> getCreated() {
        return created;
    }

    /** An annotation being created; start() begins its editing. */
    public static final class Creation {
        public final int pageIndex;
        public final PointF point;
        private boolean started;

        Creation(int pageIndex, PointF point) {
            this.pageIndex = pageIndex;
            this.point = point;
        }

        public void start() {
            started = true;
        }

        public boolean isStarted() {
            return started;
        }
    }
}
