/*
 * Holds the state of one interactive map component. loadInteractiveMapData subscribes to the
 * stored maps, and onMaps sorts them by order and picks the map to show. start fetches from the
 * server only when nothing is stored. When the screen calls drawMap with its size, figures are
 * built off the main thread and a fit matrix is computed. Pan and zoom gestures build up in
 * _userMatrix, and publishFigures applies fit then user to the shared figure objects and posts
 * them. Taps select all figures of one location and post a sheet message.
 */
package com.quaderel.app.ui.event.interactivemap

import android.graphics.Matrix
import android.util.DisplayMetrics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.ui.event.interactivemap.figures.Figure
import com.quaderel.app.ui.event.interactivemap.model.FigureUIModel
import com.quaderel.app.ui.event.interactivemap.usecase.InteractiveMapHelper
import com.quaderel.app.ui.event.interactivemap.usecase.SetFigureSelectionFromTapUseCase
import com.quaderel.app.ui.event.interactivemap.usecase.body.SetFigureSelectionFromTapBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.body.ComponentIdDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.component.usecase.ComponentGroupUseCase
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.interactivemaps.body.LoadInteractiveMapsDomainBody
import com.quaderel.domain.interactivemaps.body.ObserveInteractiveMapsDomainBody
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.schedule.ScheduleCProduct
import com.quaderel.domain.schedule.ScheduleEProduct
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The maps of an interactive map component: the names to choose from, the map shown, its figures
 * moved and scaled by the user's gestures, and the stand a tap selects.
 */
