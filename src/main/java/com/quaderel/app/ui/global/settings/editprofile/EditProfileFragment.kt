/*
 * Edits the signed-in user's profile: first and last name, country, tags and avatar. The view
 * model is created lazily and wires all its LiveData to this fragment on first access, which
 * happens in onActivityCreated. That method then sets the listeners and hands debounced text
 * streams from four fields to the view model, whose results come back through updateFragmentState,
 * setupFieldsWithUser, setTagList and onConnectionStatusChange. The fragment itself keeps the
 * selected tags, whether the countries have arrived, and the connection and form validity,
 * combining the last two to enable saving. Avatar changes pass through CameraActivity and a shared
 * bitmap cache before the view model uploads them.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.widget.afterTextChangeEvents
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.squareup.picasso.Picasso
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as LoadingScreen
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.letsmanageit.events.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * PictureOptionsDialogFragment calls back into this fragment through launchCamera, launchGallery
 * or removePhoto.
 */
class EditProfileFragment : Fragment(), PictureOptionsDialogFragment.AddPhotoOptionsListener {

    companion object {
        /**
         * Milliseconds a field must stay unchanged before textVerifier passes its text on. Typing
         * three letters quickly emits once, 300 ms after the last one.
         */
        private const val TYPING_DELAY = 300L
        /**
         * onActivityResult uses these two request codes to tell the camera result apart from the
         * gallery pick.
         */
        private const val CAMERA_REQUEST_CODE = 8419
        private const val GALLERY_REQUEST_CODE = 42
        /**
         * The key under which onActivityResult reads the result bitmap from imageCache.
         */
        private const val CAMERA_RESULT_KEY = "camera_result"
    }

    //region Dependencies & Variables
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with CameraActivity, which leaves the taken or picked picture under CAMERA_RESULT_KEY.
     */
    @Inject
    lateinit var imageCache: LruCache<String, Bitmap>

    /**
     * Built in onActivityCreated, so it must not be touched before then.
     */
    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    /**
     * Lazy, so the LoadingScreen is only created when first needed, which is in onActivityCreated.
     */
    private val loadingScreen: LoadingScreen by lazy {
        LoadingScreen(this)
    }

