/*
 * Backs an edit-profile screen: it loads the locally stored current user, the country list and the
 * available tags, validates the name, country and tag input streams, and sends profile updates,
 * avatar uploads and avatar removals. Results reach the UI only through the LiveData fields:
 * stateLiveData carries screen-level outcomes, and the per-field LiveData carry validation
 * results. Every subscription goes into one CompositeDisposable, which is cleared in onCleared.
 * _currentUser is the shared state: getCurrentUserData fills it, and the avatar calls read it and
 * replace it on success. The country lookups work only after setCountriesList has succeeded.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.common.image.ImageUtils
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.attachment.AttachmentIdDomainBody
import com.quaderel.domain.attachment.UploadAttachmentUseCase
import com.quaderel.domain.settings.editprofile.CountriesListUseCase
import com.quaderel.domain.settings.editprofile.CountryValidationUseCase
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.settings.editprofile.TagValidationUseCase
import com.quaderel.domain.user.DeleteAvatarUseCase
import com.quaderel.domain.user.GetLocalCurrentUserUseCase
import com.quaderel.domain.user.UpdateMyProfileUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The context is used only to build connectionLiveData.
 */
class EditProfileViewModel(
    context: Context,
    private val credentialsValidationUseCase: CredentialsValidationUseCase,
    private val firstNameValidationUseCase: FirstNameValidationUseCase,
    private val lastNameValidationUseCase: LastNameValidationUseCase,
    private val countryValidationUseCase: CountryValidationUseCase,
    private val countriesListUseCase: CountriesListUseCase,
    private val getAvailableUserTagsUseCase: GetAvailableUserTagsUseCase,
    private val tagValidationUseCase: TagValidationUseCase,
    private val updateMyProfileUseCase: UpdateMyProfileUseCase,
    private val getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val uploadAttachmentUseCase: UploadAttachmentUseCase,
    private val deleteAvatarUseCase: DeleteAvatarUseCase
) : ViewModel() {

    /**
     * Holds every subscription started here, including the inner tag-validation one added from
     * inside setupTagList.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Being lateinit, this map throws UninitializedPropertyAccessException if read before the
     * success callback of setCountriesList assigns it, so both lookups depend on that call
     * completing first.
     */
    private lateinit var countryCodeMap: Map<String, String>

    val connectionLiveData = ConnectionLiveData(context)
    /**
     * Receives load errors from getCurrentUserData and setupTagList and serves as the loading
     * target of every NetworkSingleObserver below.
     */
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    val userLiveData = MutableLiveData<UserDomainModel>()
    val tagsLiveData = MutableLiveData<List<ProfileTagWithEventDomainModel>>()

    val stateLiveData = MutableLiveData<EditProfileUIModel>()
    val firstNameValidationLiveData = MutableLiveData<EditProfileUIModel>()
    val lastNameValidationLiveData = MutableLiveData<EditProfileUIModel>()
    val countryValidationLiveData = MutableLiveData<EditProfileUIModel>()
    val tagValidationLiveData = MutableLiveData<EditProfileUIModel>()
    val validationLiveData = MutableLiveData<EditProfileUIModel>()

    /**
     * Stays null until getCurrentUserData finds a stored user; after that only the avatar upload
     * and removal success paths replace it.
     */
    private var _currentUser: UserDomainModel? = null

    fun getCurrentUser(): UserDomainModel? = _currentUser

    /**
     * Gives null when the name is not a key; with a map of {"France" -> "FR"}, "France" gives
     * "FR".
     */
    fun getCountryCodeForString(country: String): String? {
        return countryCodeMap[country]
    }

    // Reverse lookup: the country name whose code matches
    fun getLocaleCountryForCode(countryCode: String): String? {
        // Scans every entry, so when two names share a code the first in the map's iteration order
        // wins, and no match gives null.
        return countryCodeMap.filter { it.value == countryCode }.keys.firstOrNull()
    }

    fun getCurrentUserData() {
        compositeDisposable.add(
            getLocalCurrentUserUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A null value means no user is stored locally; _currentUser is then left
                        // as it was and UserNotFound is posted.
                        if (it.value != null) {
                            _currentUser = it.value
                            userLiveData.setValue(it.value)
                        } else {
                            stateLiveData.setValue(EditProfileUIModel.UserNotFound)
                        }
                    },
                    {
                        loadingScreenLiveData.handleError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
        )
    }

    /**
     * First and last name are each validated by their own use case, whose callback posts the
     * per-field result, and credentialsValidationUseCase combines both into one Boolean. There is
     * no observeOn here, so setValue runs on the thread the verifiers emit on, which must be the
     * main thread.
     */
    fun observeFields(
        firstNameVerifier: Observable<String>,
        lastNameVerifier: Observable<String>,
        countryVerifier: Observable<String>
    ) {
        compositeDisposable.add(
            credentialsValidationUseCase.execute(
                firstNameValidationUseCase.execute(firstNameVerifier) { domainModel ->
                    firstNameValidationLiveData.setValue(UIMapper.toEditProfileUI(domainModel))
                },
                lastNameValidationUseCase.execute(lastNameVerifier) { domainModel ->
                    lastNameValidationLiveData.setValue(UIMapper.toEditProfileUI(domainModel))
                }
            ).subscribe {
                // A passing result is reported as Valid and a failing one as Invalid; the
                // per-field results above carry the errors.
                if (it) {
                    validationLiveData.setValue(EditProfileUIModel.Valid)
                } else {
                    validationLiveData.setValue(EditProfileUIModel.Invalid)
                }
            }
        )
        // Country validation is reported only through its callback and does not take part in the
        // combined Boolean behind validationLiveData.
        compositeDisposable.add(
            countryValidationUseCase.execute(countryVerifier) { domainModel ->
                countryValidationLiveData.setValue(UIMapper.toEditProfileUI(domainModel))
            }.subscribe()
        )
    }

    fun setupTagList(tagVerifier: Observable<String>) {
        // doOnSuccess runs before the success handler, so tag validation is wired to the loaded
        // tags before tagsLiveData is set. Each successful call starts one more subscription on
        // tagVerifier.
        compositeDisposable.add(
            // Once the available tags are loaded, validate the tag input against them
            getAvailableUserTagsUseCase.execute().observeOn(AndroidSchedulers.mainThread()).doOnSuccess({ UIModelList ->
                compositeDisposable.add(
                    tagValidationUseCase.execute(tagVerifier, UIModelList).subscribe(
                        { domainModel ->
                            tagValidationLiveData.setValue(UIMapper.toEditProfileUI(domainModel))
                        },
                        { }
                    )
                )
            }).subscribe(
                {
                    // Emits the same list that the tag validation checks against.
                    tagsLiveData.setValue(it)
                },
                {
                    loadingScreenLiveData.handleError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    fun setCountriesList() {
        compositeDisposable.add(
            countriesListUseCase.execute().observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // The map is assigned before the state is posted, so UI code that reacts to
                    // this state can already call the country lookups.
                    countryCodeMap = it.countries
                    stateLiveData.setValue(UIMapper.toEditProfileUI(it))
                },
                { }
            )
        )
    }

    /**
     * The result is mapped to a UI model before the switch to the main thread. _currentUser is not
     * changed here, unlike in the avatar paths.
     */
    fun updateProfile(updatedUser: UserDomainModel, userTagIds: List<Int>) {
        compositeDisposable.add(
            updateMyProfileUseCase.execute(UpdateMyProfileDomainBody(updatedUser, userTagIds))
                .map(UIMapper::toEditProfileUI)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    NetworkSingleObserver<EditProfileUIModel>(
                        loadingScreenLiveData,
                        networkLiveData,
                        NetworkObserverMode.ONLY_LOADING
                    ) {
                    // With ONLY_LOADING, the base observer updates the loading state and these
                    // overrides post the outcome to stateLiveData.
                    override fun doExtraOnSuccess(response: EditProfileUIModel) {
                        stateLiveData.setValue(response)
                    }

                    override fun doExtraOnError(error: Throwable) {
                        stateLiveData.setValue(EditProfileUIModel.Error(error))
                    }
                })
        )
    }

    fun uploadAvatar(avatarBitmap: Bitmap) {
        // The local copy allows the null check to smart-cast, and the lambdas below capture this
        // one snapshot.
        val currentUser = _currentUser
        if (currentUser == null) {
            stateLiveData.setValue(EditProfileUIModel.UserNotFound)
        } else {
            compositeDisposable.add(
                Single.just(avatarBitmap).map {
                    // subscribeOn applies upstream, so compression runs on the computation
                    // scheduler, and the upload and profile update continue on that chain.
                    ImageUtils.toCompressedByteArray(avatarBitmap)
                }.subscribeOn(Schedulers.computation()).flatMap {
                    // The upload yields the attachment, and the next step sends a profile update
                    // that sets it as the picture and passes null for the tag ids.
                    uploadAttachmentUseCase.execute(it)
                }.flatMap { attachment ->
                    updateMyProfileUseCase.execute(
                        UpdateMyProfileDomainBody(currentUser.copy(picture = attachment), null)
                    ).doOnSuccess {
                        // Updated only after the server accepts the profile change. If the upload
                        // succeeds but the update fails, _currentUser keeps the old picture and
                        // Error is posted.
                        _currentUser = currentUser.copy(picture = attachment)
                    }.map {
                        // The server's response is discarded, and the UI gets the uploaded
                        // attachment instead.
                        EditProfileUIModel.AvatarUploaded(attachment)
                    }
                }.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
                    NetworkSingleObserver<EditProfileUIModel>(
                        loadingScreenLiveData,
                        networkLiveData,
                        NetworkObserverMode.ONLY_LOADING
                    ) {
                    override fun doExtraOnSuccess(response: EditProfileUIModel) {
                        stateLiveData.setValue(response)
                    }

                    override fun doExtraOnError(error: Throwable) {
                        stateLiveData.setValue(EditProfileUIModel.Error(error))
                    }
                })
            )
        }
    }

    fun deleteAvatar() {
        // The attachment comes from _currentUser, which an upload or a removal keeps current.
        val user = _currentUser
        // With no user or no avatar there is nothing to delete, so AvatarRemoved is posted without
        // a network call.
        val attachment = user?.avatar
        if (attachment == null) {
            stateLiveData.setValue(EditProfileUIModel.AvatarRemoved)
        } else {
            compositeDisposable.add(
                deleteAvatarUseCase.execute(AttachmentIdDomainBody(attachment.id))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object :
                        NetworkSingleObserver<Boolean>(
                            loadingScreenLiveData,
                            networkLiveData,
                            NetworkObserverMode.ONLY_LOADING
                        ) {
                        override fun doExtraOnSuccess(response: Boolean) {
                            // Copies the user captured before the request, so a change to
                            // _currentUser while the call is pending is overwritten.
                            _currentUser = user?.copy(picture = null)
                            stateLiveData.setValue(EditProfileUIModel.AvatarRemoved)
                        }

                        override fun doExtraOnError(error: Throwable) {
                            stateLiveData.setValue(EditProfileUIModel.Error(error))
                        }
                    })
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription, so no callback writes to the LiveData fields
        // after the ViewModel is cleared.
        compositeDisposable.clear()
    }
}
