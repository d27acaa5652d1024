/*
 * Supplies QrReaderViewModel instances for dependency injection by holding one Provider for each
 * constructor argument and resolving all four each time get is called. The static create method
 * builds the same factory as the constructor from the same four providers, and the factory keeps
 * them unchanged for its lifetime.
 */
package com.quaderel.app.ui.qrreader;

import android.content.Context;

import com.quaderel.domain.admin.checkin.factory.CheckInUserUseCase;
import com.quaderel.domain.admin.checkin.factory.CheckOutUserUseCase;
import com.quaderel.domain.treasurehunt.factory.TreasureHuntStep;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrReaderPresenterFactory implements Factory<QrReaderViewModel> {

    private final Provider<Context> context;

    private final Provider<TreasureHuntStep> treasureHuntUseCase;

    private final Provider<CheckInUserUseCase> checkInUseCase;

    private final Provider<CheckOutUserUseCase> checkOutUserUseCase;

    public QrReaderPresenterFactory(
            Provider<Context> context,
            Provider<TreasureHuntStep> treasureHuntUseCase,
            Provider<CheckInUserUseCase> checkInUseCase,
            Provider<CheckOutUserUseCase> checkOutUserUseCase) {
        this.context = context;
        this.treasureHuntUseCase = treasureHuntUseCase;
        this.checkInUseCase = checkInUseCase;
        this.checkOutUserUseCase = checkOutUserUseCase;
    }

    @Override
    public QrReaderViewModel get() {
        // Each call asks every provider again and builds a new view model, so whether two view
        // models share a context or use case depends on the providers, not on this class.
        return new QrReaderViewModel(
                context.get(),
                treasureHuntUseCase.get(),
                checkInUseCase.get(),
                checkOutUserUseCase.get()
        );
    }

    public static QrReaderPresenterFactory create(
            Provider<Context> context,
            Provider<TreasureHuntStep> treasureHuntUseCase,
            Provider<CheckInUserUseCase> checkInUseCase,
            Provider<CheckOutUserUseCase> checkOutUserUseCase) {
        return new QrReaderPresenterFactory(
                context,
                treasureHuntUseCase,
                checkInUseCase,
                checkOutUserUseCase);
    }

}
