package com.lorrora.onlineearn.luckycash.spinner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorrora.onlineearn.luckycash.spinner.WheelViewData.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lucky wheel: one equal coloured sector per item with its text, and a fixed pointer at the top.
 * At a wheel angle of 0 item 1 is centred under the pointer and the following items go on
 * clockwise; turning the wheel clockwise by A degrees brings the item centred at -A under it.
 */
public class WheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    /**
     * Milliseconds.
     */
    private static final long SPIN_DURATION = 4000;

    private List<WheelItem> mData = new ArrayList<>();
    /**
     * Full extra turns added to every spin before it settles on the target.
     */
    private int mRound = 5;
    // Clockwise turn of the wheel in degrees, kept in 0..360 between spins.
    private float mWheelAngle = 0;
    private LuckyRoundItemSelectedListener mListener;

    private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mPointer = new Path();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSectorPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mPointerPaint.setColor(Color.RED);
        mPointerPaint.setStyle(Paint.Style.FILL);
    }

    public void setData(List<WheelItem> data) {
        // The list is kept by reference, not copied; changes to it show at the next redraw.
        mData = data;
        invalidate();
    }

    public void setRound(int round) {
        mRound = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Turns the wheel mRound full turns plus what is needed to stop with the 1-based target item
     * under the pointer, then reports that index.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        final float start = mWheelAngle;
        // index is 1-based, as AngleForIndex expects.
        final float target = AngleForIndex(index, mData.size());
        // The % keeps the extra part within one turn and always forward. Example: start 90, target
        // 270 gives (270-90+360)%360 = 180, so end = 90+1800+180 = 2070, which is 270 plus five
        // turns.
        final float end = start + mRound * 360f + (target - start + 360f) % 360f;

        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(SPIN_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Runs every frame; the angle grows past 360 during the spin and is folded back at
                // the end.
                mWheelAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // end equals target plus whole turns; keep the exact angle for the next spin.
                mWheelAngle = target;
                invalidate();
                if (mListener != null) {
                    mListener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    /**
     * The wheel angle (0..360, clockwise) that puts the 1-based item centred under the pointer.
     */
    static float AngleForIndex(int index, int count) {
        // count must be above 0. Example with 8 items, sweep 45: index 3 is centred at 90, so
        // (360-90)%360 = 270.
        float sweep = 360f / count;
        // The outer % turns index 1 into 0 instead of 360, keeping the result in 0..360.
        return (360f - ((index - 1) * sweep) % 360f) % 360f;
    }

    /**
     * The 1-based item under the pointer when the wheel is turned clockwise by angle degrees.
     */
    static int IndexAtAngle(float angle, int count) {
        float sweep = 360f / count;
        // Java's % keeps the dividend's sign, so adding 360 and taking % again folds any angle
        // into 0..360. Example: angle 270 gives 90.
        float underPointer = ((-angle % 360f) + 360f) % 360f;
        // Adding half a sweep gives each item the range centred on it. With 8 items, 90 gives
        // floor(112.5/45) = 2, so item 3; 350 gives 8, which % count folds back to item 1.
        return ((int) Math.floor((underPointer + sweep / 2f) / sweep)) % count + 1;
    }

    float getWheelAngle() {
        return mWheelAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mData.size();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float pointerSize = Math.min(width, height) / 12f;
        // Half a pointer is left above the wheel. Example: 600x600 without padding gives a pointer
        // size of 50 and a radius of 275, so the pointer spans y 0..50 and reaches 25 into the
        // wheel.
        float radius = Math.min(width, height) / 2f - pointerSize / 2f;
        // Nothing is drawn with no items or no room; this also keeps 360/count from dividing by
        // zero.
        if (count == 0 || radius <= 0) {
            return;
        }
        float sweep = 360f / count;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mTextPaint.setTextSize(radius / 7f);

        canvas.save();
        // Positive canvas rotation turns clockwise on screen, matching mWheelAngle's direction.
        canvas.rotate(mWheelAngle, cx, cy);
        for (int i = 0; i < count; i++) {
            WheelItem item = mData.get(i);
            // Canvas angles start at 3 o'clock; -90 is the top, where the pointer is.
            float centre = -90f + i * sweep;
            mSectorPaint.setColor(item.color);
            // The sector spans half a sweep on each side of its centre, so at angle 0 item 1's
            // middle, not its edge, is under the pointer.
            canvas.drawArc(mRect, centre - sweep / 2f, sweep, true, mSectorPaint);

            canvas.save();
            // Rotating by i*sweep brings item i's centre to the top, so text drawn straight above
            // the centre lands in its sector.
            canvas.rotate(i * sweep, cx, cy);
            mTextPaint.setColor(IsLight(item.color) ? Color.BLACK : Color.WHITE);
            canvas.drawText(item.text == null ? "" : item.text, cx, cy - radius * 0.72f, mTextPaint);
            canvas.restore();
        }
        canvas.restore();

        // Fixed pointer at the top, pointing down into the wheel.
        float top = cy - radius - pointerSize / 2f;
        mPointer.reset();
        mPointer.moveTo(cx - pointerSize / 2f, top);
        mPointer.lineTo(cx + pointerSize / 2f, top);
        mPointer.lineTo(cx, top + pointerSize);
        mPointer.close();
        canvas.drawPath(mPointer, mPointerPaint);
    }

    private static boolean IsLight(int color) {
        // Channels are weighted 299/587/114, with 255000 as the maximum. Yellow #FFD700 scores
        // 76245+126205 = 202450, above 150000, so it gets black text.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 150000;
    }
}
