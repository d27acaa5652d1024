/*
 * Drives the resources screen. fetchResources first asks whether the component's data is already
 * stored, then starts the download. When data is stored, the download's loading states go to a
 * NetworkLiveData that nothing observes. Result states reach the screen through uiModelLiveData,
 * which is also exposed as resourcesLiveData. Separately, loadCategories subscribes to the stored
 * categories and pushes each emission to categoriesLiveData. The check and category subscriptions
 * are held in compositeDisposable, which is cleared in onCleared.
 */
package com.quaderel.app.ui.event.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.resources.ResourceCategory as LoadResourcesUseCase
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDetail as ObserveResourcesUseCase
import com.quaderel.domain.resources.body.LoadResourcesDomainBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A resources component: its resources are fetched into storage (with the loading screen only
 * while nothing is stored yet), then its stored categories are observed.
 */
class ResourcesViewModel(
    private val loadResourcesUseCase: LoadResourcesUseCase,
    private val observeResourcesUseCase: ObserveResourcesUseCase,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite so a later loadCategories can dispose only the previous
     * category stream.
     */
    private var categoriesDisposable: Disposable? = null

    val uiModelLiveData = SingleLiveEvent<ResourcesUIModel>()
    /** The same states, under the name the category screen observes. */
    val resourcesLiveData: SingleLiveEvent<ResourcesUIModel> get() = uiModelLiveData
    /** Errors of the calls. */
    val networkLiveData = NetworkLiveData()
    /** The loading screen. */
    val networkCallLiveData = NetworkLiveData()
    val categoriesLiveData = MutableLiveData<List<ResourceCategoryDomainModel>>()

    fun fetchResources(component: ComponentDomainModel) {
        compositeDisposable.add(
            checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoaded ->
                    if (isLoaded) uiModelLiveData.value = ResourcesUIModel.ResourcesDownloadedSuccessfully
                    // When data is stored, success is posted at once and the download still runs
                    // to refresh it. Its loading states go to a fresh, unobserved NetworkLiveData,
                    // so no loading screen covers the stored content. Otherwise
                    // networkCallLiveData drives the loading screen. A failed check counts as not
                    // loaded because of onErrorReturnItem(false).
                    load(component, if (isLoaded) NetworkLiveData() else networkCallLiveData)
                }
        )
    }

    private fun load(component: ComponentDomainModel, loadingLiveData: NetworkLiveData) {
        // The observer gets networkLiveData for errors and the chosen live data for the loading
        // state, as the field notes describe. Its result is switched to the main thread before the
        // live data are set.
        loadResourcesUseCase.execute(LoadResourcesDomainBody(component.eventId, component.id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSingleObserver<Boolean>(networkLiveData, loadingLiveData) {
                override fun doExtraOnSuccess(response: Boolean) {
                    // If data was already stored, success was posted once before, so the screen
                    // can receive this state twice.
                    uiModelLiveData.value = ResourcesUIModel.ResourcesDownloadedSuccessfully
                }

                override fun doExtraOnError(error: Throwable) {
                    // A failed download posts the error state even when stored data was already
                    // reported as loaded.
                    uiModelLiveData.value = ResourcesUIModel.ResourcesDownloadError
                }
            })
    }

    /** Observes the stored categories of the component; a second call replaces the first. */
    fun loadCategories(componentId: Int) {
        // Disposing stops the earlier stream. Its disposed entry stays in compositeDisposable
        // until clear.
        categoriesDisposable?.dispose()
        // Errors only print a stack trace, and categoriesLiveData keeps its last value.
        categoriesDisposable = observeResourcesUseCase.execute(componentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ categoriesLiveData.value = it }, { it.printStackTrace() })
        // Non-null here because it was assigned just above on this thread.
        compositeDisposable.add(categoriesDisposable!!)
    }

    /**
     * Same as loadCategories under another name.
     */
    fun loadResources(componentId: Int) = loadCategories(componentId)

    override fun onCleared() {
        // clear disposes every held subscription and leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
