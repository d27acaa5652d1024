package com.quaderel.app.ui.global.qrcode;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class QrCodeDialogFragmentInjector {
    public static void injectComponent(QrCodeDialogFragment fragment, ViewModelFactory viewModelFactory) {
        // Plain field write: replaces any earlier factory, and null is not rejected.
        fragment.viewModelFactory = viewModelFactory;
    }
}
