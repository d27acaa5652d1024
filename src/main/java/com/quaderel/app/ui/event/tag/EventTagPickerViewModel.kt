/*
 * Keeps the tag list for an event tag picker screen. loadTags fetches the user's tags for an
 * event, wraps each as NotSelected and publishes them to tagsLiveData. updateTag then swaps single
 * entries between Selected and NotSelected by tag id, and sendTags submits the Selected tags,
 * posting TagsSaved on a true result. updateTag and sendTags do nothing until a load has published
 * a list. All subscriptions share one CompositeDisposable that is cleared in onCleared.
 */
package com.quaderel.app.ui.event.tag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.body.LoadEventUserTagsDomainBody as LoadEventUserTagsRequest
import com.quaderel.domain.tag.body.UpdateUserEventTagsDomainBody as UpdateEventUserTagsRequest
import com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase
import com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class EventTagPickerViewModel(
    private val _storageRepository: StorageRepository,
    private val _loadEventUserTagsUseCase: LoadEventUserTagsUseCase,
    private val _updateUserEventTagsUseCase: UpdateUserEventTagsUseCase
) : ViewModel() {

	private val _compositeDisposable = CompositeDisposable()

	val tagsLiveData: MutableLiveData<List<EventTagListItem>> = MutableLiveData()

	val stateLiveData: MutableLiveData<EventTagPickerUIModel> = MutableLiveData()

	val networkLiveData = NetworkLiveData()

	fun getEventColors(): EventColorsDomainModel? = _storageRepository.getCurrentEventColors()

	fun loadTags(eventId: Int) {
		_compositeDisposable.add(
			_loadEventUserTagsUseCase.execute(
				LoadEventUserTagsRequest(
					eventId
				)
			)
				.map { tags ->
					tags.map {
						// Every loaded tag starts as NotSelected; selection only changes
						// afterwards through updateTag.
						EventTagListItem.NotSelected(
							tag = it
						)
					}
				}
				// Keeps retrying until the tags are loaded
				.retryWhen { errors -> errors.delay(2, TimeUnit.SECONDS) }
				.subscribe(
				{
					// Publishing a fresh list drops any selection made before a reload.
					tagsLiveData.value = it
				},
				{
					networkLiveData.onError(it)
				}
			)
		)
	}

	fun sendTags(eventId: Int) {
		// A null list (nothing loaded yet) returns without logging or sending. A loaded list with
		// nothing picked still sends an empty list.
		val nPick = tagsLiveData.value
			?.filterIsInstance(EventTagListItem.Selected::class.java)
			?.map {
				it.tag
			} ?: return

		Analytics.logUserTagsPicked(nPick.size)

		_compositeDisposable.add(
			_updateUserEventTagsUseCase.execute(
				UpdateEventUserTagsRequest(
					eventId,
					nPick
				)
			).subscribe(
				{
					// A false result leaves stateLiveData untouched, so the screen gets no signal.
					if (it) {
						stateLiveData.value = EventTagPickerUIModel.TagsSaved
					}
				},
				{
					networkLiveData.onError(it)
				}
			)
		)
	}

	fun updateTag(tag: ProfileTagDomainModel, isChecked: Boolean) {
		val oldList = tagsLiveData.value ?: return

		val index = oldList.indexOfFirst { it.tag.id == tag.id }

		// An unknown tag id is ignored, so observers are not notified for nothing.
		if (index == -1) return

		// A new list is built rather than mutated, so observers and the diffing adapter receive a
		// new value. For example, [A NotSelected, B NotSelected] with updateTag(B, true) becomes
		// [A NotSelected, B Selected], and the passed tag object replaces the stored one.
		val nList = oldList.map {
			if (it.tag.id == tag.id) {
				if (isChecked) {
					EventTagListItem.Selected(tag = tag)
				} else {
					EventTagListItem.NotSelected(tag = tag)
				}
			} else {
				it
			}
		}

		tagsLiveData.value = nList
	}

	override fun onCleared() {
		// Disposes a load that may still be retrying, along with any pending send.
		_compositeDisposable.clear()
		super.onCleared()
	}
}
