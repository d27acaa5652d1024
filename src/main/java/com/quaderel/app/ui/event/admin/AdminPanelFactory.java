/*
 * Keeps one static factory instance, which getInstance and create both return, yet every get call
 * still builds a new AdminPanelViewModel with no arguments.
 */
package com.quaderel.app.ui.event.admin;

import dagger.internal.Factory;

public final class AdminPanelFactory implements Factory<AdminPanelViewModel> {
    private static final AdminPanelFactory INSTANCE = new AdminPanelFactory();

    @Override
    public AdminPanelViewModel get() {
        return new AdminPanelViewModel();
    }

    public static AdminPanelFactory getInstance() {
        return INSTANCE;
    }

    public static AdminPanelFactory create() {
        return INSTANCE;
    }
}
