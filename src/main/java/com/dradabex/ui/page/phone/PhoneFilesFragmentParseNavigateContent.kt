package com.dradabex.ui.page.phone

import com.dradabex.service.location.LocationParser
import com.dradabex.service.location.ParsedLocation

/**
 * Parses [contentToParse] into a location with [LocationParser], using the fragment's context.
 */
private fun PhoneFilesFragment.parseNavigateContent(contentToParse: String): ParsedLocation =
    LocationParser.parse(contentToParse, requireContext())
