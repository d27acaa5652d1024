/*
 * Assigns the given ViewModelFactory to a QrReaderActivity's viewModelFactory field, replacing any
 * value it held.
 */
package com.quaderel.app.ui.qrreader;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class QrReaderActivityMembersInjector {

    public static void injectPresenter(QrReaderActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
