// Stand-in: Firebase AI (Gemini) is not served by the registries here. Only the members the app calls.
package com.google.firebase.ai.type

/** Base of the errors a Firebase AI call fails with. */
abstract class FirebaseAIException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** The service could not be reached. */
class ServiceConnectionException(message: String, cause: Throwable? = null) : FirebaseAIException(message, cause)
