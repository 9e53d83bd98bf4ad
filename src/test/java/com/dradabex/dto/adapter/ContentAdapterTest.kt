package com.dradabex.dto.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.dradabex.R
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rows of the shared-item inbox: what a transfer's state lets the driver do. */
@RunWith(RobolectricTestRunner::class)
class ContentAdapterTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Dradabex_Dark)
    private val actions = mutableListOf<String>()

    private fun bind(item: SharedItem): ContentAdapter.ContentViewHolder {
        val adapter = ContentAdapter(listOf(item), {}, { _, action -> actions.add(action) })
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    private fun ContentAdapter.ContentViewHolder.button(id: Int) = itemView.findViewById<MaterialButton>(id)

    @Test
    fun pendingMediaCanOnlyBeCancelled() {
        val row = bind(SharedItem(id = "m", type = SharedItemType.MEDIA_URL, content = "http://127.0.0.1/a.mp3",
            title = "Song", status = TransferStatus.PENDING))
        assertEquals("Pending", row.itemView.findViewById<TextView>(R.id.text_content_status).text)
        assertFalse(row.button(R.id.button_primary_action).isEnabled)
        assertEquals("Cancel", row.button(R.id.button_secondary_action).text)
        row.button(R.id.button_secondary_action).performClick()
        assertEquals(listOf("cancel"), actions)
    }

    @Test
    fun failedMediaOffersRetryAndDeleteDisablesItself() {
        val row = bind(SharedItem(id = "f", type = SharedItemType.MEDIA, content = "x.mp4", title = "Clip",
            status = TransferStatus.FAILED))
        assertTrue(row.button(R.id.button_primary_action).isEnabled)
        row.button(R.id.button_primary_action).performClick()
        row.button(R.id.button_content_delete).performClick()
        assertEquals(listOf("retry", "delete"), actions)
        // Disabled until the row is bound again, so one row sends one delete.
        assertFalse(row.button(R.id.button_content_delete).isEnabled)
    }
}
