/*
 * Renders a list of shared items as rows, each with a title, a description, the source app, a
 * timestamp, a coloured status badge, a type icon, two action buttons and a delete button.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder passes the item at that
 * position to the holder's bind. bind fills the text fields, then calls setStatusIndicator and
 * setupActionButtons in that order. Taps on a row go to onItemClick, and button taps go to
 * onActionClick with an action string. Holders are recycled, so bind first resets the enabled
 * state, listeners and visibility left by a previous item, then applies the values for the current
 * one.
 */
package com.dradabex.dto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.dradabex.extension.calendar.CalendarDate
import com.google.android.material.button.MaterialButton

/**
 * The adapter reads the list it is given and never modifies it. onActionClick receives the item
 * plus one of these strings: "delete", "call", "message", "play", "share", "open", "navigate",
 * "cancel", "retry", "remove" or "copy".
 */
class ContentAdapter(
    private val items: List<SharedItem>,
    private val onItemClick: (SharedItem) -> Unit,
    private val onActionClick: (SharedItem, String) -> Unit
) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows by getItemId rather than by position when the
        // data changes. RecyclerView throws if this flag is changed after observers are
        // registered, so it is set here during construction.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's id hashed and widened to Long. A position outside the list returns
        // NO_ID instead of throwing.
        return items.getOrNull(position)?.id?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // lets the layout params from the XML be resolved.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_content, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // Indexing throws on an out-of-range position, unlike getItemId, which tolerates one.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holder is inner so its listeners can reach the adapter's callbacks. Each view is looked
     * up once per holder rather than on every bind.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val iconType: ImageView = itemView.findViewById(R.id.icon_content_type)
        private val textTitle: TextView = itemView.findViewById(R.id.text_content_title)
        private val textDescription: TextView = itemView.findViewById(R.id.text_content_description)
        private val textSourceApp: TextView = itemView.findViewById(R.id.text_source_app)
        private val textTimestamp: TextView = itemView.findViewById(R.id.text_content_timestamp)

        private val buttonPrimaryAction: MaterialButton =
            itemView.findViewById(R.id.button_primary_action)
        private val buttonSecondaryAction: MaterialButton =
            itemView.findViewById(R.id.button_secondary_action)

        private val frameStatus: FrameLayout =
            itemView.findViewById(R.id.frame_content_status)

        private val textStatus: TextView =
            itemView.findViewById(R.id.text_content_status)

        private val buttonDelete: MaterialButton =
            itemView.findViewById(R.id.button_content_delete)

        fun bind(item: SharedItem) {
            // A recycled holder may still have delete disabled from an earlier tap, so it is
            // re-enabled on every bind.
            buttonDelete.isEnabled = true
            textTitle.text = item.title

            textDescription.text = item.description
            // When sourceApp is null, the shared "unknown" string is shown instead.
            textSourceApp.text = item.sourceApp ?: itemView.context.getString(R.string.common_unknown)

            // If formatting createdAt throws any exception, the timestamp shows "unknown" and the
            // bind continues.
            textTimestamp.text = try {
                CalendarDate.getCalendarDateTime(itemView.context, item.createdAt)
            } catch (e: Exception) {
                itemView.context.getString(R.string.common_unknown)
            }

            setStatusIndicator(item)
            setupActionButtons(item)

            // Each bind replaces the listener, so the lambda always reports the item most recently
            // bound to this holder.
            itemView.setOnClickListener {
                onItemClick(item)
            }

            // Delete is disabled after the first tap so repeated taps do not send more delete
            // callbacks. It is enabled again only on the next bind.
            buttonDelete.setOnClickListener {
                onActionClick(item, "delete")
                buttonDelete.isEnabled = false
            }
        }

        /**
         * Background, label and text colour are chosen in two separate whens on status, and
         * CANCELLED maps to the "unknown" drawable, string and colour. The second when is an
         * expression, so it must cover every TransferStatus value, and a new status needs a branch
         * in both.
         */
        private fun setStatusIndicator(item: SharedItem) {
            when (item.status) {
                TransferStatus.PENDING -> {
                    frameStatus.setBackgroundResource(R.drawable.shape_shared_pending)
                    textStatus.text = itemView.context.getString(R.string.common_pending)
                }

                TransferStatus.TRANSFERRING -> {
                    frameStatus.setBackgroundResource(R.drawable.shape_shared_transferring)
                    textStatus.text = itemView.context.getString(R.string.common_transferring)
                }

                TransferStatus.COMPLETED -> {
                    frameStatus.setBackgroundResource(R.drawable.shape_shared_completed)
                    textStatus.text = itemView.context.getString(R.string.common_completed)
                }

                TransferStatus.FAILED -> {
                    frameStatus.setBackgroundResource(R.drawable.shape_shared_failed)
                    textStatus.text = itemView.context.getString(R.string.common_failed)
                }

                TransferStatus.CANCELLED -> {
                    frameStatus.setBackgroundResource(R.drawable.shape_shared_unknown)
                    textStatus.text = itemView.context.getString(R.string.common_unknown)
                }
            }

            val statusColorRes = when (item.status) {
                TransferStatus.PENDING -> R.color.shared_pending
                TransferStatus.TRANSFERRING -> R.color.shared_transferring
                TransferStatus.COMPLETED -> R.color.shared_completed
                TransferStatus.FAILED -> R.color.shared_failed
                TransferStatus.CANCELLED -> R.color.shared_unknown
            }
            // ContextCompat.getColor turns the colour resource into an ARGB int using the
            // context's theme.
            textStatus.setTextColor(
                ContextCompat.getColor(itemView.context, statusColorRes)
            )
        }

        private fun setupActionButtons(item: SharedItem) {
            // Both buttons are hidden and their listeners cleared first, because branches that set
            // no listener would otherwise keep the previous item's action. The primary button for
            // PENDING and TRANSFERRING media is one such case.
            buttonPrimaryAction.visibility = View.GONE
            buttonSecondaryAction.visibility = View.GONE
            buttonPrimaryAction.setOnClickListener(null)
            buttonSecondaryAction.setOnClickListener(null)

            val status = item.status
            val type = item.type
            val content = item.content

            // This is true only for COMPLETED.
            val isDevicesShared = status == TransferStatus.COMPLETED
            // These are the same three types handled by the media branch below, and they are the
            // ones whose primary button depends on status.
            val isPreviewShared =
                type == SharedItemType.MEDIA_URL || type == SharedItemType.FILE_PATH || type == SharedItemType.MEDIA

            when (type) {
                SharedItemType.CONTACT -> {
                    buttonPrimaryAction.text = itemView.context.getString(R.string.common_call)
                    buttonSecondaryAction.text = itemView.context.getString(R.string.common_message)

                    buttonPrimaryAction.setOnClickListener {
                        onActionClick(item, "call")
                    }

                    buttonSecondaryAction.setOnClickListener {
                        onActionClick(item, "message")
                    }

                    iconType.setImageResource(R.drawable.ic_shared_contact)

                }

                SharedItemType.URL -> {
                    if (content.contains("youtube.com") || content.contains("youtu.be")) {
                        buttonPrimaryAction.text = itemView.context.getString(R.string.common_play)
                        buttonSecondaryAction.text = itemView.context.getString(R.string.common_share)

                        buttonPrimaryAction.setOnClickListener {
                            onActionClick(item, "play")
                        }

                        buttonSecondaryAction.setOnClickListener {
                            onActionClick(item, "share")
                        }

                        iconType.setImageResource(R.drawable.ic_shared_media)

                    } else if (content.contains("spotify.com")) {
                        buttonPrimaryAction.text = itemView.context.getString(R.string.common_play)
                        buttonSecondaryAction.text = itemView.context.getString(R.string.common_share)

                        buttonPrimaryAction.setOnClickListener {
                            onActionClick(item, "play")
                        }

                        buttonSecondaryAction.setOnClickListener {
                            onActionClick(item, "share")
                        }

                        iconType.setImageResource(R.drawable.ic_shared_media)

                    } else {
                        buttonPrimaryAction.text = itemView.context.getString(R.string.common_open)
                        buttonSecondaryAction.text = itemView.context.getString(R.string.common_share)

                        buttonPrimaryAction.setOnClickListener {
                            onActionClick(item, "open")
                        }

                        buttonSecondaryAction.setOnClickListener {
                            onActionClick(item, "share")
                        }
                        iconType.setImageResource(R.drawable.ic_shared_link)
                    }
                }

                SharedItemType.LOCATION -> {
                    buttonPrimaryAction.text = itemView.context.getString(R.string.common_navigate)
                    buttonSecondaryAction.text = itemView.context.getString(R.string.common_share)

                    buttonPrimaryAction.setOnClickListener {
                        onActionClick(item, "navigate")
                    }

                    buttonSecondaryAction.setOnClickListener {
                        onActionClick(item, "share")
                    }

                    iconType.setImageResource(R.drawable.ic_shared_location)
                }

                SharedItemType.MEDIA, SharedItemType.MEDIA_URL, SharedItemType.FILE_PATH -> {
                    // A completed media item goes straight to play and share; every other status
                    // is handled by the inner when.
                    if (isDevicesShared) {
                        buttonPrimaryAction.text = itemView.context.getString(R.string.common_play)
                        buttonSecondaryAction.text = itemView.context.getString(R.string.common_share)

                        buttonPrimaryAction.setOnClickListener {
                            onActionClick(item, "play")
                        }

                        buttonSecondaryAction.setOnClickListener {
                            onActionClick(item, "share")
                        }

                    } else {
                        // While a transfer is pending or running, the primary button only shows
                        // the status text and gets no listener, and the secondary button offers
                        // cancel.
                        when (status) {
                            TransferStatus.PENDING -> {
                                buttonPrimaryAction.text =
                                    itemView.context.getString(R.string.common_pending)
                                buttonSecondaryAction.text =
                                    itemView.context.getString(R.string.common_cancel)

                                buttonSecondaryAction.setOnClickListener {
                                    onActionClick(item, "cancel")
                                }
                            }

                            TransferStatus.TRANSFERRING -> {
                                buttonPrimaryAction.text =
                                    itemView.context.getString(R.string.common_transferring)
                                buttonSecondaryAction.text =
                                    itemView.context.getString(R.string.common_cancel)

                                buttonSecondaryAction.setOnClickListener {
                                    onActionClick(item, "cancel")
                                }
                            }

                            TransferStatus.COMPLETED -> {
                                buttonPrimaryAction.text = itemView.context.getString(R.string.common_play)
                                buttonSecondaryAction.text = itemView.context.getString(R.string.common_share)
                            }

                            // FAILED and CANCELLED are handled the same way: a "failed" label
                            // whose tap sends "retry", and a remove button.
                            TransferStatus.FAILED -> {
                                buttonPrimaryAction.text = itemView.context.getString(R.string.common_failed)
                                buttonSecondaryAction.text = itemView.context.getString(R.string.common_remove)

                                buttonPrimaryAction.setOnClickListener {
                                    onActionClick(item, "retry")
                                }

                                buttonSecondaryAction.setOnClickListener {
                                    onActionClick(item, "remove")
                                }
                            }

                            TransferStatus.CANCELLED -> {
                                buttonPrimaryAction.text = itemView.context.getString(R.string.common_failed)
                                buttonSecondaryAction.text = itemView.context.getString(R.string.common_remove)

                                buttonPrimaryAction.setOnClickListener {
                                    onActionClick(item, "retry")
                                }

                                buttonSecondaryAction.setOnClickListener {
                                    onActionClick(item, "remove")
                                }
                            }
                        }
                    }
                    // All three media types use one generic icon, whatever their status.
                    iconType.setImageResource(R.drawable.ic_shared_item)
                }

                // TEXT sends "open", the same string as a plain URL, so the receiver has to tell
                // them apart by item type.
                SharedItemType.TEXT -> {
                    buttonPrimaryAction.text = itemView.context.getString(R.string.common_view)
                    buttonSecondaryAction.text = itemView.context.getString(R.string.common_copy)

                    buttonPrimaryAction.setOnClickListener {
                        onActionClick(item, "open")
                    }

                    buttonSecondaryAction.setOnClickListener {
                        onActionClick(item, "copy")
                    }

                    iconType.setImageResource(R.drawable.ic_shared_text)
                }
            }

            // For media types, the secondary button is always enabled, and the primary is enabled
            // only once the transfer has ended. For example, TRANSFERRING gives isEnabled false
            // and alpha 0.5, while FAILED gives enabled and alpha 1 so the retry tap works.
            if (isPreviewShared) {
                // The primary action is only usable once the transfer has ended
                val isFinished = status == TransferStatus.COMPLETED ||
                        status == TransferStatus.FAILED ||
                        status == TransferStatus.CANCELLED
                // Every status is listed, so each one takes the same block and the outcome is
                // decided by isFinished alone.
                when (status) {
                    TransferStatus.PENDING,
                    TransferStatus.TRANSFERRING,
                    TransferStatus.COMPLETED,
                    TransferStatus.FAILED,
                    TransferStatus.CANCELLED -> {
                        buttonPrimaryAction.isEnabled = isFinished
                        buttonSecondaryAction.isEnabled = true
                        buttonPrimaryAction.alpha = if (isFinished) 1f else 0.5f
                        buttonSecondaryAction.alpha = 1f
                    }
                }

            } else {
                // Other types always get fully enabled, opaque buttons. This clears any disabled,
                // half-transparent state a recycled holder carried over from a media row.
                buttonPrimaryAction.isEnabled = true
                buttonSecondaryAction.isEnabled = true
                buttonPrimaryAction.alpha = 1f
                buttonSecondaryAction.alpha = 1f
            }
            // Both buttons end up visible for every item; hiding them at the start only clears the
            // previous state during the bind.
            buttonPrimaryAction.visibility = View.VISIBLE
            buttonSecondaryAction.visibility = View.VISIBLE
        }
    }
}
