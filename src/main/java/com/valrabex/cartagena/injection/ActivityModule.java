package com.valrabex.cartagena.injection;

import android.content.SharedPreferences;

import com.valrabex.cartagena.presentation.activities.BaseActivity;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.utils.FilterPreference;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;
import com.valrabex.cartagena.presentation.views.Drawer;

import dagger.Provides;

/**
 * Module added to every activity graph, next to the screen's own module. It provides what depends
 * on the activity: its presenter (for the drawer) and the helpers that start other apps from it.
 */
@dagger.Module(complete = false, library = true, injects = {
        Drawer.class
})
public class ActivityModule {

    private final BaseActivity mActivity;

    public ActivityModule(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Unscoped: the activity's presenter field is filled while the activity is injected, and the
     * drawer asks for it afterwards.
     */
    @Provides
    Presenter providePresenter() {
        return mActivity.getPresenter();
    }

    @Provides
    HowToArriveHelper provideHowToArriveHelper() {
        return new HowToArriveHelper(mActivity);
    }

    @Provides
    StreetViewHelper provideStreetViewHelper() {
        return new StreetViewHelper(mActivity);
    }

    @Provides
    FilterPreference provideFilterPreference(SharedPreferences preferences) {
        return new FilterPreference(preferences);
    }
}
