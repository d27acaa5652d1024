package com.quaderel.app.ui.global.settings.licenses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import kotlinx.android.synthetic.main.fragment_licenses.*
import pl.letsmanageit.events.R

/**
 * Apart from the timer it holds no state; every notice is hard-coded in setupViews and applied
 * again each time onActivityCreated runs.
 */
class LicensesFragment : Fragment() {

    /**
     * Assigned only in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer

    override fun onAttach(context: Context) {
        // A new timer is built on every attach and replaces any earlier instance held in the
        // field.
        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .build()
        _screenOnTimeTimer.start(this)
        // The same viewTag feeds both the timer and this log, so both report under one screen
        // identity.
        Analytics.logAppScreenDisplayed(viewTag)
        super.onAttach(context)
    }

    /**
     * A computed getter that returns the same object on every read, so onAttach can use it before
     * any view exists.
     */
    private val viewTag: ViewTag.LicensesViewTag
        get() = ViewTag.LicensesViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would leave the view with a parent before
        // that add.
        return inflater.inflate(R.layout.fragment_licenses, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are filled here rather than in onCreateView because the synthetic properties
        // look children up in the fragment's view, which exists only after onCreateView has
        // returned.
        setupViews()
    }

    /**
     * Each block sets a title, then optionally a header, then exactly one description. Order
     * within a block does not matter because each LicenseView setter writes a different child.
     */
    private fun setupViews() {
        dagger_license_view.apply {
            setTitle("Dagger 2:")
            setHeader("Copyright 2012 The Dagger Authors")
            // Shared licenses come from a string resource, so their long text is stored once
            // rather than repeated for every library.
            setApacheDescription()
        }

        okhttp_license_view.apply {
            setTitle("OkHttp:")
            setHeader("Copyright 2016 Square, Inc.")
            setApacheDescription()
        }

        retrofit_license_view.apply {
            setTitle("Retrofit:")
            setHeader("Copyright 2013 Square, Inc.")
            setApacheDescription()
        }

        gson_license_view.apply {
            setTitle("GSON:")
            setHeader("Copyright 2008 Google Inc.")
            setApacheDescription()
        }

        ahbottomnavigation_license_view.apply {
            setTitle("AHBottomNavigation:")
            // The embedded newline stays in the header text, so this header spans two lines.
            setHeader("AHBottomNavigation library for Android\n" +
                    "Copyright (c) 2018 Alex Morgan (http://amorgan.example).")
            setApacheDescription()
        }

        crashlytics_license_view.apply {
            setTitle("Crashlytics:")
            setHeader("Copyright (c) 2008 Logical Awesome, LLC")
            // The MIT entries follow the same pattern and differ only in which description
            // resource they load.
            setMITDescription()
        }

        downloadprogressbar_license_view.apply {
            setTitle("DownloadProgressBar:")
            setHeader("Copyright 2015 Peter Novak")
            setApacheDescription()
        }

        easypermissions_license_view.apply {
            setTitle("Easy Permissions:")
            // The leading tab is part of the string and is displayed as given.
            setHeader("\tCopyright 2017 Google")
            setApacheDescription()
        }

        facebook_license_view.apply {
            setTitle("Facebook SDK:")
            setHeader("Copyright (c) 2014-present, Facebook, Inc. All rights reserved.")
            // Custom text replaces the resource description. The notice is one string joined from
            // literals, with explicit newlines for line breaks and escaped quotes around AS IS.
            setCustomDescription(
                    "You are hereby granted a non-exclusive, worldwide, royalty-free license to use,\n" +
                    "copy, modify, and distribute this software in source code or binary form for use\n" +
                    "in connection with the web services and APIs provided by Facebook.\n" +
                    "\n" +
                    "As with any software that integrates with the Facebook platform, your use of\n" +
                    "this software is subject to the Facebook Developer Principles and Policies\n" +
                    "[http://developers.facebook.com/policy/]. This copyright notice shall be\n" +
                    "included in all copies or substantial portions of the software.\n" +
                    "\n" +
                    "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR\n" +
                    "IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS\n" +
                    "FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR\n" +
                    "COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER\n" +
                    "IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN\n" +
                    "CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE SOFTWARE."
            )
        }

        googlevision_license_view.apply {
            setTitle("Google Vision:")
            setHeader("Copyright 2015 Google, Inc. All Rights Reserved.")
            // Unlike the block above, these paragraphs are long unwrapped lines, so line wrapping
            // is left to the description view.
            setCustomDescription(
                    "Licensed to the Apache Software Foundation (ASF) under one or more contributor license agreements. See the NOTICE file distributed with this work for additional information regarding copyright ownership. The ASF licenses this file to you under the Apache License, Version 2.0 (the \"License\"); you may not use this file except in compliance with the License. You may obtain a copy of the License at\n" +
                            "\n" +
                            "http://www.apache.org/licenses/LICENSE-2.0\n" +
                            "\n" +
                            "Unless required by applicable law or agreed to in writing, software distributed under the License is distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied. See the License for the specific language governing permissions and limitations under the License."
            )
        }

        jodatime_license_view.apply {
            // This entry has no setHeader call, so its header child never receives text and is
            // never shown; the same holds for the QRGen, Material Components and TouchImageView
            // entries.
            setTitle("joda-time-android:")
            setApacheDescription()
        }

        materialedittext_license_view.apply {
            setTitle("MaterialEditText:")
            setHeader("Copyright 2014 samplecoder")
            setApacheDescription()
        }

        readmoretextview_license_view.apply {
            setTitle("ReadMoreTextView:")
            setHeader("Copyright 2016 Daniel Ortiz")
            setApacheDescription()
        }

        picasso_license_view.apply {
            setTitle("Picasso:")
            setHeader("Copyright 2013 Square, Inc.")
            setApacheDescription()
        }

        qrreader_license_view.apply {
            setTitle("QrReader:")
            setHeader("Copyright 2016 Ravi Kumar")
            setApacheDescription()
        }

        stetho_license_view.apply {
            setTitle("Stetho:")
            setHeader("Copyright (c) Facebook, Inc. and its affiliates.")
            setMITDescription()
        }

        timber_license_view.apply {
            setTitle("Timber:")
            setHeader("Copyright 2013 John Carter")
            setApacheDescription()
        }

        shimmer_license_view.apply {
            setTitle("ShimmerRecyclerView:")
            setHeader("Copyright 2017 Arun Mehta")
            setApacheDescription()
        }

        pageindicatorview_license_view.apply {
            setTitle("PageIndicatorView:")
            setHeader("Copyright 2017 Oleg Petrenko")
            setApacheDescription()
        }

        qrgen_license_view.apply {
            setTitle("QRGen:")
            setApacheDescription()
        }

        materialcomponent_license_view.apply {
            setTitle("Material Components for Android:")
            setApacheDescription()
        }

        simpleratingbar_license_view.apply {
            setTitle("SimpleRatingBar:")
            setHeader("Copyright 2016 Lucas Moreno")
            setApacheDescription()
        }

        paginate_license_view.apply {
            setTitle("Paginate:")
            setHeader("Copyright 2015 Stefan Ilic")
            setApacheDescription()
        }

        roundcornerprogressbar_license_view.apply {
            setTitle("RoundCornerProgressBar:")
            setHeader("Copyright 2015 codewizard")
            setApacheDescription()
        }

        smartlocation_license_view.apply {
            setTitle("Smart Location Library:")
            setHeader("Copyright (c) 2013-2017 Carlos Ruiz")
            setMITDescription()
        }

        rxandroid_license_view.apply {
            setTitle("RxAndroid:")
            setHeader("Copyright 2015 The RxAndroid authors")
            setApacheDescription()
        }

        rxjava_license_view.apply {
            setTitle("RxJava:")
            setHeader("Copyright (c) 2016-present, RxJava Contributors.")
            setApacheDescription()
        }

        rxbinding_license_view.apply {
            setTitle("RxBinding:")
            setHeader("Copyright (C) 2015 John Carter")
            setApacheDescription()
        }

        touchimageview_license_view.apply {
            setTitle("TouchImageView:")
            setMITDescription()
        }

        pusher_license_view.apply {
            setTitle("Pusher Java Library:")
            setHeader("Copyright 2013, Pusher")
            setMITDescription()
        }
    }

    /**
     * It only delegates to the superclass; nothing owned by this fragment is released here, and
     * the timer field keeps its instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
