/*
 * Loads the URL's image into this view through Picasso's shared instance.
 */
package com.quaderel.app.extension

import android.widget.ImageView
import com.squareup.picasso.Picasso

fun ImageView.loadUrl(url: String?) = Picasso.get().load(url).into(this)
