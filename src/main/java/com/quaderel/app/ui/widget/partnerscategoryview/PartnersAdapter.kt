/*
 * Fills RecyclerView rows from a list of partners, using a row layout chosen by the caller, and
 * reports each tapped row's partner back to the caller. onCreateViewHolder inflates the row.
 * onBindViewHolder takes partners[position] and passes it, along with the listener, to
 * PartnerViewHolder.bind. bind fills the name and scope texts when a build flag allows it, loads
 * the logo and sets the click handler. The logo is first requested from the cache only. If that
 * fails, it is requested again without that limit and with a placeholder drawable.
 */
package com.quaderel.app.ui.widget.partnerscategoryview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaderel.app.BuildConfig
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import pl.letsmanageit.events.R

class PartnersAdapter(
        val partners: List<PartnerDomainModel>,
        val itemLayoutId: Int,
        private val _onPartnerClickListener: (PartnerDomainModel) -> Unit
) : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        // Passing parent gives the row proper layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
        return PartnerViewHolder(view)
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        val partner = partners[position]
        holder.bind(partner, _onPartnerClickListener)
    }

    override fun getItemCount(): Int {
        return partners.size
    }

    class PartnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(partner: PartnerDomainModel, onPartnerClickListener: (PartnerDomainModel) -> Unit) {
            // When the flag is off, the text views are never touched, so they keep whatever the
            // layout or an earlier binding left in them.
            if (BuildConfig.SHOW_SPONSORS_NAME_AND_SCOPE) {
                val nameTextView = itemView.findViewById<TextView>(R.id.partner_name_text_view)

                // Null, empty or whitespace-only names hide the view. Both branches are needed
                // because a recycled row could otherwise keep the previous partner's visible text.
                if (partner.name.isNullOrBlank().not()) {
                    nameTextView.show()
                    nameTextView.text = partner.name
                } else {
                    nameTextView.hide()
                }

                val scopeTextView = itemView.findViewById<TextView>(R.id.partner_scope_text_view)

                if (partner.subname.isNullOrBlank().not()) {
                    scopeTextView.show()
                    scopeTextView.text = partner.subname
                } else {
                    scopeTextView.hide()
                }
            }

            val logoImageView = itemView.findViewById<ImageView>(R.id.partner_logo_image_view)
            // Clips the logo to the view's outline, such as a rounded background shape.
            logoImageView.clipToOutline = true

            // Try the cached logo first; on failure load it again with a placeholder
            Picasso.get()
                    .load(partner.picture?.fileUrl)
                    .fit()
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(logoImageView, object : Callback {
                        override fun onSuccess() {
                        }

                        // The first request used NetworkPolicy.OFFLINE, so it fails whenever the
                        // logo isn't cached. This retry has no such policy, so it can load the
                        // logo from the network, and it shows the placeholder while loading and if
                        // loading fails.
                        override fun onError(e: Exception) {
                            val fallbackImageView = itemView.findViewById<ImageView?>(R.id.partner_logo_image_view)
                            if (fallbackImageView != null) {
                                Picasso.get()
                                        .load(partner.picture?.fileUrl)
                                        .placeholder(R.drawable.placeholder_photo_triangles)
                                        .error(R.drawable.placeholder_photo_triangles)
                                        .into(fallbackImageView)
                            }
                        }
                    })

            // The listener is replaced on every bind, so a recycled row reports its current
            // partner.
            itemView.setOnClickListener {
                onPartnerClickListener(partner)
            }
        }
    }
}
