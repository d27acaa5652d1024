/*
 * Puts a component icon into an ImageView, preferring a bundled drawable and falling back to a
 * downloaded image. setIcon parses the icon's uuid as an integer. A uuid that matches a key in
 * iconMap selects a local drawable tinted with the given color, while any other uuid, including a
 * non-numeric one, sends the icon's url to Picasso. Remote loading first tries Picasso's offline
 * cache and only on failure repeats the request with network access allowed.
 */
package com.quaderel.app.menu

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

object IconResolver {

  /**
   * Fixed lookup from numeric icon uuids (keys 1 through 82) to bundled drawables; any uuid
   * outside this set is treated as a remote image.
   */
  private val iconMap = mapOf(
      1 to R.drawable.icon_3_dots,
      2 to R.drawable.icon_accept_2,
      3 to R.drawable.icon_accept,
      4 to R.drawable.icon_add_2,
      5 to R.drawable.icon_add,
      6 to R.drawable.icon_add_circle,
      7 to R.drawable.icon_agenda,
      8 to R.drawable.icon_aparat,
      9 to R.drawable.icon_attachment,
      10 to R.drawable.icon_blank,
      11 to R.drawable.icon_blocked,
      12 to R.drawable.icon_bottom,
      13 to R.drawable.icon_business_matching,
      14 to R.drawable.icon_calendar,
      15 to R.drawable.icon_chat,
      16 to R.drawable.icon_clear_search,
      17 to R.drawable.icon_comment,
      18 to R.drawable.icon_contact_person,
      19 to R.drawable.icon_crown,
      20 to R.drawable.icon_delete,
      21 to R.drawable.icon_document_text,
      22 to R.drawable.icon_download,
      23 to R.drawable.icon_download_process,
      24 to R.drawable.icon_edit,
      25 to R.drawable.icon_envelope,
      26 to R.drawable.icon_exhibitor,
      27 to R.drawable.icon_eye,
      28 to R.drawable.icon_fb_4,
      29 to R.drawable.icon_feed_wall,
      30 to R.drawable.icon_filter,
      31 to R.drawable.icon_friends,
      32 to R.drawable.icon_geo_position,
      33 to R.drawable.icon_google,
      34 to R.drawable.icon_heart,
      35 to R.drawable.icon_heart_full,
      36 to R.drawable.icon_home,
      37 to R.drawable.icon_info,
      38 to R.drawable.icon_left,
      39 to R.drawable.icon_left_long,
      40 to R.drawable.icon_li,
      41 to R.drawable.icon_link,
      42 to R.drawable.icon_log_out,
      43 to R.drawable.icon_map,
      44 to R.drawable.icon_medal,
      45 to R.drawable.icon_bottom_dashboard,
      46 to R.drawable.icon_notification,
      47 to R.drawable.icon_notification_full,
      48 to R.drawable.icon_notification_rupor,
      49 to R.drawable.icon_password,
      50 to R.drawable.icon_picture,
      51 to R.drawable.icon_pin,
      52 to R.drawable.icon_piorun,
      53 to R.drawable.icon_presentation,
      54 to R.drawable.icon_profile,
      55 to R.drawable.icon_qr_code,
      56 to R.drawable.icon_quiz,
      57 to R.drawable.icon_repeat,
      58 to R.drawable.icon_right,
      59 to R.drawable.icon_right_long,
      60 to R.drawable.icon_route,
      61 to R.drawable.icon_safeguard,
      62 to R.drawable.icon_scanner,
      63 to R.drawable.icon_search,
      64 to R.drawable.icon_search_simple,
      65 to R.drawable.icon_send,
      66 to R.drawable.icon_settings,
      67 to R.drawable.icon_settings_bar,
      68 to R.drawable.icon_smile,
      69 to R.drawable.icon_social_media,
      70 to R.drawable.icon_sponsor,
      71 to R.drawable.icon_star,
      72 to R.drawable.icon_star_full_5,
      73 to R.drawable.icon_survey,
      74 to R.drawable.icon_tea,
      75 to R.drawable.icon_ticket,
      76 to R.drawable.icon_time,
      77 to R.drawable.icon_top,
      78 to R.drawable.icon_treasure,
      79 to R.drawable.icon_trophey_3,
      80 to R.drawable.icon_tw,
      81 to R.drawable.icon_volume_in,
      82 to R.drawable.icon_x_3)

  fun setIcon(imageView: ImageView, icon: ComponentIconDomainModel, colorHex: String) {
    // toIntOrNull yields null for text such as "abc", and the map has no null key, so such uuids
    // take the url branch; "7" maps to icon_agenda, while "90" parses but is absent and also loads
    // from the url.
    if (iconMap.containsKey(icon.uuid.toIntOrNull())) {
      // toInt cannot throw here because the containsKey check already proved that the uuid parses
      // to a key.
      imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, iconMap.getValue(icon.uuid.toInt())))
      // SRC_IN keeps the drawable's alpha shape but replaces its colors with the parsed color;
      // Color.parseColor throws IllegalArgumentException if colorHex is not a valid color string.
      imageView.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
    } else {
      setIconImage(icon.url, imageView)
    }
  }

  // Tries the offline cache first; on failure loads again with a fallback drawable.
  private fun setIconImage(url: String, imageView: ImageView) {
    Picasso.get()
        .load(url)
        .fit()
        .noFade()
        .networkPolicy(NetworkPolicy.OFFLINE)
        .into(imageView, object : Callback {
          // Nothing more to do once the cached copy has been shown.
          override fun onSuccess() {}

          // Reached when the offline-only request fails. The retry uses the default network policy
          // and shows icon_info until it completes; unlike the first request, it is not resized
          // with fit().
          override fun onError(e: Exception?) {
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.icon_info)
                .noFade()
                .into(imageView)
          }
        })
  }
}
