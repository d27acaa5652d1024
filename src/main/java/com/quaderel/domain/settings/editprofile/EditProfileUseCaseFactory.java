/*
 * Supplies TagValidationUseCase objects through one shared, stateless factory instance; the use
 * case needs no dependencies, so each get() call builds a fresh one.
 */
package com.quaderel.domain.settings.editprofile;

public final class EditProfileUseCaseFactory implements dagger.internal.Factory<TagValidationUseCase> {
    private static final EditProfileUseCaseFactory INSTANCE = new EditProfileUseCaseFactory();

    @Override
    public TagValidationUseCase get() {
        return new TagValidationUseCase();
    }

    public static EditProfileUseCaseFactory getInstance() {
        return INSTANCE;
    }
}
