/*
 * Turns a tap at (x, y) into a map selection: figures are tested in list order on the IO
 * scheduler, each figure's showLocationName flag is set on the figure object itself, and the same
 * figures are emitted on the main scheduler with the chosen location id.
 */
package com.quaderel.app.ui.event.interactivemap.usecase

import com.quaderel.app.ui.event.interactivemap.usecase.body.SelectFigureResult
import com.quaderel.app.ui.event.interactivemap.usecase.body.SetFigureSelectionFromTapBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import io.reactivex.Single

class SetFigureSelectionFromTapUseCase(
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SetFigureSelectionFromTapBody, SelectFigureResult>(
    schedulersFacade.ioScheduler,
    schedulersFacade.mainScheduler
) {

    override fun execute(argument: SetFigureSelectionFromTapBody): Single<SelectFigureResult> {
        return Single.just(argument)
            .observeOnIO()
            .map { body ->
                // Selects the first figure hit by the tap; with no hit every figure is deselected
                val selectedFigure = body
                    .figures
                    .firstOrNull { it.containsPoint(body.x, body.y) }

                selectedFigure?.run {
                    // Every figure sharing the hit figure's mapLocationId gets its name shown, so
                    // one location drawn as several figures is labelled on all of them.
                    val figures = body.figures
                        .map { it.showLocationName = it.mapLocationId == selectedFigure.mapLocationId; it }

                    SelectFigureResult(figures, selectedFigure.mapLocationId)
                } ?: run {
                    val figures = body.figures
                        .map { it.showLocationName = false; it }

                    // A null id reports that the tap hit nothing.
                    SelectFigureResult(figures, null)
                }
            }
            .observeOnMain()
    }
}
