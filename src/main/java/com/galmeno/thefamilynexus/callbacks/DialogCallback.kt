/*
 * A single no-argument confirmation hook, ok, that a dialog's implementer supplies.
 */
package com.galmeno.thefamilynexus.callbacks

interface DialogCallback {
    fun ok()
}
