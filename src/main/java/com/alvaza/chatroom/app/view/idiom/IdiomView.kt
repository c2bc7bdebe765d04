/*
 * Draws a two-idiom crossword grid of rounded cells, with one idiom laid out in a row and the
 * other in a column, and colours each gap cell by whether the entered word matches the keyword.
 * setIdioms stores exactly two idioms, sets each one's coordinatesIndex to the other's gap
 * position, and calls rebuildSize. rebuildSize turns every character into a RectF in either
 * horizontalBoundsRect or verticalBoundsRect. onMeasure sizes the view from those lists, and
 * onDraw passes each list with its idiom to startDraw. setInputWord writes the guess into the gap
 * cells and rebuilds, so each later draw compares the guess with the keyword.
 */
package com.alvaza.chatroom.app.view.idiom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.chatroom.util.FontSizeUtils
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.IdiomBean

class IdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The answer the gaps should be filled with; setIdioms sets it and checkoutAnswer compares it
     * with the input.
     */
    private var keyword: String? = null
    /**
     * The player's entry. Null means nothing has been entered yet, so gap cells use the no-input
     * colours; setIdioms resets it to null for each new pair.
     */
    private var inputWord: String? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Fallback colours, used until init replaces the colour fields below with XML attribute
     * values.
     */
    private val defaultNormalColor = Color.parseColor("#0000ff")
    private val defaultRightGapFillingColor = Color.parseColor("#ffffff")
    private val defaultWrongGapFillingColor = Color.parseColor("#ffffff")

    /**
     * Cell geometry in pixels; init replaces each value with its dimension attribute.
     */
    private var corner = 0f
    private var rectWidth = 2f
    private var rectHeight = 2f
    private var strokeWidth = 2f
    private var space: Float = 0f
    private var defaultTextSize: Float = 0f
    private var textSize: Float = 0f
    private var textStrokeWidth: Float = 0f
    private var normalStyle = Paint.Style.STROKE
    private var gapFillingStyle = Paint.Style.FILL
    private var noInputStrokeColor: Int = defaultNormalColor
    private var noInputBgColor: Int = defaultNormalColor
    private var normalBgColor: Int = defaultNormalColor
    private var rightGapFillingBgColor: Int = defaultRightGapFillingColor
    private var wrongGapFillingBgColor: Int = defaultWrongGapFillingColor
    private var normalTextColor: Int = defaultNormalColor
    private var rightGapFillingTextColor: Int = rightGapFillingBgColor
    private var wrongGapFillingTextColor: Int = defaultWrongGapFillingColor

    /**
     * Holds either nothing or exactly two idioms, because setIdioms only fills it when isRightful
     * passes.
     */
    private val idiomsList: ArrayList<IdiomBean> = ArrayList()
    /**
     * Cell rectangles in the character order of the row idiom; startDraw pairs rectangle i with
     * character i of that idiom.
     */
    private val horizontalBoundsRect: ArrayList<RectF> = ArrayList()
    private val verticalBoundsRect: ArrayList<RectF> = ArrayList()

    /**
     * Mark drawn over a wrong gap cell, pre-rendered at rectWidth x rectHeight in init; it stays
     * null when the attribute gives no drawable.
     */
    private var wrongSrc: Bitmap? = null

    /**
     * Uses Kotlin's nullable String.equals, so the comparison is case-sensitive and a null keyword
     * matches only a null input.
     */
    private fun checkoutAnswer(): Boolean {
        return keyword.equals(inputWord)
    }

    /**
     * Maps an integer attribute to a Paint.Style by ordinal; any value other than FILL's or
     * STROKE's ordinal gives FILL_AND_STROKE.
     */
    private fun compareStyle(styleValue: Int): Paint.Style {
        return when (styleValue) {
            Paint.Style.FILL.ordinal -> {
                Paint.Style.FILL
            }
            Paint.Style.STROKE.ordinal -> {
                Paint.Style.STROKE
            }
            else -> {
                Paint.Style.FILL_AND_STROKE
            }
        }
    }

    /**
     * Only the gap cell gets the right or wrong colour, and only after a word is entered. Every
     * other cell uses normalBgColor, and so does the gap before any input.
     */
    private fun getBackgroundColor(currentIndex: Int, needToFillBlockIndex: Int? = 0): Int {
        return if (isNeedGapFilling(currentIndex, needToFillBlockIndex)) {
            if (isInputWord()) {
                if (checkoutAnswer())
                    rightGapFillingBgColor
                else
                    wrongGapFillingBgColor
            } else
                normalBgColor
        } else normalBgColor
    }

    /**
     * Uses gapFillingStyle only for the gap cell after input; every other case uses normalStyle.
     */
    private fun getStyle(currentIndex: Int, needToFillBlockIndex: Int? = 0): Paint.Style {
        return if (isNeedGapFilling(currentIndex, needToFillBlockIndex) && isInputWord()) gapFillingStyle else normalStyle
    }

    private fun getTextColor(currentIndex: Int, needToFillBlockIndex: Int? = 0): Int {
        return if (isNeedGapFilling(currentIndex, needToFillBlockIndex)) {
            if (isInputWord()) {
                if (checkoutAnswer())
                    rightGapFillingTextColor
                else
                    wrongGapFillingTextColor
            } else
                normalTextColor
        } else normalTextColor
    }

    private fun isInputWord(): Boolean {
        return inputWord != null
    }

    /**
     * A null gap index never matches, so an idiom without a position has no gap cell.
     */
    private fun isNeedGapFilling(currentIndex: Int, needToFillBlockIndex: Int? = 0): Boolean {
        return needToFillBlockIndex != null && currentIndex == needToFillBlockIndex
    }

    /**
     * The layout needs exactly two idioms; rebuilding, measuring and drawing skip the grid for any
     * other count.
     */
    private fun isRightful(idiomsCount: Int = idiomsList.size): Boolean {
        return idiomsCount == defaultCoordinate
    }

    /**
     * Recomputes every cell rectangle from the stored idioms. The geometry depends only on
     * attributes and padding, not on the view's measured size.
     */
    private fun rebuildSize() {
        horizontalBoundsRect.clear()
        verticalBoundsRect.clear()

        if (isRightful()) {
            idiomsList.forEach { idiom ->

                idiom.proverb?.let { proverb ->

                    var measureLeft = paddingLeft + strokeWidth / 2
                    // Both start values are reset for each idiom and inset by half the stroke, so
                    // a border centred on the cell edge stays inside the padding.
                    var measureTop = paddingTop + strokeWidth / 2

                    // Each step below adds space to measureTop or measureLeft, so cell i sits i
                    // gaps further along. For example, rectWidth 40, space 20, stroke 2 and no
                    // padding put row cells at left 1, 61 and 121.
                    proverb.forEachIndexed { index, _ ->

                        val coordinatesIndex = idiom.coordinatesIndex ?: 0

                        if (idiom.isVertical) {
                            // The column is shifted right by coordinatesIndex whole cells plus
                            // gaps, which lines it up with the row cell at that index.
                            val vRect = RectF(
                                measureLeft + (space + rectWidth) * coordinatesIndex,
                                measureTop + rectHeight * index,
                                measureLeft + rectWidth * (coordinatesIndex + 1) + space * coordinatesIndex,
                                measureTop + rectHeight * (index + 1)
                            )
                            verticalBoundsRect.add(vRect)
                            measureTop += space
                        } else {
                            // The row is shifted down by coordinatesIndex whole cells plus gaps,
                            // which lines it up with the column cell at that index.
                            val hRect = RectF(
                                measureLeft + rectWidth * index,
                                measureTop + (space + rectHeight) * coordinatesIndex,
                                measureLeft + rectWidth * (index + 1),
                                measureTop + rectHeight * (coordinatesIndex + 1) + space * coordinatesIndex
                            )
                            horizontalBoundsRect.add(hRect)
                            measureLeft += space
                        }
                    }
                }
            }
        }

        // A new rectangle count changes the exact size that onMeasure reports, so a relayout is
        // requested as well as a redraw.
        requestLayout()
        invalidate()
    }

    /**
     * Draws one idiom. For each cell it draws a background, then the character, then possibly the
     * wrong mark, so each later layer covers the earlier ones.
     */
    private fun startDraw(list: List<RectF>, idiom: IdiomBean, canvas: Canvas) {

        val needToFillBlockIndex = idiom.position

        // The font metric top is negative and bottom is positive relative to the baseline, so half
        // their sum is the baseline's offset from the middle of the text. Subtracting it from the
        // cell centre centres the text vertically.
        val offsetY = (paint.fontMetrics.bottom + paint.fontMetrics.top) / 2

        list.forEachIndexed { index, rect ->

            paint.strokeWidth = strokeWidth
            // An unfilled gap is painted twice, filled and then outlined, so it gets both a fill
            // colour and a border colour.
            if (isNeedGapFilling(index, needToFillBlockIndex) && !isInputWord()) {
                paint.color = noInputBgColor
                paint.style = Paint.Style.FILL
                canvas.drawRoundRect(rect, corner, corner, paint)

                paint.color = noInputStrokeColor
                paint.style = Paint.Style.STROKE
                canvas.drawRoundRect(rect, corner, corner, paint)
            } else {
                paint.color = getBackgroundColor(index, needToFillBlockIndex)
                paint.style = getStyle(index, needToFillBlockIndex)
                canvas.drawRoundRect(rect, corner, corner, paint)
            }

            // Cell i shows proverb[i]; a null or empty entry leaves the cell without text.
            val text: String? = if (idiom.proverb != null) idiom.proverb!![index] else null
            if (!text.isNullOrEmpty()) {
                paint.color = getTextColor(index, needToFillBlockIndex)
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.strokeWidth = textStrokeWidth
                canvas.drawText(
                    text,
                    rect.left + rect.width() / 2,
                    rect.bottom - rect.height() / 2 - offsetY,
                    paint
                )
            }

            // The mark appears only on the gap cell after a wrong entry, and it is drawn last so
            // it covers the text.
            if (wrongSrc != null &&
                isNeedGapFilling(index, needToFillBlockIndex) &&
                isInputWord() &&
                !checkoutAnswer()
            ) {
                paint.style = Paint.Style.FILL
                // A null source rectangle draws the whole bitmap, scaled to fill the cell.
                canvas.drawBitmap(wrongSrc!!, null, rect, paint)
            }
        }
    }

    private fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        paint.strokeWidth = strokeWidth
    }

    private fun setTextSize(textSize: Float) {
        this.textSize = textSize
        paint.textSize = textSize
    }

    /**
     * Ignores any list whose size is not two and returns this in both cases, so calls can be
     * chained. It clears earlier input and writes coordinatesIndex into the caller's beans.
     */
    fun setIdioms(idioms: List<IdiomBean>, keyword: String): IdiomView {
        if (isRightful(idioms.size)) {
            this.inputWord = null
            this.keyword = keyword

            idiomsList.clear()

            // each idiom crosses the other at the other's gap position
            idioms[0].coordinatesIndex = idioms[1].position
            idioms[1].coordinatesIndex = idioms[0].position

            idiomsList.addAll(idioms)
            rebuildSize()

        }
        return this
    }

    /**
     * Uses isVertical to pair each stored idiom with its rectangle list. The row is drawn before
     * the column, so where cells overlap the column's paint ends up on top.
     */
    override fun onDraw(canvas: Canvas) {
        if (isRightful()) {
            var vIdiom = idiomsList[1]
            var hIdiom = idiomsList[0]
            if (idiomsList[0].isVertical) {
                vIdiom = idiomsList[0]
                hIdiom = idiomsList[1]
            }

            startDraw(horizontalBoundsRect, hIdiom, canvas)
            startDraw(verticalBoundsRect, vIdiom, canvas)
        }
    }

    /**
     * Forces an exact size: the cells, the gaps between them, one stroke width and the padding.
     * For example, four row cells of 40 with space 20 and stroke 2 give 160 + 60 + 2 = 222 px
     * wide.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isRightful()) {
            val lastWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                (rectWidth * horizontalBoundsRect.size +
                        space * (horizontalBoundsRect.size - 1) +
                        strokeWidth + paddingLeft + paddingRight).toInt(),
                MeasureSpec.EXACTLY
            )
            val lastHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                (rectHeight * verticalBoundsRect.size +
                        space * (verticalBoundsRect.size - 1) +
                        strokeWidth + paddingTop + paddingBottom).toInt(),
                MeasureSpec.EXACTLY
            )
            super.onMeasure(lastWidthMeasureSpec, lastHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Rebuilds the rectangles on every size change; rebuildSize does not read w or h.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rebuildSize()
    }

    /**
     * The guess is stored before the check, so the colour methods see it even when no idioms are
     * set.
     */
    fun setInputWord(word: String) {
        inputWord = word
        if (isRightful()) {
            // An idiom without a gap position keeps its characters.
            idiomsList.forEach { idiom ->
                if (idiom.position != null && (idiom.proverb?.size ?: 0) > idiom.position)
                    // The gap character is overwritten in the bean itself, so startDraw shows the
                    // guess in place of the original character.
                    idiom.proverb?.set(idiom.position, word)
            }
            rebuildSize()
        }
    }

    companion object {
        /**
         * The required idiom count, also used in init as the 2-pixel fallback for rectWidth,
         * rectHeight and strokeWidth.
         */
        const val defaultCoordinate = 2
    }

    /**
     * Runs after all the property initializers above, so the fallback colours already exist; the
     * attribute reads below then replace the literal assignments.
     */
    init {
        paint.style = Paint.Style.STROKE
        paint.textAlign = Paint.Align.CENTER

        space = 20f
        defaultTextSize = 16f
        textSize = 16f
        normalStyle = Paint.Style.STROKE
        gapFillingStyle = Paint.Style.FILL
        noInputBgColor = defaultNormalColor
        normalBgColor = defaultNormalColor
        rightGapFillingBgColor = defaultRightGapFillingColor
        wrongGapFillingBgColor = defaultWrongGapFillingColor
        normalTextColor = defaultNormalColor
        rightGapFillingTextColor = rightGapFillingBgColor
        wrongGapFillingTextColor = defaultWrongGapFillingColor

        // With the one-argument constructor attrs is null, and every read below returns its
        // default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.IdiomView)

        corner = array.getDimension(R.styleable.IdiomView_corner, 0f)
        rectWidth = array.getDimension(R.styleable.IdiomView_rectWidth, defaultCoordinate.toFloat())
        rectHeight =
            array.getDimension(R.styleable.IdiomView_rectHeight, defaultCoordinate.toFloat())
        setStrokeWidth(
            array.getDimension(
                R.styleable.IdiomView_strokeWidth,
                defaultCoordinate.toFloat()
            )
        )
        space = array.getDimension(R.styleable.IdiomView_space, 20f)
        setTextSize(array.getDimension(R.styleable.IdiomView_textSize, 16f))
        textStrokeWidth = array.getDimension(R.styleable.IdiomView_textStrokeWidth, 0f)
        normalStyle =
            compareStyle(array.getInt(R.styleable.IdiomView_normalStyle, Paint.Style.STROKE.ordinal))
        gapFillingStyle =
            compareStyle(array.getInt(R.styleable.IdiomView_gapFillingStyle, Paint.Style.FILL.ordinal))
        noInputStrokeColor =
            array.getColor(R.styleable.IdiomView_noInputStrokeColor, defaultNormalColor)
        noInputBgColor =
            array.getColor(R.styleable.IdiomView_noInputBgColor, defaultRightGapFillingColor)
        normalBgColor = array.getColor(R.styleable.IdiomView_normalBgColor, defaultNormalColor)
        rightGapFillingBgColor = array.getColor(
            R.styleable.IdiomView_rightGapFillingBgColor,
            defaultRightGapFillingColor
        )
        wrongGapFillingBgColor = array.getColor(
            R.styleable.IdiomView_wrongGapFillingBgColor,
            defaultWrongGapFillingColor
        )
        normalTextColor = array.getColor(R.styleable.IdiomView_normalTextColor, defaultNormalColor)
        rightGapFillingTextColor = array.getColor(
            R.styleable.IdiomView_rightGapFillingTextColor,
            defaultRightGapFillingColor
        )
        wrongGapFillingTextColor = array.getColor(
            R.styleable.IdiomView_wrongGapFillingTextColor,
            defaultWrongGapFillingColor
        )
        // Rasterizes the drawable once at cell size, so startDraw can draw a bitmap. This needs
        // rectWidth and rectHeight, so they must be read before this block.
        R.styleable.IdiomView_wrongSrc.let {
            if (it != 0) {
                array.getDrawable(it)?.let { drawable ->
                    wrongSrc =
                        Bitmap.createBitmap(rectWidth.toInt(), rectHeight.toInt(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(wrongSrc!!)
                    drawable.setBounds(0, 0, rectWidth.toInt(), rectHeight.toInt())
                    drawable.draw(canvas)
                }
            }
        }
        // Recycled after the last read; the array must not be used after this.
        array.recycle()

        // Keeps the unscaled attribute size, then sets the paint to that size multiplied by the
        // scale from FontSizeUtils.getFontScale.
        defaultTextSize = textSize
        setTextSize(defaultTextSize * FontSizeUtils.getFontScale())
    }

}
