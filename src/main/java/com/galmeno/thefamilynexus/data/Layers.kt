/*
 * Immutable record of a layer's type, on/off flag, label text and icon number.
 */
package com.galmeno.thefamilynexus.data

data class Layers(val type:LayersType, val enabled:Boolean, val text:String, val icon:Int)
