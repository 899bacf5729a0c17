// Stand-in for SVGAPlayer's SVGAVideoEntity (no SVGA decoder is served): a placeholder ".svga" file holds a PNG
// image, so the entity is that one frame.
package com.opensource.svgaplayer

import android.graphics.Bitmap

class SVGAVideoEntity internal constructor(internal val frame: Bitmap)
