/*
 * Holds a capital string and a day number, each also readable through a getter-style property.
 */
package com.dradabex.extension.toc

class CapitalEntity constructor(var capital:String, var dayNumber: Int) {

    val getCapital: String
        get() = capital

    val getDayNumber: Int
        get() = dayNumber
}
