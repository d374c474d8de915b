package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the settings: the date of the last update of the lines and stops data, refreshed
 * when an update ends well.
 */
@Singleton
public class SettingsPresenter extends Presenter {

    private final View view;

    @Inject VersionsRepository mVersionsRepository;

    @Inject
    public SettingsPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Milliseconds since 1970 of the last update; 0 if the data was never downloaded.
     */
    public long getLastUpdateDate() {
        return mVersionsRepository.getLastDataUpdate();
    }

    /**
     * The update runs from the splash, with the settings in the background: on return the date
     * at that time is shown.
     */
    @Override
    public void resume() {
        super.resume();
        view.updateLastUpdateDate();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopologyUpdated(TopologyInfoUpdatedEvent event) {
        super.onTopologyUpdated(event);
        if (event.getElement() == TopologyInfoUpdatedEvent.Element.OK) {
            view.updateLastUpdateDate();
        }
    }

    public interface View extends Presenter.ViewBase {
        void updateLastUpdateDate();
    }
}
