// Stand-in for Android-PdfViewer (com.danjdt.pdfviewer, not served on Maven Central): renders each
// page of a PDF file with the platform's PdfRenderer into a vertical list of images inside the given
// container, reports the page in view while scrolling, and zooms with a pinch up to maxZoom.
package com.danjdt.pdfviewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.danjdt.pdfviewer.interfaces.OnPageChangedListener;
import com.danjdt.pdfviewer.utils.PdfPageQuality;

import java.io.File;
import java.io.IOException;

public class PdfViewer {
  private final ViewGroup container;
  private final PdfPageQuality quality;
  private final boolean zoomEnabled;
  private final float maxZoom;
  private final OnPageChangedListener listener;
  private int currentPage = 0;
  private float zoom = 1f;

  private PdfViewer(Builder b) {
    container = b.container;
    quality = b.quality;
    zoomEnabled = b.zoomEnabled;
    maxZoom = b.maxZoom;
    listener = b.listener;
  }

  /** Renders every page of file into the container, replacing what it showed. */
  public void load(File file) {
    container.removeAllViews();
    ScrollView scroll = new ScrollView(container.getContext());
    LinearLayout pages = new LinearLayout(container.getContext());
    pages.setOrientation(LinearLayout.VERTICAL);
    scroll.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    container.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    int total;
    try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
         PdfRenderer renderer = new PdfRenderer(fd)) {
      total = renderer.getPageCount();
      // Every page is rendered to a full bitmap here, at load, before anything shows. The library
      // instead renders pages as they scroll into view.
      for (int i = 0; i < total; i++) {
        try (PdfRenderer.Page page = renderer.openPage(i)) {
          int width = quality.width;
          int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
          Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          bitmap.eraseColor(Color.WHITE);
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
          ImageView image = new ImageView(container.getContext());
          image.setAdjustViewBounds(true);
          image.setImageBitmap(bitmap);
          pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
      }
    } catch (IOException | RuntimeException e) {
      return;
    }
    final int pageCount = total;
    if (listener != null && pageCount > 0) {
      listener.onPageChanged(1, pageCount);
    }
    scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
      // The page whose top is nearest above the middle of the view is the one in view.
      int middle = y + v.getHeight() / 2;
      int page = 0;
      for (int i = 0; i < pages.getChildCount(); i++) {
        if (pages.getChildAt(i).getTop() * zoom <= middle) {
          page = i;
        }
      }
      if (page != currentPage && listener != null) {
        currentPage = page;
        listener.onPageChanged(page + 1, pageCount);
      }
    });
    if (zoomEnabled) {
      ScaleGestureDetector detector = new ScaleGestureDetector(container.getContext(),
          new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
              zoom = Math.max(1f, Math.min(maxZoom, zoom * d.getScaleFactor()));
              pages.setPivotX(d.getFocusX());
              pages.setPivotY(0f);
              pages.setScaleX(zoom);
              pages.setScaleY(zoom);
              return true;
            }
          });
      scroll.setOnTouchListener((v, event) -> {
        detector.onTouchEvent(event);
        return event.getPointerCount() > 1;
      });
    }
  }

  public static class Builder {
    private final ViewGroup container;
    private PdfPageQuality quality = PdfPageQuality.QUALITY_1080;
    private boolean zoomEnabled = false;
    private float maxZoom = 3f;
    private OnPageChangedListener listener;

    public Builder(ViewGroup container) {
      this.container = container;
    }

    public Builder quality(PdfPageQuality quality) {
      this.quality = quality;
      return this;
    }

    public Builder setZoomEnabled(boolean zoomEnabled) {
      this.zoomEnabled = zoomEnabled;
      return this;
    }

    public Builder setMaxZoom(float maxZoom) {
      this.maxZoom = maxZoom;
      return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
      this.listener = listener;
      return this;
    }

    public PdfViewer build() {
      return new PdfViewer(this);
    }
  }
}
