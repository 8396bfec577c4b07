// Stand-in for the Android pdf viewer (com.github.barteksc.pdfviewer), not served here (its native renderer is not available):
// a vertical scroll of the file's pages, each drawn at the view's width with android.graphics.pdf.PdfRenderer where the
// platform can render, on the view's thread as the library's decoding task delivers; a file it cannot open leaves the view empty.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void render(File file, int defaultPage) {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView iv = new ImageView(getContext());
                    iv.setAdjustViewBounds(true);
                    iv.setImageBitmap(bitmap);
                    pages.addView(iv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (Exception | LinkageError e) {
            Log.e("PDFView", "cannot render " + file, e);
        }
        if (defaultPage > 0 && defaultPage < pages.getChildCount()) post(() -> scrollTo(0, pages.getChildAt(defaultPage).getTop()));
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        /**
         * These settings, like the password and scroll handle below, are stored but never read,
         * while the library applies them. The library opens a protected file with the password;
         * here that file fails to open and leaves the view empty.
         */
        private boolean swipeHorizontal, enableSwipe = true, annotationRendering, antialiasing = true;
        private String password;
        private ScrollHandle scrollHandle;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) { this.defaultPage = defaultPage; return this; }
        public Configurator swipeHorizontal(boolean swipeHorizontal) { this.swipeHorizontal = swipeHorizontal; return this; }
        public Configurator enableSwipe(boolean enableSwipe) { this.enableSwipe = enableSwipe; return this; }
        public Configurator enableAnnotationRendering(boolean annotationRendering) { this.annotationRendering = annotationRendering; return this; }
        public Configurator password(String password) { this.password = password; return this; }
        public Configurator scrollHandle(ScrollHandle scrollHandle) { this.scrollHandle = scrollHandle; return this; }
        public Configurator enableAntialiasing(boolean antialiasing) { this.antialiasing = antialiasing; return this; }

        public void load() {
            post(() -> render(file, defaultPage));
        }
    }
}
