// Stand-in for the pdf viewer's scroll handle type (com.github.barteksc.pdfviewer.scroll), not served here; the stand-in shows none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
