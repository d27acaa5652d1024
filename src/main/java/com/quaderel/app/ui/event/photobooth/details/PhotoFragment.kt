/*
 * Shows one photo of a photo booth and forwards the user's like, report and download taps. The
 * navigation arguments give the component and the photo id, which go to PhotoPresenter when the
 * activity is created. The presenter then feeds photoLiveData, stateLiveData and networkLiveData,
 * which this fragment observes to redraw the photo, show one-shot results and handle network
 * state.
 */
package com.quaderel.app.ui.event.photobooth.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.enqueueDownload
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.photobooth.PhotoBoothUIModel
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/** One photo of the photo booth, full size, with its author, likes, like, report and download. */
class PhotoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: PhotoFragmentArgs by navArgs()

    /**
     * The observers are attached in the lazy initializer, so the first access in onActivityCreated
     * creates the view model and subscribes before initialize starts the fetch.
     */
    private val viewModel: PhotoPresenter by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PhotoPresenter::class.java].apply {
            observe(this@PhotoFragment, photoLiveData) { showPhoto(it) }
            observe(this@PhotoFragment, stateLiveData) { updateState(it) }
            observe(this@PhotoFragment, networkLiveData) { handleNetworkUIModel(it) }
        }
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so viewModelFactory is set before the lazy view model
        // can need it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_photo, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(args.event.label)
        viewModel.initialize(args.event, args.photoId)
        requireView().findViewById<View>(R.id.photo_like_button).setOnClickListener {
            // Toggles only when the callback passed to authorize receives true.
            authorize(activity as MainActivity, ViewTag.PhotoBoothViewTag) { if (it) viewModel.toggleLike() }
        }
        requireView().findViewById<View>(R.id.photo_report_button).setOnClickListener { viewModel.reportPhoto() }
        requireView().findViewById<View>(R.id.photo_download_button).setOnClickListener {
            // Nothing downloads until the photo has loaded; the download gets the title and the
            // image URL.
            viewModel.photoLiveData.value?.let {
                enqueueDownload(requireContext(), getString(R.string.photo_booth_download_title), it.image.url)
            }
        }
    }

    private fun showPhoto(photo: PhotoBoothDomainModel) {
        val view = requireView()
        // The placeholder shows while Picasso loads the URL into the image view.
        Picasso.get().load(photo.image.url).placeholder(R.drawable.placeholder_photo_triangles)
            .into(view.findViewById<ImageView>(R.id.photo_image_view))
        view.findViewById<TextView>(R.id.photo_author_text_view).text =
            "${photo.owner.firstName} ${photo.owner.lastName}"
        view.findViewById<TextView>(R.id.photo_likes_text_view).text = photo.likesCounter.toString()
        view.findViewById<View>(R.id.photo_like_button).isSelected = photo.likedByMe
        // The button is hidden for the user's own photos and for photos already reported, so
        // neither can be reported again.
        view.findViewById<View>(R.id.photo_report_button).visibility =
            if (viewModel.isPhotoOwner(photo) || photo.isReported) View.GONE else View.VISIBLE
    }

    private fun updateState(model: PhotoBoothUIModel) {
        // ReportSuccess shows a green snackbar, and other models such as DeleteSuccess need
        // nothing here.
        when (model) {
            is PhotoBoothUIModel.ReportSuccess -> showSnackbar(
                getString(R.string.photo_booth_report_photo_success), R.color.snackbar_green_background_color
            )
            is PhotoBoothUIModel.InvasiveError -> MaterialAlertDialogBuilder(requireContext())
                .setMessage(model.throwable.message)
                .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
                .show()
            is PhotoBoothUIModel.AuthorizeRequired -> authorize(activity as MainActivity, ViewTag.PhotoBoothViewTag)
            else -> Unit
        }
    }
}
