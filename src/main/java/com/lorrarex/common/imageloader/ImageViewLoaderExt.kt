package com.lorrarex.common.imageloader

import android.widget.ImageView

/** [ImageViewLoader.loadImage] called on the view: loads [url] into this ImageView. */
fun ImageView.loadImage(url: String?) = ImageViewLoader.loadImage(this, url)

/** [ImageViewLoader.loadImageWithTransform] called on the view. */
fun ImageView.loadImageWithTransform(url: String?) = ImageViewLoader.loadImageWithTransform(this, url)
