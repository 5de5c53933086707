/*
 * Turns a left swipe on a RecyclerView row into a strip of buttons drawn under the row, instead of
 * removing the row. During a drag, onChildDraw asks the subclass for the row's buttons once, keeps
 * them by position in buttonsBuffer, shrinks the row's offset so it stops at the strip's width,
 * and paints the buttons. When the swipe completes, onSwiped takes that row's list as the live
 * buttons and empties the cache. Touches on the list go through onTouchListener: a touch within
 * the open row's height reaches the gesture detector, and a confirmed tap runs the button that was
 * hit; a touch anywhere else closes the row. A row is closed by queuing its position in
 * recoverQueue and asking the adapter to rebind it, and attachToRecyclerView must be called before
 * any of this works.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

/**
 * Swiping a row to the left uncovers the buttons that the subclass gives for it; a tap on an
 * uncovered button calls its listener with the row's position, and the row slides back.
 */
abstract class SwipeHelper(context: Context?) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Set only by attachToRecyclerView. While it is null, touches are ignored and recovery does
     * nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Buttons of the row that is open now. onSwiped replaces this list, and the tap handler
     * hit-tests against it.
     */
    private var buttons: MutableList<UnderlayButton> = ArrayList()
    /**
     * Adapter position of the open row, or -1 when no row is open. onChildDraw also copies a
     * negative position in here, which turns off touch handling.
     */
    private var swipedPos = -1
    /**
     * Returned to ItemTouchHelper as the swipe threshold for every row. onSwiped recomputes it
     * from the button count of the last swiped row.
     */
    private var swipeThreshold = 0.5f
    /**
     * Buttons built for each adapter position during a drag. Because of this cache,
     * instantiateUnderlayButton runs once per position until the next completed swipe clears it.
     */
    private val buttonsBuffer = HashMap<Int, MutableList<UnderlayButton>>()
    /**
     * Positions waiting to be rebound. add refuses a position that is already queued, so no row is
     * notified twice in one drain.
     */
    private val recoverQueue = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean = if (contains(element)) false else super.add(element)
    }

    /**
     * Handles only confirmed single taps, which come from the gesture detector that
     * onTouchListener feeds.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Only the first button whose last drawn rect contains the tap fires. The break skips
            // the rest.
            for (button in buttons) {
                if (button.onClick(e.x, e.y)) {
                    // The row is queued before swipedPos is reset, so the adapter rebinds it and
                    // the row slides back closed.
                    recoverQueue.add(swipedPos)
                    swipedPos = -1
                    recoverSwipedItem()
                    break
                }
            }
            // Returns true even when no button was hit.
            return true
        }
    }
    /**
     * Fed only from onTouchListener, and only while a row is open.
     */
    private val gestureDetector = GestureDetector(context, gestureListener)

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipedPos < 0) return@OnTouchListener false
        // Gives up when the open row has no view holder, for example when it has scrolled off
        // screen.
        val rv = recyclerView ?: return@OnTouchListener false
        val swipedViewHolder = rv.findViewHolderForAdapterPosition(swipedPos) ?: return@OnTouchListener false
        val swipedItem = swipedViewHolder.itemView
        val rect = Rect()
        swipedItem.getGlobalVisibleRect(rect)
        // Both the point and the rect are in screen coordinates, so the test holds at any scroll
        // offset of the list.
        val point = PointF(e.rawX, e.rawY)
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_MOVE) {
            // Only the vertical band is tested. A touch at any x across the open row's height goes
            // to the detector. For a row spanning y 400 to 600, a touch at y 650 queues the row,
            // resets swipedPos and closes it.
            if (rect.top < point.y && rect.bottom > point.y) {
                gestureDetector.onTouchEvent(e)
            } else {
                recoverQueue.add(swipedPos)
                swipedPos = -1
                recoverSwipedItem()
            }
        }
        // Always returns false, so the RecyclerView still scrolls and handles the touch itself.
        false
    }

    /**
     * Rows can't be dragged to reorder. Only the left swipe given in the constructor is enabled.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // If a different row was open, it is queued so it closes when this one opens. With no row
        // open, -1 is queued and skipped during the drain.
        if (swipedPos != pos) recoverQueue.add(swipedPos)
        swipedPos = pos
        // Takes the buttons drawn for this row during the drag. If none were cached, the list is
        // empty and taps do nothing.
        buttons = buttonsBuffer[swipedPos] ?: ArrayList()
        buttonsBuffer.clear()
        // Scales with the button count: two buttons give 0.5 × 2 × 200 = 200, and that value is
        // returned for every row until the next swipe.
        swipeThreshold = 0.5f * buttons.size * BUTTON_WIDTH
        // Drains the queue, which rebinds the row that was open before.
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = swipeThreshold

    /**
     * A tenth of the default escape velocity, so a quick fling counts as a swipe sooner.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    /**
     * Raises the fling velocity that ItemTouchHelper takes into account to five times the default.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        // A row with no adapter position is recorded as swipedPos, which turns off touch handling,
        // and is left undrawn.
        if (pos < 0) {
            swipedPos = pos
            return
        }
        // Buttons are drawn only while swiping toward the left. Other states and rightward offsets
        // pass dX through unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            var buffer: MutableList<UnderlayButton> = ArrayList()
            // The first frame of a drag builds the list for this position. Later frames reuse it.
            if (!buttonsBuffer.containsKey(pos)) {
                instantiateUnderlayButton(viewHolder, buffer)
                buttonsBuffer[pos] = buffer
            } else {
                buffer = buttonsBuffer[pos]!!
            }
            // Maps a full-width drag onto the button strip. With 2 buttons on a 1000 px row, dX
            // -500 becomes -500 × 2 × 200 / 1000 = -200, and a full drag of -1000 stops at -400,
            // the width of the strip.
            translationX = dX * buffer.size * BUTTON_WIDTH / itemView.width
            drawButtons(c, itemView, buffer, pos, translationX)
        }
        // ItemTouchHelper applies the scaled offset to the row, so the row and the buttons move
        // together.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Polls until the queue is empty and skips the -1 that means no row was open.
     */
    @Synchronized
    private fun recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            val pos = recoverQueue.poll() ?: break
            // Rebinding resets the row's translation, which is what closes it.
            if (pos > -1) recyclerView?.adapter?.notifyItemChanged(pos)
        }
    }

    /**
     * Lays the buttons out from the row's right edge inward, each taking an equal share of the
     * uncovered width. With dX -400 and 2 buttons, each button is 200 wide and the first spans
     * right-200 to right.
     */
    private fun drawButtons(c: Canvas, itemView: View, buffer: List<UnderlayButton>, pos: Int, dX: Float) {
        var right = itemView.right.toFloat()
        // dX is negative here, so negating it gives a positive width.
        val dButtonWidth = -1 * dX / buffer.size
        for (button in buffer) {
            val left = right - dButtonWidth
            button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
            right = left
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Replaces any touch listener already set on the list.
        recyclerView.setOnTouchListener(onTouchListener)
        // This ItemTouchHelper is what calls onChildDraw, onSwiped and the threshold methods
        // above.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /**
     * Called while drawing, with an empty list to fill for the row. The order of the list is the
     * order the buttons are drawn, from the right edge inward.
     */
    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?)

    /**
     * A coloured button with a label drawn under a swiped row; imageResId is kept for a button
     * with an icon, 0 for none.
     */
    class UnderlayButton(private val text: String, private val imageResId: Int, private val color: Int,
                         private val clickListener: UnderlayButtonClickListener) {
        // Position from the last draw, handed to the listener on click.
        private var pos = 0
        // Null until the button is first drawn, so a button that was never drawn never matches a
        // tap.
        private var clickRegion: RectF? = null

        // The tap's x and y are compared with the rect the button was last drawn into.
        fun onClick(x: Float, y: Float): Boolean {
            val region = clickRegion
            if (region != null && region.contains(x, y)) {
                clickListener.onClick(pos)
                return true
            }
            return false
        }

        // Fills the rect with the button colour and centres the white label in it, subtracting the
        // text bounds' left and bottom to place the glyph origin. For a 200×150 rect and text 80
        // wide, 30 tall, left 2, bottom 0: x = 100 - 40 - 2 = 58 and y = 75 + 15 - 0 = 90.
        fun onDraw(c: Canvas, rect: RectF, pos: Int) {
            val p = Paint()
            p.color = color
            c.drawRect(rect, p)
            p.color = Color.WHITE
            p.textSize = 36f
            val r = Rect()
            val cHeight = rect.height()
            val cWidth = rect.width()
            p.textAlign = Paint.Align.LEFT
            p.getTextBounds(text, 0, text.length, r)
            val x = cWidth / 2f - r.width() / 2f - r.left
            val y = cHeight / 2f + r.height() / 2f - r.bottom
            c.drawText(text, rect.left + x, rect.top + y, p)
            // Storing the rect on each draw keeps the click region in step with the latest frame.
            clickRegion = rect
            this.pos = pos
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick(position: Int)
    }

    companion object {
        /**
         * Width in pixels that each button gets at a full swipe. It also feeds the swipe
         * threshold.
         */
        const val BUTTON_WIDTH = 200
    }
}
