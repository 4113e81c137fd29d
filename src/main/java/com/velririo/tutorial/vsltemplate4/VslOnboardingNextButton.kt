/*
 * A text button with two looks, a first state and a second state. Each state has its own text,
 * text colour, background colour, padding and corner radius. All of these are read from styleable
 * attributes, with defaults, when the view is built. setFirstState switches the text, colour and
 * padding together. onDraw then paints a rounded background in the current state's colour under
 * the text. The public setText and setTextColor overloads store values for both states but apply
 * only the ones for the state passed in.
 */
package com.velririo.tutorial.vsltemplate4

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.velririo.tutorial.R

class VslOnboardingNextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    // Default state
    private var isFirstState = true

    /**
     * A single Paint is reused on every draw so onDraw does not allocate.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // First state properties
    private var firstText = ""
    /**
     * These zero values are always replaced in init, either by an attribute or by its default.
     */
    private var firstTextColor: Int = 0
    private var firstBackgroundColor: Int = 0
    private var firstVerticalPadding = 0
    private var firstHorizontalPadding = 0
    private var firstCornerRadius = 0f

    // Second state properties
    private var secondText = ""
    private var secondTextColor: Int = 0
    private var secondBackgroundColor: Int = 0
    private var secondVerticalPadding = 0
    private var secondHorizontalPadding = 0
    private var secondCornerRadius = 0f

    init {
        // Only the XML attributes and the theme are read, because both default style arguments are
        // 0.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.VslOnboardingNextButton,
            0,
            0,
        )

        // finally recycles the TypedArray even when reading an attribute throws.
        try {
            // Initialize first state properties
            firstText = typedArray.getString(R.styleable.VslOnboardingNextButton_firstText)
                ?: context.getString(R.string.btnObNext)
            firstTextColor = typedArray.getColor(R.styleable.VslOnboardingNextButton_firstTextColor, typedArray.resources.getColor(R.color.textColorSecondary, null))
            firstBackgroundColor = typedArray.getColor(R.styleable.VslOnboardingNextButton_firstBackgroundColor, Color.TRANSPARENT)
            // dpToPx defaults depend on density. For example, at density 2.75, 8dp gives 22px and
            // 12dp gives 33px.
            firstVerticalPadding = typedArray.getDimensionPixelSize(R.styleable.VslOnboardingNextButton_firstVerticalPadding, dpToPx(8))
            firstHorizontalPadding = typedArray.getDimensionPixelSize(R.styleable.VslOnboardingNextButton_firstHorizontalPadding, dpToPx(12))
            firstCornerRadius = typedArray.getDimension(R.styleable.VslOnboardingNextButton_firstCornerRadius, dpToPx(20).toFloat())

            // Initialize second state properties
            secondText = typedArray.getString(R.styleable.VslOnboardingNextButton_secondText)
                ?: context.getString(R.string.btnObGetStarted)
            secondTextColor = typedArray.getColor(R.styleable.VslOnboardingNextButton_secondTextColor, typedArray.resources.getColor(R.color.white, null))
            secondBackgroundColor = typedArray.getColor(
                R.styleable.VslOnboardingNextButton_secondBackgroundColor,
                typedArray.resources.getColor(R.color.colorPrimary, null),
            )
            secondVerticalPadding = typedArray.getDimensionPixelSize(R.styleable.VslOnboardingNextButton_secondVerticalPadding, dpToPx(8))
            secondHorizontalPadding = typedArray.getDimensionPixelSize(R.styleable.VslOnboardingNextButton_secondHorizontalPadding, dpToPx(12))
            secondCornerRadius = typedArray.getDimension(R.styleable.VslOnboardingNextButton_secondCornerRadius, dpToPx(20).toFloat())
        } finally {
            typedArray.recycle()
        }

        // This runs after the superclass constructor, so the first state's text replaces any
        // android:text set in XML.
        setFirstState(true) // Set initial state
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero. For example, 20dp at density 1.33 gives 26.6, which
        // becomes 26px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    // Set text for first and second state
    private fun setFirstText(text: String, isFirstState: Boolean) {
        this.firstText = text
        if (isFirstState) setText(text)
    }

    private fun setFirstTextColor(color: Int, isFirstState: Boolean) {
        this.firstTextColor = color
        if (isFirstState) setTextColor(color)
    }

    private fun setSecondText(text: String, isFirstState: Boolean) {
        this.secondText = text
        if (!isFirstState) setText(text)
    }

    private fun setSecondTextColor(color: Int, isFirstState: Boolean) {
        this.secondTextColor = color
        if (!isFirstState) setTextColor(color)
    }

    // Draws the rounded background for the current state
    public override fun onDraw(canvas: Canvas) {
        // The background covers the full view bounds and is drawn before super.onDraw, so the text
        // is painted on top of it.
        paint.color = if (isFirstState) firstBackgroundColor else secondBackgroundColor
        val radius = if (isFirstState) firstCornerRadius else secondCornerRadius
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        super.onDraw(canvas)
    }

    fun isFirstState(): Boolean = isFirstState

    fun setFirstState(isFirstState: Boolean) {
        this.isFirstState = isFirstState
        this.setText(if (isFirstState) firstText else secondText)
        this.setTextColor(if (isFirstState) firstTextColor else secondTextColor)
        if (isFirstState) {
            // Padding is symmetric: the horizontal value goes on left and right, the vertical
            // value on top and bottom.
            setPadding(firstHorizontalPadding, firstVerticalPadding, firstHorizontalPadding, firstVerticalPadding)
        } else {
            setPadding(secondHorizontalPadding, secondVerticalPadding, secondHorizontalPadding, secondVerticalPadding)
        }
        // requestLayout is needed because the new text and padding can change the measured size.
        // invalidate alone would only repaint.
        requestLayout()
        invalidate() // Redraw background
    }

    /**
     * This updates the stored text for both states and shows the one chosen by the isFirstState
     * argument. It leaves the isFirstState field, and so the background, unchanged.
     */
    fun setText(firstText: String, secondText: String, isFirstState: Boolean) {
        setFirstText(firstText, isFirstState)
        setSecondText(secondText, isFirstState)
    }

    /**
     * This works like setText above, but for text colours.
     */
    fun setTextColor(firstTextColor: Int, secondTextColor: Int, isFirstState: Boolean) {
        setFirstTextColor(firstTextColor, isFirstState)
        setSecondTextColor(secondTextColor, isFirstState)
    }
}
