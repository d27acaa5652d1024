/*
 * Copies the given ViewModelFactory into the tag picker activity's viewModelFactory field,
 * overwriting any previous value.
 */
package com.quaderel.app.ui.event.tag;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class EventTagPickerActivityMembersInjector {

    public static void setViewModelFactory(EventTagPickerActivity eventTagPickerActivity, ViewModelFactory viewModelFactory) {
        eventTagPickerActivity.viewModelFactory = viewModelFactory;
    }
}
