package com.quaderel.data.database.partners;

import android.database.Cursor;

import androidx.i.a.f;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.l;
import androidx.room.n;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.partners.PartnerDB;

import io.reactivex.p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `partners` table: 17 partner columns plus 8 `picture_` columns that hold an
 * embedded Attachment. The insert and update SQL, their binders and the three readers must all
 * keep the same 25-column list and order.
 */
public final class PartnerDaoImpl extends PartnerDao {
  private final RoomDatabase __db;

  private final b_2<PartnerDB> __updateAdapterOfPartnerDB;

  private final c_2<PartnerDB> __insertAdapterOfPartnerDB;

  private final b_2<PartnerDB> __deletionAdapterOfPartnerDB;

  public PartnerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPartnerDB = new c_2<PartnerDB>(__db) {
      @Override
      public String a() {
        // Column order here fixes the bind indices 1 to 25 in the binder below, so adding or
        // moving a column means renumbering every later index. `order` is backtick-quoted because
        // ORDER is an SQL keyword. OR IGNORE makes a row that would break a uniqueness constraint
        // be skipped, and the existing row kept, instead of failing the statement.
        return "INSERT OR IGNORE INTO `partners` (`id`,`partnersCategoryId`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f stmt, PartnerDB value) {
        stmt.a(1, value.a());
        stmt.a(2, value.b());
        stmt.a(3, value.c());
        if (value.d() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.d());
        }
        if (value.e() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.e());
        }
        if (value.f() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.f());
        }
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, so a stored
        // 2 would still read back as true.
        stmt.a(7, value.g() ? 1L : 0L);
        if (value.h() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.h());
        }
        if (value.i() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.i());
        }
        if (value.j() == null) {
          stmt.a(10);
        } else {
          stmt.a(10, value.j());
        }
        stmt.a(11, value.k() ? 1L : 0L);
        if (value.l() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.l());
        }
        if (value.m() == null) {
          stmt.a(13);
        } else {
          stmt.a(13, value.m());
        }
        if (value.n() == null) {
          stmt.a(14);
        } else {
          stmt.a(14, value.n());
        }
        if (value.o() == null) {
          stmt.a(15);
        } else {
          stmt.a(15, value.o());
        }
        if (value.p() == null) {
          stmt.a(16);
        } else {
          stmt.a(16, value.p());
        }
        if (value.q() == null) {
          stmt.a(17);
        } else {
          stmt.a(17, value.q());
        }

        // Embedded picture columns; all bound to null when there is no picture
        Attachment _picture = value.r();
        if (_picture != null) {
          stmt.a(18, _picture.a());
          if (_picture.b() == null) {
            stmt.a(19);
          } else {
            stmt.a(19, _picture.b());
          }
          if (_picture.c() == null) {
            stmt.a(20);
          } else {
            stmt.a(20, _picture.c());
          }
          if (_picture.d() == null) {
            stmt.a(21);
          } else {
            stmt.a(21, _picture.d());
          }
          if (_picture.e() == null) {
            stmt.a(22);
          } else {
            stmt.a(22, _picture.e());
          }
          stmt.a(23, _picture.f());
          stmt.a(24, _picture.g());
          stmt.a(25, _picture.h());
        } else {
          // All eight picture columns are cleared together. The readers take "every picture column
          // is null" to mean no picture, so leaving any one filled would bring back an Attachment
          // on read.
          stmt.a(18);
          stmt.a(19);
          stmt.a(20);
          stmt.a(21);
          stmt.a(22);
          stmt.a(23);
          stmt.a(24);
          stmt.a(25);
        }
      }
    };
    // Matches on id alone and ignores every other field of the value. An id with no row deletes
    // nothing and raises no error.
    this.__deletionAdapterOfPartnerDB = new b_2<PartnerDB>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `partners` WHERE `id` = ?";
      }

      @Override
      public void a(f stmt, PartnerDB value) {
        stmt.a(1, value.a());
      }
    };
    this.__updateAdapterOfPartnerDB = new b_2<PartnerDB>(__db) {
      @Override
      public String a() {
        // Every column, id included, is set, and the WHERE uses the same id, bound again at index
        // 26. So this statement can never move a row to a new id, and a value whose id has no row
        // changes nothing. OR ABORT makes a constraint violation fail the statement instead of
        // skipping the row.
        return "UPDATE OR ABORT `partners` SET `id` = ?,`partnersCategoryId` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
      }

      @Override
      public void a(f stmt, PartnerDB value) {
        stmt.a(1, value.a());
        stmt.a(2, value.b());
        stmt.a(3, value.c());
        if (value.d() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.d());
        }
        if (value.e() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.e());
        }
        if (value.f() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.f());
        }
        stmt.a(7, value.g() ? 1L : 0L);
        if (value.h() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.h());
        }
        if (value.i() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.i());
        }
        if (value.j() == null) {
          stmt.a(10);
        } else {
          stmt.a(10, value.j());
        }
        stmt.a(11, value.k() ? 1L : 0L);
        if (value.l() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.l());
        }
        if (value.m() == null) {
          stmt.a(13);
        } else {
          stmt.a(13, value.m());
        }
        if (value.n() == null) {
          stmt.a(14);
        } else {
          stmt.a(14, value.n());
        }
        if (value.o() == null) {
          stmt.a(15);
        } else {
          stmt.a(15, value.o());
        }
        if (value.p() == null) {
          stmt.a(16);
        } else {
          stmt.a(16, value.p());
        }
        if (value.q() == null) {
          stmt.a(17);
        } else {
          stmt.a(17, value.q());
        }

        // Embedded picture columns; all bound to null when there is no picture
        Attachment _picture = value.r();
        if (_picture != null) {
          stmt.a(18, _picture.a());
          if (_picture.b() == null) {
            stmt.a(19);
          } else {
            stmt.a(19, _picture.b());
          }
          if (_picture.c() == null) {
            stmt.a(20);
          } else {
            stmt.a(20, _picture.c());
          }
          if (_picture.d() == null) {
            stmt.a(21);
          } else {
            stmt.a(21, _picture.d());
          }
          if (_picture.e() == null) {
            stmt.a(22);
          } else {
            stmt.a(22, _picture.e());
          }
          stmt.a(23, _picture.f());
          stmt.a(24, _picture.g());
          stmt.a(25, _picture.h());
        } else {
          stmt.a(18);
          stmt.a(19);
          stmt.a(20);
          stmt.a(21);
          stmt.a(22);
          stmt.a(23);
          stmt.a(24);
          stmt.a(25);
        }
        // WHERE `id` = ?
        stmt.a(26, value.a());
      }
    };
  }

  /**
   * The cast throws ClassCastException for anything but a PartnerDB, before the database is
   * touched. The call goes through insertEntity, which means super.upsert rather than the OR
   * IGNORE insert adapter.
   */
  @Override
  public void insertObject(Object p) {
    insertEntity((PartnerDB) p);
  }

  @Override
  protected long insertAndGetIdObject(Object p) {
    return insertAndGetId((PartnerDB) p);
  }

  @Override
  protected void updateObject(Object p) {
    updateEntity((PartnerDB) p);
  }

  /**
   * The adapter call sits between the __db call before try and the one in finally. The __db.l()
   * call runs only if the adapter returns without throwing, and the finally call runs on every
   * path. The same wrapping is repeated in insertAll, updateEntity and updateAll.
   */
  protected long insertAndGetId(PartnerDB obj) {
    __db.g();
    __db.h();
    try {
      long _result = __insertAdapterOfPartnerDB.b(obj);
      __db.l();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  protected List<Long> insertAll(List<? extends PartnerDB> entities) {
    __db.g();
    __db.h();
    try {
      List<Long> _result = __insertAdapterOfPartnerDB.a(entities);
      __db.l();
      return _result;
    } finally {
      __db.i();
    }
  }

  protected void updateEntity(PartnerDB obj) {
    __db.g();
    __db.h();
    try {
      __updateAdapterOfPartnerDB.a(obj);
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  protected void updateAll(List<? extends PartnerDB> entities) {
    __db.g();
    __db.h();
    try {
      __updateAdapterOfPartnerDB.a(entities);
      __db.l();
    } finally {
      __db.i();
    }
  }

  /**
   * This is the same try/finally wrapping as the adapter methods, around the parent upsertAll, but
   * without the __db.g() call made before them.
   */
  @Override
  public void upsertAll(List<? extends PartnerDB> entities) {
    __db.h();
    try {
      super.upsertAll(entities);
      __db.l();
    } finally {
      __db.i();
    }
  }

  /**
   * Routes through super.upsert, not the insert adapter, so a partner whose id already exists is
   * handled however upsert handles it, not silently skipped by OR IGNORE.
   */
  public void insertEntity(PartnerDB obj) {
    __db.h();
    try {
      super.upsert(obj);
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  public p<List<PartnerDB>> getPartnersFromComponents(
      List<Integer> componentIds) {
    StringBuilder _stringBuilder = androidx.room.c.f.a();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("partners.*");
    // The WHERE tests a partners_categories column. A partner whose partnersCategoryId has no
    // category row has a NULL component id there and never appears, even with the LEFT JOIN.
    _stringBuilder.append(" FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId IN (");
    final int _inputSize = componentIds.size();
    androidx.room.c.f.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. For example, [3, null, 7] gives 3 arguments at
    // indices 1 to 3, with index 2 taking the one-argument null form. A NULL inside IN never
    // matches, so only components 3 and 7 can be returned.
    final int _argCount = 0  + _inputSize;
    final l _statement = l.a(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound here, when the method is called, not when the result is run. Changing
    // componentIds afterwards does not alter the query, and every call() reuses these bindings.
    for (Integer _item : componentIds) {
      if (_item == null) {
        _statement.a(_argIndex);
      } else {
        _statement.a(_argIndex, _item);
      }
      _argIndex ++;
    }
    return n.a(new Callable<List<PartnerDB>>() {
      @Override
      protected void finalize() {
        _statement.a();
      }

      @Override
      public List<PartnerDB> call() {
        // A new cursor is opened on each call() and closed in the finally block, even when
        // building a row throws.
        final Cursor _cursor = androidx.room.c.c.a(__db, _statement, false, null);
        try {
          // Column indices are resolved once per call, before the row loop, and reused for every
          // row.
          final int _cursorIndexOfId = androidx.room.c.b.b(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = androidx.room.c.b.b(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = androidx.room.c.b.b(_cursor, "order");
          final int _cursorIndexOfName = androidx.room.c.b.b(_cursor, "name");
          final int _cursorIndexOfSubname = androidx.room.c.b.b(_cursor, "subname");
          final int _cursorIndexOfDescription = androidx.room.c.b.b(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = androidx.room.c.b.b(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = androidx.room.c.b.b(_cursor, "phone");
          final int _cursorIndexOfEmail = androidx.room.c.b.b(_cursor, "email");
          final int _cursorIndexOfWww = androidx.room.c.b.b(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = androidx.room.c.b.b(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = androidx.room.c.b.b(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = androidx.room.c.b.b(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = androidx.room.c.b.b(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = androidx.room.c.b.b(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = androidx.room.c.b.b(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = androidx.room.c.b.b(_cursor, "instagramProfile");
          final int _cursorIndexOfPictureId = androidx.room.c.b.b(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = androidx.room.c.b.b(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = androidx.room.c.b.b(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = androidx.room.c.b.b(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = androidx.room.c.b.b(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = androidx.room.c.b.b(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = androidx.room.c.b.b(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = androidx.room.c.b.b(_cursor, "picture_size");
          // Capacity comes from the row count, so the list does not grow while it is being filled.
          // An empty result gives an empty list, not null.
          final List<PartnerDB> _result = new ArrayList<PartnerDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerDB _item;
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
            // Any non-zero value reads as true, matching the 1 or 0 written by the adapters.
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
            // The embedded picture is null only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize))) {
              // On write, a present picture has no null branch for picture_id, height, width or
              // size, so those columns are filled and the picture reads back as non-null here.
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPictureId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
              _tmpPicture = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpPicture = null;
            }
            _item = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public p<PartnerDB> getPartner(final int id) {
    // Only the id is bound, once, when the method is called. Every call() on the returned callable
    // queries that same id.
    final String _sql = "SELECT * FROM partners WHERE id=?";
    final l _statement = l.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    return n.a(new Callable<PartnerDB>() {
      @Override
      protected void finalize() {
        _statement.a();
      }

      @Override
      public PartnerDB call() {
        final Cursor _cursor = androidx.room.c.c.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.c.b.b(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = androidx.room.c.b.b(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = androidx.room.c.b.b(_cursor, "order");
          final int _cursorIndexOfName = androidx.room.c.b.b(_cursor, "name");
          final int _cursorIndexOfSubname = androidx.room.c.b.b(_cursor, "subname");
          final int _cursorIndexOfDescription = androidx.room.c.b.b(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = androidx.room.c.b.b(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = androidx.room.c.b.b(_cursor, "phone");
          final int _cursorIndexOfEmail = androidx.room.c.b.b(_cursor, "email");
          final int _cursorIndexOfWww = androidx.room.c.b.b(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = androidx.room.c.b.b(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = androidx.room.c.b.b(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = androidx.room.c.b.b(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = androidx.room.c.b.b(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = androidx.room.c.b.b(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = androidx.room.c.b.b(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = androidx.room.c.b.b(_cursor, "instagramProfile");
          final int _cursorIndexOfPictureId = androidx.room.c.b.b(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = androidx.room.c.b.b(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = androidx.room.c.b.b(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = androidx.room.c.b.b(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = androidx.room.c.b.b(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = androidx.room.c.b.b(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = androidx.room.c.b.b(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = androidx.room.c.b.b(_cursor, "picture_size");
          final PartnerDB _result;
          // Only the first row is mapped. Any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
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
            // The embedded picture is null only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPictureId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
              _tmpPicture = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpPicture = null;
            }
            _result = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture);
          } else {
            _result = null;
          }
          // If no row matches, call() throws EmptyResultSetException instead of returning null,
          // with a message that ends with _statement.b(). Callers must handle the error path, not
          // a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.b());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public p<List<PartnerDB>> searchPartners(String text, final int idComponent) {
    // The search text is bound twice, once for the name pattern and once for the subname pattern,
    // so indices 2 and 3 must both change if the placeholders move. '%' || ? || '%' makes a
    // substring match: the text "ab" becomes '%ab%' and matches a name such as "Labs". With a null
    // text the concatenation is NULL, LIKE yields NULL, and the list comes back empty for every
    // component. As in getPartnersFromComponents, partners whose category row is missing never
    // match, because the WHERE tests a category column.
    final String _sql = "SELECT partners.* FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId=? AND (partners.name LIKE '%' || ? || '%' OR partners.subname LIKE '%' || ? || '%' )";
    final l _statement = l.a(_sql, 3);
    int _argIndex = 1;
    // The component id goes first, matching the first placeholder in the WHERE.
    _statement.a(_argIndex, idComponent);
    _argIndex = 2;
    if (text == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, text);
    }
    _argIndex = 3;
    if (text == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, text);
    }
    return n.a(new Callable<List<PartnerDB>>() {
      @Override
      protected void finalize() {
        _statement.a();
      }

      @Override
      public List<PartnerDB> call() {
        final Cursor _cursor = androidx.room.c.c.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.c.b.b(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = androidx.room.c.b.b(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = androidx.room.c.b.b(_cursor, "order");
          final int _cursorIndexOfName = androidx.room.c.b.b(_cursor, "name");
          final int _cursorIndexOfSubname = androidx.room.c.b.b(_cursor, "subname");
          final int _cursorIndexOfDescription = androidx.room.c.b.b(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = androidx.room.c.b.b(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = androidx.room.c.b.b(_cursor, "phone");
          final int _cursorIndexOfEmail = androidx.room.c.b.b(_cursor, "email");
          final int _cursorIndexOfWww = androidx.room.c.b.b(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = androidx.room.c.b.b(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = androidx.room.c.b.b(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = androidx.room.c.b.b(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = androidx.room.c.b.b(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = androidx.room.c.b.b(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = androidx.room.c.b.b(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = androidx.room.c.b.b(_cursor, "instagramProfile");
          final int _cursorIndexOfPictureId = androidx.room.c.b.b(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = androidx.room.c.b.b(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = androidx.room.c.b.b(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = androidx.room.c.b.b(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = androidx.room.c.b.b(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = androidx.room.c.b.b(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = androidx.room.c.b.b(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = androidx.room.c.b.b(_cursor, "picture_size");
          // Capacity comes from the row count. No match gives an empty list, never null or an
          // error.
          final List<PartnerDB> _result = new ArrayList<PartnerDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerDB _item;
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
            // Any non-zero value reads as true, matching the 1 or 0 written by the adapters.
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
            // The embedded picture is null only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPictureId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
              _tmpPicture = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpPicture = null;
            }
            _item = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
