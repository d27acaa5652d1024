// Stand-in for lifecycle-reactivestreams' LiveDataReactiveStreams (fromPublisher).
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object LiveDataReactiveStreams {

    /**
     * A LiveData subscribed to [publisher] while it has active observers; each item is posted as
     * its value. An error from the publisher is rethrown on the main thread.
     */
    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
        private val current = AtomicReference<LiveDataSubscriber?>()

        override fun onActive() {
            val subscriber = LiveDataSubscriber()
            current.set(subscriber)
            publisher.subscribe(subscriber)
        }

        override fun onInactive() {
            current.getAndSet(null)?.cancel()
        }

        inner class LiveDataSubscriber : Subscriber<T> {
            private val subscription = AtomicReference<Subscription?>()

            override fun onSubscribe(s: Subscription) {
                if (subscription.compareAndSet(null, s) && current.get() === this) {
                    s.request(Long.MAX_VALUE)
                } else {
                    s.cancel()
                }
            }

            override fun onNext(item: T) {
                // This stub drops items that reach a subscriber that is no longer current. The
                // library's subscriber posts every item it receives.
                if (current.get() === this) postValue(item)
            }

            override fun onError(t: Throwable) {
                current.compareAndSet(this, null)
                Handler(Looper.getMainLooper()).post {
                    throw RuntimeException("The publisher of a LiveData signalled an error", t)
                }
            }

            override fun onComplete() {
                current.compareAndSet(this, null)
            }

            fun cancel() {
                subscription.getAndSet(null)?.cancel()
            }
        }
    }
}
