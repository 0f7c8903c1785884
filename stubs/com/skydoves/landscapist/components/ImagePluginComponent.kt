/* Stand-in for Landscapist's ImagePluginComponent (com.skydoves.landscapist.components, not served): the plugins attached to an image. */
package com.skydoves.landscapist.components

import com.skydoves.landscapist.plugins.ImagePlugin

class ImagePluginComponent(val plugins: MutableList<ImagePlugin> = mutableListOf())
