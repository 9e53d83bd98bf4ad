package com.dradabex.extension.json;

/**
 * Base interface which all models need to implement in order to be able to be sanitized by gson.
 *
 * @param <T> Any model extending that interface.
 */
public interface GsonModel<T> {
    // MARK: Functions

    /**
     * Function used to ensure that a model provided by gson's JSON parsing is valid.
     *
     * @return T non-null child class.
     */
    T sanitized();
}
