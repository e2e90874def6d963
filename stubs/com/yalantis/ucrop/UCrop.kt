/*
 * Small working replacement for uCrop's UCrop builder (com.yalantis.ucrop), which no package
 * registry here serves. Only the members this app calls: of, withAspectRatio, withMaxResultSize,
 * withOptions, getIntent and the Options setters. The intent it builds carries the source and
 * output uris and the crop settings as extras for UCropActivity, which does the cropping.
 */
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UCrop private constructor(source: Uri, destination: Uri) {

    private val cropIntent = Intent()
    private val cropOptionsBundle = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    companion object {
        const val EXTRA_PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$EXTRA_PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$EXTRA_PREFIX.OutputUri"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "$EXTRA_PREFIX.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "$EXTRA_PREFIX.ImageHeight"
        const val EXTRA_ERROR = "$EXTRA_PREFIX.Error"
        const val EXTRA_ASPECT_RATIO_X = "$EXTRA_PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$EXTRA_PREFIX.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$EXTRA_PREFIX.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$EXTRA_PREFIX.MaxSizeY"

        /** Result code UCropActivity returns when the image can't be read, cropped or written. */
        const val RESULT_ERROR = 96

        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop = apply {
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width)
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height)
    }

    fun withOptions(options: Options): UCrop = apply {
        cropOptionsBundle.putAll(options.optionBundle)
    }

    fun getIntent(context: Context): Intent {
        cropIntent.setClass(context, UCropActivity::class.java)
        cropIntent.putExtras(cropOptionsBundle)
        return cropIntent
    }

    /** Look of the crop screen and the output's JPEG quality. */
    class Options {
        val optionBundle = Bundle()

        companion object {
            const val EXTRA_COMPRESSION_QUALITY = "$EXTRA_PREFIX.CompressionQuality"
            const val EXTRA_CIRCLE_DIMMED_LAYER = "$EXTRA_PREFIX.CircleDimmedLayer"
            const val EXTRA_UCROP_TITLE_TEXT_TOOLBAR = "$EXTRA_PREFIX.UcropToolbarTitleText"
            const val EXTRA_TOOL_BAR_COLOR = "$EXTRA_PREFIX.ToolbarColor"
            const val EXTRA_STATUS_BAR_COLOR = "$EXTRA_PREFIX.StatusBarColor"
            const val EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE =
                "$EXTRA_PREFIX.UcropColorControlsWidgetActive"
            const val EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "$EXTRA_PREFIX.UcropToolbarWidgetColor"
        }

        fun setCompressionQuality(quality: Int) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)
        }

        fun setCircleDimmedLayer(isCircle: Boolean) {
            optionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, isCircle)
        }

        fun setToolbarTitle(text: String?) {
            optionBundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, text)
        }

        fun setToolbarColor(color: Int) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color)
        }

        fun setStatusBarColor(color: Int) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color)
        }

        fun setActiveControlsWidgetColor(color: Int) {
            optionBundle.putInt(EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE, color)
        }

        fun setToolbarWidgetColor(color: Int) {
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color)
        }
    }
}
