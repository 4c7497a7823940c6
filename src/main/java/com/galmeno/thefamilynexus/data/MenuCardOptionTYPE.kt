/*
 * Three menu card actions; MenuCardOption.getTitle maps each one to a label.
 */
package com.galmeno.thefamilynexus.data

enum class MenuCardOptionTYPE() {
    DIRECTIONS,
    SOCIAL_SHARE,
    EDIT_LOCATION
}
