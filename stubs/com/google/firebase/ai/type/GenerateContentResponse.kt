// Stand-in: Firebase AI (Gemini) is not served by the registries here. Only the members the app calls.
package com.google.firebase.ai.type

/** The model's reply; [text] is the concatenated text of its first candidate, if any. */
class GenerateContentResponse(val text: String?)
