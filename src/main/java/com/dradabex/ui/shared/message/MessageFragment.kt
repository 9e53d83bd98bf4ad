/*
 * Shows the stored notification message as a single card. On view creation it may play the default
 * notification sound, fills the title, body, time and icons from NotifyPrefs, and wires the entry
 * to open the notification and the remove button to hide the card through MainActivity. The prefs
 * object is built in onCreateView and must exist before onViewCreated reads it.
 */
package com.dradabex.ui.shared.message

import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentMessageBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

class MessageFragment : Fragment() {

    private lateinit var storage: NotifyPrefs

    private var _binding: FragmentMessageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = NotifyPrefs(activity as MainActivity)

        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sound plays on every view creation unless the silent preference is set; any playback
        // failure is printed and ignored so the message still shows.
        if (!storage.loadNotificationSilent()) {
            try {
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val ringtone = RingtoneManager.getRingtone(activity as MainActivity, soundUri)
                ringtone.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val entity = storage.loadNotificationMessage()
        binding.textMessageTitle.text = entity?.notifyTitle
        binding.textMessageBody.text = entity?.notifyBody
        // With no message stored only the remove button is wired; from here on entity is non-null.
        if (entity == null) {
            binding.buttonMessageRemove.setOnClickListener { (activity as MainActivity).hideMessage() }
            return
        }
        binding.textMessageTime.text = CalendarDate.getTimeFromMillis(activity as MainActivity, entity.notifyTime)

        LayoutProvider.setNotificationIcon(
            binding.imageMessageNotion,
            binding.imageMessageType,
            entity.notifyType
        )

        binding.linearMessageEntry.setOnClickListener {
            NotificationProvider.handleNotificationClick(activity as MainActivity, entity)
        }

        binding.buttonMessageRemove.setOnClickListener {
            (activity as MainActivity).hideMessage()
        }

    }

    override fun onDestroyView() {
        // Dropping the binding lets the inflated views be released while the fragment itself lives
        // on.
        _binding = null
        super.onDestroyView()
    }
}
