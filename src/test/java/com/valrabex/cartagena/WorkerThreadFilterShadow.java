package com.valrabex.cartagena;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's own Filter shadow filters at once on the calling (main) thread, where Android
 * filters on a worker thread and publishes on the main looper. Code that blocks in
 * performFiltering, as the Places autocomplete adapter does (Tasks.await, refused on the main
 * thread), needs Android's way: this shadow runs the real Filter.filter. A test class opts in with
 * {@code @Config(shadows = WorkerThreadFilterShadow.class)} and runs the looper until the results
 * arrive (AppDriver.settle).
 */
@Implements(Filter.class)
public class WorkerThreadFilterShadow {

    @RealObject
    private Filter realFilter;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        reflector(FilterReflector.class, realFilter).filter(constraint, listener);
    }

    @ForType(Filter.class)
    interface FilterReflector {

        @Direct
        void filter(CharSequence constraint, Filter.FilterListener listener);
    }
}
