package com.quaderel.data.database.dao;

import java.util.ArrayList;
import java.util.List;

/** Helper for the DAOs' upserts: rows whose INSERT OR IGNORE was skipped are updated instead. */
public final class Upserts {

    private Upserts() {
    }

    /** The items whose insert was ignored (id -1), so they are already stored and need an update. */
    public static <T> List<T> ignored(List<? extends T> items, List<Long> ids) {
        List<T> stored = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == -1L) {
                stored.add(items.get(i));
            }
        }
        return stored;
    }
}
