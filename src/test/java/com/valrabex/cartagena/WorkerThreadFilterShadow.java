package com.valrabex.cartagena;

import android.widget.Filter;

import org.robolectric.annotation.Implements;

/**
 * Robolectric's own Filter shadow filters at once on the calling (main) thread, where Android
 * filters on a worker thread and publishes on the main looper. Code that blocks in
 * performFiltering, as the Places autocomplete adapter does (Tasks.await, refused on the main
 * thread), needs Android's way: this shadow replaces Robolectric's and leaves the real Filter at
 * work. A test class opts in with {@code @Config(shadows = WorkerThreadFilterShadow.class)} and runs
 * the looper until the results arrive (AppDriver.settle).
 */
@Implements(Filter.class)
public class WorkerThreadFilterShadow {
}
