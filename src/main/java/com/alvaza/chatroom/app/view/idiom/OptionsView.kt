/*
 * Draws a horizontal row of equally sized rounded boxes, each holding one option text, and lets
 * the user pick one by tapping. setTexts loads the options and the correct keyword, then
 * rebuildSize lays out one RectF per option. onMeasure sizes the view to fit those boxes exactly,
 * and onDraw paints them from the shared selectedIndex, rightKeywordIndex and isShowKeyword state.
 * A tap on a box records the choice, reports it to the listener and reveals the correct option, so
 * after a wrong pick both the picked box and the right one stand out.
 */
package com.alvaza.chatroom.app.view.idiom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.chatroom.util.FontSizeUtils
import com.alvaza.chatroom.app.R

class OptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Tap debounce presets in milliseconds that callers can assign to clickInterval.
     */
    companion object {
        const val SHORT_CLICK_INTERVAL = 500
        const val MEDIUM_CLICK_INTERVAL = 800
        const val LONG_CLICK_INTERVAL = 1000
        const val EXTRA_LONG_CLICK_INTERVAL = 1200
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val defaultSelectedColor: Int = Color.parseColor("#0000ff")
    private val defaultUnSelectedColor: Int = Color.parseColor("#000000")
    private var corner = 0f
    private var rectWidth = 2f
    private var rectHeight = 2f
    /**
     * The setter keeps the paint in step, but onDraw still resets paint.strokeWidth on every box,
     * because drawing text switches it to textStrokeWidth.
     */
    private var strokeWidth = 2f
        set(value) {
            field = value
            paint.strokeWidth = value
        }
    private var space = 20f
    private var defaultTextSize = 16f
    /**
     * Holds the scaled size used for drawing, while defaultTextSize keeps the size read from
     * attributes.
     */
    private var textSize = 16f
        set(value) {
            field = value
            paint.textSize = value
        }
    private var textStrokeWidth = 0f
    private var selectedStyle = Paint.Style.FILL
    private var unselectedStyle = Paint.Style.STROKE
    private var selectedBgColor = defaultSelectedColor
    private var unselectedBgColor = defaultUnSelectedColor
    private var selectedTextColor = defaultSelectedColor
    private var unselectedTextColor = defaultUnSelectedColor
    private var rightBgColor = defaultUnSelectedColor
    private var keyword: String? = null
    private var onTextSelectedListener: OnTextSelectedListener? = null
    /**
     * Time of the last accepted ACTION_DOWN, which clickInterval is measured against.
     */
    private var beforeClickTime: Long = 0
    private var isShowKeyword = false
    var clickInterval = LONG_CLICK_INTERVAL
    var isInterceptTouchEvent = false //是否拦截所有点击事件

    private val inputTexts = mutableListOf<String>()
    private val boundsRect = mutableListOf<RectF>()
    /**
     * Index of the first option equal to the keyword, or -1 when no option matches; with -1 no box
     * ever gets rightBgColor.
     */
    private var rightKeywordIndex = -1
    /**
     * Option count at the last layout pass, so rebuildSize can skip requestLayout when only the
     * texts change and not their number.
     */
    private var beforeTextLength = -1
    private var selectedIndex = -1

    init {
        paint.style = Paint.Style.STROKE
        paint.textAlign = Paint.Align.CENTER
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionsView)
        corner = typedArray.getDimension(R.styleable.OptionsView_corner, 0f)
        rectWidth = typedArray.getDimension(R.styleable.OptionsView_rectWidth, rectWidth)
        rectHeight = typedArray.getDimension(R.styleable.OptionsView_rectHeight, rectHeight)
        strokeWidth = typedArray.getDimension(R.styleable.OptionsView_strokeWidth, strokeWidth)
        space = typedArray.getDimension(R.styleable.OptionsView_space, space)
        textSize = typedArray.getDimension(R.styleable.OptionsView_textSize, textSize)
        textStrokeWidth = typedArray.getDimension(R.styleable.OptionsView_textStrokeWidth, textStrokeWidth)

        selectedStyle = compareStyle(typedArray.getInt(R.styleable.OptionsView_selectedStyle, Paint.Style.FILL.ordinal))
        unselectedStyle = compareStyle(typedArray.getInt(R.styleable.OptionsView_unselectedStyle, Paint.Style.STROKE.ordinal))

        selectedBgColor = typedArray.getColor(R.styleable.OptionsView_selectedBgColor, defaultSelectedColor)
        unselectedBgColor = typedArray.getColor(R.styleable.OptionsView_unselectedBgColor, defaultUnSelectedColor)

        selectedTextColor = typedArray.getColor(R.styleable.OptionsView_selectedTextColor, defaultSelectedColor)
        unselectedTextColor = typedArray.getColor(R.styleable.OptionsView_unselectedTextColor, defaultUnSelectedColor)

        rightBgColor = typedArray.getColor(R.styleable.OptionsView_rightBgColor, defaultUnSelectedColor)
        typedArray.recycle()
        // The unscaled size is kept before textSize is multiplied by the factor from
        // FontSizeUtils.getFontScale(); a factor of 1.5 turns 16 into 24.
        defaultTextSize = textSize
        textSize = FontSizeUtils.getFontScale() * defaultTextSize
    }

    /**
     * Maps the integer attribute onto Paint.Style by ordinal; any value other than the FILL or
     * STROKE ordinal becomes FILL_AND_STROKE.
     */
    private fun compareStyle(styleValue: Int): Paint.Style {
        return when (styleValue) {
            Paint.Style.FILL.ordinal -> Paint.Style.FILL
            Paint.Style.STROKE.ordinal -> Paint.Style.STROKE
            else -> Paint.Style.FILL_AND_STROKE
        }
    }

    // The right answer is highlighted once revealed, unless it is the one the user picked
    private fun getBackgroundColor(currentIndex: Int): Int = when {
        !isSelectedRight(selectedIndex) && isSelectedRight(currentIndex) && isShowKeyword -> rightBgColor
        isSelected(currentIndex) -> selectedBgColor
        else -> unselectedBgColor
    }

    /**
     * Uses the same three-way choice as getBackgroundColor, so a revealed right answer is drawn in
     * selectedStyle even when the user did not pick it.
     */
    private fun getStyle(currentIndex: Int): Paint.Style = when {
        !isSelectedRight(selectedIndex) && isSelectedRight(currentIndex) && isShowKeyword -> selectedStyle
        isSelected(currentIndex) -> selectedStyle
        else -> unselectedStyle
    }

    private fun getTextColor(currentIndex: Int): Int = when {
        !isSelectedRight(selectedIndex) && isSelectedRight(currentIndex) && isShowKeyword -> selectedTextColor
        isSelected(currentIndex) -> selectedTextColor
        else -> unselectedTextColor
    }

    private fun isSelected(currentIndex: Int): Boolean = currentIndex == selectedIndex

    private fun isSelectedRight(index: Int): Boolean = index == rightKeywordIndex

    /**
     * Recomputes each option's box from the current padding, sizes and space; it runs after
     * setTexts and on every size change.
     */
    private fun rebuildSize() {
        boundsRect.clear()
        if (inputTexts.size > 0) {
            var lastLeft = strokeWidth / 2 + paddingLeft
            val top = strokeWidth / 2 + paddingTop
            var index = 0
            inputTexts.forEach {
                // The left edge advances by rectWidth plus one space per box. With rectWidth 100,
                // space 20, strokeWidth 2 and no padding, box 0 spans 1 to 101 and box 1 spans 121
                // to 221.
                val rect = RectF(index * rectWidth + lastLeft, top, (index + 1) * rectWidth + lastLeft, rectHeight + top)
                boundsRect.add(rect)
                index++
                lastLeft += space
            }
        }

        // Only a change in the option count changes the measured size, so relayout is requested
        // just then, while invalidate always runs to repaint.
        if (beforeTextLength != inputTexts.size) {
            beforeTextLength = inputTexts.size
            requestLayout()
        }
        invalidate()
    }

    fun setOnTextSelectedListener(listener: OnTextSelectedListener) = apply {
        onTextSelectedListener = listener
    }

    /**
     * Resets the selection and hides the answer before loading new options, so a previous round's
     * highlight never carries over.
     */
    fun setTexts(texts: List<String>, keyword: String) = apply {
        isShowKeyword = false
        selectedIndex = -1
        inputTexts.clear()
        inputTexts.addAll(texts)
        this.keyword = keyword
        rightKeywordIndex = inputTexts.indexOf(keyword)
        rebuildSize()
    }

    /**
     * Reveals the right option without a selection; because selectedIndex is -1,
     * isSelectedRight(selectedIndex) is false whenever a right option exists, and that box gets
     * rightBgColor.
     */
    fun showKeyword() {
        isShowKeyword = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (boundsRect.size > 0) {
            // fontMetrics.top is negative, so subtracting this offset from the box's vertical
            // centre gives a baseline that centres the glyphs vertically.
            val textHeightOffset = (paint.fontMetrics.bottom + paint.fontMetrics.top) / 2
            boundsRect.forEachIndexed { index, rectF ->
                paint.color = getBackgroundColor(index)
                paint.style = getStyle(index)
                paint.strokeWidth = strokeWidth
                canvas.drawRoundRect(rectF, corner, corner, paint)
                val text = inputTexts[index]
                if (text.isNotEmpty()) {
                    paint.color = getTextColor(index)
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeWidth = textStrokeWidth
                    canvas.drawText(text, rectF.left + rectF.width() / 2, rectF.bottom - rectF.height() / 2 - textHeightOffset, paint)
                }
            }
        }
    }

    /**
     * Forces an exact size that matches rebuildSize. With 2 boxes of width 100, space 20,
     * strokeWidth 2 and no padding, the width is 200 + 20 + 2 = 222, which is the second box's
     * right edge 221 plus half a stroke.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (boundsRect.size > 0) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    ((boundsRect.size * rectWidth) + ((boundsRect.size - 1) * space) + strokeWidth + paddingLeft + paddingRight).toInt(),
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec((rectHeight + strokeWidth + paddingTop + paddingBottom).toInt(), MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Padding and stroke offsets feed the box positions, so the boxes are rebuilt whenever the
     * view is resized.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rebuildSize()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is handled. A press counts only if more than clickInterval ms have
        // passed since the last accepted press.
        if (inputTexts.size > 0 && !isInterceptTouchEvent && event.action == MotionEvent.ACTION_DOWN && System.currentTimeMillis() - beforeClickTime > clickInterval) {
            // The timestamp is taken before hit-testing, so a press outside every box still starts
            // a new debounce window.
            beforeClickTime = System.currentTimeMillis()
            boundsRect.forEachIndexed { index, rectF ->
                if (rectF.contains(event.x, event.y)) {
                    selectedIndex = index
                    onTextSelectedListener?.onTextSelected(this, index, inputTexts[index])
                    // Picking any option reveals the answer at once, and a later tap can move the
                    // selection again once the interval has passed.
                    isShowKeyword = true
                    invalidate()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Receives the view, the tapped option's index and its text; it is called before the view
     * repaints.
     */
    interface OnTextSelectedListener {
        fun onTextSelected(view: View?, position: Int, text: String)
    }
}
