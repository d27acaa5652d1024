/*
 * Reads and writes partner categories in the partners_categories table. For the observable query,
 * it also attaches to each category the partners rows whose partnersCategoryId equals the
 * category's id. Writes bind the entity through an adapter built in the constructor, inside a
 * transaction on the shared RoomDatabase that commits only if no exception escapes. Queries
 * acquire a RoomSQLiteQuery, bind the component id, and map cursor columns by name into
 * PartnersCategory values. The relation query passes over the category cursor twice, around a call
 * to loadPartners, which fills the per-category lists in place and splits key sets above 999 into
 * batches.
 */
package com.quaderel.data.database.partners;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.partners.PartnerDB;
import com.quaderel.data.database.model.partners.PartnersCategory;
import com.quaderel.data.database.model.partners.PartnersCategoryWithPartners;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PartnersCategoryDao extends LocationDaoTwo {
    /**
     * Shared by every adapter, query and transaction in this class.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PartnersCategory> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<PartnersCategory> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<PartnersCategory> updateAdapter;

    public PartnersCategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PartnersCategory>(database) {
            @Override
            public String createQuery() {
                // Because of OR IGNORE, a category that conflicts with an existing row is skipped
                // rather than replaced.
                return "INSERT OR IGNORE INTO `partners_categories` (`id`,`partnersComponentId`,`level`,`order`,`name`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PartnersCategory value) {
                // Positions 1 to 5 follow the column list of the INSERT text, and name is the only
                // value that may be bound as NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPartnersComponentId());
                stmt.bindLong(3, value.getLevel());
                stmt.bindLong(4, value.getOrder());
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PartnersCategory>(database) {
            @Override
            public String createQuery() {
                // Matches by id alone, so the other fields of the passed category are ignored.
                return "DELETE FROM `partners_categories` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PartnersCategory value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PartnersCategory>(database) {
            @Override
            public String createQuery() {
                // OR ABORT throws on a constraint conflict, which lets the caller's finally roll
                // the transaction back.
                return "UPDATE OR ABORT `partners_categories` SET `id` = ?,`partnersComponentId` = ?,`level` = ?,`order` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PartnersCategory value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPartnersComponentId());
                stmt.bindLong(3, value.getLevel());
                stmt.bindLong(4, value.getOrder());
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                // The WHERE id repeats the value at position 1, so the update rewrites the row
                // with that id and cannot change its id.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    protected long insertAndGetId(final PartnersCategory item) {
        // Rejects this blocking call when it is made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Holds the row id of the new category, or -1 if OR IGNORE skipped it.
            long _result = insertionAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected List<Long> insertAllAndGetIds(final List<? extends PartnersCategory> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one id per input item in list order, with -1 where a row was skipped; the
            // batch commits as a whole.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void update(final PartnersCategory item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The number of changed rows is not reported, so an unknown id updates nothing and
            // raises no error.
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void updateAll(final List<? extends PartnersCategory> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A failure on any item rolls back every update in the batch.
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void upsertAll(final List<? extends PartnersCategory> items) {
        // The superclass upsertAll runs inside this transaction, so all of its writes commit or
        // roll back together.
        database.beginTransaction();
        try {
            super.upsertAll(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void upsert(final PartnersCategory item) {
        // Same wrapping as upsertAll, applied to a single item.
        database.beginTransaction();
        try {
            super.upsert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits the categories of one component, each paired with its partners, and emits again
     * whenever the partners or partners_categories table changes.
     */
    @Override
    public Observable<List<PartnersCategoryWithPartners>> observeCategoriesWithPartners(int id) {
        // The statement is bound once here and reused on every re-query, so it cannot be released
        // after a single call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM partners_categories WHERE  partnersComponentId=? ORDER BY `order`", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);

        // The true flag makes Room run the callable inside a transaction. The table array lists
        // both tables, so a change to either one triggers a new query.
        return RxRoom.createObservable(database, true, new String[]{"partners", "partners_categories"}, new Callable<List<PartnersCategoryWithPartners>>() {
            @Override
            public List<PartnersCategoryWithPartners> call() {
                // Running both the category query and the partners query of loadPartners in one
                // transaction keeps the two result sets consistent with each other.
                database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfPartnersComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersComponentId");
                        int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                        int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        // Collect the category ids first so all their partners are loaded in one pass
                        final LongSparseArray<ArrayList<PartnerDB>> _collectionPartners = new LongSparseArray<>();
                        // First pass: an empty list is registered for each category id, and a
                        // duplicate id reuses the list already in the map.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<PartnerDB> _tmpPartnersList = _collectionPartners.get(_tmpKey);
                            if (_tmpPartnersList == null) {
                                _tmpPartnersList = new ArrayList<PartnerDB>();
                                _collectionPartners.put(_tmpKey, _tmpPartnersList);
                            }
                        }
                        // Rewinds to before the first row so the second pass starts from row one.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place, and the second pass reads those same list
                        // objects back from the map.
                        loadPartners(_collectionPartners);
                        final List<PartnersCategoryWithPartners> _result = new ArrayList<PartnersCategoryWithPartners>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PartnersCategory _item;
                            // The category becomes null only when all five columns are null; a
                            // single non-null column is enough to build a full PartnersCategory.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPartnersComponentId) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfName)) {
                                _item = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpPartnersComponentId;

                                _tmpPartnersComponentId = _cursor.getInt(_cursorIndexOfPartnersComponentId);
                                final int _tmpLevel;

                                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                                final int _tmpOrder;

                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                final String _tmpName;

                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                _item = new PartnersCategory(_tmpId, _tmpPartnersComponentId, _tmpLevel, _tmpOrder, _tmpName);
                            }
                            ArrayList<PartnerDB> _tmpPartnersList_1 = null;
                            final long _tmpKey_1;
                            // The id is looked up again here. A category with no matching partners
                            // still gets the empty list from the first pass, and the fallback
                            // below only covers a key missing from the map.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpPartnersList_1 = _collectionPartners.get(_tmpKey_1);
                            if (_tmpPartnersList_1 == null) {
                                _tmpPartnersList_1 = new ArrayList<PartnerDB>();
                            }
                            final PartnersCategoryWithPartners _item_1 = new PartnersCategoryWithPartners(_item, _tmpPartnersList_1);
                            _result.add(_item_1);
                        }
                        // Marks the read transaction successful; the outer finally ends it after
                        // the cursor has been closed.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<PartnersCategory>> observeCategories(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM partners_categories WHERE partnersComponentId=? ORDER BY `order`", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);

        return RxRoom.createSingle(new Callable<List<PartnersCategory>>() {
            @Override
            public List<PartnersCategory> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPartnersComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersComponentId");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // There is no all-null check here, so every row becomes a PartnersCategory.
                    final List<PartnersCategory> _result = new ArrayList<PartnersCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PartnersCategory _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPartnersComponentId;
                        _tmpPartnersComponentId = _cursor.getInt(_cursorIndexOfPartnersComponentId);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item = new PartnersCategory(_tmpId, _tmpPartnersComponentId, _tmpLevel, _tmpOrder, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Integer> getCategoryIds(int eventId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM partners_categories WHERE  partnersComponentId=? ORDER BY `order`", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // A NULL id becomes a null element instead of being skipped, so the list length
                // always equals the row count.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is not reused, so it goes back to Room's pool as soon as the cursor is
            // closed.
            _statement.release();
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM partners_categories WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();

        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element is bound as NULL, and because NULL never equals an id it deletes
            // nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }

        // Only the execution runs inside the transaction; the statement is compiled and bound
        // before it begins.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills each list in the map with the partners whose partnersCategoryId equals that list's
     * key. The map's keys are never changed; results reach the caller only through the list
     * objects it already holds.
     */
    private void loadPartners(final LongSparseArray<ArrayList<PartnerDB>> map) {
        // An empty map returns at once, so no IN clause with zero placeholders is ever built.
        if (map.isEmpty()) {
            return;
        }
        // Split large key sets into chunks of 999, the bind-parameter limit of one query
        if (map.size() > 999) {
            // Each chunk holds the same ArrayList objects as the caller's map, so filling a chunk
            // fills the caller's lists. For example, 2100 keys run as batches of 999, 999 and 102.
            LongSparseArray<ArrayList<PartnerDB>> _tmpCollection = new LongSparseArray<ArrayList<PartnerDB>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpCollection.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadPartners(_tmpCollection);
                    _tmpCollection = new LongSparseArray<ArrayList<PartnerDB>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder batch; this step is skipped when the key count is an exact
            // multiple of 999.
            if (_tmpIndex > 0) {
                loadPartners(_tmpCollection);
            }
            // Returns here so the oversized map itself is never queried directly.
            return;
        }

        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The partners query has no ORDER BY, so partners within a list come in whatever order
        // SQLite returns them.
        _stringBuilder.append("SELECT `id`,`partnersCategoryId`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size` FROM `partners` WHERE `partnersCategoryId` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list is the only source of arguments, so the argument count equals the number of
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order, one per placeholder.
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "partnersCategoryId");
            // Without a partnersCategoryId column no row can be matched to a list, so the lists
            // stay empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
            final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
            final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
            final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
            final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A row whose category id is not a key in this batch is skipped.
                final ArrayList<PartnerDB> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final PartnerDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpPartnersCategoryId;
                    _tmpPartnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpSubname;
                    _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final boolean _tmpForLoggedContact;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
                    // The integer flag decodes as true for any non-zero value, and the same rule
                    // applies to forLoggedSocialMedia below.
                    _tmpForLoggedContact = _tmp != 0;
                    final String _tmpPhone;
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                    final String _tmpEmail;
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    final String _tmpWww;
                    _tmpWww = _cursor.getString(_cursorIndexOfWww);
                    final boolean _tmpForLoggedSocialMedia;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
                    _tmpForLoggedSocialMedia = _tmp_1 != 0;
                    final String _tmpFacebookProfile;
                    _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                    final String _tmpTwitterProfile;
                    _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                    final String _tmpGoogleProfile;
                    _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
                    final String _tmpLinkedProfile;
                    _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
                    final String _tmpYoutubeProfile;
                    _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                    final String _tmpInstagramProfile;
                    _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                    final Attachment _tmpPicture;
                    // The picture stays null only when all eight picture_ columns are null; one
                    // non-null column is enough to build an Attachment from all eight values.
                    if (_cursor.isNull(_cursorIndexOfPicture) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                        _tmpPicture = null;
                    } else {
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfPicture);
                        final String _tmpFileUrl;
                        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        final String _tmpThumbnail200Url;
                        _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                        final String _tmpThumbnail750Url;
                        _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final double _tmpSize;
                        _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                        _tmpPicture = new Attachment(_tmpId_1, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                    }
                    _item_1 = new PartnerDB(_tmpId, _tmpPartnersCategoryId, _tmpOrder, _tmpName, _tmpSubname, _tmpDescription, _tmpForLoggedContact, _tmpPhone, _tmpEmail, _tmpWww, _tmpForLoggedSocialMedia, _tmpFacebookProfile, _tmpTwitterProfile, _tmpGoogleProfile, _tmpLinkedProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpPicture);
                    // Appends to the list object shared with the caller, so the partner reaches
                    // the category built in the second pass of the observable query.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return when the key column is
            // missing.
            _cursor.close();
        }
    }
}
