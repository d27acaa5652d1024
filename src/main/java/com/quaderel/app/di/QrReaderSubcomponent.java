/*
 * Declares the AndroidInjector type for QrReaderActivity and a nested abstract builder for it; the
 * outer class has no members.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.qrreader.QrReaderActivity;

import dagger.android.AndroidInjector;

public abstract class QrReaderSubcomponent {

    public interface Builder extends AndroidInjector<QrReaderActivity> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<QrReaderActivity> {
        }
    }
}
