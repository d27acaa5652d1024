/*
 * Removes the logged-in user's avatar as one Single result by chaining the attachment-deletion use
 * case into a user repository call, subscribed on IO.
 */
package com.quaderel.domain.user

import com.quaderel.domain.attachment.AttachmentIdDomainBody
import com.quaderel.domain.attachment.DeleteAttachmentUseCase
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.UserRepository
import io.reactivex.Single

class DeleteAvatarUseCase(
    private val _userRepository: UserRepository,
    private val _deleteAttachmentUseCase: DeleteAttachmentUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<AttachmentIdDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    // Deletes the attachment first, then removes the avatar from the logged-in user
    override fun execute(argument: AttachmentIdDomainBody): Single<Boolean> {
        // flatMap runs the repository call only after the attachment deletion emits, and ignores
        // that Boolean. An error there skips the avatar removal and reaches the subscriber, so the
        // repository's Boolean becomes the result.
        return (
            _deleteAttachmentUseCase
                .execute(argument)
                .flatMap { _userRepository.deleteAvatarFromLoggedInUser() }
        ).subscribeOnIO()
    }
}
