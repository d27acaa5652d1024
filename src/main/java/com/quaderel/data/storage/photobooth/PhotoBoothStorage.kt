/*
 * Keeps a local Room cache of photo booth photos in step with a REST backend. Reads (the paged
 * list, the single-photo stream and the loaded check) come only from the DAO. Writes (add, delete,
 * report, like and page load) call the server first and touch the database only in doOnSuccess, so
 * a failed request leaves the cache unchanged. Writes that span users and photos run inside one
 * Room transaction.
 */
package com.quaderel.data.storage.photobooth

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.photobooth.PhotoBoothPhotoDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.photobooth.model.AddPhotoDomainBody
import com.quaderel.domain.photobooth.model.DeletePhotoDomainBody
import com.quaderel.domain.photobooth.model.GetPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.PhotoBoothPaginationMetaDomainModel
import com.quaderel.domain.photobooth.model.PhotoBoothPhotoIdDomainBody
import com.quaderel.domain.photobooth.model.ReportPhotoDomainBody
import com.quaderel.domain.photobooth.model.UpdatePhotoIsLikedStatusDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

class PhotoBoothStorage(
	private val restDataRepository: RestDataRepository,
	private val roomDB: RoomDB,
	private val photoBoothPhotoDao: PhotoBoothPhotoDao,
	private val userDao: UserDao
) : PhotoBoothLiveDataProvider, PhotoBoothRepository {

	/**
	 * Pages hold 60 items with placeholders off, so the list grows as pages arrive; DAO rows are
	 * mapped to domain models per item.
	 */
	override fun getPaginatedPhotos(domainBody: GetPhotoBoothPhotosDomainBody): LiveData<PagedList<PhotoBoothDomainModel>> {
		val config = PagedList.Config.Builder()
			.setEnablePlaceholders(false)
			.setInitialLoadSizeHint(60)
			.setPageSize(60)
			.build()
		val dataSourceFactory = photoBoothPhotoDao.getPhotosFactory(domainBody.componentId)
			.map(DataModelMapper::toPhotoBoothDomainModel)
		return LivePagedListBuilder<Int, PhotoBoothDomainModel>(dataSourceFactory, config)
			.build()
	}

	override fun addPhoto(domainBody: AddPhotoDomainBody): Single<Boolean> {
		return restDataRepository.addPhoto(domainBody).doOnSuccess {
			roomDB.runInTransaction {
				// A response without a user throws here; RxJava turns that into an error of the
				// returned Single, and the transaction writes nothing.
				userDao.upsertUser(it.user!!)
				photoBoothPhotoDao.insert(it.photo)
			}
		}.map { true }
	}

	override fun deletePhoto(domainBody: DeletePhotoDomainBody): Single<Boolean> {
		return restDataRepository.deletePhoto(domainBody).doOnSuccess {
			photoBoothPhotoDao.deleteByIds(listOf(domainBody.photoId))
		}.map { true }
	}

	override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> {
		// True as soon as any top photo row exists for the component, whether or not it is fresh.
		return photoBoothPhotoDao.observeTopPhotos(domainBody.component.id).map { it.isNotEmpty() }
	}

	override fun loadPhotoPage(
		domainBody: LoadPhotoBoothPhotosDomainBody
	): Single<PhotoBoothPaginationMetaDomainModel> {
		// The emitted pagination meta is always (false, null), whatever the server returned.
		return restDataRepository.loadPhotoPage(domainBody).doOnSuccess { photosWithUsers ->
			roomDB.runInTransaction {
				userDao.upsertUsers(photosWithUsers.users)

                // A null pageId means the first page, so the current time bounds the window; the
                // limit of 60 keeps the compared local ids to one page.
                val timestamp = domainBody.pageId ?: DateTime().millis
				val localPhotos = photoBoothPhotoDao.getPhotoIdsBefore(domainBody.componentId, timestamp, 60)
				// drop local photos of this page that the server no longer returns
				DBHelper.getLocalNotMatchingIds(localPhotos, photosWithUsers.photos.map { it.id })
					.run {
						// Skipped when nothing differs, so no empty delete runs.
						if (isNotEmpty()) photoBoothPhotoDao.deleteByIds(this)
					}
				// Inserted after the delete, so returned photos are never removed by it.
				photoBoothPhotoDao.insertAll(photosWithUsers.photos)
			}
		}.map { PhotoBoothPaginationMetaDomainModel(false, null) }
	}

	override fun observePhotoBoothPhotoFromDB(
		domainBody: PhotoBoothPhotoIdDomainBody
	): Observable<PhotoBoothDomainModel> {
		// Empty emissions, such as after the photo is deleted, are dropped so single() never sees
		// an empty list; more than one row would make it throw.
		return photoBoothPhotoDao.observePhotoById(domainBody.photoId)
			.filter { it.isNotEmpty() }
			.map { it.single() }
			.map(DataModelMapper::toPhotoBoothDomainModel)
	}

	override fun reportPhoto(domainBody: ReportPhotoDomainBody): Single<Boolean> {
		return restDataRepository.reportPhoto(domainBody).doOnSuccess {
			photoBoothPhotoDao.deleteByIds(listOf(domainBody.photoId))
		}.map { true }
	}

	override fun updatePhotoIsLikedStatus(domainBody: UpdatePhotoIsLikedStatusDomainBody): Single<Boolean> {
		return restDataRepository.updatePhotoIsLikedStatus(domainBody).doOnSuccess {
			// The value the server returns is stored with the new liked flag.
			photoBoothPhotoDao.updateLike(domainBody.photoId, domainBody.isLiked, it)
		}.map { true }
	}
}