    /**
     * The observers are registered inside the lazy initializer, so they attach exactly once, at
     * first access. That first access is in onActivityCreated, after onAttach has injected
     * viewModelFactory.
     */
    private val editProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[EditProfileViewModel::class.java].apply {
            observe(stateLiveData, EditProfileViewModelReference1(this@EditProfileFragment))
            observe(tagsLiveData, EditProfileViewModelReference2(this@EditProfileFragment))
            observe(userLiveData, EditProfileViewModelReference3(this@EditProfileFragment))
            observe(loadingScreenLiveData, EditProfileViewModelReference4(this@EditProfileFragment))
            observe(connectionLiveData, EditProfileViewModelReference5(this@EditProfileFragment))
            observe(firstNameValidationLiveData, EditProfileViewModelReference6(this@EditProfileFragment))
            observe(lastNameValidationLiveData, EditProfileViewModelReference7(this@EditProfileFragment))
            observe(countryValidationLiveData, EditProfileViewModelReference8(this@EditProfileFragment))
            observe(tagValidationLiveData, EditProfileViewModelReference9(this@EditProfileFragment))
            observe(validationLiveData, EditProfileViewModelReference10(this@EditProfileFragment))
        }
    }

    /**
     * The tags shown under the tag field and sent on save. It is replaced by a user or a
     * TagSelection, grows when a suggestion is picked and shrinks when a chip is clicked.
     */
    private val selectedTags = mutableListOf<ProfileTagDomainModel>()
    /**
     * Stays false until CountriesList arrives. Until then saveProfile keeps the user's stored
     * country, and setupFieldsWithUser leaves the country field for setCountries to fill.
     */
    private var countriesLoaded = false
    /**
     * Both flags start true. Saving is enabled only while both hold; each flag is updated from its
     * own source and re-combined whenever it changes.
     */
    private var isConnected = true
    private var isFormValid = true

    /**
     * Each getter looks its view up again through view!!, so these only work while the fragment
     * has a view; outside that they throw.
     */
    private val avatarImageView get() = view!!.findViewById<ImageView>(R.id.edit_profile_avatar_image_view)
    private val firstNameEditText get() = view!!.findViewById<EditText>(R.id.edit_profile_first_name_edit_text)
    private val lastNameEditText get() = view!!.findViewById<EditText>(R.id.edit_profile_last_name_edit_text)
    private val countryTextView get() = view!!.findViewById<AutoCompleteTextView>(R.id.edit_profile_country_text_view)
    private val tagTextView get() = view!!.findViewById<AutoCompleteTextView>(R.id.edit_profile_tag_text_view)
    private val selectedTagsLayout get() = view!!.findViewById<LinearLayout>(R.id.edit_profile_selected_tags_layout)
    private val saveButton get() = view!!.findViewById<Button>(R.id.edit_profile_save_button)
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so viewModelFactory and imageCache are set before the
        // lazy view model can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_profile, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reading editProfileViewModel here is its first access, which registers all of its
        // observers.
        networkCallUiHandler =
            NetworkCallUIHandler(this, loadingScreen, editProfileViewModel.networkLiveData)

        setupListeners()
        // Starts loading the countries. Their arrival as CountriesList sets countriesLoaded and
        // fills the country field.
        editProfileViewModel.setCountriesList()
        editProfileViewModel.getCurrentUserData()
        // setupTagList and observeFields receive streams, not values, so the view model sees every
        // debounced edit of these fields, not just the current text.
        editProfileViewModel.setupTagList(textVerifier(tagTextView))
        editProfileViewModel.observeFields(
            textVerifier(firstNameEditText),
            textVerifier(lastNameEditText),
            textVerifier(countryTextView)
        )
    }

    override fun onPause() {
        super.onPause()
        // Closes a keyboard opened for one of the fields, so it does not stay up when this screen
        // leaves the foreground.
        hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picture is read by key from the shared cache, not from data. A missing entry
            // shows the server error snackbar instead of starting an upload.
            val bitmap = imageCache.get(CAMERA_RESULT_KEY)
            if (bitmap != null) {
                editProfileViewModel.uploadAvatar(bitmap)
            } else {
                showError()
            }
        } else if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A picked picture goes through CameraActivity too, so both paths end in CAMERA_REQUEST_CODE.
            data.data?.let { launchCamera(it) }
        }
    }
    //endregion

    //region Setup
    private fun setupListeners() {
        avatarImageView.setOnClickListener { showPictureOptions() }
        saveButton.setOnClickListener { saveProfile() }
        // A picked suggestion is added only if no selected tag has the same id, then the field is
        // cleared for the next search. Picking the same tag twice leaves one chip.
        tagTextView.setOnItemClickListener { parent, _, position, _ ->
            val tag = (parent.adapter as TagArrayAdapter).getTagFromPosition(position).tag
            if (selectedTags.none { it.id == tag.id }) {
                selectedTags.add(tag)
                showSelectedTags()
            }
            tagTextView.setText("")
        }
    }

    /**
     * Emits after-text-change events only once the field has been quiet for TYPING_DELAY. It moves
     * back to the main thread because debounce emits on RxJava's computation scheduler, then maps
     * each event with TextChangeStringMapper.
     */
    private fun textVerifier(view: EditText) =
        view.afterTextChangeEvents()
            .debounce(TYPING_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(TextChangeStringMapper)

    private fun showPictureOptions() {
        PictureOptionsDialogFragment().apply {
            setListener(this@EditProfileFragment)
            // Removal is offered only when the current user has an avatar; with no user loaded
            // yet, the option is disabled as well.
            if (editProfileViewModel.getCurrentUser()?.avatar == null) disableRemovePhoto()
        }.show(childFragmentManager, PictureOptionsDialogFragment::class.java.simpleName)
    }
    //endregion

    //region Photo options
    override fun launchCamera(photoUri: Uri?) {
        val intent = Intent(context, CameraActivity::class.java)
        // The Uri becomes the intent data for CameraActivity. On the gallery path it is the picked
        // picture's Uri.
        intent.data = photoUri
        startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    override fun launchGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, resources.getString(R.string.select_picture)),
            GALLERY_REQUEST_CODE
        )
    }

    override fun removePhoto() {
        editProfileViewModel.deleteAvatar()
    }
    //endregion

    //region Business logic
    private fun saveProfile() {
        // Nothing is saved until the view model holds a user. The edited fields are copied over
        // that user, so its other fields are kept.
        val user = editProfileViewModel.getCurrentUser() ?: return
        hideKeyboard()
        val country = countryTextView.text.toString()
        editProfileViewModel.updateProfile(
            user.copy(
                firstName = firstNameEditText.text.toString(),
                lastName = lastNameEditText.text.toString(),
                country = if (countriesLoaded) editProfileViewModel.getCountryCodeForString(country) else user.country,
                tags = selectedTags.toList()
            ),
            selectedTags.map { it.id }
        )
    }
    //endregion

    //region View
    fun updateFragmentState(editProfileUIModel: EditProfileUIModel?) {
        // States not listed here, such as CountryValid, Unchanged, TagsList or null, change
        // nothing.
        when (editProfileUIModel) {
            is EditProfileUIModel.FirstNameValid -> firstNameEditText.error = null
            is EditProfileUIModel.FirstNameInvalid ->
                firstNameEditText.error = getString(R.string.edit_profile_invalid_first_name)
            is EditProfileUIModel.LastNameValid -> lastNameEditText.error = null
            is EditProfileUIModel.LastNameInvalid ->
                lastNameEditText.error = getString(R.string.edit_profile_invalid_last_name)
            is EditProfileUIModel.Valid, is EditProfileUIModel.ProfileValid -> {
                isFormValid = true
                // A valid form enables saving only while connected; onConnectionStatusChange
                // combines the same two flags.
                saveButton.isEnabled = isConnected
            }
            is EditProfileUIModel.Invalid -> {
                isFormValid = false
                saveButton.isEnabled = false
            }
            is EditProfileUIModel.CountryAutocomplete -> countryTextView.setText(editProfileUIModel.country, false)
            is EditProfileUIModel.CountryPartial ->
                if (countryTextView.text.toString() != editProfileUIModel.country) countryTextView.setText(editProfileUIModel.country, false)
            is EditProfileUIModel.CountriesList -> setCountries(editProfileUIModel.countries)
            is EditProfileUIModel.TagSelection -> {
                // A TagSelection replaces the selection outright rather than merging with it.
                selectedTags.clear()
                selectedTags.addAll(editProfileUIModel.selectedTags)
                showSelectedTags()
            }
            is EditProfileUIModel.ProfileUpdated -> showSnackbar(
                getString(R.string.edit_profile_success_message),
                R.color.snackbar_green_background_color
            )
            is EditProfileUIModel.AvatarUploaded -> loadAvatar(editProfileUIModel.attachment.url)
            is EditProfileUIModel.AvatarRemoved -> loadAvatar(null)
            is EditProfileUIModel.Message ->
                showSnackbar(editProfileUIModel.message, R.color.snackbar_red_background_color)
            is EditProfileUIModel.Error, is EditProfileUIModel.UserNotFound -> showError()
        }
    }

    fun setupFieldsWithUser(user: UserDomainModel?) {
        user ?: return
        firstNameEditText.setText(user.firstName)
        lastNameEditText.setText(user.lastName)
        // If the countries are not loaded yet, setCountries fills this in later from
        // getCurrentUser.
        if (countriesLoaded) setUserCountry(user)
        selectedTags.clear()
        selectedTags.addAll(user.tags.orEmpty())
        showSelectedTags()
        loadAvatar(user.avatar?.url)
    }

    fun setTagList(tagList: List<ProfileTagWithEventDomainModel>?) {
        // A null list gives an empty adapter, so the field offers no suggestions.
        tagTextView.setAdapter(TagArrayAdapter(requireContext(), R.layout.item_profile_tag, tagList.orEmpty()))
    }

    fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    fun onConnectionStatusChange(isConnected: Boolean?) {
        // Null counts as connected, so only an explicit false disables saving and the avatar
        // picker.
        this.isConnected = isConnected != false
        saveButton.isEnabled = this.isConnected && isFormValid
        avatarImageView.isEnabled = this.isConnected
    }

    private fun setCountries(countries: List<String>) {
        // Set first, so any later save converts the shown name back into a code.
        countriesLoaded = true
        countryTextView.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, countries)
        )
        editProfileViewModel.getCurrentUser()?.let { setUserCountry(it) }
    }

    private fun setUserCountry(user: UserDomainModel) {
        user.country?.let { code ->
            countryTextView.setText(editProfileViewModel.getLocaleCountryForCode(code) ?: code, false)
        }
    }

    private fun showSelectedTags() {
        // The chips are rebuilt from scratch on every change, one MeetingTag per selected tag.
        // Clicking a chip removes that tag by equality and rebuilds the row.
        selectedTagsLayout.removeAllViews()
        selectedTags.forEach { tag ->
            selectedTagsLayout.addView(MeetingTag(requireContext()).apply {
                setText(tag.name)
                setOnClickListener {
                    selectedTags.remove(tag)
                    showSelectedTags()
                }
            })
        }
    }

    private fun loadAvatar(url: String?) {
        // With a null url, Picasso makes no request and shows the placeholder; the same drawable
        // also stands in when loading fails.
        Picasso.get().load(url).placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(avatarImageView)
    }

    private fun showError() {
        // Used for every failure this fragment reports itself, whatever its cause, including a
        // missing camera bitmap, Error and UserNotFound.
        showSnackbar(
            getString(R.string.error_server_unavailable),
            R.color.snackbar_red_background_color
        )
    }
    //endregion
}
