package com.quaderel.app.ui.event.interactivemap

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel

/**
 * Draws the first map once the new surface has its size, then stops listening; later maps are
 * drawn by the fragment with the size known by then. [shownMap] is the map the surface was made
 * for, drawn unless a newer one was shown meanwhile.
 */
class InteractiveMapLayoutListener(
    private val surfaceView: View,
    private val interactiveMap: InteractiveMapDomainModel,
    private val fragment: InteractiveMapFragment,
    private val shownMap: InteractiveMapDomainModel
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (surfaceView.width == 0 || surfaceView.height == 0) return
        surfaceView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val viewModel = ViewModelProviders.of(fragment, fragment.viewModelFactory)[InteractiveMapViewModel::class.java]
        viewModel.drawMap(
            viewModel.getMap().value ?: shownMap.takeIf { it.id == interactiveMap.id } ?: interactiveMap,
            surfaceView.width,
            surfaceView.height,
            surfaceView.resources.displayMetrics
        )
    }
}
