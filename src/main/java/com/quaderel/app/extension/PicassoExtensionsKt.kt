/*
 * Picasso helpers that first try to load the image from the cache only. On any cache failure they
 * repeat the same request without the offline policy, so it may reach the network. The second
 * request reports only success and swallows its errors. So onSuccessListener runs at most once per
 * call, and nothing signals a final failure. The avatar variants apply CircleTransform to both
 * attempts and differ only in noFade.
 */
package com.quaderel.app.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.quaderel.app.ui.widget.CircleTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * Loads the image from the offline cache first; if that fails, it is loaded from the network with
 * [placeholderResource] as placeholder and error image. A null [imageUrl] shows [placeholderResource] directly.
 */
fun Picasso.loadWithCache(
    imageUrl: String?,
    imageView: ImageView,
    @DrawableRes placeholderResource: Int,
    onSuccessListener: () -> Unit = { }
) {
    // For a null URL, onSuccessListener is never called.
    if (imageUrl != null) {
        load(imageUrl)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .noFade()
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    onSuccessListener()
                }

                // The fallback request omits noFade. So a network-loaded image fades in, while a
                // cached one appears at once.
                override fun onError(exception: Exception?) {
                    load(imageUrl)
                        .placeholder(placeholderResource)
                        .error(placeholderResource)
                        .into(imageView, object : Callback {
                            override fun onSuccess() {
                                onSuccessListener()
                            }

                            override fun onError(exception: Exception?) {}
                        })
                }
            })
    } else {
        imageView.setImageResource(placeholderResource)
    }
}

/**
 * Takes a non-null URL and sets no placeholder or error image on either attempt.
 */
fun Picasso.loadWithCacheWithCircleTransform(
    avatarUrl: String,
    imageView: ImageView,
    onSuccessListener: () -> Unit = {}
) {
    load(avatarUrl)
        .transform(CircleTransform())
        .networkPolicy(NetworkPolicy.OFFLINE)
        .into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccessListener()
            }

            // Neither attempt sets noFade, unlike the NoFade variant below.
            override fun onError(exception: Exception?) {
                load(avatarUrl)
                    .transform(CircleTransform())
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            onSuccessListener()
                        }

                        override fun onError(exception: Exception?) {}
                    })
            }
        })

}

fun Picasso.loadWithCacheWithCircleTransformNoFade(
    avatarUrl: String,
    imageView: ImageView,
    onSuccessListener: () -> Unit = {}
) {
    // noFade is set on both attempts, so neither the cached nor the network image animates in.
    load(avatarUrl)
        .transform(CircleTransform())
        .networkPolicy(NetworkPolicy.OFFLINE)
        .noFade()
        .into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccessListener()
            }

            override fun onError(exception: Exception?) {
                load(avatarUrl)
                    .transform(CircleTransform())
                    .noFade()
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            onSuccessListener()
                        }

                        override fun onError(exception: Exception?) {}
                    })
            }
        })

}
