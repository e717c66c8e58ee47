/*
 * Wraps utilcode's SpanUtils builder, passing each text, style and click call straight through and
 * returning itself for chaining. appendImage adds a fixed-size UrlDrawable as an image span at
 * once and starts a Glide load that fills it later; when the image arrives, the drawable takes it
 * and the TextView's text is set again so the span redraws. The TextView given to with is both the
 * builder's target and the owner of the Glide load; it may be null, in which case appendImage
 * loads nothing.
 */
package net.talritor.bluetticloud.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Builds styled text for a TextView: each append starts a piece, the setters style the last
 * piece, create() puts the whole text on the view. Adds images loaded from a URL to the
 * utilcode span builder.
 */
public final class SpanUtilsJava {
    private final SpanUtils span;
    private final TextView textView;

    private SpanUtilsJava(TextView textView) {
        this.textView = textView;
        this.span = SpanUtils.with(textView);
    }

    public static SpanUtilsJava with(@Nullable TextView textView) {
        return new SpanUtilsJava(textView);
    }

    public SpanUtilsJava append(@NonNull CharSequence text) {
        span.append(text);
        return this;
    }

    public SpanUtilsJava appendLine() {
        span.appendLine();
        return this;
    }

    /**
     * An image of width x height px, filled in when the URL has loaded.
     */
    public SpanUtilsJava appendImage(@NonNull String url, int width, int height) {
        UrlDrawable drawable = new UrlDrawable(width, height);
        // Without a view or with an empty URL the image stays blank but still takes its width x
        // height in the text.
        if (textView != null && !url.isEmpty()) {
            // Glide.with(textView) ties the load to the view's lifecycle, and the target size asks
            // Glide for a resource of width x height.
            Glide.with(textView).load(url).into(new CustomTarget<Drawable>(width, height) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    drawable.setInner(resource);
                    // Setting the same text again makes the TextView lay out and draw the span
                    // with the loaded image.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Glide is freeing the resource, so the drawable must stop drawing it.
                    drawable.setInner(null);
                }
            });
        }
        span.appendImage(drawable);
        return this;
    }

    public SpanUtilsJava setFontSize(int size, boolean isSp) {
        span.setFontSize(size, isSp);
        return this;
    }

    public SpanUtilsJava setForegroundColor(int color) {
        span.setForegroundColor(color);
        return this;
    }

    public SpanUtilsJava setBold() {
        span.setBold();
        return this;
    }

    public SpanUtilsJava setItalic() {
        span.setItalic();
        return this;
    }

    public SpanUtilsJava setHorizontalAlign(@NonNull Layout.Alignment align) {
        span.setHorizontalAlign(align);
        return this;
    }

    public SpanUtilsJava setClickSpan(@NonNull ClickableSpan clickSpan) {
        span.setClickSpan(clickSpan);
        return this;
    }

    public SpanUtilsJava setClickSpan(int color, boolean underlineText, View.OnClickListener listener) {
        span.setClickSpan(color, underlineText, listener);
        return this;
    }

    public SpannableStringBuilder create() {
        return span.create();
    }

    /**
     * Keeps its size while the loaded image is drawn into it.
     */
    private static final class UrlDrawable extends Drawable {
        private final int width;
        private final int height;
        private Drawable inner;

        UrlDrawable(int width, int height) {
            this.width = width;
            this.height = height;
            // Bounds are set before any load, so the span measures width x height from the start.
            setBounds(0, 0, width, height);
        }

        void setInner(Drawable inner) {
            this.inner = inner;
            if (inner != null) {
                // The loaded image is stretched to the same box, whatever its own size.
                inner.setBounds(getBounds());
            }
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Draws nothing until an image has loaded, or after it has been cleared.
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent because the drawable is empty before loading and the image may have
            // transparency.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
