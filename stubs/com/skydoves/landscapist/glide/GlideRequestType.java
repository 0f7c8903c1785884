/* Stand-in for Landscapist's GlideRequestType (com.skydoves.landscapist.glide, not served): what a Glide request loads. */
package com.skydoves.landscapist.glide;

public enum GlideRequestType {
    DRAWABLE, BITMAP, GIF
}
