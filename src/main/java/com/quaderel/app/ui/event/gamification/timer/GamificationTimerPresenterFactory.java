/*
 * getInstance() and create() both return one shared, stateless factory that builds a
 * GamificationTimerViewModel with no dependencies. The factory is shared, but each get() still
 * makes a new view model.
 */
package com.quaderel.app.ui.event.gamification.timer;

import dagger.internal.Factory;

public final class GamificationTimerPresenterFactory implements Factory<GamificationTimerViewModel> {

    private static final GamificationTimerPresenterFactory instance = new GamificationTimerPresenterFactory();

    public static GamificationTimerPresenterFactory getInstance() {
        return instance;
    }

    public static GamificationTimerPresenterFactory create() {
        return instance;
    }

    @Override
    public GamificationTimerViewModel get() {
        return createPresenter();
    }

    public GamificationTimerViewModel createPresenter() {
        return new GamificationTimerViewModel();
    }


}