class InteractiveMapViewModel(
    private val _schedulersFacade: SchedulersFacade,
    private val _loadInteractiveMapsUseCase: ScheduleEProduct,
    private val _observeInteractiveMapsUseCase: ScheduleCProduct,
    private val _interactiveMapHelper: InteractiveMapHelper,
    private val _setFigureSelectionFromTapUseCase: SetFigureSelectionFromTapUseCase,
    private val _getComponentUseCase: ComponentGroupUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {
    /**
     * Holds every subscription, including the map stream, so that onCleared ends them all.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite so that a refresh can dispose and replace only the map stream.
     */
    private var _mapsDisposable: Disposable? = null

    private val _figures = MutableLiveData<List<FigureUIModel>>()
    private val _currentMapId = MutableLiveData<Int>()
    private val _names = MutableLiveData<List<String>>()
    private val _map = MutableLiveData<InteractiveMapDomainModel>()
    /**
     * Single-event holder, so the sheet and navigation messages act as one-shot events rather than
     * state.
     */
    private val _uiModel = SingleLiveEvent<InteractiveMapUIModel>()
    /**
     * Given as the second argument of the server-load observer in start, and exposed by
     * getNetworkObservable.
     */
    private val _loadingLiveData = NetworkLiveData()
    private val _networkLiveData = NetworkLiveData()

    private var _component: ComponentDomainModel? = null
    private var _maps: List<InteractiveMapDomainModel> = emptyList()
    private var _selectedLocation: InteractiveMapLocationDomainModel? = null
    /**
     * The figures of the map last drawn. They are transformed in place on every publish, and the
     * same objects are posted again.
     */
    private var _baseFigures: List<Figure> = emptyList()
    private var _fitMatrix = Matrix()
    /**
     * Builds up every scale and move in view pixels; it is reset only when a different map id is
     * shown.
     */
    private val _userMatrix = Matrix()

    fun getFigures(): LiveData<List<FigureUIModel>> = _figures
    fun getCurrentMapId(): LiveData<Int> = _currentMapId
    fun getInteractiveMapNames(): LiveData<List<String>> = _names
    fun getMap(): LiveData<InteractiveMapDomainModel> = _map
    fun getUiModel(): LiveData<InteractiveMapUIModel> = _uiModel
    fun getNetworkObservable(): NetworkLiveData = _loadingLiveData

    fun loadInteractiveMapData(
        component: ComponentDomainModel,
        isRefresh: Boolean,
        selectedLocation: InteractiveMapLocationDomainModel? = null
    ) {
        _component = component
        // A null argument keeps any earlier selection instead of clearing it.
        selectedLocation?.let { _selectedLocation = it }
        // Already subscribed and not a refresh: the current map is posted again from the cached
        // list, so observers draw it again without subscribing a second time.
        if (_mapsDisposable != null && !isRefresh) {
            _maps.firstOrNull { it.id == _currentMapId.value }?.let { _map.value = it }
            return
        }
        // On a refresh the old stream is disposed before the new one is stored, so two streams
        // never feed onMaps.
        _mapsDisposable?.dispose()
        _mapsDisposable = _observeInteractiveMapsUseCase.execute(ObserveInteractiveMapsDomainBody(component.id))
            .observeOn(_schedulersFacade.mainScheduler)
            .subscribe({ onMaps(it) }, {})
        _compositeDisposable.add(_mapsDisposable!!)
    }

    /** Fetches the maps from the server when the component has none stored. */
    fun start() {
        // Does nothing until loadInteractiveMapData has stored a component.
        val component = _component ?: return
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded ->
                    if (!isLoaded) {
                        _compositeDisposable.add(
                            _loadInteractiveMapsUseCase.execute(LoadInteractiveMapsDomainBody(component.eventId, component.id))
                                .subscribeWith(object : NetworkSingleObserver<Boolean>(_networkLiveData, _loadingLiveData) {})
                        )
                    }
                }, {})
        )
    }

    private fun onMaps(maps: List<InteractiveMapDomainModel>) {
        _maps = maps.sortedBy { it.order }
        _names.value = _maps.map { it.name }
        // The map of a pending selected location comes first, then the map already shown, then the
        // first by order. For example, maps with order 2 (id 7) and order 1 (id 5), with no
        // selection and no current map, show id 5.
        val current = _maps.firstOrNull { it.id == _selectedLocation?.interactiveMapId }
            ?: _maps.firstOrNull { it.id == _currentMapId.value }
            ?: _maps.firstOrNull()
        current?.let { showMap(it) }
    }

    private fun showMap(map: InteractiveMapDomainModel) {
        // A refresh of the same map keeps the user's pan and zoom; switching maps starts from the
        // plain fit.
        if (_currentMapId.value != map.id) _userMatrix.reset()
        _currentMapId.value = map.id
        _map.value = map
    }

    /**
     * The index in the order-sorted list, matching the names list; -1 becomes null.
     */
    fun getSelectedMapPosition(): Int? = _maps.indexOfFirst { it.id == _currentMapId.value }.takeIf { it >= 0 }

    fun setCurrentMapId(position: Int, locationId: Int?) {
        val map = _maps.getOrNull(position) ?: return
        // Choosing the map already shown, with no location, is ignored, so the sheet stays open.
        if (map.id == _currentMapId.value && locationId == null) return
        // An id that is not on this map gives null, so no location is preselected.
        _selectedLocation = locationId?.let { id -> map.locations.firstOrNull { it.id == id } }
        _uiModel.value = InteractiveMapUIModel.HideBottomSheet
        showMap(map)
    }

    fun showMapAtPosition(position: Int) = setCurrentMapId(position, null)

    /**
     * Expects the view's current pixel size; a zero size leaves the fit matrix as identity. The
     * fit matrix is replaced on every call, while the user matrix is kept.
     */
    fun drawMap(map: InteractiveMapDomainModel, width: Int, height: Int, displayMetrics: DisplayMetrics) {
        _compositeDisposable.add(
            _interactiveMapHelper.createFigures(map, displayMetrics).subscribe({ figures ->
                _baseFigures = figures
                _fitMatrix = _interactiveMapHelper.createFitMatrix(figures, width, height)
                // A pending location that belongs to another map is kept for that map's draw.
                _selectedLocation?.takeIf { it.interactiveMapId == map.id }?.let { location ->
                    selectLocation(location.id)
                    map.locations.firstOrNull { it.id == location.id }?.let { _uiModel.value = InteractiveMapUIModel.Names(it) }
                    // Cleared so the preselection opens the sheet only once, not on every redraw.
                    _selectedLocation = null
                }
                publishFigures()
            }, {})
        )
    }

    /**
     * x and y are given in the figures' current transformed coordinates. The result's own figure
     * list is not used; selection is applied to _baseFigures.
     */
    fun handleClickEvent(x: Float, y: Float) {
        _compositeDisposable.add(
            _setFigureSelectionFromTapUseCase.execute(SetFigureSelectionFromTapBody(_baseFigures, x, y))
                .subscribe({ result ->
                    selectLocation(result.selectedMapLocationId)
                    publishFigures()
                    // The location is looked up on the map shown now; a null id, or one not on
                    // that map, hides the sheet.
                    val location = _map.value?.locations?.firstOrNull { it.id == result.selectedMapLocationId }
                    _uiModel.value = location?.let { InteractiveMapUIModel.Names(it) } ?: InteractiveMapUIModel.HideBottomSheet
                }, {})
        )
    }

    private fun selectLocation(locationId: Int?) {
        _baseFigures.forEach {
            // A location with several shapes has every one of its figures selected; a null id
            // clears them all.
            it.isSelected = locationId != null && it.mapLocationId == locationId
            it.showLocationName = it.isSelected
        }
    }

    fun scaleMap(focusX: Float, focusY: Float, scaleFactor: Float) {
        // Scales about the focus point in view pixels, on top of the earlier gestures. A factor of
        // 2 at (100,100) moves a point at (150,100) to (200,100).
        _userMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        publishFigures()
    }

    fun moveMap(distanceX: Float, distanceY: Float) {
        // Figures move opposite to the given distance: a distanceX of 10 shifts them 10 pixels
        // left.
        _userMatrix.postTranslate(-distanceX, -distanceY)
        publishFigures()
    }

    private fun publishFigures() {
        // The fit matrix is copied, so it is never changed. Fit is applied first and user second,
        // so gestures act in view pixels.
        val matrix = Matrix(_fitMatrix).apply { postConcat(_userMatrix) }
        _baseFigures.forEach { it.transform(matrix) }
        // A new list is posted on each publish, but it holds the same figure objects.
        _figures.value = _baseFigures.toList()
    }

    /**
     * The exhibitor's own component is fetched so that the details screen can be opened. A null
     * value means no navigation happens.
     */
    fun onExhibitorItemClick(exhibitor: ExhibitorDomainModel, locationId: Int) {
        _compositeDisposable.add(
            _getComponentUseCase.execute(ComponentIdDomainBody(exhibitor.componentId))
                .observeOn(_schedulersFacade.mainScheduler)
                .subscribe({ component ->
                    component.value?.let {
                        _uiModel.value = InteractiveMapUIModel.NavigateToExhibitor(exhibitor.id, it, locationId)
                    }
                }, {})
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription, including the map stream.
        _compositeDisposable.clear()
    }
}
