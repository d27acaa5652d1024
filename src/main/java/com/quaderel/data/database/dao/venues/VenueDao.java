/*
 * Venues are upserted singly or as a list by inserting and then updating what the insert did not
 * add. Reads return venues joined with their categories, either as a live list per component or as
 * a one-shot search within one component.
 */
package com.quaderel.data.database.dao.venues;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.venues.Venue;
import com.quaderel.data.database.model.venues.VenueWithCategory;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Venues (venues) with their categories; VenueDaoImpl is the generated implementation. */
public abstract class VenueDao {

    protected abstract long insertVenueRow(Venue venue);

    protected abstract List<Long> insertVenueRows(List<? extends Venue> venue);

    protected abstract void updateVenueRow(Venue venue);

    protected abstract void updateVenueRows(List<? extends Venue> venue);

    public void insertVenues(List<? extends Venue> items) {
        // The full list goes through the insert first. Upserts.ignored receives the venues with
        // their insert ids, and updateVenueRows runs only when that returns a non-empty list.
        List<Venue> stored = Upserts.ignored(items, insertVenueRows(items));
        if (!stored.isEmpty()) {
            updateVenueRows(stored);
        }
    }

    public void insertVenue(Venue item) {
        // When Room reports -1L, meaning no row was inserted, the venue is written through
        // updateVenueRow instead.
        if (insertVenueRow(item) == -1L) {
            updateVenueRow(item);
        }
    }

    public abstract Observable<List<VenueWithCategory>> getVenuesByComponent(int componentId);

    public abstract Single<List<VenueWithCategory>> searchVenues(String query, int componentId);
}
