package com.google.mlkit.common.model;

/** STAND-IN for ML Kit's RemoteModel: the base type of downloadable models. */
public abstract class RemoteModel {
}
