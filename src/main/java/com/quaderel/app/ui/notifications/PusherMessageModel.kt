package com.quaderel.app.ui.notifications

/**
 * A realtime change announced over Pusher, as the screens consume it. Agenda sessions and surveys
 * (the server's name for quizzes) are the component-item and quiz changes their screens filter on.
 */
sealed class PusherMessageModel {

    /** An item of a component changed; eventId is the event whose channel announced it. */
    data class PusherMessageUpdate(val componentId: Int, val itemId: Int, val eventId: Int? = null) : PusherMessageModel() {
        val id: Int get() = componentId
    }

    /** A notification arrived for the user. */
    object Item : PusherMessageModel()

    /** The user's friend invitations changed. */
    object InvitationsUpdated : PusherMessageModel()

    open class ComponentUpdated(val componentId: Int, val itemId: Int) : PusherMessageModel()

    open class ComponentDeleted(val componentId: Int, val itemId: Int) : PusherMessageModel()

    class AgendaSessionUpdated(componentId: Int, sessionId: Int) : ComponentUpdated(componentId, sessionId)

    class AgendaSessionDestroyed(componentId: Int, itemId: Int) : ComponentDeleted(componentId, itemId)

    open class QuizUpdated(val componentId: Int) : PusherMessageModel()

    open class QuizDeleted(val componentId: Int, val quizId: Int) : PusherMessageModel()

    class SurveyUpdated(componentId: Int) : QuizUpdated(componentId)

    class SurveyDestroyed(componentId: Int, itemId: Int) : QuizDeleted(componentId, itemId)

    /** A question of a quiz changed; quizId is the quiz component's id. */
    data class QuestionUpdate(val quizId: Int, val itemId: Int) : PusherMessageModel()

    data class ChannelUpdated(val componentId: Int) : PusherMessageModel()

    data class ChannelDestroyed(val componentId: Int, val channelId: Int) : PusherMessageModel()

    data class ThreadUpdated(val componentId: Int, val channelId: Int) : PusherMessageModel()

    data class ThreadDestroyed(val componentId: Int, val channelId: Int, val threadId: Int) : PusherMessageModel()

    data class CommentUpdated(val componentId: Int, val channelId: Int, val threadId: Int) : PusherMessageModel()

    data class CommentDestroyed(val componentId: Int, val channelId: Int, val threadId: Int, val commentId: Int) : PusherMessageModel()
}
