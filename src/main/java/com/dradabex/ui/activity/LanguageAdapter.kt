/*
 * Shows a flag icon beside a language name for each row of a selector, reading both from two
 * parallel lists at the same position. The closed view and the drop-down rows share one layout and
 * one way of filling it, and each reuses a recycled row view when given one.
 */
package com.dradabex.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dradabex.R

/**
 * flags and languages are read at the same index, so flags needs at least as many entries as
 * languages; languages alone sets the adapter's item count.
 */
class LanguageAdapter(
    context: Context,
    private val flags: List<Int>,
    private val languages: List<String>
) : ArrayAdapter<String>(context, 0, languages) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.item_language_selector, parent, false)
        
        val flagIcon = view.findViewById<ImageView>(R.id.language_flag_icon)
        val languageName = view.findViewById<TextView>(R.id.language_name)
        
        flagIcon.setImageResource(flags[position])
        languageName.text = languages[position]
        
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.item_language_selector, parent, false)
        
        val flagIcon = view.findViewById<ImageView>(R.id.language_flag_icon)
        val languageName = view.findViewById<TextView>(R.id.language_name)
        
        flagIcon.setImageResource(flags[position])
        languageName.text = languages[position]
        
        return view
    }
}
