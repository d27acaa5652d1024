/*
 * Holds an injector interface for QrCodeDialogFragment and its abstract builder, both built on
 * dagger.android's AndroidInjector types.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;

import dagger.android.AndroidInjector;

public abstract class QrCodeDialogFragmentBuilderModule {

    public interface Builder extends AndroidInjector<QrCodeDialogFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<QrCodeDialogFragment> {
        }
    }
}
