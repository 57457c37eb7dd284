// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): the video view. It
// is a real SurfaceView so layouts can hold it; drawing is a device, so it keeps its settings and
// draws nothing, but once a track feeds it, it hands each added frame listener one blank frame.
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.LinkedHashMap;
import java.util.Map;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    private final Map<EglRenderer.FrameListener, Float> frameListeners = new LinkedHashMap<>();
    private EglBase.Context sharedContext;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean mirror;
    private boolean hardwareScaler;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.put(listener, scale);
    }

    /** As EglRenderer: each waiting listener gets the drawn frame (the view's size at its scale) once. */
    @Override
    public void renderFrame() {
        Map<EglRenderer.FrameListener, Float> waiting = new LinkedHashMap<>(frameListeners);
        frameListeners.clear();
        for (Map.Entry<EglRenderer.FrameListener, Float> listener : waiting.entrySet()) {
            // A view not laid out yet still gives a frame of one pixel.
            listener.getKey().onFrame(Bitmap.createBitmap(Math.max(1, Math.round(getWidth() * listener.getValue())),
                    Math.max(1, Math.round(getHeight() * listener.getValue())), Bitmap.Config.ARGB_8888));
        }
    }

    public void clearImage() {
        invalidate();
    }

    public void release() {
        frameListeners.clear();
        sharedContext = null;
        rendererEvents = null;
    }
}
