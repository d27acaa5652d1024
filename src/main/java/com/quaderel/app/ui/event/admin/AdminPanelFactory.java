package com.quaderel.app.ui.event.admin;

import dagger.a.c;

public final class AdminPanelFactory implements c {
    /**
     * The factory has no state, so this one instance is shared by all callers.
     */
    private static final AdminPanelFactory INSTANCE = new AdminPanelFactory();

    public AdminPanelViewModel get() {
        return new AdminPanelViewModel();
    }

    @Override
    public Object b() {
        return get();
    }

    public static AdminPanelFactory getInstance() {
        return INSTANCE;
    }
}
