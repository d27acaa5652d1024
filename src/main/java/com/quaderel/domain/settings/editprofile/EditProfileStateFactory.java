/*
 * Supplies CountryValidationUseCase objects through one shared, stateless factory instance; the
 * use case takes no dependencies, so get() simply builds a new one on each call.
 */
package com.quaderel.domain.settings.editprofile;

public final class EditProfileStateFactory implements dagger.internal.Factory<CountryValidationUseCase> {
    private static final EditProfileStateFactory INSTANCE = new EditProfileStateFactory();

    @Override
    public CountryValidationUseCase get() {
        return new CountryValidationUseCase();
    }

    public static EditProfileStateFactory getInstance() {
        return INSTANCE;
    }
}
