// Stand-in for Android-PdfViewer's page listener (com.danjdt.pdfviewer, not served on Maven Central).
package com.danjdt.pdfviewer.interfaces;

public interface OnPageChangedListener {
  /** page is 1-based; total is the page count of the loaded document. */
  void onPageChanged(int page, int total);
}
