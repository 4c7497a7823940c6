/*
 * Navigation actions: show a success alert, show an error alert, or go back.
 */
package com.galmeno.thefamilynexus.callbacks

interface LocationNavigatorCallback {
    fun showSuccessAlert()
    fun showErrorAlert()
    fun goBack()
}
