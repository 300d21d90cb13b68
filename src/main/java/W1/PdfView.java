package W1;

import android.content.Context;
import android.view.View;

import com.google.firebase.messaging.w_2;

import H.CapturePipeline;

/** A PDF view; renderState is 2 until the first frame, then 3. */
public class PdfView extends View {
    public int renderState;
    public CapturePipeline callbacks = new CapturePipeline();
    public PageDocument document;
    public w_2 partCache = new w_2();

    public PdfView(Context context) {
        super(context);
    }
}
