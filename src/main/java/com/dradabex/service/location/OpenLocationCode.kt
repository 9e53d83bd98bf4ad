package com.dradabex.service.location

import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlin.math.pow

object OpenLocationCode {

    // Open Location Code separator and alphabet
    private const val SEPARATOR = '+'
    private const val SEPARATOR_POSITION = 8
    private const val CODE_ALPHABET = "23456789CFGHJMPQRVWX"
    private const val ENCODING_BASE = 20

    // System constants
    private const val LATITUDE_MAX = 90.0
    private const val LONGITUDE_MAX = 180.0

    // Grid dimensions for pair encoding
    private const val GRID_ROWS = 5
    private const val GRID_COLUMNS = 4

    // Resolution table for maximum precision
    private val PAIR_RESOLUTIONS = doubleArrayOf(
        20.0000,    // Resolution pair 1: 20 degrees (approx 2220km)
        1.0000,     // Resolution pair 2: 1 degree (approx 110km)
        0.0500,     // Resolution pair 3: 0.05 degrees (approx 5.5km)
        0.0025,     // Resolution pair 4: 0.0025 degrees (approx 275m)
        0.000125    // Resolution pair 5: 0.000125 degrees (approx 14m)
    )



    /**
     * Decodes an Open Location Code to the centre of its cell, or returns null for blank input, a
     * code without '+', fewer than two digits, or an invalid pair character.
     */
    fun decodeToLatLng(plus: String): LatLng? {
        if (plus.isBlank()) return null

        // Limpiar y normalizar el código
        val cleanCode = plus.uppercase(Locale.US).trim()

        // Verificar que contiene el separador
        val separatorIndex = cleanCode.indexOf(SEPARATOR)
        // si no contiene el separador
        if (separatorIndex < 0) {
            return null
        }

        // Extraer solo los caracteres del código (sin el separador)
        val codeValue = cleanCode.replace("$SEPARATOR", "").replace("0", "")
        if (codeValue.length < 2) return null

        val pairLength = minOf(codeValue.length, PAIR_RESOLUTIONS.size * 2)
        // Starts one base step above the first pair so the division inside the loop yields 20° for
        // the first pair.
        var resolution = ENCODING_BASE.toDouble().pow(2)

        // Pairs add offsets from the south-west corner (-90, -180).
        var latitude = -LATITUDE_MAX
        var longitude = -LONGITUDE_MAX

        // Procesar pares de caracteres
        var i = 0
        // Only whole pairs within the first ten digits are read; an odd trailing digit is
        // ignored.
        while (i + 1 < pairLength) {
            resolution /= ENCODING_BASE

            val latChar = codeValue[i]
            val lngChar = codeValue[i + 1]

            val latIndex = CODE_ALPHABET.indexOf(latChar)
            val lngIndex = CODE_ALPHABET.indexOf(lngChar)
            if(latIndex < 0 || lngIndex < 0 ) {
                return null
            }
            latitude += latIndex * resolution
            longitude += lngIndex * resolution
            i+=2
        }

        // Decodificar parte de grid si existe
        if (codeValue.length > PAIR_RESOLUTIONS.size * 2) {
            var latOffset = 0.0
            var gridResolution = PAIR_RESOLUTIONS[4]
            var lngGridResolution = PAIR_RESOLUTIONS[4]
            var lngOffset = 0.0

            // Digits past the tenth each split the cell into a 5×4 grid; an unknown character
            // ends the grid part instead of failing.
            for (j in PAIR_RESOLUTIONS.size * 2 until codeValue.length) {
                val char = codeValue[j]
                val charIndex = CODE_ALPHABET.indexOf(char)
                if (charIndex < 0) break

                // Row comes from charIndex / 4 and column from charIndex % 4, e.g. index 13 gives
                // row 3, column 1.
                val latIndex = charIndex / GRID_COLUMNS
                val lngIndex = charIndex % GRID_COLUMNS

                latOffset += latIndex * gridResolution / GRID_ROWS
                lngOffset += lngIndex * lngGridResolution / GRID_COLUMNS

                gridResolution /= GRID_ROWS
                lngGridResolution /= GRID_COLUMNS
            }
            latitude += latOffset
            longitude += lngOffset
            return LatLng(
                latitude + gridResolution / 2,
                longitude + lngGridResolution / 2
            )
        }

        // Agregar offset para centrar en la celda y mejorar precisión
        val halfResolution = if (pairLength / 2 <= PAIR_RESOLUTIONS.size) {
            // Usar resolución de pares apropiada
            PAIR_RESOLUTIONS[maxOf(0, pairLength / 2 - 1)]
        } else {
            // Usar la resolución mínima para códigos muy largos
            PAIR_RESOLUTIONS.last()
        }

        return LatLng(
            latitude + halfResolution / 2,
            longitude + halfResolution / 2
        )
    }
}
