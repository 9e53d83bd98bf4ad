/*
 * Wraps one mutable character, returned unchanged by getGetLetter.
 */
package com.dradabex.extension.toc

class LetterEntity constructor(var letter: Char){

    fun getGetLetter(): Char {
        return letter
    }
}
