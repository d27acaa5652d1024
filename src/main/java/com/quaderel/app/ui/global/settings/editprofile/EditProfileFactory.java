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
 * Builds EditProfileViewModel from a Context and eleven use cases. The field names do not follow
 * their types, so wire by the declared Provider type and by position.
 */
public final class EditProfileFactory implements Factory<EditProfileViewModel> {
    private final Provider<Context> contextProvider;

    /**
     * This field holds a CredentialsValidationUseCase provider, not a repository. The fields below
     * are named the same loose way: userRepositoryProvider, for example, supplies
     * DeleteAvatarUseCase.
     */
    private final Provider<CredentialsValidationUseCase> repositoryProvider;

    private final Provider<FirstNameValidationUseCase> uploadUseCaseProvider;

    private final Provider<LastNameValidationUseCase> avatarUseCaseProvider;

    private final Provider<CountryValidationUseCase> editProfileUseCaseProvider;

    private final Provider<CountriesListUseCase> validateUseCaseProvider;

    private final Provider<GetAvailableUserTagsUseCase> saveUseCaseProvider;

    private final Provider<TagValidationUseCase> updateUseCaseProvider;

    private final Provider<UpdateMyProfileUseCase> userProvider;

    private final Provider<GetLocalCurrentUserUseCase> userUseCaseProvider;

    private final Provider<UploadAttachmentUseCase> attachmentUseCaseProvider;

    private final Provider<DeleteAvatarUseCase> userRepositoryProvider;

    /**
     * The constructor only stores the providers and checks none of them. A null provider therefore
     * shows up as a NullPointerException when get() first runs.
     */
    public EditProfileFactory(Provider<Context> contextProvider,
                              Provider<CredentialsValidationUseCase> repositoryProvider, Provider<FirstNameValidationUseCase> uploadUseCaseProvider,
                              Provider<LastNameValidationUseCase> avatarUseCaseProvider,
                              Provider<CountryValidationUseCase> editProfileUseCaseProvider,
                              Provider<CountriesListUseCase> validateUseCaseProvider,
                              Provider<GetAvailableUserTagsUseCase> saveUseCaseProvider,
                              Provider<TagValidationUseCase> updateUseCaseProvider,
                              Provider<UpdateMyProfileUseCase> userProvider,
                              Provider<GetLocalCurrentUserUseCase> userUseCaseProvider,
                              Provider<UploadAttachmentUseCase> attachmentUseCaseProvider,
                              Provider<DeleteAvatarUseCase> userRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.uploadUseCaseProvider = uploadUseCaseProvider;
        this.avatarUseCaseProvider = avatarUseCaseProvider;
        this.editProfileUseCaseProvider = editProfileUseCaseProvider;
        this.validateUseCaseProvider = validateUseCaseProvider;
        this.saveUseCaseProvider = saveUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.userProvider = userProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.attachmentUseCaseProvider = attachmentUseCaseProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public EditProfileViewModel get() {
        // Arguments are positional and must follow EditProfileViewModel's constructor order. Java
        // evaluates them left to right, so the Context is resolved first and DeleteAvatarUseCase
        // last. Every call queries all twelve providers again and returns a new view model.
        return new EditProfileViewModel(this.contextProvider.get(), this.repositoryProvider.get(), this.uploadUseCaseProvider.get(), this.avatarUseCaseProvider.get(), this.editProfileUseCaseProvider.get(), this.validateUseCaseProvider.get(), this.saveUseCaseProvider.get(), this.updateUseCaseProvider.get(), this.userProvider.get(), this.userUseCaseProvider.get(), this.attachmentUseCaseProvider.get(), this.userRepositoryProvider.get());
    }

    /**
     * Takes the same twelve providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static EditProfileFactory create(Provider<Context> contextProvider,
                                            Provider<CredentialsValidationUseCase> repositoryProvider,
                                            Provider<FirstNameValidationUseCase> uploadUseCaseProvider,
                                            Provider<LastNameValidationUseCase> avatarUseCaseProvider,
                                            Provider<CountryValidationUseCase> editProfileUseCaseProvider,
                                            Provider<CountriesListUseCase> validateUseCaseProvider,
                                            Provider<GetAvailableUserTagsUseCase> saveUseCaseProvider,
                                            Provider<TagValidationUseCase> updateUseCaseProvider,
                                            Provider<UpdateMyProfileUseCase> userProvider,
                                            Provider<GetLocalCurrentUserUseCase> userUseCaseProvider,
                                            Provider<UploadAttachmentUseCase> attachmentUseCaseProvider,
                                            Provider<DeleteAvatarUseCase> userRepositoryProvider) {
        return new EditProfileFactory(contextProvider, repositoryProvider, uploadUseCaseProvider, avatarUseCaseProvider, editProfileUseCaseProvider, validateUseCaseProvider, saveUseCaseProvider, updateUseCaseProvider, userProvider, userUseCaseProvider, attachmentUseCaseProvider, userRepositoryProvider);
    }
}
