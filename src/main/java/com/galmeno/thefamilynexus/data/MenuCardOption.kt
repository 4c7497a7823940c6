/*
 * Mutable menu card entry with a type, an icon number and a locked flag, plus a fixed label for
 * each type.
 */
package com.galmeno.thefamilynexus.data

class MenuCardOption(icon: Int, locked:Boolean, type: MenuCardOptionTYPE) {
    var type: MenuCardOptionTYPE
    var icon: Int
    var locked:Boolean

    init {
        this.type = type
        this.icon = icon
        this.locked = locked
    }

    fun getTitle():String {
        // Exhaustive when, so adding an enum value needs a title here to compile.
        return when(type){
            MenuCardOptionTYPE.DIRECTIONS -> "Navigation directions"
            MenuCardOptionTYPE.SOCIAL_SHARE -> "Social Share"
            MenuCardOptionTYPE.EDIT_LOCATION -> "Edit location"
        }
    }
}
