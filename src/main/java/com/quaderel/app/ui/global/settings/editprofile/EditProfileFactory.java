/*
 * Builds edit-profile view models through Dagger's Factory interface. The constructor or create
 * only stores twelve providers, and nothing is resolved until get(). get() asks each provider for
 * its value and hands the results, in one fixed order, to a new EditProfileViewModel. The field
 * list, the constructor parameters, create's parameters and the argument list in get() all share
 * that order, so adding or removing a dependency means changing all four in step.
 */
package com.quaderel.app.ui.global.settings.editprofile;

import android.content.Context;

import com.quaderel.domain.attachment.UploadAttachmentUseCase;
import com.quaderel.domain.settings.editprofile.CountriesListUseCase;
import com.quaderel.domain.settings.editprofile.CountryValidationUseCase;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase;
import com.quaderel.domain.settings.editprofile.TagValidationUseCase;
import com.quaderel.domain.user.DeleteAvatarUseCase;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase;
import com.quaderel.domain.user.UpdateMyProfileUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditProfileViewModel from a Context and eleven use cases, wired by position.
 */
public final class EditProfileFactory implements Factory<EditProfileViewModel> {
    /**
     * First in every parameter list and first argument to the view model, which makes it the
     * anchor when counting positions.
     */
    private final Provider<Context> contextProvider;

    private final Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider;

    /**
     * The first-name and last-name validators are separate use cases from their own providers,
     * filling the third and fourth view model arguments.
     */
    private final Provider<FirstNameValidationUseCase> firstNameValidationUseCaseProvider;

    private final Provider<LastNameValidationUseCase> lastNameValidationUseCaseProvider;

    private final Provider<CountryValidationUseCase> countryValidationUseCaseProvider;

    private final Provider<CountriesListUseCase> countriesListUseCaseProvider;

    private final Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider;

    private final Provider<TagValidationUseCase> tagValidationUseCaseProvider;

    private final Provider<UpdateMyProfileUseCase> updateMyProfileUseCaseProvider;

    /**
     * Named userUseCaseProvider but typed for GetLocalCurrentUserUseCase; it fills the tenth view
     * model argument.
     */
    private final Provider<GetLocalCurrentUserUseCase> userUseCaseProvider;

    /**
     * Holds an UploadAttachmentUseCase and fills the eleventh argument, just ahead of the avatar
     * deletion use case that closes the list.
     */
    private final Provider<UploadAttachmentUseCase> attachmentUseCaseProvider;

    private final Provider<DeleteAvatarUseCase> deleteAvatarUseCaseProvider;

    /**
     * Stores the providers as given with no null checks, so a null provider only shows up as a
     * NullPointerException when get() calls it.
     */
    public EditProfileFactory(Provider<Context> contextProvider,
                              Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider, Provider<FirstNameValidationUseCase> firstNameValidationUseCaseProvider,
                              Provider<LastNameValidationUseCase> lastNameValidationUseCaseProvider,
                              Provider<CountryValidationUseCase> countryValidationUseCaseProvider,
                              Provider<CountriesListUseCase> countriesListUseCaseProvider,
                              Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider,
                              Provider<TagValidationUseCase> tagValidationUseCaseProvider,
                              Provider<UpdateMyProfileUseCase> updateMyProfileUseCaseProvider,
                              Provider<GetLocalCurrentUserUseCase> userUseCaseProvider,
                              Provider<UploadAttachmentUseCase> attachmentUseCaseProvider,
                              Provider<DeleteAvatarUseCase> deleteAvatarUseCaseProvider) {
        // Each field takes the parameter of the same name, so these assignments could run in any
        // order; the order that matters is the argument list in get().
        this.contextProvider = contextProvider;
        this.credentialsValidationUseCaseProvider = credentialsValidationUseCaseProvider;
        this.firstNameValidationUseCaseProvider = firstNameValidationUseCaseProvider;
        this.lastNameValidationUseCaseProvider = lastNameValidationUseCaseProvider;
        this.countryValidationUseCaseProvider = countryValidationUseCaseProvider;
        this.countriesListUseCaseProvider = countriesListUseCaseProvider;
        this.getAvailableUserTagsUseCaseProvider = getAvailableUserTagsUseCaseProvider;
        this.tagValidationUseCaseProvider = tagValidationUseCaseProvider;
        this.updateMyProfileUseCaseProvider = updateMyProfileUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.attachmentUseCaseProvider = attachmentUseCaseProvider;
        this.deleteAvatarUseCaseProvider = deleteAvatarUseCaseProvider;
    }

    @Override
    public EditProfileViewModel get() {
        // Java evaluates these arguments left to right, so the providers are queried from
        // contextProvider through deleteAvatarUseCaseProvider. If one throws, the later ones are
        // never asked and no view model is created. Each call uses new, so two calls yield two
        // distinct view models even when the providers return shared dependencies.
        return new EditProfileViewModel(this.contextProvider.get(), this.credentialsValidationUseCaseProvider.get(), this.firstNameValidationUseCaseProvider.get(), this.lastNameValidationUseCaseProvider.get(), this.countryValidationUseCaseProvider.get(), this.countriesListUseCaseProvider.get(), this.getAvailableUserTagsUseCaseProvider.get(), this.tagValidationUseCaseProvider.get(), this.updateMyProfileUseCaseProvider.get(), this.userUseCaseProvider.get(), this.attachmentUseCaseProvider.get(), this.deleteAvatarUseCaseProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it returns a fresh factory on every call
     * and keeps no shared instance.
     */
    public static EditProfileFactory create(Provider<Context> contextProvider,
                                            Provider<CredentialsValidationUseCase> credentialsValidationUseCaseProvider,
                                            Provider<FirstNameValidationUseCase> firstNameValidationUseCaseProvider,
                                            Provider<LastNameValidationUseCase> lastNameValidationUseCaseProvider,
                                            Provider<CountryValidationUseCase> countryValidationUseCaseProvider,
                                            Provider<CountriesListUseCase> countriesListUseCaseProvider,
                                            Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider,
                                            Provider<TagValidationUseCase> tagValidationUseCaseProvider,
                                            Provider<UpdateMyProfileUseCase> updateMyProfileUseCaseProvider,
                                            Provider<GetLocalCurrentUserUseCase> userUseCaseProvider,
                                            Provider<UploadAttachmentUseCase> attachmentUseCaseProvider,
                                            Provider<DeleteAvatarUseCase> deleteAvatarUseCaseProvider) {
        // Forwards the providers in arrival order. Since the twelve Provider type arguments all
        // differ and generics are invariant, a swapped pair here would fail to compile instead of
        // miswiring a field.
        return new EditProfileFactory(contextProvider, credentialsValidationUseCaseProvider, firstNameValidationUseCaseProvider, lastNameValidationUseCaseProvider, countryValidationUseCaseProvider, countriesListUseCaseProvider, getAvailableUserTagsUseCaseProvider, tagValidationUseCaseProvider, updateMyProfileUseCaseProvider, userUseCaseProvider, attachmentUseCaseProvider, deleteAvatarUseCaseProvider);
    }
}
