/*
 * Declares a NanoHTTPD handler: a method-and-URI match test plus a response builder.
 */
package com.dradabex.network.http

import fi.iki.elonen.NanoHTTPD

interface HttpHandler {
  fun canHandle(method: NanoHTTPD.Method, uri: String): Boolean
  fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response
}
