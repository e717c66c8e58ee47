// Stand-in for Android-PdfViewer's render quality (com.danjdt.pdfviewer, not served on Maven Central):
// the width in pixels that each page is rendered at.
package com.danjdt.pdfviewer.utils;

public enum PdfPageQuality {
  QUALITY_720(720),
  QUALITY_1080(1080),
  QUALITY_1440(1440);

  public final int width;

  PdfPageQuality(int width) {
    this.width = width;
  }
}
