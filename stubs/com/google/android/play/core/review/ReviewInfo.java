package com.google.android.play.core.review;

/** STAND-IN for Play Core's ReviewInfo (in-app review can't be had here): an opaque token. */
public abstract class ReviewInfo {
}
